// Stand-in (this project's stubs/) for Umeng share: the QQ platform's keys.
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler extends UMSsoHandler {
    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
        super(appId, appKey);
    }
}
