/*
 * Gson model of a user record. Each JSON key, including sodienthoai and the social login ids, maps
 * to a read-only String field that is null when the key is missing.
 */
package net.alsalor.tuyensinh.model.model_api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfo {
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("images")
    @Expose
    private String images;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("sodienthoai")
    @Expose
    private String sodienthoai;
    @SerializedName("facebook_id")
    @Expose
    private String facebookId;
    @SerializedName("google_id")
    @Expose
    private String googleId;
    /**
     * A user record can carry its own token besides the one at LoginResponse's top level, and the
     * two are parsed separately.
     */
    @SerializedName("token")
    @Expose
    private String token;

    public String getFullname() {
        return fullname;
    }

    public String getImages() {
        return images;
    }

    public String getEmail() {
        return email;
    }

    public String getSodienthoai() {
        return sodienthoai;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getGoogleId() {
        return googleId;
    }

    public String getToken() {
        return token;
    }
}
