/*
 * Tests the profile settings screen reached from the home drawer, and the profile completion shown
 * after a social sign-in. Most tests create their own account on the test server with a unique
 * email from email(), store it with PrefUtils and open settings through settings(). They then
 * check what is shown, the local checks before saving, and that saves reach both the server and
 * the stored user. Cases include name and phone changes, a Google account's editable email, avatar
 * upload with the next save, the password dialog, and the back and save paths of CompleteProfile,
 * which is reached through SignInTest's social().
 */
package net.alsalor.tuyensinh.view.setting;

import static net.alsalor.tuyensinh.view.splash.SignInTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import net.alsalor.tuyensinh.Harness;
import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.model.model_api.UserInfo;
import net.alsalor.tuyensinh.network.RetrofitClient;
import net.alsalor.tuyensinh.utils.PrefUtils;
import net.alsalor.tuyensinh.view.complete_profile.CompleteProfile;
import net.alsalor.tuyensinh.view.home.HomeActivity;
import net.alsalor.tuyensinh.view.splash.SplashScreen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SettingTest extends Harness {
    /**
     * nanoTime makes each call return a different address, so each registration makes a new
     * account.
     */
    private static String email() {
        return "hs" + System.nanoTime() + "@example.com";
    }

    /** Opens the settings from the drawer header for the given user, from the app's start. */
    private HomeActivity settings(UserInfo user) {
        // The user is stored before launch so the screens read this profile.
        PrefUtils.putUserInfo(user);
        HomeActivity home = launchHome();
        click(home, R.id.tvEditProfile);
        // The save button appearing marks the settings screen as loaded.
        waitUntil(() -> home.findViewById(R.id.btnSaveChange) != null);
        return home;
    }

    /**
     * Registers an account with the shared PASSWORD through the API and returns its user info.
     */
    private static UserInfo fresh(String email) {
        return RetrofitClient.getApiService().registerAccount("Phạm Thu Hà", email, "+84911111111", PASSWORD)
                .blockingFirst().getUserInfo();
    }

    @Test
    public void showsStoredProfile() {
        String email = email();
        HomeActivity home = settings(fresh(email));
        assertEquals("Phạm Thu Hà", text(home, R.id.txtName_setting));
        assertEquals("Phạm Thu Hà", text(home, R.id.edtFullName));
        assertEquals(email, text(home, R.id.etEmail));
        // An account made with email and password cannot edit its email but can change its
        // password.
        assertFalse(home.findViewById(R.id.etEmail).isEnabled());
        assertEquals("+84911111111", text(home, R.id.tvPhoneNumber));
        assertTrue(shown(home.findViewById(R.id.imgChangePassword)));
        click(home, R.id.swReceiverNotify);
        assertFalse(PrefUtils.isReceiveNotify());
        // Turning the switch off is saved in preferences, and the switch still reads off when
        // settings open for another new account.
        assertFalse(((android.widget.Switch) settings(fresh(email())).findViewById(R.id.swReceiverNotify)).isChecked());
    }

    @Test
    public void saveNameAndPhone() throws Exception {
        String email = email();
        HomeActivity home = settings(fresh(email));
        type(home, R.id.edtFullName, "Phạm Thu Hằng");
        click(home, R.id.tvPhoneNumber);
        // The phone is entered through its own flow, opened by tapping the number and driven by
        // phone().
        phone(home, "+84933333333");
        click(home, R.id.btnSaveChange);
        waitUntil(() -> "Cập nhật thông tin thành công".equals(toast()));
        assertEquals("Phạm Thu Hằng", text(home, R.id.tvName));
        assertEquals("Phạm Thu Hằng", text(home, R.id.txtName_setting));
        // Logging in again reads the saved name and phone back from the server.
        UserInfo user = RetrofitClient.getApiService().login(email, PASSWORD).blockingFirst().getUserInfo();
        assertEquals("Phạm Thu Hằng", user.getFullname());
        assertEquals("+84933333333", user.getSodienthoai());
        assertEquals("+84933333333", PrefUtils.getUserInfo().getSodienthoai());
    }

    @Test
    public void saveChecksAndEmailPart() throws Exception {
        String id = "g" + System.nanoTime(), email = email();
        HomeActivity home = settings(RetrofitClient.getApiService().loginGoogle("Đỗ Minh", 0, "", id).blockingFirst().getUserInfo());
        // A Google account has no password here, so the change-password icon is hidden and the
        // email is editable.
        assertFalse(shown(home.findViewById(R.id.imgChangePassword)));
        assertTrue(home.findViewById(R.id.etEmail).isEnabled());
        ConnectivityManager cm = home.getSystemService(ConnectivityManager.class);
        NetworkInfo net = cm.getActiveNetworkInfo();
        offline();
        click(home, R.id.btnSaveChange);
        assertEquals("Không có kết nối Internet", toast());
        // The saved network info is restored once the offline toast is checked.
        shadowOf(cm).setActiveNetworkInfo(net);
        // Each case breaks one rule and expects its toast: a malformed email, a blank name, then a
        // phone that fails its check.
        String[][] cases = {{"do.minh@", "Đỗ Minh", "Email không hợp lệ"}, {email, " ", "Họ tên phải có ít nhất 2 ký tự"},
                {email, "Đỗ Minh", "Số điện thoại không hợp lệ"}};
        for (String[] c : cases) {
            type(home, R.id.etEmail, c[0]);
            type(home, R.id.edtFullName, c[1]);
            click(home, R.id.btnSaveChange);
            assertEquals(c[2], toast());
        }
        // None of these attempts opened a dialog.
        assertNull(ShadowDialog.getLatestDialog());
        click(home, R.id.tvPhoneNumber);
        phone(home, "+84944444444");
        click(home, R.id.btnSaveChange);
        waitUntil(() -> "Cập nhật thông tin thành công".equals(toast()));
        // The new email is read back from the server by signing in again with the same Google id.
        assertEquals(email, RetrofitClient.getApiService().loginGoogle("", 0, "", id).blockingFirst().getUserInfo().getEmail());
    }

    @Test
    public void avatarUploadedWithNextSave() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File picture = new File(dir, "chan_dung.png");
        // A small picture file is placed in the public pictures folder before the picker opens.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        HomeActivity home = settings(fresh(email()));
        click(home, R.id.imgAvata_setting);
        // standIn and handBack stand for the picker activity: its first list item is chosen and
        // the result handed back to home.
        Activity picker = standIn(home);
        ((ListView) picker.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        handBack(home, picker);
        ImageView avatar = home.findViewById(R.id.imgAvata_setting);
        // The picked image replaces the avatar before saving; the upload goes with the save.
        waitUntil(() -> avatar.getDrawable() instanceof BitmapDrawable);
        click(home, R.id.btnSaveChange);
        waitUntil(() -> "Cập nhật thông tin thành công".equals(toast()));
        String url = PrefUtils.getUserInfo().getImages();
        // The stored image URL points at the test server's files path on its port.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.getPort() + "/files/"));
        // Reopening settings with the stored user loads the uploaded avatar.
        ImageView shown = settings(PrefUtils.getUserInfo()).findViewById(R.id.imgAvata_setting);
        waitUntil(() -> shown.getDrawable() instanceof BitmapDrawable);
    }

    /**
     * Fills the old, new and repeated password fields, taps the dialog's save button and idles.
     */
    private static void password(Dialog d, String old, String fresh, String again) {
        ((TextView) d.findViewById(R.id.edOldPassword)).setText(old);
        ((TextView) d.findViewById(R.id.edNewPassword)).setText(fresh);
        ((TextView) d.findViewById(R.id.edReNewPassword)).setText(again);
        d.findViewById(R.id.btnSaveChange).performClick();
        idle();
    }

    @Test
    public void changePassword() {
        String email = email();
        HomeActivity home = settings(fresh(email));
        click(home, R.id.imgChangePassword);
        Dialog d = ShadowDialog.getLatestDialog();
        // Each case breaks one local rule: a missing current password, a missing new one, five
        // characters where six are needed, and a repeat that differs.
        String[][] cases = {{"", "matkhau456", "matkhau456", "Vui lòng nhập mật khẩu hiện tại"},
                {PASSWORD, "", "", "Vui lòng nhập mật khẩu mới"}, {PASSWORD, "12345", "12345", "Mật khẩu phải có ít nhất 6 ký tự"},
                {PASSWORD, "matkhau456", "matkhau457", "Mật khẩu nhập lại không khớp"}};
        for (String[] c : cases) {
            password(d, c[0], c[1], c[2]);
            assertEquals(c[3], toast());
        }
        // The local checks kept the same dialog; none replaced it.
        assertSame(d, ShadowDialog.getLatestDialog());
        password(d, "saimatkhau", "matkhau456", "matkhau456");
        // The server refuses a wrong current password, and the dialog stays open for another try.
        waitUntil(() -> "Mật khẩu hiện tại không đúng".equals(toast()));
        assertTrue(d.isShowing());
        password(d, PASSWORD, "matkhau456", "matkhau456");
        waitUntil(() -> "Cập nhật thông tin thành công".equals(toast()));
        assertFalse(d.isShowing());
        // Logging in with the new password succeeds.
        assertEquals("ok", RetrofitClient.getApiService().login(email, "matkhau456").blockingFirst().getMessage());
    }

    @Test
    public void completeProfile() throws Exception {
        String email = email();
        // A Facebook sign-in with a new email leads to CompleteProfile, which hides the password
        // change and uses its own save label.
        CompleteProfile complete = next(social(R.id.btnLoginFacebook, "Vũ Thị Lan", email), CompleteProfile.class);
        waitUntil(() -> complete.findViewById(R.id.btnSaveChange) != null);
        assertFalse(shown(complete.findViewById(R.id.imgChangePassword)));
        assertEquals("Cập nhật", text(complete, R.id.btnSaveChange));
        // Going back abandons the sign-in: the stored user and token are cleared and the splash
        // screen opens.
        click(complete, R.id.imgBack);
        assertNull(PrefUtils.getUserInfo());
        assertEquals("", PrefUtils.getToken());
        next(complete, SplashScreen.class);

        // Signing in again with the same email still needs the profile; saving a phone finishes it
        // and opens home.
        CompleteProfile again = next(social(R.id.btnLoginFacebook, "Vũ Thị Lan", email), CompleteProfile.class);
        waitUntil(() -> again.findViewById(R.id.btnSaveChange) != null);
        click(again, R.id.tvPhoneNumber);
        phone(again, "+84955555555");
        click(again, R.id.btnSaveChange);
        waitUntil(again::isFinishing);
        next(again, HomeActivity.class);
        assertEquals("+84955555555", PrefUtils.getUserInfo().getSodienthoai());
        // Clears the stored user so the next sign-in starts from nothing stored.
        PrefUtils.putUserInfo(null);
        // a social account with a phone number goes straight home
        next(social(R.id.btnLoginFacebook, "Vũ Thị Lan", email), HomeActivity.class);
    }
}
