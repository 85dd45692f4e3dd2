/*
 * Carries one bill for an expired vehicle: plate, user, charge type, validity start and end as
 * text, receivable and received amounts, operator id and name, and the bill time. Each accessor
 * stores or returns only its own field, so the fields can be filled in any order.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 车辆过期缴费记录
 */
public class ParkCarExpired implements Serializable {
    private static final long serialVersionUID = 1L;

    private int billID;
    private String plate;
    private String userName;
    private int chargeType;// 收费类型
    /**
     * The start is named validStart but the end validEndDate, and the accessors follow suit, so
     * callers use getValidStart and getValidEndDate as they stand.
     */
    private String validStart;
    private String validEndDate;
    /**
     * Receivable and received sit side by side with no stored difference; an unpaid share such as
     * 60.0 − 0.0 = 60.0 is left to the caller to work out.
     */
    private double should;// 应收
    private double paid;// 实收
    private int operatorID;
    private String operatorName;
    private String billTime;

    public int getBillID() {
        return billID;
    }

    public void setBillID(int billID) {
        this.billID = billID;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public String getValidStart() {
        return validStart;
    }

    public void setValidStart(String validStart) {
        this.validStart = validStart;
    }

    public String getValidEndDate() {
        return validEndDate;
    }

    public void setValidEndDate(String validEndDate) {
        this.validEndDate = validEndDate;
    }

    public double getShould() {
        return should;
    }

    public void setShould(double should) {
        this.should = should;
    }

    public double getPaid() {
        return paid;
    }

    public void setPaid(double paid) {
        this.paid = paid;
    }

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

    public String getBillTime() {
        return billTime;
    }

    public void setBillTime(String billTime) {
        this.billTime = billTime;
    }
}
