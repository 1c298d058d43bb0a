/*
 * Declares realmGet$/realmSet$ accessor pairs for a news record: integer id, idTruong and
 * favorite, a boolean selected flag, and string fields for title, description, image, tags,
 * content, createdDate, imgauthor and author. Every field has a getter and a setter of the same
 * type, so an implementer must supply both halves for each one.
 */
package io.realm;

public interface NewsRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$idTruong();
    public void realmSet$idTruong(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$tags();
    public void realmSet$tags(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public int realmGet$favorite();
    public void realmSet$favorite(int value);
    public String realmGet$createdDate();
    public void realmSet$createdDate(String value);
    public String realmGet$imgauthor();
    public void realmSet$imgauthor(String value);
    public String realmGet$author();
    public void realmSet$author(String value);
    public boolean realmGet$selected();
    public void realmSet$selected(boolean value);
}
