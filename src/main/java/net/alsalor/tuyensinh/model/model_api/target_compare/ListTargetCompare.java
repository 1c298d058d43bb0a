/*
 * Gson target whose top-level "response" key is parsed into a ResponseTargetCompare; getResponse
 * returns null when the key is absent.
 */
package net.alsalor.tuyensinh.model.model_api.target_compare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListTargetCompare {

    @SerializedName("response")
    @Expose
    private ResponseTargetCompare response;

    public ResponseTargetCompare getResponse() {
        return response;
    }

    public void setResponse(ResponseTargetCompare response) {
        this.response = response;
    }
}
