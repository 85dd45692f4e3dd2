/*
 * Shows a paged list of parking bills for chosen regions of one park, for the date and statistic
 * type passed in the intent. onCreate binds views, then initView builds the list and its adapter.
 * initData then reads the extras and starts the first request, and registerReceivers runs last.
 * queryList sends the park, regions, date, type, offset and page size to the server, and hands the
 * parsed reply to ViewUtils.getList together with the shared billList, adapter and status views.
 * Tapping a row opens its bill detail. The overflow menu offers share, park messages and a return
 * to the user's home screen.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetURL;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PopuGroupAdapter;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkBill;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.enterprise.EnterpriseMainActivity;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.person.ParkRegionIncomeDetailAdapter;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkManagerActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParkRegionsIncomeDetailActivity extends BaseFragmentActivity implements View.OnClickListener
{

    /**
     * Filled by ButterKnife.bind in onCreate through the matching ViewBinder; each must exist in
     * common_xlist_activity.
     */
    @Bind(R.id.tv_back)
    TextView                    tvBack;
    @Bind(R.id.img_setting)
    ImageView                   imgSetting;
    @Bind(R.id.tv_title_name)
    MarqueeTextView             tvTitleName;
    @Bind(R.id.img_operate)
    ImageView                   imgOperate;
    @Bind(R.id.ll_img_operate)
    LinearLayout                llImgOperate;
    @Bind(R.id.img_more)
    ImageView                   imgMore;
    @Bind(R.id.ll_img_more)
    LinearLayout                llImgMore;
    @Bind(R.id.xListView)
    XListView                   xListView;
    @Bind(R.id.ll_no_network)
    LinearLayout                llNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout                llXlistNoData;

    private String              parkName;
    private String              statTime;
    private int                 statType;
    /**
     * Stays -1 when the intent has no extras or no parkID, and that value is still sent to the
     * server.
     */
    private int                 parkID                   = -1;
    private String              regionIDs;
    private ParkRegionIncomeDetailAdapter incomeAdapter;

    /**
     * Counts pull-to-refresh actions and is passed on to ViewUtils.getList with every reply.
     */
    private int                 refreTimes               = 0;
    private BroadcastReceiver   receiver                 = null;
    /**
     * queryList picks TYPE_LOAD for offset 0 and TYPE_MORE for any other offset, and passes that
     * type to both response handlers.
     */
    public static final int     TYPE_LOAD                = 1;
    public static final int     TYPE_MORE                = 2;

    private Map<String, Object> map;
    /**
     * The same list object is given to the adapter and to ViewUtils.getList. Its size is the
     * offset for the next page.
     */
    private List<ParkBill>      billList                 = new ArrayList<ParkBill>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, or the request
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_xlist_activity);

        // Must come after setContentView so the ids can be found. initView must run before
        // initData, because initData calls setMap and setParkID on the adapter that initView
        // creates.
        ButterKnife.bind(this);
        initView();
        initData();
        registerReceivers();
    }

    private void initData()
    {
        NetUtil.queryBusinessType(this);
        map = ViewUtils.getCarBusniessValue();
        incomeAdapter.setMap(map);
        // Without extras, parkID is -1, statType is 0, and parkName, statTime and regionIDs stay
        // null.
        Bundle bd = getIntent().getExtras();
        if (bd != null)
        {
            parkID = bd.getInt("parkID", -1);
            parkName = bd.getString("parkName");
            statTime = bd.getString("statDate");
            statType = bd.getInt("statType", 0);
            regionIDs = bd.getString("regionIDs");

        }
        incomeAdapter.setParkID(parkID);
        // When StringUtil.isNull reports the park name, a fixed title is shown instead.
        tvTitleName.setText(StringUtil.isNull(parkName) ? "收入详情" : parkName);
        // menuOperate is inherited and is the same list groupAdapter was built on in initView, so
        // items added here show up in that adapter.
        initPopMenu();
        // The progress dialog is shown before the first page is requested and is passed to both
        // response handlers.
        pd.show();
        queryList(0, 0);
    }

    private void initPopMenu()
    {
        OperateItem item1 = new OperateItem();
        item1.setName("分享");
        item1.setPic(R.drawable.screen_share_icon);
        // The tag strings are what tell the three menu entries apart.
        item1.setTag("SHARE");
        menuOperate.add(item1);

        OperateItem item2 = new OperateItem();
        item2.setName("消息动态");
        item2.setPic(R.drawable.icon_msg);
        item2.setTag("MSG");
        menuOperate.add(item2);

        OperateItem item3 = new OperateItem();
        item3.setName("返回首页");
        item3.setPic(R.drawable.white_go_home_icon);
        item3.setTag("GO_HOME");
        menuOperate.add(item3);

    }

    private void initView()
    {
        llImgOperate.setVisibility(View.GONE);
        llImgMore.setOnClickListener(this);
        llNoNetwork.setOnClickListener(this);
        groupAdapter = new PopuGroupAdapter(this, menuOperate);
        xListView.setDividerHeight(0);
        // The cast needs the list's parent in common_xlist_activity to be a LinearLayout; any
        // other parent throws ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) xListView.getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        xListView.setLayoutParams(lp);
        xListView.setPullLoadEnable(false);
        incomeAdapter = new ParkRegionIncomeDetailAdapter(this, billList);
        xListView.setAdapter(incomeAdapter);
        xListView.setXListViewListener(new BillXListViewListener());
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {

                // Relies on the row view carrying its ParkBill under the secondparm tag key. Rows
                // without one are ignored.
                ParkBill bil = (ParkBill) view.getTag(R.string.secondparm);
                if (bil != null)
                {
                    // Only bills with a positive id open the detail screen. An id of 0, for
                    // example, shows a toast instead.
                    if (bil.getBillID() > 0)
                    {
                        Intent intent = new Intent(ParkRegionsIncomeDetailActivity.this, CarOutDetailActivity.class);
                        Bundle bd = new Bundle();
                        bd.putInt("parkID", parkID);
                        bd.putInt("billID", bil.getBillID());
                        bd.putString("parkName", parkName);
                        bd.putString("carBusinessType", bil.getCarBusinessType());
                        intent.putExtras(bd);
                        startActivity(intent);
                    }
                    else
                    {
                        ToastUtil.showToast(ParkRegionsIncomeDetailActivity.this, "没有账单详情信息");
                    }
                }

            }
        });

        // Sets the refresh-time label before any refresh has happened.
        xListView.setRefreshTime("从未");
    }

    class BillXListViewListener implements XListView.IXListViewListener
    {
        @Override
        public void onRefresh()
        {
            // Each refresh counts one more time, then reloads from offset 0.
            refreTimes++;
            queryList(0, 0);
        }

        @Override
        public void onLoadMore()
        {
            // With 15 bills loaded, the offset is 15, so queryList treats the call as TYPE_MORE.
            queryList(billList.size(), 0);
        }
    }

    private void queryList(final int offset, int rows)
    {
        // This is final so the anonymous callbacks can read it.
        final int type = offset == 0 ? TYPE_LOAD : TYPE_MORE;
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", parkID + "");
        params.put("regionIDs", regionIDs);
        params.put("statDate", statTime);
        params.put("statType", statType + "");
        params.put("offset", offset + "");
        // Every caller in this class passes 0 for rows, so each page asks for 15 bills.
        params.put("rows", rows <= 0 ? Integer.toString(15) : rows + "");
        // Marks the request so onDestroy can cancel it with NetUtil.cancel(TAG).
        params.put("TAG", TAG);

        NetUtil.requestGet(SysConfig.getServerURL() + NetURL.URL_APP_PARK_FINACIAL_GET_PARK_REGION_INCOME_DETAIL, params, new NetUtil.NetListener()
        {
            @Override
            public void onResponse(String result)
            {

                // The reply is parsed into a ResultInfo, and getList reads it under the
                // parkBillList key, updating the list, adapter, dialog and status views.
                ResultInfo ri = JsonParse.parseParkBillInfoList(result);
                ViewUtils.getList(ParkRegionsIncomeDetailActivity.this, billList, pd, "parkBillList", type, xListView, llNoNetwork, llXlistNoData,
                        refreTimes, incomeAdapter, ri);
            }
        }, new NetUtil.NetListenerError()
        {

            @Override
            public void onErrorResponse(String result)
            {
                // Receives the same load type and status views as the success path, so a failure
                // on a first load and on a later page can be told apart.
                ViewUtils.onErrorResponse(ParkRegionsIncomeDetailActivity.this, pd, type, xListView, llNoNetwork, llXlistNoData);
            }

            @Override
            public void onReLogin()
            {

            }
        });

    }

    private void registerReceivers()
    {
        IntentFilter filterReportService = new IntentFilter();
        receiver = new BroadcastReceiver()
        {

            @Override
            public void onReceive(Context context, Intent intent)
            {

            }
        };
        // Registered in onCreate and unregistered in onDestroy. That pairing matters because
        // unregisterReceiver throws if the receiver was never registered.
        registerReceiver(receiver, filterReportService);
    }

    private void unregisterReceivers()
    {
        unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View v)
    {
        // Only the two views given this listener in initView reach this switch.
        switch (v.getId())
        {
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            case R.id.ll_no_network:
                // Tapping the no-network panel retries from the first page.
                queryList(0, 0);
                break;
        }
        
    }


    @Override
    public void recommendToFriend(View v)
    {
        ShareUtil.shareToFriend(this);
    }

    @Override
    public void onParkMsg(View v)
    {
        // Opens the park's message list for the same parkID this screen was started with.
        Intent intent = new Intent(this, ParkDynamicActivity.class);
        Bundle bd = new Bundle();
        bd.putInt("parkID", parkID);
        intent.putExtras(bd);
        startActivity(intent);
    }

    @Override
    public void goHome(View v)
    {
        User user = UserConfig.getUser();
        int userType = user.getUserType();
        // Chooses the home screen by user type. Type 1 goes to the enterprise screen; type 0 goes
        // to the park manager or the roadside screen depending on isRoadSide. Any other type does
        // nothing.
        if (userType == 1)
        {
            Intent intent = new Intent(this, EnterpriseMainActivity.class);
            // With CLEAR_TOP, an existing instance of the target already in the task has the
            // activities above it removed instead of a new copy being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        else if (userType == 0)
        {
            int isRoadSide = user.getIsRoadSide();
            if (isRoadSide == 0)
            {
                Intent intent = new Intent(this, ParkManagerActivity.class);
                Bundle bd = new Bundle();
                bd.putInt("fromPage", 0);
                intent.putExtras(bd);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            else
            {
                Intent intent = new Intent(this, RoadSideParkManagerActivity.class);
                Bundle bd = new Bundle();
                bd.putInt("fromPage", 0);
                intent.putExtras(bd);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        // Cancels requests sent with this TAG before the views and receiver are torn down.
        NetUtil.cancel(TAG);
        unregisterReceivers();
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Page-end and pause analytics calls here pair with the page-start and resume calls in
        // onResume, using the same TAG as the page name.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

}
