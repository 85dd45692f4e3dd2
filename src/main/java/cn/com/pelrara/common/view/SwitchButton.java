/*
 * A CheckBox with no added behaviour; the constructors pass straight through, so checked state and
 * toggling come entirely from CheckBox.
 */
package cn.com.pelrara.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * 开关按钮（点一下切换开/关）。
 */
public class SwitchButton extends CheckBox {

	public SwitchButton(Context context) {
		super(context);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
