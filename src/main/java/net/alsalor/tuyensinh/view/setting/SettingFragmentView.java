/*
 * Contract the settings presenter uses to read form input, token and context from SettingFragment,
 * and to report progress, messages and update results back.
 */
package net.alsalor.tuyensinh.view.setting;

import android.content.Context;

import net.alsalor.tuyensinh.model.model_api.UserInfo;

@SuppressWarnings("ALL")
public interface SettingFragmentView {
    void showMessage(int resId);

    String getFullName();

    String getPhoneNumber();

    Context getContext();

    void showProgressDialog();

    String getImagePath();


    void updateUserInfoError(String error);

    void updateUserInfoSuccessful(UserInfo userInfo);

    String getToken();

    String getEmail();

    boolean isNeedUpdateEmail();

}
