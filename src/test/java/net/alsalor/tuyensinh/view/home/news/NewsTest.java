package net.alsalor.tuyensinh.view.home.news;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.alsalor.tuyensinh.Harness;
import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.activity.NewsDetailActivity;
import net.alsalor.tuyensinh.database.NewsController;
import net.alsalor.tuyensinh.model.model_api.listnew.News;
import net.alsalor.tuyensinh.network.RetrofitClient;
import net.alsalor.tuyensinh.utils.PrefUtils;
import net.alsalor.tuyensinh.view.home.HomeActivity;
import net.alsalor.tuyensinh.view.splash.SplashScreen;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class NewsTest extends Harness {
    public static String fresh() {
        String e = UUID.randomUUID() + "@example.com";
        PrefUtils.putUserInfo(RetrofitClient.getApiService().registerAccount("Lê Thị Hoa", e, "0912000111", "matkhau1").blockingFirst().getUserInfo());
        return PrefUtils.getToken();
    }

    static final List<ActivityController<?>> opened = new ArrayList<>();

    public static HomeActivity home(int tab) {
        Intent it = shadowOf(start(SplashScreen.class)).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), it.getComponent().getClassName());
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class, it).setup();
        opened.add(c);
        HomeActivity home = c.get();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    // EventBus outlives a test: no screen of it may receive the next one's events
    @After
    public void close() {
        closeAll();
    }

    public static void closeAll() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    public static ListView list(HomeActivity home) {
        return home.findViewById(R.id.lvListNew);
    }

    public static int count(HomeActivity home) {
        return list(home).getAdapter().getCount();
    }

    public static View result(ListView list) {
        View p = list;
        while (p.findViewById(R.id.tvResult) == null) p = (View) p.getParent();
        return p.findViewById(R.id.tvResult);
    }

    public static int heart(HomeActivity home, int i) {
        return shadowOf(((ImageView) list(home).getChildAt(i).findViewById(R.id.imgHeart)).getDrawable()).getCreatedFromResId();
    }

    public static void offline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    // the widget calls its listener at the end of an animation drawn only on a device
    public static void pull(SwipeRefreshLayout srl) throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
    }

    public static News stored(int id) {
        return io.realm.Realm.getDefaultInstance().where(News.class).equalTo("id", id).findFirst();
    }

    @Test
    public void listPagesRefreshesAndWorksOffline() throws Exception {
        String token = fresh();
        HomeActivity home = home(1);
        waitUntil(() -> count(home) == 15);
        assertEquals(24, ((News) list(home).getAdapter().getItem(0)).getId());
        assertEquals(15, new NewsController().getAllNews().size());
        list(home).setSelection(14);
        waitUntil(() -> count(home) == 24);
        list(home).setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        RetrofitClient.getApiService().requestLikeNews(token, 24, 1).blockingFirst();
        SwipeRefreshLayout srl = (SwipeRefreshLayout) list(home).getParent();
        pull(srl);
        waitUntil(() -> stored(24).getFavorite() == 1);
        assertEquals(R.drawable.imgheart1, heart(home, 0));
        closeAll();
        offline();
        HomeActivity again = home(1);
        assertEquals(15, count(again));
        assertFalse(shown(result(list(again))));
    }

    @Test
    public void offlineWithNothingStoredShowsResult() {
        signIn();
        offline();
        HomeActivity home = home(1);
        assertEquals(0, count(home));
        assertTrue(shown(result(list(home))));
    }

    @Test
    public void heartLikesAndUnlikes() throws Exception {
        String token = fresh();
        HomeActivity home = home(1);
        waitUntil(() -> count(home) == 15);
        assertEquals(R.drawable.imgheart2, heart(home, 1));
        list(home).getChildAt(1).findViewById(R.id.imgHeart).performClick();
        waitUntil(() -> stored(23).getFavorite() == 1);
        waitUntil(() -> heart(home, 1) == R.drawable.imgheart1);
        assertEquals(23, RetrofitClient.getApiService().requestListFavorite(token).execute().body().getResponse().getNews().get(0).getId());
        list(home).getChildAt(1).findViewById(R.id.imgHeart).performClick();
        waitUntil(() -> stored(23).getFavorite() == 0);
        waitUntil(() -> heart(home, 1) == R.drawable.imgheart2);
    }

    @Test
    public void tapOpensArticle() {
        signIn();
        HomeActivity home = home(1);
        waitUntil(() -> count(home) == 15);
        list(home).performItemClick(list(home).getChildAt(2), 2, 2);
        NewsDetailActivity detail = next(home, NewsDetailActivity.class);
        assertEquals("https://admissions.example/tin-tuc?id=22", shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    static String pick(HomeActivity home, int i) {
        click(home, R.id.imgMenuRight);
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("UniversityDialogFragment");
        ListView schools = dialog.getDialog().findViewById(R.id.lvUniversity);
        waitUntil(() -> schools.getChildCount() > i);
        schools.performItemClick(schools.getChildAt(i), i, i);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        return ((TextView) home.findViewById(R.id.tvSubTitle)).getText().toString();
    }

    @Test
    public void schoolFilterAndAllNews() {
        signIn();
        HomeActivity home = home(1);
        waitUntil(() -> count(home) == 15);
        assertEquals("Đại học Bách khoa Hà Nội", pick(home, 0));
        waitUntil(() -> count(home) == 4);
        for (int i = 0; i < 4; i++) assertEquals(1, ((News) list(home).getAdapter().getItem(i)).getIdTruong());
        assertEquals("Học viện Ngân hàng", pick(home, 3));
        waitUntil(() -> shown(result(list(home))));
        assertEquals(0, count(home));
        click(home, R.id.tvSubTitle);
        waitUntil(() -> count(home) == 15);
        assertFalse(shown(result(list(home))));
    }
}
