/*
 * Sends Google or Facebook sign-in details to the API and reports the outcome to a SplashView.
 * Both login calls run on the io scheduler, deliver on the main thread and share the same success
 * and error handlers. Each subscription is registered with addDisposable, so onDestroy can cancel
 * pending calls, and the view is nulled there so that late results are ignored.
 */
package net.alsalor.tuyensinh.view.splash;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.alsalor.tuyensinh.base.BasePresenter;
import net.alsalor.tuyensinh.model.model_api.LoginResponse;
import net.alsalor.tuyensinh.model.model_api.UserInfo;
import net.alsalor.tuyensinh.network.RetrofitClient;
import net.alsalor.tuyensinh.utils.ThrowableUtils;

public class SplashPresenter extends BasePresenter {
  private SplashView view;

  SplashPresenter(SplashView view) {
    this.view = view;
  }

  @Override
  public void onDestroy() {
    clearDisposable();
    view = null;
  }

  void loginGoogle(String googleId, String email, String fullName, int gender) {
    // The API receives fullName, gender, email, googleId, not the parameter order of this method.
    addDisposable(RetrofitClient.getApiService()
        .loginGoogle(fullName, gender, email, googleId)
        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        .subscribe(this::onResponseLogin, this::onErrorLogin));
  }

  private void onResponseLogin(LoginResponse response) {
    if (view != null) {
      UserInfo userInfo = response.getUserInfo();
      // A response without user info counts as a failure, and its server message is shown.
      if (userInfo != null) {
        view.loginSuccessful(userInfo);
      } else {
        view.loginError(response.getMessage());
      }
    }
  }

  private void onErrorLogin(Throwable throwable) {
    if (view != null) {
      view.loginError(ThrowableUtils.getMessageFromThrowable(throwable));
    }
  }

  void loginFacebook(String id, String name, String email, int gender) {
    // The provider id goes last here too, after name, gender and email.
    addDisposable(RetrofitClient.getApiService()
        .loginFacebook(name, gender, email, id)
        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        .subscribe(this::onResponseLogin, this::onErrorLogin));
  }
}
