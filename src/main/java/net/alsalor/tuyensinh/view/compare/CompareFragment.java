/*
 * Collects filter choices for a school comparison (city, year, university type, admission form,
 * faculty and a point range) and opens CompareDetailActivity with them as extras. Cities come
 * first from the local city database and faculties from the list held in MyApplication. When
 * either is empty, the matching controller fetches it with the token and reports back through the
 * CityCallback or FacultyCallback methods, which refresh the lists and default selections. Spinner
 * listeners keep the id fields in step with the selections, and a faculty choice arrives as an
 * EventBus event while the fragment is registered between onStart and onStop. Controllers made in
 * onCreate are released in onDestroyView and the database in onDestroy.
 */
package net.alsalor.tuyensinh.view.compare;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.adapter.CityAdapter;
import net.alsalor.tuyensinh.app.MyApplication;
import net.alsalor.tuyensinh.base.BaseFragment;
import net.alsalor.tuyensinh.check.ConnectionDetector;
import net.alsalor.tuyensinh.controller.CityController;
import net.alsalor.tuyensinh.controller.FacultyController;
import net.alsalor.tuyensinh.custom.CustomRangePointSeekbar;
import net.alsalor.tuyensinh.database.CityDatabaseController;
import net.alsalor.tuyensinh.events.SelectFacultyEvent;
import net.alsalor.tuyensinh.fragment.ListDialogFragment;
import net.alsalor.tuyensinh.listener.CityCallback;
import net.alsalor.tuyensinh.listener.FacultyCallback;
import net.alsalor.tuyensinh.model.model_api.listcity.City;
import net.alsalor.tuyensinh.model.model_api.listfaculty.Faculty;
import net.alsalor.tuyensinh.utils.Constant;
import net.alsalor.tuyensinh.utils.PrefUtils;
import net.alsalor.tuyensinh.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompareFragment extends BaseFragment implements CityCallback, FacultyCallback {
    @BindView(R.id.txtShowPoint)
    TextView txtShowPoint;
    @BindView(R.id.txtShowTarget)
    TextView txtShowTarget;
    @BindView(R.id.txtShowRate)
    TextView txtShowRate;
    @BindView(R.id.tvFaculty)
    TextView tvFaculty;
    @BindView(R.id.spnCity)
    Spinner spnCity;
    @BindView(R.id.spYear)
    Spinner spYear;
    @BindView(R.id.spForms)
    Spinner spForms;
    @BindView(R.id.vRangePoint)
    CustomRangePointSeekbar vRangePoint;

    /**
     * Replaced in onCreateView by the list held in MyApplication, and later refilled in place by
     * onGetFacultySuccess.
     */
    private List<Faculty> faculties = new ArrayList<>();
    private String[] typeUniversities;
    private String[] forms;
    /**
     * Filled by initAdapter with the current year and the two before it, in that order, so spinner
     * position i maps to years.get(i).
     */
    private List<String> years;
    private String facultyName, year;
    /**
     * Starts at DAI_HOC, matching the default selection of position 2 in the type spinner.
     */
    private int typeUniversityId = 2;
    /**
     * Starts at THI_TUYEN, matching the default selection of position 1 in the forms spinner.
     */
    private int formId = 1;
    /**
     * Stays 0 until a city exists, either read from the database in onCreateView or loaded in
     * onGetCitiesSuccess.
     */
    private int idCity;
    @BindView(R.id.spTypeUniversity)
    Spinner spTypeUniversity;
    @BindView(R.id.tvLabelRange)
    TextView tvLabelRange;
    /**
     * University type codes sent as INTENT_TYPE_UNIVERSITY; each equals its position in the type
     * spinner, so position 3 yields CAO_DANG, which is 3.
     */
    public static final int HOC_VIEN = 1;
    public static final int DAI_HOC = 2;
    public static final int CAO_DANG = 3;
    public static final int TRUNG_CAP = 4;
    /**
     * ALL is 0 for both university type and form, since both spinners put their catch-all option
     * at position 0.
     */
    public static final int ALL = 0;
    /**
     * Form codes sent as INTENT_FORMS; XET_TUYEN also suppresses the point range.
     */
    public static final int THI_TUYEN = 1;
    public static final int XET_TUYEN = 2;

    private CityAdapter adapterCity;
    private FacultyController facultyController;
    private CityController cityController;
    private CityDatabaseController cityDatabaseController;
    private List<City> cities;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both controllers get this fragment as their callback, so fetch results land in
        // onGetCitiesSuccess and onGetFacultySuccess.
        cityDatabaseController = new CityDatabaseController();
        cityController = new CityController(this);
        facultyController = new FacultyController(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_compare, container, false);
        ButterKnife.bind(this, view);
        typeUniversities = getResources().getStringArray(R.array.type_university);
        forms = getResources().getStringArray(R.array.forms);
        faculties = MyApplication.getInstance().getFaculties();
        // The first city and first faculty become the defaults, so a button works before the user
        // touches any spinner.
        cities = cityDatabaseController.getAllCity();
        if (cities.size() > 0) {
            idCity = cities.get(0).getId();
        }

        if (faculties.size() > 0) {
            facultyName = faculties.get(0).getName();
            tvFaculty.setText(faculties.get(0).getName());
        }
        // initAdapter must run before getCity, because focusCurrentCity selects a position in
        // spnCity and needs its adapter in place; initAdapter also sets year before any listener
        // can fire.
        initAdapter();
        getAllFaculty();
        getCity();
        initViewListener();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means faculty events posted while the
        // fragment is stopped are not received.
        EventBus.getDefault().register(this);
    }

    private void initViewListener() {
        spTypeUniversity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 4 map to ALL, HOC_VIEN, DAI_HOC, CAO_DANG and TRUNG_CAP; any
                // other position leaves typeUniversityId unchanged.
                switch (position) {
                    case 0:
                        typeUniversityId = ALL;
                        break;
                    case 1:
                        typeUniversityId = HOC_VIEN;
                        break;
                    case 2:
                        typeUniversityId = DAI_HOC;
                        break;
                    case 3:
                        typeUniversityId = CAO_DANG;
                        break;
                    case 4:
                        typeUniversityId = TRUNG_CAP;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spForms.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing XET_TUYEN hides the point range and the other two show it; onClick
                // sends point extras only when the form is not XET_TUYEN.
                switch (position) {
                    case 0:
                        formId = ALL;
                        toggleRangePoint(true);
                        break;
                    case 1:
                        formId = THI_TUYEN;
                        toggleRangePoint(true);
                        break;
                    case 2:
                        formId = XET_TUYEN;
                        toggleRangePoint(false);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // years is filled in initAdapter before this listener is attached, so the index is
                // always within its three entries.
                year = years.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Relies on cities being the same list the CityAdapter shows so positions line up;
                // onGetCitiesSuccess refills this list in place instead of replacing it, which
                // keeps the indices aligned.
                idCity = cities.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * GONE removes the seekbar from layout entirely instead of leaving a blank space.
     */
    private void toggleRangePoint(boolean show) {
        if (show) {
            vRangePoint.setVisibility(View.VISIBLE);
        } else {
            vRangePoint.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        // Each of the three anonymous adapters only forces drop-down rows to black text.
        ArrayAdapter<String> adapterTypeUniversity = new ArrayAdapter<String>(getActivity(), R.layout.spiner_item, typeUniversities) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) v;
                tv.setTextColor(Color.BLACK);
                return v;
            }
        };
        spTypeUniversity.setAdapter(adapterTypeUniversity);
        // These selections match the initial values typeUniversityId 2 and formId 1, so field and
        // spinner agree before any listener fires.
        spTypeUniversity.setSelection(2);

        ArrayAdapter<String> adapterForms = new ArrayAdapter<String>(getActivity(), R.layout.spiner_item, forms) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) v;
                tv.setTextColor(Color.BLACK);
                return v;
            }
        };
        spForms.setAdapter(adapterForms);
        spForms.setSelection(1);

        years = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // With current year Y the list is Y, Y-1, Y-2, and year defaults to Y.
        for (int i = 0; i < 3; i++) {
            years.add(String.valueOf(currentYear - i));
        }
        year = years.get(0);
        ArrayAdapter<String> adapterYear = new ArrayAdapter<String>(getActivity(), R.layout.spiner_item, years) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) v;
                tv.setTextColor(Color.BLACK);
                return v;
            }
        };
        spYear.setAdapter(adapterYear);
        // The adapter receives the cities list object itself, which later updates mutate in place.
        adapterCity = new CityAdapter(getActivity(), cities);
        spnCity.setAdapter(adapterCity);
    }

    /**
     * Fetches only when the shared list is empty; otherwise the cached faculties are used as they
     * are.
     */
    public void getAllFaculty() {
        if (faculties == null || faculties.size() == 0) {
            facultyController.onGetFaculties(getToken());
        }
    }

    /**
     * With cached cities the spinner is positioned at once; otherwise focusCurrentCity runs after
     * the fetch, from onGetCitiesSuccess.
     */
    public void getCity() {
        if (cities == null || cities.size() == 0) {
            cityController.getCities(getToken());
        } else {
            focusCurrentCity();
        }
    }

    /**
     * Compares the saved location with each city's name ignoring case and selects the first match;
     * with an empty saved value or no match the selection stays where it was.
     */
    private void focusCurrentCity() {
        String currentCity = PrefUtils.getLocation();
        if (!TextUtils.isEmpty(currentCity)) {
            for (int i = 0; i < cities.size(); i++) {
                if (cities.get(i).getTinhTp().toLowerCase().equals(currentCity.toLowerCase())) {
                    spnCity.setSelection(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the controllers built in onCreate; the database stays open until onDestroy.
        cityController.onDestroy();
        facultyController.onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cityDatabaseController.close();
    }

    @OnClick({R.id.txtShowPoint, R.id.txtShowTarget, R.id.txtShowRate, R.id.tvFaculty})
    public void onClick(View view) {
        // Without a connection no screen or dialog opens; only the toast shows.
        if (!ConnectionDetector.isConnectingToInternet(getActivity())) {
            ToastUtils.showToast(getActivity(), R.string.no_internet_connection);
        } else {
            Intent intent = new Intent(getActivity(), CompareDetailActivity.class);
            // The shared filter extras are put before the switch, so all three comparison buttons
            // send the same filters and differ only in the title string.
            intent.putExtra("INTENT_FACULTY_NAME", facultyName);
            intent.putExtra("INTENT_TYPE_UNIVERSITY", typeUniversityId);
            intent.putExtra("intent_city_id", idCity);
            intent.putExtra("INTENT_YEAR", year);
            intent.putExtra("INTENT_FORMS", formId);
            // Example: with form XET_TUYEN (2) the seekbar is hidden and no min or max extras are
            // put, so CompareDetailActivity reads null for both.
            if (formId != XET_TUYEN) {
                intent.putExtra("INTENT_MIN_POINT", String.valueOf(vRangePoint.getMinPoint()));
                intent.putExtra("INTENT_MAX_POINT", String.valueOf(vRangePoint.getMaxPoint()));
            }
            switch (view.getId()) {
                case R.id.txtShowPoint:
                    intent.putExtra("intent_type_compare", "Điểm Chuẩn");
                    startActivity(intent);
                    break;
                case R.id.txtShowTarget:
                    intent.putExtra("intent_type_compare", "Chỉ Tiêu");
                    startActivity(intent);
                    break;
                case R.id.txtShowRate:
                    intent.putExtra("intent_type_compare", "Tỷ Lệ Cạnh Tranh");
                    startActivity(intent);
                    break;
                // The faculty label shares this handler, but the prepared intent is never started
                // on this branch; it opens the list dialog in faculty mode, and only when
                // faculties are loaded.
                case R.id.tvFaculty:
                    if (faculties != null && faculties.size() != 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("BUNDLE_KEY_TYPE_CONTENT", Constant.VALUE_TYPE_FACULTY);
                        ListDialogFragment dialog = ListDialogFragment.newInstance(bundle);
                        dialog.show(getChildFragmentManager(), ListDialogFragment.class.getSimpleName());
                    }
                    break;
            }
        }
    }

    /**
     * MAIN thread mode lets this update the label directly; changing facultyName makes the next
     * comparison use the chosen faculty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectFacultyEvent(SelectFacultyEvent data) {
        facultyName = data.getFaculty().getName();
        tvFaculty.setText(data.getFaculty().getName());
    }

    @Override
    public void onGetCitiesSuccess(List<City> cities) {
        // New cities are stored in the database first and the list is reloaded from it, so the
        // spinner shows what getAllCity returns rather than the raw response.
        if (cities != null) {
            cityDatabaseController.insertCity(cities);
            this.cities.clear();
            this.cities.addAll(cityDatabaseController.getAllCity());
            adapterCity.notifyDataSetChanged();
            if (this.cities.size() > 0) {
                // Resets the default to the first city before focusCurrentCity may move it to the
                // saved location.
                idCity = this.cities.get(0).getId();
            }
            focusCurrentCity();
        }
    }

    /**
     * A failed fetch leaves the current list and selection untouched and shows no message; the
     * same holds for onGetFacultyFail.
     */
    @Override
    public void onGetCitiesFail() {

    }

    @Override
    public void onGetFacultySuccess(List<String> industries) {
        // The API returns only names, so each Faculty is built with just its name before the list
        // is saved back into MyApplication, where onCreateView reads it next time.
        if (industries != null) {
            faculties.clear();
            for (String industry : industries) {
                Faculty faculty = new Faculty();
                faculty.setName(industry);
                faculties.add(faculty);
            }
            MyApplication.getInstance().setFaculties(faculties);
            // The first name becomes the default faculty, overwriting any earlier choice.
            if (industries.size() > 0) {
                facultyName = industries.get(0);
                tvFaculty.setText(industries.get(0));
            }
        }
    }

    @Override
    public void onGetFacultyFail() {

    }
}
