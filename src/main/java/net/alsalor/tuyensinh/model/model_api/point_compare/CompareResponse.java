/*
 * Gson target for the body returned by Api.getCompare; its "response" key is parsed into
 * CompareResponseData, and the field stays null if that key is missing.
 */
package net.alsalor.tuyensinh.model.model_api.point_compare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompareResponse {

    @SerializedName("response")
    @Expose
    private CompareResponseData response;

    public CompareResponseData getResponse() {
        return response;
    }

    public void setResponse(CompareResponseData response) {
        this.response = response;
    }
}
