package cn.com.pelrara.common.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import cn.com.pelrara.parksmanager.R;

/**
 * 功能描述：提示框工具类
 */
public class AlertDialogUtil {
	private final static String TAG = "[AlertDialogUtil]";//错误日志的标识
	/**
	 * Shared by every call of the two-button showMessage; its default buttons write the user's
	 * choice here, after that call has returned.
	 */
	private static boolean result;//对话框的选择结果

	/**
	 * 显示单按钮（确定）的信息确认框
	 * @param context 上下文
	 * @param message 信息内容
	 */
	public static void showMessage(Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message).setNeutralButton(R.string.button_positive, null).create().show();
	}

	/**
	 * 显示单按钮（确定）的信息确认框
	 * @param context 上下文
	 * @param title 标题
	 * @param message 信息内容
	 */
	public static void showMessage(Context context, String title, String message) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message).setNeutralButton(R.string.button_positive, null).create().show();
	}

	/**
	 * 显示单按钮（确定）的信息确认框
	 * @param context 上下文
	 * @param message 信息内容
	 * @param okBtn 确定按钮点击事件
	 */
	public static void showMessage(Context context, String message, DialogInterface.OnClickListener okBtn) {
		new AlertDialog.Builder(context).setMessage(message).setNeutralButton(R.string.button_positive, okBtn).create().show();
	}

	/**
	 * 显示单按钮（确定）的信息确认框
	 * @param context 上下文
	 * @param title 标题，为空时显示“提示”
	 * @param message 信息内容
	 * @param okBtn 确定按钮点击事件，为空时点击后关闭对话框
	 * @return 显示的对话框
	 */
	public static AlertDialog showMessageDialog(Context context, String title, String message, DialogInterface.OnClickListener okBtn) {
		// With no listener given, the neutral button only dismisses the dialog.
		if(okBtn == null) {
			okBtn = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.dismiss();
				}
			};
		}
		// Only a null title falls back to "提示"; an empty string is shown as given.
		AlertDialog dialog = new AlertDialog.Builder(context)
		        .setTitle(title == null?"提示":title)
		        .setMessage(message)
		        .setNeutralButton(R.string.button_positive, okBtn)
		        .create();
		dialog.show();
		// Returned already shown, so the caller can dismiss it later.
		return dialog;
	}

	/**
	 * 显示带确定和取消按钮的信息确认框
	 * @param context 上下文
	 * @param message 信息内容
	 * @param okBtn 确定按钮事件
	 * @param cancelBtn 取消按钮事件
	 * @return false：对话框不阻塞，用户的选择只经 okBtn / cancelBtn 得到
	 */
	public static boolean showMessage(Context context, String message, DialogInterface.OnClickListener okBtn, DialogInterface.OnClickListener cancelBtn) {
		// Default buttons dismiss the dialog and store true (确定) or false (取消) in result;
		// listeners passed in by the caller leave result untouched. result is reset first, so no
		// earlier dialog's choice is returned.
		result = false;
		if (okBtn == null) {
			okBtn = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.dismiss();
					result = true;
				}
			};
		}
		if (cancelBtn == null) {
			cancelBtn = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.dismiss();
					result = false;
				}
			};
		}
		try {
			new AlertDialog.Builder(context)
					.setIcon(android.R.drawable.ic_dialog_info)
					.setMessage(message)
					.setPositiveButton("确定", okBtn)
					.setNegativeButton("取消", cancelBtn)
					.create().show();
		} catch (Exception ex) {
			// A failure to build or show the dialog is logged; result stays false (取消).
			Log.e(TAG, "弹出带确定和取消按钮的信息确认框时异常：", ex);
		}
		return result;
	}
}
