/*
 * Lists focus items grouped by operator, for the time range and user held by KeyAttentionActivity,
 * under two tabs that set the focus type to 1 or 2. The shared state is read from the activity on
 * attach and again when the view is created. Every load goes through getParksImportAttentionInfo,
 * which calls the focusbyoperator endpoint and feeds the parsed result into the list behind
 * KeyAttentionAdapter. Refresh, load-more, the retry views and tab clicks all reload through it.
 * The chosen type is written back to the activity, and requests tagged with TAG are cancelled on
 * stop, hide, view destruction and tab change.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FocusItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.constance.Constant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ByPersonFragment extends Fragment implements View.OnClickListener {
    private static String TAG = ByPersonFragment.class.getName();
    public static final int TYPE_LOAD = 1;// 用于标识下拉刷新
    public static final int TYPE_MORE = 2;// 用于标识上拉加载更多
    private KeyAttentionActivity mActivity;
    @Bind(R.id.xListView)
    XListView mXListView;
    @Bind(R.id.ll_no_network)
    LinearLayout mLlNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout mLlXlistNoData;
    @Bind(R.id.tv_exception_money_by_operator)
    TextView mTvExceptionMoneyByOperator;
    @Bind(R.id.view_exception_money_by_operator)
    View mViewExceptionMoneyByOperator;
    @Bind(R.id.rl_exception_money_by_operator)
    RelativeLayout mRlExceptionMoneyByOperator;
    @Bind(R.id.tv_exception_num_by_operator)
    TextView mTvExceptionNumByOperator;
    @Bind(R.id.view_exception_num_by_operator)
    View mViewExceptionNumByOperator;
    @Bind(R.id.rl_exception_num_by_operator)
    RelativeLayout mRlExceptionNumByOperator;
    /**
     * Shared by reference with KeyAttentionAdapter, so clearing or filling it here changes what
     * the list shows once notifyDataSetChanged runs. Its size is the offset for the next load-more
     * request.
     */
    private List<FocusItem> mFocusItemList = Collections.synchronizedList(new ArrayList<FocusItem>());
    private int refreTimes = 0;
    private int curType;
    private int currentViewType;
    private String startTime;
    private String endTime;
    private int userID;
    private KeyAttentionAdapter mKeyAttentionAdapter;
    private ProgressDialog pd;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (KeyAttentionActivity) activity;
        curType = mActivity.getCurType();
        // Values above the two tabs fall back to tab 1, e.g. 3 becomes 1. Values of 0 or below
        // pass through unchanged.
        if (curType > 2)
            curType = 1;
        currentViewType = mActivity.getCurrentViewType();
        startTime = mActivity.getStartTime();
        endTime = mActivity.getEndTime();
        userID = mActivity.getUserID();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_by_person, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    private void initData() {
        // Repeats the reads and the clamp from onAttach, so the tab drawn and the first request
        // use the activity's values as of view creation.
        curType = mActivity.getCurType();
        if (curType > 2)
            curType = 1;
        currentViewType = mActivity.getCurrentViewType();
        startTime = mActivity.getStartTime();
        endTime = mActivity.getEndTime();
        userID = mActivity.getUserID();
        // initCurView shows the dialog, highlights the tab, clears the list and requests the first
        // page. It needs pd and the adapter, which is why onCreateView calls initView before
        // initData.
        initCurView(curType);
        mActivity.setCurType(curType);
        pd.show();
        getParksImportAttentionInfo(0, 0);
    }

    private int getCurrentIndex() {
        if (mActivity != null && mActivity instanceof KeyAttentionActivity) {
            return ((KeyAttentionActivity) mActivity).getCurrentIndex();
        } else {
            return 0;
        }
    }

    private void initView() {
        pd = new ProgressDialog(getActivity());
        pd.setMessage("正在获取数据...");
        mKeyAttentionAdapter = new KeyAttentionAdapter(mActivity, mFocusItemList);
        mKeyAttentionAdapter.setViewType(2);
        mXListView.setAdapter(mKeyAttentionAdapter);
        mXListView.setXListViewListener(new KeyAttentionXListViewListener());
        mXListView.setRefreshTime("从未");
        // Load-more stays off at first. initCurView and the retry path also turn it off before
        // reloading.
        mXListView.setPullLoadEnable(false);
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                gotoKeyAttentionDetailsActivity(view);
            }
        });
        setOnClickListener();
    }

    private void setOnClickListener() {
        mRlExceptionMoneyByOperator.setOnClickListener(this);
        mRlExceptionNumByOperator.setOnClickListener(this);
        mLlXlistNoData.setOnClickListener(this);
        mLlNoNetwork.setOnClickListener(this);
    }

    private void gotoKeyAttentionDetailsActivity(View view) {
        Intent intent = new Intent(mActivity, KeyAttentionDetailsActivity.class);
        Bundle bundle = new Bundle();
        // Each row must carry its FocusItem as a tag under R.string.secondparm. That item supplies
        // the park id, operator id and park name for the details screen.
        FocusItem item = (FocusItem) view.getTag(R.string.secondparm);
        bundle.putInt("parkID", item.getParkID());
        bundle.putInt("operatorID", item.getOperatorID());
        bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, currentViewType);
        bundle.putInt("currentIndex", getCurrentIndex());
        bundle.putInt(Constant.KEY_FOCUS_TYPE, curType);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("parkName", item.getParkName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 按操作员获取重点关注数据，offset为0时为刷新，否则为加载更多
     */
    private void getParksImportAttentionInfo(final int offset, final int rows) {
        int queryType = TYPE_LOAD;
        if (offset == 0) {
            queryType = TYPE_LOAD;
        } else {
            queryType = TYPE_MORE;
        }
        final int finalQueryType = queryType;
        Map<String, String> params = new HashMap<String, String>();
        params.put(Constant.KEY_FOCUS_TYPE, curType + "");
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("userID", userID + "");
        params.put("offset", offset + "");
        // A rows value of 0 or less means a page size of 15, and every caller here passes 0. For
        // example, a load-more after 30 items sends offset 30 and rows 15, and uses TYPE_MORE.
        params.put("rows", rows <= 0 ? Integer.toString(15) : rows + "");
        // The same TAG value is what this class passes to NetUtil.cancel.
        params.put("TAG", TAG);

        NetUtil.requestGet(SysConfig.getServerURL() + "/app/group/focusbyoperator", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) {
                // The result is applied only while the hosting activity is still running and not
                // finishing.
                if (mActivity != null && PelraraApplication.isRunning(mActivity) && !mActivity.isFinishing()) {
                    ResultInfo resultInfo = JsonParse.parseKeyAttentionList(response);
                    // ViewUtils.getList gets the list, dialog, list view, empty-state views,
                    // refresh count, adapter and query type together with the parsed result. After
                    // it returns, the adapter's maximum is recomputed and only then is the list
                    // redrawn.
                    ViewUtils.getList(mActivity, mFocusItemList, pd, "keyAttentionList", finalQueryType, mXListView, mLlNoNetwork, mLlXlistNoData, refreTimes, mKeyAttentionAdapter, resultInfo);
                    mKeyAttentionAdapter.updateMaxNum();
                    mKeyAttentionAdapter.notifyDataSetChanged();
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String msg) {
                ViewUtils.onErrorResponse(mActivity, pd, finalQueryType, mXListView, mLlNoNetwork, mLlXlistNoData);
            }

            @Override
            public void onReLogin() {

            }
        });
    }

    class KeyAttentionXListViewListener implements XListView.IXListViewListener {

        @Override
        public void onRefresh() {
            // Each pull-down increments the refresh counter and reloads from offset 0, which
            // counts as TYPE_LOAD.
            refreTimes++;
            getParksImportAttentionInfo(0, 0);
        }

        @Override
        public void onLoadMore() {
            // The number of items already held is the offset of the next page, e.g. 15 loaded
            // items request offset 15.
            getParksImportAttentionInfo(mFocusItemList.size(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled and the dialog dismissed before the views are unbound.
        NetUtil.cancel(TAG);
        if (pd != null) {
            pd.dismiss();
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_no_network:
            case R.id.ll_xlist_no_data:
                // Tapping the no-network or no-data view retries the first page, with pulling
                // disabled at both ends while the dialog shows.
                pd.show();
                mXListView.setPullRefreshEnable(false);
                mXListView.setPullLoadEnable(false);
                getParksImportAttentionInfo(0, 0);
                break;
            case R.id.rl_exception_money_by_operator:
                changeTab(1);
                break;
            case R.id.rl_exception_num_by_operator:
                changeTab(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Storing curType on every hide or show keeps the activity's copy current, so later reads
        // in onAttach and initData return this tab.
        mActivity.setCurType(curType);
        NetUtil.cancel(TAG);
    }

    private void changeTab(int type) {
        // Clicking the tab that is already selected does nothing, so no request is repeated.
        if (curType == type)
            return;
        curType = type;
        mActivity.setCurType(curType);
        // Requests for the previous type are cancelled before initCurView clears the list and asks
        // for the new type.
        NetUtil.cancel(TAG);
        initCurView(type);
    }

    private void initCurView(int type) {
        pd.show();
        // Both tabs are reset to the normal color with hidden underlines, and then only the chosen
        // one is highlighted. A type other than 1 or 2 leaves both plain.
        mTvExceptionMoneyByOperator.setTextColor(getResources().getColor(R.color.item_content_color));
        mTvExceptionNumByOperator.setTextColor(getResources().getColor(R.color.item_content_color));
        mViewExceptionMoneyByOperator.setVisibility(View.INVISIBLE);
        mViewExceptionNumByOperator.setVisibility(View.INVISIBLE);
        switch (type) {
            case 1:
                mTvExceptionMoneyByOperator.setTextColor(getResources().getColor(R.color.tab_click));
                mViewExceptionMoneyByOperator.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTvExceptionNumByOperator.setTextColor(getResources().getColor(R.color.tab_click));
                mViewExceptionNumByOperator.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // The adapter takes curType rather than the argument. Every caller has already set curType
        // to the same value, so the two agree.
        mKeyAttentionAdapter.setFocusType(curType);
        // Emptying and redrawing before the request keeps the previous tab's rows from staying
        // visible while the new type loads.
        mFocusItemList.clear();
        mKeyAttentionAdapter.notifyDataSetChanged();
        mXListView.setPullLoadEnable(false);
        getParksImportAttentionInfo(0, 0);
    }
    /**
     * 停止时取消网络请求
     */
    @Override
    public void onStop() {
        NetUtil.cancel(TAG);
        super.onStop();
    }
}
