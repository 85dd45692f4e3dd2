/*
 * Shows a paged list of discount bills for one park and lets the user filter them by date range
 * from a right-side drawer. Park id, name and the initial range come from the launching intent.
 * Each load calls `getDiscountBillList`, which sends the current `startTime`, `endTime` and paging
 * values to the server; the result is handed to `ViewUtils.getList` together with the list,
 * adapter and empty/no-network views. Choosing a date option only updates the highlighted option
 * and the range fields. The list reloads when the drawer's confirm button is pressed, and also on
 * pull-to-refresh and load-more.
 */
package cn.com.pelrara.parksmanager.enterprise.discountbilllist;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.KeyBoardUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.JudgeISCurrentDateListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click handler for every bound button and for the custom date fields. Through
 * `changeDateTypeView` it also lets outside code move the date-option highlight.
 */
public class DisCountBillListActivity extends BaseFragmentActivity implements
        View.OnClickListener, JudgeISCurrentDateListener {

    /**
     * This list is shared with the adapter and filled by `ViewUtils.getList`. It is cleared in
     * place so the adapter keeps the same list object.
     */
    private List<DiscountBill> discountBillList = new ArrayList<DiscountBill>();
    private DiscountBillListAdapter discountBillListAdapter;
    /**
     * Index of the highlighted date option: 0 today, 1 week, 2 month, 3 quarter, 4 year, 5
     * user-defined, or -1 for none. Only `changeView` changes it.
     */
    private int sortDateType = -1;
    /**
     * Runs parallel to `tvDateType`, with one flag per date option. Index 0 starts true, although
     * `sortDateType` starts at -1.
     */
    private boolean[] dateTypeChecked = {true, false, false, false, false, false};
    /**
     * Filled in `initView` from the six option text views. It must be filled before any call to
     * `changeView`, which indexes it.
     */
    private TextView[] tvDateType = new TextView[6];

    /**
     * The request mode handed to the list helpers: a fresh load at offset 0, or an appended page.
     */
    public static final int TYPE_LOAD = 1;
    public static final int TYPE_MORE = 2;
    @Bind(R.id.tv_no_net_notice_info)
    TextView mTvNoNetNoticeInfo;
    @Bind(R.id.ll_no_network)
    LinearLayout mLlNoNetwork;
    @Bind(R.id.tv_notice_info)
    TextView mTvNoticeInfo;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout mLlXlistNoData;
    @Bind(R.id.xListView)
    XListView mXListView;
    @Bind(R.id.right)
    RelativeLayout mRight;
    @Bind(R.id.drawerlayout)
    DrawerLayout mDrawerlayout;
    /**
     * Counts pull-to-refresh gestures and is passed on to `ViewUtils.getList`. A confirmed filter
     * sets it back to 0.
     */
    private int refreshTimes = 0;
    @Bind(R.id.rb_today)
    TextView rbToday;
    @Bind(R.id.ll_today)
    LinearLayout llToday;
    @Bind(R.id.rb_this_week)
    TextView rbThisWeek;
    @Bind(R.id.ll_this_week)
    LinearLayout llThisWeek;
    @Bind(R.id.rb_this_month)
    TextView rbThisMonth;
    @Bind(R.id.ll_this_month)
    LinearLayout llThisMonth;
    @Bind(R.id.rb_season)
    TextView rbSeason;
    @Bind(R.id.ll_season)
    LinearLayout llSeason;
    @Bind(R.id.rb_this_year)
    TextView rbThisYear;
    @Bind(R.id.ll_thisyear)
    LinearLayout llThisyear;
    @Bind(R.id.rb_user_defined)
    TextView rbUserDefined;
    @Bind(R.id.ll_user_defined)
    LinearLayout llUserDefined;
    /**
     * The check mark drawn to the left of the selected date option.
     */
    private Drawable draw_left;
    private String parkName = "";
    @Bind(R.id.tv_back)
    TextView mTvBack;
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
    /**
     * Tells the date picker callback which field to fill: 1 for the start date, 2 for the end
     * date. It is set in `onClick` just before the picker opens.
     */
    private int type = 1;
    /**
     * Shared by every date picker callback. It starts at today's date in `initView` and keeps the
     * last picked date after that.
     */
    private Calendar cal = Calendar.getInstance();
    /**
     * Range strings sent with every request. They are set by the intent, by `getTime`, or by the
     * picker, and emptied by reset.
     */
    private String startTime, endTime;
    private Date tmpDate;
    private int parkID;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.ll_start_end_time)
    LinearLayout llStartEndTime;
    private int payType;
    private int discountType;
    private int curDateType;

    /**
     * Stores the picked day in `cal`, then formats it twice: once in the server format for the
     * range string and once in year-month-day form for the label.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // Only year, month and day are set. The time of day left in `cal` is not used for the
            // range, because the `sdfStart`/`sdfEnd` formatters produce the sent string.
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            tmpDate = cal.getTime();
            // If `type` holds any value other than 1 or 2, the picked date is kept in `cal` and
            // `tmpDate` but written to neither field.
            if (type == 1) {
                startTime = DateUtils.sdfStart.format(tmpDate);
                tvStartTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
            } else if (type == 2) {
                endTime = DateUtils.sdfEnd.format(tmpDate);
                tvEndTime.setText(DateUtils.dateToFormatStr(tmpDate, Format.DATA_FORMAT_YMD_EN.toString()));
            }
        }
    };

    /**
     * The order matters. The title feature must be requested before `setContentView`, and
     * `ButterKnife.bind` must run before `initView`, which uses the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.discount_bill_list_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Does nothing when the intent has no extras, so no request is made and the list stays empty.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing park id becomes -1 and is sent as is.
            parkID = bundle.getInt("parkID", -1);
            parkName = bundle.getString("parkName");
            startTime = bundle.getString("startTime");
            endTime = bundle.getString("endTime");
            // The date view type defaults to 1 when the caller does not send it.
            curDateType = bundle.getInt(Constant.KEY_CURRENT_VIEW_TYPE, 1);
            ViewUtils.setDateView(this, startTime, curDateType);
            // The custom-range labels are filled from the intent dates only when option 5 is
            // already selected at this point. With the initial -1 they stay blank.
            if (sortDateType == 5) {
                tvStartTime.setText(DateUtils.dateToFormatStr(DateUtils.strToDate(startTime),
                        Format.DATA_FORMAT_YMD_EN.toString()));
                tvEndTime.setText(DateUtils.dateToFormatStr(DateUtils.strToDate(endTime),
                        Format.DATA_FORMAT_YMD_EN.toString()));
            }
            mTvTitleName.setText(parkName);
            initPopuMenu();
            // The progress dialog is only shown if it is not already up. The response or error
            // handler receives `pd` so it can close it.
            if (!pd.isShowing()) {
                pd.show();
            }
            // The first page is requested with offset 0 and rows 0, which means a fresh load of 15
            // rows.
            getDiscountBillList(0, 0);
        }
    }

    /**
     * Adds two menu entries, tagged SHARE and MSG, to `menuOperate`, with `popuWindowType` set to
     * 0. The menu is shown from `showOperateWindow` when the more button is clicked.
     */
    private void initPopuMenu() {
        popuWindowType = 0;
        OperateItem operateItem = new OperateItem();
        operateItem.setName("分享");
        operateItem.setPic(R.drawable.screen_share_icon);
        operateItem.setTag("SHARE");
        menuOperate.add(operateItem);

        operateItem = new OperateItem();
        operateItem.setName("消息动态");
        operateItem.setPic(R.drawable.icon_msg);
        operateItem.setTag("MSG");
        menuOperate.add(operateItem);
    }

    /**
     * Makes the filter button visible and sets its icon, then attaches the adapter and the
     * refresh/load-more listener. Load-more is off until a result turns it on.
     */
    private void initView() {
        //设置筛选控件可见
        mLlImgOperate.setVisibility(View.VISIBLE);
        mImgOperate.setImageResource(R.drawable.filter_icon);
        discountBillListAdapter = new DiscountBillListAdapter(discountBillList, this);
        mXListView.setAdapter(discountBillListAdapter);
        mXListView.setXListViewListener(new DiscountBillListXlistViewListener());
        mXListView.setRefreshTime("从未");
        mXListView.setPullLoadEnable(false);

        // Bounds are set by hand because `setCompoundDrawables` draws with the drawable's own
        // bounds, and without them nothing would appear.
        draw_left = getResources().getDrawable(R.drawable.type_checked);
        draw_left.setBounds(0, 0, draw_left.getMinimumWidth(),
                draw_left.getMinimumHeight());

        // The array order must match the option indices used by `changeView` and `getTime`, for
        // example 3 is the quarter.
        tvDateType[0] = rbToday;
        tvDateType[1] = rbThisWeek;
        tvDateType[2] = rbThisMonth;
        tvDateType[3] = rbSeason;
        tvDateType[4] = rbThisYear;
        tvDateType[5] = rbUserDefined;
        cal.setTime(DateUtils.getCurDate());
    }

    /**
     * Opens the park message screen for the same park by passing `parkID` on.
     */
    @Override
    public void onParkMsg(View v) {
        Intent intent = new Intent(this, ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Tapping a preset date option highlights it and recomputes the range, but the list only
     * reloads when `tv_filter_ok` is pressed.
     */
    @OnClick({R.id.ll_img_operate, R.id.ll_img_more, R.id.tv_filter_reset, R.id.tv_filter_ok,
            R.id.ll_today, R.id.ll_this_week, R.id.ll_this_month, R.id.ll_season, R.id.ll_thisyear,
            R.id.ll_user_defined})
    @Override
    public void onClick(View v) {
        View focusView;
        switch (v.getId()) {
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
            // The user-defined option has no preset range. `startTime`/`endTime` keep their
            // current values until the user picks dates.
            case R.id.ll_user_defined:
                changeView(5);
                break;
            // Toggles the right-side filter drawer.
            case R.id.ll_img_operate:
                if (mDrawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                    mDrawerlayout.closeDrawers();
                } else {
                    mDrawerlayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            // Closes the drawer and hides the keyboard if a text field inside has focus. Then it
            // clears the selection and range without reloading the list.
            case R.id.tv_filter_reset:
                focusView = mDrawerlayout.findFocus();
                mDrawerlayout.closeDrawer(Gravity.RIGHT);
                if (focusView instanceof EditText) {
                    KeyBoardUtils.closeKeybord((EditText) focusView, this);
                }
                clearFilterCondition();
                break;
            case R.id.tv_filter_ok:
                // Requests are sent with `TAG` in their parameters. Pending ones are cancelled by
                // that tag before the filtered reload starts.
                NetUtil.cancel(TAG);
                focusView = mDrawerlayout.findFocus();
                mDrawerlayout.closeDrawer(Gravity.RIGHT);
                if (focusView instanceof EditText) {
                    KeyBoardUtils.closeKeybord((EditText) focusView, this);
                }
                filterDiscountBillList();
                break;
            // This case and the next are reached only while option 5 is selected, because only
            // then does `changeView` register this activity as their listener.
            case R.id.tv_start_time:
                type = 1;
                ViewUtils.getDataPickerDialog(this, tvStartTime, dateSetListener, 3);
                break;
            case R.id.tv_end_time:
                type = 2;
                ViewUtils.getDataPickerDialog(this, tvEndTime, dateSetListener, 3);
                break;
            default:
                break;
        }
    }

    /**
     * Empties the list and refreshes the adapter before the reload, so rows from the old filter
     * disappear at once. Pull gestures stay off until the response turns them on.
     */
    private void filterDiscountBillList() {
        discountBillList.clear();
        discountBillListAdapter.notifyDataSetChanged();
        refreshTimes = 0;
        mXListView.setPullRefreshEnable(false);
        mXListView.setPullLoadEnable(false);
        pd.show();
        getDiscountBillList(0, 0);
    }

    /**
     * Fills `startTime`/`endTime` for preset options 0 to 4. Day, month and year are measured from
     * `DateUtils.getCurDate()`. Any other index, including 5, leaves both unchanged.
     */
    private void getTime(int sortDateType) {
        Date curDate = DateUtils.getCurDate();
        switch (sortDateType) {
            case 0:
                startTime = DateUtils.dateTimeToStr(DateUtils
                        .getCurrentDayStartTime(curDate));
                endTime = DateUtils.dateTimeToStr(DateUtils
                        .getCurrentDayEndTime(curDate));
                break;
            case 1:
                startTime = DateUtils.dateTimeToStr(DateUtils
                        .getCurrentWeekDayStartTime());
                endTime = DateUtils.dateTimeToStr(DateUtils
                        .getCurrentWeekDayEndTime());
                break;
            case 2:
                startTime = DateUtils.dateTimeToStr(DateUtils
                        .getCurrentMonthStartTime(curDate));
                endTime = DateUtils.dateTimeToStr(DateUtils
                        .getCurrentMonthEndTime(curDate));
                break;
            case 3:
                startTime = DateUtils.dateTimeToStr(DateUtils
                        .getCurrentQuarterStartTime());
                endTime = DateUtils.dateTimeToStr(DateUtils
                        .getCurrentQuarterEndTime());
                break;
            case 4:
                startTime = DateUtils.dateTimeToStr(DateUtils
                        .getCurrentYearStartTime(curDate));
                endTime = DateUtils.dateTimeToStr(DateUtils
                        .getCurrentYearEndTime(curDate));
                break;
        }
    }

    /**
     * Resets the drawer: it blanks the date labels, removes every highlight through
     * `changeView(-1)` and empties both range strings.
     */
    private void clearFilterCondition() {
        resetView();
        resetData();
    }

    private void resetView() {
        //重置起始时间与结束时间
        clearDate();
        changeView(-1);
    }

    private void clearDate() {
        tvStartTime.setText("");
        tvEndTime.setText("");
    }

    private void resetData() {
        resetTime();
    }

    private void resetTime() {
        startTime = "";
        endTime = "";
    }

    /**
     * Part of `JudgeISCurrentDateListener`: it lets a caller move the highlight without
     * recomputing the range.
     */
    @Override
    public void changeDateTypeView(int currentDateType) {
        changeView(currentDateType);
    }

    /**
     * `type` must be -1 to 5, otherwise the array index fails. Passing the already selected value
     * does nothing, so calling it twice with 5 keeps the typed dates.
     */
    private void changeView(int type) {
        if (sortDateType != type) {
            for (int i = 0; i < dateTypeChecked.length; i++) {
                dateTypeChecked[i] = false;
                tvDateType[i].setTextColor(Color.rgb(92, 92, 92));
                tvDateType[i].setCompoundDrawables(null, null, null, null);
            }

            sortDateType = type;
            // -1 greys every option and highlights none.
            if (sortDateType != -1) {
                dateTypeChecked[type] = true;
                tvDateType[type].setTextColor(Color.rgb(113, 67, 118));
                tvDateType[type].setCompoundDrawables(draw_left, null, null, null);
            }
            // Only the user-defined option shows the date row and makes its labels open a picker.
            // Any other choice hides the row, clears its text and detaches the listeners.
            if (type == 5) {
                llStartEndTime.setVisibility(View.VISIBLE);
                tvStartTime.setOnClickListener(this);
                tvEndTime.setOnClickListener(this);
            } else {
                resetDateView();
                llStartEndTime.setVisibility(View.GONE);
                tvStartTime.setOnClickListener(null);
                tvEndTime.setOnClickListener(null);
            }
        }
    }

    //重置起始时间与结束时间
    private void resetDateView() {
        tvStartTime.setText("");
        tvEndTime.setText("");
    }

    /**
     * `offset` is the number of rows already loaded and `rows` is the page size, with 0 meaning
     * 15. For example, load-more with 15 bills sends offset 15, rows 15 as `TYPE_MORE`.
     */
    private void getDiscountBillList(int offset, int rows) {
        // This local hides the picker's `type` field. It is final so both callbacks know whether
        // to replace or append.
        final int type = offset == 0 ? TYPE_LOAD : TYPE_MORE;
        Map<String, String> params = new HashMap<>();
        params.put("parkID", parkID + "");
        params.put("startTime", startTime);
        LogUtil.i(TAG, "start:" + startTime);
        LogUtil.e(TAG, "endTime:" + endTime);
        params.put("endTime", endTime);
        params.put("payType", String.valueOf(payType));
        params.put("discountType", String.valueOf(discountType));
        params.put("offset", offset + "");
        params.put("rows", rows > 0 ? rows + "" : Integer.toString(15));
        params.put("TAG", TAG);

        // Sends a GET to the bill-list endpoint with these parameters. Exactly one of the two
        // listeners below handles the outcome.
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/discount/billlist", params,
                new NetUtil.NetListener() {
                    @Override
                    public void onResponse(final String msg) throws ParseException {
                        // Parses the `disCountBillList` entry of the reply as a list of
                        // `DiscountBill`. Merging it into the list and updating the views is left
                        // to `ViewUtils.getList`.
                        ResultInfo resultInfo = JsonParse.parseJson(msg, "disCountBillList",
                                JsonParse.type(List.class, DiscountBill.class));
                        ViewUtils.getList(DisCountBillListActivity.this, discountBillList, pd,
                                "disCountBillList", type, mXListView, mLlNoNetwork, mLlXlistNoData,
                                refreshTimes, discountBillListAdapter, resultInfo);
                    }
                },

                new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String msg) {
                        // On failure the shared helper gets the same views and mode, so it can
                        // close the dialog and show the no-network state.
                        ViewUtils.onErrorResponse(DisCountBillListActivity.this, pd, type, mXListView, mLlNoNetwork, mLlXlistNoData);
                    }

                    @Override
                    public void onReLogin() {

                    }
                }
        );
    }

    /**
     * Connects the list's pull gestures to reloads.
     */
    private class DiscountBillListXlistViewListener implements XListView.IXListViewListener {

        @Override
        public void onRefresh() {
            // A refresh always starts again from offset 0 and counts itself in `refreshTimes`.
            refreshTimes++;
            getDiscountBillList(0, 0);
        }

        @Override
        public void onLoadMore() {
            // Uses the number of bills already held as the offset, so the next page continues
            // right after the last row.
            getDiscountBillList(discountBillList.size(), 0);
        }
    }
}
