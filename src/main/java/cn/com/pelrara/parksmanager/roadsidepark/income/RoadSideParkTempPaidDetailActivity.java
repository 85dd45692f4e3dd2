/*
 * Shows the paged list of roadside temporary-parking bills for one park and lets the user filter
 * it by plate and by date range from a right-side drawer. onCreate binds the views, builds the
 * list and popup menu, reads parkID, startTime, endTime and parkName from the intent, and issues
 * the first query. Every query goes through queryList, which sends parkID, startTime, endTime,
 * plate, deviceID, offset and rows. It hands the parsed reply to ViewUtils.getList together with
 * billList and the adapter. startTime, endTime and plate are shared state: date-option clicks and
 * the date picker rewrite them, and they are only sent when OK, a pull refresh or a load-more
 * calls queryList.
 */
package cn.com.pelrara.parksmanager.roadsidepark.income;

import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetURL;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.KeyBoardUtils;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PopuGroupAdapter;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.RoadSideParkTempBill;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.enterprise.freeuser.FreeUserSearchActivity;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 路边临停路内收费详情
 */
public class RoadSideParkTempPaidDetailActivity extends BaseFragmentActivity implements View.OnClickListener
{
    @Bind(R.id.tv_back) TextView tvBack;
    @Bind(R.id.img_setting) ImageView imgSetting;
    @Bind(R.id.tv_title_name) MarqueeTextView tvTitleName;
    @Bind(R.id.img_operate) ImageView imgOperate;
    @Bind(R.id.ll_img_operate) LinearLayout llImgOperate;
    @Bind(R.id.img_more) ImageView imgMore;
    @Bind(R.id.ll_img_more) LinearLayout llImgMore;
    @Bind(R.id.xListView) XListView xListView;

    @Bind(R.id.tv_no_net_notice_info) TextView tvNoNetNoticeInfo;
    @Bind(R.id.ll_no_network) LinearLayout llNoNetwork;
    @Bind(R.id.tv_notice_info) TextView tvNoticeInfo;
    @Bind(R.id.ll_xlist_no_data) LinearLayout llXlistNoData;

    @Bind(R.id.et_plate) EditText etPlate;
    @Bind(R.id.ll_group_plate) LinearLayout llGroupPlate;
    @Bind(R.id.rb_today) TextView rbToday;
    @Bind(R.id.ll_today) LinearLayout llToday;
    @Bind(R.id.rb_this_week) TextView rbThisWeek;
    @Bind(R.id.ll_this_week) LinearLayout llThisWeek;
    @Bind(R.id.rb_this_month) TextView rbThisMonth;
    @Bind(R.id.ll_this_month) LinearLayout llThisMonth;
    @Bind(R.id.rb_season) TextView rbSeason;
    @Bind(R.id.ll_season) LinearLayout llSeason;
    @Bind(R.id.rb_this_year) TextView rbThisYear;
    @Bind(R.id.ll_thisyear) LinearLayout llThisyear;
    @Bind(R.id.rb_user_defined) TextView rbUserDefined;
    @Bind(R.id.ll_user_defined) LinearLayout llUserDefined;
    @Bind(R.id.tv_start_time) TextView tvStartTime;
    @Bind(R.id.tv_end_time) TextView tvEndTime;
    @Bind(R.id.ll_start_end_time) LinearLayout llStartEndTime;
    @Bind(R.id.tv_filter_reset) TextView tvFilterReset;
    @Bind(R.id.tv_filter_ok) TextView tvFilterOk;
    @Bind(R.id.ll_sildemenu_bottom) LinearLayout llSildemenuBottom;
    @Bind(R.id.right) RelativeLayout right;
    @Bind(R.id.drawerlayout) DrawerLayout drawerlayout;


    private BroadcastReceiver receiver = null;
    private RoadSideParkTempBillAdapter tempBillAdapter;
    /**
     * billList is shared with tempBillAdapter and passed to ViewUtils.getList. Its size is the
     * offset used for the next page.
     */
    private List<RoadSideParkTempBill> billList = new ArrayList<RoadSideParkTempBill>();

    /**
     * Check mark drawn to the left of the selected date option. initView gives it bounds because
     * setCompoundDrawables draws nothing without them.
     */
    private Drawable draw_left;
    /**
     * Stays -1 when the intent carries no parkID, and is then sent as the string "-1".
     */
    private int parkID = -1;
    private String plate = "";
    private int deviceID = -1;

    /**
     * Seeds the date picker. initData sets it to the current date and onDateSet overwrites its
     * day, so the picker reopens on the last picked day.
     */
    private Calendar cal = Calendar.getInstance();
    private CustomerDatePickerDialog mDialog;
    /**
     * Reuses TYPE_LOAD and TYPE_MORE as a flag for which bound the picker edits: TYPE_LOAD writes
     * startTime and TYPE_MORE writes endTime.
     */
    private int type = TYPE_LOAD;
    /**
     * Digits are not pattern letters, so the time part is copied literally. A picked day becomes
     * that day at 00:00:00 for startTime and at 23:59:59 for endTime, so the whole day is covered.
     */
    private SimpleDateFormat sdfStart = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
    private SimpleDateFormat sdfEnd = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
    /**
     * Index of the selected date option, matching TODAY to PERIOD and the slots of dateTypeChecked
     * and tvDateType. It starts at 0 to agree with the initial true in dateTypeChecked.
     */
    private int sortDateType = 0;
    private boolean[] dateTypeChecked = {true, false, false, false, false, false};
    private String startTime;
    private String endTime;
    private String parkName;
    private TextView[] tvDateType = new TextView[6];
    private Map<String, Object> map;
    /**
     * Counts pull refreshes and is passed to ViewUtils.getList with each response.
     */
    private int refreTimes = 0;
    //加载
    public final static int TYPE_LOAD = 1;
    //加载更多
    public final static int TYPE_MORE = 2;

    private Date tmpDate;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which Android enforces with an
        // exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.park_temp_bill_activity);
        // Binding comes before initView because initView dereferences the bound views. initView
        // must also run before initData, which calls methods on the tempBillAdapter that initView
        // creates.
        ButterKnife.bind(this);
        initView();
        initData();
        registerReceivers();
    }


    private void initData()
    {
        cal.setTime(DateUtils.getCurDate());
        NetUtil.queryBusinessType(this);
        map = ViewUtils.getCarBusniessValue();
        tempBillAdapter.setMap(map);
        Bundle bundle = getIntent().getExtras();
        // Without extras, parkID stays -1 and startTime, endTime and parkName stay null. The first
        // query is then built with null times, and the title falls back to the default text.
        if(bundle != null){
            parkID = bundle.getInt("parkID", -1);
            startTime = bundle.getString("startTime");
            endTime = bundle.getString("endTime");
            parkName = bundle.getString("parkName");
        }
        tempBillAdapter.setParkID(parkID);
        tvTitleName.setText(StringUtil.isNull(parkName) ? "临停收费" : parkName);
        initPopMenu();
        // pd is the inherited progress dialog. It is shown before the first query and passed on to
        // the response and error handlers.
        pd.show();
        queryList(0,0);
    }

    private void initPopMenu()
    {
        // The tags SHARE and MSG identify the two entries added to the inherited menuOperate list,
        // which groupAdapter was given in initView.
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

    private void initView()
    {
        llImgOperate.setVisibility(View.VISIBLE);
        imgOperate.setImageResource(R.drawable.filter_icon);
        groupAdapter = new PopuGroupAdapter(this, menuOperate);
        xListView.setDividerHeight(0);
        // The cast assumes xListView sits in a LinearLayout; any other parent makes it throw
        // ClassCastException.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) xListView.getLayoutParams();
        p.setMargins(0, 0, 0, 0);
        xListView.setLayoutParams(p);
        xListView.setPullLoadEnable(false);
        tempBillAdapter = new RoadSideParkTempBillAdapter(this, billList);
        xListView.setAdapter(tempBillAdapter);
        xListView.setXListViewListener(new BillXListViewListener());
        xListView.setRefreshTime("从未");
        // tvDateType follows the order TODAY to PERIOD, so changeView can index it by date type.
        tvDateType[0] = rbToday;
        tvDateType[1] = rbThisWeek;
        tvDateType[2] = rbThisMonth;
        tvDateType[3] = rbSeason;
        tvDateType[4] = rbThisYear;
        tvDateType[5] = rbUserDefined;
        draw_left = getResources().getDrawable(R.drawable.type_checked);
        draw_left.setBounds(0, 0, draw_left.getMinimumWidth(), draw_left.getMinimumHeight());
        setOnClickListener();
    }

    private void setOnClickListener()
    {
        llImgOperate.setOnClickListener(this);
        llImgMore.setOnClickListener(this);
        tvFilterReset.setOnClickListener(this);
        tvFilterOk.setOnClickListener(this);
        llNoNetwork.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        llToday.setOnClickListener(this);
        llThisWeek.setOnClickListener(this);
        llThisMonth.setOnClickListener(this);
        llSeason.setOnClickListener(this);
        llThisyear.setOnClickListener(this);
        llUserDefined.setOnClickListener(this);
    }

    /**
     * 查询类型 1：下拉刷新    2：下一页
     */
    private void queryList(int offset, int rows)
    {
        // Offset 0 means a fresh load (type 1) and any other offset means a next page (type 2).
        // For example, onLoadMore with 15 rows already loaded gives offset 15 and type 2.
        final int queryType;
        if (offset == 0)
            queryType = 1;
        else
            queryType = 2;
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", parkID+"");
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("plate", plate);
        params.put("deviceID", deviceID + "");
        params.put("offset", offset+"");
        // A rows value of 0 or less means the default page size of 15, which is what every caller
        // here gets, since all of them pass 0.
        params.put("rows", (rows <= 0) ? Integer.toString(15) : (rows + ""));
        // The activity's TAG goes along with the request, and onStop passes the same TAG to
        // NetUtil.cancel.
        params.put("TAG", TAG);
        NetUtil.requestGet(SysConfig.getServerURL() + NetURL.URL_APP_PARK_ROADSIDE_PARK_TEMP_BILL_LIST, params, new NetUtil.NetListener()
        {
            @Override
            public void onResponse(String response)
            {
                ResultInfo resultInfo = JsonParse.parseRoadSideParkTempBillInfo(response);
                // queryType tells ViewUtils.getList whether this reply answers a refresh or a next
                // page. billList and tempBillAdapter are handed over with it.
                ViewUtils.getList(RoadSideParkTempPaidDetailActivity.this, billList, pd, "parkBillList", queryType, xListView, llNoNetwork, llXlistNoData, refreTimes, tempBillAdapter, resultInfo);
            }
        }, new NetUtil.NetListenerError()
        {
            @Override
            public void onErrorResponse(String error)
            {
                // Errors reuse queryType and the same list, no-network and no-data views as the
                // success path.
                ViewUtils.onErrorResponse(RoadSideParkTempPaidDetailActivity.this, pd, queryType, xListView, llNoNetwork, llXlistNoData);
            }

            @Override
            public void onReLogin()
            {

            }
        });

    }

    private void registerReceivers()
    {
        IntentFilter filterReportService = new IntentFilter();
        receiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
            }
        };
        // Registered here and released in onDestroy; the two calls must stay paired.
        this.registerReceiver(receiver, filterReportService);
    }

    private void unregisterReceivers()
    {
        unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            case R.id.ll_img_operate:
                if(drawerlayout.isDrawerOpen(Gravity.RIGHT)){
                    drawerlayout.closeDrawers();
                }else{
                    drawerlayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.ll_season:
                // changeView first resets startTime and endTime to today, and only recomputes them
                // when the option changes. The getTime call after it therefore restores the season
                // range even when season was already selected.
                changeView(RoadSideParkTempPaidDetailActivity.SEASON);
                getTime(RoadSideParkTempPaidDetailActivity.SEASON);
                break;
            case R.id.ll_this_month:
                changeView(RoadSideParkTempPaidDetailActivity.MONTH);
                getTime(RoadSideParkTempPaidDetailActivity.MONTH);
                break;
            case R.id.ll_this_week:
                changeView(RoadSideParkTempPaidDetailActivity.WEEK);
                getTime(RoadSideParkTempPaidDetailActivity.WEEK);
                break;
            case R.id.ll_thisyear:
                changeView(RoadSideParkTempPaidDetailActivity.YEAR);
                getTime(RoadSideParkTempPaidDetailActivity.YEAR);
                break;
            case R.id.ll_today:
                changeView(RoadSideParkTempPaidDetailActivity.TODAY);
                getTime(RoadSideParkTempPaidDetailActivity.TODAY);
                break;

            case R.id.ll_user_defined:
                // No getTime call follows here. The range stays at today, as set by clearDate
                // inside changeView, until the user picks start and end days.
                changeView(RoadSideParkTempPaidDetailActivity.PERIOD);
                break;
            case R.id.tv_end_time:
                type = TYPE_MORE;
                getDataPickerDialog();
                break;
            case R.id.tv_filter_ok:
                // The plate is stored and the drawer closed before the date check, so a rejected
                // range still keeps the typed plate for the next query.
                plate = etPlate.getText().toString().trim();
                drawerlayout.closeDrawers();
                KeyBoardUtils.closeKeybord(etPlate, RoadSideParkTempPaidDetailActivity.this);
                // When the check fails, a toast is shown and no query is sent; the drawer is
                // already closed at that point.
                if(!DateUtils.compare2Date(startTime, endTime)){
                    ToastUtil.showToast(this, "开始时间应小于结束时间");
                    return;
                }
                pd.show();
                // Offset 0 reloads from the first page with the new filters.
                queryList(0, 0);
                break;
            case R.id.tv_filter_reset:
                //清空条件
                clearFilterCondition();
                break;
            case R.id.tv_start_time:
                type = TYPE_LOAD;
                getDataPickerDialog();
                break;
        }
    }

    private void getDataPickerDialog()
    {
        // A new dialog is built on each call and opens on the day held in cal.
        mDialog = new CustomerDatePickerDialog(this,
                dateSetListener,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        mDialog.setIcon(R.drawable.calendar);
        mDialog.setTitle("请选择时间:");
        mDialog.setShowType(3);
        mDialog.show();
    }

    private void clearFilterCondition()
    {
        deviceID = -1;
        etPlate.setText("");
        plate = "";
        // changeView(0) selects today. If today is already selected, only clearDate runs, which
        // still resets the range to today. No query is sent until OK is pressed.
        changeView(0);
    }

    private void changeView(int dateType)
    {
        clearDate();
        // Re-selecting the current option skips the recolouring and listener changes, so only the
        // clearDate reset above takes effect.
        if (sortDateType != dateType)
        {
            for (int i = 0; i < dateTypeChecked.length; i++)
            {
                dateTypeChecked[i] = false;
                tvDateType[i].setTextColor(Color.rgb(92, 92, 92));
                tvDateType[i].setCompoundDrawables(null, null, null, null);
            }
            sortDateType = dateType;
            dateTypeChecked[sortDateType] = true;
            tvDateType[sortDateType].setTextColor(Color.rgb(113, 67, 118));
            tvDateType[sortDateType].setCompoundDrawables(draw_left, null, null, null);
            // 5 is PERIOD: the start and end row becomes visible and its labels take clicks.
            if (dateType == 5)
            {
                llStartEndTime.setVisibility(View.VISIBLE);
                //开始 结束时间
                tvStartTime.setOnClickListener(this);
                tvEndTime.setOnClickListener(this);
            } else
            {
                // Any other option hides that row, drops its listeners and computes the range with
                // getTime.
                tvStartTime.setText("");
                tvEndTime.setText("");
                getTime(dateType);
                llStartEndTime.setVisibility(View.GONE);
                tvStartTime.setOnClickListener(null);
                tvEndTime.setOnClickListener(null);
            }
        }
    }

    private void clearDate()
    {
        tvStartTime.setText("");
        tvEndTime.setText("");
        // getTime(0) sets the range to today, so every changeView call starts from today's range.
        getTime(0);
    }

    private void getTime(int dateType)
    {
        // Types without a case, such as PERIOD, leave startTime and endTime unchanged.
        Date date = DateUtils.getCurDate();
        switch (dateType)
        {
            //"今天"
            case RoadSideParkTempPaidDetailActivity.TODAY:
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayStartTime(date));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(date));
                break;
            //"本周"
            case RoadSideParkTempPaidDetailActivity.WEEK:
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayStartTime());
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayEndTime());
                break;
            //"本月"
            case RoadSideParkTempPaidDetailActivity.MONTH:
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTime(date));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(date));
                break;
            //"本季"
            case RoadSideParkTempPaidDetailActivity.SEASON:
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterStartTime());
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterEndTime());
                break;
            //"今年"
            case RoadSideParkTempPaidDetailActivity.YEAR:
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearStartTime(date));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearEndTime(date));
                break;
        }
    }

    /**
     * A pull refresh restarts at offset 0 and increments refreTimes. A load-more asks for the page
     * that starts after the rows already in billList.
     */
    class BillXListViewListener implements XListView.IXListViewListener
    {
        @Override
        public void onRefresh()
        {
            refreTimes++;
            queryList(0, 0);
        }

        @Override
        public void onLoadMore()
        {
            queryList(billList.size(), 0);
        }
    }

    //天
    private static final int TODAY = 0;
    //周
    private static final int WEEK = 1;
    //月
    private static final int MONTH = 2;
    //季
    private static final int SEASON = 3;
    //年
    private static final int YEAR = 4;
    //组合
    private static final int PERIOD = 5;

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged.
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            tmpDate = cal.getTime();
            // type chooses the bound: the start label and startTime for TYPE_LOAD, the end label
            // and endTime for TYPE_MORE. No query is sent until OK is pressed.
            if (type == RoadSideParkTempPaidDetailActivity.TYPE_LOAD)
            {
                startTime = sdfStart.format(tmpDate);
                tvStartTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
            } else if (type == RoadSideParkTempPaidDetailActivity.TYPE_MORE)
            {
                endTime = sdfEnd.format(tmpDate);
                tvEndTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
            }
        }
    };


    @Override
    protected void onStop()
    {
        NetUtil.cancel(TAG);
        super.onStop();
    }

    private void onSearch()
    {
        Intent intent = new Intent(this, FreeUserSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void recommendToFriend(View view)
    {
        ShareUtil.shareToFriend(this);
    }

    @Override
    public void onParkMsg(View view)
    {
        // Only parkID is passed to the message screen.
        Intent intent = new Intent(this, ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy()
    {
        // Unregistering here pairs with registerReceivers in onCreate, and it happens before the
        // superclass teardown.
        unregisterReceivers();
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Umeng page tracking uses TAG as the page name, paired with onPageStart in onResume.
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
