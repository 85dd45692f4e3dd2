/*
 * Builds the inputs for a client list request: the query map, the URL, the element class and the
 * response key the list is parsed from.
 */
package cn.com.pelrara.parksmanager.park.clientlist;

import cn.com.pelrara.parksmanager.bo.ConditionItem;
import cn.com.pelrara.parksmanager.config.SysConfig;

import java.util.HashMap;
import java.util.Map;

public class ClientListParams {

    /**
     * 获取请求参数
     */
    public static Map<String, String> initClientListParams(int parkID,String TAG) {
        Map<String, String> deviceListParams = new HashMap<>();
        deviceListParams.put("parkID", String.valueOf(parkID));
        deviceListParams.put("TAG", TAG);
        return deviceListParams;
    }


    /**
     * 构建的url
     */
    public static String getClientListUrl() {
        // ClientListModelImpl discards the URL it receives, so this devicelist path is not the one
        // actually requested.
        return SysConfig.getServerURL() + "/app/park/car/devicelist";
    }


    public static Class getClientListClazz() {
        return ConditionItem.class;
    }

    public static String getClientListParseTag() {
        return "conditionList";
    }

}
