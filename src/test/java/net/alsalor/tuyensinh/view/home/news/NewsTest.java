/*
 * Drives the news tab of the home screen against the test server and the local Realm store. The
 * static helpers open home on a tab, find the news list, its rows and the result view, and read
 * stored News rows by id; FavoriteTest reuses them through a static import. The tests cover a
 * first page of 15 rows and a load-more to 24, pull-to-refresh, the offline fallback to stored
 * rows, the heart toggle, a load-more that fails and is asked for again, opening an article, and
 * filtering by school.
 */
package net.alsalor.tuyensinh.view.home.news;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;

import net.alsalor.tuyensinh.Harness;
import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.activity.NewsDetailActivity;
import net.alsalor.tuyensinh.database.NewsController;
import net.alsalor.tuyensinh.model.model_api.listnew.News;
import net.alsalor.tuyensinh.network.RetrofitClient;
import net.alsalor.tuyensinh.utils.MyAccount;
import net.alsalor.tuyensinh.view.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;

public class NewsTest extends Harness {
    /**
     * Launches home and switches to tab i; in these tests tab 1 is the news list and tab 2 the
     * liked list.
     */
    public static HomeActivity home(int i) {
        HomeActivity home = launchHome();
        tab(home, i);
        return home;
    }

    /**
     * Blocks until the first page has filled the list with 15 rows.
     */
    static HomeActivity loaded() {
        HomeActivity home = home(1);
        waitUntil(() -> count(home) == 15);
        return home;
    }

    public static ListView list(HomeActivity home) {
        return home.findViewById(R.id.lvListNew);
    }

    public static int count(HomeActivity home) {
        return list(home).getAdapter().getCount();
    }

    /**
     * Climbs parent by parent from the list until some ancestor's subtree contains tvResult, then
     * returns that view.
     */
    public static View result(ListView list) {
        View p = list;
        while (p.findViewById(R.id.tvResult) == null) p = (View) p.getParent();
        return p.findViewById(R.id.tvResult);
    }

    /**
     * Reads the heart drawable of the i-th child view, so i counts visible rows, not adapter
     * positions.
     */
    public static int heart(HomeActivity home, int i) {
        return icon(list(home).getChildAt(i).findViewById(R.id.imgHeart));
    }

    // the widget calls its listener at the end of an animation drawn only on a device
    public static void pull(SwipeRefreshLayout srl) throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        // Puts the spinner into the refreshing state first, as a real pull would before the
        // listener fires.
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
    }

    /**
     * Returns the stored News with this id from the default Realm, or null when none is stored.
     */
    public static News stored(int id) {
        return io.realm.Realm.getDefaultInstance().where(News.class).equalTo("id", id).findFirst();
    }

    @Test
    public void listPagesRefreshesAndWorksOffline() throws Exception {
        String token = fresh();
        HomeActivity home = loaded();
        // The newest id, 24, comes first; later tests rely on rows 1 and 2 holding ids 23 and 22.
        assertEquals(24, ((News) list(home).getAdapter().getItem(0)).getId());
        assertEquals(15, new NewsController().getAllNews().size());
        // Scrolling to the 15th row triggers the load-more, which raises the count from 15 to 24.
        list(home).setSelection(14);
        waitUntil(() -> count(home) == 24);
        list(home).setSelection(0);
        idle();
        // The like is made on the server only, so only the refresh can bring favorite = 1 into the
        // store and set row 0 to imgheart1.
        RetrofitClient.getApiService().requestLikeNews(token, 24, 1).blockingFirst();
        SwipeRefreshLayout srl = (SwipeRefreshLayout) list(home).getParent();
        pull(srl);
        waitUntil(() -> stored(24).getFavorite() == 1);
        assertEquals(R.drawable.imgheart1, heart(home, 0));
        close();
        // Reopened without network, the list shows 15 stored rows and no result view.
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
        HomeActivity home = loaded();
        // Row 1 (id 23) starts as imgheart2; each tap flips both the stored flag and the icon, and
        // the server's favourite list gains id 23.
        assertEquals(R.drawable.imgheart2, heart(home, 1));
        list(home).getChildAt(1).findViewById(R.id.imgHeart).performClick();
        waitUntil(() -> stored(23).getFavorite() == 1);
        waitUntil(() -> heart(home, 1) == R.drawable.imgheart1);
        assertEquals(23, RetrofitClient.getApiService().requestListFavorite(token).execute().body().getResponse().getNews().get(0).getId());
        list(home).getChildAt(1).findViewById(R.id.imgHeart).performClick();
        waitUntil(() -> stored(23).getFavorite() == 0);
        waitUntil(() -> heart(home, 1) == R.drawable.imgheart2);
        // two likes sent together leave no loading dialog behind
        list(home).getChildAt(1).findViewById(R.id.imgHeart).performClick();
        list(home).getChildAt(2).findViewById(R.id.imgHeart).performClick();
        waitUntil(() -> stored(23).getFavorite() == 1 && stored(22).getFavorite() == 1);
        // Every dialog shown during the test must be closed by now.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
    }

    @Test
    public void failedLoadMoreAsksForThePageAgain() throws Exception {
        fresh();
        HomeActivity home = loaded();
        View footer = ((View) list(home).getParent().getParent()).findViewById(R.id.vLoadMore);
        MyAccount.token = "het-han"; // the server refuses the page
        list(home).setSelection(14);
        // The hidden footer marks the refused request as finished.
        waitUntil(() -> !shown(footer));
        int port = server.getPort();
        server.stop(); // then the network fails
        MyAccount.token = null;
        // Going back to the top and idling lets the next scroll to row 14 count as a new reach of
        // the end.
        list(home).setSelection(0);
        idle();
        list(home).setSelection(14);
        waitUntil(() -> !shown(footer));
        list(home).setSelection(0);
        idle();
        // Restarts on the old port so the app's requests reach the server again; with fresh()
        // giving a session, the third try loads the list to 24 rows.
        server = ApiServer.start(port);
        fresh();
        MyAccount.token = null;
        list(home).setSelection(14);
        waitUntil(() -> count(home) == 24);
    }

    @Test
    public void tapOpensArticle() {
        signIn();
        HomeActivity home = loaded();
        list(home).performItemClick(list(home).getChildAt(2), 2, 2);
        NewsDetailActivity detail = next(home, NewsDetailActivity.class);
        assertEquals("https://admissions.example/tin-tuc?id=22", shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /**
     * Opens the school picker from the right menu icon and taps school i once its row exists. It
     * checks that the dialog is gone and returns the subtitle, which now names the chosen school.
     */
    static String pick(HomeActivity home, int i) {
        click(home, R.id.imgMenuRight);
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("UniversityDialogFragment");
        ListView schools = dialog.getDialog().findViewById(R.id.lvUniversity);
        waitUntil(() -> schools.getChildCount() > i);
        schools.performItemClick(schools.getChildAt(i), i, i);
        idle();
        assertFalse(dialog.isAdded());
        return ((TextView) home.findViewById(R.id.tvSubTitle)).getText().toString();
    }

    @Test
    public void schoolFilterAndAllNews() {
        signIn();
        HomeActivity home = loaded();
        assertEquals("Đại học Bách khoa Hà Nội", pick(home, 0));
        // While filtered, the subtitle shows an end drawable, index 2 of the relative compound
        // drawables.
        assertNotNull(((TextView) home.findViewById(R.id.tvSubTitle)).getCompoundDrawablesRelative()[2]);
        waitUntil(() -> count(home) == 4);
        for (int i = 0; i < 4; i++) assertEquals(1, ((News) list(home).getAdapter().getItem(i)).getIdTruong());
        assertEquals("Học viện Ngân hàng", pick(home, 3));
        // The fourth school has no news, so the result view appears over an empty list.
        waitUntil(() -> shown(result(list(home))));
        assertEquals(0, count(home));
        // Tapping the subtitle clears the filter and brings back all 15 rows.
        click(home, R.id.tvSubTitle);
        assertEquals("Tất cả tin tức", text(home, R.id.tvSubTitle));
        waitUntil(() -> count(home) == 15);
        assertFalse(shown(result(list(home))));
    }
}
