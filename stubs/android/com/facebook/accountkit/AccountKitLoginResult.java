// Stand-in for Account Kit's AccountKitLoginResult: AccountKitActivity returns one only for a confirmed number.
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountKitLoginResult implements Parcelable {
    public static final String RESULT_KEY = "account_kit_log_in_result";
    public static final Creator<AccountKitLoginResult> CREATOR = new Creator<AccountKitLoginResult>() {
        public AccountKitLoginResult createFromParcel(Parcel in) {
            return new AccountKitLoginResult();
        }

        public AccountKitLoginResult[] newArray(int size) {
            return new AccountKitLoginResult[size];
        }
    };

    /**
     * This stub always returns null here, and wasCancelled always returns false, so no failed or
     * cancelled phone sign-in can arise.
     */
    public AccountKitError getError() {
        return null;
    }

    public boolean wasCancelled() {
        return false;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
    }
}
