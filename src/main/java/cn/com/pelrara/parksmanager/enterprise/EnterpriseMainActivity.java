/*
 * Runs the enterprise home screen: it shows the group's park and parking-space counts and a
 * horizontally swiped ViewFlow of income pages, one page per day, month or year depending on
 * curViewType. Loading starts in getEnterpriseInfo, whose success calls requestIncomeDate; that
 * clears incomeList and runs getParksStatInfo, which adds the page for curDate and chains
 * requestPreData and requestNextData to build the list previous, current, next. Swiping to either
 * end fetches one more page through requestPreData2 or requestNextData2. These methods share
 * curDate, tempDate, startTime and endTime, so getPreOrNextDate must run before getCacheKey or a
 * request reads them, and periods that are already over are kept in ACache.
 */
package cn.com.pelrara.parksmanager.enterprise;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.sharedpref.SharedPrefTool;
import cn.com.pelrara.common.util.ACache;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.FileUtil;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.VerticalSwipeRefreshLayout;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.AppVersion;
import cn.com.pelrara.parksmanager.bo.EnterpriseBasicInfo;
import cn.com.pelrara.parksmanager.bo.IncomeData;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.enterprise.income.EnterpriseIncomeActivity;
import cn.com.pelrara.parksmanager.enterprise.keyattention.KeyAttentionActivity;
import cn.com.pelrara.parksmanager.home.MainActivity;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;
import cn.com.pelrara.parksmanager.receiver.DownloadComplete;
import cn.com.pelrara.parksmanager.setting.SettingActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.sso.UMSsoHandler;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.taptwo.android.widget.ViewFlow;

/**
 * Description : 企业视图
 */
public class EnterpriseMainActivity extends BaseFragmentActivity implements
        View.OnClickListener, OnUserClickListener,
        PullToRefreshBase.OnRefreshListener<ScrollView> {

    @Bind(R.id.tv_enterprise_name)
    TextView tvEnterpriseName;
    @Bind(R.id.tv_parkspace_num)
    TextView tvParkSpaceNum;
    @Bind(R.id.tv_park_num)
    TextView tvParkNum;
    @Bind(R.id.ll_parks_info)
    LinearLayout llParksInfo;
    @Bind(R.id.viewflow)
    ViewFlow flow;// 收入列表
    @Bind(R.id.tv_day_view)
    TextView tvDayView;// 天视图
    @Bind(R.id.ll_by_day)
    LinearLayout llByDay;
    @Bind(R.id.tv_month_view)
    TextView tvMonthView;// 月视图
    @Bind(R.id.ll_by_month)
    LinearLayout llByMonth;
    @Bind(R.id.tv_year_view)
    TextView tvYearView;// 年视图
    @Bind(R.id.ll_by_year)
    LinearLayout llByYear;
    @Bind(R.id.tv_selected_date)
    TextView tvSelectedDate;// 当前选中日期
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;// 标题名
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    @Bind(R.id.img_toleft)
    ImageView imgToleft;// 侧滑图片
    @Bind(R.id.img_toRight)
    ImageView imgToRight;
    @Bind(R.id.ll_home_page_refresh)
    LinearLayout mLlHomePageRefresh;// 错误刷新图片
    @Bind(R.id.main_swipe_refresh)
    VerticalSwipeRefreshLayout mainSwipeRefresh;// 主页刷新控件
    /**
     * Holds IncomeData for finished periods under keys from getCacheKey. It is assigned in
     * onCreate before initData starts the request chain that reads and writes it.
     */
    private ACache mCache;// 缓存

    /**
     * The switches below handle only 1, 2 and 3, and onClick's day, month and year buttons are the
     * only code that changes it. The value also goes into cache keys and into the extras for the
     * screens this one opens.
     */
    private int curViewType = 1;// 日 1; 月 2; 年 3;
    private EnterpriseBasicInfo mEnterpriseBasicInfo;// 企业基本信息
    /**
     * Also used as scratch. showCurDate leaves it at the upper-limit date in month and year view,
     * and getDataPickerDialog and dateSetListener reset and edit it, so read curDate rather than
     * cal for the selected day.
     */
    private Calendar cal = Calendar.getInstance();// 当前用户选中的时间
    private Calendar tempCal = Calendar.getInstance();// 临时时间
    private Date curDate;// 当前用户选中的日期
    /**
     * Written by getPreOrNextDate as curDate moved one period back or forward. getDateFormat, and
     * through it getCacheKey, reads it, and so do the cache checks in the request callbacks.
     */
    private Date tempDate;// 临时的时间
    /**
     * Groups thousands, so 12345 becomes "12,345". ddf prints the same number without separators.
     */
    private DecimalFormat df = new DecimalFormat("#,###");// 格式化类
    private DecimalFormat ddf = new DecimalFormat("###");// 格式化类
    /**
     * Bounds of the period last passed to getTime, which the stat requests send. They describe
     * tempDate after getPreOrNextDate, or curDate after getTime(curDate).
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Never reassigned, so getTime passes true for the start bound and false for the end bound.
     */
    private boolean isStartTime = true;
    private CustomerDatePickerDialog mDialog;
    /**
     * Pages in display order, oldest first. An insert at index 0 shifts the current page right,
     * which is why callers reselect after adding.
     */
    private List<IncomeData> incomeList = new ArrayList<IncomeData>();// 收益列表
    /**
     * getDateFormat uses these patterns for the period part of cache keys, so every day of a month
     * shares one month-view key. dayFormat also parses page start times in getParksStatInfo.
     */
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    private IncomeResultAdapter incomeAdapter;
    private AlertDialog versionDialog = null;
    private BroadcastReceiver receiver = null;
    /**
     * Static, so the value survives when the activity is recreated. onKeyDown compares it with the
     * time of the next back press.
     */
    private static long backTime = 0;// 上次按返回键的时间
    /**
     * Lets the first onResume, which follows onCreate's own load, skip a second load.
     */
    private boolean isFirstIn = true;// 是否第一次进入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enterprise_main);

        // Binding must come before initView, which uses the bound views at once.
        ButterKnife.bind(this);

        // The cache is created before initData because initData starts the request chain that
        // reads and writes it.
        mCache = ACache.get(this);
        initView();
        initData();
        initPopuMenu();
        registerReceivers();
        // checkUpdate throttles itself to one successful check per day, so calling it on every
        // creation does not hit the version service each time.
        checkUpdate();
    }

    @Override
    protected void onResume() {
        if (mCache.getAsObject("carBusinessType") != null) {// 为了刷新数据字典
            mCache.remove("carBusinessType");
        }
        NetUtil.queryBusinessType(this);
        // Later resumes load everything again if no income page has been loaded yet. Otherwise
        // they re-request the period that contains now and patch the matching page in place
        // instead of rebuilding the list.
        if (!isFirstIn) {
            if (incomeList.isEmpty()) {
                getEnterpriseInfo();
            } else {
                refreshCurIncome();
            }
        } else {
            isFirstIn = false;
        }

        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG); // 保证 onPageEnd 在 MobclickAgent.onPause 之前调用
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        // Every stat and basic-info request puts TAG in its params, so this cancels the pending
        // ones while the screen is hidden. onResume requests again; the version check carries no
        // TAG.
        NetUtil.cancel(TAG);
        LogUtil.i(TAG, "cancel request");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        unregisterReceivers();
        NetUtil.cancel(TAG);
        if (pd != null) {
            pd.dismiss();
        }
        // Requests are cancelled and the dialog dismissed first, because unbinding sets to null
        // the view fields that their callbacks write to.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /**
     * Fills the inherited menuOperate list with two items tagged SHARE and MSG. onClick shows that
     * menu through showOperateWindow after setting popuWindowType to 1 again.
     */
    private void initPopuMenu() {
        popuWindowType = 1;

        OperateItem mi;
        mi = new OperateItem();
        mi.setName("分享");
        mi.setPic(R.drawable.black_share_icon);
        mi.setTag("SHARE");
        menuOperate.add(mi);
        mi = new OperateItem();
        mi.setName("消息动态");
        mi.setPic(R.drawable.black_msg_icon);
        mi.setTag("MSG");
        menuOperate.add(mi);
    }

    /**
     * 初始化View
     */
    private void initView() {
        tvTitleName.setText(getString(R.string.app_name));
        Typeface fontFace = PelraraApplication.getCustomFont(this);

        // The adapter is built around incomeList. Code below changes that list and then calls
        // notifyDataSetChanged or flow.setSelection so the pages follow.
        incomeAdapter = new IncomeResultAdapter(this, incomeList);
        tvParkNum.setTypeface(fontFace);// 设置字体格式
        tvParkSpaceNum.setTypeface(fontFace);

        mainSwipeRefresh.setColorSchemeResources(R.color.refresh_color,
                R.color.refresh_color,
                R.color.refresh_color,
                R.color.refresh_color);
        // A pull-down refreshes the enterprise info and then only the current period's page, not
        // the whole list.
        mainSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refreshEnterpriseInfo();
            }
        });

        // Runs once, on the first layout, when the parent's height is known. It sets
        // SwipeRefreshLayout's private mDistanceToTriggerSync by reflection to the smaller of 40%
        // of the parent height and 500dp. For example, a 1000px parent at density 2 gives min(400,
        // 1000) = 400px. If the field cannot be found or set, the exception is printed and the
        // default distance stays. The listener then removes itself.
        final ViewTreeObserver vto = mainSwipeRefresh.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // removeOnGlobalLayoutListener exists from API 16 on, and this annotation covers that
            // call.
            @TargetApi(16)
            @Override
            public void onGlobalLayout() {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                Float mDistanceToTriggerSync = Math.min(((View) mainSwipeRefresh.getParent()).getHeight() * 0.4f, 500 * metrics.density);
                try {
                    Field field = SwipeRefreshLayout.class.getDeclaredField("mDistanceToTriggerSync");
                    field.setAccessible(true);
                    field.setFloat(mainSwipeRefresh, mDistanceToTriggerSync);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ViewTreeObserver obs = mainSwipeRefresh.getViewTreeObserver();
                obs.removeOnGlobalLayoutListener(this);
            }
        });

        mLlHomePageRefresh.setOnClickListener(this);
        llParksInfo.setOnClickListener(this);
        llByDay.setOnClickListener(this);
        llByMonth.setOnClickListener(this);
        llByYear.setOnClickListener(this);
        tvSelectedDate.setOnClickListener(this);
        llImgMore.setOnClickListener(this);
        incomeAdapter.setOnUserClickListener(this);
        flow.setAdapter(incomeAdapter);
        flow.setmSideBuffer(3); // 内存中只保留3个view
        // Each page view carries its IncomeData as the tag under R.string.secondparm. Its start
        // time becomes curDate, so the label, the arrow and later date dialogs follow the visible
        // page. Reaching index 0 prepends the previous period. Reaching the last index appends the
        // next one, but only when the list holds more than two pages, so with two pages or fewer
        // the last page fetches nothing.
        flow.setOnViewSwitchListener(new ViewFlow.ViewSwitchListener() {
            @Override
            public void onSwitched(View view, int position) {
                IncomeData curIncome = (IncomeData) view
                        .getTag(R.string.secondparm);
                curDate = getCurDate(curIncome.getStartTime());
                cal.setTime(curDate);
                showCurDate();

                if (position == 0) {
                    requestPreData2();
                } else if (incomeList.size() > 2
                        && position == incomeList.size() - 1) {
                    requestNextData2();
                }
            }
        });
    }

    /**
     * Tells whether selectedDate falls in the period containing today or a later one, with today
     * cut to midnight. Day view relies on daysOfTwoDate giving zero or less when the first date is
     * not before the second, the sign requestIncomeDate also uses. Month view compares year, then
     * month; year view compares only the year. In month view the current month returns true and
     * stays uncached, while the previous month returns false and is stored.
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
                        || (selectedDate.getYear() == tmpCurDate.getYear() && selectedDate
                        .getMonth() >= tmpCurDate.getMonth())) {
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

    /**
     * Turns a page's start time into a Date. A null or empty string, or one the parser rejects,
     * falls back to the current date.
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
     * 根据当前选中的标准显示当前的日期
     */
    private void showCurDate() {
        // Day view adds the year to the label only when curDate lies in an earlier year than
        // today. The right arrow hides once curDate reaches an upper limit: today in day view, the
        // first day of this month in month view, the first day of this year in year view. In month
        // view curDate is a month's first day, so the current month gives zero and hides the
        // arrow; the previous month gives a positive count and shows it.
        switch (curViewType) {
            case 1:
                if (curDate.getYear() < DateUtils.getCurDate().getYear()) {
                    tvSelectedDate.setText(DateUtils.dateToFormatStr(curDate,
                            Format.DATA_FORMAT_YMD_EN.toString()));
                } else {
                    tvSelectedDate.setText(DateUtils.dateToFormatStr(curDate,
                            Format.DATE_FORMAT_MD_EN.toString()));
                }
                break;
            case 2:
                tvSelectedDate.setText(DateUtils.dateToFormatStr(curDate,
                        Format.DATA_FORMAT_YM_EN.toString()));
                break;
            case 3:
                tvSelectedDate.setText(DateUtils.dateToFormatStr(curDate,
                        Format.DATE_FORMAT_Y_EN.toString()));
                break;
        }

        Date upLimitDate = DateUtils.getCurDate();
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        if (curViewType == 2) {
            cal.setTime(upLimitDate);
            cal.set(Calendar.DATE, 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            upLimitDate = cal.getTime();
        } else if (curViewType == 3) {
            cal.setTime(upLimitDate);
            cal.set(Calendar.MONTH, 0);
            cal.set(Calendar.DATE, 1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            upLimitDate = cal.getTime();
        }
        if (DateUtils.daysOfTwoDate(curDate, upLimitDate) <= 0) {
            imgToRight.setVisibility(View.INVISIBLE);
        } else {
            imgToRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 按当前视图类型获取前一个或后一个日期
     *
     * @param type = -1 前一个 = 1 后一个 = 0 当前
     */
    private void getPreOrNextDate(int type) {
        // Moves curDate one period back (-1), forward (1) or not at all (0), by the current view
        // type, into tempDate; getTime then fills startTime and endTime for that period. Callers
        // depend on both side effects: getCacheKey formats tempDate and the requests send the
        // bounds. tempCal is reset from curDate each time, so steps never accumulate.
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
        getTime(tempDate);
    }

    /**
     * Formats tempDate, not curDate, at the view type's granularity. Any other type value falls
     * back to the day pattern.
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

    /**
     * Strict form of isDateEqualOrAfterCurDate: the period containing today gives false, and only
     * later periods give true. The paging methods use it to load the current period but never a
     * page wholly in the future. On the current day in day view, requestNextData's next day
     * returns true and nothing is added.
     */
    private boolean isDateAfterCurDate(Date selecedDate) {
        boolean flag = false;
        Date tmpCurDate = DateUtils.getCurDate();
        tmpCurDate.setHours(0);
        tmpCurDate.setMinutes(0);
        tmpCurDate.setSeconds(0);
        switch (curViewType) {
            case 1:
                if (DateUtils.daysOfTwoDate(selecedDate, tmpCurDate) < 0) {
                    flag = true;
                }
                break;
            case 2:
                if (selecedDate.getYear() > tmpCurDate.getYear()
                        || (selecedDate.getYear() == tmpCurDate.getYear() && selecedDate
                        .getMonth() > tmpCurDate.getMonth())) {
                    flag = true;
                }
                break;
            case 3:
                if (selecedDate.getYear() > tmpCurDate.getYear()) {
                    flag = true;
                }
                break;
        }

        return flag;
    }

    /**
     * Joins user ID, view type and formatted tempDate with hyphens. User 42 in month view gives
     * 42-2- followed by the yyyy-MM month, so one key names one user's page for one period. It
     * reads tempDate, so getPreOrNextDate must run first.
     */
    private String getCacheKey() {
        User user = UserConfig.getUser();
        if (user == null) {
            return "";
        }

        return String.format("%d-%d-%s", user.getUserID(), curViewType,
                getDateFormat());
    }

    /**
     * 向前滑动显示收入
     */
    private void requestPreData() {
        // Part of the initial load. It adds the period before curDate at index 0 and then calls
        // requestNextData, which inserts at index 2 and so needs the list to already read
        // previous, current. Both the cache hit and the server reply reselect index 1 to keep the
        // current page on screen. On a request error nothing is added and requestNextData is not
        // reached, leaving only the current page.
        getPreOrNextDate(-1);
        if (!isDateAfterCurDate(tempDate)) {// 向前滑动如果当前数据不存在则向服务器请求数据
            // Computed before the request and held as final, so the callback stores the reply
            // under the period that was asked for.
            final String key = getCacheKey();
            IncomeData preIncome = (IncomeData) mCache.getAsObject(key);
            if ((preIncome) != null) {
                incomeList.add(0, preIncome);
                flow.setSelection(1);
                requestNextData();
            } else {// 缓存不存在则向服务器请求
                Map<String, String> params = new HashMap<>();
                params.put("loginUserID", String.valueOf(UserConfig.getUserID()));
                params.put("startTime", startTime);
                params.put("endTime", endTime);
                // The server echoes this ID, which lets the callback tell its own reply from
                // another one.
                final String randomID = NetUtil.getRandomID();
                params.put("randomID", randomID);
                params.put("TAG", TAG);
                NetUtil.requestGet(SysConfig.getServerURL()
                                + "/app/group/home/stat", params,
                        new NetUtil.NetListener() {
                            @Override
                            public void onResponse(String s) {
                                ResultInfo resultInfo = JsonParse
                                        .parseParksStat(s);
                                // The reply is used when its ID is empty or equal to the one sent.
                                // Any other ID means it answers a different request, so it is
                                // dropped.
                                if (!(StringUtil.isNull(resultInfo
                                        .getRandomID()) || resultInfo
                                        .getRandomID().equals(randomID))) {
                                    return;
                                }
                                if (resultInfo.isSuccess()
                                        && resultInfo
                                        .getData()
                                        .containsKey("incomeData")) {
                                    IncomeData data = (IncomeData) resultInfo
                                            .getData().get("incomeData");
                                    if (data != null) {
                                        incomeList.add(0, data);
                                        flow.setSelection(1);
                                        // Only periods that are already over are stored, because
                                        // the current period's totals can still grow.
                                        if (!isDateEqualOrAfterCurDate(tempDate)) {
                                            mCache.put(key, data);
                                        }
                                        requestNextData();
                                    }
                                }
                            }
                        }, new NetUtil.NetListenerError() {

                            @Override
                            public void onReLogin() {

                            }

                            @Override
                            public void onErrorResponse(String error) {
                            }
                        });
            }
        }
    }

    /**
     * Swipe-time form of requestPreData. It adds the previous period at index 0 when the user
     * reaches the first page, reselects index 1 so the viewed page does not jump, and chains
     * nothing afterwards.
     */
    private void requestPreData2() {
        getPreOrNextDate(-1);
        if (!isDateAfterCurDate(tempDate)) {// 向前滑动如果当前数据不存在则向服务器请求数据
            final String key = getCacheKey();
            IncomeData preIncome = (IncomeData) mCache.getAsObject(key);
            if ((preIncome) != null) {
                // For example, with the user on period P at index 0, the insert puts P-1 at index
                // 0 and moves P to index 1, which setSelection(1) keeps on screen.
                incomeList.add(0, preIncome);
                flow.setSelection(1);
            } else {// 缓存不存在则向服务器请求
                Map<String, String> params = new HashMap<>();
                params.put("loginUserID", String.valueOf(UserConfig.getUserID()));
                params.put("startTime", startTime);
                params.put("endTime", endTime);
                params.put("TAG", TAG);
                NetUtil.requestGet(SysConfig.getServerURL()
                                + "/app/group/home/stat", params,
                        new NetUtil.NetListener() {
                            @Override
                            public void onResponse(String s) {
                                ResultInfo resultInfo = JsonParse
                                        .parseParksStat(s);
                                if (resultInfo.isSuccess()
                                        && resultInfo
                                        .getData()
                                        .containsKey("incomeData")) {
                                    IncomeData data = (IncomeData) resultInfo
                                            .getData().get("incomeData");
                                    if (data != null) {
                                        incomeList.add(0, data);
                                        flow.setSelection(1);
                                        if (!isDateEqualOrAfterCurDate(tempDate)) {
                                            mCache.put(key, data);
                                        }
                                    }
                                }
                            }
                        }, new NetUtil.NetListenerError() {

                            @Override
                            public void onReLogin() {

                            }

                            @Override
                            public void onErrorResponse(String error) {
                            }
                        });
            }
        }
    }

    /**
     * 获取当前数据
     */
    private void getParksStatInfo() {
        // Loads the page for curDate's own period, then calls requestPreData, which adds the
        // previous page and goes on to the next, so a full chain leaves previous, current, next. A
        // cached page is added at once. For a server fetch, the flow hides behind the progress
        // dialog until the reply, and a failure or unsuccessful result shows the refresh view.
        getPreOrNextDate(0);
        final String key = getCacheKey();
        IncomeData curIncome = (IncomeData) mCache.getAsObject(key);
        if (curIncome != null) {// 缓存存在则直接获取缓存
            showDataAndHideError(mLlHomePageRefresh, flow);
            incomeList.add(curIncome);
            requestPreData();
        } else {// 缓存不存在则向服务器请求
            Map<String, String> params = new HashMap<>();
            params.put("loginUserID", String.valueOf(UserConfig.getUserID()));
            params.put("startTime", startTime);
            params.put("endTime", endTime);
            final String randomID = NetUtil.getRandomID();
            params.put("randomID", randomID);
            params.put("TAG", TAG);
            pd.setMessage("正在获取信息...");
            flow.setVisibility(View.INVISIBLE);
            pd.show();
            NetUtil.requestGet(SysConfig.getServerURL()
                            + "/app/group/home/stat", params,
                    new NetUtil.NetListener() {
                        @Override
                        public void onResponse(String s) {
                            pd.hide();
                            flow.setVisibility(View.VISIBLE);
                            LogUtil.i(TAG, "getParksStatInfo()");
                            ResultInfo resultInfo = JsonParse
                                    .parseParksStat(s);
                            if (!(StringUtil.isNull(resultInfo.getRandomID()) || resultInfo
                                    .getRandomID().equals(randomID))) {
                                return;
                            }

                            if (resultInfo.isSuccess()) {
                                if (resultInfo.getData().containsKey(
                                        "incomeData")) {
                                    IncomeData data = (IncomeData) resultInfo
                                            .getData().get("incomeData");
                                    if (data != null) {
                                        showDataAndHideError(mLlHomePageRefresh,
                                                flow);
                                        try {
                                            if (!StringUtil.isNull(data
                                                    .getStartTime())) {
                                                // curDate takes the start time the server returned,
                                                // so the label, the arrow and the cache check below
                                                // use the returned period rather than the picked
                                                // day.
                                                curDate = dayFormat.parse(data
                                                        .getStartTime());
                                            } else {
                                                curDate = DateUtils
                                                        .getCurDate();
                                            }
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                            curDate = DateUtils.getCurDate();
                                        }
                                        showCurDate();
                                        incomeList.add(data);
                                        if (!isDateEqualOrAfterCurDate(curDate)) {
                                            mCache.put(key, data);
                                        }
                                        requestPreData();
                                    }
                                }
                            } else {
                                showErrorAndHideData(mLlHomePageRefresh, flow);
                            }
                        }
                    }, new NetUtil.NetListenerError() {

                        @Override
                        public void onReLogin() {

                        }

                        @Override
                        public void onErrorResponse(String error) {
                            pd.hide();
                            showErrorAndHideData(mLlHomePageRefresh, flow);
                        }
                    });
        }
    }

    /**
     * 刷新当前时间段的数据
     */
    private void refreshCurIncome() {
        // Re-requests the period that contains now, not curDate; the local curDate here hides the
        // field. The reply is merged into the loaded page with the same start and end time, so the
        // page on screen changes only if it is that period. Both callbacks stop the swipe spinner,
        // which is how refreshEnterpriseInfo's pull gesture ends.
        Date curDate = DateUtils.getCurDate();
        String tmpStartTime = DateUtils.getStartAndEndTime(curViewType,
                curDate, isStartTime);
        String tmpEndTime = DateUtils.getStartAndEndTime(curViewType, curDate,
                !isStartTime);

        Map<String, String> params = new HashMap<>();
        params.put("loginUserID", String.valueOf(UserConfig.getUserID()));
        params.put("startTime", tmpStartTime);
        params.put("endTime", tmpEndTime);
        final String randomID = NetUtil.getRandomID();
        params.put("randomID", randomID);
        params.put("TAG", TAG);
        NetUtil.requestGet(SysConfig.getServerURL()
                        + "/app/group/home/stat", params,
                new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String s) {
                        mainSwipeRefresh.setRefreshing(false);
                        ResultInfo resultInfo = JsonParse.parseParksStat(s);
                        if (!(StringUtil.isNull(resultInfo.getRandomID()) || resultInfo
                                .getRandomID().equals(randomID))) {
                            return;
                        }

                        if (resultInfo.isSuccess()) {
                            if (resultInfo.getData().containsKey(
                                    "incomeData")) {
                                IncomeData data = (IncomeData) resultInfo
                                        .getData().get("incomeData");
                                if (data != null) {
                                    showDataAndHideError(mLlHomePageRefresh,
                                            flow);
                                    changeCurIncomeDate(data);
                                }
                            }
                        } else {
                            showErrorAndHideData(mLlHomePageRefresh, flow);
                        }
                    }
                }, new NetUtil.NetListenerError() {

                    @Override
                    public void onReLogin() {

                    }

                    @Override
                    public void onErrorResponse(String error) {
                        showErrorAndHideData(mLlHomePageRefresh, flow);
                        mainSwipeRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * 每次刷新数据只更新视图中的当前有显示的数据
     */
    private void changeCurIncomeDate(IncomeData incomeData) {
        // Searches from the end for the page whose start and end time strings equal the reply's,
        // because the current period is usually the newest page. It copies the six counters onto
        // that page in place, so the list and selection stay as they are. Only the first match is
        // updated; with no match nothing changes and the adapter is not notified.
        for (int i = incomeList.size() - 1; i >= 0; i--) {
            if (incomeData.getStartTime().equals(
                    incomeList.get(i).getStartTime())
                    && incomeData.getEndTime().equals(
                    incomeList.get(i).getEndTime())) {
                incomeList.get(i).setCarFlowNum(incomeData.getCarFlowNum());
                incomeList.get(i).setExceptionMoney(
                        incomeData.getExceptionMoney());
                incomeList
                        .get(i)
                        .setExceptionNum(incomeData.getExceptionNum());
                incomeList.get(i).setExpireUserNum(
                        incomeData.getExpireUserNum());
                incomeList.get(i).setFreeCarNum(incomeData.getFreeCarNum());
                incomeList.get(i).setTotalPaid(incomeData.getTotalPaid());
                incomeAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 显示错误界面，不显示数据图片
     */
    private void showErrorAndHideData(View llHomePageRefresh, View flow) {
        // Every caller passes mLlHomePageRefresh and flow. The refresh view is clickable and
        // reloads through getEnterpriseInfo.
        llHomePageRefresh.setVisibility(View.VISIBLE);
        flow.setVisibility(View.GONE);
    }

    /**
     * 显示数据界面，不显示错误图片
     */
    private void showDataAndHideError(View llHomePageRefresh, View flow) {
        llHomePageRefresh.setVisibility(View.GONE);
        flow.setVisibility(View.VISIBLE);
    }

    /**
     * 向后滑动显示收入
     */
    private void requestNextData() {
        // Last step of the initial chain. It inserts the period after curDate at index 2, right
        // after the current page at index 1, and only notifies the adapter, since nothing before
        // the current page moved. When curDate is already the current period, the next one lies in
        // the future and nothing is added, so the list ends as previous, current.
        getPreOrNextDate(1);
        if (!isDateAfterCurDate(tempDate)) {// 向后滑动如果当前数据不存在则从服务器请求数据
            final String key = getCacheKey();
            IncomeData nextIncome = (IncomeData) mCache.getAsObject(key);
            if ((nextIncome) != null) {
                LogUtil.i("Enterprise add:", nextIncome.getStartTime());
                incomeList.add(2, nextIncome);
                LogUtil.i("Enterprise IncomeList:", incomeList.toString());
                incomeAdapter.notifyDataSetChanged();
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("loginUserID", String.valueOf(UserConfig.getUserID()));
                params.put("startTime", startTime);
                params.put("endTime", endTime);
                final String randomID = NetUtil.getRandomID();
                params.put("randomID", randomID);
                params.put("TAG", TAG);
                NetUtil.requestGet(SysConfig.getServerURL()
                                + "/app/group/home/stat", params,
                        new NetUtil.NetListener() {
                            @Override
                            public void onResponse(String s) {
                                ResultInfo resultInfo = JsonParse
                                        .parseParksStat(s);
                                if (!(StringUtil.isNull(resultInfo
                                        .getRandomID()) || resultInfo
                                        .getRandomID().equals(randomID))) {
                                    return;
                                }

                                if (resultInfo.isSuccess()) {
                                    if (resultInfo
                                            .getData()
                                            .containsKey("incomeData")) {
                                        IncomeData data = (IncomeData) resultInfo
                                                .getData().get("incomeData");
                                        if (data != null) {
                                            LogUtil.i("Enterprise add:",
                                                    data.getStartTime());
                                            incomeList.add(2, data);
                                            LogUtil.i(
                                                    "Enterprise IncomeList:",
                                                    incomeList.toString());
                                            incomeAdapter
                                                    .notifyDataSetChanged();
                                            if (!isDateEqualOrAfterCurDate(tempDate)) {
                                                mCache.put(key, data);
                                            }
                                        }
                                    }
                                }
                            }
                        }, new NetUtil.NetListenerError() {

                            @Override
                            public void onReLogin() {

                            }

                            @Override
                            public void onErrorResponse(String error) {
                            }
                        });
            }
        }
    }

    /**
     * Swipe-time counterpart that appends the next period after the last page. Reselecting size
     * minus two keeps the user on the page they reached: with five pages and the user on index 4,
     * the append makes six and index 4 is selected again.
     */
    private void requestNextData2() {
        getPreOrNextDate(1);
        if (!isDateAfterCurDate(tempDate)) {// 向后滑动如果当前数据不存在则从服务器请求数据
            final String key = getCacheKey();
            IncomeData nextIncome = (IncomeData) mCache.getAsObject(key);
            if (nextIncome != null) {
                LogUtil.i("Enterprise add:", nextIncome.getStartTime());
                incomeList.add(incomeList.size(), nextIncome);
                LogUtil.i("Enterprise IncomeList:", incomeList.toString());
                if (incomeList.size() >= 2) {
                    flow.setSelection(incomeList.size() - 2);
                }
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("loginUserID", String.valueOf(UserConfig.getUserID()));
                params.put("startTime", startTime);
                params.put("endTime", endTime);
                params.put("TAG", TAG);
                NetUtil.requestGet(SysConfig.getServerURL()
                                + "/app/group/home/stat", params,
                        new NetUtil.NetListener() {
                            @Override
                            public void onResponse(String s) {
                                ResultInfo resultInfo = JsonParse
                                        .parseParksStat(s);
                                if (resultInfo.isSuccess()) {
                                    if (resultInfo
                                            .getData()
                                            .containsKey("incomeData")) {
                                        IncomeData data = (IncomeData) resultInfo
                                                .getData().get("incomeData");
                                        if (data != null) {
                                            LogUtil.i("Enterprise add:",
                                                    data.getStartTime());
                                            incomeList.add(incomeList.size(),
                                                    data);
                                            LogUtil.i("Enterprise IncomeList:",
                                                    incomeList.toString());
                                            if (incomeList.size() >= 2) {
                                                flow.setSelection(incomeList.size() - 2);
                                            }
                                            if (!isDateEqualOrAfterCurDate(tempDate)) {
                                                mCache.put(key, data);
                                            }
                                        }
                                    }
                                }
                            }
                        }, new NetUtil.NetListenerError() {

                            @Override
                            public void onReLogin() {

                            }

                            @Override
                            public void onErrorResponse(String error) {
                            }
                        });
            }
        }
    }

    /**
     * Starts both calendars and curDate at now, shows the label and computes today's bounds before
     * getEnterpriseInfo begins the load. curViewType is still 1 here, so the first screen is the
     * day view.
     */
    private void initData() {
        cal.setTime(DateUtils.getCurDate());
        tempCal.setTime(DateUtils.getCurDate());
        curDate = cal.getTime();
        showCurDate();
        getTime(curDate);
        getEnterpriseInfo();
    }

    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        this.registerReceiver(receiver, filter);
    }

    private void unregisterReceivers() {
        this.unregisterReceiver(receiver);
    }

    /**
     * Each view-type button acts only when it changes the type. It highlights the button, resets
     * curDate to now and reloads the whole list, so the new view opens on the current period.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_by_day:
                if (curViewType != 1) {
                    curViewType = 1;
                    changeViewType(curViewType);
                    curDate = DateUtils.getCurDate();
                    requestIncomeDate();
                }
                break;
            case R.id.ll_by_month:
                if (curViewType != 2) {
                    curViewType = 2;
                    changeViewType(curViewType);
                    curDate = DateUtils.getCurDate();
                    requestIncomeDate();
                }
                break;
            case R.id.ll_by_year:
                if (curViewType != 3) {
                    curViewType = 3;
                    changeViewType(curViewType);
                    curDate = DateUtils.getCurDate();
                    requestIncomeDate();
                }
                break;
            case R.id.ll_home_page_refresh:
                getEnterpriseInfo();
                break;
            case R.id.ll_img_more:
                popuWindowType = 1;
                showOperateWindow(view);
                break;
            case R.id.ll_parks_info:
                // Opens the parks screen only once basic info has loaded, since groupParkType
                // comes from it.
                if (mEnterpriseBasicInfo != null) {
                    Intent intent = new Intent(this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("groupParkType",
                            mEnterpriseBasicInfo.getGroupParkType());
                    bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, curViewType);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.tv_selected_date:
                // The dialog type runs opposite to the view type. Day view passes 3, which hides
                // no picker field; month view passes 2 and year view 1, which hide fields in
                // getDataPickerDialog.
                switch (curViewType) {
                    case 1:
                        getDataPickerDialog(3);
                        break;
                    case 2:
                        getDataPickerDialog(2);
                        break;
                    case 3:
                        getDataPickerDialog(1);
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取企业信息
     */
    private void getEnterpriseInfo() {
        // Loads the group's basic info under a progress dialog. On success it stores the info,
        // saves its groupParkType through UserConfig, fills the header and starts the full income
        // load. A failed request, an unsuccessful result or a reply without homeBasicInfo shows
        // the refresh view, whose click calls this method again.
        User user = UserConfig.getUser();
        Map<String, String> params = new HashMap<>();
        params.put("userGroupID",
                String.valueOf(user.getUserGroupID()));
        params.put("loginUserID",
                String.valueOf(UserConfig.getUserID()));
        params.put("TAG", TAG);
        pd.setMessage("正获取企业信息...");
        pd.show();
        NetUtil.requestGet(SysConfig.getServerURL()
                        + "/app/group/home/basicinfo", params,
                new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String s) {
                        pd.hide();
                        ResultInfo resultInfo = JsonParse
                                .parseHomeBasicInfo(s);
                        if (resultInfo.isSuccess()) {
                            if (resultInfo
                                    .getData()
                                    .containsKey("homeBasicInfo")) {
                                mEnterpriseBasicInfo = (EnterpriseBasicInfo) resultInfo
                                        .getData()
                                        .get("homeBasicInfo");
                                EnterpriseBasicInfo basicInfo = mEnterpriseBasicInfo;
                                UserConfig.setGroupParkType(basicInfo
                                        .getGroupParkType());
                                UserConfig.save(EnterpriseMainActivity.this);
                                showEnterpriceInfo(basicInfo);
                                // Income is loaded for the date being shown.
                                requestIncomeDate();
                            } else {
                                showErrorAndHideData(mLlHomePageRefresh, flow);
                            }
                        } else {
                            showErrorAndHideData(mLlHomePageRefresh, flow);
                        }
                    }
                }, new NetUtil.NetListenerError() {

                    @Override
                    public void onReLogin() {

                    }

                    @Override
                    public void onErrorResponse(String error) {
                        pd.hide();
                        showErrorAndHideData(mLlHomePageRefresh, flow);
                    }
                });
    }

    /**
     * 刷新企业信息
     */
    private void refreshEnterpriseInfo() {
        // Pull-to-refresh path: no progress dialog, the data view shows at once, and on success
        // only the current period is updated through refreshCurIncome. Every completed path ends
        // with setRefreshing(false), directly or inside refreshCurIncome. A reply without
        // homeBasicInfo only stops the spinner and leaves the error view hidden.
        User user = UserConfig.getUser();
        Map<String, String> params = new HashMap<>();
        params.put("userGroupID",
                String.valueOf(user.getUserGroupID()));
        params.put("loginUserID",
                String.valueOf(UserConfig.getUserID()));
        params.put("TAG", TAG);
        showDataAndHideError(mLlHomePageRefresh, flow);
        NetUtil.requestGet(SysConfig.getServerURL()
                        + "/app/group/home/basicinfo", params,
                new NetUtil.NetListener() {

                    @Override
                    public void onResponse(String s) {
                        ResultInfo resultInfo = JsonParse
                                .parseHomeBasicInfo(s);
                        if (resultInfo.isSuccess()) {
                            if (resultInfo
                                    .getData()
                                    .containsKey("homeBasicInfo")) {
                                mEnterpriseBasicInfo = (EnterpriseBasicInfo) resultInfo
                                        .getData()
                                        .get("homeBasicInfo");
                                EnterpriseBasicInfo basicInfo = mEnterpriseBasicInfo;
                                UserConfig.setGroupParkType(basicInfo
                                        .getGroupParkType());
                                UserConfig.save(EnterpriseMainActivity.this);
                                showEnterpriceInfo(basicInfo);
                                refreshCurIncome();
                            } else {
                                mainSwipeRefresh.setRefreshing(false);
                            }
                        } else {
                            mainSwipeRefresh.setRefreshing(false);
                            showErrorAndHideData(mLlHomePageRefresh, flow);
                        }
                    }
                }, new NetUtil.NetListenerError() {

                    @Override
                    public void onReLogin() {

                    }

                    @Override
                    public void onErrorResponse(String error) {
                        mainSwipeRefresh.setRefreshing(false);
                        showErrorAndHideData(mLlHomePageRefresh, flow);
                    }
                });
    }

    private void showEnterpriceInfo(EnterpriseBasicInfo basicInfo) {
        // A null info leaves the header as it was. The park count may be shortened with a w
        // suffix; the space count is only grouped.
        if (basicInfo != null) {
            tvParkNum.setText(changeUnit(basicInfo.getParkNum()));// 停车场个数

            tvParkSpaceNum.setText(changeParkSpaceNumUnit(basicInfo
                    .getParkingSpaceNum()));// 停车位个数
            tvEnterpriseName.setText(basicInfo.getAbbreviation());
        }
    }

    private void changeViewType(int type) {
        // All three labels are reset to the normal style before one is highlighted, so for types 1
        // to 3 exactly one shows as selected.
        tvDayView.setBackgroundResource(R.drawable.view_normal);
        tvDayView.setTextColor(Color.rgb(83, 83, 83));
        tvMonthView.setBackgroundResource(R.drawable.view_normal);
        tvMonthView.setTextColor(Color.rgb(83, 83, 83));
        tvYearView.setBackgroundResource(R.drawable.view_normal);
        tvYearView.setTextColor(Color.rgb(83, 83, 83));
        switch (type) {
            case 1:
                tvDayView.setBackgroundResource(R.drawable.view_clicked);
                tvDayView.setTextColor(Color.WHITE);
                break;
            case 2:
                tvMonthView.setBackgroundResource(R.drawable.view_clicked);
                tvMonthView.setTextColor(Color.WHITE);
                break;
            case 3:
                tvYearView.setBackgroundResource(R.drawable.view_clicked);
                tvYearView.setTextColor(Color.WHITE);
                break;
        }
    }

    protected void processVersion(final AppVersion ver) {
        // A new dialog is built only when none exists or the last one has closed, so repeated
        // checks do not stack dialogs. The download button passes the version's URL to
        // FileUtil.downloadFile and keeps the returned ID in DownloadComplete.APK_DOWNLOAD_ID.
        if (versionDialog == null || !versionDialog.isShowing()) {
            versionDialog = new AlertDialog.Builder(this)
                    .setTitle("有新版本")
                    .setMessage("版本号：" + ver.getVersionName() + "\n" + ver.getRemark())
                    .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            DownloadComplete.APK_DOWNLOAD_ID = FileUtil.downloadFile(
                                    EnterpriseMainActivity.this, ver.getDownloadUrl(), null);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }

                    }).setIcon(R.drawable.logo).show();
        }
    }

    @Override
    public void onUserClick(View view, int type) {
        // The type codes arrive through the adapter's click listener. Codes 1 to 4 open the
        // matching key-attention tab and 10 opens the income screen. Codes 20 and 21 select
        // indexes 0 and 2, the neighbours of the current page while it sits at index 1. Selecting
        // index 0 triggers onSwitched, which prepends the earlier period.
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
                gotoKeyAttention(type);
                break;
            case 10:
                getParkIncome(view);
                break;
            case 20:
                flow.setSelection(0);
                break;
            case 21:
                flow.setSelection(2);
                break;
            default:
                break;
        }
    }

    /**
     * 重点关注
     */
    private void gotoKeyAttention(int type) {
        // getTime(curDate) runs first because startTime and endTime may still hold a neighbouring
        // period left by getPreOrNextDate.
        getTime(curDate);
        Intent intent = new Intent(this, KeyAttentionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("tab", type);
        bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, curViewType);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putInt("userID", UserConfig.getUser().getUserID());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 跳转到收益界面
     */
    public void getParkIncome(View view) {
        // curDate and the view type are passed so the income screen opens on the page being shown.
        // Date is Serializable, so it fits in the bundle.
        Intent intent = new Intent(this, EnterpriseIncomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("curDate", curDate);
        bundle.putInt("dateType", curViewType);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void onSetting(View view) {
        startActivity(new Intent(this, SettingActivity.class));
    }

    /**
     * 格式化企业停车场个数
     */
    private String changeUnit(int num) {
        // Below 1000 the number prints as is, negatives included. From 1000 to 9999 it gets a
        // thousands separator, so 9999 becomes "9,999". From 10000 on it is divided by 10000 with
        // integer division and suffixed w, so 25000 gives "2w" and 19999 gives "1w".
        String formatNum;
        if (num < 1000) {
            formatNum = Integer.toString(num);
        } else if (num >= 1000 && num < 10000) {
            formatNum = df.format(num);
        } else {
            formatNum = ddf.format(num / 10000);
            formatNum = formatNum + "w";
        }

        return formatNum;
    }

    /**
     * 格式化企业停车位个数
     */
    private String changeParkSpaceNumUnit(int num) {
        String formatNum;
        // Negative counts show as 0. From 1000 on the number is grouped and never shortened, so
        // 123456 becomes "123,456".
        if (num < 1000) {
            formatNum = Integer.toString(num < 0 ? 0 : num);
        } else {
            formatNum = df.format(num);
        }

        return formatNum;
    }

    private void checkUpdate() {
        // Queries the version service only when no check time is stored or the stored time is more
        // than one day before now. A check 30 hours ago triggers a new one; one 10 hours ago does
        // not. The time is stored only after a successful reply, so a failed check runs again on
        // the next creation. The first entry of appVersionList is saved as clientVersion and
        // offered through processVersion.
        Date lastTime = SharedPrefTool.getValue("SP_APK", "APK_CHECK_TIME");
        Date yesterday = DateUtils.getCurDate();
        Calendar c = Calendar.getInstance();
        c.setTime(yesterday);
        c.add(Calendar.DATE, -1);
        yesterday = c.getTime();
        if (lastTime == null || lastTime.getTime() < yesterday.getTime()) {
            Map<String, String> params = new HashMap<>();
            params.put("versionCode", String.valueOf(SysConfig.getVersionCode()));
            NetUtil.requestGet(SysConfig.getServerURL() + "/app/common/checkversion", params,
                    new NetUtil.NetListener() {
                        @Override
                        public void onResponse(String s) {
                            ResultInfo resultInfo = JsonParse.parseAppVersionInfo(s);
                            if (resultInfo.isSuccess()) {
                                Date now = DateUtils.getCurDate();
                                SharedPrefTool.setValue("SP_APK",
                                        "APK_CHECK_TIME", now);
                                if (resultInfo.getData().containsKey(
                                        "appVersionList")) {
                                    @SuppressWarnings("unchecked")
                                    List<AppVersion> appVersionList = (List<AppVersion>) resultInfo
                                            .getData().get("appVersionList");
                                    if (appVersionList != null && appVersionList.size() > 0) {
                                        AppVersion ver = appVersionList.get(0);
                                        SharedPrefTool.setValue("SP_APK",
                                                "clientVersion", ver);
                                        processVersion(ver);
                                    }
                                }
                            } else {
                                ToastUtil.showToast(EnterpriseMainActivity.this, "检查更新失败");
                            }
                        }
                    }, new NetUtil.NetListenerError() {

                        @Override
                        public void onReLogin() {

                        }

                        @Override
                        public void onErrorResponse(String error) {
                            ToastUtil.showToast(EnterpriseMainActivity.this, "网络请求失败");
                        }
                    });
        }
    }

    /**
     * 请求当前天的后台收益并将其显示出来
     */
    private void requestIncomeDate() {
        // Pending tagged requests are cancelled first, so replies for the old type or date do not
        // land in the list about to be cleared. Nothing happens when curDate is after now.
        // Otherwise the list is emptied, the adapter told, and getParksStatInfo rebuilds it from
        // the current period.
        NetUtil.cancel(TAG);
        LogUtil.i(TAG, "cancel request");

        if (DateUtils.daysOfTwoDate(curDate, DateUtils.getCurDate()) >= 0) { // 只有当前及之前的时间才显示
            incomeList.clear();
            incomeAdapter.notifyDataSetChanged();
            getParksStatInfo();
        }
    }

    /**
     * 获取Dialog 中的 DatePicker
     */
    private DatePicker findDatePicker(ViewGroup group) {
        // Depth-first search of the dialog's view tree. It returns the first DatePicker found, or
        // null when there is none or the group is null.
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
     * 显示日期选择Dialog
     */
    private void getDataPickerDialog(int type) {
        // Opens the picker at curDate's year, month and day and caps it at the current time. For
        // types 2 and 1 it hides picker fields by child index: type 2 hides index 2 of the
        // picker's inner container, type 1 hides indexes 1 and 2, and type 3 hides nothing.
        cal.setTime(curDate);
        mDialog = new CustomerDatePickerDialog(this, dateSetListener,
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        mDialog.setIcon(R.drawable.calendar);
        mDialog.setTitle("请设置时间:");
        mDialog.show();
        mDialog.setShowType(type);
        DatePicker dp = findDatePicker((ViewGroup) mDialog.getWindow()
                .getDecorView());
        dp.setMaxDate(DateUtils.getCurDate().getTime());
        if (dp != null) {
            if (type == 2) {
                ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0))
                        .getChildAt(2)
                        .setVisibility(View.GONE);
            } else if (type == 1) {
                ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0))
                        .getChildAt(1)
                        .setVisibility(View.GONE);
                ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0))
                        .getChildAt(2)
                        .setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes the picked day into cal and curDate. A day after now shows a toast and loads nothing.
     * Otherwise the period bounds, the label and the full list are rebuilt around it.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DATE, dayOfMonth);

            curDate = cal.getTime();
            if (curDate.getTime() > DateUtils.getCurDate().getTime()) {
                ToastUtil.showToast(EnterpriseMainActivity.this, "选择时间不能超过当期时间");
            } else {
                getTime(curDate);
                showCurDate();
                requestIncomeDate();
            }
        }
    };

    /**
     * 根据当前视图类型计算开始时间和结束时间
     */
    private void getTime(Date curDate) {
        // The parameter hides the curDate field. DateUtils.getStartAndEndTime returns the start of
        // the period for true and its end for false.
        startTime = DateUtils.getStartAndEndTime(curViewType, curDate,
                isStartTime);
        endTime = DateUtils.getStartAndEndTime(curViewType, curDate,
                !isStartTime);
    }

    // 得到添加到分享平台的回调结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result of a single sign-on flow to the handler that the inherited mController
        // has for this request code. Codes with no handler are ignored.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
                requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // A first press, or one more than 2000 ms after the last, records the time and
                // shows a toast. A second press within 2000 ms cancels requests and exits the app,
                // so presses 1500 ms apart exit, while presses 2500 ms apart only toast again.
                if (System.currentTimeMillis() - backTime > 2000) {
                    backTime = System.currentTimeMillis();
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
                } else {
                    NetUtil.cancel(TAG);
                    PelraraApplication.getInstance().AppExit();
                }
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        refreshEnterpriseInfo();
    }
}
