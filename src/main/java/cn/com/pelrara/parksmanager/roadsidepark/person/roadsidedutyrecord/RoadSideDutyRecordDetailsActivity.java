/*
 * Shows one operator's duty-record details for a park area as a paged, pull-to-refresh list,
 * acting as the view side of a presenter. onCreate binds the views, sets up the title, the menu
 * and the list listener, and then reads the intent extras. It then builds the adapter over a
 * shared synchronized list, creates the presenter and fires the first request for 15 rows from
 * offset 0. The presenter reports back through setItems, dataNotify, stop and the show methods.
 * The list listener sets the offset and the query type before each request, so later pages land in
 * the same list the adapter reads.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person.roadsidedutyrecord;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.RoadSideDutyRecordItem;
import cn.com.pelrara.parksmanager.config.SysConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoadSideDutyRecordDetailsActivity extends BaseFragmentActivity implements RoadSideDutyRecordDetailsView {
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.img_setting)
    ImageView imgSetting;
    @Bind(R.id.img_operate)
    ImageView imgOperate;
    @Bind(R.id.ll_img_operate)
    LinearLayout llImgOperate;
    @Bind(R.id.img_more)
    ImageView imgMore;
    @Bind(R.id.ll_img_more)
    LinearLayout llImgMore;
    @Bind(R.id.ll_right)
    LinearLayout llRight;
    @Bind(R.id.tv_title_name)
    MarqueeTextView tvTitleName;
    @Bind(R.id.tv_operater_simple_name)
    TextView tvOperaterSimpleName;
    @Bind(R.id.fl_user_bg)
    FrameLayout flUserBg;
    @Bind(R.id.tv_operater_name)
    TextView tvOperaterName;
    @Bind(R.id.tv_area_name)
    TextView tvAreaName;
    @Bind(R.id.xListView)
    XListView xListView;
    @Bind(R.id.tv_no_net_notice_info)
    TextView tvNoNetNoticeInfo;
    @Bind(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @Bind(R.id.tv_notice_info)
    TextView tvNoticeInfo;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout llXlistNoData;

    /**
     * Filled from the intent extras by handleBundle; they become query parameters for every
     * request.
     */
    private int mParkID;
    private int mOperatorID;
    private String mOperatorName;
    private String mStartTime;
    private String mEndTime;
    private int mResponsibilityAreaID;
    private String mResponsibilityAreaName;
    private int[] userbg = new int[]{R.drawable.bg_user0, R.drawable.bg_user1, R.drawable.bg_user2, R.drawable.bg_user3, R.drawable.bg_user4,R.drawable.bg_user5};
    private RoadSideDutyRecordDetailsPresenterImpl dutyRecordDetailsPresenter;
    /**
     * Query types handed to the presenter: TYPE_LOAD for a fresh first page, TYPE_MORE for the
     * next page.
     */
    public static final int TYPE_LOAD = 1;
    public static final int TYPE_MORE = 2;

    /**
     * Page size: each request asks for at most 15 rows.
     */
    private static final int SIZE = 15;
    /**
     * The adapter renders this same list object, so setItems changes what is shown and dataNotify
     * makes the adapter redraw.
     */
    private List<RoadSideDutyRecordItem> mRoadSideDutyRecordDetailsItems = Collections.synchronizedList(new ArrayList<RoadSideDutyRecordItem>());
    private RoadSideDutyRecordDetailsAdapter mRoadSideDutyRecordDetailsAdapter;
    private String mParkName;
    /**
     * Paging state: offset is how many rows to skip and rows is the page size; both are reset to 0
     * and SIZE on first load and on refresh.
     */
    private int offset = 0;
    private int rows = SIZE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife.bind, and bind must run before
        // initView touches the bound views. initData runs last because it reads the extras and
        // sends the first request through the presenter it creates.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_roadside_duty_record_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        handleBundle();
        mRoadSideDutyRecordDetailsAdapter = new RoadSideDutyRecordDetailsAdapter(this, mRoadSideDutyRecordDetailsItems);
        xListView.setAdapter(mRoadSideDutyRecordDetailsAdapter);
        // The presenter must exist before doInternetRequest below, which calls into it.
        dutyRecordDetailsPresenter = new RoadSideDutyRecordDetailsPresenterImpl(this);

        //设置UI
        tvOperaterSimpleName.setText(StringUtil.getSimpleName(mOperatorName));
        tvOperaterName.setText(mOperatorName);
        tvAreaName.setText(mResponsibilityAreaName);
        flUserBg.setBackgroundResource(R.drawable.bg_user);
        // The first page uses offset 0 and 15 rows, that is records 1 to 15.
        this.offset = 0;
        this.rows = SIZE;
        doInternetRequest(offset,rows);
    }

    private String getURL() {
        return SysConfig.getServerURL() + "/app/park/roadside/rsbillinfo";
    }

    private Map<String, String> getParams(int offset,int rows) {

        Map<String, String> params = new HashMap<>();
        params.put("parkID", "" + mParkID);
        params.put("operatorID", String.valueOf(mOperatorID));
        params.put("operatorName", mOperatorName);
        params.put("startTime", mStartTime);
        params.put("endTime", mEndTime);
        params.put("responsibilityAreaID", "" + mResponsibilityAreaID);
        params.put("offset", String.valueOf(offset));
        params.put("rows", String.valueOf(rows));
        return params;
    }


    private void handleBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing parkID or operatorID becomes -1, and a missing responsibilityAreaID
            // becomes 0, the getInt default. With no extras at all, every field keeps its initial
            // 0 or null.
            mParkID = bundle.getInt("parkID", -1);
            mOperatorID = bundle.getInt("operatorID", -1);
            mOperatorName=bundle.getString("operatorName");
            mResponsibilityAreaID=bundle.getInt("responsibilityAreaID");
            mResponsibilityAreaName=bundle.getString("responsibilityAreaName");
            mStartTime=bundle.getString("statTime");
            mEndTime=bundle.getString("statTime");

        }
    }

    /**
     * 网络请求得到数据，这里就考虑offset参数了。
     *
     * @param offset
     * @param rows
     */
    private void doInternetRequest(int offset, int rows) {
        // Builds the query from the fields set in handleBundle plus the paging window, then hands
        // the presenter the URL, the parameters, a request tag and the item class.
        String url = SysConfig.getServerURL() + "/app/park/roadside/rsbillinfo";
        Map<String, String> params = new HashMap<>();
        params.put("parkID", String.valueOf(mParkID));
        params.put("operatorID", String.valueOf(mOperatorID));
        params.put("responsibilityAreaID",String.valueOf( mResponsibilityAreaID));
        params.put("startTime", mStartTime);
        params.put("endTime", mEndTime);
        params.put("offset", String.valueOf(offset));
        params.put("rows", String.valueOf(rows));
        dutyRecordDetailsPresenter.getDetailList(url, params, "RoadSideDutyRecordDetail", RoadSideDutyRecordItem.class);
    }

    /**
     * Sets popuWindowType to 1, then adds three entries to the inherited menuOperate list (share,
     * message updates and back to home), each with a name, an icon and a tag.
     */
    private void initPopMenu() {
        // 菜单，有分享、消息动态、返回首页
        popuWindowType = 1;
        OperateItem share = new OperateItem();
        share.setName("分享");
        share.setPic(R.drawable.black_share_icon);
        share.setTag("SHARE");
        menuOperate.add(share);
        OperateItem msg = new OperateItem();
        msg.setName("消息动态");
        msg.setPic(R.drawable.black_msg_icon);
        msg.setTag("MSG");
        menuOperate.add(msg);
        OperateItem gohome = new OperateItem();
        gohome.setName("返回首页");
        gohome.setPic(R.drawable.black_go_home_icon);
        gohome.setTag("GO_HOME");
        menuOperate.add(gohome);
    }

    private void initView() {
        tvTitleName.setText("班次详情");
        initPopMenu();
        // The operate icon is hidden. Pull-up loading starts disabled, and the presenter can turn
        // it on later through setPullLoadEnable.
        llImgOperate.setVisibility(View.GONE);
        xListView.setXListViewListener(new DutyRecordDetailsXlistViewListener());
        xListView.setRefreshTime("从未");
        xListView.setPullLoadEnable(false);
    }

    @OnClick({R.id.tv_back, R.id.img_more,  R.id.ll_no_network, R.id.ll_xlist_no_data})
    public void onClick(View view) {
        // Back closes the screen, the more icon opens the popup menu, and a tap on the no-network
        // panel retries from the first page.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.img_more:
                showOperateWindow(view);
                break;
            case R.id.ll_no_network:
                // The retry asks for offset 0 and 15 rows but leaves the offset and rows fields
                // unchanged.
                doInternetRequest(0, SIZE);
                break;
            default:
                break;
        }
    }

    /**
     * 复位刷新的次数。
     */
    private void resetRefreshNum() {
        dutyRecordDetailsPresenter.setRefreshTimes(0);
    }


    @Override
    public void setItems(List<RoadSideDutyRecordItem> items) {
        // A null list clears the shown rows, and a non-null list is appended. So a refresh
        // replaces the old rows only if null arrives before the new page.
        if (items == null) {
            mRoadSideDutyRecordDetailsItems.clear();
        } else {
            mRoadSideDutyRecordDetailsItems.addAll(items);
        }
    }

    @Override
    public void dataNotify() {
        mRoadSideDutyRecordDetailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void stop() {
        xListView.stopLoadMore();
        xListView.stopRefresh();
    }

    @Override
    public void setPullRefreshEnable(boolean refreshEnable) {
        xListView.setPullRefreshEnable(refreshEnable);
    }

    @Override
    public void setRefreshTime(Date date) {
        xListView.setRefreshTime(date);
    }

    @Override
    public void setPullLoadEnable(boolean pullLoadEnable) {
        xListView.setPullLoadEnable(pullLoadEnable);
    }

    @Override
    public void showDataException() {
        // The three show methods always leave exactly one of the no-data panel, the no-network
        // panel and the list visible.
        llXlistNoData.setVisibility(View.VISIBLE);
        llNoNetwork.setVisibility(View.GONE);
        xListView.setVisibility(View.GONE);
    }

    @Override
    public void showNetEeception() {
        llXlistNoData.setVisibility(View.GONE);
        llNoNetwork.setVisibility(View.VISIBLE);
        xListView.setVisibility(View.GONE);
    }

    @Override
    public void showOnSuccess() {
        llXlistNoData.setVisibility(View.GONE);
        llNoNetwork.setVisibility(View.GONE);
        xListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPd() {
        pd.show();
    }

    @Override
    public void hidePd() {
        // Dismissing skips a null dialog; pdSetMsg also ignores a null message.
        if (pd != null) {
            pd.dismiss();
        }
    }

    @Override
    public void pdSetMsg(String msg) {
        if (pd != null && msg != null) {
            pd.setMessage(msg);
        }
    }

    @Override
    public void showToast(String msg) {
        // A null message is dropped rather than shown.
        if (msg != null) {
            ToastUtil.showToast(getActivity(), msg);
        }
    }

    @Override
    public void reLogin() {

    }

    private Context getActivity() {
        // Returns this activity as the Context that ToastUtil needs.
        return this;
    }


    class DutyRecordDetailsXlistViewListener implements XListView.IXListViewListener {

        @Override
        public void onRefresh() {
            // Refresh restarts at offset 0, marks the query as TYPE_LOAD and adds one to the
            // presenter's refresh count before sending the request.
            offset = 0;
            rows = SIZE;
            dutyRecordDetailsPresenter.setQueryType(TYPE_LOAD);
            int temp = dutyRecordDetailsPresenter.getRefreshTimes();
            dutyRecordDetailsPresenter.setRefreshTimes(++temp);
            doInternetRequest(offset, rows);
        }

        @Override
        public void onLoadMore() {
            // Load-more uses the current row count as the offset. With 15 rows loaded it asks for
            // offset 15 and 15 rows, that is records 16 to 30, and marks the query as TYPE_MORE
            // for the presenter.
            offset = mRoadSideDutyRecordDetailsItems.size();
            rows = SIZE;
            dutyRecordDetailsPresenter.setQueryType(TYPE_MORE);
            doInternetRequest(mRoadSideDutyRecordDetailsItems.size(), SIZE);
        }
    }

}
