/*
 * Gson model of one faculty carrying only its "name", which the setter can also replace after
 * parsing.
 */
package net.alsalor.tuyensinh.model.model_api.listfaculty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Faculty {
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
