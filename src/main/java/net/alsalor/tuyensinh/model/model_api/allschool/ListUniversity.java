/*
 * Gson wrapper for the universities array; getUniversities returns null, not an empty list, if the
 * key is absent.
 */
package net.alsalor.tuyensinh.model.model_api.allschool;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListUniversity {
    @SerializedName("universities")
    @Expose
    private List<University> universities;

    public List<University> getUniversities() {
        return universities;
    }
}
