/*
 * Sends a confirm request by POSTing the caller's map as request parameters to the server's
 * confirmplatelogcount path, then routes the outcome to a BaseNetListener. The reply is parsed by
 * JsonParse with that path and Integer as the data type. Its success flag picks onSuccess or
 * onFail. Transport errors and re-login signals from NetUtil go to onRequestError and onReLogin
 * unchanged.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.recordscount;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.mvpbase.BaseNetListener;

import java.text.ParseException;
import java.util.Map;

public class PlateModifyConfirmCountModelImpl implements PlateModifyConfirmCountModel {

    private final static String TAG = "PlateModifyConfirmCountModelImpl";

    @Override
    public void confirmCount(Map<String, String> map, final BaseNetListener baseNetListener) {
        String url = SysConfig.getServerURL() + "/app/park/log/confirmplatelogcount";

        NetUtil.requestPost(url, map, new NetUtil.NetListener() {
            @Override
            public void onResponse(String s) throws ParseException {
                ResultInfo resultInfo = JsonParse.parseJson(s, "/app/park/log/confirmplatelogcount", JsonParse.type(Integer.class));
                // A reply that parses but is not successful still reaches the listener through
                // onFail, carrying the ResultInfo so the caller can show its message.
                if(resultInfo.isSuccess()){
                    baseNetListener.onSuccess(resultInfo);
                }else {
                    baseNetListener.onFail(resultInfo);
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                baseNetListener.onRequestError(error);
            }

            @Override
            public void onReLogin() {
                baseNetListener.onReLogin();
            }
        });
    }
}
