/*
 * Gson model of one news article that is also a Realm object keyed by id, so parsed articles can
 * be stored locally. Getters exist for id, idTruong, title, image, createdDate and favorite. The
 * other fields are only parsed and stored, and favorite is the one field with a setter.
 */
package net.alsalor.tuyensinh.model.model_api.listnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class News extends RealmObject {
    /**
     * Realm primary key, so two articles with the same id cannot exist as separate stored objects.
     */
    @SerializedName("id")
    @Expose
    @PrimaryKey
    private int id;
    @SerializedName("id_truong")
    @Expose
    private int idTruong;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("tags")
    @Expose
    private String tags;
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * Kept as an int, as it comes in the JSON. On a managed Realm object, setFavorite must run
     * inside a Realm write transaction.
     */
    @SerializedName("favorite")
    @Expose
    private int favorite;
    /**
     * Left as the raw JSON string; no date parsing happens in this class.
     */
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("imgauthor")
    @Expose
    private String imgauthor;
    @SerializedName("author")
    @Expose
    private String author;
    /**
     * Parsed from JSON and stored, but this class gives it no accessor.
     */
    @SerializedName("selected")
    @Expose
    private boolean selected;

    public int getId() {
        return id;
    }

    public int getIdTruong() {
        return idTruong;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }
}
