/*
 * Callbacks the registration presenter invokes on the main thread with a server reply or a request
 * failure.
 */
package net.alsalor.tuyensinh.view.register;

import net.alsalor.tuyensinh.model.model_api.UserRegister;

public interface RegisterActivityView {

    void onRegisterSuccess(UserRegister userRegister);

    void onRegisterFail();
}
