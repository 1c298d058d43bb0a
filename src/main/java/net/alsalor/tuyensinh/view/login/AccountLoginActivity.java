/*
 * Signs a user in with an email and password: the click handler validates the fields, calls the
 * login endpoint on an IO thread and handles the reply on the main thread. A reply whose message
 * is "ok" stores the token in MyAccount and the user info through PrefUtils. It then saves or
 * clears the remembered credentials according to the checkbox, opens HomeActivity and closes this
 * screen. On start, restoringAccount fills in both fields from the same PrefUtils entries that
 * savingAccount writes. Two links open registration or password recovery instead.
 */
package net.alsalor.tuyensinh.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.activity.ForgetPasswordActivity;
import net.alsalor.tuyensinh.base.BaseActivity;
import net.alsalor.tuyensinh.check.ConnectionDetector;
import net.alsalor.tuyensinh.network.RetrofitClient;
import net.alsalor.tuyensinh.utils.MyAccount;
import net.alsalor.tuyensinh.utils.PrefUtils;
import net.alsalor.tuyensinh.utils.ToastUtils;
import net.alsalor.tuyensinh.utils.Utils;
import net.alsalor.tuyensinh.view.home.HomeActivity;
import net.alsalor.tuyensinh.view.register.RegisterActivity;

public class AccountLoginActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.edtUser)
    EditText edtUser;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.chkSave)
    CheckBox chkSave;
    @BindView(R.id.imgMenuLeft)
    ImageView imgMenuLeft;
    @BindView(R.id.imgMenuRight)
    ImageView imgMenuRight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_login);
        // Binding must happen before initView, because initView and restoringAccount use the bound
        // views, which are null until then.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // Restores saved credentials first, so the checkbox starts ticked only when a stored pair
        // exists.
        restoringAccount();
        imgMenuLeft.setImageResource(R.drawable.ic_arrow_back_white_24dp);
        imgMenuRight.setVisibility(View.GONE);
        tvTitle.setText(R.string.login);
        tvTitle.setGravity(Gravity.START);

    }

    /**
     * One handler serves the back arrow, the create-account link, the forgot-password link and the
     * login button, routed by view id.
     */
    @OnClick({R.id.imgMenuLeft, R.id.txtCreatAcount, R.id.txtForgetPassword, R.id.txtLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtCreatAcount:
                startActivity(new Intent(mActivity, RegisterActivity.class));
                break;
            case R.id.txtForgetPassword:
                startActivity(new Intent(mActivity, ForgetPasswordActivity.class));
                break;
            case R.id.txtLogin:
                // On failure isValidAccount has already shown its toast and moved focus, so
                // nothing more is done here.
                if (isValidAccount()) {
                    showDialogLoading();
                    RetrofitClient.getApiService().login(edtUser.getText().toString().trim(),
                            edtPassword.getText().toString().trim())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(userLogin -> {
                                dismissDialogLoading();
                                // Any message other than "ok" is treated as wrong credentials. A
                                // network or parsing error goes to the throwable branch and shows
                                // the same toast.
                                if (userLogin.getMessage().equals("ok")) {
                                    MyAccount.token = userLogin.getToken();
                                    PrefUtils.putUserInfo(userLogin.getUserInfo());
                                    // Runs only after a successful login, so a pair the server
                                    // rejected is never remembered.
                                    savingAccount();
                                    startActivity(new Intent(mActivity, HomeActivity.class));
                                    // Closing this screen means pressing back on the home screen
                                    // does not return here.
                                    finish();
                                } else {
                                    ToastUtils.showToast(mActivity, R.string.wrong_account);
                                }
                            }, throwable -> {
                                ToastUtils.showToast(mActivity, R.string.wrong_account);
                                dismissDialogLoading();
                            });
                }
                break;
            case R.id.imgMenuLeft:
                onBackPressed();
                break;

        }
    }

    /**
     * Checks run in this order and stop at the first failure: empty email, empty password, email
     * format, password under 6 characters, then connectivity. For example, "abc12" (5 characters)
     * fails before any network check. The result is true only when every check passes.
     */
    private boolean isValidAccount() {
        boolean valid = false;
        String mail = edtUser.getText().toString().trim();
        // The password is not trimmed here, so surrounding spaces count toward the 6-character
        // check below.
        String password = edtPassword.getText().toString();
        if (TextUtils.isEmpty(mail)) {
            ToastUtils.showToast(mActivity, R.string.type_email);
            edtUser.requestFocus();
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(mActivity, R.string.type_password);
            edtPassword.requestFocus();
        } else if (!Utils.isValidEmail(mail)) {
            ToastUtils.showToast(mActivity, R.string.wrong_email);
            edtUser.requestFocus();
        } else if (password.length() < 6) {
            ToastUtils.showToast(getApplicationContext(), R.string.password_6_character_at_least);
            edtPassword.requestFocus();
        } else if (!ConnectionDetector.isConnectingToInternet(this)) {
            ToastUtils.showToast(this, R.string.no_internet_connection);
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * When the box is unchecked, empty strings are written, which restoringAccount reads as no
     * saved account. When it is checked, only a non-empty pair is written; otherwise the earlier
     * entry stays.
     */
    public void savingAccount() {
        if (!chkSave.isChecked()) {
            PrefUtils.saveAccount("", "");
        } else {
            String user = edtUser.getText().toString().trim();
            String pass = edtPassword.getText().toString().trim();
            if (!user.isEmpty() && !pass.isEmpty()) {
                PrefUtils.saveAccount(user, pass);
            }
        }
    }

    /**
     * Fills in the fields only when both stored values are non-empty; otherwise it just clears the
     * checkbox.
     */
    public void restoringAccount() {
        String account = PrefUtils.getAccountName();
        String password = PrefUtils.getPassword();
        if (!account.isEmpty() && !password.isEmpty()) {
            edtUser.setText(account);
            edtPassword.setText(password);
            // Places the cursor after the restored email.
            edtUser.setSelection(account.length());
            chkSave.setChecked(true);
        } else {
            chkSave.setChecked(false);
        }
    }
}
