/*
 * Declares the model calls for the duty-record detail screen: a list fetch reported to a
 * BaseListListener and a single-record fetch reported to a BaseNetListener.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords.dutyrecorddetail;

import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;
import cn.com.pelrara.parksmanager.mvpbase.BaseNetListener;

import java.util.Map;

public interface DutyRecordDetailsModel {
    void getDetailList(String url, Map<String, String> params, String parseTag, Class clazz, BaseListListener baseListListener);
    void getDetailInfo(String url, Map<String, String> params, String parseTag, Class clazz, BaseNetListener baseNetListener);
}
