/*
 * Loads the host activity's key-attention rows grouped by park from the server and shows them in a
 * pull-to-refresh list. On view creation it copies the type, view type, time range and user ID
 * from the KeyAttentionActivity. initCurView then highlights a sub-tab, clears the shared list and
 * requests offset 0. Each response is merged into mFocusItemList by ViewUtils.getList, after which
 * the adapter rescales and redraws. Tab switches, hiding, stopping and view destruction each call
 * NetUtil.cancel with TAG, and a row click opens a detail screen carrying the current filters.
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

/**
 * Lists key-attention items grouped by park, for the host KeyAttentionActivity's tab 1 (exception
 * money), 2 (exception count), 3 (free cars) or 4 (expired users). It uses the by-person layout;
 * its two sub-tabs switch between types 1 and 2.
 */
public class ByParkFragment extends Fragment implements View.OnClickListener {
    /**
     * The same string is put into each request's params and passed to every NetUtil.cancel call in
     * this fragment.
     */
    private static String TAG = ByParkFragment.class.getName();
    public static final int TYPE_LOAD = 1;// 用于标识下拉刷新
    public static final int TYPE_MORE = 2;// 用于标识上拉加载更多
    /**
     * Set in onAttach by casting the host, so attaching to any other activity type throws
     * ClassCastException.
     */
    private KeyAttentionActivity mActivity;
    XListView mXListView;
    LinearLayout mLlNoNetwork;
    LinearLayout mLlXlistNoData;
    TextView mTvExceptionMoneyByOperator;
    View mViewExceptionMoneyByOperator;
    RelativeLayout mRlExceptionMoneyByOperator;
    TextView mTvExceptionNumByOperator;
    View mViewExceptionNumByOperator;
    RelativeLayout mRlExceptionNumByOperator;
    /**
     * The adapter reads this same list object, so it is only mutated, never replaced.
     */
    private List<FocusItem> mFocusItemList = Collections.synchronizedList(new ArrayList<FocusItem>());
    /**
     * Counts pull-to-refresh gestures and is handed to ViewUtils.getList with each response. Only
     * onRefresh increments it.
     */
    private int refreTimes = 0;
    /**
     * Sent as the request's focus type, and pushed back to the activity whenever it changes or the
     * fragment's hidden state changes.
     */
    private int curType;
    private int currentViewType;
    /**
     * The time range, userID and view type are read once per view creation. Later changes in the
     * activity are not seen until the view is recreated.
     */
    private String startTime;
    private String endTime;
    private int userID;
    private KeyAttentionAdapter mKeyAttentionAdapter;
    private ProgressDialog pd;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (KeyAttentionActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_by_person, container, false);
        mXListView = (XListView) rootView.findViewById(R.id.xListView);
        mLlNoNetwork = (LinearLayout) rootView.findViewById(R.id.ll_no_network);
        mLlXlistNoData = (LinearLayout) rootView.findViewById(R.id.ll_xlist_no_data);
        mTvExceptionMoneyByOperator = (TextView) rootView.findViewById(R.id.tv_exception_money_by_operator);
        mViewExceptionMoneyByOperator = rootView.findViewById(R.id.view_exception_money_by_operator);
        mRlExceptionMoneyByOperator = (RelativeLayout) rootView.findViewById(R.id.rl_exception_money_by_operator);
        mTvExceptionNumByOperator = (TextView) rootView.findViewById(R.id.tv_exception_num_by_operator);
        mViewExceptionNumByOperator = rootView.findViewById(R.id.view_exception_num_by_operator);
        mRlExceptionNumByOperator = (RelativeLayout) rootView.findViewById(R.id.rl_exception_num_by_operator);
        // initView must come first, because it builds pd and the adapter that initData uses
        // through initCurView.
        initView();
        initData();
        return rootView;
    }

    /**
     * Re-reads the activity state each time the view is created; types above 4 fall back to 1.
     */
    private void initData() {
        curType = mActivity.getCurType();
        if (curType > 4)
            curType = 1;
        currentViewType = mActivity.getCurrentViewType();
        startTime = mActivity.getStartTime();
        endTime = mActivity.getEndTime();
        userID = mActivity.getUserID();
        // Writes the possibly corrected type back so the activity and fragment agree. For example,
        // an activity type of 5 becomes 1 in both.
        mActivity.setCurType(curType);
        initCurView(curType);
    }

    private void initView() {
        pd = new ProgressDialog(getActivity());
        pd.setMessage("正在获取数据...");
        mKeyAttentionAdapter = new KeyAttentionAdapter(mActivity, mFocusItemList);
        mXListView.setAdapter(mKeyAttentionAdapter);
        mXListView.setXListViewListener(new KeyAttentionXListViewListener());
        mXListView.setRefreshTime("从未");
        mXListView.setPullLoadEnable(false);
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Header and footer rows carry no item.
                FocusItem item = (FocusItem) view.getTag(R.string.secondparm);
                if (item != null) {
                    gotoDetailsActivity(item);
                }
            }
        });
        mRlExceptionMoneyByOperator.setOnClickListener(this);
        mRlExceptionNumByOperator.setOnClickListener(this);
        // Tapping the empty or no-network placeholder retries the first page, as handled in
        // onClick.
        mLlXlistNoData.setOnClickListener(this);
        mLlNoNetwork.setOnClickListener(this);
    }

    /**
     * Expired users (type 4) open the park's expired-user list; the other types open the park's
     * detail list for that type, for all operators.
     */
    private void gotoDetailsActivity(FocusItem item) {
        Intent intent;
        Bundle bundle = new Bundle();
        if (curType == 4) {
            intent = new Intent(mActivity, KeyAttentionExpiredDetailsActivity.class);
        } else {
            intent = new Intent(mActivity, KeyAttentionDetailsActivity.class);
            // Only the details screen receives currentIndex, the focus type and the park name. The
            // expired-user screen gets just the park ID, view type and time range set below.
            bundle.putInt("currentIndex", mActivity.getCurrentIndex());
            bundle.putInt(Constant.KEY_FOCUS_TYPE, curType);
            bundle.putString("parkName", item.getParkName());
        }
        bundle.putInt("parkID", item.getParkID());
        bundle.putInt(Constant.KEY_CURRENT_VIEW_TYPE, currentViewType);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 按车场获取重点关注数据，offset为0时为刷新，否则为加载更多
     */
    private void getParksImportAttentionInfo(final int offset, final int rows) {
        // Captured as final so the callbacks, which run later, know which kind of load this call
        // started.
        final int finalQueryType = offset == 0 ? TYPE_LOAD : TYPE_MORE;
        Map<String, String> params = new HashMap<String, String>();
        // All values are sent as strings. curType is read at call time, so a request carries the
        // type that was current when it started.
        params.put(Constant.KEY_FOCUS_TYPE, curType + "");
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("userID", userID + "");
        params.put("offset", offset + "");
        // A rows value of 0 or less asks for the default page of 15. Every caller here passes 0.
        params.put("rows", rows <= 0 ? Integer.toString(15) : rows + "");
        params.put("TAG", TAG);

        NetUtil.requestGet(SysConfig.getServerURL() + "/app/group/focusbypark", params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) {
                // The response is dropped if the activity is gone, not running or finishing, so no
                // list, dialog or placeholder is touched after the screen closes.
                if (mActivity != null && PelraraApplication.isRunning(mActivity) && !mActivity.isFinishing()) {
                    ResultInfo resultInfo = JsonParse.parseKeyAttentionList(response);
                    // The adapter's scale is recomputed only after getList has merged the result,
                    // so bar widths match the rows actually in the list.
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
            refreTimes++;
            // A refresh always restarts at offset 0.
            getParksImportAttentionInfo(0, 0);
        }

        @Override
        public void onLoadMore() {
            // The current row count is the next offset. For example, 15 loaded rows give offset
            // 15.
            getParksImportAttentionInfo(mFocusItemList.size(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels in-flight requests and dismisses the dialog before the views go away, so neither
        // outlives the fragment's view.
        NetUtil.cancel(TAG);
        if (pd != null) {
            pd.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_no_network:
            case R.id.ll_xlist_no_data:
                // Shows the dialog and turns off both pull gestures while the first page reloads.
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
        // Showing or hiding both push this fragment's type to the activity and cancel its
        // requests. Nothing is reloaded when the fragment is shown again.
        mActivity.setCurType(curType);
        NetUtil.cancel(TAG);
    }

    private void changeTab(int type) {
        // Tapping the active sub-tab does nothing. Otherwise the pending request for the old type
        // is cancelled before the new type loads.
        if (curType == type)
            return;
        curType = type;
        mActivity.setCurType(curType);
        NetUtil.cancel(TAG);
        initCurView(type);
    }

    /**
     * Highlights the sub-tab for type (types 3 and 4 have none), then clears the rows and
     * requests page 0 again for curType.
     */
    private void initCurView(int type) {
        // Clears both sub-tab highlights first, so at most the chosen one ends up marked.
        pd.show();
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
        // Uses curType rather than the type argument. Both callers have already made curType equal
        // to type.
        mKeyAttentionAdapter.setFocusType(curType);
        // Cleared in place and redrawn at once, so the old type's rows disappear before the new
        // request returns.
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
        // Cancels requests when the fragment stops. The view is kept, so rows loaded earlier stay
        // visible.
        NetUtil.cancel(TAG);
        super.onStop();
    }
}
