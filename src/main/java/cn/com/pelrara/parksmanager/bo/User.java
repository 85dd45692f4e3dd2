/*
 * Holds the logged-in user as a serializable bean: login name and password, identity and type
 * codes, park and group IDs, roadside flag, park name, third-party flag and group park type.
 * Fields are read and written only through plain accessors. toString builds a one-line summary
 * from the stored values.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 当前登录用户，以JSON保存在UserConfig
 */
public class User implements Serializable {
    private static final long serialVersionUID = 1L;

    private String loginName;// 登录名
    // 明文，登录页回填用；toString不输出
    private String password;
    /**
     * Overlaps UserInfo's fields except rightList. No copying between the two classes happens
     * here.
     */
    private int userID;
    private String userName;
    private int userType;// 0 停车场，1 企业
    private int parkID;
    private int userGroupID;
    private int isRoadSide;
    private String parkName;
    // 1 本系统用户（默认，登录页据此回填记住的密码），2 第三方登录
    private int isThirdUser = 1;
    /**
     * No codes are defined for this field in this class, and it stays 0 until set.
     */
    private int groupParkType;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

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

    public int getUserGroupID() {
        return userGroupID;
    }

    public void setUserGroupID(int userGroupID) {
        this.userGroupID = userGroupID;
    }

    public int getIsRoadSide() {
        return isRoadSide;
    }

    public void setIsRoadSide(int isRoadSide) {
        this.isRoadSide = isRoadSide;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public int getIsThirdUser() {
        return isThirdUser;
    }

    public void setIsThirdUser(int isThirdUser) {
        this.isThirdUser = isThirdUser;
    }

    public int getGroupParkType() {
        return groupParkType;
    }

    public void setGroupParkType(int groupParkType) {
        this.groupParkType = groupParkType;
    }

    @Override
    public String toString() {
        // Lists every field except password, in declaration order. When adding a field, add it
        // here too, and keep password out, since this string appears wherever the object is
        // printed.
        return "User{" +
                "loginName=" + loginName +
                ", userID=" + userID +
                ", userName=" + userName +
                ", userType=" + userType +
                ", parkID=" + parkID +
                ", userGroupID=" + userGroupID +
                ", isRoadSide=" + isRoadSide +
                ", parkName=" + parkName +
                ", isThirdUser=" + isThirdUser +
                ", groupParkType=" + groupParkType +
                "}";
    }
}
