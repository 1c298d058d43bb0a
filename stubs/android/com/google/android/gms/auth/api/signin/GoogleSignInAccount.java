// Stand-in for Google Sign-In's GoogleSignInAccount.
package com.google.android.gms.auth.api.signin;

/**
 * Only the id, name and email are kept; Google's account also gives an ID token and a photo URL.
 */
public class GoogleSignInAccount {
    private final String id, displayName, email;

    GoogleSignInAccount(String id, String displayName, String email) {
        this.id = id;
        this.displayName = displayName;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }
}
