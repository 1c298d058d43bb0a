/*
 * Shows a list of universities backed by a local Realm query, pages more rows from the server as
 * the user scrolls, and lets the user search, filter by favorites and toggle a favorite. Server
 * pages are not shown directly: getSchool stores them through universityController, and the Realm
 * change listener then re-slices the stored results into the adapter. offset, canLoadmore and
 * isLoadmore together control paging, while textSearch and isFilterFavorite stop the Realm slice
 * from overwriting a search or favorites view. Favorite calls go through
 * ListSchoolFragmentPresenter, which reports back through the ListSchoolFragmentView methods, and
 * filter events arrive over EventBus between onStart and onStop.
 */
package net.alsalor.tuyensinh.view.home.schools;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.adapter.UniversityAdapter;
import net.alsalor.tuyensinh.base.BaseFragment;
import net.alsalor.tuyensinh.check.ConnectionDetector;
import net.alsalor.tuyensinh.custom.ListViewScroll;
import net.alsalor.tuyensinh.events.DismissDialogEvent;
import net.alsalor.tuyensinh.events.FilterFavoriteUniversitiesEvent;
import net.alsalor.tuyensinh.events.FilterNewsWithUniversityEvent;
import net.alsalor.tuyensinh.listener.ListSchoolAdapterListener;
import net.alsalor.tuyensinh.listener.ScrollListener;
import net.alsalor.tuyensinh.model.model_api.allschool.ListUniversity;
import net.alsalor.tuyensinh.model.model_api.allschool.University;
import net.alsalor.tuyensinh.network.Api;
import net.alsalor.tuyensinh.network.RetrofitClient;
import net.alsalor.tuyensinh.utils.Config;
import net.alsalor.tuyensinh.utils.Constant;
import net.alsalor.tuyensinh.utils.ToastUtils;
import net.alsalor.tuyensinh.view.school_detail.SchoolDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListSchoolFragment extends BaseFragment implements ListSchoolAdapterListener,
    ListSchoolFragmentView, ScrollListener {
  @BindView(R.id.lvUniversity) ListView lvUniversity;
  @BindView(R.id.tvResult) TextView tvResult;
  @BindView(R.id.vLoadMore) LinearLayout vLoadMore;
  @BindView(R.id.vRefreshLayout) SwipeRefreshLayout vRefreshLayout;
  @BindView(R.id.vRoot) RelativeLayout vRoot;
  private UniversityAdapter adapter;
  /**
   * Empty means no search; a non-empty value blocks paging, pull-to-refresh and Realm-driven list
   * updates.
   */
  private String textSearch = "";
  /**
   * Read from the arguments; equals Constant.VALUE_UNIVERSITY_DIALOG when the list serves as a
   * picker inside a dialog, which changes the background and what an item click does.
   */
  private int fragmentType;
  /**
   * Start of the last page requested; together with Config.SIZE_LOAD it also sets how many stored
   * rows limitUniversity shows.
   */
  private int offset = 0;
  /**
   * canLoadmore turns false once a page comes back shorter than Config.SIZE_LOAD; isLoadmore stays
   * true while a page request is in flight, so a second scroll to the end does not start another.
   */
  private boolean canLoadmore = true, isLoadmore;
  private RealmResults<University> universities;
  private boolean isFilterFavorite;
  private ListSchoolFragmentPresenter presenter;

  /**
   * Runs whenever the Realm results change, such as after insertSchool stores a fetched page. It
   * replaces the adapter list only when neither the favorites filter nor a search is active, and
   * it refreshes the empty-result label unless the favorites filter is on.
   */
  private RealmChangeListener<RealmResults<University>> realmListener =
      new RealmChangeListener<RealmResults<University>>() {
        @Override
        public void onChange(RealmResults<University> universities) {
          if (!isFilterFavorite) {
            if (textSearch.length() == 0) {
              adapter.setList(limitUniversity(universities));
            }

            showTextViewResult(adapter.getCount() == 0);
          }
        }
      };

  /**
   * Returns the first offset + Config.SIZE_LOAD stored rows. If SIZE_LOAD were 20, with offset 20
   * and only 30 rows stored, subList(0, 40) throws and the fallback returns all 30; if even that
   * fails, an empty list is used.
   */
  private List<University> limitUniversity(RealmResults<University> universities) {
    List<University> lst;
    try {
      lst = universities.subList(0, offset + Config.SIZE_LOAD);
    } catch (IndexOutOfBoundsException e) {
      try {
        lst = universities.subList(0, universities.size());
      } catch (IllegalArgumentException ie) {
        lst = new ArrayList<>();
      }
    }

    return lst;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View v = inflater.inflate(R.layout.fr_list_university, container, false);
    // Views must be bound before the arguments are read, because dialog mode recolors vRoot.
    ButterKnife.bind(this, v);

    Bundle bundle = getArguments();
    if (bundle != null) {
      fragmentType = bundle.getInt("BUNDLE_KEY_UNIVERSITY_FRAGMENT", 0);
      if (fragmentType == Constant.VALUE_UNIVERSITY_DIALOG) {
        vRoot.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
      }
    }

    initView(v);
    initListenerView();

    // The listener is attached before the first fetch so that rows stored by getSchool reach the
    // adapter.
    universities = universityController.getAllUniversities();
    universities.addChangeListener(realmListener);

    adapter = new UniversityAdapter(getActivity(), limitUniversity(universities), fragmentType, this);
    lvUniversity.setAdapter(adapter);

    // Kiểm tra kết nối và tải dữ liệu
    if (ConnectionDetector.isConnectingToInternet(getActivity())) {
      getSchool(offset, Config.SIZE_LOAD);
    }

    return v;
  }

  private void initView(View v) {
    presenter = new ListSchoolFragmentPresenter(this);
  }

  @Override public void onStart() {
    super.onStart();
    EventBus.getDefault().register(this);
  }

  private void initListenerView() {
    // In dialog mode a click posts the chosen university and then asks the dialog to close;
    // otherwise it opens the detail screen with the school's id and name.
    lvUniversity.setOnItemClickListener((parent, view, position, id) -> {
      if (fragmentType == Constant.VALUE_UNIVERSITY_DIALOG) {
        EventBus.getDefault().post(new FilterNewsWithUniversityEvent(adapter.getItem(position)));
      } else {
        int idSchool = adapter.getItem(position).getId();
        String nameSchool = adapter.getItem(position).getName();

        Intent intent = new Intent(mActivity, SchoolDetailActivity.class);
        intent.putExtra("intent_school_id", idSchool);
        intent.putExtra("intent_school_name", nameSchool);
        startActivity(intent);
      }

      //bắn sự kiện tắt bộ lọc
      if (fragmentType == Constant.VALUE_UNIVERSITY_DIALOG) {
        EventBus.getDefault().post(new DismissDialogEvent());
      }
    });

    // ListViewScroll calls back onReachEndList, which drives paging.
    lvUniversity.setOnScrollListener(new ListViewScroll(this));

    // Pull-to-refresh requests, starting at 0, as many rows as are shown now, so every page
    // already loaded is refreshed in one call; with an empty list it asks for one page. When
    // offline or searching it only stops the spinner. The offset field is not reset.
    vRefreshLayout.setOnRefreshListener(() -> {
      if (ConnectionDetector.isConnectingToInternet(getActivity())
          && textSearch.length() == 0) {
        int lCount = adapter.getCount();
        if (lCount == 0) {
          lCount = Config.SIZE_LOAD;
        }
        getSchool(0, lCount);
      } else {
        vRefreshLayout.setRefreshing(false);
      }
    });
  }

  /**
   * Fetches a page on the IO scheduler and handles the result on the main thread. The offset
   * parameter shadows the field, and the failure handler uses it to roll the field back.
   */
  public void getSchool(int offset, int limit) {
    RetrofitClient.getApiService()
        .listSchool(getToken(), offset, limit)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(listUniversity -> {
          if (vRefreshLayout.isRefreshing()) {
            vRefreshLayout.setRefreshing(false);
          }

          if (listUniversity != null) {
            // The stored rows reach the screen through realmListener, not through this handler.
            universityController.insertSchool(listUniversity.getUniversities());
          }

          vLoadMore.setVisibility(View.GONE);
          this.isLoadmore = false;

          // Kiểm tra còn dl nữa hay không
          this.canLoadmore = listUniversity.getUniversities() != null
              && listUniversity.getUniversities().size() >= Config.SIZE_LOAD;
        }, throwable -> {

          vLoadMore.setVisibility(View.GONE);

          // The error toast only appears for a failed pull-to-refresh; a failed scroll page just
          // hides the footer.
          if (vRefreshLayout.isRefreshing()) {
            ToastUtils.showToast(mActivity, R.string.msg_error);
          }

          if (vRefreshLayout.isRefreshing()) {
            vRefreshLayout.setRefreshing(false);
          }

          // Clears the in-flight flag and moves offset back, so the next scroll to the end asks
          // for the failed page again.
          if (offset > 0) this.offset = offset - limit;
          this.isLoadmore = false;
        });
  }

  @Override public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Drops pending presenter requests and its view reference, and the next line pairs with
    // addChangeListener in onCreateView, so no callback reaches a torn-down fragment.
    presenter.onDestroy();
    universities.removeChangeListener(realmListener);
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Stores the text so paging, refresh and realmListener hold off while it is non-empty, then
   * filters the adapter's current list.
   */
  public void searchUniversityLocal(String textSearch) {
    this.textSearch = textSearch;
    adapter.getFilter().filter(textSearch);
  }

  /**
   * Searches on the server; matches are saved to Realm and shown as the adapter's search list. A
   * failed call produces no message.
   */
  public void searchUniversityOnline(String textSearch) {
    if (!ConnectionDetector.isConnectingToInternet(getActivity())) {
      ToastUtils.showToast(mActivity, R.string.no_internet_connection);
    } else {
      Api api = RetrofitClient.getApiService();
      Call<ListUniversity> call = api.requestListSearch(getToken(), textSearch);

      call.enqueue(new Callback<ListUniversity>() {
        @Override public void onResponse(Call<ListUniversity> call,
            Response<ListUniversity> response) {
          if (response.isSuccessful()) {
            ListUniversity listSearch = response.body();

            if (listSearch != null) {
              universityController.insertSchool(listSearch.getUniversities());
              adapter.setListSearch(listSearch.getUniversities());
            }
          }
        }

        @Override public void onFailure(Call<ListUniversity> call, Throwable t) {
        }
      });
    }
  }

  private void showTextViewResult(boolean isShow) {
    if (isShow) {
      tvResult.setVisibility(View.VISIBLE);
    } else {
      tvResult.setVisibility(View.GONE);
    }
  }

  @Override public void showTextResult(boolean isShow) {
    showTextViewResult(isShow);
  }

  /**
   * position indexes the adapter's current list, so it picks the row as shown, whether filtered or
   * not.
   */
  @Override public void onClickFavorite(int position) {
    if (!ConnectionDetector.isConnectingToInternet(getActivity())) {
      ToastUtils.showToast(mActivity, R.string.no_internet_connection);
    } else {
      // Lấy thông tin trường
      University university = adapter.getItem(position);
      // Gọi API
      presenter.updateFavouriteState(university);
    }
  }

  /**
   * Turning the filter off restores the paged Realm slice and then reapplies the current search
   * text to it.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFilterFavoriteUniversitiesEvent(FilterFavoriteUniversitiesEvent event) {
    isFilterFavorite = event.isFilter();
    if (event.isFilter()) {
      // Lấy danh sách trường yêu thích
      presenter.getFavouriteUniversities();
    } else {
      // Hiển thị lại danh sách ban đầu
      adapter.setList(limitUniversity(universities));
      searchUniversityLocal(textSearch);
    }
  }

  @Override public void successFavouriteUniversity(University university) {
    // Cập nhật trường yêu thích
    universityController.updateUniversity(university, university.getFavorite());
    // Nếu hiện tại đang hiển thị danh sách trường yêu thích, xoá trường hiện tại (để bỏ yêu thích)
    if (isFilterFavorite) {
      for (University u : adapter.getListUniversities()) {
        if (u.getId() == university.getId()) {
          // The loop breaks right after this removal, so iteration never continues over the
          // changed list.
          adapter.getListUniversities().remove(u);
          adapter.notifyDataSetChanged();
          break;
        }
      }
    }
  }

  @Override public void errorFavouriteUniversity(String message) {
    // DO NOTHING
  }

  @Override public void showProgressDialog() {
    showDialogLoading();
  }

  /**
   * Closes the dialog opened by showProgressDialog, shows the favorites and reapplies any search
   * text.
   */
  @Override public void successGetFavouriteUniversities(List<University> universityList) {
    dismissDialogLoading();
    adapter.setList(universityList);
    searchUniversityLocal(textSearch);
  }

  @Override public void errorGetFavouriteUniversities(String message) {
    dismissDialogLoading();
    ToastUtils.showToast(mActivity, message);
  }

  /**
   * Starts the next page only when more data may exist, no page is in flight, and neither a search
   * nor the favorites filter is active. offset advances before the request, and getSchool rolls it
   * back if the request fails.
   */
  @Override public void onReachEndList() {
    if (canLoadmore
        && !isLoadmore
        && textSearch.length() <= 0
        && !isFilterFavorite
        && ConnectionDetector.isConnectingToInternet(mActivity)) {
      isLoadmore = true;
      vLoadMore.setVisibility(View.VISIBLE);

      // Get more data
      offset += Config.SIZE_LOAD;
      getSchool(offset, Config.SIZE_LOAD);
    }
  }
}
