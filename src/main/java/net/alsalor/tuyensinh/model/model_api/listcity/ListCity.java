/*
 * Top-level Gson response whose "response" object is parsed into ResponseCity, which holds the
 * city list.
 */
package net.alsalor.tuyensinh.model.model_api.listcity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListCity {
    @SerializedName("response")
    @Expose
    private ResponseCity response;

    public ResponseCity getResponse() {
        return response;
    }
}
