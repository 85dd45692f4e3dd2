/*
 * Wraps DatePickerDialog and hides picker columns by looking up the framework's internal "day" and
 * "month" view ids. Hidden columns still hold values, so OnDateSetListener still receives a year,
 * month and day.
 */
package cn.com.pelrara.common.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;

/**
 * 日期选择框，可隐藏“日”（按月选）或“月”和“日”（按年选）。选中的日期照常交给OnDateSetListener。
 */
public class CustomerDatePickerDialog extends DatePickerDialog {

	public CustomerDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear,
			int dayOfMonth) {
		super(context, callBack, year, monthOfYear, dayOfMonth);
	}

	/**
	 * 2：按月选择（隐藏日）；其他值（3：年月日等）显示全部。
	 * 调用者对1、3的含义不一致（多数以3表示年月日，按curViewType传值的以3表示年，并自行隐藏月、日），
	 * 所以这里只有2会隐藏。
	 */
	public void setShowType(int type) {
		if (type == 2) {
			hidePicker(getDatePicker(), 2);
		}
	}

	/**
	 * 按查看类型隐藏选择列：2 按月（隐藏日），3 按年（隐藏月和日），其他不隐藏。
	 */
	public static void hidePicker(DatePicker dp, int type) {
		if (type == 2 || type == 3) {
			hide(dp, "day");
		}
		if (type == 3) {
			hide(dp, "month");
		}
	}

	private static void hide(DatePicker dp, String name) {
		// When the picker layout has no view with that id, v is null and the column stays visible.
		View v = dp.findViewById(Resources.getSystem().getIdentifier(name, "id", "android"));
		if (v != null) {
			v.setVisibility(View.GONE);
		}
	}
}
