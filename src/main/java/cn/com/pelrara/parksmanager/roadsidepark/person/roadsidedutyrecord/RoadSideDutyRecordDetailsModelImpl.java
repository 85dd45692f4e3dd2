/*
 * Sends GET requests through NetUtil and turns each JSON reply into listener callbacks. Both
 * methods parse the reply with JsonParse into a ResultInfo, reading a list of clazz under the
 * parseTag key of its data map. They then branch on the login flag, the success flag, and whether
 * that list exists and has items. getDetailList reports every outcome to a BaseListListener and
 * follows it with stop(). getDetailInfo reports only to an OnsuccessOrFailListener and stays
 * silent on several outcomes.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person.roadsidedutyrecord;

import android.util.Log;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.parksmanager.bo.DutyRecord;
import cn.com.pelrara.parksmanager.bo.ParkOperatorInfoDetailsItem;
import cn.com.pelrara.parksmanager.listener.OnsuccessOrFailListener;
import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

public class RoadSideDutyRecordDetailsModelImpl implements RoadSideDutyRecordDetailsModel {

    private static final String TAG = "DutyRecordDetailsModel";

    @Override
    public void getDetailList(String url, Map<String, String> params, final String parseTag, final Class clazz, final BaseListListener baseListListener) {
        NetUtil.requestGet(url, params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String jsonData) throws ParseException {
                ResultInfo resultInfo = JsonParse.parseJson(jsonData, parseTag, JsonParse.type(List.class, clazz));
                // A reply that is not logged in or not successful goes to onFail. A logged-in,
                // successful reply splits further: no data map gives onNoData, a missing or empty
                // list gives onEmptyData, and a non-empty list gives onSuccess.
                if (resultInfo.isLogin() && resultInfo.isSuccess()) {
                    if (resultInfo.getData() != null) {
                        if (resultInfo.getData().get(parseTag) != null) {
                            // Only the list's size is checked here; onSuccess receives the whole
                            // ResultInfo, and the listener reads the list again under parseTag.
                            List<ParkOperatorInfoDetailsItem> businessList = (List) resultInfo.getData().get(parseTag);
                            Log.e(TAG, "onResponse: " + businessList.size());
                            if (businessList.size() != 0) {
                                //成功获取列表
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
                // Runs after whichever callback fired above, so every parsed reply ends with
                // exactly one stop().
                baseListListener.stop();
            }

        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String msg) {
                // A request error is followed by stop() as well, but the re-login path below is
                // not.
                baseListListener.onRequestError(msg);
                baseListListener.stop();
            }

            @Override
            public void onReLogin() {
                baseListListener.onReLogin();
            }
        });
    }

    @Override
    public void getDetailInfo(String url, Map<String, String> params, final String parseTag, final Class clazz, final OnsuccessOrFailListener onsuccessOrFailListener) {

        NetUtil.requestGet(url, params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String jsonData) throws ParseException {

                ResultInfo resultInfo = JsonParse.parseJson(jsonData, parseTag, JsonParse.type(List.class, clazz));

                // Only a non-empty list reaches onSuccess, and only an empty list (or a request
                // error) reaches onFail. Every other outcome calls neither.
                if (resultInfo.isLogin()) {
                    if (resultInfo.isSuccess()) {
                        if (resultInfo.getData() != null && resultInfo.getData().get(parseTag) != null) {

                            List<DutyRecord> list = (List) resultInfo.getData().get(parseTag);
                            Log.e(TAG, "onResponse: " + list.size());
                            if (list.size() != 0) {
                                //成功获取列表
                                onsuccessOrFailListener.onSuccess(list);
                            } else {
                                onsuccessOrFailListener.onFail();
                            }

                        }
                    }
                }

            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String msg) {
                // onFail() takes no arguments, so a request error and an empty list look the same
                // to the listener.
                onsuccessOrFailListener.onFail();
            }

            @Override
            public void onReLogin() {
            }
        });
    }
}
