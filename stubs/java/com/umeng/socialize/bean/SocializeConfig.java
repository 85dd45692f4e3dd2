// Stand-in (this project's stubs/) for Umeng share: a share service's settings (its platforms).
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {
    private SHARE_MEDIA[] platforms = {};

    public void setPlatforms(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
    }

    public SHARE_MEDIA[] getPlatforms() {
        return platforms;
    }

    /** Always null: this stand-in never starts a sign-in, so no result belongs to a handler. */
    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }
}
