/*
 * Lets the user search road-side parking entry and exit records by plate number. The query filters
 * (park, direction type and time window) arrive as intent extras read in initData. Typing only
 * updates serchString and shows or hides the list; the keyboard's search or Enter action runs
 * queryList. queryList sends a GET with those filters and hands the parsed result, recordList, the
 * adapter and the empty and offline views to ViewUtils along with the load mode and refresh count.
 * Tapping a row opens one image in CarViewActivity or several in RoadSidePicturesActivity.
 */
package cn.com.pelrara.parksmanager.roadsidepark;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.KeyBoardUtils;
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
import cn.com.pelrara.parksmanager.roadsidepark.car.RoadSideParkFlowRecordAdapter;
import cn.com.pelrara.parksmanager.roadsidepark.car.RoadSidePicturesActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 道路停车进入、离开车辆搜索页面
 */
public class RoadSidePlateSearchActivity extends BaseFragmentActivity implements
        View.OnClickListener {

    @Bind(R.id.llyTitle)
    LinearLayout llyTitle;//上方空白部分，点击退出当前页面
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;//标题

    /** 搜索对应的显示控件及数据列表 */
    @Bind(R.id.et_plate_search)
    EditText etPlateSearch;//车牌号输入框
    @Bind(R.id.img_clear_search_text)
    ImageView imgClearSearchText;//清空搜索框
    @Bind(R.id.rl_plate_search)
    RelativeLayout rlPlateSearch;
    @Bind(R.id.tv_cancle)
    TextView tvCancle;
    @Bind(R.id.xListView)
    XListView xvRecord;

    /**
     * Current plate text, sent as the "plate" parameter. It is updated on every text change, read
     * again from the box when a search is submitted, and reset to "" when the box is emptied.
     */
    private String serchString = "";
    /**
     * The same list object is given to the adapter and to ViewUtils.getList; when it is cleared
     * here, notifyDataSetChanged follows so the list view matches.
     */
    private List<RoadSideParkFlowRecord> recordList = new ArrayList<RoadSideParkFlowRecord>();
    private RoadSideParkFlowRecordAdapter recordAdapter;

    /** 离线对应的显示控件 */
    @Bind(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    /** 无数据对应的显示控件 */
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout llXlistNoData;

    /**
     * Read from the "searchType" extra, 0 when absent: 1 titles the page for entering cars, 2 for
     * leaving cars and any other value for both; it is also passed to the adapter and sent as
     * "type".
     */
    private int type;//查询参数

    /**
     * Set to -1 when the "parkID" extra is absent, which makes the adapter show each row's park
     * name; the value is sent as text, so that case sends "-1".
     */
    private int parkID;//查询参数

    private BroadcastReceiver receiver = null;

    /**
     * Both are read from extras; Bundle.getString returns null for a missing key, and that null
     * replaces the "" default before the values are sent.
     */
    private String startTime = "";//查询参数
    private String endTime = "";//查询参数

    /**
     * 刷新次数
     */
    private int refreshTimes = 0;

    /**
     * queryList uses TYPE_LOAD when offset is 0 and TYPE_MORE otherwise, and passes the mode to
     * ViewUtils together with the refresh count.
     */
    public static final int TYPE_LOAD = 1;//加载数据
    public static final int TYPE_MORE = 2;//加载更多

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        setContentView(R.layout.roadside_park_plate_search_activity);
        // Fills the @Bind fields; initView and initData dereference them, so both must come after
        // this call.
        ButterKnife.bind(this);
        initView();
        initData();
        registerReceivers();
    }

    private void registerReceivers() {
        IntentFilter filterReportService = new IntentFilter();

        // Kept in a field so unregisterReceivers can pass the same instance back; onDestroy
        // releases this registration.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        registerReceiver(receiver, filterReportService);
    }

    private void unregisterReceivers() {
        unregisterReceiver(receiver);
    }

    @Override
    protected void onDestroy() {
        unregisterReceivers();
        super.onDestroy();
    }

    private void initData() {

        Bundle bundle = getIntent().getExtras();
        // All list setup below runs only when the intent has extras; without them the list gets no
        // adapter, listeners or title.
        if (bundle != null) {
            parkID = bundle.getInt("parkID", -1);
            type = bundle.getInt("searchType");
            startTime = bundle.getString("startTime");
            endTime = bundle.getString("endTime");
            xvRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Rows without a tag are ignored; the tag is cast to the row's
                    // RoadSideParkFlowRecord.
                    if (view.getTag() != null) {
                        RoadSideParkFlowRecord tempRecord = (RoadSideParkFlowRecord) view.getTag();
                        String panoramaURL = tempRecord.getPanoramaURL();
                        if (StringUtil.isNull(panoramaURL)) {
                            ToastUtil.showToast(RoadSidePlateSearchActivity.this, "此车辆没有相关图片");
                        } else {
                            // panoramaURL is a comma-separated list. "a.jpg" and "a.jpg," both
                            // split to one entry, since trailing empties are dropped, and open
                            // CarViewActivity. "a.jpg,,b.jpg" splits to three entries; the blank
                            // one is skipped and RoadSidePicturesActivity gets [a.jpg, b.jpg].
                            String[] pics = panoramaURL.split(",");
                            if (pics.length == 1 && !StringUtil.isNull(pics[0])) {
                                Intent tempIntent = new Intent(RoadSidePlateSearchActivity.this,
                                        CarViewActivity.class);
                                tempIntent.putExtra("searchType", 0);
                                // Only the single-image path is prefixed with the image server
                                // address here; the multi-image list is passed on exactly as
                                // split.
                                String tempString = SysConfig.getLuLuImageServer() + pics[0];
                                tempIntent.putExtra("imageUrl1", tempString);
                                startActivity(tempIntent);
                            } else {
                                ArrayList<String> picList = new ArrayList<String>();
                                for (int i = 0; i < pics.length; i++) {
                                    if (!StringUtil.isNull(pics[i])) {
                                        picList.add(pics[i]);
                                    }
                                }
                                Intent tempIntent = new Intent(RoadSidePlateSearchActivity.this,
                                        RoadSidePicturesActivity.class);
                                tempIntent.putStringArrayListExtra("picList", picList);
                                startActivity(tempIntent);
                            }
                        }
                    }
                }
            });
            // 关闭上拉加载
            xvRecord.setPullLoadEnable(false);
            recordAdapter = new RoadSideParkFlowRecordAdapter(this, recordList, type);
            if (parkID == -1) {
                recordAdapter.setShowParkName(true);//是否显示停车场名字
            }
            xvRecord.setAdapter(recordAdapter);
            xvRecord.setXListViewListener(new ParkXListViewListener());
            xvRecord.setRefreshTime("从未");
            xvRecord.setPullRefreshEnable(false);
            xvRecord.setPullLoadEnable(false);
            xvRecord.startRefresh();
            if (type == 1) {//进入车辆
                tvTitleName.setText("进入车辆查询");
            } else if (type == 2) {//离开车辆
                tvTitleName.setText("离开车辆查询");
            } else {//进入/离开车辆记录
                tvTitleName.setText("进入/离开车辆记录");
            }
            // Adds share and go-home entries, tagged SHARE and GO_HOME, to the inherited
            // menuOperate list; initData runs once per onCreate, so they are added once per
            // activity.
            initPopMenu();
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


    private void initView() {
        llyTitle.setOnClickListener(this);

        imgClearSearchText.setOnClickListener(this);
        tvCancle.setOnClickListener(this);

        etPlateSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing never queries the server; it only records the text and shows the list,
                // while emptying the box also clears the results and hides the list.
                if (s != null && s.length() > 0) {
                    serchString = s.toString();
                    imgClearSearchText.setVisibility(View.VISIBLE);
                    xvRecord.setVisibility(View.VISIBLE);
                } else {
                    serchString = "";
                    imgClearSearchText.setVisibility(View.GONE);
                    recordList.clear();
                    recordAdapter.notifyDataSetChanged();
                    xvRecord.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPlateSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs for the keyboard's search action or a hardware Enter press. event is null
                // for many IME actions, hence the null check. Only ACTION_DOWN counts, so one
                // Enter press runs one search. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    serchString = etPlateSearch.getText().toString();
                    KeyBoardUtils.closeKeybord(etPlateSearch, RoadSidePlateSearchActivity.this);
                    // pd, inherited, is shown here and hidden first thing in onResponse; on error
                    // it is handed to ViewUtils.onErrorResponse.
                    pd.show();
                    // A new search restarts the refresh count that pull-to-refresh increments.
                    refreshTimes = 0;
                    queryList(0, 0);
                    return true;
                }
                return false;
            }
        });

        xvRecord.setDividerHeight(0);
        // This cast requires xvRecord's parent in the layout to be a LinearLayout; any other
        // parent throws ClassCastException here.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) xvRecord.getLayoutParams();
        p.setMargins(0, 0, 0, 0);
        xvRecord.setLayoutParams(p);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.llyTitle:
                finish();
                break;
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.img_clear_search_text:
                // Setting empty text fires onTextChanged, which clears the results and hides the
                // list.
                etPlateSearch.setText("");
                break;
            default:
                break;
        }
    }


    /**
     * onRefresh bumps refreshTimes and reloads from offset 0; onLoadMore asks for the page after
     * the rows already held, for example offset 15 after one full page of 15.
     */
    class ParkXListViewListener implements XListView.IXListViewListener {

        @Override
        public void onRefresh() {
            refreshTimes++;
            queryList(0, 0);
        }

        @Override
        public void onLoadMore() {
            queryList(recordList.size(), 0);
        }
    }

    private void queryList(int offset, int rows) {
        final int queryType = offset == 0 ? TYPE_LOAD : TYPE_MORE;

        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", parkID + "");
        params.put("plate", serchString);
        params.put("type", type + "");
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("offset", offset + "");
        // Every caller in this class passes rows as 0, so each request asks for 15 rows.
        params.put("rows", rows <= 0 ? Integer.toString(15) : rows + "");

        // queryType is final, so the callbacks below keep this call's mode even if another query
        // starts before the reply arrives.
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/roadside/carlist", params,
                new NetUtil.NetListener() {
                    public void onResponse(String s) {
                        pd.hide();
                        ResultInfo resultInfo = JsonParse.parseRoadSideCarsRecordList(s);
                        ViewUtils.getList(RoadSidePlateSearchActivity.this, recordList, pd,
                                "roadsideCarList", queryType, xvRecord, llNoNetwork,
                                llXlistNoData, refreshTimes, recordAdapter, resultInfo);
                    }
                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String error) {
                        ViewUtils.onErrorResponse(RoadSidePlateSearchActivity.this, pd, queryType,
                                xvRecord, llNoNetwork, llXlistNoData);
                    }

                    @Override
                    public void onReLogin() {
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        NetUtil.cancel(TAG);
    }

    @Override
    public void recommendToFriend(View v) {
        ShareUtil.shareToFriend(this);
    }

    @Override
    protected void onPause() {
        // onPageEnd here and onPageStart in onResume bracket each visible period of the page under
        // TAG; the two must stay paired for MobclickAgent page timing.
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
}
