// Stand-in for Facebook Account Kit (phone sign-in service): the account is the number last confirmed in AccountKitActivity.
package com.facebook.accountkit;

public class AccountKit {
    private static String phoneNumber;

    // Stand-in hook: AccountKitActivity records the confirmed number here.
    public static void logIn(String number) {
        phoneNumber = number;
    }

    public static void getCurrentAccount(AccountKitCallback<Account> callback) {
        if (phoneNumber == null) callback.onError(new AccountKitError("Chưa đăng nhập bằng số điện thoại"));
        else callback.onSuccess(new Account(new PhoneNumber(phoneNumber)));
    }
}
