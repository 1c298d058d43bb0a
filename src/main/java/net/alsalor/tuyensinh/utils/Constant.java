/*
 * Collects the app's shared string and integer constants: server address roots, a cache directory
 * name, and the keys and type codes passed between screens in bundles and intents. Screens that
 * exchange data must use the same key constant on both sides, because only the string value pairs
 * them up.
 */
package net.alsalor.tuyensinh.utils;

public class Constant {
    public static final String BASE_URL = "http://enrollment-portal.example/";
    /**
     * The API and news roots are built by concatenation, so changing BASE_URL moves them too;
     * BASE_NEWS expects a news id appended to its end.
     */
    public static final String BASE_API = BASE_URL +"api/";
    public static final String BASE_NEWS = BASE_URL + "tin-tuc?id=";
    /**
     * Utils.getAppSubDirectory skips the .nomedia marker only for a directory with this name.
     */
    public static final String PICTURES_CACHE = ".picture_cache";

    //InfoApp
    public static final String APP_URL = "https://play.google.com/store/apps/details?id=net.alsalor.tuyensinh";

    public static final String BUNDLE_FACULTIES = "BUNDLE_FACULTIES";
    public static final String BUNDLE_KEY_TYPE_CONTENT = "BUNDLE_KEY_TYPE_CONTENT";
    public static final String BUNDLE_KEY_UNIVERSITY_FRAGMENT = "BUNDLE_KEY_UNIVERSITY_FRAGMENT";
    public static final String BUNDLE_NEWS_ID = "BUNDLE_NEWS_ID";
    public static final String INTENT_TYPE_UNIVERSITY = "INTENT_TYPE_UNIVERSITY";
    public static final String INTENT_FACULTY_NAME = "INTENT_FACULTY_NAME";
    public static final String INTENT_YEAR = "INTENT_YEAR";
    public static final String INTENT_MIN_POINT = "INTENT_MIN_POINT";
    public static final String INTENT_MAX_POINT = "INTENT_MAX_POINT";
    public static final int VALUE_TYPE_UNIVERSITY = 1;
    public static final String INTENT_SCHOOL_ID = "intent_school_id";
    public static final String INTENT_SCHOOL_NAME = "intent_school_name";
    public static final String INTENT_FORMS = "INTENT_FORMS";
    public static final String INTENT_TYPE_COMPARE = "intent_type_compare";
    public static final String INTENT_CITY_ID = "intent_city_id";
    public static final String INTENT_MIEN_ID = "intent_mien_id";
    public static final String ARGUMENT_SCHOOL_ID = "agurment_school_id";
    public static final String ARGUMENT_TYPE_INFO = "argument_type_info";


    /**
     * These type codes reuse the values 0 and 1 across groups, so a value only means something
     * together with the key it was stored under.
     */
    public static final int VALUE_TYPE_FACULTY = 0;
    public static final int TYPE_NEWS_UNIVERSITY = 0;
    public static final int TYPE_INFO_UNIVERSITY = 1;

    public static final int REQ_FILTER_UNIVERSITY = 101;
    public static final int VALUE_UNIVERSITY_DIALOG = 1;

    public static final String USER_INFO = "userInfo";

    public static class Request {
        public static final int REQUEST_LOGIN_PHONE = 99;
    }

    public static final String ACTION = "action";
    public static final String ACTION_UPDATE = "update";

}
