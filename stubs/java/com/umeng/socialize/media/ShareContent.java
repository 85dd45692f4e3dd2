// Stand-in (this project's stubs/) for Umeng share: what is shared to one platform.
package com.umeng.socialize.media;

public class ShareContent {
    private String title;
    private UMImage shareImage;
    private String targetUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShareImage(UMImage image) {
        shareImage = image;
    }

    public void setTargetUrl(String url) {
        targetUrl = url;
    }
}
