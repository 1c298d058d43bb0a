/*
 * Gson model of one school's info. The JSON keys logo, address and description fill the three
 * string fields, which stay null when a key is absent and are read only through getters.
 */
package net.alsalor.tuyensinh.model.model_api.infoschool;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Universities {
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("description")
    @Expose
    private String description;

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getLogo() {
        return logo;
    }
}
