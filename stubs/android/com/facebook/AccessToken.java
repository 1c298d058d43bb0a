// Stand-in for Facebook SDK's AccessToken: holds the signed-in account that GraphRequest.newMeRequest reports.
package com.facebook;

import org.json.JSONObject;

public class AccessToken {
    final JSONObject account;

    public AccessToken(JSONObject account) {
        this.account = account;
    }
}
