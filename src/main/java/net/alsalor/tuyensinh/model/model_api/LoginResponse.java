/*
 * Gson model of a login reply with a message, a token and a nested user object. Each field is null
 * when its JSON key is missing, and UserRegister extends this class with an error field.
 */
package net.alsalor.tuyensinh.model.model_api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("user")
    @Expose
    private UserInfo userInfo;

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
