/*
 * Shows a park's parking-space saturation chart and its car in/out flow, for either one day or one
 * month. refreshViews takes a ParkCarFlow, sets curDate and the startTime/endTime window from it,
 * and starts parkUsageRequest. On success that request draws the saturation line chart and then
 * chains one more request: the near-10-minute device flow when viewing today by day, otherwise the
 * per-device in/out statistics for the window. The fields curViewType, statType, curUsageType,
 * curFlowType, curDate, startTime and endTime are shared by the click handlers, the network
 * callbacks and the listener that opens in/out detail screens. Views must be bound in onCreateView
 * before initView and initData use them.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.BaseFragment;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.DeviceFlow;
import cn.com.pelrara.parksmanager.bo.ParkCarFlow;
import cn.com.pelrara.parksmanager.bo.ParkCarsInOut;
import cn.com.pelrara.parksmanager.bo.StatUsageRateData;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * 车流详情
 */
public class CarsFragment extends BaseFragment implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener<ScrollView> {

    /**
     * Used as the analytics page name, as the "TAG" parameter of every request, and as the key
     * passed to NetUtil.cancel in onStop.
     */
    private static String TAG = CarsFragment.class.getSimpleName();
    /**
     * Stays -1 until initData reads the "parkID" argument. It is sent to the server as a string,
     * so a missing argument is sent as "-1".
     */
    private int parkID = -1;

    @Bind(R.id.tv_date)
    TextView tvDate; // 所有的日期上面

    @Bind(R.id.tv_curDay)
    TextView tvCurDay;

    @Bind(R.id.tv_curMonth)
    TextView tvCurMonth;

    @Bind(R.id.lly_saturability)
    LinearLayout llySaturability;

    @Bind(R.id.ll_in_out_chart)
    LinearLayout llInOutChart;

    @Bind(R.id.tv_flow_title)
    TextView tvFlowTitle;

    @Bind(R.id.ll_cur_day)
    LinearLayout llCurDay;

    @Bind(R.id.ll_cur_month)
    LinearLayout llCurMonth;

    /**
     * Passed together with mLlXlistNoData and the scroll view to
     * ViewUtils.showDifferentViewWithXListView, which gets a mode number (1, 2 or 3) chosen by
     * each callback. Tapping either of these views retries parkUsageRequest.
     */
    @Bind(R.id.ll_no_network)
    LinearLayout mLlNoNetwork;

    @Bind(R.id.ll_xlist_no_data)
    LinearLayout mLlXlistNoData;

    @Bind(R.id.cars_pull_refresh_scrollview)
    PullToRefreshScrollView carsPullRefreshScrollview;

    /**
     * viewByAll, viewByFixed and viewByTemp are tab indicators. changeTab hides all three and then
     * shows the one for curUsageType.
     */
    @Bind(R.id.view_by_all)
    View viewByAll;
    @Bind(R.id.ll_by_all)
    LinearLayout llByAll;

    @Bind(R.id.view_by_fixed)
    View viewByFixed;
    @Bind(R.id.ll_by_fixed)
    LinearLayout llByFixed;

    @Bind(R.id.view_by_temp)
    View viewByTemp;
    @Bind(R.id.ll_by_temp)
    LinearLayout llByTemp;

    /**
     * imgNear10mFlow and imgCarFlow swap between selected and normal drawables to show which flow
     * panel (near 10 minutes or in/out detail) is active.
     */
    @Bind(R.id.img_near10m_flow)
    ImageView imgNear10mFlow;

    @Bind(R.id.img_car_flow)
    ImageView imgCarFlow;

    /**
     * Filled row by row by showNear10mInOutBar. llInOutChart is filled the same way by
     * showInOutBar, and only one of the two is visible at a time.
     */
    @Bind(R.id.ll_near10m_flow)
    LinearLayout llNear10mFlow;

    @Bind(R.id.ll_flow_change)
    LinearLayout llFlowChange;

    @Bind(R.id.ll_10m_flow)
    LinearLayout ll10mFlow;

    @Bind(R.id.ll_car_flow)
    LinearLayout llCarFlow;

    /**
     * Set in onAttach by a cast, so attaching this fragment to any other Activity type throws
     * ClassCastException.
     */
    private ParkManagerActivity mActivity;
    /**
     * Given to CarsInOutAdapter in initData. The callbacks clear and refill this same instance and
     * never replace it with a new list.
     */
    private List<ParkCarsInOut> carsInOutList = new ArrayList<>(); // 进出时刻详细信息
    /**
     * Null until the first successful usage response that contains the list key.
     * drawSaturabilityChart turns null into an empty chart, so tab clicks made before any data
     * arrives still draw something.
     */
    private List<StatUsageRateData> list; // 车位饱和度集合
    /**
     * Given to Near10mCarsInOutAdapter in initView and refilled in place by getDeviceNear10mFlow.
     */
    private List<DeviceFlow> deviceFlowList = new ArrayList<>();

    private CarsInOutAdapter carsInOutAdapter;
    private Near10mCarsInOutAdapter near10mCarsInOutAdapter;
    private int curViewType = 1; // 当前界面类型:1-日;2-月;
    /**
     * onClick keeps this equal to curViewType - 1. It is the statType sent by inOutDataRequest,
     * while parkUsageRequest receives its type as an argument.
     */
    private int statType = 0; // 本日：0-本日;1-本月;
    private int curUsageType = 1; // 车位的饱和度：1-总饱和度；2-固定 ；3-临时  ;
    private int curFlowType = 1; // 当前切换类型（日视图切换）：1-近10分钟；2-车流量详情

    private View view;
    private String startTime;
    private String endTime;
    private Date curDate;

    /**
     * Never changed in this class. getTime passes it and its negation to get the start bound and
     * then the end bound.
     */
    private boolean isStartTime = true;
    private ProgressDialog dlg;

    /**
     * Replaced by a new chart view on every draw. The old one is removed with
     * llySaturability.removeAllViews.
     */
    private GraphicalView chartSaturability;

    /**
     * Returns 1 for the day view and 2 for the month view.
     */
    public int getTimeType() {
        return curViewType;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (ParkManagerActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.cars_fragment, container, false);
        // Binding must happen before initView and initData, because both read the bound fields.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same TAG, so analytics times exactly the
        // period the page is visible.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onStop() {
        LogUtil.i(TAG, "cancel request");
        // Cancels by TAG, the same value each request puts in its "TAG" parameter.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    private void initView() {

        // Only the near-10-minute adapter is created here. The in/out adapter is created in
        // initData, after its list and statType are ready.
        near10mCarsInOutAdapter = new Near10mCarsInOutAdapter(mActivity, deviceFlowList);
        near10mCarsInOutAdapter.setUserClickListener(clickListener);
        carsPullRefreshScrollview.setOnRefreshListener(this);
        llCurDay.setOnClickListener(this);
        llCurMonth.setOnClickListener(this);

        mLlNoNetwork.setOnClickListener(this);
        mLlXlistNoData.setOnClickListener(this);
        llByAll.setOnClickListener(this);
        llByFixed.setOnClickListener(this);
        llByTemp.setOnClickListener(this);
        ll10mFlow.setOnClickListener(this);
        llCarFlow.setOnClickListener(this);
        // Starts in the day layout to match curViewType = 1. adjustView also resets curDate to the
        // current date.
        adjustView(1);

        // One dialog is shared by all three requests. Each request shows it and each of its
        // callbacks hides it, so a chained request shows it again after the first one hides it.
        dlg = new ProgressDialog(mActivity);
        dlg.setMessage("数据加载中...");

    }

    private void initData() {

        // Requires the fragment to have an arguments Bundle, since getArguments() is dereferenced
        // directly.
        parkID = getArguments().getInt("parkID", -1);
        curDate = DateUtils.getCurDate();
        // Sets startTime and endTime for the current view type (day at this point) around today's
        // date.
        getTime(curDate);

        carsInOutAdapter = new CarsInOutAdapter(mActivity, carsInOutList);
        carsInOutAdapter.setStatType(statType);
        carsInOutAdapter.setUserClickListener(clickListener);
    }

    /**
     * Builds one row per list item by calling the adapter's getView with no convertView and no
     * parent, and adds each row to a LinearLayout instead of a ListView. This lets every row lay
     * out inside the pull-to-refresh scroll view. removeAllViews runs first so rows from an
     * earlier call are not duplicated.
     */
    private void showInOutBar() {

        llInOutChart.removeAllViews();
        for (int i = 0; i < carsInOutList.size(); i++) {
            View view = carsInOutAdapter.getView(i, null, null);
            llInOutChart.addView(view);
        }
    }

    /**
     * Same row-building approach as showInOutBar, using the near-10-minute adapter and
     * deviceFlowList.
     */
    private void showNear10mInOutBar() {

        llNear10mFlow.removeAllViews();
        for (int i = 0; i < deviceFlowList.size(); i++) {
            View view = near10mCarsInOutAdapter.getView(i, null, null);
            llNear10mFlow.addView(view);
        }
    }

    /**
     * 刷新数据，两类请求
     */
    private void dataRefreshRequest(final int parkID, final int type, final String from,
                                    final String to) {

        // Only starts the usage request. The second request (near 10 minutes or in/out detail) is
        // chained from that request's success callback.
        parkUsageRequest(parkID, type, from, to);

    }

    /**
     * type is the stat type sent to the server (0 for day, 1 for month). from and to are the
     * time-window strings, and all parameters are sent as strings.
     */
    private void parkUsageRequest(final int parkID, final int type, final String from,
                                  final String to) {

        Map<String, String> params = new HashMap<>();
        params.put("parkID", "" + parkID);
        params.put("statType", "" + type);
        params.put("startTime", from);
        params.put("endTime", to);
        params.put("TAG", TAG);

        dlg.show();

        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/car/parkingspaceusagestat",
                params, new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String s) {
                        dlg.hide();
                        // Responses that arrive after the activity has stopped running or is
                        // finishing are ignored. The dialog is still hidden before this check.
                        if ((mActivity != null)
                                && (PelraraApplication.isRunning(mActivity) && !mActivity
                                .isFinishing())) {
                            ResultInfo resultInfo = JsonParse.parseParkingSpaceUsageList(s);
                            if (resultInfo.isSuccess()) {
                                mLlNoNetwork.setVisibility(View.GONE);
                                // When the key is present the chart is drawn even if the list is
                                // empty, which gives the empty chart. When the key is absent the
                                // code shows the mode-2 view instead.
                                if (resultInfo.getData().containsKey("parkingSpaceUsageList")) {
                                    list = (List<StatUsageRateData>) resultInfo.getData().get(
                                            "parkingSpaceUsageList");
                                    mLlXlistNoData.setVisibility(View.GONE);
                                    carsPullRefreshScrollview.setVisibility(View.VISIBLE);

                                    drawSaturabilityChart(list, curViewType, curUsageType);

                                    // Near-10-minute flow is the default only for today in the day
                                    // view. curFlowType is reset here so that the toggle buttons
                                    // in onClick match the panel being shown.
                                    if (curViewType == 1
                                            && DateUtils.isToday(curDate)) {

                                        imgNear10mFlow.setImageResource(R.drawable.near10m_selected);
                                        imgCarFlow.setImageResource(R.drawable.day_chart_normal);
                                        llInOutChart.setVisibility(View.GONE);
                                        llNear10mFlow.setVisibility(View.VISIBLE);
                                        curFlowType = 1;
                                        getDeviceNear10mFlow(parkID);
                                    } else {
                                        llNear10mFlow.setVisibility(View.GONE);
                                        llInOutChart.setVisibility(View.VISIBLE);
                                        curFlowType = 2;
                                        // Uses the window passed to this request. Every caller
                                        // passes startTime and endTime, so this matches the
                                        // fields.
                                        inOutDataRequest(parkID, from, to);
                                    }
                                } else {
                                    // Branches that start no further request end the
                                    // pull-to-refresh here. On the chained path, the chained
                                    // request's own callback ends it.
                                    carsPullRefreshScrollview.onRefreshComplete();
                                    ViewUtils
                                            .showDifferentViewWithXListView(mActivity, 2,
                                                    carsPullRefreshScrollview, mLlNoNetwork,
                                                    mLlXlistNoData);
                                }
                            } else {
                                carsPullRefreshScrollview.onRefreshComplete();
                                // Mode 3 is used both for a failed result and for a network error.
                                ViewUtils.showDifferentViewWithXListView(mActivity, 3,
                                        carsPullRefreshScrollview, mLlNoNetwork, mLlXlistNoData);
                            }
                        }
                    }
                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String error) {
                        dlg.hide();
                        carsPullRefreshScrollview.onRefreshComplete();
                        ViewUtils.showDifferentViewWithXListView(mActivity, 3,
                                carsPullRefreshScrollview, mLlNoNetwork, mLlXlistNoData);
                    }

                    @Override
                    public void onReLogin() {

                    }

                }

        );

    }

    /**
     * Sends only the park id, with no time window, so the result does not depend on startTime or
     * endTime.
     */
    private void getDeviceNear10mFlow(final int parkID) {

        Map<String, String> params = new HashMap<>();
        params.put("parkID", "" + parkID);
        params.put("TAG", TAG);

        dlg.show();

        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/device/carflow", params, new
                        NetUtil
                                .NetListener() {
                    @Override
                    public void onResponse(String s) {
                        dlg.hide();
                        // Ends the pull-to-refresh that was started by onRefresh and passed along
                        // through parkUsageRequest.
                        carsPullRefreshScrollview.onRefreshComplete();
                        if ((mActivity != null)
                                && (PelraraApplication.isRunning(mActivity)
                                && !mActivity.isFinishing())) {
                            ResultInfo resultInfo = JsonParse.parseDeviceNear10mFlowList(s);
                            if (resultInfo.isSuccess()) {
                                mLlNoNetwork.setVisibility(View.GONE);
                                if (resultInfo.getData().containsKey("deviceNear10mFlowList")) {
                                    // The list is cleared only when the key is present. A
                                    // successful response without the key leaves the previous rows
                                    // in place.
                                    deviceFlowList.clear();
                                    List<DeviceFlow> list = (List<DeviceFlow>) resultInfo.getData()
                                            .get("deviceNear10mFlowList");
                                    if (list != null && list.size() > 0) {
                                        deviceFlowList.addAll(list);
                                        // updateData is called here only when rows arrived. An
                                        // empty list still runs notifyDataSetChanged and
                                        // showNear10mInOutBar, which leaves the panel empty.
                                        near10mCarsInOutAdapter.updateData();
                                    }
                                    near10mCarsInOutAdapter.notifyDataSetChanged();
                                    showNear10mInOutBar();
                                }
                            } else {
                                // A failed result and a network error both show an empty
                                // near-10-minute panel, not the no-network or no-data views used
                                // by the other requests.
                                deviceFlowList.clear();
                                near10mCarsInOutAdapter.updateData();
                                near10mCarsInOutAdapter.notifyDataSetChanged();
                                showNear10mInOutBar();
                            }
                        }
                    }
                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String error) {
                        dlg.hide();
                        carsPullRefreshScrollview.onRefreshComplete();
                        deviceFlowList.clear();
                        near10mCarsInOutAdapter.updateData();
                        near10mCarsInOutAdapter.notifyDataSetChanged();
                        showNear10mInOutBar();
                    }

                    @Override
                    public void onReLogin() {

                    }

                }

        );

    }

    /**
     * Unlike parkUsageRequest, the stat type comes from the statType field, so it follows the last
     * day or month switch in onClick.
     */
    private void inOutDataRequest(final int parkID, final String from, final String to) {

        Map<String, String> params = new HashMap<>();
        params.put("parkID", "" + parkID);
        params.put("startTime", from);
        params.put("endTime", to);
        params.put("statType", "" + statType);
        params.put("TAG", TAG);

        dlg.show();

        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/car/carflowstat", params, new
                        NetUtil
                                .NetListener() {
                    @Override
                    public void onResponse(String s) {
                        dlg.hide();
                        carsPullRefreshScrollview.onRefreshComplete();
                        if ((mActivity != null)
                                && (PelraraApplication.isRunning(mActivity)
                                && !mActivity.isFinishing())) {
                            ResultInfo resultInfo = JsonParse.parseParkInOutCarsList(s);
                            // Cleared for every response that passes the guard, including
                            // failures. The row views are rebuilt only when rows arrive, so in the
                            // other cases the old views stay until a caller removes them.
                            carsInOutList.clear();
                            if (resultInfo.isSuccess()) {
                                if (resultInfo.getData().containsKey("parkInOutCarsList")) {
                                    List<ParkCarsInOut> parkCarsInOutList = (List<ParkCarsInOut>)
                                            resultInfo
                                                    .getData().get("parkInOutCarsList");
                                    if (null != parkCarsInOutList
                                            && parkCarsInOutList.size() != 0) {
                                        carsInOutList.addAll(parkCarsInOutList);
                                        carsInOutAdapter.notifyDataSetChanged();
                                        showInOutBar();
                                    } else {
                                        // Mode 1 means the key was present but the list was empty.
                                        // Mode 2 means the key was missing, and mode 3 means the
                                        // result failed.
                                        ViewUtils.showDifferentViewWithXListView(mActivity, 1,
                                                carsPullRefreshScrollview, mLlNoNetwork,
                                                mLlXlistNoData);
                                    }
                                } else {
                                    ViewUtils.showDifferentViewWithXListView(mActivity, 2,
                                            carsPullRefreshScrollview, mLlNoNetwork, mLlXlistNoData);
                                }
                            } else {
                                ViewUtils.showDifferentViewWithXListView(mActivity, 3,
                                        carsPullRefreshScrollview, mLlNoNetwork, mLlXlistNoData);
                            }
                        }
                    }
                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String error) {
                        dlg.hide();
                        carsPullRefreshScrollview.onRefreshComplete();
                        ViewUtils.showDifferentViewWithXListView(mActivity, 3,
                                carsPullRefreshScrollview, mLlNoNetwork, mLlXlistNoData);
                    }

                    @Override
                    public void onReLogin() {
                    }

                }

        );

    }

    /**
     * Draws a single point at (0, 0) on the same 0–24 by 0–105 axes as the real chart, so the
     * chart frame still appears when there is no data. No pan listener or background colour is set
     * here.
     */
    private void drawEmptyChart(int type) {
        llySaturability.removeAllViews();
        List<double[]> x = new ArrayList<>();
        x.add(new double[1]);
        XYMultipleSeriesRenderer renderer = ChartUtil.buildLineRenderer();
        // The y axis goes up to 105 so that a 100% value is not drawn on the top edge.
        ChartUtil.setChartSettings(renderer, "", "", "", 0, 24, 0, 105, Color.rgb(227, 227, 227),
                Color.rgb(201, 196, 202), true);

        List<double[]> values = new ArrayList<>();
        values.add(new double[1]);
        XYMultipleSeriesDataset mDataset = new XYMultipleSeriesDataset();
        XYSeries xySeries1 = new XYSeries("车位饱和度");
        for (int i = 0; i < x.get(0).length; i++) {
            xySeries1.add(x.get(0)[i], values.get(0)[i]);
        }

        mDataset.addSeries(xySeries1);

        chartSaturability = ChartFactory.getLineChartView(mActivity, mDataset, renderer);
        llySaturability.addView(chartSaturability);
    }

    /**
     * 车位饱和度趋势图
     */
    private void drawSaturabilityChart(List<StatUsageRateData> list, int type, int usageType) {

        // Clears the old chart before both the empty path and the full path.
        llySaturability.removeAllViews();
        if (null == list || list.isEmpty()) {
            drawEmptyChart(type);
            return;
        }
        //在XY轴的最小值不能为负值
        XYMultipleSeriesRenderer renderer = ChartUtil.buildLineRenderer();
        ChartUtil.setChartSettings(renderer, "", "", "", 0, 24, 0, 105,
                Color.rgb(227, 227, 227), Color.rgb(201, 196, 202), true);
        // Adds a 50-pixel top margin above the plot.
        int top = 50;
        renderer.setMargins(new int[]{0, top, 0, 0});
        // 保存折线的点
        List<double[]> x = new ArrayList<>();
        List<double[]> values = new ArrayList<>();
        int size = list.size();
        double[] h = new double[size];
        double rates[] = new double[size];
        double dvalue = 0;
        for (int i = 0; i < size; i++) {
            // Points are placed at their index (0 to size-1) along the x axis. The statUnit
            // timestamp is used only for the tick label: an "HH:00" hour label in the day view, or
            // a date label in the month view.
            h[i] = i;

            if (type == 1) {
                renderer.addXTextLabel(i,
                        StringUtil.getHourString(list.get(i).getStatUnit().toString(),
                                Format.DATA_FORMAT_YMDHMS_EN.toString()) + ":00");
            } else if (type == 2) {
                renderer.addXTextLabel(i, StringUtil.getDateString(list.get(i).getStatUnit()
                        .toString(), Format.DATA_FORMAT_YMD_EN.toString()));
            }

            if (usageType == 1) {

                if (list.get(i).getTotalRate() != null) {
                    // The rate is parsed from its toString form, capped at 1 and later multiplied
                    // by 100. For example, "0.85" gives 85 and "1.2" gives 100. Only the upper
                    // bound is capped, and a null rate gives 0.
                    dvalue = Double.parseDouble(list.get(i).getTotalRate().toString());

                    if (dvalue > 1) {
                        dvalue = 1;
                    }
                } else {
                    dvalue = 0;
                }

            } else if (usageType == 2) {

                if (list.get(i).getFixedRate() != null) {
                    dvalue = Double.parseDouble(list.get(i).getFixedRate().toString());
                    if (dvalue > 1) {
                        dvalue = 1;
                    }
                } else {
                    dvalue = 0;
                }

            } else if (usageType == 3) {

                // Usage type 3, the temp tab, reads getRate. Type 1 reads getTotalRate and type 2
                // reads getFixedRate.
                if (list.get(i).getRate() != null) {
                    dvalue = Double.parseDouble(list.get(i).getRate().toString());
                    if (dvalue > 1) {
                        dvalue = 1;
                    }
                } else {
                    dvalue = 0;
                }
            }
            rates[i] = 100 * dvalue;

        }
        x.add(h);
        values.add(rates);

        // With more than 12 points the x axis covers every point, panning is limited to [0, size],
        // and the first visible window comes from getRange. For 24 hourly points, getRange(23)
        // shows 16.5 to 23.5. With 12 or fewer points the axis is fixed at 0 to 12, so a few
        // points are not stretched across the full width.
        if (size > 12) {
            renderer.setXAxisMin(0);
            renderer.setXAxisMax(size);
            renderer.setPanLimits(new double[]{0, size, 0, 105});
            renderer.setRange(getRange(size - 1));
        } else {
            renderer.setXAxisMin(0);
            renderer.setXAxisMax(12);
            renderer.setPanLimits(new double[]{0, 12, 0, 105});
        }

        XYMultipleSeriesDataset mDataset = new XYMultipleSeriesDataset();
        XYSeries xySeries1 = new XYSeries("车位饱和度");
        for (int i = 0; i < x.get(0).length; i++) {
            xySeries1.add(x.get(0)[i], values.get(0)[i]);
        }
        mDataset.addSeries(xySeries1);
        chartSaturability = ChartFactory.getLineChartView(mActivity, mDataset, renderer);
        chartSaturability.setBackgroundColor(0x00ffffff);
        ChartUtil.setListener(mActivity, chartSaturability);
        llySaturability.addView(chartSaturability);
    }

    /**
     * y is the last point's index. The result is a visible x window about 7 units wide that ends
     * half a unit past y, plus the fixed 0–105 y range. If y is 7 or less the window is [0, 7.5].
     * If y is 10 it is [3.5, 10.5].
     */
    protected double[] getRange(int y) {
        double dLeft;
        double dRight;
        if (y <= 7) {
            dLeft = 0;
            dRight = 7.5;
        } else {
            dLeft = y - 7 + 0.5;
            dRight = y + 0.5;
        }
        return new double[]{dLeft, dRight, 0, 105};
    }

    /**
     * 根据用户视图切换调整界面
     */
    private void adjustView(int type) {

        // Every call resets the date to the current date, so switching between day and month
        // always returns to the current period.
        curDate = DateUtils.getCurDate();

        if (type == 1) {
            // The active period's label is shown at size 18 and the other at size 14.
            tvCurDay.setTextSize(18);
            tvCurMonth.setTextSize(14);
            tvDate.setText(DateUtils.daySdf5.format(curDate));

            imgCarFlow.setImageResource(R.drawable.day_chart_normal);
            // Both icons are first reset to normal. The near-10-minute icon is then selected only
            // when the date is today.
            imgNear10mFlow.setImageResource(R.drawable.near10m_normal);
            llFlowChange.setVisibility(View.VISIBLE);

            // 如果是当天，默认是近10分钟车流量
            if (DateUtils.isToday(curDate)) {

                tvFlowTitle.setText("近10分钟车流量");
                imgNear10mFlow.setImageResource(R.drawable.near10m_selected);

            } else {
                tvFlowTitle.setText(DateUtils.daySdf5.format(curDate) + "车流量");
            }

        } else if (type == 2) {

            tvDate.setText(DateUtils.monthSdf4.format(curDate));
            tvFlowTitle.setText(DateUtils.monthSdf4.format(curDate) + "车流量");
            // The near-10-minute/detail toggle appears only in the day view.
            llFlowChange.setVisibility(View.GONE);
            tvCurDay.setTextSize(14);
            tvCurMonth.setTextSize(18);
        }
    }

    public void refreshViews(ParkCarFlow data) {

        // A null data argument does nothing.
        if (data != null) {
            llInOutChart.removeAllViews();
            llNear10mFlow.removeAllViews();
            Date dtTemp = null;
            try {
                if (curViewType == 1) {
                    // statTime is parsed with the day format in the day view and with the month
                    // format in the month view. A ParseException falls back to the current date.
                    dtTemp = DateUtils.daySdf1.parse(data.getStatTime());

                } else if (curViewType == 2) {
                    dtTemp = DateUtils.monthSdf1.parse(data.getStatTime());
                }
            } catch (ParseException e) {
                dtTemp = DateUtils.getCurDate();
                e.printStackTrace();
            }

            curDate = dtTemp;
            // The window must be recomputed from the new curDate before the requests below read
            // startTime and endTime.
            getTime(curDate);

            if (curViewType == 1) {
                tvDate.setText(DateUtils.daySdf5.format(curDate));

                if (DateUtils.isToday(curDate)) {
                    // Only the panel visibility is set here. parkUsageRequest's callback later
                    // chooses which request fills the visible panel, using the same isToday test.
                    llInOutChart.setVisibility(View.GONE);
                    llNear10mFlow.setVisibility(View.VISIBLE);

                    llFlowChange.setVisibility(View.VISIBLE);
                    tvFlowTitle.setText("近10分钟车流量");

                } else {
                    llNear10mFlow.setVisibility(View.GONE);
                    llFlowChange.setVisibility(View.GONE);
                    llInOutChart.setVisibility(View.VISIBLE);
                    tvFlowTitle.setText(DateUtils.daySdf5.format(curDate) + "车流量");
                }

                // 0 is the day stat type and 1 is the month stat type, the same curViewType - 1
                // mapping used in onClick and onRefresh.
                dataRefreshRequest(parkID, 0, startTime, endTime);

            } else if (curViewType == 2) {

                tvDate.setText(DateUtils.monthSdf4.format(curDate));
                tvFlowTitle.setText(DateUtils.monthSdf4.format(curDate) + "车流量");
                dataRefreshRequest(parkID, 1, startTime, endTime);
            }

        }

    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.ll_cur_day:
                curViewType = 1;
                // statType and the adapter's stat type must change together with curViewType,
                // because inOutDataRequest sends the field and the adapter's rows depend on it.
                statType = 0;
                carsInOutAdapter.setStatType(statType);
                adjustView(curViewType);
                // getTime reads curViewType and curDate, so it must run after both the type change
                // and adjustView's date reset.
                getTime(curDate);
                // This only asks the activity to load statistics for the new view type; no request
                // is started here.
                mActivity.getParkCarFlowStat(curViewType);
                break;
            case R.id.ll_cur_month:
                //本月
                curViewType = 2;
                statType = 1;
                carsInOutAdapter.setStatType(statType);

                adjustView(curViewType);
                getTime(curDate);
                mActivity.getParkCarFlowStat(curViewType);
                break;
            case R.id.ll_no_network:
                // Retrying from either empty-state view reruns the whole usage chain with the
                // current window.
                parkUsageRequest(parkID, curViewType - 1, startTime, endTime);
                break;
            case R.id.ll_xlist_no_data:
                parkUsageRequest(parkID, curViewType - 1, startTime, endTime);
                break;
            case R.id.ll_by_all:
                // Switching the usage tab redraws from the cached list without making a request.
                changeTab(1);
                drawSaturabilityChart(list, curViewType, curUsageType);
                break;
            case R.id.ll_by_fixed:
                changeTab(2);
                drawSaturabilityChart(list, curViewType, curUsageType);

                break;
            case R.id.ll_by_temp:
                changeTab(3);
                drawSaturabilityChart(list, curViewType, curUsageType);

                break;
            case R.id.ll_10m_flow:
                // This guard keeps a tap on the toggle that is already selected from sending
                // another request.
                if (curFlowType != 1) {
                    curFlowType = 1;
                    llNear10mFlow.removeAllViews();
                    tvFlowTitle.setText("近10分钟车流量");
                    llInOutChart.setVisibility(View.GONE);
                    imgCarFlow.setImageResource(R.drawable.day_chart_normal);
                    imgNear10mFlow.setImageResource(R.drawable.near10m_selected);
                    llNear10mFlow.setVisibility(View.VISIBLE);
                    getDeviceNear10mFlow(parkID);

                }
                break;

            case R.id.ll_car_flow:
                if (curFlowType != 2) {
                    curFlowType = 2;
                    llInOutChart.removeAllViews();
                    // Uses the day format because the toggle is visible only in the day view.
                    tvFlowTitle.setText(DateUtils.daySdf5.format(curDate) + "车流量");
                    imgCarFlow.setImageResource(R.drawable.day_chart_selected);
                    imgNear10mFlow.setImageResource(R.drawable.near10m_normal);
                    llNear10mFlow.setVisibility(View.GONE);
                    llInOutChart.setVisibility(View.VISIBLE);
                    inOutDataRequest(parkID, startTime, endTime);
                }
                break;
        }
    }

    /**
     * Does nothing if type is already selected. Otherwise it hides all three indicators and then
     * shows only the new one.
     */
    private void changeTab(int type) {
        if (curUsageType != type) {
            curUsageType = type;
            viewByAll.setVisibility(View.INVISIBLE);
            viewByFixed.setVisibility(View.INVISIBLE);
            viewByTemp.setVisibility(View.INVISIBLE);

            switch (curUsageType) {
                case 1:
                    viewByAll.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    viewByFixed.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    viewByTemp.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void handleRereshView() {

        if (mActivity != null && mActivity instanceof ParkManagerActivity) {
            // Reloading goes through the activity instead of calling a request directly, so the
            // data path is the same one that day and month switching use.
            mActivity.getParkCarFlowStat(curViewType);
        }
    }

    @Override
    public void onDestroyView() {

        if (dlg != null) {
            // The dialog is dismissed before unbinding so that it does not stay on screen after
            // its view is gone.
            dlg.dismiss();
        }
        // After this call the bound fields are null until the next onCreateView.
        ButterKnife.unbind(this);
        super.onDestroyView();

    }

    private void getTime(Date curDate) {
        // The window depends on curViewType (day or month) as well as the date, so callers update
        // curViewType first.
        startTime = DateUtils.getStartAndEndTime(curViewType, curDate, isStartTime);
        endTime = DateUtils.getStartAndEndTime(curViewType, curDate, !isStartTime);
    }

    @Override
    public void handleFragment(Intent intent) {

    }

    /**
     * Shared by both adapters. The type code picks the screen and the tag class: 1 to 3 read a
     * ParkCarsInOut tag and 4 to 6 read a DeviceFlow tag. Types 1 and 4 open the exit list, types
     * 2 and 5 open the entry list, and types 3 and 6 open the entry list with the device type
     * added. A view without a tag does nothing. Each screen receives the current window and view
     * type.
     */
    OnUserClickListener clickListener = new OnUserClickListener() {
        @Override
        public void onUserClick(View view, final int type) {

            String parkName = mActivity.getParkName();

            //出口
            if (type == 1) {

                ParkCarsInOut record = (ParkCarsInOut) view.getTag();
                if (record != null) {

                    Intent intent = new Intent(mActivity, OutParkCarsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("parkID", parkID);
                    // The exit screen receives the device id under "outDeviceID", while the entry
                    // screens use "deviceID".
                    bundle.putInt("outDeviceID", record.getDeviceID());
                    bundle.putString("startTime", startTime);
                    bundle.putString("endTime", endTime);
                    bundle.putString("parkName", parkName);
                    bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, curViewType);
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                }

            } else if (type == 2) {

                //入口
                ParkCarsInOut record = (ParkCarsInOut) view.getTag();
                if (record != null) {

                    Intent intent = new Intent(mActivity, InParkCarsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("parkID", parkID);
                    bundle.putInt("deviceID", record.getDeviceID());
                    bundle.putString("startTime", startTime);
                    bundle.putString("endTime", endTime);
                    bundle.putString("parkName", parkName);
                    bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, curViewType);
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                }

            } else if (type == 3) {
                //入口，附带设备类型

                ParkCarsInOut record = (ParkCarsInOut) view.getTag();
                if (record != null) {

                    Intent intent = new Intent(mActivity, InParkCarsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("parkID", parkID);
                    bundle.putInt("deviceID", record.getDeviceID());
                    bundle.putString("startTime", startTime);
                    bundle.putString("endTime", endTime);
                    bundle.putInt("deviceType", record.getDeviceType());
                    bundle.putString("parkName", parkName);
                    bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, curViewType);
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                }

            } else if (type == 4) {
                //近10分钟，出口
                DeviceFlow record = (DeviceFlow) view.getTag();
                if (record != null) {

                    Intent intent = new Intent(mActivity, OutParkCarsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("parkID", parkID);
                    bundle.putInt("outDeviceID", record.getDeviceID());
                    bundle.putString("startTime", startTime);
                    bundle.putString("endTime", endTime);
                    bundle.putString("parkName", parkName);
                    bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, curViewType);
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                }
            } else if (type == 5) {

                //近10分钟，入口
                DeviceFlow record = (DeviceFlow) view.getTag();
                if (record != null) {

                    Intent intent = new Intent(mActivity, InParkCarsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("parkID", parkID);
                    bundle.putInt("deviceID", record.getDeviceID());
                    bundle.putString("startTime", startTime);
                    bundle.putString("endTime", endTime);
                    bundle.putString("parkName", parkName);
                    bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, curViewType);
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                }
            } else if (type == 6) {
                //近10分钟，附带设备类型
                DeviceFlow record = (DeviceFlow) view.getTag();
                if (record != null) {

                    Intent intent = new Intent(mActivity, InParkCarsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("parkID", parkID);
                    bundle.putInt("deviceID", record.getDeviceID());
                    bundle.putString("startTime", startTime);
                    bundle.putString("endTime", endTime);
                    bundle.putString("parkName", parkName);
                    bundle.putInt("deviceType", record.getDeviceType());
                    bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, curViewType);
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                }
            }
        }
    };

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // The pull gesture reruns the full chain with the current window. The refresh indicator is
        // ended by whichever callback finishes the chain.
        dataRefreshRequest(parkID, curViewType - 1, startTime, endTime);
    }
}
