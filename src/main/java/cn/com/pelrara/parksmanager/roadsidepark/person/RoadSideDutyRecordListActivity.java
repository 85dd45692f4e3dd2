/*
 * Shows the roadside duty statistics list for one park and lets the user filter it by operator
 * name, a preset or custom date range, a sort field and an order. Filter state lives in fields
 * (searchOperatorName, startTime, endTime, sortName, order) that initParams copies into one shared
 * map whenever the presenter queries. The presenter reports back through the view methods here: it
 * appends results with setItems and switches between loading, empty and network-error states.
 * onResume rebuilds the list and the presenter and reloads from the first page, while the drawer's
 * OK button clears the list and reloads with the current filters.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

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
import cn.com.pelrara.parksmanager.bo.RoadSideDutyRecord;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.park.ChooseConditionItemAdapter;
import cn.com.pelrara.parksmanager.park.JudgeISCurrentDateListener;
import cn.com.pelrara.parksmanager.park.OnReSetListener;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;
import cn.com.pelrara.parksmanager.park.dutysorttype.DutySortType;
import cn.com.pelrara.parksmanager.roadsidepark.person.roadsidedutyrecord.RoadSideDutyRecordDetailsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：路内岗位统计列表
 */
public class RoadSideDutyRecordListActivity extends BaseFragmentActivity implements RoadSideDutyRecordListView, XListView.IXListViewListener, JudgeISCurrentDateListener, View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * The fields below are assigned by the view binder after setContentView and set back to null
     * by unbind in onDestroy.
     */
    @Bind(R.id.tv_title_name)
    MarqueeTextView mTvTitleName;
    @Bind(R.id.xListView)
    XListView mXListView;
    @Bind(R.id.tv_no_net_notice_info)
    TextView mTvNoNetNoticeInfo;
    @Bind(R.id.ll_no_network)
    LinearLayout mLlNoNetwork;
    @Bind(R.id.tv_notice_info)
    TextView mTvNoticeInfo;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout mLlXlistNoData;   //xlist加载数据为空时，控件显示。
    //筛选相关
    @Bind(R.id.tv_back)
    TextView mTvBack;
    @Bind(R.id.img_setting)
    ImageView mImgSetting;
    @Bind(R.id.img_operate)
    ImageView mImgOperate;
    @Bind(R.id.img_more)
    ImageView mImgMore;
    @Bind(R.id.ll_img_operate)
    LinearLayout mLlImgOperate;
    @Bind(R.id.ll_img_more)
    LinearLayout mLlImgMore;
    @Bind(R.id.right)
    RelativeLayout mRight;
    @Bind(R.id.dl_layout)
    DrawerLayout mDlLayout;
    @Bind(R.id.et_operator_name)
    EditText mEtOperatorName;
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
     * Recreated on every onResume by initData, together with the adapter and the list.
     */
    private RoadSideDutyRecordListPresenterImpl mPresenter;
    private RoadSideDutyRecordListAdapter dutyRecordsAdapter;
    private ArrayList<RoadSideDutyRecord> dutyRecordList;
    private ProgressDialog progressDialog;
    /**
     * One map is reused for every request. initParams overwrites each key in place, so a value
     * that is null still sits in the map under its key.
     */
    private Map<String, String> params = new HashMap<String, String>();
    /**
     * Stays -1 when the activity is started without extras; with extras but no parkID key,
     * Bundle.getInt yields 0.
     */
    private int parkID = -1; //区域id
    /**
     * Paging window: offset is 0 for the first page and for refresh, and the current list size for
     * load-more, always with 15 rows. For example, after two pages of 15 records, load-more asks
     * from offset 30.
     */
    private int offset = 0;
    private int rows = 15;

    private String searchOperatorName = "";
    /**
     * Index of the selected date-range entry in tvDateType, or -1 when none is selected.
     */
    private int sortDateType = -1;
    private String startTime;
    private String endTime;
    private Drawable draw_left;
    /**
     * Parallel to tvDateType: index 0 is today, 1 week, 2 month, 3 season, 4 year and 5 custom.
     */
    private boolean[] dateTypeChecked = new boolean[]{false, false, false, false, false, false};
    private TextView tvDateType[] = new TextView[6];
    /**
     * Indexed like tvOrderStyle, where 0 is descending and 1 ascending; the initial true at index
     * 0 matches the default order of desc.
     */
    private boolean[] orderStyle = new boolean[]{true, false};
    private TextView tvOrderStyle[] = new TextView[2];

    /**
     * Tells the shared date listener which field the picked date goes to.
     */
    private int type = 1;   // 1开始时间，2结束时间
    private CustomerDatePickerDialog mDialog;
    /**
     * Holds the last picked date, so each new date dialog opens on it rather than on today.
     */
    private Calendar cal = Calendar.getInstance();
    private Date tmpDate;
    private String errTip = "";
    private ColorStateList tvNormalColor;//时间默认字体颜色
    private String sortName = "statDay";
    private String order = "desc";
    /**
     * Writes the picked day into cal, then stores it in startTime or endTime with daySdf1 for the
     * query, while the text view shows it in a separate display format.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            tmpDate = cal.getTime();
            if (type == 1) {
                startTime = DateUtils.daySdf1.format(tmpDate);
                mTvStartTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
            } else if (type == 2) {
                endTime = DateUtils.daySdf1.format(tmpDate);
                mTvEndTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
            }
        }
    };
    private ArrayList<ConditionItem> sortTypeItems;
    private ChooseConditionItemAdapter sortTypeAdapter;
    /**
     * Layout params for the sort-type grid, built in initFilterItem: paramsItem for each row,
     * paramsItemType1 for the middle cell with side margins, and paramsItemType2 for the other
     * cells.
     */
    LinearLayout.LayoutParams paramsItem;
    LinearLayout.LayoutParams paramsItemType1;
    LinearLayout.LayoutParams paramsItemType2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roadside_duty_records);
        ButterKnife.bind(this);
        // Captures the default text colour before any error colouring, so conditionVertify can
        // restore it.
        tvNormalColor = mTvStartTime.getTextColors();
        handleIntent();
        // initView must run before initFilter. It builds the row layout params and the check
        // drawable that showFilterItems and the selection views rely on.
        initView();
        initFilter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so coming back from the detail screen reloads from
        // the first page with the current filters.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // The binder has already nulled the view fields at this point, so nothing after unbind may
        // touch them.
        mPresenter.onDestory();
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    private void handleIntent() {
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            parkID = bundle.getInt("parkID");
        }
    }

    private void initFilter() {
        sortTypeItems = new ArrayList<>();
        sortTypeAdapter = new ChooseConditionItemAdapter(getActivity(), sortTypeItems);
        // Con type 2 marks this adapter as the sort-type group; SortTypeReSetListener checks for
        // the same value.
        sortTypeAdapter.setConType(2);
        sortTypeAdapter.setUserClickListener(new SortTypeUserClickListener());

        ConditionItem conStatDay = new ConditionItem();
        conStatDay.setText("统计时间");
        conStatDay.setValue("statDay");
        sortTypeItems.add(conStatDay);
        ConditionItem conShould = new ConditionItem();
        conShould.setText("应收");
        conShould.setValue("should");
        sortTypeItems.add(conShould);
        ConditionItem conPaid = new ConditionItem();
        conPaid.setText("实收");
        conPaid.setValue("pay");
        sortTypeItems.add(conPaid);

        // The three options are added first, then the adapter is refreshed and statDay is marked
        // checked. This matches the default sortName, so the UI and the query agree before any
        // tap.
        sortTypeAdapter.notifyDataSetChanged();
        sortTypeAdapter.updateMap();
        sortTypeAdapter.changeConditionItemChecked(conStatDay.getValue(), true);

        mLlSortTypeLayout.removeAllViews();
        showFilterItems(mLlSortTypeLayout, sortTypeItems, sortTypeAdapter);
    }

    private void initData() {
        // A fresh list and adapter are created each time, so no records from a previous visit
        // remain.
        dutyRecordList = new ArrayList<>();
        dutyRecordsAdapter = new RoadSideDutyRecordListAdapter(getActivity(), dutyRecordList);
        mPresenter = new RoadSideDutyRecordListPresenterImpl(this);
        // The adapter was created on dutyRecordList above, so results added to that list appear
        // once the adapter is attached. Pulling starts disabled; the presenter can enable it
        // through setPullRefreshEnable and setPullLoadEnable.
        getRecordsList();
        mXListView.setAdapter(dutyRecordsAdapter);
        // 设置XListView的最新更新时间
        mXListView.setRefreshTime("从未");
        // 设置XListView刷新禁用
        mXListView.setPullRefreshEnable(false);
        // 设置XListView加载更多禁用
        mXListView.setPullLoadEnable(false);
        // 设置IXListViewListener监听XListView上下拉动作
        mXListView.setXListViewListener(this);
        mXListView.setOnItemClickListener(this);
    }

    private void getRecordsList() {
        // Always starts from the first page with offset 0, query type 1 and refresh count 0, then
        // hands the URL, params, JSON tag and record class to the presenter.
        offset = 0;
        rows = 15;
        mPresenter.setQueryType(1);
        mPresenter.setRefreshTimes(0);
        mPresenter.getRecordsList(getUrl(), initParams(), getParseTag(), getClazz());
    }

    private Class getClazz() {
        return RoadSideDutyRecord.class;
    }

    private String getParseTag() {
        return "dutyRecords";
    }

    private String getUrl() {
        return SysConfig.getServerURL() + "/app/park/roadside/rsbillstatinfo";
    }

    private Map<String, String> initParams() {
        // Every call writes all eight keys from the current fields. startTime and endTime are null
        // before any range is chosen and empty after a reset.
        params.put("parkID", parkID + "");
        params.put("operatorName", searchOperatorName);
        //查筛选
        params.put("startTimeStr", startTime);
        params.put("endTimeStr", endTime);
        params.put("sortName", sortName);
        params.put("orderType", order);
        params.put("offset", String.valueOf(offset));
        params.put("rows", String.valueOf(rows));
        return params;
    }

    private Context getActivity() {
        return this;
    }

    private void initView() {
        // cal starts on today so the first date dialog opens there; it is set again at the end of
        // initView.
        cal.setTime(DateUtils.getCurDate());
        initFilterItem();
        //设置筛选
        mLlImgOperate.setVisibility(View.VISIBLE);
        mImgOperate.setImageResource(R.drawable.filter_icon);
        mImgMore.setImageResource(R.drawable.screen_share_icon);
        mTvTitleName.setText(R.string.duty_records);
        //时间筛选
        tvDateType[0] = mRbToday;
        tvDateType[1] = mRbThisWeek;
        tvDateType[2] = mRbThisMonth;
        tvDateType[3] = mRbSeason;
        tvDateType[4] = mRbThisYear;
        tvDateType[5] = mRbUserDefined;

        //排序
        tvOrderStyle[1] = rbFilterAsc;
        tvOrderStyle[0] = rbFilterDesc;
        //筛选item左边选中图片的资源
        draw_left = getResources().getDrawable(R.drawable.type_checked);
        // The bounds must be set because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws with the drawable's existing bounds.
        draw_left.setBounds(0, 0, draw_left.getMinimumWidth(), draw_left.getMinimumHeight());
        //进度条当前显示的主体文字，默认是"数据加载中..."，可以进行设置
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("数据加载中...");
        cal.setTime(DateUtils.getCurDate());
    }

    private void initFilterItem() {
        paramsItem = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsItem.topMargin = ScreenUtil.dip2px(10f);

        paramsItemType1 = new LinearLayout.LayoutParams(
                ScreenUtil.dip2px(93f),
                LinearLayout.LayoutParams.MATCH_PARENT);
        paramsItemType1.leftMargin = ScreenUtil.dip2px(6f);
        paramsItemType1.rightMargin = ScreenUtil.dip2px(6f);

        paramsItemType2 = new LinearLayout.LayoutParams(
                ScreenUtil.dip2px(93f),
                LinearLayout.LayoutParams.MATCH_PARENT);
    }

    @OnClick({R.id.ll_user_defined, R.id.ll_season, R.id.ll_this_month, R.id.ll_this_week, R.id.ll_thisyear, R.id.ll_today, R.id.ll_no_network, R.id.ll_img_more, R.id.ll_img_operate, R.id.tv_ok, R.id.tv_reset, R.id.ll_by_asc, R.id.ll_by_desc})
    @Override
    public void onClick(View v) {
        // All click targets share this switch. The start and end time cases fire only through the
        // listeners that changeDateTypeView sets while the custom range is chosen.
        switch (v.getId()) {
            case R.id.ll_img_operate:   //打开抽屉
                mDlLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.ll_img_more:  //分享
                recommendToFriend(null);
                break;
            case R.id.ll_no_network:  //无网络重新加载
                progressDialog.show();
                getRecordsList();
                break;
            case R.id.tv_ok:   //筛选
                // The operator name is read only on OK, so typing without confirming does not
                // change the query.
                searchOperatorName = mEtOperatorName.getText().toString().trim();
                KeyBoardUtils.closeKeybord(mEtOperatorName, getActivity()); //关闭软键盘
                // Start-before-end is checked here and again in conditionVertify, which also
                // rejects a start after today and marks the fields red.
                boolean success = DateUtils.compare2Date2(startTime, endTime);
                if (!success) {
                    ToastUtil.showToast(getActivity(), "开始时间应小于结束时间");
                } else {
                    filterDutyRecords();
                }
                break;
            case R.id.tv_start_time:   // 开始时间
                type = 1;
                getDataPickerDialog();
                break;
            case R.id.tv_end_time:  //结束时间
                type = 2;
                getDataPickerDialog();
                break;
            case R.id.tv_reset:   //重置
                clearFilterCondition();
                break;
            case R.id.ll_by_asc:
                changeFilterOrder(1);
                break;
            case R.id.ll_by_desc:
                changeFilterOrder(0);
                break;
            case R.id.ll_today:
                // Preset rows both highlight the entry and compute the range at once. The custom
                // row only highlights and reveals the pickers, leaving startTime and endTime as
                // they were until dates are picked.
                changeDateTypeView(0);
                getTime(0);
                break;
            case R.id.ll_this_week: //本周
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
            case R.id.ll_thisyear:  //本年
                changeDateTypeView(4);
                getTime(4);
                break;
            case R.id.ll_user_defined:
                changeDateTypeView(5);
                break;
            default:
                break;
        }
    }

    /**
     * Fills startTime and endTime for presets 0 to 4 using dateTimeToStr2; any other value,
     * including 5, leaves both untouched.
     */
    private void getTime(int dateType) {   //获取时间
        Date date = DateUtils.getCurDate();
        switch (dateType) {
            case 0:
                startTime = DateUtils.dateTimeToStr2(DateUtils.getCurrentDayStartTime(date));
                endTime = DateUtils.dateTimeToStr2(DateUtils.getCurrentDayEndTime2(date));
                break;
            case 1:
                startTime = DateUtils.dateTimeToStr2(DateUtils.getCurrentWeekDayStartTime());
                endTime = DateUtils.dateTimeToStr2(DateUtils.getCurrentWeekDayEndTime2());
                break;
            case 2:
                startTime = DateUtils.dateTimeToStr2(DateUtils.getCurrentMonthStartTime(date));
                endTime = DateUtils.dateTimeToStr2(DateUtils.getCurrentMonthEndTime2(date));
                break;
            case 3:
                startTime = DateUtils.dateTimeToStr2(DateUtils.getCurrentQuarterStartTime());
                endTime = DateUtils.dateTimeToStr2(DateUtils.getCurrentQuarterEndTime2());
                break;
            case 4:
                startTime = DateUtils.dateTimeToStr2(DateUtils.getCurrentYearStartTime(date));
                endTime = DateUtils.dateTimeToStr2(DateUtils.getCurrentYearEndTime2(date));
                break;
        }
    }

    @Override
    public void gotoDutyDetail(RoadSideDutyRecord dutyRecord) {
        Intent intent = new Intent(getActivity(), RoadSideDutyRecordDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        bundle.putInt("operatorID", dutyRecord.getOperatorID());
        bundle.putString("operatorName", dutyRecord.getOperatorName());
        bundle.putInt("responsibilityAreaID", dutyRecord.getResponsibilityAreaID());
        bundle.putString("responsibilityAreaName", dutyRecord.getResponsibilityAreaName());
        bundle.putString("statTime", dutyRecord.getStatDay());
        intent.putExtras(bundle);
        startActivity(intent);
    }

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
        // The dialog is shown only when SysConfig reports the network as available.
        if (progressDialog != null && SysConfig.getNetWorkAvailable()) {
            progressDialog.setMessage(getString(R.string.requesting_data));
            progressDialog.show();
        }
    }

    @Override
    public void hidePd() {
        // Hiding rather than dismissing keeps the dialog reusable for later loads; onDestroy
        // dismisses it.
        if (progressDialog != null)
            progressDialog.hide();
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
    public void setItems(List<RoadSideDutyRecord> items) {
        // Null clears the list and anything else is appended, so a fresh result set needs the list
        // cleared first. The adapter is only told to redraw through dataNotify.
        if (items == null)
            dutyRecordList.clear();
        else
            dutyRecordList.addAll(items);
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
    public void setRefreshTime(Date date) {
        mXListView.setRefreshTime(date);
    }

    @Override
    public void setPullLoadEnable(boolean pullLoadEnable) {
        this.mXListView.setPullLoadEnable(pullLoadEnable);
    }

    @Override
    public void onRefresh() {
        // Refresh reloads from offset 0 and raises the presenter's refresh count by one; for
        // example, 0 becomes 1 on the first pull.
        offset = 0;
        rows = 15;
        this.mPresenter.setQueryType(1);
        int temp = this.mPresenter.getRefreshTimes();
        this.mPresenter.setRefreshTimes(++temp);
        this.mPresenter.onRefresh(initParams());
    }

    @Override
    public void onLoadMore() {
        // The next page starts at the number of records already shown, and query type 2 marks it
        // as load-more.
        offset = dutyRecordList.size();
        rows = 15;
        this.mPresenter.setQueryType(2);
        this.mPresenter.onLoadMore(initParams());
    }

    /**
     * Lays items out in rows of up to three, with side margins on the middle cell. With the three
     * sort options, j runs 0, 1, 2 in one row, i ends at 2, the outer i++ makes 3 and the loop
     * stops, so one row is added. A fourth item would sit alone in a second row.
     */
    private void showFilterItems(LinearLayout layout, List<ConditionItem> items, ChooseConditionItemAdapter itemAdapter) {
        LinearLayout llItem;
        if (items == null || items.size() <= 0 || layout == null)
            return;

        // Clears old rows so repeated calls do not stack duplicates.
        layout.removeAllViews();

        for (int i = 0; i < items.size(); i++) {
            llItem = new LinearLayout(getActivity());
            llItem.setLayoutParams(paramsItem);
            int k = 0;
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
                // Advances the outer index to the last placed item, so the outer i++ starts the
                // next row after it.
                i = j;
            }
            layout.addView(llItem);
        }
    }

    /**
     * 清空筛选条件
     */
    private void clearFilterCondition() {
        // The view is reset before the data. changeFilterOrder(0) inside resetView already sets
        // order to desc, and resetData then writes the same defaults again.
        resetView();
        resetData();
    }

    private void resetData() {
        searchOperatorName = "";
        resetTime();
        sortName = "statDay";
        order = "desc";
    }

    private void resetView() {
        mEtOperatorName.setText("");
        // -1 clears every date-entry highlight and hides the custom pickers.
        changeDateTypeView(-1);
        sortTypeAdapter.updateMap();
        sortTypeAdapter.notifyDataSetChanged();
        // The rows are drawn once before statDay is re-checked and again after it, so the final
        // rows show statDay as the checked sort.
        showFilterItems(mLlSortTypeLayout, sortTypeItems, sortTypeAdapter);
        changeFilterOrder(0);
        sortTypeAdapter.changeConditionItemChecked("statDay", true);
        mLlSortTypeLayout.removeAllViews();
        showFilterItems(mLlSortTypeLayout, sortTypeItems, sortTypeAdapter);
    }

    private void resetTime() {
        // Reset to empty strings rather than null, so the next query sends empty range values.
        startTime = "";
        endTime = "";
    }

    @Override
    public void changeDateTypeView(int dateType) {
        // The same index twice does nothing, so tapping a selected entry keeps it selected rather
        // than toggling it off.
        if (sortDateType != dateType) {
            for (int i = 0; i < dateTypeChecked.length; i++) {
                dateTypeChecked[i] = false;
                tvDateType[i].setTextColor(Color.rgb(92, 92, 92));
                tvDateType[i].setCompoundDrawables(null, null, null, null);
            }
            sortDateType = dateType;
            // -1 leaves all entries unselected; any other value must lie in 0 to 5 to index the
            // arrays.
            if (sortDateType != -1) {
                dateTypeChecked[sortDateType] = true;
                tvDateType[sortDateType].setTextColor(Color.rgb(113, 67, 118));
                tvDateType[sortDateType].setCompoundDrawables(draw_left, null, null, null);
            }
            // The time views are clickable only while the custom range is active. Choosing any
            // other entry clears their text and detaches the listeners.
            if (dateType == 5) {
                mLlStartEndTime.setVisibility(View.VISIBLE);
                mTvStartTime.setOnClickListener(this);
                mTvEndTime.setOnClickListener(this);
            } else {
                // Only the displayed text is cleared here; startTime and endTime are left to
                // getTime.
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

    private void getDataPickerDialog() {
        // Opens on cal's date; the picked value comes back through dateSetListener, where type
        // decides between start and end.
        mDialog = new CustomerDatePickerDialog(this, dateSetListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        mDialog.setIcon(R.drawable.calendar);
        mDialog.setTitle("请选择时间:");
        mDialog.setShowType(3);
        mDialog.show();
    }

    //筛选记录
    private void filterDutyRecords() {
        // On failure, errTip holds the message that conditionVertify set.
        if (!conditionVertify()) {
            ToastUtil.showToast(getActivity(), errTip);
        } else {
            // The list is emptied before the query because setItems appends. The refresh count and
            // pull gestures are reset so the new result set starts like a first load.
            dutyRecordList.clear();             //清空现有记录列表
            dutyRecordsAdapter.notifyDataSetChanged();    //更新记录列表
            mPresenter.setRefreshTimes(0);      //将刷新次数置0
            mXListView.setPullRefreshEnable(false);    //不可刷新
            mXListView.setPullLoadEnable(false);    //不可加载
            mDlLayout.closeDrawers();
            progressDialog.show();
            getRecordsList();
        }
    }

    /**
     * Restores the normal colours first, then checks that the start is not after today, then that
     * the start is not after the end. Only the first failure is reported, and both time fields are
     * coloured red.
     */
    private boolean conditionVertify() {    //条件校验
        boolean isValid = true;
        mTvStartTime.setTextColor(tvNormalColor);
        mTvEndTime.setTextColor(tvNormalColor);
        boolean is = DateUtils.compare2Date3(startTime, DateUtils.daySdf1.format(DateUtils.getCurDate()));
        if (!is) {
            errTip = "开始时间大于当前时间";
            errColor(mTvStartTime, mTvEndTime);
            isValid = false;
        } else {
            boolean is2 = DateUtils.compare2Date2(startTime, endTime);
            if (!is2) {
                errTip = "开始时间大于结束时间";
                errColor(mTvStartTime, mTvEndTime);
                isValid = false;
            }
        }
        return isValid;
    }

    private void errColor(TextView etMin, TextView etMax) {
        // Only non-empty fields are coloured, so a blank start or end stays in the normal colour.
        if (!StringUtil.isNull(etMin.getText().toString())) {
            etMin.setTextColor(getResources().getColor(R.color.item_red));
        }
        if (!StringUtil.isNull(etMax.getText().toString())) {
            etMax.setTextColor(getResources().getColor(R.color.item_red));
        }
    }

    private void changeFilterOrder(int orderWay) {
        // Maps the current order string to an index: asc is 1, desc 0 and anything else 0. If
        // order is desc and the user taps ascending, 0 differs from 1, so both entries are
        // cleared, index 1 is marked and order becomes asc. Tapping desc while desc is already set
        // does nothing.
        int filterOrder = 0;
        if (order.equals("asc")) {
            filterOrder = 1;
        } else if (order.equals("desc")) {
            filterOrder = 0;
        }
        if (filterOrder != orderWay) {
            for (int i = 0; i < orderStyle.length; i++) {
                orderStyle[i] = false;
                tvOrderStyle[i].setTextColor(Color.rgb(92, 92, 92));
                tvOrderStyle[i].setCompoundDrawables(null, null, null, null);
            }
            orderStyle[orderWay] = true;
            tvOrderStyle[orderWay].setTextColor(Color.rgb(113, 67, 118));
            if(orderWay == 1 ){
                order = "asc";
            } else if (orderWay == 0 ){
                order = "desc";
            }
            tvOrderStyle[orderWay].setCompoundDrawables(draw_left, null, null, null);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The record is read from the row view's tag under the secondparm key; rows without one
        // are ignored.
        RoadSideDutyRecord dutyRecord = (RoadSideDutyRecord) view.getTag(R.string.secondparm);
        if (dutyRecord != null) {
            gotoDutyDetail(dutyRecord);
        }
    }

    /**
     * Resets sortName to DutySortType.DEFAULT's sort name, only for con type 2, the type set on
     * the sort adapter in initFilter.
     */
    private class SortTypeReSetListener implements OnReSetListener {
        @Override
        public void reSet(int conType) {
            if (conType == 2) {
                sortName = DutySortType.DEFAULT.getSortName();
            }
        }
    }

    private class SortTypeUserClickListener implements OnUserClickListener {
        @Override
        public void onUserClick(View view, int type) {
            // Type 1 marks the tapped option checked and any other type unchecks it; sortName
            // takes the option's value either way.
            Boolean flag = type == 1;

            ConditionItem conditionItem = (ConditionItem) view.getTag(R.string.firstparm);
            sortName = conditionItem.getValue();
            sortTypeAdapter.changeConditionItemChecked(conditionItem.getValue(), flag);
            // The rows are rebuilt from the adapter so the new check state shows.
            mLlSortTypeLayout.removeAllViews();
            showFilterItems(mLlSortTypeLayout, sortTypeItems, sortTypeAdapter);
        }
    }
}
