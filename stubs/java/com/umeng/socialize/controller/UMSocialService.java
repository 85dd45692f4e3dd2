// Stand-in (this project's stubs/) for Umeng share's UMSocialService: keeps the platforms and the
// content set on it; openShare reaches no share app and reports, for the first platform set, the
// code NOT_SHARED (40000, this stand-in's code; a phone without the share apps fails likewise).
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.ShareContent;

import java.util.ArrayList;
import java.util.List;

public class UMSocialService {
    public static final int NOT_SHARED = 40000;

    private final SocializeConfig config = new SocializeConfig();
    private final List<ShareContent> shareMedia = new ArrayList<>();

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareMedia(ShareContent content) {
        shareMedia.add(content);
    }

    public void openShare(Activity activity, SocializeListeners.SnsPostListener listener) {
        listener.onStart();
        if (config.getPlatforms().length > 0) {
            listener.onComplete(config.getPlatforms()[0], NOT_SHARED, new SocializeEntity());
        }
    }
}
