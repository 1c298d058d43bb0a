/*
 * Supplies the fixed key strings that PrefUtils uses for SharedPreferences entries; each getter
 * returns the same literal on every call. Renaming a literal makes values saved under the old key
 * unreachable, because stored data stays under its former name.
 */
package net.alsalor.tuyensinh.utils;

public class PreferenceKeys {
    public static String getBaseKeyPreference(){
        return "pref_base";
    }

    public static String getAccountKeyPreference(){
        return "pref_account";
    }

    public static String getPasswordKeyPreference(){
        return "pref_password";
    }

    public static String getEmailKeyPreference(){
        return "pref_email";
    }

    public static String getPhoneNumberKeyPreference(){
        return "PREF_PHONE_NUMBER";
    }

    public static String getUserNameKeyPreference(){
        return "pref_username";
    }

    public static String getAvatarKeyPreference(){
        return "pref_avatar";
    }
    public static String getLocationKeyPreference(){
        return "PREF_LOCATION";
    }
    public static String getTokenKeyPreference(){
        return "pref_token";
    }

    public static String getReceiveNotifyKeyPreference(){
        return "pref_receive_notify";
    }
    public static String getOneSignalKeyPreference(){
        return "PREF_ONESIGNAL_ID";
    }
    /**
     * Holds the user as Gson JSON; PrefUtils writes it in the same edit as the token key.
     */
    public static String getUserKeyPreference(){
        return "pref_user";
    }

}
