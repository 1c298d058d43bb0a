/*
 * Shows the user's favourite news from a live Realm query and lets them remove items. The query's
 * change listener refreshes the adapter and the empty-result text, so server data reaches the
 * screen only by being written to the store: getFavorite fetches the favourites and inserts them
 * through NewsController. Removal asks for confirmation, then sends the change through
 * FavoriteNewsController. On success it writes the returned like state into the store. The
 * listener and the pending request are tied to the view, while the store controller and dialog
 * last until onDestroy.
 */
package net.alsalor.tuyensinh.view.home.favourite;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.activity.NewsDetailActivity;
import net.alsalor.tuyensinh.adapter.ListNewLikeAdapter;
import net.alsalor.tuyensinh.base.BaseFragment;
import net.alsalor.tuyensinh.check.ConnectionDetector;
import net.alsalor.tuyensinh.controller.FavoriteNewsController;
import net.alsalor.tuyensinh.database.NewsController;
import net.alsalor.tuyensinh.listener.FavoriteNewsCallback;
import net.alsalor.tuyensinh.model.model_api.ReFavorite;
import net.alsalor.tuyensinh.model.model_api.listnew.ListNew;
import net.alsalor.tuyensinh.model.model_api.listnew.News;
import net.alsalor.tuyensinh.model.model_api.listnew.ResponseNew;
import net.alsalor.tuyensinh.network.Api;
import net.alsalor.tuyensinh.network.RetrofitClient;
import net.alsalor.tuyensinh.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteFragment extends BaseFragment implements FavoriteNewsCallback, ListNewLikeAdapter.ListNewsLikeListener {

    @BindView(R.id.lvListNewLike)
    ListView listView;
    @BindView(R.id.tvResult)
    TextView tvResult;
    private ListNewLikeAdapter adapter;
    private FavoriteNewsController favoriteNewsController;
    private NewsController newsController;
    private RealmResults<News> listNews;
    /**
     * Holds the most recent confirmation dialog; dismissDialog closes it after a toggle result and
     * in onDestroy.
     */
    private SweetAlertDialog dialog;
    /**
     * Kept so onDestroyView can cancel a favourites request that is still in flight.
     */
    private Call<ListNew> call;

    /**
     * Runs on each change to the favourites query: it replaces the adapter's data and shows
     * tvResult only when the query is empty.
     */
    private RealmChangeListener<RealmResults<News>> realmListener = news -> {
        adapter.setList(news);
        if (news.size() == 0) {
            tvResult.setVisibility(View.VISIBLE);
        } else {
            tvResult.setVisibility(View.GONE);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_like, container, false);
        ButterKnife.bind(this, v);

        favoriteNewsController = new FavoriteNewsController(this);
        newsController = new NewsController();

        // Live results: later writes to the store, such as insertNews in getFavorite, reach the
        // adapter through realmListener.
        listNews = newsController.getFavoriteNews();
        listNews.addChangeListener(realmListener);

        adapter = new ListNewLikeAdapter(getActivity(), listNews, this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The detail screen gets the news id under BUNDLE_NEWS_ID, not the list position.
            int idInfo = adapter.getItem(position).getId();
            Intent intent = new Intent(getActivity().getApplicationContext(), NewsDetailActivity.class);
            intent.putExtra("BUNDLE_NEWS_ID", idInfo);
            startActivity(intent);
        });

        // Online, the empty text is left to the response and the listener; offline, only the
        // stored list decides it.
        if (ConnectionDetector.isConnectingToInternet(getActivity()))
            getFavorite();
        else {
            if (listNews.size() == 0) {
                tvResult.setVisibility(View.VISIBLE);
            } else {
                tvResult.setVisibility(View.GONE);
            }
        }
        return v;
    }

    private void getFavorite() {
        Api api = RetrofitClient.getApiService();
        call = api.requestListFavorite(getToken());
        call.enqueue(new Callback<ListNew>() {
            @Override
            public void onResponse(Call<ListNew> call, Response<ListNew> response) {
                if (response.isSuccessful()) {
                    ListNew listNew = response.body();
                    if (listNew != null) {
                        ResponseNew responseNew = listNew.getResponse();
                        if (responseNew == null) {
                            // With no payload, the empty text is shown only if nothing is listed
                            // either.
                            if (adapter.getCount() == 0)
                                tvResult.setVisibility(View.VISIBLE);
                        } else {
                            // The text is hidden here only for a non-empty result; an empty one
                            // leaves visibility as it was.
                            if (responseNew.getNews().size() > 0) {
                                tvResult.setVisibility(View.GONE);
                            }
                            // Fetched news are not put in the adapter directly; they reach the
                            // screen through the live query's listener.
                            newsController.insertNews(responseNew.getNews());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ListNew> call, Throwable t) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removed with the view because the listener and the favourites request touch adapter and
        // tvResult, which belong to that view; the request starts again with the next view.
        listNews.removeChangeListener(realmListener);
        if (call != null) call.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The store controller is closed with the fragment, not the view, because the next view in
        // onCreateView creates its own controller yet this one is still used by the callbacks.
        newsController.close();
        dismissDialog();
    }

    @Override
    public void onFavoriteSuccess(ReFavorite reFavorite) {
        dismissDialog();
        // Stores the server's like state for that news id.
        newsController.updateFavorite(reFavorite.getNewsId(), reFavorite.getIsLike());
        ToastUtils.showToast(mActivity, "Bài viết đã được xóa khỏi yêu thích!");
    }

    @Override
    public void onFavoriteFail() {
        ToastUtils.showToast(mActivity, "Xóa khỏi yêu thích thất bại!");
        dismissDialog();
    }

    //xoa khoi yeu thich
    @Override
    public void onDeleteClicked(News news) {
        // Each tap builds a new dialog and replaces the reference that dismissDialog closes.
        dialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setTitleText(getString(R.string.are_you_sure))
                .setContentText(getContext().getResources().getString(R.string.delete_favorite))
                .setConfirmText("Có, xóa bài viết")
                .setConfirmClickListener(sDialog -> {
                    // Offline, only a toast is shown and no request is made.
                    if (!ConnectionDetector.isConnectingToInternet(mActivity)) {
                        ToastUtils.showToast(mActivity, R.string.no_internet_connection);
                    } else {
                        // A favourite value of 0 asks for removal; the outcome arrives in
                        // onFavoriteSuccess or onFavoriteFail.
                        favoriteNewsController.toggleFavorite(getToken(), news.getId(), 0);
                    }
                })
                .show();
    }

    private void dismissDialog() {
        // Does nothing when no dialog exists or it is already closed.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

}
