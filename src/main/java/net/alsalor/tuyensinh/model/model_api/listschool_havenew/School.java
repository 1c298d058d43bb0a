/*
 * Holds a single school record that Gson reads from the keys id, name, ma_truong and logo; as a
 * RealmObject it can also be stored in Realm, and it can be passed as Serializable.
 */
package net.alsalor.tuyensinh.model.model_api.listschool_havenew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class School extends RealmObject implements Serializable {
    /**
     * Realm treats id as the primary key, so two stored schools must not share an id;
     * copyToRealmOrUpdate replaces the stored row that has the same id.
     */
    @SerializedName("id")
    @Expose
    @PrimaryKey
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("ma_truong")
    @Expose
    private String code;
    @SerializedName("logo")
    @Expose
    private String logo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
