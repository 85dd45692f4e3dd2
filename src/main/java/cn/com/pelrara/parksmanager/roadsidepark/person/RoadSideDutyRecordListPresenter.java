/*
 * Operations a screen uses to load, refresh and page duty records, and to release the presenter on
 * destroy.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import java.util.Map;

public interface RoadSideDutyRecordListPresenter {
    void getRecordsList(String name,Map<String, String> param, String parseTag, Class clazz);

    void onDestory();

    void onRefresh(Map<String, String> param);
    void onLoadMore(Map<String, String> param);
}
