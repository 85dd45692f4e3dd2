/*
 * Reads display metrics and renders the current window into a JPEG file. dip2px uses the system
 * density instead of an Activity's, so it needs no Context.
 */
package cn.com.pelrara.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 屏幕尺寸与截屏
 */
public class ScreenUtil {
	private static final String TAG = "ScreenUtil";

	/**
	 * dp 转 px
	 */
	public static int dip2px(float dpValue) {
		float scale = Resources.getSystem().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 2.75 is 8.25
		// and gives 8, while 2dp is 5.5 and gives 6.
		return (int) (dpValue * scale + 0.5f);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * 把界面（decor view）截图保存为 JPEG 文件
	 */
	public static void shoot(Activity activity, File file) {
		View view = activity.getWindow().getDecorView();
		// createBitmap throws for zero width or height, which is the case before the first layout
		// pass.
		if (view.getWidth() <= 0 || view.getHeight() <= 0) {
			LogUtil.e(TAG, "shoot: view not laid out");
			return;
		}
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// Quality 90 out of 100. An existing file is overwritten.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			LogUtil.e(TAG, "shoot: " + e.getMessage());
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException ignored) {
				}
			}
			// Recycled in finally, so the full-window pixel buffer is freed whether or not writing
			// succeeded. The bitmap must not be used after this.
			bitmap.recycle();
		}
	}
}
