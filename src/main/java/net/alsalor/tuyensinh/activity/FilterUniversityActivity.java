/*
 * Shows an advanced-search screen whose city spinner and faculty dialog are filled from local
 * caches first, and from the network only when those caches are empty. onCreate builds the
 * controllers, then loads cities from the database and faculties from the shared application
 * object. When either list is empty, the matching controller fetches it and reports back through
 * the CityCallback or FacultyCallback methods. Fetched cities are written to the database and
 * re-read into the same list the spinner adapter holds. Fetched faculty names are stored back in
 * the application object so later screens can reuse them.
 */
package net.alsalor.tuyensinh.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.adapter.CityAdapter;
import net.alsalor.tuyensinh.app.MyApplication;
import net.alsalor.tuyensinh.base.BaseActivity;
import net.alsalor.tuyensinh.controller.CityController;
import net.alsalor.tuyensinh.controller.FacultyController;
import net.alsalor.tuyensinh.database.CityDatabaseController;
import net.alsalor.tuyensinh.fragment.ListDialogFragment;
import net.alsalor.tuyensinh.listener.CityCallback;
import net.alsalor.tuyensinh.listener.FacultyCallback;
import net.alsalor.tuyensinh.model.model_api.listcity.City;
import net.alsalor.tuyensinh.model.model_api.listfaculty.Faculty;
import net.alsalor.tuyensinh.utils.Constant;

public class FilterUniversityActivity extends BaseActivity implements CityCallback, FacultyCallback {

  @BindView(R.id.imgMenuLeft) ImageView imgMenuLeft;
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.imgMenuRight) ImageView imgMenuRight;
  @BindView(R.id.tvFaculty) TextView tvFaculty;
  @BindView(R.id.tvSubTitle) TextView tvSubTitle;
  @BindView(R.id.edSearch) EditText edSearch;
  @BindView(R.id.cbNotifiedUniversity) CheckBox cbNotifiedUniversity;
  @BindView(R.id.btnSearch) Button btnSearch;
  @BindView(R.id.imgFilter) ImageView imgFilter;
  @BindView(R.id.vTitle) LinearLayout vTitle;
  @BindView(R.id.spCity) Spinner spCity;
  @BindView(R.id.spTypeUniversity) Spinner spTypeUniversity;

  private CityController cityController;
  private FacultyController facultyController;
  /**
   * The spinner adapter is built on this list object, so updates must change it in place with
   * clear and addAll rather than replace it.
   */
  private List<City> cities = new ArrayList<>();
  /**
   * After getAllFaculty this refers to whatever MyApplication.getFaculties returned, which may be
   * null.
   */
  private List<Faculty> faculties = new ArrayList<>();
  private CityDatabaseController cityDatabaseController;
  private CityAdapter adapterCity;
  /**
   * Id of the currently chosen city. It is 0 until cities load, then set to the first city and
   * updated by the spinner listener.
   */
  private int idCity;
  private int facultyId;

  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_filter_university);
    ButterKnife.bind(this);
    initController();
    initToolbar();
    // getCity must run before initAdapter, because it reassigns cities and the adapter captures
    // that list.
    getCity();
    initAdapter();
    getAllFaculty();
  }

  private void initAdapter() {
    adapterCity = new CityAdapter(this, cities);
    spCity.setAdapter(adapterCity);
    spCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions index the same list the adapter displays, so position 2 maps to cities.get(2).
        idCity = cities.get(position).getId();
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  private void initController() {
    cityController = new CityController(this);
    facultyController = new FacultyController(this);
    cityDatabaseController = new CityDatabaseController();
  }

  private void initToolbar() {
    imgMenuLeft.setImageResource(R.drawable.ic_arrow_back_white_24dp);
    imgMenuRight.setVisibility(View.INVISIBLE);
    tvTitle.setText("Tìm kiếm nâng cao");
  }

  public void getAllFaculty() {
    // The application-wide list is checked first; only a null or empty list triggers a network
    // request, whose reply lands in onGetFacultySuccess.
    this.faculties = MyApplication.getInstance().getFaculties();
    if (this.faculties == null || this.faculties.size() == 0) {
      facultyController.onGetFaculties(getToken());
    }
  }

  public void getCity() {
    cities = cityDatabaseController.getAllCity();
    // An empty database leads to a network fetch; idCity is then set later in onGetCitiesSuccess.
    if (cities == null || cities.size() == 0) {
      cityController.getCities(getToken());
    } else {
      // With cached cities, the first one is preselected to match the spinner's default position
      // 0.
      idCity = cities.get(0).getId();
    }
  }

  @OnClick({ R.id.imgMenuLeft, R.id.tvFaculty, R.id.btnSearch }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.imgMenuLeft:
        finish();
        break;
      case R.id.tvFaculty:
        onNavigateFacultyDialog();
        break;
      default:
    }
  }

  private void onNavigateFacultyDialog() {
    // The dialog opens only once faculties have loaded; a tap before that does nothing.
    if (faculties != null && faculties.size() != 0) {
      Bundle bundle = new Bundle();
      bundle.putInt("BUNDLE_KEY_TYPE_CONTENT", Constant.VALUE_TYPE_FACULTY);
      ListDialogFragment listDialogFragment = ListDialogFragment.newInstance(bundle);
      listDialogFragment.show(getSupportFragmentManager(), ListDialogFragment.class.getSimpleName());
    }
  }

  @Override
  public void onGetCitiesSuccess(List<City> cities) {
    // A null reply is ignored and leaves the current list. Otherwise rows are inserted first and
    // then read back from the database, so the spinner shows the stored set rather than the raw
    // reply.
    if (cities != null) {
      cityDatabaseController.insertCity(cities);
      this.cities.clear();
      this.cities.addAll(cityDatabaseController.getAllCity());
      adapterCity.notifyDataSetChanged();
      // This guards get(0) when the database still returns no rows.
      if (this.cities.size() > 0) {
        this.idCity = this.cities.get(0).getId();
      }
    }
  }

  @Override
  public void onGetCitiesFail() {
  }

  @Override
  public void onGetFacultySuccess(List<String> industries) {
    if (industries != null) {
      // The application may have had no list, so a fresh one is created before filling.
      if (faculties == null) {
        faculties = new ArrayList<>();
      }
      faculties.clear();
      // Each returned string becomes a Faculty with only its name set, so three names give three
      // Faculty objects in the same order.
      for (String industry : industries) {
        Faculty faculty = new Faculty();
        faculty.setName(industry);
        faculties.add(faculty);
      }
      // Publishing the list to MyApplication lets the next getAllFaculty call skip the network.
      MyApplication.getInstance().setFaculties(faculties);
    }
  }

  @Override
  public void onGetFacultyFail() {

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases both network controllers and closes the city database controller; none is used
    // after this point.
    cityController.onDestroy();
    facultyController.onDestroy();
    cityDatabaseController.close();
  }
}
