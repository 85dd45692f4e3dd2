/*
 * Shows a paged list of shift handover ("duty") records for one park, with a right-side drawer for
 * filtering by operator name, client device, date range, sort field and sort direction. Three
 * presenters supply data through callbacks: one for the records, one for the client devices and
 * one for the sort types. The client and sort lists are laid out in rows of three inside the
 * drawer. The activity keeps the current filter in fields, and initParams copies them into one
 * shared map for every request. Confirming the filter clears the list and reloads it from offset
 * 0. Pull-to-load asks for the next 15 rows, starting at the current list size. Tapping a record
 * opens its detail screen with the record's identifiers and times.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.KeyBoardUtils;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ConditionItem;
import cn.com.pelrara.parksmanager.bo.DutyRecord;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.park.ChooseConditionItemAdapter;
import cn.com.pelrara.parksmanager.park.JudgeISCurrentDateListener;
import cn.com.pelrara.parksmanager.park.OnReSetListener;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;
import cn.com.pelrara.parksmanager.park.clientlist.ClientListParams;
import cn.com.pelrara.parksmanager.park.clientlist.ClientListPresenterImpl;
import cn.com.pelrara.parksmanager.park.clientlist.ClientListView;
import cn.com.pelrara.parksmanager.park.dutyrecords.dutyrecorddetail.DutyRecordDetailsActivity;
import cn.com.pelrara.parksmanager.park.dutysorttype.DutySortType;
import cn.com.pelrara.parksmanager.park.dutysorttype.DutySortTypePresenterImpl;
import cn.com.pelrara.parksmanager.park.dutysorttype.DutySortTypeView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity acts as the view for all three presenters, as the list listener and as the click
 * handler for both annotated views and the start/end time views it wires up itself.
 */
public class DutyRecordListActivity extends BaseFragmentActivity implements DutyRecordListView, ClientListView, XListView.IXListViewListener, JudgeISCurrentDateListener, View.OnClickListener, DutySortTypeView, AdapterView.OnItemClickListener {
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.img_setting)
    ImageView mImgSetting;
    @Bind(R.id.tv_title_name)
    MarqueeTextView mTvTitleName;
    @Bind(R.id.img_operate)
    ImageView mImgOperate;
    @Bind(R.id.img_more)
    ImageView mImgMore;
    @Bind(R.id.xListView)
    XListView mXListView;
    @Bind(R.id.tv_no_net_notice_info)
    TextView mTvNoNetNoticeInfo;
    @Bind(R.id.ll_no_network)
    LinearLayout mLlNoNetwork;
    @Bind(R.id.tv_notice_info)
    TextView mTvNoticeInfo;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout mLlXlistNoData;
    @Bind(R.id.right)
    RelativeLayout mRight;
    @Bind(R.id.dl_layout)
    DrawerLayout mDlLayout;
    @Bind(R.id.ll_img_operate)
    LinearLayout mLlImgOperate;
    @Bind(R.id.ll_img_more)
    LinearLayout mLlImgMore;
    @Bind(R.id.et_operator_name)
    EditText mEtOperatorName;
    @Bind(R.id.ll_client_layout)
    LinearLayout mLlClientLayout;
    @Bind(R.id.ll_entrance_exit_layout_title)
    LinearLayout mLlEntranceExitLayoutTitle;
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
    @Bind(R.id.tv_start_time)
    TextView mTvStartTime;
    @Bind(R.id.tv_end_time)
    TextView mTvEndTime;
    @Bind(R.id.ll_start_end_time)
    LinearLayout mLlStartEndTime;
    @Bind(R.id.ll_date_type)
    LinearLayout mLlDateType;
    @Bind(R.id.tv_reset)
    TextView mTvReset;
    @Bind(R.id.tv_ok)
    TextView mTvOk;
    @Bind(R.id.rb_filter_asc)
    TextView rbFilterAsc;
    @Bind(R.id.ll_by_asc)
    LinearLayout llByAsc;
    @Bind(R.id.rb_filter_desc)
    TextView rbFilterDesc;
    @Bind(R.id.ll_by_desc)
    LinearLayout llByDesc;
    @Bind(R.id.ll_sort_type_layout)
    LinearLayout mLlSortTypeLayout;
    /**
     * A single map reused for every request. Each put overwrites the previous value, so keys are
     * never removed and a null start or end time is stored as null.
     */
    Map<String, String> params = new HashMap<>();
    LinearLayout.LayoutParams paramsItem;
    LinearLayout.LayoutParams paramsItemType1;
    LinearLayout.LayoutParams paramsItemType2;
    private ProgressDialog progressDialog;
    /*************************************************值班记录列表***************************************/
    private DutyRecordListPresenterImpl mPresenter;
    /**
     * Backs the list adapter; setItems appends to it, and its size becomes the offset for the next
     * page.
     */
    private ArrayList<DutyRecord> dutyRecordList;
    private DutyRecordListAdapter dutyRecordsAdapter;
    /*************************************************排序类型列表***************************************/
    private DutySortTypePresenterImpl mDutySortTypePresenter;
    private ArrayList<ConditionItem> sortTypeItems;
    private ChooseConditionItemAdapter sortTypeAdapter;
    /**
     * Sent as the sortName parameter. It stays null until a sort item is chosen or the filter is
     * reset.
     */
    private String sortName;
    /*************************************************设备列表***************************************/
    private ClientListPresenterImpl mDeviceListPresenter;
    private ArrayList<ConditionItem> clientItems;
    private ChooseConditionItemAdapter clientItemAdapter;

    /*****************************网络请求参数 ************************************/
    private int parkID = -1;
    /**
     * offset and rows form the paging window: offset 0 and rows 15 for a fresh load, and the
     * current list size with 15 rows when loading more.
     */
    private int offset = 0;
    private int rows = 15;
    /**
     * Both bounds start as null. getTime or the date picker fill them, and resetTime sets them to
     * empty strings.
     */
    private String startTime;//记录开始时间
    private String endTime;//记录结束时间
    /**
     * -1 is the initial value and the value restored by reset; a chosen client replaces it with
     * the item's value parsed as an int.
     */
    private int clientID = -1;    //设备ID
    private String searchOperatorName = "";

    //日期
    private int sortDateType = -1;
    /**
     * Holds one flag per entry of tvDateType; changeDateTypeView keeps at most one flag true.
     */
    private boolean[] dateTypeChecked = {false, false, false, false, false, false};
    private TextView tvDateType[] = new TextView[6];
    private Drawable draw_left;
    //升序、降序
    private boolean[] orderStyle = {true, false};
    private TextView tvOrderStyle[] = new TextView[2];
    //打开日历
    private CustomerDatePickerDialog mDialog;
    /**
     * Set by onClick before the picker opens, so dateSetListener knows which bound the picked day
     * belongs to.
     */
    private int type = 1;//类别，1：开始时间；2：结束时间
    /**
     * Shared by the picker and its listener. It starts at the current date in initView and keeps
     * the last picked day, so the next dialog opens on that day.
     */
    private Calendar cal = Calendar.getInstance();
    private Date tmpDate;
    /**
     * A picked day is turned into two forms: a request value through sdfStart or sdfEnd, and
     * display text in year-month-day form. The start and end bounds therefore use different
     * formatters for the same date.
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

    /**
     * Filled by conditionVertify just before it returns false, and shown as a toast by
     * filterDutyRecords.
     */
    private String errTip = "";//验证条件错误提示
    /**
     * The start-time view's original colours are captured in onCreate so conditionVertify can undo
     * the red error colour.
     */
    private ColorStateList tvNormalColor;//时间默认字体颜色
    /**
     * The direction sent as orderType. changeFilterOrder also reads it to work out which option is
     * currently selected.
     */
    private String order = "desc";

    /**
     * The order is required: views must be bound before their colours are read, parkID must come
     * from the intent before initFilter sends it, and initView must create the row layout params
     * before any filter list is drawn.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duty_records);
        ButterKnife.bind(this);
        tvNormalColor = mTvStartTime.getTextColors();
        handleIntent();
        initView();
        initFilter();
    }

    /**
     * Each time the screen comes back to the front, initData runs again and reloads the first page
     * with the current filter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * The progress dialog is dismissed before the window goes away, and the presenters are
     * released after the views are unbound.
     */
    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
        ButterKnife.unbind(this);
        mPresenter.onDestory();
        mDeviceListPresenter.onDestory();
        mDutySortTypePresenter.onDestory();
    }

    /**
     * 处理上一页传进来的数据。
     */
    private void handleIntent() {
        // Without extras parkID keeps -1. If extras exist but lack the key, Bundle.getInt returns
        // 0.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            parkID = bundle.getInt("parkID");
        }
    }

    /**
     * Both filter adapters use condition type 2, and each has a click listener and a reset
     * listener that write into the filter fields. The client list request is sent here with
     * parkID, so handleIntent must already have run.
     */
    private void initFilter() {
        /******************设备列表初始化*****************************/
        clientItems = new ArrayList<>();
        clientItemAdapter = new ChooseConditionItemAdapter(getActivity(), clientItems);
        clientItemAdapter.setConType(2);
        clientItemAdapter.setUserClickListener(new ClientUserClickListener());
        clientItemAdapter.setReSetListener(new ClientResetListener());
        mDeviceListPresenter = new ClientListPresenterImpl(this);
        mDeviceListPresenter.getDeviceList(ClientListParams.getClientListUrl(), ClientListParams.initClientListParams(parkID, TAG), ClientListParams.getClientListParseTag(), ClientListParams.getClientListClazz());
        /******************排序类型列表初始化*****************************/
        sortTypeItems = new ArrayList<>();
        sortTypeAdapter = new ChooseConditionItemAdapter(getActivity(), sortTypeItems);
        sortTypeAdapter.setConType(2);
        sortTypeAdapter.setUserClickListener(new SortTypeUserClickListener());
        sortTypeAdapter.setReSetListener(new SortTypeReSetListener());
        mDutySortTypePresenter = new DutySortTypePresenterImpl(this);
        mDutySortTypePresenter.getDutySortTypeList();
    }

    /**
     * 初始化列表数据
     */
    private void initData() {
        dutyRecordList = new ArrayList<>();
        dutyRecordsAdapter = new DutyRecordListAdapter(getActivity(), dutyRecordList);
        mPresenter = new DutyRecordListPresenterImpl(this);
        getRecordsList();
        mXListView.setAdapter(dutyRecordsAdapter);
        mXListView.setRefreshTime("从未");
        mXListView.setPullRefreshEnable(false);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        mXListView.setOnItemClickListener(this);
    }

    /**
     * Starts a fresh query: first page of 15, query type 1 and a refresh counter of 0. onRefresh
     * differs from this only by increasing the counter.
     */
    private void getRecordsList() {
        offset = 0;
        rows = 15;
        mPresenter.setQueryType(1);
        mPresenter.setRefreshTimes(0);
        mPresenter.getRecordsList(getUrl(), initParams(), getParseTag(), getClazz());
    }

    private Class getClazz() {
        return DutyRecord.class;
    }

    private String getParseTag() {
        return "dutyRecords";
    }

    private String getUrl() {
        return SysConfig.getServerURL() + "/app/park/operator/operatorhandoverinfo";
    }

    /**
     * Every value is written on every call, so a request always reflects the current filter
     * fields. For example, parkID 7, offset 30 and rows 15 produce the strings "7", "30" and "15".
     */
    private Map<String, String> initParams() {
        params.put("parkID", "" + parkID);
        params.put("operatorName", searchOperatorName);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("clientID", String.valueOf(clientID));
        params.put("sortName", sortName);
        params.put("orderType", order);
        params.put("offset", String.valueOf(offset));
        params.put("rows", String.valueOf(rows));
        return params;
    }

    /**
     * 获取Activity上下文。
     *
     * @return 返回Activity上下文。
     */
    private Context getActivity() {
        return this;
    }

    /**
     * Fills tvDateType in the order of the date-range cases in onClick (today, week, month,
     * quarter, year, custom). tvOrderStyle is filled with desc at index 0 and asc at index 1 to
     * match changeFilterOrder.
     */
    private void initView() {
        initFilterItem();
        mLlImgOperate.setVisibility(View.VISIBLE);
        mImgOperate.setImageResource(R.drawable.filter_icon);
        mImgMore.setImageResource(R.drawable.screen_share_icon);
        mTvTitleName.setText(R.string.duty_records);
        tvDateType[0] = mRbToday;
        tvDateType[1] = mRbThisWeek;
        tvDateType[2] = mRbThisMonth;
        tvDateType[3] = mRbSeason;
        tvDateType[4] = mRbThisYear;
        tvDateType[5] = mRbUserDefined;
        tvOrderStyle[1] = rbFilterAsc;
        tvOrderStyle[0] = rbFilterDesc;
        // setBounds is needed because setCompoundDrawables draws nothing for a drawable without
        // bounds.
        draw_left = getResources().getDrawable(R.drawable.type_checked);
        draw_left.setBounds(0, 0, draw_left.getMinimumWidth(),
                draw_left.getMinimumHeight());
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("数据加载中...");
        cal.setTime(DateUtils.getCurDate());
    }

    /**
     * paramsItem gives each row full width and a 10dp top gap. paramsItemType1 gives the middle
     * item of a row 93dp with 6dp on each side; the outer items get paramsItemType2 with the same
     * width and no margins.
     */
    private void initFilterItem() {
        //通用布局
        paramsItem = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsItem.topMargin = ScreenUtil.dip2px(10.0F);
        //布局1
        paramsItemType1 = new LinearLayout.LayoutParams(
                ScreenUtil.dip2px(93.0F),
                LinearLayout.LayoutParams.MATCH_PARENT);
        paramsItemType1.leftMargin = ScreenUtil.dip2px(6.0F);
        paramsItemType1.rightMargin = ScreenUtil.dip2px(6.0F);
        //布局2
        paramsItemType2 = new LinearLayout.LayoutParams(
                ScreenUtil.dip2px(93.0F),
                LinearLayout.LayoutParams.MATCH_PARENT);
    }

    @OnClick({R.id.ll_no_network, R.id.ll_img_operate, R.id.ll_img_more,
            R.id.ll_today, R.id.ll_this_week, R.id.ll_this_month, R.id.ll_season, R.id.ll_thisyear,
            R.id.ll_user_defined, R.id.tv_reset, R.id.tv_ok,
            R.id.ll_by_asc, R.id.ll_by_desc})
    @Override
    public void onClick(View v) {
        // tv_start_time and tv_end_time are missing from the @OnClick list. They only reach this
        // switch while changeDateTypeView(5) has set this activity as their listener.
        switch (v.getId()) {
            case R.id.ll_img_operate:
                // Gravity.RIGHT matches the drawer that holds the filter panel.
                mDlLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.ll_img_more:
                //右上角分享图标
                recommendToFriend(null);
                break;
            case R.id.ll_no_network:
                // Retrying after a network failure shows the dialog directly and reruns the
                // first-page query with the current filter.
                progressDialog.show();
                getRecordsList();
                break;
            // Each preset highlights its option and sets both bounds at once. The custom option
            // only shows the pickers and leaves startTime and endTime as they are until a day is
            // picked.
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
            case R.id.ll_user_defined:
                changeDateTypeView(5);
                break;
            case R.id.tv_start_time:
                type = 1;
                getDataPickerDialog();
                break;
            case R.id.tv_end_time:
                type = 2;
                getDataPickerDialog();
                break;
            case R.id.tv_reset:
                clearFilterCondition();
                break;
            case R.id.tv_ok:
                // The operator name is read only on OK, so text typed in the drawer has no effect
                // until it is confirmed.
                searchOperatorName = mEtOperatorName.getText().toString().trim();
                //隐藏软件盘
                KeyBoardUtils.closeKeybord(mEtOperatorName, getActivity());
                // The same start/end comparison runs again inside conditionVertify; this first
                // check only shows its own message.
                boolean compare = DateUtils.compare2Date(startTime, endTime);
                if (!compare) {
                    ToastUtil.showToast(getActivity(), "开始时间应小于结束时间");
                } else {
                    filterDutyRecords();
                }
                break;
            case R.id.ll_by_asc:
                changeFilterOrder(1);
                break;
            case R.id.ll_by_desc:
                changeFilterOrder(0);
                break;
            default:
                break;
        }
    }

    /**
     * Maps a date-range preset to full start and end timestamps. Type 5 and any other value fall
     * through and leave both bounds unchanged.
     */
    private void getTime(int type) {
        Date date = DateUtils.getCurDate();
        switch (type) {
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

    @Override
    public void gotoDutyDetail(DutyRecord dutyRecord) {
        Intent intent = new Intent(getActivity(), DutyRecordDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        bundle.putInt("operatorID", dutyRecord.getOperatorID());
        bundle.putInt("handoverID", dutyRecord.getHandoverID());
        bundle.putString("startTime", dutyRecord.getLoginTime());
        bundle.putString("endTime", dutyRecord.getLogoutTime());
        bundle.putString("operatorName", dutyRecord.getOperatorName());
        bundle.putString("clientName", dutyRecord.getClientName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The three state methods each show exactly one of the no-data panel, the no-network panel and
     * the list.
     */
    @Override
    public void showDataException() {
        mLlXlistNoData.setVisibility(View.VISIBLE);
        mLlNoNetwork.setVisibility(View.GONE);
        mXListView.setVisibility(View.GONE);
    }

    @Override
    public void showNetEeception() {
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
    public void showPd() {
        if (progressDialog != null) {
            // The dialog is only shown when the network is reported available, so an offline
            // request goes straight to the no-network panel without a spinner.
            if (SysConfig.getNetWorkAvailable()) {//网络不可用的时候不显示加载对话框
                progressDialog.setMessage(getString(R.string.requesting_data));
                progressDialog.show();
            }
        }
    }

    @Override
    public void hidePd() {
        if (progressDialog != null) {
            // hide keeps the dialog object for reuse; onDestroy dismisses it for good.
            progressDialog.hide();
        }
    }

    @Override
    public void pdSetMsg(String msg) {
        progressDialog.setMessage(msg);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(getActivity(), msg);
    }

    @Override
    public void reLogin() {
    }

    @Override
    public void setItems(List<DutyRecord> items) {
        if (items == null) {
            dutyRecordList.clear();
        } else {
            dutyRecordList.addAll(items);
        }
    }

    @Override
    public void dataNotify() {
        dutyRecordsAdapter.notifyDataSetChanged();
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
    public void setRefreshTime(Date refreshTime) {
        mXListView.setRefreshTime(refreshTime);
    }

    @Override
    public void setPullLoadEnable(boolean pullLoadEnable) {
        mXListView.setPullLoadEnable(pullLoadEnable);
    }

    @Override
    public void onRefresh() {
        offset = 0;
        rows = 15;
        mPresenter.setQueryType(1);
        int temp = mPresenter.getRefreshTimes();
        mPresenter.setRefreshTimes(++temp);
        mPresenter.onRefresh(initParams());
    }

    @Override
    public void onLoadMore() {
        // The next page starts after the rows already shown. For example, with 30 records loaded
        // it asks for offset 30 and rows 15.
        offset = dutyRecordList.size();
        rows = 15;
        mPresenter.setQueryType(2);
        mPresenter.onLoadMore(initParams());
    }

    @Override
    public void showClientList(List<ConditionItem> items) {
        clientItems.addAll(items);
        clientItemAdapter.notifyDataSetChanged();
        clientItemAdapter.updateMap();
        showFilterItems(mLlClientLayout, clientItems, clientItemAdapter);
    }

    @Override
    public void hideClientListTitle() {
        mLlEntranceExitLayoutTitle.setVisibility(View.GONE);
    }

    @Override
    public void showClientListTitle() {
        mLlEntranceExitLayoutTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void notifyClientList() {
        clientItemAdapter.notifyDataSetChanged();
    }

    /**
     * 每行最多放三个选项
     */
    private void showFilterItems(LinearLayout layout, List<ConditionItem> items, ChooseConditionItemAdapter itemAdapter) {
        // Nothing is drawn, and old rows are not removed, when the list is empty or the container
        // is missing.
        if (items == null || items.size() <= 0 || layout == null) {
            return;
        }
        layout.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            int k = 0;
            LinearLayout llItem = new LinearLayout(getActivity());
            llItem.setLayoutParams(paramsItem);
            // k counts positions within the row; only the middle position (k == 1) gets the
            // margined layout params.
            for (int j = i; j < items.size() && k < 3; j++, k++) {
                if (k == 1) {
                    View view = itemAdapter.getView(j, null, null);
                    view.setLayoutParams(paramsItemType1);
                    llItem.addView(view);
                } else {
                    View view = itemAdapter.getView(j, null, null);
                    view.setLayoutParams(paramsItemType2);
                    llItem.addView(view);
                }
                i = j;
            }
            layout.addView(llItem);
        }
    }

    /**
     * 设备重置
     */
    private class ClientResetListener implements OnReSetListener {
        /**
         * Only reset type 2 clears the client choice back to -1; other types leave clientID as it
         * is.
         */
        @Override
        public void reSet(int type) {
            if (type == 2) {
                clientID = -1;
            }
        }
    }

    /**
     * 设备选项点击
     */
    private class ClientUserClickListener implements OnUserClickListener {
        @Override
        public void onUserClick(View v, int clickType) {
            Boolean flag = true;
            if (clickType == 1) {
                flag = true;
            } else {
                flag = false;
            }
            ConditionItem item = (ConditionItem) v.getTag(R.string.firstparm);
            clientID = Integer.parseInt(item.getValue());
            clientItemAdapter.changeConditionItemChecked(item.getValue(), flag);
            // Rows are rebuilt after every click so the redrawn views show the adapter's new
            // checked state.
            mLlClientLayout.removeAllViews();
            showFilterItems(mLlClientLayout, clientItems, clientItemAdapter);
        }
    }

    /**
     * 清空筛选列表
     */
    private void clearFilterCondition() {
        resetView();
        resetData();
    }

    private void resetData() {
        searchOperatorName = "";
        clientID = -1;
        resetTime();
        // After a reset, sortName comes from the default sort type, whereas picking the "default"
        // item sets it to an empty string.
        sortName = DutySortType.DEFAULT.getSortName();
        order = "desc";
    }

    private void resetView() {
        mEtOperatorName.setText("");
        clientItemAdapter.updateMap();
        clientItemAdapter.notifyDataSetChanged();
        showFilterItems(mLlClientLayout, clientItems, clientItemAdapter);
        changeDateTypeView(-1);
        sortTypeAdapter.updateMap();
        sortTypeAdapter.notifyDataSetChanged();
        showFilterItems(mLlSortTypeLayout, sortTypeItems, sortTypeAdapter);
        changeFilterOrder(0);
    }

    private void resetTime() {
        startTime = "";
        endTime = "";
    }

    @Override
    public void changeDateTypeView(int type) {
        if (sortDateType != type) {
            for (int j = 0; j < dateTypeChecked.length; j++) {
                dateTypeChecked[j] = false;
                tvDateType[j].setTextColor(Color.rgb(92,
                        92, 92));
                tvDateType[j].setCompoundDrawables(null, null, null, null);
            }
            sortDateType = type;
            if (sortDateType != -1) {
                // type must be within 0 to 5 here, since it indexes both arrays.
                dateTypeChecked[sortDateType] = true;
                tvDateType[sortDateType].setTextColor(Color.rgb(113,67, 118));
                tvDateType[sortDateType].setCompoundDrawables(draw_left, null, null, null);
            }
            if (type == 5) {
                mLlStartEndTime.setVisibility(View.VISIBLE);
                // Clicks on the time views are routed to onClick only while the custom range is
                // shown, which is the only way their switch cases run.
                mTvStartTime.setOnClickListener(this);
                mTvEndTime.setOnClickListener(this);
            } else {
                clearViewDate();
                mLlStartEndTime.setVisibility(View.GONE);
                mTvStartTime.setOnClickListener(null);
                mTvEndTime.setOnClickListener(null);
            }
        }
    }

    private void clearViewDate() {
        mTvStartTime.setText("");
        mTvEndTime.setText("");
    }

    /**
     * Opens on the date held in cal, which is the current date at first and afterwards the last
     * day picked. The chosen day comes back through dateSetListener.
     */
    private void getDataPickerDialog() {
        mDialog = new CustomerDatePickerDialog(this, dateSetListener,
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        mDialog.setIcon(R.drawable.calendar);
        mDialog.setTitle("请选择时间:");
        mDialog.setShowType(3);
        mDialog.show();
    }

    private void filterDutyRecords() {
        // Only a valid filter clears the list and refresh state, closes the drawer and asks for
        // the first page again; an invalid one leaves everything as it was and shows errTip.
        if (!conditionVertify()) {
            ToastUtil.showToast(getActivity(), errTip);
        } else {
            dutyRecordList.clear();
            dutyRecordsAdapter.notifyDataSetChanged();
            mPresenter.setRefreshTimes(0);
            mXListView.setPullRefreshEnable(false);
            mXListView.setPullLoadEnable(false);
            //关闭筛选
            mDlLayout.closeDrawers();
            progressDialog.show();
            getRecordsList();
        }
    }

    /**
     * 验证条件
     *
     * @return 条件是否有效
     */
    private boolean conditionVertify() {
        // Both time views go back to their normal colour first, so red from an earlier failure
        // never carries over into a valid check.
        boolean flag = true;
        mTvStartTime.setTextColor(tvNormalColor);
        mTvEndTime.setTextColor(tvNormalColor);
        // The start bound is compared with the end of today, formatted the same way as a picked
        // end date; a false result is reported as a start later than now. The start-versus-end
        // check runs only if this one passes.
        boolean re1 = DateUtils.compare2Date(startTime, DateUtils.sdfEnd.format(DateUtils.getCurDate()));
        if (!re1) {
            errTip = "开始时间大于当前时间";
            errColor(mTvStartTime, mTvEndTime);
            flag = false;
        } else if (!DateUtils.compare2Date(startTime, endTime)) {
            errTip = "开始时间大于结束时间";
            errColor(mTvStartTime, mTvEndTime);
            flag = false;
        }
        return flag;
    }

    /**
     * 输入框颜色变化
     */
    private void errColor(TextView etMin, TextView etMax) {
        // Only views that show text turn red, so a preset range (whose picker texts were cleared)
        // shows no red.
        if (!StringUtil.isNull(etMin.getText().toString())) {
            etMin.setTextColor(getResources().getColor(R.color.item_red));
        }
        if (!StringUtil.isNull(etMax.getText().toString())) {
            etMax.setTextColor(getResources().getColor(R.color.item_red));
        }
    }

    /**
     * type 0 selects descending and 1 ascending. The current option is worked out from order
     * rather than orderStyle, so calling with the direction already in order changes nothing.
     */
    private void changeFilterOrder(int type) {
        int sortStyle = 0;
        if (order.equals("asc")) {
            sortStyle = 1;
        } else if (order.equals("desc")) {
            sortStyle = 0;
        }
        if (sortStyle != type) {
            for (int j = 0; j < orderStyle.length; j++) {
                orderStyle[j] = false;
                tvOrderStyle[j].setTextColor(Color.rgb(92, 92,
                        92));
                tvOrderStyle[j].setCompoundDrawables(null, null, null, null);
            }
            // type must be 0 or 1, since it indexes both arrays.
            orderStyle[type] = true;
            tvOrderStyle[type].setTextColor(Color.rgb(113, 67, 118));
            if (type == 1) {
                order = "asc";
            } else if (type == 0) {
                order = "desc";
            }
            tvOrderStyle[type].setCompoundDrawables(draw_left, null, null, null);
        }
    }

    @Override
    public void showDutySortTypeList(List<ConditionItem> items) {
        sortTypeItems.addAll(items);
        sortTypeAdapter.notifyDataSetChanged();
        sortTypeAdapter.updateMap();
        showFilterItems(mLlSortTypeLayout, sortTypeItems, sortTypeAdapter);
    }

    @Override
    public void hideDutySortTypeTitle() {

    }

    @Override
    public void showDutySortTypeTitle() {

    }

    /**
     * 排序类型重置
     */
    private class SortTypeReSetListener implements OnReSetListener {
        @Override
        public void reSet(int type) {
            if (type == 2) {
                sortName = "";
            }
        }
    }

    /**
     * 排序类型选项点击
     */
    private class SortTypeUserClickListener implements OnUserClickListener {
        @Override
        public void onUserClick(View v, int clickType) {
            Boolean flag = true;
            if (clickType == 1) {
                flag = true;
            } else {
                flag = false;
            }
            ConditionItem item = (ConditionItem) v.getTag(R.string.firstparm);
            // The item whose value is "default" is sent as an empty sortName; any other item sends
            // its value unchanged, for both click types.
            if ("default".equals(item.getValue())) {
                sortName = "";
            } else {
                sortName = item.getValue();
            }
            sortTypeAdapter.changeConditionItemChecked(item.getValue(), flag);
            mLlSortTypeLayout.removeAllViews();
            showFilterItems(mLlSortTypeLayout, sortTypeItems, sortTypeAdapter);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The record comes from the row view's tag rather than from position, so rows without that
        // tag are ignored.
        DutyRecord dutyRecord = (DutyRecord) view.getTag(R.string.secondparm);
        if (dutyRecord != null) {
            gotoDutyDetail(dutyRecord);
        }
    }
}
