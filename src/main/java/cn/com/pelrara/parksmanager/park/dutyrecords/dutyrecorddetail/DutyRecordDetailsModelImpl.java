/*
 * Fetches duty-record detail data by HTTP GET through NetUtil and routes each response to listener
 * callbacks. getDetailList treats the value under parseTag as a list. It reports success, empty
 * data, no data or failure to a BaseListListener, then calls its stop(). getDetailInfo treats the
 * value as a single DutyRecord and reports only success or failure to a BaseNetListener. Transport
 * errors and login timeouts from NetUtil's error listener are passed on unchanged.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords.dutyrecorddetail;

import android.util.Log;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.parksmanager.bo.DutyRecord;
import cn.com.pelrara.parksmanager.bo.ParkOperatorInfoDetailsItem;
import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;
import cn.com.pelrara.parksmanager.mvpbase.BaseNetListener;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

public class DutyRecordDetailsModelImpl implements DutyRecordDetailsModel{

    private static final String TAG = "DutyRecordDetailsModel";

    @Override
    public void getDetailList(String url, Map<String, String> params, final String parseTag, final Class clazz, final BaseListListener baseListListener) {
        NetUtil.requestGet(url, params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) throws ParseException {
                // The parse type is built from List and clazz, which is why the value under
                // parseTag is cast to a List below; getDetailInfo passes clazz alone.
                ResultInfo resultInfo = JsonParse.parseJson(response, parseTag, JsonParse.type(List.class, clazz));
                // A response that is not logged in or not successful goes to onFail, a null data
                // map to onNoData, a missing value or a zero-size list to onEmptyData, and a list
                // with at least one row to onSuccess.
                if (resultInfo.isLogin()) {
                    if (resultInfo.isSuccess()) {
                        if (resultInfo.getData() != null) {
                            if (resultInfo.getData().get(parseTag) != null) {
                                    // The cast is unchecked and only size() is read here, so no
                                    // element is touched before the listener receives resultInfo.
                                    List<ParkOperatorInfoDetailsItem> businessList = (List<ParkOperatorInfoDetailsItem>) resultInfo.getData().get(parseTag);
                                    Log.e(TAG, "onResponse: "+businessList.size() );
                                    if (businessList.size() != 0) {
                                        baseListListener.onSuccess(resultInfo);
                                    } else {
                                        baseListListener.onEmptyData();
                                    }
                            } else {
                                baseListListener.onEmptyData();
                            }
                        } else {
                            baseListListener.onNoData();
                        }
                    } else {
                        baseListListener.onFail(resultInfo);
                    }
                } else {
                    baseListListener.onFail(resultInfo);
                }
                // stop() runs after whichever branch fired, so the listener can end its loading
                // state on every parsed response.
                baseListListener.stop();
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                // Request errors also end with stop(), but onReLogin below does not call it.
                baseListListener.onRequestError(error);
                baseListListener.stop();
            }
            /**
             * 登录超时，重新登录
             */
            @Override
            public void onReLogin() {
                baseListListener.onReLogin();
            }
        });
    }

    @Override
    public void getDetailInfo(String url, Map<String, String> params, final String parseTag, final Class clazz, final BaseNetListener baseNetListener) {
        NetUtil.requestGet(url, params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) throws ParseException {
                // The value under parseTag is parsed directly as clazz, and the cast below
                // requires clazz to be DutyRecord or a subtype.
                ResultInfo resultInfo = JsonParse.parseJson(response,parseTag,clazz);
                // Only a logged-in, successful response with a value under parseTag reaches
                // onSuccess; other responses are reported through onFail.
                if (resultInfo.isLogin()) {
                    if (resultInfo.isSuccess()) {
                        if (resultInfo.getData() != null) {
                            if (resultInfo.getData().get(parseTag) != null) {
                                DutyRecord dutyRecord = (DutyRecord) resultInfo.getData().get(parseTag);
                                if (dutyRecord != null) {
                                    baseNetListener.onSuccess(resultInfo);
                                } else {
                                    baseNetListener.onFail(resultInfo);
                                }
                            } else {
                                baseNetListener.onFail(resultInfo);
                            }
                        } else {
                            baseNetListener.onFail(resultInfo);
                        }
                    } else {
                        baseNetListener.onFail(resultInfo);
                    }
                } else {
                    baseNetListener.onFail(resultInfo);
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                // This path only reports the error; no stop-style call follows, unlike
                // getDetailList.
                baseNetListener.onRequestError(error);
            }

            /**
             * 登录超时，重新登录
             */
            @Override
            public void onReLogin() {
                baseNetListener.onReLogin();
            }
        });
    }
}
