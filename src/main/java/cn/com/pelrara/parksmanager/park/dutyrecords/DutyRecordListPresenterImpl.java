/*
 * Sits between the list screen and the model. It shows a progress dialog, starts a fetch, and
 * receives the outcome itself, because it is the BaseListListener handed to the model.
 * getRecordsList must run first, since it stores the url, clazz and parseTag that onRefresh and
 * onLoadMore reuse. queryType and refreshTimes, both set from outside, decide how results are
 * applied. Every callback does nothing once onDestory has cleared the view.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords;

import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.parksmanager.bo.DutyRecord;
import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class DutyRecordListPresenterImpl implements DutyRecordListPresenter, BaseListListener {

    private String TAG = getClass().getSimpleName();
    private DutyRecordListView mView;
    /**
     * Read by every result callback: 1 clears the items on success, and 2 takes the load-more
     * failure branches. Any other value adds items without clearing on success and uses the
     * refreshTimes check on failure.
     */
    public int queryType;
    /**
     * Only compared with 0: at 0 a non-load-more failure shows a full-screen error state,
     * otherwise a toast. Only the setter changes it.
     */
    private int refreshTimes;
    private String parseTag;
    private String url;
    private Class clazz;
    private final DutyRecordListModelImpl mModel;

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public void setRefreshTimes(int refreshTimes) {
        this.refreshTimes = refreshTimes;
    }

    public int getQueryType() {
        return queryType;
    }

    public int getRefreshTimes() {
        return refreshTimes;
    }

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setParseTag(String parseTag) {
        this.parseTag = parseTag;
    }

    public DutyRecordListPresenterImpl(DutyRecordListView dutyRecordListView) {
        mView = dutyRecordListView;
        mModel = new DutyRecordListModelImpl();
    }

    @Override
    public void getRecordsList(String url, Map<String, String> params, String parseTag, Class clazz) {
        if (mView != null) {
            mView.showPd();
        }
        // These are stored so that onRefresh and onLoadMore, which take only params, send later
        // requests to the same url with the same parsing.
        setUrl(url);
        setClazz(clazz);
        setParseTag(parseTag);
        mModel.getRecordsList(url, params, clazz, parseTag, this);
    }

    @Override
    public void onDestory() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void stop() {
        if (mView != null) {
            mView.stop();
        }
    }

    /**
     * Called by the model only for a non-empty list, and pull-to-refresh is turned on again by
     * every success.
     */
    @Override
    public void onSuccess(ResultInfo resultInfo) {
        if (mView != null) {
            mView.setPullRefreshEnable(true);
            List<DutyRecord> businessList = (List<DutyRecord>) resultInfo.getData().get(parseTag);
            // On a refresh the view is emptied with null before the new page is set, and the
            // refresh time is stamped; otherwise setItems is called once without clearing first.
            if (queryType == 1) {
                // 刷新清空原有数据
                mView.setItems(null);
                Date date = DateUtils.getCurDate();
                mView.setRefreshTime(date);
            }
            // 注入数据
            mView.setItems(businessList);
            mView.showOnSuccess();
            // A page of fewer than 15 items is taken as the last one: 14 items turns load-more
            // off, while 15 leaves it on. An exact final page of 15 therefore allows one more
            // request, whose empty result then goes to onEmptyData.
            if (businessList.size() < 15) {
                mView.setPullLoadEnable(false);
            } else {
                mView.setPullLoadEnable(true);
            }
            mView.dataNotify();
            mView.hidePd();
            LogUtil.i(TAG, "onSuccess");
        }
    }

    /**
     * Reached when the data map is null. A load-more stops further loading and shows a toast;
     * otherwise the first load shows the data-error state, and later loads show a toast.
     */
    @Override
    public void onNoData() {
        if (mView != null) {
            // 仅第一次加载数据时显示提示数据异常
            if (queryType == 2) {
                mView.setPullLoadEnable(false);
                mView.showToast("数据加载失败");
            } else if (getRefreshTimes() == 0) {
                mView.showDataException();
            } else {
                mView.showToast("数据加载失败");
            }
            mView.hidePd();
            LogUtil.i(TAG, "onNoData");
        }
    }

    @Override
    public void onEmptyData() {
        if (mView != null) {
            // 仅第一次加载数据时显示提示数据异常
            if (queryType == 2) {
                mView.setPullLoadEnable(false);
                mView.showToast("没有更多数据");
            } else if (getRefreshTimes() == 0) {
                mView.showDataException();
            } else {
                mView.showToast("刷新失败");
            }
            mView.hidePd();
            LogUtil.i(TAG, "onEmptyData");
        }
    }

    /**
     * onFail and onRequestError give the same on-screen result; only the log text differs.
     */
    @Override
    public void onFail(ResultInfo resultInfo) {
        if (mView != null) {
            // 仅第一次加载数据时显示提示网络异常
            if (getQueryType() == 2) {
                mView.setPullLoadEnable(false);
                mView.showToast("网络异常，请检查网络");
            } else if (getRefreshTimes() == 0) {
                mView.showNetEeception();
            } else {
                mView.showToast("网络异常，请检查网络");
            }
            mView.hidePd();
            LogUtil.i(TAG, "onFail");
        }
    }

    @Override
    public void onRequestError(String msg) {
        if (mView != null) {
            // 仅第一次加载数据时显示提示网络异常
            if (getQueryType() == 2) {
                mView.setPullLoadEnable(false);
                mView.showToast("网络异常，请检查网络");
            } else if (getRefreshTimes() == 0) {
                mView.showNetEeception();
            } else {
                mView.showToast("网络异常，请检查网络");
            }
            mView.hidePd();
            LogUtil.i(TAG, "onRequestError");
        }
    }

    @Override
    public void onReLogin() {
        if (mView != null) {
            mView.reLogin();
        }
    }

    /**
     * Unlike getRecordsList, no progress dialog is shown, and the url, clazz and parseTag stored
     * by the last getRecordsList call are reused.
     */
    @Override
    public void onRefresh(Map<String, String> params) {
        mModel.getRecordsList(url, params, clazz, parseTag, this);
    }

    @Override
    public void onLoadMore(Map<String, String> params) {
        mModel.getRecordsList(url, params, clazz, parseTag, this);
    }

}
