/*
 * Holds one on-duty park operator's record as a serializable bean: identity, phone, the entrance
 * they staff, online state, login and logout times as strings, and per-operator income, car flow
 * and exception totals. Each field is private and reached only through a plain getter and setter
 * pair, with no checks and no derived values.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 停车场值班人员
 */
public class ParkOperatorInfo implements Serializable {
    /**
     * Fixed serial version, so instances serialized with this field set still deserialize after
     * unrelated code changes.
     */
    private static final long serialVersionUID = 1L;

    private int operatorID;
    private String operatorName;
    private String entranceName;// 门岗
    /**
     * Only -1 is given a meaning here. Any other int is stored as set and is not interpreted in
     * this class.
     */
    private int isOnline;// -1 离线
    /**
     * Login and logout times are kept exactly as set, with no parsing or format check, and are
     * null until set.
     */
    private String loginTime;
    private String logoutTime;
    private String phone;
    private double income;// 收入
    private int carflow;// 车流
    /**
     * The exception amount and count are independent of income and carflow, and nothing here keeps
     * them consistent.
     */
    private double exceptionMoney;
    private int exceptionNum;

    public int getOperatorID() {
        return operatorID;
    }

    public void setOperatorID(int operatorID) {
        this.operatorID = operatorID;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getEntranceName() {
        return entranceName;
    }

    public void setEntranceName(String entranceName) {
        this.entranceName = entranceName;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getLogoutTime() {
        return logoutTime;
    }

    public void setLogoutTime(String logoutTime) {
        this.logoutTime = logoutTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public int getCarflow() {
        return carflow;
    }

    public void setCarflow(int carflow) {
        this.carflow = carflow;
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
}
