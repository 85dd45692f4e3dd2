// Stand-in (this project's stubs/) for Umeng share's UMServiceFactory: gives a share service.
package com.umeng.socialize.controller;

public class UMServiceFactory {
    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService();
    }
}
