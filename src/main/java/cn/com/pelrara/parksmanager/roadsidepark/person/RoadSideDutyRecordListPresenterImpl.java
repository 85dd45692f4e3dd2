/*
 * Sits between the duty-record screen and the model. getRecordsList shows a progress indicator,
 * remembers the url, element class and parseTag, and starts a request with this object as the
 * listener; later refresh and load-more calls reuse those remembered values with new parameters.
 * The listener callbacks then update the view according to queryType and refreshTimes, which are
 * set from outside through their setters. A refresh first clears the items and stamps the time,
 * and each success passes the new list; failures either disable load more, show a full error state
 * or show a toast. Every callback checks the view first, so after onDestory they do nothing.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.parksmanager.bo.RoadSideDutyRecord;
import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class RoadSideDutyRecordListPresenterImpl implements RoadSideDutyRecordListPresenter, BaseListListener {
	private String TAG = getClass().getSimpleName();
	// 1: refresh, 2: load more
	public int queryType;
	public void setQueryType(int queryType) {
		this.queryType = queryType;
	}

	/**
	 * Zero selects the full-screen error views when a non-load-more request fails; any other value
	 * shows a toast instead.
	 */
	private int refreshTimes;
	public void setRefreshTimes(int refreshTimes) {
		this.refreshTimes = refreshTimes;
	}

	public int getQueryType() {
		return queryType;
	}

	public int getRefreshTimes() {
		return refreshTimes;
	}


	private RoadSideDutyRecordListView mView;
	/**
	 * Created in the constructor and never replaced.
	 */
	private final RoadSideDutyRecordListModelImpl mModel;

	/**
	 * Saved by getRecordsList for onRefresh and onLoadMore; if those run first, the model receives
	 * null url, class and parseTag.
	 */
	private String url;
	private Class clazz;
	private String parseTag;
	public void setClazz(Class clazz) {
		this.clazz = clazz;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setParseTag(String parseTag) {
		this.parseTag = parseTag;
	}

	public RoadSideDutyRecordListPresenterImpl(RoadSideDutyRecordListView dutyRecordListView) {
		mView = dutyRecordListView;
		mModel = new RoadSideDutyRecordListModelImpl();
	}

	@Override
	public void getRecordsList(String url, Map<String, String> param, String parseTag, Class clazz) {
		if (mView != null) {
			mView.showPd();
		}
		setUrl(url);
		setClazz(clazz);;
		setParseTag(parseTag);
		mModel.getRecordsList(url, param, clazz, parseTag, this);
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
			List<RoadSideDutyRecord> businessList = (List<RoadSideDutyRecord>) resultInfo.getData().get(parseTag);

			// Only a refresh (1) clears the items and records the current time. With queryType 2,
			// or the default 0, the list goes straight to setItems.
			if (queryType == 1) {
				mView.setItems(null);
				Date date = DateUtils.getCurDate();
				mView.setRefreshTime(date);
			}
			mView.setItems(businessList);
			mView.showOnSuccess();

			// Fewer than 15 items counts as the last page: 12 items turns load more off, while 15
			// or more turns it on.
			if (businessList.size() < 15)
				mView.setPullLoadEnable(false);
			else
				mView.setPullLoadEnable(true);

			mView.dataNotify();
			mView.hidePd();
			LogUtil.i(TAG,"onSuccess");
		}
	}

	@Override
	public void onNoData() {
		if (mView != null) {

			if (queryType == 2) {
				mView.setPullLoadEnable(false);
				mView.showToast("数据加载失败");
			} else {
				if (getRefreshTimes() == 0) {
					mView.showDataException();
				}
				else{
					mView.showToast("数据加载失败");
				}
			}
			mView.hidePd();
			LogUtil.i(TAG,"onNoData");
		}
	}

	@Override
	public void onEmptyData() {
		if (mView != null) {
			if (queryType == 2) {
				mView.setPullLoadEnable(false);
				mView.showToast("没有更多数据");
			} else {
				if (getRefreshTimes() == 0) {
					mView.showDataException();
				}
				else{
					mView.showToast("刷新失败");
				}
			}
			mView.hidePd();
			LogUtil.i(TAG,"onEmptyData");
		}
	}

	@Override
	public void onFail(ResultInfo resultInfo) {
		if (mView != null) {
			if (getQueryType() == 2) {
				mView.setPullLoadEnable(false);
				mView.showToast("网络异常，请检查网络");
			} else {
				if (getRefreshTimes() == 0) {
					mView.showNetEeception();
				}
				else{
					mView.showToast("网络异常，请检查网络");
				}
			}
			mView.hidePd();
			LogUtil.i(TAG,"onFail");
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
				}
				else{
					mView.showToast("网络异常，请检查网络");
				}
			}
			mView.hidePd();
			LogUtil.i(TAG,"onRequestError");
		}
	}

	@Override
	public void onReLogin() {
		// Only delegates to the view; hidePd and stop are not called on this path.
		if (mView != null) {
			mView.reLogin();
		}
	}

	@Override
	public void onRefresh(Map<String, String> param) {
		mModel.getRecordsList(url, param, clazz, parseTag, this);
	}

	@Override
	public void onLoadMore(Map<String, String> param) {
		mModel.getRecordsList(url, param, clazz, parseTag, this);
	}

}
