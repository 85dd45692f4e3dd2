/*
 * Contract for fetching records from a url and reporting the parsed result to a listener.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.util.Map;

public interface RoadSideDutyRecordListModel {
    void getRecordsList(String url, Map<String,String> param, Class clazz, String parseTag, BaseListListener listener);
}
