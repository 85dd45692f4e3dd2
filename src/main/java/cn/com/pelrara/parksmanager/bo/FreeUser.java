/*
 * Describes one free-parking user: id, name, a deadline, plate text and the latest pass time, with
 * both times kept as strings and each accessor storing its argument unchanged.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 免费用户
 */
public class FreeUser implements Serializable {
    private static final long serialVersionUID = 1L;

    private int userID;
    private String userName;
    /**
     * Because the deadline is a String, checking expiry means parsing it first; comparing raw
     * strings orders dates only when both use one fixed-width format such as yyyy-MM-dd.
     */
    private String specialUserDeadline;// 截止日期
    private String plates;
    private String recordTime;// 最近通行时间

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSpecialUserDeadline() {
        return specialUserDeadline;
    }

    public void setSpecialUserDeadline(String specialUserDeadline) {
        this.specialUserDeadline = specialUserDeadline;
    }

    public String getPlates() {
        return plates;
    }

    public void setPlates(String plates) {
        this.plates = plates;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }
}
