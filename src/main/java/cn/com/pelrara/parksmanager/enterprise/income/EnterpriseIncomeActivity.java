/*
 * Shows a parking-income bar chart for one period type, with the four income amounts for a
 * selected period; the type and date come from the launching intent. initData reads them, then
 * fetches the stat list from the server. For the day type it first fetches holiday data so bars
 * can be coloured, and the stat fetch starts from that request's callbacks. The response fills
 * statList, picks selectedIndex for curDate, writes the amounts and draws stacked bars; tapping a
 * bar re-points curDate and the amounts at that row. curDate and curViewType are then forwarded
 * when a summary row opens the per-park income screen.
 */
package cn.com.pelrara.parksmanager.enterprise.income;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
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
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.EnterpriseIncomeStat;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;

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
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业停车收入
 */
public class EnterpriseIncomeActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Used as the request tag sent with stat queries, as the tag cancelled in onStop, and as the
     * page name reported to MobclickAgent.
     */
    private static String TAG = EnterpriseIncomeActivity.class.getSimpleName();

    @Bind(R.id.tv_income_date)
    TextView tvIncomeDate;
    @Bind(R.id.tv_temp_paid)
    TextView tvTempPaid;
    @Bind(R.id.ll_temp_paid)
    LinearLayout llTempPaid;
    @Bind(R.id.tv_discount_paid)
    TextView tvDiscountPaid;
    @Bind(R.id.ll_discount_paid)
    LinearLayout llDiscountPaid;
    @Bind(R.id.tv_fixed_paid)
    TextView tvFixedPaid;
    @Bind(R.id.ll_fixed_paid)
    LinearLayout llFixedPaid;
    @Bind(R.id.tv_staggered_park_paid)
    TextView tvStaggeredParkPaid;
    @Bind(R.id.ll_staggered_park_paid)
    LinearLayout llStaggeredParkPaid;
    @Bind(R.id.tv_temp_paid_unit)
    TextView mTvTempPaidUnit;
    @Bind(R.id.tv_discount_paid_unit)
    TextView mTvDiscountPaidUnit;
    @Bind(R.id.tv_fixed_paid_unit)
    TextView mTvFixedPaidUnit;
    @Bind(R.id.tv_staggered_park_paid_unit)
    TextView mTvStaggeredParkPaidUnit;
    @Bind(R.id.tv_title_name)
    MarqueeTextView tvTitleName;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    @Bind(R.id.ll_no_network)
    LinearLayout mLlNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout mLlXlistNoData;

    @Bind(R.id.chart_bar)
    BarChart chartBar;

    @Bind(R.id.tv_simple_date)
    TextView tvSimpleDate;

    // 广播接收者
    private BroadcastReceiver receiver;

    // 企业停车收入
    private List<EnterpriseIncomeStat> statList = new ArrayList<>();
    /**
     * Reset to 0 before each stat response is handled, then set to the row count but no lower than
     * 12.
     */
    private int maxX = 0;
    /**
     * Largest totalPaid seen, truncated to int; getChartData stacks every bar up to this height.
     */
    private int maxY = 0;
    /**
     * The period being shown: read from the intent, then replaced by parseDate whenever a bar is
     * tapped.
     */
    private Date curDate;
    /**
     * Server-side form of the initial curDate, sent as the statTime parameter of every stat
     * request.
     */
    private String statTime;
    /**
     * Values 0 to 3 select hour, day, month and year formats in the switches below, as
     * formatCurViewTypeDateWhole shows.
     */
    private int curViewType; // 当前查看类型
    /**
     * Index of the highlighted bar. initIncomeStatValue sets it to the row matching curDate, and
     * taps move it.
     */
    private int selectedIndex = 0;
    /**
     * Filled by getHolidayInfo and keyed by day strings in daySdf4 form. getBarData reads the
     * values "1" and "2" to choose bar colours.
     */
    private Map<String, String> holidayInfo = new HashMap<>();
    /**
     * Label lists are padded with empty strings up to this many entries, so the x axis has at
     * least 31 slots.
     */
    private static final int MAX_X_NUM = 31;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.new_enterprise_income_activity);
        // Fills the @Bind fields through the generated binder; every later step reads them.
        ButterKnife.bind(this);
        initView();
        initData();
        registerReceivers();
    }

    /**
     * Sets the chart axes, the bar selection listener, the title, the amount font and the click
     * targets; it loads no data.
     */
    private void initView() {
        ChartUtil.configChartAxis(chartBar);

        // Selecting a bar shows that row's amounts and keeps the highlight on it. Clearing the
        // selection restores the highlight on selectedIndex, so a bar stays marked whenever data
        // exists.
        chartBar.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                // The entry's x index equals its position in statList, because getChartData builds
                // each entry with i as x.
                int index = e.getXIndex();
                selectedIndex = index;
                showIncomeStatValue(index);
                ChartUtil.setChartHighlight(chartBar, index);
            }

            @Override
            public void onNothingSelected() {
                if (statList != null && statList.size() > 0) {
                    ChartUtil.setChartHighlight(chartBar, selectedIndex);
                }
            }
        });

        tvTitleName.setText("停车收入");
        llImgMore.setOnClickListener(this);

        // The same asset font is applied to the four amount views only, not to their unit labels.
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/BertholdAkzidenz.ttf");
        tvTempPaid.setTypeface(fontFace);
        tvFixedPaid.setTypeface(fontFace);
        tvDiscountPaid.setTypeface(fontFace);
        tvStaggeredParkPaid.setTypeface(fontFace);

        llTempPaid.setOnClickListener(this);
        llFixedPaid.setOnClickListener(this);
        llDiscountPaid.setOnClickListener(this);
        llStaggeredParkPaid.setOnClickListener(this);
        mLlNoNetwork.setOnClickListener(this);
        mLlXlistNoData.setOnClickListener(this);
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is loaded and curDate stays null.
        if (bundle != null) {
            curDate = (Date) bundle.getSerializable("curDate");
            curViewType = bundle.getInt("dateType");
            statTime = DateUtils.dateTimeToStr(curDate);

            tvIncomeDate.setText(formatCurViewTypeDateWhole(curDate, curViewType));
            initPopuMenu();//初始化菜单项

            Date date = DateUtils.getCurDate();
            if (curViewType == 1) {
                // The short label uses a different month format when curDate falls in a year other
                // than today's. Comparing getYear values directly works because both carry the
                // same offset.
                if (curDate.getYear() != date.getYear())
                    tvSimpleDate.setText(DateUtils.monthSdf4.format(curDate));
                else
                    tvSimpleDate.setText(DateUtils.monthSdf2.format(curDate));
                // For this type the stat request is started from getHolidayInfo's callbacks, so
                // the holiday lookup has finished before the bars are coloured.
                getHolidayInfo(DateUtils.monthSdf1.format(curDate));
            } else {
                // Type 2 shows the year; types 0 and 3 leave the short label blank.
                if (curViewType == 2)
                    tvSimpleDate.setText(DateUtils.yearFormat2.format(curDate));
                else
                    tvSimpleDate.setText("");
                // All types other than 1 request stats right away, without holiday data.
                getEnterpriseIncomeStat();
            }
        }
    }

    // 初始化弹出菜单
    private void initPopuMenu() {
        // Appends two menu items, tagged SHARE and MSG, to menuOperate each time it runs; initData
        // calls it once.
        popuWindowType = 0;
        OperateItem item = new OperateItem();
        item.setName("分享");
        item.setPic(R.drawable.screen_share_icon);
        item.setTag("SHARE");
        menuOperate.add(item);

        item = new OperateItem();
        item.setName("消息动态");
        item.setPic(R.drawable.icon_msg);
        item.setTag("MSG");
        menuOperate.add(item);
    }

    /**
     * Queries the stat list for curViewType and statTime. Any response first clears statList, so
     * rows from an earlier request are not kept. Every outcome other than a non-empty list draws
     * the empty chart.
     */
    private void getEnterpriseIncomeStat() {
        Map<String, String> params = new HashMap<>();
        params.put("loginUserID", UserConfig.getUserID() + "");
        params.put("statType", curViewType + "");
        params.put("statTime", statTime);
        // TAG travels with the parameters, and onStop cancels requests by the same value.
        params.put("TAG", TAG);
        // pd.show() is skipped once the activity is finishing.
        if (!isFinishing()) {
            pd.show();
        }
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/group/incomestatlist", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String json) {
                pd.hide();
                ResultInfo resultInfo = JsonParse.parseEnterpriseIncomeStatList(json);
                statList.clear();
                maxX = 0;
                if (resultInfo.isSuccess()) {
                    if (resultInfo.getData().containsKey("enterpriseIncomeList")) {
                        List<EnterpriseIncomeStat> temp = (List<EnterpriseIncomeStat>) resultInfo.getData().get("enterpriseIncomeList");
                        if (temp != null && temp.size() > 0) {
                            statList.addAll(temp);
                            // maxX floors at 12: 5 rows give 12, 20 rows give 20.
                            maxX = statList.size();
                            if (maxX < 12)
                                maxX = 12;
                            // initIncomeStatValue must run before drawing, because it sets
                            // selectedIndex, which the draw uses to highlight and centre a bar.
                            initIncomeStatValue();
                            drawEnterpriseIncomeChart();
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
            public void onErrorResponse(String error) {
                pd.hide();
                drawEmptyChart();
            }

            @Override
            public void onReLogin() {
            }
        });
    }

    private void registerReceivers() {
        receiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {

            }
        };
    }

    /**
     * Fetches holiday data for a month string from an external service. On success, holidayInfo is
     * replaced with the map parsed for that month. When curViewType is 1, both the success and the
     * error callbacks start the stat request, so the chart is drawn either way.
     */
    private void getHolidayInfo(final String date){
        Map<String, String> params = new HashMap<>();
        params.put("m", date);
        NetUtil.requestGet("http://www.easybots.cn/api/holiday.php", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String json) throws ParseException {
                holidayInfo = JsonParse.parseHolidayInfo(date, json);
                if(curViewType == 1){
                    getEnterpriseIncomeStat();
                }
            }

        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                if(curViewType == 1){
                    getEnterpriseIncomeStat();
                }
            }

            @Override
            public void onReLogin() {
            }
        });
    }

    private void unregisterReceivers() {
        // 接收者未注册时会抛出异常
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // The exception is only logged, so onDestroy still reaches super.onDestroy.
            LogUtil.e(TAG, e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        if (pd != null) {
            pd.dismiss();
        }
        unregisterReceivers();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Cancels requests tagged TAG before the activity stops.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // Summary rows open the per-park screen with incomeType 1 for temp, 2 for fixed and 3 for
        // discount. Both empty-state views retry the stat request.
        switch (v.getId()) {
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            case R.id.ll_temp_paid:
                // 临停停车：进入车场收入详情
                goEnterpriseParksIncomeInfo(1);
                break;
            case R.id.ll_discount_paid:
                // 储值优惠
                goEnterpriseParksIncomeInfo(3);
                break;
            case R.id.ll_fixed_paid:
                // 固定车缴费：进入车场收入详情
                goEnterpriseParksIncomeInfo(2);
                break;
            case R.id.ll_no_network:
            case R.id.ll_xlist_no_data:
                getEnterpriseIncomeStat();
                break;
            default:
                break;
        }
    }

    /**
     * Forwards curDate, which a bar tap may have changed, together with curViewType as dateType,
     * so the detail screen opens on the selected period.
     */
    private void goEnterpriseParksIncomeInfo(int type) {
        Intent intent = new Intent(this, EnterpriseParksIncomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("incomeType", type);
        bundle.putSerializable("curDate", curDate);
        bundle.putInt("dateType", curViewType);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /***************************************可视化*********************************************/
    // region 可视化

    /**
     * 根据停车日期，获取时间
     *
     * @return
     */
    private String getStrStatTime(Date tmpDate) {
        // Returns statTime in the server's format for view types 0 to 3. A null date or any other
        // type gives an empty string.
        String result = "";
        if (tmpDate == null) {
            result = "";
        } else {
            // Each type uses the same formatter that parseDate and getCurViewTypeData use to read
            // statTime back. For example, type 2 uses monthSdf1, so the result can be compared
            // with a row's statTime as a string.
            switch (curViewType) {
                case 0:
                    result = DateUtils.hourSdf1.format(tmpDate);
                    break;
                case 1:
                    result = DateUtils.daySdf1.format(tmpDate);
                    break;
                case 2:
                    result = DateUtils.monthSdf1.format(tmpDate);
                    break;
                case 3:
                    result = DateUtils.yearFormat.format(tmpDate);
                    break;
            }
        }
        return result;
    }

    /**
     * 初始化在查询时间段的停车统计
     */
    private void initIncomeStatValue() {
        // Matches by exact string: curDate is formatted with getStrStatTime and compared to each
        // row's statTime, and the first match wins. With no match, all four amounts stay 0.0 and
        // selectedIndex keeps its previous value.
        double tempPaid = 0.0;
        double fixedPaid = 0.0;
        double discountPaid = 0.0;
        double staggeredPaid = 0.0;
        for (int i = 0; i < statList.size(); i++) {
            if (statList.get(i).getStatTime().equals(getStrStatTime(curDate))) {
                tempPaid = statList.get(i).getTempPaid();
                fixedPaid = statList.get(i).getFixedPaid();
                discountPaid = statList.get(i).getDiscountValuePaid();
                staggeredPaid = statList.get(i).getStaggeredParkPaid();
                selectedIndex = i;
                break;
            }
        }
        // Units are set before the numbers; showIncomeStatValue calls the same pair for a tapped
        // row.
        changeUnit(tempPaid, fixedPaid, discountPaid, staggeredPaid);
        changeNum(tempPaid, fixedPaid, discountPaid, staggeredPaid);
    }

    /**
     * 显示停车收入的数值
     *
     * @param tempPaid
     * @param fixedPaid
     * @param discountPaid
     */
    private void changeNum(double tempPaid, double fixedPaid, double discountPaid, double staggeredPaid) {
        // Each amount is formatted through StringUtil.formatNum, with 1 as the second argument.
        tvTempPaid.setText(StringUtil.formatNum(tempPaid, 1));
        tvFixedPaid.setText(StringUtil.formatNum(fixedPaid, 1));
        tvDiscountPaid.setText(StringUtil.formatNum(discountPaid, 1));
        tvStaggeredParkPaid.setText(StringUtil.formatNum(staggeredPaid, 1));
    }

    /**
     * 单位变换
     *
     * @param tempPaid
     * @param fixedPaid
     * @param discountPaid
     */
    private void changeUnit(double tempPaid, double fixedPaid, double discountPaid, double staggeredPaid) {
        // Each amount is passed with its own unit label to StringUtil.changeUnit; the four calls
        // do not depend on each other.
        StringUtil.changeUnit(discountPaid, mTvDiscountPaidUnit);
        StringUtil.changeUnit(fixedPaid, mTvFixedPaidUnit);
        StringUtil.changeUnit(staggeredPaid, mTvStaggeredParkPaidUnit);
        StringUtil.changeUnit(tempPaid, mTvTempPaidUnit);
    }

    /**
     * 画企业停车收入表格
     */
    private void drawEnterpriseIncomeChart() {
        // clear and fitScreen reset the data and the zoom first, so the 2.5 zoom below starts from
        // scale 1 on each redraw instead of compounding.
        chartBar.clear();
        chartBar.fitScreen();
        if (statList == null || statList.isEmpty()) {
            drawEmptyChart();
            return;
        }
        // Undoes the fixed maximum of 100 that drawEmptyChart sets, so the left axis fits the real
        // data again.
        chartBar.getAxisLeft().resetAxisMaxValue();

        // maxY becomes the largest totalPaid, cut to int: with maxY at 0, rows of 120.8 and 340.6
        // give 340.
        for (int i = 0; i < statList.size(); i++) {
            if (statList.get(i).getTotalPaid() > maxY) {
                maxY = (int) statList.get(i).getTotalPaid();
            }
        }

        // Stretches the x axis 2.5 times with y unchanged, then turns off pinch scaling, so that
        // factor stays fixed.
        chartBar.zoom(2.5f, 1, 0, 0);
        chartBar.setScaleEnabled(false);

        BarData barData = getBarData();
        barData.setDrawValues(true);
        chartBar.setData(barData);

        ChartUtil.setChartHighlight(chartBar, selectedIndex);
        // Centres the view on the selected bar over 800 ms, measured against the right axis.
        chartBar.centerViewToAnimated(selectedIndex, 0, YAxis.AxisDependency.RIGHT,800);
    }

    /**
     * 根据滑动位置展示企业停车收入详情
     *
     * @param index 滑动位置
     */
    private void showIncomeStatValue(int index) {
        if (index >= 0 && index <= statList.size()) {
            EnterpriseIncomeStat statItem = statList.get(index);
            changeUnit(statItem.getTempPaid(), statItem.getFixedPaid(), statItem.getDiscountValuePaid(), statItem.getStaggeredParkPaid());
            changeNum(statItem.getTempPaid(), statItem.getFixedPaid(), statItem.getDiscountValuePaid(), statItem.getStaggeredParkPaid());

            // curDate is replaced with this row's parsed statTime, so the header, and any detail
            // screen opened afterwards, use the tapped period.
            parseDate(statItem.getStatTime());
            tvIncomeDate.setText(formatCurViewTypeDateWhole(curDate, curViewType));
        }
    }

    /**
     * Reads statTime with the same formatter per type as getCurViewTypeData. Type 0 has no case
     * and leaves curDate unchanged; a parse failure falls back to the current date.
     */
    private void parseDate(String strDate) {
        try {
            switch (curViewType) {
                case 1:
                    curDate = DateUtils.daySdf1.parse(strDate);
                    break;
                case 2:
                    curDate = DateUtils.monthSdf1.parse(strDate);
                    break;
                case 3:
                    curDate = DateUtils.yearFormat.parse(strDate);
                    break;
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
            curDate = DateUtils.getCurDate();
        }
    }

    /**
     * 画空表格
     */
    private void drawEmptyChart() {
        // With no entries, the left axis is pinned to 0–100 so the grid and labels still show. The
        // zoom and scale lock match the data chart, so both layouts look the same.
        chartBar.clear();
        chartBar.fitScreen();
        chartBar.getAxisLeft().setAxisMinValue(0);
        chartBar.getAxisLeft().setAxisMaxValue(100);
        chartBar.zoom(2.5f, 1, 0, 0);
        chartBar.setScaleEnabled(false);
        BarData barData = getEmptyBarData();
        barData.setDrawValues(true);
        chartBar.setData(barData);
    }

    /**
     * 获取空数据结构
     *
     * @return
     */
    private BarData getEmptyBarData() {
        // The data set holds no entries; only the labels give the x axis its slots.
        List<BarEntry> chartData = new ArrayList<>();
        BarDataSet dataSetA = new BarDataSet(chartData, "停车收入");
        ChartUtil.barDataSetSetting(dataSetA);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSetA);
        BarData barData = new BarData(getEmptyBarLabels(), dataSets);
        return barData;
    }

    /**
     * 获取空Lable
     *
     * @return
     */
    private List<String> getEmptyBarLabels() {
        List<String> chartLabels = new ArrayList<>();
        int labelNums = 0;
        String lableUnit = "";
        // Slot counts per type: 24 for hours, 31 for days, 12 for months, 5 for years.
        if (curViewType == 0) {
            labelNums = 24;
            lableUnit = "时";
        } else if (curViewType == 1) {
            labelNums = 31;
            lableUnit = "日";
        } else if (curViewType == 2) {
            labelNums = 12;
            lableUnit = "月";
        } else if (curViewType == 3) {
            labelNums = 5;
            lableUnit = "";
        }

        if (curViewType != 3) {
            for (int i = 0; i < labelNums; i++) {
                // Labels are 1-based and zero-padded: type 2 gives "01月" through "12月".
                chartLabels.add(i, String.format("%02d", i + 1) + lableUnit);
            }
        } else {
            // Date.getYear counts from 1900, hence the addition. With current year Y, the loop
            // writes Y-4 at position 0 up to Y at position 4, oldest first.
            int curYear = DateUtils.getCurDate().getYear() + 1900;
            for (int i = labelNums - 1; i >= 0; i--) {
                chartLabels.add(labelNums - 1 - i, String.format("%04d", curYear - i) + lableUnit);
            }
        }

        // Pads with empty labels up to 31: type 0 adds 7, type 2 adds 19, type 3 adds 26 and type
        // 1 adds none.
        for (int i = labelNums; i < MAX_X_NUM; i++) {
            chartLabels.add("");
        }
        return chartLabels;
    }

    /**
     * 获取BartData对象
     *
     * @return
     */
    private BarData getBarData() {
        BarDataSet dataSetA = new BarDataSet(getChartData(), "停车收入");
        ChartUtil.barDataSetSetting(dataSetA);
        // For the day type, each bar gets two colours, one per stacked segment. The income segment
        // uses the rest colour for holidayInfo value "1", the holiday colour for "2" and the
        // normal colour when the day has no entry; the upper segment always uses the back colour.
        if (curViewType == 1) {
            List<Integer> barColors = new ArrayList<>();
            for (int i = 0; i < statList.size(); i++) {
                String strday = "";
                try {
                    // statTime is parsed with daySdf1 and reformatted with daySdf4 to match
                    // holidayInfo's keys; a parse failure is only logged.
                    strday =DateUtils.daySdf4.format(DateUtils.daySdf1.parse(statList.get(i).getStatTime()));
                } catch (ParseException e) {
                    LogUtil.e(TAG, e.getMessage());
                }
                if(holidayInfo.containsKey(strday)){
                    if(holidayInfo.get(strday).equals("1")){
                        barColors.add(ChartUtil.getRestColor());
                        barColors.add(ChartUtil.getBackColor());
                    }else if(holidayInfo.get(strday).equals("2")){
                        barColors.add(ChartUtil.getHolidayColor());
                        barColors.add(ChartUtil.getBackColor());
                    }
                }else{
                    barColors.add(ChartUtil.getNormalColor());
                    barColors.add(ChartUtil.getBackColor());
                }
            }
            dataSetA.setColors(barColors);
        }
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSetA);
        // Labels come from getLabels, one per row plus padding, so label i names bar i.
        BarData barData = new BarData(getLabels(), dataSets);
        return barData;
    }

    /**
     * 获取当前显示的Labels对象
     *
     * @return
     */
    private List<String> getLabels() {
        // Each row's statTime is parsed by type and reformatted as a short axis label, so index i
        // matches entry i from getChartData.
        List<String> chartLabels = new ArrayList<>();
        for (int i = 0; i < statList.size(); i++) {
            Date tmpDate = getCurViewTypeData(statList.get(i).getStatTime(), curViewType);
            chartLabels.add(i, formatCurViewTypeDate(tmpDate, curViewType));
        }

        for (int i = statList.size(); i < MAX_X_NUM; i++) {
            chartLabels.add("");
        }
        return chartLabels;
    }

    /**
     * Unknown types and unparsable strings both yield the current date, so every row still gets a
     * label.
     */
    private Date getCurViewTypeData(String date, int curViewType) {
        Date tmpDate = null;
        try {
            switch (curViewType) {
                case 0:
                    tmpDate = DateUtils.hourSdf1.parse(date);
                    break;
                case 1:
                    tmpDate = DateUtils.daySdf1.parse(date);
                    break;
                case 2:
                    tmpDate = DateUtils.monthSdf1.parse(date);
                    break;
                case 3:
                    tmpDate = DateUtils.yearFormat.parse(date);
                    break;
                default:
                    tmpDate = DateUtils.getCurDate();
                    break;
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
            tmpDate = DateUtils.getCurDate();
        }
        return tmpDate;
    }

    /**
     * 根据当前的查询类型格式化类型
     *
     * @param date
     * @param curViewType
     * @return
     */
    private String formatCurViewTypeDate(Date date, int curViewType) {
        // Short axis form per type; any type outside 0–3 falls back to the day format, as
        // formatCurViewTypeDateWhole does.
        String strDate = "";
        switch (curViewType) {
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
        }

        return strDate;
    }

    /**
     * Full header form per type; type 0 prints the hour with the minutes fixed at 00, so 09:45 on
     * a day shows as 09:00 on that day.
     */
    private String formatCurViewTypeDateWhole(Date date, int curViewType) {
        String strDate = "";
        switch (curViewType) {
            case 0:
                strDate = DateUtils.dateToFormatStr(date, "yyyy-MM-dd HH:00");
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
        }

        return strDate;
    }



    /**
     * 获取要显示的原始数据
     *
     * @return
     */
    private List<BarEntry> getChartData() {
        // Each bar stacks two values: the temp income, raised to 0 when negative, and maxY minus
        // that income, so the two parts sum to maxY. With maxY 500 and income 120 the entry is
        // {120, 380}, with the row index as x.
        List<BarEntry> chartData = new ArrayList<>();
        for (int i = 0; i < statList.size(); i++) {
            float income = (float) statList.get(i).getTempPaid();
            if (income < 0.0) {
                income = 0.0f;
            }
            float maxValue = maxY - income;
            chartData.add(new BarEntry(new float[]{income, maxValue}, i));
        }

        return chartData;
    }

    // endregion

    @Override
    protected void onPause() {
        // Page end and pause are reported after super.onPause, paired with the start calls in
        // onResume under the same TAG.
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
