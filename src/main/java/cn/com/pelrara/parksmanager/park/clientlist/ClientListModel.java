package cn.com.pelrara.parksmanager.park.clientlist;

import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.util.Map;

/**
 * Loads a list of items from the server and reports the outcome through a BaseListListener.
 */
public interface ClientListModel {
    /**
     * 获取客户端列表
     *
     * @param baseUrl        请求的url
     * @param requestMap     请求参数信息
     * @param baseListClazz  目标类型的Clazz
     * @param baseParseTag   返回的json数据
     * @param baseListListener  请求监听
     */
    void getClientList(String baseUrl, Map<String, String> requestMap, Class baseListClazz, String baseParseTag, BaseListListener baseListListener);
}
