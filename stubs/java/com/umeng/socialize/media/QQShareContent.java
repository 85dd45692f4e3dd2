// Stand-in (this project's stubs/) for Umeng share: content shared to QQ.
package com.umeng.socialize.media;

public class QQShareContent extends ShareContent {
}
