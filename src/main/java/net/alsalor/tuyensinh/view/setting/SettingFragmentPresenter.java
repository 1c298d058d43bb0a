/*
 * Turns the settings form into multipart profile requests. updateProfile checks connectivity and
 * the form fields through SettingFragmentView, shows progress, then posts the token, name, phone,
 * optional email and optional image. changePassword posts the token with the old and new passwords
 * to the same endpoint. Both share one pair of callbacks that report the returned user or an error
 * back to the view. onDestroy cancels pending calls and drops the view so those callbacks do
 * nothing afterwards.
 */
package net.alsalor.tuyensinh.view.setting;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.base.BasePresenter;
import net.alsalor.tuyensinh.check.ConnectionDetector;
import net.alsalor.tuyensinh.model.model_api.UserInfo;
import net.alsalor.tuyensinh.model.model_api.updateprofile.NewInfoUser;
import net.alsalor.tuyensinh.network.RetrofitClient;
import net.alsalor.tuyensinh.utils.ThrowableUtils;
import net.alsalor.tuyensinh.utils.Utils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SettingFragmentPresenter extends BasePresenter {

    private SettingFragmentView view;

    SettingFragmentPresenter(SettingFragmentView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        clearDisposable();
        view = null;
    }


    @SuppressWarnings("deprecation")
    void updateProfile() {
        Context context = view.getContext();
        // Checks run in this order and stop at the first failure with a message, before any
        // progress dialog or request: connectivity, email, name, phone.
        if (!ConnectionDetector.isConnectingToInternet(context)) {
            view.showMessage(R.string.no_internet_connection);
            return;
        }
        String email = null;
        boolean isNeedUpdateEmail = view.isNeedUpdateEmail();
        // Email is validated and sent only when the stored profile has none; otherwise email stays
        // null and no email part is added.
        if (isNeedUpdateEmail) {
            email = view.getEmail();
            if (!Utils.isValidEmail(email)) {
                view.showMessage(R.string.wrong_email);
                return;
            }
        }
        // For example, a name of "A" has length 1 and is rejected, while "An" passes.
        String fullname = view.getFullName();
        // The input is already trimmed by the view; names need at least two characters.
        if (TextUtils.isEmpty(fullname) || fullname.length() < 2) {
            view.showMessage(R.string.username_2_character_at_least);
            return;
        }
        String imagePath = view.getImagePath();
        String phoneNumber = view.getPhoneNumber();

        if (TextUtils.isEmpty(phoneNumber)) {
            view.showMessage(R.string.phone_invalid);
            return;
        }

        String token = view.getToken();
        // The dialog is shown only after validation passes, and the view dismisses it in either
        // callback.
        view.showProgressDialog();
        Map<String, RequestBody> map = new HashMap<>();
        MultipartBody.Part body = null;
        // With no picked image, body stays null and the request is made without an image part.
        if (!TextUtils.isEmpty(imagePath)) {
            File file = new File(imagePath);
            // create RequestBody instance from file
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), file);
            // MultipartBody.Part is used to send also the actual file name
            body =
                    MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        }


        RequestBody rToken = RequestBody.create(MediaType.parse("text/plain"), token);
        RequestBody rFullname = RequestBody.create(MediaType.parse("text/plain"), fullname);
        RequestBody rPhoneNumber = RequestBody.create(MediaType.parse("text/plain"), phoneNumber);
        if (email != null) {
            RequestBody rEmail = RequestBody.create(MediaType.parse("text/plain"), email);
            map.put("email", rEmail);
        }

        map.put("token", rToken);
        map.put("fullname", rFullname);
        map.put("phone_number", rPhoneNumber);

        // The call runs on an IO thread and reports on the main thread; addDisposable lets
        // onDestroy cancel it.
        addDisposable(RetrofitClient.getApiService()
                .updateProfile(body, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onResponseUpdateUserInfo,
                        this::onFailUpdateUserInfo)
        );
    }

    private void onResponseUpdateUserInfo(NewInfoUser newInfoUser) {
        if (view != null) {
            UserInfo userInfo = newInfoUser.getUserInfo();
            // A response without a user is treated as a failure, and its own message is shown.
            if (userInfo == null) {
                view.updateUserInfoError(newInfoUser.getMessage());
            } else {
                view.updateUserInfoSuccessful(userInfo);
            }
        }
    }

    private void onFailUpdateUserInfo(Throwable throwable) {
        if (view != null) {
            view.updateUserInfoError(ThrowableUtils.getMessageFromThrowable(throwable));
        }
    }

    void changePassword(String oldPassword, String newPassword) {
        // Unlike updateProfile, this path has no connectivity or field check, and progress shows
        // at once.
        view.showProgressDialog();
        String token = view.getToken();
        Map<String, RequestBody> map = new HashMap<>();
        RequestBody rToken = RequestBody.create(MediaType.parse("text/plain"), token);
        RequestBody rNewPassword = RequestBody.create(MediaType.parse("text/plain"), newPassword);
        RequestBody rOldPassword = RequestBody.create(MediaType.parse("text/plain"), oldPassword);
        map.put("token", rToken);
        // The old password goes under "password" and the new one under "newpass"; no image part is
        // sent.
        map.put("password", rOldPassword);
        map.put("newpass", rNewPassword);
        // Reuses the profile callbacks, so a successful change also replaces the stored profile
        // through updateUserInfoSuccessful.
        addDisposable(RetrofitClient.getApiService().updateProfile(null, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onResponseUpdateUserInfo,
                        this::onFailUpdateUserInfo));
    }
}
