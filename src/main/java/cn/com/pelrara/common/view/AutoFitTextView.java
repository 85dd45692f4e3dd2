/*
 * The text size set in XML or by the style is the upper limit. refitText shrinks from there in 1px
 * steps whenever the text or the view's width changes.
 */
package cn.com.pelrara.common.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 单行TextView，文字放不下时缩小字号直到放得下（最小8sp）。
 */
public class AutoFitTextView extends TextView {

	private float mMaxTextSize;

	public AutoFitTextView(Context context) {
		super(context);
		init();
	}

	public AutoFitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AutoFitTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// Captured after the superclass constructor has applied attributes. refitText overwrites
		// the size later, so this field is the only record of the maximum.
		mMaxTextSize = getTextSize();
		setSingleLine(true);
	}

	private void refitText() {
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		// The superclass constructor sets text before init runs, while mMaxTextSize is still 0. A
		// view that has not been laid out has no width. Both cases skip fitting.
		if (width <= 0 || mMaxTextSize <= 0) {
			return;
		}
		float minSize = 8 * getResources().getDisplayMetrics().scaledDensity;
		String text = getText().toString();
		// A copy, so trial sizes do not change the paint used for drawing.
		Paint paint = new Paint(getPaint());
		float size = mMaxTextSize;
		paint.setTextSize(size);
		while (size > minSize && paint.measureText(text) > width) {
			size -= 1;
			paint.setTextSize(size);
		}
		setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		refitText();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Height does not affect how one line fits, so only width changes trigger a refit.
		if (w != oldw) {
			refitText();
		}
	}
}
