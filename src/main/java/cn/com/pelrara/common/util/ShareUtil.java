/*
 * Shares a screenshot of the current activity to WeChat and QQ through the activity's social
 * controller. If storage write permission is missing, shareToFriend only requests it, and sharing
 * must be triggered again after the user grants it. Otherwise it saves a screenshot, registers the
 * platform handlers, sets the image as share content and opens the share panel. takeScrrenShot and
 * getPicName build the same path from the same timestamp, which is how the existence check later
 * finds the saved file.
 */
package cn.com.pelrara.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.constance.Constant;

import cn.com.pelrara.parksmanager.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.io.File;
import java.text.SimpleDateFormat;

/**
 * 功能描述：社交分享工具类
 */
public class ShareUtil {
	/**
	 * One-second resolution: two shares from the same activity within the same second produce the
	 * same file name.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

	public static void shareToFriend(final BaseFragmentActivity activity) {
		//判断是否有读写sd卡的权限
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, Constant.REQUEST_EXTERNAL_STRONGE);
		} else {
			// The timestamp is computed once and passed to both the screenshot and the path
			// lookup, so both name the same file.
			String strDate = sdf.format(DateUtils.getCurDate());
			takeScrrenShot(activity, strDate);
			String fileName = getPicName(activity, strDate);
			File file = new File(fileName);
			// The file's existence is the only check that ScreenUtil.shoot produced an image.
			if (!file.exists()) {
				ToastUtil.showToast(activity, "屏幕截图失败，没有图片分享!");
			} else {
				addWeiXinPlatform(activity);
				addQQQzonePlatform(activity);
				setShareContent(activity, fileName);

				//设置分享平台
				activity.getmController().getConfig().setPlatforms(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ);
				// Code 200 counts as success. Any other code toasts for WeChat or QQ whether the
				// client is missing or the share failed, and shows nothing for any other platform.
				activity.getmController().openShare(activity, new SocializeListeners.SnsPostListener() {
					@Override
					public void onStart() {
					}

					@Override
					public void onComplete(SHARE_MEDIA share_media, int eCode, SocializeEntity socializeEntity) {
						if (eCode != 200) {
							if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
								if (!PelraraApplication.isWXClientInstalled(activity)) {
									ToastUtil.showToast(activity, "没有安装微信");
								} else {
									ToastUtil.showToast(activity, "微信分享失败!");
								}
							} else if (share_media.equals(SHARE_MEDIA.QQ)) {
								if (!PelraraApplication.isQQClientInstalled(activity)) {
									ToastUtil.showToast(activity, "没有安装QQ");
								} else {
									ToastUtil.showToast(activity, "QQ分享失败!");
								}
							}
						} else {
							ToastUtil.showToast(activity, "分享成功!");
						}
					}
				});
			}
		}
	}

	/**
	 * Registers two WeChat handlers with the same credentials; setToCircle marks the second one as
	 * the circle handler.
	 */
	private static void addWeiXinPlatform(Activity activity) {
		//微信
		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler(activity, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
		wxHandler.addToSocialSDK();
		//微信朋友圈
		// 添加微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(activity, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
	}

	private static void addQQQzonePlatform(Activity activity) {
		//QQ/qq空间
		// 添加QQ支持
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		qqSsoHandler.addToSocialSDK();
	}

	/**
	 * The image is decoded from the saved screenshot file. The same image is given to both the QQ
	 * and the WeChat content, each titled with the app name.
	 */
	private static void setShareContent(BaseFragmentActivity activity, String fileName) {
		/* 使用本地图片*/
		UMImage image = new UMImage(activity, BitmapFactory.decodeFile(fileName));

		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setTitle(activity.getString(R.string.app_name));
		qqShareContent.setShareImage(image);
		qqShareContent.setTargetUrl("你的URL链接");
		activity.getmController().setShareMedia(qqShareContent);


		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setTitle(activity.getString(R.string.app_name));

		weixinContent.setTargetUrl("你的URL链接");
		weixinContent.setShareImage(image);
		activity.getmController().setShareMedia(weixinContent);
	}

	/**
	 * 获取应用截屏
	 *
	 * @param sActivity 要截屏的界面
	 * @param strDate 截图文件名中的时间
	 */
	private static void takeScrrenShot(Activity sActivity, String strDate) {
		// Writes to the path that getPicName builds for this timestamp.
		String fileName = getPicName(sActivity, strDate);
		File file = new File(fileName);
		//获取截屏
		ScreenUtil.shoot(sActivity, file);
	}

	private static String getPicName(Activity activity, String strDate) {
		// The directory comes from UserConfig. The file name is the activity's simple class name
		// followed directly by the timestamp, with no separator, then .jpg.
		String fileName = UserConfig.getScreenShootDir() + "/" + activity.getClass().getSimpleName() + strDate + ".jpg";
		return fileName;
	}
}
