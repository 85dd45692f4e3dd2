/*
 * Shows a paged server list of a park's vehicle records and lets the user narrow it by entrance
 * device, plate and date range, using a right-hand drawer. Intent extras set the park, the first
 * range and deviceType, which picks the title and the list endpoint: query's carinlist for 0 and
 * 1, queryInner's carlist for anything else. The drawer controls write the filter fields deviceID,
 * searchPlate, startTime and endTime, and each request reads them. filterPark empties the list and
 * reloads from offset zero, while the list's own listener refreshes or appends. The range from the
 * intent is kept so a reset can restore it. Entrance choices are built into rows of three by hand,
 * not by a list view.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.KeyBoardUtils;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ConditionItem;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkInOutRecord;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.ChooseConditionItemAdapter;
import cn.com.pelrara.parksmanager.park.JudgeISCurrentDateListener;
import cn.com.pelrara.parksmanager.park.OnReSetListener;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;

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
 * 停车场车辆（在场车辆）
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB) public class InParkCarsActivity
		extends BaseFragmentActivity implements View.OnClickListener, OnUserClickListener, OnReSetListener, JudgeISCurrentDateListener
{
	/**
	 * A final alias for this, used as the Context inside anonymous listeners.
	 */
	public final InParkCarsActivity mActivity = this;
	@Bind(R.id.in_park_dl) DrawerLayout inParkDl;
	@Bind(R.id.xListView) XListView xlvInParkCars;
	@Bind(R.id.ll_no_network) LinearLayout llNoNetwork;
	@Bind(R.id.ll_xlist_no_data) LinearLayout llXlistNoData;
	@Bind(R.id.tv_title_name) MarqueeTextView tvTitleName;
	@Bind(R.id.img_operate) ImageView imgOperate;
	@Bind(R.id.ll_img_operate) LinearLayout llImgOperate;
	@Bind(R.id.ll_img_more) LinearLayout llImgMore;
	@Bind(R.id.ll_entrance_layout) LinearLayout llEntranceLayout;
	@Bind(R.id.et_plate) EditText etPlate;
	@Bind(R.id.tv_entrance_ok) TextView tvEntranceOk;
	@Bind(R.id.tv_entrance_reset) TextView tvEntranceReset;
	@Bind(R.id.rb_today) TextView mRbToday;
	@Bind(R.id.rb_this_week) TextView mRbThisWeek;
	@Bind(R.id.rb_this_month) TextView mRbThisMonth;
	@Bind(R.id.rb_season) TextView mRbSeason;
	@Bind(R.id.rb_this_year) TextView mRbThisYear;
	@Bind(R.id.rb_user_defined) TextView mRbUserDefined;
	@Bind(R.id.tv_start_time) TextView mTvStartTime;
	@Bind(R.id.tv_end_time) TextView mTvEndTime;
	@Bind(R.id.ll_start_end_time) LinearLayout mLlStartEndTime;
	@Bind(R.id.ll_entrance_layout_title) LinearLayout mLlEntranceLayoutTitle;
	/**
	 * The list the adapter shows. Load-more uses its current size as the next offset, so it must
	 * hold exactly the rows loaded so far.
	 */
	private List<ParkInOutRecord> recordList = new ArrayList<>();
	private List<ConditionItem> entrancesList = new ArrayList<>();

	private InParkCarsAdapter carsAdapter;
	private ChooseConditionItemAdapter entranceAdapter;

	/**
	 * -1 until the intent gives a park. deviceID -1 means no entrance is chosen, and reset and
	 * reSet both return it to that value.
	 */
	private int parkID = -1;
	private int viewType;
	private int deviceID = -1;
	private String searchPlate = "";
	private String startTime;
	private String endTime;
	/**
	 * Format patterns with fixed time parts, so a picked day becomes the whole-day bounds: for
	 * example yyyy-MM-dd 00:00:00 as a start and yyyy-MM-dd 23:59:59 as an end.
	 */
	private SimpleDateFormat sdfStart = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
	private SimpleDateFormat sdfEnd = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
	private CustomerDatePickerDialog mDialog;
	/**
	 * A single calendar shared by the date picker. It keeps the last picked day, and the next
	 * dialog opens on that day.
	 */
	private Calendar cal = Calendar.getInstance();
	private Date tmpDate;
	/**
	 * Read by dateSetListener to decide whether the picked day becomes startTime (1) or endTime
	 * (2). The start and end label clicks set it just before opening the dialog.
	 */
	private int type = 1; // 1：开始时间 2：结束时间
	private String mParkName;
	private Drawable draw_left;
	private String errTip = "";
	/**
	 * Captured in onCreate before any error colouring, so conditionVertify can set both time
	 * labels back to their original colour.
	 */
	private ColorStateList tvNormalColor;//时间默认字体颜色
	/**
	 * Any value other than 0 or 1 shows the pass list and skips the entrance query.
	 */
	private int deviceType = 0; // 0:入口 1出口
	/**
	 * -1 means no range is highlighted. 0 to 5 index tvDateType and dateTypeChecked: today, week,
	 * month, season, year, user-defined. Only changeDateTypeView assigns it.
	 */
	private int sortDateType = -1;
	/**
	 * The range as given by the intent, restored by resetTime and shown again by resetView.
	 */
	private String OriginalStartTime;
	private String OriginalEndTime;

	private boolean[] dateTypeChecked = new boolean[]{true, false, false, false, false, false};
	private TextView[] tvDateType = new TextView[6];
	private Map<String, Object> map;
	/**
	 * Counts pull-to-refresh actions and is handed to ViewUtils.getList with each response.
	 * filterPark sets it back to 0.
	 */
	private int refreshTimes = 0;

	private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener()
	{
		// The row's record is read from its tag, not from the adapter by position. A row without
		// that tag is ignored.
		@Override public void onItemClick(AdapterView<?> parent, View arg1, int position, long id)
		{
			ParkInOutRecord inRecord = (ParkInOutRecord) arg1.getTag(R.string.secondparm);
			if (inRecord != null)
			{
				// A record id of zero or less has no entry image to build a URL from, so only a
				// toast is shown.
				if (inRecord.getRecordID() <= 0)
				{
					ToastUtil.showToast(mActivity, "没有进场图片");
				} else
				{
					String inImage = StringUtil.getImageLoadURL(inRecord.getRecordID(), parkID);
					Intent tempIntent = new Intent(mActivity, CarViewActivity.class);
					tempIntent.putExtra("searchType", 1);
					tempIntent.putExtra("imageUrl1", inImage);
					tempIntent.putExtra("INOUT", 0);

					startActivity(tempIntent);
				}
			}
		}
	};
	private List<ParkInOutRecord> tmpList;

	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener()
	{
		// Only the date fields of cal change, so its time of day doesn't matter: sdfStart and
		// sdfEnd replace it with the day's fixed bounds.
		@Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
		{
			cal.set(Calendar.YEAR, year);
			cal.set(Calendar.MONTH, monthOfYear);
			cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			tmpDate = cal.getTime();
			if (type == 1)
			{
				startTime = sdfStart.format(tmpDate);
				mTvStartTime.setText(DateUtils
						.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
			} else if (type == 2)
			{
				endTime = sdfEnd.format(tmpDate);
				mTvEndTime.setText(DateUtils
						.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
			}
		}
	};

	/**
	 * ButterKnife.bind must follow setContentView so the views exist. initView must come before
	 * initData, because initData uses carsAdapter and entranceAdapter, which initView creates.
	 */
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.in_park_fragment);
		ButterKnife.bind(this);
		tvNormalColor = mTvStartTime.getTextColors();
		initView();
		initData();
	}

	private void initView()
	{
		// The index order here must match the case numbers in onClick and getTime, and the array
		// length must match dateTypeChecked.
		tvDateType[0] = mRbToday;
		tvDateType[1] = mRbThisWeek;
		tvDateType[2] = mRbThisMonth;
		tvDateType[3] = mRbSeason;
		tvDateType[4] = mRbThisYear;
		tvDateType[5] = mRbUserDefined;

		imgOperate.setImageResource(R.drawable.filter_icon);
		llImgOperate.setVisibility(View.VISIBLE);
		draw_left = getResources().getDrawable(R.drawable.type_checked);
		// setCompoundDrawables draws with the drawable's bounds, so the bounds are set once here;
		// an unbounded drawable would not be drawn.
		draw_left.setBounds(0, 0, draw_left.getMinimumWidth(), draw_left.getMinimumHeight());
		setOnClickListener();

		carsAdapter = new InParkCarsAdapter(mActivity, recordList);
		// Pulling and loading more both start off, and filterPark turns them off again before each
		// new search.
		xlvInParkCars.setPullRefreshEnable(false);
		xlvInParkCars.setPullLoadEnable(false);
		xlvInParkCars.setAdapter(carsAdapter);
		xlvInParkCars.setRefreshTime("从未");
		xlvInParkCars.setOnItemClickListener(itemListener);
		xlvInParkCars.setXListViewListener(new InCarsXListViewListener());

		// conType 2 marks this adapter as the entrance chooser. reSet checks the same value before
		// clearing deviceID.
		entranceAdapter = new ChooseConditionItemAdapter(mActivity, entrancesList);
		entranceAdapter.setConType(2);
		entranceAdapter.setUserClickListener(this);
		entranceAdapter.setReSetListener(this);

		inParkDl.setDrawerListener(new DrawerLayout.SimpleDrawerListener()
		{
			@Override public void onDrawerClosed(View drawerView)
			{
				super.onDrawerClosed(drawerView);

			}

			@Override public void onDrawerOpened(View drawerView)
			{
				super.onDrawerOpened(drawerView);

			}
		});

	}

	/**
	 * The view is reset before the data, so the picker labels show the original range. Then
	 * resetData puts the same range back into startTime and endTime.
	 */
	private void clearFilterCondition()
	{
		resetView();
		resetData();
	}

	private void resetData()
	{
		deviceID = -1;
		resetTime();
		searchPlate = "";
	}

	private void resetView()
	{
		// sortDateType is only assigned in changeDateTypeView, so the custom-range labels are
		// refilled here only if setDateView led to choice 5.
		ViewUtils.setDateView(this, OriginalStartTime, viewType);
		if (sortDateType == 5)
		{
			mTvStartTime.setText(DateUtils
					.dateToFormatStr(DateUtils.strToDate(OriginalStartTime), Format.DATA_FORMAT_YMD_EN.toString()));
			mTvEndTime.setText(DateUtils
					.dateToFormatStr(DateUtils.strToDate(OriginalEndTime), Format.DATA_FORMAT_YMD_EN.toString()));
		}

		etPlate.setText("");

		// The adapter's state is refreshed and the rows are rebuilt from its views, because the
		// entrance rows hold views created by getView, not live adapter rows.
		entranceAdapter.updateMap();
		entranceAdapter.notifyDataSetChanged();
		showtParkEntrance();
	}

	private void setOnClickListener()
	{
		llImgOperate.setOnClickListener(this);
		llImgMore.setOnClickListener(this);
		tvEntranceOk.setOnClickListener(this);
		tvEntranceReset.setOnClickListener(this);
		llNoNetwork.setOnClickListener(this);
		mTvStartTime.setOnClickListener(this);
		mTvEndTime.setOnClickListener(this);
	}

	/**
	 * Without intent extras, only the business-type setup runs: no park is set and nothing is
	 * queried.
	 */
	private void initData()
	{
		cal.setTime(DateUtils.getCurDate());
		NetUtil.queryBusinessType(this);
		map = ViewUtils.getCarBusniessValue();
		carsAdapter.setMap(map);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			parkID = bundle.getInt("parkID", -1);
			// Read with no fallback, so a missing deviceID extra gives 0 instead of the -1 used
			// elsewhere for no device.
			deviceID = bundle.getInt("deviceID");
			startTime = bundle.getString("startTime");
			endTime = bundle.getString("endTime");
			mParkName = bundle.getString("parkName");
			viewType = bundle.getInt(Constant.KEY_CURRENT_VIEW_TYPE, 1);
			deviceType = bundle.getInt("deviceType", 0);
			if (deviceType == 0)
			{
				tvTitleName.setText("入场列表");
			} else if (deviceType == 1)
			{
				tvTitleName.setText("出场列表");
			} else
			{
				tvTitleName.setText("通行列表");
			}
			OriginalStartTime = startTime;
			OriginalEndTime = endTime;
			ViewUtils.setDateView(this, startTime, viewType);
			// Same rule as in resetView: this runs only if setDateView has already chosen the
			// custom range.
			if (sortDateType == 5)
			{
				mTvStartTime.setText(DateUtils
						.dateToFormatStr(DateUtils.strToDate(startTime), Format.DATA_FORMAT_YMD_EN.toString()));
				mTvEndTime.setText(DateUtils
						.dateToFormatStr(DateUtils.strToDate(endTime), Format.DATA_FORMAT_YMD_EN.toString()));
			}
			carsAdapter.setParkID(parkID);
			initPopuMenu();

			if (deviceType == 0 || deviceType == 1)
			{//入口、出口：查询入场列表
				query(0, 0);
				queryParkEntrance();
			} else
			{//其它：查询通行列表
				queryInner(0, 0);
			}

		}
	}

	/**
	 * Adds the share and message entries to the base class's operate menu. The tags SHARE and MSG
	 * identify each item.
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
	}

	/**
	 * Always asks for entrance devices (deviceType 0), whether this screen lists entries or exits.
	 */
	private void queryParkEntrance()
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("parkID", "" + parkID);
		params.put("deviceType", "0");
		params.put("TAG", TAG);

		NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/car/devicelist", params, new NetUtil.NetListener()
		{
			@Override public void onResponse(String s)
			{
				// The list is cleared before parsing, so a failed or empty reply leaves no stale
				// entrances, and the entrance section is then hidden.
				entrancesList.clear();
				ResultInfo resultInfo = JsonParse.parseConditionList(s);
				if (resultInfo.isSuccess())
				{
					if (resultInfo.getData().containsKey("conditionList"))
					{
						List<ConditionItem> tempList = (List<ConditionItem>) resultInfo.getData().get("conditionList");
						if (tempList == null || tempList.size() == 0)
						{
							mLlEntranceLayoutTitle.setVisibility(View.GONE);
						} else
						{
							// The adapter is notified before updateMap, and showtParkEntrance
							// comes last, because it builds row views from the adapter's current
							// state.
							entrancesList.addAll(tempList);
							entranceAdapter.notifyDataSetChanged();
							entranceAdapter.updateMap();
							showtParkEntrance();
						}
					} else
					{
						mLlEntranceLayoutTitle.setVisibility(View.GONE);
					}
				} else
				{
					mLlEntranceLayoutTitle.setVisibility(View.GONE);
				}
			}
		}, new NetUtil.NetListenerError()
		{
			@Override public void onErrorResponse(String s)
			{
				mLlEntranceLayoutTitle.setVisibility(View.GONE);
			}

			@Override public void onReLogin()
			{

			}
		});

	}

	/**
	 * Lays out entrances three per row. The middle cell gets 6dp side margins. The inner loop
	 * moves i to the last index it used, so the outer i++ starts the next row. For example, 7
	 * entrances give rows 0 to 2, 3 to 5 and 6.
	 */
	private void showtParkEntrance()
	{
		if (entrancesList != null && entrancesList.size() > 0)
		{
			// Old rows are removed first, so repeated calls rebuild the section and never append
			// to it.
			llEntranceLayout.removeAllViews();
			LinearLayout.LayoutParams paramsItem = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			paramsItem.topMargin = ScreenUtil.dip2px(10);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dip2px(93), ViewGroup.LayoutParams.MATCH_PARENT);
			params.leftMargin = ScreenUtil.dip2px(6);
			params.rightMargin = ScreenUtil.dip2px(6);
			LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ScreenUtil.dip2px(93), ViewGroup.LayoutParams.MATCH_PARENT);

			for (int i = 0; i < entrancesList.size(); i++)
			{
				int k = 0;
				LinearLayout llItem = new LinearLayout(mActivity);
				llItem.setLayoutParams(paramsItem);

				for (int j = i; j < entrancesList.size() && k < 3; j++, k++)
				{
					if (k == 1)
					{
						View view = entranceAdapter.getView(j, null, null);
						view.setLayoutParams(params);
						llItem.addView(view);
					} else
					{
						View view = entranceAdapter.getView(j, null, null);
						view.setLayoutParams(params1);
						llItem.addView(view);
					}
					i = j;
				}
				llEntranceLayout.addView(llItem);
			}
		}
	}

	/**
	 * An offset of 0 is a fresh first page (queryType 1); anything else appends (2). A rows value
	 * of 0 means 15, so after 15 records load-more asks for offset 15 with 15 rows. The pass list
	 * (a device type other than 0 and 1) is paged, refreshed and filtered through queryInner.
	 */
	private void query(final int offset, final int rows)
	{
		if (deviceType != 0 && deviceType != 1)
		{
			queryInner(offset, rows);
			return;
		}
		final int queryType = offset == 0 ? 1 : 2;
		Map<String, String> params = new HashMap<String, String>();
		params.put("parkID", "" + parkID);
		params.put("deviceID", "" + deviceID);
		params.put("startTime", startTime);
		params.put("endTime", endTime);
		params.put("offset", "" + offset);
		params.put("plate", searchPlate);
		params.put("rows", (rows == 0 ? 15 : rows) + "");
		params.put("TAG", TAG);

		// The request carries TAG, so onStop can cancel it. On a reply, ViewUtils.getList uses
		// queryType to decide how recordList is updated and shown.
		NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/car/carinlist", params, new NetUtil.NetListener()
		{
			@Override public void onResponse(String s) throws ParseException
			{
				ResultInfo resultInfo = JsonParse.parseParkInOutRecordList(s);
				ViewUtils.getList(mActivity, recordList, pd, "parkInOutRecordList", queryType, xlvInParkCars, llNoNetwork, llXlistNoData, refreshTimes, carsAdapter, resultInfo);
			}
		}, new NetUtil.NetListenerError()
		{
			@Override public void onErrorResponse(String s)
			{
				ViewUtils.onErrorResponse(mActivity, pd, queryType, xlvInParkCars, llNoNetwork, llXlistNoData);
			}

			@Override public void onReLogin()
			{

			}
		});
	}

	/**
	 * Builds the same parameters as query, but for the pass list. Every paging, refresh and filter
	 * call for that list comes here through query.
	 */
	private void queryInner(final int offset, final int rows)
	{
		final int queryType = offset == 0 ? 1 : 2;
		Map<String, String> params = new HashMap<String, String>();
		params.put("parkID", "" + parkID);
		params.put("deviceID", "" + deviceID);
		params.put("startTime", startTime);
		params.put("endTime", endTime);
		params.put("offset", "" + offset);
		params.put("plate", searchPlate);
		params.put("rows", (rows == 0 ? 15 : rows) + "");
		params.put("TAG", TAG);

		NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/car/carlist", params, new NetUtil.NetListener()
		{
			@Override public void onResponse(String s) throws ParseException
			{
				ResultInfo resultInfo = JsonParse.parseParkInOutRecordList(s);
				ViewUtils.getList(mActivity, recordList, pd, "parkInOutRecordList", queryType, xlvInParkCars, llNoNetwork, llXlistNoData, refreshTimes, carsAdapter, resultInfo);
			}
		}, new NetUtil.NetListenerError()
		{
			@Override public void onErrorResponse(String s)
			{
				ViewUtils.onErrorResponse(mActivity, pd, queryType, xlvInParkCars, llNoNetwork, llXlistNoData);
			}

			@Override public void onReLogin()
			{

			}
		});
	}

	/**
	 * The progress dialog is dismissed before unbinding, so it isn't left attached to a finishing
	 * window.
	 */
	@Override protected void onDestroy()
	{
		if (pd != null)
		{
			pd.dismiss();
		}
		ButterKnife.unbind(this);
		super.onDestroy();
	}

	@Override public void onUserClick(View view, int type)
	{
		// A type of 1 means the entrance was checked, any other value means unchecked. In both
		// cases deviceID becomes the clicked entrance's value.
		Boolean flag = (type == 1 ? true : false); // true:选中 false:反选
		ConditionItem conditionItem = (ConditionItem) view.getTag(R.string.firstparm);

		// The item's value must be a decimal integer, or parseInt throws.
		deviceID = Integer.parseInt(conditionItem.getValue());
		entranceAdapter.changeConditionItemChecked(conditionItem.getValue(), flag);
		llEntranceLayout.removeAllViews();
		showtParkEntrance();
	}

	@Override @OnClick({ R.id.ll_today, R.id.ll_this_week, R.id.ll_this_month, R.id.ll_season, R.id.ll_thisyear, R.id.ll_user_defined }) public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.ll_today:
				changeDateTypeView(0);
				getTime(0);
				break;
			case R.id.ll_this_week:
				changeDateTypeView(1);
				getTime(1);
				break;
			case R.id.ll_this_month:
				changeDateTypeView(2);
				getTime(2);
				break;
			case R.id.ll_season:
				changeDateTypeView(3);
				getTime(3);
				break;
			case R.id.ll_thisyear:
				changeDateTypeView(4);
				getTime(4);
				break;
			// The custom choice doesn't call getTime. startTime and endTime keep their current
			// values until a day is picked in the dialog.
			case R.id.ll_user_defined:
				changeDateTypeView(5);
				break;
			case R.id.tv_start_time:
				type = 1;
				getDataPickerDialog();
				break;
			case R.id.tv_end_time:
				type = 2;
				getDataPickerDialog();
				break;
			// The trimmed plate is stored even if the date check then fails. filterPark runs its
			// own check again, this time against the current day.
			case R.id.tv_entrance_ok:
				searchPlate = etPlate.getText().toString().trim();
				KeyBoardUtils.closeKeybord(etPlate, mActivity);
				if (!DateUtils.compare2Date(startTime, endTime))
				{
					ToastUtil.showToast(mActivity, "开始时间应小于结束时间");
				} else
				{
					filterPark();
				}
				break;
			case R.id.tv_entrance_reset:
				clearFilterCondition();
				break;
			case R.id.ll_img_operate:
				if (inParkDl.isDrawerOpen(Gravity.RIGHT))
				{
					inParkDl.closeDrawers();
				} else
				{
					inParkDl.openDrawer(Gravity.RIGHT);
				}
				break;
			case R.id.ll_img_more:
				showOperateWindow(v);
				break;
			// Retries from the first page with the current filters.
			case R.id.ll_no_network:
				pd.show();
				query(0, 0);
				break;
		}
	}

	/**
	 * A failed check leaves the list and drawer as they are and shows errTip. A passing check
	 * empties the list first, so the reply fills a fresh first page.
	 */
	private void filterPark()
	{
		if (!conditionVertify())
		{
			ToastUtil.showToast(this, errTip);
		} else
		{
			recordList.clear();
			carsAdapter.notifyDataSetChanged();
			refreshTimes = 0;
			xlvInParkCars.setPullRefreshEnable(false);
			xlvInParkCars.setPullLoadEnable(false);
			inParkDl.closeDrawers();
			pd.show();
			query(0, 0);
		}
	}

	/**
	 * Both labels first return to their normal colour, so a red mark left by an earlier failed
	 * check doesn't stay on screen. The start is checked against the end of today before it is
	 * checked against endTime.
	 */
	private boolean conditionVertify()
	{
		boolean isValid = true;
		mTvStartTime.setTextColor(tvNormalColor);
		mTvEndTime.setTextColor(tvNormalColor);
		boolean is = DateUtils.compare2Date(startTime, DateUtils.sdfEnd.format(DateUtils.getCurDate()));
		if (!is)
		{
			errTip = "开始时间大于当前时间";
			errColor(mTvStartTime, mTvEndTime);
			isValid = false;
		} else if (!DateUtils.compare2Date(startTime, endTime))
		{
			errTip = "开始时间大于结束时间";
			errColor(mTvStartTime, mTvEndTime);
			isValid = false;
		}
		return isValid;
	}

	/**
	 * Only labels with text turn red. An empty label keeps its normal colour.
	 */
	private void errColor(TextView etMin, TextView etMax)
	{
		if (!StringUtil.isNull(etMin.getText().toString()))
		{
			etMin.setTextColor(getResources().getColor(R.color.item_red));
		}
		if (!StringUtil.isNull(etMax.getText().toString()))
		{
			etMax.setTextColor(getResources().getColor(R.color.item_red));
		}
	}

	/**
	 * Choosing the range already selected does nothing. Any other choice resets all six labels,
	 * then highlights the chosen one unless it is -1.
	 */
	@Override public void changeDateTypeView(int dateType)
	{
		if (sortDateType != dateType)
		{
			for (int i = 0; i < dateTypeChecked.length; i++)
			{
				dateTypeChecked[i] = false;
				tvDateType[i].setTextColor(Color.rgb(92, 92, 92));
				tvDateType[i].setCompoundDrawables(null, null, null, null);
			}
			sortDateType = dateType;
			if (sortDateType != -1)
			{
				dateTypeChecked[sortDateType] = true;
				tvDateType[sortDateType].setTextColor(Color.rgb(113, 67, 118));
				tvDateType[sortDateType].setCompoundDrawables(draw_left, null, null, null);
			}

			// Only the custom range shows the start and end labels and makes them clickable. Any
			// other choice clears and hides them and removes their listeners, so the picker can't
			// open.
			if (dateType == 5)
			{
				mLlStartEndTime.setVisibility(View.VISIBLE);
				mTvStartTime.setOnClickListener(this);
				mTvEndTime.setOnClickListener(this);
			} else
			{
				clearViewDate();

				mLlStartEndTime.setVisibility(View.GONE);
				mTvStartTime.setOnClickListener(null);
				mTvEndTime.setOnClickListener(null);
			}
		}
	}

	/**
	 * dateType 5 or any other value matches no case, so startTime and endTime stay as they were.
	 */
	private void getTime(int dateType)
	{
		Date date = DateUtils.getCurDate();
		switch (dateType)
		{
			case 0://今天
				startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayStartTime(date));
				endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(date));
				break;
			case 1://本周
				startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayStartTime());
				endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayEndTime());
				break;
			case 2://本月
				startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTime(date));
				endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(date));
				break;
			case 3://本季度
				startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterStartTime());
				endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterEndTime());
				break;
			case 4://本年
				startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearStartTime(date));
				endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearEndTime(date));
				break;
		}
	}

	private void resetTime()
	{
		startTime = OriginalStartTime;
		endTime = OriginalEndTime;
	}

	private void clearViewDate()
	{
		mTvStartTime.setText("");
		mTvEndTime.setText("");
	}

	/**
	 * Only the entrance chooser's reset (conType 2) clears the chosen device. Other condition
	 * types leave the filters unchanged.
	 */
	@Override public void reSet(int conType)
	{
		if (conType == 2)
		{
			deviceID = -1;
		}

	}

	/**
	 * The dialog opens on the day held in cal: today at first, then the last day picked.
	 */
	private void getDataPickerDialog()
	{
		mDialog = new CustomerDatePickerDialog(this, dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		mDialog.setIcon(R.drawable.calendar);
		mDialog.setTitle("请选择时间:");
		mDialog.setShowType(3);
		mDialog.show();
	}

	@Override public void recommendToFriend(View v)
	{
		ShareUtil.shareToFriend(mActivity);
	}

	@Override public void onParkMsg(View v)
	{
		Intent intent = new Intent(this, ParkDynamicActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", parkID);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	private class InCarsXListViewListener implements XListView.IXListViewListener
	{

		/**
		 * A refresh reloads from offset zero with the current filters and counts the refresh.
		 * Load-more asks for the next page, starting at the number of rows already held.
		 */
		@Override public void onRefresh()
		{
			refreshTimes++;
			query(0, 0);
		}

		@Override public void onLoadMore()
		{
			query(recordList.size(), 0);
		}
	}

	/**
	 * Cancels requests sent with this screen's TAG when the screen stops, so their replies don't
	 * update views that may be unbound.
	 */
	@Override protected void onStop()
	{
		NetUtil.cancel(TAG);
		super.onStop();
	}

	@Override protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}
}
