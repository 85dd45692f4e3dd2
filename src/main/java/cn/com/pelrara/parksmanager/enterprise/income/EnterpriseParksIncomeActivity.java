/*
 * Shows each park's income for an enterprise as a paged list, with a right-side drawer that
 * filters by park type, date range, amount ranges and sort order. onCreate binds the views,
 * initView wires the adapter, listeners and selection arrays, and initData reads the launch
 * extras, sets up the matching filters, computes startTime/endTime and requests the first page.
 * Drawer clicks and the date picker change the shared filter fields, filterPark parses and
 * validates the amounts, and getEnterpriseParksIncome sends them all on every load, refresh or
 * page. Tapping a row opens a detail screen chosen by income kind, passing the same time range.
 */
package cn.com.pelrara.parksmanager.enterprise.income;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.KeyBoardUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.CustomerDatePickerDialog;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PopuGroupAdapter;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.EnterpriseParkIncomeItem;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.enterprise.discountbilllist.DisCountBillListActivity;
import cn.com.pelrara.parksmanager.park.income.ParkTempPaidDetailActivity;
import cn.com.pelrara.parksmanager.park.parkfixeduser.ParkFixedUserActivity;
import cn.com.pelrara.parksmanager.roadsidepark.income.RoadSideParkTempPaidDetailActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业各停车场收入的列表界面
 */
public class EnterpriseParksIncomeActivity extends BaseFragmentActivity implements View.OnClickListener{

    /**
     * Serves as the analytics page name, as the TAG request parameter, as the log tag and as the
     * key given to NetUtil.cancel.
     */
    public static final String TAG= EnterpriseParksIncomeActivity.class.getSimpleName();

    /**
     * 加载数据
     */
    public static final int TYPE_LOAD = 1;

    /**
     * 加载更多
     */
    public static final int TYPE_MORE = 2;


    /**
     * Income kind from the "incomeType" extra: 1 temporary parking, 2 fixed users, 3 parking
     * coupons, matching the titles set in initData. It selects the visible amount filters, the
     * sort column and the detail screen for a tapped row. It stays 0 when the activity starts
     * without extras.
     */
    private int incomeType;
    /**
     * 当前view类型的日期（天，周，月，季度，年，自定义）
     */
    private int viewType=1;

    /**
     * 标题
     */
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;

    /**
     * 列表
     */
    @Bind(R.id.xListView)
    XListView xListView;

    /**
     * 未联网
     */
    @Bind(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    /**
     * 没有数据
     */
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout llXlistNoData;

    /**
     * 参数操作（分享与消息动态）
     */
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;


    /**
     * Filter button container; its click opens the right drawer, or closes it if it is already
     * open.
     */
    @Bind(R.id.ll_img_operate)
    LinearLayout llImgOperate;

    /**
     * 侧滑
     */
    @Bind(R.id.drawerlayout)
    DrawerLayout drawerlayout;

    /**
     * 筛选图标
     */
    @Bind(R.id.img_operate)
    ImageView imgOperate;

    /**
     * 停车场类型筛选
     */
    @Bind(R.id.ll_by_all)
    LinearLayout llByAll;

    /**
     * Label at tvParkType index 0, the "all park types" option (isRoadSide -1).
     */
    @Bind(R.id.rb_type_all)
    TextView rbTypeAll;
    /**
     * Clickable row for the inner-park option; onClick maps it to isRoadSide 0.
     */
    @Bind(R.id.ll_by_tongtong)
    LinearLayout llByTongtong;

    /**
     * Label at tvParkType index 1, the inner-park option (isRoadSide 0).
     */
    @Bind(R.id.rb_type_tongtong)
    TextView rbTypeTongtong;
    /**
     * Clickable row for the roadside option; onClick maps it to isRoadSide 1.
     */
    @Bind(R.id.ll_by_roadside)
    LinearLayout llByRoadside;

    /**
     * Label at tvParkType index 2, the roadside option (isRoadSide 1).
     */
    @Bind(R.id.rb_type_roadside)
    TextView rbTypeRoadside;
    /**
     * Park-type option group. initFilterDataView hides it when the user's group park type fixes
     * the type to one kind.
     */
    @Bind(R.id.ll_group_park_type)
    LinearLayout llGroupParkType;

    /**
     * 时间选项：当天
     */
    @Bind(R.id.rb_today)
    TextView rbToday;
    /**
     * From here on, each ll… row is the click target and the rb… label above it only gets the
     * highlight color and check icon.
     */
    @Bind(R.id.ll_today)
    LinearLayout llToday;

    /**
     * 时间选项：本周
     */
    @Bind(R.id.rb_this_week)
    TextView rbThisWeek;
    @Bind(R.id.ll_this_week)
    LinearLayout llThisWeek;

    /**
     * 时间选项：本月
     */
    @Bind(R.id.rb_this_month)
    TextView rbThisMonth;
    @Bind(R.id.ll_this_month)
    LinearLayout llThisMonth;

    /**
     * 时间选项：本季度
     */
    @Bind(R.id.rb_season)
    TextView rbSeason;
    @Bind(R.id.ll_season)
    LinearLayout llSeason;

    /**
     * 时间选项：今年
     */
    @Bind(R.id.rb_this_year)
    TextView rbThisYear;
    @Bind(R.id.ll_thisyear)
    LinearLayout llThisyear;

    /**
     * 时间选项：自定义
     */
    @Bind(R.id.rb_user_defined)
    TextView rbUserDefined;
    @Bind(R.id.ll_user_defined)
    LinearLayout llUserDefined;

    /**
     * 自定义时间的开始时间
     */
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    /**
     * 自定义时间的结束时间
     */
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * 自定义时间选项容器
     */
    @Bind(R.id.ll_start_end_time)
    LinearLayout llStartEndTime;
    /**
     * 停车场类型（-1全部，0内场，1路边）
     */
    private int isRoadSide = -1;
    /**
     * 当前日期
     */
    private Date curDate=null;
    /**
     * 临停应收最小值
     */
    private double minTempShould = 0;
    /**
     * 临停应收最大值
     */
    private double maxTempShould = 0;
    /**
     * 临停实收最小值
     */
    private double minTempPaid = 0;
    /**
     * 临停实收最大值
     */
    private double maxTempPaid = 0;
    /**
     * 固定用户应收最小值
     */
    private double minFixedshould = 0;
    /**
     * 固定用户应收最大值
     */
    private double maxFixedshould = 0;
    /**
     * 固定用户实收最小值
     */
    private double minFixedpaid = 0;
    /**
     * 固定用户实收最大值
     */
    private double maxFixedpaid = 0;
    /**
     * 开始时间
     */
    private String startTime;
    /**
     * 结束时间
     */
    private String endTime;
    /**
     * 排序字段(不需要筛选)
     */
    private String sortColName="";
    /**
     * 按升序/降序 asc desc (不需要筛选)
     */
    private String order="desc";

    /**
     * The twelve amount inputs are read only by filterPark. An empty field becomes 0, and the
     * range checks treat a maximum of 0 as no upper bound.
     */
    @Bind(R.id.et_temp_should_min)
    EditText etTempShouldMin;
    @Bind(R.id.et_temp_should_max)
    EditText etTempShouldMax;
    @Bind(R.id.et_temp_paid_min)
    EditText etTempPaidMin;
    @Bind(R.id.et_temp_paid_max)
    EditText etTempPaidMax;
    @Bind(R.id.et_fixed_user_should_min)
    EditText etFixedUserShouldMin;

    @Bind(R.id.et_fixed_user_should_max)
    EditText etFixedUserShouldMax;

    @Bind(R.id.et_fixed_user_paid_min)
    EditText etFixedUserPaidMin;

    @Bind(R.id.et_fixed_user_paid_max)
    EditText etFixedUserPaidMax;

    /**
     * 临停Layout
     */
    @Bind(R.id.ll_tmp_should)
    LinearLayout llTmpShould;

    /**
     * 临停实收Layout
     */
    @Bind(R.id.ll_tmp_paid)
    LinearLayout llTmpPaid;
    /**
     * 固定用户应收Layout
     */
    @Bind(R.id.ll_fixed_user_should)
    LinearLayout llFixedUserShould;

    /**
     * 固定用户实收Layout
     */
    @Bind(R.id.ll_fixed_user_paid)
    LinearLayout llFixedUserPaid;
    /**
     *  降序
     */
    @Bind(R.id.rb_filter_desc)
    TextView rbFilterDesc;

    @Bind(R.id.ll_by_desc)
    LinearLayout llByDesc;

    /**
     * 升序
     */
    @Bind(R.id.rb_filter_asc)
    TextView rbFilterAsc;

    @Bind(R.id.ll_by_asc)
    LinearLayout llByAsc;

    /**
     * 重置 确定
     */
    @Bind(R.id.tv_filter_reset)
    TextView tvFilterReset;

    @Bind(R.id.tv_filter_ok)
    TextView tvFilterOk;
    /**
     * 用于判断按开始时间还是结束时间查询
     */
    private boolean isStartTime=true;

    /**
     * Group park type from UserConfig: 1 roadside only, 2 inner only, 3 both. Reset restores the
     * "all" option only when it is 3.
     */
    private int groupParkType=3;

    /**
     * true 当前选中
     */
    private boolean[] parkTypeChecked={true,false,false};

    /**
     * Park-type labels indexed by isRoadSide + 1, so -1 maps to 0, 0 to 1 and 1 to 2.
     */
    private TextView[] tvParkType=new TextView[3];

    /**
     * Message of the first check that failed in conditionVertify; filterPark shows it as a toast.
     */
    private String errTip="";
    /**
     * Captured in onCreate, before any validation recolors the views, so conditionVertify can
     * restore the normal colors.
     */
    private ColorStateList tvNormalColor;//时间默认字体颜色
    private ColorStateList etNormalColor;//输入框默认字体颜色

    /**
     * Selects which label the date picker fills: 1 for start, 2 for end. The tv_start_time or
     * tv_end_time click sets it before opening the dialog.
     */
    private int type = 1;
    /**
     * Date last picked in the dialog, built from cal in dateSetListener.
     */
    private Date tmpDate;

    /**
     * Index into tvDateType of the highlighted date option, or -1 when none is highlighted.
     * changeView only redraws when the new index differs from this one.
     */
    private int sortDateType = -1;
    /**
     * Date the picker opens on. initData sets it to the current date, and each picked date moves
     * it, so the next dialog opens on the last pick.
     */
    private Calendar cal = Calendar.getInstance();


    /**
     * true 当前选中
     */
    private boolean[] dateTypeChecked={true,false,false,false,false,false};

    /**
     * Date option labels: 0 today, 1 week, 2 month, 3 quarter, 4 year, 5 custom. getTime(int) uses
     * the same indices.
     */
    private TextView[] tvDateType=new TextView[6];

    /**
     * true 当前选中
     */
    private boolean[] orderStyle={true,false};

    /**
     * Order labels: 0 descending, 1 ascending, matching the argument of changeFilterOrder.
     */
    private TextView[] tvOrderStyle=new TextView[2];

    /**
     * 停车场list
     */
    private List<EnterpriseParkIncomeItem> parksIncomeList=Collections.synchronizedList(new ArrayList<EnterpriseParkIncomeItem>());
    /**
     * 停车场列表适配器
     */
    private EnterpriseParksIncomeAdapter parksIncomeAdapter;

    /**
     * 选中时左边的图标
     */
    private Drawable draw_left;
    /**
     * xlistView下拉刷新次数
     */
    private int refreshTimes=0;
    /**
     * Most recent date dialog; every getDataPickerDialog call creates a new one and replaces this
     * reference.
     */
    private CustomerDatePickerDialog mDialog;
    /**
     * Coupon amount inputs; filterPark parses them into the min/max DiscountValue fields below.
     */
    @Bind(R.id.et_discount_value_should_min)
    EditText mEtDiscountValueShouldMin;
    @Bind(R.id.et_discount_value_should_max)
    EditText mEtDiscountValueShouldMax;
    /**
     * 停车券应收Layout
     */
    @Bind(R.id.ll_discount_value_should)
    LinearLayout mLlDiscountValueShould;
    @Bind(R.id.et_discount_value_paid_min)
    EditText mEtDiscountValuePaidMin;
    @Bind(R.id.et_discount_value_paid_max)
    EditText mEtDiscountValuePaidMax;
    /**
     * 停车券实收Layout
     */
    @Bind(R.id.ll_discount_value_paid)
    LinearLayout mLlDiscountValuePaid;

    /**
     * 停车券应收最大值
     */
    private double maxDiscountValueShould = 0;
    /**
     * 停车券应收最小值
     */
    private double minDiscountValueShould = 0;
    /**
     * 停车券实收最大值
     */
    private double maxDiscountValuePaid = 0;
    /**
     * 停车券实收最小值
     */
    private double minDiscountValuePaid = 0;

    /**
     * The steps must run in this order. The no-title feature must be requested before
     * setContentView, and the views must exist before ButterKnife.bind fills the fields. The
     * default colors are read from bound views, and initView creates parksIncomeAdapter, which
     * initData then configures and loads into.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.enterprise_parks_income_activity);
        ButterKnife.bind(this);
        tvNormalColor = tvStartTime.getTextColors();
        etNormalColor = etTempShouldMin.getTextColors();
        initView();
        initData();
    }

    /**
     * The adapter wraps the same parksIncomeList instance that the response handler fills, so rows
     * appear once notifyDataSetChanged runs. Load-more starts disabled, and the group menu adapter
     * is built over menuOperate, which initPopuMenu fills later.
     */
    private void initView() {
        this.groupAdapter=new PopuGroupAdapter(EnterpriseParksIncomeActivity.this, menuOperate);
        parksIncomeAdapter=new EnterpriseParksIncomeAdapter(EnterpriseParksIncomeActivity.this,parksIncomeList);
        xListView.setAdapter(parksIncomeAdapter);
        xListView.setXListViewListener(new EnterpriseParksIncomeXlistViewListener());
        xListView.setRefreshTime("从未");
        xListView.setPullLoadEnable(false);


        // setCompoundDrawables draws nothing without bounds, so the check icon gets its minimum
        // size once here. That single drawable is then reused for whichever option is selected.
        draw_left = getResources().getDrawable(R.drawable.type_checked);
        draw_left.setBounds(0, 0, draw_left.getMinimumWidth(),
                draw_left.getMinimumHeight());
        this.tvParkType[0]=rbTypeAll;
        this.tvParkType[1]=rbTypeTongtong;
        this.tvParkType[2]=rbTypeRoadside;

        this.tvDateType[0]=rbToday;
        this.tvDateType[1]=rbThisWeek;
        this.tvDateType[2]=rbThisMonth;
        this.tvDateType[3]=rbSeason;
        this.tvDateType[4]=rbThisYear;
        this.tvDateType[5]=rbUserDefined;

        // Filled by index rather than by field order: index 1 is ascending and index 0 is
        // descending.
        this.tvOrderStyle[1]=rbFilterAsc;
        this.tvOrderStyle[0]=rbFilterDesc;

        onClickListener();
        setOnItemClick();
    }

    /**
     * tv_start_time and tv_end_time are not registered here; changeView attaches their listeners
     * only while the custom date option is selected.
     */
    private void onClickListener() {
        llImgOperate.setOnClickListener(this);
        llNoNetwork.setOnClickListener(this);
        llImgMore.setOnClickListener(this);
        tvFilterReset.setOnClickListener(this);
        tvFilterOk.setOnClickListener(this);
        llByAsc.setOnClickListener(this);
        llByDesc.setOnClickListener(this);
        llByAll.setOnClickListener(this);
        llByTongtong.setOnClickListener(this);
        llByRoadside.setOnClickListener(this);
        llNoNetwork.setOnClickListener(this);
        llXlistNoData.setOnClickListener(this);
        llToday.setOnClickListener(this);
        llThisWeek.setOnClickListener(this);
        llThisMonth.setOnClickListener(this);
        llSeason.setOnClickListener(this);
        llThisyear.setOnClickListener(this);
        llUserDefined.setOnClickListener(this);
    }

    private void setOnItemClick() {
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's item is read from the view tag under R.string.secondparm. A row
                // without that tag is ignored.
                EnterpriseParkIncomeItem incomeItem = (EnterpriseParkIncomeItem) view.getTag(R.string.secondparm);
                if (incomeItem != null) {
                    // Temporary income is split by park kind: isRoadSide 0 opens the inner-park
                    // detail, and any other value opens the roadside detail. An unknown incomeType
                    // does nothing.
                    switch (incomeType) {
                        case 1:
                            if (incomeItem.getIsRoadSide()==0){
                                gotoParksIncomeDetailsActivity(view);
                            }else{
                                gotoRoadSideParksIncomeDetailsActivity(view);
                            }
                            break;
                        case 2:
                            gotoParksFixedUserIncomeDetailsActivity(view);
                            break;
                        case 3:
                            gotoParksDiscountIncomeDetailsActivity(view);
                            break;
                        default:break;

                    }
                }
            }
        });
    }

    /**
     * 跳转到折扣收入详情
     */
    private void gotoParksDiscountIncomeDetailsActivity(View view) {
        // Sends the park id and name, the current filter range, and viewType, which still holds
        // the date type from the launch extras.
        Intent intent = new Intent(this, DisCountBillListActivity.class);
        Bundle bundle = new Bundle();
        EnterpriseParkIncomeItem item = (EnterpriseParkIncomeItem) view.getTag(R.string.secondparm);
        bundle.putInt("parkID", item.getParkID());
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("parkName", item.getParkName());
        bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, viewType);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 跳转到停车场收入详情
     */
    private void gotoParksIncomeDetailsActivity(View view) {
        // Sends the same park and time extras as the coupon screen, but no view type.
        Intent intent = new Intent(this, ParkTempPaidDetailActivity.class);
        Bundle bundle = new Bundle();
        EnterpriseParkIncomeItem item = (EnterpriseParkIncomeItem) view.getTag(R.string.secondparm);
        bundle.putInt("parkID", item.getParkID());
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("parkName", item.getParkName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 跳转到路边停车场收入详情
     */
    private void gotoRoadSideParksIncomeDetailsActivity(View view) {
        // Same extras as the inner-park detail; only the target screen differs.
        Intent intent = new Intent(this, RoadSideParkTempPaidDetailActivity.class);
        Bundle bundle = new Bundle();
        EnterpriseParkIncomeItem item = (EnterpriseParkIncomeItem) view.getTag(R.string.secondparm);
        bundle.putInt("parkID", item.getParkID());
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("parkName", item.getParkName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 跳转到固定用户收入详情
     */
    private void gotoParksFixedUserIncomeDetailsActivity(View view) {
        // Also passes incomeType, which is always 2 on this path because only that case routes
        // here.
        Intent intent = new Intent(this, ParkFixedUserActivity.class);
        Bundle bundle = new Bundle();
        EnterpriseParkIncomeItem item = (EnterpriseParkIncomeItem) view.getTag(R.string.secondparm);
        bundle.putInt("parkID", item.getParkID());
        bundle.putInt("incomeType", incomeType);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("parkName", item.getParkName());
        bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, viewType);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Pull-to-refresh reloads from offset 0 and counts the refresh in refreshTimes. Load-more
     * requests from the current list size: with 30 rows shown, the next request uses offset 30
     * and, since rows is 0, a page of 15.
     */
    class EnterpriseParksIncomeXlistViewListener implements XListView.IXListViewListener{

        @Override
        public void onRefresh() {
            refreshTimes++;
            getEnterpriseParksIncome(0,0);
        }

        @Override
        public void onLoadMore() {
            int offset=parksIncomeList.size();
            getEnterpriseParksIncome(offset,0);
        }
    }
    /**
     * Setup happens only when the activity was started with extras. Without them, no title, filter
     * layout, time range or request is set up.
     */
    private void initData(){
        cal.setTime(DateUtils.getCurDate()); //用当前日期初始化
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            //获取传参
            curDate = (Date) bundle.getSerializable("curDate");
            if (curDate==null){
                curDate=DateUtils.getCurDate();
            }
            // dateType defaults to 1 and, together with curDate, decides the initial range in
            // getTime(Date).
            viewType = bundle.getInt("dateType", 1);
            incomeType = bundle.getInt("incomeType",1);

            // The adapter learns the income kind before the first load, so rows render for that
            // kind.
            parksIncomeAdapter.setIncomeType(incomeType);
            // Each income kind shows only its own pair of amount filters and sorts by its own paid
            // column.
            switch (incomeType) {
                case 1:
                    tvTitleName.setText("临停收入");
                    llFixedUserShould.setVisibility(View.GONE);
                    llFixedUserPaid.setVisibility(View.GONE);
                    mLlDiscountValuePaid.setVisibility(View.GONE);
                    mLlDiscountValueShould.setVisibility(View.GONE);
                    llTmpShould.setVisibility(View.VISIBLE);
                    llTmpPaid.setVisibility(View.VISIBLE);
                    sortColName = "tempPaid";
                    break;
                case 2:
                    tvTitleName.setText("固定用户收入");
                    llTmpShould.setVisibility(View.GONE);
                    llTmpPaid.setVisibility(View.GONE);
                    mLlDiscountValuePaid.setVisibility(View.GONE);
                    mLlDiscountValueShould.setVisibility(View.GONE);
                    llFixedUserShould.setVisibility(View.VISIBLE);
                    llFixedUserPaid.setVisibility(View.VISIBLE);
                    sortColName = "fixedpaid";
                    break;
                case 3:
                    tvTitleName.setText("停车券收入");
                    llTmpShould.setVisibility(View.GONE);
                    llTmpPaid.setVisibility(View.GONE);
                    llFixedUserShould.setVisibility(View.GONE);
                    llFixedUserPaid.setVisibility(View.GONE);
                    mLlDiscountValuePaid.setVisibility(View.VISIBLE);
                    mLlDiscountValueShould.setVisibility(View.VISIBLE);
                    sortColName = "discountValuePaid ";
                    break;
                default:
                    break;
            }
            llImgOperate.setVisibility(View.VISIBLE);
            //设置筛选
            imgOperate.setImageResource(R.drawable.filter_icon);
            initPopuMenu();
            // Must run before getTime and the request so that isRoadSide is already set when the
            // first page is requested.
            groupParkType=UserConfig.getGroupParkType();
            initFilterDataView(groupParkType);
            getTime(curDate);
            // First load: offset 0 and rows 0, which becomes a page of 15.
            getEnterpriseParksIncome(0, 0);
        }
    }
    /**
     * 初始化菜单选项数据（分享和消息动态）
     */
    private void initPopuMenu() {
        // Adds two entries on each call; initData is the only caller.
        this.popuWindowType=0;
        OperateItem shareItem=new OperateItem();
        shareItem.setName("分享");
        shareItem.setPic(R.drawable.screen_share_icon);
        shareItem.setTag("SHARE");
        menuOperate.add(shareItem);
        shareItem=new OperateItem();
        shareItem.setName("消息动态");
        shareItem.setPic(R.drawable.icon_msg);
        shareItem.setTag("MSG");
        menuOperate.add(shareItem);
    }

    /**
     * Values other than 1, 2 and 3 leave isRoadSide and the option group unchanged.
     */
    private void initFilterDataView(int groupParkType) {
        switch (groupParkType){
            case 1:isRoadSide =1;
                llGroupParkType.setVisibility(View.GONE);
                break;
            case 2:isRoadSide =0;
                llGroupParkType.setVisibility(View.GONE);
                break;
            case 3:isRoadSide=-1;break;
            default:break;
        }
    }

    /**
     * 获取开始与结束时间
     * @param curDate
     */
    private void getTime(Date curDate) {
        // isStartTime is true in this code, so startTime asks DateUtils for the start bound of the
        // period and endTime passes the opposite flag.
        startTime=DateUtils.getStartAndEndTime(viewType, curDate, isStartTime);
        endTime=DateUtils.getStartAndEndTime(viewType, curDate, !isStartTime);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_by_all://选择所有停车场类型
                showItemsAndChangeParkType(-1);
                break;
            case R.id.ll_by_asc:
                changeFilterOrder(1);
                break;
            case R.id.ll_by_desc:
                changeFilterOrder(0);
                break;
            case R.id.ll_by_roadside://选择路边停车场
                showItemsAndChangeParkType(1);
                break;
            case R.id.ll_by_tongtong://选择内场停车场
                showItemsAndChangeParkType(0);
                break;
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            case R.id.ll_img_operate://打开关闭筛选
                // Toggles the filter drawer from the right edge.
                if(drawerlayout.isDrawerOpen(Gravity.RIGHT)){
                    drawerlayout.closeDrawers();
                }else {
                    drawerlayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.ll_no_network:
                // Tapping the no-network panel retries the first page with the current filters.
                getEnterpriseParksIncome(0, 0);
                break;
            case R.id.ll_season://季度
                changeView(3);
                getTime(3);
                break;
            case R.id.ll_this_month://本月
                changeView(2);
                getTime(2);
                break;
            case R.id.ll_this_week://本周
                changeView(1);
                getTime(1);
                break;
            case R.id.ll_thisyear://今年
                changeView(4);
                getTime(4);
                break;
            case R.id.ll_today://当天
                changeView(0);
                getTime(0);
                break;
            case R.id.ll_user_defined://自定义
                // The custom option keeps today's range, set by clearDate, until dates are picked.
                changeView(5);
                break;

            case R.id.tv_end_time:
                type = 2;
                getDataPickerDialog();
                break;
            case R.id.tv_filter_ok:
                //取消之前的请求
                NetUtil.cancel(TAG);
                View view1=drawerlayout.findFocus();
                if(view1 instanceof EditText){
                    KeyBoardUtils.closeKeybord((EditText)view1, EnterpriseParksIncomeActivity.this);
                }
                filterPark();
                break;
            case R.id.tv_filter_reset:
                View view=drawerlayout.findFocus();
                if(view instanceof EditText){
                    KeyBoardUtils.closeKeybord((EditText)view, EnterpriseParksIncomeActivity.this);

                }
                // Reset restores the defaults but does not reload; the list changes only after
                // confirm.
                clearFilterCondition();
                break;
            case R.id.tv_start_time:
                type = 1;
                getDataPickerDialog();
                break;
            default:
                break;

        }

    }
    /**
     * Changes only the selection, not the list; the new order applies on the next request.
     * Example: with order "desc", orderWay 1 clears both labels, highlights index 1 and sets
     * "asc", while orderWay 0 changes nothing.
     */
    private void changeFilterOrder(int orderWay){
        int currentOrderWay=0;
        if(order.equals("asc")){
            currentOrderWay=1;
        }else if(order.equals("desc")){
            currentOrderWay=0;
        }
        if(currentOrderWay!=orderWay){
            //将全部都设置不被选中
            for(int i=0;i<orderStyle.length;i++){
                orderStyle[i]=false;
                tvOrderStyle[i].setTextColor(Color.rgb(92, 92, 92));
                tvOrderStyle[i].setCompoundDrawables(null, null, null, null);
            }
            orderStyle[orderWay]=true;
            tvOrderStyle[orderWay].setTextColor(Color.rgb(113, 67, 118));
            if(orderWay==1){
                order="asc";
            }else if(orderWay==0){
                order="desc";
            }
            tvOrderStyle[orderWay].setCompoundDrawables(draw_left, null, null, null);
        }
    }

    /**
     * 弹出时间选择器
     */
    private void getDataPickerDialog() {
        // Opens on cal's year, month and day, so the first dialog shows today and later ones show
        // the last pick.
        mDialog = new CustomerDatePickerDialog(this,
                dateSetListener, cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        mDialog.setIcon(R.drawable.calendar);
        mDialog.setTitle("请选择时间:");
        mDialog.setShowType(3);
        mDialog.show();
    }

    /**
     * 切换了时间选择后，清空已选的开始与结束时间
     * @param dateType
     */
    private void changeView(final int dateType){
        // clearDate runs on every call, emptying the labels and setting the range to today. The
        // branch below recomputes the range only when a different non-custom option is chosen.
        clearDate();
        if(sortDateType!=dateType){

            for(int i=0;i<dateTypeChecked.length;i++){
                dateTypeChecked[i]=false;
                tvDateType[i].setTextColor(Color.rgb(92, 92, 92));
                tvDateType[i].setCompoundDrawables(null, null, null, null);
            }
            sortDateType=dateType;
            // An index of -1, passed by reset, leaves every date option unhighlighted.
            if(sortDateType!=-1){
                dateTypeChecked[sortDateType]=true;
                tvDateType[sortDateType].setTextColor(Color.rgb(113, 67, 118));
                tvDateType[sortDateType].setCompoundDrawables(draw_left, null, null, null);
            }

            // The custom option shows the start/end labels and makes them clickable; any other
            // option hides them and detaches their listeners.
            if(dateType==5){
                llStartEndTime.setVisibility(View.VISIBLE);
                tvStartTime.setOnClickListener(this);
                tvEndTime.setOnClickListener(this);
            }else{
                tvStartTime.setText("");
                tvEndTime.setText("");
                getTime(dateType);
                llStartEndTime.setVisibility(View.GONE);
                tvStartTime.setOnClickListener(null);
                tvEndTime.setOnClickListener(null);
            }
        }
    }

    /**
     * Empties the custom labels and sets startTime/endTime to today's day range via getTime(0).
     */
    private void clearDate(){
        tvStartTime.setText("");
        tvEndTime.setText("");
        getTime(0);
    }
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int j,int k) {
            // DatePicker months are zero-based, the same as Calendar.MONTH, so j is stored
            // unchanged.
            cal.set(Calendar.YEAR, i );                      //得到年
            cal.set(Calendar.MONTH, j );                      //得到月
            cal.set(Calendar.DAY_OF_MONTH, k);                //得到天
            tmpDate=cal.getTime();
            // The start uses DateUtils.sdfStart and the end uses sdfEnd, while both labels show
            // the date in YMD form. Only one bound changes per pick.
            if(type==1){
                startTime=DateUtils.sdfStart.format(tmpDate);
                String time= DateUtils.dateToFormatStr(tmpDate,Format.DATA_FORMAT_YMD_EN.toString());
                tvStartTime.setText(time);
            }else if(type==2){
                endTime=DateUtils.sdfEnd.format(tmpDate);
                String time= DateUtils.dateToFormatStr(tmpDate,Format.DATA_FORMAT_YMD_EN.toString());
                tvEndTime.setText(time);
            }


        }

    };

    /**
     * Recomputes the range from the current date. The week and quarter helpers take no date
     * argument. Any other index, such as 5 or -1, leaves startTime and endTime unchanged.
     */
    private void getTime(int dateType){
        Date date=DateUtils.getCurDate();
        switch(dateType){
            case 0:
                startTime=DateUtils.dateTimeToStr(DateUtils.getCurrentDayStartTime(date));
                endTime=DateUtils.dateTimeToStr(DateUtils.getCurrentDayEndTime(date));
                break;
            case 1:
                startTime=DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayStartTime());
                endTime=DateUtils.dateTimeToStr(DateUtils.getCurrentWeekDayEndTime());
                break;
            case 2:
                startTime=DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTime(date));
                endTime=DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(date));
                break;
            case 3:
                startTime=DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterStartTime());
                endTime=DateUtils.dateTimeToStr(DateUtils.getCurrentQuarterEndTime());
                break;
            case 4:
                startTime=DateUtils.dateTimeToStr(DateUtils.getCurrentYearStartTime(date));
                endTime=DateUtils.dateTimeToStr(DateUtils.getCurrentYearEndTime(date));
                break;
            default:break;
        }
    }

    private void showItemsAndChangeParkType(int isCurRoadSide){

        // Choosing the already-selected park type does nothing.
        if(isRoadSide!=isCurRoadSide){
            changeParkType(isCurRoadSide);
        }
    }

    /**
     * Clears all three labels, then highlights index isCurRoadSide + 1; for example, roadside (1)
     * highlights index 2.
     */
    private void changeParkType(int isCurRoadSide) {
        for(int i=0;i<parkTypeChecked.length;i++){
            parkTypeChecked[i]=false;
            tvParkType[i].setCompoundDrawables(null, null, null, null);
            tvParkType[i].setTextColor(Color.rgb(92, 92, 92));
        }
        // 下标：0全部，1内场，2路边
        parkTypeChecked[isCurRoadSide+1]=true;
        tvParkType[isCurRoadSide+1].setTextColor(Color.rgb(113, 67, 118));
        tvParkType[isCurRoadSide+1].setCompoundDrawables(draw_left, null, null, null);
        this.isRoadSide =isCurRoadSide;
    }

    /**
     * 按筛选条件，按确定按钮
     */
    private void filterPark(){

        // Fields are parsed in order, an empty field giving 0. Bad text such as "12a" raises
        // NumberFormatException at that field: fields parsed before it keep their new values,
        // later ones are unchanged, and validation and loading are skipped after the toast.
        try {
        if(!StringUtil.isNull(etTempShouldMin.getText().toString())){
            minTempShould=Double.parseDouble(etTempShouldMin.getText().toString());
        }else{
            minTempShould=0;
        }

        if(!StringUtil.isNull(etTempShouldMax.getText().toString())){
            maxTempShould=Double.parseDouble(etTempShouldMax.getText().toString());
        }else{
            maxTempShould=0;
        }

        if(!StringUtil.isNull(etTempPaidMin.getText().toString())){
            minTempPaid=Double.parseDouble(etTempPaidMin.getText().toString());
        }else{
            minTempPaid=0;
        }

        if(!StringUtil.isNull(etTempPaidMax.getText().toString())){
            maxTempPaid=Double.parseDouble(etTempPaidMax.getText().toString());
        }else{
            maxTempPaid=0;
        }

        if(!StringUtil.isNull(etFixedUserShouldMin.getText().toString())){
            minFixedshould=Double.parseDouble(etFixedUserShouldMin.getText().toString());
        }else{
            minFixedshould=0;
        }

        if(!StringUtil.isNull(etFixedUserShouldMax.getText().toString())){
            maxFixedshould=Double.parseDouble(etFixedUserShouldMax.getText().toString());
        }else{
            maxFixedshould=0;
        }

        if(!StringUtil.isNull(etFixedUserPaidMin.getText().toString())){
            minFixedpaid=Double.parseDouble(etFixedUserPaidMin.getText().toString());
        }else{
            minFixedpaid=0;
        }

        if(!StringUtil.isNull(etFixedUserPaidMax.getText().toString())){
            maxFixedpaid=Double.parseDouble(etFixedUserPaidMax.getText().toString());
        }else{
            maxFixedpaid=0;
        }
        if (!StringUtil.isNull(mEtDiscountValuePaidMax.getText().toString())){
            maxDiscountValuePaid = Double.parseDouble(mEtDiscountValuePaidMax.getText().toString());
        }else{
            maxDiscountValuePaid=0;
        }
        if (!StringUtil.isNull(mEtDiscountValuePaidMin.getText().toString())){
            minDiscountValuePaid = Double.parseDouble(mEtDiscountValuePaidMin.getText().toString());
        }else{
            minDiscountValuePaid=0;
        }
        if (!StringUtil.isNull(mEtDiscountValueShouldMax.getText().toString())){
            maxDiscountValueShould = Double.parseDouble(mEtDiscountValueShouldMax.getText().toString());
        }else{
            maxDiscountValueShould=0;
        }
        if (!StringUtil.isNull(mEtDiscountValueShouldMin.getText().toString())){
            minDiscountValueShould = Double.parseDouble(mEtDiscountValueShouldMin.getText().toString());
        }else{
            minDiscountValueShould=0;
        }
        } catch (NumberFormatException e) {
            ToastUtil.showToast(this, "金额格式不正确");
            return;
        }

        // On success the drawer closes and the list reloads from offset 0 with the new filters.
        if(!conditionVertify()){
            ToastUtil.showToast(this, errTip);
        }else{
            drawerlayout.closeDrawer(Gravity.RIGHT);
            getEnterpriseParksIncome(0, 0);
        }
    }

    /**
     * 筛选条件验证
     * @return
     */
    private boolean conditionVertify() {
        // All colors are reset first so that only the current failure is red. Checks run in order
        // and the first failure sets errTip.
        boolean isSuccess=true;
        tvStartTime.setTextColor(tvNormalColor);
        tvEndTime.setTextColor(tvNormalColor);
        EditText[] ets = {etFixedUserShouldMin, etFixedUserShouldMax, etFixedUserPaidMin, etFixedUserPaidMax,
                etTempShouldMin, etTempShouldMax, etTempPaidMin, etTempPaidMax, mEtDiscountValueShouldMin,
                mEtDiscountValueShouldMax, mEtDiscountValuePaidMin, mEtDiscountValuePaidMax};
        for (EditText et : ets) {
            et.setTextColor(etNormalColor);
        }
        // A false result from compare2Date against the end of today means the start is later than
        // now.
        boolean is=DateUtils.compare2Date(startTime, DateUtils.sdfEnd.format(DateUtils.getCurDate()));

        if(!is){
            errTip="开始时间大于当前时间";
            errColor(tvStartTime,tvEndTime);
            isSuccess=false;
        }else if(!DateUtils.compare2Date(startTime, endTime)){
            errTip="开始时间大于结束时间";
            errColor(tvStartTime,tvEndTime);
            isSuccess=false;
        }else if(minFixedshould>maxFixedshould && maxFixedshould>0){
            errTip="固定用户应收最小值大于最大值";
            errColor(etFixedUserShouldMin,etFixedUserShouldMax);
            isSuccess=false;
        }else if(minFixedpaid>maxFixedpaid && maxFixedpaid>0){
            errTip="固定用户实收最小值大于最大值";
            errColor(etFixedUserPaidMin,etFixedUserPaidMax);
            isSuccess=false;
        }else if(minTempShould>maxTempShould && maxTempShould>0){
            errTip="临停应收最小值大于最大值";
            errColor(etTempShouldMin,etTempShouldMax);
            isSuccess=false;
        }else if(minTempPaid>maxTempPaid && maxTempPaid>0){
            errTip="临停实收最小值大于最大值";
            errColor(etTempPaidMin,etTempPaidMax);
            isSuccess=false;
        }else if (minDiscountValueShould > maxDiscountValueShould && maxDiscountValueShould > 0) {
            errTip = "停车券应收最小值大于最大值";
            errColor(mEtDiscountValueShouldMin, mEtDiscountValueShouldMax);
            isSuccess=false;
        }else if (minDiscountValuePaid > maxDiscountValuePaid && maxDiscountValuePaid > 0) {
            errTip = "停车券实收最小值大于最大值";
            errColor(mEtDiscountValuePaidMin, mEtDiscountValuePaidMax);
            isSuccess=false;
        }
        return isSuccess;
    }

    /**
     * 验证失败后，失败的条件变红
     * @param etMin
     * @param etMax
     */
    private void errColor(TextView etMin,TextView etMax){
        // Only fields with text turn red, so an empty field of a failing pair keeps its color.
        if(!StringUtil.isNull(etMin.getText().toString())){
            etMin.setTextColor(getResources().getColor(R.color.item_red));
        }

        if(!StringUtil.isNull(etMax.getText().toString())){
            etMax.setTextColor(getResources().getColor(R.color.item_red));
        }

    }
    /**
     * 恢复默认条件(无日期)
     */
    private void clearFilterCondition(){
        // Clears the amounts, restores "all" park types only for group type 3, resets the order to
        // descending, and sets today's range with no date option highlighted.
        initFilterData();

        if(groupParkType==3){
            changeParkType(-1);
        }
        changeFilterOrder(0);
        clearDate();
        changeView(-1);
    }
    /**
     * 清空筛选条件数据
     */
    private void initFilterData() {
        this.etTempShouldMin.setText("");
        this.etTempShouldMax.setText("");
        this.etTempPaidMin.setText("");
        this.etTempPaidMax.setText("");
        this.etFixedUserShouldMin.setText("");
        this.etFixedUserShouldMax.setText("");
        this.etFixedUserPaidMin.setText("");
        this.etFixedUserPaidMax.setText("");

        mEtDiscountValueShouldMin.setText("");
        mEtDiscountValueShouldMax.setText("");
        mEtDiscountValuePaidMin.setText("");
        mEtDiscountValuePaidMax.setText("");

        minTempShould=0;
        maxTempShould=0;
        minTempPaid=0;
        maxTempPaid=0;
        minFixedshould=0;
        maxFixedshould=0;
        minFixedpaid=0;
        maxFixedpaid=0;

        maxDiscountValuePaid = 0;
        minDiscountValuePaid = 0;
        maxDiscountValueShould = 0;
        minDiscountValueShould = 0;

    }

    private void getEnterpriseParksIncome(int offset,int rows) {
        final int queryType;
        // Offset 0 is a fresh load (TYPE_LOAD); any other offset appends a page (TYPE_MORE).
        // ViewUtils.getList receives this type.
        if (offset == 0) {
            queryType = TYPE_LOAD;
        } else {
            queryType = TYPE_MORE;
        }
        Map<String, String> params = new HashMap<>();
        params.put("loginUserID", "" + UserConfig.getUserID());
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        LogUtil.e(TAG,"starttime:"+startTime);
        LogUtil.e(TAG,"endTime:"+endTime);
        // Fixed-user income always requests inner parks (isRoadSide 0), whatever the park-type
        // filter says.
        if (incomeType == 2) {
            params.put("isRoadSide", "0");
        }else {
            params.put("isRoadSide", "" + isRoadSide);
        }
        // Amounts are sent as double text, so an empty filter goes out as "0.0".
        params.put("minTempShould", minTempShould+"");
        params.put("maxTempShould", maxTempShould+"");
        params.put("minTempPaid", minTempPaid+"");
        params.put("maxTempPaid", maxTempPaid+"");
        params.put("minFixedshould", minFixedshould+"");
        params.put("maxFixedshould", maxFixedshould+"");
        params.put("minFixedpaid", minFixedpaid+"");
        params.put("maxFixedpaid", maxFixedpaid+"");
        params.put("maxDiscountValuePaid",String.valueOf(maxDiscountValuePaid));
        params.put("minDiscountValuePaid",String.valueOf(minDiscountValuePaid));
        params.put("maxDiscountValueShould",String.valueOf(maxDiscountValueShould));
        params.put("minDiscountValueShould",String.valueOf(minDiscountValueShould));
        params.put("sortColName",sortColName);
        params.put("order",order);
        params.put("offset", offset + "");
        // A rows value of 0 or less becomes 15, and every caller here passes 0.
        params.put("rows", rows <= 0 ? Integer.toString(15) : rows + "");
        params.put("TAG",TAG);
        // The progress dialog is handed to both ViewUtils handlers below.
        pd.show();

        NetUtil.requestGet(SysConfig.getServerURL() + "/app/group/parkbilllist", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) {
                // The parsed result goes to ViewUtils.getList with the shared list, the query type
                // and refreshTimes. updateMaxNum then runs before the adapter is notified.
                ResultInfo resultInfo = JsonParse.parseEnterpriseParksIncomeList(response);
                ViewUtils.getList(EnterpriseParksIncomeActivity.this,
                        parksIncomeList, pd,
                        "enterpriseParksIncomeList", queryType,
                        xListView, llNoNetwork,
                        llXlistNoData, refreshTimes, parksIncomeAdapter, resultInfo);
                parksIncomeAdapter.updateMaxNum();
                parksIncomeAdapter.notifyDataSetChanged();
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String response) {
                // The error path gets the same query type and empty-state views, so it can choose
                // what to show.
                ViewUtils.onErrorResponse(EnterpriseParksIncomeActivity.this, pd,
                        queryType, xListView, llNoNetwork, llXlistNoData);
            }

            @Override
            public void onReLogin() {
            }
        });
    }
    @Override
    protected void onStop() {
        // Cancels by the same TAG that every request carries, before the activity stops.
        NetUtil.cancel(TAG);
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls every bound view field.
        ButterKnife.unbind(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Analytics page tracking is keyed by TAG, ended on pause and started again on resume.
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
