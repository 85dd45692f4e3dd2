/*
 * Maps the active network to a code. A network that exists but is not connected gives 0, and
 * Ethernet or any other connected non-Wi-Fi type gives 2.
 */
package cn.com.pelrara.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetWorkUtils {
	/**
	 * @return 0 无网络，1 WIFI，2 移动网络（及其它连接）
	 */
	public static int getNetworkState(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return 0;
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
	}
}
