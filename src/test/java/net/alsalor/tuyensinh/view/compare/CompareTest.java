/*
 * Covers the compare screen reached from the home drawer: its default filters, the faculty picker
 * and its search, the three result lists, and the extras the show buttons put on the intent.
 * open() signs in and launches home once per test, then reselects the compare item and waits until
 * the cities and faculty are loaded. results() clicks a button, opens the started
 * CompareDetailActivity and waits for its adapter.
 */
package net.alsalor.tuyensinh.view.compare;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;
import java.util.Calendar;

import net.alsalor.tuyensinh.Harness;
import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.database.CityDatabaseController;
import net.alsalor.tuyensinh.fragment.ListDialogFragment;
import net.alsalor.tuyensinh.model.model_api.listcity.City;
import net.alsalor.tuyensinh.utils.PrefUtils;
import net.alsalor.tuyensinh.view.home.HomeActivity;
import net.alsalor.tuyensinh.view.school_detail.SchoolDetailActivity;

import org.junit.Test;

public class CompareTest extends Harness {
    /**
     * The home screen is kept for the whole test, so later calls to open() reuse it instead of
     * signing in again.
     */
    private HomeActivity home;
    /**
     * Read from the clock, so the expected titles and year spinner items follow the date the test
     * runs.
     */
    private final int year = Calendar.getInstance().get(Calendar.YEAR);

    /** Opens compare from the drawer of the home screen, once its faculty and cities are loaded. */
    private void open() {
        if (home == null) {
            signIn();
            home = launchHome();
        }
        nav(home, R.id.item_compare);
        // The spinner may not exist until the compare fragment is shown, hence the null check
        // before reading its count.
        waitUntil(() -> sp(R.id.spnCity) != null && sp(R.id.spnCity).getCount() == 9 && text(home, R.id.tvFaculty).length() > 0);
    }

    private static void idle(int ms) {
        // Advances the main looper's clock, so tasks posted with a delay of up to ms milliseconds
        // also run, which plain idle() leaves pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Spinner sp(int id) {
        return home.findViewById(id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private void select(int spinner, int position) {
        sp(spinner).setSelection(position);
        idle();
    }

    private Intent show(int button) {
        click(home, button);
        return shadowOf(home).getNextStartedActivity();
    }

    private CompareDetailActivity results(int button) {
        click(home, button);
        CompareDetailActivity d = next(home, CompareDetailActivity.class);
        waitUntil(() -> list(d).getAdapter() != null);
        return d;
    }

    private static ListView list(CompareDetailActivity d) {
        return d.findViewById(R.id.lvListSchool_Compare);
    }

    private static String row(CompareDetailActivity d, int i) {
        // Builds a row view straight from the adapter, so rows can be read whether or not the
        // ListView has laid them out.
        View v = list(d).getAdapter().getView(i, null, list(d));
        return text(v, R.id.txtNameSchool_compare) + " | " + text(v, R.id.txtCompare) + text(v, R.id.txtCompareDetail);
    }

    /** Opens the faculty picker and types the key into its search. */
    private ListDialogFragment pick(String key) {
        click(home, R.id.tvFaculty);
        // The picker is a child fragment of the compare fragment in fragmentContainer, not of the
        // activity's own fragment manager.
        ListDialogFragment d = (ListDialogFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
                .getChildFragmentManager().findFragmentByTag("ListDialogFragment");
        search(d, key);
        return d;
    }

    private static RecyclerView search(ListDialogFragment d, String key) {
        ((TextView) d.getView().findViewById(R.id.etSearch)).setText(key);
        // Lets delayed work posted by the search run before the list is read.
        idle(300);
        RecyclerView rv = d.getView().findViewById(R.id.rvFaculty);
        // Measuring and laying out the RecyclerView creates its view holders; without this,
        // findViewHolderForAdapterPosition in tapFirst would find none.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    private static void tapFirst(RecyclerView rv) {
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
    }

    @Test
    public void filters() {
        open();
        assertEquals("Công nghệ thông tin", text(home, R.id.tvFaculty));
        assertEquals("Hà Nội", ((City) sp(R.id.spnCity).getSelectedItem()).getTinhTp());
        assertEquals(9, new CityDatabaseController().getAllCity().size());
        Spinner years = sp(R.id.spYear);
        // Three years, newest first: the current year at position 0 and the year two back at
        // position 2.
        assertEquals(3, years.getCount());
        assertEquals("" + year, years.getSelectedItem());
        assertEquals("" + (year - 2), years.getItemAtPosition(2));
        assertEquals("Đại học", sp(R.id.spTypeUniversity).getSelectedItem());
        assertEquals("Thi tuyển", sp(R.id.spForms).getSelectedItem());
        assertEquals("0 40", text(home, R.id.tvMinValue) + " " + text(home, R.id.tvMaxValue));
        // Position 2 is "Xét học bạ", which hides the score range.
        select(R.id.spForms, 2);
        assertFalse(shown(home.findViewById(R.id.tvLabelRange)));

        // The saved location is lowercase, yet the compare screen still preselects "Đà Nẵng" after
        // reopening.
        PrefUtils.saveLocation("đà nẵng");
        nav(home, R.id.item_home);
        open();
        assertEquals("Đà Nẵng", ((City) sp(R.id.spnCity).getSelectedItem()).getTinhTp());
    }

    @Test
    public void picker() {
        open();
        ListDialogFragment d = pick("KE TOAN");
        // Search ignores case and accents: "KE TOAN" matches only "Kế toán", while a lone space
        // shows all nine faculties.
        assertEquals(1, search(d, "KE TOAN").getAdapter().getItemCount());
        assertEquals(9, search(d, " ").getAdapter().getItemCount());
        tapFirst(search(d, "kế"));
        assertFalse(d.isAdded());
        assertEquals("Kế toán", text(home, R.id.tvFaculty));
    }

    @Test
    public void results() {
        open();
        int[] buttons = {R.id.txtShowPoint, R.id.txtShowTarget, R.id.txtShowRate};
        String[] titles = {"Điểm Chuẩn", "Chỉ Tiêu", "Tỷ Lệ Cạnh Tranh"};
        String[] values = {"Điểm chuẩn: 28.5", "Chỉ tiêu: 150", "Tỉ lệ chọi: 6.6"};
        for (int i = 0; i < 3; i++) {
            CompareDetailActivity d = results(buttons[i]);
            assertEquals(titles[i] + " " + year, text(d, R.id.tvTitle));
            assertEquals(2, list(d).getCount());
            assertEquals("Đại học Bách khoa Hà Nội | " + values[i], row(d, 0));
            assertTrue(row(d, 1).startsWith("Đại học Kinh tế Quốc dân | "));
            // Position 1 is the second school, whose id 2 must reach SchoolDetailActivity.
            list(d).performItemClick(null, 1, 1);
            assertEquals(2, next(d, SchoolDetailActivity.class).getIntent().getIntExtra("intent_school_id", 0));
        }

        // drags the top of the range from 40 to 27: the 28.5 school drops out
        View bar = home.findViewById(R.id.sbRangePoint);
        // r is a 12 dp inset at each end of the track, so value v sits at r + (width - 2r) * v /
        // 40. At density 1 and width 480, that gives r = 12 and to = 12 + 456 * 27 / 40 = 319.8.
        float r = 12 * bar.getResources().getDisplayMetrics().density, to = r + (bar.getWidth() - 2 * r) * 27 / 40f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The press starts on the upper thumb at width - r, then moves and releases at the
            // spot for 27.
            float x = action == MotionEvent.ACTION_DOWN ? bar.getWidth() - r : to;
            bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, r, 0));
        }
        CompareDetailActivity d = results(R.id.txtShowPoint);
        assertEquals(1, list(d).getCount());
        assertTrue(row(d, 0).startsWith("Đại học Kinh tế Quốc dân | Điểm chuẩn: "));

        // Position 4 is "Trung cấp", which leaves the point list empty.
        select(R.id.spTypeUniversity, 4);
        assertEquals(0, list(results(R.id.txtShowPoint)).getCount());

        // Picking the faculty found by "kien truc" yields no rate data: the result screen still
        // opens, and a toast says there is no information.
        tapFirst(search(pick("kien truc"), "kien truc"));
        click(home, R.id.txtShowRate);
        next(home, CompareDetailActivity.class);
        waitUntil(() -> "Không có thông tin".equals(toast()));
    }

    @Test
    public void typeAndFormIds() {
        open();
        String[] types = {"Tất cả", "Học viện", "Đại học", "Cao đẳng", "Trung cấp"};
        int[] typeIds = {CompareFragment.ALL, CompareFragment.HOC_VIEN, CompareFragment.DAI_HOC, CompareFragment.CAO_DANG, CompareFragment.TRUNG_CAP};
        for (int i = 0; i < 5; i++) {
            select(R.id.spTypeUniversity, i);
            assertEquals(types[i], sp(R.id.spTypeUniversity).getSelectedItem());
            assertEquals(typeIds[i], show(R.id.txtShowPoint).getIntExtra("INTENT_TYPE_UNIVERSITY", -1));
        }
        String[] forms = {"Tất cả", "Thi tuyển", "Xét học bạ"};
        int[] formIds = {CompareFragment.ALL, CompareFragment.THI_TUYEN, CompareFragment.XET_TUYEN};
        // Runs from "Xét học bạ" downwards, so the range is hidden first and must then come back
        // with its 0-40 values.
        for (int i = 2; i >= 0; i--) {
            select(R.id.spForms, i);
            assertEquals(forms[i], sp(R.id.spForms).getSelectedItem());
            Intent it = show(R.id.txtShowPoint);
            assertEquals(formIds[i], it.getIntExtra("INTENT_FORMS", -1));
            String range = it.getStringExtra("INTENT_MIN_POINT") + "-" + it.getStringExtra("INTENT_MAX_POINT");
            // With "Xét học bạ" no range extras are sent; with the other forms the default range
            // of 0 to 40 is sent.
            assertEquals(i == 2 ? "null-null" : "0-40", range);
            assertEquals(i != 2, shown(home.findViewById(R.id.vRangePoint)));
        }

        offline();
        assertNull(show(R.id.txtShowPoint));
        assertEquals("Không có kết nối Internet", toast());
    }
}
