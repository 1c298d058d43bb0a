// Stand-in for Facebook Login's LoginManager: opens FacebookActivity and turns its result into an account (id made from the email).
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;

import org.json.JSONObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LoginManager {
    private static final int REQUEST_CODE = 64206;
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike the SDK, this stub ignores the permissions and always opens the local sign-in screen.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(activity, FacebookActivity.class), REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManager.Impl) callbackManager).callbacks.put(REQUEST_CODE, (requestCode, resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK || data == null) {
                callback.onCancel();
                return true;
            }
            String email = data.getStringExtra("email");
            Map<String, String> account = new HashMap<>();
            // Unlike a real Facebook profile, the id here is derived from the lowercased email and
            // the gender is always "male".
            account.put("id", String.valueOf(UUID.nameUUIDFromBytes(email.toLowerCase().getBytes()).getMostSignificantBits() & Long.MAX_VALUE));
            account.put("name", data.getStringExtra("name"));
            account.put("email", email);
            account.put("gender", "male");
            callback.onSuccess(new LoginResult(new AccessToken(new JSONObject(account))));
            return true;
        });
    }
}
