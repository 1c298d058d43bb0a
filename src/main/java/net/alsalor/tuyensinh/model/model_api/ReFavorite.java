/*
 * Gson model of a favorite reply. The JSON keys id_new and is_like map to int fields, which read 0
 * when a key is absent.
 */
package net.alsalor.tuyensinh.model.model_api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReFavorite {
    @SerializedName("id_new")
    @Expose
    private int newsId;
    @SerializedName("is_like")
    @Expose
    private int isLike;

    public int getNewsId() {
        return newsId;
    }

    public int getIsLike() {
        return isLike;
    }
}
