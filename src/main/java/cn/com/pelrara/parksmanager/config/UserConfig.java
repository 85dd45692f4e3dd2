/*
 * Keeps the logged-in user's data, rights and settings in the SP_USER_INFO preferences, partly
 * through SharedPrefTool and partly through SharedPreferences directly. Profile labels, the rights
 * list and the plate-type table also live in static fields. initialize loads the labels and fills
 * the plate-type table, and save writes the labels back. The user is stored as JSON and rebuilt on
 * each read, so a change to the object from getUser only lasts once it is passed to setUser, as
 * setGroupParkType does.
 */
package cn.com.pelrara.parksmanager.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.sharedpref.SharedPrefTool;
import cn.com.pelrara.parksmanager.bo.User;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserConfig {
	public static String localIconDownLoadUrl = "";// 本地图片下载地址
	public static String localIconPath = "";// 本地图片地址
	public static String localTitle = "";// 本地身份标签
	/**
	 * saveSysRight writes this list to preferences under "navs", and isHasRight reads it back as a
	 * JSON string list.
	 */
	public static List<String> sysData = new ArrayList<String>();// 登录用获取的权限

	/**
	 * Empty until initialize runs, so before then getPlateType returns the default for every code.
	 * Repeated initialize calls overwrite the same six keys.
	 */
	private static Map<String,String> plateTypeMap = new HashMap<String, String>();
	public static boolean initialize(Context context) {
		boolean result = false;
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences("SP_USER_INFO",Context.MODE_PRIVATE);
			localTitle = prefs.getString("localTitle", "");
			localIconPath = prefs.getString("localIconPath", "");
			localIconDownLoadUrl = prefs.getString("localIconDownLoadUrl", "");
			initPlateType();
			result = true;
		}
		return result;
	}

	private static void initPlateType(){
		plateTypeMap.put("TEMP", "临时车");
		plateTypeMap.put("FREE", "免费车");
		plateTypeMap.put("OWNER", "业主");
		plateTypeMap.put("LESSEE", "租户车");
		plateTypeMap.put("TAXI", "出租车");
		plateTypeMap.put("VISITOR", "访客车");
	}

	/**
	 * Unknown or null codes fall back to 临时车. For example, "OWNER" gives 业主 and "BUS" gives 临时车.
	 */
	public static String getPlateType(String code){
		return plateTypeMap.containsKey(code)?plateTypeMap.get(code):"临时车";
	}
	public static boolean save(Context context) {
			boolean result = false;
			if (context != null) {
				SharedPreferences prefs = context.getSharedPreferences("SP_USER_INFO",Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("localTitle", localTitle).putString("localIconPath", localIconPath).putString("localIconDownLoadUrl", localIconDownLoadUrl).commit();
				result = true;
			}
			return result;
	}

	// 保存权限
	public static void saveSysRight() {
		SharedPrefTool.setValue("SP_USER_INFO", "navs", sysData);
	}

	public static String getPassword() {
		return SharedPrefTool.getValue("SP_USER_INFO","USER_PASSWORD", "");
	}

	public static void setPassword(String password) {
		SharedPrefTool.setValue("SP_USER_INFO","USER_PASSWORD", password);
	}

	public static int getUserID() {
		// Defaults to "0" when nothing is stored. Integer.parseInt throws NumberFormatException if
		// the stored text is not an integer.
		String temp = SharedPrefTool.getValue("SP_USER_INFO","USER_ID", "0");
		return Integer.parseInt(temp);
	}

	public static void setUserID(int userID) {
		SharedPrefTool.setValue("SP_USER_INFO","USER_ID", userID);

	}

	public static boolean isLogin() {
		String temp = SharedPrefTool.getValue("SP_USER_INFO","IS_LOGIN", "false");
		return Boolean.parseBoolean(temp);
	}

	public static void setLogin(boolean isLogin) {
		SharedPrefTool.setValue("SP_USER_INFO","IS_LOGIN", isLogin);
	}

	public static User getUser() {
		String temp = SharedPrefTool.getValue("SP_USER_INFO","USER", "");
		User result = (User) JsonParse.json2class(temp, User.class);
		// If json2class returns null, a fresh User is returned instead, so callers never receive
		// null.
		if (result == null) {
			result = new User();
		}
		return result;
	}

	public static void setUser(User user) {
		SharedPrefTool.setValue("SP_USER_INFO","USER", JsonParse.class2json(user));
	}

	public static void setGroupParkType(int i) {
		// Read-modify-write on the stored JSON. Changing a User from getUser without calling
		// setUser would be lost on the next read.
		User user = getUser();
		user.setGroupParkType(i);
		setUser(user);
	}

	public static int getGroupParkType() {
		User user = getUser();
		return user.getGroupParkType();
	}

	public static String getParkPassword() {
		return SharedPrefTool.getValue("SP_USER_INFO","parkpass", "");
	}

	public static void setParkPassword(String parkPass) {
		SharedPrefTool.setValue("SP_USER_INFO","parkpass", parkPass);
	}

	public static List<String> getSysData() {
		return sysData;
	}

	public static void setSysData(List<String> sysData) {
		// Replaces the in-memory list and persists it at once.
		UserConfig.sysData = sysData;
		saveSysRight();
	}

	/**
	 * 判断用户是否拥有指定权限
	 */
	public static boolean isHasRight(String msg) {
		boolean result = false;
		// Reloads from preferences only when the in-memory list is null or empty, such as after
		// the process restarts. A stored empty string leaves the list unchanged.
		if (sysData == null || sysData.size() < 1) {// 需要从sp里面再次获取权限
			String data = SharedPrefTool.getValue("SP_USER_INFO","navs", "");
			if (data != null && !"".equalsIgnoreCase(data)) {
				sysData = JsonParse.gson.fromJson(data, new TypeToken<List<String>>() {
				}.getType());
			}
		}
		if (sysData != null) {
			for (int i = 0; i < sysData.size(); i++) {
				// Matching ignores case, so "Car" matches a stored "car"; the loop stops at the
				// first hit.
				if (sysData.get(i).equalsIgnoreCase(msg)) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	public static boolean clearParkPass(Context context) {
		boolean result = false;
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences("SP_USER_INFO",Context.MODE_PRIVATE);
			// Clears every key in SP_USER_INFO, not only the park password: the login flag, user
			// JSON, passwords, rights, server type and stored time all go.
			prefs.edit().clear().commit();
			result = true;
		}
		return result;
	}

	public static String getScreenShootDir() {
		// The path is the external storage root plus "/parksmanager".
		String picPath = Environment.getExternalStorageDirectory() + "/parksmanager";
		File dirFile = new File(picPath);
		if (!dirFile.exists()) {
			// mkdir creates only the last folder and its result is not checked, so the returned
			// path may not exist.
			dirFile.mkdir();
		}
		return dirFile.getAbsolutePath();
	}

	/**
	 * 0正式1是内测服务器
	 * @param context
	 * @return
	 */
	public static int getServerType(Context context){
		SharedPreferences prefs = context.getSharedPreferences("SP_USER_INFO",Context.MODE_PRIVATE);
		// Returns 0 when nothing has been stored.
		int lastPush = prefs.getInt("serverType",0);
		return lastPush;
	}

	public static void setServerType(Context context,int serverType){
		SharedPreferences prefs = context.getSharedPreferences("SP_USER_INFO",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("serverType",serverType);
		editor.commit();
	}

	/**
	 * 设置服务器时间
	 * @param servertime
	 */
	public static void setSystime(String servertime) {
		// Stored as given; until this is called, getSystime returns an empty string.
		SharedPrefTool.setValue("SP_USER_INFO","SP_SYS_TIME",servertime);
	}

	/**
	 * 获得服务器时间
	 *
	 * @return 服务器时间, 未保存时为空字符串
	 */
	public static String getSystime()
	{
		return SharedPrefTool.getValue("SP_USER_INFO","SP_SYS_TIME","");
	}
}
