/*
 * Shows a park's income statistics as swipeable pages, one per day or month period, and lets the
 * user switch mode, pick a date, pull to refresh and open detail screens. Loading starts in
 * requestIncomeStat for the shown period and chains to requestPreData, then requestNextData, so
 * the page list becomes previous, current, next. Swiping to either end calls requestPreData2 or
 * requestNextData2 to extend the list. All of these share curDate, curViewType, tempDate and the
 * startTime/endTime range, which getPreOrNextDate and getTime rewrite, so each request computes
 * its range just before sending. Stats of finished periods are kept in ACache under a key built
 * from user group, park, mode and period.
 */
package cn.com.pelrara.parksmanager.park.income;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ACache;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.VerticalSwipeRefreshLayout;
import cn.com.pelrara.parksmanager.BaseFragment;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkIncomeStat;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.enterprise.keyattention.KeyAttentionDetailsActivity;
import cn.com.pelrara.parksmanager.enterprise.keyattention.KeyAttentionExpiredDetailsActivity;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;
import cn.com.pelrara.parksmanager.park.platemodifyreview.records.PlateModifyReviewListActivity;

import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.taptwo.android.widget.ViewFlow;

public class IncomeFragment extends BaseFragment implements View.OnClickListener, OnUserClickListener {
    private static final String TAG = IncomeFragment.class.getSimpleName();
    @Bind(R.id.flow_income)//收益统计列表
    ViewFlow flowIncome;
    @Bind(R.id.ll_home_page_refresh)//无网络时，显示
    LinearLayout mLlHomePageRefresh;

    private ParkManagerActivity activity;
    private View view;
    /**
     * Start of the period on screen; label text, prev/next shifts and detail screens are all
     * derived from it.
     */
    private Date curDate = null;
    /**
     * Range last written by getTime; every request and detail screen reads these, so whichever
     * call ran getTime last decides the range that is sent.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Never reassigned here, so getTime always puts the period start in startTime and the period
     * end in endTime.
     */
    private boolean isStartTime = true;
    private int parkID = -1;
    /**
     * Values used below: 1 is day, 2 is month, 3 is year.
     */
    private int curViewType = 1;// 按日按月按年
    /**
     * Seeds the date picker; showCurDate overwrites it with the first of the current month or year
     * when in those modes.
     */
    private Calendar cal = Calendar.getInstance();
    /**
     * Scratch calendar for getPreOrNextDate; tempDate holds its latest result and is what
     * getCacheKey formats.
     */
    private Calendar tempCal = Calendar.getInstance();
    private Date tempDate;
    private ProgressDialog dlg;
    /**
     * Pages behind the adapter, oldest first; earlier periods are inserted at index 0, later ones
     * at index 2 or appended.
     */
    private List<ParkIncomeStat> parkIncomeList = new ArrayList<ParkIncomeStat>();
    private ParkIncomeAdapter incomeAdapter;
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    @Bind(R.id.tv_selected_date)
    TextView tvSelectedDate;
    @Bind(R.id.tv_cur_day)
    TextView tvCurDay;
    @Bind(R.id.tv_cur_month)
    TextView tvCurMonth;
    @Bind(R.id.img_toleft)
    ImageView imgToleft;
    @Bind(R.id.img_toRight)
    ImageView imgToRight;
    /**
     * Holds stats only for periods that have ended, since the current period can still change.
     */
    private ACache aCache;
    private CustomerDatePickerDialog mDialog;
    @Bind(R.id.park_swipe_refresh)// 下拉刷新组件
    VerticalSwipeRefreshLayout parkSwipeRefresh;


    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        // The host must be a ParkManagerActivity or this cast throws; getParkName is later read
        // from it.
        this.activity = (ParkManagerActivity) activity;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.new_income_fragment, container, false);
        // Fields must be bound before initView and initData use them.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page-view analytics are started here and ended in onPause under the same TAG.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void handleFragment(Intent intent) {
    }

    /**
     * Wires click handlers, pull-to-refresh and the page flow, then creates the loading dialog
     * used by the first request.
     */
    private void initView() {
        aCache = ACache.get(activity);
        tvSelectedDate.setOnClickListener(this);
        tvCurDay.setOnClickListener(this);
        tvCurMonth.setOnClickListener(this);
        mLlHomePageRefresh.setOnClickListener(this);
        parkSwipeRefresh.setColorSchemeResources(R.color.refresh_color, R.color.refresh_color, R.color.refresh_color,
                R.color.refresh_color);
        parkSwipeRefresh.setOnRefreshListener(onRefreshListener);
        ViewTreeObserver vto = parkSwipeRefresh.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                // Trigger distance is the smaller of 40% of the parent's height and 500dp; for a
                // 1000px parent at density 2 that is min(400, 1000) = 400px.
                Float mDistanceToTriggerSync = Math.min(((View) parkSwipeRefresh.getParent()).getHeight()
                        * 0.4f, 500f * metrics.density);

                // 通过反射调整下拉触发刷新的距离
                try {
                    // The support library keeps this distance in a private field, so it is set by
                    // reflection. If the field is not found, the stack trace is printed and the
                    // default distance stays.
                    Field field = SwipeRefreshLayout.class.getDeclaredField("mDistanceToTriggerSync");
                    field.setAccessible(true);
                    field.setFloat(parkSwipeRefresh, mDistanceToTriggerSync);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ViewTreeObserver obs = parkSwipeRefresh.getViewTreeObserver();
                // Removing the listener makes the adjustment run once, after the first layout has
                // given the parent a height.
                obs.removeOnGlobalLayoutListener(this);
            }
        });
        incomeAdapter = new ParkIncomeAdapter(activity, parkIncomeList);
        incomeAdapter.setOnUserClickListener(this);
        flowIncome.setAdapter(incomeAdapter);
        flowIncome.setmSideBuffer(3);
        flowIncome.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
            @Override
            public void onSwitched(View view, int position) {
                // Each page carries its ParkIncomeStat under the R.string.secondparm tag key.
                // curDate and cal follow the shown page, so later prev/next ranges start from it.
                ParkIncomeStat curIncome = (ParkIncomeStat) view.getTag(R.string.secondparm);
                curDate = getCurDate(curIncome.getStartTime());
                cal.setTime(curDate);
                showCurDate();
                // Reaching the first page prepends the previous period. Reaching the last page
                // appends the next one, but only once there are more than two pages, so a two-page
                // list does not trigger it.
                if (position == 0) {
                    requestPreData2();
                } else if (parkIncomeList.size() > 2 && position == (parkIncomeList.size() - 1)) {
                    requestNextData2();
                }
            }
        });
        dlg = new ProgressDialog(activity);
        dlg.setMessage("数据加载中...");
    }

    // 下拉刷新的回调
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh reloads only the period containing today and swaps it into the list;
            // the other pages are left as they are.
            refreshCurIncome();
        }
    };

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Only year, month and day are replaced, so the time of day already in cal is kept.
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            curDate = cal.getTime();
            getTime(curDate);
            showCurDate();
            // Selecting a date discards all pages and rebuilds the previous/current/next set
            // around it.
            requestParkIncomeStat();
        }
    };

    /**
     * Parses a yyyy-MM-dd style start time via DateUtils.dayFormat; a null or empty string or a
     * parse failure falls back to the current date.
     */
    private Date getCurDate(String time) {
        Date tmpDate = null;
        try {
            if (!StringUtil.isNull(time))
                tmpDate = DateUtils.dayFormat.parse(time);
            else
                tmpDate = DateUtils.getCurDate();
        } catch (ParseException e) {
            e.printStackTrace();
            tmpDate = DateUtils.getCurDate();
        }
        return tmpDate;
    }

    private void initData() {

        // Both calendars start at now. parkID stays -1 when the arguments bundle lacks the key,
        // and getArguments must not be null here.
        cal.setTime(DateUtils.getCurDate());
        tempCal.setTime(DateUtils.getCurDate());
        if (getArguments().containsKey("parkID"))
            parkID = getArguments().getInt("parkID");
        // On first load curDate is today with hour, minute and second zeroed, so day comparisons
        // start at the day boundary.
        if (curDate == null) {
            curDate = DateUtils.getCurDate();
            cal.setTime(curDate);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            curDate = cal.getTime();
        }
        showCurDate();
        // Mode is applied before the first request, because ranges and cache keys depend on
        // curViewType.
        changeViewType(curViewType);
        requestIncomeStat();
    }


    /**
     * Fetches stats for the current period, computed from now rather than from the page on screen,
     * and never caches the result.
     */
    private void refreshCurIncome() {
        // This local shadows the field, so the range is today's day or month even when an older
        // page is shown.
        Date curDate = DateUtils.getCurDate();
        String tmpStartTime = DateUtils.getStartAndEndTime(curViewType, curDate, isStartTime);
        String tmpEndTime = DateUtils.getStartAndEndTime(curViewType, curDate, !isStartTime);
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", "" + parkID);
        params.put("startTime", tmpStartTime);
        params.put("endTime", tmpEndTime);
        final String randomID = NetUtil.getRandomID();
        params.put("randomID", randomID);
        params.put("TAG", TAG);
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/finacial/incomestat", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String s) {
                // The spinner is stopped on both success and error, so it never stays on after a
                // reply.
                parkSwipeRefresh.setRefreshing(false);
                ResultInfo resultInfo = JsonParse.parseParkIncomeStat(s);
                // A reply is accepted when it carries no randomID or echoes the one sent; a reply
                // with a different id is dropped.
                if (StringUtil.isNull(resultInfo.getRandomID()) || resultInfo.getRandomID().equals(randomID)) {
                    if (resultInfo.isSuccess()) {
                        if (resultInfo.getData().containsKey("parkIncomeStat")) {
                            ParkIncomeStat data = (ParkIncomeStat) resultInfo.getData().get(
                                    "parkIncomeStat");
                            if (data != null)
                                changeCurIncomeDate(data);
                        }
                    }
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String s) {
                parkSwipeRefresh.setRefreshing(false);
            }

            @Override
            public void onReLogin() {

            }
        });
    }

    /**
     * Finds the page whose start and end strings both equal the fresh data and replaces it. The
     * scan runs from the newest page down and stops at the first match; if no page matches,
     * nothing changes.
     */
    private void changeCurIncomeDate(ParkIncomeStat incomeData) {
        for (int i = parkIncomeList.size() - 1; i >= 0; i--) {
            if (incomeData.getStartTime().equals(parkIncomeList.get(i).getStartTime())
                    && incomeData.getEndTime().equals(parkIncomeList.get(i).getEndTime())) {
                parkIncomeList.set(i, incomeData);
                incomeAdapter.notifyDataSetChanged();
                break;
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_home_page_refresh:
                // Retry after an error shows the dialog first, then repeats the initial load for
                // curDate.
                dlg.show();
                requestIncomeStat();
                break;
            case R.id.tv_cur_day:
                // Mode is switched before curDate is reset and the load runs, so the new range,
                // label and cache key use the new mode.
                changeViewType(1);
                curDate = DateUtils.getCurDate();
                requestParkIncomeStat();
                break;
            case R.id.tv_cur_month:
                changeViewType(2);
                curDate = DateUtils.getCurDate();
                requestParkIncomeStat();
                break;
            // 选择时间
            case R.id.tv_selected_date:
                // The picker opens at cal, which in month mode was already moved to the first of
                // the current month by showCurDate.
                getDataPickerDialog(curViewType);
                break;
        }

    }

    private void getDataPickerDialog(int type) {
        // The picker reports changes to dateSetListener.
        mDialog = new CustomerDatePickerDialog(activity, dateSetListener, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        mDialog.setIcon(R.drawable.calendar);
        mDialog.setTitle("请设置时间:");
        // show is called before the picker is searched for, because the dialog's decor view holds
        // the DatePicker only after it is shown.
        mDialog.show();
        mDialog.setShowType(type);
        DatePicker dp = findDatePicker((ViewGroup) mDialog.getWindow().getDecorView());
        // Dates after now cannot be picked. The mode is passed to hidePicker to adjust which
        // picker fields appear.
        dp.setMaxDate(DateUtils.getCurDate().getTime());
        if (dp != null) {
            CustomerDatePickerDialog.hidePicker(dp, type);
        }
    }

    private void showCurDate() {
        switch (curViewType) {
            // Day labels include the year only for earlier years; dates in the current year use
            // the month-day format.
            case 1:// 日
                if (curDate.getYear() < DateUtils.getCurDate().getYear())
                    tvSelectedDate.setText(dayFormat.format(curDate));
                else
                    tvSelectedDate.setText(DateUtils.dateToFormatStr(curDate,
                            Format.DATE_FORMAT_MD_EN.toString()));
                break;
            case 2:// 月
                tvSelectedDate.setText(DateUtils.dateToFormatStr(curDate,
                        Format.DATA_FORMAT_YM_EN.toString()));
                break;
            case 3:// 年
                tvSelectedDate.setText(DateUtils.dateToFormatStr(curDate,
                        Format.DATE_FORMAT_Y_EN.toString()));
                break;
        }
        Date upLimitDate = DateUtils.getCurDate();
        // Sets the upper bound for the right arrow: now in day mode, the first of the current
        // month or year otherwise. This also moves cal to that bound.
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
        // The right arrow is hidden when daysOfTwoDate(curDate, bound) is zero or negative and
        // shown otherwise.
        if (DateUtils.daysOfTwoDate(curDate, upLimitDate) <= 0) {
            imgToRight.setVisibility(View.INVISIBLE);
        } else {
            imgToRight.setVisibility(View.VISIBLE);
        }
    }

    private void requestIncomeStat() {
        // A shift of zero sets tempDate to curDate and fills startTime/endTime for the shown
        // period; getCacheKey relies on that tempDate.
        getPreOrNextDate(0);
        final String key = getCacheKey();
        // A cache hit skips the network and the dialog and continues the chain with the previous
        // period.
        ParkIncomeStat curIncome = (ParkIncomeStat) aCache.getAsObject(key);
        if (curIncome != null) {
            parkIncomeList.add(curIncome);
            requestPreData();
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("parkID", "" + parkID);
            params.put("startTime", startTime);
            params.put("endTime", endTime);
            params.put("TAG", TAG);
            final String randomID = NetUtil.getRandomID();
            params.put("randomID", randomID);
            // The flow is hidden and the dialog shown until the reply arrives.
            flowIncome.setVisibility(View.INVISIBLE);
            dlg.show();
            NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/finacial/incomestat", params, new NetUtil.NetListener() {
                @Override
                public void onResponse(String s) {
                    // Replies that arrive after the activity stops running or starts finishing are
                    // ignored, so no views are touched then.
                    if (activity != null && PelraraApplication.isRunning(activity) && !activity.isFinishing()) {
                        dlg.hide();
                        flowIncome.setVisibility(View.VISIBLE);
                        ResultInfo resultInfo = JsonParse.parseParkIncomeStat(s);
                        if (StringUtil.isNull(resultInfo.getRandomID()) || resultInfo.getRandomID().equals(randomID)) {
                            if (resultInfo.isSuccess()) {
                                if (resultInfo.getData().containsKey("parkIncomeStat")) {
                                    ParkIncomeStat data = (ParkIncomeStat) resultInfo.getData().get(
                                            "parkIncomeStat");
                                    if (data != null) {
                                        showDataAndHideError(mLlHomePageRefresh, flowIncome);
                                        try {
                                            // curDate is taken from the server's start time, so
                                            // the label and later shifts follow the server's
                                            // period start; if it cannot be parsed, now is used.
                                            curDate = dayFormat.parse(data.getStartTime());
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                            curDate = DateUtils.getCurDate();
                                        }
                                        showCurDate();
                                        parkIncomeList.add(data);
                                        // Only periods before the current one are cached; today's
                                        // day or this month is always fetched again.
                                        if (!isDateEqualOrAfterCurDate(curDate))
                                            aCache.put(key, data);
                                        // The chain continues only after the current page is in
                                        // the list, so requestPreData's insert at index 0 puts the
                                        // current page at index 1.
                                        requestPreData();
                                    }
                                }
                            } else {
                                showErrorAndHideData(mLlHomePageRefresh, flowIncome);
                                ToastUtil.showToast(activity, "获取数据信息失败");
                            }
                        }
                    }
                }

            }, new NetUtil.NetListenerError() {
                @Override
                public void onErrorResponse(String s) {
                    dlg.hide();
                    showErrorAndHideData(mLlHomePageRefresh, flowIncome);
                    ToastUtil.showToast(activity, "网络请求失败");
                }

                @Override
                public void onReLogin() {

                }
            });
        }
    }

    /**
     * Strict test that the date lies in a later period than today. Day mode uses daysOfTwoDate
     * with a negative result meaning later. Month mode compares year, then month. Year mode
     * compares only the year.
     */
    private boolean isDateAfterCurDate(Date selectedDate) {
        boolean flag = false;
        Date tmpCurDate = DateUtils.getCurDate();
        // Hour, minute and second are zeroed so that a later time on the same day is not counted
        // as a later day.
        tmpCurDate.setHours(0);
        tmpCurDate.setMinutes(0);
        tmpCurDate.setSeconds(0);
        switch (curViewType) {
            case 1:
                if (DateUtils.daysOfTwoDate(selectedDate, tmpCurDate) < 0) {
                    flag = true;
                }
                break;
            case 2:
                if (selectedDate.getYear() > tmpCurDate.getYear()
                        || (selectedDate.getYear() == tmpCurDate.getYear() && selectedDate.getMonth() > tmpCurDate
                        .getMonth())) {
                    flag = true;
                }
                break;
            case 3:
                if (selectedDate.getYear() > tmpCurDate.getYear()) {
                    flag = true;
                }
                break;
        }
        return flag;
    }


    /**
     * The key has the form group-park-mode-period, for example group 7, park 12, day mode gives
     * "7-12-1-" followed by tempDate as yyyy-MM-dd. With no user, every lookup shares a single
     * fixed key.
     */
    private String getCacheKey() {
        User user = UserConfig.getUser();
        // The period part is formatted from tempDate, so getPreOrNextDate must run before this for
        // the right key.
        return user == null ? "" : String.format("%d-%d-%d-%s", user.getUserGroupID(), parkID, curViewType,
                getDateFormat());
    }

    private void requestPreData() {
        // Moves tempDate and the shared range one period back from curDate.
        getPreOrNextDate(-1);
        // Skips when the previous period counts as later than today.
        if (!isDateAfterCurDate(tempDate)) {
            final String key = getCacheKey();
            ParkIncomeStat preIncome = (ParkIncomeStat) aCache.getAsObject(key);
            if (preIncome != null) {
                // Inserting at 0 shifts the current page to index 1, and setSelection(1) keeps it
                // on screen.
                parkIncomeList.add(0, preIncome);
                flowIncome.setSelection(1);
                // The next period is requested only after this insert, so the list is previous,
                // current, next and the next page can go in at index 2.
                requestNextData();
            } else {
                Map<String, String> params = new HashMap<String, String>();
                params.put("parkID", "" + parkID);
                params.put("startTime", startTime);
                params.put("endTime", endTime);
                params.put("TAG", TAG);
                final String randomID = NetUtil.getRandomID();
                params.put("randomID", randomID);
                NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/finacial/incomestat", params, new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String s) {
                        if (activity != null && PelraraApplication.isRunning(activity) && !activity.isFinishing()) {
                            ResultInfo resultInfo = JsonParse.parseParkIncomeStat(s);
                            if (StringUtil.isNull(resultInfo.getRandomID()) || resultInfo.getRandomID().equals(randomID)) {
                                if (resultInfo.isSuccess()) {
                                    if (resultInfo.getData().containsKey("parkIncomeStat")) {
                                        ParkIncomeStat data = (ParkIncomeStat) resultInfo.getData().get(
                                                "parkIncomeStat");
                                        if (data != null) {
                                            parkIncomeList.add(0, data);
                                            flowIncome.setSelection(1);
                                            // The check reads tempDate at reply time rather than a
                                            // value captured at request time.
                                            if (!isDateEqualOrAfterCurDate(tempDate))
                                                aCache.put(key, data);
                                            requestNextData();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String s) {

                    }

                    @Override
                    public void onReLogin() {

                    }
                });
            }
        }
    }

    /**
     * Same lookup as requestPreData, used when the user reaches the first page. It does not chain
     * to the next period, and setSelection(1) keeps the page that was just shown in view after the
     * insert.
     */
    private void requestPreData2() {
        getPreOrNextDate(-1);
        if (!isDateAfterCurDate(tempDate)) {
            final String key = getCacheKey();
            ParkIncomeStat preIncome = (ParkIncomeStat) aCache.getAsObject(key);
            if (preIncome != null) {
                parkIncomeList.add(0, preIncome);
                flowIncome.setSelection(1);
            } else {
                Map<String, String> params = new HashMap<String, String>();
                params.put("parkID", "" + parkID);
                params.put("startTime", startTime);
                params.put("endTime", endTime);
                params.put("TAG", TAG);
                final String randomID = NetUtil.getRandomID();
                params.put("randomID", randomID);
                NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/finacial/incomestat", params, new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String s) {
                        ResultInfo resultInfo = JsonParse.parseParkIncomeStat(s);
                        if (StringUtil.isNull(resultInfo.getRandomID()) || resultInfo.getRandomID().equals(randomID)) {
                            if (resultInfo.isSuccess()) {
                                if (resultInfo.getData().containsKey("parkIncomeStat")) {
                                    ParkIncomeStat data = (ParkIncomeStat) resultInfo.getData().get(
                                            "parkIncomeStat");
                                    if (data != null) {
                                        parkIncomeList.add(0, data);
                                        flowIncome.setSelection(1);
                                        if (!isDateEqualOrAfterCurDate(tempDate))
                                            aCache.put(key, data);
                                    }
                                }
                            }
                        }
                    }
                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String s) {

                    }

                    @Override
                    public void onReLogin() {

                    }
                });
            }
        }
    }


    /**
     * Inclusive form of isDateAfterCurDate: true for the current period and later ones. Responses
     * are cached only when it is false, so only finished periods are stored.
     */
    private boolean isDateEqualOrAfterCurDate(Date selectedDate) {
        boolean flag = false;
        Date tmpCurDate = DateUtils.getCurDate();
        tmpCurDate.setHours(0);
        tmpCurDate.setMinutes(0);
        tmpCurDate.setSeconds(0);
        switch (curViewType) {
            case 1:
                if (DateUtils.daysOfTwoDate(selectedDate, tmpCurDate) <= 0) {
                    flag = true;
                }
                break;
            case 2:
                if (selectedDate.getYear() > tmpCurDate.getYear()
                        || (selectedDate.getYear() == tmpCurDate.getYear() && selectedDate.getMonth() >= tmpCurDate
                        .getMonth())) {
                    flag = true;
                }
                break;
            case 3:
                if (selectedDate.getYear() >= tmpCurDate.getYear()) {
                    flag = true;
                }
                break;
        }
        return flag;
    }


    private void showErrorAndHideData(View llHomePageRefresh, View flow) {
        llHomePageRefresh.setVisibility(View.VISIBLE);
        flow.setVisibility(View.GONE);
    }

    private void showDataAndHideError(View llHomePageRefresh, View flow) {
        llHomePageRefresh.setVisibility(View.GONE);
        flow.setVisibility(View.VISIBLE);
    }

    /**
     * Moves tempDate one period after curDate. It is skipped when that period is later than today,
     * so for the current period the list stays at two pages.
     */
    private void requestNextData() {
        getPreOrNextDate(1);
        if (!isDateAfterCurDate(tempDate)) {
            final String key = getCacheKey();
            // tempDate is captured so the cache decision in the reply uses this period even if
            // another shift runs before the reply arrives.
            final Date nextDate = tempDate;
            ParkIncomeStat nextIncome = (ParkIncomeStat) aCache.getAsObject(key);
            if (nextIncome != null) {
                // Index 2 assumes the previous and current pages are already at 0 and 1, which the
                // call order from requestPreData provides.
                parkIncomeList.add(2, nextIncome);
                incomeAdapter.notifyDataSetChanged();
            } else {
                Map<String, String> params = new HashMap<String, String>();
                params.put("parkID", "" + parkID);
                params.put("startTime", startTime);
                params.put("endTime", endTime);
                params.put("TAG", TAG);
                final String randomID = NetUtil.getRandomID();
                params.put("randomID", randomID);
                NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/finacial/incomestat", params, new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String s) {
                        ResultInfo resultInfo = JsonParse.parseParkIncomeStat(s);
                        if (StringUtil.isNull(resultInfo.getRandomID()) || resultInfo.getRandomID().equals(randomID)) {
                            if (resultInfo.isSuccess()) {
                                if (resultInfo.getData().containsKey("parkIncomeStat")) {
                                    ParkIncomeStat data = (ParkIncomeStat) resultInfo.getData().get(
                                            "parkIncomeStat");
                                    if (data != null) {
                                        parkIncomeList.add(2, data);
                                        incomeAdapter.notifyDataSetChanged();
                                        if (!isDateEqualOrAfterCurDate(nextDate))
                                            aCache.put(key, data);
                                    }
                                }
                            } else {
                                // A failure status shows a toast; unlike the initial load, the
                                // error panel is not shown.
                                ToastUtil.showToast(activity, "数据请求失败!");
                            }
                        }
                    }
                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String s) {
                        ToastUtil.showToast(activity, "网络请求失败");
                    }

                    @Override
                    public void onReLogin() {

                    }
                });
            }
        }
    }

    /**
     * Appends the period after curDate when the user reaches the last page. The shown page moves
     * to the second-to-last index, so after the append it stays in view; for example, at index 2
     * of 3 pages the list grows to 4 and selection stays 2.
     */
    private void requestNextData2() {
        getPreOrNextDate(1);
        if (!isDateAfterCurDate(tempDate)) {
            final String key = getCacheKey();
            final Date nextDate = tempDate;
            ParkIncomeStat nextIncome = (ParkIncomeStat) aCache.getAsObject(key);
            if (nextIncome != null) {
                parkIncomeList.add(parkIncomeList.size(), nextIncome);
                if (parkIncomeList.size() >= 2) {
                    flowIncome.setSelection(parkIncomeList.size() - 2);
                }
            } else {
                Map<String, String> params = new HashMap<String, String>();
                params.put("parkID", "" + parkID);
                params.put("startTime", startTime);
                params.put("endTime", endTime);
                params.put("TAG", TAG);
                // This request carries no randomID, so the reply is used without the id check the
                // other requests make.
                NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/finacial/incomestat", params, new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String s) {
                        ResultInfo resultInfo = JsonParse.parseParkIncomeStat(s);
                        if (resultInfo.isSuccess()) {
                            if (resultInfo.getData().containsKey("parkIncomeStat")) {
                                ParkIncomeStat data = (ParkIncomeStat) resultInfo.getData().get(
                                        "parkIncomeStat");
                                if (data != null) {
                                    parkIncomeList.add(parkIncomeList.size(), data);
                                    if (parkIncomeList.size() >= 2) {
                                        flowIncome.setSelection(parkIncomeList.size() - 2);
                                    }
                                    if (!isDateEqualOrAfterCurDate(nextDate))
                                        aCache.put(key, data);
                                }
                            }
                        } else {
                            ToastUtil.showToast(activity, "数据请求失败!");
                        }
                    }
                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String s) {
                        ToastUtil.showToast(activity, "网络请求失败");
                    }

                    @Override
                    public void onReLogin() {

                    }
                });
            }

        }
    }


    /**
     * 跳转收入明细的页面
     */
    public void getParkIncomeStat(View view, int incomeType) {
        // The detail screen gets curDate itself plus mode, income type, park id and park name.
        getTime(curDate);
        ParkIncomeStat tag = (ParkIncomeStat) view.getTag();
        Intent intent = new Intent(activity, ParkIncomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        bundle.putInt("viewType", curViewType);
        bundle.putSerializable("curDate", curDate);
        bundle.putInt("incomeType", incomeType);
        bundle.putString("parkName", activity.getParkName());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void handleRereshView() {
        // Reloads only while attached to an activity.
        if (activity != null)
            requestParkIncomeStat();
    }

    private void changeViewType(int viewType) {
        // Mode 3 is stored but leaves both text sizes as they were; only day and month restyle the
        // two buttons.
        curViewType = viewType;
        if (curViewType == 1) {
            tvCurDay.setTextSize(18f);
            tvCurMonth.setTextSize(14f);
        } else if (curViewType == 2) {
            tvCurDay.setTextSize(14f);
            tvCurMonth.setTextSize(18f);
        }
    }

    private void requestParkIncomeStat() {
        // Pending requests tagged TAG are cancelled first, so replies from the old chain do not
        // add pages to the cleared list.
        NetUtil.cancel(TAG);
        // The reload happens only when daysOfTwoDate(curDate, now) is zero or positive; otherwise
        // list and view are kept.
        if (DateUtils.daysOfTwoDate(curDate, DateUtils.getCurDate()) >= 0) {
            // Pages are cleared and the adapter notified before requestIncomeStat rebuilds them,
            // because each step of the chain inserts at fixed indexes.
            parkIncomeList.clear();
            incomeAdapter.notifyDataSetChanged();
            requestIncomeStat();
        }
    }

    @Override
    public void onUserClick(View view, int type) {
        // Codes 5 and 11 to 14 open income details with incomeType 1 to 5; codes 8 to 10 open
        // focus details with types 1 to 3.
        switch (type) {
            case 5:
                getParkIncomeStat(view, 1);
                break;
            case 8:
                gotoExceptionDetail(1);
                break;
            case 9:
                gotoExceptionDetail(2);
                break;
            case 10:
                gotoExceptionDetail(3);
                break;
            case 11:
                getParkIncomeStat(view, 2);
                break;
            case 12:
                getParkIncomeStat(view, 3);
                break;
            case 13:
                getParkIncomeStat(view, 4);
                break;
            case 14:
                getParkIncomeStat(view, 5);
                break;
            case 15:
                gotoExpiredDetails();
                break;
            case 16:// 点击核查数据进入核查数据列表
                // The range is recomputed for curDate first, since the shared startTime/endTime
                // may still hold a neighbouring period from a prev/next request.
                getPreOrNextDate(0);
                LogUtil.d(TAG, "startTime : " + startTime + " ,endTime: " + endTime);
                PlateModifyReviewListActivity.actionActivity(getActivity(), parkID, curViewType, startTime, endTime);
                break;
            case 100://显示细节图表,禁用刷新
                // Pull-to-refresh is turned off while the adapter is expanded, and the list is
                // redrawn while keeping the current page.
                if (incomeAdapter.isExpanded())
                    parkSwipeRefresh.setEnabled(false);
                else
                    parkSwipeRefresh.setEnabled(true);
                RefreshView();
                break;
        }
    }

    private void gotoExceptionDetail(int type) {
        // getTime runs first so startTime/endTime describe the shown period, not whichever
        // neighbour was last computed.
        getTime(curDate);
        Intent intent = new Intent(activity, KeyAttentionDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, curViewType);
        bundle.putInt(Constant.KEY_FOCUS_TYPE, type);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("parkName", activity.getParkName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void gotoExpiredDetails() {
        // Same range rule as gotoExceptionDetail; no park name is passed.
        getTime(curDate);
        Intent intent = new Intent(activity, KeyAttentionExpiredDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, curViewType);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void getPreOrNextDate(int type) {
        // Shifts curDate by type periods of the current mode, so -1, 0 and 1 give previous, same
        // and next. Calendar rolls over boundaries: in day mode a month's last day plus 1 gives
        // the next month's first. With any mode other than 1 to 3, tempDate keeps its old value.
        tempCal.setTime(curDate);
        switch (curViewType) {
            case 1:
                tempCal.add(Calendar.DATE, type);
                tempDate = tempCal.getTime();
                break;
            case 2:
                tempCal.add(Calendar.MONTH, type);
                tempDate = tempCal.getTime();
                break;
            case 3:
                tempCal.add(Calendar.YEAR, type);
                tempDate = tempCal.getTime();
                break;
        }
        // startTime/endTime are rewritten for tempDate, which is why requests read them right
        // after this call.
        getTime(tempDate);

    }

    private void getTime(Date curDate) {
        // With isStartTime true, the first call gives the period start and the second gives the
        // period end.
        startTime = getStartAndEndTime(curDate, isStartTime);
        endTime = getStartAndEndTime(curDate, !isStartTime);
    }

    private String getStartAndEndTime(Date curDate, boolean isStartTime) {
        String time = "";
        // Only day and month are handled; year mode returns an empty range.
        switch (curViewType) {
            case 1:
                time = DateUtils.dateTimeToStr(isStartTime ? DateUtils.getCurrentDayStartTime(curDate) : DateUtils
                        .getCurrentDayEndTime(curDate));
                break;
            case 2:
                time = DateUtils.dateTimeToStr(isStartTime ? DateUtils.getCurrentMonthStartTime(curDate) : DateUtils
                        .getCurrentMonthEndTime(curDate));
                break;
        }
        return time;

    }

    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            // Depth-first search of the view tree that returns the first DatePicker found, or null
            // when there is none.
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

    private String getDateFormat() {
        String dateFormat;
        // Period text for the cache key: yyyy-MM-dd, yyyy-MM or yyyy according to mode, with day
        // format for any other value.
        switch (curViewType) {
            case 1:
                dateFormat = dayFormat.format(tempDate);
                break;
            case 2:
                dateFormat = monthFormat.format(tempDate);
                break;
            case 3:
                dateFormat = yearFormat.format(tempDate);
                break;
            default:
                dateFormat = dayFormat.format(tempDate);
                break;
        }
        return dateFormat;
    }

    public void RefreshView() {
        // The selected position is saved and restored so that notifyDataSetChanged does not move
        // the user to another page.
        int curIndex = flowIncome.getSelectedItemPosition();
        incomeAdapter.notifyDataSetChanged();
        flowIncome.setSelection(curIndex);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping cancels every request tagged TAG, which ends callbacks into this fragment's
        // views.
        NetUtil.cancel(TAG);
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before views are unbound, so it does not outlive its window.
        if (dlg != null)
            dlg.dismiss();
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
}
