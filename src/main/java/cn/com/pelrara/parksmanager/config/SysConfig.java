/*
 * Holds app-wide server addresses, MQTT settings, version data and a password rule as static state
 * shared by every caller. The static block sets the defaults. initialize replaces the server URL,
 * MD5 style and minimum password length with values stored in the SP_SYSCONFIG preferences, and
 * also fills in version and package data. save writes only those three stored values back, and
 * setServerURLByType swaps the whole set of addresses in memory.
 */
package cn.com.pelrara.parksmanager.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import cn.com.pelrara.common.sharedpref.SharedPrefTool;
import cn.com.pelrara.common.util.TypeConvert;
import cn.com.pelrara.parksmanager.constance.Constant;

public class SysConfig {
	private static final String TAG="[SysConfig]";
	public static final int PRODUCT_ID = 101;
	
	private static String title;// 系统名称	
	private static String productName;
	private static String ImageServerURL;
	private static String LuLuImageServer;
	// 服务器网络地址
	private static String serverURL;
	private static String coreServerURL;
	private static String MQTTServer;
	private static int MQTTPort;
	// MD5算法风格类型
	private static String MD5Style;
	// 主版本号
	private static String mainVerID;
	// 当前开发版本名称
	private static String versionName;
	// 当前开发版本号
	private static int versionCode;
	// 包名称
	private static String packageName;
	// 密码最小长度
	private static int passwordMinLength;

	static {
		// These defaults hold until initialize or setServerURLByType runs. versionName,
		// versionCode and packageName stay null or 0 until initialize succeeds.
		title = "通通管家";
		productName = "ParksManager";
		ImageServerURL = "http://car.server.example/Core/getrecordmedia.htm?";
		LuLuImageServer = "http://img.server.example/rs";
		serverURL = "http://car.server.example/PublicV2";
		coreServerURL = "http://car.server.example/Core";
		MQTTServer="car.server.example";
		MQTTPort=8883;
		MD5Style = "all";
		mainVerID = "";
		passwordMinLength = 1;
	}

	public static boolean initialize(Context context) {
		boolean result = false;
		// A null context leaves every value untouched and returns false.
		if (context != null) 
		{
			SharedPreferences prefs = context.getSharedPreferences(Constant.SP_SYSCONFIG,
					Context.MODE_PRIVATE);
			serverURL = prefs.getString("SERVER_URL", serverURL);
			MD5Style = prefs.getString("MD5", MD5Style);
			
			// The number is stored as text, matching save. The current value serves as both the
			// default string and the fallback for TypeConvert.parseInt.
			String temp=prefs.getString("PASSWORD_MIN_LENGTH", Integer.toString(passwordMinLength));
			passwordMinLength = TypeConvert.parseInt(temp, passwordMinLength);
			
			PackageInfo packInfo;
			try 
			{
				// Flags 0 asks for no extra package data. A failed lookup is logged, the version
				// fields keep their previous values, and the method still returns true.
				packInfo = context.getPackageManager().getPackageInfo(
						context.getPackageName(), 0);
				versionName = packInfo.versionName;
				versionCode = packInfo.versionCode;
				packageName = packInfo.packageName;
			} catch (PackageManager.NameNotFoundException e) 
			{
				Log.e(TAG, "[initialize]", e);
			}
			result = true;
		}

		return result;
	}

	public static boolean save(Context context) {
		boolean result = false;
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(Constant.SP_SYSCONFIG,
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			// Only SERVER_URL, MD5 and PASSWORD_MIN_LENGTH are written, and commit writes them
			// synchronously. Addresses other than serverURL that setServerURLByType sets are never
			// persisted.
			editor.putString("SERVER_URL", serverURL).putString("MD5", MD5Style).putString(
					"PASSWORD_MIN_LENGTH", Integer.toString(passwordMinLength)).commit();
			result = true;
		}
		return result;
	}

	public static String getTitle() {
		return title;
	}

	public static void setTitle(String t) {
		title = t;
	}

	public static String getServerURL() {
		return serverURL;
	}

	public static String getMD5Style() {
		return MD5Style;
	}

	public static String getMainVerID() {
		return mainVerID;
	}

	public static int getVersionCode() {
		return versionCode;
	}

	public static void setVersionCode(int versionCode) {
		SysConfig.versionCode = versionCode;
	}

	public static String getVersionName() {
		return versionName;
	}

	public static void setVersionName(String versionName) {
		SysConfig.versionName = versionName;
	}

	public static String getPackageName() {
		return packageName;
	}

	public static int getPasswordMinLength() {
		return passwordMinLength;
	}

	public static String getMQTTServer() {
		return MQTTServer;
	}

	public static int getMQTTPort() {
		return MQTTPort;
	}

	public static void setMQTTPort(int mQTTPort) {
		MQTTPort = mQTTPort;
	}

	public static String getImageServerURL() {
		return ImageServerURL;
	}

	public static String getCoreServerURL() {
		return coreServerURL;
	}

	public static String getLuLuImageServer() {
		return LuLuImageServer;
	}

	/**
	 * Type 0 restores the same addresses as the static block, and any other value selects the
	 * alternate set; MQTTPort is not changed. A later initialize replaces serverURL with any
	 * stored SERVER_URL, so call order decides which value wins.
	 */
	public static void setServerURLByType(int type) {
		if (type == 0) {
            ImageServerURL = "http://car.server.example/Core/getrecordmedia.htm?";
            serverURL = "http://car.server.example/PublicV2";
            coreServerURL = "http://car.server.example/Core";
            MQTTServer = "car.server.example";
            LuLuImageServer = "http://img.server.example/rs";
		} else {
			ImageServerURL = "http://dev.server.example/Core/getrecordmedia.htm?";
            serverURL = "http://dev.server.example:8089/PublicV2";
            coreServerURL = "http://dev.server.example/Core";
            MQTTServer="dev.server.example";
            LuLuImageServer = "http://dev.server.example/rs";
		}
	}

	public static String getMediaDir() {
		// With productName ParksManager, the result ends in /ParksManagerTaskMedias/. The folder
		// is not created here.
		String floderPath = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/" + productName + "TaskMedias/";
		return floderPath;
	}
	
	/**
	 * 获取网络是否连接
	 */
	public static boolean getNetWorkAvailable(){
		String value = SharedPrefTool.getValue(Constant.SP_SYSCONFIG, "isConnected", "true");
		// Boolean.parseBoolean returns true only for "true" in any case, so any other stored text
		// counts as disconnected, while a missing key counts as connected.
		return Boolean.parseBoolean(value);
	}
}
