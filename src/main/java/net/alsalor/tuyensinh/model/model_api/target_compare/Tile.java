/*
 * Holds one entry of a target comparison read by Gson, pairing the fields keyed ten_nganh,
 * id_nganh, ma_khoi and thong_tin_nganh with the school fields ma_truong, ten_truong and logo,
 * plus chitieu and year.
 */
package net.alsalor.tuyensinh.model.model_api.target_compare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tile {
    /**
     * The Java names do not match the keys: thong_tin_nganh fills facultyInfo and ma_khoi fills
     * facultyCode, so search the JSON by key, not by getter name.
     */
    @SerializedName("thong_tin_nganh")
    @Expose
    private String facultyInfo;
    /**
     * id and idNganh come from separate keys (id and id_nganh); both read as 0 when absent, as do
     * chitieu and year.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("ten_nganh")
    @Expose
    private String tenNganh;
    @SerializedName("id_nganh")
    @Expose
    private int idNganh;
    @SerializedName("ma_truong")
    @Expose
    private String maTruong;
    @SerializedName("chitieu")
    @Expose
    private int chitieu;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("ma_khoi")
    private String facultyCode;
    @SerializedName("ten_truong")
    @Expose
    private String tenTruong;
    @SerializedName("year")
    @Expose
    private int year;

    public String getFacultyCode() {
        return facultyCode;
    }

    public void setFacultyCode(String facultyCode) {
        this.facultyCode = facultyCode;
    }

    public String getFacultyInfo() {
        return facultyInfo;
    }

    public String getTenNganh() {
        return tenNganh;
    }

    public void setTenNganh(String tenNganh) {
        this.tenNganh = tenNganh;
    }

    public void setFacultyInfo(String facultyInfo) {
        this.facultyInfo = facultyInfo;
    }

    public String getMaTruong() {
        return maTruong;
    }

    public void setMaTruong(String maTruong) {
        this.maTruong = maTruong;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTenTruong() {
        return tenTruong;
    }

    public void setTenTruong(String tenTruong) {
        this.tenTruong = tenTruong;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getIdNganh() {
        return idNganh;
    }

    public void setIdNganh(int idNganh) {
        this.idNganh = idNganh;
    }

    public int getChitieu() {
        return chitieu;
    }

    public void setChitieu(int chitieu) {
        this.chitieu = chitieu;
    }
}
