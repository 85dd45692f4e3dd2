/*
 * Shows a pull-to-refresh list of park dynamic messages for the user from UserConfig, either for
 * one park or, when no parkID extra arrives, for all of that user's messages, and lets the user
 * mark one or all of them read. onCreate binds the views, reads parkID, fills the more menu, sets
 * up the list and registers a broadcast receiver. onResume, pull-down refresh, the new-message
 * broadcast and each successful read update all call queryList from offset 0. queryList sends a
 * GET request and hands the parsed result, the shared showListData list and the adapter to
 * ViewUtils.getList. refreshTimes counts pull-down refreshes since the last reset and is passed
 * along with each response.
 */
package cn.com.pelrara.parksmanager.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.AppMsg;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.setting.MessageSettingActivity;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParkDynamicActivity  extends BaseFragmentActivity implements View.OnClickListener {

	/**
	 * Names this page in log lines and in Umeng page tracking, and is also sent to the server as
	 * the TAG query parameter.
	 */
	private static final String TAG = ParkDynamicActivity.class.getSimpleName();

	@Bind(R.id.xListView)          XListView          listView;
	@Bind(R.id.ll_xlist_no_data)   LinearLayout       llXlistNoData;

	@Bind(R.id.tv_title_name)      MarqueeTextView tvTitleName;
	@Bind(R.id.ll_img_more)        LinearLayout    llImgMore;
	@Bind(R.id.ll_no_network)      LinearLayout    mLlNoNetwork;

	private ParkDynamicAdapter   adapter;
	/**
	 * Kept in a field so that onDestroy unregisters the same instance that onCreate registered.
	 */
	private BroadcastReceiver    receiver                   = null;
	/**
	 * True from onResume until onPause.
	 */
	private boolean              resumeStatus;
	/**
	 * parkID stays -1 when no park was passed, which routes read updates to the user-wide
	 * endpoint. refreshTimes goes back to 0 on each full reload and goes up with each pull-down
	 * refresh.
	 */
	private int parkID = -1, refreshTimes = 0;

	/**
	 * queryList picks one of these two from the offset it is given: offset 0 gives TYPE_LOAD, any
	 * other offset gives TYPE_MORE.
	 */
	public static final int TYPE_LOAD            = 1;   // 加载列表，默认查询
	public static final int TYPE_MORE            = 2;   // 上拉加载

	/**
	 * The same list object is given to the adapter and to ViewUtils.getList, so rows written there
	 * are the rows the adapter draws.
	 */
	private List<AppMsg>         showListData               = Collections.synchronizedList(new ArrayList<AppMsg>());

	private ParkDynamicActivity   mActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView adds the content;
		// requesting one afterwards throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  //隐藏标题栏
		setContentView(R.layout.park_dynamic_activity);
		mActivity = this;
		// Binding must follow setContentView so that the ids resolve, and it must precede
		// initView, which uses the bound fields.
		ButterKnife.bind(this);
		initData();
		initView();

		// Registered once here and unregistered in onDestroy, so broadcasts still trigger reloads
		// while the page is paused.
		registerReceivers();
		//标志:车场动态页面已创建
		PelraraApplication.getInstance().setIsParkDynamicActivityCreated(true, this);
	}

	/*
	初始化参数
	 */
	private void initData() {
		parkID = getIntent().getIntExtra("parkID", -1);
		//初始化菜单
		initPopuMenu();
	}

	/*
    初始化更多菜单
	 */
	private void initPopuMenu() {
		// Each tag identifies the action behind a menu entry. The entries are appended to
		// menuOperate, so this should run only once per activity.
		this.popuWindowType = 0;

		OperateItem opt1 = new OperateItem();
		opt1.setName("分享");
		opt1.setPic(R.drawable.screen_share_icon);
		opt1.setTag("SHARE");
		menuOperate.add(opt1);

		OperateItem opt2 = new OperateItem();
		opt2.setName("返回首页");
		opt2.setPic(R.drawable.white_go_home_icon);
		opt2.setTag("GO_HOME");
		menuOperate.add(opt2);

		OperateItem opt3 = new OperateItem();
		opt3.setName("全部设置已读");
		opt3.setPic(R.drawable.set_msg_read);
		opt3.setTag("SET_READED");
		menuOperate.add(opt3);

		OperateItem opt4 = new OperateItem();
		opt4.setName("接收消息设置");
		opt4.setPic(R.drawable.new_icon_setting);
		opt4.setTag("SET_MSG");
		menuOperate.add(opt4);
	}

	//标志:车场动态页面是否在前台
	public boolean isResumeStatus()
	{
		return resumeStatus;
	}

	/**
	 * onPause
	 */
	@Override
	protected void onPause() {
		// Cleared first, so isResumeStatus already reports false while the rest of the pause work
		// runs.
		resumeStatus = false;
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	/**
	 * onResume：刷新页面数据
	 */
	@Override
	protected void onResume() {
		resumeStatus = true;
		// Every return to the foreground resets the refresh count and reloads the first page.
		refreshTimes = 0;
		queryList(0 ,0);
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		tvTitleName.setText("车场动态");
		llImgMore.setOnClickListener(this);
		//去掉列表外边距
		LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) listView.getLayoutParams();
		// The cast requires the list's parent to be a LinearLayout; with any other parent it
		// throws ClassCastException.
		p.setMargins(0, 0, 0, 0);
		listView.setLayoutParams(p);
		//去掉上拉加载功能
		listView.setPullLoadEnable(false);
		// Built on showListData itself, not on a copy.
		adapter     = new ParkDynamicAdapter(this, showListData);
		listView    .setAdapter(adapter);
		listView    .setXListViewListener(new ParkXListViewListener());
		listView    .setRefreshTime("从未");
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter's getView stores each row's AppMsg under this key. The tag is null
				// when that item was null, and then the click does nothing.
				AppMsg data = (AppMsg) view.getTag(R.string.secondparm);
				if(data != null) {
					// The same parkID rule as setAllMsgRead: -1 selects the user-wide endpoint,
					// and any other value selects the per-park endpoint.
					if(parkID == -1){
						//需要消息id，parkid不用传
						setMsgIsReadStatus(data);
					}else{
						//传parkid和消息id
						setParkMsgIsReadStatus(data, parkID);
					}
				}
			}
		});
	}
	/*
	 *  设置消息为已读状态
	 * */
	private void setMsgIsReadStatus(AppMsg data){
		Map<String,String> params = new HashMap<>();
		params.put("userID", String.valueOf(UserConfig.getUser().getUserID()));
		// A null message sends msgID -1; setAllMsgRead relies on this to mark every message read.
		if(data!=null)
			params.put("msgID", String.valueOf(data.getMsgID()));
		else
			params.put("msgID", String.valueOf(-1));
		params.put("deviceToken","");
		// Read updates go to the core server URL, while the list query goes to getServerURL.
		NetUtil.requestGet(SysConfig.getCoreServerURL() + "/home/updateIosMsgByUser", params, new NetUtil.NetListener() {
			@Override
			public void onResponse(String s) throws ParseException {
				ResultInfo resultInfo = JsonParse.parseIsSuccessed(s);
				if (resultInfo.isSuccess()) {
					// Reloads from the top on success so that the unread dots reflect the new
					// state.
					refreshTimes = 0;
					queryList(0 ,0);
				} else {
					ToastUtil.showToast(ParkDynamicActivity.this, "消息设置已读失败，请稍后再试");
				}
			}
		}, new NetUtil.NetListenerError() {
			@Override
			public void onErrorResponse(String error) {
				ToastUtil.showToast(ParkDynamicActivity.this, "消息设置已读失败，请稍后再试");
			}

			@Override
			public void onReLogin() {

			}
		});
	}

	/*
	  车场动态消息查询
	  offset：起始行
	  rows：行数
	 */
	private void queryList(final int offset, final int rows) {
		User user = UserConfig.getUser();
		// With no user, no request is sent and the list stays as it is.
		if(user != null){
			// Declared final so that both anonymous callbacks can capture it.
			final int queryType;
			Map<String,String> params = new HashMap<>();
			params.put("userID", "" + user.getUserID());     LogUtil.i(TAG, "userID:" + user.getUserID());
			params.put("TAG", TAG);                          LogUtil.i(TAG, "TAG:" + TAG);
			params.put("parkID", String.valueOf(parkID));
			params.put("offset", Integer.toString(offset));  LogUtil.i(TAG, "offset:" + offset);
			// A non-positive rows value becomes 15. For example, queryList(0, 0) sends offset "0"
			// and rows "15", although the log line still prints rows:0.
			params.put("rows", (rows <= 0) ? Integer.toString(15) : ("" + rows)); LogUtil.i(TAG, "rows:" + rows);
			//“加载列表”或“上拉加载”
			if(offset == 0){
				queryType = TYPE_LOAD;       LogUtil.i(TAG, "queryType(1-TYPE_LOAD,2-TYPE_MORE):" + queryType);
			}else{
				//非0则为上拉加载
				queryType = TYPE_MORE;       LogUtil.i(TAG, "queryType(1-TYPE_LOAD,2-TYPE_MORE):" + queryType);
			}
			NetUtil.requestGet(SysConfig.getServerURL() + "/app/common/getmsginfo", params,new NetUtil.NetListener() {
				@Override
				public void onResponse(String s) throws ParseException {
					//解析数据
					ResultInfo resultInfo = JsonParse.parseMsg(s);
					// refreshTimes is read when the response arrives, not when the request was
					// sent, so a refresh made in between is counted.
					ViewUtils.getList(mActivity, showListData, pd,"msgContent", queryType, listView, mLlNoNetwork ,llXlistNoData ,refreshTimes, adapter, resultInfo);
				}
			}, new NetUtil.NetListenerError() {
				@Override
				public void onErrorResponse(String error) {
					//异常返回
					ViewUtils.onErrorResponse(mActivity, pd, queryType, listView, mLlNoNetwork, llXlistNoData);
				}

				@Override
				public void onReLogin() {

				}
			});
		}
	}

	/**
	 * 注册接收广播
	 */
	private void registerReceivers() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_NEW_PARK_DYNAMIC");

		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Log.d(TAG, "onReceive" + intent.getAction());
				//收到新的车场动态
				if (intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_GET_NEW_PARK_DYNAMIC")) {
					refreshTimes = 0;
					queryList(0 ,0);
				}
			}
		};

		registerReceiver(receiver, intentFilter);
	}

	/**
	 * 取消注册接收广播
	 */
	private void unregisterReceivers() {
		// Must be called exactly once, with the instance registered in registerReceivers;
		// unregistering a receiver that is not registered throws IllegalArgumentException.
		unregisterReceiver(receiver);
	}

	/**
	 * onDestroy
	 */
	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy, while the receiver is still registered with this
		// context.
		unregisterReceivers();
		super.onDestroy();
	}

	/**
	 * 接收消息设置
     */
	@Override
	public void msgSetting(View view) {
		// Overrides a BaseFragmentActivity callback and opens the message settings screen.
		startActivity(new Intent(this, MessageSettingActivity.class));
	}

	/**
	 * 分享
     */
	@Override
	public void recommendToFriend(View view) {
		// Overrides a BaseFragmentActivity callback.
		ShareUtil.shareToFriend(this);
	}
	/**
	 * 全部设置已读
	 */
	@Override
	public void setAllMsgRead(View view) {
		// Passes null as the message, which both read methods turn into msgID -1, meaning all
		// messages for the user or for this park.
		if(parkID == -1){
			//需要消息id，parkid不用传
			setMsgIsReadStatus(null);
		}else{
			//传一个parkid，messageid填-1
			setParkMsgIsReadStatus(null, parkID);
		}
	}
	/**
	 * 车场消息已读
	 */
	private void setParkMsgIsReadStatus(AppMsg data,int parkID){
		Map<String,String> params = new HashMap<>();
		params.put("userID", String.valueOf(UserConfig.getUser().getUserID()));
		if(data!=null)
			params.put("msgID", String.valueOf(data.getMsgID()));
		else
			params.put("msgID", String.valueOf(-1));
		// Compared with setMsgIsReadStatus, the only extra parameter is parkID, and the request
		// goes to the per-park endpoint.
		params.put("parkID", String.valueOf(parkID));
		params.put("deviceToken","");
		NetUtil.requestGet(SysConfig.getCoreServerURL() + "/home/updateIosMsgByUserPark", params, new NetUtil.NetListener() {
			@Override
			public void onResponse(String s) throws ParseException {
				ResultInfo resultInfo = JsonParse.parseIsSuccessed(s);
				if (resultInfo.isSuccess()) {
					refreshTimes = 0;
					queryList(0 ,0);
				} else {
					ToastUtil.showToast(ParkDynamicActivity.this, "消息设置已读失败，请稍后再试");
				}
			}
		}, new NetUtil.NetListenerError() {
			@Override
			public void onErrorResponse(String error) {
				ToastUtil.showToast(ParkDynamicActivity.this, "消息设置已读失败，请稍后再试");
			}

			@Override
			public void onReLogin() {

			}
		});
	}


	/**
	 * onClick
	 */
	@Override
	public void onClick(View v) {
		// ll_img_more is the only view that initView gives this listener, so the default case is
		// never reached from this class.
		switch (v.getId()) {
			case R.id.ll_img_more:
				showOperateWindow(v);
				break;
			default:
				break;
		}
	}

	/**
	 * XListViewListener：下拉/加载数据更新
	 */
	class ParkXListViewListener implements XListView.IXListViewListener {

		@Override
		public void onRefresh() {
			// Incremented before the query, so the first pull gives 1 to ViewUtils.getList.
			refreshTimes ++;
			queryList(0 ,0);
		}

		@Override
		public void onLoadMore() {
			// The current row count is the next offset. For example, with 15 rows shown this calls
			// queryList(15, 0), which is a TYPE_MORE request for 15 more rows.
			int startRow = showListData.size();
			queryList(startRow ,0);
		}
	}

}
