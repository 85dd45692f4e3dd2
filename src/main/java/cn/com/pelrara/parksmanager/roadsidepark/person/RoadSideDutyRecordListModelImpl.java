/*
 * Fetches a record list with a GET request and turns the response into exactly one outcome
 * callback on the listener, followed by stop. The response is parsed as a list of the given
 * element class under parseTag. A response that is not logged in or not successful goes to onFail,
 * a missing data map goes to onNoData, a missing or empty list goes to onEmptyData, and a
 * non-empty list goes to onSuccess with the whole result. Transport errors go to onRequestError
 * and then stop, while a re-login signal goes only to onReLogin. Before parsing, every request
 * parameter is written to the error log.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import android.util.Log;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.parksmanager.bo.DutyRecord;
import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;
import cn.com.pelrara.parksmanager.park.dutyrecords.DutyRecordListModel;

import java.text.ParseException;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements DutyRecordListModel; the presenter holds this concrete class and calls getRecordsList
 * with itself as the listener.
 */
class RoadSideDutyRecordListModelImpl implements DutyRecordListModel {
    private static final String TAG = "DutyRecordListModelImpl";
    @Override
    public void getRecordsList(final String url, final Map<String,String> params, final Class clazz, final String parseTag, final BaseListListener baseListListener) {

        NetUtil.requestGet(url, params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String s) throws ParseException {
                LogUtil.e(TAG,"+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
                // Logs each parameter as key:value between two separator lines; params must be
                // non-null, or keySet throws here before any listener callback runs.
                Set<String> strings = params.keySet();
                for (String string : strings) {
                    String s1 = params.get(string);
                    Log.e(TAG, string + ":" + s1);
                }
                LogUtil.e(TAG,"+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
                // The element type given to JsonParse.type is clazz, so the list stored under
                // parseTag is parsed as clazz instances.
                ResultInfo resultInfo = JsonParse.parseJson(s, parseTag, JsonParse.type(List.class, clazz));
                if (resultInfo.isLogin() && resultInfo.isSuccess()) {
                    if (resultInfo.getData() != null) {
                        if (resultInfo.getData().get(parseTag) != null) {
                            // Unchecked cast; only size() is read, so the elements are never
                            // checked against DutyRecord here.
                            List<DutyRecord> businessList = (List<DutyRecord>) resultInfo.getData().get(parseTag);
                            Log.e(TAG, "onResponse: " + businessList.size());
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
                // Runs after every parsed response, whichever branch was taken, and after request
                // errors, but not on re-login.
                baseListListener.stop();
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String error) {
                // A transport error skips parsing and still ends with stop, the same as a parsed
                // response.
                baseListListener.onRequestError(error);
                baseListListener.stop();
            }

            @Override
            public void onReLogin() {
                // No stop follows, so the view's stop is not called on the re-login path.
                baseListListener.onReLogin();
            }
        });
    }
}
