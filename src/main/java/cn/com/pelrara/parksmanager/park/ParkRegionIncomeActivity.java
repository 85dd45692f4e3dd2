/*
 * Shows the paid and expected income for a park's regions, for a chosen day or month, and lets the
 * user pick another date, retry, or open a detail screen. onCreate reads the park and region data
 * from the intent and sets up the views. initData then fixes today at midnight, derives statTime
 * from it and sends the first request. Day and month clicks, the date picker, the retry panel and
 * pull-to-refresh all lead into requestIncomeStat. That method sends parkID, the joined region
 * IDs, statTime and curViewType, then fills the income views from the reply. curDate, statTime,
 * curViewType and the shared Calendar cal carry state between these steps.
 */
package cn.com.pelrara.parksmanager.park;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.DatePicker;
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
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.VerticalSwipeRefreshLayout;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.Region;
import cn.com.pelrara.parksmanager.bo.RegionIncomeStat;
import cn.com.pelrara.parksmanager.config.SysConfig;

import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles its own clicks through onClick. The bound view fields are package-visible so the view
 * binder can assign and clear them.
 */
public class ParkRegionIncomeActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Filled by ButterKnife.bind in onCreate and reset to null in onDestroy, so none may be used
     * before bind or after unbind.
     */
    @Bind(R.id.home_title) TextView homeTitle;
    @Bind(R.id.home_right_llt) LinearLayout homeRightLlt;
    @Bind(R.id.img_toleft) ImageView imgToleft;
    @Bind(R.id.tv_selected_date) TextView tvSelectedDate;
    @Bind(R.id.img_toRight) ImageView imgToRight;
    @Bind(R.id.tv_cur_day) TextView tvCurDay;
    @Bind(R.id.tv_cur_month) TextView tvCurMonth;
    @Bind(R.id.tv_real_income_num) TextView tvRealIncomeNum;
    @Bind(R.id.tv_income_hundred_million_unit) TextView tvIncomeHundredMillionUnit;
    @Bind(R.id.tv_income_unit) TextView tvIncomeUnit;
    @Bind(R.id.ll_income) LinearLayout llIncome;
    @Bind(R.id.rl_park_income) RelativeLayout rlParkIncome;
    @Bind(R.id.income_high_layout) LinearLayout incomeHighLayout;
    @Bind(R.id.ll_home_page_refresh) LinearLayout llHomePageRefresh;
    @Bind(R.id.park_swipe_refresh) VerticalSwipeRefreshLayout parkSwipeRefresh;
    @Bind(R.id.tv_should_income) TextView tvShouldIncome;
    private static final String TAG = ParkRegionIncomeActivity.class.getSimpleName();
    /**
     * The selected date: null until initData sets it to today at 00:00:00, later replaced by the
     * picker or by the day and month buttons.
     */
    private Date curDate = null;
    /**
     * Derived from curDate by getTime and sent as statDate both to the server and to the detail
     * screen; it must be refreshed whenever curDate changes.
     */
    private String statTime = "";//查询的日期
    private String parkName = "";
    /**
     * 0 titles the screen with the above-ground labels, 1 with the underground ones; any other
     * value leaves the layout's title.
     */
    private int countType = 0;
    /**
     * Stays -1 only when the intent has no extras; with extras, a missing key gives 0.
     */
    private int parkID = -1;
    /**
     * Replaced by the intent's serialized list. Its size picks the title, and its IDs form the
     * regionIDs parameter.
     */
    private List<Region> mRegionList = new ArrayList<>();

    //当前查询类型（1：日，2：月，3：年）
    private int curViewType = 1;
    /**
     * Shared scratch calendar. initData, showCurDate and onDateSet all overwrite it, and the date
     * picker opens on whatever date it last held.
     */
    private Calendar cal = Calendar.getInstance();
    private Calendar tempCal = Calendar.getInstance();
    /**
     * Full year-month-day format, used by showCurDate only for day-view dates in an earlier year.
     */
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    /**
     * Created in initView, shown before each request, hidden by every response callback and
     * dismissed in onDestroy.
     */
    private ProgressDialog dlg;
    private Typeface fontFace;

    /**
     * Pull-to-refresh reloads with the current statTime and curViewType, without the date check
     * that requestParkIncomeStat applies.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            requestIncomeStat();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is added.
        this.requestWindowFeature( Window.FEATURE_NO_TITLE );
        setContentView(R.layout.park_region_income_activity);
        // Views must be bound before initView uses them. The intent is parsed before initView and
        // initData because they read mRegionList, countType and parkID.
        ButterKnife.bind(this);
        parseIntent();
        initView();
        initData();
    }

    private  void parseIntent(){
        // Keys read: parkName, regions (a serialized Region list), parkID and countType. With no
        // extras, every field keeps its default.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            parkName = bundle.getString("parkName");
            mRegionList= (List<Region>)bundle.getSerializable("regions");
            parkID =  bundle.getInt("parkID",0);
            countType = bundle.getInt("countType",0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page-view analytics keyed by the class's simple name, paired with onPageEnd in onPause.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
        //页面停止后，取消网络请求
        NetUtil.cancel(TAG);
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is dismissed so it does not stay attached to a closing window.
        // unbind then clears the view fields before the base class tears down.
        if (dlg != null) {
            dlg.dismiss();
        }
        ButterKnife.unbind(this);

        super.onDestroy();
    }

    private void initView() {
        tvSelectedDate.setOnClickListener(this);
        tvCurDay.setOnClickListener(this);
        tvCurMonth.setOnClickListener(this);
        llHomePageRefresh.setOnClickListener(this);
        // Several regions give a generic above- or underground label, and one region gives its
        // name with an above- or underground suffix. An empty list keeps the layout's title.
        if(countType==0){
            if(mRegionList.size()>1)homeTitle.setText("地上区域");
            else if(mRegionList.size()==1)
                homeTitle.setText(mRegionList.get(0).getRegionName()+"(地上)");
        }else if(countType==1){
            if(mRegionList.size()>1)homeTitle.setText("地下区域");
            else if(mRegionList.size()==1)
                homeTitle.setText(mRegionList.get(0).getRegionName()+"(地下)");
        }
        homeRightLlt.setVisibility(View.GONE);
        parkSwipeRefresh.setColorSchemeResources(R.color.refresh_color, R.color.refresh_color, R.color.refresh_color, R.color.refresh_color);
        parkSwipeRefresh.setOnRefreshListener(onRefreshListener);
        // The trigger distance depends on the parent's height, which is known only after layout,
        // so it is set in a one-shot global layout listener.
        ViewTreeObserver vto = parkSwipeRefresh.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(16)
            @Override
            public void onGlobalLayout() {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                // The distance is 40% of the parent's height, capped at 500 dp. For example, a
                // 1200 px parent at density 3 gives min(480, 1500) = 480 px.
                Float mDistanceToTriggerSync = Math.min(((View) parkSwipeRefresh.getParent()).getHeight() * 0.4f, 500 * metrics.density);

                //通过反射修改下拉触发刷新的距离
                try {
                    // Writes a private field of the support SwipeRefreshLayout. If the field is
                    // absent or inaccessible, the exception is only printed and the default
                    // distance stays.
                    Field field = SwipeRefreshLayout.class.getDeclaredField("mDistanceToTriggerSync");
                    field.setAccessible(true);
                    field.setFloat(parkSwipeRefresh, mDistanceToTriggerSync);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ViewTreeObserver obs = parkSwipeRefresh.getViewTreeObserver();
                // Removed after the first layout so the reflection runs once.
                // removeOnGlobalLayoutListener needs API 16, hence the TargetApi annotation.
                obs.removeOnGlobalLayoutListener(this);
            }
        });
        // The custom typeface is applied only to the paid-income number.
        fontFace = PelraraApplication.getCustomFont(this);
        tvRealIncomeNum.setTypeface(fontFace);
        rlParkIncome.setOnClickListener(this);
        dlg = new ProgressDialog(this);
        dlg.setMessage("数据加载中...");
    }

    private void initData() {
        cal.setTime(DateUtils.getCurDate());
        tempCal.setTime(DateUtils.getCurDate());
        //默认刷新当前天
        if (curDate == null) {
            // Truncates today to midnight; milliseconds are left as they were.
            curDate = DateUtils.getCurDate();
            cal.setTime(curDate);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            curDate = cal.getTime();
        }
        // statTime must exist before the first request. showCurDate runs before changeViewType, so
        // it formats with curViewType's initial value of 1.
        getTime(curDate);
        showCurDate();
        changeViewType(curViewType);
        requestIncomeStat();
    }

    /**
     * Day and month buttons switch the view type, reset curDate to now and reload. The date label
     * opens a picker in the current mode, the error panel retries with the progress dialog, and
     * the income block opens the detail screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cur_day:
                changeViewType(1);
                curDate = DateUtils.getCurDate();
                getTime(curDate);
                requestParkIncomeStat();
                break;
            case R.id.tv_cur_month:
                changeViewType(2);
                curDate = DateUtils.getCurDate();
                getTime(curDate);
                requestParkIncomeStat();
                break;
            case R.id.tv_selected_date:
                getDataPickerDialog(curViewType);
                break;
            case R.id.ll_home_page_refresh:
                dlg.show();
                requestIncomeStat();
                break;
            case R.id.rl_park_income:
                gotoRegionBillInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Passes the same park, regions, view type and statTime the summary used, so the detail screen
     * covers the same period.
     */
    private void gotoRegionBillInfo() {
        Intent intent = new Intent(this, ParkRegionsIncomeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        bundle.putString("parkName", parkName);
        bundle.putString("regionIDs", getRegionIDs());
        bundle.putInt("statType", curViewType);
        bundle.putString("statDate",statTime);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private CustomerDatePickerDialog mDialog;

    private void getDataPickerDialog(final int type) {
        // Opens on cal's year, month and day; Calendar months are 0-based, as DatePickerDialog
        // expects.
        mDialog = new CustomerDatePickerDialog(this, dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
        mDialog.setIcon(R.drawable.calendar);
        mDialog.setTitle("请设置时间:");
        // The decor view holds the picker only after show, so the search below must follow it.
        mDialog.show();
        mDialog.setShowType(type);
        DatePicker dp = findDatePicker((ViewGroup) mDialog.getWindow().getDecorView());
        if (dp != null) {
            // Caps selection at the current moment, so future dates cannot be chosen.
            dp.setMaxDate(DateUtils.getCurDate().getTime());
            // Hides fields by position: type 2 hides the third child of the picker's nested
            // layout, and type 3 hides the second and third. This depends on the platform picker's
            // child order.
            if (type == 2) {
                ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
            } else if (type == 3) {
                ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
                ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
            }
        }
    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Only year, month and day change; cal's time of day stays as last set.
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            curDate = cal.getTime();
            // statTime, the label and the arrow are refreshed before requestParkIncomeStat decides
            // whether to send.
            getTime(curDate);
            showCurDate();
            requestParkIncomeStat();
        }
    };

    /**
     * Formats the label by view type, then shows the right arrow only while curDate is before the
     * period's upper limit.
     */
    private void showCurDate() {
        switch (curViewType) {
            case 1:
                // Date.getYear is offset by 1900 on both sides, so the comparison holds. A day in
                // a past year shows the full year-month-day; a day this year uses the month-day
                // format.
                if (curDate.getYear() < DateUtils.getCurDate().getYear()) {
                    tvSelectedDate.setText(dayFormat.format(curDate));
                } else {
                    tvSelectedDate.setText(DateUtils.dateToFormatStr(curDate, Format.DATE_FORMAT_MD_EN.toString()));
                }
                break;
            case 2:
                tvSelectedDate.setText(DateUtils.dateToFormatStr(curDate, Format.DATA_FORMAT_YM_EN.toString()));
                break;
            case 3:
                tvSelectedDate.setText(DateUtils.dateToFormatStr(curDate, Format.DATE_FORMAT_Y_EN.toString()));
                break;
            default:
                break;
        }
        // Upper limit: now for day view, the first of the current month at midnight for month
        // view, and January 1st for year view. Computing it overwrites cal.
        Date upLimitDate = DateUtils.getCurDate();
        if (curViewType == 2) {
            cal.setTime(upLimitDate);
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            upLimitDate = cal.getTime();
        } else if (curViewType == 3) {
            cal.setTime(upLimitDate);
            cal.set(Calendar.MONTH, 0);
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            upLimitDate = cal.getTime();
        }

        // The arrow is hidden when daysOfTwoDate returns zero or less for curDate against that
        // limit.
        int dayError = DateUtils.daysOfTwoDate(curDate, upLimitDate);
        //当天、当前月份、当前年不能再向后查询
        if (dayError <= 0) {
            imgToRight.setVisibility(View.INVISIBLE);
        } else {
            imgToRight.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Joins region IDs with commas and no trailing comma: IDs 3, 7 and 9 give "3,7,9", and an
     * empty list gives an empty string.
     */
    private String getRegionIDs() {
        String rgIDs ;
        if (mRegionList.size() != 0) {
            StringBuilder sbRegions = new StringBuilder("");
            for (int i = 0; i < mRegionList.size(); i++) {
                if (i == mRegionList.size() - 1) {
                    sbRegions.append(mRegionList.get(i).getRegionID());
                } else {
                    sbRegions.append(mRegionList.get(i).getRegionID() + ",");
                }
            }
            rgIDs = sbRegions.toString();
        } else {
            rgIDs = "";
        }
        return rgIDs;
    }

    /**
     * Sends a GET built from the current state. TAG goes into the params and matches the value
     * passed to NetUtil.cancel in onStop and requestParkIncomeStat.
     */
    private void requestIncomeStat() {
        Map<String, String> params = new HashMap<>();
        params.put("parkID", "" + parkID);
        params.put("regionIDs", getRegionIDs());
        params.put("statDate", statTime);
        params.put("statType", "" + curViewType);
        params.put("TAG", TAG);

        dlg.show();
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/finacial/getparkregionincomestat", params, new NetUtil.NetListener() {

            @Override
            public void onResponse(String response) {
                // Drops the reply when the activity is no longer running or is finishing, before
                // any view is touched.
                if (ParkRegionIncomeActivity.this == null
                        || !PelraraApplication.isRunning(ParkRegionIncomeActivity.this)
                        || ParkRegionIncomeActivity.this.isFinishing()) {
                    return;
                }
                dlg.hide();
                parkSwipeRefresh.setRefreshing(false);
                // The data map may hold a RegionIncomeStat under regionIncome. A success without
                // that entry, or with a null value, leaves the views as they were.
                ResultInfo resultInfo = JsonParse.parseParkRegionIncomeData(response);
                if (resultInfo.isSuccess()) {
                    if (resultInfo.getData().containsKey("regionIncome")) {
                        RegionIncomeStat data = (RegionIncomeStat) resultInfo.getData().get("regionIncome");
                        if(data!=null){
                            showDataAndHideError(llHomePageRefresh, incomeHighLayout);
                            showCurDate();
                            // The paid amount decides which unit label shows, then both amounts
                            // are shown with a yen sign through formatNum with argument 1.
                            StringUtil.changeHundredMillionUnit(data.getPaid(), tvIncomeUnit, tvIncomeHundredMillionUnit);
                            tvRealIncomeNum.setText("￥" + StringUtil.formatNum(data.getPaid(), 1));
                            tvShouldIncome.setText("￥" + StringUtil.formatNum(data.getShould(), 1));
                        }
                    }
                } else {
                    showErrorAndHideData(llHomePageRefresh, incomeHighLayout);
                    ToastUtil.showToast(ParkRegionIncomeActivity.this, "获取数据信息失败");
                }
            }
        }, new NetUtil.NetListenerError() {
            // A network failure hides the progress indicators, shows the retry panel and raises a
            // toast.
            @Override
            public void onErrorResponse(String error) {
                dlg.hide();
                parkSwipeRefresh.setRefreshing(false);
                showErrorAndHideData(llHomePageRefresh, incomeHighLayout);
                ToastUtil.showToast(ParkRegionIncomeActivity.this, "网络请求失败");
            }

            @Override
            public void onReLogin() {
                dlg.hide();
                parkSwipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * The parameter shadows the field of the same name; callers pass that field and the income
     * layout.
     */
    private void showErrorAndHideData(View llHomePageRefresh, View flow) {
        llHomePageRefresh.setVisibility(View.VISIBLE);
        flow.setVisibility(View.GONE);
    }

    private void showDataAndHideError(View llHomePageRefresh, View flow) {
        llHomePageRefresh.setVisibility(View.GONE);
        flow.setVisibility(View.VISIBLE);
    }

    /**
     * Only types 1 and 2 change font sizes, enlarging the active button; any other value still
     * sets curViewType.
     */
    private void changeViewType(int viewType) {
        curViewType = viewType;
        if (curViewType == 1) {
            tvCurDay.setTextSize(18);
            tvCurMonth.setTextSize(14);
        } else if (curViewType == 2) {
            tvCurDay.setTextSize(14);
            tvCurMonth.setTextSize(18);
        }
    }

    private void requestParkIncomeStat() {
        //先取消网络请求，再进行下一次请求
        NetUtil.cancel(TAG);
        // A request is sent only when daysOfTwoDate(curDate, now) is zero or more. Otherwise
        // nothing is requested, and the pending request has already been cancelled.
        int dayError = DateUtils.daysOfTwoDate(curDate, DateUtils.getCurDate());
        //当天、当前月份、当前年不能再向后查询
        if (dayError >= 0) {
            requestIncomeStat();
        }
    }

    private void getTime(Date curDate) {
        // Callers must run this after every curDate change so that statTime matches the selected
        // date.
        statTime = DateUtils.dateTimeToStr(curDate);
    }

    /**
     * Depth-first search that returns the first DatePicker found, or null when group is null or
     * holds none.
     */
    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }

    /**
     * The base activity's back control simply finishes this screen.
     */
    @Override
    public void onBack(View view) {
        finish();
    }
}
