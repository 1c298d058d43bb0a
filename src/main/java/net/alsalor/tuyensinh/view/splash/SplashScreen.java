/*
 * Decides the first screen: a stored user goes to HomeActivity at once, and anyone else sees three
 * sign-in buttons. Facebook results arrive through the CallbackManager, which onActivityResult
 * feeds with every result except the Google request; the Google result is read in onActivityResult
 * itself. Both paths hand the account to SplashPresenter. loginSuccessful then stores the token
 * and the user, and opens CompleteProfile when the phone number is empty or HomeActivity
 * otherwise.
 */
package net.alsalor.tuyensinh.view.splash;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

import java.util.Arrays;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.base.BaseActivity;
import net.alsalor.tuyensinh.model.model_api.UserInfo;
import net.alsalor.tuyensinh.utils.MyAccount;
import net.alsalor.tuyensinh.utils.PrefUtils;
import net.alsalor.tuyensinh.utils.ToastUtils;
import net.alsalor.tuyensinh.view.complete_profile.CompleteProfile;
import net.alsalor.tuyensinh.view.home.HomeActivity;
import net.alsalor.tuyensinh.view.login.AccountLoginActivity;

/**
 * The app's start: a stored user goes straight home; otherwise it offers Facebook, Google and
 * account sign-in. A social user without a phone number completes the profile first.
 */
public class SplashScreen extends BaseActivity implements SplashView {
    /**
     * This request code tells the Google result apart in onActivityResult; any other code is
     * passed to the Facebook callback manager.
     */
    private static final int REQUEST_GOOGLE = 9001;
    private SplashPresenter presenter;
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before setContentView, so presenter and callbackManager stay null on this path,
        // which is why onDestroy checks presenter.
        if (PrefUtils.getUserInfo() != null) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        presenter = new SplashPresenter(this);
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // Fetches the profile with the new access token. optString returns an empty string
                // for a missing field, so "male" is sent as 1 and an absent or any other gender as
                // 0.
                GraphRequest.newMeRequest(result.getAccessToken(), (object, response) ->
                        presenter.loginFacebook(object.optString("id"), object.optString("name"),
                                object.optString("email"), "male".equals(object.optString("gender")) ? 1 : 0))
                        .executeAsync();
            }

            // A cancelled Facebook sign-in leaves the buttons on screen and shows no message.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                loginError(error.getMessage());
            }
        });
        findViewById(R.id.btnLoginFacebook).setOnClickListener(v -> LoginManager.getInstance()
                .logInWithReadPermissions(this, Arrays.asList("public_profile", "email")));
        findViewById(R.id.btnLoginGoogle).setOnClickListener(v -> startActivityForResult(GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build())
                .getSignInIntent(), REQUEST_GOOGLE));
        findViewById(R.id.btnLoginAccount).setOnClickListener(v ->
                startActivity(new Intent(this, AccountLoginActivity.class)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GOOGLE) {
            try {
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                // The gender argument is fixed at 0 for Google accounts.
                presenter.loginGoogle(account.getId(), account.getEmail(), account.getDisplayName(), 0);
            } catch (ApiException e) {
                // cancelled: the three ways in stay on screen
            }
        } else {
            // Without this forwarding, the FacebookCallback registered in onCreate would never
            // fire.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void loginSuccessful(UserInfo userInfo) {
        // The token goes both to the in-memory MyAccount and, with the user, to preferences,
        // before the next screen starts.
        MyAccount.token = userInfo.getToken();
        PrefUtils.putUserInfo(userInfo);
        // TextUtils.isEmpty treats null and "" alike, so a user with no phone value at all is also
        // sent to CompleteProfile.
        boolean noPhone = TextUtils.isEmpty(userInfo.getSodienthoai());
        startActivity(new Intent(this, noPhone ? CompleteProfile.class : HomeActivity.class));
        finish();
    }

    @Override
    public void loginError(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate forwarded a stored user straight to HomeActivity.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
