/*
 * Shows a park's list of fixed-user bills, with a right-hand drawer that filters by date range and
 * charge type. onCreate binds the views, then initView wires the listeners and the adapter and
 * fills the option arrays, and initData reads the park, times, charge type and date-view type from
 * the Intent extras and sends the first request. getFixedUserBillList sends the current filter
 * fields to the server and passes the parsed result to ViewUtils.getList together with the shared
 * list, adapter, progress dialog and empty-state views. Drawer clicks change the same filter
 * fields. Only the OK button validates them and re-queries from offset zero, while reset restores
 * the values that came in the intent.
 */
package cn.com.pelrara.parksmanager.park.parkfixeduser;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.KeyBoardUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FixedUserBill;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.JudgeISCurrentDateListener;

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
 * 群详情固定计费用户的交费账单列表
 */
public class ParkFixedUserActivity extends BaseFragmentActivity implements View.OnClickListener, JudgeISCurrentDateListener {

	/**
	 * ==================================================
	 * view
	 * ==================================================
	 */
	@Bind(R.id.xListView)
	XListView xListView; // 列表
	@Bind(R.id.ll_xlist_no_data)
	LinearLayout llXlistNoData; // 无数据
	@Bind(R.id.ll_no_network)
	LinearLayout llNoNetwork; // 无网络
	@Bind(R.id.tv_title_name)
	MarqueeTextView tvTitleName; // 标题
	@Bind(R.id.ll_img_more)
	LinearLayout llImgMore;
	@Bind(R.id.tv_back)
	TextView tvBack;
	@Bind(R.id.img_setting)
	ImageView imgSetting;
	@Bind(R.id.img_operate)
	ImageView imgOperate;
	@Bind(R.id.ll_img_operate)
	LinearLayout llImgOperate;
	@Bind(R.id.img_more)
	ImageView imgMore;
	// ==================================================
	// sildemenu view
	// ==================================================
    @Bind(R.id.rb_today)
	TextView rbToday;              //今天
    @Bind(R.id.ll_today)
	LinearLayout llToday;
    @Bind(R.id.rb_this_week)
	TextView rbThisWeek;             //本周
    @Bind(R.id.ll_this_week)
	LinearLayout llThisWeek;
    @Bind(R.id.rb_this_month)
	TextView rbThisMonth;             //本月
    @Bind(R.id.ll_this_month)
	LinearLayout llThisMonth;
    @Bind(R.id.rb_season)
	TextView rbSeason;              //季度
    @Bind(R.id.ll_season)
	LinearLayout llSeason;
    @Bind(R.id.rb_this_year)
	TextView rbThisYear;             //本年
    @Bind(R.id.ll_thisyear)
	LinearLayout llThisyear;
    @Bind(R.id.rb_user_defined)
	TextView rbUserDefined;             //自定义
    @Bind(R.id.ll_user_defined)
	LinearLayout llUserDefined;

	@Bind(R.id.tv_start_time)
	TextView tvStartTime;               //自定义启始时间
	@Bind(R.id.tv_end_time)
	TextView tvEndTime;               //自定义结束时间

	@Bind(R.id.ll_start_end_time)
	LinearLayout llStartEndTime;


	@Bind(R.id.tv_by_all)
	TextView tvByAll;               //全部
	@Bind(R.id.ll_by_all)
	LinearLayout llByAll;

	@Bind(R.id.tv_by_parkspace_rent)
	TextView tvByParkspaceRent;               //车位租金
	@Bind(R.id.ll_by_parkspace_rent)
	LinearLayout llByParkspaceRent;


	@Bind(R.id.tv_by_parkspace_service_fee)
	TextView tvByParkspaceServiceFee;               //停车服务费
	@Bind(R.id.ll_by_parkspace_service_fee)
	LinearLayout llByParkspaceServiceFee;


	@Bind(R.id.tv_by_user_recharge)
	TextView tvByUserRecharge;               //用户充值
	@Bind(R.id.ll_by_user_recharge)
	LinearLayout llByUserRecharge;

	@Bind(R.id.tv_filter_reset)
	TextView tvFilterReset;
	@Bind(R.id.tv_filter_ok)
	TextView tvFilterOk;


	@Bind(R.id.ll_sildemenu_bottom)
	LinearLayout llSildemenuBottom;

	@Bind(R.id.right)
	RelativeLayout right;

	@Bind(R.id.drawerlayout)
	DrawerLayout drawerlayout; //侧滑菜单



	/**
	 * ==================================================
	 * attribute
	 * ==================================================
	 */

/*--------------标题参数---------------*/
	private int parkID; //车场ID
	/**
	 * Filled from the "parkName" extra in initData, so it is null when that extra is missing. It
	 * is used as the title and passed on to the detail screen.
	 */
	private String parkName = ""; //车场名称
	/**
	 * userName and chargeTargetName are assigned only here, so every request sends them as empty
	 * strings.
	 */
	private String userName = "";
	private String chargeTargetName = "";

	/*--------------选择的日期类型：1开始时间，2结束时间---------------*/
	private int type = TYPE_LOAD;
	/** 加载类型：首次加载 */
	public static final int TYPE_LOAD = 1;
	/** 加载类型：更多加载 */
	public static final int TYPE_MORE = 2;
	private CustomerDatePickerDialog mDialog; //此类继承时间选择dialog,对其初始时间进行处理
	/**
	 * Set by conditionVertify when a check fails, then shown as a toast by filterRecord.
	 */
	private String errTip = "";              //记录有误时的提示信息
	/**
	 * Captured in onCreate before any error colouring, so conditionVertify can restore the
	 * original colour after errColor has turned the dates red.
	 */
	private ColorStateList tvNormalColor;//时间默认字体颜色


	//=========================================
    // 默认日期相关属性
    //=========================================
    private int sortDateType = -1; //当前选择的时间标签   0今天，1本周，2本月，3季度,4本年, 5自定义
	/**
	 * Coded differently from sortDateType. resetView maps 0 to custom, 1 to today, 2 to this month
	 * and 3 to this year. It comes from the KEY_CURRENT_VIEW_TYPE extra and defaults to 1.
	 */
	private int curDateType; //默认时间类型
	/**
	 * Query range strings sent as beginTime and endTime. They are set from the intent, by getTime,
	 * or by the date picker.
	 */
	private String startTime; //开始时间
	private String endTime; //结束时间
	/**
	 * Snapshot of the times received in the intent. resetDate and resetView restore from it.
	 */
	private String OriginalStartTime;
	private String OriginalEndTime;

	/**
	 * Indexed like sortDateType and tvDateType: 0 today up to 5 custom.
	 */
	private boolean[] dateTypeChecked = new boolean[]{true, false, false, false, false, false};
	private TextView[] tvDateType = new TextView[6];


	//============================================
	//  默认类型属性
	//============================================
	private int chargeType = -1; //当前选择的收费类型
	/**
	 * Index 0 is "all", and indices 1 to 3 equal the chargeType values they stand for. A
	 * chargeType of -1 is shown at index 0.
	 */
	private boolean[] chargeTypeChecked = new boolean[]{true, false, false, false};
	private TextView[] tvChargeType = new TextView[4];
	/**
	 * Checkmark drawn to the left of the selected option. Its bounds are set in initView because
	 * setCompoundDrawables draws nothing without bounds.
	 */
	private Drawable draw_left;

	/**
	 * Seeded with the current date in initData. The date picker replaces only the year, month and
	 * day, so the other calendar fields keep that seed.
	 */
	private Calendar cal = Calendar.getInstance();
	private Date tmpDate;

//列表实体类相关
	private FixedUserBillAdapter fixedUserBillAdapter;
	/**
	 * The same synchronized list backs the adapter and is filled by ViewUtils.getList. Its size is
	 * used as the offset for load-more.
	 */
	private List<FixedUserBill> fixedUserBillList = Collections.synchronizedList(new ArrayList<FixedUserBill>());

	/**
	 * Incremented on each pull-to-refresh, reset to 0 by filterRecord, and passed to
	 * ViewUtils.getList.
	 */
	private int refreTimes = 0; //下拉刷新次数

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView. Binding has to follow
		// setContentView so the views exist, and initView must run before initData, because
		// initData indexes the arrays that initView fills.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  //无标题栏
		setContentView(R.layout.park_fixed_user_activity);
		ButterKnife.bind(this);
		tvNormalColor = tvStartTime.getTextColors();
		initView();
		initData();
	}


	/**
	 * 初始化view及相关属性
	 */
	private void initView() {
		//右上角的筛选
		llImgOperate.setVisibility(View.VISIBLE);
		imgOperate.setImageResource(R.drawable.filter_icon); //更改筛选图标
		setOnClickListener();

		// The adapter is given the list object itself. Clearing the list and calling
		// notifyDataSetChanged therefore empties the screen.
		fixedUserBillAdapter = new FixedUserBillAdapter(fixedUserBillList,this);
		xListView.setAdapter(fixedUserBillAdapter);
		xListView.setXListViewListener(new FixedUserBillXlistViewListener()); //上拉下拉机制
		xListView.setRefreshTime("从未");
		xListView.setPullLoadEnable(false);

		xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// The bill is taken from the row view's tag under the key R.string.secondparm, not
				// from position. A row without that tag is ignored.
				FixedUserBill fixedUserBill = (FixedUserBill) view.getTag(R.string.secondparm);
				if(fixedUserBill!=null){
					Intent intent = new Intent(ParkFixedUserActivity.this, FixedUserDetailActivity.class);
					Bundle mBundle=new Bundle();
					mBundle.putInt("userID",fixedUserBill.getUserID());
					mBundle.putString("userName",fixedUserBill.getUserName());
					mBundle.putInt("parkID",parkID);
					mBundle.putString("parkName",parkName);
					intent.putExtras(mBundle);
					startActivity(intent);
				}

			}
		});


		draw_left = getResources().getDrawable(R.drawable.type_checked); //选中状态图标
		draw_left.setBounds(0, 0, draw_left.getMinimumWidth(),  draw_left.getMinimumHeight());

		// The order of these entries must match the indices used by changeView, getTime, onClick
		// and dateTypeChecked.
		tvDateType[0] = rbToday;
		tvDateType[1] = rbThisWeek;
		tvDateType[2] = rbThisMonth;
		tvDateType[3] = rbSeason;
		tvDateType[4] = rbThisYear;
		tvDateType[5] = rbUserDefined;
		// changeChargeType uses the values 1 to 3 directly as indices here, so this order has to
		// match the charge-type codes.
		tvChargeType[0] = tvByAll;
		tvChargeType[1] = tvByParkspaceRent;
		tvChargeType[2] = tvByParkspaceServiceFee;
		tvChargeType[3] = tvByUserRecharge;

	}

	/**
	 * Every listener is this activity. onClick tells the views apart by id.
	 */
	private void setOnClickListener() {
		llImgOperate.setOnClickListener(this);
		llImgMore.setOnClickListener(this);
		llNoNetwork.setOnClickListener(this);
		llXlistNoData.setOnClickListener(this);

		llToday.setOnClickListener(this);
		llThisWeek.setOnClickListener(this);
		llThisMonth.setOnClickListener(this);
		llSeason.setOnClickListener(this);
		llThisyear.setOnClickListener(this);
		llUserDefined.setOnClickListener(this);

		// These two are also attached and detached by changeView, depending on whether custom is
		// selected.
		tvStartTime.setOnClickListener(this);
		tvEndTime.setOnClickListener(this);

		llByAll.setOnClickListener(this);
		llByParkspaceRent.setOnClickListener(this);
		llByParkspaceServiceFee.setOnClickListener(this);
		llByUserRecharge.setOnClickListener(this);

		tvFilterReset.setOnClickListener(this);
		tvFilterOk.setOnClickListener(this);
	}

	/**
	 * 初始化数据相关属性
	 */
	private void initData() {
		cal.setTime(DateUtils.getCurDate());
		Bundle bundle = this.getIntent().getExtras();
		// With no extras nothing is loaded. parkID stays 0, no request is sent and no menu is
		// built.
		if (bundle != null) {
/*--------------标题---------------*/
			parkID = bundle.getInt("parkID", -1);
			parkName = bundle.getString("parkName");


/*--------------sildemenu---------------*/
			startTime = bundle.getString("startTime");
			endTime = bundle.getString("endTime");
			chargeType = bundle.getInt("chargeType",-1);
			LogUtil.i(TAG, "chargeType:" + chargeType);
			curDateType = bundle.getInt(Constant.KEY_CURRENT_VIEW_TYPE, 1);
			OriginalStartTime = startTime;
			OriginalEndTime = endTime;

			// Translates the intent's codes into drawer indices: 11 becomes 2 (service fee), 12
			// becomes 1 (rent), 13 becomes 3 (recharge), and anything else becomes all. For
			// example, 11 calls changeChargeType(2), which sets chargeType to 2, and requests then
			// send 2 rather than 11. An incoming -1 equals the current value, so changeChargeType
			// skips its styling.
			switch (chargeType) {
				case 11:
					changeChargeType(2);
					break;
				case 12:
					changeChargeType(1);
					break;
				case 13:
					changeChargeType(3);
					break;
				default:
					changeChargeType(-1);
					break;
			}
			ViewUtils.setDateView(this, startTime, curDateType);

			// sortDateType starts at -1. Here it can only have changed through
			// ViewUtils.setDateView, the only call above that receives this activity.
			if (sortDateType == 5) {
				tvStartTime.setText(DateUtils.dateToFormatStr(DateUtils.strToDate(startTime), Format.DATA_FORMAT_YMD_EN.toString()));
				tvEndTime.setText(DateUtils.dateToFormatStr(DateUtils.strToDate(endTime), Format.DATA_FORMAT_YMD_EN.toString()));
			}
			tvTitleName.setText(parkName);
			initPopuMenu();

			// pd is the progress dialog inherited from the base activity. It is shown only if it
			// is not already visible.
			if(!pd.isShowing()){
				pd.show();
			}

			// Offset 0 loads the first page. A rows value of 0 is replaced by the default of 15.
			getFixedUserBillList(0,0);
		}
	}

/*-----右上角更多菜单实现-----*/


	private void initPopuMenu() {
		// Appends the share and message items to the inherited menuOperate list, which
		// showOperateWindow displays from the more button.
		popuWindowType = 0;  //车场更多
		OperateItem menu = new OperateItem();
		menu.setName("分享");
		menu.setPic(R.drawable.screen_share_icon);
		menu.setTag("SHARE");
		menuOperate.add(menu);

		menu = new OperateItem();
		menu.setName("消息动态");
		menu.setPic(R.drawable.icon_msg);
		menu.setTag("MSG");
		menuOperate.add(menu);

	}





	/**
	 * ==================================================
	 * 以下为view事件
	 * ==================================================
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			/*--------------菜单固定计费---------------*/
			case R.id.ll_today:
				changeView(0);
				getTime(0);
				break;
			case R.id.ll_this_week:
				changeView(1);
				getTime(1);
				break;
			case R.id.ll_this_month:
				changeView(2);
				getTime(2);
				break;
			case R.id.ll_season:
				changeView(3);
				getTime(3);
				break;
			case R.id.ll_thisyear:
				changeView(4);
				getTime(4);
				break;
			// Custom does not call getTime. startTime and endTime keep their previous values until
			// the user picks dates.
			case R.id.ll_user_defined:
				changeView(5);
				break;

			case R.id.tv_start_time://开始时间
				// type marks which end of the range the picker is setting: TYPE_LOAD means start
				// and TYPE_MORE means end. dateSetListener reads it.
				type = TYPE_LOAD;//获取时间类型--start
				ViewUtils.getDataPickerDialog(this,tvStartTime,dateSetListener,3);
				break;
			case R.id.tv_end_time://结束时间
				type = TYPE_MORE;//获取时间类型--end
				ViewUtils.getDataPickerDialog(this,tvEndTime,dateSetListener,3);
				break;
			case R.id.ll_by_all:                         //全部
				changeChargeType(-1);
				break;
			case R.id.ll_by_parkspace_rent:                          //车位租金
				changeChargeType(1); //当前点击车位租金
				break;
			case R.id.ll_by_parkspace_service_fee:                          //停车服务费
				changeChargeType(2); //当前点击停车服务费
				break;
			case R.id.ll_by_user_recharge:                          //用户充值
				changeChargeType(3); //当前点击用户充值
				break;

			case R.id.tv_filter_ok://确定
				// Cancels requests made under this activity's TAG before the filtered query
				// replaces the list.
				NetUtil.cancel(TAG);
				View view = drawerlayout.findFocus();
				if (view instanceof EditText) {
					KeyBoardUtils.closeKeybord((EditText) view, this);//关掉键盘
				}
				filterRecord();
				break;
			case R.id.tv_filter_reset://重置
				View CurrentView = drawerlayout.findFocus();
				if (CurrentView instanceof EditText) {
					KeyBoardUtils.closeKeybord((EditText) CurrentView, this);//关掉键盘
				}
				// Reset only restores the selections and times. Nothing is re-queried until OK is
				// pressed.
				clearFilterCondition();
				break;
			/*--------------标题---------------*/
			case R.id.ll_no_network:
			// Tapping either empty-state view retries the first page.
			case R.id.ll_xlist_no_data:
				pd.show();
				getFixedUserBillList(0,0);
				break;
			case R.id.ll_img_more: //更多
				showOperateWindow(v);//点击显示popwindow
				break;
			case R.id.ll_img_operate: //筛选
				if (drawerlayout.isDrawerOpen(Gravity.RIGHT)) {//如果已经打开状态关闭
					drawerlayout.closeDrawers();
				} else {//从右侧滑出
					drawerlayout.openDrawer(Gravity.RIGHT);
				}
				break;
		}
	}

	/*-----收费类型菜单栏切换-----*/
	private void changeChargeType(int selectedChargeType) {

		// Choosing the type that is already current does nothing, including the styling.
		if (chargeType != selectedChargeType) {
			chargeType = selectedChargeType;
			switch (selectedChargeType) {
				case -1:
					for (int i = 0; i < chargeTypeChecked.length; i++) {
						chargeTypeChecked[i] = false;
						tvChargeType[i].setTextColor(Color.rgb(92, 92, 92));
						tvChargeType[i].setCompoundDrawables(null, null, null, null);
					}
					chargeTypeChecked[0] = true;
					tvChargeType[0].setTextColor(Color.rgb(113, 67, 118));
					tvChargeType[0].setCompoundDrawables(draw_left, null, null, null);
					break;
				case 1:
				case 2:
				case 3:
					for (int i = 0; i < chargeTypeChecked.length; i++) {
						chargeTypeChecked[i] = false;
						tvChargeType[i].setTextColor(Color.rgb(92, 92, 92));
						tvChargeType[i].setCompoundDrawables(null, null, null, null);
					}
					// The selected index is chargeType itself, so only 1 to 3 reach this branch.
					// Any value outside -1 to 3 changes the field but leaves the styling as it
					// was.
					chargeTypeChecked[selectedChargeType] = true;
					tvChargeType[selectedChargeType].setTextColor(Color.rgb(113, 67, 118));
					tvChargeType[selectedChargeType].setCompoundDrawables(draw_left, null, null, null);
					break;
			}
		}
	}
	private void filterRecord() {
		// On a failed check only the toast is shown, and the drawer stays open with the red dates.
		if (!conditionVertify()) {
			ToastUtil.showToast(this, errTip);
		} else {
			// Empties the list, sets refreTimes back to 0 and disables pulling while the first
			// page of the new filter loads.
			fixedUserBillList.clear();
			fixedUserBillAdapter.notifyDataSetChanged();
			refreTimes = 0;
			xListView.setPullRefreshEnable(false);
			xListView.setPullLoadEnable(false);
			drawerlayout.closeDrawer(Gravity.RIGHT);
			pd.show();
			getFixedUserBillList(0,0);
		}
	}

	/**
	 * 功能描述: 条件验证
	 */
	private boolean conditionVertify() {
		boolean is = true;
		// Both dates go back to their normal colour first, so red from an earlier failure does not
		// linger.
		tvStartTime.setTextColor(tvNormalColor);
		tvEndTime.setTextColor(tvNormalColor);
		// Per the messages below, a false result means the start is after the end of today. The
		// second check compares start with end in the same way. Only the first failing check sets
		// errTip.
		boolean islt = DateUtils.compare2Date(startTime, DateUtils.sdfEnd.format(DateUtils.getCurDate()));
		if (!islt) {//起始时间在当前时间之后
			errTip = "开始时间大于当前时间";
			errColor(tvStartTime, tvEndTime);
			is = false;
		} else if (!DateUtils.compare2Date(startTime, endTime)) {
			errTip = "开始时间大于结束时间";
			errColor(tvStartTime, tvEndTime);
			is = false;
		}
		return is;
	}

	/**
	 * 功能描述：将有误的时间标红
	 */
	private void errColor(TextView etMin, TextView etMax) {

		// Only a date that is showing text is turned red. An empty field keeps its normal colour.
		if (!StringUtil.isNull(etMin.getText().toString())) {
			etMin.setTextColor(getResources().getColor(R.color.item_red));
		}
		if (!StringUtil.isNull(etMax.getText().toString())) {
			etMax.setTextColor(getResources().getColor(R.color.item_red));
		}
	}


	/**
	 * 功能描述：清除筛选条件
	 */
	private void clearFilterCondition() {
		// The order matters: resetView may call getTime, which overwrites startTime and endTime,
		// so resetDate must run afterwards to restore the original values.
		resetView();
		resetDate();
	}


	/**
	 * 功能描述：重置日期View
	 */
	private void resetView() {

		// Any curDateType other than 0 to 3 leaves the current date selection untouched.
		switch (curDateType) {
			case 0:
				changeView(5);
				break;
			case 1:
				changeView(0);
				getTime(0);
				break;
			case 2:
				changeView(2);
				getTime(2);
				break;
			case 3:
				changeView(4);
				getTime(4);
				break;
		}
		ViewUtils.setDateView(this, OriginalStartTime, curDateType);

		if (sortDateType == 5) {

			tvStartTime.setText(DateUtils.dateToFormatStr(DateUtils.strToDate(OriginalStartTime), Format.DATA_FORMAT_YMD_EN.toString()));
			tvEndTime.setText(DateUtils.dateToFormatStr(DateUtils.strToDate(OriginalEndTime), Format.DATA_FORMAT_YMD_EN.toString()));
		}
		// The charge type always returns to "all", whatever the intent first supplied.
		changeChargeType(-1);

	}

	/**
	 * 功能描述：重置View中的日期
	 */
	private void resetDateView() {

		// Clears only the displayed text. startTime and endTime are left unchanged.
		tvStartTime.setText("");
		tvEndTime.setText("");
	}

	/**
	 * 功能描述：重置日期
	 */
	private void resetDate() {

		startTime = OriginalStartTime;
		endTime = OriginalEndTime;
	}


	/**
	 * 功能描述：获取日期，根据当前天日期，得到开始和结束日期
	 */

	private void getTime(int dateType) {

		Date curDate = DateUtils.getCurDate();
		// Handles only 0 to 4. Any other value, including custom (5), leaves startTime and endTime
		// as they were. Week and quarter use DateUtils's own notion of now rather than curDate.
		switch (dateType) {
			case 0: // 今天
				startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayStartTime(curDate));
				endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(curDate));
				break;
			case 1: // 本周
				startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayStartTime());
				endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayEndTime());
				break;
			case 2: // 本月
				startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTime(curDate));
				endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(curDate));
				break;
			case 3: // 本季度
				startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterStartTime());
				endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterEndTime());
				break;
			case 4: // 本年
				startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearStartTime(curDate));
				endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearEndTime(curDate));
				break;
		}
	}

	/**
	 * 功能描述：设置设置时间意向，当前需要查询的时间区域
	 */

	private void changeView(int dateType) {

		// Reselecting the current option returns early, so the time row is not re-applied either.
		// dateType must lie between -1 and 5, because it indexes the six-entry arrays.
		if (sortDateType == dateType) {
			return;
		}
		for (int i = 0; i < dateTypeChecked.length; i++) {
			dateTypeChecked[i] = false;
			tvDateType[i].setTextColor(Color.rgb(92, 92, 92));
			tvDateType[i].setCompoundDrawables(null, null, null, null);
		}
		sortDateType = dateType;
		if (sortDateType != -1) {
			dateTypeChecked[dateType] = true;
			tvDateType[dateType].setTextColor(Color.rgb(113, 67, 118));
			tvDateType[dateType].setCompoundDrawables(draw_left, null, null, null);
		}
		// Only custom shows the time row and enables the pickers. Any other option clears the
		// displayed dates and detaches their listeners.
		if (dateType == 5) {
			llStartEndTime.setVisibility(View.VISIBLE);
			tvStartTime.setOnClickListener(this);
			tvEndTime.setOnClickListener(this);

		} else {
			resetDateView();
			llStartEndTime.setVisibility(View.GONE);
			tvStartTime.setOnClickListener(null);
			tvEndTime.setOnClickListener(null);
		}

	}

	/**
	 * 功能描述：回调此方法，切换到对应的日期栏目
	 **/
	@Override
	public void changeDateTypeView(int type) {
			// Changes only the highlighted option. startTime and endTime are not recalculated
			// here.
			changeView(type);

	}
	/**
	 * 日期选择回调
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new android.app.DatePickerDialog.OnDateSetListener() {
		//日期更改
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// monthOfYear is zero-based, just as Calendar.MONTH expects, so it can be set without
			// adjustment.
			cal.set(Calendar.YEAR, year);
			cal.set(Calendar.MONTH, monthOfYear);
			cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			tmpDate = cal.getTime();
			if (type == TYPE_LOAD) {
				startTime = DateUtils.sdfStart.format(tmpDate);
				tvStartTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
			} else if (type == TYPE_MORE) {
				endTime = DateUtils.sdfEnd.format(tmpDate);
				tvEndTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));//截取年-月-日
			}
		}
	};


	/**
	 * 功能描述：页面退出时取消网络请求
	 */


	/**
	 * 获取账单数据
	 */

	private void getFixedUserBillList(int offset,int rows) {
		// queryType 1 (offset 0) replaces the list and 2 appends to it. It is copied into the
		// final variable i so the callbacks can pass it to ViewUtils. For example, with 15 items
		// loaded, onLoadMore sends offset 15, rows 15 and queryType 2.
		int queryType;
		if(offset==0){//offset 代表开始条数
			queryType = 1;
		}else{
			queryType = 2; //追加数据
		}
		Map<String, String> urlParams = new HashMap<String, String>();
		//设置请求url
		urlParams.put("parkID", "" + parkID);
		urlParams.put("beginTime",startTime);
		urlParams.put("endTime",endTime);
		urlParams.put("userName",userName);
		urlParams.put("chargeTargetName", chargeTargetName);
		urlParams.put("chargeType",""+chargeType);
		urlParams.put("offset",""+offset);//offset 代表开始条数
		// Any rows value of zero or less becomes 15.
		rows = rows <=0?15:rows;
		urlParams.put("rows",""+rows);//rows 代表返回的记录数
		// The same TAG is what NetUtil.cancel uses in onDestroy and on the OK button.
		urlParams.put("TAG", TAG); //取消refresh等线程
		final int i = queryType;
		NetUtil.requestGet(SysConfig.getServerURL() + "/app/group/parkfixedbilllist", urlParams, new NetUtil.NetListener() {

			@Override
			public void onResponse(String json) throws ParseException {
				if (this != null) {
					// Parsing and all list, dialog and empty-state updates are left to JsonParse
					// and ViewUtils.getList.
					ResultInfo resultInfo = JsonParse.parseFixedUserBillList(json);
					ViewUtils.getList(ParkFixedUserActivity.this, fixedUserBillList,pd, "fixedUserBillList", i, xListView, llNoNetwork, llXlistNoData, refreTimes, fixedUserBillAdapter, resultInfo);
				}
			}
		}, new NetUtil.NetListenerError() {
			@Override
			public void onErrorResponse(String json) {
				// The error path also receives queryType, so ViewUtils can tell a failed first
				// load from a failed load-more.
				ViewUtils.onErrorResponse(ParkFixedUserActivity.this, pd, i, xListView, llNoNetwork, llXlistNoData);
			}

			@Override
			public void onReLogin() {

			}
		});

	}


	/**
	 * 加载列表数据
	 */
	private class FixedUserBillXlistViewListener implements XListView.IXListViewListener {
		@Override
		public void onRefresh() {
			// Counts the pull-to-refresh first, then reloads from offset 0.
			refreTimes++; //下拉刷新调用接口然后刷新数据
			getFixedUserBillList(0,0);


		}

		@Override
		public void onLoadMore() {

			// The current list size is the offset of the next page.
			getFixedUserBillList(fixedUserBillList.size(),0);
		}
	}

	@Override
	protected void onDestroy() {
		// Requests are cancelled and the dialog is dismissed while the views are still bound.
		// unbind runs last and nulls every bound field.
		NetUtil.cancel(TAG);
		if (pd != null) {
			pd.dismiss();
		}
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	/**
	 * 当前界面点击返回上一界面
	 */
	@Override
	public void onBack(View v) {
		finish(); // 直接关闭当前页面的activity
	}

	/**
	 * 当前界面，点击分享给好友。
	 */
	@Override
	public void recommendToFriend(View v) {
		// Share item from the more menu.
		ShareUtil.shareToFriend(ParkFixedUserActivity.this);
	}

	/**
	 * 消息动态点击监听
	 */
	@Override
	public void onParkMsg(View v) {
		// Opens the park's message feed, passing only parkID.
		Intent parkMsg = new Intent(this, ParkDynamicActivity.class);
		Bundle data = new Bundle();
        data.putInt("parkID", parkID);
        parkMsg.putExtras(data);
        startActivity(parkMsg);
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Umeng analytics page tracking. onPageEnd and onPause here pair with onPageStart and
		// onResume in onResume.
		MobclickAgent.onPageEnd(this.TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.TAG);
		MobclickAgent.onResume(this);
	}



}
