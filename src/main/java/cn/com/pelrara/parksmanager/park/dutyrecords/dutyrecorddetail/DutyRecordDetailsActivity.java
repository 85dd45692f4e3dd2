/*
 * Shows one duty shift: a header with the operator, gate and three totals, above a paged list of
 * records filtered by one of three tabs. onCreate inflates and binds the layout, initView sets up
 * the title, popup menu, fonts and list listener, then initData reads the intent extras, builds
 * the adapter and presenter and asks for the header info. The presenter answers through the
 * DutyRecordDetailsView callbacks: showDetailInfo fills the header and then requests the first
 * page, and setItems with dataNotify fills the list. Switching tabs and retrying after a network
 * failure both clear the shared item list and reload it from offset 0.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords.dutyrecorddetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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

import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.DutyRecord;
import cn.com.pelrara.parksmanager.bo.OperateItem;
import cn.com.pelrara.parksmanager.bo.ParkOperatorInfoDetailsItem;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.park.person.ParkOperatorInfoDetailsAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Implements the view interface so the presenter can drive loading, errors, paging and the
 * progress dialog through the callbacks below.
 */
public class DutyRecordDetailsActivity extends BaseFragmentActivity
        implements DutyRecordDetailsView {

    @Bind(R.id.ll_img_operate)
    LinearLayout mLlImgOperate;
    @Bind(R.id.img_more)
    ImageView mImgMore;
    @Bind(R.id.ll_img_more)
    LinearLayout mLlImgMore;
    @Bind(R.id.tv_operater_simple_name)
    TextView mTvOperaterSimpleName;
    @Bind(R.id.fl_user_bg)
    FrameLayout mFlUserBg;
    @Bind(R.id.tv_operater_name)
    TextView mTvOperaterName;
    @Bind(R.id.tv_gate_name)
    TextView mTvGateName;
    @Bind(R.id.tv_income_num)
    TextView mTvIncomeNum;
    @Bind(R.id.tv_income_num_unit)
    TextView mTvIncomeNumUnit;
    @Bind(R.id.view_pass)
    View mViewPass;
    @Bind(R.id.tv_manual_up_stick_num)
    TextView mTvManualUpStickNum;
    @Bind(R.id.tv_manual_up_stick_num_unit)
    TextView mTvManualUpStickNumUnit;
    @Bind(R.id.view_up_stick)
    View mViewUpStick;
    @Bind(R.id.tv_remote_up_stick_num)
    TextView mTvRemoteUpStickNum;
    @Bind(R.id.tv_remote_up_stick_num_unit)
    TextView mTvRemoteUpStickNumUnit;
    @Bind(R.id.img_operate)
    ImageView mImgOperate;
    @Bind(R.id.view_remote_up_stick)
    View mViewRemoteUpStick;
    @Bind(R.id.xListView)
    XListView mXListView;

    @Bind(R.id.tv_title_name)
    MarqueeTextView mTvTitleName;
    @Bind(R.id.tv_no_net_notice_info)
    TextView mTvNoNetNoticeInfo;
    @Bind(R.id.tv_notice_info)
    TextView mTvNoticeInfo;
    @Bind(R.id.ll_no_network)
    LinearLayout mLlNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout mLlXlistNoData;
    /**
     * The three ids come from the intent extras; the park and operator ids default to -1 when
     * their key is missing, while the handover id defaults to 0.
     */
    private int mParkID, mOperatorID, handoverID;
    private String mStartTime, mEndTime, mParkName;
    /**
     * The active tab, 1, 2 or 3, matching the three indicator views; it goes into every list
     * request, so it decides which records are fetched.
     */
    private int curType = 1;

    /**
     * Passed to the presenter's setQueryType: TYPE_LOAD goes with requests starting at offset 0,
     * TYPE_MORE with requests continuing from the current item count.
     */
    public static final int TYPE_LOAD = 1;
    public static final int TYPE_MORE = 2;
    private ParkOperatorInfoDetailsAdapter mParkOperatorInfoDetailsAdapter;

    private String operatorName;
    private String clientName;

    private Map<String, Object> map;


    private DutyRecordDetailsPresenterImpl dutyRecordDetailsPresenter;
    private Typeface fontFace;

    /**
     * Six backgrounds for online operators, picked by operator id modulo 6; for example id 14
     * gives 14 % 6 = 2, which selects bg_user2.
     */
    private int[] userbg = {R.drawable.bg_user0, R.drawable.bg_user1, R.drawable.bg_user2, R.drawable.bg_user3, R.drawable.bg_user4, R.drawable.bg_user5};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_duty_record_detail);
        // Views must be bound before initView and initData, because both dereference the bound
        // fields straight away.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {

        // Reads the extras first, so the park and handover ids are set before the adapter and the
        // header request use them.
        handleBundle();

        LogUtil.i(TAG, "handoverID:" + handoverID);
        // The adapter is handed the same list that setItems and the clear calls change, so those
        // changes appear once notifyDataSetChanged runs.
        mParkOperatorInfoDetailsAdapter = new ParkOperatorInfoDetailsAdapter(this, mParkOperatorInfoDetailsItems);

        // -1 is the view type for the first tab (curType 1), the same value onClick sets when that
        // tab is chosen again.
        mParkOperatorInfoDetailsAdapter.setViewType(-1);
        mParkOperatorInfoDetailsAdapter.setParkID(mParkID);
        mXListView.setAdapter(mParkOperatorInfoDetailsAdapter);

        NetUtil.queryBusinessType(this);

        map = ViewUtils.getCarBusniessValue();

        mParkOperatorInfoDetailsAdapter.setMap(map);

        dutyRecordDetailsPresenter = new DutyRecordDetailsPresenterImpl(this);

        LogUtil.i(TAG, "handoverID:" + handoverID);
        // Only the header is requested here; the first list page is requested from showDetailInfo
        // once this result arrives.
        dutyRecordDetailsPresenter.getDetailInfo(DutyRecordDetailInfoParams.getDetailInfoUrl(),
                DutyRecordDetailInfoParams.getDetailInfoParams(mParkID, handoverID),
                DutyRecordDetailInfoParams.getDetailInfoParseTag(),
                DutyRecordDetailInfoParams.getDetailInfoClazz());

        // The header shows the operator name from the extras at once; showDetailInfo overwrites it
        // with the server's value later.
        mTvOperaterSimpleName.setText(StringUtil.getSimpleName(operatorName));
        mTvOperaterName.setText(operatorName);
    }

    private void handleBundle() {
        Bundle bundle = this.getIntent().getExtras();
        // Without extras every id stays 0 and every string stays null, not -1, because the getInt
        // defaults are never applied.
        if (bundle != null) {
            mParkID = bundle.getInt("parkID", -1);
            mOperatorID = bundle.getInt("operatorID", -1);
            handoverID = bundle.getInt("handoverID");

            LogUtil.i(TAG, "handoverID:" + handoverID);
            mStartTime = bundle.getString("startTime");
            mEndTime = bundle.getString("endTime");
            operatorName = bundle.getString("operatorName");
            clientName = bundle.getString("clientName");

        }
    }

    /**
     * Pull-to-refresh restarts the list at offset 0; load-more continues from the number of items
     * already held, 15 rows at a time.
     */
    class DutyRecordDetailsXlistViewListener implements XListView.IXListViewListener {

        @Override
        public void onRefresh() {
            offset = 0;
            rows = 15;

            dutyRecordDetailsPresenter.setQueryType(TYPE_LOAD);
            // Increments the presenter's refresh counter; tab taps set it back to 0 through
            // resetRefreshNum.
            int temp = dutyRecordDetailsPresenter.getRefreshTimes();
            dutyRecordDetailsPresenter.setRefreshTimes(++temp);

            doInternetRequest(offset, rows);
        }

        @Override
        public void onLoadMore() {
            // For example, with 30 items loaded the next request asks for rows 30 to 44.
            offset = mParkOperatorInfoDetailsItems.size();
            rows = 15;

            dutyRecordDetailsPresenter.setQueryType(TYPE_MORE);
            doInternetRequest(mParkOperatorInfoDetailsItems.size(), 15);
        }
    }

    private int offset = 0;

    private int rows = 15;


    /**
     * The parameters shadow the offset and rows fields, so only the arguments reach the request,
     * while curType is read from the field to filter by the active tab.
     */
    private void doInternetRequest(int offset, int rows) {

        dutyRecordDetailsPresenter.getDetailList(DutyRecordDetailListParams.getDetailListUrl(),
                DutyRecordDetailListParams.getDetailListParams(mParkID, mOperatorID, handoverID, mStartTime, mEndTime, curType, offset, rows),
                DutyRecordDetailListParams.getDetailListParseTag(),
                DutyRecordDetailListParams.getDetailListClazz());
    }

    /**
     * 初始化弹出菜单
     */
    private void initPopMenu() {
        // Appends three entries in a fixed order, tagged SHARE, MSG and GO_HOME; initView calls it
        // once, and each further call would add three more.
        popuWindowType = 1;
        OperateItem operate1 = new OperateItem();
        operate1.setName("分享");
        operate1.setPic(R.drawable.black_share_icon);
        operate1.setTag("SHARE");

        menuOperate.add(operate1);
        OperateItem operate2 = new OperateItem();
        operate2.setName("消息动态");
        operate2.setPic(R.drawable.black_msg_icon);
        operate2.setTag("MSG");

        menuOperate.add(operate2);

        OperateItem operate3 = new OperateItem();
        operate3.setName("返回首页");
        operate3.setPic(R.drawable.black_go_home_icon);
        operate3.setTag("GO_HOME");

        menuOperate.add(operate3);
    }

    private void initView() {

        mTvTitleName.setText("班次详情");

        initPopMenu();

        fontFace = PelraraApplication.getCustomFont(this);

        mTvIncomeNum.setTypeface(fontFace);
        mTvManualUpStickNum.setTypeface(fontFace);
        mTvRemoteUpStickNum.setTypeface(fontFace);


        // The operate icon container is hidden on this screen; only the more button stays
        // reachable.
        mLlImgOperate.setVisibility(View.GONE);

        // 设置回调
        mXListView.setXListViewListener(new DutyRecordDetailsXlistViewListener());

        // 显示刷新时间
        mXListView.setRefreshTime("从未");

        // Load-more starts off and is enabled only when the presenter calls setPullLoadEnable.
        mXListView.setPullLoadEnable(false);

    }

    @OnClick({R.id.img_more, R.id.ll_income_nums, R.id.ll_manual_up_stick, R.id.tv_back, R.id.ll_no_network, R.id.ll_remote_up_stick, R.id.ll_xlist_no_data})
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.img_more:
                showOperateWindow(v);
                break;

            case R.id.tv_back:

                finish();
                break;

            // changeView reloads only when the tab actually changes, but the refresh counter and
            // the adapter view type are reset even when the current tab is tapped again.
            case R.id.ll_income_nums:
                changeView(1);
                resetRefreshNum();
                mParkOperatorInfoDetailsAdapter.setViewType(-1);
                break;

            case R.id.ll_manual_up_stick:
                changeView(2);
                resetRefreshNum();
                mParkOperatorInfoDetailsAdapter.setViewType(1);
                break;

            case R.id.ll_remote_up_stick:
                changeView(3);
                resetRefreshNum();
                mParkOperatorInfoDetailsAdapter.setViewType(2);
                break;
            case R.id.ll_no_network:
                // Retry reloads the header, which then restarts the list at the first page for the current tab.
                mParkOperatorInfoDetailsItems.clear();
                mParkOperatorInfoDetailsAdapter.notifyDataSetChanged();
                // The request is marked TYPE_LOAD because the list was just cleared and will be
                // refilled from offset 0 by showDetailInfo.
                dutyRecordDetailsPresenter.setQueryType(TYPE_LOAD);
                dutyRecordDetailsPresenter.getDetailInfo(DutyRecordDetailInfoParams.getDetailInfoUrl(),
                        DutyRecordDetailInfoParams.getDetailInfoParams(mParkID, handoverID),
                        DutyRecordDetailInfoParams.getDetailInfoParseTag(),
                        DutyRecordDetailInfoParams.getDetailInfoClazz());
                break;
            default:
                break;

        }

    }

    private void resetRefreshNum() {
        dutyRecordDetailsPresenter.setRefreshTimes(0);
    }

    /**
     * Does nothing for the active tab; for example, on tab 1 a tap on the second tab clears the
     * list, shows only the second indicator and fetches offset 0 with 15 rows.
     */
    private void changeView(int type) {
        if (curType != type) {
            curType = type;
            mViewPass.setVisibility(View.INVISIBLE);
            mViewUpStick.setVisibility(View.INVISIBLE);
            mViewRemoteUpStick.setVisibility(View.INVISIBLE);

            // Load-more is switched off with the list emptied, so no page request can be built
            // from the old tab's item count.
            mXListView.setPullLoadEnable(false);
            mParkOperatorInfoDetailsItems.clear();
            mParkOperatorInfoDetailsAdapter.notifyDataSetChanged();

            switch (curType) {
                case 1:
                    mViewPass.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mViewUpStick.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mViewRemoteUpStick.setVisibility(View.VISIBLE);
                    break;
            }

            // The dialog is shown before the request; the presenter is expected to close it
            // through hidePd.
            pd.show();

            doInternetRequest(0, 15);
        }
    }

    /**
     * Opens the park message screen, passing only the park id.
     */
    @Override
    public void onParkMsg(View v) {

        Intent intent = new Intent(this, ParkDynamicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", mParkID);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    @Override
    public void showDetailInfo(DutyRecord dutyRecord) {

        mTvOperaterSimpleName.setText(StringUtil.getSimpleName(dutyRecord.getOperatorName()));
        mTvOperaterName.setText(dutyRecord.getOperatorName());
        mTvGateName.setText(dutyRecord.getClientName());

        // Offline operators get the single bg_user background; online ones get one of the six
        // backgrounds chosen by operator id.
        if (!dutyRecord.isOnLine()) {
            mFlUserBg.setBackgroundResource(R.drawable.bg_user);
        } else {
            mFlUserBg.setBackgroundResource(userbg[dutyRecord.getOperatorID() % 6]);
        }

        changeUnit(dutyRecord);

        changeNum(dutyRecord);

        // Each header result restarts paging, so a retry or refresh always reloads the list from
        // its first page.
        offset = 0;
        rows = 15;

        doInternetRequest(offset, rows);
    }

    private void changeNum(DutyRecord curItem) {
        mTvIncomeNum.setText(StringUtil.formatNum(curItem.getPaid(), 1));
        mTvManualUpStickNum.setText(StringUtil.formatNum(curItem.getUnPaid(), 1));

        mTvRemoteUpStickNum.setText(StringUtil.formatNum(curItem.getExceptionNum(), 0));
    }

    private void changeUnit(DutyRecord curItem) {
        // The unit labels are derived from the same three values that changeNum formats, so each
        // number and its unit describe one quantity.
        StringUtil.changeUnit(curItem.getPaid(), mTvIncomeNumUnit);
        StringUtil.changeUnit(curItem.getUnPaid(), mTvManualUpStickNumUnit);
        StringUtil.changeUnit(curItem.getExceptionNum(), mTvRemoteUpStickNumUnit);
    }

    /**
     * Synchronized because the adapter, the tab switch, the retry handler and setItems all touch
     * this one list.
     */
    private List<ParkOperatorInfoDetailsItem> mParkOperatorInfoDetailsItems = Collections.synchronizedList(new ArrayList<ParkOperatorInfoDetailsItem>());

    /**
     * A null result empties the list, and a non-null one is appended with no duplicate check, so a
     * fresh load relies on the list having been cleared first. Nothing is redrawn until dataNotify
     * runs.
     */
    @Override
    public void setItems(List<ParkOperatorInfoDetailsItem> items) {

        if (items == null) {
            mParkOperatorInfoDetailsItems.clear();
        } else {
            mParkOperatorInfoDetailsItems.addAll(items);
        }
    }

    @Override
    public void dataNotify() {
        mParkOperatorInfoDetailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void stop() {
        mXListView.stopLoadMore();
        mXListView.stopRefresh();
    }

    @Override
    public void setPullRefreshEnable(boolean t) {
        mXListView.setPullRefreshEnable(t);
    }

    @Override
    public void setRefreshTime(Date date) {
        mXListView.setRefreshTime(date);
    }

    @Override
    public void setPullLoadEnable(boolean t) {
        mXListView.setPullLoadEnable(t);
    }

    /**
     * The three show methods keep exactly one of the no-data panel, the no-network panel and the
     * list visible.
     */
    @Override
    public void showDataException() {
        mLlXlistNoData.setVisibility(View.VISIBLE);
        mLlNoNetwork.setVisibility(View.GONE);
        mXListView.setVisibility(View.GONE);
    }

    @Override
    public void showNetEeception() {
        mLlXlistNoData.setVisibility(View.GONE);
        mLlNoNetwork.setVisibility(View.VISIBLE);
        mXListView.setVisibility(View.GONE);
    }

    @Override
    public void showOnSuccess() {
        mLlXlistNoData.setVisibility(View.GONE);
        mLlNoNetwork.setVisibility(View.GONE);
        mXListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPd() {
        pd.show();
    }

    @Override
    public void hidePd() {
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
        if (msg != null) {
            // getActivity simply returns this activity as the Context for the toast; a null
            // message shows no toast.
            ToastUtil.showToast(getActivity(), msg);
        }
    }

    private Context getActivity() {
        return this;
    }

    @Override
    public void reLogin() {

    }

}
