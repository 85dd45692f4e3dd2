/*
 * Hosts a road-side parking lot's three tab pages (income, cars, toll staff) as fragments, showing
 * only the tabs the logged-in user has rights for, plus a right-hand drawer list of vehicle-flow
 * history. onCreate binds views, then initData resolves the park and builds the overflow menu,
 * then initView builds parallel per-tab lists, adds the fragments and shows the first permitted
 * page. Tab taps go through onClick to switchPageByID, which sets curFragment and redraws the tab
 * bar. queryList fetches paged car-flow statistics into parkFlowData, feeding both the drawer
 * adapter and the cars fragment. curFragment, showFragmentType, carFlowType and statType are
 * shared state that decide what each button and request does.
 */
package cn.com.pelrara.parksmanager.roadsidepark;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ACache;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragment;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PopuGroupAdapter;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkCarFlow;
import cn.com.pelrara.parksmanager.bo.ParkItem;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.HistoryItemAdapter;
import cn.com.pelrara.parksmanager.roadsidepark.car.RoadSideParkCarsFragment;
import cn.com.pelrara.parksmanager.roadsidepark.income.RoadSideIncomeFragment;
import cn.com.pelrara.parksmanager.roadsidepark.person.DutyHistoryActivity;
import cn.com.pelrara.parksmanager.roadsidepark.person.RoadSideDutyRecordListActivity;
import cn.com.pelrara.parksmanager.roadsidepark.person.RoadSideParkPersonsFragment;
import cn.com.pelrara.parksmanager.setting.SettingActivity;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the click listener for the tab bar, title-bar buttons and drawer title.
 */
public class RoadSideParkManagerActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * queryList uses TYPE_LOAD when offset is 0 and TYPE_MORE otherwise; only a TYPE_LOAD response
     * clears parkFlowData and refreshes the cars fragment's summary.
     */
    public static final int TYPE_MORE = 2;  // 加载更多
    public static final int TYPE_LOAD = 1;  // 刷新

    /**
     * These three containers hold the income, cars and staff fragments; their view ids are what
     * switchPage and switchPageByID compare against a fragment's getId().
     */
    @Bind(R.id.fShouRu)
    FrameLayout fShouRu;
    @Bind(R.id.fCars)
    FrameLayout fCars;
    @Bind(R.id.fPerson)
    FrameLayout fPerson;
    // 收入
    @Bind(R.id.iv_income)
    ImageView ivIncome;
    @Bind(R.id.tv_income)
    TextView tvIncome;
    @Bind(R.id.ll_income)
    LinearLayout llIncome;
    // 车辆
    @Bind(R.id.iv_car)
    ImageView ivCar;
    @Bind(R.id.tv_car)
    TextView tvCar;
    @Bind(R.id.ll_car)
    LinearLayout llCar;
    // 收费人员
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
    @Bind(R.id.drawer_layout_manager)
    DrawerLayout drawerLayoutManager;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.ll_img_operate)
    LinearLayout llImgOperate;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.img_setting)
    ImageView imgSetting;
    @Bind(R.id.img_operate)
    ImageView mImgOperate;
    // 页面切换时的Fragment管理者
    private FragmentManager fManager = null;
    // 子界面Fragment
    private List<BaseFragment> fragments = Collections
            .synchronizedList(new ArrayList<BaseFragment>());
    /**
     * Snapshot of the initial permitted fragments, copied once in initView; fragments keeps
     * growing as fsListener.onNew adds pages.
     */
    private List<BaseFragment> mainfragments = Collections
            .synchronizedList(new ArrayList<BaseFragment>());

    // Fragment中传值时使用的监听器
    private BaseFragment.FragmentSwitchListoner fsListener;
    /**
     * Row = tab (0 income, 1 cars, 2 staff), column 0 = normal icon, column 1 = pressed icon.
     */
    private int[][] imageIDs = new int[3][2];
    /**
     * Maps each permitted tab's index in the view lists to its row in imageIDs; e.g. with only
     * bill and operator rights it is [0, 2].
     */
    private List<Integer> posList = new ArrayList<Integer>();
    private boolean isInit = true;
    public HistoryItemAdapter historyAdapter;
    /**
     * Shared with historyAdapter, which is rebuilt on this same list each time the cars page is
     * shown; queryList clears or appends to it.
     */
    private ArrayList<ParkCarFlow> parkFlowData = new ArrayList<ParkCarFlow>();
    private ACache mCache;
    /**
     * Only ever set to 1, when the cars page is shown; list item clicks, load-more and
     * getParkCarFlowStat do nothing until then.
     */
    private int showFragmentType = -1;
    /**
     * 0 = income, 1 = cars, 2 = staff; onOperate, onHistory and the tab taps branch on it.
     */
    private int curFragment = 0;// 当前页面号码
    /**
     * Sent as the "type" request parameter; tapping the drawer title toggles it and reloads.
     */
    private int carFlowType = 0; // 0:进入车辆流水查询;1:离开车辆流水查询
    private int statType = 1; // 1:按天查询;2:按月查询

    /**
     * Stays -1 and parkName stays empty when initData finds neither a logged-in user nor a park
     * extra.
     */
    private int parkID = -1; // 停车场ID
    private String parkName = ""; // 停车场名称

    private boolean isSinglePark = false; // 是否是单停车场

    /**
     * True between onResume and onPause; exposed through isResumeStatus.
     */
    private boolean resumeStatus;

    private BroadcastReceiver receiver = null;
    /**
     * Kept as a field so page switches can rename it or add and remove it from menuOperate.
     */
    private OperateItem item3 ;
    /**
     * ivList, llList, flList and tvList are parallel lists holding only permitted tabs; index i in
     * each refers to the same tab because all are filled by the same three rights checks in the
     * same order.
     */
    private List<ImageView> ivList;

    private List<LinearLayout> llList;

    private List<FrameLayout> flList;

    private List<TextView> tvList;
    /*
    主界面程序入口，初始化相关控件，并加入对应事件监听器
    */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.park_new_manger_activity);
        // Views must be bound before initData, which changes tvBack and imgSetting, and initData
        // must run before initView, which reads parkID and item3.
        ButterKnife.bind(this);
        mCache = ACache.get(this);
        initData();
        initView();
        registerReceivers();
    }

    /*
    页面展示功能，切换到此页面时执行
    */
    @Override
    protected void onResume() {
        super.onResume();
        // Queries business type on every resume, so the query repeats each time the screen returns
        // to the foreground.
        NetUtil.queryBusinessType(this);
        LogUtil.i(TAG, "onResume");
        resumeStatus = true;
        MobclickAgent.onResume(this);
    }

    /*
    页面切换功能，切换到其他页面时执行
    */
    @Override
    protected void onPause() {
        resumeStatus = false;
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /*
     *  关闭此页面时执行，停止请求事件
     */
    @Override
    protected void onStop() {
        // Cancels requests under TAG, the same value queryList puts in its "TAG" parameter, so
        // responses do not arrive after the screen stops.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    /*
    销毁此页面时执行
    */
    @Override
    protected void onDestroy() {
        // Pairs with registerReceivers in onCreate; the receiver must be unregistered exactly
        // once.
        unregisterReceivers();
        super.onDestroy();
    }

    public int getCurFragment() {
        return curFragment;
    }

    /*
    初始化控件，加入对应监听器
     */
    private void initView() {
        // The popup adapter wraps menuOperate, so later additions and removals of item3 need
        // notifyDataSetChanged to show.
        groupAdapter = new PopuGroupAdapter(this, menuOperate);
        imgSetting.setOnClickListener(this);
        llImgOperate.setOnClickListener(this);
        llImgMore.setOnClickListener(this);
        menuTitleLayout.setOnClickListener(this);

        xListView.setDividerHeight(0);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) xListView
                .getLayoutParams();
        p.setMargins(0, 0, 0, 0);
        xListView.setLayoutParams(p);
        // Pull-to-refresh and load-more start disabled; queryList turns load-more on only after a
        // full page of 10 rows arrives.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(new HistoryXListViewListener());
        xListView.setRefreshTime("从未");

        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Rows carry their ParkCarFlow under the R.string.secondparm tag key; rows without
                // one are ignored.
                Object item = view.getTag(R.string.secondparm);

                if (item != null && (item instanceof ParkCarFlow)) {
                    if (showFragmentType == 1) {
                        // Searches the fragment manager for the cars fragment, closes the drawer
                        // and shows the tapped record in that fragment; only the first match is
                        // used.
                        for (int i = 0; i < fManager.getFragments().size(); i++) {
                            if (fManager.getFragments().get(i) instanceof RoadSideParkCarsFragment) {
                                drawerLayoutManager.closeDrawers();
                                ((RoadSideParkCarsFragment) fManager
                                        .getFragments().get(i))
                                        .refreshViews((ParkCarFlow) item);
                                break;
                            }
                        }

                    }

                }
            }
        });

        // Filled before the tab lists so switchPage can pick icons by posList row.
        imageIDs[0] = new int[]{R.drawable.income_normal, R.drawable.income_pressed};
        imageIDs[1] = new int[]{R.drawable.cars_normal, R.drawable.cars_pressed};
        imageIDs[2] = new int[]{R.drawable.person_normal, R.drawable.person_pressed};
        ivList = new ArrayList<>();
        llList = new ArrayList<>();
        flList = new ArrayList<>();
        tvList = new ArrayList<>();
        // Container frames and their imageIDs rows are added only for tabs whose right the user
        // holds.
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
        // Hidden tabs get GONE and are left out of the view lists, keeping the lists aligned with
        // flList.
        if (!UserConfig.isHasRight("NAV_PUBLICV2_APP_BILL")) {
            llIncome.setVisibility(View.GONE);
        } else {
            llIncome.setVisibility(View.VISIBLE);
            llList.add(llIncome);
            ivList.add(ivIncome);
            tvList.add(tvIncome);
        }
        // The listener is attached whether or not the tab is visible; a GONE view receives no
        // taps.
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
        // Lets a fragment push a new page in its own container, or pop back, without knowing about
        // this activity.
        fsListener = new BaseFragment.FragmentSwitchListoner() {

            @Override
            public void onNew(BaseFragment from,
                              Class<? extends BaseFragment> targetClass, Bundle data) {
                Log.i(TAG, "[fsListener.onNew]start");
                FragmentTransaction ft = from.getFragmentManager()
                        .beginTransaction();
                try {
                    // newInstance needs a public no-argument constructor; if it fails the
                    // exception is logged and no transaction is committed.
                    BaseFragment bf = targetClass.newInstance();
                    bf.setFsListener(fsListener);
                    bf.setArguments(data);
                    // The new page replaces the calling fragment in the same container, tagged
                    // with the caller's class name, and the back stack entry lets onBack restore
                    // the caller.
                    ft.replace(from.getId(), bf, from.getClass().getName());
                    ft.addToBackStack(null);
                    ft.commit();
                    fragments.add(bf);
                } catch (java.lang.InstantiationException e) {
                    Log.e(TAG, "[fsListener.onNew]", e);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                Log.d(TAG, "[fsListener.onNew]end");
            }

            @Override
            public void onHandleParent(Bundle data) {

            }

            @Override
            public void onBack(BaseFragment from) {
                Log.d(TAG, "[fsListener.onBack]start");
                FragmentManager fmb = from.getFragmentManager();
                Log.i(TAG, "[fsListener.onBack]start:" + fmb);
                // Pops the most recent back-stack entry of the calling fragment's manager, undoing
                // the last onNew.
                fmb.popBackStack();
            }
        };

        // One Bundle carrying parkID is shared by all three fragments.
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);

        // 动态加入各个子界面（加入顺序与子界面出现的顺序一致）
        fManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fManager.beginTransaction();
        // 收入
        RoadSideIncomeFragment hf = new RoadSideIncomeFragment();
        hf.setFsListener(fsListener);
        hf.setArguments(bundle);
        // All three fragments are added to their containers regardless of rights; only the
        // permitted ones are listed in fragments, and switchPage later hides the containers of
        // other tabs.
        fTransaction.add(R.id.fShouRu, hf, RoadSideIncomeFragment.class.getName());
        if (UserConfig.isHasRight("NAV_PUBLICV2_APP_BILL"))
            fragments.add(hf);
        // 车辆
        RoadSideParkCarsFragment bf = new RoadSideParkCarsFragment();
        bf.setTitle(getString(R.string.app_name));
        bf.setFsListener(fsListener);
        bf.setArguments(bundle);
        fTransaction.add(R.id.fCars, bf, RoadSideParkCarsFragment.class.getName());
        if (UserConfig.isHasRight("NAV_PUBLICV2_APP_CAR"))
            fragments.add(bf);
        // 收费人员
        RoadSideParkPersonsFragment sf = new RoadSideParkPersonsFragment();
        sf.setFsListener(fsListener);
        sf.setArguments(bundle);
        fTransaction.add(R.id.fPerson, sf, RoadSideParkPersonsFragment.class.getName());
        if (UserConfig.isHasRight("NAV_PUBLICV2_APP_OPERATOR"))
            fragments.add(sf);
        // Copy is taken before commit, so it holds only the permitted initial pages.
        mainfragments.addAll(fragments);
        fTransaction.commit();
        // 默认显示第1个页面，并锁住抽屉菜单
        if (fragments.size() > 0) {
            drawerLayoutManager
                    .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            llImgOperate.setVisibility(View.GONE);
            switchPage(fragments.get(0));
        }
    }

    /**
     * Chooses the park and the back/settings buttons from the launching intent, then builds the
     * overflow menu items.
     */
    private void initData() {

        Bundle bundle = getIntent().getExtras();
        // fromPage 0 means single-park mode using the logged-in user's park; any other value,
        // including the default 1, reads a ParkItem from the "parkDetail" extra.
        int fromPage = bundle.getInt("fromPage", 1);
        if (fromPage == 0) {
            User user = UserConfig.getUser();
            if (user != null) {
                parkID = user.getParkID();
                parkName = user.getParkName();
            }
            isSinglePark = true;
            tvBack.setVisibility(View.GONE);
            imgSetting.setVisibility(View.VISIBLE);
        } else {
            tvBack.setVisibility(View.VISIBLE);
            imgSetting.setVisibility(View.GONE);
            // A missing extra leaves parkID at -1 and parkName empty, so the title shows nothing.
            ParkItem park = (ParkItem) getIntent().getSerializableExtra(
                    "parkDetail");
            if (park != null) {
                parkID = park.getParkID();
                parkName = park.getParkName();
            }
            isSinglePark = false;
        }
        tvTitleName.setText(parkName);
        OperateItem item = new OperateItem();
        item.setName("分享");
        item.setPic(R.drawable.screen_share_icon);
        item.setTag("SHARE");
        menuOperate.add(item);

        item = new OperateItem();
        item.setName("消息动态");
        item.setPic(R.drawable.icon_msg);
        item.setTag("MSG");
        menuOperate.add(item);

        // Starts with the staff wording; switching pages renames it to the in/out history wording
        // on the cars page.
        item3 = new OperateItem();
        item3.setName("上岗历史");
        item3.setPic(R.drawable.white_history_icon);
        item3.setTag("HISTORY");
        menuOperate.add(item3);
    }

    /*
    显示上岗历史或进出历史数据
     */
    @Override
    public void onHistory(View view) {
        // On the staff page opens the duty history screen for this park; on any other page opens
        // the right-hand drawer instead.
        if (curFragment == 2) {
            Intent intent = new Intent(this, DutyHistoryActivity.class);
            intent.putExtra("parkID", parkID);
            startActivity(intent);
        } else {
            drawerLayoutManager.openDrawer(Gravity.RIGHT);
        }
    }

    /*
    注册广播接收器
     */
    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        // Only logs the action of each broadcast it receives.
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d(TAG, "onReceive" + intent.getAction());
            }
        };
        registerReceiver(receiver, filter);
    }

    /*
    取消注册广播接收器
     */
    private void unregisterReceivers() {
        unregisterReceiver(receiver);
    }

    /*
    获取页面状态
     */
    public boolean isResumeStatus() {
        return resumeStatus;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result to the Umeng SSO handler for this request code, if one exists; super
        // is not called.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.ll_car:
                // Unlocks the drawer, shows the search icon as the operate button and switches to
                // cars; tapping the tab already shown does nothing.
                if (curFragment != 1) {
                    drawerLayoutManager
                            .setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    llImgOperate.setVisibility(View.VISIBLE);
                    switchPageByID(R.id.fCars);
                    mImgOperate.setImageResource(R.drawable.white_search_icon);
                    popuWindowType = 0;
                    switchPageByID(R.id.fCars);
                }
                break;
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            case R.id.ll_img_operate:
                onOperate(v);
                break;

            case R.id.ll_income:

                // Income has no operate action, so the button is hidden and the drawer locked.
                if (curFragment != 0) {
                    drawerLayoutManager
                            .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    llImgOperate.setVisibility(View.GONE);
                    switchPageByID(R.id.fShouRu);
                }
                break;
            case R.id.ll_person:
                // The drawer stays locked on the staff page and the operate button shows the shift
                // icon, which onOperate maps to the duty record list.
                if (curFragment != 2) {
                    drawerLayoutManager
                            .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    switchPageByID(R.id.fPerson);
                    llImgOperate.setVisibility(View.VISIBLE);
                    mImgOperate.setImageResource(R.drawable.banci);
                    popuWindowType = 0;
                    switchPageByID(R.id.fPerson);
                }
                break;
            case R.id.menu_title_layout:
                // Toggles between entering (0) and leaving (1) vehicles, updates the drawer title
                // and reloads the first page with the current statType.
                if (carFlowType == 0) {
                    carFlowType = 1;
                    menuTitle.setText("离开车辆(辆)");
                    queryList(0, 0, statType);
                } else if (carFlowType == 1) {
                    carFlowType = 0;
                    menuTitle.setText("进入车辆(辆)");
                    queryList(0, 0, statType);
                }
                break;
        }
    }

    /*
    点击operate按钮后，触发操作
     */
    public void onOperate(View view) {
        // Page 2 opens the duty record list, page 1 the plate search; on the income page the
        // button is hidden and the call does nothing.
        if (curFragment == 2) {
            gotoActivity(RoadSideDutyRecordListActivity.class);
        } else if (curFragment == 1) {
            gotoActivity(RoadSidePlateSearchActivity.class);
        }
    }

    /*
    点击operate按钮后,跳转页面
     */
    private void gotoActivity(Class clazz) {
        // Passes the park plus the cars fragment's current start and end time; both times are
        // empty when the cars fragment is not in fragments.
        Intent intent = new Intent(this, clazz);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        bundle.putString("parkName", parkName);
        bundle.putString("startTime", getStartTime());
        bundle.putString("endTime", getEndTime());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /*
    切换页面，设置背景
     */
    public void switchPageByID(int id) {
        // Maps the container id to curFragment; an unknown id leaves curFragment unchanged but
        // still hides every tab.
        switch (id) {
            case R.id.fCars:
                curFragment = 1;
                break;
            case R.id.fPerson:
                curFragment = 2;
                break;
            case R.id.fShouRu:
                curFragment = 0;
                break;
        }
        // The cars or staff page keeps item3 in the menu, renamed for that page; the income page
        // removes it. Showing cars also rebinds the drawer list to a fresh adapter over
        // parkFlowData.
        if (id == R.id.fCars || id == R.id.fPerson) {
            if (id == R.id.fCars) {
                showFragmentType = 1;
                menuTitle.setText("进入车辆(辆)");
                menuLayoutRightImage.setVisibility(View.VISIBLE);
                historyAdapter = new HistoryItemAdapter(this, parkFlowData);
                xListView.setAdapter(historyAdapter);
                item3.setName("进出历史");
            }else{
                item3.setName("上岗历史");
            }
            if (!menuOperate.contains(item3)) {
                menuOperate.add(item3);
                groupAdapter.notifyDataSetChanged();
            }
        } else {
            if (menuOperate.contains(item3)) {
                menuOperate.remove(item3);
                groupAdapter.notifyDataSetChanged();
            }
        }
        // Highlights the tab whose container matches id and shows that container; every other
        // permitted tab gets its normal icon and a hidden container. E.g. flList [fShouRu,
        // fPerson] with posList [0, 2]: switching to fPerson uses imageIDs[2][1] for index 1 and
        // imageIDs[0][0] for index 0.
        for (int i = 0; i < llList.size(); i++) {
            LinearLayout layout = llList.get(i);
            ImageView iv = ivList.get(i);
            FrameLayout fl = flList.get(i);
            TextView tv = tvList.get(i);
            int posJ = posList.get(i);
            if (fl.getId() == id) {
                iv.setImageResource(imageIDs[posJ][1]);
                fl.setVisibility(View.VISIBLE);
                tv.setTextColor(getBaseContext().getResources().getColor(
                        R.color.tab_click));
                if (fManager != null) {
                    BaseFragment fragment = (BaseFragment) fManager
                            .findFragmentById(fl.getId());
                }
            } else {
                iv.setImageResource(imageIDs[posJ][0]);
                fl.setVisibility(View.GONE);
                tv.setTextColor(getBaseContext().getResources().getColor(
                        R.color.tab_normal));
            }
        }
        // Refreshes the first listed fragment that sits in the target container.
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                if (id == fragments.get(i).getId()) {
                    fragments.get(i).handleRereshView();
                    break;
                }
            }
        }
    }

    /*
     Tab中切换页面，设置背景，更改显示信息
              */
    public void switchPage(BaseFragment to) {
        // Used for the first page at start-up; unlike switchPageByID it sets the drawer lock and
        // operate icon itself for cars and starts a list refresh.
        int id = to.getId();

        switch (id) {
            case R.id.fCars:
                curFragment = 1;
                break;
            case R.id.fPerson:
                curFragment = 2;
                break;
            case R.id.fShouRu:
                curFragment = 0;
                break;
        }
        if (id == R.id.fCars) {
            showFragmentType = 1;
            drawerLayoutManager
                    .setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            llImgOperate.setVisibility(View.VISIBLE);
            mImgOperate.setImageResource(R.drawable.white_search_icon);
            menuLayoutRightImage.setVisibility(View.VISIBLE);
            menuTitle.setText("进入车辆(辆)");
            historyAdapter = new HistoryItemAdapter(this, parkFlowData);
            xListView.setAdapter(historyAdapter);
            xListView.startRefresh();
            item3.setName("进出历史");
            if (!menuOperate.contains(item3)) {
                menuOperate.add(item3);
                groupAdapter.notifyDataSetChanged();
            }
        } else if (id != R.id.fPerson) {
            if (menuOperate.contains(item3)) {
                menuOperate.remove(item3);
                groupAdapter.notifyDataSetChanged();
            }
        }

        for (int i = 0; i < llList.size(); i++) {
            LinearLayout layout = llList.get(i);
            ImageView iv = ivList.get(i);
            FrameLayout fl = flList.get(i);
            TextView tv = tvList.get(i);
            int posJ = posList.get(i);
            if (fl.getId() == id) {
                iv.setImageResource(imageIDs[posJ][1]);
                fl.setVisibility(View.VISIBLE);
                tv.setTextColor(getBaseContext().getResources().getColor(
                        R.color.tab_click));
                if (fManager != null) {
                    BaseFragment fragment = (BaseFragment) fManager
                            .findFragmentById(fl.getId());
                }
            } else {
                iv.setImageResource(imageIDs[posJ][0]);
                fl.setVisibility(View.GONE);
                tv.setTextColor(getBaseContext().getResources().getColor(
                        R.color.tab_normal));
            }
        }

        // Refreshes the given fragment directly instead of searching fragments by id.
        to.handleRereshView();
    }

    /*
    查询车辆列表
     */
    private void queryList(int offset, int rows, int type) {
        // Builds a date window of rows days (type 1) or months (otherwise) ending one unit after
        // today minus offset, then requests car-flow statistics for it; rows 0 means the default
        // page size of 10.
        historyAdapter.setTimeType(type);
        if (rows == 0) {
            rows = 10;
        }
        Date now = DateUtils.getCurDate();
        Calendar c = Calendar.getInstance();
        c.setTime(now);
        // Example, daily, today the 15th: offset 0 gives end = 16th and start = 6th; the next load
        // with offset 10 gives end = 6th and start = 10 days earlier, so consecutive pages adjoin.
        if (type == 1) { // 按天
            c.add(Calendar.DAY_OF_MONTH, 1 - offset);
        } else { // 按月
            c.add(Calendar.MONTH, 1 - offset);
        }
        Date endDate = c.getTime();
        if (type == 1) { // 按天
            c.add(Calendar.DAY_OF_MONTH, -rows);
        } else { // 按月
            c.add(Calendar.MONTH, -rows);
        }
        Date startDate = c.getTime();
        // Captured in a final copy so the response callback can tell a first load from a
        // load-more.
        int queryType = TYPE_LOAD;
        if (offset != 0) {
            queryType = TYPE_MORE;
        }
        final int queryType2 = queryType;
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", "" + parkID);
        params.put("type", "" + carFlowType);
        params.put("statType", "" + type);
        params.put("startTime",StringUtil.formatDate(startDate, Format.DATA_FORMAT_YMD_EN.toString())+" 00:00:00");
        params.put("endTime",StringUtil.formatDate(endDate, Format.DATA_FORMAT_YMD_EN.toString())+" 00:00:00");
        params.put("offset", "" + offset);
        params.put("rows", "" + rows);
        params.put("TAG", TAG);
        NetUtil.requestGet(SysConfig.getServerURL()
                        + "/app/park/roadside/rsparkcarflowstat", params,
                new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String response) {
                        if (this != null) {
                            ResultInfo resultInfo = JsonParse
                                    .parseParkTotalCarFlowStat(response);
                            // On failure the cars fragment is refreshed without a record and the
                            // server message is shown in a toast.
                            if (!resultInfo.isSuccess()) {
                                for (int i = 0; i < fManager.getFragments().size(); i++) {
                                    if (fManager.getFragments().get(i) instanceof RoadSideParkCarsFragment) {
                                        ((RoadSideParkCarsFragment) fManager
                                                .getFragments().get(i))
                                                .refreshViews();
                                        break;
                                    }
                                }
                                ToastUtil.showToast(RoadSideParkManagerActivity.this,
                                        "刷新列表失败：" + resultInfo.getMessage());
                            } else {
                                // A success without "totalCarFlow" refreshes the cars fragment
                                // without a record and stops further load-more.
                                if (!resultInfo.getData().containsKey(
                                        "totalCarFlow")) {
                                    for (int i = 0; i < fManager.getFragments()
                                            .size(); i++) {
                                        if (fManager.getFragments().get(i) instanceof RoadSideParkCarsFragment) {
                                            ((RoadSideParkCarsFragment) fManager
                                                    .getFragments().get(i))
                                                    .refreshViews();
                                            break;
                                        }
                                    }
                                    xListView.setPullLoadEnable(false);
                                } else {
                                    List<ParkCarFlow> list = (List<ParkCarFlow>) resultInfo
                                            .getData().get("totalCarFlow");
                                    // A first load replaces the list, stamps the refresh time and
                                    // gives the cars fragment the first returned record, or no
                                    // record if the list is empty.
                                    if (queryType2 == TYPE_LOAD) {
                                        parkFlowData.clear();
                                        Date now = DateUtils.getCurDate();
                                        xListView.setRefreshTime(now);
                                        for (int i = 0; i < fManager
                                                .getFragments().size(); i++) {
                                            if (fManager.getFragments().get(i) instanceof RoadSideParkCarsFragment) {
                                                if (list != null
                                                        && list.size() > 0) {
                                                    ((RoadSideParkCarsFragment) fManager
                                                            .getFragments()
                                                            .get(i))
                                                            .refreshViews(list
                                                                    .get(0));
                                                } else {
                                                    for (int j = 0; j < fManager
                                                            .getFragments()
                                                            .size(); j++) {
                                                        if (fManager
                                                                .getFragments()
                                                                .get(j) instanceof RoadSideParkCarsFragment) {
                                                            ((RoadSideParkCarsFragment) fManager
                                                                    .getFragments()
                                                                    .get(j))
                                                                    .refreshViews();
                                                            break;
                                                        }
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                    }
                                    // Load-more results are appended after the existing rows, so
                                    // offset in the next request equals the rows already shown.
                                    if (list.size() > 0) {
                                        parkFlowData.addAll(list);
                                    }
                                    // Fewer than 10 rows is taken as the last page and turns
                                    // load-more off; exactly 10 keeps it on.
                                    if (list.size() < 10) {
                                        xListView.setPullLoadEnable(false);
                                    } else {
                                        xListView.setPullLoadEnable(true);
                                    }
                                    historyAdapter.notifyDataSetChanged();
                                }
                            }
                            // Both indicators are stopped on every success path, whichever one
                            // started the request.
                            xListView.stopRefresh();
                            xListView.stopLoadMore();
                        }
                    }
                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String error) {
                        // The error path shows a toast and stops both indicators.
                        ToastUtil.showToast(RoadSideParkManagerActivity.this,
                                "网络请求失败");
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                    }

                    @Override
                    public void onReLogin() {
                    }
                });
    }

    /**
     * Pull-to-refresh is disabled in initView, so onRefresh has nothing to do; onLoadMore pages on
     * from the rows already loaded.
     */
    class HistoryXListViewListener implements XListView.IXListViewListener {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore() {
            // The cars fragment's time type picks the unit: 1 asks by day, any other value by
            // month.
            if (showFragmentType == 1) {
                int size = parkFlowData.size();
                for (int i = 0; i < fManager.getFragments().size(); i++) {
                    if (fManager.getFragments().get(i) instanceof RoadSideParkCarsFragment) {
                        if (((RoadSideParkCarsFragment) fManager
                                .getFragments().get(i)).getTimeType() == 1) {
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

    /*
    点击返回键，回到上一页面
     */
    @Override
    public void onBack(View view) {
        // Closes only this screen, with no exit confirmation.
        finish();
    }

    @Override
    public void onParkMsg(View view) {
        Intent intent = new Intent(this, ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /*
    推荐给好友
     */
    @Override
    public void recommendToFriend(View view) {
        ShareUtil.shareToFriend(this);
    }

    /**
     * Entry for the cars page to change day/month mode; the value is stored so the drawer title
     * toggle reuses it, and ignored until the cars page has been shown.
     */
    public void getParkCarFlowStat(int type) {
        if (showFragmentType == 1) {
            statType = type;
            queryList(0, 0, type);
        }
    }

    public String getParkName() {
        return parkName;
    }

    /**
     * Returns the first cars fragment's start time, or an empty string if no cars fragment is
     * listed.
     */
    private String getStartTime() {
        String startTime = "";
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof RoadSideParkCarsFragment) {
                startTime = ((RoadSideParkCarsFragment) fragments.get(i)).getStartTime();
                break;
            }
        }
        return startTime;
    }

    private String getEndTime() {
        String endtTime = "";
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof RoadSideParkCarsFragment) {
                endtTime = ((RoadSideParkCarsFragment) fragments.get(i)).getEndTime();
                break;
            }
        }
        return endtTime;
    }

    /*
    监听返回键，按一次返回上一页面，按两次退出系统
     */
    private static long backTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Single-park mode needs two back presses within 2000 ms; backTime is static, so
                // it is shared across instances of this screen.
                if (isSinglePark) {
                    // A first press, or one more than 2000 ms after the last, only records the
                    // time and shows a toast; the key is consumed.
                    if ((System.currentTimeMillis() - backTime) > 2000) {
                        backTime = System.currentTimeMillis();
                        Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG)
                                .show();
                        break;
                    } else {
                        // 通知其他可能存在的界面关闭
                        Intent intent = new Intent(
                                "cn.com.pelrara.parksmanager.finish");
                        sendBroadcast(intent);
                        finish();
                        break;
                    }
                } else {
                    // In multi-park mode there is no break, so control falls into default and the
                    // superclass also handles the key after finish.
                    finish();
                }
            }
            default:
                return super.onKeyDown(keyCode, event);
        }
        // Reached only through the single-park branches, which report the key as handled.
        return true;
    }

}
