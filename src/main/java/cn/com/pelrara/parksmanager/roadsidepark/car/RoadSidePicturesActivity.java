/*
 * Shows a horizontal gallery of car pictures whose relative paths arrive in the starting intent's
 * picList extra. onCreate binds the views and sets up the title, adapter and click handler. It
 * then copies the paths into picList, the same list the adapter holds, and refreshes the adapter.
 * Tapping a picture prefixes the image server address to the path stored on the tapped view and
 * opens CarViewActivity with it. Page start and end are reported to Umeng analytics in onResume
 * and onPause.
 */
package cn.com.pelrara.parksmanager.roadsidepark.car;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.config.SysConfig;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RoadSidePicturesActivity extends BaseFragmentActivity implements
		View.OnClickListener {
	/************************************** 属性部分 *******************************************/
	@Bind(R.id.tv_back)
	TextView tvBack;

	@Bind(R.id.tv_title_name)
	MarqueeTextView tvTitleName;
	@Bind(R.id.ll_img_operate)
	LinearLayout llImgOperate;

	@Bind(R.id.ll_img_more)
	LinearLayout llImgMore;

	@Bind(R.id.gly_cars)
	Gallery imgGallery;

	private static final String TAG = RoadSidePicturesActivity.class
			.getSimpleName();
	/************************************ 逻辑部分 **********************************************/

	private List<String> picList = new ArrayList<String>();
	private RoadSidePicturesAdapter picsAdapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature must come before the content is set, or Android rejects it.
		setContentView(R.layout.roadside_pictures_activity);
		// Binding needs the layout set first, so the views exist to be found.
		ButterKnife.bind(this);
		// initView creates the adapter that initData refreshes, so it must run first.
		initView();
		registerReceivers();
		initData();
	}

	@SuppressWarnings("deprecation")
	private void initView() {
		tvTitleName.setText("车辆图片列表");
		llImgMore.setVisibility(View.GONE);
		llImgOperate.setVisibility(View.GONE);
		tvBack.setOnClickListener(this);
		// The adapter holds picList itself, so the clear and addAll in initData appear after
		// notifyDataSetChanged.
		picsAdapter = new RoadSidePicturesAdapter(this, picList);
		imgGallery = (Gallery) this.findViewById(R.id.gly_cars);
		imgGallery.setAdapter(picsAdapter);
		imgGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Reads the path RoadSidePicturesAdapter stored under the secondparm key on the
				// tapped row.
				String imgUrl = (String) view
						.getTag(R.string.secondparm);
				imgUrl = SysConfig.getLuLuImageServer() + imgUrl;
				if (!StringUtil.isNull(imgUrl)) {
					Intent tempIntent = new Intent(
							RoadSidePicturesActivity.this,
							CarViewActivity.class);
					tempIntent.putExtra("searchType", 0);
					tempIntent.putExtra("imageUrl1", imgUrl);
					startActivity(tempIntent);
				}
			}
		});
		// Created here and dismissed in onDestroy.
		pd = new ProgressDialog(this);
		pd.setMessage("查询中...");
	}

	private void initData() {
		List<String> tempList = getIntent().getStringArrayListExtra(
				"picList");
		// A missing or empty extra leaves picList as it is, which on first create is empty.
		if (tempList != null && tempList.size() > 0) {
			picList.clear();
			picList.addAll(tempList);
		}
		picsAdapter.notifyDataSetChanged();
	}

	private void registerReceivers() {

	}

	private void unregisterReceivers() {

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed before the activity is torn down.
		if (pd != null) {
			pd.dismiss();
		}
		unregisterReceivers();
		super.onDestroy();
	}

	/************************************ 事件定义 ********************************************/
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// onPageEnd pairs with the onPageStart in onResume; both use the class's simple name as
		// the page key.
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}
}
