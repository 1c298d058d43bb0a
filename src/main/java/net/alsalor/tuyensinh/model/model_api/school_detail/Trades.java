/*
 * Row type shared by the three lists of SchoolDetailResponse.Response, carrying identifiers, a
 * year and the numeric fields diem_chuan, chitieu and tile.
 */
package net.alsalor.tuyensinh.model.model_api.school_detail;

public class Trades {
    private int id;
    private String ten_nganh;
    private String ma_nganh;
    private String ma_khoi;
    private String thong_tin_nganh;
    /**
     * The numeric fields are primitives, so a key absent from a given list's JSON reads as 0
     * rather than null, and callers cannot tell a missing value from a zero.
     */
    private int year;
    private int id_truong;
    /**
     * Stored as a float, so a fractional value such as 22.5 is kept as parsed, not rounded.
     */
    private float diem_chuan;
    private int chitieu;
    private float tile;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTen_nganh() {
        return ten_nganh;
    }

    public void setTen_nganh(String ten_nganh) {
        this.ten_nganh = ten_nganh;
    }

    public String getMa_nganh() {
        return ma_nganh;
    }

    public void setMa_nganh(String ma_nganh) {
        this.ma_nganh = ma_nganh;
    }

    public String getMa_khoi() {
        return ma_khoi;
    }

    public void setMa_khoi(String ma_khoi) {
        this.ma_khoi = ma_khoi;
    }

    public String getThong_tin_nganh() {
        return thong_tin_nganh;
    }

    public void setThong_tin_nganh(String thong_tin_nganh) {
        this.thong_tin_nganh = thong_tin_nganh;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getId_truong() {
        return id_truong;
    }

    public void setId_truong(int id_truong) {
        this.id_truong = id_truong;
    }

    public float getDiem_chuan() {
        return diem_chuan;
    }

    public void setDiem_chuan(float diem_chuan) {
        this.diem_chuan = diem_chuan;
    }

    public int getChitieu() {
        return chitieu;
    }

    public void setChitieu(int chitieu) {
        this.chitieu = chitieu;
    }

    public float getTile() {
        return tile;
    }

    public void setTile(float tile) {
        this.tile = tile;
    }
}
