/*
 * Holds a single int message-type setting, stored and returned unchanged.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 用户消息设置
 */
public class UserMsgType implements Serializable {
    private static final long serialVersionUID = 1L;

    private int msgTypeSet;

    public int getMsgTypeSet() {
        return msgTypeSet;
    }

    public void setMsgTypeSet(int msgTypeSet) {
        this.msgTypeSet = msgTypeSet;
    }
}
