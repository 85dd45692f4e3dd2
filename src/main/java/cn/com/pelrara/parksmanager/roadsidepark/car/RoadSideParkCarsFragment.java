/*
 * Shows a roadside park's parking-space saturation as a line chart for a day or a month, with the
 * park's car flow below it. A refresh from the host activity, a pull-down or a retry tap goes to
 * parkUsageRequest. That request draws the chart and then chains to one of two lists: the
 * last-10-minutes device flow when the day view shows today, or the in/out statistics for the
 * startTime–endTime range otherwise. The shared state is curViewType (1 day, 2 month), statType,
 * curDate, and the range that getTime derives from curDate and curViewType. getTime must run after
 * either of those changes, or requests go out with a stale range. Taps on flow rows come back
 * through onUserClick and open the record list for the same range.
 */
package cn.com.pelrara.parksmanager.roadsidepark.car;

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
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.BaseFragment;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.DeviceFlow;
import cn.com.pelrara.parksmanager.bo.ParkCarFlow;
import cn.com.pelrara.parksmanager.bo.RoadSideParkFlow;
import cn.com.pelrara.parksmanager.bo.RoadSideParkInOut;
import cn.com.pelrara.parksmanager.bo.RoadSideStatListItem;
import cn.com.pelrara.parksmanager.bo.StatUsageRateData;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;
import cn.com.pelrara.parksmanager.park.car.Near10mCarsInOutAdapter;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkManagerActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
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
 * 路边停车看板车辆统计
 */
public class RoadSideParkCarsFragment extends BaseFragment implements View.OnClickListener,
                                                                      OnUserClickListener,
                                                                      PullToRefreshBase.OnRefreshListener<ScrollView> {

    /**
     * Passed as the TAG parameter of every request so onStop can cancel them with NetUtil.cancel,
     * and used as the page name for the analytics calls in onResume and onPause.
     */
    private static String TAG = RoadSideParkCarsFragment.class.getSimpleName();
    /**
     * Bound fields have package visibility so the generated binder can assign them. They are null
     * after onDestroyView unbinds them.
     */
    @Bind(R.id.tv_date)                        TextView                     tvDate;
    @Bind(R.id.tv_curDay)                      TextView                     tvCurDay;
    @Bind(R.id.tv_curMonth)                    TextView                     tvCurMonth;
    @Bind(R.id.lly_saturability)               LinearLayout                 llySaturability;
    @Bind(R.id.ll_chart)                       LinearLayout                 llChart;
    @Bind(R.id.ll_in_out_chart)                LinearLayout                 llInOutChart;
    @Bind(R.id.lly_inOut)                      LinearLayout                 llyInOut;
    @Bind(R.id.tv_flow_title)                  TextView                     tvFlowTitle;
    @Bind(R.id.ll_no_network)                  LinearLayout                 mLlNoNetwork;
    @Bind(R.id.ll_xlist_no_data)               LinearLayout                 mLlXlistNoData;
    @Bind(R.id.cars_pull_refresh_scrollview)   PullToRefreshScrollView      carsPullRefreshScrollview;
    @Bind(R.id.img_near10m_flow)               ImageView                    imgNear10mFlow;
    @Bind(R.id.img_car_flow)                   ImageView                    imgCarFlow;
    @Bind(R.id.ll_flow_change)                 LinearLayout                 llFlowChange;
    @Bind(R.id.ll_near10m_flow)                LinearLayout                 llNear10mFlow;
    private View                  view;
    /**
     * Set in onAttach by casting the host, so this fragment can only live inside a
     * RoadSideParkManagerActivity. The network callbacks check it before they touch the views.
     */
    private RoadSideParkManagerActivity activity;
    private ProgressDialog        dlg;
    /**
     * Stays -1 until initData reads the "parkID" argument, and -1 is also the fallback when that
     * argument is absent.
     */
    private int                   parkID      = -1;
    private List<RoadSideParkFlow> parkflowList = new ArrayList<>();
    /**
     * 1 is the day view and 2 the month view. Several requests send curViewType-1 as the stat
     * type, which maps 1 to 0 and 2 to 1, matching statType.
     */
    private int                   curViewType = 1;
    private int                   statType    = 0;                 //数据统计类型，0表示按天统计，1表示按月统计
    private boolean               changeRefresh   = false;
    /**
     * The first two formats parse the stat time passed to refreshViews(ParkCarFlow). The last two
     * format the date labels and flow titles.
     */
    private SimpleDateFormat      dayFormat       = new SimpleDateFormat("yyyyMMdd");
    private SimpleDateFormat      monthFormat     = new SimpleDateFormat("yyyyMM");
    private SimpleDateFormat      dayFormat1      = new SimpleDateFormat("MM月dd日");
    private SimpleDateFormat      monthFormat1    = new SimpleDateFormat("yyyy年MM月");
    /**
     * Always true, so getTime passes it for the start of the range and its negation for the end.
     */
    private boolean               isStartTime     = true;
    /**
     * adjustView, called from initView, sets this to the current date before initData runs. The
     * null check in initData is therefore only a guard.
     */
    private Date                  curDate         = null;
    private List<RoadSideParkInOut> carsInOutList = new ArrayList<>();
    private RoadSideCarsInOutAdapter carsInOutAdapter;
    private Near10mCarsInOutAdapter near10mCarsInOutAdapter;
    private List<DeviceFlow>      deviceFlowList  = new ArrayList<>();
    private int                   curFlowType     = 1;                 //当前查看的流量类型，为1时查看最近10分钟流量，为2时查看统计流量
    private String                startTime;
    private String                endTime;
    /**
     * The last usage rows parsed by parkUsageRequest.
     */
    private List<StatUsageRateData>      list;
    /**
     * Replaced by a new chart view on every draw; the old one is removed with the container's
     * other children.
     */
    private GraphicalView                chartSaturability;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that is not a RoadSideParkManagerActivity throws ClassCastException here.
        this.activity = (RoadSideParkManagerActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.roadsidepark_cars_fragment, container, false);
        // Views must be bound before initView registers listeners on them. initView must run
        // before initData, because adjustView inside it sets curDate.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        carsPullRefreshScrollview.setOnRefreshListener(this);
        tvCurDay.setOnClickListener(this);
        tvCurMonth.setOnClickListener(this);
        mLlNoNetwork.setOnClickListener(this);
        mLlXlistNoData.setOnClickListener(this);
        imgCarFlow.setOnClickListener(this);
        imgNear10mFlow.setOnClickListener(this);
        // Starts in the day view: this sets curDate to today, highlights the day tab and sets the
        // date label.
        adjustView(1);//初始化时按天统计
        // A single dialog is shared by all requests. Each success or error path hides it again,
        // except the in/out error path.
        dlg = new ProgressDialog(activity);
        dlg.setMessage("数据加载中...");
    }

    private void initData() {
        // The fragment must be created with an arguments Bundle; getArguments() returns null
        // otherwise and this line throws.
        parkID = getArguments().getInt("parkID", -1);
        if(curDate == null)
            curDate = DateUtils.getCurDate();

        // With curViewType still 1, this sets startTime and endTime to the bounds of curDate's
        // day.
        getTime(curDate);

        // The adapter holds carsInOutList itself, so inOutDataRequest refills that list in place
        // rather than replacing it. The stat type must be kept in step with statType, which is why
        // onClick updates it on each tab switch.
        carsInOutAdapter = new RoadSideCarsInOutAdapter(activity, carsInOutList);
        carsInOutAdapter.setStatType(statType);
        carsInOutAdapter.setUserClickListener(this);
        // Shares deviceFlowList in the same way; getDeviceNear10mFlow clears and refills it.
        near10mCarsInOutAdapter = new Near10mCarsInOutAdapter(activity, deviceFlowList);
        near10mCarsInOutAdapter.setUserClickListener(this);
    }

    @Override
    public void handleFragment(Intent intent) {
    }

    @Override
    public void onStop() {
        // Cancels pending requests that carry this fragment's TAG before the fragment stops.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    /**
     * 刷新数据，并解析，更新界面
     *
     * @param parkID
     * @param type              数据统计类型，0表示按天统计，1表示按月统计
     * @param from
     * @param to
     */
    public void dataRefreshRequest(final int parkID, final int type, final String from, final String to) {
        // type is the stat type (0 day, 1 month), and from and to are range strings as built by
        // getTime. The call only forwards to parkUsageRequest, which starts the whole request
        // chain.
        parkUsageRequest(parkID,type,from,to);

    }

    /**
     * Sends the usage-stat request and, on success, draws the saturation chart. It then starts
     * exactly one follow-up request for the flow section.
     */
    private void parkUsageRequest(final int parkID, final int type, final String from, final String to) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", parkID + "");
        params.put("statType", "" + type);
        params.put("startTime", from);
        params.put("endTime",to);
        params.put("TAG", TAG);
        dlg.show();
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/roadside/parkingspaceusagestat", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String s) {
                // The callback can arrive after the activity is gone or finishing; it then skips
                // every view update, and the dialog is left as it was.
                if (activity != null && PelraraApplication.isRunning(activity) && !activity.isFinishing()) {
                    dlg.hide();
                    carsPullRefreshScrollview.onRefreshComplete();
                    ResultInfo resultInfo = JsonParse.parseParkingSpaceUsageList(s);
                    if (resultInfo.isSuccess()) {
                        mLlNoNetwork.setVisibility(View.GONE);
                        // A success without the "parkingSpaceUsageList" key shows view state 2. A
                        // failed result, like a network error, shows state 3.
                        if (resultInfo.getData().containsKey("parkingSpaceUsageList")) {
                            list = (List<StatUsageRateData>) resultInfo.getData().get("parkingSpaceUsageList");
                            mLlXlistNoData.setVisibility(View.GONE);
                            carsPullRefreshScrollview.setVisibility(View.VISIBLE);
                            // The chart uses the field curViewType, not the type argument, to
                            // choose between hour labels and plain labels.
                            drawSaturabilityChart(list, curViewType);
                            // Only the day view on today shows the last-10-minutes flow. A past
                            // day or any month view loads the stat flow for from–to instead.
                            // curFlowType is set to match, so later taps on the already selected
                            // flow icon are ignored in onClick.
                            if(curViewType == 1 && DateUtils.isToday(curDate)){
                                imgNear10mFlow.setImageResource(R.drawable.near10m_selected);
                                imgCarFlow.setImageResource(R.drawable.day_chart_normal);
                                llInOutChart.setVisibility(View.GONE);
                                llNear10mFlow.setVisibility(View.VISIBLE);
                                curFlowType = 1;
                                // This request shows the dialog again and hides it when it
                                // returns.
                                getDeviceNear10mFlow(parkID);
                            }else{
                                llNear10mFlow.setVisibility(View.GONE);
                                llInOutChart.setVisibility(View.VISIBLE);
                                curFlowType = 2;
                                // The range passed here is this request's from and to, but
                                // inOutDataRequest sends the field statType rather than the type
                                // argument.
                                inOutDataRequest(parkID, from, to);
                            }

                        }else{
                            ViewUtils.showDifferentViewWithXListView(activity, 2, carsPullRefreshScrollview, mLlNoNetwork, mLlXlistNoData);
                        }
                    }else{
                        ViewUtils.showDifferentViewWithXListView(activity, 3, carsPullRefreshScrollview, mLlNoNetwork, mLlXlistNoData);
                    }
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String s) {
                // Clears both the dialog and the pull-to-refresh spinner so neither stays on after
                // a failed load.
                dlg.hide();
                carsPullRefreshScrollview.onRefreshComplete();
                ViewUtils.showDifferentViewWithXListView(activity, 3, carsPullRefreshScrollview, mLlNoNetwork, mLlXlistNoData);
            }

            @Override
            public void onReLogin() {

            }
        });
    }


    /**
     * Loads the in/out statistics for the range and turns them into two rows, "进入" and "离开", drawn
     * into llInOutChart. It does not show the dialog itself, but it hides it on success.
     */
    private void inOutDataRequest(final int parkID, String from, String to) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", parkID + "");
        params.put("startTime", from);
        params.put("endTime", to);
        params.put("statType", statType + "");
        params.put("TAG",TAG);
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/roadside/carflowstat", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String s) {
                if (activity != null && PelraraApplication.isRunning(activity) && !activity.isFinishing()) {
                    dlg.hide();
                    carsPullRefreshScrollview.onRefreshComplete();
                    //解析，更新界面
                    ResultInfo resultInfo = JsonParse.parseRoadSideParkInOutCarsList(s);
                    // The backing list is emptied before the result is checked. On a failure the
                    // adapter's list is empty even though the rows already drawn stay in place.
                    carsInOutList.clear();
                    if (resultInfo.isSuccess()) {
                        mLlNoNetwork.setVisibility(View.GONE);
                        if (resultInfo.getData().containsKey("parkInOutCarsList")) {
                            mLlXlistNoData.setVisibility(View.GONE);
                            carsPullRefreshScrollview.setVisibility(View.VISIBLE);
                            List<RoadSideStatListItem> roadSideStatListItemList = (List<RoadSideStatListItem>) resultInfo.getData().get("parkInOutCarsList");
                            //解析成RoadSideParkInOut对象
                            if(roadSideStatListItemList != null && roadSideStatListItemList.size() != 0){
                                RoadSideParkInOut inFlow = new RoadSideParkInOut();
                                inFlow.setDeviceID(1);
                                inFlow.setDeviceName("进入");
                                inFlow.setDeviceType(0);    //进入
                                inFlow.setStatList(roadSideStatListItemList);
                                carsInOutList.add(inFlow);

                                RoadSideParkInOut outFlow = new RoadSideParkInOut();
                                outFlow.setDeviceID(2);
                                outFlow.setDeviceName("离开");
                                outFlow.setDeviceType(1);  //离开
                                outFlow.setStatList(roadSideStatListItemList);
                                carsInOutList.add(outFlow);
                                // The adapter is notified before showInOutBar asks it for row
                                // views, so the rows are built from the new list.
                                carsInOutAdapter.notifyDataSetChanged();
                                showInOutBar();
                            }else{
                                ViewUtils.showDifferentViewWithXListView(activity, 1, carsPullRefreshScrollview, mLlNoNetwork, mLlXlistNoData);
                            }

                        }else{
                            ViewUtils.showDifferentViewWithXListView(activity, 2, carsPullRefreshScrollview, mLlNoNetwork, mLlXlistNoData);
                        }
                    }else{
                        ViewUtils.showDifferentViewWithXListView(activity, 3, carsPullRefreshScrollview, mLlNoNetwork, mLlXlistNoData);
                    }
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String s) {
                // Only the refresh spinner is reset here; the dialog is not hidden on this path.
                carsPullRefreshScrollview.onRefreshComplete();
                ViewUtils.showDifferentViewWithXListView(activity, 3, carsPullRefreshScrollview, mLlNoNetwork, mLlXlistNoData);
            }

            @Override
            public void onReLogin() {

            }
        });
    }

    /**
     * 获取停车场最近10分钟出入记录
     * @param parkID
     */
    private void getDeviceNear10mFlow(int parkID) {
        // Needs only the park id, since the server defines the last-10-minutes window; startTime
        // and endTime are not sent.
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", parkID + "");
        params.put("TAG",TAG);
        dlg.show();
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/device/roadsidecarflow", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String s) {
                // Unlike the other handlers, this one hides the dialog and spinner before checking
                // the activity, so they are cleared even when the view update is skipped.
                dlg.hide();
                carsPullRefreshScrollview.onRefreshComplete();
                if (activity != null && PelraraApplication.isRunning(activity) && !activity.isFinishing()) {

                    //解析，更新界面
                    ResultInfo resultInfo = JsonParse.parseDeviceNear10mFlowList(s);
                    if (resultInfo.isSuccess()) {
                        mLlNoNetwork.setVisibility(View.GONE);
                        if (resultInfo.getData().containsKey("deviceNear10mFlowList")) {
                            // The list is cleared only when the key is present. A success without
                            // the key leaves the previous rows on screen unchanged.
                            deviceFlowList.clear();
                            List<DeviceFlow> list = (List<DeviceFlow>) resultInfo.getData().get("deviceNear10mFlowList");
                            // updateData runs only for a non-empty list, while notify and the row
                            // rebuild always run. An empty result therefore clears the drawn rows.
                            if(list != null && list.size() > 0){
                                deviceFlowList.addAll(list);
                                near10mCarsInOutAdapter.updateData();//更新adapter中的内容
                            }

                            near10mCarsInOutAdapter.notifyDataSetChanged();
                            showNear10mInOutBar();//更新界面
                        }
                    }else{
                        // A failed result, like a network error below, empties the list and
                        // redraws, so no stale rows remain.
                        deviceFlowList.clear();
                        near10mCarsInOutAdapter.updateData();//更新adapter中的内容
                        near10mCarsInOutAdapter.notifyDataSetChanged();
                        showNear10mInOutBar();
                    }
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String s) {
                dlg.hide();
                carsPullRefreshScrollview.onRefreshComplete();
                deviceFlowList.clear();
                near10mCarsInOutAdapter.updateData();//更新adapter中的内容
                near10mCarsInOutAdapter.notifyDataSetChanged();
                showNear10mInOutBar();
            }

            @Override
            public void onReLogin() {

            }
        });

    }

    private void showInOutBar() {
        // Rebuilds the container from scratch: each row comes from the adapter's getView with no
        // recycled view and no parent, and is added to the LinearLayout in list order.
        llInOutChart.removeAllViews();
        for (int i = 0; i < carsInOutList.size(); i++) {
            View view = carsInOutAdapter.getView(i, null, null);
            llInOutChart.addView(view);
        }
    }


    private void showNear10mInOutBar() {
        // Same rebuild for the last-10-minutes rows: one fresh view per DeviceFlow in
        // deviceFlowList order.
        llNear10mFlow.removeAllViews();
        for (int i = 0; i < deviceFlowList.size(); i++) {
            View view = near10mCarsInOutAdapter.getView(i, null, null);
            llNear10mFlow.addView(view);
        }
    }

    /**
     * 绘制数据为空的报表
     */
    private void drawEmptyChart(int curViewType){
        // Draws a series with the single point (0,0) on the same axes as the real chart, 0–24 on x
        // and 0–105 on y. The axes therefore still appear when there is no data.
        llySaturability.removeAllViews();
        List<double[]> x = new ArrayList<double[]>();
        // A new double[1] holds 0.0, so the x and y values each come out as zero.
        x.add(new double[1]);

        //创建一个XYMultipleSeriesRenderer对象，用来渲染图标组件
        XYMultipleSeriesRenderer renderer = ChartUtil.buildLineRenderer();
        int labelColor	=	Color.rgb(227,227,227);
        int axesColor	=	Color.rgb(201,196,202);
        ChartUtil.setChartSettings(renderer, "", "","", 0, 24, 0, 105,labelColor,axesColor,true);

        List<double[]> values = new ArrayList<double[]>();
        values.add(new double[1]);

        XYMultipleSeriesDataset mDataset = new XYMultipleSeriesDataset();
        XYSeries xySeries1 = new XYSeries("车位饱和度");
        for(int i=0; i<x.get(0).length; i++){
            xySeries1.add(x.get(0)[i], values.get(0)[i]);
        }

        //将曲线的值放到集合中
        mDataset.addSeries(xySeries1);

        chartSaturability = ChartFactory.getLineChartView(activity, mDataset, renderer);
        llySaturability.addView(chartSaturability);
    }

    private void drawSaturabilityChart(List<StatUsageRateData> list, int curViewType) {
        llySaturability.removeAllViews();
        // A null or empty list falls back to the empty chart and returns before any renderer
        // settings below are applied.
        if (list == null || list.isEmpty()) {
            drawEmptyChart(curViewType);
            return;
        }

        //创建一个XYMultipleSeriesRenderer对象，用来渲染图标组件
        XYMultipleSeriesRenderer renderer = ChartUtil.buildLineRenderer();
        int labelColor	=	Color.rgb(227,227,227);
        int axesColor	=	Color.rgb(201,196,202);
        ChartUtil.setChartSettings(renderer, "", "","", 0, 24, 0, 105,labelColor,axesColor,true);
        // Leaves a 50-pixel left margin so the y-axis labels have room.
        renderer.setMargins(new int[]{0, 50, 0, 0});
        List<double[]> x = new ArrayList<double[]>();
        List<double[]> values = new ArrayList<double[]>();

        // x positions are plain indexes 0..n-1; the hour or day names are attached only as text
        // labels on those positions.
        double[] h = new double[list.size()];
        double[] rates = new double[list.size()];

        for (int i = 0; i < list.size(); i++) {
            h[i] =  i;
            // In the day view each label is the unit followed by ":00", so a unit of 8 is labelled
            // "8:00". In the month view the unit is shown as is. Any other view type adds no
            // labels.
            if(curViewType == 1)
                renderer.addXTextLabel(i ,String.format("%s:00",list.get(i).getStatUnit().toString()));
            else if(curViewType == 2)
                renderer.addXTextLabel(i ,String.format("%s",list.get(i).getStatUnit().toString()));
            // The rate is parsed from its string form; a null rate counts as 0, and values above 1
            // are capped. A rate of "0.37" becomes 37.0, and "1.2" becomes 100.0. Text that is not
            // a number throws NumberFormatException.
            double dvalue = 0.0;
            if(list.get(i).getRate() != null){
                dvalue = Double.parseDouble(list.get(i).getRate().toString());
                if(dvalue > 1.0)
                    dvalue = 1.0;
            }

            rates[i] = 100 * dvalue;
        }
        x.add(h);
        values.add(rates);


        // With more than 12 points, panning is limited to 0..n and setRange opens on the last
        // points. With 24 points, getRange(23) gives 16.5–23.5, showing points 17 to 23. With 12
        // or fewer points, the axis is fixed at 0–12 and nothing scrolls.
        if(list.size() > 12){
            //设置x轴范围
            renderer.setXAxisMin(0.0);
            renderer.setXAxisMax(list.size());
            renderer.setPanLimits(new double[]{0.0,list.size(), 0.0, 105});//设置拖动范围
            renderer.setRange(getRange(list.size() - 1));

        }else{
            //设置x轴范围
            renderer.setXAxisMin(0);
            renderer.setXAxisMax(12);
            renderer.setPanLimits(new double[]{0.0, 12, 0.0, 105});//设置拖动范围
        }



        XYMultipleSeriesDataset mDataset = new XYMultipleSeriesDataset();
        XYSeries xySeries1 = new XYSeries("车位饱和度");
        for(int i=0; i<x.get(0).length; i++){
            xySeries1.add(x.get(0)[i], values.get(0)[i]);
        }

        //将曲线的值放到集合中
        mDataset.addSeries(xySeries1);

        chartSaturability = ChartFactory.getLineChartView(activity, mDataset, renderer);
        // An alpha of zero makes the chart background fully transparent over the layout behind it.
        chartSaturability.setBackgroundColor(0x00FFFFFF);
        // Touch handling is delegated to ChartUtil.setListener.
        ChartUtil.setListener(activity, chartSaturability);
        llySaturability.addView(chartSaturability);
    }

    /**
     * 根据选择的查看类型，调整按天/月统计查看的页面
     *
     * @param type
     */
    private void adjustView(int type) {
        // Always resets curDate to today, so switching between day and month drops any date that
        // refreshViews(ParkCarFlow) chose earlier.
        curDate = DateUtils.getCurDate();//默认为当天
        LogUtil.i(TAG,curDate+"");
        // Font size 16 marks the selected tab and 14 the other. Only the day view shows
        // llFlowChange, the toggle between the two flow types.
        if (type == 1) {
            tvCurDay.setTextSize(16);
            tvCurMonth.setTextSize(14);
            llFlowChange.setVisibility(View.VISIBLE);
            if(DateUtils.isToday(curDate))
                tvFlowTitle.setText("近10分钟车流量");
            else
                tvFlowTitle.setText(dayFormat1.format(curDate) + "车流量");
            tvDate.setText(dayFormat1.format(curDate));
        } else if (type == 2) {
            tvFlowTitle.setText(monthFormat1.format(curDate) + "车流量");
            tvDate.setText(monthFormat1.format(curDate));
            llFlowChange.setVisibility(View.GONE);
            tvCurDay.setTextSize(14);
            tvCurMonth.setTextSize(16);
        }
    }


    /**
     * 用于在activity中切换类型直接刷新数据
     *
     * @param data
     */
    public void refreshViews(ParkCarFlow data) {
        // A null data object changes nothing. Otherwise both flow containers are emptied before
        // the new request chain refills one of them.
        if (data != null) {
            llInOutChart.removeAllViews();
            llNear10mFlow.removeAllViews();
            Date dtTemp = null;
            try {
                // The stat time is read as yyyyMMdd in the day view and yyyyMM in the month view.
                // If parsing fails, today is used instead.
                if(curViewType == 1)
                    dtTemp = dayFormat.parse(data.getStatTime());
                else if(curViewType == 2)
                    dtTemp = monthFormat.parse(data.getStatTime());
            }catch (Exception e){
                dtTemp = DateUtils.getCurDate();
                e.printStackTrace();
            }

            curDate = dtTemp;
            // The range must be recomputed from the new curDate before the request below uses
            // startTime and endTime.
            getTime(curDate);
            if (curViewType == 1) {
                tvDate.setText(dayFormat1.format(curDate));
                // Both icons are first reset to normal. The 10-minute icon is then selected again
                // only for today, which matches the branch parkUsageRequest takes later.
                imgNear10mFlow.setImageResource(R.drawable.near10m_normal);
                imgCarFlow.setImageResource(R.drawable.day_chart_normal);
                if(DateUtils.isToday(curDate)){
                    llFlowChange.setVisibility(View.VISIBLE);
                    imgNear10mFlow.setImageResource(R.drawable.near10m_selected);
                    tvFlowTitle.setText("近10分钟车流量");
                }
                else{
                    llFlowChange.setVisibility(View.GONE);
                    tvFlowTitle.setText(dayFormat1.format(curDate)+"车流量");
                }
                // Sends stat type 0 for the day view; the month branch below sends 1.
                dataRefreshRequest(parkID, 0, startTime, endTime);//按天请求

            } else if (curViewType == 2) {
                tvDate.setText(monthFormat1.format(curDate));
                tvFlowTitle.setText(monthFormat1.format(curDate) + "车流量");
                dataRefreshRequest(parkID, 1, startTime, endTime);//按月请求

            }

        }
    }

    /**
     * 刷新当前时间的车流量
     */
    public void refreshViews() {
        // Unlike refreshViews(ParkCarFlow), this always goes back to today and then recomputes the
        // range before requesting.
        curDate = DateUtils.getCurDate();
        getTime(curDate);
        if (curViewType == 1) {
            tvDate.setText(dayFormat1.format(curDate));
            if(DateUtils.isToday(curDate))
                tvFlowTitle.setText("近10分钟车流量");
            else
                tvFlowTitle.setText(dayFormat1.format(curDate) + "车流量");
            dataRefreshRequest(parkID, 0, startTime, endTime);//按天请求

        } else if (curViewType == 2) {
            tvDate.setText(monthFormat1.format(curDate));
            tvFlowTitle.setText(monthFormat1.format(curDate) + "车流量");
            dataRefreshRequest(parkID, 1, startTime, endTime);//按月请求

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_car_flow:
                // A tap on the flow type already shown does nothing. Otherwise the other container
                // is hidden, the icons swap, and that type's data is requested for the current
                // range.
                if(curFlowType != 2){
                    curFlowType = 2;
                    llInOutChart.removeAllViews();
                    // This title uses DateUtils.daySdf5, not the dayFormat1 used for the other
                    // titles.
                    tvFlowTitle.setText(DateUtils.daySdf5.format(curDate) + "车流量");
                    imgCarFlow.setImageResource(R.drawable.day_chart_selected);
                    imgNear10mFlow.setImageResource(R.drawable.near10m_normal);
                    llNear10mFlow.setVisibility(View.GONE);
                    llInOutChart.setVisibility(View.VISIBLE);
                    inOutDataRequest(parkID, startTime, endTime);
                }

                break;
            case R.id.img_near10m_flow:
                if(curFlowType != 1){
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
            case R.id.ll_no_network:
                // A retry from either empty-state view restarts the full request chain, mapping
                // curViewType 1 or 2 to stat type 0 or 1.
                parkUsageRequest(parkID, curViewType-1, startTime, endTime);
                break;
            case R.id.ll_xlist_no_data:
                parkUsageRequest(parkID, curViewType-1, startTime, endTime);
                break;
            case R.id.tv_curDay:
                // curViewType must be set before getTime, because getStartAndEndTime switches on
                // it. adjustView in between has already reset curDate to today.
                curViewType = 1;
                statType = 0;
                carsInOutAdapter.setStatType(statType);
                adjustView(curViewType);
                getTime(curDate);
                changeRefresh = false;
                // No request is sent from here; the host activity is asked to reload the flow
                // stats for the new view type.
                if (null != activity && activity instanceof RoadSideParkManagerActivity) {
                    ((RoadSideParkManagerActivity) activity).getParkCarFlowStat(curViewType);
                }
                break;
            case R.id.tv_curMonth:
                // Same sequence as the day tab, with view type 2 and stat type 1, so the range
                // becomes the current month.
                curViewType = 2;
                statType = 1;
                carsInOutAdapter.setStatType(statType);
                adjustView(curViewType);
                getTime(curDate);
                changeRefresh = false;
                if (null != activity && activity instanceof RoadSideParkManagerActivity) {
                    ((RoadSideParkManagerActivity) activity).getParkCarFlowStat(curViewType);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void handleRereshView() {
        // The reload is handed to the host activity with the current view type.
        if (activity != null) {
            activity.getParkCarFlowStat(curViewType);
        }
    }

    @Override
    public void onUserClick(View view, int type) {
        // Types 1–3 come from in/out rows tagged with a RoadSideParkInOut, and types 4–6 from
        // near-10-minute rows tagged with a DeviceFlow. A row without a tag opens nothing. The
        // "type" extra is 2, 1, -1 for types 1–3 and for types 4–6. Every case passes the
        // current startTime and endTime.
        String  parkName = "";
        if(activity != null){
            parkName = activity.getParkName();
        }

        if( type == 1){ //进入
            RoadSideParkInOut record = (RoadSideParkInOut)view.getTag();
            if(record != null){
                Intent intent = new Intent(activity, RoadSideCarInOutRecordListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("parkID", parkID);
                bundle.putInt("type", 2);
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                bundle.putString("parkName",parkName);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }else if(type == 2){
            RoadSideParkInOut record = (RoadSideParkInOut)view.getTag();
            if(record != null){
                Intent intent = new Intent(activity, RoadSideCarInOutRecordListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("parkID", parkID);
                bundle.putInt("type", 1);
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                bundle.putString("parkName",parkName);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }
        else if(type == 3){
            RoadSideParkInOut record = (RoadSideParkInOut)view.getTag();
            if(record != null){
                Intent intent = new Intent(activity, RoadSideCarInOutRecordListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("parkID", parkID);
                bundle.putInt("type", -1);
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                bundle.putString("parkName",parkName);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }


        // This chain is separate from the one above, but the type values do not overlap, so at
        // most one branch starts an activity.
        if( type == 4){ //离开
            DeviceFlow  record = (DeviceFlow)view.getTag();
            if(record != null){
                Intent intent = new Intent(activity, RoadSideCarInOutRecordListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("parkID", parkID);
                bundle.putInt("type", 2);
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                bundle.putString("parkName",parkName);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }else if(type == 5){
            DeviceFlow record = (DeviceFlow)view.getTag();
            if(record != null){
                Intent intent = new Intent(activity, RoadSideCarInOutRecordListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("parkID", parkID);
                bundle.putInt("type", 1);
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                bundle.putString("parkName",parkName);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }
        else if(type == 6){
            DeviceFlow record = (DeviceFlow)view.getTag();
            if(record != null){
                Intent intent = new Intent(activity, RoadSideCarInOutRecordListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("parkID", parkID);
                bundle.putInt("type", -1);
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                bundle.putString("parkName",parkName);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }
    }
    /**
     * Returns {xMin, xMax, yMin, yMax} for a window 7.5 units wide that ends half a unit past
     * lastHour. lastHour 10 gives {3.5, 10.5, 0, 105}, and anything up to 7 gives {0, 7.5, 0,
     * 105}. drawSaturabilityChart calls it only with at least 12, so the second branch is the one
     * used there.
     */
    protected double[] getRange(int lastHour) {
        double dLeft;
        double dRight;
        if(lastHour <= 7){
            dLeft = 0;
            dRight = 7.5;
        }else{
            dLeft = lastHour - 7 + 0.5;
            dRight = lastHour + 0.5;
        }
        return new double[] { dLeft, dRight, 0, 105 };
    }

    private void getTime(Date curDate) {
        // Because isStartTime is true, the first call yields the start of the period and the
        // second its end.
        startTime   = getStartAndEndTime(curDate, isStartTime);  //获取开始时间
        endTime     = getStartAndEndTime(curDate, !isStartTime);  //获取结束时间
    }


    /**
     * Returns the bounds of curDate's day for view type 1, or of its month for type 2, formatted
     * by DateUtils.dateTimeToStr. Any other view type returns "".
     */
    private String getStartAndEndTime(Date curDate, boolean isStartTime) {
        String  time = "";
        switch (curViewType){
            case 1:
                time = DateUtils.dateTimeToStr(isStartTime ? DateUtils.getCurrentDayStartTime(curDate)
                        : DateUtils.getCurrentDayEndTime(curDate));
                break;
            case 2:
                time = DateUtils.dateTimeToStr(isStartTime ? DateUtils.getCurrentMonthStartTime(curDate)
                        : DateUtils.getCurrentMonthEndTime(curDate));
                break;

        }
        return time;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed before the views are unbound so it does not outlive the
        // fragment's view.
        if(dlg != null)
            dlg.dismiss();
        ButterKnife.unbind(this);
    }

    /**
     * These getters let the host activity read the current view type and the range the requests
     * use.
     */
    public int getTimeType() {
        return curViewType;
    }


    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause are paired under the same TAG.
        MobclickAgent.onPageStart(TAG); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Reloads the current range; the request callbacks call onRefreshComplete to stop the
        // pull-to-refresh spinner.
        dataRefreshRequest(parkID,curViewType-1, startTime, endTime);
    }
}
