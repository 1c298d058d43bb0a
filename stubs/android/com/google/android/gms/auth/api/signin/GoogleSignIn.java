// Stand-in for Google Sign-In: reads the account typed into SignInHubActivity (id made from the email).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class GoogleSignIn {
    /**
     * The options are ignored here, so requested scopes or ID-token settings change nothing,
     * unlike Google Sign-In.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra("email");
        if (email == null) return new Task<>(null, new ApiException("12501: sign-in cancelled"));
        String id = String.valueOf(UUID.nameUUIDFromBytes(email.toLowerCase().getBytes()).getMostSignificantBits() & Long.MAX_VALUE);
        return new Task<>(new GoogleSignInAccount(id, data.getStringExtra("name"), email), null);
    }
}
