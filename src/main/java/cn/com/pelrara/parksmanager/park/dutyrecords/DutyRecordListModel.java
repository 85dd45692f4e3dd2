/*
 * Fetches a list from url with params, parsing items as clazz under parseTag and reporting the
 * outcome to the listener.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords;

import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.util.Map;

public interface DutyRecordListModel {
    void getRecordsList(String url, Map<String, String> params, Class clazz, String parseTag, BaseListListener baseListListener);
}
