/*
 * Checks the liked-news tab. Two articles are liked through the API with the token from fresh(),
 * then home is opened on tab 2 and its list must show both. Tapping a row opens the article page.
 * Each delete icon removes a row only after the confirm dialog, which clears the stored favourite
 * flag and drops the item from the server's list. Emptying the list shows the result view.
 */
package net.alsalor.tuyensinh.view.home.favourite;

import static net.alsalor.tuyensinh.view.home.news.NewsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import net.alsalor.tuyensinh.Harness;
import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.activity.NewsDetailActivity;
import net.alsalor.tuyensinh.model.model_api.listnew.News;
import net.alsalor.tuyensinh.network.Api;
import net.alsalor.tuyensinh.network.RetrofitClient;
import net.alsalor.tuyensinh.view.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FavoriteTest extends Harness {
    @Test
    public void likedListOpensAndDeletesAfterAsking() throws Exception {
        String token = fresh();
        Api api = RetrofitClient.getApiService();
        // Id 20 is liked before id 5, and the asserts below expect id 5 at position 1, after id
        // 20.
        api.requestLikeNews(token, 20, 1).blockingFirst();
        api.requestLikeNews(token, 5, 1).blockingFirst();
        HomeActivity home = home(2);
        ListView liked = home.findViewById(R.id.lvListNewLike);
        waitUntil(() -> liked.getAdapter().getCount() == 2);
        assertEquals(5, ((News) liked.getAdapter().getItem(1)).getId());
        assertEquals(1, stored(5).getFavorite());

        liked.performItemClick(liked.getChildAt(1), 1, 1);
        assertEquals("https://admissions.example/tin-tuc?id=5", shadowOf((WebView) next(home, NewsDetailActivity.class).findViewById(R.id.webview)).getLastLoadedUrl());

        liked.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Bỏ tin này khỏi danh sách đã thích?", ((TextView) ask.findViewById(R.id.content_text)).getText().toString());
        // Still two rows while the dialog is open, so tapping the icon alone deletes nothing.
        assertEquals(2, liked.getAdapter().getCount());
        ask.findViewById(R.id.confirm_button).performClick();
        // Row 0 holds id 20, so confirming drops it both locally and on the server, leaving one
        // row.
        waitUntil(() -> liked.getAdapter().getCount() == 1);
        assertEquals(0, stored(20).getFavorite());
        assertEquals(1, api.requestListFavorite(token).execute().body().getResponse().getNews().size());
        assertFalse(ask.isShowing());

        liked.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        waitUntil(() -> liked.getAdapter().getCount() == 0);
        // With the last row gone, the result view is shown in place of the list.
        assertTrue(shown(result(liked)));
    }
}
