/*
 * Gson model for a reply that holds one university under the JSON key university; the field stays
 * null if that key is absent.
 */
package net.alsalor.tuyensinh.model.model_api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.alsalor.tuyensinh.model.model_api.allschool.University;

public class FavoriteResponse {
    @SerializedName("university")
    @Expose
    private University university;

    public University getUniversity() {
        return university;
    }
}
