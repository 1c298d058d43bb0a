/*
 * Sends a like or unlike request for one news item through RxJava. The call runs on the IO
 * scheduler, and its result or error is delivered to a FavoriteNewsCallback on the Android main
 * thread.
 */
package net.alsalor.tuyensinh.controller;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.alsalor.tuyensinh.listener.FavoriteNewsCallback;
import net.alsalor.tuyensinh.network.RetrofitClient;

public class FavoriteNewsController {
    private FavoriteNewsCallback callback;

    public FavoriteNewsController(FavoriteNewsCallback callback) {
        this.callback = callback;
    }

    /**
     * isLike is forwarded unchanged to requestLikeNews, and the returned subscription is not kept.
     */
    public void toggleFavorite(String token, int id, int isLike) {
        RetrofitClient.getApiService().requestLikeNews(token, id, isLike)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reFavorite -> {
                    callback.onFavoriteSuccess(reFavorite);
                }, throwable -> {
                    callback.onFavoriteFail();
                });
    }
}
