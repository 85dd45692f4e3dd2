/*
 * Holds one parking bill: bill and record ids, plate, business type and operator, the receivable
 * and received sums, three discount amounts and an exception amount, a remark, the charge, start
 * and end times as text, and an anomaly flag word. The amounts are separate doubles, and the class
 * computes none of them from the others.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 停车场账单
 */
public class ParkBill implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * billID and recordID are distinct ints; a bill never assigned them reports 0 for both.
     */
    private int billID;
    private int recordID;
    private String plate;
    private String carBusinessType;
    private String operatorName;
    private double should;// 应收
    private double pay;// 实收
    /**
     * No relation among should, pay and the three discounts is enforced, so a bill with should
     * 50.0, freeMoney 10.0 and pay 40.0 is stored exactly as set, and so is one whose numbers
     * don't add up.
     */
    private double freeMoney;// 优惠
    private double memberFreeMoney;// 会员优惠
    private double autoFreeMoney;// 自动减免
    private double exceptionMoney;// 异常金额
    private String remark;
    /**
     * Charge, start and end times arrive as text and are kept verbatim, so any format check or
     * conversion happens where the values are set or read.
     */
    private String chargeTime;
    private String startTime;
    private String endTime;
    /**
     * Anomaly bits share one int; each is tested with a mask, e.g. (flags & 2) != 0, and 0 means
     * none is set.
     */
    private int flags;// 异常标记位

    public int getBillID() {
        return billID;
    }

    public void setBillID(int billID) {
        this.billID = billID;
    }

    public int getRecordID() {
        return recordID;
    }

    public void setRecordID(int recordID) {
        this.recordID = recordID;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getCarBusinessType() {
        return carBusinessType;
    }

    public void setCarBusinessType(String carBusinessType) {
        this.carBusinessType = carBusinessType;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public double getShould() {
        return should;
    }

    public void setShould(double should) {
        this.should = should;
    }

    public double getPay() {
        return pay;
    }

    public void setPay(double pay) {
        this.pay = pay;
    }

    public double getFreeMoney() {
        return freeMoney;
    }

    public void setFreeMoney(double freeMoney) {
        this.freeMoney = freeMoney;
    }

    public double getMemberFreeMoney() {
        return memberFreeMoney;
    }

    public void setMemberFreeMoney(double memberFreeMoney) {
        this.memberFreeMoney = memberFreeMoney;
    }

    public double getAutoFreeMoney() {
        return autoFreeMoney;
    }

    public void setAutoFreeMoney(double autoFreeMoney) {
        this.autoFreeMoney = autoFreeMoney;
    }

    public double getExceptionMoney() {
        return exceptionMoney;
    }

    public void setExceptionMoney(double exceptionMoney) {
        this.exceptionMoney = exceptionMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChargeTime() {
        return chargeTime;
    }

    public void setChargeTime(String chargeTime) {
        this.chargeTime = chargeTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
