/*
 * Triggers notification opening through OneSignal.openNotification and reads which activity the
 * application was asked to start. NewsDetailActivity is then opened with that intent and judged by
 * the URL its WebView last loaded.
 */
package net.alsalor.tuyensinh.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.onesignal.OneSignal;

import net.alsalor.tuyensinh.Harness;
import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.view.home.HomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NewsDetailTest extends Harness {
    static Intent opened() {
        // Takes the intent off the application's queue, so each call consumes it, and the result
        // is null when nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String url(Intent intent) {
        NewsDetailActivity a = open(NewsDetailActivity.class, intent);
        return shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void notificationWithNewsIdOpensIt() throws Exception {
        OneSignal.openNotification(new JSONObject("{\"id\":7,\"title\":\"Tin mới\"}"));
        Intent it = opened();
        assertEquals(NewsDetailActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("https://admissions.example/tin-tuc?id=7", url(it));
    }

    @Test
    public void notificationWithoutDataOpensHomeOnlyWhenSignedIn() {
        // While signed out, an empty notification starts nothing; after signIn the same call
        // starts HomeActivity.
        OneSignal.openNotification(null);
        assertNull(opened());
        signIn();
        OneSignal.openNotification(null);
        assertEquals(HomeActivity.class.getName(), opened().getComponent().getClassName());
    }

    @Test
    public void offlineSaysSo() {
        offline();
        // Offline, the screen loads no URL at all and reports the missing connection in a toast.
        assertNull(url(new Intent().putExtra("BUNDLE_NEWS_ID", 3)));
        assertEquals("No Connection Internet", toast());
    }
}
