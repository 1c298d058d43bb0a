/*
 * Tests the school detail screen, reached either by tapping the first school on home or by an
 * intent carrying a school id and name. text() flattens a view tree into the visible texts of its
 * TextViews, each followed by "|". rows() binds every item of the shown tab's RecyclerView into a
 * new view holder and reads it that way, so rows off screen count too. The tests cover the three
 * tabs grouped by year, how year sections are built from raw data, and the school's news list and
 * intro page with its stored copy.
 */
package net.alsalor.tuyensinh.view.school_detail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.alsalor.tuyensinh.Harness;
import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.activity.InfoSchoolHomeActivity;
import net.alsalor.tuyensinh.activity.SchoolIntroActivity;
import net.alsalor.tuyensinh.model.model_api.school_detail.Trades;
import net.alsalor.tuyensinh.utils.MyAccount;
import net.alsalor.tuyensinh.view.school_detail.point_ref.PointFragment;
import net.alsalor.tuyensinh.view.home.HomeActivity;

import org.junit.Test;

public class SchoolDetailTest extends Harness {
    private static final String BKA = "Đại học Bách khoa Hà Nội";

    /**
     * Signs in, opens home, taps the first school row and returns the detail activity it started.
     */
    private SchoolDetailActivity openFirstSchool() {
        signIn();
        HomeActivity home = launchHome();
        ListView lv = home.findViewById(R.id.lvUniversity);
        waitUntil(() -> lv.getChildCount() > 0);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        return next(home, SchoolDetailActivity.class);
    }

    private static String text(View v) {
        // Hidden TextViews add nothing, and a view that is neither a TextView nor a ViewGroup
        // gives an empty string.
        if (v instanceof TextView) return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText() + "|" : "";
        String s = "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s += text(((ViewGroup) v).getChildAt(i));
        return s;
    }

    /** Each row of the shown tab's list as its visible texts. */
    private static List<String> rows(SchoolDetailActivity a) {
        ViewPager pager = a.findViewById(R.id.viewPager);
        // Takes the pager child at the current index as the shown page, whose first child is cast
        // to the list.
        View page = pager.getChildAt(pager.getCurrentItem());
        RecyclerView rv = (RecyclerView) ((ViewGroup) page).getChildAt(0);
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter ad = rv.getAdapter();
        for (int i = 0; ad != null && i < ad.getItemCount(); i++) {
            // Creating and binding a holder for each position reads every row, not only those laid
            // out on screen.
            RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(i));
            ad.bindViewHolder(h, i);
            rows.add(text(h.itemView));
        }
        return rows;
    }

    @Test
    public void detailTabsShowYearSections() {
        SchoolDetailActivity a = openFirstSchool();
        assertEquals(BKA, text(a, R.id.tvTitle));
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        String[] firstRow = {"28.5", "150", "6.6"};
        for (int t = 0; t < 3; t++) {
            tabs.getTabAt(t).select();
            // Each tab lists 21 rows: year headers at 0, 7 and 14, each followed by six entries.
            waitUntil(() -> rows(a).size() == 21);
            List<String> rows = rows(a);
            // Headers count back from the current year: this year, then one and two years earlier.
            int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
            assertEquals("Năm " + year + "|", rows.get(0));
            assertEquals("Năm " + (year - 1) + "|", rows.get(7));
            assertEquals("Năm " + (year - 2) + "|", rows.get(14));
            // Row 1 is the same entry in every tab except its second text, taken from firstRow for
            // tab t.
            assertEquals("Công nghệ thông tin|" + firstRow[t] + "|7480201|A00|Thi tốt nghiệp THPT|", rows.get(1));
        }
    }

    @Test
    public void yearSectionsSkipEmptyYearsAndSchoolWithoutDataSaysSo() {
        signIn();
        // School 26 has no data on the test server, so the fragment first shows tvNoData.
        Intent i = new Intent().putExtra("intent_school_id", 26).putExtra("intent_school_name", "Học viện Chính sách và Phát triển");
        SchoolDetailActivity a = open(SchoolDetailActivity.class, i);
        View noData = a.findViewById(R.id.tvNoData);
        waitUntil(noData::isShown);
        // The first fragment is taken as the point fragment and fed data directly, bypassing the
        // server.
        PointFragment f = (PointFragment) a.getSupportFragmentManager().getFragments().get(0);
        // Years 2016, 2018, 2016: the expected rows group by year, newest first, keeping input
        // order within a year, so 2 headers plus 3 entries make 5 rows.
        Trades[] l = new Gson().fromJson("[{year:2016,ten_nganh:'A'},{year:2018,ten_nganh:'B'},{year:2016,ten_nganh:'C'}]", Trades[].class);
        f.successGetListPointRef(Arrays.asList(l));
        waitUntil(() -> rows(a).size() == 5);
        // Missing fields show as 0.0 and empty texts.
        assertEquals("[Năm 2018|, B|0.0|||, Năm 2016|, A|0.0|||, C|0.0|||]", rows(a).toString());
        assertFalse(noData.isShown());
    }

    @Test
    public void newsAndIntroOfTheSchool() {
        SchoolDetailActivity a = openFirstSchool();
        click(a, R.id.imgMenuRight);
        InfoSchoolHomeActivity info = next(a, InfoSchoolHomeActivity.class);
        assertEquals(BKA, text(info, R.id.tvTitle));
        ListView news = info.findViewById(R.id.lvListNew);
        // The school's news list has four items, and each starts with the school name.
        waitUntil(() -> news.getCount() == 4);
        for (int n = 0; n < 4; n++) assertTrue(text(news.getChildAt(n)).startsWith(BKA));
        click(info, R.id.imgMenuRight);
        SchoolIntroActivity intro = next(info, SchoolIntroActivity.class);
        TextView address = intro.findViewById(R.id.txtAddress);
        waitUntil(() -> address.getText().length() > 0);
        assertEquals("Địa chỉ: Số 1 Đại Cồ Việt, Hai Bà Trưng, Hà Nội", address.getText().toString());
        WebView wv = intro.findViewById(R.id.wvInfo);
        // The intro HTML loaded into the WebView holds the bold school name followed by its
        // symbol.
        assertTrue(shadowOf(wv).getLastLoadDataWithBaseURL().data.contains("<b>" + BKA + "</b> (BKA)"));
        // A second opening reads the stored intro: with a dead token the server would refuse it
        MyAccount.token = "het-han";
        click(info, R.id.imgMenuRight);
        intro = next(info, SchoolIntroActivity.class);
        // The second intro shows the same address as the first.
        assertEquals(address.getText(), ((TextView) intro.findViewById(R.id.txtAddress)).getText());
    }
}
