/*
 * Shows a paged, pull-to-refresh list of park logs under two tabs, device running logs and manual
 * barrier-lift logs, fetched from the server for the park and client named in the intent. onCreate
 * binds the views and reads the intent, which may switch to the second tab before the list exists;
 * it then builds the adapter and issues the first query. Every query goes through queryList, whose
 * response handler either replaces the list (offset 0) or appends to it, then decides whether
 * loading more stays enabled. The tab state lives in two fields that must change together:
 * curLogType (1 or 2) drives the tab indicators, and showType (6 or 3) is sent to the server and
 * to the adapter.
 */
package cn.com.pelrara.parksmanager.park.equipment.log;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkLogManage;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogManagementActivity extends BaseFragmentActivity implements View.OnClickListener
{
    private static final String TAG = LogManagementActivity.class.getSimpleName();

    private static final int TYPE_LOAD = 1;

    private static final int TYPE_LOAD_MORE = 2;

    @Bind(R.id.tv_title_name)
    MarqueeTextView tvTitleName;

    @Bind(R.id.ll_img_operate)
    LinearLayout llImgOperate;

    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;

    @Bind(R.id.view_device_logs)
    View viewDeviceLogs;

    @Bind(R.id.ll_device_logs)
    LinearLayout llDeviceLogs;

    @Bind(R.id.view_manual_up_logs)
    View viewManualUpLogs;

    @Bind(R.id.ll_manual_up_logs)
    LinearLayout llManualUpLogs;

    @Bind(R.id.xListView)
    XListView xListView;

    @Bind(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    @Bind(R.id.ll_xlist_no_data)
    LinearLayout llXlistNoData;

    private ProgressDialog pd;

    private LogAdapter logAdapter;

    /*
     * 广播接收器
     */
    private BroadcastReceiver receiver = null;

    /*
     *停车场ID
     */
    private int parkID;

    private int clientID;

    /**
     * 6:设备运行日志 3：手动抬杆日志
     */
    private int showType = 6;

    /*
     * 当前查询类型，1：设备运行日志；2：手动抬杆日志
     */
    private int curLogType = 1;

    /**
     * The same list object is handed to the adapter, which fills it through getData. Its size is
     * therefore the number of loaded rows and serves as the next page's offset in onLoadMore.
     */
    private List<ParkLogManage> logsList = new ArrayList<ParkLogManage>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.log);
        // Must run before initData, because changeTab inside initData writes to the bound
        // indicator views and the title.
        ButterKnife.bind(this);

        tvTitleName.setText("日志管理");

        initData();
        registerReceivers();
        initView();
    }

    private void initView()
    {
        logAdapter = new LogAdapter(this, logsList, showType);
        // -1 is the default when the intent carries no parkID.
        if (parkID == -1)
        {
            logAdapter.setShowParkName(true);
        }
        // 设置顶部右侧按钮
        llImgOperate.setVisibility(View.GONE);
        llImgMore.setVisibility(View.VISIBLE);
        llImgMore.setOnClickListener(this);
        llNoNetwork.setOnClickListener(this);
        // 设置Xlistview
        xListView.setPullRefreshEnable(true);
        xListView.setRefreshTime("从未");
        // Load-more stays off until a response returns a full page of 15 rows.
        xListView.setPullLoadEnable(false);
        xListView.setAdapter(logAdapter);
        xListView.setXListViewListener(new LogsXListViewListener());

        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                if (null != view.getTag(R.string.secondparm))
                {
                    Intent tempIntent = new Intent(LogManagementActivity.this, CarViewActivity.class);
                    tempIntent.putExtra("searchType", 0);
                    String tempString;
                    ParkLogManage tempRecord = (ParkLogManage)view.getTag(R.string.secondparm);
                    // Only manual-lift records open a photo; clicks on device logs do nothing. A
                    // param2 of zero means the record has no photo, and a toast is shown instead.
                    if (showType == 3)
                    {
                        if (null != tempRecord)
                        {
                            if (0 != tempRecord.getParam2())
                            {
                                tempString = StringUtil.getImageLoadURL(tempRecord.getParam2(), parkID);
                                tempIntent.putExtra("imageUrl1", tempString);
                                startActivity(tempIntent);
                            } else
                            {
                                Toast.makeText(LogManagementActivity.this, "没有对应的照片", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        });

        // Overrides the title that changeTab may have set in initData, so this is the title shown
        // at start.
        if (showType == 6)
        {
            tvTitleName.setText("设备运行日志");
        } else if (showType == 3)
        {
            tvTitleName.setText("手动抬杠日志");
        }

        initPopuMenu();
        llDeviceLogs.setOnClickListener(this);
        llManualUpLogs.setOnClickListener(this);

        // Created before the first queryList call, which shows it.
        pd = new ProgressDialog(this);
        pd.setMessage("正在获取...");
        // An offset and rows of 0 make queryList load the first page of 15 and clear the list.
        queryList(showType, 0, 0);
    }

    private void initPopuMenu()
    {
        popuWindowType = 0;

        OperateItem item1 = new OperateItem();
        item1.setName("分享");
        item1.setPic(R.drawable.screen_share_icon);
        item1.setTag("SHARE");
        menuOperate.add(item1);

        OperateItem item2 = new OperateItem();
        item2.setName("消息动态");
        item2.setPic(R.drawable.icon_msg);
        item2.setTag("MSG");
        menuOperate.add(item2);
    }

    private void initData()
    {
        // Missing extras default to -1 for both ids and to 6 (device logs) for the type. Any type
        // other than 3 leaves the first tab selected.
        parkID = getIntent().getIntExtra("parkID", -1);
        clientID = getIntent().getIntExtra("clientID", -1);
        showType = getIntent().getIntExtra("showType", 6);
        if (showType == 3)
        {
            changeTab(2);
        }
    }

    private void queryList(int logType, int offset, int rows)
    {
        final int queryType;
        // Example: onLoadMore with 15 rows loaded passes offset 15, so the response is appended. A
        // refresh passes 0, and its response replaces the list.
        if (offset <= 0)
        {
            queryType = TYPE_LOAD;
        } else
        {
            queryType = TYPE_LOAD_MORE;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("userID", Integer.toString(UserConfig.getUserID()));
        params.put("parkID", "" + parkID);
        params.put("clientID", "" + clientID);
        params.put("type", "" + logType);
        params.put("offset", Integer.toString(offset));
        // A non-positive rows value falls back to 15. The response handler uses the same page size
        // to decide whether more pages may exist.
        params.put("rows", rows <= 0 ? Integer.toString(15) : "" + rows);
        pd.show();
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/device/getsysmanagelog", params,
            new NetUtil.NetListener()
            {
                @Override
                public void onResponse(String response) throws ParseException
                {
                    pd.hide();
                    ResultInfo resultInfo = JsonParse.parseSystemLogs(response);
                    if (resultInfo.isSuccess())
                    {
                        if (resultInfo.getData().containsKey("parkManageLogs"))
                        {
                            List<ParkLogManage> list =
                                (List<ParkLogManage>)resultInfo.getData().get("parkManageLogs");

                            // queryType is captured per request, so a fresh load clears the rows
                            // and stamps the refresh time only when its own response arrives.
                            if (queryType == TYPE_LOAD)
                            {
                                logAdapter.getData().clear();
                                Date now = DateUtils.getCurDate();
                                xListView.setRefreshTime(now);
                            }
                            if (list.size() > 0)
                            {
                                logAdapter.getData().addAll(list);
                            }
                            logAdapter.notifyDataSetChanged();
                            // A short page means the server has no more rows. Example: 15 rows
                            // load with load-more on; the next page returns 7, giving 22 rows and
                            // turning load-more off.
                            if (list.size() < 15)
                            {
                                xListView.setPullLoadEnable(false);
                            } else
                            {
                                xListView.setPullLoadEnable(true);
                            }

                            xListView.setVisibility(View.VISIBLE);
                            llNoNetwork.setVisibility(View.GONE);
                            llXlistNoData.setVisibility(View.GONE);
                        } else
                        {
                            xListView.setVisibility(View.GONE);
                            llNoNetwork.setVisibility(View.GONE);
                            llXlistNoData.setVisibility(View.VISIBLE);
                            xListView.setPullLoadEnable(false);
                        }
                    } else
                    {
                        // On a failed result the current rows and panels stay as they were; only a
                        // toast reports the server's message.
                        Toast.makeText(LogManagementActivity.this, "刷新列表失败：" + resultInfo.getMessage(),
                            Toast.LENGTH_SHORT).show();
                    }
                    // Ends both the refresh and load-more indicators after every parsed response,
                    // whichever kind of query started it.
                    xListView.stopRefresh();
                    xListView.stopLoadMore();
                }

            }, new NetUtil.NetListenerError()
            {
                @Override
                public void onReLogin()
                {
                }

                @Override
                public void onErrorResponse(String error)
                {
                    pd.hide();
                    // A network error hides the list behind the no-network panel, whose click
                    // listener retries the first page.
                    xListView.setVisibility(View.GONE);
                    llXlistNoData.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.VISIBLE);
                }
            });
    }

    /*
     * 注册广播接收器
     */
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
        registerReceiver(receiver, filterReportService);

    }

    /*
     * 反注册广播接收器
     */
    private void unregisterReceivers()
    {
        unregisterReceiver(receiver);
    }

    @Override
    protected void onDestroy()
    {
        // Unregisters the receiver registered in onCreate before the base class tears down.
        unregisterReceivers();
        super.onDestroy();
    }

    private void changeTab(int type)
    {
        // Selecting the tab already shown does nothing. Otherwise both indicators are hidden
        // first, so only the chosen tab's indicator ends up visible.
        if (curLogType != type)
        {
            curLogType = type;
            viewDeviceLogs.setVisibility(View.INVISIBLE);
            viewManualUpLogs.setVisibility(View.INVISIBLE);
            switch (curLogType)
            {
                case 1:
                    viewDeviceLogs.setVisibility(View.VISIBLE);
                    tvTitleName.setText("设备运行日志");
                    break;
                case 2:
                    viewManualUpLogs.setVisibility(View.VISIBLE);
                    tvTitleName.setText("手动抬杆日志");
                    break;
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ll_device_logs:
                // Each tab switch sets curLogType through changeTab and sets showType together
                // with it. It updates the adapter's type before the new query and reloads from
                // offset 0.
                if (curLogType != 1)
                {
                    changeTab(1);
                    showType = 6;
                    logAdapter.setType(showType);
                    queryList(showType, 0, 0);
                }
                break;
            case R.id.ll_manual_up_logs:
                if (curLogType != 2)
                {
                    changeTab(2);
                    showType = 3;
                    logAdapter.setType(showType);
                    queryList(showType, 0, 0);
                }
                break;
            case R.id.ll_img_more:
                showOperateWindow(v);
                break;
            case R.id.ll_no_network:
                queryList(showType, 0, 0);
                break;
        }
    }

    class LogsXListViewListener implements XListView.IXListViewListener
    {
        @Override
        public void onRefresh()
        {
            queryList(showType, 0, 0);
        }

        @Override
        public void onLoadMore()
        {
            // The current row count is the offset of the next page, and rows of 0 let queryList
            // use its default of 15.
            int size = logsList.size();
            queryList(showType, size, 0);
        }
    }
}
