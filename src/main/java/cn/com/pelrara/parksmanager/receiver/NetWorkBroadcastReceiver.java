/*
 * On each connectivity-change broadcast, stores the state from NetWorkUtils in
 * PelraraApplication.mNetWorkState, then calls onNetChange on each registered listener in the
 * order they were added.
 */
package cn.com.pelrara.parksmanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import cn.com.pelrara.common.util.NetWorkUtils;
import cn.com.pelrara.parksmanager.PelraraApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络状态变化广播：记下当前网络状态并通知各监听界面
 */
public class NetWorkBroadcastReceiver extends BroadcastReceiver {
    /**
     * Screens add themselves while they are alive and remove themselves when destroyed.
     */
    public static List<netEventHandlerListener> mListeners = new ArrayList<netEventHandlerListener>();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions delivered to this receiver are ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // Set before the listeners run, so each one reads the new state from
            // PelraraApplication.
            PelraraApplication.mNetWorkState = NetWorkUtils.getNetworkState(context);
            for (netEventHandlerListener listener : mListeners) {
                listener.onNetChange();
            }
        }
    }
}
