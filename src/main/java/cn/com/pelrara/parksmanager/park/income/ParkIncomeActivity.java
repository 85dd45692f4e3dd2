/*
 * Shows income statistics for one park and one income type: a stacked bar chart of paid amounts
 * per period, and the should, paid, discount, member-free, exception and free totals for one
 * chosen period. onCreate binds the views, and initData reads parkID, parkName, curDate, viewType
 * and incomeType from the intent extras. It then sets the titles, selects the view tab and fires
 * the statistics request; in day view the request waits until the holiday lookup has finished. A
 * response fills statList, picks a selected entry that may move curDate, and draws the chart.
 * Tapping a bar, switching tabs or opening a detail row all read and change the shared curDate,
 * curViewType, statList, selectedIndex and maxY. getTime turns curDate into the startTime and
 * endTime sent to the detail screens.
 */
package cn.com.pelrara.parksmanager.park.income;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ChartUtil;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkIncomeStatListItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.enterprise.discountbilllist.DisCountBillListActivity;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.parkfixeduser.ParkFixedUserActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 停车收入
 */
public class ParkIncomeActivity extends BaseFragmentActivity implements View.OnClickListener{
	@Bind(R.id.tv_title_name)
	MarqueeTextView tvTitleName;

	@Bind(R.id.img_operate)
	ImageView imgOperate;
	@Bind(R.id.ll_img_operate)
	LinearLayout llImgOperate;
	@Bind(R.id.ll_img_more)
	LinearLayout llImgMore;
	@Bind(R.id.tv_chart_name)
	TextView tvChartName;
	@Bind(R.id.income_chart)
	LinearLayout incomeChart;
	@Bind(R.id.tv_income_date)
	TextView tvIncomeDate;
	@Bind(R.id.tv_should_pay)
	TextView tvShouldPay;
	@Bind(R.id.tv_should_pay_unit)
	TextView tvShouldPayUnit;
	@Bind(R.id.ll_should_income)
	LinearLayout llShouldIncome;
	@Bind(R.id.tv_income_real_pay)
	TextView tvIncomeRealPay;
	@Bind(R.id.tv_income_real_pay_unit)
	TextView tvIncomeRealPayUnit;
	@Bind(R.id.ll_real_income)
	LinearLayout llRealIncome;
	@Bind(R.id.ll_part1)
	LinearLayout llPart1;
	@Bind(R.id.tv_discount_pay)
	TextView tvDiscountPay;
	@Bind(R.id.tv_discount_pay_unit)
	TextView tvDiscountPayUnit;
	@Bind(R.id.ll_discount_money)
	LinearLayout llDiscountMoney;
	@Bind(R.id.tv_member_free_pay)
	TextView tvMemberFreePay;
	@Bind(R.id.tv_member_free_pay_unit)
	TextView tvMemberFreePayUnit;
	@Bind(R.id.ll_member_free_money)
	LinearLayout llMemberFreeMoney;
	@Bind(R.id.ll_part2)
	LinearLayout llPart2;
	@Bind(R.id.tv_exception_money)
	TextView tvExceptionMoney;
	@Bind(R.id.tv_exception_money_unit)
	TextView tvExceptionMoneyUnit;
	@Bind(R.id.ll_exception_money)
	LinearLayout llExceptionMoney;
	@Bind(R.id.tv_free_pay)
	TextView tvFreePay;
	@Bind(R.id.tv_free_pay_unit)
	TextView tvFreePayUnit;
	@Bind(R.id.ll_free_money)
	LinearLayout llFreeMoney;
	@Bind(R.id.ll_part3)
	LinearLayout llPart3;
	@Bind(R.id.lly_income_data)
	LinearLayout llyIncomeData;
	@Bind(R.id.tv_hour_view)
	TextView tvHourView;
	@Bind(R.id.ll_by_hour)
	LinearLayout llByHour;
	@Bind(R.id.tv_day_view)
	TextView tvDayView;
	@Bind(R.id.ll_by_day)
	LinearLayout llByDay;
	@Bind(R.id.tv_month_view)
	TextView tvMonthView;
	@Bind(R.id.ll_by_month)
	LinearLayout llByMonth;
	@Bind(R.id.tv_year_view)
	TextView tvYearView;
	@Bind(R.id.ll_by_year)
	LinearLayout llByYear;
	@Bind(R.id.ll_bottom)
	LinearLayout llBottom;
	@Bind(R.id.sv_park_income)
	ScrollView mSvParkIncome;
	@Bind(R.id.ll_no_network)
	LinearLayout mLlNoNetwork;
	@Bind(R.id.ll_xlist_no_data)
	LinearLayout mLlXlistNoData;

	@Bind(R.id.chart_bar)
	BarChart chartBar;
	@Bind(R.id.tv_simple_date)
	TextView tvSimpleDate;
	@Bind(R.id.tv_should_income_label)
	TextView tvShouldIncomeLabel;

	/**
	 * Taken from the extras. It is sent with every statistics request and passed on to each screen
	 * this one opens.
	 */
	private int parkID;

	private String parkName;
	/**
	 * Created and registered in onCreate and unregistered in onDestroy. The field keeps the
	 * instance so both calls refer to the same object.
	 */
	private BroadcastReceiver receiver;
	
	/**
	 * Never changes in the code here. getTime passes it for the start bound and its negation for
	 * the end bound.
	 */
	private boolean isStartTime= true;
	
	/**
	 * Set from each successful response to the list size, raised to 12 if smaller: 5 items give
	 * 12, 24 items give 24. changeViewType resets it to zero.
	 */
	private int maxX = 0;
	/**
	 * The highest paid amount seen, truncated to int. Each bar's second stacked value is maxY
	 * minus its income. Only changeViewType resets it, so within one view type it can only grow
	 * across reloads.
	 */
	private int maxY = 0;
	/**
	 * Chart label lists are padded with empty strings up to this count. Lists with more items than
	 * this are left as they are.
	 */
	private static final int MAX_X_NUM = 31;

	/**
	 * The period the screen is showing. It starts from the extras and is changed in place by
	 * parseDate, the tab handlers and changeIncomeStatValue. Because the object is mutated in
	 * place, any caller holding the same Date sees the changes.
	 */
	private Date curDate;
	private int curViewType; //当前视图展示类型 0:按时 1:按日 2:按月 3:按年
	/**
	 * Both bounds are recomputed by getTime from curDate and curViewType before any detail screen
	 * is opened.
	 */
	private String startTime;
	private String endTime;
	private Typeface fontFace;
	/**
	 * Rebuilt from curDate before each statistics request and sent as the statTime parameter.
	 */
	private String statTime;			//查询时间字符串

	/**
	 * Chart index of the highlighted bar. It is set by bar taps and by the two value-selection
	 * methods, and it is where the chart centres after drawing.
	 */
	private int selectedIndex = 0; //选中的序号
	/**
	 * These four patterns turn curDate into the server's statTime strings, so getStrStatTime
	 * output can be compared with each item's statTime.
	 */
	private SimpleDateFormat hourSdf1 = new SimpleDateFormat("yyyyMMddHH"); //服务器格式
	private SimpleDateFormat daySdf1 = new SimpleDateFormat("yyyyMMdd");
	private SimpleDateFormat monthSdf1 = new SimpleDateFormat("yyyyMM");
	private SimpleDateFormat yearSdf1 = new SimpleDateFormat("yyyy");
	/**
	 * Holds the current response's items in chart order. It is cleared at the start of every
	 * response and refilled only when the server returns a non-empty list.
	 */
	private List<ParkIncomeStatListItem> statList = new ArrayList<ParkIncomeStatListItem>();
	/**
	 * Set to true on the first bar tap, and no code here sets it back. Once true, tab switches
	 * keep curDate's day and reloads match curDate instead of picking a default bar.
	 */
	private boolean isSelectedDate = false;
	/**
	 * The switch in initData handles values 1 to 6. Only type 1 shows the hourly tab and the
	 * second and third income groups.
	 */
	private int incomeType; //停车收入类型

	/**
	 * Maps a day key to "1" for a weekend or "2" for a holiday. It is replaced as a whole by a
	 * successful holiday lookup and read only when colouring bars in day view.
	 */
	private Map<String, String> holidayInfo = new HashMap<>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to come before setContentView, and binding has to follow it so
		// the layout's views exist. initView then needs the bound fields, and initData needs
		// initView's listeners in place.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.new_park_income_activity);
		ButterKnife.bind(this);
		initView();
		initData();
		registerReceivers();
	}

	private void initView() {
		// The selection listener drives the rest of the screen: every tap moves curDate, refreshes
		// the totals and records which bar is selected.
		ChartUtil.configChartAxis(chartBar);

		chartBar.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
			@Override
			public void onValueSelected(Entry entry, int i, Highlight highlight) {
				// The entry's x-index is the position in statList, because getChartData creates
				// entries with x equal to the list index.
				int index = entry.getXIndex();
				showIncomeStatValue(index);
				// 中间点坐标
				ChartUtil.setChartHighlight(chartBar,index);

				isSelectedDate=true;
				selectedIndex = index;
			}

			@Override
			public void onNothingSelected() {
				// Tapping empty chart space clears the highlight, so it is applied again at the
				// last selected bar. The size check skips this when no data has been loaded.
				if(statList != null && statList.size() > 0) {
					ChartUtil.setChartHighlight(chartBar,selectedIndex);
				}
			}
		});

		llImgMore.setOnClickListener(this);
		// The font is loaded once from the bundled assets and applied only to the six amount
		// views, not to the unit labels.
		fontFace = Typeface.createFromAsset(getAssets(), "fonts/BertholdAkzidenz.ttf");

		tvShouldPay.setTypeface(fontFace);
		tvIncomeRealPay.setTypeface(fontFace);
		tvDiscountPay.setTypeface(fontFace);
		tvFreePay.setTypeface(fontFace);
		tvMemberFreePay.setTypeface(fontFace);
		tvExceptionMoney.setTypeface(fontFace);

		// All tab, retry and detail-row clicks go to onClick, which tells them apart by view id.
		llByHour.setOnClickListener(this);
		llByDay.setOnClickListener(this);
		llByMonth.setOnClickListener(this);
		llByYear.setOnClickListener(this);
		mLlNoNetwork.setOnClickListener(this);
		mLlXlistNoData.setOnClickListener(this);
		llShouldIncome.setOnClickListener(this);
		llRealIncome.setOnClickListener(this);
		llDiscountMoney.setOnClickListener(this);
		llMemberFreeMoney.setOnClickListener(this);
		llExceptionMoney.setOnClickListener(this);
		llFreeMoney.setOnClickListener(this);
	}

	private void initData() {
		Bundle bundle = getIntent().getExtras();
		// Without extras nothing is set up: curDate stays null and no request is sent. The screen
		// relies on the caller supplying every key.
		if(bundle != null) {
			parkID = bundle.getInt("parkID");
			parkName = bundle.getString("parkName");

			curDate = (Date) bundle.getSerializable("curDate");
			curViewType = bundle.getInt("viewType");
			incomeType = bundle.getInt("incomeType");

			statTime = DateUtils.dateTimeToStr(curDate);
			// Only type 1 shows the discount, member-free, exception and free groups. Every other
			// type shows just should and paid.
			if(incomeType == 1){
				llPart2.setVisibility(View.VISIBLE);
				llPart3.setVisibility(View.VISIBLE);
			}else{
				llPart2.setVisibility(View.GONE);
				llPart3.setVisibility(View.GONE);
			}

			// Types outside 1 to 6 keep the layout's default titles. Type 4 also renames the
			// should-income label.
			switch (incomeType){
				case 1:
					tvTitleName.setText("临停实收");
					tvChartName.setText("临停实收柱状图(元)");
					llByHour.setVisibility(View.VISIBLE);
					break;
				case 2:
					tvTitleName.setText("车位服务费");
					tvChartName.setText("车位服务费柱状图(元)");
					llByHour.setVisibility(View.GONE);
					break;
				case 3:
					tvTitleName.setText("车位租赁费");
					tvChartName.setText("车位租赁费柱状图(元)");
					llByHour.setVisibility(View.GONE);
					break;
				case 4:
					tvShouldIncomeLabel.setText("充值金额");
					tvTitleName.setText("用户充值");
					tvChartName.setText("用户充值柱状图(元)");
					llByHour.setVisibility(View.GONE);
					break;
				case 5:
					tvTitleName.setText("停车券销售");
					tvChartName.setText("停车券销售柱状图(元)");
					llByHour.setVisibility(View.GONE);
					break;
				case 6:
					tvTitleName.setText("错时停车");
					tvChartName.setText("错时停车柱状图(元)");
					llByHour.setVisibility(View.GONE);
					break;

			}

			// Height depends on incomeType, because type 1 shows more rows above and below the
			// chart.
			setChartHeight(incomeType);

			initPopuMenu();

			// Must run before getTime, because getTime reads curViewType.
			changeViewType(curViewType);

			getTime(curDate);
			Date curDateSys = DateUtils.getCurDate();
			// Hour, month and year views request data at once. Day view first fetches holiday
			// data, and both callbacks of that fetch then start the statistics request.
			if(curViewType != 1) {
				if(curViewType == 0){
					// Uses a date format that differs depending on whether curDate is in the same
					// year as the current date.
					if(curDateSys.getYear() != curDate.getYear()) {
						tvSimpleDate.setText(DateUtils.daySdf2.format(curDate));
					}else {
						tvSimpleDate.setText(DateUtils.daySdf3.format(curDate));
					}
				}else if(curViewType == 2) {
					tvSimpleDate.setText(DateUtils.yearFormat2.format(curDate));
				}else if(curViewType == 3) {
					tvSimpleDate.setText("");
				}
				pd.show();
				getFirstParkIncomeListInfo();
			}else {
				if(curDateSys.getYear() != curDate.getYear()) {
					tvSimpleDate.setText(DateUtils.monthSdf4.format(curDate));
				}else {
					tvSimpleDate.setText(DateUtils.monthSdf2.format(curDate));
				}

				//获取当月的节假日信息
				getHolidayInfo(monthSdf1.format(curDate));
			}
		}
	}

	/**
	 * 获取当月的放假信息
	 * 如果获取失败的话，直接走原来的逻辑，不显示每一天的颜色
	 * @param date
	 */
	private void getHolidayInfo(final String date) {
		// The service takes the month as yyyyMM in the m parameter, and the same string is passed
		// to the parser so it can build the day keys.
		Map<String,String> params = new HashMap<>();
		params.put("m",date);
		NetUtil.requestGet("http://www.easybots.cn/api/holiday.php",params,new NetUtil.NetListener() {
			@Override
			public void onResponse(String result) throws ParseException {
				// A successful lookup replaces the whole map. Both this callback and the error
				// callback request statistics only if the user is still in day view.
				Map<String, String> map = JsonParse.parseHolidayInfo(date, result);
				holidayInfo = map;
				if(curViewType == 1){
					getFirstParkIncomeListInfo();
				}
			}
		}, new NetUtil.NetListenerError() {
			@Override
			public void onErrorResponse(String errorMsg) {
				if(curViewType == 1){
					getFirstParkIncomeListInfo();
				}
			}

			@Override
			public void onReLogin() {

			}
		});
	}

	private void setChartHeight(int type) {
		// Chart height is the screen height minus a fixed reserve for the rest of the page. For
		// example, if dip2px(292) returns 876 on a 1920 px screen, the chart gets 1044 px.
		int height = ScreenUtil.getScreenHeight(this);

		int height1;
		//显示全部收入数据部分时的高度
		if(type==1){
			// Type 1 reserves more room because it shows all three income groups.
			height1 = ScreenUtil.dip2px(352);
		}else{//显示2种收入部分
			height1 = ScreenUtil.dip2px(292);
		}

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chartBar.getLayoutParams();
		params.height = (height-height1);
		chartBar.setLayoutParams(params);
	}

	private void initPopuMenu() {
		// popuWindowType and menuOperate belong to the base activity. This method only adds two
		// entries to them, tagged SHARE and MSG.
		popuWindowType = 0;

		OperateItem weather = new OperateItem();
		weather.setName("分享");
		weather.setPic(R.drawable.screen_share_icon);
		weather.setTag("SHARE");
		menuOperate.add(weather);

		OperateItem msg = new OperateItem();
		msg.setName("消息动态");
		msg.setPic(R.drawable.icon_msg);
		msg.setTag("MSG");
		menuOperate.add(msg);
	}

	private void getFirstParkIncomeListInfo(){
		// statTime is recomputed here so the request always matches curDate, which may have
		// changed since the last call.
		statTime = DateUtils.dateTimeToStr(curDate);

		Map<String,String> params = new HashMap<String,String>();
		params.put("parkID", parkID+"");
		params.put("incomeType", incomeType+"");
		params.put("statType", curViewType +"");
		params.put("statTime", statTime);
		// The TAG parameter is the same value onStop passes to NetUtil.cancel.
		params.put("TAG", TAG);

		// Skips showing the dialog while the activity is finishing. Only this first-load path
		// checks that.
		if(!isFinishing()) {
			pd.show();
		}

		NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/finacial/incomestatlist", params,
                new NetUtil.NetListener() {
            @Override
            public void onResponse(String json) {
                ResultInfo result = JsonParse.parseParkIncomeStatList(json);

                statList.clear();
                maxX = 0;

                try {
                    // Blocks the callback's thread for 500 ms before the dialog is hidden.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                pd.hide();

                // A failed result, a missing list key and an empty list all end in the placeholder
                // chart, and the totals keep whatever they showed before.
                if (result.isSuccess()) {
                    if (result.getData().containsKey("parkIncomeStatList")) {
                        List<ParkIncomeStatListItem> tempList = (List<ParkIncomeStatListItem>) result.getData().get("parkIncomeStatList");
                        if (tempList != null && tempList.size()>0) {
                            statList.addAll(tempList);
                            maxX = statList.size();
                            if(maxX < 12) {
                                maxX = 12;
                            }
                            // The first load only looks for the entry matching curDate. It does
                            // not apply the default-bar rules of changeIncomeStatValue.
                            initIncomeStatValue();
                            drawIncomeStatChart();
                        } else {
                            drawEmptyChart();
                        }
                    } else {
                        drawEmptyChart();
                    }
                } else {
                    drawEmptyChart();
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String errorMsg) {
                pd.hide();
                drawEmptyChart();
            }

			@Override
			public void onReLogin() {

			}
		});
	}

	/**
	 * 获取停车收入流水信息
	 */
	private void getParkIncomeListInfo(){
		// Used for reloads from tab switches and from retry taps on the no-data and no-network
		// placeholders. Unlike the first load, it runs changeIncomeStatValue on success.
		statTime = DateUtils.dateTimeToStr(curDate);

		Map<String,String> params = new HashMap<String,String>();
		params.put("parkID", parkID+"");
		params.put("incomeType", incomeType+"");
		params.put("statType", curViewType+"");
		params.put("statTime", statTime);
		params.put("TAG", TAG);
		
		pd.show();

		NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/finacial/incomestatlist", params,
                new NetUtil.NetListener() {
            @Override
            public void onResponse(String json) {
                ResultInfo result = JsonParse.parseParkIncomeStatList(json);

                statList.clear();
                maxX = 0;

                pd.hide();

                if (result.isSuccess()) {
                    if (result.getData().containsKey("parkIncomeStatList")) {
                        List<ParkIncomeStatListItem> tempList = (List<ParkIncomeStatListItem>) result.getData().get("parkIncomeStatList");
                        if (tempList != null && tempList.size() > 0) {
                            statList.addAll(tempList);
                            maxX = statList.size();

                            if (maxX < 12) {
                                maxX = 12;
                            }

                            // Chooses the selected entry, may move curDate, and fills in the
                            // totals. It must run before drawIncomeStatChart, which centres on
                            // selectedIndex.
                            changeIncomeStatValue();
                            drawIncomeStatChart();
                        } else {
                            drawEmptyChart();
                        }
                    } else {
                        drawEmptyChart();
                    }
                } else {
                    drawEmptyChart();
                }

            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String errorMsg) {
                pd.hide();
                drawEmptyChart();
            }

			@Override
			public void onReLogin() {

			}
		});
	}
	
	private void registerReceivers() {
		// The filter has no actions and onReceive does nothing. Registering still matters, because
		// unregisterReceiver in onDestroy throws if the receiver was never registered.
		IntentFilter filter = new IntentFilter();
		
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// no need to process
			}
			
		};
		registerReceiver(receiver, filter);
	}
	
	private void unregisterReceivers() {
		unregisterReceiver(receiver);
	}

	@Override
	protected void onDestroy() {
		// The receiver is unregistered and the views unbound before super.onDestroy. After unbind
		// every bound field is null.
		unregisterReceivers();
		ButterKnife.unbind(this);
		if(pd != null) {
			pd.dismiss();
		}
		super.onDestroy();
	}

	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
        case R.id.ll_img_more:
			showOperateWindow(view);
            break;
		case R.id.ll_xlist_no_data:
		case R.id.ll_no_network:
			// Both placeholders act as retry buttons and reload with the current view type and
			// curDate.
			getParkIncomeListInfo();
			break;
        case R.id.ll_by_hour:	
        	// Only acts when the hour tab is not already selected, so tapping the current tab
        	// sends no request.
        	if(curViewType != 0) {
	        	// If no bar has been tapped and curDate lies in the current period of the old
	        	// view, curDate's day of month is set to today's day, so the new view opens on
	        	// today.
	        	if(!isSelectedDate){
					if(DateUtils.isCurDateForViewType(curDate,curViewType)){
						Date dateSys = DateUtils.getCurDate();
						curDate.setDate(dateSys.getDate());
					}
				}
        		changeViewType(0);

                Date curDateSys = DateUtils.getCurDate();
                if (curDateSys.getYear() == curDate.getYear()) {
                    tvSimpleDate.setText(DateUtils.daySdf5.format(curDate));
                } else {
                    tvSimpleDate.setText(DateUtils.daySdf2.format(curDate));
                }
        		// getTime runs after changeViewType so the range uses the new view type.
        		getTime(curDate);
        		getParkIncomeListInfo();
        	}
        	break;
        case R.id.ll_by_day:
        	if(curViewType != 1) {
	        	if(!isSelectedDate){
					if(DateUtils.isCurDateForViewType(curDate,curViewType)){
						Date dateSys = DateUtils.getCurDate();
						curDate.setDate(dateSys.getDate());
					}
				}
        		changeViewType(1);

				Date curDateSys = DateUtils.getCurDate();
				if(curDate.getYear() == curDateSys.getYear()) {
					tvSimpleDate.setText(DateUtils.monthSdf2.format(curDate));
				}else {
					tvSimpleDate.setText(DateUtils.monthSdf4.format(curDate));
				}
        		getTime(curDate);
        		getParkIncomeListInfo();
	        }
        	break;
        case R.id.ll_by_month:
        	if(curViewType != 2) {
        		// Month and year tabs keep curDate as it is and don't adjust the day.
        		changeViewType(2);
        		tvSimpleDate.setText(DateUtils.yearFormat2.format(curDate));
        		getTime(curDate);
	        	getParkIncomeListInfo();
        	}
        	break;
        	
        case R.id.ll_by_year:
        	if(curViewType != 3) {
        		changeViewType(3);
        		tvSimpleDate.setText("");
        		getTime(curDate);
	        	getParkIncomeListInfo();
        	}
        	break;
		case R.id.ll_real_income: //实收
		case R.id.ll_should_income: //应收
			LogUtil.i(TAG,"incomeType:" + incomeType);
			//车位服务费、车位租赁费、用户充值跳转到固定用户页面
			if(incomeType>=2&&incomeType<=4){
				gotoParksFixedUserIncomeDetailsActivity();
			}else if(incomeType==5){
				gotoDiscountBillList();
			}else {
				goIncomeDetail(0);
			}
			break;
		case R.id.ll_discount_money: //优惠金额
			// searchTypes 1 to 4 select the discount, member-free, exception and free details.
			// These rows are visible only for incomeType 1.
			goIncomeDetail(1);
			break;
		case R.id.ll_member_free_money: //会员免费
			goIncomeDetail(2);
			break;
		case R.id.ll_exception_money: //异常
			goIncomeDetail(3);
			break;
		case R.id.ll_free_money://免费
			goIncomeDetail(4);
			break;
        default:
            break;
		}
	}

	/**
	 * 停车券账单列表
	 */
	private void gotoDiscountBillList() {
		// The range is recomputed from curDate first, so the bill list matches the period
		// currently shown.
		getTime(curDate);
		Intent intent = new Intent(this, DisCountBillListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", parkID);
		bundle.putString("startTime", startTime);
		bundle.putString("endTime", endTime);
		bundle.putString("parkName", parkName);
		bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, curViewType);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * 车位服务费、车位租赁费、充值金额
	 */
	private void gotoParksFixedUserIncomeDetailsActivity() {
		getTime(curDate);

		int chargeType=castIncomeType2ChargeType(incomeType);

		Intent intent = new Intent(this, ParkFixedUserActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", parkID);
		bundle.putInt("chargeType", chargeType);
		bundle.putInt("curViewType", curViewType);

		bundle.putString("startTime", startTime);
		bundle.putString("endTime", endTime);
		LogUtil.i(TAG,"startTime:"+startTime);
		LogUtil.i(TAG,"endTime:"+endTime);
		bundle.putString("parkName", parkName);
		bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, curViewType);
		intent.putExtras(bundle);
		startActivity(intent);

	}


	/**
	 * 将收入类型转换为ChargeType
	 * @param incomeType
	 * @return
     */
	private int castIncomeType2ChargeType(int incomeType) {
		// Maps 2 to 11, 3 to 12 and 4 to 13, and anything else to -1. The only caller uses it for
		// types 2 to 4.
		return incomeType==2?11
				:incomeType==3?12
				:incomeType==4?13
				:-1;
	}

	private void goIncomeDetail(int searchType) {
		getTime(curDate);

		Intent intent = new Intent(this, ParkIncomeDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("parkID", parkID);
		bundle.putString("startTime", startTime);
		bundle.putString("endTime", endTime);
		LogUtil.i(TAG,"startTime:"+startTime);
		LogUtil.i(TAG,"endTime:"+endTime);
		bundle.putInt("searchType", searchType);
		bundle.putString("parkName", parkName);
		bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, curViewType);
		// The detail screen receives incomeType under SERVICE_TYPE, alongside the view type and
		// time range.
		bundle.putInt("SERVICE_TYPE", incomeType);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * 柱状图+背景
	 */
	private void drawIncomeStatChart() {
		// clear and fitScreen reset the chart's data and zoom, so the 2.5x zoom below doesn't pile
		// up over repeated draws.
		chartBar.clear();
		chartBar.fitScreen();

		if(statList != null && !statList.isEmpty()) {
			chartBar.getAxisLeft().resetAxisMaxValue();
			for(int i = 0 ; i < statList.size() ; i++){
				// maxY takes the largest paid amount, truncated: amounts of 35.7 and 120.2 give
				// 120, unless an earlier draw in the same view left it higher.
				if(statList.get(i).getPaid() > maxY){
					maxY = (int) statList.get(i).getPaid();
				}
			}
			// When all amounts are zero, a maxY of 100 still gives the background segment of each
			// bar a height.
			if(maxY == 0) {
				maxY = 100;
			}

			chartBar.zoom(2.5f, 1.0f, 0, 0);
			chartBar.setScaleEnabled(false);

			BarData data = getBarData();
			data.setDrawValues(false);
			chartBar.setData(data);
			ChartUtil.setChartHighlight(chartBar,selectedIndex);
			// The highlight and the animated centring both use selectedIndex, which the
			// value-selection method set just before this call.
			chartBar.centerViewToAnimated(selectedIndex, 0, YAxis.AxisDependency.RIGHT, 800);
		} else {
			drawEmptyChart();
		}
	}

	private BarData getBarData() {
		List<BarEntry> chartData = getChartData();

		BarDataSet dataSetA = new BarDataSet(chartData, "停车收入");
		ChartUtil.barDataSetSetting(dataSetA);
		// Only day view colours bars by holiday data. Other views keep the colours from
		// barDataSetSetting.
		if(curViewType == 1){
			List<Integer> cols = new ArrayList<Integer>();
			for(int i=0;i < statList.size(); i++) { //假日的颜色设置
				String strday;
				try {
					// Server day strings are parsed and reformatted with daySdf4 to match the
					// holidayInfo keys. If parsing fails, the error is logged and the key is
					// empty.
					strday = DateUtils.daySdf4.format(DateUtils.daySdf1.parse(statList.get(i).getStatTime()));
				} catch (ParseException e) {
					LogUtil.e(TAG,e.getMessage());
					strday = "";
				}
				if(holidayInfo.containsKey(strday)){
					if(holidayInfo.get(strday).equals("1")){
						//周末
						cols.add(ChartUtil.getRestColor());
						cols.add(ChartUtil.getBackColor());
					}else if(holidayInfo.get(strday).equals("2")){
						//节假日
						cols.add(ChartUtil.getHolidayColor());
						cols.add(ChartUtil.getBackColor());
					}
				}else{
					cols.add(ChartUtil.getNormalColor());
					cols.add(ChartUtil.getBackColor());
				}
			}
			dataSetA.setColors(cols);
		}

		List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
		dataSets.add(dataSetA);

		return new BarData(getLabels(), dataSets);
	}


	/**
	 * 按视图类型解析服务器时间字符串，解析失败时返回当前时间
	 * @param strDate
	 * @param curViewType
	 * @return
     */
	private Date getCurViewTypeData(String strDate, int curViewType) {
		// A parse failure or an unknown view type falls back to the current date instead of
		// throwing, so one bad statTime only mislabels that bar.
		Date date;
		try {
			switch (curViewType){
				case 0:
					date = DateUtils.hourSdf1.parse(strDate);
					break;
				case 1:
					date = DateUtils.daySdf1.parse(strDate);
					break;
				case 2:
					date = DateUtils.monthSdf1.parse(strDate);
					break;
				case 3:
					date = DateUtils.yearFormat.parse(strDate);
					break;
				default:
					date = DateUtils.getCurDate();
					break;
			}
		} catch (ParseException e) {
			e.printStackTrace();
			date = DateUtils.getCurDate();
		}

		return  date;
	}

	/**
	 * Builds the short axis label. Each view type has its own DateUtils format, and unknown types
	 * fall back to the day format.
	 */
	private String formatCurViewTypeDate(Date date, int curViewType) {
		String strDate;
		switch (curViewType){
			case 0:
				strDate = DateUtils.hourSdf3.format(date);
				break;
			case 1:
				strDate = DateUtils.daySdf3.format(date);
				break;
			case 2:
				strDate = DateUtils.monthSdf2.format(date);
				break;
			case 3:
				strDate = DateUtils.yearFormat.format(date);
				break;
			default:
				strDate = DateUtils.daySdf3.format(date);
				break;
		}

		return strDate;
	}

	/**
	 * Builds the full date shown above the totals, such as yyyy-MM for month view or yyyy-MM-dd
	 * HH时 for hour view.
	 */
	private String formatCurViewTypeDateWhole(Date date, int curViewType) {
		String strDate;
		switch (curViewType){
			case 0:
				strDate = DateUtils.dateToFormatStr(date, "yyyy-MM-dd HH时");
				break;
			case 1:
				strDate = DateUtils.dateToFormatStr(date, "yyyy-MM-dd");
				break;
			case 2:
				strDate = DateUtils.dateToFormatStr(date, "yyyy-MM");
				break;
			case 3:
				strDate = DateUtils.dateToFormatStr(date, "yyyy");
				break;
			default:
				strDate = DateUtils.dateToFormatStr(date, "yyyy-MM-dd");
				break;
		}

		return strDate;
	}

	private List<String> getLabels() {
		List<String> chartLabels = new ArrayList<String>();
		// Labels line up with entry indexes. Label i comes from statList item i, converted from
		// server format to display format.
		for(int i = 0 ; i < statList.size(); i++) {

			Date date = getCurViewTypeData(statList.get(i).getStatTime(), curViewType);

			chartLabels.add(i, formatCurViewTypeDate(date, curViewType));
		}

		// Pads the list with empty labels up to MAX_X_NUM. With 12 items, 19 blanks are added.
		for(int i = statList.size() ; i < MAX_X_NUM; i++) {
			chartLabels.add("");
		}

		return chartLabels;
	}

	private List<BarEntry> getChartData(){
		List<BarEntry> chartData = new ArrayList<BarEntry>();
		for(int i = 0 ; i < statList.size() ; i++ ){
			float income = (float) statList.get(i).getPaid();
			// Negative amounts are drawn as zero-height bars.
			if(income < 0) {
				income = 0f;
			}
			// Each bar stacks the paid value with the remainder up to maxY, so every bar reaches
			// the same height. With maxY 120 and a paid amount of 35, the entry is [35, 85].
			float maxValue= (float) (maxY - income);
			chartData.add(new BarEntry(new float[]{income,maxValue}, i));
		}
		return chartData;
	}

	private String getStrStatTime(Date date) {
		// A null date or an unknown view type gives an empty string.
		String strStatTime = "";
		if(date == null) {
			return strStatTime;
		}
		switch (curViewType){
			case 0:
				strStatTime = hourSdf1.format(date);
				break;
			case 1:
				strStatTime = daySdf1.format(date);
				break;
			case 2:
				strStatTime = monthSdf1.format(date);
				break;
			case 3:
				strStatTime = yearSdf1.format(date);
				break;
			default:
				break;
		}

		return strStatTime;
	}

	private void initIncomeStatValue() {
		double tempShould = 0d;
		double tempReal = 0d;
		double tempFree = 0d;
		double tempDiscount = 0d;
		double tempMemberFreeMoney = 0d;
		double tempExceptionMoney = 0d;
		int i = 0;
		// Stops at the first item whose server time equals curDate's. If nothing matches, every
		// total shows zero and selectedIndex keeps its old value.
		for(i = 0; i < statList.size(); i++){
			if(!statList.get(i).getStatTime().equals(getStrStatTime(curDate))){
				continue;
			}else{
				tempShould = statList.get(i).getShould();
				tempReal = statList.get(i).getPaid();
				tempFree = statList.get(i).getFree();
				tempDiscount = statList.get(i).getDiscount();
				tempMemberFreeMoney = statList.get(i).getMemberfreemoney();
				tempExceptionMoney = statList.get(i).getManualUnpaid()
						+ statList.get(i).getRemoteUnpaid();
				selectedIndex = i;
				break;
			}
		}
		changeNum(tempShould,tempReal,tempFree,tempDiscount,tempMemberFreeMoney,tempExceptionMoney);
		changeUnit(tempShould,tempReal,tempFree,tempDiscount,tempMemberFreeMoney,tempExceptionMoney);
	}
	
	private void changeIncomeStatValue() {
		double tempShould = 0d;
		double tempReal = 0d;
		double tempFree = 0d;
		double tempDiscount = 0d;
		double tempMemberFreeMoney = 0d;
		double tempExceptionMoney = 0d;

		// Reset before searching, so a reload with no match highlights the first bar.
		selectedIndex = 0;

		int i = 0;
		String strTime ="";
		// After a bar tap the reload keeps curDate and only looks for its matching item. With no
		// match the totals are zero, and outside hour view the date label is blank.
		if(isSelectedDate){
			if(curViewType != 0){
				for(i = 0; i < statList.size(); i++){
					if(statList.get(i).getStatTime().equals(getStrStatTime(curDate))){
						tempShould = statList.get(i).getShould();
						tempReal = statList.get(i).getPaid();
						tempFree = statList.get(i).getFree();
						tempDiscount = statList.get(i).getDiscount();
						tempMemberFreeMoney = statList.get(i).getMemberfreemoney();
						tempExceptionMoney = statList.get(i).getManualUnpaid()
								+ statList.get(i).getRemoteUnpaid();
						selectedIndex = i;
						if(curViewType == 1){
							strTime = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd");
						}else if(curViewType == 2){
							strTime = DateUtils.dateToFormatStr(curDate, "yyyy-MM");
						}else if(curViewType == 3){
							strTime = DateUtils.dateToFormatStr(curDate, "yyyy");
						}
						break;
					}
				}
				//当前时间，没有流水数据，就不变
			}else {
				strTime = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd HH时");
				// In hour view both branches run the same search on curDate's hour. The date label
				// is set before the search, so it shows even when nothing matches.
				if(DateUtils.isCurDateForViewType(curDate,curViewType)){
					for(i = 0; i < statList.size(); i++){
						if(statList.get(i).getStatTime().equals(getStrStatTime(curDate))){
							tempShould = statList.get(i).getShould();
							tempReal = statList.get(i).getPaid();
							tempFree = statList.get(i).getFree();
							tempDiscount = statList.get(i).getDiscount();
							tempMemberFreeMoney = statList.get(i).getMemberfreemoney();
							tempExceptionMoney = statList.get(i).getManualUnpaid()
									+ statList.get(i).getRemoteUnpaid();

							strTime = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd HH时");
							selectedIndex = i;
							break;
						}
					}
				}else{
					for(i = 0; i < statList.size(); i++){
						if(statList.get(i).getStatTime().equals(getStrStatTime(curDate))){
							tempShould = statList.get(i).getShould();
							tempReal = statList.get(i).getPaid();
							tempFree = statList.get(i).getFree();
							tempDiscount = statList.get(i).getDiscount();
							tempMemberFreeMoney = statList.get(i).getMemberfreemoney();
							tempExceptionMoney = statList.get(i).getManualUnpaid()
									+ statList.get(i).getRemoteUnpaid();

							strTime = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd HH时");
							selectedIndex = i;
							break;
						}
					}
				}
			}
		}else{
			if(curViewType == 0){
				strTime = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd HH时");
				// Without a tap, an hour view of the current day selects the last item and moves
				// curDate to that item's hour.
				if(DateUtils.isCurDateForViewType(curDate,curViewType)){
					int size = statList.size()-1;
					tempShould = statList.get(size).getShould();
					tempReal = statList.get(size).getPaid();
					tempFree = statList.get(size).getFree();
					tempDiscount = statList.get(size).getDiscount();
					tempMemberFreeMoney = statList.get(size).getMemberfreemoney();
					tempExceptionMoney = statList.get(size).getManualUnpaid()
							+ statList.get(size).getRemoteUnpaid();
					try {
						curDate = hourSdf1.parse(statList.get(size).getStatTime());
						strTime = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd HH时");
					} catch (ParseException e) {
						e.printStackTrace();
					}
					selectedIndex = size;
				}else{
					double temp = 0;
					// Otherwise the item with the highest paid amount wins, and the strict
					// comparison keeps the first of equal values: amounts of 10, 40, 40 and 5
					// select index 1. If no amount is above zero, nothing is selected and curDate
					// stays as it was.
					for(i = 0; i < statList.size(); i++){
						if(statList.get(i).getPaid() > temp){
							temp = statList.get(i).getPaid();
							tempShould = statList.get(i).getShould();
							tempReal = statList.get(i).getPaid();
							tempFree = statList.get(i).getFree();
							tempDiscount = statList.get(i).getDiscount();
							tempMemberFreeMoney = statList.get(i).getMemberfreemoney();
							tempExceptionMoney = statList.get(i).getManualUnpaid()
									+ statList.get(i).getRemoteUnpaid();
							try {
								curDate = hourSdf1.parse(statList.get(i).getStatTime());
								strTime = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd HH时");
							} catch (ParseException e) {
								e.printStackTrace();
							}
							selectedIndex = i;
						}
					}
				}

			}else if(curViewType == 1){
				strTime = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd");
				// Day view selects today's item when curDate is today. Any other day uses the same
				// highest-paid search as hour view.
				if(DateUtils.isToday(curDate)){
					for(i = 0; i< statList.size(); i++){
						if(statList.get(i).getStatTime().equals(getStrStatTime(curDate))){
							tempShould = statList.get(i).getShould();
							tempReal = statList.get(i).getPaid();
							tempFree = statList.get(i).getFree();
							tempDiscount = statList.get(i).getDiscount();
							tempMemberFreeMoney = statList.get(i).getMemberfreemoney();
							tempExceptionMoney = statList.get(i).getManualUnpaid()
									+ statList.get(i).getRemoteUnpaid();

							selectedIndex = i;
							strTime = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd");
							break;
						}
					}
				} else{
					double temp = 0;
					for(i = 0; i < statList.size(); i++){
						if(statList.get(i).getPaid() > temp){
							temp = statList.get(i).getPaid();
							tempShould = statList.get(i).getShould();
							tempReal = statList.get(i).getPaid();
							tempFree = statList.get(i).getFree();
							tempDiscount = statList.get(i).getDiscount();
							tempMemberFreeMoney = statList.get(i).getMemberfreemoney();
							tempExceptionMoney = statList.get(i).getManualUnpaid()
									+ statList.get(i).getRemoteUnpaid();

							try {
								curDate = daySdf1.parse(statList.get(i).getStatTime());
								strTime = DateUtils.dateToFormatStr(curDate, "yyyy-MM-dd");
							} catch (ParseException e) {
								e.printStackTrace();
							}
							selectedIndex = i;
						}
					}
				}
			}else if(curViewType != 1){
				// Month and year views always match on curDate.
				strTime = getStrStatTime(curDate);
				for(i = 0; i < statList.size(); i++){
					if(statList.get(i).getStatTime().equals(getStrStatTime(curDate))){
						tempShould = statList.get(i).getShould();
						tempReal = statList.get(i).getPaid();
						tempFree = statList.get(i).getFree();
						tempDiscount = statList.get(i).getDiscount();
						tempMemberFreeMoney = statList.get(i).getMemberfreemoney();
						tempExceptionMoney = statList.get(i).getManualUnpaid()
								+ statList.get(i).getRemoteUnpaid();

						selectedIndex = i;
						if(curViewType == 2){
							strTime = DateUtils.dateToFormatStr(curDate, "yyyy-MM");
						}else if(curViewType == 3){
							strTime = DateUtils.dateToFormatStr(curDate, "yyyy");
						}
						break;
					}
				}
			}
		}
		tvIncomeDate.setText(strTime);
		changeNum(tempShould,tempReal,tempFree,tempDiscount,tempMemberFreeMoney,tempExceptionMoney);
		changeUnit(tempShould,tempReal,tempFree,tempDiscount,tempMemberFreeMoney,tempExceptionMoney);
	}

	private void changeNum(double shouldPay,double realPay ,double freePay, double discount
			,double memberFreePay, double exceptionMoney)
	{
			// Every amount is formatted through StringUtil.formatNum with the same second
			// argument, 1.
			tvShouldPay.setText(StringUtil.formatNum(shouldPay,1));
			tvIncomeRealPay.setText(StringUtil.formatNum(realPay,1));
			tvFreePay.setText(StringUtil.formatNum(freePay,1));
			tvDiscountPay.setText(StringUtil.formatNum(discount,1));
			tvMemberFreePay.setText(StringUtil.formatNum(memberFreePay,1));
			tvExceptionMoney.setText(StringUtil.formatNum(exceptionMoney,1));
	}

	private void changeUnit(double shouldPay,double realPay ,double freePay, double discount
			,double memberFreePay, double exceptionMoney){
		// StringUtil chooses each unit label from its own amount, so units can differ between
		// rows.
		StringUtil.changeUnit(shouldPay,tvShouldPayUnit);
		StringUtil.changeUnit(realPay,tvIncomeRealPayUnit);
		StringUtil.changeUnit(freePay,tvFreePayUnit);
		StringUtil.changeUnit(discount,tvDiscountPayUnit);
		StringUtil.changeUnit(memberFreePay,tvMemberFreePayUnit);
		StringUtil.changeUnit(exceptionMoney,tvExceptionMoneyUnit);
	}

	private void showIncomeStatValue(int index) {
		if(index >= 0 && index <= statList.size()) {
			ParkIncomeStatListItem item = statList.get(index);
			
			// parseDate moves curDate to the tapped bar's period before the label and the time
			// range are rebuilt.
			parseDate(item.getStatTime());
			tvIncomeDate.setText(formatCurViewTypeDateWhole(curDate,curViewType));
			getTime(curDate);
			
			this.changeNum(item.getShould(),item.getPaid(),item.getFree(),item.getDiscount(),
					item.getMemberfreemoney(),(item.getManualUnpaid()+item.getRemoteUnpaid()));
			this.changeUnit(item.getShould(),item.getPaid(),item.getFree(),item.getDiscount(),
					item.getMemberfreemoney(),(item.getManualUnpaid()+item.getRemoteUnpaid()));
		}
		
	}
	
	/**
	 * 解析出时间
	 * @param strDate
	 */
	private void parseDate(String strDate) {
		try {
			switch (curViewType){
			case 0:
				Date date = DateUtils.hourSdf1.parse(strDate);
				// Only the field for the current view type changes, and curDate's other fields
				// stay as they were. In hour view only the hour is copied.
				curDate.setHours(date.getHours());
				break;
			case 1:
				Date date1 = DateUtils.daySdf1.parse(strDate);
				curDate.setDate(date1.getDate());
				break;
			case 2:
				Date date2 = DateUtils.monthSdf1.parse(strDate);
				int day = curDate.getDate();
				// The day is set to 1 before the month changes so a long day can't roll over. If
				// the restored day overflows the new month, setDate(0) steps back to its last day:
				// day 31 moved to April becomes May 1, then April 30.
				curDate.setDate(1);
				curDate.setMonth(date2.getMonth());
				curDate.setDate(day);
				if (curDate.getMonth() != date2.getMonth())
					curDate.setDate(0);
				break;
			case 3:
				Date date3 = DateUtils.yearFormat.parse(strDate);
				curDate.setYear(date3.getYear());
				break;
			default:
				break;
			}
		} catch (ParseException ex) {
			ex.printStackTrace();
			// If the server string can't be parsed, curDate is replaced with the current date.
			curDate = DateUtils.getCurDate();
		}
	}

	/**
	 * 无数据
	 */
	private void drawEmptyChart() {
		chartBar.clear();
		chartBar.fitScreen();

		// The placeholder chart uses a fixed 0 to 100 axis and the same 2.5x zoom as the data
		// chart.
		chartBar.getAxisLeft().setAxisMinValue(0);
		chartBar.getAxisLeft().setAxisMaxValue(100);
		chartBar.zoom(2.5f, 1.0f, 0, 0);
		chartBar.setScaleEnabled(false);

		BarData data = getEmptyBarData();
		data.setDrawValues(false);
		chartBar.setData(data);
	}

	private BarData getEmptyBarData() {
		List<BarEntry> chartData = new ArrayList<BarEntry>();
		BarDataSet dataSetA = new BarDataSet(chartData, "停车收入");
		ChartUtil.barDataSetSetting(dataSetA);

		List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
		dataSets.add(dataSetA);

		// Holds an empty data set, so only the axis labels for the current view appear.
		return new BarData(getEmptyBarLabels(), dataSets);
	}

	private List<String> getEmptyBarLabels() {
		List<String> chartLabels = new ArrayList<String>();

		int labelNums = 0;
		String lableUnit = "";
		// There are 24 hour labels, 31 day labels, 12 month labels and 5 year labels. Hours run
		// 01时 to 24时.
		if (curViewType == 0) {
			labelNums = 24;
			lableUnit = "时";
		}else if(curViewType == 1) {
			labelNums = 31;
			lableUnit = "日";
		}else if(curViewType == 2) {
			labelNums = 12;
			lableUnit = "月";
		}else if(curViewType == 3) {
			labelNums = 5;
			lableUnit = "";
		}

		if(curViewType != 3) {
			for (int i = 0; i < labelNums; i++) {
				chartLabels.add(i, String.format("%02d", (i + 1)) + lableUnit);
			}
		}else {
			// Date.getYear counts from 1900, so 1900 is added back. The loop puts the oldest of
			// the five years at index 0 and the current year at index 4.
			int curYear = DateUtils.getCurDate().getYear() + 1900;
			for (int i = labelNums - 1; i >= 0; i--) {
				chartLabels.add(labelNums - 1 - i, String.format("%04d", (curYear - i)) + lableUnit);
			}
		}

		// Day view already has 31 labels, so nothing is padded. Other views are padded to
		// MAX_X_NUM.
		for(int i = labelNums ; i < MAX_X_NUM; i++) {
			chartLabels.add("");
		}

		return chartLabels;
	}

	/**
	 * 切换数据展示形式
	 * @param showType
	 */
	private void changeViewType(int showType) {
		// Both are reset so the new view's bar scale comes only from its own data.
		maxX = 0;
		maxY = 0;
		// The label is formatted with showType before curViewType changes.
		tvIncomeDate.setText(formatCurViewTypeDateWhole(curDate,showType));

        curViewType = showType;

        // All four tabs are reset to the normal look before the chosen one is highlighted. An
        // unknown showType leaves no tab highlighted.
        tvHourView.setBackgroundResource(R.drawable.view_normal);
        tvHourView.setTextColor(Color.rgb(83, 83, 83));
        tvDayView.setBackgroundResource(R.drawable.view_normal);
        tvDayView.setTextColor(Color.rgb(83, 83, 83));
        tvMonthView.setBackgroundResource(R.drawable.view_normal);
        tvMonthView.setTextColor(Color.rgb(83, 83, 83));
        tvYearView.setBackgroundResource(R.drawable.view_normal);
        tvYearView.setTextColor(Color.rgb(83, 83, 83));
        
        switch (showType){
        	case 0:
        		tvHourView.setBackgroundResource(R.drawable.view_clicked);
                tvHourView.setTextColor(Color.WHITE);
                curViewType = 0;
                break;
        	case 1:
        		tvDayView.setBackgroundResource(R.drawable.view_clicked);
                tvDayView.setTextColor(Color.WHITE);
                curViewType = 1;
                break;
        	case 2:
        		tvMonthView.setBackgroundResource(R.drawable.view_clicked);
                tvMonthView.setTextColor(Color.WHITE);
                curViewType = 2;
                break;
        	case 3:
        		tvYearView.setBackgroundResource(R.drawable.view_clicked);
                tvYearView.setTextColor(Color.WHITE);
                curViewType = 3;
                break;
        	default:
        		break;
        }
	}
	
	private void getTime(Date date) {
		// The bounds come from curViewType, so getTime must run after any view change.
		startTime = DateUtils.getStartAndEndTime(curViewType,date,isStartTime);
		endTime = DateUtils.getStartAndEndTime(curViewType,date,!isStartTime);
	}
	
	@Override
	public void recommendToFriend(View view) {
		// Handles the share entry by passing this activity to ShareUtil.
		ShareUtil.shareToFriend(this);
	}
	
	@Override
	public void onParkMsg(View view) {
    	// Opens the park message screen with only parkID.
    	Intent intent = new Intent(ParkIncomeActivity.this,ParkDynamicActivity.class);
    	Bundle bundle = new Bundle();
    	bundle.putInt("parkID", parkID);
    	intent.putExtras(bundle);
    	startActivity(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page-end and page-start analytics calls are paired by TAG across onPause and
		// onResume.
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStop() {
		// Cancels the NetUtil requests tagged with TAG before the activity stops.
		NetUtil.cancel(TAG);
		super.onStop();
	}
}
