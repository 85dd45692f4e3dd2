/*
 * A plain holder for one decoded server reply: two flags, two text fields and a key-value map that
 * the parser fills. Java serialization of an instance succeeds only when every value stored in
 * data is Serializable too.
 */
package cn.com.pelrara.common.netutil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务器应答的解析结果：success、login、message、randomID 四个公共字段和按键存放的 data。
 * data 默认为空 map：解析器没有装入数据（如 data 为 "[]"）时，调用者的 getData().containsKey 照常得到 false。
 */
public class ResultInfo implements Serializable {
    private boolean success = false;
    /**
     * isLogin() returns false until setLogin(true) is called.
     */
    private boolean login = false;
    private String message;
    private String randomID;
    private Map<String, Object> data = new HashMap<>();

    public ResultInfo() {
    }

    public ResultInfo(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRandomID() {
        return randomID;
    }

    public void setRandomID(String randomID) {
        this.randomID = randomID;
    }

    public Map<String, Object> getData() {
        return data;
    }

    /**
     * Replaces the map itself. After setData(null), getData() returns null and setData(key, value)
     * throws NullPointerException.
     */
    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    /**
     * Writes into the map installed by setData(Map).
     */
    public void setData(String key, Object value) {
        data.put(key, value);
    }
}
