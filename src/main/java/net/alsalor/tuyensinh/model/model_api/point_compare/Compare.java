/*
 * Gson model of one comparison row. Each JSON key maps to a private field that has a getter and no
 * setter, so values are fixed once parsed. diem_chuan, chitieu and tile arrive as strings, so any
 * code that compares them as numbers must parse them first and handle text that does not parse.
 */
package net.alsalor.tuyensinh.model.model_api.point_compare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Compare {
    /**
     * idTruong is the only numeric field. A JSON value that is not an integer makes Gson fail the
     * whole parse.
     */
    @SerializedName("id_truong")
    @Expose
    private int idTruong;
    @SerializedName("ten_truong")
    @Expose
    private String tenTruong;
    @SerializedName("ma_truong")
    @Expose
    private String maTruong;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("ten_nganh")
    @Expose
    private String facultyName;
    @SerializedName("ma_nganh")
    @Expose
    private String maNganh;
    @SerializedName("ma_khoi")
    @Expose
    private String facultyCode;
    @SerializedName("thong_tin_nganh")
    @Expose
    private String facultyInfo;
    @SerializedName("diem_chuan")
    @Expose
    private String diemChuan;
    @SerializedName("chitieu")
    @Expose
    private String chitieu;
    @SerializedName("tile")
    @Expose
    private String tile;

    public int getIdTruong() {
        return idTruong;
    }

    public String getTenTruong() {
        return tenTruong;
    }

    public String getMaTruong() {
        return maTruong;
    }

    public String getLogo() {
        return logo;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public String getMaNganh() {
        return maNganh;
    }

    public String getFacultyCode() {
        return facultyCode;
    }

    public String getFacultyInfo() {
        return facultyInfo;
    }

    public String getDiemChuan() {
        return diemChuan;
    }

    public String getChitieu() {
        return chitieu;
    }

    public String getTile() {
        return tile;
    }
}
