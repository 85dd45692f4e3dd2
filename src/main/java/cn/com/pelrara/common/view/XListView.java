/*
 * Puts a zero-height header row above the items and a hidden footer row below them. onTouchEvent
 * grows the header while the list is at its top; on release it refreshes once past mThreshold, or
 * else collapses. An upward swipe ending at the last row, or a click on the footer, loads more.
 * mPullRefreshing and mPullLoading hold off repeat callbacks until the owner calls stopRefresh or
 * stopLoadMore. setHeaderHeight alone sizes the header and rewrites its text.
 */
package cn.com.pelrara.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 下拉刷新、上拉（或点“查看更多”）加载更多的ListView。
 * 头部和底部各占一行（位置0和最后一行），都不会触发OnItemClickListener。
 */
public class XListView extends ListView {

	/** 下拉超过此高度（dp）松开即刷新 */
	private static final int PULL_HEIGHT = 60;

	private IXListViewListener mListener;
	private TextView mHeaderText;
	private TextView mFooterText;
	private boolean mEnablePullRefresh = true;
	/**
	 * Off by default: the footer stays hidden and startLoadMore does nothing until
	 * setPullLoadEnable(true).
	 */
	private boolean mEnablePullLoad = false;
	private boolean mPullRefreshing;
	private boolean mPullLoading;
	private String mRefreshTime = "从未";
	private int mHeaderHeight;
	/**
	 * PULL_HEIGHT in pixels, e.g. 60 dp at density 2.0 is 120 px; the footer padding is a quarter
	 * of it.
	 */
	private int mThreshold;
	/**
	 * -1 means no gesture is being tracked.
	 */
	private float mLastY = -1;
	private float mDownY;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mThreshold = (int) (PULL_HEIGHT * getResources().getDisplayMetrics().density);
		LinearLayout header = new LinearLayout(context);
		mHeaderText = new TextView(context);
		mHeaderText.setGravity(Gravity.CENTER);
		// Height 0 hides the header until it is pulled; setHeaderHeight edits this layout param.
		header.addView(mHeaderText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(header, null, false);
		setHeaderHeight(0);

		LinearLayout footer = new LinearLayout(context);
		mFooterText = new TextView(context);
		mFooterText.setGravity(Gravity.CENTER);
		mFooterText.setPadding(0, mThreshold / 4, 0, mThreshold / 4);
		mFooterText.setText("查看更多");
		mFooterText.setVisibility(View.GONE);
		footer.addView(mFooterText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(footer, null, false);
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		if (!enable) {
			setHeaderHeight(0);
		}
	}

	/** 关闭时隐藏底部 */
	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		// Also drops any pending load, so re-enabling starts from the idle footer.
		mPullLoading = false;
		mFooterText.setText("查看更多");
		mFooterText.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setRefreshTime(String time) {
		mRefreshTime = time;
		// Re-applies the current height only to rebuild the header text.
		setHeaderHeight(mHeaderHeight);
	}

	public void setRefreshTime(Date date) {
		setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date));
	}

	/** 显示“正在刷新”（下拉刷新开启时）并通知监听者刷新 */
	public void startRefresh() {
		// Set first so the setHeaderHeight call below shows the refreshing text.
		mPullRefreshing = true;
		if (mEnablePullRefresh) {
			setHeaderHeight(mThreshold);
		}
		if (mListener != null) {
			mListener.onRefresh();
		}
	}

	public void stopRefresh() {
		mPullRefreshing = false;
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		mPullLoading = false;
		mFooterText.setText("查看更多");
	}

	private void startLoadMore() {
		// One load at a time: calls made while disabled or still loading are ignored.
		if (!mEnablePullLoad || mPullLoading) {
			return;
		}
		mPullLoading = true;
		mFooterText.setText("正在加载...");
		if (mListener != null) {
			mListener.onLoadMore();
		}
	}

	private void setHeaderHeight(int height) {
		// Upward drags can push the sum below zero; it is clamped to 0.
		mHeaderHeight = Math.max(height, 0);
		mHeaderText.getLayoutParams().height = mHeaderHeight;
		mHeaderText.requestLayout();
		String state = mPullRefreshing ? "正在刷新..." : mHeaderHeight >= mThreshold ? "松开刷新数据" : "下拉刷新";
		mHeaderText.setText(state + "\n最后更新：" + mRefreshTime);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mLastY == -1) {
			mLastY = mDownY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = mDownY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// Pulls only at the top of the list and not while refreshing; once the header is open,
			// upward moves shrink it instead of scrolling the list.
			if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
					&& (mHeaderHeight > 0 || dy > 0)) {
				// The header grows slower than the finger: 90 px of drag adds 50 px.
				setHeaderHeight(mHeaderHeight + (int) (dy / 1.8f));
				setSelection(0);
				return true;
			}
			break;
		default:
			boolean up = ev.getAction() == MotionEvent.ACTION_UP;
			boolean pulledUp = mDownY - ev.getRawY() > ViewConfiguration.get(getContext()).getScaledTouchSlop();
			mLastY = -1;
			if (mHeaderHeight > 0 && !mPullRefreshing) {
				// Releasing past the threshold refreshes, with the header held at mThreshold; a
				// short release or a cancel collapses it.
				if (up && mHeaderHeight >= mThreshold) {
					startRefresh();
				} else {
					setHeaderHeight(0);
				}
				// 拖动的是头部，不能当作点击某一行
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
				return true;
			} else if (up && pulledUp && getLastVisiblePosition() == getCount() - 1) {
				startLoadMore();
			}
			break;
		}
		// All other cases keep ListView's normal scrolling and item clicks.
		return super.onTouchEvent(ev);
	}

	/** 刷新、加载更多的回调 */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
