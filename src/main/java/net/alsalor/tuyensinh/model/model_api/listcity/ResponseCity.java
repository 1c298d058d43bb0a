/*
 * Gson model of the city "response" object; its "city" array becomes the City list, or null when
 * the key is missing.
 */
package net.alsalor.tuyensinh.model.model_api.listcity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseCity {
    @SerializedName("city")
    @Expose
    private List<City> city;

    public List<City> getCity() {
        return city;
    }
}
