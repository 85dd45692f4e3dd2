/*
 * Carries a user's name, ID, type code, park and group IDs, roadside flag, park name and a list of
 * permission strings as a serializable bean. Every member is a plain stored value with a getter
 * and setter.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 登录返回的用户信息
 */
public class UserInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userName;
    private int userID;
    private int userType;// 0 停车场，1 企业
    private int parkID;
    /**
     * Stored as an int with no meaning assigned in this class, and 0 until set.
     */
    private int isRoadSide;
    private int userGroupID;
    private String parkName;
    /**
     * Held by reference and null until set. The getter returns this same list, so callers share it
     * with this object.
     */
    private List<String> rightList;// 权限

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getParkID() {
        return parkID;
    }

    public void setParkID(int parkID) {
        this.parkID = parkID;
    }

    public int getIsRoadSide() {
        return isRoadSide;
    }

    public void setIsRoadSide(int isRoadSide) {
        this.isRoadSide = isRoadSide;
    }

    public int getUserGroupID() {
        return userGroupID;
    }

    public void setUserGroupID(int userGroupID) {
        this.userGroupID = userGroupID;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public List<String> getRightList() {
        return rightList;
    }

    public void setRightList(List<String> rightList) {
        this.rightList = rightList;
    }
}
