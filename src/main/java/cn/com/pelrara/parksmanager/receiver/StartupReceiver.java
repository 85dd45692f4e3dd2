/*
 * Starts the push service when a broadcast arrives and the saved login flag is set; the intent is
 * not inspected, so every broadcast delivered here has that effect.
 */
package cn.com.pelrara.parksmanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.config.UserConfig;

/**
 * 开机自启
 */

public class StartupReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (UserConfig.isLogin()) {
            PelraraApplication.startPushService();//开机自启任务
        }
    }
}
