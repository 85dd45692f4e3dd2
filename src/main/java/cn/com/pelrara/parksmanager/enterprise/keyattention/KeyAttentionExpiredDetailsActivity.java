/*
 * Lists the users whose parking has expired for one park, loading rows in pages from the server's
 * /app/group/expireuserdetail endpoint and showing them through KeyAttentionExpiredDetailsAdapter.
 * onCreate binds the views and wires the click, refresh and load-more listeners, then initData
 * reads the park and date settings from the intent extras and requests the first page. Every
 * request sends parkID, offset, rows and statDate. It hands its result or error to ViewUtils
 * together with the shared item list, adapter, progress dialog and empty and no-network views.
 * onStop cancels pending requests by the activity's TAG.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.ShareUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.KeyAttentionExpiredDetailsItem;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.constance.Constant;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.JudgeISCurrentDateListener;
import cn.com.pelrara.parksmanager.park.parkfixeduser.ParkExpiredUserRecordActivity;

import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 关注停车场超期列表
 */
public class KeyAttentionExpiredDetailsActivity extends BaseFragmentActivity implements View.OnClickListener, JudgeISCurrentDateListener {


    @Bind(R.id.xListView)
    XListView xListView;
    @Bind(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout llXlistNoData;
    @Bind(R.id.tv_title_name)
    MarqueeTextView tvTitleName;//标题
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    private KeyAttentionExpiredDetailsAdapter mKeyAttentionExpiredDetailsAdapter;
    /**
     * Shared row store: initView gives the adapter this same list, the response handler passes it
     * to ViewUtils.getList, and its size is the offset for the next page.
     */
    private List<KeyAttentionExpiredDetailsItem> mKeyAttentionExpiredDetailsItems = Collections.synchronizedList(new ArrayList<KeyAttentionExpiredDetailsItem>());
    /**
     * Read from the extras in initData, or -1 when the key is absent; sent as parkID on every
     * request and passed on to the record and message screens.
     */
    private int parkID;//停车场ID
    /**
     * Date sent to the server. It is assigned only in changeDateTypeView, so requests carry
     * whatever value that method last set, or null if it has not run.
     */
    private String statDate;
    /**
     * View type from the extras, default 1. In changeDateTypeView case 5 it picks the date rule: 1
     * uses startTime as is, 2 the month rule, 3 the year rule.
     */
    private int currentViewType;
    private String startTime;
    private String endTime;

    /**
     * Request kind handed to ViewUtils: TYPE_LOAD for a request at offset 0, TYPE_MORE for one
     * further down the list.
     */
    public static final int TYPE_LOAD = 1;//首次加载
    public static final int TYPE_MORE = 2;//更多

    /**
     * Incremented on each pull-to-refresh and passed to ViewUtils.getList with every response.
     */
    private int refreTimes = 0;// 下拉或刷新次数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_xlist_activity);
        // Binding has to come before initView, which calls methods on the bound fields and would
        // otherwise meet null.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        tvTitleName.setText("超期用户");
        llImgMore.setOnClickListener(this);
        llNoNetwork.setOnClickListener(this);
        llXlistNoData.setOnClickListener(this);
        mKeyAttentionExpiredDetailsAdapter = new KeyAttentionExpiredDetailsAdapter(mKeyAttentionExpiredDetailsItems, this);
        xListView.setAdapter(mKeyAttentionExpiredDetailsAdapter);
        xListView.setXListViewListener(new KeyAttentionExpiredDetailsXlistViewListener());
        xListView.setRefreshTime("从未");//首先显示从未刷新，以后刷新后显示 最后刷新时间
        xListView.setPullLoadEnable(false);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's getView stores each row's item under the secondparm tag; a row
                // whose item is null opens nothing.
                KeyAttentionExpiredDetailsItem curItm = (KeyAttentionExpiredDetailsItem)view.getTag(R.string.secondparm);
                if (curItm!=null) {
                    Intent intent;
                    intent = new Intent(KeyAttentionExpiredDetailsActivity.this, ParkExpiredUserRecordActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("parkID",parkID);
                    bundle.putInt("userID",curItm.getUserID());
                    bundle.putSerializable("userName",curItm.getUserName());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the screen builds no menu and sends no request.
        if (bundle != null) {
            parkID = bundle.getInt("parkID", -1);
            currentViewType = bundle.getInt(Constant.KEY_CURRENT_VIEW_TYPE, 1);
            startTime = bundle.getString("startTime");
            endTime = bundle.getString("endTime");
            ViewUtils.setDateView(this, startTime, currentViewType);
            LogUtil.i(TAG, "statDate:" + statDate);
            if (!pd.isShowing()) {
                pd.show();
            }
            initPopuMenu();
            // First page: offset 0 gives TYPE_LOAD, and rows 0 falls back to 15 in the request.
            getKeyAttentionExpiredDetails(0, 0);
        }
    }

    private void initPopuMenu() {
        // popuWindowType and menuOperate are inherited from BaseFragmentActivity; the three items
        // carry the tags SHARE, MSG and GO_HOME.
        popuWindowType = 0;
        OperateItem share = new OperateItem();
        share.setName("分享");
        share.setPic(R.drawable.screen_share_icon);
        share.setTag("SHARE");
        menuOperate.add(share);

        OperateItem msg = new OperateItem();
        msg.setName("消息动态");
        msg.setPic(R.drawable.icon_msg);
        msg.setTag("MSG");
        menuOperate.add(msg);

        OperateItem gohome = new OperateItem();
        gohome.setName("返回首页");
        gohome.setPic(R.drawable.white_go_home_icon);
        gohome.setTag("GO_HOME");
        menuOperate.add(gohome);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_img_more:
                this.showOperateWindow(v);
                break;
            case R.id.ll_no_network:
            // Tapping either empty state retries from the first page with the progress dialog
            // shown.
            case R.id.ll_xlist_no_data:
                pd.show();
                getKeyAttentionExpiredDetails(0, 0);
                break;
        }
    }

    @Override
    public void changeDateTypeView(int type) {
        // Types 0, 2 and 4 set statDate from startTime. Types 2 and 4 parse it with
        // DateUtils.strToDate, apply the month or year helper and format it back. Type 5 recurses
        // with 0, 2 or 4 chosen by currentViewType, so currentViewType 2 leads to case 2. Any
        // other type, or type 5 with a view type outside 1 to 3, leaves statDate unchanged.
        switch (type) {
            case 0:
                statDate = startTime;
                break;
            case 2:
                statDate = DateUtils.dateTimeToStr(DateUtils.getCurrentMonthStartTimeOfLastDay(DateUtils.strToDate(startTime)));
                break;
            case 4:
                statDate = DateUtils.dateTimeToStr(DateUtils.getCurrentYearStartTimeOfLastDay(DateUtils.strToDate(startTime)));
                break;
            case 5:
                // 按当前视图类型选择统计日期
                switch (currentViewType) {
                    case 1:
                        changeDateTypeView(0);
                        break;
                    case 2:
                        changeDateTypeView(2);
                        break;
                    case 3:
                        changeDateTypeView(4);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        // Cancels pending requests by this activity's TAG before the screen stops;
        // getKeyAttentionExpiredDetails puts the same value in its params.
        NetUtil.cancel(TAG);
        LogUtil.i(TAG, "cancel request");
        super.onStop();
    }

    /**
     * 获取关注停车场超期用户列表
     *
     * @param offset
     * @param rows
     */
    private void getKeyAttentionExpiredDetails(final int offset, int rows) {
        // Offset 0 means a fresh first page and any other offset appends; load more with 15 rows
        // shown sends offset 15 as TYPE_MORE.
        int type = TYPE_LOAD;
        if (offset == 0) {
            type = TYPE_LOAD;
        } else {
            type = TYPE_MORE;
        }
        final int finalType = type;
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", "" + parkID);
        params.put("offset", "" + offset);
        params.put("statDate", statDate);
        // A rows value of 0 or less becomes 15. Every call in this class passes 0, so pages are 15
        // rows.
        params.put("rows", rows <= 0 ? Integer.toString(15) : "" + rows);
        params.put("TAG", TAG);
        NetUtil.requestGet(SysConfig.getServerURL() + "/app/group/expireuserdetail", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String jsonString) throws ParseException {
                ResultInfo resultInfo = JsonParse.parseKeyAttentionExpiredDetailsList(jsonString);
                // ViewUtils.getList receives the parsed result, the request kind, the shared list,
                // adapter, dialog, list and empty views, and refreTimes as read when the response
                // arrives.
                ViewUtils.getList(KeyAttentionExpiredDetailsActivity.this, mKeyAttentionExpiredDetailsItems, pd, "keyAttentionExpiredDetailsList", finalType, xListView, llNoNetwork, llXlistNoData, refreTimes, mKeyAttentionExpiredDetailsAdapter, resultInfo);
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                // Errors go to ViewUtils.onErrorResponse with the same request kind and views.
                ViewUtils.onErrorResponse(KeyAttentionExpiredDetailsActivity.this, pd, finalType, xListView, llNoNetwork, llXlistNoData);
            }

            @Override
            public void onReLogin() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away; unbind then clears the bound view
        // fields.
        if (pd != null) {
            pd.dismiss();
        }
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * XListView 刷新，加载更多
     */
    private class KeyAttentionExpiredDetailsXlistViewListener implements XListView.IXListViewListener {
        @Override
        public void onRefresh() {
            refreTimes++;
            getKeyAttentionExpiredDetails(0, 0);
        }

        @Override
        public void onLoadMore() {
            // The next page starts at the current row count, so 30 rows loaded gives offset 30.
            getKeyAttentionExpiredDetails(mKeyAttentionExpiredDetailsItems.size(), 0);
        }
    }

    @Override
    public void onBack(View view) {
        finish();
    }

    @Override
    public void recommendToFriend(View view) {
        ShareUtil.shareToFriend(this);
    }

    @Override
    public void onParkMsg(View view) {
        Intent intent = new Intent(KeyAttentionExpiredDetailsActivity.this, ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng page and session tracking ends here and restarts in onResume, keyed by TAG.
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
