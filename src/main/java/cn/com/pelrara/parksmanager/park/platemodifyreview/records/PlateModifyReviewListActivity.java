/*
 * Shows the plate-modification review records of one park, with filters, paging and the review
 * action. actionActivity starts it with a park id, a view type and a time range; initData uses
 * these to select the matching date option, build the adapter and both presenters, and request the
 * park's device list. Each onResume resets every filter except the time range and loads the first
 * page of 15 rows. Every filter is held twice: as selection flags and labels updated by the change
 * methods, and as query fields that getParams_2 sends. Long-pressing an unreviewed row opens a
 * pass or deny popup; the result goes through the confirm presenter and a reload follows on
 * success.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.records;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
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
import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.park.ChooseConditionItemAdapter;
import cn.com.pelrara.parksmanager.park.OnReSetListener;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;
import cn.com.pelrara.parksmanager.park.platemodifyreview.confirmplate.PlateModifyConfirmPresenter;
import cn.com.pelrara.parksmanager.park.platemodifyreview.confirmplate.PlateModifyConfirmPresenterImpl;
import cn.com.pelrara.parksmanager.park.platemodifyreview.confirmplate.PlateModifyConfirmView;
import cn.com.pelrara.parksmanager.park.platemodifyreview.detail.PlateModifyReviewDetailActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车牌修改记录界面
 */

public class PlateModifyReviewListActivity extends BaseFragmentActivity implements XListView.IXListViewListener, PlateModifyReviewListView, PlateModifyConfirmView
        , View.OnClickListener, OnUserClickListener, OnReSetListener {

    /**
     * Check-result codes that are sent as checkResult. -1 means no filtering.
     */
    private static final int CHECK_RESULT_ALL = -1;
    private static final int CHECK_RESULT_UNCHECK = 0;
    private static final int CHECK_RESULT_PASS = 1;
    private static final int CHECK_RESULT_DENY = 2;


    /**
     * Update-type codes that are sent as updateType. Apart from -1, they also serve as indexes
     * into the tvUpdateType and updateType arrays.
     */
    private static final int MODIFY_TYPE_ALL = -1;
    private static final int MODIFY_TYPE_PLATE = 1;
    private static final int MODIFY_TYPE_PLATE_COLOR = 2;
    private static final int MODIFY_TYPE_CAR_TYPE = 3;

    /**
     * Sort column values. The empty string selects the default option in changeOrderType.
     */
    private static final String SORT_TYPE_ALL = "";
    private static final String SORT_TYPE_TIME = "operateTime";

    /**
     * The order strings sent to the server. changeFilterOrder turns them into indexes: 0 for desc
     * and 1 for asc.
     */
    private static final String ORDER_TYPE_ASC = "asc";
    private static final String ORDER_TYPE_DESC = "desc";

    @Bind(R.id.img_setting)
    ImageView mImgSetting;
    @Bind(R.id.img_operate)
    ImageView mImgOperate;
    @Bind(R.id.ll_img_operate)
    LinearLayout mLlImgOperate;
    @Bind(R.id.img_more)
    ImageView mImgMore;
    @Bind(R.id.ll_img_more)
    LinearLayout mLlImgMore;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.tv_title_name)
    MarqueeTextView mTvTitleName;
    @Bind(R.id.iv_new_energy_logo)
    ImageView mIvNewEnergyLogo;
    @Bind(R.id.xListView)
    XListView mXListView;
    @Bind(R.id.tv_no_net_notice_info)
    TextView mTvNoNetNoticeInfo;
    @Bind(R.id.tv_notice_info)
    TextView mTvNoticeInfo;
    @Bind(R.id.right)
    RelativeLayout mRight;
    @Bind(R.id.dl_layout)
    DrawerLayout mDlLayout;
    @Bind(R.id.ll_no_network)
    LinearLayout mLlNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout mLlXlistNoData;
    @Bind(R.id.ll_start_end_time)
    LinearLayout mLlStartEndTime;



    @Bind(R.id.rb_check_result_all)
    TextView mRbCheckResultAll;
    @Bind(R.id.rb_check_result_passed)
    TextView mRbCheckResultPassed;
    @Bind(R.id.rb_check_result_deny)
    TextView mRbCheckResultDeny;

    @Bind(R.id.rb_check_result_unchecked)
    TextView mRbCheckResultUnchecked;


    @Bind(R.id.rb_today)
    TextView mRbToday;
    @Bind(R.id.rb_yesterday)
    TextView mRbYesterday;
    @Bind(R.id.rb_this_week)
    TextView mRbThisWeek;
    @Bind(R.id.rb_last_week)
    TextView mRbLastWeek;
    @Bind(R.id.rb_this_month)
    TextView mRbThisMonth;
    @Bind(R.id.rb_user_defined)
    TextView mRbUserDefined;
    @Bind(R.id.tv_start_time)
    TextView mTvStartTime;
    @Bind(R.id.tv_end_time)
    TextView mTvEndTime;


    @Bind(R.id.rb_modify_type_all)
    TextView mRbModifyTypeAll;
    @Bind(R.id.rb_type_plate)
    TextView mRbTypePlate;
    @Bind(R.id.rb_type_plate_color)
    TextView mRbTypePlateColor;
    @Bind(R.id.rb_type_plate_type)
    TextView mRbTypePlateType;
    @Bind(R.id.rb_type_default)
    TextView mRbTypeDefault;
    @Bind(R.id.rb_type_time)
    TextView mRbTypeTime;

    @Bind(R.id.rb_filter_desc)
    TextView mRbFilterDesc;
    @Bind(R.id.rb_filter_asc)
    TextView mRbFilterAsc;

    @Bind(R.id.ll_gate_layout)
    LinearLayout llGateLayout;
    @Bind(R.id.ll_gate_layout_title)
    LinearLayout llGateLayoutTitle;

    /**
     * Check mark drawn to the left of the selected option in every filter group. Its bounds are
     * set once in initView.
     */
    private Drawable draw_left;

    /**
     * The query range as formatted date-time strings. They are set from the intent, by getTime for
     * the preset options, or by the date picker for a user-defined range.
     */
    private String startTime, endTime;

    /**
     * initData replaces this initial value with the "parkID" extra. When that extra is absent, the
     * park id becomes -1.
     */
    private int mParkID = 1332;
    /**
     * Paging window that getParams_2 sends. A refresh, confirm or resume sets offset back to 0;
     * load-more sets it to the number of rows already loaded.
     */
    private int offset = 0, rows = 15;

    private List<ConfirmPlateLog> mConfirmPlateLogs;

    private int queryType = 1; // 获取数据类型 1 刷新后获得的数据 2 加载更多获得的数据
    /**
     * Incremented only by pull-to-refresh, and made available to the presenter through
     * getRefreshTimes.
     */
    private int refreshTimes = 0;
    private String plate = "";
    /**
     * The check-result filter that is sent. changeCheckResult sets it to a new value before
     * updating the labels.
     */
    private int mCheckStatus = -1;//ALL = -1,UNCHECK = 0,PASS = 1,DENY = 2
    private int modifyType = -1;// -1全部 1车牌,2颜色,3车型
    /**
     * The field initializers select operate time, descending. clearData restores the same values.
     */
    private String sortColumn = "operateTime";
    private String order = "desc";
    private int deviceID = -1;//-1 全部
    private int deviceType = -1;//-1 全部

    /**
     * The two presenters talk back to this activity through the PlateModifyReviewListView and
     * PlateModifyConfirmView interfaces it implements.
     */
    private PlateModifyConfirmPresenter mPlateModifyConfirmPresenter;
    private PlateModifyReviewListPresenter mPresenter;
    private PlateModifyReviewListAdapter mPlateModifyReviewListAdapter;

    private PopupWindow mPopupWindow;
    /**
     * The review result chosen in the popup: 1 for pass, 2 for deny. confirm sends it, and
     * onCheckSuccess reads it to choose the toast text.
     */
    private int mCheckResult;

    private ProgressDialog progressDialog;

    /**
     * Tells the shared date picker listener which field it fills. onClick sets it just before the
     * dialog opens.
     */
    private int type = 1;// 1 开始时间 2结束时间
    /**
     * Shared calendar for the date picker. initData sets it to the current date, and each picked
     * date overwrites only year, month and day.
     */
    private Calendar cal = Calendar.getInstance();//使用日历类
    private Date tmpDate;

    /**
     * Each pair of selection-flag array and label array is indexed in parallel, and each change
     * method keeps exactly one flag true when it gets a value it handles.
     */
    private boolean[] orderStyle = new boolean[]{true, false};
    private TextView[] tvOrderStyle = new TextView[2];
    /**
     * -1 means no date option has been selected yet, so the first changeView call always repaints.
     * It stays -1 when the intent's view type is neither 1 nor 2.
     */
    private int sortDateType = -1;
    private boolean[] dateTypeChecked = new boolean[]{true, false, false, false, false, false};
    private TextView[] tvDateType = new TextView[6];
    private boolean[] checkStatus = new boolean[]{true, false, false, false};
    private TextView[] tvCheckStatus = new TextView[4];
    private boolean[] updateType = new boolean[]{true, false, false, false};
    private TextView[] tvUpdateType = new TextView[4];
    private boolean[] sortColumnType = new boolean[]{true, false};
    private TextView[] tvSortType = new TextView[2];

    private String errTip = "";
    private ColorStateList tvNormalColor;//时间默认字体颜色

    /**
     * The view type read from the intent. 1 selects today, yesterday or a custom range; 2 selects
     * this month or a custom range.
     */
    private int mCurrentTypeView = 1;//当前视图类型 1 按日 2 按月
    private ChooseConditionItemAdapter gateAdapter;
    /**
     * Backing list of the device adapter. queryParkGate refills it, and showParkGates builds the
     * device rows from it.
     */
    private List<ConditionItem> gateList = new ArrayList<>();

    /**
     * The order of steps matters. ButterKnife.bind must fill the fields first. initView must then
     * fill the label arrays, draw_left and the device adapter before initData calls changeView and
     * queryParkGate. The default text colour is saved first so that conditionVertify can restore
     * it after marking an error.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plate_modify_review_list);
        ButterKnife.bind(this);
        tvNormalColor = mTvStartTime.getTextColors();
        initView();
        initData();
    }

    /**
     * Reads the launch extras, selects the date option that matches the given range, then builds
     * the list plumbing and starts the device request. The first page of records is loaded by
     * onResume, not here.
     */
    private void initData() {
        cal.setTime(DateUtils.getCurDate());

        Intent intent = getIntent();
        // These extras must use the same keys that actionActivity writes.
        mParkID = intent.getIntExtra("parkID", -1);
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        mCurrentTypeView = intent.getIntExtra(Constant.KEY_CURRENT_VIEW_TYPE, 1);
        // Example for view type 1: a range whose start and end both fall on yesterday selects
        // option 1. A range covering three days falls to option 5, and its dates are written into
        // the custom start and end fields.
        if (mCurrentTypeView == 1) {//设置默认视图类型
            if (DateUtils.isToday(DateUtils.strToDateTime(startTime)) && DateUtils.isToday(DateUtils.strToDateTime(endTime))) {
                changeView(0);
            } else if (DateUtils.isTheDay(DateUtils.strToDateTime(startTime), DateUtils.getYesterdayStartTime(new Date()))
                    && DateUtils.isTheDay(DateUtils.strToDateTime(endTime), DateUtils.getYesterdayEndTime(new Date()))) {
                changeView(1);
            } else {
                changeView(5);
                mTvStartTime.setText(DateUtils.getSimpleDate(startTime));
                mTvEndTime.setText(DateUtils.getSimpleDate(endTime));
            }
        } else if (mCurrentTypeView == 2) {
            // For view type 2, only a range that starts and ends exactly on the current month's
            // start and end days counts as this month. Any other range becomes user-defined.
            if (DateUtils.isTheDay(DateUtils.strToDateTime(startTime), DateUtils.getCurrentMonthStartTime(new Date())) && DateUtils.isTheDay(DateUtils.strToDateTime(endTime), DateUtils.getCurrentMonthEndTime(new Date()))) {
                changeView(4);
            } else {
                changeView(5);
                mTvStartTime.setText(DateUtils.getSimpleDate(startTime));
                mTvEndTime.setText(DateUtils.getSimpleDate(endTime));
            }
        }
        LogUtil.d(TAG, "startTime : " + startTime + " ,endTime: " + endTime);

        // The adapter shares this list instance. setItems changes it in place and then notifies
        // the adapter.
        mConfirmPlateLogs = new ArrayList<>();
        mPlateModifyReviewListAdapter = new PlateModifyReviewListAdapter(this, mConfirmPlateLogs);
        mPlateModifyReviewListAdapter.setParkID(mParkID);
        mPresenter = new PlateModifyReviewListPresenterImpl(this);
        mPlateModifyConfirmPresenter = new PlateModifyConfirmPresenterImpl(this);

        mXListView.setAdapter(mPlateModifyReviewListAdapter);
        mXListView.setRefreshTime("从未");
        // Pull refresh and load-more both start disabled. The presenter can enable them later
        // through setPullRefreshEnable and setPullLoadEnable.
        mXListView.setPullRefreshEnable(false);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);

        queryParkGate();
    }

    /**
     * Also runs after returning from the detail screen. The filters are reset again then, while
     * the current time range is kept.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Passes false so that the time range chosen in initData, or by the user, survives the
        // reset.
        initFilter(false);

        // Resets paging so that the reload replaces the list from the first row instead of
        // appending.
        offset = 0;
        rows = 15;
        queryType = 1;
        showPd();
        getConfirmPlateLogs();
    }

    //查询该停车场所有设备列表
    private void queryParkGate(){
        // The "-1" value follows the same "all" convention as the deviceType field.
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", mParkID + "");
        params.put("deviceType", "-1");
        params.put("TAG", TAG);

        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/car/devicelist", params,
                new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String response) {
                        // Cleared before parsing, so every outcome of the response drops the old
                        // device list.
                        gateList.clear();
                        ResultInfo resultInfo = JsonParse.parseConditionList(response);
                        if (resultInfo.isSuccess()) {
                            if (resultInfo.getData().containsKey("conditionList")) {
                                List<ConditionItem> tempList = (List<ConditionItem>) resultInfo.getData().get("conditionList");
                                // An empty list, a missing key, a failed result or a network error
                                // each hide the device section's title instead of leaving an empty
                                // group.
                                if (tempList == null || tempList.size() == 0){
                                    llGateLayoutTitle.setVisibility(View.GONE);
                                } else {
                                    gateList.addAll(tempList);
                                    // The adapter is notified and its map updated before
                                    // showParkGates reads views from it.
                                    gateAdapter.notifyDataSetChanged();
                                    gateAdapter.updateMap();
                                    showParkGates();
                                }
                            } else {
                                llGateLayoutTitle.setVisibility(View.GONE);
                            }
                        } else {
                            llGateLayoutTitle.setVisibility(View.GONE);
                        }
                    }
                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String error) {
                        llGateLayoutTitle.setVisibility(View.GONE);
                    }

                    @Override
                    public void onReLogin() {

                    }
                });
    }

    //设置条件，显示所有设备
    private void showParkGates(){
        // Builds rows of up to three device views. The middle view of each row gets 6dp margins on
        // the left and right. Example with 5 devices: the inner loop takes 0, 1 and 2 and leaves i
        // at 2; the outer i++ makes it 3; the next row takes 3 and 4. The result is rows [0,1,2]
        // and [3,4].
        if (gateList != null && gateList.size() > 0) {
            // Existing rows are removed first, because each call rebuilds the whole grid from the
            // adapter.
            llGateLayout.removeAllViews();
            LinearLayout.LayoutParams paramsItem = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsItem.topMargin = ScreenUtil.dip2px(10f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dip2px(93), LinearLayout.LayoutParams.MATCH_PARENT);
            params.leftMargin = ScreenUtil.dip2px(6);
            params.rightMargin = ScreenUtil.dip2px(6);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ScreenUtil.dip2px(93), LinearLayout.LayoutParams.MATCH_PARENT);
            for (int i = 0; i < gateList.size(); i++) {//i 代表当前条目
                int k = 0;
                LinearLayout llItem = new LinearLayout(this);
                llItem.setLayoutParams(paramsItem);
                // k counts the position within the row, and j walks forward through the list until
                // the row has three views or the list ends.
                for (int j = i; j < gateList.size() && k < 3; j++, k++) {
                    if (k == 1) {
                        View view = gateAdapter.getView(j, null, null);
                        view.setLayoutParams(params);
                        llItem.addView(view);
                    } else {
                        View view = gateAdapter.getView(j, null, null);
                        view.setLayoutParams(params1);
                        llItem.addView(view);
                    }
                    // Moving i forward here, together with the outer i++, makes the next row start
                    // right after the last device placed.
                    i = j;
                }
                llGateLayout.addView(llItem);
            }
        }
    }

    /**
     * Every record query goes through this method. Invalid times stop the query with a toast, and
     * the progress dialog is hidden only on that path.
     */
    private void getConfirmPlateLogs() {
        LogUtil.d(TAG, "getConfirmPlateLogs");
        pdSetMsg("正在获取审核列表...");
        if (!conditionVertify()) {
            ToastUtil.showToast(this, errTip);
            hidePd();
        } else {
            mPresenter.getConfirmPlateLogs(getParams_2());
        }
    }

    /**
     * Fails when DateUtils.compare2Date rejects the start against today's end-of-day string, or
     * the start against the end. Colours are reset first so that an earlier red mark clears once
     * the range is valid.
     */
    private boolean conditionVertify() {
        boolean isValid = true;
        mTvStartTime.setTextColor(tvNormalColor);
        mTvEndTime.setTextColor(tvNormalColor);
        boolean is = DateUtils.compare2Date(startTime, DateUtils.sdfEnd.format(DateUtils.getCurDate()));
        if (!is) {
            errTip = "开始时间大于当前时间";
            errColor(mTvStartTime, mTvEndTime);
            isValid = false;
        } else if (!DateUtils.compare2Date(startTime, endTime)) {
            errTip = "开始时间大于结束时间";
            errColor(mTvStartTime, mTvEndTime);
            isValid = false;
        }
        return isValid;
    }

    /**
     * Only a non-empty field is turned red. In the preset date modes changeView empties both
     * fields, so no red shows there.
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
     * Gathers every query field into one request. The values are the ones the filter methods and
     * paging code have set, whatever the labels currently show.
     */
    private Map<String, String> getParams_2() {
        Map<String, String> params = new HashMap<>();
        params.put("parkID", String.valueOf(mParkID));
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("plate", plate);
        params.put("updateType", String.valueOf(modifyType));
        params.put("deviceID", String.valueOf(deviceID));
        params.put("deviceType", String.valueOf(deviceType));
        params.put("checkResult", String.valueOf(mCheckStatus));
        params.put("sortColumn", sortColumn);
        params.put("order", order);
        params.put("rows", String.valueOf(rows));
        params.put("offset", String.valueOf(offset));
        LogUtil.d(TAG, "ALL = -1,UNCHECK = 0,PASS = 1,DENY = 2 :" + String.valueOf(mCheckStatus));
        LogUtil.d(TAG, "startTime:" + startTime + " ,endTime:" + endTime);
        LogUtil.d(TAG, "修改类型:" + "-1全部 1车牌,2颜色,3车型" + ":" + String.valueOf(modifyType));
        LogUtil.d(TAG, "sortColumn : " + sortColumn);
        LogUtil.d(TAG, "order : " + order);
        return params;
    }


    private Context getActivity() {
        return this;
    }

    /**
     * Builds the parts that do not depend on the intent. initTextView runs before any change
     * method indexes the label arrays.
     */
    private void initView() {

        mLlImgOperate.setVisibility(View.VISIBLE);
        mImgOperate.setImageResource(R.drawable.filter_icon);
        mImgMore.setImageResource(R.drawable.screen_share_icon);
        initTextView();

        // setCompoundDrawables draws nothing for a drawable without bounds, so they are set once
        // here from the drawable's minimum size.
        draw_left = getResources().getDrawable(R.drawable.type_checked);
        if (draw_left != null) {
            draw_left.setBounds(0, 0, draw_left.getMinimumWidth(), draw_left.getMinimumHeight());//该方法必不可少
        }


        // A long press is handled only for rows whose view carries a record under the secondparm
        // tag. Returning true in that case consumes the press; other rows return false.
        mXListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, final View view, int position, long id) {
                boolean isLongClickTip = false;
                if (view.getTag(R.string.secondparm) != null) {
                    ConfirmPlateLog confirmPlateLog = (ConfirmPlateLog) view.getTag(R.string.secondparm);
                    if (confirmPlateLog.getCheckResult() == 0) {//未审核
                        showPopupWindow(view);
                    } else {
                        showToast("该记录已审核过，不能再次审核");
                    }

                    isLongClickTip = true;
                } else {
                    isLongClickTip = false;
                }
                return isLongClickTip;
            }
        });
        // A tap on a row that carries a record opens the detail screen with that record and the
        // park id.
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (view.getTag(R.string.secondparm) != null) {
                    ConfirmPlateLog confirmPlateLog = (ConfirmPlateLog) view.getTag(R.string.secondparm);
                    PlateModifyReviewDetailActivity.actionActivity(PlateModifyReviewListActivity.this, confirmPlateLog, mParkID);
                }
            }
        });

        mTvTitleName.setText(R.string.modify_records);

        // Type 2 marks this adapter's items as the device filter. reSet checks for the same value.
        gateAdapter = new ChooseConditionItemAdapter(this, gateList);
        gateAdapter.setConType(2);
        gateAdapter.setUserClickListener(this);
        gateAdapter.setReSetListener(this);


        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("数据加载中...");

    }

    /**
     * Creates a new popup on every long press and attaches it to the pressed row. Both buttons
     * read the row's record again when they are clicked and store the result before calling
     * confirm.
     */
    private void showPopupWindow(final View view) {

        // 创建PopupWindow对象
        mPopupWindow = new PopupWindow(this);
        mPopupWindow.setWidth(RelativeLayout.LayoutParams.WRAP_CONTENT);    //设置宽度
        mPopupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);    //设置高度

        // 通过布局填充器将布局文件转换为View对象
        View inflate = LayoutInflater.from(this).inflate(R.layout.confirm_check, null);
        TextView tvPass = (TextView) inflate.findViewById(R.id.tv_pass);
        TextView tvDeny = (TextView) inflate.findViewById(R.id.tv_deny);
        tvPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (view.getTag(R.string.secondparm) != null) {
                    ConfirmPlateLog confirmPlateLog = (ConfirmPlateLog) view.getTag(R.string.secondparm);
                    mCheckResult = 1;
                    confirm(confirmPlateLog);
                }
            }
        });
        tvDeny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (view.getTag(R.string.secondparm) != null) {
                    ConfirmPlateLog confirmPlateLog = (ConfirmPlateLog) view.getTag(R.string.secondparm);
                    mCheckResult = 2;
                    confirm(confirmPlateLog);
                }
            }
        });

        // Measures the content before showAtLocation positions the window with that size.
        int[] windowPos = calculatePopWindowPos(view, inflate);

        mPopupWindow.setContentView(inflate);    //设置PopupWindow的窗口布局
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));    //设置弹窗背景
        mPopupWindow.setOutsideTouchable(false);    //设置弹窗外部是否能触摸
        mPopupWindow.setFocusable(true);        //设置弹窗能否获取焦点

        // Only the vertical result is used, moved up by three quarters of the row height. Example:
        // row top at 600px, row height 120, screen height 1920, popup height 200. There is enough
        // room below, so y is 720, and the popup opens at 720 − 90 = 630.
        mPopupWindow.showAtLocation(view, Gravity.TOP, 0, windowPos[1] - view.getHeight() * 3 / 4);
    }

    /**
     * 把contentView依附在anchorView上，返回contentView显示的位置
     *
     * @param anchorView  依附的View
     * @param contentView 弹出的View
     * @return
     */
    private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        // Opens below the anchor when the space under it fits the popup, and above it otherwise.
        // Example: anchor top at 1700, height 100, screen 1920, popup 200. Only 120px remain
        // below, so y = 1700 − 200 = 1500.
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = getScreenHeight(anchorView.getContext());
        final int screenWidth = getScreenWidth(anchorView.getContext());
        // Measuring with UNSPECIFIED gives the content's natural size, because the view has no
        // parent to size it yet.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

    public static int getScreenHeight(Context context) {
        //获取屏幕高度（px）
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        return height;
    }

    public static int getScreenWidth(Context context) {
        //获取屏幕宽度（px）
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int height = dm.widthPixels;
        return height;
    }


    /**
     * The array order set here is the index scheme that every change method relies on.
     */
    private void initTextView() {
        tvOrderStyle[0] = mRbFilterDesc;
        tvOrderStyle[1] = mRbFilterAsc;
        tvDateType[0] = mRbToday;
        tvDateType[1] = mRbYesterday;
        tvDateType[2] = mRbThisWeek;
        tvDateType[3] = mRbLastWeek;
        tvDateType[4] = mRbThisMonth;
        tvDateType[5] = mRbUserDefined;
        tvCheckStatus[0] = mRbCheckResultAll;
        tvCheckStatus[1] = mRbCheckResultPassed;
        tvCheckStatus[2] = mRbCheckResultDeny;
        tvCheckStatus[3] = mRbCheckResultUnchecked;
        tvUpdateType[0] = mRbModifyTypeAll;
        tvUpdateType[1] = mRbTypePlate;
        tvUpdateType[2] = mRbTypePlateColor;
        tvUpdateType[3] = mRbTypePlateType;
        tvSortType[0] = mRbTypeDefault;
        tvSortType[1] = mRbTypeTime;
    }



    /**
     * Handles every filter row, the drawer toggle, share, reset and confirm. The selection methods
     * only change state and labels; a query runs only when tv_filter_ok is pressed.
     */
    @OnClick({R.id.ll_by_all, R.id.ll_by_asc, R.id.ll_by_default, R.id.ll_by_deny, R.id.ll_by_desc, R.id.ll_by_passed, R.id.tv_filter_ok, R.id.ll_by_plate, R.id.ll_by_plate_color, R.id.ll_by_plate_type, R.id.ll_by_time, R.id.ll_check_result_unchecked, R.id.ll_img_more, R.id.ll_img_operate, R.id.ll_last_week, R.id.ll_modify_all, R.id.ll_this_month, R.id.ll_this_week, R.id.ll_today, R.id.ll_user_defined, R.id.ll_yesterday, R.id.tv_filter_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_by_all:
                changeCheckResult(-1);
                break;
            case R.id.ll_by_asc:
                changeFilterOrder(1);
                break;
            case R.id.ll_by_default:
                changeOrderType(SORT_TYPE_ALL);
                break;
            case R.id.ll_by_deny:
                changeCheckResult(2);
                break;
            case R.id.ll_by_desc:
                changeFilterOrder(0);
                break;
            case R.id.ll_by_passed:
                changeCheckResult(1);
                break;
            case R.id.ll_by_plate:
                changeUpdateType(1);
                break;
            case R.id.ll_by_plate_color:
                changeUpdateType(2);
                break;
            case R.id.ll_by_plate_type:
                changeUpdateType(3);
                break;
            case R.id.ll_by_time:
                changeOrderType(SORT_TYPE_TIME);
                break;
            case R.id.ll_check_result_unchecked:
                changeCheckResult(0);
                break;
            case R.id.ll_img_more:
                recommendToFriend(view);
                break;
            case R.id.ll_img_operate:
                // The filter panel is a drawer on the right. This button opens it when closed and
                // closes it when open.
                if (mDlLayout.isDrawerOpen(Gravity.RIGHT)) {
                    mDlLayout.closeDrawers();
                } else {
                    mDlLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.ll_last_week:
                changeView(3);
                getTime(3);
                break;
            case R.id.ll_modify_all:
                changeUpdateType(-1);
                break;
            case R.id.ll_this_month:
                changeView(4);
                getTime(4);
                break;
            case R.id.ll_this_week:
                changeView(2);
                getTime(2);
                break;
            case R.id.ll_today:
                changeView(0);
                getTime(0);
                break;
            case R.id.ll_user_defined:
                // Shows the custom range pickers but keeps the previous startTime and endTime
                // until the user picks dates.
                changeView(5);
                break;
            case R.id.ll_yesterday:
                changeView(1);
                getTime(1);
                break;
            case R.id.tv_filter_ok:
                mDlLayout.closeDrawer(Gravity.RIGHT);
                // Starts the confirmed filters from the first page, replacing the current list.
                offset = 0;
                rows = 15;
                queryType = 1;
                showPd();
                getConfirmPlateLogs();
                break;
            case R.id.tv_filter_reset:
                initFilter(true);
                break;
            default:
                break;
        }
    }

    //改变审核状态
    private void changeCheckResult(int checkResult) {
        // Does nothing, including repainting, when the value is already selected. Codes map to
        // label indexes as follows: -1 to 0, 0 to 3, and 1 and 2 to themselves.
        if (mCheckStatus != checkResult) {
            mCheckStatus = checkResult;
            for (int i = 0; i < checkStatus.length; i++) {
                checkStatus[i] = false;
                tvCheckStatus[i].setTextColor(Color.rgb(92, 92, 92));
                tvCheckStatus[i].setCompoundDrawables(null, null, null, null);
            }
            switch (checkResult) {
                case -1:
                    checkStatus[0] = true;
                    tvCheckStatus[0].setTextColor(Color.rgb(113, 67, 118));
                    tvCheckStatus[0].setCompoundDrawables(draw_left, null, null, null);
                    break;
                case 0:
                    checkStatus[3] = true;
                    tvCheckStatus[3].setTextColor(Color.rgb(113, 67, 118));
                    tvCheckStatus[3].setCompoundDrawables(draw_left, null, null, null);
                    break;
                case 1:
                case 2:
                    // For codes 1 and 2, the code itself is the array index (passed and denied).
                    checkStatus[mCheckStatus] = true;
                    tvCheckStatus[mCheckStatus].setTextColor(Color.rgb(113, 67, 118));
                    tvCheckStatus[mCheckStatus].setCompoundDrawables(draw_left, null, null, null);
                    break;
                default:
                    break;
            }
        }
    }

    //修改类型:-1全部 1车牌,2颜色,3车型
    private void changeUpdateType(int updateTypeIndex) {
        // The same rule as changeCheckResult. -1 maps to index 0, and 1 to 3 are used directly as
        // indexes.
        if (modifyType != updateTypeIndex) {
            modifyType = updateTypeIndex;
            for (int i = 0; i < updateType.length; i++) {
                updateType[i] = false;
                tvUpdateType[i].setTextColor(Color.rgb(92, 92, 92));
                tvUpdateType[i].setCompoundDrawables(null, null, null, null);
            }
            switch (updateTypeIndex) {
                case -1:
                    updateType[0] = true;
                    tvUpdateType[0].setTextColor(Color.rgb(113, 67, 118));
                    tvUpdateType[0].setCompoundDrawables(draw_left, null, null, null);
                    break;
                case 1:
                case 2:
                case 3:
                    updateType[updateTypeIndex] = true;
                    tvUpdateType[updateTypeIndex].setTextColor(Color.rgb(113, 67, 118));
                    tvUpdateType[updateTypeIndex].setCompoundDrawables(draw_left, null, null, null);
                    break;
                default:
                    break;

            }
        }
    }


    //排序列
    private void changeOrderType(String sortType) {
        // Compares strings, so selecting the option already chosen is a no-op. Values other than
        // the two constants clear every label and select none.
        if (!sortType.equals(sortColumn)) {
            sortColumn = sortType;
            for (int i = 0; i < sortColumnType.length; i++) {
                sortColumnType[i] = false;
                tvSortType[i].setTextColor(Color.rgb(92, 92, 92));
                tvSortType[i].setCompoundDrawables(null, null, null, null);
            }
            switch (sortType) {
                case SORT_TYPE_ALL:
                    sortColumnType[0] = true;
                    tvSortType[0].setTextColor(Color.rgb(113, 67, 118));
                    tvSortType[0].setCompoundDrawables(draw_left, null, null, null);
                    break;
                case SORT_TYPE_TIME:
                    sortColumnType[1] = true;
                    tvSortType[1].setTextColor(Color.rgb(113, 67, 118));
                    tvSortType[1].setCompoundDrawables(draw_left, null, null, null);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        // Bound to the back button. It closes this screen only.
        finish();
    }

    @Override
    public void recommendToFriend(View view) {
        ShareUtil.shareToFriend(this);
    }

    @Override
    public void onRefresh() {
        // The same page reset as the confirm button; it also counts the refresh.
        offset = 0;
        rows = 15;
        queryType = 1;
        refreshTimes++;
        showPd();
        getConfirmPlateLogs();
    }

    @Override
    public void onLoadMore() {
        // Continues from the last row loaded. Example: with 30 records in the list, the request
        // asks for rows 30 to 44.
        offset = mConfirmPlateLogs.size();
        rows = 15;
        queryType = 2;
        showPd();
        getConfirmPlateLogs();
    }

    /**
     * Starts this screen with the extras that initData reads. curViewType chooses whether the day
     * or the month presets are matched against the range.
     */
    public static void actionActivity(Context context, int parkID, int curViewType, String startTime, String endTime) {
        Intent intent = new Intent(context, PlateModifyReviewListActivity.class);
        intent.putExtra("parkID", parkID);
        intent.putExtra(Constant.KEY_CURRENT_VIEW_TYPE, curViewType);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        context.startActivity(intent);
    }

    @Override
    public void showPd() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void hidePd() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void pdSetMsg(String msg) {
        if (progressDialog != null) {
            // Uses a default message when StringUtil.isNull2 reports msg as empty.
            progressDialog.setMessage(StringUtil.isNull2(msg) ? "正在加载中..." : msg);
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void reLogin() {

    }


    /********************PlateModifyReviewListView  regin **********************************/

    @Override
    public void setItems(List<ConfirmPlateLog> confirmPlateLogs) {
        // A null list clears the records. Otherwise each incoming record replaces the one with the
        // same log ID, or is added at the end. Example: existing IDs [5,7] and incoming [7,9] give
        // [5, new 7, 9].
        if (confirmPlateLogs == null) {
            mConfirmPlateLogs.clear();
        } else {
            // A snapshot of the current IDs, taken once. Its positions match mConfirmPlateLogs, so
            // indexOf gives the index to replace. New IDs are not added to it, so an ID repeated
            // in the incoming list is appended each time.
            List<Integer> logIDs = new ArrayList<>();
            if (mConfirmPlateLogs != null && mConfirmPlateLogs.size() != 0) {
                for (ConfirmPlateLog confirmPlateLog : mConfirmPlateLogs) {
                    logIDs.add(confirmPlateLog.getLogID());
                }
            }
            for (ConfirmPlateLog confirmPlateLog : confirmPlateLogs) {
                if (logIDs.contains(confirmPlateLog.getLogID())) {//如果包含改logID ，覆盖之前的
                    mConfirmPlateLogs.set(logIDs.indexOf(confirmPlateLog.getLogID()), confirmPlateLog);
                } else {
                    mConfirmPlateLogs.add(confirmPlateLog);
                }
            }
            mPlateModifyReviewListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each of the three state methods shows exactly one of the panels: no data, no network, or the
     * list.
     */
    @Override
    public void showDataException() {
        mLlXlistNoData.setVisibility(View.VISIBLE);
        mLlNoNetwork.setVisibility(View.GONE);
        mXListView.setVisibility(View.GONE);
    }

    @Override
    public void showNetException() {
        mLlXlistNoData.setVisibility(View.GONE);
        mLlNoNetwork.setVisibility(View.VISIBLE);
        mXListView.setVisibility(View.GONE);
    }

    @Override
    public void showOnSuccess() {
        mLlXlistNoData.setVisibility(View.GONE);
        mLlNoNetwork.setVisibility(View.GONE);
        mXListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void dataNotify() {
        mPlateModifyReviewListAdapter.notifyDataSetChanged();
    }

    @Override
    public void stop() {
        mXListView.stopLoadMore();
        mXListView.stopRefresh();
    }

    @Override
    public void setPullRefreshEnable(boolean refreshEnable) {
        mXListView.setPullRefreshEnable(refreshEnable);
    }

    @Override
    public void setRefreshTime(Date date) {
        mXListView.setRefreshTime(date);
    }

    @Override
    public void setPullLoadEnable(boolean pullLoadEnable) {
        mXListView.setPullLoadEnable(pullLoadEnable);
    }

    @Override
    public int getQueryType() {
        return queryType;
    }

    @Override
    public int getRefreshTimes() {
        return refreshTimes;
    }

    /********************PlateModifyReviewListView    end **********************************/


    /********************PlateModifyConfirmView   regin**********************************/
    @Override
    public void onCheckSuccess(ConfirmPlateLog log) {
        // mCheckResult still holds the choice from the popup. The reload reuses whatever paging
        // values the last query left.
        showToast(mCheckResult == 1 ? "已审核通过！" : "已审核不通过！");
        getConfirmPlateLogs();
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onCheckFailed(String msg) {
        showToast(StringUtil.isNull2(msg) ? "审核失败！" : msg);
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
    /********************PlateModifyConfirmView  end**********************************/

    private void confirm(ConfirmPlateLog confirmPlateLog) {
        pdSetMsg("正在审核中...");
        // The progress text changes here, but the dialog itself is not shown by this method.
        mPlateModifyConfirmPresenter.confirm(getConfirmParams(confirmPlateLog, mCheckResult));
    }

    private Map<String, String> getConfirmParams(ConfirmPlateLog confirmPlateLog, int type) {
        //审核参数：checkType 固定为2，checkResult 1通过 2拒绝
        Map<String, String> params = new HashMap<>();
        params.put("parkID", String.valueOf(mParkID));
        params.put("logID", String.valueOf(confirmPlateLog.getLogID()));
        params.put("recordID", String.valueOf(confirmPlateLog.getRecordID()));
        // The parameter type is the review result (1 or 2). It is not the date picker's type
        // field.
        params.put("checkType", String.valueOf(2));
        params.put("checkResult", String.valueOf(type));
        params.put("reason", "");
        return params;
    }


    @Override
    public void onClick(View v) {
        // Only the start and end time views reach this method, and they are registered only in
        // user-defined mode. Setting type first tells the shared listener which field to fill.
        switch (v.getId()) {
            case R.id.tv_end_time:
                type = 2;
                ViewUtils.getDataPickerDialog(this, mTvEndTime, dateSetListener, 3);
                break;
            case R.id.tv_start_time:
                type = 1;
                ViewUtils.getDataPickerDialog(this, mTvStartTime, dateSetListener, 3);
                break;
            default:
                break;
        }
    }


    //改变视图 日期
    private void changeView(int index) {
        // Repaints only when the option changes. Index 5 turns on the custom pickers; any other
        // index clears their text and removes their listeners. Indexes must lie between -1 and 5.
        if (sortDateType != index) {
            sortDateType = index;
            for (int i = 0; i < dateTypeChecked.length; i++) {
                dateTypeChecked[i] = false;
                tvDateType[i].setTextColor(Color.rgb(92, 92, 92));
                tvDateType[i].setCompoundDrawables(null, null, null, null);
            }

            if (sortDateType != -1) {
                dateTypeChecked[sortDateType] = true;
                tvDateType[sortDateType].setTextColor(Color.rgb(113, 67, 118));
                tvDateType[sortDateType].setCompoundDrawables(draw_left, null, null, null);
            }
            if (index == 5) {
                mLlStartEndTime.setVisibility(View.VISIBLE);
                mTvStartTime.setOnClickListener(this);
                mTvEndTime.setOnClickListener(this);
            } else {
                mTvStartTime.setText("");
                mTvEndTime.setText("");
                mLlStartEndTime.setVisibility(View.GONE);
                mTvStartTime.setOnClickListener(null);
                mTvEndTime.setOnClickListener(null);
            }
        }
    }


    /**
     * Writes the picked day into the shared calendar, then formats it with the start-of-day or
     * end-of-day pattern, depending on type. The list is not reloaded until the filter is
     * confirmed.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            tmpDate = cal.getTime();
            if (type == 1) {
                startTime = DateUtils.sdfStart.format(tmpDate);
                mTvStartTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
            } else if (type == 2) {
                endTime = DateUtils.sdfEnd.format(tmpDate);
                mTvEndTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
            }
        }
    };

    //获取时间
    private void getTime(int index) {
        Date date = DateUtils.getCurDate();

        // Computes the range from the current date for the presets 0 to 4. Index 5 and any other
        // value leave startTime and endTime as they are.
        switch (index) {
            case 0://今日
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayStartTime(date));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(date));
                break;
            case 1://昨日
                startTime = DateUtils.dateTimeToStr(DateUtils.getYesterdayStartTime(date));
                endTime = DateUtils.dateTimeToStr(DateUtils.getYesterdayEndTime(date));
                break;
            case 2://本周
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayStartTime());
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayEndTime());
                break;
            case 3://上周
                startTime = DateUtils.dateTimeToStr(DateUtils.getLastWeekDayStartTime());
                endTime = DateUtils.dateTimeToStr(DateUtils.getLastWeekDayEndTime());
                break;
            case 4://本月
                startTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTime(date));
                endTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(date));
                break;
            default:
                //自定义
                break;
        }

    }

    //改变排序方式 1 asc升序 0 desc降序
    private void changeFilterOrder(int filterOrder) {
        // Reads the current order back as an index. A value that is neither asc nor desc counts as
        // 0, so asking for desc then changes nothing.
        int oldFilterOrder = 0;
        if (order.equals(ORDER_TYPE_ASC)) {
            oldFilterOrder = 1;
        } else if (order.equals(ORDER_TYPE_DESC)) {
            oldFilterOrder = 0;
        }


        // filterOrder must be 0 or 1, because it indexes both arrays directly.
        if (oldFilterOrder != filterOrder) {
            for (int i = 0; i < orderStyle.length; i++) {
                orderStyle[i] = false;
                tvOrderStyle[i].setTextColor(Color.rgb(92, 92, 92));
                tvOrderStyle[i].setCompoundDrawables(null, null, null, null);
            }
            orderStyle[filterOrder] = true;
            tvOrderStyle[filterOrder].setTextColor(Color.rgb(113, 67, 118));
            if (filterOrder == 1) {
                order = ORDER_TYPE_ASC;
            } else if (filterOrder == 0) {
                order = ORDER_TYPE_DESC;
            }
            tvOrderStyle[filterOrder].setCompoundDrawables(draw_left, null, null, null);
        }
    }

    //重置查询条件
    private void initFilter(boolean restTiem) {
        // Resets the labels first and the query fields second, so the values clearData writes are
        // the ones sent. Passing true also resets the time range to today.
        clearView(restTiem);
        clearData(restTiem);
    }

    //清除过滤条件内容
    private void clearView(boolean restTiem) {

        //审核状态：全部
        changeCheckResult(-1);
        //时间：今日
        if (restTiem) {
            changeView(0);
        }
        //修改类型：全部
        changeUpdateType(-1);
        //排序：默认
        changeOrderType("");
        //排序方式：降序
        changeFilterOrder(0);
        // Updates the device adapter's map and rebuilds the device rows. deviceID itself is reset
        // in clearData.
        gateAdapter.updateMap();
        gateAdapter.notifyDataSetChanged();
        showParkGates();
    }


    private void clearData(boolean restTiem) {
        //审核状态：全部
        mCheckStatus = CHECK_RESULT_ALL;
        //时间：今日
        if (restTiem) {
            getTime(0);
        }
        plate = "";
        //修改类型：全部
        modifyType = MODIFY_TYPE_ALL;
        //排序：按时间
        sortColumn = SORT_TYPE_TIME;
        //排序方式：降序
        order = ORDER_TYPE_DESC;

        // -1 means every device and every device type.
        deviceID = -1;
        deviceType = -1;
    }


    @Override
    public void onUserClick(//用户单击时调用
                            View view, //单击的条件项对应的View
                            int type //选择框类型
    ) {
        // A type of 1 becomes the checked flag passed to the adapter. deviceID is set to the
        // clicked item's value in both cases.
        Boolean flag = type == 1;
        ConditionItem conditionItem = (ConditionItem) view.getTag(R.string.firstparm);
        // The item value must be a decimal integer string; otherwise Integer.parseInt throws
        // NumberFormatException.
        deviceID = Integer.parseInt(conditionItem.getValue());
        gateAdapter.changeConditionItemChecked(conditionItem.getValue(), flag);
        llGateLayout.removeAllViews();
        showParkGates();
    }

    @Override
    public void reSet(
            int conType //条件类型
    ) {
        // Only the device group (condition type 2) owns deviceID, so other condition types leave
        // it unchanged.
        if (conType == 2) {
            deviceID = -1;
        }
    }
}
