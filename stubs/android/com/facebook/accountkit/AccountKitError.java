// Stand-in for Account Kit's AccountKitError.
package com.facebook.accountkit;

/**
 * Unlike Account Kit's, this carries only a message, with no error type.
 */
public class AccountKitError {
    private final String message;

    AccountKitError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
