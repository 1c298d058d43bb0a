/*
 * Lets a user request a password reset by email. A tap on send validates the field, shows a
 * loading dialog and checks connectivity. It then calls the forgetPass API on an IO thread and
 * handles the reply on the main thread. On success the user is sent to the login screen and this
 * screen closes.
 */
package net.alsalor.tuyensinh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.base.BaseActivity;
import net.alsalor.tuyensinh.check.ConnectionDetector;
import net.alsalor.tuyensinh.network.RetrofitClient;
import net.alsalor.tuyensinh.utils.ToastUtils;
import net.alsalor.tuyensinh.view.login.AccountLoginActivity;

public class ForgetPasswordActivity extends BaseActivity {

  @BindView(R.id.edtEmailForgetPassword) EditText edtEmail;

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_forget_password);
    ButterKnife.bind(this);
  }

  @OnClick(R.id.btnSend) public void onSendClicked() {
    // Whitespace-only input counts as empty, so no request is sent.
    if (TextUtils.isEmpty(edtEmail.getText().toString().trim())) {
      ToastUtils.showToast(this, R.string.type_email);
    } else {
      showDialogLoading();
      // The loading dialog appears before the connectivity check, so the offline branch must
      // dismiss it as well.
      if (ConnectionDetector.isConnectingToInternet(this)) {
        RetrofitClient.getApiService()
            .forgetPass(edtEmail.getText().toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(userLogin -> {
              dismissDialogLoading();
              // Only a message of exactly "ok" counts as success; any other message shows the
              // failure toast.
              if (userLogin.getMessage().equals("ok")) {
                ToastUtils.showToast(mActivity,
                    "Gửi thông tin lấy lại mật khẩu thành công. Kiểm tra Email và làm theo hướng dẫn");
                // The login screen is started before this one finishes, so the back stack never
                // goes empty between them.
                startActivity(new Intent(this, AccountLoginActivity.class));
                this.finish();
              } else {
                ToastUtils.showToast(mActivity, "Lấy lại mật khẩu thất bại!");
              }
            }, throwable -> {
              // Network or parsing errors end the same way as a non-ok reply: the dialog is
              // dismissed and the failure toast is shown.
              dismissDialogLoading();
              ToastUtils.showToast(mActivity, "Lấy lại mật khẩu thất bại!");
            });
      } else {
        dismissDialogLoading();
        ToastUtils.showToast(this, R.string.no_internet_connection);
      }
    }
  }
}
