/*
 * A university that Gson parses from JSON and Realm also stores, so the same fields serve both. id
 * is the Realm primary key, so no two stored universities can share an id.
 */
package net.alsalor.tuyensinh.model.model_api.allschool;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class University extends RealmObject {
    @SerializedName("id")
    @Expose
    @PrimaryKey
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * favorite is an int from JSON, not a boolean. setFavorite changes it locally, and on a
     * Realm-managed object the call must run inside a write transaction.
     */
    @SerializedName("favorite")
    @Expose
    private int favorite;
    @SerializedName("count_news")
    @Expose
    private int countNews;
    @SerializedName("ma_truong")
    @Expose
    private String symbol;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("type")
    @Expose
    private String type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    /**
     * Like setFavorite, these setters need an open Realm write transaction when called on a
     * managed object.
     */
    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
