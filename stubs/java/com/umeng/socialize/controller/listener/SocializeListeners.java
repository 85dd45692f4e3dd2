// Stand-in (this project's stubs/) for Umeng share: the listener told how a share went.
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public class SocializeListeners {
    public interface SnsPostListener {
        void onStart();

        /** code 200 = shared. */
        void onComplete(SHARE_MEDIA platform, int code, SocializeEntity entity);
    }
}
