/*
 * Handles incoming MQTT messages for the logged-in user. process decodes the payload as UTF-8 and
 * checks the topic against the prefix client/core/{userID}/ plus the dynamic-info suffixes. A
 * matching message goes to processDynamicInfo, which returns true, while any other message or an
 * exception returns false. processDynamicInfo parses an AppMsg and moves the static arrival times
 * date1/date2, which AppMsgNotification reads to decide on sound. It then shows the notification
 * and, if the park dynamic screen is resumed, broadcasts a refresh. processVersion stores a
 * version payload and tells the resumed home screen about a newer build.
 */
package cn.com.pelrara.parksmanager.msg;

import android.content.Intent;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.sharedpref.SharedPrefTool;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.mobilemessage.MQTTMessageProcessor;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.bo.AppMsg;
import cn.com.pelrara.parksmanager.bo.AppVersion;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息处理
 */
public class MsgProcessor implements MQTTMessageProcessor {
	private static final String TAG = MsgProcessor.class.getSimpleName();

	/**
	 * 与服务器端约定的客户端标识前缀
	 */
	public static final String CLIENTID_PREFIX = "ParksManager";

	/**
	 * 后台服务器上客户端应该订阅的消息路径的前缀
	 */
	public static final String CLIENTINFO = "client/core/";

	/**
	 * 客户端应该订阅消息的路径结构如下： client/core/{userid}/unPaidMoney client/core/{userid}/carUnPaid
	 * client/core/{userid}/blacklistCar client/core/{userid}/deviceException等
	 */

	/**
	 * 未缴费消息订阅的后缀
	 */
	public static final String TOPIC_SUFFIX_UNPAID_MONEY = "unPaidMoney";

	// 停车设备连上MQTT
	public static final String TOPIC_SUFFIX_PARK_GET_CONTECT = "parkgetconnect";
	// 停车设备断开MQTT
	public static final String TOPIC_SUFFIX_PARK_LOST_CONTECT = "parklostconnect";

	/**
	 * 逃费车辆消息订阅的后缀
	 */
	public static final String TOPIC_SUFFIX_CAR_UNPAID = "carUnPaid";

	/**
	 * 黑名单车辆消息订阅的后缀
	 */
	public static final String TOPIC_SUFFIX_BLACKLIST_CAR = "blacklistCar";

	/**
	 * 设备异常消息订阅的后缀
	 */
	public static final String TOPIC_SUFFIX_DEVICE_EXCEPTION = "deviceException";

	/**
	 * 手动栏杆消息订阅的后缀
	 */
	public static final String TOPIC_SUFFIX_LIFTING_ROD = "liftingRod";

	/**
	 * 客户端版本信息订阅的后缀
	 */
	public static final String TOPIC_SUFFIX_CLIENT_VERSION = "clientVersion";

	public static final int MSG_UNPAID = 1;
	public static final int MSG_LIFTING_ROD = 2;
	public static final int MSG_CAR_UNPAID = 3;
	public static final int MSG_BLACK_LIST_CAR = 4;
	public static final int MSG_DEVICE = 5;
	public static final int MSG_PARK_OFFLINE = 6;
	public static final int MSG_PARK_ONLINE = 7;

	/**
	 * 系统构件处理程序
	 */
	@Override
	public boolean process(String topic, byte[] messageData, int qos,
			boolean retained) {
		try {
			// A failed decode throws inside the try, so it is logged and the method returns false.
			String msg = new String(messageData, "UTF-8");
			LogUtil.i(TAG, "[process]" + topic + msg);

			// The prefix follows the current UserConfig user id, for example user 42 gives
			// "client/core/42/". Messages for any other id fall through.
			String cpath = MsgProcessor.getClientPath();
			// Matching uses startsWith, so deeper topics such as "client/core/42/carUnPaid/x" also
			// match. The clientVersion suffix is not in this list and returns false here.
			if (topic.startsWith(cpath + TOPIC_SUFFIX_UNPAID_MONEY)
					|| topic.startsWith(cpath + TOPIC_SUFFIX_CAR_UNPAID)
					|| topic.startsWith(cpath + TOPIC_SUFFIX_BLACKLIST_CAR)
					|| topic.startsWith(cpath + TOPIC_SUFFIX_DEVICE_EXCEPTION)
					|| topic.startsWith(cpath + TOPIC_SUFFIX_LIFTING_ROD)
					|| topic.startsWith(cpath + TOPIC_SUFFIX_PARK_GET_CONTECT)
					|| topic.startsWith(cpath + TOPIC_SUFFIX_PARK_LOST_CONTECT)) {
				processDynamicInfo(msg);
				return true;

			}
		} catch (Exception e) {
			// Any exception, including parse failures inside processDynamicInfo, ends here and
			// turns into false.
			LogUtil.e(TAG, "[process]error" + e.getMessage());
		}

		return false;
	}

	/**
	 * date1 holds the previous arrival and date2 the latest one, and AppMsgNotification reads
	 * both.
	 */
	public static Date date1 = null;
	public static Date date2 = null;

	@SuppressWarnings("deprecation")
	private void processDynamicInfo(String msg) {
		LogUtil.i(TAG, "processDynamicInfo:" + msg);
		// If parsing yields null, the next line throws, and process logs the error and returns
		// false.
		AppMsg msgObj = JsonParse.json2class(msg, AppMsg.class);

		LogUtil.i(TAG, "processDynamicInfo:" + msgObj.getMsg());
		String ver = PelraraApplication.getVersionName(PelraraApplication
				.getInstance().getApplicationContext());

		// Sliding pair: the first message sets only date1, the second sets date2, and each later
		// one moves date2 into date1 and stamps a new date2. This runs before the notification is
		// shown, so the gap it checks includes the current message.
		if (date1 == null) {
			date1 = DateUtils.getCurDate();
		} else if (date2 == null) {
			date2 = DateUtils.getCurDate();
		} else {
			date1 = date2;
			date2 = DateUtils.getCurDate();
		}
		if (ver.equalsIgnoreCase("1.0")) {
			NotificationMsgUtils.showProjNotification(msgObj);
			// The refresh broadcast goes out only when the park dynamic screen exists and is in
			// the resumed state, and otherwise the notification alone reports the message.
			if ((PelraraApplication.getInstance() != null)
					&& (PelraraApplication.getInstance().parkDynamicActivity != null)) {
				if (PelraraApplication.getInstance().parkDynamicActivity
						.isResumeStatus()) {
					Intent it = new Intent(
							"cn.com.pelrara.parksmanager.BROADCAST_GET_NEW_PARK_DYNAMIC");
					PelraraApplication.getInstance().parkDynamicActivity
							.sendBroadcast(it);
				}
			}

		} else {
			NotificationMsgUtils.showProjNotification(msgObj);
			if ((PelraraApplication.getInstance() != null)
					&& (PelraraApplication.getInstance().parkDynamicActivity != null)) {
				if (PelraraApplication.getInstance().parkDynamicActivity
						.isResumeStatus()) {
					Intent it = new Intent(
							"cn.com.pelrara.parksmanager.BROADCAST_GET_NEW_PARK_DYNAMIC");
					PelraraApplication.getInstance().parkDynamicActivity
							.sendBroadcast(it);
				}

			}
		}
	}

	/**
	 * 在主页上获取到服务器端的新版本信息，显示更新提示信息
	 * 
	 * @param msg
	 */
	private void processVersion(String msg) {
		// Parses the payload into an AppVersion and stores it in the "SP_APK" preferences under
		// "clientVersion", whether or not the home screen is showing.
		AppVersion ver = JsonParse.json2class(msg, AppVersion.class);
		SharedPrefTool.setValue("SP_APK", "clientVersion", ver);

		if ((PelraraApplication.getInstance() != null)
				&& (PelraraApplication.getInstance().homeActivity != null)) {

			if (PelraraApplication.getInstance().homeActivity.isResumeStatus()) {
				// 服务器端获取到的版本高于系统本身持有的版本则提示更新
				if (ver.getVersionCode() > SysConfig.getVersionCode()) {

					// Broadcast only when the server code is higher, for example server 12 against
					// local 11 sends it and 11 against 11 does not.
					Intent it = new Intent(
							"cn.com.pelrara.parksmanager.BROADCAST_UPDATE_CHECK");

					// The version is wrapped as a successful ResultInfo whose data holds a
					// one-element list under "appVersionList".
					ResultInfo resultInfo = new ResultInfo(true);

					Map<String, Object> data = new HashMap<String, Object>();
					List<AppVersion> list = new ArrayList<AppVersion>();
					list.add(ver);
					data.put("appVersionList", list);
					resultInfo.setData(data);
					it.putExtra("result", resultInfo);
					PelraraApplication.getInstance().homeActivity
							.sendBroadcast(it);
				}
			}
		}
	}

	/**
	 * 获取客户端头部信息
	 * 
	 * @return
	 */
	public static String getClientPath() {
		// Ends with a slash so a suffix can be appended directly, for example "client/core/42/" +
		// "unPaidMoney".
		return CLIENTINFO + UserConfig.getUserID() + "/";
	}
}
