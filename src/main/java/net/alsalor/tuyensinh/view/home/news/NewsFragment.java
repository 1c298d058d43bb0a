/*
 * Shows a paged news list, optionally narrowed to one school, backed by a live Realm query. Pages
 * from getNews are written to the store, and realmListener then rebuilds the adapter through
 * limitNews. limitNews caps the shown items at offset plus Config.SIZE_LOAD and, while filtering,
 * keeps only news of schoolId. Reaching the end of the list advances offset and fetches the next
 * page, guarded by isLoadMore and canLoadmore. Pull to refresh refetches from zero as many items
 * as are shown. EventBus events, received between onStart and onStop, switch the school filter on
 * or off and restart paging at zero.
 */
package net.alsalor.tuyensinh.view.home.news;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.activity.NewsDetailActivity;
import net.alsalor.tuyensinh.adapter.ItemListNewAdapter;
import net.alsalor.tuyensinh.base.BaseFragment;
import net.alsalor.tuyensinh.check.ConnectionDetector;
import net.alsalor.tuyensinh.controller.FavoriteNewsController;
import net.alsalor.tuyensinh.custom.ListViewScroll;
import net.alsalor.tuyensinh.database.NewsController;
import net.alsalor.tuyensinh.events.FilterNewsWithUniversityEvent;
import net.alsalor.tuyensinh.events.ShowAllNewsEvent;
import net.alsalor.tuyensinh.listener.FavoriteNewsCallback;
import net.alsalor.tuyensinh.listener.NewsAdapterListener;
import net.alsalor.tuyensinh.listener.ScrollListener;
import net.alsalor.tuyensinh.model.model_api.ReFavorite;
import net.alsalor.tuyensinh.model.model_api.listnew.ListNew;
import net.alsalor.tuyensinh.model.model_api.listnew.News;
import net.alsalor.tuyensinh.model.model_api.listnew.ResponseNew;
import net.alsalor.tuyensinh.network.Api;
import net.alsalor.tuyensinh.network.RetrofitClient;
import net.alsalor.tuyensinh.utils.Config;
import net.alsalor.tuyensinh.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsFragment extends BaseFragment implements NewsAdapterListener, FavoriteNewsCallback, ScrollListener {

    @BindView(R.id.lvListNew)
    ListView listView;
    @BindView(R.id.vRefreshLayout)
    SwipeRefreshLayout vRefreshLayout;
    @BindView(R.id.vLoadMore)
    LinearLayout vLoadMore;
    @BindView(R.id.tvResult)
    TextView tvResult;

    private ItemListNewAdapter adapter;
    private FavoriteNewsController favoriteNewsController;
    private NewsController newsController;

    /**
     * 0 means all schools; it is set from the arguments or by a filter event and sent with every
     * request.
     */
    private int schoolId = 0;
    /**
     * Start of the last requested page; the visible list is capped at offset + SIZE_LOAD items.
     */
    private int offset = 0;
    /**
     * Chosen once in onCreateView from the initial schoolId; later filter events change schoolId
     * but not this query.
     */
    private RealmResults<News> list;

    /**
     * True after a school filter event; it makes limitNews keep only news whose school id equals
     * schoolId.
     */
    private boolean isFilter = false;
    /**
     * isLoadMore blocks a second page request while one is running; canLoadmore turns false once a
     * page comes back shorter than was asked for.
     */
    private boolean isLoadMore = true;
    private boolean canLoadmore = true;

    /**
     * Every change to the query reapplies the filter and page cap through setListNews.
     */
    private RealmChangeListener<RealmResults<News>> realmListener = this::setListNews;

    /**
     * Also called directly when a filtered request returns no payload, so the new filter is drawn
     * without a store change.
     */
    private void setListNews(RealmResults<News> news) {
        adapter.setList(limitNews(news, isFilter));

        if (adapter.getCount() == 0) {
            tvResult.setVisibility(View.VISIBLE);
        } else {
            tvResult.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_new, container, false);
        ButterKnife.bind(this, v);
        initListenerView();

        favoriteNewsController = new FavoriteNewsController(this);

        newsController = new NewsController();

        Bundle bundle = getArguments();
        if (bundle != null) {
            schoolId = bundle.getInt("agurment_school_id", 0);
        }

        // 0 selects all stored news; any other id narrows the live query to that school.
        if (schoolId == 0) {
            list = newsController.getAllNews();
        } else {
            list = newsController.getNewsBySchoolId(schoolId);
        }

        list.addChangeListener(realmListener);
        adapter = new ItemListNewAdapter(getActivity(), R.layout.item_list_new, limitNews(list, isFilter), newsController, this);

        listView.setAdapter(adapter);

        if (ConnectionDetector.isConnectingToInternet(getActivity())) {
            // isLoadMore starts true, so paging at the end of the list waits until this first
            // request's callback clears it.
            getNews(0, Config.SIZE_LOAD);
        } else {
            // No request will clear the flag, so it is cleared here; onReachEndList still checks
            // the connection itself.
            isLoadMore = false;
            if (list.size() == 0) {
                tvResult.setVisibility(View.VISIBLE);
            } else {
                tvResult.setVisibility(View.GONE);
            }
        }

        return v;
    }

    /**
     * Example: with offset 30 and 100 matching items, the first 30 + SIZE_LOAD are returned; if
     * fewer match, all of them are.
     */
    private List<News> limitNews(RealmResults<News> newses, boolean isFilter) {
        List<News> newsFilter = new ArrayList<>();
        for (News news : newses) {
            if (news.getIdTruong() == schoolId) {
                newsFilter.add(news);
            }
        }

        List<News> filtered;
        if (isFilter) {
            filtered = doSubList(newsFilter);
        } else {
            filtered = doSubList(newses);
        }

        return filtered;
    }

    @NonNull
    private List<News> doSubList(List<News> newsFilter) {
        List<News> filtered;
        try {
            filtered = newsFilter.subList(0, offset + Config.SIZE_LOAD); //limit load moreless
        } catch (IndexOutOfBoundsException e) {
            try {
                filtered = newsFilter.subList(0, newsFilter.size());
            } catch (IllegalArgumentException e1) {
                // If even the full-size subList throws, an empty list is shown.
                filtered = new ArrayList<>();
            }
        }
        return filtered;
    }

    private void initListenerView() {
        listView.setOnItemClickListener((parent, view, position, id) -> {
            int idNews = adapter.getItem(position).getId();
            Intent it = new Intent(mActivity, NewsDetailActivity.class);
            it.putExtra("BUNDLE_NEWS_ID", idNews);
            startActivity(it);
        });

        listView.setOnScrollListener(new ListViewScroll(this));

        vRefreshLayout.setOnRefreshListener(() -> {
            if (ConnectionDetector.isConnectingToInternet(getActivity())) {
                // Refresh starts at offset 0 and asks for at least SIZE_LOAD items and as many as
                // are shown, so loaded pages are fetched again; 40 shown items request 40.
                int length = adapter.getCount();
                if (length < Config.SIZE_LOAD) {
                    length = Config.SIZE_LOAD;
                }
                getNews(0, length);
            } else {
                vRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * The offset and length parameters shadow the fields; the callbacks write
     * NewsFragment.this.offset to roll the field back.
     */
    public void getNews(final int offset, final int length) {
        Api api = RetrofitClient.getApiService();

        Call<ListNew> call = api.getNews(getToken(), schoolId, offset, length);
        call.enqueue(new Callback<ListNew>() {
            @Override
            public void onResponse(Call<ListNew> call, Response<ListNew> response) {
                if (vRefreshLayout.isRefreshing()) {
                    vRefreshLayout.setRefreshing(false);
                }
                vLoadMore.setVisibility(View.GONE);
                // Any answer, even an error status, ends the load-more state so the next
                // end-of-list can request again.
                isLoadMore = false;
                if (response.isSuccessful()) {
                    ListNew listNew = response.body();
                    if (listNew != null) {
                        ResponseNew responseNew = listNew.getResponse();
                        if (responseNew == null) {
                            if (adapter.getCount() == 0) {
                                tvResult.setVisibility(View.VISIBLE);
                            }
                            // While filtering, this redraws with the new schoolId, since nothing
                            // was stored that would fire the listener.
                            if (isFilter) setListNews(list);
                        } else {
                            newsController.insertNews(responseNew.getNews());

                            // Redraws at once while filtering so the new schoolId applies even if
                            // the stored items did not change.
                            if (isFilter) adapter.setList(limitNews(list, isFilter));
                            // A page as long as was asked for means more may exist; anything
                            // shorter ends paging.
                            canLoadmore = responseNew.getNews().size() == length;
                        }
                    }
                } else if (offset > 0) {
                    // A failed load-more page is asked for again on the next scroll to the end.
                    NewsFragment.this.offset = offset - length;
                }
            }

            @Override
            public void onFailure(Call<ListNew> call, Throwable t) {
                vLoadMore.setVisibility(View.GONE);
                // The toast shows while a page load is flagged or a refresh runs; the first load
                // counts too, since isLoadMore starts true.
                if (isLoadMore || vRefreshLayout.isRefreshing()) {
                    ToastUtils.showToast(mActivity, R.string.msg_error);
                }
                if (vRefreshLayout.isRefreshing()) {
                    vRefreshLayout.setRefreshing(false);
                }
                // Same rollback as for an error status: a failed page at 30 with length 15 sets
                // the field back to 15.
                if (offset > 0) NewsFragment.this.offset = offset - length;
                isLoadMore = false;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so filter events sent while the fragment is stopped are
        // not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = preferences.edit();
        // Every entry in the default shared preferences is cleared when the fragment detaches.
        editor.clear().apply();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener touches the adapter and tvResult, so it goes with the view; a new query and
        // listener are set up in the next onCreateView.
        list.removeChangeListener(realmListener);
        if (newsController != null) {
            newsController.close();
        }
    }

    @Override
    public void onClickItemFavorite(int position, int favorite) {
        if (ConnectionDetector.isConnectingToInternet(getContext())) {
            // Either favourite callback closes the loading dialog; offline, the tap does nothing.
            showDialogLoading();

            News news = adapter.getItem(position);
            favoriteNewsController.toggleFavorite(getToken(), news.getId(), favorite);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterNewsWithUniversityEvent(FilterNewsWithUniversityEvent event) {
        // A filter restarts paging: offset returns to 0, paging is enabled again, and the request
        // carries the new schoolId.
        schoolId = event.getUniversity().getId();
        offset = 0;
        getNews(offset, Config.SIZE_LOAD);
        canLoadmore = true;
        isFilter = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowAllNewsEvent(ShowAllNewsEvent event) {
        // Only acts while a filter is on; further show-all events are ignored.
        if (isFilter) {
            isFilter = false;
            schoolId = 0;
            offset = 0;
            getNews(offset, Config.SIZE_LOAD);
            canLoadmore = true;
        }
    }

    @Override
    public void onFavoriteSuccess(ReFavorite reFavorite) {
        dismissDialogLoading();
        newsController.updateFavorite(reFavorite.getNewsId(), reFavorite.getIsLike());
    }

    @Override
    public void onFavoriteFail() {
        dismissDialogLoading();
        ToastUtils.showToast(mActivity, R.string.msg_error);
    }

    @Override
    public void onReachEndList() {
        if (canLoadmore) { //lan luot 15item
            if (!isLoadMore && ConnectionDetector.isConnectingToInternet(mActivity)) {
                // Set before the request so further end-of-list signals are ignored until its
                // callback clears the flag.
                isLoadMore = true;
                vLoadMore.setVisibility(View.VISIBLE);
                // Moves to the next page; offset 0 becomes SIZE_LOAD, which also raises the cap
                // that limitNews applies.
                offset += Config.SIZE_LOAD;
                getNews(offset, Config.SIZE_LOAD);
            }
        }
    }

}
