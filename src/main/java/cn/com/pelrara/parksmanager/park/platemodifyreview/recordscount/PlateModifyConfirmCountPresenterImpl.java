/*
 * Connects a PlateModifyConfirmCountView to the network model. confirmCount shows the view's
 * progress indicator, forwards the map to PlateModifyConfirmCountModelImpl and turns the listener
 * callbacks into view calls. A successful reply hides the indicator and calls onCheckSuccess
 * without reading the result. A failed reply or a request error also hides it, then passes either
 * the server message or the error text to onCheckFailed.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.recordscount;

import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.parksmanager.mvpbase.BaseNetListener;

import java.util.Map;

public class PlateModifyConfirmCountPresenterImpl implements PlateModifyConfirmCountPresenter {

    private PlateModifyConfirmCountModel mModel;
    private PlateModifyConfirmCountView mView;

    public PlateModifyConfirmCountPresenterImpl(PlateModifyConfirmCountView view) {
        this.mView = view;
        this.mModel = new PlateModifyConfirmCountModelImpl();
    }

    @Override
    public void confirmCount(Map<String, String> map) {
        // mView is set only by the constructor, so these checks cover a presenter built with a
        // null view; the model call still runs in that case.
        if (mView != null) {
            mView.showPd();
        }
        mModel.confirmCount(map, new BaseNetListener() {

            @Override
            public void onSuccess(ResultInfo resultInfo) {
                if (mView != null) {
                    mView.hidePd();
                    mView.onCheckSuccess();
                }
            }

            @Override
            public void onNoData() {

            }

            @Override
            public void onEmptyData() {

            }

            @Override
            public void onFail(ResultInfo resultInfo) {
                if (mView != null) {
                    mView.hidePd();
                    mView.onCheckFailed(resultInfo.getMessage());
                }
            }

            @Override
            public void onRequestError(String msg) {
                if (mView != null) {
                    mView.hidePd();
                    mView.onCheckFailed(msg);
                }
            }

            @Override
            public void onReLogin() {

            }
        });
    }
}
