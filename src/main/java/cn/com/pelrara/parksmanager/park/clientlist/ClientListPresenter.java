package cn.com.pelrara.parksmanager.park.clientlist;

import java.util.Map;

/**
 * Starts list requests and detaches the view when it is destroyed.
 */
public interface ClientListPresenter {

    /**
     * 添加请求
     * @param url
     * @param requestMap
     * @param parseTag
     */
    void getDeviceList(String url, Map<String, String> requestMap, String parseTag, Class clazz);


    /**
     * 取消设备列表
     */
    void onDestory();
}
