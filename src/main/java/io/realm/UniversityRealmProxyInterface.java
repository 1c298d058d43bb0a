/*
 * Declares matched accessor pairs for a university record: integer id, favorite and countNews, and
 * string name, logo, description, symbol, address and type. Every field has both a getter and a
 * setter of the same type.
 */
package io.realm;

public interface UniversityRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$logo();
    public void realmSet$logo(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public int realmGet$favorite();
    public void realmSet$favorite(int value);
    public int realmGet$countNews();
    public void realmSet$countNews(int value);
    public String realmGet$symbol();
    public void realmSet$symbol(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
