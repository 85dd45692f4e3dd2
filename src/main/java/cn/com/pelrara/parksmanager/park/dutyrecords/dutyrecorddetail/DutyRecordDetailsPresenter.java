/*
 * Declares the presenter actions for the duty-record detail screen: initial list and detail
 * requests, refresh and load-more with new params, and teardown.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords.dutyrecorddetail;

import java.util.Map;

public interface DutyRecordDetailsPresenter {
    void getDetailList(String url, Map<String,String> params, String parseTag, Class clazz);
    void getDetailInfo(String url, Map<String,String> params, String parseTag, Class clazz);
    void onRefresh(Map<String,String> params);
    void onLoadMore(Map<String,String> params);
    void onDestory();
}
