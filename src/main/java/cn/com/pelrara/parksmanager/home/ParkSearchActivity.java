/*
 * Lets the user search parks by name, showing saved search history while typing and server results
 * once a search runs. Each text change updates serchString and refilters the history list read
 * from SharedPreferences. An editor search action, a history tap or a retry tap calls queryList,
 * which posts the filters and hands the reply to ViewUtils.getList along with parkList, the list
 * ParkAdapter displays. The history panel and the results panel plateSerchContent are swapped by
 * visibility: history shows while typing, and results show once a reply arrives. Tapping a result
 * opens either the roadside or the regular park manager for that ParkItem.
 */
package cn.com.pelrara.parksmanager.home;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.KeyBoardUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkItem;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkManagerActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParkSearchActivity extends BaseFragmentActivity implements View.OnClickListener {
    @Bind(R.id.et_park_search)
    EditText   etParkSearch;                             //搜索框
    @Bind(R.id.tv_cancel)
    TextView   tvCancel;
    @Bind(R.id.plate_serch_content)
    LinearLayout    plateSerchContent;
    @Bind(R.id.lv_search_history)
    ListView    lvSearchHistory;
    @Bind(R.id.ll_search_history)
    LinearLayout llSearchHistory;
    @Bind(R.id.img_clear_search_text)
    ImageView   imgClearSearchText;
    @Bind(R.id.tv_clear_history)
    TextView    tvClearHistory;
    @Bind(R.id.xListView)
    XListView   xlvPark;
    @Bind(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout llXlistNoData;
    /**
     * Holds searchHistoryList by reference, so showSearchHistory edits that list and then only
     * needs notifyDataSetChanged.
     */
    private ParkSearchHistoryAdapter    historyAdapter;
    private ParkAdapter parkAdapter;
    /**
     * Current query text, sent as parkName by queryList and used by showSearchHistory to filter
     * history; the text watcher resets it to empty when the box is cleared.
     */
    private String  serchString = "";
    private List<String>    searchHistoryList = new ArrayList<>();
    /**
     * Backs ParkAdapter and is passed to ViewUtils.getList with each reply; its size gives the
     * offset for the next page.
     */
    private List<ParkItem>  parkList = Collections.synchronizedList(new ArrayList<>());
    private BroadcastReceiver receiver = null;
    /**
     * Counts pull-to-refresh calls and is passed to ViewUtils.getList with each reply.
     */
    private int refreshTimes =0;
    public static final int TYPE_LOAD   = 1, TYPE_MORE = 2;     //列表从起始加载，加载更多

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.new_park_search_activity);
        ButterKnife.bind(this);
        // initData must come before showSearchHistory, which calls notifyDataSetChanged on
        // historyAdapter, and both need the views bound just above; initView then creates pd,
        // which queryList later shows.
        initData();
        showSearchHistory();
        initView();
        registerReceivers();
    }

    @Override
    protected void onDestroy() {
        unregisterReceivers();
        ButterKnife.unbind(this);
        // Replies only hide pd, so it is dismissed here before the activity goes away.
        if (pd != null) pd.dismiss();
        super.onDestroy();
    }

    private void initView(){
        // pd is not declared in this class, so it comes from BaseFragmentActivity; it is created
        // once here and shown again for each query.
        pd = new ProgressDialog(this);
        pd.setMessage("查询数据中...");
        tvCancel.setOnClickListener(this);
        imgClearSearchText.setOnClickListener(this);
        llNoNetwork.setOnClickListener(this);
        llXlistNoData.setOnClickListener(this);
        etParkSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both branches hide the results panel and refilter history, so any edit after a
                // search returns to the history view; an empty box shows the full history.
                if (s != null && s.length() > 0) {
                    serchString = s.toString();
                    imgClearSearchText.setVisibility(View.VISIBLE);
                    plateSerchContent.setVisibility(View.GONE);
                    showSearchHistory();
                } else {
                    serchString = "";
                    imgClearSearchText.setVisibility(View.GONE);
                    plateSerchContent.setVisibility(View.GONE);
                    showSearchHistory();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etParkSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Accepts the keyboard search action or a hardware Enter press, acting only on
                // ACTION_DOWN so one key press does not search twice.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                                && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    KeyBoardUtils.closeKeybord(etParkSearch, ParkSearchActivity.this);
                    serchString = etParkSearch.getText().toString();
                    // History is saved before the query runs, so a search that later fails still
                    // appears in history; empty text is not saved.
                    savaSearchHistory(serchString);
                    pd.show();
                    // Offset 0 and rows 0 request a first page of 15 rows, handled as TYPE_LOAD.
                    queryList(0, 0);
                    handled = true;
                }
                return handled;
            }
        });

        lvSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The secondparm tag holds the history text the adapter put on the row. setText
                // fires the text watcher, which shows filtered history again until the reply swaps
                // in the results.
                serchString = (String) view.getTag(R.string.secondparm);
                etParkSearch.setText(serchString);
                pd.show();
                queryList(0, 0);
            }
        });
        xlvPark.setDividerHeight(ScreenUtil.dip2px(14.0F));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) xlvPark.getLayoutParams();
        layoutParams.setMargins(0,0,0,0);
        xlvPark.setLayoutParams(layoutParams);
        xlvPark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows with no ParkItem under the secondparm tag do nothing when tapped.
                if (view.getTag(R.string.secondparm) != null) {
                    ParkItem tempData = (ParkItem) view.getTag(R.string.secondparm);
                    // isRoadSide equal to 1 opens the roadside manager, and any other value opens
                    // the regular park manager; each gets the item as the parkDetail extra.
                    if(tempData !=null && tempData.getIsRoadSide() == 1){
                        Intent intent = new Intent(ParkSearchActivity.this, RoadSideParkManagerActivity.class);
                        intent.putExtra("parkDetail", (ParkItem) view.getTag(R.string.secondparm));
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(ParkSearchActivity.this, ParkManagerActivity.class);
                        intent.putExtra("parkDetail", (ParkItem) view.getTag(R.string.secondparm));
                        startActivity(intent);
                    }
                }
            }
        });
        tvClearHistory.setOnClickListener(this);
        parkAdapter = new ParkAdapter(this, parkList);
        xlvPark.setAdapter(parkAdapter);
        xlvPark.setXListViewListener(new ParkXListViewListener ());
        xlvPark.setRefreshTime("从未");
        // Pull refresh and load more both start disabled, so ParkXListViewListener fires only
        // after something enables them.
        xlvPark.setPullRefreshEnable(false);
        xlvPark.setPullLoadEnable(false);
    }

    private void initData(){
        historyAdapter = new ParkSearchHistoryAdapter(this, searchHistoryList);
        lvSearchHistory.setAdapter(historyAdapter);
    }

    //从sharedPreferences中获取搜索历史并展示到列表中
    private void showSearchHistory(){
        SharedPreferences sp = getSharedPreferences("park_search_history", MODE_PRIVATE);
        // A missing key yields the sentinel text, which makes the method return early and leave
        // the list and panels unchanged; clearSearchHistory removes the key, so after clearing the
        // history panel stays hidden.
        String historyString = sp.getString("history", "暂时没有搜索记录");
        // History is stored comma-joined with a trailing comma, oldest first; split drops the
        // trailing empty piece, so "a,b," gives two entries.
        String[] history_arr = historyString.split(",");
        if (history_arr.length < 1 || history_arr[0].equals("暂时没有搜索记录")) {
            return;
        }
        searchHistoryList.clear();
        // Filtering is by substring: with history park1,lot2, and serchString park, only park1 is
        // listed. If nothing matches, the list is emptied but the panel is still shown.
        if (!TextUtils.isEmpty(serchString)) {      //当搜索包含历史记录
            for (String item : history_arr) {
                if (item.contains(serchString)) {
                    searchHistoryList.add(item);
                }
            }
        } else {
            for (String item : history_arr) {
                searchHistoryList.add(item);
            }
        }
        historyAdapter.notifyDataSetChanged();
        plateSerchContent.setVisibility(View.GONE);
        llSearchHistory.setVisibility(View.VISIBLE);
    }

    //往sharedPreferences中存搜索历史
    private void savaSearchHistory(String searchTxt){
        SharedPreferences sp = getSharedPreferences("park_search_history", MODE_PRIVATE);
        String searhHistory = sp.getString("history", "");
        StringBuilder oldtext = new StringBuilder(searhHistory);
        // The new entry is appended at the end, so the newest search is last both in the stored
        // string and in the displayed list.
        oldtext.append(searchTxt + ",");
        //如果已经存在则不保存
        List<String> list = new ArrayList<>();
        if (searhHistory.split(",").length > 0) {
            list = Arrays.asList(searhHistory.split(","));
        }
        // Duplicate and empty searches leave the stored string untouched; the duplicate check is
        // an exact match against the old entries.
        if (!list.contains(searchTxt) && !TextUtils.isEmpty(searchTxt)) {
            SharedPreferences.Editor editor = sp.edit();
            String[] arr = oldtext.toString().split(",");
            if(arr.length > 10) {
                //只保留最近的10条记录
                StringBuilder recentHistory = new StringBuilder();
                // Keeps the last ten entries: with eleven, i runs from 1 to 10, which drops the
                // oldest at index 0.
                for(int i = arr.length-10; i< arr.length; ++i) {
                    recentHistory.append(arr[i] + ",");
                }
                oldtext = recentHistory;
            }
            editor.putString("history", oldtext.toString());
            // commit writes to storage before returning.
            editor.commit();
        }
        historyAdapter.notifyDataSetChanged();
    }

    //清空搜索历史
    private void clearSearchHistory(){
        SharedPreferences sp = getSharedPreferences("park_search_history", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // clear removes every key in park_search_history; history is the only key this class
        // writes there.
        editor.clear();
        editor.commit();
        llSearchHistory.setVisibility(View.GONE);
    }

    private void queryList(int offset, int rows) {
        User user = UserConfig.getUser();
        // With no user from UserConfig, the method returns before sending anything.
        if (user==null ) return;
        pd.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("userGroupID", "" + user.getUserGroupID());
        params.put("parkName", serchString);
        // All range and sort filters are sent as -1 and order as desc; only the user group,
        // parkName and paging vary between calls.
        params.put("isRoadSide", -1+"");
        params.put("minCarFlowNum", -1+"");
        params.put("maxCarFlowNum", -1+"");
        params.put("minTotalPaid", -1+"");
        params.put("maxTotalPaid", -1+"");
        params.put("minManualNum", -1+"");
        params.put("maxManualNum", -1+"");
        params.put("minRemoteNum", -1+"");
        params.put("maxRemoteNum", -1+"");
        params.put("minExpireUserNum", -1+"");
        params.put("maxExpireUserNum", -1+"");
        params.put("sortType", -1+"");
        params.put("order", "desc");
        params.put("offset", Integer.toString(offset));
        // rows of 0 or less becomes 15, which is the page size every caller here gets because each
        // passes 0.
        params.put("rows", rows<=0? Integer.toString(15) :rows+"");
        // TAG is the same value that onStop passes to NetUtil.cancel.
        params.put("TAG",TAG);
        // Final so the callbacks know whether the reply starts the list or extends it: offset 0 is
        // TYPE_LOAD, while loading more with 30 items listed sends offset 30 as TYPE_MORE.
        final int queryType = offset == 0 ? TYPE_LOAD : TYPE_MORE;
        NetUtil.requestPost(SysConfig.getServerURL() + "/app/group/getparklist", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String result) {
                // hide rather than dismiss, so the same dialog can be shown for the next query.
                if (pd.isShowing()) pd.hide();
                ResultInfo resultInfo = JsonParse.parseParkList(result);
                // Any reply swaps the history panel for the results panel before the parsed
                // result, list and views go to ViewUtils.getList.
                llSearchHistory.setVisibility(View.GONE);
                plateSerchContent.setVisibility(View.VISIBLE);
                ViewUtils.getList(ParkSearchActivity.this, parkList, pd, "parkList", queryType, xlvPark, llNoNetwork, llXlistNoData, refreshTimes, parkAdapter, resultInfo);
            }

        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                // Errors go to ViewUtils.onErrorResponse with the same dialog, query type and
                // status views, and the panels are left as they were.
                ViewUtils.onErrorResponse(ParkSearchActivity.this, pd, queryType, xlvPark, llNoNetwork, llXlistNoData);
            }

            @Override
            public void onReLogin() {
			}
        });
    }

    @Override
    protected void onStop() {
        // Runs each time the activity stops, passing the TAG that queryList also sends with its
        // parameters.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtil.d(TAG, "onReceive" + intent.getAction());
            }
        };
        this.registerReceiver(receiver, filter);
    }

    private void unregisterReceivers() {
        // Pairs with registerReceivers in onCreate; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered, so the two must stay
        // paired.
        this.unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.img_clear_search_text:
                // Clearing the text fires the watcher, which resets serchString and shows the full
                // history.
                etParkSearch.setText("");
                break;
            case R.id.tv_clear_history:
                clearSearchHistory();
                ToastUtil.showToast(this, "搜索历史已清除");
                break;
            case R.id.ll_no_network:
            // Tapping the no-network or no-data view retries the first page.
            case R.id.ll_xlist_no_data:
                pd.show();
                queryList(0, 0);
                break;
        }
    }

    //listview下拉刷新和加载更多监听器扩展
    class ParkXListViewListener implements XListView.IXListViewListener {
        @Override
        public void onRefresh() {
            // refreshTimes rises before the first-page reload and goes to ViewUtils.getList with
            // the reply.
            refreshTimes++;
            queryList(0, 0);
        }

        @Override
        public void onLoadMore() {
            // The current list size becomes the next offset, so this request is treated as
            // TYPE_MORE.
            queryList(parkList.size(), 0);
        }
    }

    ///友盟统计
    @Override
    protected void onPause() {
        super.onPause();
        // Page end here and page start in onResume both use TAG, so the two must stay paired.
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
