/*
 * Callbacks through which the home presenter reports the outcome of the app info request.
 */
package net.alsalor.tuyensinh.view.home;

import net.alsalor.tuyensinh.model.model_api.app_info.AppInfoResponse;

public interface HomeActivityView {

    void successGetAppVersion(AppInfoResponse.AppInfo data);

    void errorGetAppVersion(String message);

}
