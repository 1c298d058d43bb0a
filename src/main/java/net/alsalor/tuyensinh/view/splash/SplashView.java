/*
 * Callbacks a splash screen receives with the result of a login.
 */
package net.alsalor.tuyensinh.view.splash;

import net.alsalor.tuyensinh.model.model_api.UserInfo;

public interface SplashView {
  void loginSuccessful(UserInfo userInfo);

  void loginError(String message);
}
