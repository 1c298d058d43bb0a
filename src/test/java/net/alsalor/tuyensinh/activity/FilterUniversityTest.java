/*
 * Checks that the university filter screen loads nine cities, preselects Hà Nội and lists nine
 * faculties in its picker dialog. It also checks that a second screen fills its city spinner
 * already on create.
 */
package net.alsalor.tuyensinh.activity;

import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import net.alsalor.tuyensinh.Harness;
import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.app.MyApplication;
import net.alsalor.tuyensinh.fragment.ListDialogFragment;
import net.alsalor.tuyensinh.model.model_api.listcity.City;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FilterUniversityTest extends Harness {
    @Test
    public void citiesAndFacultyPicker() {
        signIn();
        FilterUniversityActivity a = start(FilterUniversityActivity.class);
        Spinner cities = a.findViewById(R.id.spCity);
        // Cities and faculties arrive asynchronously, so the loop idles the main looper until both
        // counts reach nine.
        waitUntil(() -> cities.getCount() == 9 && MyApplication.getInstance().getFaculties().size() == 9);
        assertEquals("Hà Nội", ((City) cities.getSelectedItem()).getTinhTp());
        click(a, R.id.tvFaculty);
        ListDialogFragment d = (ListDialogFragment) a.getSupportFragmentManager().findFragmentByTag("ListDialogFragment");
        assertEquals(9, ((RecyclerView) d.getView().findViewById(R.id.rvFaculty)).getAdapter().getItemCount());

        // This screen gets only create() and no waiting, so the nine cities must already be there
        // when it is built.
        FilterUniversityActivity b = Robolectric.buildActivity(FilterUniversityActivity.class).create().get();
        assertEquals(9, ((Spinner) b.findViewById(R.id.spCity)).getCount());
    }
}
