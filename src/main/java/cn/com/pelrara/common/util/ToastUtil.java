/*
 * Shows a short toast, doing nothing when StringUtil.isNull reports the message null or empty.
 */
package cn.com.pelrara.common.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil extends Toast {

	public ToastUtil(Context context) {
		super(context);

	}

	public static void showToast(Context context, String message) {

		if (!StringUtil.isNull(message)) {
			makeText(context, message, Toast.LENGTH_SHORT).show();
		}
	}

}
