/*
 * Shows a parking lot's duty-history records in a paged XListView. The records come from a server
 * GET request for the 32 days before the current date. onCreate binds the views, builds the list
 * and dialog, and registers a receiver. It then calls initData, which fixes the parkID and date
 * window, fills the popup menu and starts the first query. Each query result, or failure, goes to
 * ViewUtils together with the shared list, adapter, progress dialog and placeholder views. Those
 * placeholders and the pull listener start new queries. Pending requests carry TAG, so onStop can
 * cancel them.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PopuGroupAdapter;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.HandOver;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上岗记录
 */
public class DutyHistoryActivity extends BaseFragmentActivity  implements View.OnClickListener{
	// 数据类型
	public static final int TYPE_LOAD = 1;
	/**
	 * Picks how ViewUtils treats a response: TYPE_LOAD for a query from offset 0, TYPE_MORE for a
	 * later page.
	 */
	public static final int TYPE_MORE = 2;

	// 绑定控件
	@Bind(R.id.tv_title_name) TextView tvTitleName;
	@Bind(R.id.ll_img_operate) LinearLayout llImgOperate;
	@Bind(R.id.ll_img_more) LinearLayout llImgMore;

	@Bind(R.id.xListView) XListView xlvDutyHistory;
	@Bind(R.id.ll_no_network) LinearLayout llNoNetwork;
	@Bind(R.id.ll_xlist_no_data) LinearLayout llXlistNoData;

	private List<HandOver> dutyHistory = new ArrayList<>();	//值守记录列表
	private DutyHistoryAdapter dutyAdapter = null;			//值守记录Adapter
	private ProgressDialog pd;

	/**
	 * Read from the "parkID" intent extra in initData. It stays -1 when the extra is absent and is
	 * sent as-is in each query.
	 */
	private int parkID = -1;
	/**
	 * Both window bounds are set once in initData and reused by every later query, including pages
	 * and retries.
	 */
	private Date startTime = null;
	private Date endTime = null;
	private SimpleDateFormat sdf = new SimpleDateFormat(Format.DATA_FORMAT_YMDHMS_EN.toString());
	private Calendar cal = Calendar.getInstance();

	/**
	 * Counts pull-to-refresh actions and is passed to ViewUtils.getList with each response.
	 */
	private int refreshTimes = 0;
	private BroadcastReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.roadside_park_duty_history_activity);
		ButterKnife.bind(this);
		initView();
		registerReceivers();
		initData();
	}

	/**
	 * 初始化控件
	 */
	private void initView()
	{
		// groupAdapter and menuOperate are not declared here, so they come from
		// BaseFragmentActivity. The menu items are added later in initData.
		groupAdapter = new PopuGroupAdapter(this, menuOperate);
		tvTitleName.setText("上岗历史记录");
		llImgOperate.setVisibility(View.GONE);

		llImgMore.setOnClickListener(this);
		llNoNetwork.setOnClickListener(this);
		llXlistNoData.setOnClickListener(this);

		dutyAdapter = new DutyHistoryAdapter(this, dutyHistory);
		xlvDutyHistory = (XListView) findViewById(R.id.xListView);
		xlvDutyHistory.setRefreshTime("从未");
		xlvDutyHistory.setPullLoadEnable(false);
		xlvDutyHistory.setPullRefreshEnable(false);
		xlvDutyHistory.setXListViewListener(new DutyHistoryXListViewListener());
		xlvDutyHistory.setAdapter(dutyAdapter);

		pd = new ProgressDialog(this);
		pd.setMessage("查询中...");
	}

	private class DutyHistoryXListViewListener implements XListView.IXListViewListener
	{
		@Override
		public void onRefresh()
		{
			// Refresh restarts from offset 0, so ViewUtils receives TYPE_LOAD.
			refreshTimes ++;
			queryDutyHistory(0, 0);
		}
		@Override
		public void onLoadMore()
		{
			// The next page starts after the rows already held. For example, with 15 records
			// loaded the request asks for offset 15.
			queryDutyHistory(dutyHistory.size(), 0);
		}
	}

	/**
	 * 初始化UI数据
	 */
	private void initData()
	{
		// Formatting and re-parsing with sdf keeps only the fields its pattern prints. If parsing
		// fails, the trace is printed and the dates keep their previous values.
		cal.setTime(DateUtils.getCurDate());
		parkID = getIntent().getIntExtra("parkID", -1);
		Date today =DateUtils.getCurDate();
		try
		{
			endTime = sdf.parse(sdf.format(today));
			cal.setTime(endTime);
			// The window opens 32 days before endTime. An endTime on day 40 of a year gives a
			// startTime on day 8.
			cal.add(Calendar.DATE, -32);
			startTime = sdf.parse(sdf.format(cal.getTime()));
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}

		//设置menu
		OperateItem share = new OperateItem();
		share.setName("分享");
		share.setPic(R.drawable.screen_share_icon);
		share.setTag("SHARE");
		menuOperate.add(share);

		OperateItem msg = new OperateItem();
		msg.setName("消息动态");
		msg.setPic(R.drawable.icon_msg);
		msg.setTag("MSG");
		menuOperate.add(msg);
		// notifyDataSetChanged follows the two add calls so the popup shows the new items.
		groupAdapter.setPopuWindowType(0);
		groupAdapter.notifyDataSetChanged();
		// The dialog is shown before the first query and handed to ViewUtils in both callbacks
		// below.
		pd.show();
		queryDutyHistory(0, 0);
	}

	/**
	 * 获取停车员上岗历史列表信息
	 *
	 * @param offset 起始位置，为0时重新加载
	 * @param rows   每页条数，不大于0时取15
	 */
	private void queryDutyHistory(int offset, int rows)
	{
		// Only offset 0 counts as a reload. A rows value of 0 or less is sent as 15.
		final int queryType = offset == 0 ? TYPE_LOAD : TYPE_MORE;
		Map<String, String> params = new HashMap<>();
		params.put("parkID", parkID + "");
		params.put("startTime", sdf.format(startTime));
		params.put("endTime", sdf.format(endTime));
		params.put("offset", Integer.toString(offset));
		params.put("rows", (rows <= 0 ? 15 : rows) + "");
		// Tagging the request with TAG lets NetUtil.cancel(TAG) in onStop drop it.
		params.put("TAG", TAG);
		String url = SysConfig.getServerURL() + "/app/park/roadside/operatorattendancehistory";
		NetUtil.requestGet(url, params, new NetUtil.NetListener(){
			@Override
			public void onResponse(String str)
			{
				ResultInfo result = null;
				result = JsonParse.parseRoadSideParkPersonHistoryList(str);
				// Hands the parsed result and all shared list state to ViewUtils under the key
				// "parkPersonList". The queryType captured at request time decides reload versus
				// append.
				ViewUtils.getList(DutyHistoryActivity.this, dutyHistory, pd, "parkPersonList", queryType, xlvDutyHistory,
						llNoNetwork, llXlistNoData, refreshTimes, dutyAdapter, result);
			}
		}, new NetUtil.NetListenerError(){
			@Override
			public void onErrorResponse(String info)
			{
				ViewUtils.onErrorResponse(DutyHistoryActivity.this, pd, queryType, xlvDutyHistory, llNoNetwork, llXlistNoData);
			}

			@Override
			public void onReLogin()
			{

			}
		});
	}

	@Override
	protected void onStop()
	{
		// Cancels this screen's outstanding requests before the activity stops, so their callbacks
		// do not run on a stopped screen.
		NetUtil.cancel(TAG);
		super.onStop();
	}

	/**
	 * 注册广播接收器
	 */
	private void registerReceivers()
	{
		IntentFilter filterReportService = new IntentFilter();

		receiver = new BroadcastReceiver()
		{

			@Override
			public void onReceive(Context context, Intent intent)
			{

			}
		};
		registerReceiver(receiver, filterReportService);
	}

	private void unregisterReceivers()
	{
		unregisterReceiver(receiver);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy()
	{
		if (pd != null)
		{
			pd.dismiss();
		}
		// unregisterReceiver throws IllegalArgumentException for a receiver that was never
		// registered. This relies on registerReceivers having run in onCreate.
		unregisterReceivers();
		super.onDestroy();
	}


	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.ll_img_more:
				showOperateWindow(v);
				break;
			// Tapping either placeholder retries from offset 0 and shows the dialog again.
			case R.id.ll_no_network:
			case R.id.ll_xlist_no_data:
				pd.show();
				queryDutyHistory(0, 0);
				break;
		}
	}

	@Override
	public void recommendToFriend(View view)
	{
		ShareUtil.shareToFriend(this);
	}

	@Override
	public void onParkMsg(View view)
	{
		// 跳转到车场停车员消息动态
		Intent intent = new Intent(this, ParkDynamicActivity.class);
		Bundle bundle = new Bundle();
		// 传递车场ID
		bundle.putInt("parkID", parkID);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Ends the analytics page started in onResume, keeping each start/end pair under the same
		// TAG.
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

}
