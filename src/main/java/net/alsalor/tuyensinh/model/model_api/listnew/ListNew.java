/*
 * Top-level Gson response for news; its "response" object is parsed into ResponseNew, which holds
 * the News list.
 */
package net.alsalor.tuyensinh.model.model_api.listnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListNew {
    @SerializedName("response")
    @Expose
    private ResponseNew response;

    public ResponseNew getResponse() {
        return response;
    }
}
