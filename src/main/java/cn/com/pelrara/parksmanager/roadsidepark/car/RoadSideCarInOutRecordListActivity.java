/*
 * Shows a pull-to-refresh list of roadside vehicle entry and exit records, loaded from the server
 * with filters taken from the launching intent. onCreate binds the views, then initData reads
 * parkID, type, plate and the time range, sets up the adapter, item taps and list listener, and
 * sends the first query; initView then attaches the click handlers. queryList builds GET
 * parameters from the shared filter fields and passes the parsed result, with the shared data
 * list, adapter and empty or no-network views, to ViewUtils. A pull refresh, a tap on a retry view
 * or a plate returned in onActivityResult each reload from offset 0; onStop cancels requests
 * tagged with TAG.
 */
package cn.com.pelrara.parksmanager.roadsidepark.car;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.RoadSideParkFlowRecord;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.enterprise.EnterpriseMainActivity;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSidePlateSearchActivity;
import cn.com.pelrara.parksmanager.setting.MessageSettingActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 路边车辆进出显示类.
 */

public class RoadSideCarInOutRecordListActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Value of type for entry records: it picks the entry title and sends INOUT 0 to the image
     * screen.
     */
    public static final int TYPE_LOAD = 1;
    /**
     * Value of type for exit records, which picks the exit title.
     */
    public static final int TYPE_MORE = 2;


    /**
     * parkID and type are -1 when the intent lacks them; parkID -1 makes each row show its park
     * name.
     */
    private int parkID;
    private int type;
    /**
     * Filters sent with every query; initData overwrites startDate and endTime with whatever the
     * extras hold, which may be null.
     */
    private String startDate = "", endTime = "", plate = "";

    /**
     * Incremented on each pull refresh and passed to ViewUtils.getList with the result.
     */
    private int refreshTimes = 0;
    /**
     * The same list instance backs the adapter and is filled by ViewUtils.getList; load more uses
     * its size as the next offset.
     */
    private List<RoadSideParkFlowRecord> data = new ArrayList<RoadSideParkFlowRecord>();

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver = null;
    private RoadSideParkFlowRecordAdapter adapter;

    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;

    @Bind(R.id.ll_img_operate)
    LinearLayout llImgOperate;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;

    @Bind(R.id.xListView)
    XListView xvRecord;
    @Bind(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout llXlistNoData;

    /**
     * 描述：活动创建函数
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        setContentView(R.layout.roadside_in_out_cars_activity);
        // Binding must happen before initData and initView, because both use the bound views.
        ButterKnife.bind(this);
        initData();
        initView();
        registerReceivers();
    }

    private void initView() {
        llImgOperate.setOnClickListener(this);
        llImgMore.setOnClickListener(this);
        llNoNetwork.setOnClickListener(this);
        llXlistNoData.setOnClickListener(this);
        xvRecord.setDividerHeight(0);
        // Only pull refresh starts out enabled; loading more stays off here and again in initData.
        xvRecord.setPullLoadEnable(false);
        xvRecord.setPullRefreshEnable(true);
        // The cast assumes the list's parent is a LinearLayout and throws ClassCastException
        // otherwise.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) xvRecord.getLayoutParams();
        p.setMargins(0, 0, 0, 0);
        xvRecord.setLayoutParams(p);
    }

    /**
     * Opens the plate search screen with the current type, park and time range; endTime is added
     * only when it is not empty.
     */
    public void onOperate(View view) {
        Intent tempIntent;
        tempIntent = new Intent(this, RoadSidePlateSearchActivity.class);
        tempIntent.putExtra("searchType", type); // 进入车辆查询(1)；离开车辆查询(2)
        tempIntent.putExtra("showType", 0);
        tempIntent.putExtra("parkID", parkID); // 停车场ID
        tempIntent.putExtra("startTime", startDate); // 查询时间
        if (!StringUtil.isNull(endTime)) {
            tempIntent.putExtra("endTime", endTime);
        }
        startActivity(tempIntent);
    }

    /**
     * 初始化数据,同时发起网络请求
     */
    private void initData() {
        // With no extras nothing below runs: no adapter, title or query is set up.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            parkID = bundle.getInt("parkID", -1);
            type = bundle.getInt("type", -1);
            plate = bundle.getString("plate");
            // A missing plate becomes an empty string so the request gets an empty value.
            if (StringUtil.isNull(plate))
                plate = "";

            startDate = bundle.getString("startTime");
            endTime = bundle.getString("endTime");

            // Rows without a tag are ignored; the tag is cast to a record, and its comma-separated
            // panoramaURL decides which screen opens.
            xvRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (view.getTag() != null) {
                        RoadSideParkFlowRecord tempRecord = (RoadSideParkFlowRecord) view.getTag();
                        String panoramaURL = tempRecord.getPanoramaURL();
                        if (StringUtil.isNull(panoramaURL)) {
                            ToastUtil.showToast(RoadSideCarInOutRecordListActivity.this, "此车辆没有相关图片");
                        } else {
                            // For example "a.jpg" gives one non-empty piece and opens the
                            // single-image screen, while "a.jpg,,b.jpg" gives three pieces and
                            // opens the picture list with a.jpg and b.jpg, because the loop drops
                            // the empty middle piece.
                            String[] pics = panoramaURL.split(",");
                            if (pics.length == 1 && !StringUtil.isNull(pics[0])) {
                                Intent tempIntent = new Intent(RoadSideCarInOutRecordListActivity.this, CarViewActivity.class);

                                tempIntent.putExtra("searchType", 0);
                                // Only the single-image path adds the image server prefix; the
                                // list path passes the raw pieces.
                                String tempString = SysConfig.getLuLuImageServer() + pics[0];
                                Bundle bundle = new Bundle();
                                bundle.putString("imageUrl1", tempString);
                                // INOUT is 0 for entry records and 1 for any other type, including
                                // -1.
                                bundle.putInt("INOUT", type == TYPE_LOAD ? 0 : 1);
                                tempIntent.putExtras(bundle);
                                startActivity(tempIntent);
                            } else {
                                ArrayList<String> picList = new ArrayList<String>();
                                for (int i = 0; i < pics.length; i++) {
                                    if (!StringUtil.isNull(pics[i])) {
                                        picList.add(pics[i]);
                                    }
                                }
                                Intent tempIntent = new Intent(RoadSideCarInOutRecordListActivity.this, RoadSidePicturesActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("picList", picList);
                                tempIntent.putExtras(bundle);
                                startActivity(tempIntent);
                            }
                        }
                    }
                }
            });
            xvRecord.setPullLoadEnable(false);
            // The adapter shares the data list that ViewUtils fills, so results appear once the
            // adapter is refreshed.
            adapter = new RoadSideParkFlowRecordAdapter(this, data, type);
            // With no park given (-1), each row shows the park name.
            if (parkID == -1) {
                adapter.setShowParkName(true);
            }
            xvRecord.setAdapter(adapter);
            xvRecord.setXListViewListener(new ParkXListViewListener());
            // Initial label for the last refresh time, shown until the first refresh.
            xvRecord.setRefreshTime("从未");

            // Any type other than 1 or 2, including -1, gets the combined entry/exit title.
            if (type == TYPE_LOAD) {
                tvTitleName.setText("进入车辆查询");
            } else if (type == TYPE_MORE) {
                tvTitleName.setText("离开车辆查询");
            } else {
                tvTitleName.setText("进入/离开车辆记录");
            }
            // Adds Share and Go Home items to menuOperate, which showOperateWindow uses.
            initPopMenu();
            // The progress dialog is shown before the first query and handed to both response
            // callbacks.
            pd.show();
            queryList(0, 0);
        }
    }

    private void initPopMenu() {
        OperateItem operateItem1 = new OperateItem();
        operateItem1.setName("分享");
        operateItem1.setPic(R.drawable.screen_share_icon);
        operateItem1.setTag("SHARE");
        menuOperate.add(operateItem1);
        OperateItem operateItem2 = new OperateItem();
        operateItem2.setName("回到主页");
        operateItem2.setPic(R.drawable.white_go_home_icon);
        operateItem2.setTag("GO_HOME");
        menuOperate.add(operateItem2);
    }

    /**
     * 描述：构造list展示加载更多和展示已有数据.
     *
     * @param offset
     * @param rows
     */
    private void queryList(int offset, int rows) {
        // 1: 首次加载, 2: 加载更多
        final int finalQueryType = offset == 0 ? 1 : 2;
        // All values are sent as strings; startDate and endTime go in as they are, even if null.
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", "" + parkID);
        params.put("plate", plate);
        params.put("type", "" + type);
        params.put("startTime", startDate);
        params.put("endTime", endTime);
        params.put("offset", "" + offset);
        // Rows of 0 or less fall back to 15, and every caller passes 0, so after one full page,
        // load more asks for offset 15 with 15 rows.
        params.put("rows", rows <= 0 ? Integer.toString(15) : "" + rows);
        // The same TAG lets onStop cancel this request.
        params.put("TAG", TAG);

        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/roadside/carlist", params,
                new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String response) {
                        // The parsed result goes to ViewUtils.getList, which uses finalQueryType
                        // and refreshTimes to update data, the adapter and the empty or no-network
                        // views.
                        ResultInfo resultInfo = JsonParse.parseRoadSideCarsRecordList(response);
                        ViewUtils.getList(RoadSideCarInOutRecordListActivity.this, data, pd,
                                "roadsideCarList", finalQueryType, xvRecord,
                                llNoNetwork, llXlistNoData, refreshTimes, adapter, resultInfo);
                    }
                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String error) {
                        // Failures go to the same dialog and views, keyed by the same load type.
                        ViewUtils.onErrorResponse(RoadSideCarInOutRecordListActivity.this, pd, finalQueryType, xvRecord,
                                llNoNetwork, llXlistNoData);
                    }

                    @Override
                    public void onReLogin() {

                    }
                });
    }

    /**
     * 描述：停止时取消网络请求.
     */
    @Override
    protected void onStop() {
        // Requests tagged with TAG are cancelled before the activity stops.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    /**
     * 描述：注册广播接收器.
     */
    private void registerReceivers() {
        IntentFilter filterReportService = new IntentFilter();

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };

        registerReceiver(receiver, filterReportService);
    }

    /**
     * 描述：回到主页面
     *
     * @param view
     */
    @Override
    public void goHome(View view) {
        Intent intent = new Intent(this, EnterpriseMainActivity.class);
        // If EnterpriseMainActivity is already in the task, CLEAR_TOP closes the activities above
        // it instead of stacking a new copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * 描述：设置推送.
     *
     * @param view
     */
    @Override
    public void msgSetting(View view) {
        startActivity(new Intent(this, MessageSettingActivity.class));
    }

    /**
     * 描述：分享给你的好友
     *
     * @param view
     */
    @Override
    public void recommendToFriend(View view) {
        ShareUtil.shareToFriend(this);
    }

    private void unregisterReceivers() {
        // Pairs with registerReceivers in onCreate; unregistering a receiver that is not
        // registered throws.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onDestroy() {
        unregisterReceivers();
        super.onDestroy();
    }

    /**
     * Refresh bumps refreshTimes and reloads from offset 0; load more continues from the number of
     * records already held.
     */
    class ParkXListViewListener implements XListView.IXListViewListener {
        @Override
        public void onRefresh() {
            refreshTimes++;
            queryList(0, 0);
        }

        @Override
        public void onLoadMore() {
            queryList(data.size(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            case R.id.ll_img_operate:
                onOperate(v);
                break;
            // Tapping either the no-network view or the no-data view retries from the first page
            // with the progress dialog shown.
            case R.id.ll_no_network:
            case R.id.ll_xlist_no_data:
                pd.show();
                queryList(0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful result with request code 0 replaces the plate filter with the returned
        // value and reloads from the start.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    plate = data.getStringExtra("plate");
                    pd.show();
                    queryList(0, 0);
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng page and session tracking under TAG, ended here and restarted in onResume.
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
