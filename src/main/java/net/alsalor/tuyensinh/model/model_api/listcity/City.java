/*
 * Gson model of one city entry that is also a Realm object, so parsed entries can be stored
 * locally and keyed by id.
 */
package net.alsalor.tuyensinh.model.model_api.listcity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class City extends RealmObject {
    @SerializedName("id")
    @Expose
    @PrimaryKey
    private int id;
    /**
     * idMien has no getter in this class, so it is only parsed and stored.
     */
    @SerializedName("id_mien")
    @Expose
    private String idMien;
    @SerializedName("tinh_tp")
    @Expose
    private String tinhTp;

    public int getId() {
        return id;
    }

    public String getTinhTp() {
        return tinhTp;
    }
}
