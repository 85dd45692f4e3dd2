/*
 * Shows a paged list of cars that have left one park, with a right-side drawer for filtering by
 * exit, entrance, car business type, exception type, plate and date range. onCreate binds the
 * views, initView wires up the adapters and listeners, and initData reads the park id, times and
 * view type from the intent extras, starts the first query and loads the four condition lists.
 * Each condition list comes from the ACache store when it is cached there and from the server
 * otherwise. The filter state is kept in plain fields that condition taps, date-range taps and
 * reset all change. query reads every one of these fields on each request, so confirming a filter
 * clears the list and reloads it from offset 0. All requests carry TAG so that onStop can cancel
 * them.
 */
package cn.com.pelrara.parksmanager.park.car;

import static cn.com.pelrara.common.util.Format.DATA_FORMAT_YMD_EN;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.NetUtil.NetListener;
import cn.com.pelrara.common.netutil.NetUtil.NetListenerError;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ACache;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.KeyBoardUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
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
import cn.com.pelrara.parksmanager.park.CarOutDetailActivity;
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
 * 出场记录页面
 * 
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class OutParkCarsActivity extends BaseFragmentActivity implements OnClickListener, OnUserClickListener, OnReSetListener, JudgeISCurrentDateListener
{

    /**
     * The bound fields are package-visible because the ViewBinder assigns them directly. They are
     * null before ButterKnife.bind in onCreate and again after unbind in onDestroy.
     */
    @Bind(R.id.xListView)
    XListView                                    xListView;                              //XListView

    @Bind(R.id.ll_no_network)
    LinearLayout                                 llNoNetwork;                            //无网络
                                 
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout                                 llXlistNoData;                          //无数据
                            
    @Bind(R.id.ll_exit)
    LinearLayout                                 llExit;                                 //出口条件列表
                       
    @Bind(R.id.ll_entrance)
    LinearLayout                                 llEntrance;                             //入口条件列表
                    
    @Bind(R.id.ll_car_type)
    LinearLayout                                 llCarType;                              //车辆类型条件列表
                       
    @Bind(R.id.ll_exception_type)
    LinearLayout                                 llExceptionType;                        //异常类型条件列表

    @Bind(R.id.tv_filter_reset)
    TextView                                     tvFilterReset;                          //重置

    @Bind(R.id.tv_filter_ok)
    TextView                                     tvFilterOk;                             //确认

    @Bind(R.id.ll_sildemenu_bottom)
    LinearLayout                                 llSildemenuBottom;

    @Bind(R.id.right)
    RelativeLayout                               right;
                                                
    @Bind(R.id.dl_layout)
    DrawerLayout                                 dlLayout;                               //抽屉布局

    /**
     * Each of the four condition adapters builds the chip views for one list. initView gives each
     * a condition type from 1 to 4 (exit, entrance, car type, exception type), and that number
     * comes back through onUserClick and reSet to select which filter field to change.
     */
    private ChooseConditionItemAdapter           exitAdapter;                            //出口适配器

    private ChooseConditionItemAdapter           entranceAdapter;                        //入口适配器

    private ChooseConditionItemAdapter           carTypeAdapter;                         //车辆类型适配器

    private ChooseConditionItemAdapter           exceptionAdapter;                       //异常类型适配器
                         
    @Bind(R.id.tv_title_name)
    MarqueeTextView                              tvTitleName;                            //标题

    @Bind(R.id.img_operate)
    ImageView                                    imgOperate;                             //筛选按钮

    @Bind(R.id.ll_img_operate)
    LinearLayout                                 llImgOperate;                           //筛选按钮Layout

    @Bind(R.id.ll_img_more)
    LinearLayout                                 llImgMore;                              //更多按钮Layout

    private ACache                               mACache;                                //ACACHE

    private Drawable                             draw_left;

    @Bind(R.id.et_plate)
    EditText                                     etPlate;

    @Bind(R.id.rb_today)
    TextView                                     mRbToday;                               //今日

    @Bind(R.id.rb_this_week)
    TextView                                     mRbThisWeek;                            //本周

    @Bind(R.id.rb_this_month)
    TextView                                     mRbThisMonth;                           //本月

    @Bind(R.id.rb_season)
    TextView                                     mRbSeason;                              //本季度

    @Bind(R.id.rb_this_year)
    TextView                                     mRbThisYear;                            //本年

    @Bind(R.id.rb_user_defined)
    TextView                                     mRbUserDefined;                         //用户自定义

    @Bind(R.id.tv_start_time)
    TextView                                     mTvStartTime;                           //开始时间

    @Bind(R.id.tv_end_time)
    TextView                                     mTvEndTime;                             //结束时间

    @Bind(R.id.ll_start_end_time)
    LinearLayout                                 mLlStartEndTime;                        //选择时间

    @Bind(R.id.ll_exit_title)
    LinearLayout                                 mLlExitTitle;

    @Bind(R.id.ll_entrance_title)
    LinearLayout                                 mLlEntranceTitle;

    @Bind(R.id.ll_car_type_title)
    LinearLayout                                 mLlCarTypeTitle;

    @Bind(R.id.ll_exception_type_title)
    LinearLayout                                 mLlExceptionTypeTitle;

    /**
     * Each list is handed to its adapter by reference, so the code always fills it in place with
     * clear and addAll. Assigning a new list object would leave the adapter showing the old one.
     */
    private List<ConditionItem>                  exitsList         = new ArrayList<ConditionItem>();

    private List<ConditionItem>                  entrancesList     = new ArrayList<ConditionItem>();

    private List<ConditionItem>                  carTypeList       = new ArrayList<ConditionItem>();

    private List<ConditionItem>                  exceptionTypeList = new ArrayList<ConditionItem>();

    private OutParkCarsAdapter                   carsAdapter;                                      //车辆适配器

    /**
     * Also shared by reference with carsAdapter. ViewUtils.getList receives it to fill or extend,
     * and onLoadMore uses its size as the next offset.
     */
    private List<ParkInOutRecord>                recordList        = new ArrayList<ParkInOutRecord>();               //车辆出入信息

    private String                               mParkName;

    private int                                  parkID;                                           //停车场ID

    /**
     * A value of -1 means no device is chosen. It is sent to the server as the text "-1", and
     * exceptionType below does the same.
     */
    private int                                  inDeviceID        = -1;

    private int                                  outDeviceID       = -1;

    private String                               parkName          = "";

    /**
     * An empty string means no car business type is chosen. query sends it as an empty parameter.
     */
    private String                               carBusinessType   = "";

    private int                                  exceptionType     = -1;

    /**
     * Ensures the four condition-list loads in initData run only once for this activity instance.
     */
    private boolean                              isInited          = false;

    private String                               startTime;

    /**
     * OriginalStartTime and OriginalEndTime keep the range that arrived in the intent, so
     * resetTime can restore it after the user has picked another range.
     */
    private String                               OriginalStartTime;

    private String                               endTime;

    private String                               OriginalEndTime;

    private String                               searchPlate       = "";

    /**
     * These patterns have fixed time parts. A day picked as the start is therefore formatted as
     * its first second, and a day picked as the end as its last second, so the query covers whole
     * days.
     */
    private SimpleDateFormat                     sdfStart          = new SimpleDateFormat("yyyy-MM-dd 00:00:00");

    private SimpleDateFormat                     sdfEnd            = new SimpleDateFormat("yyyy-MM-dd 23:59:59");

    /**
     * Tells dateSetListener which field to write: 1 means the start time and 2 means the end time.
     * onClick sets it just before opening the picker for the matching text view.
     */
    private int                                  type              = 1;
                                                                                            
    /**
     * Index into tvDateType of the highlighted range: 0 is today, 1 this week, 2 this month, 3
     * season, 4 this year, 5 user-defined, and -1 means none. Because it starts at -1, the first
     * changeDateTypeView call with any index from 0 to 5 is never skipped by the same-type check.
     */
    private int                                  sortDateType      = -1;                   //选中的日期类型

    /**
     * Holds one true flag that matches sortDateType. changeDateTypeView clears all six flags and
     * sets the chosen one, so the initial value lasts only until the first call.
     */
    private boolean[]                            dateTypeChecked   = { true, false, false, false, false, false };

    private TextView[]                           tvDateType        = new TextView[6];

    /**
     * query chooses TYPE_LOAD for offset 0 and TYPE_MORE otherwise. ViewUtils receives this value
     * to tell a fresh first page from an appended page.
     */
    public static final int                      TYPE_LOAD         = 1;

    public static final int                      TYPE_MORE         = 2;

    private int                                  viewType;

    /**
     * Counts pull-to-refresh reloads and is passed to ViewUtils.getList. filterPark resets it to 0
     * when a new filter is applied.
     */
    private int                                  refreshTimes      = 0;

    private Date                                 curDate;

    /**
     * Holds the message from the last failed conditionVertify check, which filterPark then shows
     * as a toast.
     */
    private String                               errTip            = "";
    /**
     * Captured in onCreate before any error colouring, so conditionVertify can put both date
     * fields back to their normal colour.
     */
    private ColorStateList tvNormalColor;//时间默认字体颜色

    /**
     * Filled from ViewUtils.getCarBusniessValue in initData and handed to carsAdapter.
     */
    private Map<String, Object>                  map;

    /**
     * Builds the picked date on a Calendar that starts from DateUtils.getCurDate and then
     * overwrites only the year, month and day. monthOfYear is zero-based, exactly like
     * Calendar.MONTH, so it can be set directly. The query field receives the full time string
     * from sdfStart or sdfEnd, while the text view shows only the DATA_FORMAT_YMD_EN form. Any
     * type other than 1 or 2 changes nothing.
     */
    private DatePickerDialog.OnDateSetListener   dateSetListener   = new OnDateSetListener()
                                                                   {
                                                                       @Override
                                                                       public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
                                                                       {
                                                                           Calendar cal = Calendar.getInstance();
                                                                           cal.setTime(DateUtils.getCurDate());
                                                                           cal.set(Calendar.YEAR, year);
                                                                           cal.set(Calendar.MONTH, monthOfYear);
                                                                           cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                                                           Date tmpDate = cal.getTime();
                                                                           if (type == 1)
                                                                           {
                                                                               startTime = sdfStart.format(tmpDate);
                                                                               mTvStartTime.setText(DateUtils.dateToFormatStr(tmpDate, DATA_FORMAT_YMD_EN.toString()));
                                                                           }
                                                                           else if (type == 2)
                                                                           {
                                                                               endTime = sdfEnd.format(tmpDate);
                                                                               mTvEndTime.setText(DateUtils.dateToFormatStr(tmpDate, DATA_FORMAT_YMD_EN.toString()));
                                                                           }
                                                                       }
                                                                   };


    /**
     * The order of steps matters here. requestWindowFeature must come before setContentView, and
     * ButterKnife.bind needs the inflated layout. initView must create the adapters before
     * initData uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.out_park_fragment);
        ButterKnife.bind(this);
        // Read before any error colouring can happen, so this is the field's original colour
        // state.
        tvNormalColor = mTvStartTime.getTextColors();
        mACache = ACache.get(this);
        initView();
        initData();
    }


    /**
     * Sets up views and listeners only and starts no requests. Network loading begins later in
     * initData.
     */
    private void initView()
    {
        tvTitleName.setText("出场列表");
        // The array order must match the sortDateType indices 0 to 5, because changeDateTypeView
        // uses the index on tvDateType directly.
        tvDateType[0] = mRbToday;
        tvDateType[1] = mRbThisWeek;
        tvDateType[2] = mRbThisMonth;
        tvDateType[3] = mRbSeason;
        tvDateType[4] = mRbThisYear;
        tvDateType[5] = mRbUserDefined;
        // Bounds must be set here because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, uses the drawable's own bounds when changeDateTypeView attaches it.
        draw_left = getResources().getDrawable(R.drawable.type_checked);
        if (draw_left != null)
            draw_left.setBounds(0, 0, draw_left.getMinimumWidth(), draw_left.getMinimumHeight());

        imgOperate.setImageResource(R.drawable.filter_icon);
        llImgOperate.setVisibility(View.VISIBLE);
        llImgOperate.setOnClickListener(this);
        llImgMore.setOnClickListener(this);

        // The activity registers itself as both listeners. A chip tap then arrives in onUserClick
        // and a chip reset arrives in reSet, each carrying this adapter's condition type.
        exitAdapter = new ChooseConditionItemAdapter(this, exitsList);
        exitAdapter.setConType(1);
        exitAdapter.setUserClickListener(this);
        exitAdapter.setReSetListener(this);

        entranceAdapter = new ChooseConditionItemAdapter(this, entrancesList);
        entranceAdapter.setConType(2);
        entranceAdapter.setUserClickListener(this);
        entranceAdapter.setReSetListener(this);

        carTypeAdapter = new ChooseConditionItemAdapter(this, carTypeList);
        carTypeAdapter.setConType(3);
        carTypeAdapter.setUserClickListener(this);
        carTypeAdapter.setReSetListener(this);

        exceptionAdapter = new ChooseConditionItemAdapter(this, exceptionTypeList);
        exceptionAdapter.setConType(4);
        exceptionAdapter.setUserClickListener(this);
        exceptionAdapter.setReSetListener(this);

        mTvStartTime.setOnClickListener(this);
        mTvEndTime.setOnClickListener(this);

        tvFilterReset.setOnClickListener(this);
        tvFilterOk.setOnClickListener(this);

        xListView.setXListViewListener(new InOutRecordXListViewListener());
        // Pull refresh and pull load both start disabled. filterPark disables them again before
        // each new filtered load.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        xListView.setRefreshTime("从未");
        llNoNetwork.setOnClickListener(this);

        // Both callbacks only call the default implementation, so opening or closing the drawer
        // has no extra effect.
        dlLayout.setDrawerListener(new DrawerLayout.SimpleDrawerListener()
        {
            @Override
            public void onDrawerClosed(View drawerView)
            {
                super.onDrawerClosed(drawerView);
            }


            @Override
            public void onDrawerOpened(View drawerView)
            {
                super.onDrawerOpened(drawerView);
            }
        });
    }


    /**
     * 初始化数据
     */
    private void initData()
    {
        // When the intent carries no extras, nothing below runs. In that case no adapter is set on
        // the list and no query is made.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null)
        {
            parkID = bundle.getInt("parkID", -1);
            outDeviceID = bundle.getInt("outDeviceID", -1);
            mParkName = bundle.getString("parkName");
            startTime = bundle.getString("startTime");
            endTime = bundle.getString("endTime");
            viewType = bundle.getInt(Constant.KEY_CURRENT_VIEW_TYPE, 1);
            OriginalStartTime = startTime;
            OriginalEndTime = endTime;

            // sortDateType is tested right after this call, so whether the custom start and end
            // texts get filled depends on what setDateView leaves in it.
            ViewUtils.setDateView(this, startTime, viewType);
            if (sortDateType == 5)
            {
                mTvStartTime.setText(DateUtils.dateToFormatStr(DateUtils.strToDate(startTime), DATA_FORMAT_YMD_EN.toString()));
                mTvEndTime.setText(DateUtils.dateToFormatStr(DateUtils.strToDate(endTime), DATA_FORMAT_YMD_EN.toString()));
            }

            carsAdapter = new OutParkCarsAdapter(this, recordList);
            carsAdapter.setParkID(parkID);
            xListView.setAdapter(carsAdapter);

            // queryBusinessType is called before getCarBusniessValue reads the business-type map
            // for the list adapter.
            NetUtil.queryBusinessType(this);
            map = ViewUtils.getCarBusniessValue();
            carsAdapter.setMap(map);

            xListView.setOnItemClickListener(new OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // Each row stores its record under the R.string.secondparm tag. A record with
                    // a positive bill id opens the bill detail screen. Otherwise, a positive
                    // record id opens the image viewer with a URL built from the record id and
                    // parkID. When neither id is positive, a toast is shown instead. Rows without
                    // a tagged record do nothing.
                    ParkInOutRecord record = (ParkInOutRecord) view.getTag(R.string.secondparm);
                    if (record != null)
                    {
                        if (record.getBillID() > 0)
                            gotoCarOutDetail(record);
                        else
                        {
                            if (record.getRecordID() > 0)
                            {
                                String inImage = StringUtil.getImageLoadURL(record.getRecordID(), parkID);
                                Intent tempIntent = new Intent(OutParkCarsActivity.this, CarViewActivity.class);
                                tempIntent.putExtra("searchType", 1);
                                tempIntent.putExtra("imageUrl1", inImage);
                                tempIntent.putExtra("INOUT", 1);
                                startActivity(tempIntent);
                            }
                            else
                                ToastUtil.showToast(OutParkCarsActivity.this, "没有账单详情信息");
                        }
                    }
                }
            });

            // Adds the two menu entries; initData runs once from onCreate, so they are added once.
            initPopuMenu();

            // pd is shown before the request, and ViewUtils receives pd in both callbacks of
            // query.
            pd.show();
            query(0, 0);

            if (!isInited)
            {
                isInited = true;
                queryParkEntrance();
                queryParkExit();
                getCarTypes();
                queryExceptionType();
            }
        }
    }


    /**
     * Reads the cached car business types first. When the cache is empty, it calls
     * queryBusinessType and reads the cache again immediately, so that second read finds data only
     * if the call has already stored it. When neither read finds anything, the car type section
     * stays empty.
     */
    private void getCarTypes()
    {
        List<ConditionItem> tempList = (ArrayList<ConditionItem>) mACache.getAsObject("carBusinessType");
        if (tempList == null || tempList.size() == 0)
        {
            NetUtil.queryBusinessType(this);
            tempList = (ArrayList<ConditionItem>) mACache.getAsObject("carBusinessType");
        }
        if (tempList != null && tempList.size() != 0)
        {
            carTypeList.clear();
            carTypeList.addAll(tempList);
            // The list is refilled in place for the reason given at the list fields, and updateMap
            // runs before the redraw.
            carTypeAdapter.updateMap();
            carTypeAdapter.notifyDataSetChanged();
            llCarType.removeAllViews();
            showtCarTypes();
        }
    }


    /**
     * 初始化菜单项
     * 
     */
    private void initPopuMenu()
    {
        // popuWindowType and menuOperate belong to BaseFragmentActivity. This method appends two
        // entries, tagged SHARE and MSG, to the inherited menu list.
        popuWindowType = 0;
        OperateItem item1 = new OperateItem();
        item1.setName("分享");
        item1.setPic(R.drawable.screen_share_icon);
        item1.setTag("SHARE");
        menuOperate.add(item1);

        OperateItem item2 = new OperateItem();
        item2.setName("消息动态"); // 消息动态
        item2.setPic(R.drawable.icon_msg);
        item2.setTag("MSG");
        menuOperate.add(item2);
    }


    // 选中车辆事件
    public void gotoCarOutDetail(ParkInOutRecord outRecord)
    {
        // Passes the park id and name together with the record's bill id and business type. The
        // detail screen identifies the bill from these extras.
        Intent intent = new Intent(OutParkCarsActivity.this, CarOutDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        bundle.putString("parkName", mParkName);
        bundle.putInt("billID", outRecord.getBillID());
        bundle.putString("carBusinessType", outRecord.getCarBusinessType());
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * 展示出口列表 （每行三个）
     * 
     */
    @SuppressWarnings("deprecation")
    private void showtParkExits()
    {
        // Lays the exit chips out in rows of three. The outer loop starts each row where the inner
        // loop stopped, so seven items give rows of three, three and one. Only the middle chip of
        // a row (k equals 1) gets 6dp side margins, which spaces the three chips apart. getView is
        // called with no view to reuse, so every redraw creates fresh chip views.
        if (exitsList == null || exitsList.size() <= 0)
            return;

        llExit.removeAllViews();
        int i = 0;
        int j = 0;
        int k = 0;
        LinearLayout.LayoutParams paramsItem = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsItem.topMargin = ScreenUtil.dip2px(10);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dip2px(93), LinearLayout.LayoutParams.FILL_PARENT);
        params.leftMargin = ScreenUtil.dip2px(6);
        params.rightMargin = ScreenUtil.dip2px(6);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ScreenUtil.dip2px(93), LinearLayout.LayoutParams.FILL_PARENT);

        // i = j moves the outer loop to the first item the inner loop did not place. k limits each
        // row to three chips.
        for (i = 0; i < exitsList.size(); i = j)
        {
            k = 0;
            LinearLayout llItem = new LinearLayout(this);
            llItem.setLayoutParams(paramsItem);

            for (j = i; j < exitsList.size() && k < 3; j++, k++)
            {
                if (k == 1)
                {
                    View view = exitAdapter.getView(j, null, null);
                    view.setLayoutParams(params);
                    llItem.addView(view);
                }
                else
                {
                    View view = exitAdapter.getView(j, null, null);
                    view.setLayoutParams(params1);
                    llItem.addView(view);
                }
            }

            llExit.addView(llItem);
        }
    }


    /**
     * 展示入口列表 （每行三个）
     * 
     */
    @SuppressWarnings("deprecation")
    private void showtParkEntrance()
    {
        // Same three-per-row layout as showtParkExits, using the entrance list and adapter.
        if (entrancesList == null || entrancesList.size() <= 0)
            return;

        llEntrance.removeAllViews();
        int i = 0;
        int j = 0;
        int k = 0;
        LinearLayout.LayoutParams paramsItem = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsItem.topMargin = ScreenUtil.dip2px(10);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dip2px(93), LinearLayout.LayoutParams.FILL_PARENT);
        params.leftMargin = ScreenUtil.dip2px(6);
        params.rightMargin = ScreenUtil.dip2px(6);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ScreenUtil.dip2px(93), LinearLayout.LayoutParams.FILL_PARENT);

        for (i = 0; i < entrancesList.size(); i = j)
        {
            k = 0;
            LinearLayout llItem = new LinearLayout(this);
            llItem.setLayoutParams(paramsItem);
            for (j = i; j < entrancesList.size() && k < 3; j++, k++)
            {
                if (k == 1)
                {
                    View view = entranceAdapter.getView(j, null, null);
                    view.setLayoutParams(params);
                    llItem.addView(view);
                }
                else
                {
                    View view = entranceAdapter.getView(j, null, null);
                    view.setLayoutParams(params1);
                    llItem.addView(view);
                }
            }

            llEntrance.addView(llItem);
        }
    }


    /**
     * Same three-per-row layout, using the car type list and adapter. It returns early when the
     * list is empty, so an empty list leaves the container's existing chips in place.
     */
    @SuppressWarnings("deprecation")
    private void showtCarTypes()
    {
        if (carTypeList == null || carTypeList.size() == 0)
            return;

        llCarType.removeAllViews();
        int i = 0;
        int j = 0;
        int k = 0;
        LinearLayout.LayoutParams paramsItem = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsItem.topMargin = ScreenUtil.dip2px(10);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dip2px(93), LinearLayout.LayoutParams.FILL_PARENT);
        params.leftMargin = ScreenUtil.dip2px(6);
        params.rightMargin = ScreenUtil.dip2px(6);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ScreenUtil.dip2px(93), LinearLayout.LayoutParams.FILL_PARENT);

        for (i = 0; i < carTypeList.size(); i = j)
        {
            k = 0;
            LinearLayout llItem = new LinearLayout(this);
            llItem.setLayoutParams(paramsItem);
            for (j = i; j < carTypeList.size() && k < 3; j++, k++)
            {
                if (k == 1)
                {
                    View view = carTypeAdapter.getView(j, null, null);
                    view.setLayoutParams(params);
                    llItem.addView(view);
                }
                else
                {
                    View view = carTypeAdapter.getView(j, null, null);
                    view.setLayoutParams(params1);
                    llItem.addView(view);
                }
            }

            llCarType.addView(llItem);
        }
    }


    /**
     * 展示异常类型 （每行三个）
     * 
     */
    @SuppressWarnings("deprecation")
    private void showExceptionTypes()
    {
        // Same three-per-row layout, using the exception type list and adapter.
        if (exceptionTypeList == null || exceptionTypeList.size() <= 0)
            return;

        llExceptionType.removeAllViews();
        int i = 0;
        int j = 0;
        int k = 0;
        LinearLayout.LayoutParams paramsItem = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsItem.topMargin = ScreenUtil.dip2px(10);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dip2px(93), LinearLayout.LayoutParams.FILL_PARENT);
        params.leftMargin = ScreenUtil.dip2px(6);
        params.rightMargin = ScreenUtil.dip2px(6);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ScreenUtil.dip2px(93), LinearLayout.LayoutParams.FILL_PARENT);

        for (i = 0; i < exceptionTypeList.size(); i = j)
        {
            k = 0;
            LinearLayout llItem = new LinearLayout(this);
            llItem.setLayoutParams(paramsItem);
            for (j = i; j < exceptionTypeList.size() && k < 3; j++, k++)
            {
                if (k == 1)
                {
                    View view = exceptionAdapter.getView(j, null, null);
                    view.setLayoutParams(params);
                    llItem.addView(view);
                }
                else
                {
                    View view = exceptionAdapter.getView(j, null, null);
                    view.setLayoutParams(params1);
                    llItem.addView(view);
                }
            }

            llExceptionType.addView(llItem);
        }
    }


    /**
     * The adapter passes type 1 for check and 0 for uncheck; any other type is ignored. The chip
     * view carries its ConditionItem under the firstparm tag and its condition type under the
     * secondparm tag. For both 0 and 1 the matching filter field takes the item's value. Device
     * ids and exception types are parsed as int, so a non-numeric value throws
     * NumberFormatException, while car types stay strings. The no-filter values come back only
     * through reSet or resetData.
     */
    @Override
    public void onUserClick(View view, int type)
    {
        if (type == 0 || type == 1)
        {
            Boolean flag = type == 1 ? true : false;
            ConditionItem conditionItem = (ConditionItem) view.getTag(R.string.firstparm);
            int conType = Integer.parseInt(view.getTag(R.string.secondparm).toString());
            switch (conType)
            {
                case 1:
                    outDeviceID = Integer.parseInt(conditionItem.getValue());
                    exitAdapter.changeConditionItemChecked(conditionItem.getValue(), flag);
                    llExit.removeAllViews();
                    showtParkExits();
                    break;
                case 2:
                    inDeviceID = Integer.parseInt(conditionItem.getValue());
                    entranceAdapter.changeConditionItemChecked(conditionItem.getValue(), flag);
                    llEntrance.removeAllViews();
                    showtParkEntrance();
                    break;
                case 3:
                    carBusinessType = conditionItem.getValue();
                    carTypeAdapter.changeConditionItemChecked(conditionItem.getValue(), flag);
                    llCarType.removeAllViews();
                    showtCarTypes();
                    break;
                case 4:
                    exceptionType = Integer.parseInt(conditionItem.getValue());
                    exceptionAdapter.changeConditionItemChecked(conditionItem.getValue(), flag);
                    llExceptionType.removeAllViews();
                    showExceptionTypes();
                    break;
            }
        }
    }


    /**
     * Handles both the six date rows bound by ButterKnife and the views that initView registers
     * with setOnClickListener(this), so each id here needs one of those two registrations to ever
     * arrive.
     */
    @OnClick({ R.id.ll_today, R.id.ll_this_week, R.id.ll_this_month, R.id.ll_season, R.id.ll_thisyear, R.id.ll_user_defined })
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Retries the first page after a network failure.
            case R.id.ll_no_network:
                pd.show();
                query(0, 0);
                break;
            case R.id.ll_img_operate:
                if (dlLayout.isDrawerOpen(Gravity.RIGHT))
                    dlLayout.closeDrawers();
                else
                    dlLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            case R.id.tv_filter_reset:
                resetFilter();
                break;
            case R.id.tv_filter_ok:
                // Reads the plate before validating, so the typed plate is kept even when the date
                // check fails. This first check only compares start with end, and filterPark then
                // runs the fuller check.
                searchPlate = etPlate.getText().toString().trim();
                KeyBoardUtils.closeKeybord(etPlate, this);
                if (!DateUtils.compare2Date(startTime, endTime))
                {
                    ToastUtil.showToast(OutParkCarsActivity.this, "开始时间应小于结束时间");
                    return;
                }
                filterPark();
                break;
            // A preset row first updates the highlight, which also clears and hides the custom
            // date texts, and then computes the start and end for that range.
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
            // Choosing user-defined only reveals the pickers. startTime and endTime keep their
            // previous values until a date is picked.
            case R.id.ll_user_defined:
                changeDateTypeView(5);
                break;
            case R.id.tv_start_time:
                type = 1;
                ViewUtils.getDataPickerDialog(this, mTvStartTime, dateSetListener, 3);
                break;
            case R.id.tv_end_time:
                type = 2;
                ViewUtils.getDataPickerDialog(this, mTvEndTime, dateSetListener, 3);
                break;
            default:
                break;
        }
    }


    /**
     * 筛选车辆
     * 
     */
    private void filterPark()
    {
        // Starts a fresh filtered load. The old rows are cleared and the adapter notified before
        // the request so stale results are not shown while loading. The refresh count is reset and
        // pulling is disabled until ViewUtils handles the new result.
        if (!conditionVertify())
        {
            ToastUtil.showToast(OutParkCarsActivity.this, errTip);
            return;
        }

        recordList.clear();
        carsAdapter.notifyDataSetChanged();
        refreshTimes = 0;
        xListView.setPullRefreshEnable(false);
        xListView.setPullLoadEnable(false);
        dlLayout.closeDrawers();
        pd.show();
        query(0, 0);
    }


    /**
     * 判断筛选条件是否正确
     * 
     * @return 条件是否有效
     */
    private boolean conditionVertify()
    {
        // Both fields go back to their normal colour first, so red marks from an earlier failure
        // disappear when the check passes. The start is compared with the end of the current day
        // formatted by DateUtils.sdfEnd, and then with endTime. Only the first failing check sets
        // errTip, and both non-empty fields are coloured red.
        boolean isValid = true;
        mTvStartTime.setTextColor(tvNormalColor);
        mTvEndTime.setTextColor(tvNormalColor);
        boolean is = DateUtils.compare2Date(startTime, DateUtils.sdfEnd.format(DateUtils.getCurDate()));

        if (is == false)
        {
            errTip = "开始时间大于当前时间";
            errColor(mTvStartTime, mTvEndTime);
            isValid = false;
        }
        else if (DateUtils.compare2Date(startTime, endTime) == false)
        {
            errTip = "开始时间大于结束时间";
            errColor(mTvStartTime, mTvEndTime);
            isValid = false;
        }

        return isValid;
    }


    /**
     * Returns early when the range is already selected, so tapping it again neither recomputes nor
     * clears anything. dateType must be between -1 and 5, otherwise the tvDateType index goes out
     * of bounds. Passing -1 clears every highlight and also takes the non-custom branch.
     */
    @Override
    public void changeDateTypeView(int dateType)
    {
        if (sortDateType == dateType)
            return;

        for (int i = 0; i < dateTypeChecked.length; i++)
        {
            dateTypeChecked[i] = false;
            tvDateType[i].setTextColor(Color.rgb(92, 92, 92));
            tvDateType[i].setCompoundDrawables(null, null, null, null);
        }
        sortDateType = dateType;

        if (sortDateType != -1)
        {
            dateTypeChecked[dateType] = true;
            tvDateType[dateType].setTextColor(Color.rgb(113, 67, 118));
            tvDateType[dateType].setCompoundDrawables(draw_left, null, null, null);
        }

        // The custom range shows the date row and makes both texts open pickers. Every other range
        // clears and hides them and removes their listeners, so a hidden text cannot open a
        // picker.
        if (dateType == 5)
        {
            // 自定义
            mLlStartEndTime.setVisibility(View.VISIBLE);
            mTvStartTime.setOnClickListener(this);
            mTvEndTime.setOnClickListener(this);

        }
        else
        {
            clearViewDate();
            mLlStartEndTime.setVisibility(View.GONE);
            mTvStartTime.setOnClickListener(null);
            mTvEndTime.setOnClickListener(null);
        }
    }


    /**
     * 获取开始，结束时间
     * 
     * @param dateType
     */
    private void getTime(int dateType)
    {
        // Handles the five preset ranges, 0 to 4. Week and quarter bounds are computed by
        // DateUtils without the local date. Any other value, such as 5, leaves startTime and
        // endTime unchanged.
        Date date = DateUtils.getCurDate();
        switch (dateType)
        {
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
        }
    }


    /**
     * Restores only the time fields. The highlighted range is redrawn separately by resetView.
     */
    private void resetTime()
    {
        startTime = OriginalStartTime;
        endTime = OriginalEndTime;
    }


    /**
     * Clears only the shown texts; startTime and endTime are left unchanged.
     */
    private void clearViewDate()
    {
        mTvStartTime.setText("");
        mTvEndTime.setText("");
    }


    /**
     * 恢复默认
     * 
     */
    private void resetFilter()
    {
        // The data fields are cleared before the views are redrawn. The list itself is not
        // reloaded until the filter is confirmed.
        resetData();
        resetView();
    }


    /**
     * 重置界面
     * 
     */
    private void resetView()
    {
        // Restores the date views from the original start time the same way initData does. The
        // custom texts are filled only when sortDateType ends up as 5.
        ViewUtils.setDateView(this, OriginalStartTime, viewType);
        if (sortDateType == 5)
        {
            mTvStartTime.setText(DateUtils.dateToFormatStr(DateUtils.strToDate(OriginalStartTime), DATA_FORMAT_YMD_EN.toString()));
            mTvEndTime.setText(DateUtils.dateToFormatStr(DateUtils.strToDate(OriginalEndTime), DATA_FORMAT_YMD_EN.toString()));
        }

        etPlate.setText("");
        // Each adapter rebuilds its map before its chips are redrawn by the show methods below.
        exitAdapter.updateMap();
        entranceAdapter.updateMap();
        carTypeAdapter.updateMap();
        exceptionAdapter.updateMap();

        showtParkExits();
        showtParkEntrance();
        showtCarTypes();
        showExceptionTypes();
    }


    /**
     * 重置数据
     * 
     */
    private void resetData()
    {
        // Sets every filter field back to its no-filter value. These values match the -1 and
        // empty-string defaults declared on the fields.
        searchPlate = "";
        outDeviceID = -1;
        inDeviceID = -1;
        carBusinessType = "";
        exceptionType = -1;
        resetTime();
    }


    /**
     * 将筛选框变色
     * 
     * @param etMin
     * @param etMax
     */
    private void errColor(TextView etMin, TextView etMax)
    {
        // Only non-empty fields are coloured, so a blank date text keeps its normal colour.
        // conditionVertify undoes the colour on its next run.
        if (!StringUtil.isNull(etMin.getText().toString()))
            etMin.setTextColor(getResources().getColor(R.color.item_red));
        if (!StringUtil.isNull(etMax.getText().toString()))
            etMax.setTextColor(getResources().getColor(R.color.item_red));
    }


    /**
     * 查询车辆
     * 
     * @param firstRecordSerialNO
     * @param rows
     */
    private void query(int firstRecordSerialNO, int rows)
    {
        // An offset of 0 means a fresh load that replaces the list; any other offset appends. A
        // rows value of 0 becomes 15. For example, with 15 records shown, onLoadMore sends offset
        // 15 and rows 15. Every filter field is sent as a string, including -1 and empty values.
        // queryType is final so each callback sees the value for its own request.
        final int queryType = firstRecordSerialNO == 0 ? TYPE_LOAD : TYPE_MORE;
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", parkID + "");
        params.put("inDeviceID", inDeviceID + "");
        params.put("outDeviceID", outDeviceID + "");
        params.put("carBusinessType", carBusinessType);
        params.put("exceptionType", exceptionType + "");
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("offset", firstRecordSerialNO + "");
        params.put("rows", (rows == 0 ? 15 : rows) + "");
        params.put("plate", searchPlate);
        // The TAG parameter lets onStop cancel this request through NetUtil.cancel(TAG).
        params.put("TAG", TAG);

        LogUtil.i(TAG, "**********************************************************************************");
        LogUtil.i(TAG, startTime + "===============startTime");
        LogUtil.i(TAG, endTime + "===============endTime");
        LogUtil.i(TAG, inDeviceID + "===============inDeviceID");
        LogUtil.i(TAG, outDeviceID + "===============outDeviceID");
        LogUtil.i(TAG, carBusinessType + "===============carBusinessType");
        LogUtil.i(TAG, exceptionType + "===============exceptionType");
        LogUtil.i(TAG, searchPlate + "===============searchPlate");
        LogUtil.i(TAG, "**********************************************************************************");

        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/car/caroutlist", params, new NetListener()
            {

                @Override
                public void onResponse(String s) throws ParseException
                {
                    // Json解析
                    ResultInfo resultInfo = JsonParse.parseParkInOutRecordList(s);
                    // ViewUtils.getList receives the shared record list, the dialog, the list and
                    // empty-state views, the load type and the refresh count, and applies the
                    // parsed result to them.
                    ViewUtils.getList(OutParkCarsActivity.this, recordList, pd, "parkInOutRecordList", queryType, xListView, llNoNetwork, llXlistNoData, refreshTimes, carsAdapter, resultInfo);
                }
            }, new NetListenerError()
            {

                @Override
                public void onErrorResponse(String error)
                {
                    // Failures go through the same helper with the same views, so the dialog and
                    // the empty or no-network state are handled in one place.
                    ViewUtils.onErrorResponse(OutParkCarsActivity.this, pd, queryType, xListView, llNoNetwork, llXlistNoData);
                }


                @Override
                public void onReLogin()
                {
                }
            });
    }


    /**
     * 查询入口
     * 
     */
    @SuppressWarnings("unchecked")
    private void queryParkEntrance()
    {
        // The cache key is per park; for example, park 12 uses "12-entrance". A cached list is
        // appended without clearing, and the isInited guard keeps this from running twice. The
        // network request asks for deviceType "0"; queryParkExit asks for "1".
        String key = parkID + "-entrance";
        List<ConditionItem> entrances = (ArrayList<ConditionItem>) mACache.getAsObject(key);
        if (entrances != null)
        {
            entrancesList.addAll(entrances);
            entranceAdapter.updateMap();
            entranceAdapter.notifyDataSetChanged();
            showtParkEntrance();
        }
        else
        {
            Map<String, String> params = new HashMap<String, String>();
            params.put("parkID", parkID + "");
            params.put("deviceType", "0");
            params.put("TAG", TAG);

            NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/car/devicelist", params, new NetListener()
                {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onResponse(String s)
                    {
                        // The list is cleared before parsing, so a failed or empty response leaves
                        // it empty rather than partly filled.
                        entrancesList.clear();
                        // Json解析
                        ResultInfo resultInfo = JsonParse.parseConditionList(s);
                        // 异常处理
                        if (resultInfo.isSuccess())
                        {
                            if (resultInfo.getData().containsKey("conditionList"))
                            {
                                List<ConditionItem> tempList = (List<ConditionItem>) resultInfo.getData().get("conditionList");
                                if (tempList != null && tempList.size() != 0)
                                {
                                    entrancesList.addAll(tempList);
                                    String key = parkID + "-entrance";
                                    // Writes to the cache only when no entry exists yet, so an
                                    // entry that already exists is kept.
                                    if (mACache.getAsObject(key) == null)
                                        mACache.put(key, (ArrayList<ConditionItem>) tempList);

                                    entranceAdapter.updateMap();
                                    entranceAdapter.notifyDataSetChanged();
                                    showtParkEntrance();
                                }
                                else
                                    mLlEntranceTitle.setVisibility(View.GONE);
                            }
                            else
                                mLlEntranceTitle.setVisibility(View.GONE);
                        }
                        else
                            mLlEntranceTitle.setVisibility(View.GONE);
                    }
                }, new NetListenerError()
                {

                    @Override
                    public void onErrorResponse(String error)
                    {
                        mLlEntranceTitle.setVisibility(View.GONE);
                    }


                    @Override
                    public void onReLogin()
                    {
                    }
                });
        }
    }


    /**
     * 查询出口
     * 
     */
    private void queryParkExit()
    {
        // Same flow as queryParkEntrance, with the "-exit" cache key and deviceType "1".
        String key = parkID + "-exit";
        @SuppressWarnings("unchecked")
        List<ConditionItem> exits = (ArrayList<ConditionItem>) mACache.getAsObject(key);
        if (exits != null)
        {
            exitsList.addAll(exits);
            exitAdapter.updateMap();
            exitAdapter.notifyDataSetChanged();
            showtParkExits();
        }
        else
        {
            Map<String, String> params = new HashMap<String, String>();
            params.put("parkID", parkID + "");
            params.put("deviceType", "1");
            params.put("TAG", TAG);

            NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/car/devicelist", params, new NetListener()
                {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onResponse(String s)
                    {
                        exitsList.clear();
                        // Json解析
                        ResultInfo resultInfo = JsonParse.parseConditionList(s);
                        // 异常处理
                        if (resultInfo.isSuccess())
                        {
                            if (resultInfo.getData().containsKey("conditionList"))
                            {
                                List<ConditionItem> tempList = (List<ConditionItem>) resultInfo.getData().get("conditionList");
                                if (tempList != null && tempList.size() != 0)
                                {
                                    exitsList.addAll(tempList);
                                    String key = parkID + "-exit";
                                    if (mACache.getAsObject(key) == null)
                                        mACache.put(key, (ArrayList<ConditionItem>) tempList);

                                    exitAdapter.updateMap();
                                    exitAdapter.notifyDataSetChanged();
                                    showtParkExits();
                                }
                                else
                                {
                                    mLlExitTitle.setVisibility(View.GONE);
                                }
                            }
                            else
                                mLlExitTitle.setVisibility(View.GONE);
                        }
                        else
                            mLlExitTitle.setVisibility(View.GONE);
                    }
                }, new NetListenerError()
                {
                    @Override
                    public void onErrorResponse(String error)
                    {
                        mLlExitTitle.setVisibility(View.GONE);
                    }


                    @Override
                    public void onReLogin()
                    {
                    }
                });
        }
    }


    /**
     * 获取异常类型列表
     * 
     */
    private void queryExceptionType()
    {
        // Same cache-then-network flow. The cache key includes the park id, but the request itself
        // sends only TAG.
        String key = parkID + "-exceptionType";
        @SuppressWarnings("unchecked")
        List<ConditionItem> exceptionTypes = (ArrayList<ConditionItem>) mACache.getAsObject(key);
        if (exceptionTypes != null)
        {
            exceptionTypeList.addAll(exceptionTypes);
            exceptionAdapter.updateMap();
            exceptionAdapter.notifyDataSetChanged();
            showExceptionTypes();
        }
        else
        {
            Map<String, String> params = new HashMap<String, String>();
            params.put("TAG", TAG);
            NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/car/carexceptiontypelist", params, new NetListener()
                {

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onResponse(String s)
                    {
                        exceptionTypeList.clear();
                        ResultInfo resultInfo = JsonParse.parseConditionList(s);
                        // 异常处理
                        if (resultInfo.isSuccess())
                        {
                            if (resultInfo.getData().containsKey("conditionList"))
                            {
                                List<ConditionItem> tempList = (List<ConditionItem>) resultInfo.getData().get("conditionList");
                                if (tempList != null && tempList.size() != 0)
                                {
                                    exceptionTypeList.addAll(tempList);

                                    String key = parkID + "-exceptionType";
                                    if (mACache.getAsObject(key) == null)
                                    {
                                        mACache.put(key, (ArrayList<ConditionItem>) tempList);
                                    }

                                    exceptionAdapter.updateMap();
                                    exceptionAdapter.notifyDataSetChanged();
                                    showExceptionTypes();
                                }
                                else
                                {
                                    mLlExceptionTypeTitle.setVisibility(View.GONE);
                                }
                            }
                            else
                                mLlExceptionTypeTitle.setVisibility(View.GONE);
                        }
                        else
                            mLlExceptionTypeTitle.setVisibility(View.GONE);
                    }
                }, new NetListenerError()
                {
                    @Override
                    public void onErrorResponse(String error)
                    {
                        mLlExceptionTypeTitle.setVisibility(View.GONE);
                    }


                    @Override
                    public void onReLogin()
                    {
                    }
                });
        }
    }


    @Override
    public void onDestroy()
    {
        // pd is dismissed before the views are unbound. After unbind every bound field is null.
        if (pd != null)
            pd.dismiss();
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /**
     * Wires the list's pull gestures to query. A refresh counts itself and reloads from offset 0.
     * Loading more uses the current number of shown records as the offset, so the next page starts
     * right after the last row.
     */
    private class InOutRecordXListViewListener implements XListView.IXListViewListener
    {
        @Override
        public void onRefresh()
        {
            refreshTimes++;
            query(0, 0);
        }


        @Override
        public void onLoadMore()
        {
            query(recordList.size(), 0);
        }
    }


    /**
     * The adapters call this to clear one filter field. Types 1 to 4 match the adapters' condition
     * types, and type 5 clears the plate. Only the field changes; chips are not redrawn and no
     * query is sent.
     */
    @Override
    public void reSet(int conType)
    {
        switch (conType)
        {
            case 1:
                outDeviceID = -1;
                break;
            case 2:
                inDeviceID = -1;
                break;
            case 3:
                carBusinessType = "";
                break;
            case 4:
                exceptionType = -1;
                break;
            case 5:
                searchPlate = "";
                break;
        }
    }


    @Override
    public void recommendToFriend(View view)
    {
        // This menu action shares through ShareUtil.shareToFriend.
        ShareUtil.shareToFriend(this);
    }


    @Override
    public void onParkMsg(View view)
    {
        // Opens the park message screen for this park, passing only parkID.
        Intent intent = new Intent(this, ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    protected void onStop()
    {
        // Cancels every request tagged with TAG, so their callbacks stop for this screen once it
        // is hidden.
        NetUtil.cancel(TAG);

        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPageEnd pairs with the onPageStart in onResume, using the same TAG, so each visible
        // period is counted as one page visit.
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
