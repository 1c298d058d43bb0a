/*
 * Gson target whose top-level "response" key holds a ResponseRateCompare of TileRate entries; the
 * field stays null if the key is missing.
 */
package net.alsalor.tuyensinh.model.model_api.rate_compare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListRateCompare {

    @SerializedName("response")
    @Expose
    private ResponseRateCompare response;

    public ResponseRateCompare getResponse() {
        return response;
    }

    public void setResponse(ResponseRateCompare response) {
        this.response = response;
    }
}
