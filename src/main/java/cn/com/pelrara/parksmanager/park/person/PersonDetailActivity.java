/*
 * Shows one park operator's figures for a chosen day or month, plus a paged list of detail
 * records, and lets the user move from a record to a bill or vehicle image screen. onCreate binds
 * views, then initData reads parkID, operatorID and names from the intent extras, sets up the
 * adapter and fires the first load. Every load goes through doInternetRequest: a summary request
 * fills the header numbers and background, and only when it succeeds does getDatas request the
 * list page. The shared state behind each load is curDateType (1 for a day range, 2 for a month
 * range), curType (the selected tab: -1, 1 or 2), curDate and the mStartTime/mEndTime strings
 * derived from them.
 */
package cn.com.pelrara.parksmanager.park.person;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetURL;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkOperatorInfo;
import cn.com.pelrara.parksmanager.bo.ParkOperatorInfoDetailsItem;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.CarOutDetailActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@TargetApi(11)
public class PersonDetailActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Both IDs default to -1 when the launching intent lacks them; they are sent unchanged as
     * request parameters.
     */
    private int                                 mParkID, mOperatorID;
    /**
     * mStartTime and mEndTime are always set from curDate and curDateType before a request goes
     * out; both requests send them as the query range.
     */
    private String                              mParkName, mStartTime, mEndTime;
    @Bind(R.id.tv_date)
    TextView                                    tvDate;
    @Bind(R.id.tv_by_day)
    TextView                                    tvByDay;
    @Bind(R.id.tv_by_month)
    TextView                                    tvByMonth;
    @Bind(R.id.fl_user_bg)
    FrameLayout                                 flUserBg;
    @Bind(R.id.tv_operater_simple_name)
    TextView                                    tvOperaterSimpleName;
    @Bind(R.id.tv_operater_name)
    TextView                                    tvOperaterName;
    @Bind(R.id.tv_gate_name)
    TextView                                    tvGateName;
    @Bind(R.id.tv_income_num)
    TextView                                    tvIncomeNum;
    @Bind(R.id.view_pass)
    View                                        viewPass;
    @Bind(R.id.ll_income_nums)
    LinearLayout                                llIncomeNums;
    @Bind(R.id.tv_manual_up_stick_num)
    TextView                                    tvManualUpStickNum;
    @Bind(R.id.view_up_stick)
    View                                        viewUpStick;
    @Bind(R.id.ll_manual_up_stick)
    LinearLayout                                llManualUpStick;
    @Bind(R.id.tv_remote_up_stick_num)
    TextView                                    tvRemoteUpStickNum;
    @Bind(R.id.view_remote_up_stick)
    View                                        viewRemoteUpStick;
    @Bind(R.id.ll_remote_up_stick)
    LinearLayout                                llRemoteUpStick;
    @Bind(R.id.xListView)
    XListView                                   mXListView;
    @Bind(R.id.ll_no_network)
    LinearLayout                                mLlNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout                                mLlXlistNoData;
    @Bind(R.id.tv_income_num_unit)
    TextView                                    mTvIncomeNumUnit;
    @Bind(R.id.tv_manual_up_stick_num_unit)
    TextView                                    mTvManualUpStickNumUnit;
    @Bind(R.id.tv_remote_up_stick_num_unit)
    TextView                                    mTvRemoteUpStickNumUnit;

    private ParkOperatorInfoDetailsAdapter      mParkOperatorInfoDetailsAdapter;
    /**
     * 1 selects a single-day range and day formatting, 2 selects a whole-month range and month
     * formatting; it is changed only through changeDateView.
     */
    private int                                 curDateType = 1;
    /**
     * getDatas picks TYPE_LOAD when the offset is 0 and TYPE_MORE otherwise, and hands that value
     * to ViewUtils.
     */
    public final static int             TYPE_LOAD   = 1;
    public final static int             TYPE_MORE   = 2;//上拉加载
    /**
     * Holds the result of ViewUtils.getCarBusniessValue and is passed to the adapter; it is read
     * once in initData and not refreshed.
     */
    private Map<String, Object>                 map;
    /**
     * The selected tab: -1 for the viewPass tab, 1 for viewUpStick, 2 for viewRemoteUpStick. It is
     * sent as the list request's "type" parameter and chooses which refresh counter is used.
     */
    private int                                 curType     = -1;

    @Bind(R.id.tv_title_name)
    MarqueeTextView                                      tvTitleName;
    @Bind(R.id.ll_img_more)
    LinearLayout                                llImgMore;
    @Bind(R.id.ll_img_operate)
    LinearLayout                                llImgOperate;
    private Typeface                            fontFace;

    // 用户的背景图，按人员ID选择
    private int[]                               userbg      = { R.drawable.bg_user0, R.drawable.bg_user1,
        R.drawable.bg_user2, R.drawable.bg_user3, R.drawable.bg_user4, R.drawable.bg_user5                };
    private String                              clientName;
    /** 结构体容器 */
    private List<ParkOperatorInfoDetailsItem>   mParkOperatorInfoDetailsItems;
    /**
     * Replaced by a new dialog each time the date text is tapped.
     */
    private CustomerDatePickerDialog            mDialog;
    /**
     * Never changed in the shown code, so getTime always asks DateUtils for the start time first
     * and the end time second.
     */
    private boolean                             isStartTime = true;
    private Calendar                            cal;
    /**
     * Starts as the current date in initData and then only changes when the user picks a date;
     * showCurDate, getParams and getTime all read it.
     */
    private Date                                curDate             = null;
    /**
     * Per-tab counters that onRefresh increments; the summary callback passes the selected tab's
     * counter on to ViewUtils.getList.
     */
    private int                                 refreTimesViewPass = 0, refreTimesViewUpStick = 0, refreTimesViewRemoteUpStick = 0;

    /**
     * Called when the user confirms a date: updates cal so that the next dialog opens on the same
     * date, recomputes the range and reloads from offset 0.
     */
    private DatePickerDialog.OnDateSetListener  dateSetListener     = new DatePickerDialog.OnDateSetListener() {
                                                                        @Override
                                                                        public void onDateSet(DatePicker view,
                                                                            int year, int monthOfYear, int dayOfMonth) {
                                                                            cal.set(Calendar.YEAR, year);
                                                                            cal.set(Calendar.MONTH, monthOfYear);
                                                                            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                                                            curDate = cal.getTime();
                                                                            // Computes the range with
                                                                            // DateUtils.getStartAndEndTime, not getParams, which
                                                                            // changeDateView and initData use.
                                                                            getTime(curDate);
                                                                            showCurDate();
                                                                            pd.show();
                                                                            doInternetRequest(0, 0);
                                                                        }
                                                                    };

    /**
     * Order matters: the list and the calendar must exist before initData uses them,
     * requestWindowFeature has to come before setContentView, and ButterKnife.bind must run after
     * setContentView but before initView touches any bound field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Synchronized because the same list is shared with the adapter and filled by
        // ViewUtils.getList from the network callbacks.
        mParkOperatorInfoDetailsItems = Collections.synchronizedList(new ArrayList<ParkOperatorInfoDetailsItem>());
        cal = Calendar.getInstance();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.person_detail_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 功能：无 描述：初始化数据
     */
    private void initData() {
        // Seeds cal with DateUtils.getCurDate, so the first range and the first dialog both start
        // from that date.
        cal.setTime(DateUtils.getCurDate());
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing below runs, so no adapter is attached and no request is made.
        if (bundle != null) {
            mParkID = bundle.getInt("parkID", -1);
            mOperatorID = bundle.getInt("operatorID", -1);

            String operatorName = bundle.getString("operatorName");
            clientName = bundle.getString("clientName");
            mParkOperatorInfoDetailsAdapter = new ParkOperatorInfoDetailsAdapter(this, mParkOperatorInfoDetailsItems);
            // -1 matches curType's initial value, keeping the adapter's view type in step with the
            // selected tab.
            mParkOperatorInfoDetailsAdapter.setViewType(-1);
            mParkOperatorInfoDetailsAdapter.setParkID(mParkID);
            mXListView.setAdapter(mParkOperatorInfoDetailsAdapter);

            // 查询车辆业务类型
            NetUtil.queryBusinessType(this);
            // Read right after queryBusinessType is started; the values are whatever ViewUtils
            // holds at that moment.
            map = ViewUtils.getCarBusniessValue();
            mParkOperatorInfoDetailsAdapter.setMap(map);
            LogUtil.i(TAG, mParkID + "++++++++++++++++++," + mOperatorID);
            tvOperaterSimpleName.setText(StringUtil.getSimpleName(operatorName));
            tvOperaterName.setText(operatorName);
            initPopMenu();
            curDate = cal.getTime();
            // getParams must run before doInternetRequest, because the requests read mStartTime
            // and mEndTime.
            getParams(curDate);
            showCurDate();
            pd.show();
            doInternetRequest(0, 0);
        }
    }

    //初始化操作菜单
    private void initPopMenu() {
        // Adds three entries to menuOperate, tagged SHARE, MSG and GO_HOME; showOperateWindow
        // displays this menu when ll_img_more is tapped.
        popuWindowType = 1;
        OperateItem operateItem;
        operateItem = new OperateItem();
        operateItem.setName("分享");
        operateItem.setPic(R.drawable.black_share_icon);
        operateItem.setTag("SHARE");
        menuOperate.add(operateItem);

        OperateItem operateItem2 = new OperateItem();
        operateItem2.setName("消息动态");
        operateItem2.setPic(R.drawable.black_msg_icon);
        operateItem2.setTag("MSG");
        menuOperate.add(operateItem2);

        OperateItem operateItem3 = new OperateItem();
        operateItem3.setName("返回首页");
        operateItem3.setPic(R.drawable.black_go_home_icon);
        operateItem3.setTag("GO_HOME");
        menuOperate.add(operateItem3);
    }

    /**
     * 功能：无 描述：设置时间文本
     */
    private void setDate() {
        Calendar c = Calendar.getInstance();
        c.setTime(DateUtils.getCurDate());
        switch (curDateType) {
            case 1:
                tvDate.setText((c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DATE) + "日");
                break;
            case 2:
                tvDate.setText((c.get(Calendar.MONTH) + 1) + "月");
                break;
        }
    }

    /**
     * 功能：无 描述：设置日期文本
     */
    private void showCurDate() {
        // Formats curDate for the header. The year is included only when curDate's year differs
        // from the current year; month mode always includes it.
        long time = curDate.getTime();
        Calendar c = Calendar.getInstance();
        c.setTime(DateUtils.getCurDate());
        // calYear comes from DateUtils.getCurDate; curYear comes from the selected date.
        int calYear = c.get(Calendar.YEAR);
        c.setTimeInMillis(time);
        int curYear = c.get(Calendar.YEAR);
        LogUtil.i(TAG, "calYear:" + calYear + ",curYear:" + curYear);
        switch (curDateType) {
            case 1:
                if (calYear != curYear) {
                    tvDate.setText(DateUtils.dateToFormatStr(curDate, "yyyy年MM月dd日"));
                } else {
                    tvDate.setText(DateUtils.dateToFormatStr(curDate, "MM月dd日"));
                }
                break;
            case 2:
                tvDate.setText(DateUtils.dateToFormatStr(curDate, "yyyy年MM月"));
                break;
        }
    }

    /**
     * All loads pass through here so that NetUtil.cancel(TAG) is called before every new request.
     * onDestroy makes the same call.
     */
    private void doInternetRequest(int offset, int rows) {
        NetUtil.cancel(TAG);
        getParkPersonInfo(offset, rows);
    }

    private void getParams(Date curDate) {
        // Day mode covers the day's start to end time; month mode covers the month's start to end
        // time; any other curDateType value leaves the previous strings in place.
        switch (curDateType) {
            case 1:
                mStartTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayStartTime(curDate));
                mEndTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(curDate));
                break;
            case 2:
                mStartTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTime(curDate));
                mEndTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(curDate));
                break;
        }
    }

    /**
     * 功能：无 描述：获取停车场人员信息
     */
    private void getParkPersonInfo(final int offset, final int rows) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", "" + mParkID);
        params.put("operatorID", "" + mOperatorID);
        params.put("startTime", mStartTime);
        params.put("endTime", mEndTime);
        // The activity TAG is sent along as a request parameter; it is the same value passed to
        // NetUtil.cancel.
        params.put("TAG", TAG);
        NetUtil.requestGet(SysConfig.getServerURL() + NetURL.URL_PARK_PERSON_INFO, params, new NetUtil.NetListener() {

            @Override
            public void onResponse(String response) {
                ResultInfo resultInfo = JsonParse.parseParkPersonInfo(response);
                // Three failure outcomes reach ViewUtils.showDifferentViewBoth: 1 when the parsed
                // info is null, 2 when the data has no parkOperatorInfo key, and 3 when the result
                // is not a success or the request errors.
                if (resultInfo.isSuccess()) {
                    if (resultInfo.getData().containsKey("parkOperatorInfo")) {
                        ParkOperatorInfo parkOperatorInfo = (ParkOperatorInfo) resultInfo.getData()
                                .get("parkOperatorInfo");
                        if (parkOperatorInfo != null) {
                            initParkoperatorInfo(parkOperatorInfo);
                            // An IsOnline value of -1 gets the single bg_user background; any
                            // other value gets one of the six userbg entries.
                            if (parkOperatorInfo.getIsOnline() == -1) {
                                flUserBg.setBackgroundResource(R.drawable.bg_user);
                            } else {
                                // Indexed by operator ID modulo the array length; for example, ID
                                // 13 gives 13 % 6 = 1, which is bg_user1.
                                flUserBg.setBackgroundResource(userbg[parkOperatorInfo.getOperatorID() % 6]);
                            }
                            // Selects the refresh counter for the current tab; an unmatched
                            // curType leaves it at 0.
                            int refreTimes = 0;
                            switch (curType) {
                                case -1:
                                    refreTimes = refreTimesViewPass;
                                    break;
                                case 1:
                                    refreTimes = refreTimesViewUpStick;
                                    break;
                                case 2:
                                    refreTimes = refreTimesViewRemoteUpStick;
                                    break;
                            }
                            // The offset and rows from the original doInternetRequest call are
                            // passed through to the list request unchanged.
                            getDatas(offset, rows, parkOperatorInfo, refreTimes);
                        } else {
                            ViewUtils.showDifferentViewBoth(PersonDetailActivity.this, 1, mXListView, mLlNoNetwork,
                                mLlXlistNoData, pd); 
                        }
                    } else {
                        ViewUtils.showDifferentViewBoth(PersonDetailActivity.this, 2, mXListView, mLlNoNetwork,
                            mLlXlistNoData, pd);
                    }
                } else
                {
                    ViewUtils.showDifferentViewBoth(PersonDetailActivity.this, 3, mXListView, mLlNoNetwork, mLlXlistNoData, pd);
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                ViewUtils.showDifferentViewBoth(PersonDetailActivity.this, 3, mXListView, mLlNoNetwork, mLlXlistNoData, pd);
            }

            @Override
            public void onReLogin() {
            }
        });
    }

    /**
     * Fills the header from the summary: gate name, unit labels and formatted numbers for income,
     * exception money and exception count.
     */
    private void initParkoperatorInfo(ParkOperatorInfo parkOperatorInfo) {
        tvGateName.setText(parkOperatorInfo.getEntranceName());
        changeUnit(parkOperatorInfo);
        changeNum(parkOperatorInfo);
    }

    private void changeNum(ParkOperatorInfo curItem) {
        tvIncomeNum.setText(StringUtil.formatNum(curItem.getIncome(), 1));
        tvManualUpStickNum.setText(StringUtil.formatNum((curItem.getExceptionMoney()), 1));
        tvRemoteUpStickNum.setText(StringUtil.formatNum(curItem.getExceptionNum(), 0));
    }

    private void changeUnit(ParkOperatorInfo curItem) {
        StringUtil.changeUnit(curItem.getIncome(), mTvIncomeNumUnit);
        StringUtil.changeUnit(curItem.getExceptionMoney(), mTvManualUpStickNumUnit);
        StringUtil.changeUnit(curItem.getExceptionNum(), mTvRemoteUpStickNumUnit);
    }

    /**
     * 功能：无 描述：获取人员车辆进出信息
     */
    private void getDatas(int offset, int rows, ParkOperatorInfo parkOperatorInfo, final int refreshTimes) {
        final int type = (offset == 0) ? TYPE_LOAD : TYPE_MORE;
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", "" + mParkID);
        params.put("operatorID", "" + mOperatorID);
        params.put("startTime", mStartTime);
        params.put("endTime", mEndTime);
        params.put("type", "" + curType);
        params.put("offset", offset + "");
        // A rows value of 0 or less becomes a page size of 15; every call in the shown code passes
        // 0.
        params.put("rows", rows <= 0 ? Integer.toString(15) : rows + "");
        NetUtil.requestGet(SysConfig.getServerURL() + NetURL.URL_PARK_PERSON_INFO_DETAILS, params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) {
                ResultInfo resultInfo = JsonParse.parseParkPersonInfoDetailsList(response);
                // ViewUtils.getList receives the shared item list, the adapter, the load type and
                // the refresh counter, and updates the list and the panels from the parsed result.
                ViewUtils.getList(PersonDetailActivity.this, mParkOperatorInfoDetailsItems, pd, "parkPersonInfoDetailsList", type, mXListView,
                    mLlNoNetwork, mLlXlistNoData, refreshTimes, mParkOperatorInfoDetailsAdapter, resultInfo);
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                // Errors receive the load type as well, so a first-page failure and a load-more
                // failure can be handled differently.
                ViewUtils.onErrorResponse(PersonDetailActivity.this, pd, type, mXListView, mLlNoNetwork, mLlXlistNoData);
            }

            @Override
            public void onReLogin() {
            }
        });
    }

    /**
     * Must run after ButterKnife.bind. The three number fields use the app's custom font, the
     * operate icon is hidden, and load-more stays off until a result enables it.
     */
    private void initView() {
        tvTitleName.setText("人员详情");
        fontFace = PelraraApplication.getCustomFont(this);
        tvIncomeNum.setTypeface(fontFace);
        tvManualUpStickNum.setTypeface(fontFace);
        tvRemoteUpStickNum.setTypeface(fontFace);
        llImgOperate.setVisibility(View.GONE);
        setClickListener();
        mXListView.setXListViewListener(new ParkPersonDetailsXlistViewListener());
        mXListView.setRefreshTime("从未");
        mXListView.setPullLoadEnable(false);
    }

    /**
     * 功能：无 描述：设置点击监听器
     */
    private void setClickListener() {
        setOnClickListener();
        setOnItemClickListener();
    }

    /**
     * 功能：无 描述：设置项目监听器
     */
    private void setOnItemClickListener() {
        // Rows carry their item under the R.string.secondparm tag; a row without one does nothing.
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ParkOperatorInfoDetailsItem parkOperatorInfoDetailsItem = (ParkOperatorInfoDetailsItem) view.getTag(R.string.secondparm);
                if (parkOperatorInfoDetailsItem != null) {
                    // A positive bill ID opens the bill detail screen. Failing that, a positive
                    // record ID opens the vehicle image screen. Otherwise a toast is shown.
                    if (parkOperatorInfoDetailsItem.getBillID() > 0) {
                        LogUtil.i(TAG, "parkOperatorInfoDetailsItem");
                        Intent intent = new Intent(PersonDetailActivity.this, CarOutDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("parkID", mParkID);
                        bundle.putInt("billID", parkOperatorInfoDetailsItem.getBillID());
                        bundle.putString("parkName", mParkName);
                        bundle.putString("carBusinessType", parkOperatorInfoDetailsItem.getCarBusinessType());
                        LogUtil.i(TAG, "parkOperatorInfoDetailsItem.getParkID():" + mParkID + ",parkOperatorInfoDetailsItem.getBillID():" + parkOperatorInfoDetailsItem.getBillID());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (parkOperatorInfoDetailsItem.getRecordID() > 0) {
                        gotoCarViewActivity(parkOperatorInfoDetailsItem, 1);
                    } else {
                        ToastUtil.showToast(PersonDetailActivity.this, "没有账单详情信息!");
                    }
                }
            }
        });
    }

    /**
     * Builds the image URL from the record ID and park ID and passes the given type as INOUT; the
     * only caller passes 1.
     */
    private void gotoCarViewActivity(ParkOperatorInfoDetailsItem parkOperatorInfoDetailsItem, int type) {
        String inImage = StringUtil.getImageLoadURL(
            parkOperatorInfoDetailsItem.getRecordID(), mParkID);
        Intent tempIntent = new Intent(PersonDetailActivity.this, CarViewActivity.class);
        tempIntent
                .putExtra(
                    "searchType",
                    1);
        tempIntent.putExtra("imageUrl1", inImage);
        tempIntent.putExtra("INOUT", type);
        startActivity(tempIntent);
    }

    /**
     * 功能：无 描述：设置OnClickListener
     */
    private void setOnClickListener() {
        // Every listener routes to onClick, which dispatches on the view ID.
        llImgMore.setOnClickListener(this);
        tvByDay.setOnClickListener(this);
        tvByMonth.setOnClickListener(this);
        llIncomeNums.setOnClickListener(this);
        llManualUpStick.setOnClickListener(this);
        llRemoteUpStick.setOnClickListener(this);
        mLlNoNetwork.setOnClickListener(this);
        mLlXlistNoData.setOnClickListener(this);
        tvDate.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);// 继承父类的点击事件
    }

    /**
     * Cancels pending requests and dismisses the progress dialog before unbinding, since callbacks
     * and the dialog refer to views that unbind sets to null.
     */
    @Override
    protected void onDestroy() {
        NetUtil.cancel(TAG);
        if (pd != null)
            pd.dismiss();
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            case R.id.tv_by_day:
                changeDateView(1);
                // The selected range tab gets 18sp text and the other gets 14sp; changeDateView
                // reloads only when the mode actually changes.
                tvByDay.setTextSize(18f);
                tvByMonth.setTextSize(14f);
                break;
            case R.id.tv_by_month:
                changeDateView(2);
                tvByDay.setTextSize(14f);
                tvByMonth.setTextSize(18f);
                break;
            case R.id.ll_income_nums:
                // changeView starts the reload before the adapter's view type is set. The type is
                // still updated before the asynchronous response arrives.
                changeView(-1);
                mParkOperatorInfoDetailsAdapter.setViewType(-1);
                break;
            case R.id.ll_manual_up_stick:
                changeView(1);
                mParkOperatorInfoDetailsAdapter.setViewType(1);
                break;
            case R.id.ll_remote_up_stick:
                changeView(2);
                mParkOperatorInfoDetailsAdapter.setViewType(2);
                break;
            // Tapping either empty-state panel retries the full load from offset 0.
            case R.id.ll_no_network:
            case R.id.ll_xlist_no_data:
                pd.show();
                doInternetRequest(0, 0);
                break;
            case R.id.tv_date:
                // Day mode opens the dialog with show type 3 and month mode with show type 2.
                switch (curDateType) {
                    case 1:
                        getDataPickerDialog(3);
                        break;
                    case 2:
                        getDataPickerDialog(2);
                        break;
                }
                break;
        }
    }

    /**
     * The dialog starts on cal's date, which onDateSet keeps updated. setShowType is called after
     * show(). The DatePicker is then found by searching the dialog's decor view so that dates
     * after DateUtils.getCurDate cannot be picked.
     */
    private void getDataPickerDialog(int type) {
        mDialog = new CustomerDatePickerDialog(this, dateSetListener, cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        mDialog.setIcon(R.drawable.calendar);
        mDialog.setTitle("请设置时间:");
        mDialog.show();
        mDialog.setShowType(type);
        DatePicker dp = findDatePicker((ViewGroup) mDialog.getWindow().getDecorView());
        dp.setMaxDate(DateUtils.getCurDate().getTime());
        // 按月查询时隐藏日的选择框
        if (dp != null && type == 2) {
            ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
        }
    }

    /**
     * Depth-first search of the view tree that returns the first DatePicker found, or null if
     * there is none or the group is null.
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
     * Both strings come from the same DateUtils call with the flag inverted, so with isStartTime
     * true the first call yields the start and the second the end.
     */
    private void getTime(Date curDate) {
        mStartTime = DateUtils.getStartAndEndTime(curDateType, curDate, isStartTime);
        mEndTime = DateUtils.getStartAndEndTime(curDateType, curDate, !isStartTime);
    }

    /**
     * 功能：无 描述：切换日期查询类型
     * 参数：
     * currentDateView 目标日期查询类型
     */
    private void changeDateView(int currentDateView) {
        // Does nothing if the mode is already selected. Otherwise it clears the list, disables
        // load-more, recomputes the range from the same curDate and reloads from offset 0.
        if (curDateType != currentDateView) {
            curDateType = currentDateView;
            showCurDate();
            mParkOperatorInfoDetailsItems.clear();
            mParkOperatorInfoDetailsAdapter.notifyDataSetChanged();
            mXListView.setPullLoadEnable(false);
            getParams(curDate);
            pd.show();
            doInternetRequest(0, 0);
        }
    }

    /**
     * Switching tabs hides all three indicators and then shows only the selected one. It also
     * empties the list so rows from the previous tab are not shown while the new page loads.
     */
    private void changeView(int type) {
        if (curType != type) {
            curType = type;
            viewPass.setVisibility(View.INVISIBLE);
            viewUpStick.setVisibility(View.INVISIBLE);
            viewRemoteUpStick.setVisibility(View.INVISIBLE);
            mXListView.setPullLoadEnable(false);
            mParkOperatorInfoDetailsItems.clear();
            mParkOperatorInfoDetailsAdapter.notifyDataSetChanged();
            switch (curType) {
                case -1:
                    viewPass.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    viewUpStick.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    viewRemoteUpStick.setVisibility(View.VISIBLE);
                    break;
            }
            pd.show();
            doInternetRequest(0, 0);
        }
    }

    /**
     * Opens the park message screen for the same park.
     */
    @Override
    public void onParkMsg(View view) {
        Intent intent = new Intent(PersonDetailActivity.this, ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", mParkID);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Pull-to-refresh increments the current tab's counter and reloads from offset 0. Load-more
     * uses the current item count as the next offset.
     */
    class ParkPersonDetailsXlistViewListener implements XListView.IXListViewListener {
        @Override
        public void onRefresh() {
            switch (curType) {
                case -1:
                    refreTimesViewPass++;
                    break;
                case 1:
                    refreTimesViewUpStick++;
                    break;
                case 2:
                    refreTimesViewRemoteUpStick++;
                    break;
            }
            doInternetRequest(0, 0);
        }
        @Override
        public void onLoadMore() {
            doInternetRequest(mParkOperatorInfoDetailsItems.size(), 0);
        }
    }

    
    /**
     * Ends MobclickAgent page tracking for this TAG before the session pause, the reverse of the
     * order used in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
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
