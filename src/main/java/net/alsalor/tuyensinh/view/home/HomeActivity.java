/*
 * Runs the main screen: a drawer-driven toolbar over one fragment container that switches between
 * HomeFragment, ListSchoolFragment, CompareFragment and SettingFragment, and reshapes its title,
 * search box, filter icon and subtitle on each switch. Search text goes directly to the current
 * fragment, while filter taps are broadcast on EventBus. The activity also listens on EventBus
 * between onStart and onStop for the university filter event. On creation it also caches the
 * user's province, registers the push id and asks the presenter for the latest app version.
 */
package net.alsalor.tuyensinh.view.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.gun0912.tedpermission.PermissionListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.base.BaseActivity;
import net.alsalor.tuyensinh.database.NewsController;
import net.alsalor.tuyensinh.events.FilterFavoriteUniversitiesEvent;
import net.alsalor.tuyensinh.events.FilterNewsWithUniversityEvent;
import net.alsalor.tuyensinh.events.ShowAllNewsEvent;
import net.alsalor.tuyensinh.fragment.UniversityDialogFragment;
import net.alsalor.tuyensinh.model.model_api.UserInfo;
import net.alsalor.tuyensinh.model.model_api.app_info.AppInfoResponse;
import net.alsalor.tuyensinh.network.RetrofitClient;
import net.alsalor.tuyensinh.utils.Config;
import net.alsalor.tuyensinh.utils.Constant;
import net.alsalor.tuyensinh.utils.IntentUtils;
import net.alsalor.tuyensinh.utils.LogUtils;
import net.alsalor.tuyensinh.utils.PermissionUtils;
import net.alsalor.tuyensinh.utils.PrefUtils;
import net.alsalor.tuyensinh.utils.ToastUtils;
import net.alsalor.tuyensinh.utils.Utils;
import net.alsalor.tuyensinh.view.compare.CompareFragment;
import net.alsalor.tuyensinh.view.home.schools.ListSchoolFragment;
import net.alsalor.tuyensinh.view.setting.SettingFragment;
import net.alsalor.tuyensinh.view.splash.SplashScreen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        LocationListener, HomeActivityView {
    private static final String TAG = HomeActivity.class.getSimpleName();
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.imgMenuLeft)
    ImageView imgMenuLeft;
    @BindView(R.id.imgMenuRight)
    ImageView imgMenuRight;
    @BindView(R.id.edSearch)
    EditText edSearch;
    @BindView(R.id.vTitle)
    LinearLayout vTitle;
    @BindView(R.id.imgFilter)
    ImageView imgFilter;
    //ViewHeader of NavigationView
    private CircleImageView imgAvatar;
    private TextView tvName;
    private TextView tvEditProfile;
    /**
     * Toolbar mode last passed to setLayoutToolbar. With 0, imgMenuRight toggles the search box;
     * with any other value, it opens the university picker. It starts at 1.
     */
    private int currentPosition = 1;
    /**
     * Time of the last back press that showed the exit toast. A second press within
     * Config.BACK_PRESSED_TIME_TO_EXIT of it leaves the activity.
     */
    private long backPressedTime;
    private String mSearchString;
    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;
    private HomeActivityPresenter presenter;
    /**
     * Flipped by each imgFilter tap. It picks the filter icon and is sent in every
     * FilterFavoriteUniversitiesEvent.
     */
    private boolean isFilterFavorite;
    /**
     * Becomes true when a FilterNewsWithUniversityEvent arrives. While it is true, a subtitle tap
     * clears it and posts ShowAllNewsEvent.
     */
    private boolean isFilterUniversity;
    /**
     * Assigned only after location permission is granted.
     */
    private LocationManager locationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        initToolbar();
        initViewNavigation();
        initView();
        // A fragment restored by the fragment manager after recreation is kept. HomeFragment is
        // opened only when the container is empty.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (fragment == null) {
            openHomeFragment();
        }
        // Must follow initViewNavigation, which looks up the header views that get click listeners
        // here.
        initViewListener();
        getCurrentLocation();
        registerOneSignalToServer();
        getCurrentAppVersion();
    }

    private void initView() {
        presenter = new HomeActivityPresenter(this);
    }

    /**
     * Sends the token and the PrefUtils.getOneSignalId value to the server on an IO thread.
     * Success and failure are only logged, on the main thread.
     */
    private void registerOneSignalToServer() {
        RetrofitClient.getApiService().registerOnesignalId(getToken(), PrefUtils.getOneSignalId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    LogUtils.d(TAG, "registerOneSignalSuccess");
                }, throwable -> {
                    LogUtils.d(TAG, "registerOnesignalFail: " + throwable.getMessage());
                });
    }

    /**
     * Depends on presenter, which initView created earlier in onCreate.
     */
    private void getCurrentAppVersion() {
        presenter.getAppVersion();
    }

    /**
     * Does anything only while no city is saved, so once onLocationChanged stores one, later
     * launches skip the permission request. After permission is granted, it prefers GPS over the
     * network provider and reads only the last known fix. No updates are requested, so a null fix
     * leaves the city unsaved until the next launch.
     */
    @SuppressLint("MissingPermission")
    private void getCurrentLocation() {
        String location = PrefUtils.getLocation();
        if (TextUtils.isEmpty(location)) {
            String[] permissions = {
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
            };
            PermissionListener permissionlistener = new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                    if (locationManager != null) {
                        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                        if (isGPSEnabled || isNetworkEnabled) {
                            String provider;
                            if (isGPSEnabled) {
                                provider = LocationManager.GPS_PROVIDER;
                            } else {
                                provider = LocationManager.NETWORK_PROVIDER;
                            }
                            Location location = locationManager.getLastKnownLocation(provider);
                            if (location != null) {
                                System.out.println(
                                        "Provider " + provider
                                                + " has been selected.");
                                // The cached fix is passed straight to the listener method, since
                                // this activity is never registered for location updates.
                                onLocationChanged(location);
                            }
                        }
                    }
                }

                // Denial leaves the saved location empty, so the permission request repeats on the
                // next onCreate.
                @Override
                public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                }
            };
            PermissionUtils.checkPermission(this, permissions, permissionlistener);
        }
    }

    private void initViewListener() {
        // Both header views open the settings screen in update mode.
        tvEditProfile.setOnClickListener(view -> onOpenSetting());
        imgAvatar.setOnClickListener(view -> onOpenSetting());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events posted while the activity is stopped are
        // not delivered here.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs a local search on the current fragment after every edit. This includes the empty text
     * set by setViewTypeNormal, which sends an empty query. Fragments of any other type ignore the
     * search.
     */
    @OnTextChanged(value = R.id.edSearch, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChange() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).searchUniversityLocal(edSearch.getText().toString().trim());
        } else if (fragment instanceof ListSchoolFragment) {
            ((ListSchoolFragment) fragment).searchUniversityLocal(edSearch.getText().toString().trim());
        }
    }

    /**
     * Returning true consumes every editor action. The query goes online through the current
     * fragment, then the keyboard is hidden.
     */
    @OnEditorAction(R.id.edSearch)
    public boolean searchOnline() {
        searchUniversityOnline();
        Utils.hideKeyboard(this);
        return true;
    }

    private void searchUniversityOnline() {
        String textSearch = edSearch.getText().toString().trim();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).searchUniversityOnline(textSearch);
        } else if (fragment instanceof ListSchoolFragment) {
            ((ListSchoolFragment) fragment).searchUniversityOnline(textSearch);
        }
    }

    /**
     * Does nothing beyond closing the drawer when settings are already shown, so repeated taps
     * don't rebuild the fragment. Settings have no search or filter, so the right menu, filter
     * icon and subtitle are hidden.
     */
    private void onOpenSetting() {
        drawerLayout.closeDrawers();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (!(fragment instanceof SettingFragment)) {
            Bundle b = new Bundle();
            b.putInt("action", SettingFragment.ACTION_UPDATE);
            startFragment(SettingFragment.newInstance(b), R.id.fragmentContainer);
            setTitleHome(R.string.menu_setting);
            setViewTypeNormal();
            toggleMenuRight(false);
        }
    }


    /**
     * Header view 0 holds the avatar, name and edit link. These fields are filled here, and
     * updateInfoAccount loads them from stored user info.
     */
    private void initViewNavigation() {
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                toolbar, R.string.openDrawer, R.string.closeDrawer) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        navigationView.setNavigationItemSelectedListener(this);
        View headerLayout = navigationView.getHeaderView(0);
        imgAvatar = headerLayout.findViewById(R.id.imgAvatar);
        tvName = headerLayout.findViewById(R.id.tvName);
        tvEditProfile = headerLayout.findViewById(R.id.tvEditProfile);
        updateInfoAccount();
    }

    private void setTitleHome(int stringId) {
        tvTitle.setText(stringId);
    }

    /**
     * imgMenuRight starts INVISIBLE, so it keeps its space in the toolbar. openHomeFragment later
     * makes it visible.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setTitleHome(R.string.menu_info_tuyen_sinh);
        imgMenuRight.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.imgMenuLeft, R.id.imgMenuRight, R.id.imgFilter, R.id.tvSubTitle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgMenuLeft:
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            // Position 0 (the school list) makes this icon toggle between the title and the search
            // box. Any other position opens the university picker.
            case R.id.imgMenuRight:
                if (currentPosition == 0) {
                    layoutSearch();
                } else {
                    layoutFilter();
                }
                break;
            case R.id.imgFilter:
                // Example: the first tap sets true, shows the red icon and posts true; the next
                // tap sets false, restores the grey icon and posts false.
                isFilterFavorite = !isFilterFavorite;
                if (isFilterFavorite) {
                    imgFilter.setImageResource(R.drawable.ic_notifications_red_500_24dp);
                } else {
                    imgFilter.setImageResource(R.drawable.ic_notifications_none_grey_500_24dp);
                }
                EventBus.getDefault().post(new FilterFavoriteUniversitiesEvent(isFilterFavorite));
                break;
            case R.id.tvSubTitle:
                // Acts only while a university filter is active. It resets the subtitle to all
                // news, and the 0 removes the end icon.
                if (isFilterUniversity) {
                    isFilterUniversity = false;
                    EventBus.getDefault().post(new ShowAllNewsEvent());
                    setSubTitle(getString(R.string.all_news), 0);
                }
                break;
        }
    }

    private void layoutFilter() {
        // Opens the university picker dialog with an empty argument bundle.
        Bundle bundle = new Bundle();
        UniversityDialogFragment dialog = UniversityDialogFragment.newInstance(bundle);
        dialog.show(getSupportFragmentManager(), UniversityDialogFragment.class.getSimpleName());
    }

    /**
     * vTitle's visibility serves as the mode flag. A visible title switches to the search box with
     * focus and keyboard. Otherwise it returns to the title and clears the text, which fires
     * afterTextChange with an empty query.
     */
    private void layoutSearch() {
        if (vTitle.getVisibility() == View.VISIBLE) {
            setViewTypeSearch();
            edSearch.requestFocus();
            Utils.showKeyboard(this);
        } else {
            setViewTypeNormal();
            Utils.hideKeyboard(this);
        }
    }

    private void setViewTypeSearch() {
        toggleTitle(false);
    }

    private void setViewTypeNormal() {
        toggleTitle(true);
        edSearch.setText("");
    }

    /**
     * The title block and the search box are never visible together. The right icon shows search
     * beside the title and a clear icon while searching.
     */
    private void toggleTitle(boolean isVisible) {
        if (isVisible) {
            vTitle.setVisibility(View.VISIBLE);
            edSearch.setVisibility(View.GONE);
            setIconMenuRight(R.drawable.ic_search_white_24dp);
        } else {
            vTitle.setVisibility(View.GONE);
            edSearch.setVisibility(View.VISIBLE);
            setIconMenuRight(R.drawable.ic_clear_white_24dp);
        }
    }

    private void setIconMenuRight(int resourceId) {
        imgMenuRight.setImageResource(resourceId);
    }

    /**
     * Each screen item first checks the current fragment's type, so reselecting the shown screen
     * only closes the drawer. Log-out leaves the drawer open behind its confirmation dialog.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        switch (item.getItemId()) {
            case R.id.item_compare:
                drawerLayout.closeDrawers();
                // Runs even when CompareFragment is already shown, so the right menu, filter and
                // subtitle are always hidden on that screen.
                toggleMenuRight(false);
                if (!(fragment instanceof CompareFragment)) {
                    startFragment(new CompareFragment(), R.id.fragmentContainer);
                    setTitleHome(R.string.menu_compare);
                    setViewTypeNormal();
                }
                break;
            case R.id.item_home:
                drawerLayout.closeDrawers();
                if (!(fragment instanceof HomeFragment)) {
                    openHomeFragment();
                }
                break;
            case R.id.item_info:
                drawerLayout.closeDrawers();
                if (!(fragment instanceof ListSchoolFragment)) {
                    toggleMenuRight(true);
                    // Position 0 puts the toolbar in search mode with the favourite filter
                    // visible, before the school list is attached.
                    setLayoutToolbar(0);
                    ListSchoolFragment schoolFragment = new ListSchoolFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("argument_type_info", Constant.TYPE_INFO_UNIVERSITY);
                    schoolFragment.setArguments(bundle);
                    startFragment(schoolFragment, R.id.fragmentContainer);
                    setTitleHome(R.string.menu_info_tuyen_sinh);
                    setViewTypeNormal();
                }
                break;
            case R.id.item_log_out:
                createDialog();
                break;
            case R.id.item_setting:
                drawerLayout.closeDrawers();
                toggleMenuRight(false);
                if (!(fragment instanceof SettingFragment)) {
                    // onOpenSetting repeats this type check and closes the drawer again. Both are
                    // harmless here.
                    onOpenSetting();
                }
                break;
        }
        // Returning true lets the drawer show the tapped item as selected.
        return true;
    }

    /**
     * On any screen other than HomeFragment, back returns to HomeFragment. On HomeFragment, exit
     * is considered only when that fragment's onBackPressed returns true. Then a second press
     * inside the Config.BACK_PRESSED_TIME_TO_EXIT window exits. Example with a 2000 ms window:
     * presses 1500 ms apart exit, while presses 2500 ms apart show the toast again and restart the
     * window.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (fragment instanceof HomeFragment) {
            if (((HomeFragment) fragment).onBackPressed()) {
                if (System.currentTimeMillis() - backPressedTime < Config.BACK_PRESSED_TIME_TO_EXIT) {
                    super.onBackPressed();
                } else {
                    ToastUtils.showToast(mActivity, R.string.press_one_more_times_to_exit);
                    backPressedTime = System.currentTimeMillis();
                }
            }
        } else {
            openHomeFragment();
        }
    }

    /**
     * Resets the toolbar to the home title in normal mode and shows the right menu.
     * setViewTypeNormal also clears any search text.
     */
    private void openHomeFragment() {
        startFragment(new HomeFragment(), R.id.fragmentContainer);
        setTitleHome(R.string.menu_info_tuyen_sinh);
        setViewTypeNormal();
        toggleMenuRight(true);
    }

    /**
     * Showing reveals only imgMenuRight; the filter icon and subtitle come back only through
     * setLayoutToolbar. Hiding makes the menu INVISIBLE but the others GONE.
     */
    private void toggleMenuRight(boolean show) {
        if (show) {
            imgMenuRight.setVisibility(View.VISIBLE);
        } else {
            imgFilter.setVisibility(View.GONE);
            imgMenuRight.setVisibility(View.INVISIBLE);
            tvSubTitle.setVisibility(View.GONE);
        }
    }


    /**
     * Confirming logs out: it clears stored user info and the local news data, restarts at the
     * splash screen and finishes this activity. Cancel and an outside touch only dismiss the
     * dialog.
     */
    public void createDialog() {
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitleText(getResources().getString(R.string.are_you_sure))
                .setContentText(getResources().getString(R.string.msg_are_you_want_to_log_out))
                .setCancelText(getResources().getString(R.string.cancel))
                .setCancelClickListener(sweetAlertDialog -> dialog.dismiss())
                .setConfirmText(getResources().getString(R.string.menu_log_out))
                .setConfirmClickListener(sDialog -> {
                    dialog.dismiss();
                    PrefUtils.putUserInfo(null);
                    // The controller is created just for this clear and is closed right after it.
                    NewsController newsController = new NewsController();
                    newsController.clearData();
                    newsController.close();
                    startActivity(new Intent(mActivity, SplashScreen.class));
                    finish();
                }).show();
    }

    /**
     * The position is stored in currentPosition for the imgMenuRight click. With 0, the favourite
     * filter shows, the subtitle hides, and the search box stays open if it still holds text. With
     * 1, the title returns and the subtitle shows; the filter-list icon opens the university
     * picker. Any other value hides the right menu, filter and subtitle.
     */
    public void setLayoutToolbar(int position) {
        currentPosition = position;
        if (position == 0) {
            imgMenuRight.setImageResource(R.drawable.ic_search_white_24dp);
            if (!TextUtils.isEmpty(edSearch.getText().toString().trim())) {
                toggleTitle(false);
            } else {
                toggleTitle(true);
            }
            imgMenuRight.setVisibility(View.VISIBLE);
            imgFilter.setVisibility(View.VISIBLE);
            tvSubTitle.setVisibility(View.GONE);
        } else {
            imgFilter.setVisibility(View.GONE);
            // Closes an open search box without clearing its text, unlike setViewTypeNormal.
            if (vTitle.getVisibility() == View.GONE) {
                toggleTitle(true);
            }
            if (position == 1) {
                tvSubTitle.setVisibility(View.VISIBLE);
                imgMenuRight.setVisibility(View.VISIBLE);
                imgMenuRight.setImageResource(R.drawable.ic_filter_list);
            } else {
                tvSubTitle.setVisibility(View.GONE);
                imgMenuRight.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Reads stored user info on every call, so calling it again refreshes the drawer header from
     * the latest saved values.
     */
    public void updateInfoAccount() {
        UserInfo userInfo = PrefUtils.getUserInfo();
        tvName.setText(userInfo.getFullname());
        Utils.displayAvatar(mActivity, userInfo.getImages(), imgAvatar);
    }

    /**
     * drawableRes goes in the end slot, and 0 shows no icon there.
     */
    public void setSubTitle(String name, int drawableRes) {
        tvSubTitle.setText(name);
        tvSubTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRes, 0);
    }

    /**
     * Delivered on the main thread because it changes views. The clear icon and the flag together
     * make a later subtitle tap return to all news.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterNewsWithUniversityEvent(FilterNewsWithUniversityEvent event) {
        setSubTitle(event.getUniversity().getName(), R.drawable.ic_clear_white_24dp);
        isFilterUniversity = true;
    }

    /**
     * Reverse-geocodes to at most one address and saves its admin area as the city. An empty
     * result leaves the saved value unchanged, and geocoder exceptions are only printed.
     */
    @Override
    public void onLocationChanged(Location location) {
        double lat = location.getLatitude();
        double lng = location.getLongitude();

        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses != null && !addresses.isEmpty()) {
                String city = addresses.get(0).getAdminArea();
                PrefUtils.saveLocation(city);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * The remaining LocationListener callbacks do nothing; only onLocationChanged is called,
     * directly from getCurrentLocation.
     */
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    /**
     * Only a SettingFragment in the container receives forwarded results; any other fragment is
     * skipped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (fragment instanceof SettingFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Compares the server's version name with the literal "1.0.6". Any difference, older or newer,
     * shows the prompt, and yes opens Constant.APP_URL.
     */
    @Override
    public void successGetAppVersion(AppInfoResponse.AppInfo appInfo) {
        if (!appInfo.getVersion_name().equals("1.0.6")) {
            SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setTitleText(getString(R.string.notify))
                    .setContentText(appInfo.getDescription())
                    .setCancelText(getString(R.string.no))
                    .setCancelClickListener(sweetAlertDialog -> dialog.dismiss())
                    .setConfirmText(getString(R.string.yes))
                    .setConfirmClickListener(sDialog -> {
                        dialog.dismiss();
                        IntentUtils.openUrl(mActivity, Constant.APP_URL);
                    }).show();
        }
    }

    /**
     * A failed version check is ignored, and no prompt is shown.
     */
    @Override
    public void errorGetAppVersion(String mess) {

    }
}
