/*
 * Shows one vehicle picture in a DragImageView, under a title chosen from the launch extras.
 * onCreate records the display size. initData reads the extras into the URL, type and entry/exit
 * fields. initView then hands the chosen URL to the image view and, after the first layout, gives
 * it the height below the status bar. switchImageAction restarts the screen with the two URLs
 * swapped and the entry/exit flag flipped, showNoData and showNoNetwork switch the status layouts,
 * and onDestroy frees the image view's bitmap before the bound views are released.
 */
package cn.com.pelrara.parksmanager.car;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.DragImageView;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;

/**
 * 显示车辆图片
 *
 */
public class CarViewActivity extends BaseFragmentActivity {
	private static final String TAG = CarViewActivity.class.getSimpleName();
	@Bind(R.id.tv_title_name)
	MarqueeTextView tvTitleName;
	@Bind(R.id.ll_img_more)
	LinearLayout llImgMore;
	@Bind(R.id.carview)
	DragImageView dragImageView;
	/** 网络异常，显示无网络状态布局 */
	@Bind(R.id.ll_no_network)
	LinearLayout llNoNetwork;
	/** 没有数据时显示布局 */
	@Bind(R.id.ll_xlist_no_data)
	LinearLayout llXlistNoData;
	@Bind(R.id.tv_notice_info)
	TextView tvNoticeInfo;

	private ViewTreeObserver viewTreeObserver;
	private int window_width, window_height;// 屏幕宽高
	private int state_height;// 状态栏的高度
	private String ImageUrl1 = "";
	private String ImageUrl2 = "";
	/**
	 * A value of 1 means an entry/exit pair whose second URL and flag come from the extras; 2 and
	 * any other value keep the default title.
	 */
	private int showType = 0;
	private int inout = 0; // 0 入口 1出口
	private String showImageUrl = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.carview);
		// Binding has to follow setContentView so the ids resolve in the inflated layout, and it
		// must come before initData, which writes to tvTitleName.
		ButterKnife.bind(this);
		WindowManager manager = getWindowManager();
		window_width = manager.getDefaultDisplay().getWidth();
		window_height = manager.getDefaultDisplay().getHeight();
		initData();
		initView();
	}

	private void initData() {
		String title = "车辆图片";// 默认标题
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			showType = bundle.getInt("searchType", 0);
			ImageUrl1 = bundle.getString("imageUrl1");

			if (showType == 1) {
				ImageUrl2 = bundle.getString("imageUrl2");
				inout = bundle.getInt("INOUT", 0);
				// INOUT 0 gives 入场图, and any other value gives 出场图.
				title = inout == 0 ? "入场图" : "出场图";

			} else if (showType == 2) {
				title = "车辆图片";
			}

			// Every type shows imageUrl1 first; imageUrl2 is only used when switching.
			showImageUrl = ImageUrl1;

			String tmpTitle = bundle.getString("title");
			// A title extra that StringUtil.isNull does not reject overrides the title derived
			// from showType.
			if (!StringUtil.isNull(tmpTitle)) {
				title = tmpTitle;
			}

			tvTitleName.setText(title);
		}
		// This runs even when there are no extras; in that case the title keeps whatever the
		// layout set.
		this.llImgMore.setVisibility(View.GONE);
	}

	private void initView() {
		dragImageView.setImageURL(showImageUrl);
		dragImageView.setmActivity(this);
		viewTreeObserver = this.dragImageView.getViewTreeObserver();
		viewTreeObserver
				.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						// state_height starts at 0, so the sizes are pushed on the first layout.
						// If frame.top is itself 0, the block runs again on later layouts.
						// Example: a display height of 1920 and a frame top of 72 give
						// setScreen_H(1848).
						if (state_height == 0) {
							// 获取状况栏高度
							Rect frame = new Rect();
							getWindow().getDecorView()
									.getWindowVisibleDisplayFrame(frame);
							state_height = frame.top;
							dragImageView.setScreen_H(window_height
									- state_height);
							dragImageView.setScreen_W(window_width);
						}
					}
				});

	}

	public void switchImageAction() {
		// Example: with inout 0 and URLs A then B, the new screen shows B with INOUT 1 and the
		// title 出场图. finish then removes this screen so the two do not stack.
		Intent tempIntent = new Intent(this, CarViewActivity.class);
		tempIntent.putExtra("searchType", 1);
		tempIntent.putExtra("imageUrl1", ImageUrl2);
		tempIntent.putExtra("imageUrl2", ImageUrl1);
		tempIntent.putExtra("INOUT", inout == 0 ? 1 : 0);
		startActivity(tempIntent);
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		// Menu item id 0 triggers the image switch; other ids go to the base class.
		case 0:
			switchImageAction();
			break;

		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The bitmap from getBmNeed is recycled here. unbind comes last because these lines still
		// use dragImageView.
		dragImageView.destroyDrawingCache();
		if (dragImageView.getBmNeed() != null) {
			dragImageView.getBmNeed().recycle();
		}

		ButterKnife.unbind(this);
	}

	public void showNoData() {
		// Hides the no-network layout so only the failure notice shows.
		tvNoticeInfo.setText("图片加载失败");
		llNoNetwork.setVisibility(View.GONE);
		llXlistNoData.setVisibility(View.VISIBLE);
	}

	public void showNoNetwork() {
		// Leaves the no-data layout's visibility unchanged.
		llNoNetwork.setVisibility(View.VISIBLE);

	}

	public static void actionActivity(Context context, int searchType,
			String inImage, int in_out) {
		// Sets no imageUrl2 or title extras. With searchType 1, ImageUrl2 therefore stays null and
		// the title comes from in_out.
		Intent intent = new Intent(context, CarViewActivity.class);
		intent.putExtra("searchType", searchType);
		intent.putExtra("imageUrl1", inImage);
		intent.putExtra("INOUT", in_out);
		context.startActivity(intent);
	}

}
