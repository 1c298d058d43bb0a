// Stand-in for Google Sign-In's sign-in screen: the Facebook stand-in's name and email form.
package com.google.android.gms.auth.api.signin.internal;

import com.facebook.FacebookActivity;

public class SignInHubActivity extends FacebookActivity {
    @Override
    protected String title() {
        return "Đăng nhập Google";
    }
}
