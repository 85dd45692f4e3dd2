/*
 * Requests the log list through the model and drives the pull-to-refresh list view from the
 * outcome. On success the refresh gesture is enabled. A refresh (query type 1) first sets the
 * items to null and stamps the refresh time, then the records go to setItems and load-more is set
 * by page size. Failures branch on query type 2, a load-more, and on a refresh count of 0. They
 * disable loading with a toast, show a full-screen exception state, or just toast.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.records;

import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;
import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class PlateModifyReviewListPresenterImpl implements
		PlateModifyReviewListPresenter {

	private static final String TAG = "PlateModifyReviewListPresenterImpl";
	private PlateModifyReviewListView mView;
	private PlateModifyReviewListModel mModel;

	public PlateModifyReviewListPresenterImpl(PlateModifyReviewListView view) {
		mView = view;
		mModel = new PlateModifyReviewListModelImpl();
	}

	@Override
	public void getConfirmPlateLogs(final Map<String, String> params) {
		mModel.getConfirmPlateLogs(params, new BaseListListener() {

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
					stop();
					// The model calls onSuccess only with a non-empty list under this key, so
					// records is not null here.
					List<ConfirmPlateLog> records = (List<ConfirmPlateLog>) resultInfo
							.getData().get("/app/park/log/confirmplatelog");
					
					// 1: 下拉刷新
					if (mView.getQueryType() == 1) {
						mView.setItems(null);
						Date date = DateUtils.getCurDate();
						mView.setRefreshTime(date);
					}
					mView.setItems(records);
					mView.showOnSuccess();
					// 每页 15 条，不足一页时关闭上拉加载
					if (records.size() < 15) {
						// Exactly 15 records keeps loading enabled even if nothing more exists.
						// The next load then ends in onEmptyData, which turns it off.
						mView.setPullLoadEnable(false);
					} else {
						mView.setPullLoadEnable(true);
					}
					mView.dataNotify();
					mView.hidePd();
				}
			}

			@Override
			public void onNoData() {
				if (mView != null) {

					// A load-more failure disables loading and toasts. Otherwise a refresh count
					// of 0 gets the full-screen data-exception state instead of a toast.
					stop();

					// 2: 上拉加载
					if (mView.getQueryType() == 2) {
						mView.setPullLoadEnable(false);
						mView.showToast("数据加载失败");
					} else if (mView.getRefreshTimes() == 0) {
						mView.showDataException();
					} else {
						mView.showToast("数据加载失败");
					}
					mView.hidePd();
				}

			}

			@Override
			public void onEmptyData() {
				if (mView != null) {

					// Same branching as onNoData, with a no-more-data toast for load-more and a
					// refresh-failed toast for later refreshes.
					stop();
					if (mView.getQueryType() == 2) {
						mView.setPullLoadEnable(false);
						mView.showToast("没有更多数据");
					} else if (mView.getRefreshTimes() == 0) {
						mView.showDataException();
					} else {
						mView.showToast("刷新失败");
					}
					mView.hidePd();
					LogUtil.i(TAG, "onEmptyData");
				}

			}

			@Override
			public void onFail(ResultInfo resultInfo) {

				if (mView != null) {

					stop();
					// Server failures use the same network-error wording and screen as request
					// errors.
					if (mView.getQueryType() == 2) {
						mView.setPullLoadEnable(false);
						mView.showToast("网络异常，请检查网络");
					} else if (mView.getRefreshTimes() == 0) {
						mView.showNetException();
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

					stop();
					if (mView.getQueryType() == 2) {
						mView.setPullLoadEnable(false);
						mView.showToast("网络异常，请检查网络");
					} else if (mView.getRefreshTimes() == 0) {
						mView.showNetException();
					} else {
						mView.showToast("网络异常，请检查网络");
					}

					mView.hidePd();
					LogUtil.i(TAG, "onRequestError");
				}
			}

			@Override
			public void onReLogin() {
				// Only forwards: unlike the other outcomes it neither calls stop nor hides the
				// progress dialog.
				if (mView != null) {
					mView.reLogin();
				}
			}
		});

	}

}
