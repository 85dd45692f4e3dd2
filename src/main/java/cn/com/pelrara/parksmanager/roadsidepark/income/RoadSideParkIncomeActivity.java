/*
 * Shows one parking lot's income as a bar chart with one bar per hour, day, month or year, plus
 * three figures for the chosen bar: should-pay, paid and not-paid. The intent extras give the lot
 * id, a starting date, the period type and the income type. initData sets up the screen from them
 * and starts the first load; in the day view it fetches the month's holiday flags first so the
 * bars can be coloured. Each load asks the server for rows keyed by period strings, refills
 * statList, picks selectedIndex and redraws the chart, or draws an empty axis and shows a no-data
 * or failure panel. curDate, curViewType, selectedIndex and isSelectedDate are shared by the click
 * handlers, the chart listener and the response handlers, and changeViewType must run before
 * getTime or a reload because both read curViewType.
 */
package cn.com.pelrara.parksmanager.roadsidepark.income;

import android.app.ProgressDialog;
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
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkIncomeStatListItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;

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

import org.achartengine.GraphicalView;

/**
 * 路侧停车场收入
 * 视图类型：0.按小时 1.按日 2.按月 3.按年
 */

public class RoadSideParkIncomeActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Minimum number of x slots. Both label builders pad their lists with blanks up to 31, the
     * longest month, so a short series keeps the same slot width.
     */
    private static final int MAX_X_NUM = 31;
    /**
     * Floor for maxX in the response handlers: a list of 5 rows gives maxX 12, and a list of 24
     * rows keeps 24.
     */
    private static final int MAX_VISIBLE_X = 12;
    private GraphicalView chart_temppay;
    /**
     * The date the screen is centred on. Tab clicks and bar taps change it in place through
     * setDate, setHours and similar calls, and changeIncomeStatValue may replace it with a bar's
     * parsed date.
     */
    private Date curDate;
    /**
     * Sent to the server as statType; every format and label choice in this class branches on it.
     */
    private int curViewType;
    private int parkID;
    private Typeface fontFace;
    private String startTime, endTime;
    private String statTime;
    /**
     * Always true, so getTime stores the period start in startTime and the period end in endTime.
     */
    private boolean isStartTime = true;
    private double maxX = 0;
    /**
     * Top of the left axis and the full height of each stacked bar. Only changeViewType resets it
     * to 0, and drawIncomeStatChart only ever raises it.
     */
    private double maxY = 0;
    /**
     * Index of the highlighted bar, set by the load handlers and by chart taps; onNothingSelected
     * restores the highlight to it.
     */
    private int selectedIndex = 0;
    /**
     * Becomes true after the first bar tap and is never cleared here. It switches
     * changeIncomeStatValue from its default picks to matching curDate.
     */
    private boolean isSelectedDate = false;
    /**
     * Rows of the latest accepted response, cleared before each accepted reply is applied.
     */
    private List<ParkIncomeStatListItem> statList = new ArrayList<>();

    /**
     * hourSdf1, daySdf1, monthSdf1 and yearSdf1 build and parse the server's statTime keys in
     * getStrStatTime and changeIncomeStatValue.
     */
    private SimpleDateFormat hourSdf1 = new SimpleDateFormat("yyyyMMddHH");
    private SimpleDateFormat hourSdf2 = new SimpleDateFormat("HH时");
    private SimpleDateFormat hourSdf3 = new SimpleDateFormat("yyyy-MM-dd HH时");
    private SimpleDateFormat daySdf1 = new SimpleDateFormat("yyyyMMdd");
    private SimpleDateFormat daySdf2 = new SimpleDateFormat("dd日");
    private SimpleDateFormat daySdf3 = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat monthSdf1 = new SimpleDateFormat("yyyyMM");
    private SimpleDateFormat monthSdf3 = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat monthSdf2 = new SimpleDateFormat("MM月");
    private SimpleDateFormat yearSdf1 = new SimpleDateFormat("yyyy");
    /**
     * Maps a day key to its holiday flag; getBarData colours a day bar by a flag of "1" or "2".
     */
    private Map<String, String> holidayInfo = new HashMap<>();
    private BroadcastReceiver receiver;
    /**
     * Sent to the server as incomeType; of the values 1, 2 and 3, only 1 shows the by-hour tab.
     */
    private int incomeType;
    private ProgressDialog pd;

    @Bind(R.id.tv_back)
    TextView tvBack;//返回按钮
    @Bind(R.id.tv_title_name) MarqueeTextView tvTitleName;//标题
    @Bind(R.id.img_operate) ImageView imgOperate;//操作
    @Bind(R.id.ll_img_operate) LinearLayout llImgOperate;//操作布局
    @Bind(R.id.img_more) ImageView imgMore;//更多
    @Bind(R.id.ll_img_more) LinearLayout llImgMore;//更多布局

    @Bind(R.id.tv_chart_name) TextView tvChartName;
    @Bind(R.id.income_chart) LinearLayout incomeChart;

    @Bind(R.id.tv_income_date) TextView tvIncomeDate;//时间
    @Bind(R.id.tv_should_pay) TextView tvShouldPay;//应收数量
    @Bind(R.id.ll_should_income)LinearLayout llShouldIncome;//应收布局
    @Bind(R.id.tv_income_real_pay) TextView tvIncomeRealPay;//临停实收
    @Bind(R.id.ll_real_income)LinearLayout llRealIncome;//临停实收布局
    @Bind(R.id.ll_part1)LinearLayout llPart1;//第一部分布局
    @Bind(R.id.tv_not_paid) TextView tvNotPaid;//欠费数量 free_money
    @Bind(R.id.ll_free_money)LinearLayout llFreeMoney;//欠费布局
    @Bind(R.id.ll_part2)LinearLayout llPart2;//第二部分布局
    @Bind(R.id.lly_income_data) LinearLayout llyIncomeData;//收入数据布局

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

    @Bind(R.id.ll_bottom) LinearLayout llBottom;//底部布局
    @Bind(R.id.tv_should_pay_unit)
    TextView mTvShouldPayUnit;//应收单位
    @Bind(R.id.tv_income_real_pay_unit)
    TextView mTvIncomeRealPayUnit;
    @Bind(R.id.tv_not_paid_unit)
    TextView mTvNotPaidUnit;
    @Bind(R.id.ll_roadside_park_income_activity) LinearLayout mLlRoadsideParkIncomeActivity;//路侧停车场收入正常布局
    @Bind(R.id.ll_no_network)
    LinearLayout mLlNoNetwork;//无网络
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout mLlXlistNoData;//无数据
    @Bind(R.id.chart_bar)
    BarChart chartBar;
    @Bind(R.id.tv_simple_date)
    TextView tvSimpleDate;

    /**
     * ButterKnife.bind must come before initView, which touches the bound views; initData then
     * relies on the listeners and the ProgressDialog that initView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.new_roadside_park_income_activity);
        ButterKnife.bind(this);

        initView();
        initData();
        registerReceivers();
    }

    /**
     * Configures the chart and every click target, and creates the progress dialog that all loads
     * show and hide.
     */
    private void initView() {
        //Barchart 图表设置
        ChartUtil.configChartAxis(chartBar);
        // A bar tap shows that bar's figures and moves curDate to its period. It then stores the
        // index and marks the date as user-chosen, so later reloads match that date instead of
        // picking a bar on their own.
        chartBar.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                int index = e.getXIndex();
                showIncomeStatValue(index);
                ChartUtil.setChartHighlight(chartBar, index);
                isSelectedDate = true;
                selectedIndex = index;
            }
            @Override
            public void onNothingSelected() {
                // Tapping empty space would otherwise leave no bar marked, so the last selected
                // bar is highlighted again whenever data is loaded.
                if (statList != null && statList.size() > 0) {
                    ChartUtil.setChartHighlight(chartBar, selectedIndex);
                }
            }
        });

        llImgMore.setOnClickListener(this);//更多按钮

        // One typeface is shared by the three amount fields.
        fontFace = Typeface.createFromAsset(getAssets(), "fonts/BertholdAkzidenz.ttf");
        tvShouldPay.setTypeface(fontFace);
        tvIncomeRealPay.setTypeface(fontFace);
        tvNotPaid.setTypeface(fontFace);

        llByHour.setOnClickListener(this);
        llByDay.setOnClickListener(this);
        llByMonth.setOnClickListener(this);
        llByYear.setOnClickListener(this);

        // The no-network and no-data panels act as retry buttons; onClick reloads for both.
        mLlNoNetwork.setOnClickListener(this);
        mLlXlistNoData.setOnClickListener(this);

        pd = new ProgressDialog(this);
        pd.setMessage("请求数据中...");
    }

    private void initData() {
        // Without extras nothing below runs, so curDate and parkID keep their defaults.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            parkID = extra.getInt("parkID");//获取停车场id,收费类型,当前时间和当前显示时间视图类型
            curDate = (Date) extra.getSerializable("curDate");
            statTime = DateUtils.dateTimeToStr(curDate);
            curViewType = extra.getInt("viewType");
            incomeType = extra.getInt("incomeType");//收费类型，1.临停实收 2.应收 3.欠费
            //当收费类型不一样时，标题显示不一样。当收费类型为临停实收时,显示按小时查看布局
            switch (incomeType){
                case 1:
                    tvTitleName.setText("临停实收");
                    llByHour.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvTitleName.setText("应收");
                    llByHour.setVisibility(View.GONE);
                    break;
                case 3:
                    tvTitleName.setText("欠费");
                    llByHour.setVisibility(View.GONE);
                    break;
            }
            // The chart height is set before the first draw. changeViewType must run before any
            // load so that curViewType and the tab styling follow the extra.
            setChartHeight();//动态设置图形高度
            initPopuMenu();//初始化右上角菜单
            changeViewType(curViewType);//设置显示类型视图
            // Date.getYear returns the year minus 1900, so comparing it only tells whether curDate
            // falls in the current calendar year; that picks a label with or without the year.
            Date today = DateUtils.getCurDate();//当前天时间
            if(curViewType!=1){//视图类型为小时、月或年
                if(curViewType==0){
                    if (today.getYear()!=curDate.getYear()) {
                        tvSimpleDate.setText(DateUtils.daySdf2.format(curDate));//跨年
                    } else {
                        tvSimpleDate.setText(DateUtils.daySdf3.format(curDate));//同年
                    }
                } else if(curViewType==2){
                    tvSimpleDate.setText(DateUtils.yearFormat2.format(curDate));
                } else if(curViewType==3){
                    tvSimpleDate.setText("");//以年为单位，不显示时间
                }
                pd.show();
                getFirstParkIncomeListInfo();//获取数据，并画图
            }else{
                if (today.getYear()!=curDate.getYear()) {
                    tvSimpleDate.setText(DateUtils.monthSdf4.format(curDate));//跨年
                } else {
                    tvSimpleDate.setText(DateUtils.monthSdf2.format(curDate));//同年
                }
                // By-day loads wait for the holiday flags. Both the success and the error callback
                // start the first load, so bars get colours when the lookup works and still appear
                // when it fails.
                getHolidayInfo(monthSdf1.format(curDate));//获取节假日
            }
        }
    }

    /**
     * m is the month as yyyyMM, built with monthSdf1, and the parsed map replaces holidayInfo as a
     * whole. Both callbacks load the data only if the view is still by day when the reply arrives.
     */
    private void getHolidayInfo(String m) {
        Map<String, String> params = new HashMap<>();
        params.put("m", m);//年月，格式为yyyyMM
        NetUtil.requestGet("http://www.easybots.cn/api/holiday.php", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String httpResults) throws ParseException {
                holidayInfo = JsonParse.parseHolidayInfo(m, httpResults);
                if(curViewType==1)
                    getFirstParkIncomeListInfo();//获取数据，并画图
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                if(curViewType==1)
                    getFirstParkIncomeListInfo();//获取数据，并画图
            }
            @Override
            public void onReLogin() {
            }
        });
    }

    /**
     * 根据设备屏幕的尺寸设置chart的高度
     */
    private void setChartHeight() {
        // Worked example: on a 1920 px tall screen where 352 dp converts to 1056 px, the chart
        // gets 864 px.
        int screenHeight = ScreenUtil.getScreenHeight(this);
        int otherHeight = ScreenUtil.dip2px(352);//dptopx
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chartBar.getLayoutParams();
        params.height = screenHeight - otherHeight;
        chartBar.setLayoutParams(params);
    }

    /**
     * Adds a share item tagged SHARE and a message item tagged MSG to the inherited menuOperate
     * list; popuWindowType and menuOperate belong to BaseFragmentActivity.
     */
    private void initPopuMenu() {
        popuWindowType = 0;
        OperateItem shareitem = new OperateItem();//分享
        shareitem.setName("分享");
        shareitem.setPic(R.drawable.screen_share_icon);
        shareitem.setTag("SHARE");
        menuOperate.add(shareitem);
        OperateItem msgitem = new OperateItem();//消息
        msgitem.setName("消息动态");
        msgitem.setPic(R.drawable.icon_msg);
        msgitem.setTag("MSG");
        menuOperate.add(msgitem);
    }

    /**
     * Writes curDate into the header with Chinese year, month and day suffixes; only view types 1
     * to 3 are handled, so for the hour view the header stays unchanged.
     */
    private void showCurDate(int viewType){
        //修改显示时间
        switch (viewType){
            case 1:
                tvIncomeDate.setText(DateUtils.dateToFormatStr(curDate, "yyyy年MM月dd日"));
                break;
            case 2:
                tvIncomeDate.setText(DateUtils.dateToFormatStr(curDate,"yyyy年MM月"));
                break;
            case 3:
                tvIncomeDate.setText(DateUtils.dateToFormatStr(curDate,"yyyy年"));
                break;
        }
    }

    @Override
    protected void onStop() {
        // NetUtil.cancel receives the same TAG that each load puts into its request params.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    /**
     * First load after initData. It sends the same request as getParkIncomeListInfo, but it does
     * not show the dialog once the activity is finishing, and it fills the figures with
     * initIncomeStatValue.
     */
    private void getFirstParkIncomeListInfo() {
        statTime = DateUtils.dateTimeToStr(curDate);
        Map<String, String> params = new HashMap<>();
        params.put("parkID", parkID + "");
        params.put("incomeType", ""+incomeType);//收入类型
        params.put("statType", curViewType+"");//统计方式
        params.put("statTime", statTime);//统计时间
        final String randomID = NetUtil.getRandomID();//获取随机数，防止多次重载之间的假数据相互覆盖现象
        params.put("randomID", randomID);
        params.put("TAG", TAG);
        if(!isFinishing())//判断该页面是否存在
            pd.show();
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/roadside/incomestatlist", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String httpResults) {
                if (RoadSideParkIncomeActivity.this != null) {
                    pd.hide();
                    ResultInfo result = JsonParse.parseParkIncomeStatList(httpResults);
                    // A reply is applied when it has no randomID or when it echoes the one sent
                    // here. A reply from an earlier request with a different id is dropped, so
                    // quick tab switches cannot paint older bars over newer ones.
                    if (StringUtil.isNull(result.getRandomID()) || result.getRandomID().equals(randomID)) {
                        statList.clear();
                        maxX = 0;
                        if (result.isSuccess()) {
                            mLlNoNetwork.setVisibility(View.GONE);
                            if (result.getData().containsKey("parkIncomeStatList")) {
                                List<ParkIncomeStatListItem> incomeStatList = (List<ParkIncomeStatListItem>) result.getData().get("parkIncomeStatList");//获取统计信息
                                mLlRoadsideParkIncomeActivity.setVisibility(View.VISIBLE);
                                mLlXlistNoData.setVisibility(View.GONE);
                                if (incomeStatList != null && incomeStatList.size() > 0) {
                                    statList.addAll(incomeStatList);//将获取的数据添加
                                    maxX = statList.size();
                                    if (maxX < MAX_VISIBLE_X)
                                        maxX = MAX_VISIBLE_X;
                                    // initIncomeStatValue runs before drawing because it sets
                                    // selectedIndex, which the chart then highlights and centres
                                    // on.
                                    initIncomeStatValue();//完善数据
                                    drawIncomeStatChart();//画图
                                } else {
                                    drawEmptyChart();//绘制空图像
                                    // Three outcomes go to
                                    // ViewUtils.showDifferentViewWithXListView together with the
                                    // three panels: an empty list gives code 1, a reply without
                                    // the list key gives 2, and a failed result or a network error
                                    // gives 3.
                                    ViewUtils.showDifferentViewWithXListView(RoadSideParkIncomeActivity.this, 1, mLlRoadsideParkIncomeActivity, mLlNoNetwork, mLlXlistNoData);//无数据
                                }
                            } else {
                                drawEmptyChart();
                                ViewUtils.showDifferentViewWithXListView(RoadSideParkIncomeActivity.this, 2, mLlRoadsideParkIncomeActivity, mLlNoNetwork, mLlXlistNoData);//没有停车信息
                            }
                        } else {
                            drawEmptyChart();
                            ViewUtils.showDifferentViewWithXListView(RoadSideParkIncomeActivity.this, 3, mLlRoadsideParkIncomeActivity, mLlNoNetwork, mLlXlistNoData);//加载失败
                        }
                    }
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                pd.hide();
                drawEmptyChart();
                ViewUtils.showDifferentViewWithXListView(RoadSideParkIncomeActivity.this, 3, mLlRoadsideParkIncomeActivity, mLlNoNetwork, mLlXlistNoData);
            }

            @Override
            public void onReLogin() {
            }
        });
    }

    /**
     * Reload after a tab change or a retry tap. Unlike the first load, it always shows the dialog
     * and lets changeIncomeStatValue pick the bar, which may move curDate.
     */
    private void getParkIncomeListInfo() {
        statTime = DateUtils.dateTimeToStr(curDate);
        Map<String, String> params = new HashMap<>();
        params.put("parkID", parkID + "");
        params.put("incomeType", ""+incomeType);//收入类型
        params.put("statType", curViewType+"");//统计方式
        params.put("statTime", statTime);//统计时间
        final String randomID = NetUtil.getRandomID();//获取随机数，防止多次重载之间的假数据相互覆盖现象
        params.put("randomID", randomID);
        params.put("TAG", TAG);
        pd.show();
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/roadside/incomestatlist", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String httpResults) {
                pd.hide();
                ResultInfo result = JsonParse.parseParkIncomeStatList(httpResults);
                if (StringUtil.isNull(result.getRandomID()) || result.getRandomID().equals(randomID)) {
                    statList.clear();
                    maxX = 0;
                    if (result.isSuccess()) {
                        mLlNoNetwork.setVisibility(View.GONE);
                        if (result.getData().containsKey("parkIncomeStatList")) {
                            List<ParkIncomeStatListItem> incomeStatList = (List<ParkIncomeStatListItem>) result.getData().get("parkIncomeStatList");//获取统计信息
                            mLlRoadsideParkIncomeActivity.setVisibility(View.VISIBLE);
                            mLlXlistNoData.setVisibility(View.GONE);
                            if (incomeStatList != null && incomeStatList.size() > 0) {
                                statList.addAll(incomeStatList);//将获取的数据添加
                                maxX = statList.size();
                                if (maxX < MAX_VISIBLE_X)
                                    maxX = MAX_VISIBLE_X;
                                // changeIncomeStatValue resets selectedIndex and sets it again
                                // before drawIncomeStatChart reads it.
                                changeIncomeStatValue();//完善数据
                                drawIncomeStatChart();//画图
                            } else {
                                drawEmptyChart();//绘制空图像
                                ViewUtils.showDifferentViewWithXListView(RoadSideParkIncomeActivity.this, 1, mLlRoadsideParkIncomeActivity, mLlNoNetwork, mLlXlistNoData);//无数据
                            }
                        } else {
                            drawEmptyChart();
                            ViewUtils.showDifferentViewWithXListView(RoadSideParkIncomeActivity.this, 2, mLlRoadsideParkIncomeActivity, mLlNoNetwork, mLlXlistNoData);//没有停车信息
                        }
                    } else {
                        drawEmptyChart();
                        ViewUtils.showDifferentViewWithXListView(RoadSideParkIncomeActivity.this, 3, mLlRoadsideParkIncomeActivity, mLlNoNetwork, mLlXlistNoData);//加载失败
                    }
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                pd.hide();
                drawEmptyChart();
                ViewUtils.showDifferentViewWithXListView(RoadSideParkIncomeActivity.this, 3, mLlRoadsideParkIncomeActivity, mLlNoNetwork, mLlXlistNoData);
            }

            @Override
            public void onReLogin() {
            }
        });
    }

    private void registerReceivers() {
        new IntentFilter();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
    }

    private void unregisterReceivers() {
        // Android throws IllegalArgumentException when asked to unregister a receiver it does not
        // hold; the exception is logged so onDestroy carries on.
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            //广播接收器未注册
            LogUtil.e(TAG, e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceivers();
        // The dialog is dismissed before super.onDestroy so it does not outlive the activity's
        // window.
        pd.dismiss();
        super.onDestroy();
    }

    /**
     * Both bounds depend on curViewType, so callers run this after changeViewType; startTime and
     * endTime are only stored here.
     */
    private void getTime(Date time_date) {
        startTime = DateUtils.getStartAndEndTime(curViewType, time_date, isStartTime);
        endTime = DateUtils.getStartAndEndTime(curViewType, time_date, !isStartTime);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_by_day:
                // When no bar has been tapped and DateUtils.isCurDateForViewType accepts curDate
                // for the old view type, curDate's day of month is set to today's before
                // switching. The same check guards the hour tab below.
                if(curViewType != 1){
                    //未选择过日期且为当前时间时，日期取今天
                    if(!isSelectedDate && DateUtils.isCurDateForViewType(curDate,curViewType)){
                        Date today = DateUtils.getCurDate();
                        curDate.setDate(today.getDate());
                    }
                    // changeViewType runs before getTime and the reload so that both see the new
                    // curViewType.
                    changeViewType(1);
                    Date today = DateUtils.getCurDate();
                    if (today.getYear()!=curDate.getYear()) {
                        tvSimpleDate.setText(DateUtils.monthSdf4.format(curDate));//跨年
                    } else {
                        tvSimpleDate.setText(DateUtils.monthSdf2.format(curDate));//同年
                    }
                    getTime(curDate);
                    getParkIncomeListInfo();//更改统计单位后，获取数据，并画图
                }
                break;
            case R.id.ll_by_hour:
                if(curViewType!=0){
                    //未选择过日期且为当前时间时，日期取今天
                    if(!isSelectedDate && DateUtils.isCurDateForViewType(curDate,curViewType)) {
                        Date today = DateUtils.getCurDate();
                        curDate.setDate(today.getDate());
                    }
                    changeViewType(0);
                    Date today = DateUtils.getCurDate();
                    if (today.getYear()==curDate.getYear()) {//同年
                        tvSimpleDate.setText(DateUtils.daySdf5.format(curDate));
                    } else {//跨年
                        tvSimpleDate.setText(DateUtils.daySdf2.format(curDate));
                    }
                    getTime(curDate);
                    getParkIncomeListInfo();//更改统计单位后，获取数据，并画图
                }
                break;
            case R.id.ll_by_month:
                // The month and year tabs leave curDate as it is; only the tab, the label, the
                // bounds and the data change.
                if(curViewType!=2){
                    changeViewType(2);
                    tvSimpleDate.setText(DateUtils.yearFormat2.format(curDate));
                    getTime(curDate);
                    getParkIncomeListInfo();//更改统计单位后，获取数据，并画图
                }
                break;
            case R.id.ll_by_year:
                if(curViewType!=3){
                    changeViewType(3);
                    tvSimpleDate.setText("");
                    getTime(curDate);
                    getParkIncomeListInfo();//更改统计单位后，获取数据，并画图
                }
                break;
            case R.id.ll_img_more:
                showOperateWindow(v);//更多选项
                break;
            case R.id.ll_no_network://没有网络
            case R.id.ll_xlist_no_data://没有数据
                // Both panels retry with the current view type and curDate.
                getParkIncomeListInfo();
                break;
        }
    }

    private void drawIncomeStatChart() {
        // clear and fitScreen drop the previous data and zoom. The x zoom of 2.5 from the origin
        // then shows about 12 of the 31 padded slots (31 / 2.5 = 12.4), and disabling scaling
        // keeps that width.
        chartBar.clear();
        chartBar.fitScreen();
        if (statList == null || statList.isEmpty()) {
            drawEmptyChart();
            return;
        }
        // maxY becomes the largest paid amount. When every amount is 0 it is set to 100, so the
        // axis has a range and the filler parts have height.
        for (int i = 0; i < statList.size(); i++) {
            if (statList.get(i).getPaid() > maxY)
                maxY = statList.get(i).getPaid();//获取最大金额
        }
        if (maxY == 0)//避免显示图形小，做的处理
            maxY = 100;
        chartBar.getAxisLeft().setAxisMinValue(0);
        chartBar.getAxisLeft().setAxisMaxValue((float) maxY);//最大金额
        chartBar.zoom(2.5f, 1f, 0f, 0f);
        chartBar.setScaleEnabled(false);
        BarData barData = getBarData();
        barData.setDrawValues(false);
        chartBar.setData(barData);

        //设置柱形的标识
        ChartUtil.setChartHighlight(chartBar, selectedIndex);
        // The view scrolls to the selected bar with an 800 ms animation, measured against the
        // right axis.
        chartBar.centerViewToAnimated(selectedIndex, 0, YAxis.AxisDependency.RIGHT, 800);
    }

    /**
     * Each entry from getChartData is a two-part stacked bar, and MPAndroidChart takes one colour
     * per stack part in order. So every day adds a pair: its own colour for the paid part, then
     * the back colour for the filler. Only the day view colours bars by holiday; the other views
     * keep whatever colours ChartUtil.barDataSetSetting set.
     */
    private BarData getBarData() {
        BarDataSet set1 = new BarDataSet(getChartData(), "停车收入");
        ChartUtil.barDataSetSetting(set1);
        if(curViewType==1){
            List<Integer> colors = new ArrayList<>();
            for (int i = 0; i < statList.size(); i++) {
                String statTime = "";
                try {
                    // The server key is parsed with daySdf1 and reformatted with daySdf4 to match
                    // holidayInfo's keys.
                    statTime = DateUtils.daySdf4.format(DateUtils.daySdf1.parse(statList.get(i).getStatTime()));
                } catch (ParseException e) {
                    LogUtil.e(TAG, e.getMessage());
                }
                if ((holidayInfo.containsKey(statTime))) {
                    if (holidayInfo.get(statTime).equals("1")) {
                        colors.add(ChartUtil.getRestColor());
                        colors.add(ChartUtil.getBackColor());
                    } else if (holidayInfo.get(statTime).equals("2")) {
                        colors.add(ChartUtil.getHolidayColor());
                        colors.add(ChartUtil.getBackColor());
                    }
                } else {
                    colors.add(ChartUtil.getNormalColor());
                    colors.add(ChartUtil.getBackColor());
                }
            }
            set1.setColors(colors);
        }

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        return new BarData(getLabels(), dataSets);
    }

    /**
     * An empty series with placeholder labels, so the axis still shows the period's slots when
     * there is no data.
     */
    private BarData getEmptyBarData() {
        List<BarEntry> chartData = new ArrayList<>();
        BarDataSet set1 = new BarDataSet(chartData, "停车收入");
        ChartUtil.barDataSetSetting(set1);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        return new BarData(getEmptyBarLabels(), dataSets);
    }

    /**
     * Label i is row i's statTime, parsed and reformatted for the view type. Blanks pad the list
     * to MAX_X_NUM, and a list already longer than 31 gets no padding.
     */
    private List<String> getLabels() {
        List<String> chartLabels = new ArrayList<>();
        for (int i = 0; i < statList.size(); i++) {
            Date date = getCurViewTypeData(statList.get(i).getStatTime(), curViewType);//解析时间，获取标签（按小时、按日、按月、按年）
            chartLabels.add(i, formatCurViewTypeDate(date,curViewType));
        }
        for (int i = statList.size(); i < MAX_X_NUM; i++) {
            chartLabels.add("");
        }
        return chartLabels;
    }

    /**
     * Slot counts are 24 hours, 31 days, 12 months or 5 years. For example, the month view gives
     * "01" through "12", each followed by the month character, and then 19 blanks.
     */
    private List<String> getEmptyBarLabels() {
        List<String> chartLabels = new ArrayList<>();
        int labelNums = 0;
        String lableUnit = "";
        if(curViewType==0){
            labelNums = 24;lableUnit = "时";
        }else if(curViewType==1){
            labelNums = 31;lableUnit = "日";
        }else if(curViewType==2){
            labelNums = 12;lableUnit = "月";
        }else if(curViewType==3){
            labelNums = 5;lableUnit = "";
        }
        if(curViewType!=3){
            for (int i = 0; i < labelNums; i++) {
                chartLabels.add(i, String.format("%02d", i +1)+lableUnit);//按照两位数进行填充，即不足两位数前面补0
            }
        }else{
            // Date.getYear counts from 1900, hence the +1900. As i runs from 4 down to 0, position
            // 4-i gets curYear-i, so the five labels run from four years back up to the current
            // year.
            int curYear = DateUtils.getCurDate().getYear()+1900;
            for (int i = labelNums-1; i >= 0; i--) {
                chartLabels.add(labelNums-1-i, String.format("%04d", curYear-i)+lableUnit);//按照四位数进行填充，即不足四位数前面补0
            }
        }
        for (int i = labelNums; i < MAX_X_NUM; i++) {
            chartLabels.add("");
        }
        return chartLabels;
    }

    /**
     * A statTime that fails to parse, or an unknown view type, yields the current date, so such a
     * row is labelled with today.
     */
    private Date getCurViewTypeData(String stringTime, int viewType) {
        Date date;
        try {
            switch(viewType){
                case 0:
                    date = DateUtils.hourSdf1.parse(stringTime);
                    return date;
                case 1:
                    date = DateUtils.daySdf1.parse(stringTime);
                    return date;
                case 2:
                    date = DateUtils.monthSdf1.parse(stringTime);
                    return date;
                case 3:
                    date = DateUtils.yearFormat.parse(stringTime);
                    return date;
                default:
                    return DateUtils.getCurDate();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return DateUtils.getCurDate();
    }

    /**
     * Unknown view types fall back to the day format.
     */
    private String formatCurViewTypeDate(Date date, int viewType) {
        String formatDate = "";
        switch(viewType){
            case 0:
                formatDate = DateUtils.hourSdf3.format(date);
                break;
            case 1:
                formatDate = DateUtils.daySdf3.format(date);
                break;
            case 2:
                formatDate = DateUtils.monthSdf2.format(date);
                break;
            case 3:
                formatDate = DateUtils.yearFormat.format(date);
                break;
            default:
                formatDate = DateUtils.daySdf3.format(date);
                break;
        }
        return formatDate;
    }

    /**
     * Builds the server's statTime key for curDate: yyyyMMddHH by hour, yyyyMMdd by day, yyyyMM
     * by month, yyyy by year. It returns "" for a null time.
     */
    private String getStrStatTime(Date time) {
        // A curViewType outside 0 to 3 also leaves the result empty.
        String strStatTime = "";
        if(time==null){
            strStatTime = "";
        }else{
            switch (curViewType) {
                case 0:
                    strStatTime = hourSdf1.format(time);
                    break;
                case 1:
                    strStatTime = daySdf1.format(time);
                    break;
                case 2:
                    strStatTime = monthSdf1.format(time);
                    break;
                case 3:
                    strStatTime = yearSdf1.format(time);
                    break;
            }
        }
        return strStatTime;
    }

    /**
     * Shows the row whose statTime equals curDate's key. If no row matches, all three figures show
     * 0 and selectedIndex keeps its previous value. Not-paid here is should minus paid rather than
     * the row's arrearage: 120.0 should and 80.0 paid show 40.0. The header date is not rewritten.
     */
    private void initIncomeStatValue() {
        double should = 0, paid = 0;
        for (int i = 0; i < statList.size(); i++) {
            if (statList.get(i).getStatTime().equals(getStrStatTime(curDate))) {
                should = statList.get(i).getShould();//应收
                paid = statList.get(i).getPaid();//已收
                selectedIndex = i;//选择标识
                break;
            }
        }
        tvShouldPay.setText(StringUtil.formatNum(should, 1));
        tvIncomeRealPay.setText(StringUtil.formatNum(paid, 1));
        tvNotPaid.setText(StringUtil.formatNum(should - paid, 1));
        StringUtil.changeUnit(should, mTvShouldPayUnit);
        StringUtil.changeUnit(paid, mTvIncomeRealPayUnit);
        StringUtil.changeUnit(should - paid, mTvNotPaidUnit);
    }

    /**
     * Picks the bar whose figures fill the header after a reload, and may move curDate to it.
     * selectedIndex and every figure start at 0, so when nothing matches, bar 0 is highlighted
     * while the figures read zero.
     */
    private void changeIncomeStatValue() {//完善数据，主要完善日期和对应的日期的数据信息。
        double should = 0, paid = 0, arrearage = 0;
        double maxPaid = 0;
        selectedIndex = 0;
        String timeStr = "";
        // After a tap, every view type looks for the row that matches curDate's key, so the user's
        // period survives tab changes.
        if(isSelectedDate){
            switch(curViewType){
                case 0:
                    timeStr = DateUtils.dateToFormatStr(curDate,"yyyy-MM-dd HH时");
                    if(!DateUtils.isCurDateForViewType(curDate,curViewType)){
                        for (int i = 0; i < statList.size(); i++) {
                            if (statList.get(i).getStatTime().equals(getStrStatTime(curDate))) {
                                should = statList.get(i).getShould();
                                paid = statList.get(i).getPaid();
                                arrearage = statList.get(i).getArrearage();
                                timeStr = DateUtils.dateToFormatStr(curDate,"yyyy-MM-dd HH时");
                                selectedIndex = i;//选择标识
                                break;
                            }
                        }
                    }else{
                        for (int i = 0; i < statList.size(); i++) {
                            if (statList.get(i).getStatTime().equals(getStrStatTime(curDate))) {
                                should = statList.get(i).getShould();
                                paid = statList.get(i).getPaid();
                                arrearage = statList.get(i).getArrearage();
                                timeStr = DateUtils.dateToFormatStr(curDate,"yyyy-MM-dd HH时");
                                selectedIndex = i;//选择标识
                                break;
                            }
                        }
                    }
                    break;
                default:
                    for (int i = 0; i < statList.size(); i++) {
                        if (statList.get(i).getStatTime().equals(getStrStatTime(curDate))) {
                            should = statList.get(i).getShould();
                            paid = statList.get(i).getPaid();
                            arrearage = statList.get(i).getArrearage();
                            selectedIndex = i;//选择标识
                            if(curViewType==1){
                                timeStr = DateUtils.dateToFormatStr(curDate,"yyyy-MM-dd");
                            }else if(curViewType==2){
                                timeStr = DateUtils.dateToFormatStr(curDate,"yyyy-MM");
                            }else if(curViewType==3){
                                timeStr = DateUtils.dateToFormatStr(curDate,"yyyy");
                            }
                            break;
                        }
                    }
                    break;
            }
        }else{
            switch(curViewType){
                case 0:
                    timeStr = DateUtils.dateToFormatStr(curDate,"yyyy-MM-dd HH时");
                    // For an hour view whose day is not current, the hour with the highest paid
                    // amount wins. The strict > keeps the first of any tie, so paid values 30, 80,
                    // 80, 10 pick index 1, and a day with all zeros picks nothing and leaves
                    // curDate unchanged.
                    if(!DateUtils.isCurDateForViewType(curDate,curViewType)){
                        for (int i = 0; i < statList.size(); i++) {
                            if ((statList.get(i).getPaid())>maxPaid) {
                                maxPaid = statList.get(i).getPaid();
                                should = statList.get(i).getShould();
                                paid = statList.get(i).getPaid();
                                arrearage = statList.get(i).getArrearage();
                                try {
                                    curDate = hourSdf1.parse(statList.get(i).getStatTime());
                                    timeStr = DateUtils.dateToFormatStr(curDate,"yyyy-MM-dd HH时");
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                selectedIndex = i;//选择标识
                            }
                        }
                    }else{
                        // For the current day the last returned hour is chosen; this relies on the
                        // caller's check that statList is not empty.
                        int index = statList.size()-1;
                        should = statList.get(index).getShould();
                        paid = statList.get(index).getPaid();
                        arrearage = statList.get(index).getArrearage();
                        try {
                            curDate = hourSdf1.parse(statList.get(index).getStatTime());
                            timeStr = DateUtils.dateToFormatStr(curDate,"yyyy-MM-dd HH时");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        selectedIndex = index;//选择标识
                    }
                    break;
                case 1:
                    timeStr = DateUtils.dateToFormatStr(curDate,"yyyy-MM-dd");
                    // Today matches its own key. Any other day moves curDate to the best-paid day
                    // in the list, by the same rule as the hour view.
                    if(DateUtils.isToday(curDate)){//今天
                        for (int i = 0; i < statList.size(); i++) {
                            if (statList.get(i).getStatTime().equals(getStrStatTime(curDate))) {
                                should = statList.get(i).getShould();
                                paid = statList.get(i).getPaid();
                                arrearage = statList.get(i).getArrearage();
                                selectedIndex = i;//选择标识
                                timeStr = DateUtils.dateToFormatStr(curDate,"yyyy-MM-dd");
                                break;
                            }
                        }
                    }else{
                        for (int i = 0; i < statList.size(); i++) {
                            if ((statList.get(i).getPaid())>maxPaid) {
                                maxPaid = statList.get(i).getPaid();
                                should = statList.get(i).getShould();
                                paid = statList.get(i).getPaid();
                                arrearage = statList.get(i).getArrearage();
                                try {
                                    curDate = daySdf1.parse(statList.get(i).getStatTime());
                                    timeStr = DateUtils.dateToFormatStr(curDate,"yyyy-MM-dd");
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                selectedIndex = i;//选择标识
                            }
                        }
                    }
                    break;
                default:
                    // Month and year start from the raw key and switch to the dashed form only
                    // when a row matches.
                    timeStr = getStrStatTime(curDate);
                    for (int i = 0; i < statList.size(); i++) {
                        if (statList.get(i).getStatTime().equals(getStrStatTime(curDate))) {
                            should = statList.get(i).getShould();
                            paid = statList.get(i).getPaid();
                            arrearage = statList.get(i).getArrearage();
                            selectedIndex = i;//选择标识
                            if(curViewType==2){
                                timeStr = DateUtils.dateToFormatStr(curDate,"yyyy-MM");
                            }else if(curViewType==3){
                                timeStr = DateUtils.dateToFormatStr(curDate,"yyyy");
                            }
                            break;
                        }
                    }
                    break;
            }
        }
        // Not-paid is shown from the row's arrearage field here, not from should minus paid.
        tvIncomeDate.setText(timeStr);
        tvShouldPay.setText(StringUtil.formatNum(should, 1));
        tvIncomeRealPay.setText(StringUtil.formatNum(paid, 1));
        tvNotPaid.setText(StringUtil.formatNum(arrearage, 1));
        StringUtil.changeUnit(should, mTvShouldPayUnit);
        StringUtil.changeUnit(paid, mTvIncomeRealPayUnit);
        StringUtil.changeUnit(arrearage, mTvNotPaidUnit);
    }

    /**
     * parseDate must run first, because the header text and getTime both read curDate after it
     * moves to the tapped bar.
     */
    private void showIncomeStatValue(int position){
        if(position>=0 && position<=statList.size()){
            ParkIncomeStatListItem item = statList.get(position);
            //根据点击的柱状图的横坐标的值即position，修改时间
            parseDate(item.getStatTime());
            //修改工具栏的时间
            tvIncomeDate.setText(formatCurViewTypeDateWhole(curDate,curViewType));
            getTime(curDate);
            tvShouldPay.setText(StringUtil.formatNum(item.getShould(), 1));
            tvIncomeRealPay.setText(StringUtil.formatNum(item.getPaid(), 1));
            tvNotPaid.setText(StringUtil.formatNum(item.getArrearage(), 1));
            StringUtil.changeUnit(item.getShould(), mTvShouldPayUnit);
            StringUtil.changeUnit(item.getPaid(), mTvIncomeRealPayUnit);
            StringUtil.changeUnit(item.getArrearage(), mTvNotPaidUnit);
        }
    }

    private String formatCurViewTypeDateWhole(Date date, int viewType) {
        String formatDate = "";
        switch(viewType){
            case 0:
                formatDate = DateUtils.dateToFormatStr(date,"yyyy-MM-dd HH时");
                break;
            case 1:
                formatDate = DateUtils.dateToFormatStr(date,"yyyy-MM-dd");
                break;
            case 2:
                formatDate = DateUtils.dateToFormatStr(date,"yyyy-MM");
                break;
            case 3:
                formatDate = DateUtils.dateToFormatStr(date,"yyyy");
                break;
            default:
                formatDate = DateUtils.dateToFormatStr(date,"yyyy-MM-dd");
                break;
        }
        return formatDate;
    }

    /**
     * Copies into curDate only the field that the view type steps by and keeps the rest. Tapping a
     * day bar for day 15 sets day 15 and keeps curDate's month and year. If parsing fails, curDate
     * is reset to the current date.
     */
    private void parseDate(String statTime){
        Date date;
        try {
            switch(curViewType){
                case 0:
                    date = DateUtils.hourSdf1.parse(statTime);
                    curDate.setHours(date.getHours());
                    break;
                case 1:
                    date = DateUtils.daySdf1.parse(statTime);
                    curDate.setDate(date.getDate());
                    break;
                case 2:
                    date = DateUtils.monthSdf1.parse(statTime);
                    // The month change goes through day 1 so that setMonth cannot overflow, and
                    // then the day is restored. If that day does not exist in the new month, Date
                    // rolls into the next month, and setDate(0) turns that into the last day of
                    // the wanted month: day 31 moved into a 30-day month gives day 30.
                    int day = curDate.getDate();
                    curDate.setDate(1);
                    curDate.setMonth(date.getMonth());
                    curDate.setDate(day);
                    if (curDate.getMonth() != date.getMonth())
                        curDate.setDate(0);
                    break;
                case 3:
                    date = DateUtils.yearFormat.parse(statTime);
                    curDate.setYear(date.getYear());
                    break;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            curDate = DateUtils.getCurDate();
        }
    }

    /**
     * 绘制空图
     */
    private void drawEmptyChart() {
        chartBar.clear();
        chartBar.fitScreen();
        chartBar.getAxisLeft().setAxisMinValue(0);
        chartBar.getAxisLeft().setAxisMaxValue(100);
        chartBar.zoom(2.5f, 1f, 0f, 0f);
        chartBar.setScaleEnabled(false);
        BarData barData = getEmptyBarData();
        barData.setDrawValues(false);
        chartBar.setData(barData);
    }

    /**
     * Clears maxX and maxY so the next chart sizes to its own data, and writes the header for the
     * new type before curViewType is stored. All four tabs are reset to the grey style before the
     * chosen one is marked; an unknown type leaves no tab marked.
     */
    private void changeViewType(int viewType) {
        maxX = 0;
        maxY = 0;
        tvIncomeDate.setText(formatCurViewTypeDateWhole(curDate,viewType));
        curViewType = viewType;

        tvHourView.setBackgroundResource(R.drawable.view_normal);
        tvHourView.setTextColor(Color.rgb(0x53, 0x53, 0x53));

        tvDayView.setBackgroundResource(R.drawable.view_normal);
        tvDayView.setTextColor(Color.rgb(0x53, 0x53, 0x53));

        tvMonthView.setBackgroundResource(R.drawable.view_normal);
        tvMonthView.setTextColor(Color.rgb(0x53, 0x53, 0x53));

        tvYearView.setBackgroundResource(R.drawable.view_normal);
        tvYearView.setTextColor(Color.rgb(0x53, 0x53, 0x53));

        switch (viewType) {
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
        }
    }

    /**
     * Each bar stacks the paid amount and the remainder up to maxY, so every bar is as tall as the
     * axis: with maxY 500 and paid 120 the parts are 120 and 380. maxY must be set first, which
     * drawIncomeStatChart does before it calls getBarData.
     */
    private List<BarEntry> getChartData() {
        List<BarEntry> chartData = new ArrayList<>();
        for (int i = 0; i < statList.size(); i++) {
            float temp = (float) statList.get(i).getPaid();
            float temp1 = (float) (maxY - temp);
            chartData.add(new BarEntry(new float[]{temp, temp1}, i));
        }
        return chartData;
    }

    @Override
    public void recommendToFriend(View v) {
        ShareUtil.shareToFriend(this);
    }

    /**
     * Opens the park message screen for the same parkID.
     */
    @Override
    public void onParkMsg(View v) {
        Intent intent = new Intent(this, ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        // The analytics page timer is started in onResume and ended here under TAG, so the two
        // pairs of calls must stay matched.
        super.onPause();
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
