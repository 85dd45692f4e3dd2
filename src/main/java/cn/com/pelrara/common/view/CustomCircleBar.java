/*
 * Draws an animated score gauge: a thin ring and a thicker arc, both leaving a gap at the bottom
 * for a caption, with the score in the center and a unit character beside it. Each onDraw posts
 * mAnimation 20 ms later on the view's Handler. The runnable advances curTime by one, up to
 * duration, recomputes curPercent and invalidates, which redraws the view and posts the runnable
 * again. Once curTime reaches duration the runnable stops invalidating, so the count-up ends after
 * ten steps; setPercent restarts it by resetting curTime.
 */
package cn.com.pelrara.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;

public class CustomCircleBar extends View {
	/**
	 * Target score, read as a percentage: 100 sweeps the whole available arc.
	 */
	private int percent;
	// 当前动画进度对应的分数值
	private int curPercent = 0;

	private int mTextColor;
	private int mPrecentColor;
	private int mProgessColor;
	private int mTextSize;
	private String mCustomText;
	private Paint paintBar = new Paint();
	private Paint paintText = new Paint();

	private Paint paintScoreText = new Paint();
	DecelerateInterpolator mDecelerateInterpolator = new DecelerateInterpolator();

	/**
	 * Number of animation steps; curTime counts them from 0, and curTime / duration is the
	 * fraction drawn.
	 */
	private int duration = 10;
	private int curTime = 0;
	private Handler mHandler = new Handler();
	private Runnable mAnimation = new Runnable() {

		@Override
		public void run() {
			// At step 3 with percent 85, curPercent is (int)(0.3 * 85) = 25; at curTime ==
			// duration nothing is invalidated, which ends the redraw cycle.
			if (curTime < duration) {
				curTime++;
				curPercent = (int) (curTime * 1.0 / duration * percent);
				invalidate();
			}
		}
	};
	private Context context;
	private TypedArray typedArray;

	public CustomCircleBar(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public CustomCircleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// The array is recycled right after the four reads; only this constructor reads
		// attributes, so the other two leave mTextColor and mTextSize at 0 and mCustomText null.
		typedArray = context.obtainStyledAttributes(attrs, R.styleable.customCircleBar);
		// 按 styleable 中的属性下标读取
		mCustomText = typedArray.getString(0);
		mTextColor = typedArray.getColor(2, Color.GRAY);
		mPrecentColor = typedArray.getColor(1, Color.GRAY);
		mTextSize = typedArray.getInt(3, 20);
		typedArray.recycle();
		init();
	}

	public CustomCircleBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		init();
	}

	public void setPercent(int percent) {
		this.percent = percent;
		// The count-up restarts only while the view is shown; otherwise the new target is stored
		// and curTime keeps its old value.
		if (isShown())
		{
			curTime = 0;
			invalidate();
		}
	}

	public void setProgessColor(int progessColor) {
		this.mProgessColor = progessColor;
		if (isShown()) {
			invalidate();
		}
	}

	public void setCustomText(String text) {
		this.mCustomText = text;
	}

	/**
	 * Sets percent to 0 and the default ring and arc colors.
	 */
	private void init() {
		percent = 0;
		mProgessColor = Color.rgb(95, 112, 72);
		mPrecentColor = Color.rgb(86, 71, 113);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float mWidth = getWidth();
		float mHeight = getHeight();

		paintBar.reset();
		paintBar.setStrokeWidth(4);// bar的厚度
		paintBar.setStyle(Paint.Style.STROKE); // 设置空心
		paintBar.setAntiAlias(true); // 消除锯齿
		paintBar.setColor(mProgessColor);
		paintBar.setAlpha(80);

		paintText.setTextSize(mTextSize); // bottom text size
		paintText.setColor(mTextColor);
		paintText.setStyle(Paint.Style.STROKE); // 设置空心
		paintText.setAntiAlias(true); // 消除锯齿
		paintText.setTextAlign(Paint.Align.CENTER);
		Paint.FontMetrics fontMetrics = paintText.getFontMetrics(); // 绘制之前拿到字体所占的高度
		float textHeight = fontMetrics.bottom - fontMetrics.top;

		// Ten pixels are kept between the circle and the shorter view edge.
		float radius = (float) (Math.min(mWidth, mHeight) / 2 - 10); // 为了绘制方便，把圆半径事先拿到
		canvas.save();
		/** 画外圆 **/
		canvas.clipRect(0, 0, mWidth, mHeight / 2 + radius - 1.1f * textHeight);
		// The clip set just above stops the thin ring 1.1 text heights above the circle's bottom,
		// leaving room for the caption.
		canvas.drawCircle(mWidth / 2, mHeight / 2, radius, paintBar); // 空心圆

		paintBar.reset();
		paintBar.setStrokeWidth(14 );// bar的厚度
		paintBar.setStyle(Paint.Style.STROKE); // 设置空心
		paintBar.setAntiAlias(true); // 消除锯齿
		paintBar.setColor(mPrecentColor);
		paintBar.setAlpha(80);
		/** 画总进度条 **/
		canvas.clipRect(0, 0, mWidth, mHeight / 2 + radius - 3 * textHeight / 4);
		// This is the angle from the bottom point to where a line half a text height above it
		// meets the circle: with radius 100 and textHeight 40, acos(0.8) is about 36.9 degrees,
		// which leaves about 286.3 to sweep.
		float theta_offset = (float) Math.toDegrees(Math.acos((radius - textHeight / 2) / radius)); // 要绘制的进度条起始的偏移角度
		float theta_full = (360 - 2 * theta_offset); // 要绘制的圆心角
		// The arc follows the decelerated fraction while the number follows the linear one; at the
		// last step, percent 50 sweeps half of theta_full.
		float thetaProcess = mDecelerateInterpolator.getInterpolation(1 * (float)curTime / (float)duration) * percent * theta_full / 100.0f;
		/** 画进度条 **/
		paintBar.setAlpha(255);
		paintBar.setColor(mPrecentColor);
		// Canvas angles run clockwise from three o'clock, so 90 is the bottom point, and the arc
		// starts theta_offset past it.
		canvas.drawArc(new RectF(mWidth / 2 - radius, mHeight / 2 - radius, mWidth / 2 + radius, mHeight / 2 + radius),
				90 + theta_offset, thetaProcess, false, paintBar);
		// restore drops both clips, so the text is drawn unclipped.
		canvas.restore();
		/** 画进度下面的字 **/
		paintText.setTextSize(mTextSize); // bottom text size
		paintText.setColor(mTextColor);
		fontMetrics = paintText.getFontMetrics();
		// Turns a vertical center into a baseline by adding half the font height minus the
		// descent; the caption is centered half a text height above the circle's bottom.
		float textBaseLineOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
		if (mCustomText != null) {
			canvas.drawText(mCustomText, mWidth / 2, mHeight / 2 + radius - textHeight / 2 + textBaseLineOffset, paintText); // 绘制进度下方文字
		}
		
		/** 画分数 **/
		paintText.setTextSize(120);
		paintText.setColor(mPrecentColor);
		
		// The typeface stays on paintText afterwards, so the unit character and later captions use
		// it too.
		paintText.setTypeface(PelraraApplication.getCustomFont(getContext()));
		
		canvas.drawText(curPercent + "", mWidth / 2, mHeight / 2, paintText); // 绘制中间分数
		/** 画“分”字 **/
		paintText.setTextSize(mTextSize); // bottom text size
		paintText.setColor(mTextColor);
		// Drawn a fixed 85 pixels right of center on the score's baseline, not measured from the
		// score's width.
		canvas.drawText("分", mWidth / 2 + 85, mHeight / 2, paintText); // 绘制分数单位
		// Posted on every draw, including after the animation ends; the runnable then does
		// nothing, so the cycle stops.
		mHandler.postDelayed(mAnimation, 20);
	}

}
