// Stand-in (this project's stubs/) for Umeng share: a share platform's app keys. Nothing is
// signed in or registered here.
package com.umeng.socialize.sso;

import android.content.Intent;

public class UMSsoHandler {
    private final String appId;
    private final String appKey;

    protected UMSsoHandler(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    /** Nothing to register: no share app is reached. */
    public void addToSocialSDK() {
    }

    /** Never reached: no sign-in is started. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
