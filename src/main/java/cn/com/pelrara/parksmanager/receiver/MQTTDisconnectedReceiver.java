/*
 * Forces a logout when disconnect broadcasts arrive in quick bursts while the user is logged in.
 * Each broadcast's time goes into a static list shared by all receiver instances. On every third
 * entry the list is checked and then emptied. If the span is under ten seconds, the login flag is
 * cleared and saved, the push service stops and the login screen opens with a notice.
 */
package cn.com.pelrara.parksmanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.login.LoginActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 模块名称 : cn.com.pelrara.parksmanager.receiver.MQTTDisconnectedReceiver
 * 功能描述 : 短时间内多次断开时强制下线
 */
public class MQTTDisconnectedReceiver extends BroadcastReceiver {
    private static List<Date> events = new ArrayList<>();

    @Override
    public synchronized void onReceive(Context context, Intent intent) {
        if (UserConfig.isLogin()) {
            events.add(new Date());
            if (events.size() >= 3) {
                // The list never holds more than three entries, so this compares the third time
                // with the first: at 0 s, 4 s and 9.5 s the span is 9500 ms, below 10000, so the
                // user is logged out; at 0 s, 6 s and 12 s, 12000 ms passes and counting restarts.
                if (events.get(events.size() - 1).getTime() - events.get(0).getTime() < 10 * 1000) {
                    UserConfig.setLogin(false);
                    PelraraApplication.stopPushService();
                    UserConfig.save(context);
                    Intent it = new Intent(context, LoginActivity.class);
                    // A receiver's context is not an Activity, and Android requires
                    // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                    Toast.makeText(context, "网络不稳定或用户在其它地方登录，您被迫下线", Toast.LENGTH_LONG).show();
                }
                events.clear();
            }
        } else {
            // Broadcasts while logged out drop any partial count, so a new session starts from
            // zero.
            events.clear();
        }
    }
}
