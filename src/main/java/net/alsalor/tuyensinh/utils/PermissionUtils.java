/*
 * Requests the given runtime permissions through TedPermission, which reports grant or denial to
 * the supplied listener and, on denial, shows a fixed Vietnamese message pointing the user to
 * system settings.
 */
package net.alsalor.tuyensinh.utils;

import android.content.Context;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

public class PermissionUtils {
    public static void checkPermission(Context context, String[] permission, PermissionListener permissionlistener) {
        //Show dialog confirm permission
        TedPermission.with(context)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage("Nếu từ chối quyền này, một số tính năng sẽ không hoạt động.\n\nVui lòng vào [Setting] > [Permission] để bật quyền này.")
                .setPermissions(permission)
                .check();
    }
}
