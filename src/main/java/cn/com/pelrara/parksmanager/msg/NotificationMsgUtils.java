/*
 * Static helpers around AppMsgNotification. showProjNotification counts one more unread message
 * and posts the notification, and cancelProjNotification resets the count and removes it by its
 * fixed id.
 */
package cn.com.pelrara.parksmanager.msg;

import android.app.NotificationManager;
import android.content.Context;

import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.bo.AppMsg;

public class NotificationMsgUtils {
	/**
	 * 显示项目通知类消息
	 * 
	 * @param msg
	 *            消息通知体
	 */
	public static void showProjNotification(AppMsg msg) {

		// Must run before show, because show returns early while unRead is zero.
		AppMsgNotification.unRead++;

		new AppMsgNotification().show(PelraraApplication.getInstance()
				.getApplicationContext(), msg);
	}

	/**
	 * 取消所有的通知类消息
	 */
	public static void cancelProjNotification() {
		AppMsgNotification.unRead = 0;

		NotificationManager nm = (NotificationManager) PelraraApplication
				.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(AppMsgNotification.NOTIFICATION_ID);
	}
}
