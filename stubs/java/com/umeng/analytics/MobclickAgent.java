// Stand-in (this project's stubs/) for Umeng analytics' MobclickAgent: records and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }
}
