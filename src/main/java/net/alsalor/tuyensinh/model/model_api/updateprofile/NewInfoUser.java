/*
 * Gson model of a profile-update reply: a "message" string and a "user" object parsed into
 * UserInfo. Both are read through getters and are null when their key is missing.
 */
package net.alsalor.tuyensinh.model.model_api.updateprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import net.alsalor.tuyensinh.model.model_api.UserInfo;

public class NewInfoUser {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("user")
    @Expose
    private UserInfo userInfo;

    public String getMessage() {
        return message;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
