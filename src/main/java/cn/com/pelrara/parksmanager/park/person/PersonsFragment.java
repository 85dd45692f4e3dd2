/*
 * Shows the operators of one park in a list, loading them from the server when the fragment is
 * built, resumed or asked to refresh. onCreateView binds the views, sets up the adapter over
 * mParkOperatorInfoList and reads parkID from the arguments; queryList then shows a progress
 * dialog and sends a GET request through queryRefreshList. The parsed response goes to
 * ViewUtils.getList together with the list, adapter and status panels, and errors go to
 * ViewUtils.onErrorResponse. Tapping a row opens PersonDetailActivity with the item the adapter
 * stored on that row.
 */
package cn.com.pelrara.parksmanager.park.person;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetURL;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragment;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkOperatorInfo;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonsFragment extends BaseFragment {
    private static final String TAG = PersonsFragment.class.getSimpleName();
    /**
     * Request kinds handed to ViewUtils: TYPE_LOAD for offset 0 and TYPE_MORE for any later page.
     */
    public static final int TYPE_LOAD = 1;
    public static final int TYPE_MORE = 2;
    @Bind(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @Bind(R.id.ll_xlist_no_data)
    LinearLayout llXlistNoData;
    @Bind(R.id.xListView)
    XListView xvPerson;
    private View view;
    private ParkManagerActivity mActivity;
    private Activity activity;
    private PersonsAdapter mPersonsAdapter;

    private ProgressDialog dlg;  //加载对话框

    private int parkID=-1;//小区id

    /**
     * The adapter holds this same list object, so whatever ViewUtils.getList puts into it is what
     * the rows show.
     */
    private List<ParkOperatorInfo> mParkOperatorInfoList = Collections.synchronizedList(new ArrayList<ParkOperatorInfo>());

    private boolean changeRefresh = false;

    /**
     * Incremented on each pull refresh and passed to ViewUtils.getList with every response.
     */
    private int refreshTimes = 0; //刷新次数

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a ParkManagerActivity; any other activity makes this cast throw.
        mActivity = ((ParkManagerActivity) activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.xlist, container, false);
        activity=getActivity();
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        // Reloads from offset 0 each time the fragment returns to the foreground, subject to the
        // checks in queryList.
        queryList(0, 0);
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    private void initView() {
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) xvPerson.getLayoutParams();
        p.setMargins(0, 0, 0, 0);
        xvPerson.setLayoutParams(p);
        xvPerson.setPullLoadEnable(false);
        xvPerson.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //页面跳转：PersonDetailActivity
                gotoParkOperatorInfoActivity(view);
            }
        });
        mPersonsAdapter = new PersonsAdapter(activity, mParkOperatorInfoList);//设置适配器
        xvPerson.setAdapter(mPersonsAdapter);
        xvPerson.setXListViewListener(new PersonsXListViewListener());  //增加新的监听  以处理自动加载和刷新
        xvPerson.setRefreshTime("从未");
        // Both pull directions are off, so loading normally comes from queryList and the retry
        // tap.
        xvPerson.setPullRefreshEnable(false);

        // Tapping the no-network panel retries the first page.
        llNoNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryList(0, 0);
            }
        });

        dlg = new ProgressDialog(activity);
        dlg.setMessage("数据加载中...");
    }




    /**
     * 页面跳转：PersonDetailActivity
     * @param view
     */
    private void gotoParkOperatorInfoActivity(View view) {
        // 获取Tag信息
        ParkOperatorInfo parkOperatorInfo = (ParkOperatorInfo) view.getTag(R.string.secondparm);
        // 准备页面跳转
        Intent intent = new Intent(activity, PersonDetailActivity.class);
        // The detail screen receives the park id with the operator's id, name and entrance name
        // taken from the row's secondparm tag.
        Bundle bundle = new Bundle();
        bundle.putInt("parkID", parkID);
        bundle.putInt("operatorID", parkOperatorInfo.getOperatorID());
        bundle.putString("operatorName", parkOperatorInfo.getOperatorName());
        bundle.putString("clientName", parkOperatorInfo.getEntranceName());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
    private void initData() {
        Bundle bundle=getArguments();
        // parkID stays -1 when the arguments omit it, and that value is sent to the server as it
        // is.
        parkID=bundle.getInt("parkID",-1);
        xvPerson.setPullLoadEnable(false);
        queryList(0,0);
    }

    @Override
    public void handleFragment(Intent data) {

    }


    /**
     * 获取小区运营人员列表
     */
    private void queryList(int offset,int rows){
        // Requests only while changeRefresh is false and the host's getCurFragment returns 2, so
        // no load starts while another page is current.
        if ((!changeRefresh && activity != null && ((ParkManagerActivity) activity).getCurFragment() == 2)) {
            dlg.show();
            queryRefreshList(offset,rows);
        }
    }

    /**
     * 请求小区运营人员列表
     */
    private void queryRefreshList(int offset, int rows) {
        final int type;
        // For example queryList(0, 0) sends offset 0 with the default 15 rows as TYPE_LOAD.
        if (offset == 0) {
            type = TYPE_LOAD;
        } else {
            type = TYPE_MORE;
        }
        Map<String, String> params = new HashMap<>();
        params.put("TAG", TAG);
        params.put("parkID",""+parkID);
        params.put("offset", offset + "");
        params.put("rows", rows <= 0 ? Integer.toString(15) : rows + "");
        params.put("TAG", TAG);
        NetUtil.requestGet(SysConfig.getServerURL() + NetURL.URL_PARK_PERSON_INFO_LIST
                , params, new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String response) {
                        //处理fragment回调, 由于请求时间比较长, 所以需要判断activity的存在与否
                        if (activity == null || !PelraraApplication.isRunning(activity) || activity.isFinishing()) {
                            return;
                        }
                        ResultInfo result = JsonParse.parseParkPersonList(response);
                        ViewUtils.getList(mActivity, mParkOperatorInfoList, dlg,
                                "parkPersonList", type, xvPerson,
                                llNoNetwork, llXlistNoData,
                                refreshTimes, mPersonsAdapter, result);
                    }
                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String error) {
                        ViewUtils.onErrorResponse(mActivity,dlg, type, xvPerson, llNoNetwork, llXlistNoData);
                    }

                    @Override
                    public void onReLogin() {

                    }
                });

    }

    /**
     * 列表刷新与加载更多监听
     */
    private class PersonsXListViewListener implements XListView.IXListViewListener {
        /**
         * Pull refresh and load-more call queryRefreshList directly, skipping the dialog and the
         * checks in queryList.
         */
        @Override
        public void onRefresh() {
            refreshTimes ++;
            queryRefreshList(0,0);
        }

        @Override
        public void onLoadMore() {
            // The current list size is the next offset; with 15 items loaded the request asks for
            // offset 15 as TYPE_MORE.
            queryRefreshList(mParkOperatorInfoList.size(),0);
        }
    }


    @Override
    public void onStop() {
        LogUtil.i(TAG, "cancel request");
        // Pending requests are cancelled by the same TAG string that is sent among the request
        // parameters.
        NetUtil.cancel(TAG);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (dlg != null)
            dlg.dismiss();
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    /**
     * An outside refresh goes through queryList, so the same page and changeRefresh checks apply.
     */
    @Override
    public void handleRereshView() {
        queryList(0,0);
    }


}
