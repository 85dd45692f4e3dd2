/*
 * Shows the user's park list beside a right-hand filter drawer whose choices become the parameters
 * of a park-list POST request. Selection state lives in parallel flag arrays and TextView arrays,
 * which the change* methods redraw. filterPark parses the numeric filter boxes into int and double
 * fields, conditionVertify checks them, and queryList sends them. onCreate must bind views, then
 * run initView to fill the arrays and check-mark drawable, then run initData, which sets today's
 * range, builds the list and issues the first request. Refresh, load-more, retries and confirmed
 * filters all go through queryList, and ViewUtils consumes the responses along with the shared
 * parkList and adapter.
 */
package cn.com.pelrara.parksmanager.home;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.KeyBoardUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.NetWorkUtils;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkItem;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.msg.NotificationMsgUtils;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;
import cn.com.pelrara.parksmanager.receiver.NetWorkBroadcastReceiver;
import cn.com.pelrara.parksmanager.receiver.netEventHandlerListener;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkManagerActivity;
import cn.com.pelrara.parksmanager.setting.SettingActivity;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页的activity
 */
@TargetApi(11)
public class MainActivity extends BaseFragmentActivity implements
		View.OnClickListener, netEventHandlerListener {
	public static final String KEY_TITLE = "title";
	/**
	 * Gives the anonymous request callbacks a direct reference to pass to ViewUtils.
	 */
	private MainActivity mActivity = this;
	@Bind(R.id.tv_title_name)
	MarqueeTextView tvTitleName;
	@Bind(R.id.img_operate)
	ImageView imgOperate;
	@Bind(R.id.ll_img_operate)
	LinearLayout llImgOperate;
	@Bind(R.id.ll_img_more)
	LinearLayout llImgMore;
	@Bind(R.id.rb_today)
	TextView mRbToday;
	@Bind(R.id.rb_this_week)
	TextView mRbThisWeek;
	@Bind(R.id.rb_this_month)
	TextView mRbThisMonth;
	@Bind(R.id.rb_season)
	TextView mRbSeason;
	@Bind(R.id.rb_this_year)
	TextView mRbThisYear;
	@Bind(R.id.rb_user_defined)
	TextView mRbUserDefined;
	@Bind(R.id.tv_start_time)
	TextView mTvStartTime;
	@Bind(R.id.tv_end_time)
	TextView mTvEndTime;
	@Bind(R.id.ll_start_end_time)
	LinearLayout mLlStartEndTime;
	@Bind(R.id.rb_space_count)
	TextView mRbSpaceCount;
	@Bind(R.id.rb_other)
	TextView mRbOther;
	@Bind(R.id.ll_other)
	LinearLayout mLlOther;
	@Bind(R.id.sv_main)
	ScrollView mSvMain;
	@Bind(R.id.rb_status_all)
	TextView rbStatusAll;
	@Bind(R.id.ll_status_all)
	LinearLayout llStatusAll;
	@Bind(R.id.rb_type_online)
	TextView rbTypeOnline;
	@Bind(R.id.ll_by_online)
	LinearLayout llByOnline;
	@Bind(R.id.rb_type_offline)
	TextView rbTypeOffline;
	@Bind(R.id.ll_by_offline)
	LinearLayout llByOffline;
	@Bind(R.id.ll_park_online_status)
	LinearLayout llParkOnlineStatus;
	@Bind(R.id.xListView)
	XListView xvPark;
	@Bind(R.id.et_flow_min)
	EditText etFlowMin;
	@Bind(R.id.et_flow_max)
	EditText etFlowMax;
	@Bind(R.id.et_income_min)
	EditText etIncomeMin;
	@Bind(R.id.et_income_max)
	EditText etIncomeMax;
	@Bind(R.id.et_expired_min)
	EditText etExpiredMin;
	@Bind(R.id.et_expired_max)
	EditText etExpiredMax;
	@Bind(R.id.tv_filter_reset)
	TextView tvFilterReset;
	@Bind(R.id.tv_filter_ok)
	TextView tvFilterOk;
	@Bind(R.id.drawerlayout)
	DrawerLayout drawerlayout;
	@Bind(R.id.rb_type_default)
	TextView rbTypeDefault;
	@Bind(R.id.ll_by_default)
	LinearLayout llByDefault;
	@Bind(R.id.rb_type_income)
	TextView rbTypeIncome;
	@Bind(R.id.ll_by_income)
	LinearLayout llByIncome;
	@Bind(R.id.rb_type_flow)
	TextView rbTypeFlow;
	@Bind(R.id.ll_by_flow)
	LinearLayout llByFlow;
	@Bind(R.id.rb_filter_asc)
	TextView rbFilterAsc;
	@Bind(R.id.ll_by_asc)
	LinearLayout llByAsc;
	@Bind(R.id.rb_filter_desc)
	TextView rbFilterDesc;
	@Bind(R.id.ll_by_desc)
	LinearLayout llByDesc;
	@Bind(R.id.tv_park_search)// 停车场搜索按钮
	TextView tvParkSearch;
	@Bind(R.id.ll_xlist_no_data)
	LinearLayout llXlistNoData;
	@Bind(R.id.ll_no_network)
	LinearLayout llNoNetwork;
	@Bind(R.id.ll_by_all)
	//所有停车场
			LinearLayout llByAll;
	@Bind(R.id.rb_type_all)
	TextView rbTypeAll;
	@Bind(R.id.ll_by_tongtong)
	//同通停车场
			LinearLayout llByTongTong;
	@Bind(R.id.rb_type_tongtong)
	TextView rbTypeTongTong;
	@Bind(R.id.ll_by_roadside)
	//占道停车场
			LinearLayout llByRoadSide;
	@Bind(R.id.rb_type_roadside)
	TextView rbTypeRoadSide;
	@Bind(R.id.ll_expired) //超期用户
			LinearLayout llExpired;
	@Bind(R.id.ll_group_park_type) //停车场类型布局
			LinearLayout mLlGroupParkType;
	@Bind(R.id.ll_date_type)
			LinearLayout mLlDateType;
	@Bind(R.id.ll_flow)
	LinearLayout mLlFlow;
	@Bind(R.id.ll_income)
	LinearLayout mLlIncome;
	@Bind(R.id.ll_total_count_max_min)
	LinearLayout mLlToTalCountMaxMin;
	@Bind(R.id.et_today_arrears_min) //今日欠费的最小值
			EditText mEtTodayArrearsMin;
	@Bind(R.id.et_today_arrears_max) //今日欠费的最大值
			EditText mEtTodayArrearsMax;
	@Bind(R.id.ll_today_arrears) //今日欠费的布局
			LinearLayout mLlTodayArrears;
	@Bind(R.id.et_total_count_min) //总车位数的最小值
			EditText mEtTotalCountMin;
	@Bind(R.id.et_total_count_max)  //总车位数的最大值
			EditText mEtTotalCountMax;
	@Bind(R.id.ll_total_count)
	LinearLayout mLlTotalCount; //总车位数
	@Bind(R.id.et_space_count_min)
	EditText mEtSpaceCountMin;  //空车位数的最小值
	@Bind(R.id.et_space_count_max)
	EditText mEtSpaceCountMax;  //空车位数的最大值
	@Bind(R.id.ll_space_count) //空车位数布局
			LinearLayout mLlSpaceCount;
	@Bind(R.id.rb_total_count) //总车位数的文本
			TextView mRbTotalCount;
	private CustomerDatePickerDialog mDialog;
	/**
	 * Shared with ParkAdapter and handed to ViewUtils.getList on each response. The
	 * synchronizedList wrapper synchronizes each single call on the list.
	 */
	private List<ParkItem> parkList = Collections
			.synchronizedList(new ArrayList<ParkItem>());//集合（多线程）
	private String ISROADSIDE = "isRoadSide";
	private int isRoadSide = -1;//是否占道停车场：-1全部，1占道停车场，0同通停车场
	private int onlineStatus = -1;//在线状态：-1全部，0在线，1离线
	private int minCarFlowNum = 0; //最小流量值
	private int maxCarFlowNum = 0;//最大流量值
	private double minTotalPaid = 0;//最小收入值
	private double maxTotalPaid = 0;//最大收入值
	private int maxExceptionNum = 0;//最大异常数量
	private int minExceptionNum = 0;//最小异常数量
	private double maxExceptionMoney = 0;//最大异常金额
	private double minExceptionMoney = 0;//最小异常金额
	private int minExpireUserNum = 0;//超期用户最小值
	private int maxExpireUserNum = 0;//超期用户最大值
	private double minTodayArrears = 0;//今天欠费的最小值
	private double maxTodayArrears = 0;//今天欠费最大值
	private int minTotalCount = 0; //总车位数最小值
	private int maxTotalCount = 0; //总车位数最大值
	private int minSpaceCount = 0; //空车位数最小值
	private int maxSpaceCount = 0; //空车位数最大值
	private String startTime; //起始时间
	private String endTime; //结束时间
	private int sortType = -1; //-1默认，1收入，2流量，3异常放行, 4异常金额,5超期用户,6今日欠费,7总车位数,8空车位数
	private String order = "desc";//desc降序, asc升序
	private int sortDateType = -1;//日期过滤，用户自定义的值为5
	/**
	 * Each flag array and the TextView array after it use the same indexes. Every change* method
	 * clears all slots before marking one, so at most one entry per group is true.
	 */
	private boolean[] dateTypeChecked = {true, false, false, false, false, false};//日期类型的选择状态
	private TextView[] tvDateType = new TextView[6];//日期类型 数组
	private boolean[] orderTypeChecked = {true, false, false, false, false, false};//排序类型的选择状态
	private TextView[] tvOrderType = new TextView[6];//排序类型 数组
	private boolean[] orderStyle = {true, false};//排序的升降序选择状态
	private TextView[] tvOrderStyle = new TextView[2];//排序的升降序 数组
	private boolean[] parkOnlineStaus = {true, false, false};//在线状态的选择状态
	private TextView[] tvParkOnlineStatus = new TextView[3];//在线状态 数组
	private boolean[] parkTypeChecked = {true, false, false};//停车场类型的选择状态
	private TextView[] tvParkType = new TextView[3];//停车场类型  数组
	private ParkAdapter parkAdapter;
	private Drawable draw_left;
	/**
	 * True until the first onResume sets the title.
	 */
	private boolean isInit = true;
	private boolean resumeStatus;
	/**
	 * Counts pull-to-refresh reloads. filterPark resets it to 0, and it is passed to
	 * ViewUtils.getList with each response.
	 */
	private int refreshTimes = 0;
	/**
	 * Static, so the value outlives this instance and is shared by any other MainActivity.
	 * initData overwrites it from the intent extras, with 3 (all park types) as the default.
	 */
	private static int groupParkType = 3;
	private int viewType;
	private BroadcastReceiver receiver = null;
	private String errTip = "";
	private ColorStateList etNormalColor;//输入框默认字体颜色
	private ColorStateList tvNormalColor;//时间默认字体颜色
	/**
	 * Here TYPE_LOAD and TYPE_MORE mean start and end date for dateSetListener. These are the same
	 * constants that queryList uses for a first load versus load-more.
	 */
	private int type = TYPE_LOAD; //选择的时间类型：1开始时间，2结束时间
	public static final int TYPE_LOAD = 1;
	public static final int TYPE_MORE = 2;
	/**
	 * Both date pickers share this Calendar, so each pick overwrites the year, month and day left
	 * by the previous one. initData seeds it with the current date.
	 */
	private Calendar cal = Calendar.getInstance();
	private Date tmpDate;
	/**
	 * Writes the picked day into cal. When type is TYPE_LOAD it stores the day as startTime
	 * through DateUtils.sdfStart; when type is TYPE_MORE it stores it as endTime through sdfEnd.
	 * In both cases the matching label shows the date in year-month-day form.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
							  int dayOfMonth) {
			cal.set(Calendar.YEAR, year);
			cal.set(Calendar.MONTH, monthOfYear);
			cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			tmpDate = cal.getTime();
			if (type == TYPE_LOAD) {
				startTime = DateUtils.sdfStart.format(tmpDate);
				mTvStartTime.setText(DateUtils.dateToFormatStr(tmpDate,
						Format.DATA_FORMAT_YMD_EN.toString()));
			} else if (type == TYPE_MORE) {
				endTime = DateUtils.sdfEnd.format(tmpDate);
				mTvEndTime.setText(DateUtils.dateToFormatStr(tmpDate,
						Format.DATA_FORMAT_YMD_EN.toString()));
			}
		}
	};
	/**
	 * Passed to onFocus, which scrolls only while this value is 0.
	 */
	private int focusTimes = 0;
	/**
	 * The today range computed in initData. resetData restores startTime and endTime from this
	 * pair when the filters are reset.
	 */
	private String OriginalStartTime;
	private String OriginalEndTime;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters below: the window feature must be requested before setContentView, binding
		// needs the inflated layout, and initView must fill the TextView arrays and draw_left
		// before initData's changeView and changeOrderType calls read them.
		super.onCreate(savedInstanceState);
		//去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		ButterKnife.bind(this);
		initView();//初始化视图
		initData();//初始化数据，封装菜单栏的对象
		registerReceivers();  //注册广播接收者
		//将该类加入到网络监听的集合中，当网络发生改变时通知该类
		NetWorkBroadcastReceiver.mListeners.add(this);
		PelraraApplication.getInstance().setIsHomeActivityCreated(true,this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// MobclickAgent page and session tracking here are paired with the matching calls in
		// onPause.
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
		// Read through isResumeStatus to tell whether the screen is in the foreground. onPause
		// clears it before calling super.
		resumeStatus = true;
		PelraraApplication.startPushService();
		// The title is set only on the first resume of this instance.
		if (isInit) {
			this.setTitle(getString(R.string.app_name));
			isInit = false;
		}
		//清除通知栏消息
		NotificationMsgUtils.cancelProjNotification();
	}

	@Override
	protected void onPause() {
		resumeStatus = false;
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onStop() {
		//取消该页面的请求
		NetUtil.cancel(TAG);
		LogUtil.i(TAG, "cancel request");
		super.onStop();
	}

	//提示框的销毁
	@Override
	protected void onDestroy() {
		// ButterKnife.unbind nulls every bound view, so it runs after the dialog, receiver and
		// listener cleanup.
		if (pd != null) {
			pd.dismiss();
		}
		unregisterReceivers();
		NetWorkBroadcastReceiver.mListeners.remove(this);
		stopService();
		ButterKnife.unbind(this);
		super.onDestroy();
	}

	private void initView() {
		tvTitleName.setText("停车场列表");
		imgOperate.setImageResource(R.drawable.filter_icon);
		llImgOperate.setVisibility(View.VISIBLE);

		// Index 0 is descending and index 1 is ascending, matching the orderWay values that
		// changeFilterOrder takes.
		tvOrderStyle[1] = rbFilterAsc;
		tvOrderStyle[0] = rbFilterDesc;

		// Indexes are isRoadSide + 1: all (-1), TongTong (0), road-side (1).
		tvParkType[0] = rbTypeAll;
		tvParkType[1] = rbTypeTongTong;
		tvParkType[2] = rbTypeRoadSide;

		// Indexes are onlineStatus + 1: all (-1), online (0), offline (1).
		tvParkOnlineStatus[0] = rbStatusAll;
		tvParkOnlineStatus[1] = rbTypeOnline;
		tvParkOnlineStatus[2] = rbTypeOffline;

		// Indexes equal sortDateType, from today at 0 through user-defined at 5.
		tvDateType[0] = mRbToday;
		tvDateType[1] = mRbThisWeek;
		tvDateType[2] = mRbThisMonth;
		tvDateType[3] = mRbSeason;
		tvDateType[4] = mRbThisYear;
		tvDateType[5] = mRbUserDefined;

		// Slots 0 to 2 are default, income and flow. Slots 3 and 4 are total and space count,
		// marked for sort codes 7 and 8. Slot 5 is the shared "other" row, used for codes 5 and 6.
		tvOrderType[0] = rbTypeDefault;
		tvOrderType[1] = rbTypeIncome;
		tvOrderType[2] = rbTypeFlow;
		tvOrderType[3] = mRbTotalCount;
		tvOrderType[4] = mRbSpaceCount;
		tvOrderType[5] = mRbOther;

		// Captured before any error highlighting, so normalColor can restore the input and date
		// label colors later.
		etNormalColor = etFlowMin.getTextColors();
		tvNormalColor = mTvStartTime.getTextColors();
		draw_left = getResources().getDrawable(R.drawable.type_checked);
		//设置左侧图片的边界
		if (draw_left != null) {
			// setCompoundDrawables draws with the drawable's existing bounds, and a drawable with
			// empty bounds draws nothing. The bounds are therefore set once here to the drawable's
			// minimum size.
			draw_left.setBounds(0, 0, draw_left.getMinimumWidth(),
					draw_left.getMinimumHeight());
		}
		// When the drawer closes, the keyboard is hidden and the filter panel scrolls back to the
		// top, so the next opening starts at its first section.
		drawerlayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {


			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
				// 让键盘收回去
				View view = getWindow().peekDecorView();
				if (view != null) {
					InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					inputmanger.hideSoftInputFromWindow(view.getWindowToken(),0);
				}
				//滚动到最上面
				mSvMain.scrollTo(0, 0);

			}

			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
			}
		});
		// Listeners are attached after the arrays are filled, although none of them runs until the
		// user interacts.
		onClickListener();
		onFocusChange();
	}

	/**
	 * Each min/max box calls onFocus with a section code: 1 for flow, 2 for income, 3 for total
	 * count, 4 for space count, and 5 for both arrears and expired users.
	 */
	private void onFocusChange() {
		/**
		 * 车位数输入框获取焦点时滚动筛选菜单
		 */
		mEtTotalCountMax.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				onFocus(3, focusTimes, hasFocus);
			}
		});
		mEtTotalCountMin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				onFocus(3, focusTimes, hasFocus);
			}
		});
		mEtSpaceCountMax.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				onFocus(4, focusTimes, hasFocus);
			}
		});
		mEtSpaceCountMin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				onFocus(4, focusTimes, hasFocus);
			}
		});
		mEtTodayArrearsMax.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				onFocus(5, focusTimes, hasFocus);
			}
		});
		mEtTodayArrearsMin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				onFocus(5, focusTimes, hasFocus);
			}
		});

		//流量的焦点的改变
		etFlowMax.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				onFocus(1, focusTimes, hasFocus);
			}
		});
		etFlowMin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				onFocus(1, focusTimes, hasFocus);
			}
		});
		etExpiredMax.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				onFocus(5, focusTimes, hasFocus);
			}
		});


		etExpiredMin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				onFocus(5, focusTimes, hasFocus);
			}
		});
		etIncomeMax.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				onFocus(2, focusTimes, hasFocus);
			}
		});
		etIncomeMin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				onFocus(2, focusTimes, hasFocus);
			}
		});


	}

	/**
	 * 网络连接状态改变，有网络时重新请求数据
	 */
	@Override
	public void onNetChange() {
		// A network state other than 0 is taken as connected, and in that case the first page is
		// reloaded with the progress dialog shown.
		if (NetWorkUtils.getNetworkState(PelraraApplication.getInstance()) != 0) {
			pd.show();
			queryList(0, 0);
		}
	}

	private void onClickListener() {
		llImgOperate.setOnClickListener(this);//右侧的按钮
		llImgMore.setOnClickListener(this);//更多的按钮
		tvFilterReset.setOnClickListener(this);//重置的按钮
		tvFilterOk.setOnClickListener(this);//确认的按钮
		llByAsc.setOnClickListener(this);
		llByDesc.setOnClickListener(this);
		llByDefault.setOnClickListener(this);
		llByIncome.setOnClickListener(this);//收入的按钮
		llByFlow.setOnClickListener(this);//流量的按钮
		tvParkSearch.setOnClickListener(this);//停车场的搜索的跳转
		llNoNetwork.setOnClickListener(this);//没有网络的空视图
		llByAll.setOnClickListener(this);//所有停车场的按钮
		llByTongTong.setOnClickListener(this);//同通停车场按钮
		llByRoadSide.setOnClickListener(this);//占道停车场按钮
		// The start and end labels begin with no listener. changeView(5) attaches this activity,
		// and any other date type detaches it again.
		mTvEndTime.setOnClickListener(null);//自定义开始结束时间
		mTvStartTime.setOnClickListener(null);


		// llNoNetwork is set a second time here with the same listener, which replaces the first
		// one.
		llNoNetwork.setOnClickListener(this);
		llXlistNoData.setOnClickListener(this);//没有数据的空视图
		mLlOther.setOnClickListener(this);//其他的按钮 ，欠费和超期用户交替
		mLlSpaceCount.setOnClickListener(this);//空车位数的按钮
		mLlTotalCount.setOnClickListener(this);//总车位数的按钮
		llStatusAll.setOnClickListener(this);//在线状态的按钮
		llByOnline.setOnClickListener(this);
		llByOffline.setOnClickListener(this);
	}

	/**
	 * Does its work only when the intent carries extras. Without extras, the list adapter, item
	 * clicks, filter defaults and first request are all skipped.
	 */
	private void initData() {
		//拿到当前的日期
		cal.setTime(DateUtils.getCurDate());
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			//拿到停车场类型（全部，同通，占道）
			groupParkType = bundle.getInt("groupParkType", 3);
			viewType = bundle.getInt(Constant.KEY_CURRENT_VIEW_TYPE, 1);
			// sortDateType already starts at -1, so this call returns at once and no date row is
			// highlighted.
			changeView(-1);//没有选择日期类型
			// The default range is today. It is saved in OriginalStartTime and OriginalEndTime so
			// resetData can restore it.
			getTime(0);
			OriginalStartTime = startTime;
			OriginalEndTime = endTime;
			initFilterDataView(groupParkType); //根据停车场类型的不同来初始化右侧菜单栏
			xvPark.setDividerHeight(ScreenUtil.dip2px(14)); //为xlistView设置间隔

			xvPark.setBackgroundColor(Color
					.WHITE);
			//设置margin
			LinearLayout.LayoutParams p =
					(LinearLayout.LayoutParams) xvPark.getLayoutParams();
			p.setMargins(0, 0, 0, 0);
			xvPark.setLayoutParams(p);
			//设置脚部不可以加载更多
			xvPark.setPullLoadEnable(false);
			// The adapter shares parkList, so clearing or filling the list and then calling
			// notifyDataSetChanged updates the rows.
			parkAdapter = new ParkAdapter(this, parkList);
			xvPark.setAdapter(parkAdapter);
			//刷新和加载更多的监听器
			xvPark.setXListViewListener(new ParkXListViewListener());
			xvPark.setRefreshTime("从未");
			xvPark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
										int arg2, long arg3) {
					// Opening a park requires at least one of the three rights. Without any of
					// them, only a toast is shown.
					if (!UserConfig.isHasRight("NAV_PUBLICV2_APP_BILL") && !UserConfig.isHasRight("NAV_PUBLICV2_APP_CAR") &&
							!UserConfig.isHasRight("NAV_PUBLICV2_APP_OPERATOR")) {
						Toast.makeText(MainActivity.this, "您暂无权限查看内容", Toast.LENGTH_SHORT).show();
					} else {
						// The ParkItem comes from the row view's tag under key
						// R.string.secondparm, and a row without that tag does nothing. An item
						// with isRoadSide 1 opens RoadSideParkManagerActivity; any other value
						// opens ParkManagerActivity. Both receive the item under the key
						// parkDetail.
						if (arg1.getTag(R.string.secondparm) != null) {
							ParkItem tempData = (ParkItem) arg1.getTag(R.string
									.secondparm);
							if (tempData != null && tempData.getIsRoadSide() == 1) {//是占道停车场
								Intent intent = new Intent(MainActivity.this, RoadSideParkManagerActivity.class);
								intent.putExtra("parkDetail", tempData);
								startActivity(intent);
							} else {//非占道停车场
								Intent intent = new Intent(MainActivity.this, ParkManagerActivity.class);
								intent.putExtra("parkDetail", tempData);
								startActivity(intent);
							}
						}
					}
				}
			});
			initPopuMenu();
			pd.show();           //调出提示框
			// Requests the first page with offset 0 and rows 0, which queryList turns into a page
			// size of 15.
			queryList(0, 0);     //调用请求的方法
		}
	}

	/**
	 * 初始化右侧菜单的数据，封装到集合中
	 */
	private void initPopuMenu()   //初始化popmenu
	{
		// Appends share and message entries, tagged SHARE and MSG, to menuOperate. A second call
		// would append them again.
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
	 * Resets the order to descending and the sort to default, then fixes isRoadSide from
	 * groupParkType. Values 1 and 2 hide the park-type group because the type is fixed; 3 keeps it
	 * visible. Any other value leaves isRoadSide unchanged and shows no type-specific rows.
	 */
	private void initFilterDataView(int groupParkType) {
		changeFilterOrder(0); //根据排序的方式0：desc,1:asc进行填充
		changeOrderType(0);  //根据排序的类型的不同，进行填充
		//停车场父类型的不同，进行设置菜单
		switch (groupParkType) {
			case 1:
				isRoadSide = 1;  //占道停车场
				mLlGroupParkType.setVisibility(View.GONE);//设置停车场类型的布局隐藏
				showItems(isRoadSide);   //根据停车类型来设置内部item
				break;

			case 2:
				isRoadSide = 0; //同通停车场
				mLlGroupParkType.setVisibility(View.GONE);
				showItems(isRoadSide);
				break;

			case 3:
				isRoadSide = -1; //全部停车场
				showItems(isRoadSide);
				break;
		}
	}

	/**
	 * 请求接口，获取停车场列表
	 */
	private void queryList(final int offset, final int rows) {
		int queryType;
		final User user = UserConfig.getUser();//拿到当前用户
		// Without a logged-in user, no request is sent.
		if (user != null) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("loginUserID", user.getUserID() + "");  //赋值
			LogUtil.i(TAG, "userID:" + user.getUserID());
			params.put("parkName", ""); //没用过
			LogUtil.i(TAG, "parkName:这里就是为空的，但是不知道为什么有这个参数");
			params.put("isRoadSide", isRoadSide + ""); //是否占道
			LogUtil.i(TAG, "isRoadSide（-1全部，0否，1是）：" + isRoadSide);
			// The online flag is inverted on the wire: field value 1 sends onlineStatus=0, field
			// value 0 sends 1, and -1 omits the key. For example, tapping the offline row sets the
			// field to 1, so the request carries onlineStatus=0.
			if (onlineStatus == 1) {
				params.put("onlineStatus", "0");
			} else if (onlineStatus == 0) {
				params.put("onlineStatus", "1");
			}
			LogUtil.i(TAG, "onlineStatus（-1全部，0未联网，1联网）：" + onlineStatus);
			// All numeric filters go out as strings. A 0 maximum is what conditionVertify treats
			// as unset.
			params.put("minCarFlowNum", minCarFlowNum + "");  // 当前参数最小的车流量
			LogUtil.i(TAG, "minCarFlowNum:" + minCarFlowNum);
			params.put("maxCarFlowNum", maxCarFlowNum + "");
			LogUtil.i(TAG, "maxCarFlowNum:" + maxCarFlowNum);
			params.put("minTotalPaid", minTotalPaid + "");
			LogUtil.i(TAG, "minTotalPaid:" + minTotalPaid);
			params.put("maxTotalPaid", maxTotalPaid + "");
			LogUtil.i(TAG, "maxTotalPaid:" + maxTotalPaid);

			params.put("minExceptionMoney", minExceptionMoney + "");//异常放行最大和最小金额
			LogUtil.i(TAG, "minExceptionMoney:" + minExceptionMoney);
			params.put("maxExceptionMoney", maxExceptionMoney + "");
			LogUtil.i(TAG, "maxExceptionMoney:" + maxExceptionMoney);
			params.put("minExceptionNum", minExceptionNum + ""); //异常放行最大和最小数量
			LogUtil.i(TAG, "minExceptionNum:" + minExceptionNum);
			params.put("maxExceptionNum", maxExceptionNum + "");
			LogUtil.i(TAG, "maxExceptionNum:" + maxExceptionNum);
			/**超期用户**/
			params.put("minExpireUserNum", minExpireUserNum + "");//超期用户最小值
			LogUtil.i(TAG, "minExpireUserNum:" + minExpireUserNum);
			params.put("maxExpireUserNum", maxExpireUserNum + "");//超期用户最大值
			LogUtil.i(TAG, "maxExpireUserNum:" + maxExpireUserNum);

			params.put("minTodayArrears", minTodayArrears + ""); //今日欠费最大值和最小值
			LogUtil.i(TAG, "minTodayArrears:" + minTodayArrears);
			params.put("maxTodayArrears", maxTodayArrears + ""); //今日欠费最大值和最小值
			LogUtil.i(TAG, "maxTodayArrears:" + maxTodayArrears);
			params.put("minTotalCount", minTotalCount + ""); //总车位数
			LogUtil.i(TAG, "minTotalCount:" + minTotalCount);
			params.put("maxTotalCount", maxTotalCount + "");
			LogUtil.i(TAG, "maxTotalCount:" + maxTotalCount);
			params.put("minSpaceCount", minSpaceCount + "");//空车位数
			LogUtil.i(TAG, "minSpaceCount:" + minSpaceCount);
			params.put("maxSpaceCount", maxSpaceCount + "");
			LogUtil.i(TAG, "maxSpaceCount:" + maxSpaceCount);

			// startTime and endTime come from getTime, the date pickers or resetData.
			params.put("startTime", startTime);
			LogUtil.i(TAG, "startTime:" + startTime);
			params.put("endTime", endTime);
			LogUtil.i(TAG, "endTime:" + endTime);
			// A sortType of 0 is sent as -1. changeOrderType itself already stores -1 for the
			// default sort.
			params.put("sortType", (sortType == 0 ? -1 : sortType) + "");//排序的类型比如 1收入，2流量
			LogUtil.i(TAG, ("sortType(-1默认，1收入，2流量，3异常放行，4异常金额，5超期用户,6今日欠费,7总车位数,8空车位数):" + sortType));
			params.put("order", order);
			LogUtil.i(TAG, ("order（desc降序，asc升序）:" + order));
			params.put("TAG", TAG);
			LogUtil.i(TAG, ("TAG:" + TAG));
			params.put("offset", Integer.toString(offset)); //偏移量
			LogUtil.i(TAG, ("offset:" + offset));
			// The page size defaults to 15 when rows is 0 or less. The log line below prints the
			// raw argument.
			params.put("rows", rows <= 0 ? Integer.toString(15) : rows + "");
			LogUtil.i(TAG, ("rows:" + rows));
			// For example, onLoadMore with 15 parks loaded passes offset 15, which yields
			// TYPE_MORE. Every offset-0 call is TYPE_LOAD.
			queryType = offset == 0 ? TYPE_LOAD : TYPE_MORE; //偏移为0时为加载，否则为加载更多
			LogUtil.i(TAG, ("queryType(1-TYPE_LOAD,2-TYPE_MORE):" + queryType));
			params.put("TAG", TAG);

			// Copied into a final local because the anonymous listeners capture it.
			final int queryType2 = queryType;
			NetUtil.requestPost(SysConfig.getServerURL() + "/app/group/getparklist", params, new NetUtil.NetListener() {

				@Override
				public void onResponse(String s) throws ParseException {
					// The parsed ResultInfo goes to ViewUtils.getList together with parkList, pd,
					// the adapter, both empty-state views, the query type and refreshTimes.
					ResultInfo resultInfo = JsonParse.parseParkList(s);//停车场列表的解析（保存到ResultInfo中）
					//处理得到的响应数据
					ViewUtils.getList(mActivity, parkList/*list*/, pd, "parkList"/*key*/
							, queryType2/*queryType*/, xvPark, llNoNetwork,
							llXlistNoData, refreshTimes/*int refreshTimes*/,
							parkAdapter, resultInfo/*ResultInfo s*/);
				}
			}, new NetUtil.NetListenerError() {
				@Override
				public void onErrorResponse(String error) {
					// Errors go to ViewUtils.onErrorResponse with the same dialog, list and
					// empty-state views. The re-login callback does nothing.
					ViewUtils.onErrorResponse(mActivity, pd, queryType2, xvPark, llNoNetwork, llXlistNoData);
				}

				@Override
				public void onReLogin() {
				}
			});
		}
	}

	private void stopService() {

	}

	/**
	 * The filter holds no actions, and the receiver only logs the action of any intent it
	 * receives. It is registered from onCreate and unregistered in onDestroy.
	 */
	private void registerReceivers() {
		IntentFilter filter = new IntentFilter();
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Log.d(TAG, "onReceive" + intent.getAction());
			}
		};
		registerReceiver(receiver, filter);
	}

	private void unregisterReceivers() {
		// unregisterReceiver throws if the receiver is not registered. registerReceivers runs in
		// onCreate, so this call is paired with it.
		unregisterReceiver(receiver);
	}

	public boolean isResumeStatus() {
		return resumeStatus;
	}

	@Override
	@OnClick({R.id.ll_today, R.id.ll_this_week, R.id.ll_this_month, R.id.ll_season, R.id.ll_thisyear, R.id.ll_user_defined})
	public void onClick(final View v) {
		// The six date-row ids arrive through the binder's debouncing listeners, and the other ids
		// arrive through setOnClickListener(this).
		switch (v.getId()) {
			case R.id.ll_by_all:  //所有停车场
				// showItemsAndChangeParkType ignores a tap on the park type that is already
				// chosen.
				showItemsAndChangeParkType(-1); //传递的是-1
				break;
			case R.id.ll_by_tongtong: //同通停车场
				showItemsAndChangeParkType(0);//传递的是0
				break;
			case R.id.ll_by_roadside: //占道停车场
				showItemsAndChangeParkType(1);//传递的是1
				break;
			// Either empty-state view retries the first page with the progress dialog shown.
			case R.id.ll_no_network://没有网络
			case R.id.ll_xlist_no_data:
				pd.show();
				queryList(0, 0);
				break;
			case R.id.ll_by_default:  //默认排序
				changeOrderType(0);
				break;
			case R.id.ll_by_income://收入排序
				changeOrderType(1);
				break;
			case R.id.ll_by_flow://流量排序
				changeOrderType(2);
				break;
			// Space and total count use sort codes 8 and 7, which changeOrderType maps to
			// tvOrderType slots 4 and 3.
			case R.id.ll_space_count://空车位数排序
				changeOrderType(8);
				break;
			case R.id.ll_total_count://总车位数排序
				changeOrderType(7);
				break;
			case R.id.ll_by_desc://降序排列
				changeFilterOrder(0);
				break;
			case R.id.ll_by_asc://升序排列
				changeFilterOrder(1);
				break;
			// Status values are -1 for all, 0 for online and 1 for offline, before queryList
			// inverts them.
			case R.id.ll_status_all://全部在线状态
				changeParkOnlienStatus(-1);
				break;
			case R.id.ll_by_offline://离线停车场
				changeParkOnlienStatus(1);
				break;
			case R.id.ll_by_online:
				changeParkOnlienStatus(0);
				break;
			case R.id.ll_img_operate://右上角绑定的事件
				if (drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
					drawerlayout.closeDrawers();
				} else {
					drawerlayout.openDrawer(Gravity.RIGHT);//显示滑动菜单
				}
				break;
			case R.id.ll_img_more://顶部右侧的菜单按钮
				showOperateWindow(v);
				break;
			case R.id.tv_park_search:
				startActivity(new Intent(MainActivity.this, ParkSearchActivity.class));
				break;
			case R.id.tv_filter_reset://重置事件
				// findFocus searches only inside the drawer, so the keyboard is closed only when a
				// filter box has focus.
				View focusedView = drawerlayout.findFocus();  //获取当前焦点的view
				if (focusedView instanceof EditText) {//EditText是焦点
					KeyBoardUtils.closeKeybord((EditText) focusedView, this);//关闭键盘
				}
				clearFilterCondition();//清除过滤条件
				break;
			case R.id.tv_filter_ok://过滤的逻辑处理
				// Cancels any request still running under TAG before filterPark may start a new
				// one. If validation then fails, no request follows.
				NetUtil.cancel(TAG); //取消网络请求
				View focusedView2 = drawerlayout.findFocus();
				if (focusedView2 instanceof EditText) {
					KeyBoardUtils.closeKeybord((EditText) focusedView2, this);
				}
				filterPark();

				break;
			// Each preset marks its row and sets startTime and endTime right away. The
			// user-defined row only reveals the pickers and keeps the last range until dates are
			// picked.
			case R.id.ll_today: //今天
				changeView(0);
				getTime(0);
				break;
			case R.id.ll_this_week: //本周
				changeView(1);
				getTime(1);
				break;
			case R.id.ll_this_month: //本月
				changeView(2);
				getTime(2);
				break;
			case R.id.ll_season: //本季度
				changeView(3);
				getTime(3);
				break;
			case R.id.ll_thisyear: //今年
				changeView(4);
				getTime(4);
				break;
			case R.id.ll_user_defined: //用户自定义
				changeView(5);
				break;
			case R.id.tv_start_time:
				// type tells dateSetListener which end of the range the picked date sets.
				type = TYPE_LOAD;
				ViewUtils.getDataPickerDialog(MainActivity.this,
						mTvStartTime, dateSetListener,
						3);
				break;
			case R.id.tv_end_time:
				type = TYPE_MORE;
				ViewUtils.getDataPickerDialog(MainActivity.this, mTvEndTime,
						dateSetListener, 3);
				break;
			// The "other" row reads 欠费 (6, today's arrears) for road-side parks and 超期用户 (5)
			// for TongTong parks.
			case R.id.ll_other://其他
				changeOrderType(isRoadSide == 1 ? 6 : 5);
				break;

		}
	}

	//0今天，1本周，2本月，3本季度，4今年
	private void getTime(int type) {
		Date date = DateUtils.getCurDate();
		// Example: type 2 sets the start and end of the current month. Any other value outside 0
		// to 4, including 5, leaves both times unchanged.
		switch (type) {
			case 0:
				startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayStartTime(date));
				endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(date));
				break;
			case 1:
				startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayStartTime());
				endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayEndTime());
				break;
			case 2:
				startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTime(date));
				endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(date));
				break;
			case 3:
				startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterStartTime());
				endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterEndTime());
				break;
			case 4:
				startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearStartTime(date));
				endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearEndTime(date));
				break;
			default:
				break;
		}
	}

	//日期类型
	private void changeView(int sortDteType) {
		// Returns when the type is already selected. Otherwise it unmarks all six rows and marks
		// the chosen one unless the type is -1. Values outside -1 to 5 would index past the
		// arrays.
		if (sortDateType == sortDteType) {
			return;
		}
		for (int i = 0; i < dateTypeChecked.length; i++) {
			dateTypeChecked[i] = false;
			tvDateType[i].setTextColor(Color
					.rgb(92, 92, 92));
			tvDateType[i].setCompoundDrawables(null, null, null, null);
		}

		this.sortDateType = sortDteType;
		if (sortDateType != -1) {//-1为未选择
			dateTypeChecked[sortDateType] = true;
			tvDateType[sortDateType].setTextColor(Color
					.rgb(113, 67, 118));
			//参数：drawableLeft,Top,Right,Bottom()
			tvDateType[sortDateType].setCompoundDrawables(draw_left, null,
					null, null);
		}

		// Only type 5 shows the start/end row and makes the labels clickable. Any other type
		// clears the label text, hides the row and removes the listeners, while startTime and
		// endTime keep their values.
		if (sortDteType == 5) {
			mLlStartEndTime.setVisibility(View.VISIBLE);
			mTvStartTime.setOnClickListener(this);
			mTvEndTime.setOnClickListener(this);
		} else {
			clearDate();
			mLlStartEndTime.setVisibility(View.GONE);
			mTvStartTime.setOnClickListener(null);
			mTvEndTime.setOnClickListener(null);
		}
	}


	/**
	 * Clears only the labels; startTime and endTime stay as they are.
	 */
	private void clearDate() {
		mTvStartTime.setText("");
		mTvEndTime.setText("");
	}
	private void showItemsAndChangeParkType(int isCurRoadSide) {
		// Acts only when the type changes. The order goes back to descending and the sort to
		// default first, because the sort code of the "other" row (5 or 6) depends on the type.
		// Then the new type's rows are shown and its label is marked.
		if (isRoadSide != isCurRoadSide) {
			//重置为降序
			changeFilterOrder(0);
			//重置为默认排序类型
			changeOrderType(0);
			showItems(isCurRoadSide);
			changeParkType(isCurRoadSide);
		}
	}

	private void changeParkType(int isCurRoadSide) {
		//首先将值初始化为false
		for (int i = 0; i < parkTypeChecked.length; i++) {
			parkTypeChecked[i] = false;
			tvParkType[i].setCompoundDrawables(null, null, null, null);
			tvParkType[i].setTextColor(Color
					.rgb(92, 92, 92));
		}
		// Expects -1, 0 or 1, and the value plus one picks the slot. For example, 1 (road-side)
		// marks tvParkType[2]. isRoadSide is set last, after the highlight.
		parkTypeChecked[isCurRoadSide + 1] = true;//传递过来的是-1就修改为0
		tvParkType[isCurRoadSide + 1].setTextColor(Color
				.rgb(113, 67, 118));
		tvParkType[isCurRoadSide + 1].setCompoundDrawables(draw_left, null,
				null, null);
		isRoadSide = isCurRoadSide;
	}

	private void showItems(int isRoadSide) {
		// Values outside -1 to 1 change nothing.
		switch (isRoadSide) {
			case -1:
				showBoth();    //全部停车场
				break;
			case 0:
				showTongTong();//同通停车场
				break;
			case 1:
				showRoadSide();//占道停车场
				break;
		}
	}

	/**
	 * Road-side parks swap the expired-user inputs for today's arrears inputs.
	 */
	private void showRoadSide() {
		mLlOther.setVisibility(View.VISIBLE);
		mRbOther.setText("欠费");
		llExpired.setVisibility(View.GONE);
		mLlTodayArrears.setVisibility(View.VISIBLE);
	}

	/**
	 * TongTong parks show the expired-user inputs and hide the arrears inputs.
	 */
	private void showTongTong() {
		mLlOther.setVisibility(View.VISIBLE);
		mRbOther.setText("超期用户");
		llExpired.setVisibility(View.VISIBLE);
		mLlTodayArrears.setVisibility(View.GONE);
	}

	/**
	 * For all park types, neither type-specific row nor the "other" sort row is shown.
	 */
	private void showBoth() {
		mLlOther.setVisibility(View.GONE);
		llExpired.setVisibility(View.GONE);
		mLlTodayArrears.setVisibility(View.GONE);
	}

	private void changeFilterOrder(int orderWay/*0降序    1升序*/) {
		// Derives the current index from order: "asc" gives 1, and "desc" or any other text gives
		// 0. It redraws only when orderWay differs. For example, with "desc", changeFilterOrder(1)
		// unmarks both rows, marks tvOrderStyle[1] and sets order to "asc"; a following
		// changeFilterOrder(1) does nothing. orderWay must be 0 or 1.
		int filterOrder = 0;//将排列的方式默认为0
		if (order.equals("asc")) { //如果以前是asc
			filterOrder = 1;
		} else if (order.equals("desc")) { //如果是desc
			filterOrder = 0;
		}
		if (filterOrder != orderWay) {//如果当前传递进来的值和原来的不一样
			for (int i = 0; i < orderStyle.length; i++) {
				orderStyle[i] = false;
				tvOrderStyle[i].setTextColor(Color  //恢复默认的灰色
						.rgb(92, 92, 92));
				tvOrderStyle[i].setCompoundDrawables(null, null, null, null);
			}
			orderStyle[orderWay] = true;
			tvOrderStyle[orderWay].setTextColor(Color
					.rgb(113, 67, 118));//紫色
			if (orderWay == 1) { //如果传进来的值是升序
				order = "asc";   //把排序类型改为asc
			} else if (orderWay == 0) {
				order = "desc";
			}
			tvOrderStyle[orderWay].setCompoundDrawables(draw_left, null, null,
					null); //设置选中图标
		}
	}

	//在线状态有变化就修改
	private void changeParkOnlienStatus(int status) {
		//只有当前的在线状态发生改变时，才重新设置
		if (status != onlineStatus) {
			// status + 1 indexes the arrays: -1 is all, 0 is online and 1 is offline. For example,
			// 1 marks tvParkOnlineStatus[2]. Values outside -1 to 1 would index past the arrays.
			for (int i = 0; i < parkOnlineStaus.length; i++) {
				parkOnlineStaus[i] = false;//将数组都设置为false
				tvParkOnlineStatus[i].setTextColor(Color
						.rgb(92, 92, 92));//字体颜色设置为灰色
				tvParkOnlineStatus[i].setCompoundDrawables(null, null, null,
						null);
			}
			parkOnlineStaus[status + 1] = true;//传递进来的最小是-1 ，所以要加一
			tvParkOnlineStatus[status + 1].setTextColor(Color
					.rgb(113, 67, 118));
			onlineStatus = status;
			tvParkOnlineStatus[status + 1].setCompoundDrawables(draw_left,
					null, null, null);
		}
	}

	/**
	 * 清除过滤条件
	 */
	private void clearFilterCondition() {
		//清除ui
		resetView();
		//清除数据
		resetData();
	}

	/**
	 * Zeroes the min/max fields and restores the initData time range. Online status, sort and park
	 * type are reset by resetView through the change* methods. No request is sent until the user
	 * confirms.
	 */
	private void resetData() {
		minCarFlowNum = 0; //最小车流量
		maxCarFlowNum = 0; //最大车流量
		minTotalPaid = 0; //收入
		maxTotalPaid = 0; //收入
		minExpireUserNum = 0;//超期用户
		maxExpireUserNum = 0;//超期用户
		minTodayArrears = 0; //今日欠费
		maxTodayArrears = 0; //今日欠费
		minTotalCount = 0;
		maxTotalCount = 0;
		minSpaceCount = 0; //空车位数
		maxSpaceCount = 0; //空车位数
		startTime = OriginalStartTime; //初始的起始时间
		endTime = OriginalEndTime;    //初始的截止时间
	}

	private void resetView() {
		// Clears every filter box and restores the normal colors, then deselects the date type and
		// resets order, sort and online status.
		etFlowMin.setText("");
		etFlowMax.setText("");
		etIncomeMin.setText("");
		etIncomeMax.setText("");
		etExpiredMin.setText("");//等于空
		etExpiredMax.setText("");
		mEtTodayArrearsMin.setText(""); //今日欠费
		mEtTodayArrearsMax.setText(""); //今日欠费
		mEtTotalCountMin.setText("");
		mEtTotalCountMax.setText("");
		mEtSpaceCountMin.setText("");
		mEtSpaceCountMax.setText("");
		clearDate();
		normalColor();
		changeView(-1);//取消日期类型的选择
		changeFilterOrder(0);  //排序改为降序
		changeOrderType(0);  //排序类型改为默认
		changeParkOnlienStatus(-1);//在线状态设置为全部
		// The park type goes back to all only when the screen was opened for all types. A fixed
		// type from the intent stays as it was.
		if (groupParkType == 3) {
			showItems(-1);
			changeParkType(-1);
		}
	}

	/**
	 * 过滤停车场
	 */
	private void filterPark() {
		// An empty field becomes 0. Integer.parseInt and Double.parseDouble throw
		// NumberFormatException on text they cannot read, such as 3000000000 in an int field, and
		// that stops the filter with a toast.
		try {
		// Each box is parsed only when StringUtil.isNull reports it non-empty. The fields are
		// assigned one by one, so a bad value further down leaves the fields before it already
		// updated.
		if (!StringUtil.isNull(etFlowMin.getText().toString())) { //最小的车流量
			minCarFlowNum = Integer.parseInt(etFlowMin.getText().toString()); //设置输入框输入的值
		} else {
			minCarFlowNum = 0;
		}
		if (!StringUtil.isNull(etFlowMax.getText().toString())) { //最大车流量
			maxCarFlowNum = Integer.parseInt(etFlowMax.getText().toString());
		} else {
			maxCarFlowNum = 0;
		}
		if (!StringUtil.isNull(etIncomeMin.getText().toString())) { //最小的收入
			minTotalPaid = Double.parseDouble(etIncomeMin.getText().toString());

		} else {
			minTotalPaid = 0;
		}
		if (!StringUtil.isNull(etIncomeMax.getText().toString())) { //最大的收入
			maxTotalPaid = Double.parseDouble(etIncomeMax.getText().toString());
		} else {
			maxTotalPaid = 0;
		}
		if (!StringUtil.isNull(etExpiredMin.getText().toString())) { //超期用户 最小值
			minExpireUserNum = Integer.parseInt(etExpiredMin.getText().toString());
		} else {
			minExpireUserNum = 0;
		}
		if (!StringUtil.isNull(etExpiredMax.getText().toString())) { //超期用户 最大值
			maxExpireUserNum = Integer.parseInt(etExpiredMax.getText().toString());
		} else {
			maxExpireUserNum = 0;
		}
		if (!StringUtil.isNull(mEtTodayArrearsMin.getText().toString())) { //今日欠费（最小值）
			minTodayArrears = Double.parseDouble(mEtTodayArrearsMin.getText().toString());
		} else {
			minTodayArrears = 0;
		}
		if (!StringUtil.isNull(mEtTodayArrearsMax.getText().toString())) { //今日欠费（最大值）
			maxTodayArrears = Double.parseDouble(mEtTodayArrearsMax.getText().toString());
		} else {
			maxTodayArrears = 0;
		}

		if (!StringUtil.isNull(mEtTotalCountMin.getText().toString())) { //总车位数（最小值）
			minTotalCount = Integer.parseInt(mEtTotalCountMin.getText().toString());
		} else {
			minTotalCount = 0;
		}
		if (!StringUtil.isNull(mEtTotalCountMax.getText().toString())) { //总车位数（最大值）
			maxTotalCount = Integer.parseInt(mEtTotalCountMax.getText().toString());
		} else {
			maxTotalCount = 0;
		}
		if (!StringUtil.isNull(mEtSpaceCountMin.getText().toString())) { //空车位数（最小值）
			minSpaceCount = Integer.parseInt(mEtSpaceCountMin.getText().toString());
		} else {
			minSpaceCount = 0;
		}
		if (!StringUtil.isNull(mEtSpaceCountMax.getText().toString())) {//空车位数（最大值）
			maxSpaceCount = Integer.parseInt(mEtSpaceCountMax.getText().toString());
		} else {
			maxSpaceCount = 0;
		}
		} catch (NumberFormatException e) {
			ToastUtil.showToast(MainActivity.this, "输入的数值有误");
			return;
		}
		// Invalid ranges show errTip and leave the list, drawer and request state as they are.
		if (!conditionVertify()) {
			ToastUtil.showToast(MainActivity.this, errTip); //提示错误内容
		} else {
			// On success the list is emptied and the adapter notified at once, so the old rows
			// disappear while the new first page loads. Pull refresh and load-more are switched
			// off before the request.
			parkList.clear();
			parkAdapter.notifyDataSetChanged(); //刷新adapter
			refreshTimes = 0;       //重置刷新的变量
			xvPark.setPullRefreshEnable(false);       //设置XlistView不可刷新
			xvPark.setPullLoadEnable(false);
			drawerlayout.closeDrawer(Gravity.RIGHT);  //关闭过滤抽屉
			pd.show(); //显示提示窗
			queryList(0, 0);   //发送服务器请求数据
		}
	}

	private boolean conditionVertify() {//判断筛选条件是否有误
		// Clears earlier red marks, then stops at the first failing check, so only one error is
		// reported. The start must not be later than the end of today, and not later than endTime.
		// Each min/max pair fails only when min > max and max > 0. For example, flow min 50 with
		// max 0 passes, while min 50 with max 20 fails with the flow message.
		boolean isValid = true;
		normalColor();
		boolean is = DateUtils.compare2Date(startTime, DateUtils.sdfEnd.format(DateUtils.getCurDate()));
		if (!is) { //判断开始时间是否大于当前的时间
			errTip = "开始时间大于当前时间";
			errColor(mTvStartTime, mTvEndTime);//标红
			isValid = false;
		} else {
			if (!DateUtils.compare2Date(startTime, endTime)) {    //开始时间是否大于结束时间 ，是就提示，否就继续判断
				errTip = "开始时间大于结束时间";
				errColor(mTvStartTime, mTvEndTime);
				isValid = false;
			} else if (minCarFlowNum > maxCarFlowNum && maxCarFlowNum > 0) {//最小流量大于最大流量
				errTip = "最小车流量大于最大车流量";
				errColor(etFlowMin, etFlowMax);
				isValid = false;
			} else if (minTotalPaid > maxTotalPaid && maxTotalPaid > 0) {//最小收入值大于最大收入值
				errTip = "最小收入值大于最大收入值";
				errColor(etIncomeMin, etIncomeMax);
				isValid = false;
			} else if (minExpireUserNum > maxExpireUserNum && maxExpireUserNum > 0) { //最小超期用户数目大于最大超期用户数目
				errTip = "最小超期用户数目大于最大超期用户数目";
				errColor(etExpiredMin, etExpiredMax);
				isValid = false;
			} else if (minTodayArrears > maxTodayArrears && maxTodayArrears > 0) { //最小欠费金额大于最大欠费金额
				errTip = "最小欠费金额大于最大欠费金额";
				errColor(mEtTodayArrearsMin, mEtTodayArrearsMax);
				isValid = false;
			} else if (minTotalCount > maxTotalCount && maxTotalCount > 0) {//最小车位数大于最大车位数
				errTip = "最小车位数大于最大车位数";
				errColor(mEtTotalCountMin, mEtTotalCountMax);
				isValid = false;
			} else if (minSpaceCount > maxSpaceCount && maxSpaceCount > 0) { //最小空车位大于最大空车位数
				errTip = "最小空车位数大于最大空车位数";
				errColor(mEtSpaceCountMin, mEtSpaceCountMax);
				isValid = false;
			}
		}

		return isValid;
	}

	private void errColor(TextView etMin, TextView etMax) {
		// Marks only non-empty fields red, so a box left empty (read as 0) keeps its normal color.
		if (!StringUtil.isNull(etMin.getText().toString())) {//最小值不为空时标红
			etMin.setTextColor(getResources().getColor(R.color.item_red));
		}
		if (!StringUtil.isNull(etMax.getText().toString())) {//最大值不为空时标红
			etMax.setTextColor(getResources().getColor(R.color.item_red));//设置字体颜色为红色
		}
	}

	private void normalColor() {//恢复默认字体颜色
		// Resets all twelve filter boxes and both date labels to the colors captured in initView.
		EditText[] ets = {etFlowMin, etFlowMax, etIncomeMin, etIncomeMax, etExpiredMin, etExpiredMax,
				mEtTodayArrearsMin, mEtTodayArrearsMax, mEtTotalCountMin, mEtTotalCountMax,
				mEtSpaceCountMin, mEtSpaceCountMax};
		for (EditText et : ets) {
			et.setTextColor(etNormalColor);
		}
		mTvStartTime.setTextColor(tvNormalColor);
		mTvEndTime.setTextColor(tvNormalColor);
	}

	private int[] location = new int[2];

	public void onFocus(int type, int focusTimes, boolean hasFocus) { //hasFocus为true 获取焦点
		Rect rect = new Rect();
		// Acts only on gaining focus while focusTimes is 0. The code from 1 to 5 picks a section
		// view for moveTo, and other codes do nothing.
		if (hasFocus && focusTimes == 0) //获取焦点
		{
			switch (type) {
				case 1:
					moveTo(rect, mLlGroupParkType);
					break;
				case 2:
					moveTo(rect, mLlDateType);
					break;
				case 3:
					moveTo(rect, mLlFlow);
					break;
				case 4:
					moveTo(rect, mLlIncome);
					break;
				case 5:
					moveTo(rect, mLlToTalCountMaxMin);
					break;
			}
		}
	}

	private void moveTo(Rect rect, View view) { //移动
		// Reads the view's visible rect into rect, but the scroll itself goes to a fixed vertical
		// offset of 1200 whatever view is passed.
		view.getLocalVisibleRect(rect);//获取可见区域
		int bottom = rect.bottom;
		mSvMain.scrollTo(0, 1200);
	}

	/**
	 * 进入设置页面
	 *
	 * @param view
	 */
	public void onSetting(View view) {
		startActivity(new Intent(this, SettingActivity.class));
	}

	/**
	 * 进入消息动态页面
	 *
	 * @param view
	 */
	@Override
	public void onParkMsg(View view) {
		Intent intent = new Intent(MainActivity.this, ParkDynamicActivity.class);
		startActivity(intent);
	}

	private void changeOrderType(int selectedOrderType) {
		// Code 0 means the default sort and is stored as sortType -1. A code equal to the current
		// sortType returns without redrawing. Otherwise all six rows are unmarked and the code is
		// mapped to a slot: 0 to 5 use their own index, 6 uses slot 5, and 7 and 8 use 3 and 4.
		// For example, ll_total_count sends 7, so sortType becomes 7 and tvOrderType[3] is marked.
		// Codes above 8 mark nothing.
		if (selectedOrderType == 0)//选择是默认的时候，如果不是，就选择默认并设置
		{
			if (sortType == -1)//如果已经是默认的就直接返回
			{
				return;
			}
			sortType = -1;
		} else {
			if (sortType == selectedOrderType) { //如果已经是选择的这个就直接返回
				return;
			}
			sortType = selectedOrderType;
		}
		for (int i = 0; i < orderTypeChecked.length; i++) {
			orderTypeChecked[i] = false;
			tvOrderType[i].setTextColor(Color//清除了左侧的图标和正文字体的颜色
					.rgb(92, 92, 92));
			tvOrderType[i].setCompoundDrawables(null, null, null, null);

		}
		switch (selectedOrderType) {
			case 0: //默认
				orderTypeChecked[selectedOrderType] = true;
				tvOrderType[selectedOrderType].setTextColor(Color//设置对应的左侧图标和字体的颜色
						.rgb(113, 67, 118) //紫色
				);
				tvOrderType[selectedOrderType].setCompoundDrawables(draw_left,
						null, null, null);
				break;
			case 1://收入 ，流量
			case 2:
			case 3:
			case 4:
			case 5:
				orderTypeChecked[selectedOrderType] = true;
				tvOrderType[selectedOrderType].setTextColor(Color
						.rgb(113, 67, 118));
				tvOrderType[selectedOrderType].setCompoundDrawables(draw_left,
						null, null, null);
				break;
			case 6:
				orderTypeChecked[selectedOrderType - 1] = true;
				tvOrderType[selectedOrderType - 1].setTextColor(Color
						.rgb(113, 67, 118));
				tvOrderType[selectedOrderType - 1].setCompoundDrawables(
						draw_left, null, null, null
				);
				break;
			case 7:
			case 8:
				orderTypeChecked[selectedOrderType - 4] = true;
				tvOrderType[selectedOrderType - 4].setTextColor(Color
						.rgb(113, 67, 118));
				tvOrderType[selectedOrderType - 4].setCompoundDrawables(draw_left, null, null, null);
				break;
		}
	}

	/**
	 * 返回事件
	 *
	 * @param view
	 */
	@Override
	public void onBack(View view) {
		finish();
	}

	@Override
	public void recommendToFriend(View view) {
		ShareUtil.shareToFriend(this);
	}

	/**
	 * Pull-to-refresh reloads the first page, and load-more asks for rows starting after those
	 * already held.
	 */
	class ParkXListViewListener implements XListView.IXListViewListener {

		@Override
		public void onRefresh() {
			// Incremented before the request, so ViewUtils.getList receives the updated count with
			// the response.
			refreshTimes++;
			queryList(0, 0);
		}

		@Override
		public void onLoadMore() {
			// Example: with 15 parks loaded the offset is 15, so queryList sends offset 15 with
			// the default 15 rows and marks the request TYPE_MORE.
			int offset = parkList.size();//设置数据起始位置
			queryList(offset, 0);
		}
	}
}
