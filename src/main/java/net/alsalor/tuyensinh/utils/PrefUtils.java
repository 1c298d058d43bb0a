/*
 * Reads and writes the app's persisted settings and signed-in user through one static
 * SharedPreferences instance, using keys from PreferenceKeys. The preferences field must be
 * assigned before any method here runs, or each call throws NullPointerException. Writers use
 * apply(), so later reads see the change at once while the disk write happens in the background.
 */
package net.alsalor.tuyensinh.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import net.alsalor.tuyensinh.model.model_api.UserInfo;

public class PrefUtils {
    public static SharedPreferences preferences;

    /**
     * Save Account
     */
    public static void saveAccount(String email, String password) {
        //Save account
        SharedPreferences.Editor editor = preferences.edit();
        // Both values go through one editor, so they are applied together.
        editor.putString(PreferenceKeys.getAccountKeyPreference(), email);
        editor.putString(PreferenceKeys.getPasswordKeyPreference(), password);
        editor.apply();
    }

    /**
     * Get account name
     */
    public static String getAccountName() {
        return preferences.getString(PreferenceKeys.getAccountKeyPreference(), "");
    }

    /**
     * Get password
     */
    public static String getPassword() {
        return preferences.getString(PreferenceKeys.getPasswordKeyPreference(), "");
    }

    /**
     * Get status receive notify
     */
    public static boolean isReceiveNotify() {
        // Defaults to true, so notifications count as enabled until the user turns them off, and
        // again after clearData.
        return preferences.getBoolean(PreferenceKeys.getReceiveNotifyKeyPreference(), true);
    }

    /**
     * Set status receive notify
     */
    public static void setReceiveNotify(boolean isReceive) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PreferenceKeys.getReceiveNotifyKeyPreference(), isReceive);
        editor.apply();
    }

    public static void saveLocation(String city) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PreferenceKeys.getLocationKeyPreference(), city);
        editor.apply();
    }

    public static void setOnesignalId(String onesignalId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PreferenceKeys.getOneSignalKeyPreference(), onesignalId);
        editor.apply();
    }

    public static String getLocation() {
        return preferences.getString(PreferenceKeys.getLocationKeyPreference(), "");
    }

    public static String getOneSignalId() {
        return preferences.getString(PreferenceKeys.getOneSignalKeyPreference(), "");
    }

    public static String getToken() {
        return preferences.getString(PreferenceKeys.getTokenKeyPreference(), "");
    }

    public static void putUserInfo(UserInfo userInfo) {
        String temp = "";
        // A null user writes empty strings for both the JSON and the token, so afterwards getToken
        // returns "" and getUserInfo returns null. Otherwise the token is copied out into its own
        // key, so getToken does not have to parse the JSON.
        if (userInfo == null) {
            temp = "";
        } else {
            temp = new Gson().toJson(userInfo);
        }
        preferences.edit().putString(PreferenceKeys.getUserKeyPreference(), temp)
                .putString(PreferenceKeys.getTokenKeyPreference(), userInfo == null ? "" : userInfo.getToken()).apply();
    }

    public static UserInfo getUserInfo(){
        String temp = preferences.getString(PreferenceKeys.getUserKeyPreference(),"");
        // Gson returns null for the empty default string, so callers get null when no user has
        // been stored.
        return new Gson().fromJson(temp, UserInfo.class);
    }

    public static void clearData() {
        // Removes every key, including the account, token, location and notify flag.
        preferences.edit().clear().apply();
    }
}
