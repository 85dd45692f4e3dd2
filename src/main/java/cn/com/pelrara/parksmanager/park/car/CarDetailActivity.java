/*
 * Shows one car's records at one park. The screen has a header with plate, business type, park
 * name and contact, summary counters, and a pageable list of pass or expiry records for a chosen
 * day or month. Intent extras give the park, plate and names. initData sets the time range and
 * calls doInternetRequest, which fetches the car summary and, on success, chains a list request
 * for the current tab (curType) through getDatas or getExpiredDatas. Tab panels, the day/month
 * toggle, the date picker and pull-to-refresh change curType, curDateType or the range, then
 * reload from offset 0. Row taps open a bill, an entry picture or a toast.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetURL;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ACache;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.RegularExpression;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ConditionItem;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkCarExpired;
import cn.com.pelrara.parksmanager.bo.ParkCarInfo;
import cn.com.pelrara.parksmanager.bo.ParkInOutRecord;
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

/**
 * @Describe 车辆详情
 */
public class CarDetailActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * These views are injected by ButterKnife.bind in onCreate. They are null before bind and
     * again after unbind in onDestroy, so they must only be touched between those two points.
     */
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.tv_by_day)
    TextView mTvByDay;
    @Bind(R.id.tv_by_month)
    TextView mTvByMonth;
    @Bind(R.id.tv_car_simple_name)
    TextView mTvCarSimpleName;
    @Bind(R.id.fl_user_bg)
    FrameLayout mFlUserBg;
    @Bind(R.id.tv_build_room_num)
    TextView mTvBuildRoomNum;
    @Bind(R.id.tv_gate_name)
    TextView mTvGateName;
    @Bind(R.id.tv_pass_num)
    TextView mTvPassNum;
    @Bind(R.id.ll_pass_nums)
    LinearLayout mLlPassNums;
    @Bind(R.id.tv_expired_user_num)
    TextView mTvExpiredUserNum;
    @Bind(R.id.ll_expired_user)
    LinearLayout mLlExpiredUser;
    @Bind(R.id.view_pass)
    View mViewPass;
    @Bind(R.id.view_expired_user)
    View mViewExpiredUser;
    @Bind(R.id.xListView)
    XListView mXListView;
    @Bind(R.id.ll_no_network)
    LinearLayout mLlNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout mLlXlistNoData;
    @Bind(R.id.tv_no_net_notice_info)
    TextView mTvNoNetNoticeInfo;
    @Bind(R.id.tv_notice_info)
    TextView mTvNoticeInfo;
    @Bind(R.id.tv_pass_num_other)
    TextView mTvPassNumOther;
    @Bind(R.id.ll_pass_nums_other)
    LinearLayout mLlPassNumsOther;
    @Bind(R.id.view_pass_other)
    View mViewPassOther;

    /**
     * Two adapters share the single XListView. changeView decides which one is attached: the
     * details adapter for tabs -1, 1 and 2, the expired adapter for tab 3.
     */
    private ParkCarInfoDetailsAdapter mParkCarInfoDetailsAdapter;
    private ParkCarInfoExperedAdapter mParkCarInfoExperedAdapter;
    /**
     * These lists are given to the adapters in initView and passed to ViewUtils.getList with each
     * response. changeView, changeViewOther and changeDateView clear them in place, and their
     * sizes give the load-more offset.
     */
    private List<ParkInOutRecord> mParkInOutRecordList = Collections.synchronizedList(new ArrayList<ParkInOutRecord>());
    private List<ParkCarExpired> mParkCarExpiredList = Collections.synchronizedList(new ArrayList<ParkCarExpired>());

    /**
     * The plate from the intent, empty if no extras arrive. It is sent as the plate parameter and
     * shown as the screen title.
     */
    private String mPlate = "";
    /**
     * Value 1 queries a single day and 2 a whole month. getParams, getTime and showCurDate all
     * branch on it; any other value would leave the range and the label unchanged.
     */
    private int curDateType = 1;
    /**
     * These are the query types handed to ViewUtils.getList: TYPE_LOAD for a request at offset 0,
     * TYPE_MORE for any later page.
     */
    public static final int TYPE_LOAD = 1;
    public static final int TYPE_MORE = 2;
    private String mStartTime;
    private String mEndTime;
    /**
     * The selected list tab: -1 passes, 1 exception money, 2 exception count, 3 expired records.
     * It starts at -1, so the first load shows passes. Both summary layouts share this one field.
     */
    private int curType = -1;
    /**
     * The day or month that the range is built from. It is set in initData and by the date picker,
     * and read by showCurDate and changeDateView.
     */
    private Date curDate;
    @Bind(R.id.ll_exception_money)
    LinearLayout mLlExceptionMoney;
    @Bind(R.id.tv_exception_money)
    TextView mTvExceptionMoney;
    @Bind(R.id.view_exception_money)
    View mViewExceptionMoney;
    @Bind(R.id.ll_exception_money_other)
    LinearLayout mLlExceptionMoneyOther;
    @Bind(R.id.tv_exception_money_other)
    TextView mTvExceptionMoneyOther;
    @Bind(R.id.view_exception_money_other)
    View mViewExceptionMoneyOther;
    @Bind(R.id.ll_exception_num)
    LinearLayout mLlExceptionNum;
    @Bind(R.id.tv_exception_num)
    TextView mTvExceptionNum;
    @Bind(R.id.view_exception_num)
    View mViewExceptionNum;
    @Bind(R.id.ll_exception_num_other)
    LinearLayout mLlExceptionNumOther;
    @Bind(R.id.tv_exception_num_other)
    TextView mTvExceptionNumOther;
    @Bind(R.id.view_exception_num_other)
    View mViewExceptionNumOther;
    @Bind(R.id.ll_owner_lessee)
    LinearLayout mLlOwnerLessee;
    @Bind(R.id.ll_car_details_other)
    LinearLayout mLlCarDetailsOther;
    @Bind(R.id.tv_pass_num_unit)
    TextView mTvPassNumUnit;
    @Bind(R.id.tv_expired_user_num_unit)
    TextView mTvExpiredUserNumUnit;
    @Bind(R.id.tv_pass_num_other_unit)
    TextView mTvPassNumOtherUnit;
    @Bind(R.id.tv_exception_money_unit)
    TextView mTvExceptionMoneyUnit;
    @Bind(R.id.tv_exception_num_unit)
    TextView mTvExceptionNumUnit;
    @Bind(R.id.tv_exception_money_unit_other)
    TextView mTvExceptionMoneyUnitOther;
    @Bind(R.id.tv_exception_num_unit_other)
    TextView mTvExceptionNumUnitOther;

    private ACache mACache;
    private CustomerDatePickerDialog mDialog;
    /**
     * Holds the picker's selected date. The dialog opens on it, and onDateSet writes the chosen
     * year, month and day back into it.
     */
    private Calendar cal = Calendar.getInstance();
    private String mDeviceName;
    private String mCarBusinessType;
    private String mParkName;//车场名称
    /**
     * Per-tab pull-to-refresh counters. onRefresh increments them, and each is handed unchanged to
     * ViewUtils.getList along with its tab's response.
     */
    private int refreTimesPassNum = 0;
    private int refreTimesExceptionMoney = 0;
    private int refreTimesExceptionNum = 0;
    private int refreTimesExpiredUser = 0;
    /**
     * The number dialled by tapping the user block: the phone if present, else the car contact,
     * else empty, which makes the tap do nothing.
     */
    private String mPhone = "";
    /**
     * Never reassigned in this class, so getTime always passes true for the start bound and false
     * for the end bound.
     */
    private boolean isStartTime = true;//true 为开始时间
    /**
     * The park id from the intent, -1 when the extras lack it. It is sent with every request and
     * passed on to every screen this activity launches.
     */
    private int mParkID;

    /**
     * Business-type lookup from ViewUtils.getCarBusniessValue, which showCarBg uses to style the
     * header.
     */
    private Map<String, Object> map;
    @Bind(R.id.iv_new_energy_logo)
    ImageView ivNewEnergyLogo;
    @Bind(R.id.tv_title_name)
    MarqueeTextView tvTitleName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;

    @Bind(R.id.ll_img_operate)
    LinearLayout llImgOperate;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    @Bind(R.id.ll_user_info)
    LinearLayout llUserInfo;

    /**
     * The order of these calls matters. The window feature must be requested before
     * setContentView, the layout must exist before ButterKnife.bind, and initView needs the bound
     * fields before initData starts the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cars_detail_activity);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        Typeface fontFace = PelraraApplication.getCustomFont(this);
        mTvPassNum.setTypeface(fontFace);
        mTvExceptionMoney.setTypeface(fontFace);
        mTvExceptionNum.setTypeface(fontFace);
        mTvExpiredUserNum.setTypeface(fontFace);
        mTvPassNumOther.setTypeface(fontFace);
        mTvExceptionMoneyOther.setTypeface(fontFace);
        mTvExceptionNumOther.setTypeface(fontFace);

        llImgOperate.setVisibility(View.GONE);
        llImgMore.setOnClickListener(this);
        mLlNoNetwork.setOnClickListener(this);
        mLlXlistNoData.setOnClickListener(this);
        llUserInfo.setOnClickListener(this);

        mParkCarInfoDetailsAdapter = new ParkCarInfoDetailsAdapter(this, mParkInOutRecordList);
        mParkCarInfoExperedAdapter = new ParkCarInfoExperedAdapter(this, mParkCarExpiredList);
        mXListView.setAdapter(mParkCarInfoDetailsAdapter);

        // Pull-to-refresh and load-more both go back through doInternetRequest; see
        // ParkCarDetailsXlistViewListener.
        mXListView.setXListViewListener(new ParkCarDetailsXlistViewListener());
        mXListView.setRefreshTime("从未");
        mXListView.setPullLoadEnable(false);

        // onItemClick(View) goes straight to the bill for tabs -1, 1 and 2. This listener checks
        // the record first, and a row without a tagged record does nothing.
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows carry their record under the R.string.secondparm tag. Entry devices (type
                // 0) open the entry picture. Exit rows open the bill when billID > 0 and otherwise
                // fall back to the picture, since a card-only exit has no bill. Expired rows (3)
                // open their bill.
                switch (curType) {
                    case -1:
                    case 1:
                    case 2:
                        ParkInOutRecord parkInOutRecord = (ParkInOutRecord) view.getTag(R.string.secondparm);
                        if (parkInOutRecord != null) {
                            if (parkInOutRecord.getDevicetype() == 0) {//入场设备
                                if (parkInOutRecord.getRecordID() > 0) {
                                    showCarInPicture(view);
                                } else {
                                    ToastUtil.showToast(CarDetailActivity.this, "没有详情信息");
                                }
                            } else {//离场设备 有可能车只刷卡 就没有订单ID
                                // Example: an exit row with billID 0 and recordID 12 opens the
                                // entry picture. An exit row with billID 0 and recordID 0 shows
                                // the no-detail toast.
                                if (parkInOutRecord.getBillID() > 0) {
                                    gotoCarOutDetailsActivity(view);
                                } else {
                                    if (parkInOutRecord.getRecordID() > 0) {
                                        showCarInPicture(view);
                                    } else {
                                        ToastUtil.showToast(CarDetailActivity.this, "没有详情信息");
                                    }
                                }
                            }
                        }
                        break;
                    case 3://过期车
                        gotoCarOutDetailsActivity4CarExpired(view);
                        break;
                }


            }
        });
    }

    /**
     * Bundle.getString with a default value needs API 12, hence the TargetApi mark. Without extras
     * every field keeps its initial value: plate empty, park id 0, business type null. A missing
     * parkID becomes -1 and a missing carBusinessType becomes OTHER.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    private void getBundleValue() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            mParkID = bundle.getInt("parkID", -1);
            mPlate = bundle.getString("plate");
            mParkName = bundle.getString("parkName");
            mCarBusinessType = bundle.getString("carBusinessType", "OTHER");
            mDeviceName = bundle.getString("deviceName");
        }

    }

    /**
     * 跳转到出场详情
     *
     * @param view
     */
    private void gotoCarOutDetailsActivity(View view) {
        // Passes the park id, the row's bill id, the park name and the business type. A row
        // without a tagged ParkInOutRecord starts nothing.
        ParkInOutRecord parkInOutRecord = (ParkInOutRecord) view.getTag(R.string.secondparm);
        if (parkInOutRecord != null) {
            Intent intent = new Intent(this, CarOutDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("parkID", mParkID);
            bundle.putInt("billID", parkInOutRecord.getBillID());
            bundle.putString("parkName", mParkName);
            bundle.putString("carBusinessType", mCarBusinessType);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    /**
     * Overrides the base activity's hook and opens ParkDynamicActivity with only the park id.
     */
    @Override
    public void onParkMsg(View v) {
        Intent intent = new Intent(this, ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", mParkID);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 显示图片
     *
     * @param view
     */
    private void showCarInPicture(View view) {
        // A recordID of 0 or less gives a no-entry-picture toast. Otherwise the image URL is built
        // from the record id and park id, and CarViewActivity opens with searchType 1 and INOUT 0.
        ParkInOutRecord inRecord = (ParkInOutRecord) view.getTag(R.string.secondparm);
        if (inRecord != null) {
            if (inRecord.getRecordID() <= 0) {
                ToastUtil.showToast(this, "没有进场图片");
            } else {
                String inImage = StringUtil.getImageLoadURL(inRecord.getRecordID(), mParkID);
                Intent tempIntent = new Intent(this, CarViewActivity.class);
                tempIntent.putExtra("searchType", 1);//传递的是查记录的
                tempIntent.putExtra("imageUrl1", inImage);
                tempIntent.putExtra("INOUT", 0);
                startActivity(tempIntent);
            }
        }
    }

    /**
     * cal is set from DateUtils.getCurDate before anything reads it, so the first range and label
     * use that date. If the cache holds no carBusinessType list, NetUtil.queryBusinessType is
     * called and setup continues. Then the day range is built, the label shown and the popup menu
     * filled. Last, the first request goes out with offset 0 and rows 0, which the list requests
     * turn into 15.
     */
    private void initData() {
        Log.d(TAG, "mCarBusinessType:" + mCarBusinessType);
        cal.setTime(DateUtils.getCurDate());
        getBundleValue();
        mACache = ACache.get(this);
        List<ConditionItem> carType = (ArrayList<ConditionItem>) mACache.getAsObject("carBusinessType");
        if (carType == null || carType.size() == 0) {
            NetUtil.queryBusinessType(this);
        }
        map = ViewUtils.getCarBusniessValue();
        curDate = cal.getTime();
        getParams(curDate);
        showCurDate();
        initPopuMenu();
        pd.show();
        doInternetRequest(0, 0);
    }

    /**
     * Sets the inherited popup type and appends three entries tagged SHARE, MSG and GO_HOME to
     * menuOperate. It is called once, from initData; a second call would append duplicates.
     */
    private void initPopuMenu() {
        popuWindowType = 1;
        OperateItem item1 = new OperateItem();
        item1.setName("分享");
        item1.setPic(R.drawable.black_share_icon);
        item1.setTag("SHARE");
        menuOperate.add(item1);

        OperateItem item2 = new OperateItem();
        item2.setName("消息动态");
        item2.setPic(R.drawable.black_msg_icon);
        item2.setTag("MSG");
        menuOperate.add(item2);

        OperateItem item3 = new OperateItem();
        item3.setName("返回首页");
        item3.setPic(R.drawable.black_go_home_icon);
        item3.setTag("GO_HOME");
        menuOperate.add(item3);
    }

    /**
     * 设置时间显示
     */
    private void setDate() {
        // Calendar.MONTH is zero-based, hence the +1: a date in March gives MONTH 2 and shows 3月.
        // This method reads DateUtils.getCurDate, not curDate.
        Calendar ca = Calendar.getInstance();
        Date date = DateUtils.getCurDate();
        ca.setTime(date);
        switch (curDateType) {
            case 1:
                mTvDate.setText(ca.get(Calendar.MONTH) + 1 + "月" + ca.get(Calendar.DAY_OF_MONTH) + "日");
                break;
            case 2:
                mTvDate.setText(ca.get(Calendar.MONTH) + 1 + "月");
                break;
        }
    }

    /**
     * Builds the query bounds for date as formatted strings: the day's start and end for type 1,
     * the month's start and end for type 2.
     */
    private void getParams(Date date) {
        switch (curDateType) {
            case 1:// 按天查
                mStartTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayStartTime(date));
                mEndTime = DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(date));
                break;
            case 2:
                mStartTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTime(date));
                mEndTime = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(date));
                break;
        }
    }

    /**
     * Cancels every request tagged TAG first, so a response for an old tab or range cannot land
     * after a new request is issued. Then it starts the summary request, which in turn launches
     * the list request.
     */
    private void doInternetRequest(int offset, int rows) {
        NetUtil.cancel(TAG);
        getParkCarInfo(offset, rows);
    }

    /**
     * The response handler hides the progress dialog and parses the result. On success with a car
     * summary it refreshes the header and the phone, then dispatches on curType to the matching
     * list request with that tab's refresh counter. The failure paths call viewShow with 2 (null
     * summary), 3 (no parkCarInfo key), 4 (unsuccessful result) or 5 (network error).
     */
    private void getParkCarInfo(final int offset, final int rows) {
        Map<String, String> params = new HashMap<>();
        params.put("parkID", "" + mParkID);
        params.put("plate", "" + mPlate);
        params.put("startTime", mStartTime);
        params.put("endTime", mEndTime);
        params.put("TAG", TAG);
        NetUtil.requestGet(SysConfig.getServerURL() + NetURL.URL_PARK_CAR_INFO, params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String result) {
                if (pd.isShowing()) {
                    pd.hide();
                }
                ResultInfo resultInfo = JsonParse.parseParkCarInfo(result);
                if (resultInfo.isSuccess()) {
                    if (resultInfo.getData().containsKey("parkCarInfo")) {
                        ParkCarInfo parkCarInfo = (ParkCarInfo) resultInfo.getData().get("parkCarInfo");
                        if (parkCarInfo != null) {
                            initParkoperatorInfo(parkCarInfo);
                        }
                        if (parkCarInfo != null && !StringUtil.isNull(parkCarInfo.getPhone())) {
                            mPhone = parkCarInfo.getPhone();
                        } else if (parkCarInfo != null && !StringUtil.isNull(parkCarInfo.getCarConnector())) {//没有手机号则取联系人
                            mPhone = parkCarInfo.getCarConnector();
                        } else {
                            mPhone = "";
                        }
                        if (parkCarInfo != null) {
                            int refreTimes;
                            // curType is read when the response arrives, so the tab selected at
                            // that moment decides which list is requested.
                            switch (curType) {
                                case -1:
                                    refreTimes = refreTimesPassNum;
                                    getDatas(offset, rows, parkCarInfo, refreTimes);
                                    break;
                                case 1:
                                    refreTimes = refreTimesExceptionMoney;
                                    getDatas(offset, rows, parkCarInfo, refreTimes);
                                    break;
                                case 2:
                                    refreTimes = refreTimesExceptionNum;
                                    getDatas(offset, rows, parkCarInfo, refreTimes);
                                    break;
                                case 3://展示过期车数据
                                    refreTimes = refreTimesExpiredUser;
                                    getExpiredDatas(offset, rows, parkCarInfo, refreTimes);
                                    break;
                            }
                        } else {
                            viewShow(2);
                        }
                    } else {
                        viewShow(3);
                    }
                } else {
                    viewShow(4);
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onReLogin() {
            }

            @Override
            public void onErrorResponse(String error) {
                viewShow(5);
            }
        });
    }

    /**
     * Logs the code, then lets ViewUtils.showDifferentViewBoth choose among the list, the
     * no-network and no-data panels, and the progress dialog.
     */
    private void viewShow(int dataAndNetworkType) {
        LogUtil.i(TAG, "" + dataAndNetworkType);
        ViewUtils.showDifferentViewBoth(this, dataAndNetworkType, mXListView, mLlNoNetwork, mLlXlistNoData, pd);
    }


    /**
     * 设置不同车辆类型相应View的显示
     *
     * @param businessType
     */
    private void initViewByCarBusinessType(String businessType) {
        //隐藏可变view
        mLlCarDetailsOther.setVisibility(View.GONE);
        mLlOwnerLessee.setVisibility(View.GONE);
        // OWNER and LESSEE show the owner block. Every other value, unknown types included, shows
        // the other block. Both blocks are hidden first, so exactly one ends visible.
        switch (businessType) {//业主车或者租户车
            case "OWNER":
            case "LESSEE":
                mLlOwnerLessee.setVisibility(View.VISIBLE);
                break;
            case "TEMP":
            case "FREE":
            case "TAXI":
            case "VISITOR":
                mLlCarDetailsOther.setVisibility(View.VISIBLE);
                break;
            default:
                mLlCarDetailsOther.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Expiry records are keyed by the summary's userID, not by plate and range, so the date
     * selection does not filter them. Offset 0 means TYPE_LOAD and anything else TYPE_MORE; rows
     * of 0 or less becomes 15. Example: load-more with 15 rows held sends offset 15, rows 15 and
     * type TYPE_MORE.
     */
    private void getExpiredDatas(final int offset, final int rows, final ParkCarInfo parkCarInfo, final int refreTimes) {
        final int queryType;
        if (offset == 0) {
            queryType = TYPE_LOAD;
        } else {
            queryType = TYPE_MORE;
        }
        Map<String, String> params = new HashMap<>();
        params.put("parkID", "" + mParkID);
        params.put("userID", "" + parkCarInfo.getUserID());
        params.put("offset", "" + offset);
        params.put("rows", rows <= 0 ? Integer.toString(15) : "" + rows);
        params.put("TAG", TAG);
        final int type = queryType;
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/car/userexpiredetail", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String result) {
                ResultInfo resultInfo = JsonParse.parseParkCarExpiredList(result);
                ViewUtils.getList(CarDetailActivity.this, mParkCarExpiredList, pd, "parkCarExpiredList", type, mXListView, mLlNoNetwork, mLlXlistNoData, refreTimes, mParkCarInfoExperedAdapter, resultInfo);
                // The summary is applied again after each list response, using the ParkCarInfo
                // captured from the summary request that triggered this one.
                initParkoperatorInfo(parkCarInfo);

            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onReLogin() {
            }

            @Override
            public void onErrorResponse(String error) {
                ViewUtils.onErrorResponse(CarDetailActivity.this, pd, type, mXListView, mLlNoNetwork, mLlXlistNoData);
            }
        });
    }


    /**
     * Uses the same paging rule as getExpiredDatas, but filters by plate, the current range and
     * curType sent as the type parameter. Tabs -1, 1 and 2 therefore share one endpoint and differ
     * only in type.
     */
    private void getDatas(final int offset, final int rows, final ParkCarInfo parkCarInfo, final int refreTimes) {
        final int queryType;
        if (offset == 0) {
            queryType = TYPE_LOAD;
        } else {
            queryType = TYPE_MORE;
        }
        Map<String, String> params = new HashMap<>();
        params.put("parkID", "" + mParkID);
        params.put("plate", "" + mPlate);
        params.put("startTime", mStartTime);
        params.put("endTime", mEndTime);
        params.put("type", "" + curType);
        params.put("offset", "" + offset);
        params.put("rows", rows <= 0 ? Integer.toString(15) : "" + rows);
        params.put("TAG", TAG);
        final int type = queryType;
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/car/infodetail", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String result) {
                ResultInfo resultInfo = JsonParse.parseParkCarRecordList(result);
                ViewUtils.getList(CarDetailActivity.this, mParkInOutRecordList, pd, "parkCarRecordList", type,
                        mXListView, mLlNoNetwork, mLlXlistNoData, refreTimes, mParkCarInfoDetailsAdapter, resultInfo);
                initParkoperatorInfo(parkCarInfo);
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onReLogin() {
            }

            @Override
            public void onErrorResponse(String error) {
                ViewUtils.onErrorResponse(CarDetailActivity.this, pd, type, mXListView, mLlNoNetwork, mLlXlistNoData);
            }
        });
    }


    /**
     * TEMP, FREE, TAXI and VISITOR fill the Other counters. OWNER and LESSEE fill the main
     * counters, including expiry days. Any other type updates no counter. The server's type then
     * replaces the intent's value in mCarBusinessType, which initCarInfo and
     * initViewByCarBusinessType read, so it must be set before those two calls.
     */
    private void initParkoperatorInfo(ParkCarInfo parkCarInfo) {
        switch (parkCarInfo.getCarBusinessType()) {
            case "TEMP":
            case "FREE":
            case "TAXI":
            case "VISITOR":
                changeNumForOther(parkCarInfo);
                changeUnitForOther(parkCarInfo);
                break;
            case "OWNER":
            case "LESSEE":
                changeNumForOwnerAndLessee(parkCarInfo);
                changeUnitForOwnerAndLessee(parkCarInfo);
                break;
        }
        mCarBusinessType = parkCarInfo.getCarBusinessType();
        // When both the phone and the contact are empty, the phone label keeps its previous text.
        if (!StringUtil.isNull(parkCarInfo.getPhone())) {//先显示手机号
            tvPhone.setText(parkCarInfo.getPhone());
        } else if(!StringUtil.isNull(parkCarInfo.getCarConnector())){//没有手机号则显示联系人
            tvPhone.setText(parkCarInfo.getCarConnector());
        }
        initCarInfo();
        initViewByCarBusinessType(mCarBusinessType);
    }

    /**
     * showCarBg styles the background and both header texts from the business type and map. The
     * park name is shown only when it is non-empty. The new-energy badge follows
     * RegularExpression.isNewEnergyPlate on the plate.
     */
    private void initCarInfo() {
        //显示车类型 车牌
        ViewUtils.showCarBg(mCarBusinessType, mFlUserBg, mTvCarSimpleName, map);
        ViewUtils.showCarBg(mCarBusinessType, mFlUserBg, mTvBuildRoomNum, map);
        mTvGateName.setText(mParkName);
        if (!StringUtil.isNull(mParkName)) {
            mTvGateName.setText(mParkName);
            mTvGateName.setVisibility(View.VISIBLE);
        } else {
            mTvGateName.setVisibility(View.GONE);
        }
        tvTitleName.setText(mPlate);

        if (RegularExpression.isNewEnergyPlate(mPlate)) {
            ivNewEnergyLogo.setVisibility(View.VISIBLE);
        } else {
            ivNewEnergyLogo.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the owner and lessee counters: passes, exception money, exception count and expiry
     * days. Money is formatted with 1 as the second argument, the counts with 0.
     */
    private void changeNumForOwnerAndLessee(ParkCarInfo curItem) {
        mTvPassNum.setText(StringUtil.formatNum(curItem.getRecordNum(),0));
        mTvExceptionMoney.setText(StringUtil.formatNum(curItem.getExceptionMoney(),1));
        mTvExceptionNum.setText(StringUtil.formatNum(curItem.getExceptionNum(),0));
        mTvExpiredUserNum.setText(StringUtil.formatNum(curItem.getExpireDays(),0));
    }

    /**
     * Each unit label is set by changeUnit from the same value as its number, so the number and
     * unit are updated from the same figure.
     */
    private void changeUnitForOwnerAndLessee(ParkCarInfo curItem) {
        StringUtil.changeUnit(curItem.getRecordNum(), mTvPassNumUnit);
        StringUtil.changeUnit(curItem.getExceptionMoney(), mTvExceptionMoneyUnit);
        StringUtil.changeUnit(curItem.getExceptionNum(), mTvExceptionNumUnit);
        StringUtil.changeUnit(curItem.getExpireDays(), mTvExpiredUserNumUnit);

    }

    /**
     * The non-owner layout has no expiry counter, so only three numbers are set.
     */
    private void changeNumForOther(ParkCarInfo curItem) {

        mTvPassNumOther.setText(StringUtil.formatNum(curItem.getRecordNum(),0));
        mTvExceptionMoneyOther.setText(StringUtil.formatNum(curItem.getExceptionMoney(),1));
        mTvExceptionNumOther.setText(StringUtil.formatNum(curItem.getExceptionNum(),0));

    }

    private void changeUnitForOther(ParkCarInfo curItem) {
        StringUtil.changeUnit(curItem.getRecordNum(), mTvPassNumOtherUnit);
        StringUtil.changeUnit(curItem.getExceptionMoney(), mTvExceptionMoneyUnitOther);
        StringUtil.changeUnit(curItem.getExceptionNum(), mTvExceptionNumUnitOther);

    }

    /**
     * Does nothing when type is already current, so tapping the active tab does not reload.
     * Otherwise it hides all four markers and shows the chosen one, clears that tab's list and
     * attaches its adapter. It also turns load-more off and reloads from offset 0. curType must
     * change before doInternetRequest because the response dispatch reads it.
     */
    private void changeView(int type) {
        if (curType != type) {
            curType = type;
            mViewPass.setVisibility(View.INVISIBLE);
            mViewExceptionMoney.setVisibility(View.INVISIBLE);
            mViewExceptionNum.setVisibility(View.INVISIBLE);
            mViewExpiredUser.setVisibility(View.INVISIBLE);
            switch (curType) {
                case -1:
                case 1:
                case 2:
                    switch (curType) {
                        case -1:
                            mViewPass.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            mViewExceptionMoney.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            mViewExceptionNum.setVisibility(View.VISIBLE);
                            break;
                    }
                    // Tabs -1, 1 and 2 share the record list and the details adapter; onClick sets
                    // the adapter's view type after this call returns.
                    mXListView.setPullLoadEnable(false);
                    mParkInOutRecordList.clear();
                    mXListView.setAdapter(mParkCarInfoDetailsAdapter);
                    mParkCarInfoDetailsAdapter.notifyDataSetChanged();
                    break;
                // Tab 3 uses the expiry list and its own adapter; the record list is left as it
                // was.
                case 3:
                    mViewExpiredUser.setVisibility(View.VISIBLE);
                    mXListView.setPullLoadEnable(false);
                    mParkCarExpiredList.clear();
                    mXListView.setAdapter(mParkCarInfoExperedAdapter);
                    mParkCarInfoExperedAdapter.notifyDataSetChanged();
                    break;
            }
            pd.show();
            doInternetRequest(0, 0);
        }
    }

    /**
     * Cancels in-flight requests tagged TAG when the screen stops.
     */
    @Override
    protected void onStop() {
        NetUtil.cancel(TAG);
        super.onStop();
    }

    /**
     * Dismisses the progress dialog before the activity is destroyed; unbind then nulls the
     * injected views last.
     */
    @Override
    protected void onDestroy() {
        if (pd != null) {
            pd.dismiss();
        }
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_date, R.id.tv_by_month, R.id.tv_by_day, R.id.ll_pass_nums, R.id.ll_exception_money, R.id.ll_exception_num, R.id.ll_expired_user
            , R.id.ll_pass_nums_other, R.id.ll_exception_money_other, R.id.ll_exception_num_other})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            case R.id.ll_exception_money:
                changeView(1);
                mParkCarInfoDetailsAdapter.setViewType(1);
                break;
            case R.id.ll_exception_money_other:
                changeViewOther(1);
                mParkCarInfoDetailsAdapter.setViewType(1);
                break;
            case R.id.ll_exception_num:
                changeView(2);
                mParkCarInfoDetailsAdapter.setViewType(2);
                break;
            case R.id.ll_exception_num_other:
                changeViewOther(2);
                mParkCarInfoDetailsAdapter.setViewType(2);
                break;
            case R.id.tv_date:
                switch (curDateType) {
                    case 1:
                        getDataPickerDialog(3);
                        break;
                    case 2:
                        getDataPickerDialog(2);
                        break;
                }
                break;
            case R.id.tv_by_day:
                changeDateView(1);
                showCurDate();
                // The active mode is marked by text size: 18 for the selected toggle, 14 for the
                // other.
                mTvByDay.setTextSize(18);
                mTvByMonth.setTextSize(14);
                break;
            case R.id.tv_by_month:
                changeDateView(2);
                showCurDate();
                mTvByDay.setTextSize(14);
                mTvByMonth.setTextSize(18);
                break;
            case R.id.ll_pass_nums:
                changeView(-1);
                mParkCarInfoDetailsAdapter.setViewType(-1);
                break;
            case R.id.ll_expired_user:
                changeView(3);
                break;
            case R.id.ll_no_network:
                doInternetRequest(0, 0);
                break;
            case R.id.ll_xlist_no_data:
                doInternetRequest(0, 0);
                break;
            case R.id.ll_pass_nums_other:
                changeViewOther(-1);
                mParkCarInfoDetailsAdapter.setViewType(-1);
                break;

            // Tapping the user block dials only when a phone or contact was found.
            case R.id.ll_user_info:
                if(!StringUtil.isNull(mPhone)){
                    call(mPhone);
                }
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer prefilled from the tel: URI, and the user still places the
     * call. FLAG_ACTIVITY_NEW_TASK starts the dialer as a separate task.
     */
    private void call(String phone) {
        Intent iPhoneCall = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        iPhoneCall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(iPhoneCall);
    }


    /**
     * Opens on the date held in cal and caps selection at DateUtils.getCurDate. The mode is passed
     * to setShowType. In month mode (2), the third child two layout levels inside the picker is
     * hidden.
     */
    private void getDataPickerDialog(int type) {
        mDialog = new CustomerDatePickerDialog(this,
                dateSetListener, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DATE));
        mDialog.setIcon(R.drawable.calendar);
        mDialog.setTitle("请设置时间:");
        mDialog.show();
        mDialog.setShowType(type);
        DatePicker dp = findDatePicker((ViewGroup) mDialog.getWindow().getDecorView());
        dp.setMaxDate(DateUtils.getCurDate().getTime());
        if (dp != null && type == 2) {
            // 按月选择时隐藏日的选择列
            ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
        }
    }

    /**
     * Depth-first search of the view tree. It returns the first DatePicker found, or null if group
     * is null or holds none.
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
     * The date picker uses this instead of getParams. With isStartTime true, the first call asks
     * DateUtils for the start bound and the second for the end bound of the day or month.
     */
    private void getTime(Date date) {
        mStartTime = DateUtils.getStartAndEndTime(curDateType, date, isStartTime);
        mEndTime = DateUtils.getStartAndEndTime(curDateType, date, !isStartTime);
    }

    /**
     * Compares curDate's year with the year of DateUtils.getCurDate. In day mode, a date in the
     * same year shows only month and day, and a date in another year adds the year. Month mode
     * always shows year and month.
     */
    private void showCurDate() {
        long long_date = curDate.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.getCurDate());
        int calYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(long_date);
        int curYear = calendar.get(Calendar.YEAR);
        LogUtil.i(TAG, "calYear:" + calYear + ",curYear:" + curYear);
        switch (curDateType) {
            case 1:
                if (calYear != curYear) {
                    mTvDate.setText(DateUtils.dateToFormatStr(curDate, "yyyy年MM月dd日"));
                } else {
                    mTvDate.setText(DateUtils.dateToFormatStr(curDate, "MM月dd日"));
                }
                break;
            case 2:
                mTvDate.setText(DateUtils.dateToFormatStr(curDate, "yyyy年MM月"));
                break;
        }
    }

    /**
     * Counterpart of changeView for the other layout: three tabs and its own markers, always with
     * the record list and the details adapter. It shares curType with changeView, so switching
     * layouts compares against the same tab value.
     */
    private void changeViewOther(int type) {
        if (curType != type) {
            curType = type;
            mViewPassOther.setVisibility(View.INVISIBLE);
            mViewExceptionMoneyOther.setVisibility(View.INVISIBLE);
            mViewExceptionNumOther.setVisibility(View.INVISIBLE);
            switch (curType) {
                case -1:
                    mViewPassOther.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mViewExceptionMoneyOther.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mViewExceptionNumOther.setVisibility(View.VISIBLE);
                    break;
            }
            mXListView.setPullLoadEnable(false);
            mParkInOutRecordList.clear();
            mXListView.setAdapter(mParkCarInfoDetailsAdapter);
            mParkCarInfoDetailsAdapter.notifyDataSetChanged();
            pd.show();
            doInternetRequest(0, 0);
        }
    }

    /**
     * Acts only when the mode actually changes: it rebuilds the range from curDate with getParams
     * and reloads from offset 0. Only the record list is cleared here.
     */
    private void changeDateView(int i) {
        if (curDateType != i) {
            mXListView.setPullLoadEnable(false);
            curDateType = i;
            showCurDate();
            mParkInOutRecordList.clear();
            mParkCarInfoDetailsAdapter.notifyDataSetChanged();
            getParams(curDate);
            pd.show();
            doInternetRequest(0, 0);
        }

    }


    /**
     * DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is stored unchanged.
     * cal keeps the pick for the next dialog, and getTime rebuilds the range before the label
     * updates and the list reloads.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            curDate = cal.getTime();
            getTime(curDate);
            showCurDate();
            pd.show();
            doInternetRequest(0, 0);
        }
    };

    /**
     * The page-end and pause calls here mirror the page-start and resume calls in onResume, both
     * keyed by TAG.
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

    /**
     * onRefresh increments the current tab's counter and reloads from offset 0. onLoadMore uses
     * the size of the current tab's list as the offset. Example: with 30 expiry rows held on tab
     * 3, load-more requests offset 30.
     */
    private class ParkCarDetailsXlistViewListener implements XListView.IXListViewListener {

        @Override
        public void onRefresh() {
            switch (curType) {
                case -1:
                    refreTimesPassNum++;
                    break;
                case 1:
                    refreTimesExceptionMoney++;
                    break;
                case 2:
                    refreTimesExceptionNum++;
                    break;
                case 3:
                    refreTimesExpiredUser++;
                    break;
            }
            doInternetRequest(0, 0);
        }

        @Override
        public void onLoadMore() {
            int offset;
            if (curType == 3) {
                offset = mParkCarExpiredList.size();
            } else {
                offset = mParkInOutRecordList.size();
            }
            doInternetRequest(offset, 0);
        }
    }

    @OnItemClick(R.id.xListView)
    public void onItemClick(View view) {
        switch (curType) {
            case -1:
            case 1:
            case 2:
                gotoCarOutDetailsActivity(view);
                break;
            case 3:
                gotoCarOutDetailsActivity4CarExpired(view);
                break;
        }
    }

    /**
     * 车辆过期，查询车辆详情信息
     *
     * @param view
     */
    private void gotoCarOutDetailsActivity4CarExpired(View view) {
        // Opens the bill only when billID > 0, passing the park id and bill id; otherwise a toast
        // says there is no bill detail. A row without a tagged ParkCarExpired does nothing.
        ParkCarExpired parkCarExpired = (ParkCarExpired) view.getTag(R.string.secondparm);
        if (parkCarExpired != null) {
            if (parkCarExpired.getBillID() > 0) {
                Intent intent = new Intent(this, CarOutDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("parkID", mParkID);
                bundle.putInt("billID", parkCarExpired.getBillID());
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                ToastUtil.showToast(this, "没有账单详情信息");
            }
        }
    }
}
