/*
 * Hosts the management screen for one car park. A bottom tab bar switches among income, cars,
 * persons and equipment fragments, and a right-hand drawer shows either entry/exit history or the
 * park's regions. onCreate binds views, reads the park from the intent, builds the tabs and
 * fragments the user's rights allow, then shows the start tab and requests the region list. Tab
 * state lives in curFragment (0 income, 1 cars, 2 persons, 3 equipment) and showFragmentType;
 * switchPage and switchPageByID write these fields, and onOperate, the drawer handlers and the
 * history listener read them. History rows reach parkFlowData through queryList, and regions reach
 * parkRegions through getParkRegion, both via NetUtil callbacks that refresh the drawer lists.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.NetUtil.NetListener;
import cn.com.pelrara.common.netutil.NetUtil.NetListenerError;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ACache;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.common.view.XListView.IXListViewListener;
import cn.com.pelrara.parksmanager.BaseFragment;
import cn.com.pelrara.parksmanager.BaseFragment.FragmentSwitchListoner;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkCarFlow;
import cn.com.pelrara.parksmanager.bo.ParkItem;
import cn.com.pelrara.parksmanager.bo.Region;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.car.CarsFragment;
import cn.com.pelrara.parksmanager.park.dutyrecords.DutyRecordListActivity;
import cn.com.pelrara.parksmanager.park.equipment.EquipmentFragment;
import cn.com.pelrara.parksmanager.park.income.IncomeFragment;
import cn.com.pelrara.parksmanager.park.person.PersonsFragment;
import cn.com.pelrara.parksmanager.setting.SettingActivity;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.sso.UMSsoHandler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParkManagerActivity extends BaseFragmentActivity implements
                                                               OnClickListener
{
    /** 首次加载 */
    public static final int TYPE_LOAD = 1;
    /** 加载更多 */
    public static final int TYPE_MORE = 2;
    @Bind(R.id.fShouRu)
    FrameLayout fShouRu;
    @Bind(R.id.fCars)
    FrameLayout fCars;
    @Bind(R.id.fPerson)
    FrameLayout fPerson;
    @Bind(R.id.iv_income)
    ImageView ivIncome;
    @Bind(R.id.tv_income)
    TextView tvIncome;
    @Bind(R.id.ll_income)
    LinearLayout llIncome;
    @Bind(R.id.iv_car)
    ImageView ivCar;
    @Bind(R.id.tv_car)
    TextView tvCar;
    @Bind(R.id.ll_car)
    LinearLayout llCar;
    @Bind(R.id.iv_person)
    ImageView ivPerson;
    @Bind(R.id.tv_person)
    TextView tvPerson;
    @Bind(R.id.ll_person)
    LinearLayout llPerson;
    @Bind(R.id.menu_layout_right_image)
    ImageView menuLayoutRightImage;
    @Bind(R.id.menu_title)
    TextView menuTitle;
    @Bind(R.id.menu_title_layout)
    RelativeLayout menuTitleLayout;
    @Bind(R.id.xListView)
    XListView xListView;
    @Bind(R.id.right)
    RelativeLayout right;
    @Bind(R.id.drawer_layout_manager)
    DrawerLayout drawerLayoutManager;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.ll_img_operate)
    LinearLayout llImgOperate;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    @Bind(R.id.img_setting)
    ImageView imgSetting;
    @Bind(R.id.fDevice)
    FrameLayout fDevice;
    @Bind(R.id.iv_equipment)
    ImageView ivEquipment;
    @Bind(R.id.tv_equipment)
    TextView tvEquipment;
    @Bind(R.id.ll_equipment)
    LinearLayout llEquipment;
    @Bind(R.id.img_operate)
    ImageView mImgOperate;
    @Bind(R.id.ll_park_region)
    LinearLayout llParkRegion;
    @Bind(R.id.ll_history)
    LinearLayout llHistory;
    @Bind(R.id.tv_upground)
    TextView tvUpground;
    @Bind(R.id.tv_underground)
    TextView tvUnderground;
    @Bind(R.id.rb_upground)
    RadioButton rbUpground;
    @Bind(R.id.rb_underground)
    RadioButton rbUnderground;
    @Bind(R.id.rb_region_type)
    RadioGroup rbRegionType;
    @Bind(R.id.xlv_park_region)
    XListView xlvParkRegion;
    private FragmentManager fManager = null;
    /**
     * The tab fragments the user may see, in tab order, plus any fragment opened later through
     * fsListener.onNew. switchPageByID searches this list by container id.
     */
    private List<BaseFragment> fragments = Collections.synchronizedList(new ArrayList<BaseFragment>());
    /**
     * Copy of the initial tab fragments, taken at the end of initView before any onNew additions.
     */
    private List<BaseFragment> mainfragments = Collections.synchronizedList(new ArrayList<BaseFragment>());
    private FragmentSwitchListoner fsListener;
    /**
     * One row per tab code 0..3. Column 0 is the normal icon and column 1 the selected icon. Rows
     * are indexed by posList values, not by list position.
     */
    private int[][] imageIDs = new int[4][2];
    /**
     * ivList, llList, flList, tvList and posList are parallel: entry i of each belongs to the same
     * tab. All five are filled in initView in the same order of rights checks.
     */
    private List<ImageView> ivList;
    private List<LinearLayout> llList;
    private List<FrameLayout> flList;
    private List<TextView> tvList;
    private List<Integer> posList = new ArrayList<Integer>();
    /**
     * True between onResume and onPause; exposed through isResumeStatus.
     */
    private boolean resumeStatus;
    /**
     * Popup menu entries for share, message and history. item3 (history) stays in menuOperate only
     * while the cars tab is showing.
     */
    private OperateItem item1, item2, item3;
    private boolean isInit = true;
    private ACache mCache;
    /**
     * 车场标识
     */
    private int parkID = -1;
    /**
     * Shown as the screen title and passed along to every screen launched from here.
     */
    private String parkName = "";
    /**
     * 是否是单车场，单车场不可注销登录
     */
    private boolean isSinglePark = false;
    /**
     * Rows behind the history list. A first-page load replaces them; load-more appends to them.
     */
    private ArrayList<ParkCarFlow> parkFlowData = new ArrayList<ParkCarFlow>();
    public HistoryItemAdapter historyAdapter;
    /**
     * 区分历史记录的进出状态<br>
     * 0位入，1为出
     */
    private int carFlowType = 0;
    /**
     * 日日、周半年<br>
     * 1表示 日日（月）<br>
     * 2表示周半年<br>
     */
    private int statType = 1;
    /**
     * 显示历史界面的类型<br>
     * 0：实时<br>
     * 1：历史
     */
    private int showFragmentType = -1;
    /**
     * Current tab code: 0 income, 1 cars, 2 persons, 3 equipment. The codes match posList values
     * and imageIDs rows.
     */
    private int curFragment = 0;
    private OnReceiver receiver = null;
    /**
     * Every region returned by the server, of both types.
     */
    private List<Region> parkRegions = new ArrayList<Region>();
    /**
     * Only the regions of the type chosen by the radio buttons. This is the list handed to
     * ParkRegionAdapter.
     */
    private List<Region> parkRegionsPart = new ArrayList<Region>();
    private ParkRegionAdapter parkRegionAdapter;
    /**
     * 来源页面，如果是从车场空间进入的是0，需要重写返回键(首页)<br>
     * 如果是其他页面进入重写标题上的左点返回
     */
    private int fromPage = 0;
    /**
     * Static, so the time of the last back press survives a new instance of this activity in the
     * same process. onKeyDown compares against it.
     */
    private static long backTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.park_new_manger_activity);
        mCache = ACache.get(this);
        ButterKnife.bind(this);
        // parseIntent runs before initView because the fragments' argument bundle copies parkID
        // there. initData then relies on the fragments, tab lists and menu items that initView and
        // initPopuMenu set up.
        parseIntent();
        initView();
        initData();
        registerReceivers();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        LogUtil.i(TAG, "onResume");
        resumeStatus = true;
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause()
    {
        resumeStatus = false;
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop()
    {
        // Cancels network work under this activity's TAG, the same value queryList sends as its
        // "TAG" parameter.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        // Pairs with registerReceivers in onCreate, so the receiver is released when the activity
        // is destroyed.
        unregisterReceivers();
        super.onDestroy();
    }

    public int getCurFragment()
    {
        return curFragment;
    }

    private void initView()
    {
        tvBack.setOnClickListener(this);
        imgSetting.setOnClickListener(this);
        llImgOperate.setOnClickListener(this);
        llImgMore.setOnClickListener(this);
        menuTitleLayout.setOnClickListener(this);
        xListView.setDividerHeight(0);
        // The cast requires xListView's parent to be a LinearLayout. All four margins are then set
        // to zero.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) xListView
                .getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        xListView.setLayoutParams(params);
        // History starts with pull-to-refresh only. queryList enables load-more once a full page
        // of 10 rows arrives.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(true);
        xListView.setXListViewListener(new HistoryXListViewListener());
        xListView.setRefreshTime("从未");
        xListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id)
            {
                drawerLayoutManager.closeDrawers();
                // Rows carry their data object under the R.string.secondparm tag. Only a
                // ParkCarFlow row tapped while history is showing (showFragmentType 1) is used. It
                // goes to the first CarsFragment found in the fragment manager, and the loop then
                // returns.
                Object item = view.getTag(R.string.secondparm);
                if (item != null) {
                    if ((item instanceof ParkCarFlow) && showFragmentType == 1) {
                        for (int i = 0; i < fManager.getFragments().size(); i++) {
                            if (fManager.getFragments().get(
                                    i) instanceof CarsFragment) {
                                ((CarsFragment) fManager.getFragments().get(i))
                                        .refreshViews(((ParkCarFlow) item));
                                return;
                            }
                        }
                    }
                }
            }
        });
        // The adapter receives parkRegionsPart itself. Later code changes that same list object in
        // place with clear and addAll, then calls notifyDataSetChanged.
        parkRegionAdapter = new ParkRegionAdapter(this, parkRegionsPart);
        xlvParkRegion.setAdapter(parkRegionAdapter);
        xlvParkRegion.setPullLoadEnable(false);
        xlvParkRegion.setPullRefreshEnable(true);
        xlvParkRegion.setRefreshTime(DateUtils.getCurDate());
        xlvParkRegion.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positon,
                                    long arg3)
            {
                if (null != view.getTag(R.string.secondparm)) {
                    Region curRegion = (Region) view.getTag(R.string.secondparm);
                    if (curRegion != null) {
                        drawerLayoutManager.closeDrawer(Gravity.RIGHT);
                        // A tapped region is sent as a one-element list, with the region's own
                        // type as the count type.
                        ArrayList<Region> regions = new ArrayList<Region>();
                        regions.add(curRegion);
                        gotoRegionsIncomeStat(regions, curRegion.getRegionType());
                    }
                }
            }
        });
        xlvParkRegion.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh()
            {
                xlvParkRegion.setRefreshTime(DateUtils.getCurDate());
                // Pull-to-refresh clears both region lists and reloads them from the server.
                getParkRegion();
            }

            @Override
            public void onLoadMore()
            {
            }
        });
        tvUpground.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                drawerLayoutManager.closeDrawer(Gravity.RIGHT);
                // Type 0 stands for above-ground and type 1 for underground throughout this class.
                // The cast works because getRegions always builds an ArrayList. An empty result
                // never reaches gotoRegionsIncomeStat from here, so that method's empty-list toast
                // is not shown on this path.
                List<Region> regions = getRegions(0);
                if (regions.size() > 0) {
                    gotoRegionsIncomeStat((ArrayList<Region>) regions, 0);
                }
            }
        });
        tvUnderground.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                drawerLayoutManager.closeDrawer(Gravity.RIGHT);
                List<Region> regions = getRegions(1);
                if (regions.size() > 0) {
                    gotoRegionsIncomeStat((ArrayList<Region>) regions, 1);
                }
            }
        });
        rbUpground.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked)
            {
                // Only the newly checked button acts; the button a RadioGroup unchecks also gets a
                // callback, with isChecked false. The filtered list is rebuilt from the full
                // parkRegions each time.
                if (isChecked) {
                    List<Region> regions = getRegions(0);
                    parkRegionsPart.clear();
                    parkRegionsPart.addAll(regions);
                    parkRegionAdapter.notifyDataSetChanged();
                }
            }
        });
        rbUnderground.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked)
            {
                if (isChecked) {
                    List<Region> regions = getRegions(1);
                    parkRegionsPart.clear();
                    parkRegionsPart.addAll(regions);
                    parkRegionAdapter.notifyDataSetChanged();
                }
            }
        });
        imageIDs[0] = new int[] {
                R.drawable.income_normal, R.drawable.income_pressed
        };
        imageIDs[1] = new int[] {
                R.drawable.cars_normal, R.drawable.cars_pressed
        };
        imageIDs[2] = new int[] {
                R.drawable.person_normal, R.drawable.person_pressed
        };
        imageIDs[3] = new int[] {
                R.drawable.equipment_normal, R.drawable.equipment_pressed
        };
        ivList = new ArrayList<ImageView>();
        llList = new ArrayList<LinearLayout>();
        flList = new ArrayList<FrameLayout>();
        tvList = new ArrayList<TextView>();
        // Containers and their codes go in by right, in a fixed order, and fDevice with code 3 is
        // always added. Example: with only the bill and car rights, flList is [fShouRu, fCars,
        // fDevice] and posList is [0, 1, 3].
        if (UserConfig.isHasRight("NAV_PUBLICV2_APP_BILL")) {
            flList.add(fShouRu);
            posList.add(0);
        }
        if (UserConfig.isHasRight("NAV_PUBLICV2_APP_CAR")) {
            flList.add(fCars);
            posList.add(1);
        }
        if (UserConfig.isHasRight("NAV_PUBLICV2_APP_OPERATOR")) {
            flList.add(fPerson);
            posList.add(2);
        }
        flList.add(fDevice);
        posList.add(3);
        // The tab views are added in the same order, so index i of llList, ivList and tvList lines
        // up with flList and posList. Continuing the example with the device right too, llList is
        // [llIncome, llCar, llEquipment], and entry 2 pairs with code 3 and imageIDs[3].
        // switchPageByID loops over llList's size.
        if (!UserConfig.isHasRight("NAV_PUBLICV2_APP_BILL")) {
            llIncome.setVisibility(View.GONE);
        } else {
            llIncome.setVisibility(View.VISIBLE);
            llList.add(llIncome);
            ivList.add(ivIncome);
            tvList.add(tvIncome);
        }
        // Each tab view's tag holds its tab code. onClick, however, dispatches on view ids.
        llIncome.setTag(0);
        llIncome.setOnClickListener(this);
        if (!UserConfig.isHasRight("NAV_PUBLICV2_APP_CAR")) {
            llCar.setVisibility(View.GONE);
        } else {
            llCar.setVisibility(View.VISIBLE);
            llList.add(llCar);
            ivList.add(ivCar);
            tvList.add(tvCar);
        }
        llCar.setTag(1);
        llCar.setOnClickListener(this);
        if (!UserConfig.isHasRight("NAV_PUBLICV2_APP_OPERATOR")) {
            llPerson.setVisibility(View.GONE);
        } else {
            llPerson.setVisibility(View.VISIBLE);
            llList.add(llPerson);
            ivList.add(ivPerson);
            tvList.add(tvPerson);
        }
        llPerson.setTag(2);
        llPerson.setOnClickListener(this);
        if (!UserConfig.isHasRight("NAV_PUBLICV2_APP_DEVICE")) {
            llEquipment.setVisibility(View.GONE);
        } else {
            llList.add(llEquipment);
            ivList.add(ivEquipment);
            tvList.add(tvEquipment);
        }
        llEquipment.setTag(3);
        llEquipment.setOnClickListener(this);
        // Lets a tab fragment open a child fragment in its own container (onNew) or return from
        // one (onBack). The listener is handed to every fragment it creates, so nested fragments
        // can keep navigating.
        fsListener = new FragmentSwitchListoner() {
            @Override
            public void onNew(BaseFragment from,
                              Class<? extends BaseFragment> targetClass,
                              Bundle data)
            {
                LogUtil.i(TAG, "[fsListener.onNew]start");
                FragmentTransaction ft = from.getFragmentManager()
                        .beginTransaction();
                try {
                    BaseFragment bf = (BaseFragment) targetClass.newInstance();
                    bf.setFsListener(fsListener);
                    bf.setArguments(data);
                    // replace puts the new fragment into from's container, tagged with from's
                    // class name. addToBackStack(null) lets onBack's popBackStack bring from back.
                    ft.replace(from.getId(), bf, from.getClass().getName());
                    ft.addToBackStack(null);
                    ft.commit();
                    // Adding the new fragment to fragments lets switchPageByID's container-id
                    // search reach it.
                    fragments.add(bf);
                } catch (InstantiationException e) {
                    LogUtil.e(TAG + " [fsListener.onNew]", e.getMessage());
                } catch (IllegalAccessException e) {
                    LogUtil.e(TAG + " [fsListener.onNew]", e.getMessage());
                }
                LogUtil.d(TAG, " [fsListener.onNew]end");
            }

            @Override
            public void onBack(BaseFragment from)
            {
                FragmentManager fmb = from.getFragmentManager();
                LogUtil.i(TAG, "[fsListener.onBack]start:" + fmb);
                fmb.popBackStack();
            }

            @Override
            public void onHandleParent(Bundle data)
            {
            }
        };
        // All four fragments share one bundle carrying parkID. Every fragment is added to its
        // container even without the right, but only permitted ones enter fragments.
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        fManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fManager.beginTransaction();
        IncomeFragment hf = new IncomeFragment();
        hf.setFsListener(fsListener);
        hf.setArguments(bundle);
        fTransaction.add(R.id.fShouRu, hf, IncomeFragment.class.getName());
        if (UserConfig.isHasRight("NAV_PUBLICV2_APP_BILL")) {
            fragments.add(hf);
        }
        CarsFragment bf = new CarsFragment();
        bf.setTitle(getString(R.string.app_name));
        bf.setFsListener(fsListener);
        bf.setArguments(bundle);
        fTransaction.add(R.id.fCars, bf, CarsFragment.class.getName());
        if (UserConfig.isHasRight("NAV_PUBLICV2_APP_CAR")) {
            fragments.add(bf);
        }
        PersonsFragment sf = new PersonsFragment();
        sf.setFsListener(fsListener);
        sf.setArguments(bundle);
        fTransaction.add(R.id.fPerson, sf, PersonsFragment.class.getName());
        if (UserConfig.isHasRight("NAV_PUBLICV2_APP_OPERATOR")) {
            fragments.add(sf);
        }
        EquipmentFragment ef = new EquipmentFragment();
        ef.setFsListener(fsListener);
        ef.setArguments(bundle);
        fTransaction.add(R.id.fDevice, ef, EquipmentFragment.class.getName());
        // EquipmentFragment is always listed, so fragments is never empty at this point.
        // fragments.get(0) in initData is therefore the first permitted tab, or equipment when
        // none of the other three rights is held.
        fragments.add(ef);
        mainfragments.addAll(fragments);
        fTransaction.commit();
    }

    /**
     * @param regionType 地上，地下区域标识
     */
    private List<Region> getRegions(int regionType)
    {
        // Returns a new ArrayList of the entries in parkRegions whose type equals regionType. The
        // list is empty until getParkRegion's response has filled parkRegions.
        List<Region> regionList = new ArrayList<Region>();
        for (int i = 0; i < parkRegions.size(); i++) {
            if (parkRegions.get(i).getRegionType() == regionType) {
                regionList.add(parkRegions.get(i));
            }
        }
        return regionList;
    }

    private void parseIntent()
    {
        // With no extras at all, fromPage keeps its default 0, parkID stays -1, parkName stays
        // empty and isSinglePark stays false. With extras, a missing fromPage key reads as 1.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromPage = bundle.getInt("fromPage", 1);
            if (fromPage == 0) {
                // 来自于车场空间
                User user = UserConfig.getUser();
                // The park comes from the logged-in user. isSinglePark is set to true even when no
                // user is stored.
                if (user != null) {
                    parkID = user.getParkID();
                    parkName = user.getParkName();
                }
                isSinglePark = true;
            } else {
                // 来自于我的车场
                ParkItem park = (ParkItem) getIntent().getSerializableExtra("parkDetail");
                // The park comes from the serializable parkDetail extra. parkID keeps -1 when that
                // extra is absent.
                if (park != null) {
                    parkID = park.getParkID();
                    parkName = park.getParkName();
                }
                isSinglePark = false;
            }
        }
    }

    private void initData()
    {
        // fromPage 0 hides the back text and shows the settings icon. Only this path requests the
        // business type.
        if (fromPage == 0) {
            tvBack.setVisibility(View.GONE);
            imgSetting.setVisibility(View.VISIBLE);
            NetUtil.queryBusinessType(this);
        } else {
            tvBack.setVisibility(View.VISIBLE);
            imgSetting.setVisibility(View.GONE);
        }
        tvTitleName.setText(parkName);
        // initPopuMenu must run before switchPage, which edits menuOperate through item3 and
        // notifies groupAdapter.
        initPopuMenu();
        // 默认首页加载
        if (fragments.size() > 0) {
            // 首页不允许开启右侧的菜单
            drawerLayoutManager.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            // The start tab begins with the drawer locked and the operate button hidden.
            // switchPage unlocks and shows them again when that tab is cars.
            llImgOperate.setVisibility(View.GONE);
            switchPage(fragments.get(0));
        }
        // 请求获取车场区域信息
        getParkRegion();
    }

    private void initPopuMenu()
    {
        // popuWindowType is forced to 1, so item1 and item2 take the black icons and the 0
        // branches below are not taken here. switchPageByID later swaps these icons per tab.
        popuWindowType = 1;
        item1 = new OperateItem();
        item1.setName("分享");
        if (popuWindowType == 0) {
            item1.setPic(R.drawable.screen_share_icon);
        } else {
            item1.setPic(R.drawable.black_share_icon);
        }
        item1.setTag("SHARE");
        menuOperate.add(item1);
        item2 = new OperateItem();
        item2.setName("消息动态");
        if (popuWindowType == 0) {
            item2.setPic(R.drawable.icon_msg);
        } else {
            item2.setPic(R.drawable.black_msg_icon);
        }
        item2.setTag("MSG");
        menuOperate.add(item2);
        item3 = new OperateItem();
        item3.setName("进出历史");
        item3.setPic(R.drawable.white_history_icon);
        item3.setTag("HISTORY");
        // item3 is added on every start; switchPage removes it again when the start tab is not
        // cars.
        menuOperate.add(item3);
    }

    @Override
    public void onHistory(View view)
    {
        // Opens the right-hand drawer, which holds the history list or the region list depending
        // on the tab.
        drawerLayoutManager.openDrawer(Gravity.RIGHT);
    }

    private void registerReceivers()
    {
        IntentFilter filter = new IntentFilter();
        // The receiver field set here is what unregisterReceivers releases, so registration must
        // happen before onDestroy.
        receiver = new OnReceiver();
        registerReceiver(receiver, filter);
    }

    private void unregisterReceivers()
    {
        unregisterReceiver(receiver);
    }

    private class OnReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
        }
    }

    public boolean isResumeStatus()
    {
        return resumeStatus;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean handled = true;
        // Single-park mode needs two back presses within 2000 ms to leave. Example: a press at
        // time t shows the toast and stores t. A second press at t+1500 ms sends the finish
        // broadcast and closes this screen, while one at t+2500 ms counts as a new first press.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (isSinglePark) {
                    if ((System.currentTimeMillis() - backTime) > 2 * 1000) {
                        backTime = System.currentTimeMillis();
                        Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
                    } else {
                        sendBroadcast(new Intent("cn.com.pelrara.parksmanager.finish"));
                        finish();
                    }
                    break;
                }
                // 多车场时关闭页面后仍交由父类处理
                finish();
            // Reached for other keys, and also for back in multi-park mode, where finish has no
            // break and falls through. handled is then super.onKeyDown's result.
            default:
                handled = super.onKeyDown(keyCode, event);
                break;
        }
        return handled;
    }

    /**
     * 分享的回调方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        /** SSO授权回调 */
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        // Forwards the result to the UMeng SSO handler that the inherited mController holds for
        // this requestCode. Results with no matching handler are ignored.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v)
    {
        // Each tab case does nothing when its tab is already current. Otherwise it sets the drawer
        // lock, operate icon and drawer panel for the new tab before switchPageByID updates the
        // tab bar.
        switch (v.getId()) {
            case R.id.img_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.ll_car:
                if (curFragment != 1) {
                    // Cars is the only tab that unlocks the drawer. Its panel shows history and
                    // hides the region list.
                    drawerLayoutManager
                              .setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    llImgOperate.setVisibility(View.VISIBLE);
                    mImgOperate.setImageResource(R.drawable.white_search_icon);
                    popuWindowType = 0;
                    llHistory.setVisibility(View.VISIBLE);
                    llParkRegion.setVisibility(View.GONE);
                    switchPageByID(R.id.fCars);
                }
                break;
            case R.id.ll_equipment:
                if (curFragment != 3) {
                    drawerLayoutManager
                              .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    llImgOperate.setVisibility(View.GONE);
                    popuWindowType = 0;
                    switchPageByID(R.id.fDevice);
                }
                break;
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            case R.id.ll_img_operate:
                onOperate(v);
                break;
            case R.id.ll_income:
                if (curFragment != 0) {
                    drawerLayoutManager
                              .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    llImgOperate.setVisibility(View.GONE);
                    // The visibility set just before is replaced here: the operate button shows
                    // only once getParkRegion has stored at least one region.
                    mImgOperate.setImageResource(R.drawable.white_area_icon);
                    if (parkRegions.size() > 0) {
                        llImgOperate.setVisibility(View.VISIBLE);
                    } else {
                        llImgOperate.setVisibility(View.GONE);
                    }
                    llHistory.setVisibility(View.GONE);
                    llParkRegion.setVisibility(View.VISIBLE);
                    // The 0 set here becomes 1 again inside switchPageByID for the income tab.
                    popuWindowType = 0;
                    switchPageByID(R.id.fShouRu);
                }
                break;
            case R.id.ll_person:
                if (curFragment != 2) {
                    drawerLayoutManager
                              .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    llImgOperate.setVisibility(View.VISIBLE);
                    mImgOperate.setImageResource(R.drawable.banci);
                    popuWindowType = 0;
                    switchPageByID(R.id.fPerson);
                }
                break;
            case R.id.menu_title_layout:
                // Tapping the drawer title toggles carFlowType between 0 (entry) and 1 (exit). It
                // then reloads the first page with the current statType.
                if (carFlowType == 0) {
                    carFlowType = 1;
                    menuTitle.setText("出口历史车辆(辆)");
                    queryList(0, 0, statType);
                } else if (carFlowType == 1) {
                    carFlowType = 0;
                    menuTitle.setText("入口历史车辆(辆)");
                    queryList(0, 0, statType);
                }
                break;
            case R.id.tv_back:
                onBack(v);
                break;
        }
    }

    /**
     * 根据FragmentID来进行页面切换
     *
     * @param id
     */
    public void switchPageByID(int id)
    {
        // The codes set here match posList values. Cars, equipment and persons use the screen
        // share and message icons; income uses the black ones.
        switch (id) {
            case R.id.fCars:
                item1.setPic(R.drawable.screen_share_icon);
                item2.setPic(R.drawable.icon_msg);
                curFragment = 1;
                break;
            case R.id.fDevice:// 设施
                item1.setPic(R.drawable.screen_share_icon);
                item2.setPic(R.drawable.icon_msg);
                curFragment = 3;
                break;
            case R.id.fPerson:
                item1.setPic(R.drawable.screen_share_icon);
                item2.setPic(R.drawable.icon_msg);
                curFragment = 2;
                break;
            case R.id.fShouRu:
                item1.setPic(R.drawable.black_share_icon);
                item2.setPic(R.drawable.black_msg_icon);
                curFragment = 0;
                break;
        }
        // Only the cars tab shows history. showFragmentType becomes 1 and a fresh
        // HistoryItemAdapter over parkFlowData is attached, which queryList needs before it can
        // run. No refresh is started on this path.
        if (id == R.id.fCars) {
            /**
             * showFragmentType为1表示进入历史界面
             */
            showFragmentType = 1;
            menuTitle.setText("入口历史车辆(辆)");
            historyAdapter = new HistoryItemAdapter(this, parkFlowData);
            xListView.setAdapter(historyAdapter);
            // The contains check keeps item3 from being added twice.
            if (!menuOperate.contains(item3)) {
                menuOperate.add(item3);
                groupAdapter.notifyDataSetChanged();
            }
        } else {
            /**非历史菜单界面*/
            if (menuOperate.contains(item3)) {
                menuOperate.remove(item3);
                groupAdapter.notifyDataSetChanged();
            }
            // The income tab switches the popup to type 1 and passes that to groupAdapter.
            if (id == R.id.fShouRu) {
                popuWindowType = 1;
                groupAdapter.setPopuWindowType(popuWindowType);
            }
        }
        // Selects the tab whose container id equals id. That tab's icon takes column 1 of
        // imageIDs, its container becomes visible and its text takes tab_click; every other tab
        // reverts to column 0, is hidden and takes tab_normal. Example: with posList [0, 1, 3] and
        // id fDevice, index 2 gets imageIDs[3][1].
        for (int i = 0; i < llList.size(); i++) {
            LinearLayout layout = llList.get(i);
            ImageView iv = ivList.get(i);
            FrameLayout fl = flList.get(i);
            TextView tv = tvList.get(i);
            int posJ = posList.get(i);
            if (fl.getId() == id) {
                iv.setImageResource(imageIDs[posJ][1]);// 加载选择图片
                fl.setVisibility(View.VISIBLE);
                tv.setTextColor(getBaseContext().getResources()
                        .getColor(R.color.tab_click));
                if (fManager != null) {
                    BaseFragment fragment = (BaseFragment) fManager.findFragmentById(fl
                            .getId());
                }
            } else {
                iv.setImageResource(imageIDs[posJ][0]);// 加载默认图片
                fl.setVisibility(View.GONE);
                tv.setTextColor(getBaseContext().getResources()
                        .getColor(R.color.tab_normal));
            }
        }
        if (fragments == null) {
            return;
        }
        // Calls handleRereshView on the first fragment in fragments whose container id equals id.
        // For a fragment added to a container, Fragment.getId returns that container's view id.
        for (int i = 0; i < fragments.size(); i++) {
            if (id != fragments.get(i).getId()) {
                continue;
            }
            fragments.get(i).handleRereshView();
            break;
        }
    }

    public void switchPage(BaseFragment to)
    {
        // Same tab switch as switchPageByID, but driven by a fragment. It serves the start tab and
        // also starts a history refresh for cars.
        int id = to.getId();
        // Only curFragment is set in this switch. For cars, the block below also unlocks the
        // drawer and sets the operate button and history panel, the same work onClick does before
        // switchPageByID.
        switch (id) {
            case R.id.fDevice:
                curFragment = 3;
                break;
            case R.id.fCars:
                curFragment = 1;
                break;
            case R.id.fPerson:
                curFragment = 2;
                break;
            case R.id.fShouRu:
                // Income only gets its area icon here. The operate button's visibility stays as
                // initData set it until getParkRegion's response changes it.
                mImgOperate.setImageResource(R.drawable.white_area_icon);
                curFragment = 0;
                break;
        }
        if (id == R.id.fCars) {
            showFragmentType = 1;
            drawerLayoutManager.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            llImgOperate.setVisibility(View.VISIBLE);
            mImgOperate.setImageResource(R.drawable.white_search_icon);
            llHistory.setVisibility(View.VISIBLE);
            llParkRegion.setVisibility(View.GONE);
            menuTitle.setText("入口历史车辆(辆)");
            historyAdapter = new HistoryItemAdapter(this, parkFlowData);
            xListView.setAdapter(historyAdapter);
            // Puts the history list into its refresh state. Its listener is
            // HistoryXListViewListener, whose onRefresh calls queryList.
            xListView.startRefresh();
            if (!menuOperate.contains(item3)) {
                menuOperate.add(item3);
                groupAdapter.notifyDataSetChanged();
            }
        } else {
            // item3 is removed without a contains check; List.remove on an absent item simply
            // returns false.
            menuOperate.remove(item3);
            groupAdapter.notifyDataSetChanged();
        }
        for (int i = 0; i < llList.size(); i++) {
            LinearLayout layout = llList.get(i);
            ImageView iv = ivList.get(i);
            FrameLayout fl = flList.get(i);
            TextView tv = tvList.get(i);
            int posJ = posList.get(i);
            if (fl.getId() == id) {
                iv.setImageResource(imageIDs[posJ][1]);// 加载选择图片
                fl.setVisibility(View.VISIBLE);
                tv.setTextColor(getBaseContext().getResources()
                        .getColor(R.color.tab_click));
                if (fManager != null) {
                    BaseFragment fragment = (BaseFragment) fManager.findFragmentById(fl
                            .getId());
                }
            } else {
                iv.setImageResource(imageIDs[posJ][0]);// 加载默认图片
                fl.setVisibility(View.GONE);
                tv.setTextColor(getBaseContext().getResources()
                        .getColor(R.color.tab_normal));
            }
        }
        if (to != null) {
            to.handleRereshView();
        }
    }

    private void queryList(int offset, int rows, int type)
    {
        // historyAdapter must already exist; it is created only when the cars tab is shown, which
        // is also when showFragmentType becomes 1.
        historyAdapter.setTimeType(type);
        // rows 0 means the default page of 10. The response handler's page-full test also uses 10.
        if (rows == 0) {
            rows = 10;
        }
        // 获取当前时间
        final Date current = DateUtils.getCurDate();
        Calendar c = Calendar.getInstance();
        c.setTime(current);
        // 日
        if (type == 1) {
            // The window ends at tomorrow minus offset units and spans rows units back, in days
            // for type 1 and months otherwise. Example: on the 20th with type 1, offset 0 and rows
            // 10, endDate is the 21st and startDate the 11th.
            c.add(Calendar.DAY_OF_MONTH, +1 - offset);
        } else {// 周、半年
            c.add(Calendar.MONTH, +1 - offset);
        }
        Date endDate = c.getTime();
        if (type == 1) {
            c.add(Calendar.DAY_OF_MONTH, -rows);
        } else {// 周、半年
            c.add(Calendar.MONTH, -rows);
        }
        Date startDate = c.getTime();
        // A zero offset marks a first-page load, which replaces the rows; any other offset
        // appends.
        final int queryType = offset != 0 ? TYPE_MORE : TYPE_LOAD;
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", "" + parkID);
        params.put("type", "" + carFlowType);
        params.put("statType", "" + type);
        // Both bounds are sent as the date plus midnight, so the end day itself is excluded from
        // the range.
        params.put("startTime", StringUtil.formatDate(startDate,
                Format.DATA_FORMAT_YMD_EN.toString())
                + " 00:00:00");
        params.put("endTime", StringUtil.formatDate(endDate,
                Format.DATA_FORMAT_YMD_EN.toString())
                + " 00:00:00");
        params.put("offset", "" + offset);
        params.put("rows", "" + rows);
        params.put("TAG", TAG);
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/car/totalcarflowstat",
                params, new NetListener() {
                    @Override
                    public void onResponse(String response)
                    {
                        ResultInfo resultInfo = JsonParse
                                .parseParkTotalCarFlowStat(response);
                        if (resultInfo.isSuccess()) {
                            if (resultInfo.getData().containsKey("totalCarFlow")) {
                                List<ParkCarFlow> list = (List<ParkCarFlow>) resultInfo
                                        .getData().get("totalCarFlow");
                                // A first-page load clears the old rows, stamps the refresh time,
                                // and gives the newest row to the first CarsFragment found.
                                if (queryType == TYPE_LOAD) {
                                    parkFlowData.clear();
                                    Date now = DateUtils.getCurDate();
                                    xListView.setRefreshTime(now);
                                    for (int i = 0; i < fManager.getFragments().size(); i++) {
                                        if (fManager.getFragments().get(
                                                i) instanceof CarsFragment) {
                                            if (list != null && list.size() > 0) {
                                                ((CarsFragment) fManager
                                                        .getFragments().get(i))
                                                        .refreshViews((list.get(0)));
                                            }
                                            break;
                                        }
                                    }
                                }
                                if (list.size() > 0) {
                                    parkFlowData.addAll(list);
                                }
                                // Fewer than 10 rows means the last page, so load-more is switched
                                // off.
                                if (list.size() < 10) {
                                    xListView.setPullLoadEnable(false);
                                } else {
                                    xListView.setPullLoadEnable(true);
                                }
                                historyAdapter.notifyDataSetChanged();
                            } else {
                                xListView.setPullLoadEnable(false);
                            }
                        } else {
                            ToastUtil.showToast(ParkManagerActivity.this,
                                    "刷新列表失败：" + resultInfo.getMessage());
                        }
                        // Both indicators are stopped on every response, success or failure, so
                        // the list never stays in its loading state.
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                    }
                }, new NetListenerError() {
                    @Override
                    public void onReLogin()
                    {
                    }

                    @Override
                    public void onErrorResponse(String arg0)
                    {
                        // A network error leaves parkFlowData unchanged and only stops the
                        // indicators.
                        ToastUtil.showToast(ParkManagerActivity.this, "网络请求失败");
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                    }
                });
    }

    /**
     * 切换统计类型事件
     *
     * @param type 1：时间段为日 <br>
     *             2：时间段为月
     */
    public void getParkCarFlowStat(int type)
    {
        /**
         * showFragmentType为1代表在历史界面
         */
        if (showFragmentType == 1) {
            // statType is stored only while history is showing. Later refreshes and title toggles
            // reuse it.
            statType = type;
            queryList(0, 0, type);
        }
    }

    /**
     * 请求获取车场区域信息
     */
    public void getParkRegion()
    {
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", "" + parkID);
        // Both lists are cleared before the request is sent. The notify at the end of this method
        // empties the region list on screen while the request is pending.
        parkRegions.clear();
        parkRegionsPart.clear();
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/finacial/getparkregions", params,
                new NetListener() {
                    @Override
                    public void onResponse(String response) throws ParseException
                    {
                        // The refresh indicator is stopped first, whatever the outcome.
                        xlvParkRegion.stopRefresh();
                        ResultInfo resultInfo = JsonParse.parseParkRegions(response);
                        if (resultInfo.isSuccess()) {
                            if (resultInfo.getData().containsKey("regionList")) {
                                List<Region> regions = (List<Region>) resultInfo.getData()
                                        .get("regionList");
                                if (regions.size() > 0) {
                                    parkRegions.addAll(regions);
                                    // The operate button is shown whenever regions exist,
                                    // whichever tab is current, and hidden when the list comes
                                    // back empty.
                                    llImgOperate.setVisibility(View.VISIBLE);
                                    // Only regions of the radio-selected type go into
                                    // parkRegionsPart: type 0 when rbUpground is checked,
                                    // otherwise type 1.
                                    if (rbUpground.isChecked()) {
                                        for (int i = 0; i < regions.size(); i++) {
                                            if (regions.get(i).getRegionType() == 0) {
                                                parkRegionsPart.add(regions.get(i));
                                            }
                                        }
                                    } else {
                                        for (int i = 0; i < regions.size(); i++) {
                                            if (regions.get(i).getRegionType() == 1) {
                                                parkRegionsPart.add(regions.get(i));
                                            }
                                        }
                                    }
                                } else {
                                    llImgOperate.setVisibility(View.GONE);
                                }
                            }
                        }
                        parkRegionAdapter.notifyDataSetChanged();
                    }
                }, new NetListenerError() {
                    @Override
                    public void onReLogin()
                    {
                        // Both error paths only stop the indicator; the lists stay empty from the
                        // clear above.
                        xlvParkRegion.stopRefresh();
                    }

                    @Override
                    public void onErrorResponse(String arg0)
                    {
                        xlvParkRegion.stopRefresh();
                    }
                });
        parkRegionAdapter.notifyDataSetChanged();
    }

    /**
     * 返回：多车场时关闭页面，单车场时进入设置
     */
    @Override
    public void onBack(View view)
    {
        // Multi-park mode closes this screen; single-park mode opens settings instead.
        if (!isSinglePark) {
            finish();
        } else {
            startActivity(new Intent(this, SettingActivity.class));
        }
    }

    /**
     * 消息动态
     */
    @Override
    public void onParkMsg(View view)
    {
        Intent intent = new Intent(this, ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 推荐给好友
     */
    @Override
    public void recommendToFriend(View view)
    {
        ShareUtil.shareToFriend(this);
    }

    /**
     * 按当前界面的类型进行不同的跳转动态
     */
    public void onOperate(View view)
    {
        // Income opens the region drawer, persons opens duty records and cars opens plate search.
        // Equipment (code 3) does nothing.
        if (curFragment == 0) {
            drawerLayoutManager.openDrawer(Gravity.RIGHT);
        } else if (curFragment == 2) {// 班次界面
            gotoActivity(DutyRecordListActivity.class);
        } else if (curFragment == 1) {// 车辆界面
            gotoActivity(PlateSearchActivity.class);
        }
    }

    @Override
    public void gotoRegionsIncomeStat(ArrayList<Region> regions, int type)
    {
        // An empty or null list shows a toast naming the missing region type and launches nothing.
        // Types other than 0 and 1 return silently.
        if (null == regions || regions.size() == 0) {
            if (type == 0) {
                Toast.makeText(ParkManagerActivity.this, "没有地上区域", Toast.LENGTH_SHORT)
                        .show();
            } else if (type == 1) {
                Toast.makeText(ParkManagerActivity.this, "没有地下区域", Toast.LENGTH_SHORT)
                        .show();
            }
            return;
        }
        Intent intent = new Intent(this, ParkRegionIncomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        // The regions list travels as a Serializable extra, alongside parkID, countType and
        // parkName.
        bundle.putSerializable("regions", regions);
        bundle.putInt("countType", type);
        bundle.putString("parkName", parkName);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 携带车场信息跳转到指定界面
     */
    private void gotoActivity(Class clazz)
    {
        // Passes only parkID and parkName to the target screen.
        Intent intent = new Intent(this, clazz);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        bundle.putString("parkName", parkName);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 历史车辆出入信息的监听，包括下拉刷新和上拉加载
     */
    class HistoryXListViewListener implements IXListViewListener {
        @Override
        public void onRefresh()
        {
            // Pull-to-refresh always reloads the first page with the current statType.
            queryList(0, 0, statType);
        }

        @Override
        public void onLoadMore()
        {
            if (showFragmentType == 1) {
                // 获取已加载的数据总量
                int size = parkFlowData.size();
                // The count of loaded rows becomes the offset, which queryList reads as a shift in
                // days or months, not rows. Example: on the 20th with 10 rows loaded in day mode,
                // the next window is the 1st to the 11th. The time type comes from the first
                // CarsFragment found.
                for (int i = 0; i < fManager.getFragments().size(); i++) {
                    if (fManager.getFragments().get(i) instanceof CarsFragment) {
                        if (((CarsFragment) fManager.getFragments().get(i)).getTimeType() == 1) {
                            queryList(size, 0, 1);
                        } else {
                            queryList(size, 0, 2);
                        }
                        break;
                    }
                }
            }
        }
    }

    public String getParkName()
    {
        return parkName;
    }

}
