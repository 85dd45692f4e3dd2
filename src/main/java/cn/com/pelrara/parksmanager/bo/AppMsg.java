/*
 * Holds one park message as a mutable serializable bean: a numeric id and type code, a read
 * marker, the park name, the text and its timestamp, with getters and setters that store any value
 * unchecked.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * 车场动态消息
 */
public class AppMsg implements Serializable {
    private static final long serialVersionUID = 1L;

    private int msgID;
    private int msgType;// 消息类型
    /**
     * An int starts at 0, so a newly built message counts as unread until setIsRead is given
     * another value.
     */
    private int isRead;// 0 未读
    private String parkName;
    private String msg;// 消息内容
    private Date msgTime;// 消息时间

    public int getMsgID() {
        return msgID;
    }

    public void setMsgID(int msgID) {
        this.msgID = msgID;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Date getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(Date msgTime) {
        this.msgTime = msgTime;
    }
}
