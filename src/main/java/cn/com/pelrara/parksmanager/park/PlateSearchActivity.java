/*
 * Lets a user search one park either for vehicles by plate or for fixed users by name, and opens a
 * detail screen for the chosen row. onCreate binds the views, reads parkID and parkName from the
 * launching intent, wires the listeners, and builds the progress dialog and the two-entry popup
 * menu. searchType (0 for plates, 1 for fixed users) decides whether queryList or
 * queryFixedUserList runs when the keyboard search action, the no-network panel or the no-data
 * panel fires. Each query sends a GET with the shared serchString, hides the other result list,
 * and hands the parsed result to ViewUtils with its own list, adapter and XListView. Choosing a
 * type in the popup resets the search text and the previous results.
 */
package cn.com.pelrara.parksmanager.park;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.KeyBoardUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FixedUserInfo;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.park.car.CarDetailActivity;
import cn.com.pelrara.parksmanager.park.parkfixeduser.FixedUserDetailActivity;
import cn.com.pelrara.parksmanager.park.parkfixeduser.ParkFixedUserAdapter;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlateSearchActivity extends BaseFragmentActivity implements
    View.OnClickListener
{
    /**
     * Paging mode passed to ViewUtils: TYPE_LOAD marks a first page (offset 0) and TYPE_MORE marks
     * an appended page.
     */
    public static final int TYPE_LOAD = 1;
    public static final int TYPE_MORE = 2;
    @Bind(R.id.llyTitle)
    LinearLayout llyTitle;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.tv_search_type)
    TextView tvSearchType;
    @Bind(R.id.ll_search_type)
    LinearLayout llSearchType;
    @Bind(R.id.et_search_text)
    EditText etSearchText;
    @Bind(R.id.img_clear_search_text)
    ImageView imgClearSearchText;
    @Bind(R.id.rl_plate_search)
    RelativeLayout rlPlateSearch;
    @Bind(R.id.tv_cancle)
    TextView tvCancle;
    @Bind(R.id.xlv_plate)
    XListView xlvPlate;
    @Bind(R.id.xlv_fixed_user)
    XListView xlvFixedUser;
    @Bind(R.id.tv_no_net_notice_info)
    TextView tvNoNetNoticeInfo;
    @Bind(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @Bind(R.id.tv_notice_info)
    TextView tvNoticeInfo;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout llXlistNoData;
    /**
     * Current query text. The text watcher keeps it in step with the edit box, it is reread on a
     * search action, and it is sent as the plate or value request parameter.
     */
    private String serchString = "";
    /**
     * Park being searched. It stays 0 when the intent has no extras, and becomes -1 when extras
     * exist but carry no parkID.
     */
    private int parkID;
    private String parkName = "";
    // 定义一个车牌的Adapter类
    private ParkPlateAdapter plateAdapter;
    // 定义一个车牌的车牌数组
    private List<String> plateList = new ArrayList<String>();
    /**
     * Created in registerReceivers and unregistered in onDestroy, so registration in onCreate must
     * happen before teardown.
     */
    private BroadcastReceiver receiver = null;
    /**
     * Incremented on each pull-to-refresh and passed by value to ViewUtils.getList with every
     * response.
     */
    private int refreshTimes = 0;
    /**
     * Set by the popup menu. Search triggers act only on 0 or 1 and do nothing for any other
     * value.
     */
    private int searchType = 0;// 按车辆查询:0,按用户查询:1
    private ParkFixedUserAdapter fixedUserAdapter;
    /**
     * Backing list shared with fixedUserAdapter. Its size is the offset requested by the next
     * load-more.
     */
    private List<FixedUserInfo> fixedUserInfoList = new ArrayList<FixedUserInfo>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.new_park_plate_search_activity);
        // Views are bound before initView because it dereferences every bound field. initView also
        // creates pd, which the search handlers show.
        ButterKnife.bind(this);
        initData();
        initView();
        registerReceivers();
        
    }
    
    @Override
    protected void onDestroy()
    {
        // Unbinding nulls the view fields, so no callback that touches them may run after this
        // point. Dismissing pd keeps the dialog window from staying attached to the destroyed
        // activity.
        ButterKnife.unbind(this);
        if (pd != null)
        {
            pd.dismiss();
        }
        unregisterReceivers();
        super.onDestroy();
    }
    
    private void registerReceivers()
    {
        IntentFilter filterReportService = new IntentFilter();
        // The receiver only logs the action it received and switches off the window's
        // indeterminate progress indicator.
        receiver = new BroadcastReceiver() {
            
            @Override
            public void onReceive(Context context, Intent intent)
            {
                LogUtil.i(TAG, "onReceive" + intent.getAction());
                setProgressBarIndeterminateVisibility(false);
            }
        };
        registerReceiver(receiver, filterReportService);
    }
    
    private void unregisterReceivers()
    {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on registerReceivers having run in onCreate.
        unregisterReceiver(receiver);
    }
    
    /**
     * 接受Intent传过来的参数
     */
    private void initData()
    {
        // getExtras returns null when the intent carries none, which leaves parkID at 0 and
        // parkName empty. With extras but no "parkName" key, getString yields null.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null)
        {
            parkID = bundle.getInt("parkID", -1);
            parkName = bundle.getString("parkName");
        }
        
    }
    
    /**
     * 初始化视图
     */
    private void initView()
    {
        
        imgClearSearchText.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
        llyTitle.setOnClickListener(this);
        llNoNetwork.setOnClickListener(this);
        llXlistNoData.setOnClickListener(this);
        llSearchType.setOnClickListener(this);
        
        etSearchText.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                int count)
            {
                // Any non-empty text shows the clear icon and the plate list. Emptying the box,
                // including through the clear icon, resets serchString and empties the plate
                // results whichever search type is active.
                if (s != null && s.length() > 0)
                {
                    serchString = s.toString();
                    imgClearSearchText.setVisibility(View.VISIBLE);
                    xlvPlate.setVisibility(View.VISIBLE);
                }
                else
                {
                    serchString = "";
                    imgClearSearchText.setVisibility(View.GONE);
                    plateList.clear();
                    plateAdapter.notifyDataSetChanged();
                    xlvPlate.setVisibility(View.GONE);
                }
                
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                int after)
            {
            }
            
            @Override
            public void afterTextChanged(Editable s)
            {
                
            }
        });
        
        etSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                KeyEvent event)
            {
                // 修改回车键功能
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN))
                {
                    // Reads the field itself so the request uses exactly the text shown. pd is
                    // shown before the request and then passed into the response handling.
                    serchString = etSearchText.getText().toString();
                    // 搜索，进行网络请求
                    if (searchType == 0)
                    {
                        pd.show();
                        // Offset 0 gives TYPE_LOAD, and rows 0 requests the default page size of
                        // 15.
                        queryList(0, 0);
                    }
                    else if (searchType == 1)
                    {
                        pd.show();
                        queryFixedUserList(0, 0);
                    }
                    // Returning true consumes the action so Enter is not handled again. Other
                    // actions return false and fall through to default handling.
                    return true;
                }
                return false;
            }
        });
        plateAdapter = new ParkPlateAdapter(this, plateList);
        xlvPlate.setAdapter(plateAdapter);
        xlvPlate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                int position, long id)
            {
                // Reads the plate stored on the clicked row view under the secondparm tag key. The
                // plate and parkID are passed to the car detail screen.
                String plate =
                    (String)view.getTag(R.string.secondparm);
                Intent intent =
                    new Intent(PlateSearchActivity.this,
                        CarDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("parkID", parkID);
                bundle.putString("plate", plate);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        xlvPlate.setXListViewListener(new ParkXListViewListener());
        xlvPlate.setRefreshTime("从未");
        xlvPlate.setPullRefreshEnable(false);
        xlvPlate.setPullLoadEnable(false);
        fixedUserAdapter = new ParkFixedUserAdapter(this, fixedUserInfoList);
        xlvFixedUser.setAdapter(fixedUserAdapter);
        xlvFixedUser.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                int position, long id)
            {
                // The same tag key holds a FixedUserInfo on this list's rows. Its id and name are
                // passed on together with the park id and name.
                FixedUserInfo curItem =
                    (FixedUserInfo)view.getTag(R.string.secondparm);
                Intent intent =
                    new Intent(PlateSearchActivity.this,
                        FixedUserDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("userID", curItem.getUserID());
                bundle.putString("userName", curItem.getUserName());
                
                bundle.putInt("parkID", parkID);
                bundle.putString("parkName", parkName);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        xlvFixedUser.setXListViewListener(new FixedUserXListViewListener());
        xlvFixedUser.setRefreshTime("从未");
        xlvFixedUser.setPullRefreshEnable(false);
        xlvFixedUser.setPullLoadEnable(false);
        initPopuMenu();
        // Built at the end of initView. Searches start only from later user input, so pd exists
        // before any handler calls show.
        pd = new ProgressDialog(this);
        pd.setMessage("正在查询...");
    }
    
    // 重写父类的点击事件
    @Override
    public void onClick(View v)
    {
        // ll_no_network and ll_xlist_no_data act as retry buttons that repeat the first-page query
        // for the current search type.
        switch (v.getId())
        {
        
        case R.id.ll_search_type:
            showOperateWindow(v);
            break;
        case R.id.img_clear_search_text:
            etSearchText.setText("");
            break;
        
        case R.id.llyTitle:
        case R.id.tv_cancle:
            // The keyboard is closed before finishing so it does not stay open over the previous
            // screen.
            KeyBoardUtils.closeKeybord(etSearchText, this);
            finish();
            break;
        case R.id.tv_ok:
            finish();
            break;
        case R.id.ll_no_network:
        case R.id.ll_xlist_no_data:
            if (searchType == 0)
            {
                pd.show();
                queryList(0, 0);
            }
            else if (searchType == 1)
            {
                pd.show();
                queryFixedUserList(0, 0);
            }
            break;
        
        default:
            break;
        }
        
    }
    
    /**
     * 查询固定用户
     */
    private void queryFixedUserList(int offset, int rows)
    {
        // Example: onLoadMore with 15 users loaded calls this with offset 15, which gives
        // TYPE_MORE. A fresh search passes 0, which gives TYPE_LOAD.
        int type = offset == 0 ? TYPE_LOAD : TYPE_MORE;
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", "" + parkID);
        // The user query sends the text as "value" with queryType "1", while the plate query sends
        // it as "plate".
        params.put("queryType", "1");
        params.put("value", serchString);
        params.put("offset", "" + offset);
        params.put("rows", (rows == 0 ? 15 : rows) + "");
        // The same TAG is what onStop hands to NetUtil.cancel when the screen stops.
        params.put("TAG", TAG);
        // Copied into a final local so the anonymous callbacks can capture it.
        final int queryType = type;
        
        NetUtil.requestGet(SysConfig.getServerURL()
            + "/app/park/fixeduser/queryfixeduser", params, new NetUtil.NetListener() {
            
            @Override
            public void onResponse(final String response)
            {
                // Hides the plate list so only fixed-user results or the status panels are
                // visible.
                xlvPlate.setVisibility(View.GONE);
                ResultInfo resultInfo = JsonParse.parseFixedUserSearchInfo(response);
                // The list, pd, list view, status panels, refresh counter, adapter and parsed
                // result all go to ViewUtils, which receives every item it needs to update the
                // screen.
                ViewUtils.getList(PlateSearchActivity.this,
                    fixedUserInfoList,
                    pd,
                    "fixedUserList",
                    queryType,
                    xlvFixedUser,
                    llNoNetwork,
                    llXlistNoData,
                    refreshTimes,
                    fixedUserAdapter,
                    resultInfo);
                
            }
            
        }, new NetUtil.NetListenerError() {
            
            @Override
            public void onErrorResponse(String error)
            {
                xlvPlate.setVisibility(View.GONE);
                // The error path gets the same dialog, paging mode and panels but no list or
                // adapter, so existing rows are left in place.
                ViewUtils.onErrorResponse(PlateSearchActivity.this,
                    pd,
                    queryType,
                    xlvFixedUser,
                    llNoNetwork,
                    llXlistNoData);
                
            }
            
            @Override
            public void onReLogin()
            {
            }
        });
    }
    
    /**
     * 查询车辆
     */
    private void queryList(int offset, int rows)
    {
        // Example: onLoadMore with 30 plates loaded gives offset 30, rows 15 and TYPE_MORE.
        int type = offset == 0 ? TYPE_LOAD : TYPE_MORE;
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", "" + parkID);
        params.put("plate", serchString);
        params.put("offset", "" + offset);
        params.put("rows", (rows == 0 ? 15 : rows) + "");
        params.put("TAG", TAG);
        
        final int queryType = type;
        
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/park/car/queryforcar",
            params, new NetUtil.NetListener() {
                
                @Override
                public void onResponse(String response)
                {
                    // Hides the fixed-user list so only plate results or the status panels are
                    // visible.
                    xlvFixedUser.setVisibility(View.GONE);
                    /**
                     * 获取车辆信息数组，设置给列表
                     */
                    ResultInfo resultInfo =
                        JsonParse.parseParkPlateSearchInfo(response);
                    ViewUtils.getList(PlateSearchActivity.this,
                        plateList,
                        pd,
                        "plateList",
                        queryType,
                        xlvPlate,
                        llNoNetwork,
                        llXlistNoData,
                        refreshTimes,
                        plateAdapter,
                        resultInfo);
                    
                }
                
            }, new NetUtil.NetListenerError() {
                
                @Override
                public void onErrorResponse(String error)
                {
                    xlvFixedUser.setVisibility(View.GONE);
                    // The error path receives the plate list view and both status panels,
                    // mirroring the fixed-user error handling.
                    ViewUtils.onErrorResponse(PlateSearchActivity.this, pd,
                        queryType, xlvPlate, llNoNetwork, llXlistNoData);
                    
                }
                
                @Override
                public void onReLogin()
                {
                }
            });
    }
    
    /**
     * 注册监听器，监听固定用户列表
     *
     */
    class FixedUserXListViewListener implements XListView.IXListViewListener
    {
        @Override
        public void onRefresh()
        {
            // A pull-to-refresh counts itself and reloads from offset 0, so ViewUtils sees
            // TYPE_LOAD.
            refreshTimes++;
            queryFixedUserList(0, 0);
        }
        
        @Override
        public void onLoadMore()
        {
            // The next offset equals the number of users already held, so pages follow on without
            // overlap as long as the list holds only fetched rows.
            queryFixedUserList(fixedUserInfoList.size(), 0);
        }
    }
    
    /**
     * 注册监听器，监听车牌列表
     *
     */
    class ParkXListViewListener implements XListView.IXListViewListener
    {
        
        @Override
        public void onRefresh()
        {
            refreshTimes++;
            // Same refresh rule as the fixed-user listener, applied to the plate query.
            queryList(0, 0);
            
        }
        
        @Override
        public void onLoadMore()
        {
            // Offset equals the number of plates already held.
            queryList(plateList.size(), 0);
        }
    }
    
    @Override
    protected void onStop()
    {
        // Requests are cancelled by the TAG that each query put in its parameters.
        NetUtil.cancel(TAG);
        LogUtil.i(TAG, "cancel request");
        super.onStop();
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        // Ends the analytics page and session that onResume started, so the two must stay paired.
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
    
    /**
     * 初始化弹出窗口
     */
    private void initPopuMenu()
    {
        // Entry order decides row order in the popup. The tags PLATE and FIXED_USER are the exact
        // strings the item click compares.
        popuWindowType = 0;
        OperateItem operateItem = new OperateItem();
        operateItem.setName("车辆查询");
        operateItem.setPic(R.drawable.cars_normal);
        operateItem.setTag("PLATE");
        menuOperate.add(operateItem);
        operateItem = new OperateItem();
        operateItem.setName("用户查询");
        operateItem.setPic(R.drawable.person_normal);
        operateItem.setTag("FIXED_USER");
        menuOperate.add(operateItem);
        
    }
    
    /**
     * 展示弹窗
     */
    @Override
    public void showOperateWindow(View view)
    {
        // The window is built only once, and its height is fixed then at 54dp converted to pixels
        // per entry. For example, two entries give twice the pixel value of 54dp, and entries
        // added later do not resize it.
        groupAdapter.setPopuWindowType(popuWindowType);
        if (popupWindowOperate == null)
        {
            LayoutInflater inflater =
                (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView =
                inflater.inflate(R.layout.search_popu_view, null);
            llPopuWindowBg =
                (LinearLayout)contentView.findViewById(R.id.ll_popuwindow_bg);
            lvOperate = (ListView)contentView.findViewById(R.id.popu_listview);
            lvOperate.setAdapter(groupAdapter);
            popupWindowOperate =
                new PopupWindow(contentView,
                    ScreenUtil.dip2px(152.0f),
                    ScreenUtil.dip2px(54.0f) * menuOperate.size());
        }
        // A second tap on the type selector closes an open popup instead of reopening it.
        if (popupWindowOperate.isShowing())
        {
            // 显示出狂，就隐藏，没有显示出狂就显示
            popupWindowOperate.dismiss();
        }
        else
        {
            // Focusable and outside-touchable, together with a background drawable, let a touch
            // outside the popup or the back key dismiss it.
            popupWindowOperate.setFocusable(true);
            popupWindowOperate.setOutsideTouchable(true);
            popupWindowOperate.setOnDismissListener(new PopupWindow.OnDismissListener() {
                
                @Override
                public void onDismiss()
                {
                }
            });
            popupWindowOperate.setBackgroundDrawable(new BitmapDrawable());
            // 判断是否有弹出菜单
            if (menuOperate != null && menuOperate.size() > 0)
            {
                // 展示气泡
                popupWindowOperate.showAsDropDown(view);
            }
            else
            {
                Toast.makeText(this, "没有更多操作", Toast.LENGTH_SHORT).show();
            }
        }
        
        // Attached after the creation branch, so lvOperate is always assigned by the time this
        // line runs, including on the first call.
        lvOperate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                long id)
            {
                OperateItem operateItem =
                    (OperateItem)itemView.getTag(R.string.secondparm);
                if (operateItem.getTag().equals("PLATE"))
                {
                    searchType = 0;
                    tvTitleName.setText("车辆查询");
                    tvSearchType.setText("车辆查询");
                    etSearchText.setHint("请输入车牌");
                    // Clearing the text triggers the watcher, which empties and hides the plate
                    // list and resets serchString.
                    etSearchText.setText("");
                    xlvFixedUser.setVisibility(View.GONE);
                    plateList.clear();
                    plateAdapter.notifyDataSetChanged();
                    xlvPlate.setPullRefreshEnable(false);
                    xlvPlate.setPullLoadEnable(false);
                }
                else if (operateItem.getTag().equals("FIXED_USER"))
                {
                    searchType = 1;
                    tvTitleName.setText("固定用户查询");
                    tvSearchType.setText("用户查询");
                    etSearchText.setHint("请输入用户名");
                    etSearchText.setText("");
                    xlvPlate.setVisibility(View.GONE);
                    // Only the fixed-user results are cleared here. The plate results were already
                    // emptied by the watcher when the text was cleared.
                    fixedUserInfoList.clear();
                    fixedUserAdapter.notifyDataSetChanged();
                    xlvFixedUser.setPullRefreshEnable(false);
                    xlvFixedUser.setPullLoadEnable(false);
                }
                // Both choices close the popup. A row whose tag matches neither string only closes
                // it.
                popupWindowOperate.dismiss();
            }
        });
    }
    
}
