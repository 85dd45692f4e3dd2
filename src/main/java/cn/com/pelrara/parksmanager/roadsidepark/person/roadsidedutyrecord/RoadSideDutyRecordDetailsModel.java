/*
 * Declares the fetch contract for duty-record details: a paged list reported through
 * BaseListListener, and a detail request answered through OnsuccessOrFailListener.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person.roadsidedutyrecord;

import cn.com.pelrara.parksmanager.listener.OnsuccessOrFailListener;
import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.util.Map;

public interface RoadSideDutyRecordDetailsModel {
    void getDetailList(String jsonData, Map<String, String> params, String name, Class clazz, BaseListListener baseListListener);

    void getDetailInfo(String jsonData, Map<String, String> params, String name, Class clazz, OnsuccessOrFailListener onsuccessOrFailListener);
}
