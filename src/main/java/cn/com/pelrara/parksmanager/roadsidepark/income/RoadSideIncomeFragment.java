/*
 * Shows a roadside park's income statistics as a swipeable strip of pages, one page per day or per
 * month. Loading starts from curDate: requestIncomeStat fetches that period, its success triggers
 * requestPreData, and that in turn triggers requestNextData, so the list fills as earlier,
 * current, later. Swiping to either end fetches one more neighbour through requestPreData2 or
 * requestNextData2. Each fetch first checks ACache and otherwise calls the income-stat endpoint.
 * The methods pass tempDate, startTime and endTime through shared fields, so getPreOrNextDate must
 * run before each key or request is built.
 */
package cn.com.pelrara.parksmanager.roadsidepark.income;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetURL;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ACache;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.VerticalSwipeRefreshLayout;
import cn.com.pelrara.parksmanager.BaseFragment;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FinancialHistory;
import cn.com.pelrara.parksmanager.bo.RoadSideParkIncomeStat;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkManagerActivity;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.taptwo.android.widget.ViewFlow;

public class RoadSideIncomeFragment extends BaseFragment implements View.OnClickListener, OnUserClickListener {

    /**
     * Used as the analytics page name and as the request tag that NetUtil.cancel(TAG) targets in
     * onStop and requestRoadSideParkIncomeStat.
     */
    private static String TAG = RoadSideIncomeFragment.class.getSimpleName();
    /**
     * Set in onAttach. Response callbacks check that it is non-null, running and not finishing
     * before touching views.
     */
    private RoadSideParkManagerActivity activity;
    private View view;

    @Bind(R.id.tv_selected_date)
    TextView tvSelectedDate;
    @Bind(R.id.tv_cur_day)
    TextView tvCurDay;
    @Bind(R.id.tv_cur_month)
    TextView tvCurMonth;
    @Bind(R.id.roadside_view_flow)
    ViewFlow flowIncome;
    @Bind(R.id.img_toleft)
    ImageView imgToleft;
    @Bind(R.id.img_toRight)
    ImageView imgToRight;
    @Bind(R.id.ll_home_page_refresh)
    LinearLayout mLlHomePageRefresh;
    @Bind(R.id.park_swipe_refresh)
    VerticalSwipeRefreshLayout parkSwipeRefresh;

    private RoadSideParkIncomeAdapter incomeAdapter;
    private CustomerDatePickerDialog mDialog;

    private int curViewType = 1; // 1 表示按天查询， 2 表示按月查询， 3表示按年查询，
    /**
     * Stays -1 when the arguments bundle has no parkID. It is sent as a string in every request
     * and forms part of the cache key.
     */
    private int parkID = -1;
    /**
     * Holds RoadSideParkIncomeStat objects for past periods and is consulted before any network
     * call.
     */
    private ACache aCache;

    /**
     * sdf and smf format the label above the strip. dayFormat, monthFormat and yearFormat format
     * tempDate into the cache key.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
    private SimpleDateFormat smf = new SimpleDateFormat("yyyy-MM");

    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

    /**
     * Date of the period the strip is centred on; neighbour dates and the date label are derived
     * from it.
     */
    private Date curDate = null;
    /**
     * Neighbour date produced by getPreOrNextDate. getDateFormat, and therefore getCacheKey, reads
     * this field rather than curDate.
     */
    private Date tempDate;
    /**
     * Query bounds for tempDate, rewritten by every getPreOrNextDate call, so each request copies
     * them into its params straight away.
     */
    private String startTime = "";
    private String endTime = "";

    /**
     * Never reassigned. Passing it or its negation selects the start or the end of a period.
     */
    private boolean isStartTime = true;
    /**
     * cal is shared by showCurDate, the date picker's initial values and dateSetListener. tempCal
     * serves only neighbour arithmetic.
     */
    private Calendar cal = Calendar.getInstance();
    private Calendar tempCal = Calendar.getInstance();

    /**
     * Backing list of the adapter, kept oldest first. Requests insert at index 0, index 2 or the
     * end, then refresh the flow.
     */
    private List<RoadSideParkIncomeStat> parkIncomeList = new ArrayList<>();
    /**
     * Created in initView and shown only while requestIncomeStat loads the centre period.
     */
    private ProgressDialog dlg;

    @Override
    public void onAttach(Activity mActivity) {
        super.onAttach(mActivity);
        // Fails with ClassCastException if the host is not a RoadSideParkManagerActivity.
        this.activity = (RoadSideParkManagerActivity) mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.roadside_park_income_fragment, container, false);
        // Binding must come before initView and initData, which dereference the bound views.
        // initView must come before initData, because initData uses aCache, incomeAdapter and dlg.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same TAG for Umeng page tracking.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onStop() {
        // Asks NetUtil to cancel requests made under TAG before the fragment stops.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // After unbind the view fields are null. The progress dialog is dismissed here so it does
        // not outlive the view.
        ButterKnife.unbind(this);
        if (dlg != null) {
            dlg.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void handleFragment(Intent intent) {

    }

    private void initView() {
        aCache = ACache.get(activity);
        tvCurDay.setOnClickListener(this);
        tvCurMonth.setOnClickListener(this);
        tvSelectedDate.setOnClickListener(this);

        mLlHomePageRefresh.setOnClickListener(this);

        parkSwipeRefresh.setColorSchemeResources(R.color.refresh_color, R.color.refresh_color, R.color.refresh_color, R.color.refresh_color);
        parkSwipeRefresh.setOnRefreshListener(onRefreshListener);

        incomeAdapter = new RoadSideParkIncomeAdapter(activity, parkIncomeList);
        incomeAdapter.setOnUserClickListener(this);
        flowIncome.setAdapter(incomeAdapter);

        // Keeps three pages built on each side of the visible one.
        flowIncome.setmSideBuffer(3);
        // When a page settles, curDate moves to that page's period start and the label and arrow
        // update. Reaching position 0 prepends the previous period. Reaching the last position
        // appends the next one, but only when the list has more than two pages; for example, with
        // 3 pages at position 2, requestNextData2 runs.
        flowIncome.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
            @Override
            public void onSwitched(View view, int position) {
                // The adapter supplies each page's stat as the tag stored under
                // R.string.secondparm. Its start time gives the page's period.
                RoadSideParkIncomeStat curIncome = (RoadSideParkIncomeStat) view.getTag(R.string.secondparm);
                curDate = getCurDate(curIncome.getStartTime());
                cal.setTime(curDate);
                showCurDate();
                if (position == 0) {
                    requestPreData2();
                } else if (parkIncomeList.size() > 2 && position == parkIncomeList.size() - 1) {
                    requestNextData2();
                }
            }
        });

        dlg = new ProgressDialog(activity);
        dlg.setMessage("数据加载中...");
    }

    /**
     * Replaces the entry whose start and end times both match incomeData, scanning from the newest
     * end. It stops at the first match and changes nothing when no entry matches.
     */
    private void changeCurIncomeDate(RoadSideParkIncomeStat incomeData) {
        for (int i = parkIncomeList.size() - 1; i >= 0; i--) {
            if (incomeData.getStartTime().equals(parkIncomeList.get(i).getStartTime())
                    && incomeData.getEndTime().equals(parkIncomeList.get(i).getEndTime())) {
                parkIncomeList.set(i, incomeData);
                break;
            }
        }
    }

    /**
     * Pull-to-refresh handler. It always refetches the period containing now, whatever page is
     * showing, and swaps the result into the list in place. The spinner stops on both success and
     * error.
     */
    private void refreshCurIncome() {
        Date curDate = DateUtils.getCurDate();
        String tmpStartTime = DateUtils.getStartAndEndTime(curViewType, curDate, isStartTime);
        String tmpEndTime = DateUtils.getStartAndEndTime(curViewType, curDate, !isStartTime);

        Map<String, String> params = new HashMap<>();
        params.put("parkID", "" + parkID);
        params.put("startTime", tmpStartTime);
        params.put("endTime", tmpEndTime);
        final String randomID = NetUtil.getRandomID();
        params.put("randomID", randomID);
        NetUtil.requestGet(SysConfig.getServerURL() + NetURL.URL_APP_PARK_ROADSIDE_INCOME_STAT, params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String s) {
                // Unlike the other handlers, this one also requires parkSwipeRefresh, which is
                // null after unbind.
                if (activity != null && PelraraApplication.isRunning(activity) && !activity.isFinishing() && parkSwipeRefresh != null) {
                    parkSwipeRefresh.setRefreshing(false);
                    ResultInfo resultInfo = JsonParse.parseRoadSideParkIncomeStat(s);
                    if ((StringUtil.isNull(resultInfo.getRandomID()) || resultInfo.getRandomID().equals(randomID))) {
                        if (resultInfo.isSuccess()) {
                            if (resultInfo.getData().containsKey("parkIncomeStat")) {
                                RoadSideParkIncomeStat data = (RoadSideParkIncomeStat) resultInfo.getData().get("parkIncomeStat");
                                if (data != null) {
                                    changeCurIncomeDate(data);
                                    incomeAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String s) {
                if (parkSwipeRefresh != null) {
                    parkSwipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onReLogin() {

            }
        });
    }

    /**
     * Parses time with DateUtils.dayFormat. An empty string or a parse failure falls back to the
     * current date.
     */
    private Date getCurDate(String time) {
        Date tmpDate;
        try {
            if (!StringUtil.isNull(time)) {
                tmpDate = DateUtils.dayFormat.parse(time);
            } else {
                tmpDate = DateUtils.getCurDate();
            }
        } catch (ParseException e) {
            e.printStackTrace();
            tmpDate = DateUtils.getCurDate();
        }
        return tmpDate;
    }

    /**
     * In day view the label omits the year when curDate is in the current year and shows the full
     * date otherwise. Month view shows year and month. Year view leaves the label unchanged.
     */
    private void showCurDate() {
        if (curViewType == 1) {
            if (curDate.getYear() < DateUtils.getCurDate().getYear()) {
                tvSelectedDate.setText(dayFormat.format(curDate));
            } else {
                tvSelectedDate.setText(sdf.format(curDate));
            }
        } else if (curViewType == 2) {
            tvSelectedDate.setText(smf.format(curDate));
        }

        // The upper limit is today for days, the first of this month for months and the first of
        // January for years. Computing it reuses cal and leaves cal on the limit date in month and
        // year view; getDataPickerDialog later reads cal for its initial date.
        Date upLimitDate = DateUtils.getCurDate();
        if (this.curViewType == 2) {
            cal.setTime(upLimitDate);
            cal.set(Calendar.DATE, 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            upLimitDate = cal.getTime();
        } else if (this.curViewType == 3) {
            cal.setTime(upLimitDate);
            cal.set(Calendar.MONTH, 0);
            cal.set(Calendar.DATE, 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            upLimitDate = cal.getTime();
        }

        // The right arrow hides once curDate reaches the limit. For example, in month view with
        // curDate on the first of the current month the difference is 0, so the arrow is hidden.
        if (DateUtils.daysOfTwoDate(curDate, upLimitDate) <= 0) {
            imgToRight.setVisibility(View.INVISIBLE);
        } else {
            imgToRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires an arguments bundle, because getArguments() is dereferenced directly. It then shows
     * the label, switches to day mode and starts the first load.
     */
    private void initData() {
        cal.setTime(DateUtils.getCurDate());
        tempCal.setTime(DateUtils.getCurDate());
        if (getArguments().containsKey("parkID")) {
            parkID = getArguments().getInt("parkID");
        }

        // curDate is null only on first creation. When the view is recreated for the same fragment
        // instance, the strip reopens on the earlier date.
        if (curDate == null) {
            curDate = DateUtils.getCurDate();
            cal.setTime(curDate);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            curDate = cal.getTime();
        }

        showCurDate();
        changeViewType(1);
        requestIncomeStat();
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.ll_home_page_refresh:
                requestIncomeStat();
                break;
            case R.id.tv_cur_day:
                changeViewType(1);
                curDate = DateUtils.getCurDate();
                requestRoadSideParkIncomeStat();
                break;
            case R.id.tv_cur_month:
                changeViewType(2);
                curDate = DateUtils.getCurDate();
                requestRoadSideParkIncomeStat();
                break;
            case R.id.tv_selected_date:
                getDataPickerDialog(curViewType);
                break;
            default:
                break;
        }
    }

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Swipe refresh updates only the current period and does not rebuild the strip.
            refreshCurIncome();
        }
    };

    /**
     * 日期监听侦听
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        // Applies the picked year, month and day to cal, keeping cal's time of day, then reloads
        // around that date. monthOfYear is zero-based, matching Calendar.MONTH.
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            curDate = cal.getTime();
            getTime(curDate);
            showCurDate();
            requestRoadSideParkIncomeStat();
        }
    };

    /**
     * Re-centres the strip on data's financial date. In month view the date moves to day 1 so it
     * matches a month period's start. Null data is ignored.
     */
    public void refreshViews(FinancialHistory data) {
        if (data != null) {
            this.curDate = data.getFinancialDate();
            if (this.curViewType == 2) {
                cal.setTime(curDate);
                cal.set(Calendar.DATE, 1);
                curDate = cal.getTime();
            }
            parkIncomeList.clear();
            incomeAdapter.notifyDataSetChanged();
            requestRoadSideParkIncomeStat();
        }
    }

    @Override
    public void handleRereshView() {
        // Reloads only while attached, since the load uses activity for caching and dialogs.
        if (activity != null) {
            requestRoadSideParkIncomeStat();
        }
    }

    /**
     * Cancels tagged requests and rebuilds the strip from scratch. This happens only when
     * daysOfTwoDate(curDate, today) is not negative; otherwise the list is left untouched.
     */
    private void requestRoadSideParkIncomeStat() {
        NetUtil.cancel(TAG);
        if (DateUtils.daysOfTwoDate(curDate, DateUtils.getCurDate()) >= 0) {
            parkIncomeList.clear();
            incomeAdapter.notifyDataSetChanged();
            requestIncomeStat();
        }
    }

    /**
     * Loads the period for curDate, from cache if possible, otherwise over the network with the
     * progress dialog shown. On success requestPreData follows, so the neighbours load only after
     * this period. A server or network failure shows the retry layout in place of the strip.
     */
    private void requestIncomeStat() {
        // Offset 0 copies curDate into tempDate, startTime and endTime, which getCacheKey and the
        // params below read.
        getPreOrNextDate(0);
        final String key = getCacheKey();
        RoadSideParkIncomeStat curIncome = (RoadSideParkIncomeStat) aCache.getAsObject(key);
        if (curIncome != null) {
            parkIncomeList.add(curIncome);
            requestPreData();
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("parkID", "" + parkID);
            params.put("startTime", startTime);
            params.put("endTime", endTime);
            params.put("TAG", TAG);
            final String randomID = NetUtil.getRandomID();
            params.put("randomID", randomID);

            dlg.show();
            NetUtil.requestGet(SysConfig.getServerURL() + NetURL.URL_APP_PARK_ROADSIDE_INCOME_STAT, params, new NetUtil.NetListener() {
                @Override
                public void onResponse(String s) {
                    if (activity != null && PelraraApplication.isRunning(activity) && !activity.isFinishing()) {
                        dlg.hide();
                        ResultInfo resultInfo = JsonParse.parseRoadSideParkIncomeStat(s);
                        showDataAndHideError(mLlHomePageRefresh, flowIncome);
                        // A reply is accepted when it carries no randomID or echoes the one sent,
                        // so replies to superseded requests are dropped. Every response handler in
                        // this class applies the same rule.
                        if (StringUtil.isNull(resultInfo.getRandomID()) || resultInfo.getRandomID().equals(randomID)) {
                            if (resultInfo.isSuccess()) {
                                if (resultInfo.getData().containsKey("parkIncomeStat")) {
                                    RoadSideParkIncomeStat incomeStat = (RoadSideParkIncomeStat) resultInfo.getData().get("parkIncomeStat");
                                    if (incomeStat != null) {
                                        // Appended, so on a fresh load this stat sits at index 0
                                        // until requestPreData inserts the earlier period in front
                                        // of it.
                                        parkIncomeList.add(incomeStat);
                                        incomeAdapter.notifyDataSetChanged();
                                        // Cached only when curDate is before today, so a period
                                        // still in progress is fetched again on the next load.
                                        if (DateUtils.daysOfTwoDate(curDate, DateUtils.getCurDate()) > 0) {
                                            aCache.put(key, incomeStat);
                                        }
                                        requestPreData();
                                    }
                                }
                            } else {
                                showErrorAndHideData(mLlHomePageRefresh, flowIncome);
                            }
                        }
                    }
                }
            }, new NetUtil.NetListenerError() {
                @Override
                public void onErrorResponse(String s) {
                    dlg.hide();
                    showErrorAndHideData(mLlHomePageRefresh, flowIncome);
                }

                @Override
                public void onReLogin() {
                }
            });
        }
    }

    private void showErrorAndHideData(View hasError, View hasData) {
        hasError.setVisibility(View.VISIBLE);
        hasData.setVisibility(View.GONE);
    }

    private void showDataAndHideError(View hasError, View hasData) {
        hasError.setVisibility(View.GONE);
        hasData.setVisibility(View.VISIBLE);
    }

    /**
     * Reports whether selectedDate lies in a period after the current one: a later day in day
     * view, a later month in month view, a later year in year view. Any other view type returns
     * false. Today's time of day is zeroed before the comparison.
     */
    private boolean isDateAfterCurDate(Date selectedDate) {
        boolean flag = false;
        Date tmpCurDate = DateUtils.getCurDate();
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
                if (selectedDate.getYear() > tmpCurDate.getYear() || (selectedDate.getYear() == tmpCurDate.getYear() && selectedDate.getMonth() > tmpCurDate.getMonth())) {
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
     * Builds the key as userGroupID-parkID-viewType-date. For example, group 5, park 12 in month
     * view gives "5-12-2-" followed by tempDate in yyyy-MM. Because it reads tempDate, it must
     * follow getPreOrNextDate.
     */
    private String getCacheKey() {
        User user = UserConfig.getUser();
        return user == null ? "" : String.format("%d-%d-%d-%s", user.getUserGroupID(), parkID, curViewType, getDateFormat());
    }

    /**
     * Loads the period before curDate, inserts it at index 0 and selects index 1 so the centre
     * page stays on screen. Success continues with requestNextData. The load is skipped when that
     * period lies in the future, and failures are silent.
     */
    private void requestPreData() {
        getPreOrNextDate(-1);
        if (!isDateAfterCurDate(tempDate)) {
            // Taken before the asynchronous call, because later calls overwrite tempDate.
            final String key = getCacheKey();
            RoadSideParkIncomeStat preIncome = (RoadSideParkIncomeStat) aCache.getAsObject(key);
            if (preIncome != null) {
                parkIncomeList.add(0, preIncome);
                flowIncome.setSelection(1);
                requestNextData();
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("parkID", "" + parkID);
                params.put("startTime", startTime);
                params.put("endTime", endTime);
                params.put("TAG", TAG);
                final String randomID = NetUtil.getRandomID();
                params.put("randomID", randomID);
                NetUtil.requestGet(SysConfig.getServerURL() + NetURL.URL_APP_PARK_ROADSIDE_INCOME_STAT, params, new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String s) {
                        if (activity != null && PelraraApplication.isRunning(activity) && !activity.isFinishing()) {
                            ResultInfo resultInfo = JsonParse.parseRoadSideParkIncomeStat(s);
                            if ((StringUtil.isNull(resultInfo.getRandomID()) || resultInfo.getRandomID().equals(randomID))) {
                                if (resultInfo.isSuccess()) {
                                    if (resultInfo.getData().containsKey("parkIncomeStat")) {
                                        RoadSideParkIncomeStat data = (RoadSideParkIncomeStat) resultInfo.getData().get("parkIncomeStat");
                                        if (data != null) {
                                            parkIncomeList.add(0, data);
                                            flowIncome.setSelection(1);
                                            if (DateUtils.daysOfTwoDate(curDate, DateUtils.getCurDate()) > 0) {
                                                aCache.put(key, data);
                                            }
                                            requestNextData();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, new NetUtil.NetListenerError() {

                    @Override
                    public void onErrorResponse(String error) {
                    }

                    @Override
                    public void onReLogin() {

                    }
                });
            }
        }
    }

    /**
     * Same fetch as requestPreData, used when the user swipes to the first page. It prepends one
     * earlier period and re-selects index 1, which is the page that was first, and does not chain
     * to the next period.
     */
    private void requestPreData2() {
        getPreOrNextDate(-1);
        if (!isDateAfterCurDate(tempDate)) {
            final String key = getCacheKey();
            RoadSideParkIncomeStat preIncome = (RoadSideParkIncomeStat) aCache.getAsObject(key);
            if (preIncome != null) {
                parkIncomeList.add(0, preIncome);
                flowIncome.setSelection(1);
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("parkID", "" + parkID);
                params.put("startTime", startTime);
                params.put("endTime", endTime);
                params.put("TAG", TAG);
                final String randomID = NetUtil.getRandomID();
                params.put("randomID", randomID);
                NetUtil.requestGet(SysConfig.getServerURL() + NetURL.URL_APP_PARK_ROADSIDE_INCOME_STAT, params, new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String s) {
                        if (activity != null && PelraraApplication.isRunning(activity) && !activity.isFinishing()) {
                            ResultInfo resultInfo = JsonParse.parseRoadSideParkIncomeStat(s);
                            if ((StringUtil.isNull(resultInfo.getRandomID()) || resultInfo.getRandomID().equals(randomID))) {
                                if (resultInfo.isSuccess()) {
                                    if (resultInfo.getData().containsKey("parkIncomeStat")) {
                                        RoadSideParkIncomeStat data = (RoadSideParkIncomeStat) resultInfo.getData().get("parkIncomeStat");
                                        if (data != null) {
                                            parkIncomeList.add(0, data);
                                            flowIncome.setSelection(1);
                                            if (DateUtils.daysOfTwoDate(curDate, DateUtils.getCurDate()) > 0) {
                                                aCache.put(key, data);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, new NetUtil.NetListenerError() {

                    @Override
                    public void onErrorResponse(String error) {
                    }

                    @Override
                    public void onReLogin() {

                    }
                });
            }
        }
    }

    /**
     * Loads the period after curDate into index 2, right after the earlier and centre pages at 0
     * and 1. Future periods are skipped, so when curDate is in the current period the strip holds
     * two pages. Failures show a toast.
     */
    private void requestNextData() {
        getPreOrNextDate(1);
        if (!isDateAfterCurDate(tempDate)) {
            final String key = getCacheKey();
            RoadSideParkIncomeStat nextIncome = (RoadSideParkIncomeStat) aCache.getAsObject(key);
            if (nextIncome != null) {
                parkIncomeList.add(2, nextIncome);
                incomeAdapter.notifyDataSetChanged();
            } else {
                // The period is treated as past when its start differs from the start of the
                // period containing now, and only then is it cached. The flag is captured before
                // the call because startTime changes later.
                final boolean isPastPeriod = !startTime.equals(getStartAndEndTime(DateUtils.getCurDate(), isStartTime));
                Map<String, String> params = new HashMap<>();
                params.put("parkID", "" + parkID);
                params.put("startTime", startTime);
                params.put("endTime", endTime);
                params.put("TAG", TAG);
                final String randomID = NetUtil.getRandomID();
                params.put("randomID", randomID);
                NetUtil.requestGet(SysConfig.getServerURL() + NetURL.URL_APP_PARK_ROADSIDE_INCOME_STAT, params, new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String s) {
                        if (activity != null && PelraraApplication.isRunning(activity) && !activity.isFinishing()) {
                            ResultInfo resultInfo = JsonParse.parseRoadSideParkIncomeStat(s);
                            if ((StringUtil.isNull(resultInfo.getRandomID()) || resultInfo.getRandomID().equals(randomID))) {
                                if (resultInfo.isSuccess()) {
                                    if (resultInfo.getData().containsKey("parkIncomeStat")) {
                                        RoadSideParkIncomeStat data = (RoadSideParkIncomeStat) resultInfo.getData().get("parkIncomeStat");
                                        if (data != null) {
                                            parkIncomeList.add(2, data);
                                            incomeAdapter.notifyDataSetChanged();
                                            if (isPastPeriod) {
                                                aCache.put(key, data);
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtil.showToast(activity, "数据请求失败!");
                                }
                            }
                        }
                    }
                }, new NetUtil.NetListenerError() {

                    @Override
                    public void onErrorResponse(String error) {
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
     * Appends the next period when the user reaches the last page, then selects size - 2, the page
     * that was last. For example, 3 pages become 4 and the selection becomes 2.
     */
    private void requestNextData2() {
        getPreOrNextDate(1);
        if (!isDateAfterCurDate(tempDate)) {
            final String key = getCacheKey();
            RoadSideParkIncomeStat nextIncome = (RoadSideParkIncomeStat) aCache.getAsObject(key);
            if (nextIncome != null) {
                parkIncomeList.add(parkIncomeList.size(), nextIncome);
                if (parkIncomeList.size() >= 2) {
                    flowIncome.setSelection(parkIncomeList.size() - 2);
                }
            } else {
                final boolean isPastPeriod = !startTime.equals(getStartAndEndTime(DateUtils.getCurDate(), isStartTime));
                Map<String, String> params = new HashMap<>();
                params.put("parkID", "" + parkID);
                params.put("startTime", startTime);
                params.put("endTime", endTime);
                params.put("TAG", TAG);
                final String randomID = NetUtil.getRandomID();
                params.put("randomID", randomID);
                NetUtil.requestGet(SysConfig.getServerURL() + NetURL.URL_APP_PARK_ROADSIDE_INCOME_STAT, params, new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String s) {
                        if (activity != null && PelraraApplication.isRunning(activity) && !activity.isFinishing()) {
                            ResultInfo resultInfo = JsonParse.parseRoadSideParkIncomeStat(s);
                            if ((StringUtil.isNull(resultInfo.getRandomID()) || resultInfo.getRandomID().equals(randomID))) {
                                if (resultInfo.isSuccess()) {
                                    if (resultInfo.getData().containsKey("parkIncomeStat")) {
                                        RoadSideParkIncomeStat data = (RoadSideParkIncomeStat) resultInfo.getData().get("parkIncomeStat");
                                        if (data != null) {
                                            parkIncomeList.add(parkIncomeList.size(), data);
                                            if (parkIncomeList.size() >= 2) {
                                                flowIncome.setSelection(parkIncomeList.size() - 2);
                                            }
                                            if (isPastPeriod) {
                                                aCache.put(key, data);
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtil.showToast(activity, "数据请求失败!");
                                }
                            }
                        }
                    }
                }, new NetUtil.NetListenerError() {

                    @Override
                    public void onErrorResponse(String error) {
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
     * Formats tempDate with the current view type's pattern; an unknown type uses the day pattern.
     */
    private String getDateFormat() {
        String dateFormat;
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

    @Override
    public void onUserClick(View view, int type) {
        switch (type) {
            case 1:
                getParkIncomeStat(view, type);
                break;

            default:
                break;
        }
    }

    /**
     * Opens the income detail activity with parkID, the view type, curDate as a Serializable Date
     * and the income type.
     */
    public void getParkIncomeStat(View view, int type) {
        RoadSideParkIncomeStat tag = (RoadSideParkIncomeStat) view.getTag();
        Intent intent = new Intent(activity, RoadSideParkIncomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        bundle.putInt("viewType", curViewType);
        bundle.putSerializable("curDate", curDate);
        bundle.putInt("incomeType", type);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Sets startTime and endTime to the bounds of the period containing curDate.
     */
    private void getTime(Date curDate) {
        startTime = getStartAndEndTime(curDate, isStartTime);
        endTime = getStartAndEndTime(curDate, !isStartTime);
    }

    /**
     * Returns the start or end of the day or month containing curDate as a string. Year view and
     * any other type return an empty string.
     */
    private String getStartAndEndTime(Date curDate, boolean isStartTime) {
        String time = "";
        switch (curViewType) {
            case 1:
                time = DateUtils.dateTimeToStr(isStartTime ? DateUtils.getCurrentDayStartTime(curDate) : DateUtils.getCurrentDayEndTime(curDate));
                break;
            case 2:
                time = DateUtils.dateTimeToStr(isStartTime ? DateUtils.getCurrentMonthStartTime(curDate) : DateUtils.getCurrentMonthEndTime(curDate));
                break;
            default:
                break;
        }
        return time;
    }

    /**
     * Moves tempCal from curDate by type units of the current period: -1 for the previous period,
     * 0 for the same one, 1 for the next. In month view, for example, -1 steps one month back. For
     * an unknown view type tempDate keeps its old value, but startTime and endTime are still
     * recomputed from it.
     */
    private void getPreOrNextDate(int type) {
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
            default:
                break;
        }
        getTime(tempDate);
    }

    /**
     * Records the view type, sets the active tab's text to 16 and the other tab's to 14. Type 3
     * leaves both sizes unchanged.
     */
    private void changeViewType(int viewType) {
        this.curViewType = viewType;
        if (curViewType == 1) {
            tvCurDay.setTextSize(16f);
            tvCurMonth.setTextSize(14f);
        } else if (curViewType == 2) {
            tvCurDay.setTextSize(14f);
            tvCurMonth.setTextSize(16f);
        }
    }

    /**
     * @param type 1 按天查看 2表示按月查看 3按年查询
     */
    private void getDataPickerDialog(int type) {
        // Opens the picker on cal's date. The DatePicker is looked up in the dialog's decor view
        // after show() and its maximum is set to today. In month or year mode, children of its
        // first inner layout are hidden by index, which depends on the platform DatePicker's
        // layout.
        mDialog = new CustomerDatePickerDialog(activity, dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        mDialog.setIcon(R.drawable.calendar);
        mDialog.setTitle("请设置时间:");
        mDialog.show();
        mDialog.setShowType(type);

        DatePicker dp = findDatePicker((ViewGroup) mDialog.getWindow().getDecorView());
        if (dp != null) {
            dp.setMaxDate(DateUtils.getCurDate().getTime());
            if (type == 2) {
                ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
            } else if (type == 3) {
                ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
                ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Depth-first search of group for the first DatePicker. Returns null when group is null or
     * contains none.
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

}
