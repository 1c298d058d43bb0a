/*
 * Lets the stored user edit their profile and settings: name, email when none is stored, phone
 * number through Account Kit phone verification, avatar from a photo picker, a notification switch
 * and a password change. SettingFragmentPresenter reads form values through the
 * SettingFragmentView getters. Both profile saves and password changes end in
 * updateUserInfoSuccessful or updateUserInfoError. Password changes arrive as ChangePasswordEvent
 * posts on EventBus, received only between onStart and onStop. The action argument chooses between
 * editing an existing profile and completing a new one, which then moves on to HomeActivity.
 */
package net.alsalor.tuyensinh.view.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.gun0912.tedpermission.PermissionListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.base.BaseFragment;
import net.alsalor.tuyensinh.events.ChangePasswordEvent;
import net.alsalor.tuyensinh.fragment.PasswordDialogFragment;
import net.alsalor.tuyensinh.model.model_api.UserInfo;
import net.alsalor.tuyensinh.utils.Constant;
import net.alsalor.tuyensinh.utils.PermissionUtils;
import net.alsalor.tuyensinh.utils.PrefUtils;
import net.alsalor.tuyensinh.utils.ToastUtils;
import net.alsalor.tuyensinh.utils.Utils;
import net.alsalor.tuyensinh.view.home.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("ALL")
public class SettingFragment extends BaseFragment implements SettingFragmentView {
    /**
     * Values for the "action" argument: ACTION_UPDATE edits an existing profile, and
     * ACTION_COMPLETE finishes a new one and then opens HomeActivity.
     */
    public static final int ACTION_UPDATE = 1;
    public static final int ACTION_COMPLETE = 2;
    @BindView(R.id.edtFullName)
    EditText edtFullName;
    @BindView(R.id.btnSaveChange)
    Button btnSaveChange;
    @BindView(R.id.txtName_setting)
    TextView txtNameSetting;
    @BindView(R.id.imgAvata_setting)
    CircleImageView imgAvataSetting;
    @BindView(R.id.swReceiverNotify)
    Switch swReceiverNotify;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.vPassword)
    LinearLayout vPassword;

    private SettingFragmentPresenter presenter;
    private int action;
    /**
     * The open password dialog, kept so that a successful update in ACTION_UPDATE mode can dismiss
     * it.
     */
    private PasswordDialogFragment fragment;
    /**
     * Local path of a newly picked avatar; an empty value means no new image, and the presenter
     * then leaves the image part out of the upload.
     */
    private String picturePath = "";
    private Unbinder unbinder;

    public static SettingFragment newInstance(Bundle bundle) {
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        getDataFromBundle();
        initView();
        return view;
    }

    private void getDataFromBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without the key falls back to ACTION_UPDATE; with no bundle at all, action
            // stays 0, which matches neither case in initView or updateUserInfoSuccessful.
            action = bundle.getInt("action", ACTION_UPDATE);
        }
    }

    public void initView() {
        presenter = new SettingFragmentPresenter(this);

        // The form starts from the profile saved in preferences, not from the server.
        UserInfo userInfo = PrefUtils.getUserInfo();
        Utils.displayAvatar(mActivity, userInfo.getImages(), imgAvataSetting);
        edtFullName.setText(userInfo.getFullname());
        txtNameSetting.setText(userInfo.getFullname());
        etEmail.setText(userInfo.getEmail());
        tvPhoneNumber.setText(userInfo.getSodienthoai());
        // Email can only be typed when none is stored, matching isNeedUpdateEmail, so the
        // presenter validates and sends an email only in that case.
        etEmail.setEnabled(userInfo.getEmail().isEmpty());
        switch (action) {
            case ACTION_UPDATE:
                // Accounts with a Facebook or Google id set have the password row hidden.
                if (userInfo.getFacebookId() != null || userInfo.getGoogleId() != null) {
                    vPassword.setVisibility(View.GONE);
                }
                break;
            case ACTION_COMPLETE:
                // Completing a profile hides the password row and relabels the save button.
                vPassword.setVisibility(View.GONE);
                btnSaveChange.setText(R.string.update);
                break;
        }
        swReceiverNotify.setChecked(PrefUtils.isReceiveNotify());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means password events are handled only
        // while the fragment is started.
        EventBus.getDefault().register(this);
    }

    /**
     * Starts phone verification that returns an access token; the verified number comes back in
     * onActivityResult.
     */
    public void phoneLogin() {
        Intent intent = new Intent(getActivity(), AccountKitActivity.class);
        AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                new AccountKitConfiguration.AccountKitConfigurationBuilder(
                        LoginType.PHONE,
                        AccountKitActivity.ResponseType.TOKEN);
        intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configurationBuilder.build());
        // The request code is matched in onActivityResult to pick up the phone verification result.
        startActivityForResult(intent, Constant.Request.REQUEST_LOGIN_PHONE);
    }

    public void showTakeAphoto() {
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA"};
        // The picker opens only after storage and camera permissions are granted; a denial does
        // nothing.
        PermissionUtils.checkPermission(getContext(), permissions, new PermissionListener() {

            @Override
            public void onPermissionGranted() {
                // Allows at most one photo and offers a camera option; the result comes back under
                // PhotoPicker.REQUEST_CODE.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(true)
                        .start(getActivity(), PhotoPicker.REQUEST_CODE);
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case Constant.Request.REQUEST_LOGIN_PHONE:
                if (resultCode == Activity.RESULT_OK) {
                    AccountKitLoginResult loginResult = data.getParcelableExtra(AccountKitLoginResult.RESULT_KEY);
                    // A cancelled or failed verification leaves the shown phone number unchanged.
                    if (loginResult.getError() == null && !loginResult.wasCancelled()) {
                        // The verified number is fetched from the current account and written into
                        // tvPhoneNumber, which getPhoneNumber reads when the profile is saved;
                        // nothing goes to the server until then.
                        AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
                            @Override
                            public void onSuccess(Account account) {
                                PhoneNumber phoneNumber = account.getPhoneNumber();
                                String phoneNumberString = phoneNumber.toString();
                                tvPhoneNumber.setText(phoneNumberString);
                            }

                            @Override
                            public void onError(AccountKitError e) {
                                ToastUtils.showToast(mActivity, e.toString());
                            }
                        });
                    }
                }
                break;
            case PhotoPicker.REQUEST_CODE:
                // Get the selected results
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> paths = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    // Only the first path is used because the picker allows one photo; the avatar
                    // preview updates now, but the upload waits for the save button.
                    picturePath = paths.get(0);
                    Utils.displayAvatar(mActivity, picturePath, imgAvataSetting);
                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnCheckedChanged(R.id.swReceiverNotify)
    public void onCheckReceiveNotify(boolean isChecked) {
        // Saved locally at once; the switch is not part of the profile update request.
        PrefUtils.setReceiveNotify(isChecked);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onChangePasswordEvent(ChangePasswordEvent event) {
        // Runs on the main thread. Success goes through updateUserInfoSuccessful like a profile
        // save, which also closes the dialog in ACTION_UPDATE mode.
        presenter.changePassword(event.getOldPassword(), event.getNewPassword());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels pending requests and detaches the presenter before the views are unbound, so a
        // late response never reaches the widgets.
        presenter.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.imgAvata_setting, R.id.imgChangePassword, R.id.btnSaveChange, R.id.tvPhoneNumber})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgAvata_setting:
                showTakeAphoto();
                break;
            case R.id.imgChangePassword:
                fragment = PasswordDialogFragment.newInstance(null);
                fragment.show(getChildFragmentManager(), PasswordDialogFragment.class.getSimpleName());
                break;
            case R.id.btnSaveChange:
                presenter.updateProfile();
                break;
            case R.id.tvPhoneNumber:
                phoneLogin();
                break;
        }
    }

    @Override
    public Context getContext() {
        return mActivity;
    }

    @Override
    public void showMessage(int resId) {
        ToastUtils.showToast(mActivity, resId);
    }

    @Override
    public String getFullName() {
        // Trimmed so the presenter's length check ignores surrounding spaces.
        return edtFullName.getText().toString().trim();
    }

    @Override
    public String getPhoneNumber() {
        return tvPhoneNumber.getText().toString().trim();
    }

    @Override
    public void showProgressDialog() {
        showDialogLoading();
    }

    @Override
    public String getImagePath() {
        return picturePath;
    }

    @Override
    public void updateUserInfoError(String error) {
        dismissDialogLoading();
        ToastUtils.showToast(mActivity, error);
    }

    @Override
    public void updateUserInfoSuccessful(UserInfo userInfo) {
        dismissDialogLoading();
        ToastUtils.showToast(mActivity, R.string.update_info_account_succeed);
        // The profile returned by the server replaces the stored one, so initView and
        // isNeedUpdateEmail see it next time.
        PrefUtils.putUserInfo(userInfo);
        switch (action) {
            case ACTION_UPDATE:
                // Refreshes the shown name here and, by casting the host to HomeActivity, asks it
                // to update its account info.
                txtNameSetting.setText(userInfo.getFullname());
                ((HomeActivity) getActivity()).updateInfoAccount();
                // Clears the picked image so a later save does not upload it again.
                picturePath = "";
                if (fragment != null) {
                    fragment.dismiss();
                    fragment = null;
                }
                break;
            case ACTION_COMPLETE:
                // A completed profile leads to HomeActivity, and finishAffinity closes the
                // activities below it in the task so Back does not return to this form.
                startActivity(new Intent(mActivity, HomeActivity.class));
                mActivity.finishAffinity();
                break;
        }
    }

    @Override
    public String getEmail() {
        return etEmail.getText().toString().trim();
    }

    @Override
    public boolean isNeedUpdateEmail() {
        UserInfo info = PrefUtils.getUserInfo();
        // True only when the stored email is empty. It reads preferences rather than the field, so
        // typing in etEmail cannot change the answer.
        return info.getEmail().isEmpty();
    }
}
