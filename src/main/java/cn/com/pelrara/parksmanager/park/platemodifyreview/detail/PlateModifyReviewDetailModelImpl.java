/*
 * Fetches one plate-modification log by passing the map to NetUtil.requestGet for the server's
 * confirmplatelogbyid path. Each reply is turned into exactly one BaseNetListener callback. The
 * JSON text is parsed into a ResultInfo whose data is typed as ConfirmPlateLog.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.detail;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.mvpbase.BaseNetListener;

import java.text.ParseException;
import java.util.Map;

public class PlateModifyReviewDetailModelImpl implements PlateModifyReviewDetailModel {
    private static final String TAG = "PlateModifyReviewDetailModelImpl";

    /**
     * 获取车牌修改记录详情
     *
     * @param map
     * @param baseNetListener
     */
    @Override
    public void getConfirmPlateLogByLogID(Map<String, String> map, final BaseNetListener baseNetListener) {
        String requestURL = SysConfig.getServerURL() + "/app/park/log/confirmplatelogbyid";
        NetUtil.requestGet(requestURL, map, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) throws ParseException {
                ResultInfo resultInfo = JsonParse.parseJson(response, "/app/park/log/confirmplatelogbyid", JsonParse.type(ConfirmPlateLog.class));
                // A successful reply with data goes to onSuccess with the whole ResultInfo, a
                // successful reply with null data goes to onEmptyData, and an unsuccessful reply
                // goes to onFail. Request errors and a relogin signal are forwarded from the error
                // listener below.
                if (resultInfo.isSuccess()) {
                    if (resultInfo.getData() != null) {
                        baseNetListener.onSuccess(resultInfo);
                    } else {
                        baseNetListener.onEmptyData();
                    }
                } else {
                    baseNetListener.onFail(resultInfo);
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String msg) {
                baseNetListener.onRequestError(msg);
            }

            @Override
            public void onReLogin() {
                baseNetListener.onReLogin();
            }
        });

    }


}
