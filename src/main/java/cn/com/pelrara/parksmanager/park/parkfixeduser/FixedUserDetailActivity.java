/*
 * Shows one fixed user of a car park: either basic information or one of three paged lists (pass
 * records, payment records, temporary parking records), filtered to a day or month picked in a
 * dialog. onCreate binds views, initView builds the adapters, and initData reads the intent extras
 * and opens the basic-info tab. Switching tab, switching day or month, and picking a date each
 * call getFixedUserStatInfo. That method fills the three summary figures, then calls
 * requestDate(0, 0) to reload the first page of the tab named by curType. mStartTime and mEndTime
 * hold the current time window read by the requests.
 */
package cn.com.pelrara.parksmanager.park.parkfixeduser;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FixedUserBill;
import cn.com.pelrara.parksmanager.bo.FixedUserInfo;
import cn.com.pelrara.parksmanager.bo.FixedUserPassRecord;
import cn.com.pelrara.parksmanager.bo.FixedUserStatInfo;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkOperatorInfoDetailsItem;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.CarOutDetailActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 固定用户详情
 */
@TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
public class FixedUserDetailActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	/**
	 * The bound fields below are written by FixedUserDetailActivity$$ViewBinder when
	 * ButterKnife.bind runs in onCreate. They are null before that and after unbind in onDestroy,
	 * and they stay package-visible because the binder assigns them directly.
	 */
	@Bind(R.id.tv_title_name)
	MarqueeTextView tvTitleName;
	@Bind(R.id.ll_img_operate)
	LinearLayout llImgOperate;
	@Bind(R.id.ll_img_more)
	LinearLayout llImgMore;
	@Bind(R.id.tv_date)
	TextView tvDate;
	@Bind(R.id.tv_by_day)
	TextView tvByDay;
	@Bind(R.id.tv_by_month)
	TextView tvByMonth;
	// 人
	@Bind(R.id.tv_user_type)
	TextView tvUserType;
	@Bind(R.id.fl_user_type_bg)
	FrameLayout flUserTypeBg;

	@Bind(R.id.tv_park_name)
	TextView tvParkName;

	/**
	 * viewBasicInfo, viewPass, viewPayNum and viewTempParkNum mark the selected tab. changeView
	 * makes all four invisible and then shows exactly one.
	 */
	@Bind(R.id.view_basic_info)
	View viewBasicInfo;
	@Bind(R.id.ll_basic_info)
	LinearLayout llBasicInfo;
	@Bind(R.id.tv_pass_num)
	TextView tvPassNum;
	@Bind(R.id.tv_pass_num_unit)
	TextView tvPassNumUnit;
	@Bind(R.id.view_pass)
	View viewPass;
	@Bind(R.id.ll_pass_nums)
	LinearLayout llPassNums;
	@Bind(R.id.tv_pay_num)
	TextView tvPayNum;
	@Bind(R.id.tv_pay_num_unit)
	TextView tvPayNumUnit;
	@Bind(R.id.view_pay_num)
	View viewPayNum;
	@Bind(R.id.ll_pay_num)
	LinearLayout llPayNum;
	@Bind(R.id.tv_temp_park_num)
	TextView tvTempParkNum;
	@Bind(R.id.tv_temp_park_num_unit)
	TextView tvTempParkNumUnit;
	@Bind(R.id.view_temp_park_num)
	View viewTempParkNum;
	@Bind(R.id.ll_temp_park_num)
	LinearLayout llTempParkNum;

	/**
	 * Each record tab has its own XListView, adapter and backing list. All three lists sit inside
	 * llRecord, which the basic-info tab hides.
	 */
	@Bind(R.id.xlv_pass_record)
	XListView xlvPassRecord;
	@Bind(R.id.xlv_pay_record)
	XListView xlvPayRecord;
	@Bind(R.id.xlv_temp_park_record)
	XListView xlvTempParkRecord;
	/**
	 * Both empty-state panels are shared by the three lists. Clicking either one reloads the first
	 * page of the current tab.
	 */
	@Bind(R.id.ll_no_network)
	LinearLayout llNoNetwork;
	@Bind(R.id.ll_xlist_no_data)
	LinearLayout llXlistNoData;
	@Bind(R.id.ll_record)
	LinearLayout llRecord;
	// 基本信息
	@Bind(R.id.tv_user_group_name)
	TextView tvUserGroupName;
	@Bind(R.id.tv_user_tel_num)
	TextView tvUserTelNum;
	@Bind(R.id.tv_building_num)
	TextView tvBuildingNum;
	@Bind(R.id.tv_room_num)
	TextView tvRoomNum;
	@Bind(R.id.tv_plates_num)
	TextView tvPlatesNum;
	@Bind(R.id.tv_parking_space_num)
	TextView tvParkingSpaceNum;
	@Bind(R.id.ll_user_basic_info)
	LinearLayout llUserBasicInfo;

	// 停车区域
	@Bind(R.id.ll_parkspace)
	LinearLayout llParkspace;//车位部分
	@Bind(R.id.tv_park_area_name)
	TextView tvParkAreaName;//停车区域部分
	@Bind(R.id.ll_park_area)
	LinearLayout llParkArea;//停车区域部分

	// 当前日期
	private Date curDate;
	/**
	 * cal is created in the constructor and updated by the date listener, so the picker reopens on
	 * the last chosen date.
	 */
	private Calendar cal;
	private DatePickerDialog.OnDateSetListener dateSetListener;
	private CustomerDatePickerDialog mDialog;
	// 当时时间类型 1：日 2：月
	private int curDateType = 1;
	private Typeface fontFace;
	// 当前页面类型 0:基本信息 1：通行记录 2：缴费记录 3：临时停车记录
	private int curType = -1;
	private int mParkID;
	private String mParkName;
	private int mUserID;
	private String mUserName;
	/**
	 * TYPE_LOAD marks a request with offset 0, which replaces the list. TYPE_MORE marks any other
	 * offset, whose rows are appended.
	 */
	public static final int TYPE_LOAD = 1;// 加载
	public static final int TYPE_MORE = 2;// 更多
	/**
	 * The time window sent by the statistics and record requests. getDatePart or getTime sets it
	 * before any request reads it.
	 */
	private String mStartTime;
	private String mEndTime;
	/**
	 * Six header backgrounds, indexed by mUserID % 6 in initData.
	 */
	private int[] userbg = { R.drawable.bg_user0, R.drawable.bg_user1,
			R.drawable.bg_user2, R.drawable.bg_user3, R.drawable.bg_user4,
			R.drawable.bg_user5 };
	private FixedUserPassRecordAdapter fixedUserPassRecordAdapter;// 通行记录
	private FixedUserBillAdapter fixedUserBillAdapter;// 缴费记录
	/**
	 * The temporary parking list reuses the pass-record adapter type over its own list.
	 */
	private FixedUserPassRecordAdapter fixedUserTempParkAdapter;// 临时停车记录

	private List<FixedUserBill> fixedUserBillList = Collections
			.synchronizedList(new ArrayList<FixedUserBill>()); // 缴费记录
	/**
	 * These lists are only cleared and appended to, never reassigned. Each one is handed to its
	 * adapter in initView, and the requests call notifyDataSetChanged after changing it.
	 */
	private List<FixedUserPassRecord> fixedUserPassRecordList = new ArrayList<FixedUserPassRecord>();// 通行记录
	private List<FixedUserPassRecord> fixedUserTempParkList = new ArrayList<FixedUserPassRecord>(); // 临时停车记录

	/**
	 * getTime passes this value as-is to ask DateUtils.getStartAndEndTime for the window start,
	 * and negated to ask for the window end.
	 */
	private boolean isStartTime = true;

	/**
	 * The calendar and date-set listener are built before onCreate, so both exist by the time
	 * initData and getDataPickerDialog use them.
	 */
	public FixedUserDetailActivity() {
		cal = Calendar.getInstance();
		dateSetListener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				// DatePicker reports the month 0-based, the same as Calendar.MONTH, so the value
				// is stored unchanged.
				cal.set(Calendar.YEAR, year);
				cal.set(Calendar.MONTH, monthOfYear);
				cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				curDate = cal.getTime();
				// Picking a date recomputes mStartTime/mEndTime, relabels tvDate and reloads the
				// statistics, which then reload the current tab's first page.
				getTime(curDate);
				showCurDate();
				getFixedUserStatInfo();
			}
		};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters. requestWindowFeature must come before setContentView, bind must come
		// before initView touches any view, and initView creates the adapters that initData then
		// configures.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fixed_user_detail_activity);
		ButterKnife.bind(this);
		initView();
		initData();
	}

	/**
	 * 数据初始化
	 */
	private void initData() {
		// Anchors cal on the current date. Without extras nothing below runs and no request is
		// sent.
		cal.setTime(DateUtils.getCurDate());
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Missing ids default to -1.
			mParkID = bundle.getInt("parkID", -1);
			mParkName = bundle.getString("parkName");
			mUserID = bundle.getInt("userID", -1);
			mUserName = bundle.getString("userName");

			tvTitleName.setText(mUserName);
			tvParkName.setText(mParkName);
			// Picks one of six backgrounds from the user id. For example, userID 14 gives 14 % 6 =
			// 2, which selects bg_user2.
			flUserTypeBg.setBackgroundResource(userbg[mUserID % 6]);
			tvUserType.setText("业主");
			fixedUserPassRecordAdapter.setParkID(mParkID);
			fixedUserTempParkAdapter.setParkID(mParkID);
			// Adds share, message and home entries, tagged SHARE, MSG and GO_HOME, to menuOperate
			// after setting popuWindowType to 1.
			initPopMenu();
			curDate = cal.getTime();
			// Sets a day window for today, since curDateType starts at 1.
			getDatePart(curDate);
			showCurDate();
			// 加载进来就要显示基本信息
			changeView(0);
		}
	}

	/**
	 * 右上角弹出菜单项
	 */
	private void initPopMenu() {
		// initData calls this once. Each call appends three more entries to menuOperate.
		popuWindowType = 1;
		OperateItem opItem = new OperateItem();
		opItem.setName("分享");
		opItem.setPic(R.drawable.black_share_icon);
		opItem.setTag("SHARE");
		menuOperate.add(opItem);

		opItem = new OperateItem();
		opItem.setName("消息动态");
		opItem.setPic(R.drawable.black_msg_icon);
		opItem.setTag("MSG");
		menuOperate.add(opItem);

		opItem = new OperateItem();
		opItem.setName("返回首页");
		opItem.setPic(R.drawable.black_go_home_icon);
		opItem.setTag("GO_HOME");
		menuOperate.add(opItem);
	}

	private void showCurDate() {
		// The year test compares curDate with DateUtils.getCurDate(), not with cal. For example, a
		// date from last year shows year, month and day, while one from this year shows only month
		// and day.
		long curTime = curDate.getTime();
		Calendar mCal = Calendar.getInstance();
		mCal.setTime(DateUtils.getCurDate());
		int curYear = mCal.get(Calendar.YEAR);
		mCal.setTimeInMillis(curTime);
		int selYear = mCal.get(Calendar.YEAR);
		// Month mode always shows year and month. A type other than 1 or 2 leaves the label
		// unchanged.
		switch (curDateType) {
		case 1:
			if (curYear != selYear) {
				tvDate.setText(DateUtils.dateToFormatStr(curDate, "yyyy年MM月dd日"));
			} else {
				tvDate.setText(DateUtils.dateToFormatStr(curDate, "MM月dd日"));
			}
			break;
		case 2:
			tvDate.setText(DateUtils.dateToFormatStr(curDate, "yyyy年MM月"));
			break;
		default:
			break;
		}
	}

	/**
	 * 根据日期获取时间段
	 *
	 * @param curDate
	 */
	private void getDatePart(Date curDate) {
		// Expands curDate to the start and end of its day (type 1) or month (type 2) and stores
		// them as strings. Any other type leaves both fields as they were.
		switch (curDateType) {
		case 1:
			mStartTime = DateUtils.dateTimeToStr(DateUtils
					.getCurrentDayStartTime(curDate));
			mEndTime = DateUtils.dateTimeToStr(DateUtils
					.getCurrentDayEndTime(curDate));
			break;

		case 2:
			mStartTime = DateUtils.dateTimeToStr(DateUtils
					.getCurrentMonthStartTime(curDate));
			mEndTime = DateUtils.dateTimeToStr(DateUtils
					.getCurrentMonthEndTime(curDate));
			break;
		default:
			break;
		}
	}

	/**
	 * 获取固定用户基本信息
	 */
	private void getFixedUserBasicInfo() {
		// Basic info ignores the time window: only parkID, userID and TAG are sent.
		Map<String, String> params = new HashMap<String, String>();
		params.put("parkID", "" + mParkID);
		params.put("userID", "" + mUserID);
		params.put("TAG", TAG);
		// pd is hidden in both the response and the error callback. Basic info does not chain to
		// another request.
		pd.show();
		NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/fixeduser/basicinfo",
				params, new NetUtil.NetListener() {
					@Override
					public void onResponse(String result) {
						pd.hide();
						ResultInfo resultInfo = JsonParse
								.parseFixedUserBasicInfo(result);
						// An unsuccessful result or a missing key leaves the fields unchanged and
						// shows no message.
						if (resultInfo.isSuccess()) {
							if (resultInfo.getData().containsKey(
									"fixedUserBasicInfo")) {
								FixedUserInfo fixedUserInfo = (FixedUserInfo) resultInfo
										.getData().get("fixedUserBasicInfo");
								showBasicInfo(fixedUserInfo);
							}
						}
					}
				}, new NetUtil.NetListenerError() {
					@Override
					public void onErrorResponse(String error) {
						pd.hide();
					}

					@Override
					public void onReLogin() {

					}
				});
	}

	/**
	 * 未知填充
	 *
	 * @param userInfo
	 */
	private void showBasicInfo(FixedUserInfo userInfo) {
		// A null user leaves every field unchanged.
		if (userInfo != null) {
			// Each text value that StringUtil.isNull accepts is shown as 未知 instead.
			tvUserGroupName
					.setText((StringUtil.isNull(userInfo.getUserGroupName()) ? "未知"
							: userInfo.getUserGroupName()));
			tvUserTelNum.setText((StringUtil.isNull(userInfo.getPhone()) ? "未知"
					: userInfo.getPhone()));
			tvBuildingNum
					.setText((StringUtil.isNull(userInfo.getBuilding()) ? "未知"
							: userInfo.getBuilding()));
			tvRoomNum.setText((StringUtil.isNull(userInfo.getRoomNum()) ? "未知"
					: userInfo.getRoomNum()));
			tvPlatesNum.setText((StringUtil.isNull(userInfo.getPlates()) ? "未知"
					: userInfo.getPlates()));

			// A non-empty park-area mapping list takes precedence over the parking-space codes.
			if (userInfo.getParkAreaMapping() != null
					&& userInfo.getParkAreaMapping().size() > 0) {//停车区域
				llParkspace.setVisibility(View.GONE);
				llParkArea.setVisibility(View.VISIBLE);

				String parkAreaName="";
				// Each mapping's toString is followed by a newline. For example, mappings A and B
				// give A, newline, B, newline.
				for(int i=0;i<userInfo.getParkAreaMapping().size();i++){
					parkAreaName+=userInfo.getParkAreaMapping().get(i).toString()+"\n";
				}
				tvParkAreaName.setText(parkAreaName);
			} else {//车位
				llParkArea.setVisibility(View.GONE);
				llParkspace.setVisibility(View.VISIBLE);

				// The parking-space codes are shown as returned, with no 未知 fallback.
				tvParkingSpaceNum.setText(userInfo.getParkingSpacecCodes());
			}
		}
	}

	/**
	 * 获取固定用户通行记录
	 */
	private void getFixedUserPassRecord(final int offset, int rows) {
		// Offset 0 means a fresh load. For example, onLoadMore with 30 rows already held sends
		// offset 30 as TYPE_MORE.
		final int requestType = offset == 0 ? TYPE_LOAD : TYPE_MORE;
		Map<String, String> params = new HashMap<String, String>();
		params.put("parkID", "" + mParkID);
		params.put("startTime", mStartTime);
		params.put("endTime", mEndTime);
		params.put("userID", "" + mUserID);
		params.put("offset", offset + "");
		// 一次多少条
		params.put("rows", rows <= 0 ? Integer.toString(15)
				: rows + "");
		params.put("TAG", TAG);
		pd.setMessage("正在请求...");
		pd.show();
		NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/fixeduser/recordlist",
				params, new NetUtil.NetListener() {
					@SuppressWarnings("unchecked")
					@Override
					public void onResponse(String result) {
						pd.hide();
						ResultInfo resultInfo = JsonParse
								.parseFixedUserPassRecordList(result);
						if (resultInfo.isSuccess()) {
							if (resultInfo.getData().containsKey(
									"fixedUserPassRecordList")) {
								List<FixedUserPassRecord> tmpList = (List<FixedUserPassRecord>) resultInfo
										.getData().get(
												"fixedUserPassRecordList");
								if (tmpList != null && tmpList.size() > 0) {
									// Only a fresh load clears the list and stamps the refresh
									// time. Load-more appends to the rows already held.
									if (requestType == TYPE_LOAD) {
										fixedUserPassRecordList.clear();
										// 刷新后显示刷新时间
										Date now = DateUtils.getCurDate();
										xlvPassRecord.setRefreshTime(now);
									}
									fixedUserPassRecordList.addAll(tmpList);

									ViewUtils.showDifferentViewWithXListView(
											FixedUserDetailActivity.this,
											1,
											xlvPassRecord, llNoNetwork,
											llXlistNoData);
									// A short page ends paging. A full page of 15 keeps load-more
									// on, while a page of 9 turns it off.
									if (tmpList.size() < 15) {
										xlvPassRecord.setPullLoadEnable(false);
									} else {
										xlvPassRecord.setPullLoadEnable(true);
									}
									fixedUserPassRecordAdapter
											.notifyDataSetChanged();
								} else {
									// When no rows come back, load-more keeps the list in mode 1,
									// stops paging and shows a toast. A fresh load switches to
									// mode 2 instead.
									if (requestType == TYPE_MORE) {
										ViewUtils.showDifferentViewWithXListView(
												FixedUserDetailActivity.this,
												1,
												xlvPassRecord, llNoNetwork,
												llXlistNoData);
										xlvPassRecord.setPullLoadEnable(false);
										ToastUtil.showToast(
												FixedUserDetailActivity.this,
												"没有更多数据...");
									} else {

										ViewUtils.showDifferentViewWithXListView(
												FixedUserDetailActivity.this,
												2,
												xlvPassRecord, llNoNetwork,
												llXlistNoData);
									}
								}
							} else {

								// A successful reply without the list key uses mode 3.
								ViewUtils.showDifferentViewWithXListView(
										FixedUserDetailActivity.this,
										3, xlvPassRecord,
										llNoNetwork, llXlistNoData);
							}
						}
						// Both indicators are stopped whichever gesture started the request. This
						// also happens when the result is unsuccessful.
						xlvPassRecord.stopRefresh();
						xlvPassRecord.stopLoadMore();
					}
				}, new NetUtil.NetListenerError() {

					@Override
					public void onErrorResponse(String error) {
						pd.hide();
					}

					@Override
					public void onReLogin() {

					}
				});

	}

	/**
	 * 获取固定用户临时停车记录
	 */
	private void getFixedUserTempParkRecord(final int offset, int rows) {
		// Uses the same paging rules as getFixedUserPassRecord, against the tempbilllist endpoint.
		// The reply is parsed by the pass-record parser and read under fixedUserPassRecordList.
		final int requestType = offset == 0 ? TYPE_LOAD : TYPE_MORE;
		Map<String, String> params = new HashMap<String, String>();
		params.put("parkID", "" + mParkID);
		params.put("startTime", mStartTime);
		params.put("endTime", mEndTime);
		params.put("userID", "" + mUserID);
		params.put("offset", offset + "");
		// 一次多少条
		params.put("rows", rows <= 0 ? Integer.toString(15)
				: rows + "");
		params.put("TAG", TAG);
		pd.setMessage("正在请求...");
		pd.show();
		NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/fixeduser/tempbilllist",
				params, new NetUtil.NetListener() {
					@SuppressWarnings("unchecked")
					@Override
					public void onResponse(String result) {
						pd.hide();
						ResultInfo resultInfo = JsonParse
								.parseFixedUserPassRecordList(result);
						if (resultInfo.isSuccess()) {
							if (resultInfo.getData().containsKey(
									"fixedUserPassRecordList")) {
								List<FixedUserPassRecord> tmpList = (List<FixedUserPassRecord>) resultInfo
										.getData().get(
												"fixedUserPassRecordList");
								if (tmpList != null && tmpList.size() > 0) {
									if (requestType == TYPE_LOAD) {
										fixedUserTempParkList.clear();
										// 刷新后显示刷新时间
										Date now = DateUtils.getCurDate();
										xlvTempParkRecord.setRefreshTime(now);
									}
									fixedUserTempParkList.addAll(tmpList);

									ViewUtils.showDifferentViewWithXListView(
											FixedUserDetailActivity.this,
											1,
											xlvTempParkRecord, llNoNetwork,
											llXlistNoData);
									if (tmpList.size() < 15) {
										xlvTempParkRecord
												.setPullLoadEnable(false);
									} else {
										xlvTempParkRecord.setPullLoadEnable(true);
									}
									fixedUserTempParkAdapter
											.notifyDataSetChanged();
								} else {
									if (requestType == TYPE_MORE) {
										ViewUtils.showDifferentViewWithXListView(
												FixedUserDetailActivity.this,
												1,
												xlvTempParkRecord, llNoNetwork,
												llXlistNoData);
										xlvTempParkRecord.setPullLoadEnable(false);
										ToastUtil.showToast(
												FixedUserDetailActivity.this,
												"没有更多数据...");
									} else {

										ViewUtils.showDifferentViewWithXListView(
												FixedUserDetailActivity.this,
												2,
												xlvTempParkRecord, llNoNetwork,
												llXlistNoData);
									}
								}
							} else {

								ViewUtils.showDifferentViewWithXListView(
										FixedUserDetailActivity.this,
										3,
										xlvTempParkRecord, llNoNetwork,
										llXlistNoData);
							}
						}
						xlvTempParkRecord.stopRefresh();
						xlvTempParkRecord.stopLoadMore();
					}
				}, new NetUtil.NetListenerError() {

					@Override
					public void onErrorResponse(String error) {
						pd.hide();
					}

					@Override
					public void onReLogin() {

					}
				});
	}

	/**
	 * 获取固定用户缴费记录
	 */
	private void getFixedUserPayRecord(final int offset, int rows) {
		// Payment records send the window start as beginTime rather than startTime, and add
		// chargeType -1.
		final int requestType = offset == 0 ? TYPE_LOAD : TYPE_MORE;
		Map<String, String> params = new HashMap<String, String>();
		params.put("parkID", "" + mParkID);
		params.put("beginTime", mStartTime);
		params.put("endTime", mEndTime);
		params.put("userID", "" + mUserID);
		params.put("chargeType", "-1");
		params.put("offset", offset + "");
		// 一次多少条
		params.put("rows", rows <= 0 ? Integer.toString(15)
				: rows + "");
		params.put("TAG", TAG);
		pd.setMessage("正在请求...");
		pd.show();
		NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/fixeduser/paymentlist",
				params, new NetUtil.NetListener() {
					@SuppressWarnings("unchecked")
					@Override
					public void onResponse(String result) {
						pd.hide();
						ResultInfo resultInfo = JsonParse
								.parseFixedUserBillList(result);
						if (resultInfo.isSuccess()) {
							if (resultInfo.getData().containsKey(
									"fixedUserBillList")) {
								List<FixedUserBill> tmpList = (List<FixedUserBill>) resultInfo
										.getData().get("fixedUserBillList");
								if (tmpList != null && tmpList.size() > 0) {
									if (requestType == TYPE_LOAD) {
										fixedUserBillList.clear();
										// 刷新后显示刷新时间
										Date now = DateUtils.getCurDate();
										xlvPayRecord.setRefreshTime(now);
									}
									fixedUserBillList.addAll(tmpList);

									ViewUtils.showDifferentViewWithXListView(
											FixedUserDetailActivity.this,
											1,
											xlvPayRecord, llNoNetwork,
											llXlistNoData);
									// Uses the same rule as the other lists: fewer than 15 rows
									// turns off further loading.
									if (tmpList.size() < 15) {
										xlvPayRecord.setPullLoadEnable(false);
									} else {
										xlvPayRecord.setPullLoadEnable(true);
									}
									fixedUserBillAdapter.notifyDataSetChanged();
								} else {
									if (requestType == TYPE_MORE) {
										ViewUtils.showDifferentViewWithXListView(
												FixedUserDetailActivity.this,
												1,
												xlvPayRecord, llNoNetwork,
												llXlistNoData);
										xlvPayRecord.setPullLoadEnable(false);
										ToastUtil.showToast(
												FixedUserDetailActivity.this,
												"没有更多数据...");
									} else {

										ViewUtils.showDifferentViewWithXListView(
												FixedUserDetailActivity.this,
												2,
												xlvPayRecord, llNoNetwork,
												llXlistNoData);
									}
								}
							} else {

								ViewUtils.showDifferentViewWithXListView(
										FixedUserDetailActivity.this,
										3,
										xlvPayRecord, llNoNetwork,
										llXlistNoData);
							}
						}
						xlvPayRecord.stopRefresh();
						xlvPayRecord.stopLoadMore();
					}
				}, new NetUtil.NetListenerError() {

					@Override
					public void onErrorResponse(String error) {
						pd.hide();
					}

					@Override
					public void onReLogin() {

					}
				});
	}

	/**
	 * 获取固定用户相关统计信息
	 */
	private void getFixedUserStatInfo() {
		// Fetches the summary for the current window. Both the response and the error path end in
		// requestDate(0, 0), so this is how every tab, date or day/month change reloads the
		// visible list.
		Map<String, String> params = new HashMap<String, String>();
		params.put("parkID", "" + mParkID);
		params.put("userID", "" + mUserID);
		params.put("beginTime", mStartTime);
		params.put("endTime", mEndTime);
		params.put("TAG", TAG);
		pd.setMessage("正在请求...");
		pd.show();
		NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/fixeduser/statinfo",
				params, new NetUtil.NetListener() {
					@Override
					public void onResponse(String result) {
						pd.hide();
						ResultInfo resultInfo = JsonParse
								.parseFixedUserStatInfo(result);
						if (resultInfo.isSuccess()) {
							// The parser stores the statistics object under the key
							// fixedUserBillList, and it is read back here with that key.
							if (resultInfo.getData().containsKey(
									"fixedUserBillList")) {
								FixedUserStatInfo tmp = (FixedUserStatInfo) resultInfo
										.getData().get("fixedUserBillList");
								showStatInfo(tmp);
							}
						}
						// A parsed response chains to the list request. A network error does the
						// same after hiding pd.
						requestDate(0, 0);
					}
				}, new NetUtil.NetListenerError() {
					@Override
					public void onErrorResponse(String error) {
						pd.hide();
						requestDate(0, 0);
					}

					@Override
					public void onReLogin() {

					}
				});
	}

	/**
	 * 显示固定用户相关统计信息
	 *
	 * @param statInfo
	 */
	private void showStatInfo(FixedUserStatInfo statInfo) {
		// Sets the unit labels first and then the numbers. Both read the same three values: record
		// count, payment money and temporary parking money.
		changeUnit(statInfo);
		changeNum(statInfo);
	}

	/**
	 * 设置数值
	 *
	 * @param statInfo
	 */
	private void changeNum(FixedUserStatInfo statInfo) {
		// The record count is formatted with argument 0 and the two money values with argument 1.
		tvPassNum.setText(StringUtil.formatNum(statInfo.getRecordNum(), 0));
		tvPayNum.setText(StringUtil.formatNum(statInfo.getPaymentMoney(), 1));
		tvTempParkNum.setText(StringUtil.formatNum(statInfo.getTempMoney(), 1));
	}

	/**
	 * 设置不同的单位
	 *
	 * @param statInfo
	 */
	private void changeUnit(FixedUserStatInfo statInfo) {
		StringUtil.changeUnit(statInfo.getRecordNum(), tvPassNumUnit);
		StringUtil.changeUnit(statInfo.getPaymentMoney(), tvPayNumUnit);
		StringUtil.changeUnit(statInfo.getTempMoney(), tvTempParkNumUnit);
	}

	private void initView() {
		// The three summary numbers use the application's custom typeface.
		fontFace = PelraraApplication.getCustomFont(this);
		// 设置字体
		tvPassNum.setTypeface(fontFace);
		tvPayNum.setTypeface(fontFace);
		tvTempParkNum.setTypeface(fontFace);
		llImgOperate.setVisibility(View.GONE);
		// Registers the click handlers before the adapters and item listeners below are set up.
		setClickListener();
		fixedUserPassRecordAdapter = new FixedUserPassRecordAdapter(this,
				fixedUserPassRecordList);
		xlvPassRecord.setAdapter(fixedUserPassRecordAdapter);
		xlvPassRecord
				.setXListViewListener(new FixedUserPassXlistViewListener());
		// Each list starts with the refresh time text 从未 and load-more turned off until a full
		// page arrives.
		xlvPassRecord.setRefreshTime("从未");
		xlvPassRecord.setPullLoadEnable(false);
		// Each row carries its record under the view tag key R.string.secondparm. A positive
		// billID opens the exit bill detail, otherwise a positive recordID opens the entry image,
		// otherwise a toast says there is no detail.
		xlvPassRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				FixedUserPassRecord curItem = (FixedUserPassRecord) view
						.getTag(R.string.secondparm);
				if (curItem != null) {
					if (curItem.getBillID() > 0) {
						gotoCarOutDetailsActivity(curItem);
					} else if (curItem.getRecordID() > 0) {
						showCarInPicture(curItem);
					} else {
						ToastUtil.showToast(FixedUserDetailActivity.this, "没有详情信息");
					}
				}
			}
		});

		fixedUserBillAdapter = new FixedUserBillAdapter(fixedUserBillList,
				this);
		xlvPayRecord.setAdapter(fixedUserBillAdapter);
		xlvPayRecord.setXListViewListener(new FixedUserPayXlistViewListener());
		xlvPayRecord.setRefreshTime("从未");
		xlvPayRecord.setPullLoadEnable(false);

		fixedUserTempParkAdapter = new FixedUserPassRecordAdapter(this,
				fixedUserTempParkList);
		xlvTempParkRecord.setAdapter(fixedUserTempParkAdapter);
		xlvTempParkRecord
				.setXListViewListener(new FixedUserTempXlistViewListener());
		xlvTempParkRecord.setRefreshTime("从未");
		xlvTempParkRecord.setPullLoadEnable(false);

		xlvTempParkRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A temporary parking row always opens the bill detail with carBusinessType OWNER,
				// using whatever billID it has.
				FixedUserPassRecord curItem = (FixedUserPassRecord) view.getTag(R.string.secondparm);
				if (curItem != null) {
					Intent intent = new Intent(FixedUserDetailActivity.this,
							CarOutDetailActivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("parkID", mParkID);
					bundle.putInt("billID", curItem.getBillID());
					bundle.putString("carBusinessType", "OWNER");
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * Passes parkID, the row's billID and the fixed business type OWNER to CarOutDetailActivity.
	 */
	private void gotoCarOutDetailsActivity(FixedUserPassRecord item) {
		Intent intent = new Intent(this, CarOutDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", mParkID);
		bundle.putInt("billID", item.getBillID());
		bundle.putString("carBusinessType", "OWNER");
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * Builds the entry image URL from recordID and parkID, then opens CarViewActivity with
	 * searchType 1 and INOUT 0.
	 */
	private void showCarInPicture(FixedUserPassRecord item) {
		String inImage = StringUtil.getImageLoadURL(item.getRecordID(),
				mParkID);
		Intent tempIntent = new Intent(this, CarViewActivity.class);
		tempIntent.putExtra("searchType", 1);
		tempIntent.putExtra("imageUrl1", inImage);
		tempIntent.putExtra("INOUT", 0);
		startActivity(tempIntent);
	}

	private void setClickListener() {
		setOnClickListener();
		setOnItemClickListener();
	}

	private void setOnItemClickListener() {
		xlvPassRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// This handler reads the row tag as ParkOperatorInfoDetailsItem and forwards that
				// item's own carBusinessType rather than OWNER.
				ParkOperatorInfoDetailsItem parkOperatorInfoDetailsItem = (ParkOperatorInfoDetailsItem) view
						.getTag(R.string.secondparm);

				if (parkOperatorInfoDetailsItem != null) {
					if (parkOperatorInfoDetailsItem.getBillID() > 0) {
						LogUtil.i(TAG, "parkOperatorInfoDetailsItem");
						Intent intent = new Intent(
								FixedUserDetailActivity.this,
								CarOutDetailActivity.class);
						Bundle bundle = new Bundle();
						bundle.putInt("parkID", mParkID);
						bundle.putInt("billID",
								parkOperatorInfoDetailsItem.getBillID());
						bundle.putString("carBusinessType",
								parkOperatorInfoDetailsItem.getCarBusinessType());
						LogUtil.i(TAG,
								"parkOperatorInfoDetailsItem.getParkID():"
										+ mParkID
										+ ",parkOperatorInfoDetailsItem.getBillID():"
										+ parkOperatorInfoDetailsItem
										.getBillID());
						intent.putExtras(bundle);
						startActivity(intent);
					} else if (parkOperatorInfoDetailsItem.getRecordID() > 0) {
						gotoCarViewActivity(parkOperatorInfoDetailsItem, 1);
					} else {
						ToastUtil.showToast(FixedUserDetailActivity.this,
								"没有账单详情信息!");
					}
				}

			}
		});
	}

	/**
	 * 前去图片浏览界面
	 * @param item
	 * @param inOutType
	 */
	private void gotoCarViewActivity(ParkOperatorInfoDetailsItem item,
			int inOutType) {
		// Builds the image URL the same way as showCarInPicture, but passes inOutType through as
		// the INOUT extra.
		String inImage = StringUtil.getImageLoadURL(item.getRecordID(),
				mParkID);
		Intent tempIntent = new Intent(this, CarViewActivity.class);
		tempIntent.putExtra("searchType", 1);
		tempIntent.putExtra("imageUrl1", inImage);
		tempIntent.putExtra("INOUT", inOutType);
		startActivity(tempIntent);
	}

	private void setOnClickListener() {
		// Routes the more-menu button, the day/month toggles, the date label, the four tabs and
		// both empty panels to onClick.
		llImgMore.setOnClickListener(this);
		tvByDay.setOnClickListener(this);
		tvByMonth.setOnClickListener(this);
		llBasicInfo.setOnClickListener(this);
		llPassNums.setOnClickListener(this);
		llPayNum.setOnClickListener(this);
		llTempParkNum.setOnClickListener(this);
		llNoNetwork.setOnClickListener(this);
		llXlistNoData.setOnClickListener(this);
		tvDate.setOnClickListener(this);

		llBasicInfo.setOnClickListener(this);
		llPassNums.setOnClickListener(this);
		llPayNum.setOnClickListener(this);
		llTempParkNum.setOnClickListener(this);
	}

	/**
	 * Pull-down reloads the first page, and load-more uses the current row count as the offset.
	 * requestDate dispatches on curType, so only the visible tab's list is requested.
	 */
	class FixedUserPassXlistViewListener implements XListView.IXListViewListener {

		@Override
		public void onRefresh() {
			requestDate(0, 0);
		}

		@Override
		public void onLoadMore() {
			requestDate(fixedUserPassRecordList.size(), 0);
		}
	}

	class FixedUserPayXlistViewListener implements XListView.IXListViewListener {
		// 下拉刷新
		@Override
		public void onRefresh() {
			requestDate(0, 0);
		}

		// 向上拉加载更多
		@Override
		public void onLoadMore() {
			// Uses the payment list's own size as the offset, so each tab pages independently.
			requestDate(fixedUserBillList.size(), 0);
		}
	}

	class FixedUserTempXlistViewListener implements XListView.IXListViewListener {

		@Override
		public void onRefresh() {
			requestDate(0, 0);
		}

		@Override
		public void onLoadMore() {
			requestDate(fixedUserTempParkList.size(), 0);
		}
	}

	@Override
	protected void onDestroy() {
		// Cancels the requests issued under TAG and dismisses pd before unbinding the views.
		NetUtil.cancel(TAG);
		if (pd != null) {
			pd.dismiss();
		}
		ButterKnife.unbind(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_img_more: // 更多
			showOperateWindow(v);
			break;

		// Each day/month toggle enlarges its own label to 18 and shrinks the other to 14.
		// changeDateView reloads data only when the type actually changes.
		case R.id.tv_by_day: // 按天
			changeDateView(1);
			tvByDay.setTextSize(18);
			tvByMonth.setTextSize(14);
			break;
		case R.id.tv_by_month: // 按月
			changeDateView(2);
			tvByDay.setTextSize(14);
			tvByMonth.setTextSize(18);
			break;
		case R.id.ll_no_network: // 无网络情况
		case R.id.ll_xlist_no_data:
			// Both empty panels retry the current tab's first page directly, without refreshing
			// the statistics.
			requestDate(0, 0);
			break;
		case R.id.ll_basic_info: // 点击 基本信息
			changeView(0);
			break;
		case R.id.ll_pass_nums: // 点击停车数量 通行记录
			changeView(1);
			break;
		case R.id.ll_pay_num: // 点击支付收费 缴费记录
			changeView(2);
			break;
		case R.id.ll_temp_park_num: // 点击 临时停车 停车记录
			changeView(3);
			break;
		case R.id.tv_date: // 设置时间
			// Day mode opens the picker with show type 3, and month mode with show type 2.
			switch (curDateType) {
			case 1:
				getDataPickerDialog(3);
				break;
			case 2:
				getDataPickerDialog(2);
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}

	}

	/**
	 * 请求数据
	 */
	private void requestDate(int offset, int rows) {
		// Dispatches on curType. The starting value -1 matches no case and does nothing, and basic
		// info ignores offset and rows.
		switch (curType) {
		case 0:// 基本信息
			getFixedUserBasicInfo();
			break;
		case 1:// 通行记录
			getFixedUserPassRecord(offset, rows);
			break;
		case 2:// 缴费记录
			getFixedUserPayRecord(offset, rows);
			break;
		case 3:// 临时停车记录
			getFixedUserTempParkRecord(offset, rows);
			break;
		default:
			break;
		}
	}

	/**
	 * 获得日历对话框
	 *
	 * @param type
	 */
	private void getDataPickerDialog(int type) {
		// The picker opens on the date held in cal.
		mDialog = new CustomerDatePickerDialog(FixedUserDetailActivity.this,
				dateSetListener, cal.get(Calendar.YEAR),
				cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		mDialog.setIcon(R.drawable.calendar);
		mDialog.setTitle("请设置时间:");
		mDialog.show();
		// show() runs before the DatePicker search, so the dialog's content views exist by the
		// time the decor view is walked.
		mDialog.setShowType(type);
		DatePicker dp = findDatePicker((ViewGroup) mDialog.getWindow()
				.getDecorView());

		if (dp != null) {
			// 设置最大时间
			dp.setMaxDate(DateUtils.getCurDate().getTime());
			// For show type 2, hides the third child of the picker's first nested group.
			if (type == 2) {
				((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0))
						.getChildAt(2).setVisibility(View.GONE);
			}
		}
	}

	// 遍历出datePicker
	private DatePicker findDatePicker(ViewGroup group) {
		// Searches depth-first and returns the first DatePicker found. It returns null for a null
		// group or when no DatePicker exists below it.
		if (group != null) {
			for (int i = 0, j = group.getChildCount(); i < j; i++) {
				View child = group.getChildAt(i);
				if (child instanceof DatePicker) {
					return (DatePicker) child;
				} else if (child instanceof ViewGroup) {
					DatePicker result = findDatePicker((ViewGroup) child);
					if (result != null)
						return result;
				}
			}
		}
		return null;
	}

	private void getTime(Date curDate) {
		// Used after a date is picked. Asks DateUtils for the window start (isStartTime) and end
		// (!isStartTime) for the current day or month type.
		mStartTime = DateUtils.getStartAndEndTime(curDateType, curDate,
				isStartTime);
		mEndTime = DateUtils.getStartAndEndTime(curDateType, curDate,
				!isStartTime);
	}

	/**
	 * 改变日期类型
	 *
	 * @param currentDateView
	 */
	private void changeDateView(int currentDateView) {
		// Choosing the type already in use does nothing. Otherwise the label is updated, the
		// window is recomputed from curDate, and the statistics and list are reloaded.
		if (curDateType != currentDateView) {
			curDateType = currentDateView;
			showCurDate();
			getDatePart(curDate);
			// 重新获取数据
			getFixedUserStatInfo();
		}
	}

	/**
	 * 改变页面显示
	 * 
	 * @param type
	 */
	private void changeView(int type) {
		// Re-selecting the current tab does nothing and sends no request. Otherwise the chosen
		// section and its marker are shown, then the statistics reload, which in turn reload that
		// tab's first page.
		if (curType != type) {
			curType = type;
			viewBasicInfo.setVisibility(View.INVISIBLE);
			viewPass.setVisibility(View.INVISIBLE);
			viewPayNum.setVisibility(View.INVISIBLE);
			viewTempParkNum.setVisibility(View.INVISIBLE);
			switch (curType) {
			case 0:// 基本信息
				// Basic info hides the whole record area. Each record tab shows exactly one of the
				// three lists inside it.
				llRecord.setVisibility(View.GONE);
				llUserBasicInfo.setVisibility(View.VISIBLE);
				viewBasicInfo.setVisibility(View.VISIBLE);
				break;
			case 1:// 通行记录
				llUserBasicInfo.setVisibility(View.GONE);
				xlvPayRecord.setVisibility(View.GONE);
				xlvTempParkRecord.setVisibility(View.GONE);
				xlvPassRecord.setVisibility(View.VISIBLE);
				llRecord.setVisibility(View.VISIBLE);
				viewPass.setVisibility(View.VISIBLE);
				break;
			case 2:// 缴费记录
				llUserBasicInfo.setVisibility(View.GONE);
				xlvTempParkRecord.setVisibility(View.GONE);
				xlvPassRecord.setVisibility(View.GONE);
				xlvPayRecord.setVisibility(View.VISIBLE);
				llRecord.setVisibility(View.VISIBLE);
				viewPayNum.setVisibility(View.VISIBLE);
				break;
			case 3:// 临时停车记录
				llUserBasicInfo.setVisibility(View.GONE);
				xlvPassRecord.setVisibility(View.GONE);
				xlvPayRecord.setVisibility(View.GONE);
				xlvTempParkRecord.setVisibility(View.VISIBLE);
				llRecord.setVisibility(View.VISIBLE);
				viewTempParkNum.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
			// 重新获取数据
			getFixedUserStatInfo();
		}
	}

	@Override
	public void onParkMsg(View view) {
		// Opens the park's message feed, passing only parkID.
		Intent intent = new Intent(this, ParkDynamicActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", mParkID);
		intent.putExtras(bundle);
		startActivity(intent);
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Umeng page tracking pairs onPageEnd here with onPageStart in onResume, both keyed by
		// TAG.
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
