/*
 * Shows one fixed user's pass records from the last month in a pull-to-refresh list that pages
 * from the server 15 rows at a time. onCreate binds views, then initView wires the adapter, the
 * list listener and row taps, then initData reads parkID and userID from the extras, computes the
 * time window and fires the first request. getFixedUserPassRecord serves both the first load
 * (offset 0) and further pages (offset equal to the current list size). Its response replaces or
 * extends the shared list the adapter reads. Tapping a row opens either the bill detail or the
 * entry picture.
 */
package cn.com.pelrara.parksmanager.park.parkfixeduser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FixedUserPassRecord;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.CarOutDetailActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParkExpiredUserRecordActivity extends BaseFragmentActivity
		implements View.OnClickListener {

	/**
	 * TYPE_LOAD marks a request at offset 0 and TYPE_MORE a request for a later page; the type
	 * decides whether results replace or extend the list, and it is also passed to
	 * ViewUtils.onErrorResponse.
	 */
	public static final int TYPE_LOAD = 1;

	public static final int TYPE_MORE = 2;

	private String userName = "";

	private int parkID;

	private int userID;

	private FixedUserPassRecordAdapter fixedUserPassRecordAdapter;

	private Date tmpDate;

	/**
	 * startTime and endTime are the query window sent with every request; they stay empty if the
	 * activity starts without extras.
	 */
	private String startTime = "";

	private String endTime = "";

	// 日历对象
	private Calendar cal = Calendar.getInstance();

	/**
	 * Passed to the adapter in initView and changed only in place, so notifyDataSetChanged sees
	 * the new rows; its size is also the offset for the next page.
	 */
	private List<FixedUserPassRecord> fixedUserPassRecordList = new ArrayList<FixedUserPassRecord>();

	@Bind(R.id.tv_back)
	TextView tvBack;

	@Bind(R.id.tv_title_name)
	MarqueeTextView tvTitleName;

	@Bind(R.id.xListView)
	XListView xListView;

	@Bind(R.id.img_operate)
	ImageView imgOperate;

	@Bind(R.id.ll_img_operate)
	LinearLayout llImgOperate;

	@Bind(R.id.img_more)
	ImageView imgMore;

	@Bind(R.id.ll_img_more)
	LinearLayout llImgMore;

	@Bind(R.id.ll_right)
	LinearLayout llRight;

	@Bind(R.id.ll_no_network)
	LinearLayout llNoNetwork;

	@Bind(R.id.ll_xlist_no_data)
	LinearLayout llXlistNoData;

	/**
	 * Counts pull-down refreshes.
	 */
	private int refreTimes = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.park_expired_user_record_activity);
		// Binding has to happen before initView and initData, which use the bound fields.
		ButterKnife.bind(this);
		initView();
		initData();
	}

	/**
	 * 初始化view
	 */
	private void initView() {
		setOnClickListener();
		fixedUserPassRecordAdapter = new FixedUserPassRecordAdapter(this,
				fixedUserPassRecordList);
		xListView.setAdapter(fixedUserPassRecordAdapter);
		xListView
				.setXListViewListener(new ExpiredUserRecordXlistViewListener());
		xListView.setRefreshTime("从未");
		// Pull-up loading stays off until a response returns a full page of 15 rows.
		xListView.setPullLoadEnable(false);
		xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Reads the record from the row view's tag under the key R.string.secondparm; if
				// the row carries no such tag, the tap does nothing.
				FixedUserPassRecord curItem = (FixedUserPassRecord) view
						.getTag(R.string.secondparm);
				if (curItem != null) {
					// A bill id above zero opens the bill detail; otherwise a record id above zero
					// shows the entry picture; with neither, a toast reports that there is no
					// detail.
					if (curItem.getBillID() > 0) {
						gotoCarOutDetailsActivity(curItem);
					} else {
						if (curItem.getRecordID() > 0) {
							showCarInPicture(curItem);
						} else {
							ToastUtil.showToast(
									ParkExpiredUserRecordActivity.this,
									"没有详情信息");
						}
					}
				}
			}
		});
	}

	/**
	 * 进入详情
	 * 
	 * @param item
	 */
	private void gotoCarOutDetailsActivity(FixedUserPassRecord item) {
		Intent intent = new Intent(this, CarOutDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", parkID);
		bundle.putInt("billID", item.getBillID());
		bundle.putString("carBusinessType", "OWNER");
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * 显示入场照片
	 * 
	 * @param item
	 */
	private void showCarInPicture(FixedUserPassRecord item) {
		// The image URL is built from the record id and the current parkID.
		String inImage = StringUtil.getImageLoadURL(item.getRecordID(), parkID);
		Intent tempIntent = new Intent(this, CarViewActivity.class);
		tempIntent.putExtra("searchType", 1);
		tempIntent.putExtra("imageUrl1", inImage);
		tempIntent.putExtra("INOUT", 0);
		startActivity(tempIntent);
	}

	/**
	 * 设置点击事件
	 */
	private void setOnClickListener() {
		llImgMore.setOnClickListener(this);
		llNoNetwork.setOnClickListener(this);
		llXlistNoData.setOnClickListener(this);
		llImgOperate.setOnClickListener(this);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		cal.setTime(DateUtils.getCurDate());
		Bundle bundle = this.getIntent().getExtras();

		// Without extras nothing is loaded: parkID and userID keep their default 0 and no request
		// is sent.
		if (bundle != null) {
			cal.setTime(DateUtils.getCurDate());
			tmpDate = cal.getTime();
			endTime = DateUtils.longSdf.format(tmpDate);
			// The window runs from one month before now up to now. Calendar.add clamps the day, so
			// day 31 of a month moves to the last day of a shorter previous month.
			cal.add(Calendar.MONTH, -1);
			tmpDate = cal.getTime();
			startTime = DateUtils.longSdf.format(tmpDate);

			// A missing key gives -1 rather than 0.
			parkID = bundle.getInt("parkID", -1);
			userName = bundle.getString("userName");
			userID = bundle.getInt("userID", -1);

			tvTitleName.setText("近期通行记录");
			
			initPopuMenu();
			if (!pd.isShowing()) {
				pd.show();
			}
			getFixedUserPassRecord(0, 0);
		}
	}

	private void initPopuMenu() {
		// Appends three entries (tags SHARE, MSG and GO_HOME) to the menu list inherited from the
		// base activity. Each call adds them again, so it runs once, from initData.
		popuWindowType = 0;
		OperateItem item1 = new OperateItem();
		item1.setName("分享");
		item1.setPic(R.drawable.screen_share_icon);
		item1.setTag("SHARE");
		menuOperate.add(item1);
		OperateItem item2 = new OperateItem();
		item2.setName("消息动态");
		item2.setPic(R.drawable.icon_msg);
		item2.setTag("MSG");
		menuOperate.add(item2);
		OperateItem item3 = new OperateItem();
		item3.setName("返回首页");
		item3.setPic(R.drawable.white_go_home_icon);
		item3.setTag("GO_HOME");
		menuOperate.add(item3);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_img_more: {
			showOperateWindow(v);
			break;
		}
		case R.id.ll_no_network:
		// A tap on the no-network or no-data view retries the first page from offset 0.
		case R.id.ll_xlist_no_data:
			pd.show();
			getFixedUserPassRecord(0, 0);
			break;
		default:
			break;
		}
	}


	/**
	 * 获取固定用户通行记录列表
	 * 
	 * @param offset
	 * @param rows
	 */
	private void getFixedUserPassRecord(int offset, int rows) {
		// Example: with 15 rows shown, onLoadMore sends offset 15 (TYPE_MORE) with rows 0, which
		// becomes 15.
		final int requestType = offset == 0 ? TYPE_LOAD : TYPE_MORE;
		Map<String, String> params = new HashMap<String, String>();
		params.put("parkID", "" + parkID);
		params.put("startTime", startTime);
		params.put("endTime", endTime);
		params.put("userID", "" + userID);
		params.put("offset", offset + "");
		params.put("rows", Integer.toString(rows <= 0 ? 15 : rows));
		// Tags the request so that onDestroy can cancel it through NetUtil.cancel(TAG).
		params.put("TAG", TAG);
		
		pd.setMessage("正在请求...");
		pd.show();

		NetUtil.requestGet(SysConfig.getServerURL()
				+ "/app/park/fixeduser/recordlist",
				params, new NetUtil.NetListener() {

					@Override
					public void onResponse(String result) {
						pd.hide();
						ResultInfo resultInfo = JsonParse
								.parseFixedUserPassRecordList(result);
						// When the result is not a success, no view state changes; only the
						// refresh and load indicators below are stopped.
						if (resultInfo.isSuccess()) {
							if (resultInfo.getData().containsKey(
									"fixedUserPassRecordList")) {
								List<FixedUserPassRecord> tmpList = (List<FixedUserPassRecord>) resultInfo
										.getData()
										.get("fixedUserPassRecordList");
								if (tmpList != null && tmpList.size() > 0) {
									// A first-page load clears old rows and stamps the refresh
									// time before the new rows are appended; a later page only
									// appends.
									if (requestType == TYPE_LOAD) {
										fixedUserPassRecordList.clear();
										Date now = DateUtils.getCurDate();
										xListView.setRefreshTime(now);
									}
									fixedUserPassRecordList.addAll(tmpList);
									ViewUtils
											.showDifferentViewWithXListView(
													ParkExpiredUserRecordActivity.this,
													1,
													xListView,
													llNoNetwork,
													llXlistNoData);

									// A page shorter than 15 is taken as the last one. Example: 12
									// rows turns pull-up off. Exactly 15 rows keeps it on, and if
									// the next page then comes back empty, the TYPE_MORE branch
									// below turns it off.
									if (tmpList.size() < 15) {
										xListView.setPullLoadEnable(false);
									} else {
										xListView.setPullLoadEnable(true);
									}
									fixedUserPassRecordAdapter
											.notifyDataSetChanged();
								} else {
									// An empty later page keeps the existing rows and shows a
									// toast. An empty first page switches the view with mode 2 but
									// does not clear the list.
									if (requestType == TYPE_MORE) {
										ViewUtils
												.showDifferentViewWithXListView(
														ParkExpiredUserRecordActivity.this,
														1,
														xListView,
														llNoNetwork,
														llXlistNoData);
										xListView.setPullLoadEnable(false);
										ToastUtil.showToast(
												ParkExpiredUserRecordActivity.this,
												"没有更多数据...");
									} else {
										ViewUtils
												.showDifferentViewWithXListView(
														ParkExpiredUserRecordActivity.this,
														2,
														xListView,
														llNoNetwork,
														llXlistNoData);
									}
								}
							} else {
								// A successful result without the fixedUserPassRecordList key
								// switches the view with mode 3.
								ViewUtils.showDifferentViewWithXListView(
										ParkExpiredUserRecordActivity.this,
										3, xListView, llNoNetwork,
										llXlistNoData);
							}
						}
						// Both indicators are stopped whichever branch ran, so the list header and
						// footer do not stay spinning.
						xListView.stopRefresh();
						xListView.stopLoadMore();
					}
				}, new NetUtil.NetListenerError() {
					@Override
					public void onErrorResponse(String error) {
						// On a network error the indicators are stopped first;
						// ViewUtils.onErrorResponse then gets the dialog and the request type to
						// choose which view to show.
						xListView.stopRefresh();
						xListView.stopLoadMore();
						ViewUtils.onErrorResponse(ParkExpiredUserRecordActivity.this, pd,
								requestType, xListView, llNoNetwork, llXlistNoData);
					}

					@Override
					public void onReLogin() {
					}
				});
	}

	@Override
	protected void onDestroy() {
		// Pending requests under this TAG are cancelled and the dialog dismissed before the views
		// are unbound.
		NetUtil.cancel(TAG);
		if (pd != null) {
			pd.dismiss();
		}
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	/**
	 * 下拉刷新,加载更多
	 * 
	 */
	private class ExpiredUserRecordXlistViewListener implements
			XListView.IXListViewListener {

		@Override
		public void onRefresh() {
			// A pull-down reloads from offset 0, replacing the list on success.
			refreTimes++;
			getFixedUserPassRecord(0, 0);
		}

		@Override
		public void onLoadMore() {
			// Uses the current row count as the offset, so each page continues after the rows
			// already shown.
			getFixedUserPassRecord(fixedUserPassRecordList.size(), 0);
		}

	}

	@Override
	public void onBack(View view) {
		finish();
	}

	@Override
	public void recommendToFriend(View view) {
		ShareUtil.shareToFriend(this);
	}

	@Override
	public void onParkMsg(View view) {
		// Opens the park messages screen for the same parkID.
		Intent intent = new Intent(this, ParkDynamicActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", parkID);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Umeng page tracking is paired: onPageEnd and onPause here match onPageStart and onResume
		// under the same TAG.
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
