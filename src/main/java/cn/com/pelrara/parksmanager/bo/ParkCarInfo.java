/*
 * Summarises one vehicle's record: user id, business type, phone, contact name, pass count,
 * exception money and exception count, and days expired, each behind a plain getter and setter.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 车辆信息
 */
public class ParkCarInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int userID;
    private String carBusinessType;
    private String phone;
    private String carConnector;// 联系人
    private int recordNum;// 通行次数
    /**
     * The amount and the count of exceptions are separate fields, so an average per exception,
     * e.g. 30.0 / 3 = 10.0, has to be derived and guarded against a count of 0.
     */
    private double exceptionMoney;
    private int exceptionNum;
    /**
     * The int starts at 0, so a vehicle never given this value reads as zero days expired.
     */
    private int expireDays;// 过期天数

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getCarBusinessType() {
        return carBusinessType;
    }

    public void setCarBusinessType(String carBusinessType) {
        this.carBusinessType = carBusinessType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCarConnector() {
        return carConnector;
    }

    public void setCarConnector(String carConnector) {
        this.carConnector = carConnector;
    }

    public int getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(int recordNum) {
        this.recordNum = recordNum;
    }

    public double getExceptionMoney() {
        return exceptionMoney;
    }

    public void setExceptionMoney(double exceptionMoney) {
        this.exceptionMoney = exceptionMoney;
    }

    public int getExceptionNum() {
        return exceptionNum;
    }

    public void setExceptionNum(int exceptionNum) {
        this.exceptionNum = exceptionNum;
    }

    public int getExpireDays() {
        return expireDays;
    }

    public void setExpireDays(int expireDays) {
        this.expireDays = expireDays;
    }
}
