// Stand-in (this project's stubs/) for Umeng share: content shared to WeChat.
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.ShareContent;

public class WeiXinShareContent extends ShareContent {
}
