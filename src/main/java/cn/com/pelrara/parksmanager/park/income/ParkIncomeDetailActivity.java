/*
 * Shows a paged list of bills for one park and time range; the park, range, search type and name
 * arrive as intent extras. onCreate binds the views, then initView builds the list adapter and
 * listeners, and then initData reads the extras and requests the first page. This order matters
 * because initData configures the adapter that initView creates. Every page load, whether first
 * load, pull refresh, retry or load more, goes through queryList, which hands its GET response or
 * error to ViewUtils along with the shared bill list, the adapter and the empty and no-network
 * panels. pendingOffset records a request that has not been answered, so onRestart can repeat it
 * after onStop has cancelled requests by TAG.
 */
package cn.com.pelrara.parksmanager.park.income;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import cn.com.pelrara.common.netutil.NetURL;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PopuGroupAdapter;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkBill;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.enterprise.EnterpriseMainActivity;
import cn.com.pelrara.parksmanager.enterprise.freeuser.FreeUserSearchActivity;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.CarOutDetailActivity;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkManagerActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParkIncomeDetailActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	@Bind(R.id.ll_img_more)
	LinearLayout llImgMore;
	@Bind(R.id.ll_no_network)
	LinearLayout llNoNetwork;

	@Bind(R.id.xListView)
	XListView xListView;
	@Bind(R.id.ll_xlist_no_data)
	LinearLayout llXlistNoData;
	@Bind(R.id.img_more)
	ImageView imgMore;
	@Bind(R.id.tv_back)
	TextView tvBack;
	@Bind(R.id.img_setting)
	ImageView imgSetting;
	@Bind(R.id.tv_title_name)
	MarqueeTextView tvTitleName;
	@Bind(R.id.img_operate)
	ImageView imgOperate;
	@Bind(R.id.ll_img_operate)
	LinearLayout llImgOperate;

	private String endTime;
	private String startTime;
	private String parkName;
	private BroadcastReceiver receiver = null;
	/**
	 * The same list instance is given to the adapter and to ViewUtils.getList, so both work on one
	 * set of rows.
	 */
	private List<ParkBill> billList = new ArrayList<ParkBill>();// 账单列表
	private ParkIncomeDetailAdapter incomeAdapter;
	private Map<String, Object> map;

	private int curDateType; // 当前统计期间类型
	private int curType; // 当前业务类型

	/**
	 * Stays -1 when the intent carries no parkID, and is then sent unchanged to the adapter and to
	 * the server.
	 */
	private int parkID = -1;
	/**
	 * Counts pull-to-refresh gestures and is passed to ViewUtils.getList with every response.
	 */
	private int refreTimes = 0;
	private int searchType = 0;
	// Offset of the request still in flight, or -1 when none is pending.
	private int pendingOffset = -1;

	// 排序字段
	private String sortColumn = "";
	// 排序方式
	private String order = "desc";
	/**
	 * queryList chooses TYPE_LOAD for offset 0 and TYPE_MORE for any other offset, and both of its
	 * callbacks receive that choice.
	 */
	public static final int TYPE_LOAD = 1, TYPE_MORE = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.common_xlist_activity);
		// Views must be bound before initView uses them, and initView must create incomeAdapter
		// before initData calls setMap on it.
		ButterKnife.bind(this);
		initView();
		initData();
		registerReceivers();
	}

	/**
	 * @Title: initData
	 * @Description: 初始化数据
	 */
	private void initData() {
		NetUtil.queryBusinessType(this);
		map = ViewUtils.getCarBusniessValue();
		incomeAdapter.setMap(map);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			searchType = bundle.getInt("searchType", 0);
			parkID = bundle.getInt("parkID", -1);
			startTime = bundle.getString("startTime");
			endTime = bundle.getString("endTime");
			LogUtil.i(TAG, "startTime:" + startTime);
			LogUtil.i(TAG, "endTime:" + endTime);
			parkName = bundle.getString("parkName");
			curDateType = bundle.getInt(Constant.KEY_CURRENT_VIEW_TYPE, -1);
			curType = bundle.getInt("SERVICE_TYPE", 1);
		}

		incomeAdapter.setParkID(parkID);
		// Falls back to the fixed title when StringUtil.isNull reports the park name as missing,
		// as happens when there are no extras.
		tvTitleName.setText(StringUtil.isNull(parkName) ? "收入详情" : parkName);
		initPopMenu();
		incomeAdapter.setIncomeType(searchType);
		// The progress dialog is shown before the first request, and pd is handed to ViewUtils in
		// both callbacks.
		pd.show();
		queryList(0, 0);
	}

	// 弹出菜单
	private void initPopMenu() {
		// Appends three entries to the inherited menuOperate list in this order, each told apart
		// by its tag string.
		OperateItem in = new OperateItem();
		in.setName("分享");
		in.setPic(R.drawable.screen_share_icon);
		in.setTag("SHARE");
		menuOperate.add(in);

		in = new OperateItem();
		in.setName("消息动态");
		in.setPic(R.drawable.icon_msg);
		in.setTag("MSG");
		menuOperate.add(in);

		in = new OperateItem();
		in.setName("返回首页");
		in.setPic(R.drawable.white_go_home_icon);
		in.setTag("GO_HOME");
		menuOperate.add(in);
	}

	@Override
	protected void onStop() {
		// queryList puts TAG into the parameters of every request, and that is the key cancelled
		// here.
		NetUtil.cancel(TAG);
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// A non-negative pendingOffset means that neither callback ran after the last queryList,
		// so the same offset is requested again with the default page size.
		if (pendingOffset >= 0) {
			queryList(pendingOffset, 0);
		}
	}

	/**
	 * @Title: initView
	 * @Description: 控件初始化
	 */
	private void initView() {
		llImgOperate.setVisibility(View.GONE);
		llImgMore.setOnClickListener(this);
		llNoNetwork.setOnClickListener(this);

		groupAdapter = new PopuGroupAdapter(this, menuOperate);
		// Removes the row dividers and all margins of the list, and starts with pull-up loading
		// disabled.
		xListView.setDividerHeight(0);
		LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) xListView.getLayoutParams();
		p.setMargins(0, 0, 0, 0);
		xListView.setLayoutParams(p);
		xListView.setPullLoadEnable(false);
		incomeAdapter = new ParkIncomeDetailAdapter(this, billList);
		xListView.setAdapter(incomeAdapter);
		xListView.setXListViewListener(new BillXListViewListener());
		xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The bill is read from the row view's tag under key R.string.secondparm. A row
				// without a tag does nothing, and a bill with billID 0 or less shows a toast
				// instead of opening the detail screen.
				ParkBill bill = (ParkBill) view
						.getTag(R.string.secondparm);
				if (bill != null) {
					if (bill.getBillID() > 0) {
						Intent intent = new Intent(ParkIncomeDetailActivity.this,
								CarOutDetailActivity.class);
						Bundle bundle = new Bundle();
						bundle.putInt("parkID", parkID);
						bundle.putInt("billID", bill.getBillID());
						bundle.putString("parkName", parkName);
						bundle.putString("carBusinessType",
								bill.getCarBusinessType());
						intent.putExtras(bundle);
						ParkIncomeDetailActivity.this.startActivity(intent);
					} else {
						ToastUtil.showToast(ParkIncomeDetailActivity.this, "没有账单详情信息");
					}

				}
			}

		});
		xListView.setRefreshTime("从未");
	}

	class BillXListViewListener implements XListView.IXListViewListener {

		@Override
		public void onRefresh() {
			// A refresh always restarts at offset 0, so it is always a TYPE_LOAD request.
			refreTimes++;
			queryList(0, 0);
		}

		@Override
		public void onLoadMore() {
			// Uses the current row count as the next offset. For example, with 15 bills loaded the
			// request asks for offset 15 and 15 rows, as TYPE_MORE.
			queryList(billList.size(), 0);
		}

	}

	/**
	 * @param offset
	 * @param rows
	 * @Title: queryList
	 * @Description: 分页查询账单列表
	 */
	private void queryList(final int offset, int rows) {
		int queryType;
		if (offset == 0) {
			queryType = TYPE_LOAD;
		} else {
			queryType = TYPE_MORE;
		}
		final int listType = queryType;
		Map<String, String> params = new HashMap<String, String>();
		params.put("parkID", parkID + "");
		params.put("startTime", startTime);
		params.put("endTime", endTime);
		params.put("searchType", searchType+ "");
		params.put("order", "desc");
		params.put("offset", offset + "");
		// A rows value of 0 or less becomes 15, and every caller passes 0, so each page holds 15
		// rows.
		params.put("rows", rows <= 0 ? Integer.toString(15) : rows + "");
		params.put("TAG", TAG);
		// Set before sending and reset to -1 in both callbacks, so it stays set only while a
		// response is outstanding.
		pendingOffset = offset;
		NetUtil.requestGet(SysConfig.getServerURL()
				+ NetURL.URL_APP_PARK_FINACIAL_BILLINFOLIST, params,
				new NetUtil.NetListener() {

					@Override
					public void onResponse(String response) {
						pendingOffset = -1;
						ResultInfo resultInfo = JsonParse
								.parseParkBillInfoList(response);
						// The parsed result goes to ViewUtils.getList together with the shared
						// list, the adapter, the status panels and the list type chosen above.
						ViewUtils.getList(ParkIncomeDetailActivity.this,
								billList, pd, "parkBillList", listType,
								xListView, llNoNetwork, llXlistNoData,
								refreTimes, incomeAdapter, resultInfo);
					}
				}, new NetUtil.NetListenerError() {

					@Override
					public void onReLogin() {

					}

					@Override
					public void onErrorResponse(String error) {
						pendingOffset = -1;
						ViewUtils.onErrorResponse(ParkIncomeDetailActivity.this,
								pd, listType, xListView, llNoNetwork,
								llXlistNoData);
					}
				});
	}

	private void registerReceivers() {
		IntentFilter filterReportService = new IntentFilter();
		receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
			}
		};
		registerReceiver(receiver, filterReportService);
	}

	private void unregisterReceivers() {
		unregisterReceiver(receiver);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_img_more:
			showOperateWindow(v);
			break;
		case R.id.tv_user_search:
			onSearch();
			break;
		case R.id.ll_no_network:
			// Tapping the no-network panel retries from the first page.
			queryList(0, 0);
			break;
		}
	}

	/**
	 * @Title: onSearch
	 * @Description: 搜索免费车辆信息
	 */
	private void onSearch() {
		Intent intent = new Intent(this, FreeUserSearchActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", parkID);
		bundle.putString("startTime", startTime);
		bundle.putString("endTime", endTime);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void recommendToFriend(View view) {
		ShareUtil.shareToFriend(this);
	}

	@Override
	public void onParkMsg(View view) {
		Intent intent = new Intent(this, ParkDynamicActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", parkID);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void goHome(View v) {
		// userType 1 goes to EnterpriseMainActivity. userType 0 goes to ParkManagerActivity when
		// isRoadSide is 0 and to RoadSideParkManagerActivity otherwise. Any other userType does
		// nothing. FLAG_ACTIVITY_CLEAR_TOP closes the activities above the target if the target is
		// already in the task.
		User user = UserConfig.getUser();
		int userType = user.getUserType();
		if (userType == 1) {
			Intent intent = new Intent(this, EnterpriseMainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else if (userType == 0) {
			int isRoadSide = user.getIsRoadSide();
			if (isRoadSide == 0) {
				Intent intent = new Intent(this, ParkManagerActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("fromPage", 0);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			} else {
				Intent intent = new Intent(this,
						RoadSideParkManagerActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("fromPage", 0);
				intent.putExtras(bundle);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Undoes the receiver registration made in onCreate before the base class tears down.
		unregisterReceivers();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// onPageEnd here pairs with onPageStart in onResume, and both are keyed by TAG.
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
