/*
 * Reads and writes local files in four ways: a lazily created data directory, whole-file byte
 * saves and loads, bitmaps decoded from the app's assets, and downloads handed to the system
 * DownloadManager. Failures are logged and reported through return values (false, null or -1)
 * rather than thrown. downloadFile also shows a toast when it fails.
 */
package cn.com.pelrara.common.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import cn.com.pelrara.parksmanager.constance.Constant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具类，包括save2File，readFile4Bytes等
 */
public class FileUtil {
	private static final String TAG = "[FileUtil]";
	/**
	 * Empty until initPath runs. After that it holds Constant.FILE_PATH, and later calls skip the
	 * directory check.
	 */
	private static String storagePath = "";// SD卡路径
	private static String storagePath_pic = "";// 图片保存路径

	// 初始化数据存储路径
	public static String initPath() {
		// The directory is created on the first call only. The returned path ends with a slash, so
		// callers can append a file name to it.
		if (storagePath.equals("")) {
			storagePath = Constant.FILE_PATH;
			File f = new File(storagePath);
			if (!f.exists()) {
				f.mkdirs();
			}
		}
		return storagePath + "/";
	}


	// 根据文件名保存数据到sd卡中
	public static boolean save2File(byte[] data, String fileName) {
		boolean result = false;
		File file = new File(fileName);
		try {
			if (!file.exists()) {
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
			// The stream is closed in finally, so a failed write still releases it before the
			// IOException is caught below.
			FileOutputStream fos = new FileOutputStream(file);
			try {
				fos.write(data);
			} finally {
				fos.close();
			}
			result = true;
		} catch (IOException e) {
			LogUtil.e(TAG,"[save2File]保存文件:)" + fileName+" 失败."+e.getMessage());
		}
		return result;
	}



	/**
	 * 从一个文件读取所有数据
	 * @param file 待读取的文件
	 * @return 返回读取到的数据，文件不存在或读取失败时返回null
	 */
	public static byte[] readFile4Bytes(File file) {
		if (!file.exists()) {
			return null;
		}
		byte content[] = null;
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			content = new byte[(int) file.length()];
			in.read(content);
		} catch (IOException ex) {
			Log.e(TAG, "[readFile4Bytes]" + ex.getMessage());
			// On a read error null is returned, the same as for a missing file.
			content = null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException ex) {
					Log.e(TAG, "[readFile4Bytes]" + ex.getMessage());
				}
			}
		}
		return content;
	}


	/**
	 * 用于工程assets文件夹下，单个文件读取工具
	 * @param context 上下文
	 * @param fileName 文件名称
	 * @return 读取到的图片，失败时返回null
	 */
	public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
		// fileName is relative to the assets folder. decodeStream yields null for data it cannot
		// decode, so a null result covers both that case and a failure to open the file.
		Bitmap image = null;
		AssetManager am = context.getAssets();
		try {
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			LogUtil.e(TAG,"[getImageFromAssetsFile]"+e.getMessage());
		}
		return image;
	}

	/**
	 * 执行该函数前，应该判断context不为空
	 * @param context 上下文
	 * @param dowloadUrl 下载地址
	 * @param newFileName 保存到sd卡中的文件的名称
	 * @return 下载任务的id，失败时返回-1
	 */
	public static long downloadFile(Context context, String dowloadUrl, String newFileName) {
		// The inner catch covers the destination and enqueue steps and blames external storage.
		// The outer catch covers getting the service and parsing the URL. If StringUtil.isNull
		// reports newFileName as empty, the last URL path segment names the file, e.g.
		// .../files/app.apk saves as app.apk. Returns the DownloadManager id, or -1 when enqueue
		// was not reached.
		long id = -1L;
		try {
			DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);//实例化下载Manager
			Uri uri = Uri.parse(dowloadUrl);//获取下载的地址
			DownloadManager.Request request = new DownloadManager.Request(uri);//下载管理器执行下载的请求
			try {
				File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
				if (!path.exists()) {
					path.mkdirs();
				}
				request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, StringUtil.isNull(newFileName) ? uri.getLastPathSegment() : newFileName);
				id = dm.enqueue(request);//将下载请求的放入队列
			} catch (Exception ex) {
				LogUtil.e(TAG,"[downloadFile]" + ex.getMessage());
				Toast.makeText(context, "外部存储下载路径无效，请检查sd卡是否加载", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			LogUtil.e(TAG,"[downloadFile]" + e.getMessage());
			Toast.makeText(context, dowloadUrl + "下载失败", Toast.LENGTH_SHORT).show();
		}
		return id;
	}
}
