/*
 * Shows the pass records of one free user in one park as a paged, pull-to-refresh list, with a
 * right-hand drawer for filtering by plate and date range. The park, user, range and plate list
 * arrive as intent extras; initData reads them and sends the first query. Filtering writes into
 * the shared fields plate, startTime and endTime. Date options, the date picker and plate checks
 * all change these fields, and filterPark validates them and reloads from offset 0. queryList
 * sends those fields to the server and hands the response or error to ViewUtils, which updates
 * recordList, the adapter and the empty or no-network views.
 */
package cn.com.pelrara.parksmanager.enterprise.freeuser;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetURL;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.KeyBoardUtils;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PopuGroupAdapter;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ConditionItem;
import cn.com.pelrara.parksmanager.bo.FreeUserCarRecord;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.CarOutDetailActivity;
import cn.com.pelrara.parksmanager.park.ChooseConditionItemAdapter;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnClickListener for the bound views and OnUserClickListener for the plate chips built
 * by ChooseConditionItemAdapter.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FreeUserRecordListActivity extends BaseFragmentActivity implements View.OnClickListener, OnUserClickListener {

    /**
     * These two constants have two uses. In queryList they separate a first page (offset 0) from a
     * following page. In the date picker they decide whether the start label or the end label is
     * set.
     */
    public static final int TYPE_LOAD = 1;
    public static final int TYPE_MORE = 2;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    @Bind(R.id.xListView)
    XListView xvPark;
    @Bind(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout llXlistNoData;
    @Bind(R.id.ll_plate)
    LinearLayout llPlate;

    @Bind(R.id.ll_group_plate)
    LinearLayout llGroupPlate;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.tv_filter_reset)
    TextView tvFilterReset;
    @Bind(R.id.tv_filter_ok)
    TextView tvFilterOk;
    @Bind(R.id.dl_layout)
    DrawerLayout dlLayout;
    @Bind(R.id.rb_today)
    TextView mRbToday;
    @Bind(R.id.ll_today)
    LinearLayout mLlToday;
    @Bind(R.id.rb_this_week)
    TextView mRbThisWeek;
    @Bind(R.id.ll_this_week)
    LinearLayout mLlThisWeek;
    @Bind(R.id.rb_this_month)
    TextView mRbThisMonth;
    @Bind(R.id.ll_this_month)
    LinearLayout mLlThisMonth;
    @Bind(R.id.rb_season)
    TextView mRbSeason;
    @Bind(R.id.ll_season)
    LinearLayout mLlSeason;
    @Bind(R.id.rb_this_year)
    TextView mRbThisYear;
    @Bind(R.id.ll_thisyear)
    LinearLayout mLlThisyear;
    @Bind(R.id.rb_user_defined)
    TextView mRbUserDefined;
    @Bind(R.id.ll_user_defined)
    LinearLayout mLlUserDefined;
    @Bind(R.id.ll_start_end_time)
    LinearLayout mLlStartAndEndTime;
    @Bind(R.id.img_operate)
    ImageView imgOperate;
    @Bind(R.id.ll_img_operate)
    LinearLayout llImgOperate;
    /**
     * Both stay -1 until initData reads them from the "parkID" and "userID" extras.
     */
    private int parkID = -1;
    private int freeUserID = -1;
    /**
     * Index of the highlighted date option in tvDateType, or -1 when none is highlighted;
     * changeView compares against it.
     */
    private int sortDateType = -1;
    private boolean[] dateTypeChecked = {true, false, false, false, false, false};
    private TextView[] tvDateType = new TextView[6];
    /**
     * Digits are not pattern letters, so they are printed as they stand. A chosen day becomes that
     * day's "yyyy-MM-dd" followed by 00:00:00 here, or by 23:59:59 with sdfEnd, which covers the
     * whole day.
     */
    private SimpleDateFormat sdfStart = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
    private SimpleDateFormat sdfEnd = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
    private List<ConditionItem> plateList = new ArrayList<ConditionItem>();
    private List<FreeUserCarRecord> recordList = new ArrayList<FreeUserCarRecord>();
    private FreeUserCarRecordAdapter adapter;
    private ProgressDialog pd;
    private Drawable draw_left;
    /**
     * The single plate sent to the server; it stays empty until a plate chip is checked. The first
     * query always sends it empty, whatever plates were passed in.
     */
    private String plate = "";
    private String startTime, endTime;
    private BroadcastReceiver receiver = null;
    private ChooseConditionItemAdapter plateAdapter;
    /**
     * Comma-separated plate list from the "plate" extra; it is only used to build the chips.
     */
    private String plates;
    /**
     * Holds the date the picker opens on; each pick overwrites it, so the next dialog starts on
     * the last chosen day.
     */
    private Calendar cal = Calendar.getInstance();
    private int type = TYPE_LOAD;
    private Date tmpDate;
    private CustomerDatePickerDialog mDialog;
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // Setting each calendar field separately keeps the time of day in cal. That time does
            // not matter, because sdfStart and sdfEnd print fixed times.
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            tmpDate = cal.getTime();
            // type was set by onClick before the dialog opened: tv_start_time sets TYPE_LOAD and
            // tv_end_time sets TYPE_MORE.
            if (type == TYPE_LOAD) {
                startTime = sdfStart.format(tmpDate);
                tvStartTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
            } else if (type == TYPE_MORE) {
                endTime = sdfEnd.format(tmpDate);
                tvEndTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
            }
        }
    };
    private String parkName;
    private boolean isStartTime = true;
    private Map<String, Object> map;
    /**
     * Counts pull-to-refresh calls; it is passed to ViewUtils.getList with each response and reset
     * to 0 by filterPark.
     */
    private int refreTimes = 0;
    private String errTip = "";
    private ColorStateList tvNormalColor;//时间默认字体颜色

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.free_user_record_activity);
        // Binding has to come before any field access below, since every @Bind field is null until
        // now.
        ButterKnife.bind(this);
        // Captured before anything can turn the labels red, so conditionVertify can restore this
        // colour after a failed check.
        tvNormalColor = tvStartTime.getTextColors();
        initView();
        registerReceivers();
        initData();
    }

    private void initView() {
        tvTitleName.setText("通行记录");
        llImgOperate.setVisibility(View.VISIBLE);
        imgOperate.setImageResource(R.drawable.filter_icon);
        // ll_img_operate is not in the @OnClick list, so this listener is the only thing that
        // routes its clicks into onClick.
        llImgOperate.setOnClickListener(this);
        draw_left = getResources().getDrawable(R.drawable.type_checked);
        draw_left.setBounds(0, 0, draw_left.getMinimumWidth(), draw_left.getMinimumHeight());
        plateAdapter = new ChooseConditionItemAdapter(this, plateList);
        plateAdapter.setConType(5);
        plateAdapter.setUserClickListener(this);
        groupAdapter = new PopuGroupAdapter(this, menuOperate);
        // The date labels only take clicks once changeView(5) shows the custom range.
        tvStartTime.setOnClickListener(null);
        tvEndTime.setOnClickListener(null);
        // These run after ButterKnife.bind, so for these three views they replace the debounced
        // listeners set there with this activity directly.
        tvFilterOk.setOnClickListener(this);
        tvFilterReset.setOnClickListener(this);
        llImgMore.setOnClickListener(this);
        xvPark.setDividerHeight(0);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) xvPark.getLayoutParams();
        p.setMargins(0, 0, 0, 0);
        xvPark.setLayoutParams(p);
        // Loading more stays off at first; ViewUtils may turn it on depending on the results.
        xvPark.setPullLoadEnable(false);

        xvPark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Rows without this tag are ignored.
                FreeUserCarRecord carInfo = (FreeUserCarRecord) view.getTag(R.string.secondparm);
                if(carInfo != null) {
                    // A positive billID opens the bill detail. Otherwise a positive recordID opens
                    // the entry image, whose URL is built from recordID and parkID. If neither is
                    // positive, a toast says there is no bill detail.
                    if(carInfo.getBillID()>0) {
                        Intent intent = new Intent(FreeUserRecordListActivity.this, CarOutDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("parkID", carInfo.getParkID());
                        bundle.putString("parkName", parkName);
                        bundle.putInt("billID", carInfo.getBillID());
                        bundle.putString("carBusinessType", carInfo.getCarBusinessType());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if(carInfo.getRecordID() > 0) {
                        String inImage = StringUtil.getImageLoadURL(carInfo.getRecordID(), parkID);
                        Intent tempIntent = new Intent(FreeUserRecordListActivity.this, CarViewActivity.class);
                        tempIntent.putExtra("searchType", 1);
                        tempIntent.putExtra("imageUrl1", inImage);
                        tempIntent.putExtra("INOUT", 1);
                        startActivity(tempIntent);
                    } else {
                        ToastUtil.showToast(FreeUserRecordListActivity.this, "没有账单详情信息");
                    }
                }
            }
        });
        adapter = new FreeUserCarRecordAdapter(this, recordList);
        xvPark.setAdapter(adapter);
        xvPark.setXListViewListener(new ParkXListViewListener());
        xvPark.setRefreshTime("从未");
        pd = new ProgressDialog(this);
    }

    /**
     * Null or empty input adds nothing. "A1,B2" adds two items, each using the plate as both text
     * and value. Items are added to the existing list, so calling this twice would create
     * duplicate chips.
     */
    private void initPlates(String strplate) {
        if (!StringUtil.isNull(strplate)) {
            String[] plates = strplate.split(",");
            for (int i = 0; i < plates.length; i++) {
                ConditionItem temp = new ConditionItem();
                temp.setText(plates[i]);
                temp.setValue(plates[i]);
                plateList.add(temp);
            }
            plateAdapter.notifyDataSetChanged();
            // updateMap runs after the list has grown, so the adapter's checked state covers the
            // new items before showtPlates asks it for views.
            plateAdapter.updateMap();
            showtPlates();
        }
    }

    private void showtPlates() {
        // Rebuilds the whole chip grid from the adapter on each call.
        if (plateList != null && plateList.size() > 0) {
            llPlate.removeAllViews();
            LinearLayout.LayoutParams paramsItem = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsItem.topMargin = ScreenUtil.dip2px(10f);
            // params (with side margins) is for the middle chip; params1 is for the first and
            // third chips. The rows fill the parent width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dip2px(93), ViewGroup.LayoutParams.MATCH_PARENT);
            params.leftMargin = ScreenUtil.dip2px(6);
            params.rightMargin = ScreenUtil.dip2px(6);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ScreenUtil.dip2px(93), ViewGroup.LayoutParams.MATCH_PARENT);
            // up to three plates per row; the middle one gets side margins
            for (int i = 0; i < plateList.size(); i++) {
                // k counts the chips placed in the current row; at 3 the inner loop breaks.
                int k = 0;
                LinearLayout llItem = new LinearLayout(this);
                llItem.setLayoutParams(paramsItem);
                for (int j = i; j < plateList.size(); j++) {
                    if (k < 3) {
                        if (k == 1) {
                            View view = (View) plateAdapter.getView(j, null, null);
                            view.setLayoutParams(params);
                            llItem.addView(view);
                        } else {
                            View view = plateAdapter.getView(j, null, null);
                            view.setLayoutParams(params1);
                            llItem.addView(view);
                        }
                    } else {
                        break;
                    }
                    k++;
                    // i is moved to the last placed index, and the outer i++ then starts the next
                    // row. With 7 plates the rows are 0–2, 3–5 and 6.
                    i = j;
                }
                llPlate.addView(llItem);
            }
        }
    }

    private void initData() {
        // Sets the field cal, so the first date picker opens on the current date.
        cal.setTime(DateUtils.getCurDate());
        NetUtil.queryBusinessType(this);
        map = ViewUtils.getCarBusniessValue();
        adapter.setMap(map);
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing below runs: no labels are mapped, no menu items are added and no
        // query is sent.
        if (bundle != null) {
            parkID = bundle.getInt("parkID", -1);
            freeUserID = bundle.getInt("userID", -1);
            startTime = bundle.getString("startTime");
            endTime = bundle.getString("endTime");
            plates = bundle.getString("plate");
            parkName = bundle.getString("parkName");
            adapter.setParkID(parkID);
            tvDateType[0] = mRbToday;
            tvDateType[1] = mRbThisWeek;
            tvDateType[2] = mRbThisMonth;
            tvDateType[3] = mRbSeason;
            tvDateType[4] = mRbThisYear;
            tvDateType[5] = mRbUserDefined;
            // These two items feed the operate menu; recommendToFriend and onParkMsg act on them.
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
            // -1 clears every highlight and hides the custom range. The range stays the one the
            // caller gave.
            changeView(-1);
            initPlates(plates);
            // If no start time is passed in, the range runs from 00:00:00 today to 23:59:59 on the
            // same day of next month. endTime is only replaced in this case.
            if (StringUtil.isNull(startTime)) {
                // This local cal shadows the field, so the picker's starting date is not changed.
                Calendar cal = Calendar.getInstance();
                cal.setTime(DateUtils.getCurDate());
                startTime = sdfStart.format(cal.getTime());
                cal.add(Calendar.MONTH, 1);
                endTime = sdfEnd.format(cal.getTime());
            }
            pd.show();
            // Offset 0 with rows 0 loads the first page of 15 and is treated as TYPE_LOAD.
            queryList(0, 0);
        }
    }

    private void queryList(int offset, int rows) {
        // For example, onLoadMore with 30 records loaded sends offset 30, so the request is
        // TYPE_MORE and ViewUtils appends the results instead of replacing them.
        final int requestType = offset == 0 ? TYPE_LOAD : TYPE_MORE;
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", "" + parkID);
        params.put("userID", "" + freeUserID);
        params.put("plate", plate);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("offset", "" + offset);
        // Any rows value of 0 or less falls back to 15.
        params.put("rows", rows <= 0 ? Integer.toString(15) : "" + rows);
        // Requests carry this tag so that onStop can cancel them with NetUtil.cancel(TAG).
        params.put("TAG", TAG);
        NetUtil.requestGet(SysConfig.getServerURL() + NetURL.URL_APP_PARK_FREE_CAR_RECORD, params, new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String response) {
                        ResultInfo resultInfo = JsonParse.parseFreeUserRecordList(response);
                        // ViewUtils.getList receives the list, adapter, progress dialog and state
                        // views, so the screen is updated there and not in this class.
                        ViewUtils.getList(FreeUserRecordListActivity.this, recordList, pd, "freeUserCarRecord", requestType, xvPark, llNoNetwork, llXlistNoData, refreTimes, adapter, resultInfo);
                    }
                }, new NetUtil.NetListenerError() {

                    @Override
                    public void onErrorResponse(String error) {
                        // The error path gets the same views and the request type, so ViewUtils
                        // can end the dialog and show the no-network view.
                        ViewUtils.onErrorResponse(FreeUserRecordListActivity.this, pd, requestType, xvPark, llNoNetwork, llXlistNoData);
                    }

                    @Override
                    public void onReLogin() {
                    }
                }
        );
    }

    private void registerReceivers() {
        IntentFilter filterReportService = new IntentFilter();
        filterReportService.addAction("cn.com.pelrara.parksmanager.BROADCAST_GET_RECORDS_INFO_FOR_VIP");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        // Registered in onCreate and unregistered in onDestroy, so registration and removal stay
        // paired. onReceive does nothing.
        this.registerReceiver(receiver, filterReportService);
    }

    private void unregisterReceivers() {
        unregisterReceiver(receiver);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy matches the registration made in onCreate.
        unregisterReceivers();
        super.onDestroy();
    }

    private void getDataPickerDialog() {
        mDialog = new CustomerDatePickerDialog(this, dateSetListener,
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        mDialog.setIcon(R.drawable.calendar);
        mDialog.setTitle("请选择时间:");
        mDialog.setShowType(3);
        mDialog.show();
    }

    /**
     * Clears the plate and sets the range back to today through clearDate. It does not uncheck the
     * chips in plateAdapter.
     */
    private void resetFilter() {
        plate = "";
        clearDate();
        changeView(-1);
    }

    @Override
    public void onUserClick(View view, int type) {
        // Only types 0 and 1 are handled; 1 means the chip was checked and 0 means it was
        // unchecked.
        if (type == 0 || type == 1) {
            Boolean flag = false;
            if (type == 1) {
                flag = true;
            }
            ConditionItem conditionItem = (ConditionItem) view.getTag(R.string.firstparm);
            // The second tag holds the condition type as text, and parseInt throws if it is not
            // numeric.
            int conType = Integer.parseInt(view.getTag(R.string.secondparm).toString());
            switch (conType) {
                case 5:
                    // Only one plate is kept. Checking a chip replaces the current plate, and
                    // unchecking any chip clears it.
                    plate = flag ? conditionItem.getValue() : "";
                    plateAdapter.changeConditionItemChecked(conditionItem.getValue(), flag);
                    llPlate.removeAllViews();
                    showtPlates();
                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.ll_img_more, R.id.tv_filter_reset, R.id.tv_filter_ok, R.id.ll_today, R.id.ll_this_week,
            R.id.ll_this_month, R.id.ll_season, R.id.ll_thisyear, R.id.ll_user_defined})
    public void onClick(View view) {
        switch (view.getId()) {
            // The two date-label cases are reached only through the listeners that changeView(5)
            // sets.
            case R.id.tv_start_time:
                type = TYPE_LOAD;
                getDataPickerDialog();
                break;
            case R.id.tv_end_time:
                type = TYPE_MORE;
                getDataPickerDialog();
                break;
            case R.id.ll_img_more:
                showOperateWindow(view);
                break;
            case R.id.tv_filter_reset:
                // Closes the soft keyboard if a text field inside the drawer has focus before the
                // filter is cleared.
                View v = dlLayout.findFocus();
                if (v instanceof EditText) {
                    KeyBoardUtils.closeKeybord((EditText) v, this);
                }
                resetFilter();
                break;
            case R.id.tv_filter_ok:
                filterPark();
                break;
            // Each preset first resets the highlight and then writes the range through getTime, so
            // filterPark sends that range.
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
            // The custom option only shows the date labels and leaves startTime and endTime alone
            // until a date is picked.
            case R.id.ll_user_defined:
                changeView(5);
                break;
            case R.id.ll_img_operate:
                // Toggles the filter drawer on the right edge.
                if (dlLayout.isDrawerOpen(Gravity.RIGHT)) {
                    dlLayout.closeDrawers();
                } else {
                    dlLayout.openDrawer(Gravity.RIGHT);
                }
                break;
        }
    }

    /**
     * Sets both ends of the range for indexes 0–4 using DateUtils helpers. Any other index, such
     * as 5, leaves the range unchanged.
     */
    private void getTime(int dateType) {
        Date date = DateUtils.getCurDate();
        switch (dateType) {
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
     * When the check fails, only the toast shows, and the list and drawer stay as they are.
     */
    private void filterPark() {
        if(!conditionVertify()) {
            ToastUtil.showToast(this, errTip);
        } else {
            // The old rows are cleared and the refresh count reset before the first page is
            // requested again with the new filter.
            recordList.clear();
            adapter.notifyDataSetChanged();
            refreTimes = 0;
            // Pull actions are disabled while the new query is loading; ViewUtils receives the
            // list and can set them again.
            xvPark.setPullRefreshEnable(false);
            xvPark.setPullLoadEnable(false);
            dlLayout.closeDrawers();
            pd.show();
            queryList(0, 0);
        }
    }

    /**
     * Colours are restored first, so a valid range clears the red left by an earlier failed check.
     */
    private boolean conditionVertify() {
        boolean isValid = true;
        tvStartTime.setTextColor(tvNormalColor);
        tvEndTime.setTextColor(tvNormalColor);
        // The first check compares startTime with the current date formatted by DateUtils.sdfEnd.
        // The second, which runs only if the first passes, compares startTime with endTime.
        boolean is = DateUtils.compare2Date(startTime, DateUtils.sdfEnd.format(DateUtils.getCurDate()));
        if(!is) {
            errTip = "开始时间大于当前时间";
            errColor(tvStartTime,tvEndTime);
            isValid= false;
        }
        else if(!DateUtils.compare2Date(startTime,endTime)) {
            errTip = "开始时间大于结束时间";
            errColor(tvStartTime, tvEndTime);
            isValid = false;
        }
        return isValid;
    }
    /**
     * Only labels with text turn red. With a preset option both labels are blank, so a failed
     * check shows only the toast.
     */
    private void errColor(TextView etMin, TextView etMax) {
        if (!StringUtil.isNull(etMin.getText().toString())) {
            etMin.setTextColor(getResources().getColor(R.color.item_red));
        }
        if (!StringUtil.isNull(etMax.getText().toString())) {
            etMax.setTextColor(getResources().getColor(R.color.item_red));
        }
    }

    /**
     * Blanks the labels and sets the range to today through getTime(0).
     */
    private void clearDate() {
        tvStartTime.setText("");
        tvEndTime.setText("");
        getTime(0);
    }

    private void changeView(int dateType) {
        tvStartTime.setText("");
        tvEndTime.setText("");
        // Nothing is reset when dateType equals sortDateType. Since sortDateType starts at -1, the
        // first changeView(-1) only blanks the two labels, and choosing the same option twice does
        // not reset it.
        if (sortDateType != dateType) {
            for (int i = 0; i < dateTypeChecked.length; i++) {
                dateTypeChecked[i] = false;
                // Every option is first set back to grey with no drawable, so at most one option
                // is marked afterwards.
                tvDateType[i].setTextColor(Color.rgb(92, 92, 92));
                tvDateType[i].setCompoundDrawables(null, null, null, null);
            }
            sortDateType = dateType;
            if (sortDateType != -1) {
                dateTypeChecked[sortDateType] = true;
                tvDateType[sortDateType].setTextColor(Color.rgb(113, 67, 118));
                tvDateType[sortDateType].setCompoundDrawables(draw_left, null, null, null);
            }
            // Only option 5 shows the date row and makes the labels clickable; every other value,
            // -1 included, hides the row and removes those listeners.
            if (dateType == 5) {
                mLlStartAndEndTime.setVisibility(View.VISIBLE);
                tvStartTime.setOnClickListener(this);
                tvEndTime.setOnClickListener(this);
            } else {
                mLlStartAndEndTime.setVisibility(View.GONE);
                tvStartTime.setOnClickListener(null);
                tvEndTime.setOnClickListener(null);
            }
        }
    }

    @Override
    protected void onStop() {
        // Cancels the requests tagged with TAG, the tag queryList puts on each call, before the
        // activity stops.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    @Override
    public void recommendToFriend(View view) {
        ShareUtil.shareToFriend(this);
    }

    @Override
    public void onParkMsg(View view) {
        Intent intent = new Intent(this, ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    class ParkXListViewListener implements XListView.IXListViewListener {
        @Override
        public void onRefresh() {
            // Refreshing reloads from offset 0, so ViewUtils treats it as TYPE_LOAD, and the
            // raised count goes with it.
            refreTimes++;
            queryList(0, 0);
        }

        @Override
        public void onLoadMore() {
            // The next page starts at the current number of loaded records.
            queryList(recordList.size(), 0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The Umeng page-end call here matches the page-start call in onResume, so each visible
        // period is counted as one page view.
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
