/*
 * Declares the presenter calls for duty-record details: a first list load, refresh and load-more
 * with query maps, and teardown.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person.roadsidedutyrecord;

import java.util.Map;

public interface RoadSideDutyRecordDetailsPresenter {
    void onRefresh(Map<String, String> queryCondition);

    void onLoadMore(Map<String, String> queryCondition);

    void getDetailList(String jsonData, Map<String, String> param, String name, Class clazz);

    void onDestory();
}
