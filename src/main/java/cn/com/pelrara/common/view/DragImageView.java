/*
 * Loads one picture through Picasso, fits it to the view, then lets the user pinch between the
 * fitted scale and four times it, or drag it with one finger. The Target stores the bitmap and
 * calls fitView, which sets mMinScale and resets mMatrix. onTouchEvent edits that matrix in place,
 * and keepInView pulls it back after every move. When the image is not zoomed, a horizontal swipe
 * asks the host CarViewActivity to switch images if its searchType extra is 1. Failed loads are
 * reported to the same host. Until layout, screen_W and screen_H supply the view size.
 */
package cn.com.pelrara.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import cn.com.pelrara.common.util.NetWorkUtils;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.car.CarViewActivity;

/**
 * 显示网络图片：双指缩放、单指拖动；未放大时左右滑动切换进/出场图。
 * 加载失败时让CarViewActivity显示无网络或“图片加载失败”。
 */
public class DragImageView extends ImageView {

	/**
	 * Relative to mMinScale: with mMinScale 0.5 the largest scale is 2.0.
	 */
	private static final float MAX_ZOOM = 4f;

	private Activity mActivity;
	private int screen_W;
	private int screen_H;
	private Bitmap bmNeed;
	private final Matrix mMatrix = new Matrix();
	/** 整张图适应视图时的缩放比例 */
	private float mMinScale;
	private float mDownX, mDownY, mLastX, mLastY, mOldDist;
	/**
	 * True once a second finger joins the gesture, so a pinch never ends as a swipe.
	 */
	private boolean mMultiTouch;

	// Picasso只弱引用Target，所以存为字段
	private final Target mTarget = new Target() {
		@Override
		public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
			bmNeed = bitmap;
			setImageBitmap(bitmap);
			// If the view has no size yet, fitView returns early, and onSizeChanged or the size
			// setters fit the image later.
			fitView();
		}

		@Override
		public void onBitmapFailed(Drawable errorDrawable) {
			showFailure();
		}

		@Override
		public void onPrepareLoad(Drawable placeHolderDrawable) {
		}
	};

	public DragImageView(Context context) {
		super(context);
	}

	public DragImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DragImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setmActivity(Activity activity) {
		mActivity = activity;
	}

	public void setScreen_W(int screen_W) {
		this.screen_W = screen_W;
		fitView();
	}

	public void setScreen_H(int screen_H) {
		this.screen_H = screen_H;
		fitView();
	}

	/** 当前显示的图片，未加载时为null */
	public Bitmap getBmNeed() {
		return bmNeed;
	}

	public void setImageURL(String url) {
		if (StringUtil.isNull(url)) {
			showFailure();
			return;
		}
		// 不进内存缓存：CarViewActivity退出时会recycle这张图
		Picasso.with(getContext()).load(url).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
				.into(mTarget);
	}

	private CarViewActivity host() {
		// mActivity, when set, wins over the view's own context; if neither is a CarViewActivity,
		// failure display and image switching are skipped.
		Context c = mActivity != null ? mActivity : getContext();
		return c instanceof CarViewActivity ? (CarViewActivity) c : null;
	}

	private void showFailure() {
		CarViewActivity host = host();
		if (host == null) {
			return;
		}
		if (NetWorkUtils.getNetworkState(host) == 0) {
			host.showNoNetwork();
		} else {
			host.showNoData();
		}
	}

	private int viewW() {
		return getWidth() > 0 ? getWidth() : screen_W;
	}

	private int viewH() {
		return getHeight() > 0 ? getHeight() : screen_H;
	}

	/** 缩放到整张图可见并居中 */
	private void fitView() {
		Drawable d = getDrawable();
		// Until this check passes once, mMinScale stays 0 and onTouchEvent leaves touches to
		// ImageView.
		if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || viewW() <= 0 || viewH() <= 0) {
			return;
		}
		// The smaller ratio keeps both sides inside: a 2000x1000 image in a 1000x1500 view gives
		// min(0.5, 1.5) = 0.5, so it is drawn at 1000x500 and offset by (0, 500) below.
		mMinScale = Math.min((float) viewW() / d.getIntrinsicWidth(), (float) viewH() / d.getIntrinsicHeight());
		mMatrix.setScale(mMinScale, mMinScale);
		mMatrix.postTranslate((viewW() - d.getIntrinsicWidth() * mMinScale) / 2,
				(viewH() - d.getIntrinsicHeight() * mMinScale) / 2);
		setScaleType(ScaleType.MATRIX);
		setImageMatrix(mMatrix);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitView();
	}

	private float currentScale() {
		float[] values = new float[9];
		mMatrix.getValues(values);
		// Every scale applied here uses equal x and y factors and nothing rotates, so MSCALE_X is
		// the current scale.
		return values[Matrix.MSCALE_X];
	}

	private static float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/** 比视图小的方向居中，比视图大的方向不留空边 */
	private static float offset(float start, float end, int size) {
		// Returns the shift for one axis. An image no larger than size is centred: start 100, end
		// 500, size 1000 gives 200. A larger one loses any gap at the start (start 50 gives -50)
		// or at the end (end 900 gives 100).
		if (end - start <= size) {
			return (size - end - start) / 2;
		}
		if (start > 0) {
			return -start;
		}
		return end < size ? size - end : 0;
	}

	private void keepInView() {
		Drawable d = getDrawable();
		RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		mMatrix.mapRect(r);
		mMatrix.postTranslate(offset(r.left, r.right, viewW()), offset(r.top, r.bottom, viewH()));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getDrawable() == null || mMinScale <= 0) {
			return super.onTouchEvent(event);
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = mLastX = event.getX();
			mDownY = mLastY = event.getY();
			mMultiTouch = false;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			mMultiTouch = true;
			mOldDist = spacing(event);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// 剩下的手指接着拖动
			int keep = event.getActionIndex() == 0 ? 1 : 0;
			mLastX = event.getX(keep);
			mLastY = event.getY(keep);
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() >= 2) {
				float dist = spacing(event);
				// Spacings of 10 px or less are skipped so that fingers almost touching can't
				// produce a huge ratio.
				if (mOldDist > 10f && dist > 10f) {
					float scale = currentScale();
					// At scale 1.0 with mMinScale 0.5, spacing going from 100 to 300 asks for 3.0,
					// which is clamped to 2.0; postScale then applies 2.0 about the fingers'
					// midpoint.
					float target = Math.max(mMinScale, Math.min(scale * dist / mOldDist, mMinScale * MAX_ZOOM));
					mMatrix.postScale(target / scale, target / scale, (event.getX(0) + event.getX(1)) / 2,
							(event.getY(0) + event.getY(1)) / 2);
				}
				mOldDist = dist;
			} else {
				mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
				mLastX = event.getX();
				mLastY = event.getY();
			}
			keepInView();
			setImageMatrix(mMatrix);
			break;
		case MotionEvent.ACTION_UP:
			float dx = event.getX() - mDownX;
			// 未放大时横向滑过四分之一宽度：切换进/出场图（只有进出记录有两张图）
			CarViewActivity host = host();
			// In a 1000 px view, dx -300 with dy 100 passes; the 1% margin allows for float drift
			// after zooming back to the minimum.
			if (!mMultiTouch && currentScale() <= mMinScale * 1.01f && Math.abs(dx) > viewW() / 4
					&& Math.abs(dx) > 2 * Math.abs(event.getY() - mDownY) && host != null
					&& host.getIntent().getIntExtra("searchType", 0) == 1) {
				host.switchImageAction();
			}
			break;
		}
		return true;
	}
}
