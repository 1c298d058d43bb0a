/*
 * Tests the schools list on the home screen's first tab against the test server and the Realm
 * store. open() sets the two fields. The helpers turn an adapter position into a row object, a
 * visible child view, or the state of its bell icon. The tests cover paging from 15 to 26 rows
 * with a refused load-more asked again, the offline fallback, a real pull-to-refresh gesture,
 * local and server search, the favourite bell with its filter, and the adapter's accent- and
 * case-free matching on name or symbol.
 */
package net.alsalor.tuyensinh.view.home.schools;

import static org.junit.Assert.*;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.alsalor.tuyensinh.Harness;
import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.adapter.UniversityAdapter;
import net.alsalor.tuyensinh.database.UniversityController;
import net.alsalor.tuyensinh.listener.ListSchoolAdapterListener;
import net.alsalor.tuyensinh.model.model_api.allschool.University;
import net.alsalor.tuyensinh.network.RetrofitClient;
import net.alsalor.tuyensinh.utils.MyAccount;
import net.alsalor.tuyensinh.view.home.HomeActivity;

import org.junit.Test;

public class SchoolListTest extends Harness {
    private HomeActivity home;
    private ListView lv;

    /**
     * Launches home, whose schools list is found at once, and waits for its first rows; it must
     * run before any helper that reads home or lv.
     */
    private void open() {
        home = launchHome();
        lv = home.findViewById(R.id.lvUniversity);
        waitUntil(() -> lv.getCount() > 0);
    }

    private University row(int i) {
        return (University) lv.getItemAtPosition(i);
    }

    /**
     * Child views exist only for visible rows, so the position is shifted by the first visible
     * one; a row off screen gives null.
     */
    private View view(int i) {
        return lv.getChildAt(i - lv.getFirstVisiblePosition());
    }

    private boolean red(int i) {
        return icon(view(i).findViewById(R.id.imgNotify)) == R.drawable.ic_notifications_red_500_24dp;
    }

    private View loadMore() {
        return home.findViewById(R.id.vLoadMore);
    }

    @Test
    public void listPagesAndShowsStoredOffline() {
        signIn();
        open();
        assertEquals(15, lv.getCount());
        assertEquals("Đại học Bách khoa Hà Nội", row(0).getName());
        MyAccount.token = "het-han"; // the first load-more is refused, and asked for again
        lv.setSelection(14);
        // The hidden footer marks the end of the refused request.
        waitUntil(() -> !loadMore().isShown());
        MyAccount.token = null;
        lv.setSelection(0);
        idle();
        lv.setSelection(14);
        // The second page adds 11 rows, taking the count from 15 to 26, and the footer hides
        // again.
        waitUntil(() -> lv.getCount() == 26 && !loadMore().isShown());
        lv.setSelection(25);
        // With all 26 rows in, scrolling to the last one leaves the footer hidden.
        waitUntil(() -> lv.getLastVisiblePosition() == 25);
        assertFalse(loadMore().isShown());
        close();
        offline();
        open();
        // Offline, the list shows 15 rows, though all 26 schools are still stored.
        assertEquals(15, lv.getCount());
        assertEquals(26, new UniversityController().getAllUniversities().size());
    }

    @Test
    public void pullToRefreshReloads() throws Exception {
        String token = fresh();
        open();
        // School 2 is made a favourite on the server only; the refresh must bring that into row 1
        // and turn its bell red.
        RetrofitClient.getApiService().favoriteUniversity(token, 2, 1).blockingFirst();
        SwipeRefreshLayout srl = home.findViewById(R.id.vRefreshLayout);
        // A real drag: down at y 100, then 19 moves from 140 to 860 in steps of 40, then up at
        // 900.
        srl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 140; y < 900; y += 40) srl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, y, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 900, 0));
        // Ends the spinner's settle animation as a drawn frame would
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(srl.getChildAt(1));
        waitUntil(() -> !srl.isRefreshing());
        waitUntil(() -> row(1).getFavorite() == 1 && red(1));
    }

    @Test
    public void searchNarrowsThenAsksServer() {
        signIn();
        open();
        click(home, R.id.imgMenuRight);
        EditText ed = home.findViewById(R.id.edSearch);
        // Typing narrows the loaded rows locally, ignoring case and accents; two names match here.
        ed.setText("BACH khoa");
        waitUntil(() -> lv.getCount() == 2);
        assertEquals("Trường Đại học Bách khoa - Đại học Đà Nẵng", row(1).getName());
        View result = ((View) lv.getParent().getParent()).findViewById(R.id.tvResult);
        assertFalse(result.isShown());
        // A query with no match shows the result view.
        ed.setText("xyz");
        waitUntil(result::isShown);
        ed.setText("bách khoa");
        // The search key asks the server, which returns three matches, the third with symbol QSB.
        ed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> lv.getCount() == 3);
        assertEquals("QSB", row(2).getSymbol());
        assertFalse(result.isShown());
        // the field stays open with its text when coming back to the schools tab
        tab(home, 1);
        assertFalse(ed.isShown());
        tab(home, 0);
        assertTrue(ed.isShown());
        // Tapping the menu icon again closes the search, shows the title bar and restores the 15
        // rows.
        click(home, R.id.imgMenuRight);
        assertTrue(shown(home.findViewById(R.id.vTitle)));
        waitUntil(() -> lv.getCount() == 15);
    }

    @Test
    public void favouriteBellAndFilter() {
        fresh();
        open();
        // Row 1 is school id 2; tapping its bell turns it red and stores favorite = 1.
        view(1).findViewById(R.id.imgNotify).performClick();
        waitUntil(() -> red(1));
        assertEquals(1, new UniversityController().getUniversityById(2).getFavorite());
        // The filter icon turns red and the list keeps only favourites, here school 2.
        click(home, R.id.imgFilter);
        assertEquals(R.drawable.ic_notifications_red_500_24dp, icon(home.findViewById(R.id.imgFilter)));
        waitUntil(() -> lv.getCount() == 1);
        assertEquals(2, row(0).getId());
        view(0).findViewById(R.id.imgNotify).performClick();
        // Unfavouriting the only row while the filter is on leaves the list empty.
        waitUntil(() -> lv.getCount() == 0);
        click(home, R.id.imgFilter);
        // Turning the filter off restores all 15 rows with row 1's bell no longer red, and the
        // stored flag is back to 0.
        waitUntil(() -> lv.getCount() == 15 && !red(1));
        assertEquals(0, new UniversityController().getUniversityById(2).getFavorite());
    }

    @Test
    public void searchMatchesNameOrSymbolWithoutAccentsOrCase() {
        List<University> all = new ArrayList<>();
        // Each string closes the name value and adds a ma_truong field, so the parsed University
        // gets both a name and the symbol (LPH or NHH) that the asserts read back through
        // getSymbol.
        for (String s : new String[]{"Trường Đại học Luật Hà Nội\",\"ma_truong\":\"LPH", "Học viện Ngân hàng\",\"ma_truong\":\"NHH"}) {
            all.add(new Gson().fromJson("{\"name\":\"" + s + "\"}", University.class));
        }
        // A one-element array lets the anonymous listener record the last showTextResult value
        // where the test can read it.
        boolean[] empty = new boolean[1];
        UniversityAdapter a = new UniversityAdapter(null, all, 0, new ListSchoolAdapterListener() {
            public void onClickFavorite(int position) {
            }

            public void showTextResult(boolean isShow) {
                empty[0] = isShow;
            }
        });
        // Query and expected symbols: upper case and accents still match, spaces around a symbol
        // are ignored, and a blank query keeps both rows in order.
        String[][] cases = {{"ĐẠI HỌC luật", "LPH"}, {" nhh ", "NHH"}, {"  ", "LPH NHH"}};
        for (String[] c : cases) {
            a.filterResults(c[0]);
            StringBuilder got = new StringBuilder();
            for (University u : a.getListUniversities()) got.append(got.length() > 0 ? " " : "").append(u.getSymbol());
            assertEquals(c[0], c[1], got.toString());
        }
        // The words come from both names, but no single name contains the query, so nothing
        // matches and showTextResult gets true.
        a.filterResults("hoc vien luat");
        assertTrue(empty[0]);
    }
}
