/*
 * Drives the duty-record detail screen by forwarding list and detail requests to
 * DutyRecordDetailsModelImpl and turning each callback into view updates. The presenter is itself
 * the BaseListListener for list requests. getDetailList caches url, parseTag and clazz so that
 * later onRefresh and onLoadMore calls can repeat the request with new params. queryType and
 * refreshTimes, set from outside, decide whether a failed list request shows a full-screen
 * exception view or a toast. Every view call is guarded by mView != null, so callbacks that arrive
 * after onDestory do nothing.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords.dutyrecorddetail;

import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.parksmanager.bo.DutyRecord;
import cn.com.pelrara.parksmanager.bo.ParkOperatorInfoDetailsItem;
import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;
import cn.com.pelrara.parksmanager.mvpbase.BaseNetListener;

import java.util.Date;
import java.util.List;
import java.util.Map;

class DutyRecordDetailsPresenterImpl implements DutyRecordDetailsPresenter,BaseListListener{

    private static final String TAG = "DutyRecordDetails";
    /**
     * 1 marks a refresh, which resets the items and stamps the refresh time. 2 marks a load-more,
     * which turns off further loading on any non-success. Any other value follows the refresh
     * branches of the failure handlers.
     */
    public int queryType;
    private DutyRecordDetailsView mView;
    private DutyRecordDetailsModel mModel;
    private Class clazz;
    /**
     * While this is 0, failures show the full-screen data or network exception view; any other
     * value shows a toast instead.
     */
    private int refreshTimes;
    private String parseTag;
    private String url;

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

    public DutyRecordDetailsPresenterImpl(DutyRecordDetailsView mView) {
        this.mView = mView;
        this.mModel = new DutyRecordDetailsModelImpl();
    }

    @Override
    public void getDetailList(String url, Map<String, String> params, final String parseTag, final Class clazz) {
        setUrl(url);
        setClazz(clazz);
        setParseTag(parseTag);
        mModel.getDetailList(url, params, parseTag, clazz, this);
    }

    @Override
    public void getDetailInfo(String url, Map<String, String> params, final String parseTag, final Class clazz) {
        mModel.getDetailInfo(url, params, parseTag , clazz, new BaseNetListener() {
            @Override
            public void onSuccess(ResultInfo resultInfo) {
                // The record is read under the detail-info tag from DutyRecordDetailInfoParams,
                // not under the parseTag argument the model checked, so the caller must pass that
                // same tag.
                DutyRecord dutyRecord = (DutyRecord) resultInfo.getData().get(DutyRecordDetailInfoParams.getDetailInfoParseTag());
                if (mView != null) {
                    mView.showDetailInfo(dutyRecord);
                }
            }

            // The model's detail path never calls onNoData or onEmptyData, so these stay empty.
            @Override
            public void onNoData() {

            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFail(ResultInfo resultInfo) {
                if (mView != null) {
                    mView.showDataException();
                    mView.hidePd();
                }
            }

            @Override
            public void onRequestError(String msg) {
                if (mView != null) {
                    mView.showNetEeception();
                    mView.hidePd();
                }
            }

            @Override
            public void onReLogin() {
                if (mView != null) {
                    mView.reLogin();
                }
            }
        });
    }

    @Override
    public void onRefresh(Map<String, String> params) {

        mModel.getDetailList(url, params, parseTag, clazz, this);
    }

    @Override
    public void onLoadMore(Map<String, String> params) {
        mModel.getDetailList(url, params, parseTag, clazz, this);
    }

    @Override
    public void onDestory() {
        // Dropping the view turns all later callbacks into no-ops; the request itself is not
        // cancelled here.
        if (mView != null) {
            mView=null;
        }
    }

    @Override
    public void stop() {
        if (mView != null) {
            mView.stop();
        }
    }

    @Override
    public void onSuccess(ResultInfo resultInfo) {
        if (mView != null) {
            mView.setPullRefreshEnable(true);
            // Example: on a refresh (queryType 1) the view first gets null, then the new rows.
            // With 14 rows load-more is turned off; with 15 or more it stays on.
            List<ParkOperatorInfoDetailsItem> businessList = (List<ParkOperatorInfoDetailsItem>) resultInfo.getData().get(parseTag);
            if (queryType == 1) { // 刷新
                mView.setItems((List<ParkOperatorInfoDetailsItem>) null);
                Date date = DateUtils.getCurDate();
                mView.setRefreshTime(date);
            }
            mView.setItems(businessList);
            mView.showOnSuccess();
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

    @Override
    public void onNoData() {
        // Reached when the response had no data map. A load-more turns off paging and shows a
        // toast. A first load (refreshTimes 0) shows the data exception view, and later refreshes
        // only show a toast.
        if (mView != null) {
            if (queryType == 2) {
                mView.setPullLoadEnable(false);
                mView.showToast("数据加载失败");
            } else {
                if (getRefreshTimes() == 0) {
                    mView.showDataException();
                } else {
                    mView.showToast("数据加载失败");
                }
            }
            mView.hidePd();
            LogUtil.i(TAG, "onNoData");
        }
    }

    @Override
    public void onEmptyData() {
        // Uses the same branching as onNoData for a missing or zero-size list, with different
        // toast texts.
        if (mView != null) {
            if (queryType == 2) {
                mView.setPullLoadEnable(false);
                mView.showToast("没有更多数据");
            } else {
                if (getRefreshTimes() == 0) {
                    mView.showDataException();
                } else {
                    mView.showToast("刷新失败");
                }
            }
            mView.hidePd();
            LogUtil.i(TAG, "onEmptyData");
        }
    }

    @Override
    public void onFail(ResultInfo resultInfo) {
        // Server-side failures and not-logged-in responses get the same network-exception view and
        // toast as the transport errors in onRequestError.
        if (mView != null) {
            if (getQueryType() == 2) {
                mView.setPullLoadEnable(false);
                mView.showToast("网络异常，请检查网络");
            } else {
                if (getRefreshTimes() == 0) {
                    mView.showNetEeception();
                } else {
                    mView.showToast("网络异常，请检查网络");
                }
            }
            mView.hidePd();
            LogUtil.i(TAG, "onFail");
        }
    }

    @Override
    public void onRequestError(String msg) {
        if (mView != null) {
            if (getQueryType() == 2) {
                mView.setPullLoadEnable(false);
                mView.showToast("网络异常，请检查网络");
            } else {
                if (getRefreshTimes() == 0) {
                    mView.showNetEeception();
                } else {
                    mView.showToast("网络异常，请检查网络");
                }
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
}
