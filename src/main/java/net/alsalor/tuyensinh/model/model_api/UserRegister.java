package net.alsalor.tuyensinh.model.model_api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A login answer with the server's error text for a refused registration.
 */
public class UserRegister extends LoginResponse {
    @SerializedName("error")
    @Expose
    private String error;

    public String getError() {
        return error;
    }
}
