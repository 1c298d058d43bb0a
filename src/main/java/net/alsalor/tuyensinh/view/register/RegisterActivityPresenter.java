/*
 * Runs the registration request for RegisterActivity. registerAccount subscribes on an IO thread,
 * delivers on the main thread, and registers the subscription with BasePresenter through
 * addDisposable. Results reach the view only while it is attached. onDestroy clears the
 * disposables and nulls the view, so both callbacks check for null.
 */
package net.alsalor.tuyensinh.view.register;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.alsalor.tuyensinh.base.BasePresenter;
import net.alsalor.tuyensinh.model.model_api.UserRegister;
import net.alsalor.tuyensinh.network.RetrofitClient;

public class RegisterActivityPresenter extends BasePresenter {

    private RegisterActivityView view;

    RegisterActivityPresenter(RegisterActivityView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        // Disposing first stops further emissions, then the view reference is dropped.
        clearDisposable();
        view = null;
    }

    void registerAccount(String fullName, String email, String phone, String password) {
        addDisposable(RetrofitClient.getApiService().registerAccount(fullName, email, phone, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::responseRegister, this::onFailRegister));
    }

    private void responseRegister(UserRegister userRegister) {
        if (view != null) {
            view.onRegisterSuccess(userRegister);
        }
    }

    private void onFailRegister(Throwable t) {
        if (view != null) {
            view.onRegisterFail();
        }
    }
}
