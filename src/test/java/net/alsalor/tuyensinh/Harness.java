package net.alsalor.tuyensinh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.alsalor.tuyensinh.model.model_api.UserInfo;
import net.alsalor.tuyensinh.network.RetrofitClient;
import net.alsalor.tuyensinh.utils.MyAccount;
import net.alsalor.tuyensinh.utils.PrefUtils;
import net.alsalor.tuyensinh.view.home.HomeActivity;
import net.alsalor.tuyensinh.view.splash.SplashScreen;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * Base of the app's tests: one API stand-in for the whole run (RetrofitClient keeps the first
 * address), the token cache and event bus of the last test dropped, the screens a test opened
 * closed after it, and helpers that idle the main looper until a screen shows its result.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {
    public static final String EMAIL = "hocsinh@example.com";
    public static final String PASSWORD = "matkhau123";
    protected static ApiServer server;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("api.url", server.baseUrl());
        }
        MyAccount.token = null;
        // screens that an earlier test left started must not receive this test's events
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Closes every screen opened so far, newest first: the app's screens stay on the EventBus until they stop. */
    @After
    public void close() {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        opened.clear();
    }

    /** Idles the main looper until the condition holds, for at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Stores the seeded user as a sign-in does, through the app's own API client. */
    protected static UserInfo signIn() {
        UserInfo user = RetrofitClient.getApiService().login(EMAIL, PASSWORD).blockingFirst().getUserInfo();
        PrefUtils.putUserInfo(user);
        return user;
    }

    /** A user of its own, stored as signed in, so that what a test changes reaches no other; returns the token. */
    protected static String fresh() {
        String e = UUID.randomUUID() + "@example.com";
        PrefUtils.putUserInfo(RetrofitClient.getApiService().registerAccount("Lê Thị Hoa", e, "0912000111", "matkhau1").blockingFirst().getUserInfo());
        return PrefUtils.getToken();
    }

    protected static void offline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** Opens the screen and keeps it for close(). */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return open(type, null);
    }

    /** Starts the activity that the given one asked for, as Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", got " + intent);
        }
        return open(expected, intent);
    }

    /** The home screen that the app's start opens for the stored user. */
    protected static HomeActivity launchHome() {
        return next(start(SplashScreen.class), HomeActivity.class);
    }

    protected static void tab(HomeActivity home, int i) {
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(i).select();
        idle();
    }

    protected static void nav(HomeActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    protected static void assertSignedOut() {
        assertNull(PrefUtils.getUserInfo());
        assertEquals("", PrefUtils.getToken());
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static boolean shown(View view) {
        return view != null && view.isShown();
    }
}
