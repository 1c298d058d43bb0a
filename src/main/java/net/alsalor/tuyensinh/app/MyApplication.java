/*
 * Runs process-wide setup once at app start. It publishes itself as a static singleton, opens the
 * shared preferences that PrefUtils reads, starts Crashlytics and OneSignal, and sets the default
 * Realm configuration. It also holds an in-memory faculty list that other screens read and replace
 * through getFaculties and setFaculties. HandlerOpenNotification routes opened push notifications
 * to a news detail screen or to the home screen.
 */
package net.alsalor.tuyensinh.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

import net.alsalor.tuyensinh.activity.NewsDetailActivity;
import net.alsalor.tuyensinh.model.model_api.listfaculty.Faculty;
import net.alsalor.tuyensinh.model.model_api.listnew.News;
import net.alsalor.tuyensinh.utils.PrefUtils;
import net.alsalor.tuyensinh.utils.PreferenceKeys;
import net.alsalor.tuyensinh.view.home.HomeActivity;

import org.json.JSONObject;

public class MyApplication extends Application {

    private static MyApplication application;
    private List<Faculty> faculties = new ArrayList<>();

    public static MyApplication getInstance() {
        return application;
    }

    public List<Faculty> getFaculties() {
        return faculties;
    }

    public void setFaculties(List<Faculty> faculties) {
        this.faculties = faculties;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // Preferences must be assigned before initOneSignal, which reads the stored OneSignal id
        // through PrefUtils.
        PrefUtils.preferences = getSharedPreferences(PreferenceKeys.getBaseKeyPreference(), MODE_PRIVATE);
        Fabric.with(this, new Crashlytics());
        initOneSignal();

        Realm.init(this);
        RealmConfiguration cfg = new RealmConfiguration.Builder().name("default.realm")
                .schemaVersion(0).deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(cfg);
    }

    private void initOneSignal() {
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new HandlerOpenNotification())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .init();

        String oneSignalId = PrefUtils.getOneSignalId();
        // The id callback is registered only while no id is stored, so the reported userId is
        // saved once and later launches skip this step.
        if (TextUtils.isEmpty(oneSignalId)) {
            OneSignal.idsAvailable((userId, registrationId) -> PrefUtils.setOnesignalId(userId));
        }
    }

    public class HandlerOpenNotification implements OneSignal.NotificationOpenedHandler {
        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            JSONObject data = result.notification.payload.additionalData;
            Gson gson = new Gson();
            // notifications without additional data open the home screen
            News news = data == null ? null : gson.fromJson(data.toString(), News.class);
            if (MyApplication.getInstance() != null) {
                // When the payload's additional data parses into a News object, its id is passed
                // as BUNDLE_NEWS_ID to NewsDetailActivity.
                if (news != null) {
                    Intent it = new Intent(MyApplication.getInstance(), NewsDetailActivity.class);
                    // NEW_TASK is required because the application, not an Activity, starts this
                    // screen; CLEAR_TOP removes activities above an existing instance.
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    it.putExtra("BUNDLE_NEWS_ID", news.getId());
                    startActivity(it);
                } else if (!TextUtils.isEmpty(PrefUtils.getToken())) {
                    Intent it = new Intent(MyApplication.getInstance(), HomeActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(it);
                }
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex before onCreate runs, so classes in secondary dex files can be loaded.
        MultiDex.install(this);
    }
}
