/*
 * Turns server response text into ResultInfo objects, with one static parser per response shape
 * plus a few generic Gson helpers that all share one Gson instance. Almost every parser takes the
 * same path: input that StringUtil.isNull2 reports as empty gives a failed result with a fixed
 * message, otherwise the text is parsed to a JsonObject, parseCommon copies the success, login,
 * message and randomID envelope fields, and the data member, when present and not JSON null, is
 * converted with Gson and stored under a key set by the method. Callers read that key back from
 * the ResultInfo and must cast the value to the type the parser used. Only parseUserPwdInfo and
 * parseSystemTimeInfo catch parse exceptions; the other parsers let them reach the caller.
 */
package cn.com.pelrara.common.netutil;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.bo.AppMsg;
import cn.com.pelrara.parksmanager.bo.AppVersion;
import cn.com.pelrara.parksmanager.bo.BillDetail;
import cn.com.pelrara.parksmanager.bo.ConditionItem;
import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;
import cn.com.pelrara.parksmanager.bo.DeviceFlow;
import cn.com.pelrara.parksmanager.bo.EnterpriseBasicInfo;
import cn.com.pelrara.parksmanager.bo.EnterpriseIncomeStat;
import cn.com.pelrara.parksmanager.bo.EnterpriseParkIncomeItem;
import cn.com.pelrara.parksmanager.bo.FixedUserBill;
import cn.com.pelrara.parksmanager.bo.FixedUserInfo;
import cn.com.pelrara.parksmanager.bo.FixedUserPassRecord;
import cn.com.pelrara.parksmanager.bo.FixedUserStatInfo;
import cn.com.pelrara.parksmanager.bo.FocusItem;
import cn.com.pelrara.parksmanager.bo.FreeUser;
import cn.com.pelrara.parksmanager.bo.FreeUserCarRecord;
import cn.com.pelrara.parksmanager.bo.HandOver;
import cn.com.pelrara.parksmanager.bo.IncomeData;
import cn.com.pelrara.parksmanager.bo.KeyAttentionDetailsItem;
import cn.com.pelrara.parksmanager.bo.KeyAttentionExpiredDetailsItem;
import cn.com.pelrara.parksmanager.bo.NameValueBO;
import cn.com.pelrara.parksmanager.bo.ParkBill;
import cn.com.pelrara.parksmanager.bo.ParkCarExpired;
import cn.com.pelrara.parksmanager.bo.ParkCarFlow;
import cn.com.pelrara.parksmanager.bo.ParkCarInfo;
import cn.com.pelrara.parksmanager.bo.ParkCarsInOut;
import cn.com.pelrara.parksmanager.bo.ParkClient;
import cn.com.pelrara.parksmanager.bo.ParkDevice;
import cn.com.pelrara.parksmanager.bo.ParkInOutRecord;
import cn.com.pelrara.parksmanager.bo.ParkIncomeStat;
import cn.com.pelrara.parksmanager.bo.ParkIncomeStatListItem;
import cn.com.pelrara.parksmanager.bo.ParkItem;
import cn.com.pelrara.parksmanager.bo.ParkLogManage;
import cn.com.pelrara.parksmanager.bo.ParkOperatorInfo;
import cn.com.pelrara.parksmanager.bo.ParkOperatorInfoDetailsItem;
import cn.com.pelrara.parksmanager.bo.ParkTempBill;
import cn.com.pelrara.parksmanager.bo.Region;
import cn.com.pelrara.parksmanager.bo.RegionIncomeStat;
import cn.com.pelrara.parksmanager.bo.RoadSideParkFlowRecord;
import cn.com.pelrara.parksmanager.bo.RoadSideParkIncomeStat;
import cn.com.pelrara.parksmanager.bo.RoadSideParkTempBill;
import cn.com.pelrara.parksmanager.bo.RoadSideStatListItem;
import cn.com.pelrara.parksmanager.bo.StatUsageRateData;
import cn.com.pelrara.parksmanager.bo.UserInfo;
import cn.com.pelrara.parksmanager.bo.UserMsgType;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Has only static members, so the shared gson below is the only state any method here touches.
 */
public class JsonParse {
    /**
     * Used by every parser and helper in this class, so changing its settings changes how every
     * response is read and how every class2json result is written. Date fields use the pattern
     * year-month-day followed by 24-hour hours, minutes and seconds, and a map whose keys are not
     * primitives is written as an array of key/value pairs instead of keyed by each key's
     * toString.
     */
    public static final Gson gson = new GsonBuilder().enableComplexMapKeySerialization().
            setDateFormat("yyyy-MM-dd HH:mm:ss").
            create();

    /**
     * Reads only userGroupID from a data member shaped as an object; a data array or primitive
     * leaves the result without a data map. There is no try block, so malformed text or a root
     * that is not an object throws out of this method to the caller.
     */
    public static ResultInfo parseParkPassInfo(String json) {
        ResultInfo resultInfo = new ResultInfo();
        // Empty input returns a failed result at once, so the JSON parser never runs on it.
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            // getAsJsonObject throws IllegalStateException when the root is an array or a
            // primitive, for example the text [1,2].
            JsonObject obj = element.getAsJsonObject();
            // Envelope fields are copied before data is examined, so success, login, message and
            // randomID are set even when data is missing or has an unexpected shape.
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                if (data.isJsonObject()) {
                    JsonObject jsonObject = data.getAsJsonObject();
                    // The map is installed as soon as data is an object, so a data object without
                    // userGroupID still gives an empty map instead of none.
                    resultInfo.setData(new HashMap<>());
                    JsonElement groupID =  jsonObject.get("userGroupID");
                    if (null != groupID && !groupID.isJsonNull() && groupID.isJsonPrimitive()) {
                        // Only a JSON number is stored: {"userGroupID":3} stores the int 3, while
                        // {"userGroupID":"3"} stores nothing because the value is a string.
                        if(groupID.getAsJsonPrimitive().isNumber()){
                            resultInfo.setData("userGroupID",groupID.getAsInt());
                        }
                    }
                }
            }
        }
        return resultInfo;
    }

    /**
     * 重置
     */
    public static ResultInfo parseUserPwdInfo(String json) {
        // Handles the envelope like the other parsers, but inside a try block, so malformed JSON
        // or a root that is not an object becomes a failed result instead of an exception.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            try {
                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(json);
                JsonObject obj = element.getAsJsonObject();
                parseCommon(obj, resultInfo);
                JsonElement data = obj.get("data");
                if (null != data && !data.isJsonNull()) {
                    if (data.isJsonObject()) {
                        JsonObject jsonObject = data.getAsJsonObject();
                        // The map goes in as soon as data is an object, so a data object without
                        // password still produces an empty map.
                        resultInfo.setData(new HashMap<>());
                        JsonElement pwd = jsonObject.get("password");
                        if (null != pwd && !pwd.isJsonNull() && pwd.isJsonPrimitive()) {
                            // Only a JSON string is accepted; a numeric or boolean password value
                            // is left out of the map.
                            if (pwd.getAsJsonPrimitive().isString()) {
                                resultInfo.setData("password", pwd.getAsString());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // The catch overwrites whatever parseCommon had already set, so a parse that fails
                // midway still ends with success false and the parse-error message.
                resultInfo.setSuccess(false);
                resultInfo.setMessage("json解析错误");
            }

        }
        return resultInfo;
    }

    /**
     * 获取用户信息
     */
    public static ResultInfo parseUserLoginInfo(String json) {
        // Maps the whole data member onto one UserInfo and stores it under loginUserInfo.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                // The data map is installed only on this branch, so a response with no data, or
                // with data set to JSON null, leaves the result's data unset by this method.
                resultInfo.setData(new HashMap<>());
                // The anonymous TypeToken subclass carries the target type to Gson; for a
                // non-generic class like UserInfo it works the same as passing UserInfo.class. If
                // data is an array instead of an object, Gson throws an exception that is not
                // caught here.
                UserInfo user = gson.fromJson(data, new TypeToken<UserInfo>() {
                }.getType());
                resultInfo.setData("loginUserInfo", user);
            }
        }
        return resultInfo;
    }

    /**
     * 获取首页基础信息
     */
    public static ResultInfo parseHomeBasicInfo(String json) {
        // Converts data into one EnterpriseBasicInfo and stores it under homeBasicInfo.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                // Fields in data that have no counterpart in EnterpriseBasicInfo are ignored by
                // Gson, and fields missing from data keep the object's default values.
                EnterpriseBasicInfo basicInfo = gson.fromJson(data, new TypeToken<EnterpriseBasicInfo>() {
                }.getType());
                resultInfo.setData("homeBasicInfo", basicInfo);
            }
        }
        return resultInfo;
    }

    /**
     * 获取基础车场列表
     */
    public static ResultInfo parseParkList(String json) {
        // Expects data to be a JSON array and stores the resulting List<ParkItem> under parkList;
        // parseFeedBackInfo reads the same shape into the same key.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                // The TypeToken subclass keeps the element type, so Gson builds ParkItem objects;
                // with a raw List type the elements would come back as generic maps.
                List<ParkItem> listt = gson.fromJson(data, new TypeToken<List<ParkItem>>() {
                }.getType());
                resultInfo.setData("parkList", listt);
            }
        }
        return resultInfo;
    }

    /**
     * 获取消息
     */
    public static ResultInfo parseMsg(String json) {
        // Converts a data array into a List<AppMsg> stored under msgContent; an empty array gives
        // an empty list under the key, not a missing key.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<AppMsg> listt = gson.fromJson(data, new TypeToken<List<AppMsg>>() {
                }.getType());
                resultInfo.setData("msgContent", listt);
            }
        }
        return resultInfo;
    }

    /**
     * 停车场收益相关数据
     */
    public static ResultInfo parseParksStat(String json) {
        // Stores a single IncomeData object under incomeData; data must be an object here, not an
        // array.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                IncomeData temp = gson.fromJson(data, new TypeToken<IncomeData>() {
                }.getType());
                resultInfo.setData("incomeData", temp);
            }
        }
        return resultInfo;
    }

    /**
     * 公共信息
     */
    private static void parseCommon(JsonObject obj, ResultInfo resultInfo) {
        // Copies the response envelope for nearly every parser. Each field is applied only when it
        // is present and is the expected primitive kind, so anything else leaves the ResultInfo's
        // existing value alone. For example {"success":true,"message":"ok"} sets success to true
        // and message to ok, while {"success":"true"} changes nothing because the value is a
        // string, not a boolean.
        JsonElement success = obj.get("success");
        if (null != success && !success.isJsonNull() && success.isJsonPrimitive()) {
            if (success.getAsJsonPrimitive().isBoolean()) {
                resultInfo.setSuccess(success.getAsBoolean());
            }
        }
        // login is copied the same way; a numeric 0 or 1 is not taken as a boolean and is ignored.
        JsonElement login = obj.get("login");
        if (null != login && !login.isJsonNull() && login.isJsonPrimitive()) {
            if (login.getAsJsonPrimitive().isBoolean()) {
                resultInfo.setLogin(login.getAsBoolean());
            }
        }
        // A message that is a number or an object is ignored rather than converted, so any message
        // already on the result stays.
        JsonElement message = obj.get("message");
        if (null != message && !message.isJsonNull() && message.isJsonPrimitive()) {
            if (message.getAsJsonPrimitive().isString()) {
                resultInfo.setMessage(message.getAsString());
            }
        }
        // randomID must be a JSON string too; a numeric id is skipped.
        JsonElement randomID = obj.get("randomID");
        if (null != randomID && !randomID.isJsonNull() && randomID.isJsonPrimitive()) {
            if (randomID.getAsJsonPrimitive().isString()) {
                resultInfo.setRandomID(randomID.getAsString());
            }
        }
    }

    /**
     * 重点关注列表
     */
    public static ResultInfo parseKeyAttentionList(String json) {
        // Stores the data array as a List<FocusItem> under keyAttentionList.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<FocusItem> listt = gson.fromJson(data, new TypeToken<List<FocusItem>>() {
                }.getType());
                resultInfo.setData("keyAttentionList", listt);
            }
        }
        return resultInfo;
    }

    /**
     * 获取单位管理的车场收益列表
     */
    public static ResultInfo parseEnterpriseParksIncomeList(String json) {
        // Stores a List<EnterpriseParkIncomeItem> under enterpriseParksIncomeList; if data is an
        // object instead of an array, Gson throws and the exception reaches the caller.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<EnterpriseParkIncomeItem> listt = gson.fromJson(data, new TypeToken<List<EnterpriseParkIncomeItem>>() {
                }.getType());
                resultInfo.setData("enterpriseParksIncomeList", listt);
            }
        }
        return resultInfo;
    }

    /**
     * 获取车场收益统计
     */
    public static ResultInfo parseParkIncomeStat(String json) {
        // Stores one ParkIncomeStat under parkIncomeStat. parseRoadSideParkIncomeStat uses the
        // same key for a RoadSideParkIncomeStat, so a reader must know which parser filled the
        // result before casting.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                ParkIncomeStat temp = gson.fromJson(data, new TypeToken<ParkIncomeStat>() {
                }.getType());
                resultInfo.setData("parkIncomeStat", temp);
            }
        }
        return resultInfo;
    }

    /**
     * 获取重点关注详情列表
     */
    public static ResultInfo parseKeyAttentionDetailsList(String json) {
        // Stores a List<KeyAttentionDetailsItem> under keyAttentionDetailsList.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<KeyAttentionDetailsItem> listt = gson.fromJson(data, new TypeToken<List<KeyAttentionDetailsItem>>() {
                }.getType());
                resultInfo.setData("keyAttentionDetailsList", listt);
            }
        }
        return resultInfo;
    }

    /**
     * 获取重点关注操作类型原因
     */
    public static ResultInfo parseKeyOperationReasonList(String json) {
        // Stores the reason options as a List<NameValueBO> under keyOperationReasonList.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<NameValueBO> listt = gson.fromJson(data, new TypeToken<List<NameValueBO>>() {
                }.getType());
                resultInfo.setData("keyOperationReasonList", listt);
            }
        }
        return resultInfo;
    }

    /**
     * 获取车场收益统计
     */
    public static ResultInfo parseParkIncomeStatList(String json) {
        // Unlike parseParkIncomeStat, which reads one object, this expects an array and stores a
        // List<ParkIncomeStatListItem> under parkIncomeStatList.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<ParkIncomeStatListItem> temp = gson.fromJson(data, new TypeToken<List<ParkIncomeStatListItem>>() {
                }.getType());
                resultInfo.setData("parkIncomeStatList", temp);
            }
        }
        return resultInfo;
    }

    /**
     * 获取重点关注过期详情列表
     */
    public static ResultInfo parseKeyAttentionExpiredDetailsList(String json) {
        // Stores a List<KeyAttentionExpiredDetailsItem> under keyAttentionExpiredDetailsList.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<KeyAttentionExpiredDetailsItem> listt = gson.fromJson(data, new TypeToken<List<KeyAttentionExpiredDetailsItem>>() {
                }.getType());
                resultInfo.setData("keyAttentionExpiredDetailsList", listt);
            }
        }
        return resultInfo;
    }

    /**
     * 获取包月账单
     */
    public static ResultInfo parseFixedUserBillList(String json) {
        // Stores a List<FixedUserBill> under fixedUserBillList.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<FixedUserBill> listt = gson.fromJson(data, new TypeToken<List<FixedUserBill>>() {
                }.getType());
                resultInfo.setData("fixedUserBillList", listt);
            }
        }
        return resultInfo;
    }

    /**
     * 包月统计
     */
    public static ResultInfo parseFixedUserStatInfo(String json) {
        // Reads data as a single FixedUserStatInfo object, not a list.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                FixedUserStatInfo temp = gson.fromJson(data, new TypeToken<FixedUserStatInfo>() {
                }.getType());
                // The object is stored under fixedUserBillList, the same key
                // parseFixedUserBillList uses for a List<FixedUserBill>, so readers of this result
                // must cast the value to FixedUserStatInfo.
                resultInfo.setData("fixedUserBillList", temp);
            }
        }
        return resultInfo;
    }

    /**
     * 获取包月通行记录列表
     */
    public static ResultInfo parseFixedUserPassRecordList(String json) {
        // Stores a List<FixedUserPassRecord> under fixedUserPassRecordList.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<FixedUserPassRecord> listt = gson.fromJson(data, new TypeToken<List<FixedUserPassRecord>>() {
                }.getType());
                resultInfo.setData("fixedUserPassRecordList", listt);
            }
        }
        return resultInfo;
    }

    /**
     * 获取设备近10m通行数量
     */
    public static ResultInfo parseDeviceNear10mFlowList(String json) {
        // Stores a List<DeviceFlow> under deviceNear10mFlowList.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<DeviceFlow> listt = gson.fromJson(data, new TypeToken<List<DeviceFlow>>() {
                }.getType());
                resultInfo.setData("deviceNear10mFlowList", listt);
            }
        }
        return resultInfo;
    }

    /**
     * 车场车位统计
     */
    public static ResultInfo parseParkingSpaceUsageList(String json) {
        // Stores a List<StatUsageRateData> under parkingSpaceUsageList.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<StatUsageRateData> temp = gson.fromJson(data, new TypeToken<List<StatUsageRateData>>() {
                }.getType());
                resultInfo.setData("parkingSpaceUsageList", temp);
            }
        }
        return resultInfo;
    }

    /**
     * 车流通行统计
     */
    public static ResultInfo parseParkInOutCarsList(String json) {
        // Stores a List<ParkCarsInOut> under parkInOutCarsList; parseRoadSideParkInOutCarsList
        // uses the same key with RoadSideStatListItem elements.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<ParkCarsInOut> temp = gson.fromJson(data, new TypeToken<List<ParkCarsInOut>>() {
                }.getType());
                resultInfo.setData("parkInOutCarsList", temp);
            }
        }
        return resultInfo;
    }

    /**
     * 车场通行记录
     */
    public static ResultInfo parseParkInOutRecordList(String json) {
        // Stores a List<ParkInOutRecord> under parkInOutRecordList; parseParkCarRecordList builds
        // the same element type under parkCarRecordList.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<ParkInOutRecord> temp = gson.fromJson(data, new TypeToken<List<ParkInOutRecord>>() {
                }.getType());
                resultInfo.setData("parkInOutRecordList", temp);
            }
        }
        return resultInfo;
    }

    /**
     * 通行记录查询条件
     */
    public static ResultInfo parseConditionList(String json) {
        // Stores the query options as a List<ConditionItem> under conditionList.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<ConditionItem> temp = gson.fromJson(data, new TypeToken<List<ConditionItem>>() {
                }.getType());
                resultInfo.setData("conditionList", temp);
            }
        }
        return resultInfo;
    }

    /**
     * 单位收益统计
     */
    public static ResultInfo parseEnterpriseIncomeStatList(String json) {
        // Stores a List<EnterpriseIncomeStat> under enterpriseIncomeList, a key that differs from
        // the method name.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<EnterpriseIncomeStat> temp = gson.fromJson(data, new TypeToken<List<EnterpriseIncomeStat>>() {
                }.getType());
                resultInfo.setData("enterpriseIncomeList", temp);
            }
        }
        return resultInfo;
    }

    /**
     * 获取车场人员列表
     */
    public static ResultInfo parseParkPersonList(String json) {
        // Stores a List<ParkOperatorInfo> under parkPersonList; the two road-side person parsers
        // use the same key for HandOver lists.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<ParkOperatorInfo> listt = gson.fromJson(data, new TypeToken<List<ParkOperatorInfo>>() {
                }.getType());
                resultInfo.setData("parkPersonList", listt);
            }
        }
        return resultInfo;
    }

    /**
     * 获取车场人员信息
     */
    public static ResultInfo parseParkPersonInfo(String json) {
        // Reads a single ParkOperatorInfo, the same type as the elements parseParkPersonList
        // builds, and stores it under parkOperatorInfo.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                ParkOperatorInfo temp = gson.fromJson(data, new TypeToken<ParkOperatorInfo>() {
                }.getType());
                resultInfo.setData("parkOperatorInfo", temp);
            }
        }
        return resultInfo;
    }

    /**
     * 获取车场操作记录详情列表
     */
    public static ResultInfo parseParkPersonInfoDetailsList(String json) {
        // Stores a List<ParkOperatorInfoDetailsItem> under parkPersonInfoDetailsList.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<ParkOperatorInfoDetailsItem> listt = gson.fromJson(data, new TypeToken<List<ParkOperatorInfoDetailsItem>>() {
                }.getType());
                resultInfo.setData("parkPersonInfoDetailsList", listt);
            }
        }
        return resultInfo;
    }

    /**
     * 是否已经成功
     */
    public static ResultInfo parseIsSuccessed(String json) {
        // Parses only the envelope: any data member is ignored, and the result carries just
        // success, login, message and randomID. parseSetMsgTypeInfo and parseLogoutInfo take
        // exactly the same steps.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
        }
        return resultInfo;
    }

    /**
     * 检查更新
     */
    public static ResultInfo parseAppVersionInfo(String json) {
        // Stores a List<AppVersion> under appVersionList, but only when the list has entries.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<AppVersion> listt = gson.fromJson(data, new TypeToken<List<AppVersion>>() {
                }.getType());
                // An empty version array leaves the new map empty, so callers find a data map with
                // no appVersionList key rather than an empty list; data holding two versions
                // stores a two-element list.
                if (listt.size() > 0) {
                    resultInfo.setData("appVersionList", listt);
                }
            }
        }
        return resultInfo;
    }

    /**
     * 获取推送
     */
    public static ResultInfo parseGetMsgTypeInfo(String json) {
        // Reads a single UserMsgType object and stores it under userMsgType.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                UserMsgType msgType = gson.fromJson(data, new TypeToken<UserMsgType>() {
                }.getType());
                resultInfo.setData("userMsgType", msgType);
            }
        }
        return resultInfo;
    }

    /**
     * 设置推送
     */
    public static ResultInfo parseSetMsgTypeInfo(String json) {
        // Envelope-only, like parseIsSuccessed; the server's answer is read from success and
        // message alone.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
        }
        return resultInfo;
    }

    /**
     * 退出登陆
     */
    public static ResultInfo parseLogoutInfo(String json) {
        // Envelope-only, like parseIsSuccessed; any data sent with the logout response is ignored.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
        }
        return resultInfo;
    }

    /**
     * 车流量/时间
     */
    public static ResultInfo parseParkTotalCarFlowStat(String json) {
        // Stores a List<ParkCarFlow> under totalCarFlow; data must be an array.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<ParkCarFlow> msgType = gson.fromJson(data, new TypeToken<List<ParkCarFlow>>() {
                }.getType());
                resultInfo.setData("totalCarFlow", msgType);
            }
        }
        return resultInfo;
    }

    /**
     * 获取区域列表
     */
    public static ResultInfo parseParkRegions(String json) {
        // Stores a List<Region> under regionList.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<Region> regionList = gson.fromJson(data, new TypeToken<List<Region>>() {
                }.getType());
                resultInfo.setData("regionList", regionList);
            }
        }
        return resultInfo;
    }

    /**
     * 根据区域查询收益统计
     */
    public static ResultInfo parseParkRegionIncomeData(String json) {
        // Reads one RegionIncomeStat object and stores it under regionIncome.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                RegionIncomeStat income = gson.fromJson(data, new TypeToken<RegionIncomeStat>() {
                }.getType());
                resultInfo.setData("regionIncome", income);
            }
        }
        return resultInfo;
    }

    /**
     * 搜索车牌
     */
    public static ResultInfo parseParkPlateSearchInfo(String json) {
        // data is an array of plate texts, stored as a List<String> under plateList.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                // Gson's String adapter also accepts numbers and booleans, so such elements come
                // back as their text.
                List<String> plateList = gson.fromJson(data, new TypeToken<List<String>>() {
                }.getType());
                resultInfo.setData("plateList", plateList);
            }
        }
        return resultInfo;
    }

    /**
     * 搜索包月信息
     */
    public static ResultInfo parseFixedUserSearchInfo(String json) {
        // Stores the search hits as a List<FixedUserInfo> under fixedUserList;
        // parseFixedUserBasicInfo reads a single FixedUserInfo instead.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<FixedUserInfo> plateList = gson.fromJson(data, new TypeToken<List<FixedUserInfo>>() {
                }.getType());
                resultInfo.setData("fixedUserList", plateList);
            }
        }
        return resultInfo;
    }

    /**
     * 车辆信息
     */
    public static ResultInfo parseParkCarInfo(String json) {
        // Reads one ParkCarInfo object and stores it under parkCarInfo.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                ParkCarInfo temp = gson.fromJson(data, new TypeToken<ParkCarInfo>() {
                }.getType());
                resultInfo.setData("parkCarInfo", temp);
            }
        }
        return resultInfo;
    }

    /**
     * 车辆通行记录
     */
    public static ResultInfo parseParkCarRecordList(String json) {
        // Builds ParkInOutRecord elements like parseParkInOutRecordList, but stores them under
        // parkCarRecordList.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<ParkInOutRecord> listt = gson.fromJson(data, new TypeToken<List<ParkInOutRecord>>() {
                }.getType());
                resultInfo.setData("parkCarRecordList", listt);
            }
        }
        return resultInfo;
    }

    /**
     * 车辆过期记录
     */
    public static ResultInfo parseParkCarExpiredList(String json) {
        // Stores a List<ParkCarExpired> under parkCarExpiredList.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<ParkCarExpired> listt = gson.fromJson(data, new TypeToken<List<ParkCarExpired>>() {
                }.getType());
                resultInfo.setData("parkCarExpiredList", listt);
            }
        }
        return resultInfo;
    }

    /**
     * 获取账单详情
     */
    public static ResultInfo parseBillDetailInfo(String json) {
        // Reads one BillDetail object and stores it under billInfo.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                BillDetail bill = gson.fromJson(data, new TypeToken<BillDetail>() {
                }.getType());
                resultInfo.setData("billInfo", bill);
            }
        }
        return resultInfo;
    }

    /**
     * 获取优惠用户列表
     */
    public static ResultInfo parseFreeUserList(String json) {
        // Stores a List<FreeUser> under the singular key freeUser, which still holds a list.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<FreeUser> listt = gson.fromJson(data, new TypeToken<List<FreeUser>>() {
                }.getType());
                resultInfo.setData("freeUser", listt);
            }
        }
        return resultInfo;
    }

    /**
     * 查询优惠用户通行记录
     */
    public static ResultInfo parseFreeUserRecordList(String json) {
        // Stores a List<FreeUserCarRecord> under freeUserCarRecord.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<FreeUserCarRecord> listt = gson.fromJson(data, new TypeToken<List<FreeUserCarRecord>>() {
                }.getType());
                resultInfo.setData("freeUserCarRecord", listt);
            }
        }
        return resultInfo;
    }

    /**
     * 查询账单列表
     */
    public static ResultInfo parseParkBillInfoList(String json) {
        // Stores a List<ParkBill> under parkBillList. The temporary-bill parsers below reuse that
        // key with ParkTempBill and RoadSideParkTempBill elements, so the element type depends on
        // which parser ran.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<ParkBill> listt = gson.fromJson(data, new TypeToken<List<ParkBill>>() {
                }.getType());
                resultInfo.setData("parkBillList", listt);
            }
        }
        return resultInfo;
    }

    /**
     * 临时收费
     */
    public static ResultInfo parseParkTempBillInfo(String json) {
        // Same key as parseParkBillInfoList, but the elements are ParkTempBill.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<ParkTempBill> listt = gson.fromJson(data, new TypeToken<List<ParkTempBill>>() {
                }.getType());
                resultInfo.setData("parkBillList", listt);
            }
        }
        return resultInfo;
    }

    /**
     * 路边临时收费
     */
    public static ResultInfo parseRoadSideParkTempBillInfo(String json) {
        // Same key as parseParkBillInfoList, but the elements are RoadSideParkTempBill.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<RoadSideParkTempBill> listt = gson.fromJson(data, new TypeToken<List<RoadSideParkTempBill>>() {
                }.getType());
                resultInfo.setData("parkBillList", listt);
            }
        }
        return resultInfo;
    }

    /**
     * 包月用户信息
     */
    public static ResultInfo parseFixedUserBasicInfo(String json) {
        // Reads a single FixedUserInfo object and stores it under fixedUserBasicInfo.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                FixedUserInfo temp = gson.fromJson(data, new TypeToken<FixedUserInfo>() {
                }.getType());
                resultInfo.setData("fixedUserBasicInfo", temp);
            }
        }
        return resultInfo;
    }

    /**
     * 判断节日信息
     */
    public static Map<String, String> parseHolidayInfo(String key, String json) {
        // Returns a plain map instead of a ResultInfo and never reports failure. Empty input, an
        // array root, a primitive root, or an object without the requested member all give an
        // empty map. The caller picks which top-level member is flattened through key.
        Map<String, String> holidayInfo = new HashMap<>();
        if (StringUtil.isNull2(json)) {
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            // An array root is read only as meaning no holiday data; none of its elements are
            // looked at.
            if (null != element && element.isJsonArray()) {
                JsonArray jsonArray = element.getAsJsonArray();
                if (null != jsonArray && jsonArray.size() == 0) {
                    //没有节假日数据
                }
            } else if (null != element && element.isJsonObject()) {
                // For an object root, the member named by key must itself be an object. With key
                // "k" and the text {"k":{"a":"1","b":2}}, the result is a=1 and b=2, the number 2
                // becoming the string "2" through getAsString.
                JsonObject obj = element.getAsJsonObject();
                JsonElement data = obj.get(key);
                if (null != data && !data.isJsonNull()) {
                    if (data.isJsonObject()) {
                        JsonObject jsonObject = data.getAsJsonObject();
                        Set<Map.Entry<String, JsonElement>> set = jsonObject.entrySet();
                        for (Map.Entry<String, JsonElement> entry : set) {
                            // getAsString works for primitives but throws for JSON null, a nested
                            // object, or an array that does not have exactly one element, and that
                            // exception leaves the method.
                            holidayInfo.put(entry.getKey(), entry.getValue().getAsString());
                        }
                    }
                }
            }
        }
        return holidayInfo;
    }

    /**
     * 	获取所有车场客户端、设备状态
     */
    public static ResultInfo parseParkDeviceStatus(String json) {
        // data must be an object holding two arrays, clientList and deviceList, which are stored
        // under keys of the same names as List<ParkClient> and List<ParkDevice>.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                // A data array or primitive is skipped entirely, and no map is installed.
                if(data.isJsonObject()){
                    JsonObject jsonObject = data.getAsJsonObject();
                    resultInfo.setData(new HashMap<>());
                    JsonElement client =  jsonObject.get("clientList");
                    // When clientList is absent, get returns null, Gson returns null for a null
                    // element, and null is stored under clientList; deviceList behaves the same
                    // way.
                    List<ParkClient> clintList = gson.fromJson(client, new TypeToken<List<ParkClient>>() {
                    }.getType());
                    resultInfo.setData("clientList",clintList);
                    JsonElement device =  jsonObject.get("deviceList");
                    List<ParkDevice> deviceList = gson.fromJson(device, new TypeToken<List<ParkDevice>>() {
                    }.getType());
                    resultInfo.setData("deviceList",deviceList);
                }

            }
        }
        return resultInfo;
    }

    /**
     * 获取设备健康状态
     */
    public static ResultInfo parseDeviceHealth(String json) {
        // Expects data to be a bare number: "data":87.5 stores the float 87.5 under
        // healthPercentage.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                    // The map is installed before the type check, so data that is not a number
                    // still gives an empty map instead of none.
                    resultInfo.setData(new HashMap<>());
                if (data.isJsonPrimitive()) {
                    // A numeric string such as "87.5" is not accepted, because only JSON number
                    // primitives pass this check.
                    if (data.getAsJsonPrimitive().isNumber()) {
                        resultInfo.setData("healthPercentage", data.getAsFloat());
                    }
                }
            }
        }
        return resultInfo;
    }

    /**
     * 系统日志管理
     */
    public static ResultInfo parseSystemLogs(String json) {
        // Stores a List<ParkLogManage> under parkManageLogs.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<ParkLogManage> listt = gson.fromJson(data, new TypeToken<List<ParkLogManage>>() {
                }.getType());
                resultInfo.setData("parkManageLogs", listt);
            }
        }
        return resultInfo;
    }
    /**
     * 获取路边停车车场收益统计
     */
    public static ResultInfo parseRoadSideParkIncomeStat(String json) {
        // Stores one RoadSideParkIncomeStat under parkIncomeStat, the key parseParkIncomeStat uses
        // for a ParkIncomeStat.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                RoadSideParkIncomeStat temp = gson.fromJson(data, new TypeToken<RoadSideParkIncomeStat>() {
                }.getType());
                resultInfo.setData("parkIncomeStat", temp);
            }
        }
        return resultInfo;
    }

    /**
     * 路边车场人员列表
     */
    public static ResultInfo parseRoadSideParkPersonList(String json) {
        // Stores a List<HandOver> under parkPersonList, the key parseParkPersonList fills with
        // ParkOperatorInfo elements.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<HandOver> listt = gson.fromJson(data, new TypeToken<List<HandOver>>() {
                }.getType());
                resultInfo.setData("parkPersonList", listt);
            }
        }
        return resultInfo;
    }
    /**
     * 交接班历史
     */
    public static ResultInfo parseRoadSideParkPersonHistoryList(String json) {
        // data is a page object with a numeric totalNum and a roadsideAttendanceHistory array; the
        // count goes under totalNum and the HandOver list under parkPersonList.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                // No isJsonObject check comes before this cast, so data that is an array or a
                // primitive throws IllegalStateException out of the method.
                JsonObject jsonObject = data.getAsJsonObject();
                JsonElement totalNum =  jsonObject.get("totalNum");
                if (null != totalNum && !totalNum.isJsonNull()) {
                    if (totalNum.isJsonPrimitive()) {
                        // A totalNum that is not a number is left out, and only the list is
                        // stored.
                        if(totalNum.getAsJsonPrimitive().isNumber()){
                            resultInfo.setData("totalNum",totalNum.getAsInt());
                        }
                    }
                }
                // Only a missing member is skipped here; a member that is present is handed to
                // Gson as it is.
                if(null!=jsonObject.get("roadsideAttendanceHistory")){
                    JsonElement history =  jsonObject.get("roadsideAttendanceHistory");
                    List<HandOver> listt = gson.fromJson(history, new TypeToken<List<HandOver>>() {
                    }.getType());
                    resultInfo.setData("parkPersonList", listt);
                }
            }
        }
        return resultInfo;
    }

    /**
     * 路边车辆出入信息
     */
    public static ResultInfo parseRoadSideParkInOutCarsList(String json) {
        // Stores a List<RoadSideStatListItem> under parkInOutCarsList, the key
        // parseParkInOutCarsList fills with ParkCarsInOut elements.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<RoadSideStatListItem> temp = gson.fromJson(data, new TypeToken<List<RoadSideStatListItem>>() {
                }.getType());
                resultInfo.setData("parkInOutCarsList", temp);
            }
        }
        return resultInfo;
    }
    /**
     * 车辆进出数据
     */
    public static ResultInfo parseRoadSideCarsRecordList(String json) {
        // Same paged shape as parseRoadSideParkPersonHistoryList, but with totalCount and
        // roadsideCarList, each stored under its own name, the list holding RoadSideParkFlowRecord
        // elements.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                // As in the history parser, data that is not an object makes this cast throw out
                // of the method.
                JsonObject jsonObject = data.getAsJsonObject();
                JsonElement totalNum =  jsonObject.get("totalCount");
                if (null != totalNum && !totalNum.isJsonNull()) {
                    if (totalNum.isJsonPrimitive()) {
                        if(totalNum.getAsJsonPrimitive().isNumber()){
                            // A numeric totalCount is stored as an int; any other value leaves
                            // totalCount out while the list may still be stored.
                            resultInfo.setData("totalCount",totalNum.getAsInt());
                        }
                    }
                }
                // The list is read only when the member exists, so a page without roadsideCarList
                // carries just the count.
                if(null!=jsonObject.get("roadsideCarList")){
                    JsonElement record =  jsonObject.get("roadsideCarList");
                    List<RoadSideParkFlowRecord> listt = gson.fromJson(record, new TypeToken<List<RoadSideParkFlowRecord>>() {
                    }.getType());
                    resultInfo.setData("roadsideCarList", listt);
                }
            }
        }
        return resultInfo;
    }

    /**
     * 意见反馈
     */
    public static ResultInfo parseFeedBackInfo(String json) {
        // Reads data exactly as parseParkList does, into a List<ParkItem> under parkList.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                List<ParkItem> listt = gson.fromJson(data, new TypeToken<List<ParkItem>>() {
                }.getType());
                resultInfo.setData("parkList", listt);
            }
        }
        return resultInfo;
    }

    /**
     * 获取确认log
     */
    public static ResultInfo parseConfirmLog(String json) {
        // Reads one ConfirmPlateLog object and stores it under confirmPlateLog.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            if (null != data && !data.isJsonNull()) {
                resultInfo.setData(new HashMap<>());
                ConfirmPlateLog item = gson.fromJson(data, new TypeToken<ConfirmPlateLog>() {
                }.getType());
                resultInfo.setData("confirmPlateLog", item);
            }
        }
        return resultInfo;
    }

    /**
     * json字符串转java对象
     */
    public static <T> T json2class(String s) {
        // Passes the text straight to the shared gson with no envelope or empty-input handling.
        T t = gson.fromJson(s, new TypeToken<T>() {
        }.getType());
        return t;
    }

    /**
     * json字符串转java对象
     */
    public static <T> T json2class(String s, Class<T> c) {
        // The Class argument gives Gson a concrete target: json2class(text, ParkItem.class)
        // returns a ParkItem, while null or empty text returns null.
        T t = gson.fromJson(s, c);
        return t;
    }

    /**
     * java对象转json字符串
     */
    public static String class2json(Object o) {
        // Serializes with the shared settings, so Date fields come out in the configured pattern;
        // a null argument gives the text null.
        String s = gson.toJson(o);
        return s;
    }

    /**
     * json字符串转list对象
     */
    public static <T> List<T> json2list(String s, Type t) {
        // The caller supplies the full list type, for example type(List.class, Region.class) or a
        // TypeToken's getType(), and Gson builds elements of that class. The assignment to List<T>
        // is unchecked, so t must describe a List of T.
        List<T> boList = gson.fromJson(s, t);
        return boList;
    }

    /**
     * json字符串转java对象
     */
    @NonNull
    public static ResultInfo parseJson(String json, String dataType, Type type) {
        // Generic form of the fixed parsers, where the caller picks both the key and the Gson
        // type: parseJson(text, "regionList", type(List.class, Region.class)) stores a
        // List<Region> under regionList.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            JsonObject obj = element.getAsJsonObject();
            parseCommon(obj, resultInfo);
            JsonElement data = obj.get("data");
            // Unlike the fixed parsers, an empty array skips the map altogether. data.toString()
            // re-serializes compactly, so source text of [ ] with spaces also equals [] and is
            // skipped; an empty object {} is still converted.
            if (null != data && !data.isJsonNull() && !"[]".equals(data.toString())) {
                resultInfo.setData(new HashMap<>());
                resultInfo.setData(dataType, gson.fromJson(data, type));
            }
        }
        return resultInfo;
    }

    /**
     * Builds a ParameterizedType on the fly, so a caller can describe a generic type such as
     * List<ParkDevice> for parseJson or json2list without writing a TypeToken subclass.
     */
    @Nullable
    public static ParameterizedType type(final Class<?> raw, final Type... args) {
        return new ParameterizedType() {
            @Override
            public Type getRawType() {
                return raw;
            }

            @Override
            public Type[] getActualTypeArguments() {
                // The varargs array is returned as it is on every call, so changing that array
                // later changes the type this object describes.
                return args;
            }

            @Override
            @Nullable
            public Type getOwnerType() {
                // A null owner describes the raw type as one that is not nested inside another
                // type.
                return null;
            }
        };
    }

    /**
     * 解析系统时间
     */
    @NonNull
    public static ResultInfo parseSystemTimeInfo(String json) {
        // Expects data to be a JSON string and stores it under the key data, in a new map set
        // directly on the result.
        ResultInfo resultInfo = new ResultInfo();
        if (StringUtil.isNull2(json)) {
            resultInfo.setSuccess(false);
            resultInfo.setMessage("查询错误");
        } else {
            try {
                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(json);
                JsonObject obj = element.getAsJsonObject();
                parseCommon(obj, resultInfo);
                JsonElement data = obj.get("data");
                // getAsJsonPrimitive throws when data is an object or an array, and the catch
                // below turns that into a failed result; numeric data passes this call but fails
                // isString, so nothing is stored.
                if (null != data && !data.isJsonNull() && data.getAsJsonPrimitive().isString()) {
                    Map<String, Object> map = new HashMap<>();
                    String sysTime = data.getAsString();
                    map.put("data", sysTime);
                    resultInfo.setData(map);
                }
            } catch (Exception e) {
                // Any exception, malformed text included, ends with success false and this
                // message, overwriting what parseCommon had set.
                resultInfo.setSuccess(false);
                resultInfo.setMessage("时间解析出错，请查看接口");
            }
        }
        return resultInfo;
    }
}
