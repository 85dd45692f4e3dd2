/*
 * This screen lists the paid temporary-parking bills of one park for a time range, and lets the
 * user narrow the list by plate and by a preset or custom date range in a right-hand drawer.
 * onCreate binds the views, then initView builds the list adapter and listeners, then initData
 * reads the park and range from the intent extras and sends the first query. Every query goes
 * through queryList, which reads the shared fields startTime, endTime, plate and deviceID at call
 * time. Its result is placed into billList, the list that the adapter displays. Clicks on the
 * drawer options change those fields through changeView, getTime and the date picker, but only the
 * OK button and pull-to-refresh start a new query.
 */
package cn.com.pelrara.parksmanager.park.income;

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
import cn.com.pelrara.parksmanager.bo.ParkTempBill;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.enterprise.freeuser.FreeUserSearchActivity;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.CarOutDetailActivity;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 临停缴费详细账单界面
 *
 */
public class ParkTempPaidDetailActivity extends BaseFragmentActivity implements
        View.OnClickListener
{
    @Bind(R.id.tv_back)
    TextView                 tvBack;                 // 返回按钮
    @Bind(R.id.img_setting)
    ImageView                imgSetting;             // 右侧设置按钮
    @Bind(R.id.tv_title_name)
    MarqueeTextView          tvTitleName;            // titile上面显示的文字
    @Bind(R.id.img_operate)
    ImageView                imgOperate;             // 右侧的筛选按钮
    @Bind(R.id.ll_img_operate)
    LinearLayout             llImgOperate;           // 筛选按钮布局，可以设置它的背景
    @Bind(R.id.img_more)
    ImageView                imgMore;                // 右侧更多按钮
    @Bind(R.id.ll_img_more)
    LinearLayout             llImgMore;              // 更多按钮布局，可以设置它的背景
    @Bind(R.id.xListView)
    XListView                xListView;              // 下拉ListView
    @Bind(R.id.tv_no_net_notice_info)
    TextView                 tvNoNetNoticeInfo;      // 没有联网情况下显示的文字
    @Bind(R.id.ll_no_network)
    LinearLayout             llNoNetwork;            // 网络无连接显示界面，设置点击事件，点击刷新
    @Bind(R.id.tv_notice_info)
    TextView                 tvNoticeInfo;           // 暂无数据提示文字
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout             llXlistNoData;          // 列表暂无数据显示界面
    /** 车牌号 */
    @Bind(R.id.et_plate)
    EditText                 etPlate;

    @Bind(R.id.ll_group_plate)
    LinearLayout             llGroupPlate;           // 车牌号组
    // -- 查询时间组-begin
    @Bind(R.id.rb_today)
    TextView                 rbToday;
    @Bind(R.id.ll_today)
    LinearLayout             llToday;                // 今日

    @Bind(R.id.rb_this_week)
    TextView                 rbThisWeek;
    @Bind(R.id.ll_this_week)
    LinearLayout             llThisWeek;             // 这周

    @Bind(R.id.rb_this_month)
    TextView                 rbThisMonth;
    @Bind(R.id.ll_this_month)
    LinearLayout             llThisMonth;            // 本月

    @Bind(R.id.rb_season)
    TextView                 rbSeason;
    @Bind(R.id.ll_season)
    LinearLayout             llSeason;               // 本季度

    @Bind(R.id.rb_this_year)
    TextView                 rbThisYear;
    @Bind(R.id.ll_thisyear)
    LinearLayout             llThisyear;             // 本年

    @Bind(R.id.rb_user_defined)
    TextView                 rbUserDefined;
    @Bind(R.id.ll_user_defined)
    LinearLayout             llUserDefined;          // 用户自定义
    // -- 查询时间组-end

    // -- 用户自定义时间-begin
    @Bind(R.id.tv_start_time)
    TextView                 tvStartTime;      // 用户自定义,开始时间
    @Bind(R.id.tv_end_time)
    TextView                 tvEndTime;           // 用户自定义时，截止时间

    @Bind(R.id.ll_start_end_time)
    LinearLayout             llStartEndTime;         // 用户自定义-开始截止时间组
    // -- 用户自定义时间-end

    @Bind(R.id.tv_filter_reset)
    TextView                 tvFilterReset;          // sildmemu-- 重置按钮
    @Bind(R.id.tv_filter_ok)
    TextView                 tvFilterOk;             // sildmemu-- 确定按钮

    @Bind(R.id.ll_sildemenu_bottom)
    LinearLayout             llSildemenuBottom;      // sildmemu - 底部的重置，确定按钮

    @Bind(R.id.right)
    RelativeLayout           right;                  // silidemenu -主要容器
    @Bind(R.id.drawerlayout)
    DrawerLayout             drawerlayout;           // silde. - 右侧弹出菜单

    /**
     * This receiver is created and registered in registerReceivers and unregistered in onDestroy.
     * If registration never happened, unregistering it throws.
     */
    private BroadcastReceiver receiver               = null;
    /**
     * This is the same list instance that is handed to the adapter and to ViewUtils.getList, so it
     * must not be replaced with a new list. Load-more uses its size as the next offset.
     */
    private List<ParkTempBill> billList               = new ArrayList<ParkTempBill>();
    private ParkTempBillAdapter tempBillAdapter;                     // 已缴费账单列表适配器
    /**
     * This stays -1 when the intent carries no parkID. It is sent as text with every query and
     * passed on to the detail and message screens.
     */
    private int              parkID                  = -1;
    private String           parkName;
    /**
     * This is empty until the filter OK button copies in the trimmed text of etPlate. Reset sets
     * it back to empty.
     */
    private String           plate                   = "";
    /**
     * This is sent with every query. clearFilterCondition puts it back to -1.
     */
    private int              deviceID                = -1;

    /**
     * This is read from the ViewUtils cache in initData and given to the adapter.
     */
    private Map<String, Object> map;                             // 车辆业务类型
    /**
     * initData sets this to the current date. Each picker selection then moves it, so the next
     * picker dialog opens on the day chosen last.
     */
    private Calendar         cal                     = Calendar.getInstance();
    private CustomerDatePickerDialog mDialog;

    /**
     * onClick sets this just before opening the picker, and dateSetListener reads it to decide
     * which end of the range the picked day replaces.
     */
    private int              type                    = 1;    // 1开始时间，2，结束时间，默认为1
    /**
     * The time parts of these patterns are literal text rather than time fields. Any picked day
     * therefore formats to that day at 00:00:00 here and at 23:59:59 in sdfEnd, so a custom range
     * covers both end days in full.
     */
    private SimpleDateFormat sdfStart                = new SimpleDateFormat(
                                                             "yyyy-MM-dd 00:00:00");             // 起始时间
    // 的格式
    private SimpleDateFormat sdfEnd                  = new SimpleDateFormat(
                                                             "yyyy-MM-dd 23:59:59");              // 结束时间的
    // 格式
    // -- 时间
    private String           startTime;
    private String           endTime;
    // --
    public static final int  TYPE_LOAD               = 1;                       // 获取数据
    public static final int  TYPE_MORE               = 2;                       // 获取更多数据
    /**
     * This holds an index into tvDateType and dateTypeChecked, from 0 to 5, or -1 when no option
     * is highlighted. changeView compares against it to skip repeated clicks on the same option.
     */
    private int              sortDateType            = -1;       // 当前选中的时间类型，-1为未选中
    /**
     * changeView sets every entry to false and then sets only the index of the newly chosen option
     * to true.
     */
    private boolean[]        dateTypeChecked         = { true, false, false,
            false, false, false                    };         // 选项是否被选中，需要修改颜色和改变图標

    /**
     * The indices match the arguments that onClick passes to changeView and getTime: 0 today, 1
     * week, 2 month, 3 quarter, 4 year, 5 custom. initView fills the array.
     */
    private TextView[]       tvDateType              = new TextView[6]; // 需要改变颜色和图標的時間類型數組
    private Drawable         draw_left;                                 // 选中图标
    /**
     * This goes up by one on each pull-to-refresh and is passed to ViewUtils.getList with every
     * response.
     */
    private int              refreTimes              = 0;               // 刷新次数
    // -- 时间选择器，
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener()
                                                       {
                                                           @Override
                                                           public void onDateSet(
                                                                   DatePicker view,
                                                                   int year,
                                                                   int monthOfYear,
                                                                   int dayOfMonth)
                                                           {
                                                               cal.set(
                                                                       Calendar.YEAR,
                                                                       year);
                                                               cal.set(
                                                                       Calendar.MONTH,
                                                                       monthOfYear);
                                                               cal.set(
                                                                       Calendar.DAY_OF_MONTH,
                                                                       dayOfMonth);
                                                               // This holds the picked day so one Date serves both
                                                               // the query string and the label text.
                                                               tmpDate = cal.getTime();
                                                               if ( type == 1 )
                                                               {
                                                                   startTime = sdfStart.format(tmpDate);
                                                                   tvStartTime.setText(DateUtils.dateToFormatStr(
                                                                           tmpDate,
                                                                           Format.DATA_FORMAT_YMD_EN.toString()));
                                                               } else if ( type == 2 )
                                                               {
                                                                   endTime = sdfEnd.format(tmpDate);
                                                                   tvEndTime.setText(DateUtils.dateToFormatStr(
                                                                           tmpDate,
                                                                           Format.DATA_FORMAT_YMD_EN.toString()));
                                                               }

                                                           }
                                                       };
    private Date                        tmpDate;                                   // 临时日期
    /** ------------Activity functions---------------- */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The order here matters. The window feature has to be requested before setContentView, or
        // Android rejects the request. bind has to run before initView uses the fields. initView
        // has to run before initData, because initData uses the adapter that initView creates.
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 屏蔽标题
        setContentView(R.layout.park_temp_bill_activity);
        ButterKnife.bind(this); 
        initView();
        initData();
        registerReceivers();
    }

    private void initData()
    {
        // Starting cal at the current date makes the first picker open on today.
        cal.setTime(DateUtils.getCurDate());
        NetUtil.queryBusinessType(this);
        map = ViewUtils.getCarBusniessValue(); //cache取出车辆业务类型
        tempBillAdapter.setMap(map);
        // Without extras, parkID stays -1 and startTime, endTime and parkName stay null when the
        // first query is sent.
        Bundle bundle = getIntent().getExtras();
        if ( bundle != null )
        {
            parkID = bundle.getInt("parkID",
                    -1);
            startTime = bundle.getString("startTime");
            endTime = bundle.getString("endTime");
            parkName = bundle.getString("parkName");
        }
        tempBillAdapter.setParkID(parkID);
        // When StringUtil.isNull reports the park name missing, the title shows a fixed default
        // text instead.
        tvTitleName.setText(StringUtil.isNull(parkName) ? "临停收费" : parkName);
        initPopMenu();
        // pd is shown before the first request and is handed to ViewUtils with the response or the
        // error.
        pd.show();
        // An offset of 0 makes this a TYPE_LOAD request, and a rows value of 0 falls back to a
        // page size of 15.
        queryList(0, 0);
    }

    private void initPopMenu()
    {
        // Two entries go into the shared menuOperate list, tagged SHARE and MSG, in that order.
        // groupAdapter was built over this list in initView.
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

    private void initView()
    {
        llImgOperate.setVisibility(View.VISIBLE);
        imgOperate.setImageResource(R.drawable.filter_icon);
        groupAdapter = new PopuGroupAdapter(this, menuOperate);
        xListView.setDividerHeight(0);
        // The cast assumes the list sits inside a LinearLayout. Any other parent type makes it
        // throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) xListView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        xListView.setLayoutParams(layoutParams);
        // Load-more starts out disabled, so only pull-to-refresh and the filter trigger queries
        // until it is enabled again.
        xListView.setPullLoadEnable(false);
        // The adapter wraps billList itself, so filling that list from ViewUtils.getList is what
        // changes the rows shown.
        tempBillAdapter = new ParkTempBillAdapter(this, billList);
        xListView.setAdapter(tempBillAdapter);
        xListView.setXListViewListener(new BillXListViewListener());
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent,
                    View view,
                    int position,
                    long id)
            {
                // The row view has to carry its bill under the R.string.secondparm tag key. A
                // click on a row without one does nothing.
                ParkTempBill bill = (ParkTempBill) view.getTag(R.string.secondparm);
                if ( bill != null )
                {
                    // Only a positive bill id opens the detail screen, which receives the park,
                    // bill id, park name and car business type. An id of 0 or below shows a toast
                    // instead.
                    if ( bill.getBillID() > 0 )
                    {
                        Intent intent = new Intent(
                                ParkTempPaidDetailActivity.this,
                                CarOutDetailActivity.class);
                        Bundle bd = new Bundle();
                        bd.putInt("parkID", parkID);
                        bd.putInt("billID", bill.getBillID());
                        bd.putString("parkName", parkName);
                        bd.putString("carBusinessType", bill.getCarBusinessType());
                        intent.putExtras(bd);
                        startActivity(intent);
                    } else
                    {
                        ToastUtil.showToast(
                                ParkTempPaidDetailActivity.this,
                                "没有账单详情信息");
                    }
                }
            }});
        xListView.setRefreshTime("从未");
        // The array is filled in the order of the time-type indices, so changeView(i) highlights
        // the option that getTime(i) computes.
        tvDateType[0] = rbToday;
        tvDateType[1] = rbThisWeek;
        tvDateType[2] = rbThisMonth;
        tvDateType[3] = rbSeason;
        tvDateType[4] = rbThisYear;
        tvDateType[5] = rbUserDefined;
        draw_left = getResources().getDrawable(R.drawable.type_checked);
        // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示.
        draw_left.setBounds(
                0,
                0,
                draw_left.getMinimumWidth(),
                draw_left.getMinimumHeight());
        setOnClickListener();
    }

    private void  setOnClickListener()
    {
        llImgOperate.setOnClickListener(this); // 打开筛选菜单
        llImgMore.setOnClickListener(this); // 显示更多操作，显示popup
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

    private void queryList(int offset, int rows)
    {
        // The request type follows from the offset alone. For example, onLoadMore with 15 bills
        // loaded calls queryList(15, 0), which gives TYPE_MORE, offset 15 and rows 15.
        final int requestType = offset == 0 ? TYPE_LOAD : TYPE_MORE; // 1为初始化，2为加载更多
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", parkID + "");
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("plate", plate);
        params.put("deviceID", deviceID + "");
        params.put("offset", offset + "");
        params.put("rows", rows <= 0 ? Integer.toString(15) : rows + "");
        // The TAG travels with the request so that NetUtil.cancel(TAG) in onDestroy can cancel it.
        params.put("TAG", TAG);
        NetUtil.requestGet(SysConfig.getServerURL()
                + NetURL.URL_APP_GROUP_PARK_TEMP_BILL_LIST, params,
                new NetUtil.NetListener(){

                    @Override
                    public void onResponse(String response)
                    {
                        // The parsed result, the list, the placeholder views and the refresh count
                        // all go to ViewUtils.getList under the key parkBillList. The request type
                        // captured above tells it whether this is a first load or a further page.
                        ResultInfo resultInfo = JsonParse.parseParkTempBillInfo(response);
                        ViewUtils.getList(ParkTempPaidDetailActivity.this,
                                billList, pd, "parkBillList", requestType,
                                xListView, llNoNetwork, llXlistNoData,
                                refreTimes, tempBillAdapter, resultInfo);
                    }}, new NetUtil.NetListenerError(){

                    @Override
                    public void onErrorResponse(final String error)
                    {
                        // The error path receives the same request type and the same placeholder
                        // views, so it can react to a failed first load and a failed page
                        // separately.
                        ViewUtils.onErrorResponse(ParkTempPaidDetailActivity.this, pd,
                                requestType, xListView, llNoNetwork,
                                llXlistNoData);
                    }

                    @Override
                    public void onReLogin()
                    {
                    }});
    }

    /**
     * 
     * 注册广播接收器
     */
    private void registerReceivers()
    {
        // The filter contains no actions. Registration is still needed, because
        // unregisterReceivers in onDestroy throws IllegalArgumentException for a receiver that was
        // never registered.
        IntentFilter filterReportService = new IntentFilter();
        receiver = new BroadcastReceiver(){

            @Override
            public void onReceive(Context context,Intent intent)
            {
               
            }
        };
        registerReceiver(receiver, filterReportService);
    }
    
    private void unregisterReceivers()
    {
        unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.ll_img_operate:
                // The same button both opens and closes the right-hand drawer, depending on
                // whether it is open at the moment of the click.
                if ( drawerlayout.isDrawerOpen(Gravity.RIGHT) )
                {
                    drawerlayout.closeDrawers();
                } else
                {
                    drawerlayout.openDrawer(Gravity.RIGHT);
                }

                break;
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            case R.id.tv_start_time:
                // type has to be set before the dialog opens, because dateSetListener reads it
                // only when a day is picked.
                type = 1;
                getDataPickerDialog();
                break;
            case R.id.tv_end_time:
                type = 2;
                getDataPickerDialog();
                break;

            case R.id.tv_filter_reset:
                clearFilterCondition();
                break;
            case R.id.tv_filter_ok:
                // The plate is stored, the drawer is closed and the keyboard is hidden before the
                // range check. A range that DateUtils.compare2Date rejects therefore leaves the
                // drawer closed, shows only a toast and sends no query.
                plate = etPlate.getText().toString().trim();
                drawerlayout.closeDrawers();
                KeyBoardUtils.closeKeybord(etPlate,
                        this);
                if ( !DateUtils.compare2Date(startTime,
                        endTime) )
                {
                    ToastUtil.showToast(this,
                            "开始时间应小于结束时间");
                    return;
                }
                pd.show();
                // A filtered search always restarts at offset 0 with the default page size.
                queryList(0, 0);
                break;
            case R.id.ll_today:
                // getTime is called again after changeView because changeView returns early when
                // the same option is clicked twice, after clearDate has already reset the range to
                // today. For example, a second click on this week leaves today's range, and this
                // call restores the week.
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
            case R.id.ll_user_defined:
                // Choosing custom shows the start and end labels, while clearDate has already set
                // the range to today. That range stays in place until a day is picked for either
                // end.
                changeView(5); // 清除已有数据
                break;
            default:
                break;
        }
    }

    private void getDataPickerDialog()
    {
        // The dialog opens on the day held in cal and reports the chosen day to dateSetListener.
        mDialog = new CustomerDatePickerDialog(
                this,
                dateSetListener,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        mDialog.setIcon(R.drawable.calendar);
        mDialog.setTitle("请选择时间:");
        mDialog.setShowType(3);
        mDialog.show();
    }

    /**
     * 
     * 清除过滤条件
     */
    private void clearFilterCondition()
    {
        deviceID = -1;
        etPlate.setText("");
        plate = "";
        changeView(-1);
    }

    private void changeView(final int dateType)
    {
        // The range is reset to today before the comparison, so even a repeated click on the same
        // option leaves today's range for the caller to overwrite.
        clearDate();
        if ( sortDateType == dateType ) // 选择的是相同的，则不必设置颜色
        {
            return;
        } else
        {
            // 改变颜色，改变图标
            for(int i = 0; i < dateTypeChecked.length; i++)
            {
                dateTypeChecked[i] = false;
                tvDateType[i].setTextColor(Color.rgb(92, 92, 92));
                tvDateType[i].setCompoundDrawables(null, null, null, null);
            }
            sortDateType = dateType;
            if ( sortDateType != -1 )
            {
                // dateType has to be -1 or an index from 0 to 5. Any other value throws
                // ArrayIndexOutOfBoundsException here.
                dateTypeChecked[sortDateType] = true;
                tvDateType[sortDateType].setTextColor(Color.rgb(113, 67, 118));
                tvDateType[sortDateType].setCompoundDrawables(draw_left,
                        null,
                        null,
                        null);
            }
            // The pickers can only be opened in custom mode, because every preset option removes
            // the click listeners from the start and end labels.
            if ( dateType == 5 )
            {
                llStartEndTime.setVisibility(View.VISIBLE);
                tvStartTime.setOnClickListener(this);
                tvEndTime.setOnClickListener(this);
            } else
            {
                tvStartTime.setText("");
                tvEndTime.setText("");
                // For -1 this call changes nothing, so after a reset the range stays at the today
                // values that clearDate set.
                getTime(dateType);
                llStartEndTime.setVisibility(View.GONE);
                tvStartTime.setOnClickListener(null);
                tvEndTime.setOnClickListener(null);
            }
            return;
        }
    }

    /**
     * 
     * 清除界面现有日期信息，设置成今天
     */
    private void clearDate()
    {
        tvStartTime.setText("");
        tvEndTime.setText("");
        // Time type 0 recomputes startTime and endTime as the start and end of the current day.
        getTime(0);
    }

    /**
     * 
     * 0为今日，1为本周，2为本月，3为本季度，4为本年，其他不处理
     */
    private void getTime(final int timeType)
    {
        // Only the day, month and year cases use curDate. The week and quarter helpers take no
        // argument. Any other type, including 5 and -1, leaves startTime and endTime as they were.
        Date curDate = DateUtils.getCurDate();
        switch(timeType)
        {
            case 0:// 今日
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayStartTime(curDate));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(curDate));
                break;
            case 1: // 本周
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayStartTime());
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayEndTime());
                break;
            case 2:// 本月
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTime(curDate));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(curDate));
                break;
            case 3:// 本季度
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterStartTime());
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterEndTime());
                break;
            case 4:// 本年
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearStartTime(curDate));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentYearEndTime(curDate));
                break;
            default:
                break;
        }
    }


    private void onSearch()
    {
        Intent intent = new Intent(this, FreeUserSearchActivity.class);
        Bundle bd = new Bundle();
        bd.putInt("parkID", parkID);
        bd.putString("startTime", startTime);
        bd.putString("endTime", endTime);
        intent.putExtras(bd);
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
        // The message screen receives only the park id.
        Intent intent = new Intent(this, ParkDynamicActivity.class);
        Bundle bd = new Bundle();
        bd.putInt("parkID", parkID);
        intent.putExtras(bd);
        startActivity(intent);
    }

    /**
     * 
     * 下拉ListView监听事件
     * 
     */
    class BillXListViewListener implements XListView.IXListViewListener
    {
        @Override
        public void onRefresh()
        {
            // The count is raised before the request, so the response handler reads the new value
            // when it passes refreTimes to ViewUtils.getList.
            refreTimes += 1; // 刷新次数
            queryList(0, 0);
        }

        @Override
        public void onLoadMore()
        {
            // The number of bills already held becomes the next offset. For example, 30 loaded
            // bills request the page that starts at offset 30.
            queryList(billList.size(), 0);
        }
    }

    @Override
    protected void onDestroy()
    {
        // Requests sent with this screen's TAG are cancelled first, then the receiver is
        // unregistered, and only then does the base class tear down.
        NetUtil.cancel(TAG);
        this.unregisterReceivers();
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // The page end and page start calls for TAG are paired across onPause and onResume, so
        // each visible period of the screen is counted once.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart(TAG); // 统计页面
        MobclickAgent.onResume(this);
    }

}
