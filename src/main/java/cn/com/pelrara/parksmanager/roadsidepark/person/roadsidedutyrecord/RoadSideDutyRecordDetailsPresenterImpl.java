/*
 * Drives the duty-record details screen by asking the model for a page of items and, as the
 * model's BaseListListener, turning each outcome into view calls. getDetailList must run first,
 * since it stores the url, parse tag and item class that onRefresh and onLoadMore reuse with new
 * query maps. queryType and refreshTimes are set from outside. They choose whether the view's
 * items are reset first, and whether errors show full-screen or as a toast. Every callback checks
 * mView, so once onDestory clears it, late replies are ignored.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person.roadsidedutyrecord;

import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.parksmanager.bo.RoadSideDutyRecordItem;
import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.util.Date;
import java.util.List;
import java.util.Map;

class RoadSideDutyRecordDetailsPresenterImpl implements RoadSideDutyRecordDetailsPresenter, BaseListListener {

    private static final String TAG = "DutyRecordDetails";

    private RoadSideDutyRecordDetailsView mView;
    private RoadSideDutyRecordDetailsModel mModel;
    /**
     * Read only through getRefreshTimes; zero makes a failed non-load-more query show a
     * full-screen exception view instead of a toast. Nothing in this class changes it.
     */
    private int refreshTimes;
    /**
     * 1 marks a refresh and 2 a load-more in the callbacks below. Any other value fails the same
     * way as 1 but succeeds without the reset.
     */
    public int queryType;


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

    private Class clazz;

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    private String parseTag;

    public void setParseTag(String parseTag) {
        this.parseTag = parseTag;
    }

    public RoadSideDutyRecordDetailsPresenterImpl(RoadSideDutyRecordDetailsView mView) {
        this.mView = mView;
        mModel = new RoadSideDutyRecordDetailsModelImpl();
    }

    @Override
    public void getDetailList(String url, Map<String, String> param, String name, Class clazz) {
        setUrl(url);
        setClazz(clazz);
        setParseTag(name);
        // Only this first load calls showPd; the success and failure callbacks all call hidePd.
        if (mView != null) {
            mView.showPd();
        }
        mModel.getDetailList(url, param, name, clazz, this);
    }

    @Override
    public void onRefresh(Map<String, String> param) {
        // Uses the url, parseTag and clazz saved by getDetailList; before that call they are null.
        mModel.getDetailList(url, param, parseTag, clazz, this);
    }

    @Override
    public void onLoadMore(Map<String, String> param) {
        mModel.getDetailList(url, param, parseTag, clazz, this);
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

    @Override
    public void onSuccess(ResultInfo resultInfo) {
        if (mView != null) {
            mView.setPullRefreshEnable(true);
            List<RoadSideDutyRecordItem> businessList = (List) resultInfo.getData().get(parseTag);

            // For a refresh the view first receives null and the refresh time is stamped with
            // DateUtils.getCurDate(), then the new page follows.
            if (queryType == 1) {
                mView.setItems(null);
                Date date = DateUtils.getCurDate();
                mView.setRefreshTime(date);
            }
            mView.setItems(businessList);
            mView.showOnSuccess();

            // 14 rows turn load-more off, while 15 or more keep it on.
            if (businessList.size() < 15) {
                //如果加载的单页数据少于15条，不显示加载更多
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
        if (mView != null) {
            // A load-more that finds no data map turns load-more off and toasts. Otherwise the
            // first load (refreshTimes 0) shows the full-screen data exception and later ones
            // toast.
            if (queryType == 2) {
                mView.setPullLoadEnable(false);
                mView.showToast("\u6570\u636e\u52a0\u8f7d\u5931\u8d25");
            } else {
                if (getRefreshTimes() == 0) {
                    mView.showDataException();
                } else {
                    mView.showToast("\u6570\u636e\u52a0\u8f7d\u5931\u8d25");
                }
            }
            mView.hidePd();
            LogUtil.i(TAG, "onNoData");
        }
    }

    @Override
    public void onEmptyData() {
        if (mView != null) {
            // Same split as onNoData with its own messages; an empty load-more page ends paging.
            if (queryType == 2) {
                mView.setPullLoadEnable(false);
                mView.showToast("\u6ca1\u6709\u66f4\u591a\u6570\u636e");
            } else {
                if (getRefreshTimes() == 0) {
                    mView.showDataException();
                } else {
                    mView.showToast("\u5237\u65b0\u5931\u8d25");
                }
            }
            mView.hidePd();
            LogUtil.i(TAG, "onEmptyData");
        }
    }

    @Override
    public void onFail(ResultInfo resultInfo) {
        if (mView != null) {
            // A reply that is not logged in or not successful is shown as a network exception,
            // exactly as a request error is in onRequestError.
            if (getQueryType() == 2) {
                mView.setPullLoadEnable(false);
                mView.showToast("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
            } else {
                if (getRefreshTimes() == 0) {
                    mView.showNetEeception();
                } else {
                    mView.showToast("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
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
                mView.showToast("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
            } else {
                if (getRefreshTimes() == 0) {
                    mView.showNetEeception();
                } else {
                    mView.showToast("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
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
