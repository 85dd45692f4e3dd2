/*
 * Operations the list screen calls: an initial load, refresh and load-more with new params, and
 * teardown.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords;

import java.util.Map;

public interface DutyRecordListPresenter {
    void getRecordsList(String url, Map<String, String> params, String parseTag, Class clazz);

    void onDestory();

    void onRefresh(Map<String, String> params);

    void onLoadMore(Map<String, String> params);
}
