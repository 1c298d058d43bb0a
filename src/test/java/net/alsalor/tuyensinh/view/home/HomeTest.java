/*
 * Checks the home screen as opened through SplashScreen for a stored user. It covers the toolbar
 * of each tab, drawer navigation, the back-press sequence, the update dialog, sending the push id
 * and saving the city found from the location. open() signs in only when no user is stored, so a
 * test can call it again after close().
 */
package net.alsalor.tuyensinh.view.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.alsalor.tuyensinh.Harness;
import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.model.model_api.listcity.City;
import net.alsalor.tuyensinh.utils.PrefUtils;
import net.alsalor.tuyensinh.view.compare.CompareFragment;
import net.alsalor.tuyensinh.view.home.schools.ListSchoolFragment;
import net.alsalor.tuyensinh.view.setting.SettingFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends Harness {
    /**
     * The toast after the first back press on the first tab; a second press within 2 s exits.
     */
    private static final String PRESS = "Nhấn thêm lần nữa để thoát";

    private HomeActivity open() {
        if (PrefUtils.getUserInfo() == null) signIn();
        return launchHome();
    }

    private static Fragment shownFragment(HomeActivity h) {
        return h.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static void screen(HomeActivity h, Class<?> type, String title) {
        assertEquals(type, shownFragment(h).getClass());
        assertEquals(title, h.tvTitle.getText().toString());
    }

    private static void count(ListView l, int n) {
        // The list fills asynchronously, so its count is polled.
        waitUntil(() -> l.getCount() == n);
    }

    @Test
    public void opensOnTabsWithTheToolbarOfEachTab() {
        HomeActivity h = open();
        assertEquals("Nguyễn Văn An", text(h, R.id.tvName));
        assertEquals("Thông tin tuyển sinh", h.tvTitle.getText().toString());
        assertTrue(shown(h.imgFilter) && shown(h.imgMenuRight) && !shown(h.tvSubTitle));
        assertEquals(R.drawable.ic_search_white_24dp, icon(h.imgMenuRight));
        tab(h, 1);
        assertEquals("Tất cả tin tức", h.tvSubTitle.getText().toString());
        assertTrue(shown(h.tvSubTitle) && shown(h.imgMenuRight) && !shown(h.imgFilter));
        assertEquals(R.drawable.ic_filter_list, icon(h.imgMenuRight));
        tab(h, 2);
        assertFalse(shown(h.tvSubTitle) || shown(h.imgFilter) || shown(h.imgMenuRight));
        // The third tab's list ends with 15 items from the server.
        count(h.findViewById(R.id.lvListNew), 15);
        // At the server's default version, no update dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void drawerOpensEachScreenWithItsTitle() {
        HomeActivity h = open();
        tab(h, 1);
        nav(h, R.id.item_info);
        screen(h, ListSchoolFragment.class, "Thông tin tuyển sinh");
        // the schools' toolbar, whichever tab was open
        assertTrue(shown(h.imgFilter) && !shown(h.tvSubTitle));
        // The search icon reveals the search field.
        click(h, R.id.imgMenuRight);
        assertTrue(shown(h.edSearch));
        nav(h, R.id.item_compare);
        screen(h, CompareFragment.class, "So sánh trường");
        assertFalse(shown(h.imgMenuRight));
        nav(h, R.id.item_setting);
        screen(h, SettingFragment.class, "Cài đặt");
        nav(h, R.id.item_home);
        screen(h, HomeFragment.class, "Thông tin tuyển sinh");
        // The avatar and the edit-profile link both lead to the settings screen.
        h.findViewById(R.id.imgAvatar).performClick();
        idle();
        screen(h, SettingFragment.class, "Cài đặt");
        nav(h, R.id.item_home);
        h.findViewById(R.id.tvEditProfile).performClick();
        idle();
        screen(h, SettingFragment.class, "Cài đặt");
    }

    @Test
    public void backGoesHomeThenToFirstTabThenExitsOnASecondPressWithin2s() throws Exception {
        HomeActivity h = open();
        nav(h, R.id.item_compare);
        // From a drawer screen, back returns to HomeFragment rather than leaving the app.
        h.onBackPressed();
        idle();
        assertTrue(shownFragment(h) instanceof HomeFragment);
        tab(h, 2);
        // On another tab, back switches to tab 0 without the exit toast.
        h.onBackPressed();
        assertEquals(0, ((ViewPager) h.findViewById(R.id.viewPager)).getCurrentItem());
        assertNotEquals(PRESS, toast());
        h.onBackPressed();
        assertEquals(PRESS, toast());
        // Waits past the 2 s window, so the next press counts as a first press again: the toast is
        // shown and the activity is kept.
        Thread.sleep(2100);
        ShadowToast.reset();
        h.onBackPressed();
        assertFalse(h.isFinishing());
        assertEquals(PRESS, toast());
        ShadowToast.reset();
        // Within 2 s of the toast, the second press finishes the activity without a new toast.
        h.onBackPressed();
        assertTrue(h.isFinishing());
        assertNull(toast());
    }

    @Test
    public void newVersionOffersTheStorePage() {
        // The server is shared by the whole run, so the version is restored in finally for later
        // tests; with 1.0.7 the app offers the update dialog.
        server.setVersion("1.0.7");
        try {
            HomeActivity h = open();
            waitUntil(() -> ShadowDialog.getLatestDialog() != null);
            // Confirming opens the app's store page through ACTION_VIEW.
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
            Intent i = shadowOf(h).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, i.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=net.alsalor.tuyensinh", i.getDataString());
        } finally {
            server.setVersion("1.0.6");
        }
    }

    @Test
    public void sendsThePushIdOnOpening() {
        open();
        // OneSignal keeps its player id in its own preferences, and the test waits until the
        // server holds the same id for the signed-in email.
        String id = RuntimeEnvironment.getApplication().getSharedPreferences("OneSignal", 0).getString("player_id", null);
        assertNotNull(id);
        waitUntil(() -> id.equals(server.playerId(EMAIL)));
    }

    /**
     * Replaces Geocoder so that any coordinates resolve to one address whose admin area is the
     * static field area.
     */
    @Implements(Geocoder.class)
    public static class FakeGeocoder {
        static String area;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.getDefault());
            a.setAdminArea(area);
            return Collections.singletonList(a);
        }
    }

    @Test
    @Config(shadows = FakeGeocoder.class)
    public void cityIsSavedOnceAndPreselectedInCompare() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants location permissions and gives an enabled GPS provider a last known location, so
        // a location is available when home opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, new Location(LocationManager.GPS_PROVIDER));
        FakeGeocoder.area = "Đà Nẵng";
        HomeActivity h = open();
        assertEquals("Đà Nẵng", PrefUtils.getLocation());
        nav(h, R.id.item_compare);
        Spinner s = h.findViewById(R.id.spnCity);
        waitUntil(() -> s.getSelectedItem() != null && ((City) s.getSelectedItem()).getTinhTp().equals("Đà Nẵng"));
        // Closes the first home screen, switches the geocoder to Hà Nội and reopens: the saved
        // city stays Đà Nẵng, so it is written only once.
        close();
        FakeGeocoder.area = "Hà Nội";
        open();
        assertEquals("Đà Nẵng", PrefUtils.getLocation());
    }
}
