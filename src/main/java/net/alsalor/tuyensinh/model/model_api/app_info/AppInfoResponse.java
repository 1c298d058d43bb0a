/*
 * Gson model of an app_info reply that holds a nested AppInfo with a version name and a
 * description. The nested class is static, so Gson can create it without an outer instance.
 */
package net.alsalor.tuyensinh.model.model_api.app_info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppInfoResponse {
    @SerializedName("app_info")
    @Expose
    private AppInfo appInfo;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public static class AppInfo {
        @SerializedName("version_name")
        @Expose
        private String version_name;
        @SerializedName("description")
        @Expose
        private String description;

        public String getVersion_name() {
            return version_name;
        }

        public String getDescription() {
            return description;
        }
    }
}
