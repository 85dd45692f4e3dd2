/*
 * Builds and posts the single status bar notification for new park dynamic messages. The static
 * unRead counter is shared with NotificationMsgUtils, which increments it before each show and
 * resets it on cancel. Vibration and sound are added only when the arrival times recorded by
 * MsgProcessor are more than ten seconds apart.
 */
package cn.com.pelrara.parksmanager.msg;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;

import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.AppMsg;

/**
 * 活动的泊管通知
 */
public class AppMsgNotification {

	/**
	 * Used for notify, cancel and the PendingIntent request code, so each new message replaces the
	 * one before.
	 */
	public static final int NOTIFICATION_ID = 19860806;

	/** 未读消息数量 */
	public static int unRead = 0;

	private static final String TAG = "AppMsgNotification";

	/**
	 * 显示通知
	 * 
	 * @param context
	 * @param unReadMsg
	 */
	public synchronized void show(Context context, final AppMsg unReadMsg) {

		LogUtil.i(TAG, "there is a new notification");
		// 提醒模式：0 仅响铃，1 仅震动，2 震动并响铃
		int myMode = 2;

		// 自定义铃声路径，为空时使用系统默认铃声
		String myRingPath = null;

		// Callers going through showProjNotification have just incremented unRead, so this exit
		// applies only when the count is zero.
		if (myMode == 3 || unRead == 0) {
			return;
		}
		LogUtil.i(TAG, "return");

		if (unReadMsg == null) {
			return;
		}

		Spanned appName = Html.fromHtml(context.getString(R.string.app_name));
		Spanned content = Html.fromHtml("您有一条新的车场动态消息:" + unReadMsg.getMsg() + ".请点击查看.");

		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder nb = new Notification.Builder(context);
		nb.setContentInfo("补充内容");
		nb.setContentText(content);
		nb.setContentTitle(appName);
		// 状态栏中显示的图标
		nb.setSmallIcon(R.drawable.ic_launcher);
		// 通知到达时状态栏显示的文本提示
		nb.setTicker(appName + "新消息");
		nb.setAutoCancel(true);
		nb.setWhen(System.currentTimeMillis());

		Intent i = new Intent(context, ParkDynamicActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// FLAG_CANCEL_CURRENT drops any earlier PendingIntent with the same request code before
		// making this one.
		PendingIntent contentIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, i,
				PendingIntent.FLAG_CANCEL_CURRENT);
		// 点击通知跳转到车场动态页面
		nb.setContentIntent(contentIntent);

		// getNotification is the older name of Notification.Builder.build.
		Notification n = nb.getNotification();

		// 距上一条消息超过10秒才震动、响铃
		if (MsgProcessor.date2 == null
				|| (MsgProcessor.date2.getTime() - MsgProcessor.date1
						.getTime()) > 10000) {
			// Example: messages at 12:00:00 and 12:00:05 give date2 - date1 = 5000 ms, so this
			// block is skipped and the notification is silent. A null date2 means only one message
			// has been seen, which always alerts.
			if (myMode != 0) {
				// Plain assignment replaces any defaults, and the sound flag is then OR-ed in
				// because mode 2 asks for both.
				n.defaults = Notification.DEFAULT_VIBRATE;
			}

			if (myRingPath == null && (myMode != 1)) {
				n.defaults |= Notification.DEFAULT_SOUND;
			} else if (myMode != 1) {
				n.sound = Uri.parse(myRingPath);
			}

		}
		// LED settings apply to every notification, including silent ones, blinking 500 ms on and
		// 3000 ms off.
		n.flags |= Notification.FLAG_SHOW_LIGHTS;
		n.flags |= Notification.FLAG_AUTO_CANCEL;
		n.ledARGB = 0xffaa0000;
		n.ledOffMS = 3000;
		n.ledOnMS = 500;
		n.tickerText = content;
		nm.notify(NOTIFICATION_ID, n);
	}
}
