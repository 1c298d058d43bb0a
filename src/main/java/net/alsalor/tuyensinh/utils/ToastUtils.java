/*
 * Shows a short toast from either literal text or a string resource id; the two overloads differ
 * only in the message type.
 */
package net.alsalor.tuyensinh.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(Context mContext,String msg){
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context mContext,int msgId){
        Toast.makeText(mContext, msgId, Toast.LENGTH_SHORT).show();
    }
}
