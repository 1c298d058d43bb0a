/*
 * Gson model whose "industries" key is read as a plain list of strings rather than as Faculty
 * objects.
 */
package net.alsalor.tuyensinh.model.model_api.listfaculty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListFaculty {
    @SerializedName("industries")
    @Expose
    private List<String> industries;

    public List<String> getIndustries() {
        return industries;
    }
}
