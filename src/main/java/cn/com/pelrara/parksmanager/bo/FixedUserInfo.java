/*
 * Describes one fixed user: id, name, group, phone, building and room, plate text, the park areas
 * mapped to them as a list, and space codes. Plain accessors hold each value with no validation.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 固定用户基本信息
 */
public class FixedUserInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * userID is a primitive int, so a user never given an id reads as 0 rather than null.
     */
    private int userID;
    private String userName;
    private String userGroupName;
    private String phone;
    private String building;// 楼栋
    private String roomNum;// 房号
    private String plates;// 车牌
    private List<String> parkAreaMapping;// 停车区域
    private String parkingSpacecCodes;// 车位号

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

    public String getUserGroupName() {
        return userGroupName;
    }

    public void setUserGroupName(String userGroupName) {
        this.userGroupName = userGroupName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getPlates() {
        return plates;
    }

    public void setPlates(String plates) {
        this.plates = plates;
    }

    public List<String> getParkAreaMapping() {
        return parkAreaMapping;
    }

    /**
     * The list reference is stored as passed and handed back by the getter, so changes made
     * through either side show up in this object; Java serialization of the bean also needs a
     * serializable List such as ArrayList.
     */
    public void setParkAreaMapping(List<String> parkAreaMapping) {
        this.parkAreaMapping = parkAreaMapping;
    }

    public String getParkingSpacecCodes() {
        return parkingSpacecCodes;
    }

    public void setParkingSpacecCodes(String parkingSpacecCodes) {
        this.parkingSpacecCodes = parkingSpacecCodes;
    }
}
