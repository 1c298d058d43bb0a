/*
 * Declares paired getters and setters for a city record's integer id and its two string fields,
 * idMien and tinhTp.
 */
package io.realm;

public interface CityRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$idMien();
    public void realmSet$idMien(String value);
    public String realmGet$tinhTp();
    public void realmSet$tinhTp(String value);
}
