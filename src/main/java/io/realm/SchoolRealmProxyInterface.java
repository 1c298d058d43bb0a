/*
 * Declares matched get and set accessors for a school record's integer id and its name, logo and
 * code strings.
 */
package io.realm;

public interface SchoolRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$logo();
    public void realmSet$logo(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
}
