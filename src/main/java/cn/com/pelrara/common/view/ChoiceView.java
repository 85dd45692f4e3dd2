/*
 * Applies fixed styling in every constructor after the superclass has read XML attributes, so
 * padding, gravity, text size and check mark given in layout XML are replaced. The check mark is
 * the platform radio button drawable.
 */
package cn.com.pelrara.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CheckedTextView;

/**
 * 单选列表的一行：文字加单选标记，ListView的单选模式会勾选它。
 */
public class ChoiceView extends CheckedTextView {

	public ChoiceView(Context context) {
		super(context);
		init();
	}

	public ChoiceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ChoiceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// 12dp in pixels, truncated: density 2.75 gives 33.
		int pad = (int) (12 * getResources().getDisplayMetrics().density);
		setPadding(pad, pad, pad, pad);
		setGravity(Gravity.CENTER_VERTICAL);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		setCheckMarkDrawable(android.R.drawable.btn_radio);
	}
}
