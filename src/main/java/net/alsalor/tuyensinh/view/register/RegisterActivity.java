/*
 * Collects a full name, an email, a password with its confirmation, and a phone number verified
 * through Facebook Account Kit, then registers the account through RegisterActivityPresenter.
 * Tapping the phone field starts the Account Kit phone flow, and onActivityResult writes the
 * verified number into tvPhoneNumber, where registration later reads it. Tapping register
 * validates every input, shows the loading dialog and hands off to the presenter. The presenter
 * answers through onRegisterSuccess or onRegisterFail, both of which dismiss the dialog. A
 * successful reply stores the token and user info and opens HomeActivity in a fresh task. The
 * presenter is created in initView and released in onDestroy.
 */
package net.alsalor.tuyensinh.view.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.base.BaseActivity;
import net.alsalor.tuyensinh.check.ConnectionDetector;
import net.alsalor.tuyensinh.model.model_api.UserRegister;
import net.alsalor.tuyensinh.utils.Constant;
import net.alsalor.tuyensinh.utils.MyAccount;
import net.alsalor.tuyensinh.utils.PrefUtils;
import net.alsalor.tuyensinh.utils.ToastUtils;
import net.alsalor.tuyensinh.utils.Utils;
import net.alsalor.tuyensinh.view.home.HomeActivity;

public class RegisterActivity extends BaseActivity implements RegisterActivityView {

    @BindView(R.id.edtUser_re)
    EditText edtUser;
    @BindView(R.id.edtEmail_re)
    EditText edtEmail;
    @BindView(R.id.edtPassword_re)
    EditText edtPassword;
    @BindView(R.id.edt_re_password)
    EditText edtRePassword;
    private RegisterActivityPresenter presenter;

    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        presenter = new RegisterActivityPresenter(this);
        // Limits the full-name field to 32 characters through Utils.setLimitLength.
        Utils.setLimitLength(edtUser, 32);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter disposes any pending request and drops its view reference, so a late
        // response never reaches this destroyed activity.
        presenter.onDestroy();
    }

    /**
     * Checks stop at the first failure: connectivity, any empty name, email, password or phone, a
     * confirmation mismatch, a name under 2 characters, a password under 6, email format, then
     * phone format. For example, the name "A" with matching 8-character passwords fails at the
     * name check, and the email is never checked. An empty confirmation is not tested for
     * emptiness itself but fails the equality check.
     */
    private boolean isValid(String fullName, String email, String phone, String password, String rePassword) {
        boolean valid = false;
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            ToastUtils.showToast(mActivity, R.string.no_internet_connection);
        } else if (TextUtils.isEmpty(fullName) || TextUtils.isEmpty(email) || TextUtils.isEmpty(password) || TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(getApplicationContext(), R.string.error_typing_all_field);
            edtUser.requestFocus();
        } else if (!password.equals(rePassword)) {
            ToastUtils.showToast(getApplicationContext(), R.string.password_not_compare);
            edtPassword.requestFocus();
        } else if (fullName.length() < 2) {
            ToastUtils.showToast(getApplicationContext(), R.string.username_2_character_at_least);
            edtUser.requestFocus();
        } else if (password.length() < 6) {
            ToastUtils.showToast(getApplicationContext(), R.string.password_6_character_at_least);
            edtPassword.requestFocus();
        } else if (!Utils.isValidEmail(email)) {
            ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.wrong_email));
            edtEmail.requestFocus();
        } else if (!Utils.isValidPhone(phone)) {
            // The phone comes from a TextView filled by verification, so no field takes focus
            // here.
            ToastUtils.showToast(getApplicationContext(), R.string.phone_invalid);
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public void onRegisterSuccess(UserRegister userRegister) {
        dismissDialogLoading();
        // Only the exact message "fail" counts as an error, and the server's error text is shown.
        // Any other message is handled as success.
        if (userRegister.getMessage().equals("fail")) {
            ToastUtils.showToast(mActivity, userRegister.getError());
        } else {
            PrefUtils.putUserInfo(userRegister.getUserInfo());
            MyAccount.token = userRegister.getToken();
            onNavigateHomeScreen();
        }
    }

    private void onNavigateHomeScreen() {
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back on the home screen
        // reaches neither registration nor login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRegisterFail() {
        // Reached only when the request itself errors, not when the server replies "fail".
        ToastUtils.showToast(mActivity, "Đăng ký thất bại!");
        dismissDialogLoading();
    }

    @OnClick({R.id.tvRegister, R.id.tvPhoneNumber})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPhoneNumber:
                phoneLogin();
                break;
            case R.id.tvRegister:
                String fullName = edtUser.getText().toString().trim();
                // The email and password are not trimmed, unlike the name and phone, so
                // surrounding spaces remain and count in the length, match and format checks.
                String email = edtEmail.getText().toString();
                String phone = tvPhoneNumber.getText().toString().trim();
                String password = edtPassword.getText().toString();
                String rePassword = edtRePassword.getText().toString();

                if (isValid(fullName, email, phone, password, rePassword)) {
                    // Both presenter callbacks dismiss this dialog.
                    showDialogLoading();
                    presenter.registerAccount(fullName, email, phone, password);
                }


                break;
        }
    }

    /**
     * Opens Account Kit in phone mode asking for a TOKEN response. The result comes back to
     * onActivityResult under REQUEST_LOGIN_PHONE.
     */
    public void phoneLogin() {
        final Intent intent = new Intent(mActivity, AccountKitActivity.class);
        AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                new AccountKitConfiguration.AccountKitConfigurationBuilder(
                        LoginType.PHONE,
                        AccountKitActivity.ResponseType.TOKEN);
        intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configurationBuilder.build());
        startActivityForResult(intent, Constant.Request.REQUEST_LOGIN_PHONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constant.Request.REQUEST_LOGIN_PHONE:
                if (resultCode == RESULT_OK) {
                    AccountKitLoginResult loginResult = data.getParcelableExtra(AccountKitLoginResult.RESULT_KEY);
                    // Beyond RESULT_OK, the result must carry no error and must not be cancelled
                    // before the verified account is requested.
                    if (loginResult.getError() == null && !loginResult.wasCancelled()) {
                        // The account is fetched asynchronously. On success, the number's string
                        // form replaces the text in tvPhoneNumber, and the register click reads
                        // that text.
                        AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
                            @Override
                            public void onSuccess(Account account) {
                                PhoneNumber phoneNumber = account.getPhoneNumber();
                                String phoneNumberString = phoneNumber.toString();
                                tvPhoneNumber.setText(phoneNumberString);
                            }

                            @Override
                            public void onError(final AccountKitError error) {
                                // The error is shown as a toast and tvPhoneNumber is left
                                // unchanged.
                                ToastUtils.showToast(mActivity, error.toString());
                            }
                        });
                    }
                }
                break;
        }
    }
}
