/*
 * Sends a GET request for a list of records and passes the parsed outcome to a single
 * BaseListListener callback. The response becomes a ResultInfo whose data map holds the parsed
 * list under parseTag. A logged-out or unsuccessful result goes to onFail, a null data map to
 * onNoData, and a missing or empty list to onEmptyData. A non-empty list goes to onSuccess.
 * Network errors go to onRequestError, and a relogin request goes to onReLogin.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords;

import android.util.Log;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.parksmanager.bo.DutyRecord;
import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.text.ParseException;
import java.util.List;
import java.util.Map;
import java.util.Set;

class DutyRecordListModelImpl implements DutyRecordListModel {
    private static final String TAG = "DutyRecordListModelImpl";

    @Override
    public void getRecordsList(String url, final Map<String, String> params, final Class clazz, final String parseTag, final BaseListListener baseListListener) {
        NetUtil.requestGet(url, params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String response) throws ParseException {
                // Each response first logs every request parameter as key:value between two marker
                // lines.
                Log.e(TAG, "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
                Set<String> strings = params.keySet();
                for (String key : strings) {
                    String s = params.get(key);
                    Log.e(TAG, key + ":" + s);
                }
                Log.e(TAG, "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
                // The parse uses the same parseTag that is used below to read the list back out of
                // the data map.
                ResultInfo resultInfo = JsonParse.parseJson(response, parseTag, JsonParse.type(List.class, clazz));
                // Login is checked before success, so a logged-out response counts as a failure
                // whatever its success flag says.
                if (resultInfo.isLogin()) {
                    if (resultInfo.isSuccess()) {
                        if (resultInfo.getData() != null) {
                            if (resultInfo.getData().get(parseTag) != null) {
                                // Only the size is read here; the list reaches the listener inside
                                // resultInfo, which the presenter reads again.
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
                } else {
                    baseListListener.onFail(resultInfo);

                }
                // Runs after every parsed response whatever the outcome, and after request errors,
                // but not on relogin.
                baseListListener.stop();

            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String msg) {
                // The error is reported first, so the view has already shown its error state when
                // stop runs.
                baseListListener.onRequestError(msg);
                baseListListener.stop();
            }

            @Override
            public void onReLogin() {
                baseListListener.onReLogin();
            }
        });
    }



}
