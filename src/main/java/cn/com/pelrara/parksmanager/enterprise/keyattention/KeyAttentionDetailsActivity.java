/*
 * Shows one park's attention records for a time range and kind, and lets the user filter them and
 * open their details. onCreate binds the views, then initData reads the launching extras (focus
 * kind, park, operator, range), requests the list of operation reasons for the side drawer, and
 * loads the first page. Every list load goes through getKeyAttentionDetails, which reads the
 * shared filter fields parkID, operatorID, focusType, operationReason, startTime and endTime.
 * Pull-to-refresh, the retry panels, the "all" checkbox and a drawer reason all reload from offset
 * 0; load-more appends from the current list size. Tapping a row opens either a car picture screen
 * or a bill detail screen, depending on the row's device type.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PopuGroupAdapter;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.KeyAttentionDetailsItem;
import cn.com.pelrara.parksmanager.bo.NameValueBO;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.enterprise.freeuser.FreeUserListActivity;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.CarOutDetailActivity;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyAttentionDetailsActivity extends BaseFragmentActivity implements View.OnClickListener
{
	/**
	 * Passed to ViewUtils.getList and onErrorResponse to mark a request as a fresh load from
	 * offset 0 (TYPE_LOAD) or an appended page (TYPE_MORE).
	 */
	public static final int TYPE_LOAD = 1;
	public static final int TYPE_MORE = 2;

	@Bind(R.id.xListView)
	XListView xListView;
	@Bind(R.id.ll_no_network)
	LinearLayout llNoNetwork;
	@Bind(R.id.ll_xlist_no_data)
	LinearLayout llXlistNoData;
	@Bind(R.id.tv_title_name)
	TextView tvTitleName;
	@Bind(R.id.ll_img_operate)
	LinearLayout llImgOperate;
	@Bind(R.id.ll_img_more)
	LinearLayout llImgMore;
	@Bind(R.id.img_operate)
	ImageView imgOperate;
	@Bind(R.id.img_more)
	ImageView imgMore;
	@Bind(R.id.lv_operation_reason)
	ListView    lvOperationReason;       //  侧栏ListView
	@Bind(R.id.right)
	LinearLayout right;
	@Bind(R.id.drawerlayout)
	DrawerLayout        drawerlayout;            //  侧滑控件
	@Bind(R.id.cb_all)
	CheckBox    cbAll;
	/**
	 * Reason text sent as the server filter. An empty value means no reason filter, which is what
	 * checking "all" restores.
	 */
	private String      operationReason     = "";        //  操作原因名称

	/**
	 * Backing list for the records adapter. Its size is the offset used for the next page.
	 */
	private List<KeyAttentionDetailsItem> mKeyAttentionDetailsItemList = Collections.synchronizedList(new ArrayList<KeyAttentionDetailsItem>());
	private KeyAttentionDetailsAdapter    mKeyAttentionDetailsAdapter;
	private OperationReasonAdapter        mOperationReasonAdapter;

	/**
	 * Holds this activity for the anonymous network callbacks, which pass it to ViewUtils.
	 */
	private KeyAttentionDetailsActivity mActivity = KeyAttentionDetailsActivity.this;

	/**
	 * Set in initData from the extras: 1 for abnormal amount, 2 for abnormal release, 3 for
	 * free-of-charge cars. It controls the title, the operate icon, the drawer lock and the click
	 * behaviour of llImgOperate.
	 */
	private int    focusType;
	private int    parkID;
	private String parkName;
	/**
	 * Set to -1 when the caller's currentIndex is 0; otherwise it is taken from the extras, with
	 * -1 as the default.
	 */
	private int    operatorID;

	/**
	 * Query range strings sent with every request and forwarded to the free-user screen.
	 */
	private String startTime;
	private String endTime;

	/**
	 * Counts pull-to-refresh gestures. It is passed by value to ViewUtils.getList on each
	 * response.
	 */
	private int refreshTimes = 0;

	private List<NameValueBO> operationReasonList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView; Android rejects window features
		// once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.key_attention_detail_activity);
		// Binding must happen before initView and initData, since both dereference the bound views
		// at once.
		ButterKnife.bind(this);
		initView();
		initData();
	}

	private void initView()
	{
		// initPopuMenu fills menuOperate later, during initData.
		groupAdapter = new PopuGroupAdapter(this, menuOperate);
		llImgOperate.setOnClickListener(this);
		llImgMore.setOnClickListener(this);
		llNoNetwork.setOnClickListener(this);
		llXlistNoData.setOnClickListener(this);
		xListView.setXListViewListener(new KeyAttentionDetailsXlistViewListener());
		xListView.setRefreshTime("从未");
		xListView.setPullLoadEnable(false);
		xListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The row's data comes from the view tag under R.string.secondparm rather than
				// from the position, so header or other rows without that tag are ignored.
				KeyAttentionDetailsItem keyAttentionDetailsItem = (KeyAttentionDetailsItem) view.getTag(R.string.secondparm);
				if (keyAttentionDetailsItem != null)
				{
					// Device type 0 shows the entry photo (inOutType 0), but only when a record id
					// exists. Any other type prefers the bill detail when billID > 0, then falls
					// back to the exit photo (inOutType 1) when a record exists; otherwise it
					// shows a toast.
					if (keyAttentionDetailsItem.getDevicetype() == 0)
					{
						if (keyAttentionDetailsItem.getRecordID() > 0)
						{
							gotoCarViewActivity(keyAttentionDetailsItem, 0);
						}
						else
						{
							ToastUtil.showToast(KeyAttentionDetailsActivity.this, "没有车辆进场图片信息!");
						}
					}
					else
					{
						if (keyAttentionDetailsItem.getBillID() > 0)
						{
							gotoCarOutDetailActivity(keyAttentionDetailsItem);
						}
						else if (keyAttentionDetailsItem.getRecordID() > 0)
						{
							gotoCarViewActivity(keyAttentionDetailsItem, 1);
						}
						else
						{
							ToastUtil.showToast(KeyAttentionDetailsActivity.this, "没有账单详情信息!");
						}
					}
				}
			}

		});

		cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				// Checking "all" clears the reason filter and the drawer selection, then reloads
				// from offset 0. Unchecking only restores the grey text and makes no request.
				if (isChecked)
				{
					drawerlayout.closeDrawer(Gravity.RIGHT);
					operationReason = "";
					lvOperationReason.clearChoices();
					cbAll.setTextColor(Color.rgb(113, 67, 118));
					getKeyAttentionDetails(0, 0);
				}
				else
				{
					cbAll.setTextColor(Color.rgb(92, 92, 92));
				}
			}
		});
		lvOperationReason.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The header and footer ViewStub rows have no tag, so curItem is null for them and
				// the drawer just closes.
				NameValueBO curItem = (NameValueBO) view.getTag(R.string.secondparm);

				drawerlayout.closeDrawer(Gravity.RIGHT);
				if (curItem != null)
				{
					// Unchecking "all" runs its listener's else branch, which changes only the
					// colour, so the reload below is the only request. If "all" was already
					// unchecked, no callback fires.
					cbAll.setChecked(false);
					operationReason = curItem.getText();
					getKeyAttentionDetails(0, 0);
				}
			}
		});
	}

	/**
	 * 功能描述： 打开车辆图片展示界面
	 *
	 * @param inOutType 车辆进出类型，0：进场 1：出场
	 */
	private void gotoCarViewActivity(KeyAttentionDetailsItem keyAttentionDetailsItem, int inOutType)
	{
		// The image URL is built from the row's record id and this screen's parkID, not the row's
		// own park.
		String inImage = StringUtil.getImageLoadURL(keyAttentionDetailsItem.getRecordID(), parkID);
		Intent tempIntent = new Intent(mActivity, CarViewActivity.class);
		tempIntent.putExtra("searchType", 1);
		tempIntent.putExtra("imageUrl1", inImage);
		tempIntent.putExtra("INOUT", inOutType);
		startActivity(tempIntent);
	}

	private void gotoCarOutDetailActivity(KeyAttentionDetailsItem keyAttentionDetailsItem)
	{
		// Unlike the photo screen, the bill detail uses the park id stored on the row itself.
		Intent intent = new Intent(this, CarOutDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", keyAttentionDetailsItem.getParkID());
		bundle.putInt("billID", keyAttentionDetailsItem.getBillID());
		bundle.putString("parkName", parkName);
		bundle.putString("carBusinessType", keyAttentionDetailsItem.getCarBusinessType());
		intent.putExtras(bundle);
		startActivity(intent);
	}

	private void initData()
	{
		NetUtil.queryBusinessType(this);//获得属性类别
		mOperationReasonAdapter = new OperationReasonAdapter(this, operationReasonList);
		// The empty ViewStub header and footer are added before setAdapter, which older ListView
		// versions require. They also shift adapter positions by one, which is why clicks read the
		// view tag.
		lvOperationReason.addHeaderView(new ViewStub(this));
		lvOperationReason.addFooterView(new ViewStub(this));
		lvOperationReason.setAdapter(mOperationReasonAdapter);
		mKeyAttentionDetailsAdapter = new KeyAttentionDetailsAdapter(this, mKeyAttentionDetailsItemList);
		xListView.setAdapter(mKeyAttentionDetailsAdapter);

		Bundle bundle = getIntent().getExtras();
		// Without extras nothing is configured and no request is made; the lists stay empty.
		if (bundle != null)
		{
			//  1：异常金额 2：异常放行 ；3:免单车辆
			focusType = bundle.getInt(Constant.KEY_FOCUS_TYPE, 1);
			// Kinds 1 and 2 use a filter icon and unlock the reason drawer. Kind 3 shows the
			// free-user icon and keeps the drawer locked closed. Any other value leaves the title
			// and icon unchanged.
			switch (focusType)
			{
				case 1:
					tvTitleName.setText("异常金额");
					imgOperate.setImageResource(R.drawable.filter_icon);
					llImgOperate.setVisibility(View.VISIBLE);
					drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

					break;
				case 2:
					tvTitleName.setText("异常放行");
					imgOperate.setImageResource(R.drawable.filter_icon);
					llImgOperate.setVisibility(View.VISIBLE);
					drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

					break;
				case 3:
					tvTitleName.setText("免单车辆");
					imgOperate.setImageResource(R.drawable.free_user_icon);
					llImgOperate.setVisibility(View.VISIBLE);
					drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

					break;
			}
			Date date = DateUtils.getCurDate();
			parkID = bundle.getInt("parkID", -1);
			parkName = bundle.getString("parkName");
			mKeyAttentionDetailsAdapter.setParkID(parkID);
			int currentIndex = bundle.getInt("currentIndex", 0);
			// When currentIndex is 0, any operatorID extra is ignored and the query covers all
			// operators (-1).
			if (0 == currentIndex)
			{
				operatorID = -1;
			}
			else
			{
				operatorID = bundle.getInt("operatorID", -1);
			}
			int currentViewType = bundle.getInt(Constant.KEY_CURRENT_VIEW_TYPE, 1);
			// The two-argument Bundle.getString with a default exists only from API 12. On newer
			// systems, a missing extra defaults to the current day, month or year, depending on
			// the view type. On older systems, a missing extra stays null. A view type outside 1
			// to 3 also leaves both times null.
			if (Build.VERSION.SDK_INT >= 12)
			{
				switch (currentViewType)
				{
					case 1:  //  如果是按日的话
						startTime = bundle.getString("startTime", DateUtils.dateTimeToStr(DateUtils.getCurrentDayStartTime(date)));
						endTime = bundle.getString("endTime", DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(date)));
						break;
					case 2:
						startTime = bundle.getString("startTime", DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTime(date)));
						endTime = bundle.getString("endTime", DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(date)));
						break;
					case 3:
						startTime = bundle.getString("startTime", DateUtils.dateTimeToStr(DateUtils.getCurrentYearStartTime(date)));
						endTime = bundle.getString("endTime", DateUtils.dateTimeToStr(DateUtils.getCurrentYearEndTime(date)));
						break;
				}
			}
			else
			{
				startTime = bundle.getString("startTime");
				endTime = bundle.getString("endTime");
			}
			if (!pd.isShowing())
			{
				pd.show();
			}
			// The popup items are appended once here; running it again would duplicate them.
			initPopuMenu();
			mKeyAttentionDetailsAdapter.setFocusType(focusType);
			// The reason list and the first page are requested one after the other, and neither
			// waits for the other.
			getOperationReasonList();
			getKeyAttentionDetails(0, 0);
		}
	}

	/**
	 * The item tags SHARE, MSG and GO_HOME identify each entry.
	 */
	private void initPopuMenu()
	{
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
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.ll_img_operate:
				// Kind 3 opens the free-user list for the same park and range. Kinds 1 and 2
				// toggle the right-side reason drawer.
				if (focusType == 3)
				{
					onFreeUser();
				}
				else if (focusType == 1 || focusType == 2)
				{
					if (drawerlayout.isDrawerOpen(Gravity.RIGHT))
					{
						drawerlayout.closeDrawers();
					}
					else
					{
						drawerlayout.openDrawer(Gravity.RIGHT);
					}
				}

				break;
			case R.id.ll_img_more:
				showOperateWindow(v);
				break;
			// Both empty-state panels act as retry buttons: they reload from offset 0 with the
			// current filters.
			case R.id.ll_no_network:
			case R.id.ll_xlist_no_data:
				pd.show();
				getKeyAttentionDetails(0, 0);
				break;
		}
	}

	private void onFreeUser()
	{
		Intent intent = new Intent(this, FreeUserListActivity.class);
		Bundle bundle = new Bundle();
		// Passes the same park, range and park name that this screen queries with.
		bundle.putInt("parkID", parkID);
		bundle.putString("startTime", startTime);
		bundle.putSerializable("endTime", endTime);
		bundle.putString("parkName", parkName);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void onParkMsg(View view)
	{
		Intent intent = new Intent(this, ParkDynamicActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", parkID);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	//  获取操作原因列表
	@SuppressWarnings("unchecked")
	private void getOperationReasonList()
	{
		// The request is tagged with TAG, the same value that onStop cancels by.
		Map<String, String> params = new HashMap<>();
		params.put("parkID", parkID + "");
		params.put("TAG", TAG);
		NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/operator/getparkoperationreasonlist", params, new NetUtil.NetListener()
		{
			@Override
			public void onResponse(String response) throws ParseException
			{
				ResultInfo resultInfo = JsonParse.parseKeyOperationReasonList(response);
				if (resultInfo.isSuccess())
				{
					if (resultInfo.getData().containsKey("keyOperationReasonList"))
					{
						List<NameValueBO> tmpList = (List<NameValueBO>) resultInfo.getData().get("keyOperationReasonList");
						// Results are appended, not replacing earlier ones; this method is called
						// once, from initData. An empty list or any failure leaves the drawer with
						// only its header and footer.
						if (tmpList != null && tmpList.size() > 0)
						{
							operationReasonList.addAll(tmpList);

							mOperationReasonAdapter.notifyDataSetChanged();
						}
					}
				}
			}
		}, new NetUtil.NetListenerError()
		{
			@Override
			public void onErrorResponse(String error)
			{
			}

			@Override
			public void onReLogin()
			{

			}
		});
	}

	private void getKeyAttentionDetails(int offset, int rows)
	{
		final int listQueryType;
		// For example, onLoadMore with 15 rows already shown sends offset 15 and TYPE_MORE, while
		// any reload sends offset 0 and TYPE_LOAD.
		if (offset == 0)
		{
			listQueryType = TYPE_LOAD;

		}
		else
		{
			listQueryType = TYPE_MORE;
		}
		Map<String, String> params = new HashMap<>();
		params.put("parkID", parkID + "");
		params.put("operatorID", operatorID + "");
		params.put(Constant.KEY_FOCUS_TYPE, focusType + "");
		params.put(Constant.KEY_OPERATION_REASON, operationReason);
		params.put("startTime", startTime);
		params.put("endTime", endTime);
		params.put("offset", offset + "");
		// 未指定行数时默认每页15条
		params.put("rows", rows <= 0 ? Integer.toString(15) : rows + "");
		params.put("TAG", TAG);

		// The dialog may already be showing from initData or the retry click, so it is shown only
		// when needed.
		if (pd != null && !pd.isShowing())
		{
			pd.show();
		}
		NetUtil.requestGet(SysConfig.getServerURL() + "/app/group/focusdetail",
				params, new NetUtil.NetListener()
				{
					@Override
					public void onResponse(String response) throws ParseException
					{
						// The dialog is hidden before parsing, and it is also passed on to
						// ViewUtils.getList. That call receives the shared item list and adapter,
						// and is told whether this was a fresh load or a page.
						pd.hide();
						ResultInfo resultInfo = JsonParse.parseKeyAttentionDetailsList(response);
						ViewUtils.getList(mActivity, mKeyAttentionDetailsItemList, pd,
								"keyAttentionDetailsList", listQueryType, xListView, llNoNetwork,
								llXlistNoData, refreshTimes, mKeyAttentionDetailsAdapter,
								resultInfo);
					}

				}, new NetUtil.NetListenerError()
				{
					@Override
					public void onErrorResponse(String error)
					{
						pd.hide();
						// listQueryType is captured when the request is made, so a failed page is
						// reported as TYPE_MORE and a failed reload as TYPE_LOAD.
						ViewUtils.onErrorResponse(mActivity, pd, listQueryType, xListView, llNoNetwork, llXlistNoData);
					}

					@Override
					public void onReLogin()
					{
						// A re-login response only hides the dialog; the list and panels are left
						// as they were.
						pd.hide();
					}
				});

	}


	class KeyAttentionDetailsXlistViewListener implements XListView.IXListViewListener
	{
		@Override
		public void onRefresh()
		{
			// The counter is increased before the reload, so the response sees the updated count.
			refreshTimes++;
			getKeyAttentionDetails(0, 0);
		}

		@Override
		public void onLoadMore()
		{
			// The current item count is used as the next offset. An empty list gives offset 0,
			// which is treated as a fresh load.
			getKeyAttentionDetails(mKeyAttentionDetailsItemList.size(), 0);
		}
	}

	@Override
	protected void onStop()
	{
		LogUtil.i(TAG, "cancel request");
		// Cancels the pending requests tagged with TAG before the activity stops, so their
		// callbacks do not arrive while it is in the background.
		NetUtil.cancel(TAG);
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Unbinding after super.onDestroy clears the view fields.
		ButterKnife.unbind(this);
	}

	@Override
	public void onBack(View view)
	{
		finish();
	}

	@Override
	public void recommendToFriend(View view)
	{
		ShareUtil.shareToFriend(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// These analytics calls pair with the page-start and resume calls in onResume, so each
		// visible period is counted once.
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
