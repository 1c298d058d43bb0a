/*
 * Static Android helpers for keyboard control, input length limits, listing media-store image
 * paths, locating app storage directories, stripping Vietnamese diacritics, validating email and
 * phone, and Glide image loading. getAppSubDirectory builds on getAppDirectory, and both fall back
 * to the app cache directory when external storage is not mounted or a directory cannot be
 * created.
 */
package net.alsalor.tuyensinh.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.regex.Pattern;

import net.alsalor.tuyensinh.R;

public class Utils {

    public static void hideKeyboard(Activity activity) {
        // Any failure is caught and printed, including a null focused view when nothing has focus,
        // so in that case the call does nothing.
        try {
            View view = activity.getCurrentFocus();
            InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            IBinder binder = view.getWindowToken();
            inputManager.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void setLimitLength(EditText editText,int maxLength) {
        // setFilters replaces every filter already on the field, so the length limit becomes its
        // only filter.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(FilterArray);
    }

    /**
     * Show Keyboard
     *
     * @param activity activity whose focused view receives the keyboard
     */
    public static void showKeyboard(Activity activity) {
        try {
            View view = activity.getCurrentFocus();
            // SHOW_IMPLICIT asks for the keyboard without forcing it; errors are caught and
            // printed, as in hideKeyboard.
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static ArrayList<String> getImagesPath(Context context) {
        ArrayList<String> listOfAllImages = new ArrayList<String>();
        String PathOfImage = null;
        Uri uri;
        Cursor cursor;
        int column_index_data, column_index_folder_name;

        // Queries all external images with no selection and collects the file path column of each
        // row in cursor order; the caller needs storage read permission for the query.
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        cursor = context.getContentResolver().query(uri, projection, null, null, null);

        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        while (cursor.moveToNext()) {
            PathOfImage = cursor.getString(column_index_data);

            listOfAllImages.add(PathOfImage);
        }
        cursor.close();
        return listOfAllImages;
    }

    public static File getAppSubDirectory(Context context, String subName) {
        File picDir = null;
        // A newly created directory gets a .nomedia file so media scanners skip it, except the
        // picture cache. A directory that already exists is returned as is. If creation fails or
        // storage is not mounted, the cache directory is returned instead.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            picDir = new File(Utils.getAppDirectory(context), subName);
            if (!picDir.exists()) {
                if (picDir.mkdirs()) {
                    if (!subName.equals(Constant.PICTURES_CACHE)) {
                        File noMediaFile = new File(picDir, ".nomedia");
                        try {
                            noMediaFile.createNewFile();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    picDir = context.getCacheDir();
                }
            }
        }
        if (picDir == null) {
            picDir = context.getCacheDir();
        }
        return picDir;
    }

    public static File getAppDirectory(Context context) {
        File picDir = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The folder sits at the external storage root and is named after the app_name string
            // resource.
            picDir = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
            if (!picDir.exists()) {
                if (!picDir.mkdirs()) {
                    picDir = context.getCacheDir();
                }
            }
        }
        if (picDir == null) {
            picDir = context.getCacheDir();
        }
        return picDir;
    }

    public static String replaceSpecialCharacters(String input) {
        // 'đ' and 'Đ' are swapped first because NFD does not split them into a base letter plus a
        // mark, so the ASCII filter would delete them. For example, "Đà Nẵng" becomes "Dà Nẵng",
        // decomposes into base letters plus combining marks, and ends as "Da Nang".
        String nfdNormalizedString = Normalizer.normalize(input.replace('đ', 'd').replace('Đ', 'D'), Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("[^\\p{ASCII}]");
        return pattern.matcher(nfdNormalizedString).replaceAll("");
    }


    public static boolean isValidEmail(CharSequence target) {
        // Null or empty input is rejected before the platform email pattern is tried.
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }

    public static boolean isValidPhone(String phoneNumber) {
        // Fixed prefix and length pairs are accepted first. For example, "0912345678" starts with
        // "09" and has length 10, and "+84912345678" starts with "+849" and has length 12.
        // Anything else falls back to the platform PHONE pattern.
        if (phoneNumber.startsWith("+841") && phoneNumber.length() == 13 ||
                phoneNumber.startsWith("+849") && phoneNumber.length() == 12
                || phoneNumber.startsWith("+848") && phoneNumber.length() == 12
                || phoneNumber.startsWith("01") && phoneNumber.length() == 11
                || phoneNumber.startsWith("09") && phoneNumber.length() == 10
                || phoneNumber.startsWith("08") && phoneNumber.length() == 10) {
            return true;
        }
        return Patterns.PHONE.matcher(phoneNumber).matches();
    }

    /**
     * Glide accepts any supported model, such as a URL, File, Uri or resource id, and shows the
     * default image drawable when loading fails.
     */
    public static void displayImage(Context mContext, Object image, ImageView imageView) {
        Glide.with(mContext).load(image)
                .apply(new RequestOptions()
                        .error(R.drawable.ic_img_default))
                .into(imageView);
    }

    /**
     * Works like displayImage, but falls back to the default avatar drawable.
     */
    public static void displayAvatar(Context mContext, Object image, ImageView imageView) {
        Glide.with(mContext).load(image)
                .apply(new RequestOptions()
                        .error(R.drawable.ic_avatar_default))
                .into(imageView);
    }

}
