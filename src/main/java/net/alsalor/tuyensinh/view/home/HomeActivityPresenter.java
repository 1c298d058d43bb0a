/*
 * Fetches the app's info from the network and reports the result to the HomeActivityView passed in
 * at construction. getAppVersion keeps its subscription through addDisposable, so onDestroy can
 * clear it and drop the view. After that, both callbacks skip the view because it is null.
 */
package net.alsalor.tuyensinh.view.home;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.alsalor.tuyensinh.base.BasePresenter;
import net.alsalor.tuyensinh.model.model_api.app_info.AppInfoResponse;
import net.alsalor.tuyensinh.network.RetrofitClient;
import net.alsalor.tuyensinh.utils.ThrowableUtils;

public class HomeActivityPresenter extends BasePresenter {
    private HomeActivityView view;

    HomeActivityPresenter(HomeActivityView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        clearDisposable();
        this.view = null;
    }

    void getAppVersion() {
        // subscribeOn puts the request on the IO scheduler even though it is chained after
        // observeOn; results and errors are handled on the main thread.
        Disposable disposable = RetrofitClient.getApiService().getAppInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onResponseGetAppInfo, this::onFailGetAppInfo);
        addDisposable(disposable);
    }

    private void onResponseGetAppInfo(AppInfoResponse response) {
        if (view != null) {
            AppInfoResponse.AppInfo appInfo = response.getAppInfo();
            if (appInfo != null) {
                view.successGetAppVersion(appInfo);
            } else {
                // A response that carries no app info is reported as an error with an empty
                // message.
                view.errorGetAppVersion("");
            }
        }
    }

    private void onFailGetAppInfo(Throwable t) {
        if (view != null) {
            view.errorGetAppVersion(ThrowableUtils.getMessageFromThrowable(t));
        }
    }

}
