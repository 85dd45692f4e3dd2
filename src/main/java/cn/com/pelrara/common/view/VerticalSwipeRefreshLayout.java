/*
 * Stops intercepting a gesture once it has moved sideways more than the touch slop and more
 * horizontally than vertically. From then until the next DOWN, the child receives all of the
 * gesture's moves.
 */
package cn.com.pelrara.common.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 只拦截竖直方向滑动的SwipeRefreshLayout，横向滑动留给里面的控件（图表、左右切换等）。
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

	private int mTouchSlop;
	private float mStartX;
	private float mStartY;
	/**
	 * Latched per gesture: after the first horizontal decision, later moves are not re-tested, so
	 * a drag that turns vertical still won't start a refresh.
	 */
	private boolean mHorizontal;

	/**
	 * Chains to the two-argument constructor so that mTouchSlop is always set.
	 */
	public VerticalSwipeRefreshLayout(Context context) {
		this(context, null);
	}

	public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mStartX = ev.getX();
			mStartY = ev.getY();
			mHorizontal = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = Math.abs(ev.getX() - mStartX);
			if (mHorizontal || (dx > mTouchSlop && dx > Math.abs(ev.getY() - mStartY))) {
				mHorizontal = true;
				return false;
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}
}
