/*
 * Fetches one plate-confirmation log through the model and sends each outcome of that request to
 * the view. Every callback first hides the progress dialog. Success passes the parsed log to
 * setData, and the no-data, empty and failure outcomes pass null. A request error shows a toast
 * and a re-login signal calls reLogin.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.detail;

import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;
import cn.com.pelrara.parksmanager.mvpbase.BaseNetListener;

import java.util.Map;

public class PlateModifyReviewDetailPresenterImpl implements PlateModifyReviewDetailPresenter {

	private PlateModifyReviewDetailView mView;
	private PlateModifyReviewDetailModel mModel;

	/**
	 * Only the view is supplied because the presenter builds its own model. The view may be null,
	 * and every callback checks for that before using it.
	 */
	public PlateModifyReviewDetailPresenterImpl(PlateModifyReviewDetailView plateModifyReviewDetailView) {
		mView = plateModifyReviewDetailView;
		mModel = new PlateModifyReviewDetailModelImpl();
	}

	@Override
	public void getConfirmPlateLogByLogID(Map<String, String> params) {

		mModel.getConfirmPlateLogByLogID(params, new BaseNetListener() {

			@Override
			public void onSuccess(ResultInfo resultInfo) {
				// The log is looked up in the result's data map by the request path and cast, so a
				// value of any other type would throw ClassCastException here.
				ConfirmPlateLog confirmPlateLog = (ConfirmPlateLog) resultInfo.getData().get(
						"/app/park/log/confirmplatelogbyid");
				if (mView != null) {
					mView.hidePd();
					mView.setData(confirmPlateLog);
				}

			}

			@Override
			public void onNoData() {
				if (mView != null) {
					mView.hidePd();
					mView.setData(null);
				}
			}

			@Override
			public void onEmptyData() {
				if (mView != null) {
					mView.hidePd();
					mView.setData(null);
				}
			}

			@Override
			public void onFail(ResultInfo resultInfo) {
				if (mView != null) {
					mView.hidePd();
					mView.setData(null);
				}
			}

			@Override
			public void onRequestError(String msg) {
				if (mView != null) {
					mView.hidePd();
					mView.showToast(msg);
				}
			}

			@Override
			public void onReLogin() {
				if (mView != null) {
					mView.hidePd();
					mView.reLogin();
				}
			}

		});
	}
}
