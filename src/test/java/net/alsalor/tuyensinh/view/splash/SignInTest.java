/*
 * Robolectric tests drive the splash, account login, register, forgotten-password and
 * Facebook/Google sign-in screens through their views, then check which screen opens next, which
 * toast appears and what PrefUtils and MyAccount hold afterwards. Flows that start an outside
 * sign-in screen for a result go through standIn. standIn opens that screen itself, types into its
 * fields, presses its confirm button and passes the result back to the caller with handBack.
 * loginScreen and registerScreen reach the later screens by walking from a new SplashScreen.
 * Stored user state carries over between flows within a test, so some tests clear it with
 * PrefUtils.putUserInfo(null) before repeating a flow.
 */
package net.alsalor.tuyensinh.view.splash;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import net.alsalor.tuyensinh.Harness;
import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.activity.ForgetPasswordActivity;
import net.alsalor.tuyensinh.database.NewsController;
import net.alsalor.tuyensinh.model.model_api.UserInfo;
import net.alsalor.tuyensinh.network.RetrofitClient;
import net.alsalor.tuyensinh.utils.MyAccount;
import net.alsalor.tuyensinh.utils.PrefUtils;
import net.alsalor.tuyensinh.view.complete_profile.CompleteProfile;
import net.alsalor.tuyensinh.view.home.HomeActivity;
import net.alsalor.tuyensinh.view.login.AccountLoginActivity;
import net.alsalor.tuyensinh.view.register.RegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SignInTest extends Harness {
    /** Opens the stand-in screen that the caller started for a result. */
    public static Activity standIn(Activity caller) throws Exception {
        // Starting a screen for a result is recorded both in Robolectric's for-result queue and in
        // its plain started-activity queue. Popping the plain one as well keeps a later
        // getNextStartedActivity check, such as the one in stays, from finding this screen.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).getNextStartedActivity();
        // The screen class comes from the intent's component, and the same intent is passed on, so
        // the opened screen gets the caller's extras; asSubclass throws if that class is not an
        // Activity.
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Types into the stand-in's fields, confirms, and hands its result back to the caller. */
    public static void standIn(Activity caller, int[] ids, String... values) throws Exception {
        Activity s = standIn(caller);
        // ids and values are paired by index, so values must have at least as many entries as ids;
        // any extra values are ignored.
        for (int i = 0; i < ids.length; i++) type(s, ids[i], values[i]);
        // button1 is the id the sign-in screens give their confirm button, and pressing it sets
        // the result and finishes the screen.
        click(s, android.R.id.button1);
        handBack(caller, s);
    }

    public static void handBack(Activity caller, Activity s) {
        // receiveResult matches the screen's starting intent to its request and calls the caller's
        // onActivityResult with the result code and data that the screen set.
        shadowOf(caller).receiveResult(s.getIntent(), shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }

    public static void phone(Activity caller, String number) throws Exception {
        // android.R.id.edit is the id of the phone field on the phone sign-in screen.
        standIn(caller, new int[]{android.R.id.edit}, number);
    }

    static AccountLoginActivity loginScreen() {
        SplashScreen splash = start(SplashScreen.class);
        click(splash, R.id.btnLoginAccount);
        return next(splash, AccountLoginActivity.class);
    }

    static boolean stays(Activity a) {
        // Posted work runs first, so a navigation or finish triggered by the last action is
        // already visible.
        idle();
        // This also takes the next started intent off the queue, so calling stays twice can give
        // different answers.
        return !a.isFinishing() && shadowOf(a).getNextStartedActivity() == null;
    }

    @Test
    public void startShowsWaysInOrStoredUserGoesHome() throws Exception {
        SplashScreen splash = start(SplashScreen.class);
        for (int id : new int[]{R.id.btnLoginFacebook, R.id.btnLoginGoogle, R.id.btnLoginAccount}) {
            assertTrue(shown(splash.findViewById(id)));
        }
        signIn();
        MyAccount.token = null; // the app is started again
        HomeActivity home = launchHome();
        waitUntil(() -> text(home, R.id.tvName).equals("Nguyễn Văn An"));
        assertTrue(stays(home));
    }

    @Test
    public void logoutDropsUserAndToken() throws Exception {
        signIn();
        HomeActivity home = launchHome();
        // Waiting for news to be stored first means the zero count after logout shows that logout
        // cleared it, not that none was loaded.
        waitUntil(() -> new NewsController().getAllNews().size() > 0);
        nav(home, R.id.item_log_out);
        // Cancelling first must keep the user and the home screen; only the second, confirmed
        // logout signs out.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        assertNotNull(PrefUtils.getUserInfo());
        assertFalse(home.isFinishing());
        nav(home, R.id.item_log_out);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertSignedOut();
        assertEquals(0, new NewsController().getAllNews().size());
        assertTrue(home.isFinishing());
        assertTrue(shown(next(home, SplashScreen.class).findViewById(R.id.btnLoginAccount)));
    }

    @Test
    public void accountLoginRemembersAccount() throws Exception {
        AccountLoginActivity login = loginScreen();
        type(login, R.id.edtUser, EMAIL);
        type(login, R.id.edtPassword, PASSWORD);
        // Ticking chkSave is what makes the reopened login screen below come up with the email and
        // password already filled in.
        click(login, R.id.chkSave);
        click(login, R.id.txtLogin);
        waitUntil(login::isFinishing);
        next(login, HomeActivity.class);
        assertEquals(EMAIL, PrefUtils.getUserInfo().getEmail());
        assertEquals(MyAccount.token, PrefUtils.getToken());
        assertFalse(PrefUtils.getToken().isEmpty());
        // Only the stored user is cleared, so the prefilled fields checked below cannot be coming
        // from it.
        PrefUtils.putUserInfo(null);
        login = loginScreen();
        assertEquals(EMAIL, text(login, R.id.edtUser));
        assertEquals(PASSWORD, text(login, R.id.edtPassword));
    }

    @Test
    public void accountLoginChecks() throws Exception {
        AccountLoginActivity login = loginScreen();
        // Each case holds an email, a password and the toast expected for them.
        String[][] cases = {{"", PASSWORD, "Vui lòng nhập email"}, {EMAIL, "", "Vui lòng nhập mật khẩu"},
                {"hocsinh@", PASSWORD, "Email không hợp lệ"}, {EMAIL, "12345", "Mật khẩu phải có ít nhất 6 ký tự"}};
        for (String[] c : cases) {
            type(login, R.id.edtUser, c[0]);
            type(login, R.id.edtPassword, c[1]);
            click(login, R.id.txtLogin);
            assertEquals(c[2], toast());
        }
        // The fields still hold EMAIL and "12345" from the last case, so retyping only the
        // password gives a valid pair. Offline, that pair gets the no-connection toast, and no
        // dialog opens.
        offline();
        type(login, R.id.edtPassword, PASSWORD);
        click(login, R.id.txtLogin);
        assertEquals("Không có kết nối Internet", toast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wrongPassword() throws Exception {
        AccountLoginActivity login = loginScreen();
        type(login, R.id.edtUser, EMAIL);
        type(login, R.id.edtPassword, "saimatkhau");
        click(login, R.id.txtLogin);
        waitUntil(() -> "Sai email hoặc mật khẩu".equals(toast()));
        assertTrue(stays(login));
        assertNull(PrefUtils.getUserInfo());
    }

    static RegisterActivity registerScreen(String phone) throws Exception {
        AccountLoginActivity login = loginScreen();
        click(login, R.id.txtCreatAcount);
        RegisterActivity register = next(login, RegisterActivity.class);
        click(register, R.id.tvPhoneNumber);
        phone(register, phone);
        assertEquals(phone, text(register, R.id.tvPhoneNumber));
        return register;
    }

    static void fill(Activity a, String name, String email, String password, String again) {
        type(a, R.id.edtUser_re, name);
        type(a, R.id.edtEmail_re, email);
        type(a, R.id.edtPassword_re, password);
        type(a, R.id.edt_re_password, again);
        click(a, R.id.tvRegister);
    }

    @Test
    public void register() throws Exception {
        RegisterActivity register = registerScreen("+84987654321");
        // A nanoTime suffix gives a new email on each run, so the server never reports the address
        // as already used.
        String email = "moi" + System.nanoTime() + "@example.com";
        fill(register, "Trần Thị Bình", email, "matkhau456", "matkhau456");
        waitUntil(register::isFinishing);
        next(register, HomeActivity.class);
        UserInfo user = PrefUtils.getUserInfo();
        assertEquals("+84987654321", user.getSodienthoai());
        assertEquals(MyAccount.token, PrefUtils.getToken());
        // A separate API login with the new credentials, blocking for its first answer, shows the
        // account was saved on the server with the typed name.
        assertEquals("Trần Thị Bình", RetrofitClient.getApiService().login(email, "matkhau456").blockingFirst().getUserInfo().getFullname());
    }

    @Test
    public void registerChecks() throws Exception {
        RegisterActivity register = registerScreen("+84987654321");
        String[][] cases = {{"", "a@example.com", "matkhau", "matkhau", "Vui lòng nhập đầy đủ thông tin"},
                {"Bình", "a@example.com", "matkhau", "matkhau1", "Mật khẩu nhập lại không khớp"},
                {"B", "a@example.com", "matkhau", "matkhau", "Họ tên phải có ít nhất 2 ký tự"},
                {"Bình", "a@example.com", "12345", "12345", "Mật khẩu phải có ít nhất 6 ký tự"},
                {"Bình", "a@example", "matkhau", "matkhau", "Email không hợp lệ"}};
        for (String[] c : cases) {
            fill(register, c[0], c[1], c[2], c[3]);
            assertEquals(c[4], toast());
        }
        assertNull(ShadowDialog.getLatestDialog());
        // EMAIL already belongs to an account, so only the server can reject it, which is why this
        // check waits for its toast.
        fill(register, "Bình", EMAIL, "matkhau", "matkhau");
        waitUntil(() -> "Email đã được sử dụng".equals(toast()));
        assertTrue(stays(register));
        click(register, R.id.tvPhoneNumber);
        // The phone sign-in screen accepts "abc" as typed, so only the register screen rejects the
        // number. Its toast is checked straight away, without waiting.
        phone(register, "abc");
        fill(register, "Bình", "b@example.com", "matkhau", "matkhau");
        assertEquals("Số điện thoại không hợp lệ", toast());
        // The phone is still "abc", yet offline the no-connection toast appears instead, so the
        // connection is checked before the phone number.
        offline();
        fill(register, "Bình", "b@example.com", "matkhau", "matkhau");
        assertEquals("Không có kết nối Internet", toast());
    }

    @Test
    public void forgottenPassword() throws Exception {
        AccountLoginActivity login = loginScreen();
        click(login, R.id.txtForgetPassword);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        // An empty email is rejected locally with a toast, before any request.
        click(forget, R.id.btnSend);
        assertEquals("Vui lòng nhập email", toast());
        type(forget, R.id.edtEmailForgetPassword, "khong-co@example.com");
        click(forget, R.id.btnSend);
        waitUntil(() -> "Lấy lại mật khẩu thất bại!".equals(toast()));
        assertTrue(stays(forget));
        type(forget, R.id.edtEmailForgetPassword, EMAIL);
        click(forget, R.id.btnSend);
        waitUntil(forget::isFinishing);
        assertTrue(toast().startsWith("Gửi thông tin lấy lại mật khẩu thành công"));
        next(forget, AccountLoginActivity.class);
    }

    /** Signs in through the Facebook or Google stand-in and returns the splash screen. */
    public static SplashScreen social(int button, String name, String email) throws Exception {
        SplashScreen splash = start(SplashScreen.class);
        click(splash, button);
        standIn(splash, new int[]{android.R.id.text1, android.R.id.text2}, name, email);
        waitUntil(splash::isFinishing);
        return splash;
    }

    @Test
    public void facebookAndGoogle() throws Exception {
        for (int button : new int[]{R.id.btnLoginFacebook, R.id.btnLoginGoogle}) {
            // A new email on each pass makes each sign-in create a new account, which leads to
            // CompleteProfile.
            String email = "mxh" + System.nanoTime() + "@example.com";
            next(social(button, "Lê Văn Cường", email), CompleteProfile.class);
            UserInfo user = PrefUtils.getUserInfo();
            assertEquals("Lê Văn Cường", user.getFullname());
            assertEquals(MyAccount.token, PrefUtils.getToken());
            assertNotNull(button == R.id.btnLoginFacebook ? user.getFacebookId() : user.getGoogleId());
            // The stored user is cleared so the next pass's checks read only that provider's
            // sign-in.
            PrefUtils.putUserInfo(null);
        }
    }

    @Test
    public void presenterErrors() throws Exception {
        // A one-element array lets the anonymous view write its result where the test can read it.
        String[] got = new String[1];
        SplashPresenter presenter = new SplashPresenter(new SplashView() {
            public void loginSuccessful(UserInfo userInfo) {
                got[0] = "home";
            }

            public void loginError(String message) {
                got[0] = message;
            }
        });
        // A null account id is reported through loginError with "Thiếu mã tài khoản" and never
        // reaches loginSuccessful.
        presenter.loginGoogle(null, "a@example.com", "A", 0);
        waitUntil(() -> got[0] != null);
        assertEquals("Thiếu mã tài khoản", got[0]);
    }
}
