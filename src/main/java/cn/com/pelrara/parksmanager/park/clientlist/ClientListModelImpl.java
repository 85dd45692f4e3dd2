/*
 * Fetches the client option list from the server and reports the outcome through a
 * BaseListListener. The response is parsed as a list of baseListClazz under baseParseTag. A chain
 * of checks then picks exactly one callback: onFail, onNoData, onEmptyData or onSuccess. Transport
 * errors go to onRequestError.
 */
package cn.com.pelrara.parksmanager.park.clientlist;

import android.util.Log;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.parksmanager.bo.ConditionItem;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

class ClientListModelImpl implements ClientListModel {
    private static final String TAG="ClientListModelImpl";
    @Override
    public void getClientList(String baseUrl, Map<String, String> requestMap, final Class baseListClazz, final String baseParseTag, final BaseListListener baseListListener) {
        // The baseUrl argument is replaced here, so the request always goes to the clientoptions
        // path on the configured server, whatever the caller passes.
        baseUrl=SysConfig.getServerURL()+"/app/park/operator/clientoptions";
        NetUtil.requestGet(baseUrl, requestMap, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) throws ParseException {
                ResultInfo resultInfo = JsonParse.parseJson(response, baseParseTag, JsonParse.type(List.class, baseListClazz));
                // Order of checks: not logged in or not successful gives onFail; no data map gives
                // onNoData; a missing tag entry or a list of size 0 gives onEmptyData; only a
                // non-empty list reaches onSuccess.
                if(resultInfo.isLogin()){
                    if(resultInfo.isSuccess()){
                        if(resultInfo.getData()!=null){
                            if(resultInfo.getData().get(baseParseTag)!=null){
                                // Unchecked cast; the elements match ConditionItem only when
                                // baseListClazz is ConditionItem.class, as ClientListParams
                                // supplies.
                                List<ConditionItem> businessList=(List<ConditionItem>) resultInfo.getData().get(baseParseTag);
                                Log.e(TAG, "onResponse: "+businessList.size() );
                                if(businessList.size()!=0){
                                    baseListListener.onSuccess(resultInfo);
                                }else {
                                    baseListListener.onEmptyData();
                                }
                            }else {

                                baseListListener.onEmptyData();
                            }
                        }else {

                            baseListListener.onNoData();
                        }
                    }else {
                        baseListListener.onFail(resultInfo);

                    }
                }else {
                    baseListListener.onFail(resultInfo);
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                baseListListener.onRequestError(error);
            }

            @Override
            public void onReLogin() {

            }
        });
    }
}
