/*
 * Top-level Gson model whose single "universities" key holds one school's logo, address and
 * description.
 */
package net.alsalor.tuyensinh.model.model_api.infoschool;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfoSchool {
    @SerializedName("universities")
    @Expose
    private Universities universities;

    public Universities getUniversities() {
        return universities;
    }
}
