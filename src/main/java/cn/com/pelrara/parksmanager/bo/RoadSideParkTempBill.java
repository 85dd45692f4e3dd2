/*
 * Holds one temporary roadside parking bill: bill and record ids, plate, charge, start and end
 * times as text, and the total, paid, discount, free and pay-in-back amounts. It is a serializable
 * bean whose accessors come before the field declarations, and they read and write the fields
 * directly.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Description:路边停车 临时停车 账单bean<br>
 */

public class RoadSideParkTempBill implements Serializable {
    private static final long serialVersionUID = -3155559490734272589L;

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

    /**
     * The total is stored as given; nothing here sums it or compares it with the paid, discount,
     * free and pay-in-back amounts, so keeping them consistent is up to whatever fills the bill.
     */
    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getPay() {
        return pay;
    }

    public void setPay(double pay) {
        this.pay = pay;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public double getFreeMoney() {
        return freeMoney;
    }

    public void setFreeMoney(double freeMoney) {
        this.freeMoney = freeMoney;
    }

    public double getPayInBackMoney() {
        return payInBackMoney;
    }

    public void setPayInBackMoney(double payInBackMoney) {
        this.payInBackMoney = payInBackMoney;
    }

    /**
     * Both ids are plain ints that default to 0 when unset, which a reader cannot tell apart from
     * a real id of 0.
     */
    private int billID;
    private int recordID;
    private String plate;
    private String chargeTime;
    private String startTime;
    private String endTime;
    private double total;
    private double pay;
    private double discountMoney;
    private double freeMoney;
    private double payInBackMoney;
}
