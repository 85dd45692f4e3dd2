/*
 * Lists one user in the expired-users detail: id, name, building, room, phone, the longest overdue
 * span in days and the overdue space, exposed through unchecked getters and setters.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 重点关注 过期用户明细
 */
public class KeyAttentionExpiredDetailsItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * userID is a primitive, so an item built without setUserID reports 0 rather than null.
     */
    private int userID;
    private String userName;
    private String building;
    private String roomNum;
    private String phone;
    /**
     * A new item reports 0 days until set; ints sort numerically, so 45 ranks above 12 when
     * ordering users by this field.
     */
    private int maxExpireDays;// 最长过期天数
    private String expireParkingSpace;// 过期车位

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

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getMaxExpireDays() {
        return maxExpireDays;
    }

    public void setMaxExpireDays(int maxExpireDays) {
        this.maxExpireDays = maxExpireDays;
    }

    public String getExpireParkingSpace() {
        return expireParkingSpace;
    }

    public void setExpireParkingSpace(String expireParkingSpace) {
        this.expireParkingSpace = expireParkingSpace;
    }
}
