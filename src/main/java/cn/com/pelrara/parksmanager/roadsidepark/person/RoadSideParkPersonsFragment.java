/*
 * Shows a park's roadside operator attendance list, fetched from the server and rendered through
 * RoadSidePersonsAdapter. onCreateView binds the views, configures the list and reads the park ID.
 * queryList then starts a request only when the host activity's current fragment is index 2;
 * onResume, both retry panels and handleRereshView all go through this same entry point.
 * queryRefreshList builds the GET parameters and passes the parsed reply to ViewUtils.getList,
 * together with the shared personsList, the dialog, the views and the adapter; a failed request
 * switches the screen to the no-network panel.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.BaseFragment;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.HandOver;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkManagerActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoadSideParkPersonsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Page name reported to the analytics start and end calls, and also sent as the TAG request
     * parameter.
     */
    private static String TAG = RoadSideParkPersonsFragment.class.getSimpleName();
    /**
     * Passed to ViewUtils.getList: TYPE_LOAD when a request starts at offset 0, and TYPE_MORE for
     * any other offset.
     */
    public static final int TYPE_LOAD = 1;
    public static final int TYPE_MORE = 2;
    private View view;

    @Bind(R.id.xListView) XListView xvPerson;
    @Bind(R.id.ll_no_network) LinearLayout llNoNetwork;
    @Bind(R.id.ll_xlist_no_data) LinearLayout llXlistNoData;
    private RoadSidePersonsAdapter personsAdapter;
    private int parkID = -1;
    private int personID = -1;

    /**
     * Handed by reference to the adapter, so its contents must be changed in place; assigning a
     * new list here would leave the adapter showing the old one.
     */
    private List<HandOver> personsList = Collections
            .synchronizedList(new ArrayList<HandOver>());
    private RoadSideParkManagerActivity activity;
    private boolean changeRefresh = false;

    private ProgressDialog dlg;
    /**
     * Incremented on every pull-to-refresh and passed on to ViewUtils.getList with each reply.
     */
    private int refreshTimes = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a RoadSideParkManagerActivity; queryList and both
        // response guards rely on this reference.
        this.activity = (RoadSideParkManagerActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.xlist, container, false);
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        // Reloads from offset 0 every time the page resumes; on first display, initData has
        // already called queryList as well.
        queryList(0, 0);
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels pending NetUtil requests grouped under the host activity's simple class name.
        NetUtil.cancel(activity.getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The dialog exists only once initView has run, hence the null check.
        if (dlg != null) {
            dlg.dismiss();
        }
    }

    @Override
    public void handleFragment(Intent intent) {

    }

    private void initView() {

        // The cast assumes the list's parent is a LinearLayout.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) xvPerson.getLayoutParams();

        p.setMargins(0, 0, 0, 0);

        xvPerson.setLayoutParams(p);

        xvPerson.setPullLoadEnable(false);

        llNoNetwork.setOnClickListener(this);
        llXlistNoData.setOnClickListener(this);
        xvPerson.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        personsAdapter = new RoadSidePersonsAdapter(activity, personsList);
        xvPerson.setAdapter(personsAdapter);
        xvPerson.setXListViewListener(new PersonsXListViewListener());
        xvPerson.setRefreshTime("从未");
        dlg = new ProgressDialog(activity);
        dlg.setMessage("数据加载中...");
    }

    private void initData() {
        // getArguments() must not be null; if the parkID key is missing, -1 is kept and sent as
        // the parameter.
        parkID = getArguments().getInt("parkID", -1);
        activity.getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE);
        personID = UserConfig.getUserID();

        xvPerson.setPullLoadEnable(false);


        xvPerson.setPullRefreshEnable(false);

        personsAdapter = new RoadSidePersonsAdapter(activity, personsList);
        xvPerson.setAdapter(personsAdapter);
        xvPerson.setXListViewListener(new PersonsXListViewListener());
        xvPerson.setRefreshTime("从未");

        queryList(0, 0);
    }

    private void queryList(final int offset, int rows) {
        // Skips loading while changeRefresh is set, before the fragment is attached, or unless the
        // activity reports index 2 as its current fragment.
        if (changeRefresh || activity == null || activity.getCurFragment() != 2)
            return;

        dlg.show();

        queryRefreshList(offset, rows);
    }

    private void queryRefreshList(final int offset, int rows) {
        final int type;
        if (offset == 0)
            type = TYPE_LOAD;
        else
            type = TYPE_MORE;
        Map<String, String> params = new HashMap<String, String>();
        params.put("parkID", parkID + "");
        params.put("offset", offset + "");
        // The row count defaults to 15 when rows is zero or negative; every caller in this class
        // passes 0.
        params.put("rows", rows <= 0 ? Integer.toString(15) : rows + "");
        params.put("TAG", TAG);
        NetUtil.requestGet(SysConfig.getServerURL() + NetURL.URL_PARK_ROADSIDE_OPERATOR_ATTENDENCE,
                params, new NetUtil.NetListener() {

                    @Override
                    public void onResponse(String result) {
                        // Drops the reply if the activity is gone or finishing, or if the
                        // application reports it as not running, because the views and dialog may
                        // no longer be usable.
                        if (activity == null || !PelraraApplication.isRunning(activity) ||
                                activity.isFinishing())
                            return;
                        final ResultInfo resultInfo = JsonParse.parseRoadSideParkPersonList(result);
                        ViewUtils.getList(activity, personsList, dlg, "parkPersonList", type,
                                xvPerson, llNoNetwork, llXlistNoData, refreshTimes, personsAdapter,
                                resultInfo);

                    }
                }, new NetUtil.NetListenerError() {
                    @Override
                    public void onErrorResponse(String errorinfo) {
                        if (activity == null || !PelraraApplication.isRunning(activity) ||
                                activity.isFinishing())
                            return;
                        dlg.dismiss();
                        // Only the no-network panel stays visible; tapping it runs queryList again
                        // through onClick.
                        xvPerson.setVisibility(View.GONE);
                        llXlistNoData.setVisibility(View.GONE);
                        llNoNetwork.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onReLogin() {

                    }
                });
    }

    private class PersonsXListViewListener implements XListView.IXListViewListener {

        @Override
        public void onRefresh() {
            refreshTimes++;
            // Calls queryRefreshList directly, so it skips both the fragment-index guard and the
            // progress dialog.
            queryRefreshList(0, 0);
        }

        @Override
        public void onLoadMore() {
            // The current list size becomes the next offset; for example, 15 loaded rows request
            // offset 15, which selects TYPE_MORE.
            queryRefreshList(personsList.size(), 0);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the empty-data panel and the no-network panel retry with a fresh load from
            // offset 0.
            case R.id.ll_xlist_no_data:
            case R.id.ll_no_network:
                queryList(0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleRereshView() {
        queryList(0, 0);
    }

}
