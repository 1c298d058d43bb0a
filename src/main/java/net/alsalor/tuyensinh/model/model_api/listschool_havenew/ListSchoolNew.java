/*
 * Gson target for a body whose top-level "response" key holds a ResponseListSchoolNew; getResponse
 * returns null when that key is absent.
 */
package net.alsalor.tuyensinh.model.model_api.listschool_havenew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListSchoolNew {

    @SerializedName("response")
    @Expose
    private ResponseListSchoolNew response;

    public ResponseListSchoolNew getResponse() {
        return response;
    }

    public void setResponse(ResponseListSchoolNew response) {
        this.response = response;
    }
}
