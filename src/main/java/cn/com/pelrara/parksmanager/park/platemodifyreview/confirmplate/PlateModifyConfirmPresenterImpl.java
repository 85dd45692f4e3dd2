/*
 * Runs one confirmation request. It shows the progress dialog, hands the fields to the model, and
 * when the reply arrives it hides the dialog. It then gives the view either the parsed log or an
 * error message. Each callback checks the view for null first, so with no view the reply is
 * dropped.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.confirmplate;

import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;
import cn.com.pelrara.parksmanager.mvpbase.BaseNetListener;

import java.util.Map;

public class PlateModifyConfirmPresenterImpl implements PlateModifyConfirmPresenter {
	private PlateModifyConfirmView mView;
	private PlateModifyConfirmModel mModel;

	public PlateModifyConfirmPresenterImpl(PlateModifyConfirmView recordView) {
		this.mView = recordView;
		this.mModel = new PlateModifyConfirmModelImpl();
	}


	@Override
	public void confirm(Map<String, String> map) {
		if (mView != null)
			mView.showPd();
		mModel.confirm(map, new BaseNetListener() {
			
			@Override
			public void onSuccess(ResultInfo resultInfo) {
				if (mView != null) {
					mView.hidePd();
					ConfirmPlateLog confirmPlateLog = null;
					// The log is passed only when the result carries a confirmPlateLog entry;
					// otherwise the view receives null and must accept it.
					if (resultInfo != null
							&& resultInfo.getData().containsKey(
							"confirmPlateLog")) {
						confirmPlateLog = (ConfirmPlateLog) resultInfo
								.getData().get("confirmPlateLog");
					}
					mView.onCheckSuccess(confirmPlateLog);
				}
			}
			
			@Override
			public void onRequestError(String msg) {
				if (mView != null) {
					mView.hidePd();
					mView.onCheckFailed(msg);
				}
			}
			
			// The re-login, no-data and empty-data callbacks do nothing here, so none of them
			// hides the progress dialog.
			@Override
			public void onReLogin() {
				
			}
			
			@Override
			public void onNoData() {
				
			}
			
			@Override
			public void onFail(ResultInfo resultInfo) {
				if (mView != null) {
					mView.hidePd();
					mView.onCheckFailed(resultInfo.getMessage());
				}
			}
			
			@Override
			public void onEmptyData() {
				
			}
		});

	}

}
