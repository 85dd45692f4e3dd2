/*
 * Shows a park's free users in a pull-to-refresh list and opens a per-user record screen when a
 * row is tapped. onCreate binds the views, sets up the list and menu in initView, reads the park,
 * time range and park name from the intent in initData, then starts the first page fetch through
 * queryList. queryList sends a GET with the park, offset and page size, then passes the parsed
 * result, freeUserList, the adapter and the list, no-network and no-data views to
 * ViewUtils.getList. Refresh, the no-network panel and the search button lead back into queryList,
 * or into a child screen that gets the same park and time range.
 */
package cn.com.pelrara.parksmanager.enterprise.freeuser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetURL;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PopuGroupAdapter;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FreeUser;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreeUserListActivity extends BaseFragmentActivity implements View.OnClickListener {

	/**
	 * These fields are filled by FreeUserListActivity$$ViewBinder when ButterKnife.bind runs; it
	 * assigns them directly, so they must not be private.
	 */
	@Bind(R.id.tv_title_name) TextView tvTitleName;
	@Bind(R.id.ll_img_operate) LinearLayout llImgOperate;
	@Bind(R.id.ll_img_more) LinearLayout llImgMore;
	@Bind(R.id.xListView) XListView xlvFreeUser;
	@Bind(R.id.ll_no_network) LinearLayout llNoNetwork;
	@Bind(R.id.ll_xlist_no_data) LinearLayout llXlistNoData;
	@Bind(R.id.tv_user_search) TextView tvUserSearch;

	/**
	 * Registered in onCreate and unregistered in onDestroy; its filter has no actions and
	 * onReceive is empty.
	 */
	private BroadcastReceiver receiver = null;
	/**
	 * The backing list given to userAdapter and to ViewUtils.getList; its size is the offset for
	 * the next page.
	 */
	private List<FreeUser> freeUserList = new ArrayList<FreeUser>();
	private FreeUserAdapter userAdapter;
	/**
	 * The load type handed to ViewUtils: TYPE_LOAD for a fetch from offset 0, TYPE_MORE for any
	 * later offset.
	 */
	public static final int TYPE_LOAD = 1;
	public static final int TYPE_MORE = 2;
	/**
	 * Stays -1 when the intent has no extras or no parkID, and -1 is then sent as the parkID
	 * parameter.
	 */
	private int parkID = -1;
	private String startTime;
	private String endTime;
	private String parkName;
	/**
	 * Counts pull-to-refresh gestures; the response handler reads it when each response arrives.
	 */
	private int refreTimes = 0;

	/**
	 * ButterKnife.bind must come before initView, which dereferences the bound views. initView
	 * must come before initData, because initData's first query uses xlvFreeUser and userAdapter.
	 */
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.free_user_activity);
		ButterKnife.bind(this);
		initView();
		initData();
		registerReceivers();
	}

	private void initData()
	{
		// Without extras, parkID stays -1 and the times and park name stay null, but the first
		// query still runs.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			parkID = bundle.getInt("parkID", -1);
			startTime = bundle.getString("startTime");
			endTime = bundle.getString("endTime");
			parkName = bundle.getString("parkName");
		}
		// The three operate-menu entries, tagged SHARE, MSG and GO_HOME, are added to the
		// inherited menuOperate list, which initView has already given to groupAdapter.
		OperateItem share = new OperateItem();
		share.setName("分享");
		share.setPic(R.drawable.screen_share_icon);
		share.setTag("SHARE");
		menuOperate.add(share);

		OperateItem parkMsg = new OperateItem();
		parkMsg.setName("消息动态");
		parkMsg.setPic(R.drawable.icon_msg);
		parkMsg.setTag("MSG");
		menuOperate.add(parkMsg);

		OperateItem goHome = new OperateItem();
		goHome.setName("返回首页");
		goHome.setPic(R.drawable.white_go_home_icon);
		goHome.setTag("GO_HOME");
		menuOperate.add(goHome);

		// Arguments 0 and 0 request the first page with the default of 15 rows.
		queryList(0, 0);
	}

	private void initView()
	{
		tvTitleName.setText("免费用户");
		llImgOperate.setVisibility(View.GONE);
		llImgMore.setOnClickListener(this);
		llNoNetwork.setOnClickListener(this);
		tvUserSearch.setOnClickListener(this);

		// groupAdapter is built over menuOperate while that list is still empty; initData fills it
		// afterwards.
		groupAdapter = new PopuGroupAdapter(FreeUserListActivity.this, menuOperate);
		xlvFreeUser.setDividerHeight(0);
		LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) xlvFreeUser.getLayoutParams();
		p.setMargins(0, 0, 0, 0);
		xlvFreeUser.setLayoutParams(p);
		// Pulling up to load more is switched off on this screen.
		xlvFreeUser.setPullLoadEnable(false);
		userAdapter = new FreeUserAdapter(FreeUserListActivity.this, freeUserList);
		xlvFreeUser.setAdapter(userAdapter);
		xlvFreeUser.setXListViewListener(new VipXListViewListener());
		xlvFreeUser.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The FreeUser comes from the row view's tag under R.string.secondparm; a row with
				// no such tag gives null and the tap is ignored.
				FreeUser freeUser = (FreeUser) view.getTag(R.string.secondparm);
				if (freeUser != null)
				{
					Intent intent = new Intent(FreeUserListActivity.this, FreeUserRecordListActivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("parkID", parkID);
					bundle.putInt("userID", freeUser.getUserID());
					bundle.putString("plate", freeUser.getPlates());
					bundle.putString("startTime", startTime);
					bundle.putString("endTime", endTime);
					bundle.putString("parkName", parkName);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
		xlvFreeUser.setRefreshTime("从未");
	}

	/**
	 * An offset of 0 starts a fresh load (TYPE_LOAD) and any other offset asks for a later page
	 * (TYPE_MORE). rows of 0 or less becomes 15. Example: onLoadMore with 30 users loaded sends
	 * offset=30, rows=15 and type TYPE_MORE.
	 */
	private void queryList(int offset, int rows)
	{
		final int type;
		if (offset == 0)
		{
			type = TYPE_LOAD;
		}
		else
		{
			type = TYPE_MORE;
		}

		Map<String, String> params = new HashMap<String, String>();
		params.put("parkID", parkID + "");
		// This screen always sends an empty queryValue, while FreeUserSearchActivity sends the
		// typed text.
		params.put("queryValue", "");
		params.put("offset", offset + "");
		if (rows <= 0)
		{
			params.put("rows", Integer.toString(15));
		}
		else
		{
			params.put("rows", rows + "");
		}
		// The same TAG is passed to NetUtil.cancel in onStop.
		params.put("TAG", TAG);
		// The progress dialog is shown here, before the request, and pd is passed to both the
		// success and the error handler.
		pd.show();

		NetUtil.requestGet(SysConfig.getServerURL() + NetURL.URL_APP_PARK_GET_FREE_USER, params,
				new NetUtil.NetListener()
				{
					public void onResponse(String json)
					{
						// The raw JSON is parsed into a ResultInfo, and the update of list and
						// views is left to ViewUtils.getList, which also gets type and the current
						// refreTimes.
						ResultInfo info = JsonParse.parseFreeUserList(json);
						ViewUtils.getList(FreeUserListActivity.this, freeUserList, pd, "freeUser", type,
								xlvFreeUser, llNoNetwork, llXlistNoData, refreTimes, userAdapter, info);
					}
				}, new NetUtil.NetListenerError()
				{
					public void onErrorResponse(String error)
					{
						// The error handler gets the same type and views as the success path, so
						// it can tell a failed first load from a failed later page.
						ViewUtils.onErrorResponse(FreeUserListActivity.this, pd, type, xlvFreeUser, llNoNetwork,
								llXlistNoData);
					}

					// A re-login callback is ignored on this screen.
					public void onReLogin()
					{
					}
				});

	}

	private void registerReceivers()
	{
		IntentFilter filterReportService = new IntentFilter();
		receiver = new BroadcastReceiver()
		{
			public void onReceive(Context context, Intent intent)
			{
			}
		};
		// The matching unregisterReceiver is in onDestroy; unregistering a receiver that was never
		// registered throws.
		registerReceiver(receiver, filterReportService);
	}

	/**
	 * 注销监听
	 */
	private void unregisterReceivers()
	{
		unregisterReceiver(receiver);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.ll_img_more: // 更多
			showOperateWindow(v);
			break;
		case R.id.ll_no_network: // 重新获取免费用户列表
			queryList(0, 0);
			break;
		case R.id.tv_user_search: // 搜索按钮
			onSearch();
			break;
		}
	}

	protected void onStop()
	{
		// Passes TAG, the tag sent with every queryList request, to NetUtil.cancel before the
		// screen stops.
		NetUtil.cancel(TAG);
		super.onStop();
	}

	private void onSearch()
	{
		// The search screen gets the park and time range but not parkName.
		Intent intent = new Intent(this, FreeUserSearchActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", parkID);
		bundle.putString("startTime", startTime);
		bundle.putString("endTime", endTime);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	public void recommendToFriend(View view)
	{
		// The share action is handed entirely to ShareUtil.
		ShareUtil.shareToFriend(this);
	}

	public void onParkMsg(View view)
	{
		// Only parkID is passed to the park message screen.
		Intent intent = new Intent(this, ParkDynamicActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", parkID);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	protected void onDestroy()
	{
		// Undoes registerReceivers before the superclass tears the activity down.
		unregisterReceivers();
		
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Page analytics are keyed by TAG, so onPageEnd here pairs with onPageStart in onResume.
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	/**
	 * Refresh restarts from offset 0 and raises refreTimes first; load-more continues from the
	 * current list size.
	 */
	class VipXListViewListener implements XListView.IXListViewListener
	{
		public void onRefresh()
		{
			// Raised before the query so the response handler, which reads the field when the
			// response arrives, sees the new count.
			refreTimes++;
			queryList(0, 0);
		}

		public void onLoadMore()
		{
			queryList(freeUserList.size(), 0);
		}
	}
}
