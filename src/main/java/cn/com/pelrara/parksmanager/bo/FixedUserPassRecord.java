/*
 * Records one pass by a fixed user: bill and record ids, plate and business type, operator, start,
 * end and charge times as text, the gate device's type and name, receivable and received amounts,
 * an anomaly flag word and two counts. No accessor reads or changes any field but its own.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 固定用户通行记录
 */
public class FixedUserPassRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both ids are ints starting at 0, so an instance never given ids reports 0 for both.
     */
    private int billID;
    private int recordID;
    private String plate;
    private String carBusinessType;
    private String operatorName;
    private String startTime;
    private String endTime;
    private String chargeTime;
    /**
     * A record built without setDeviceType reads as an entry, since the int starts at 0.
     */
    private int deviceType;// 0 入口，1 出口
    /**
     * The lower-case n of devicename carries into getDevicename and setDevicename, unlike the
     * getDeviceName spelling in DeviceFlow.
     */
    private String devicename;
    private double should;// 应收
    private double pay;// 实收
    /**
     * The int holds up to 32 independent bits, each tested with a mask, e.g. (flags & 4) != 0 for
     * the third bit; 0 means none is set.
     */
    private int flags;// 异常标记位
    private int rentCount;
    private int stockCount;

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

    public String getChargeTime() {
        return chargeTime;
    }

    public void setChargeTime(String chargeTime) {
        this.chargeTime = chargeTime;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDevicename() {
        return devicename;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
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

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getRentCount() {
        return rentCount;
    }

    public void setRentCount(int rentCount) {
        this.rentCount = rentCount;
    }

    public int getStockCount() {
        return stockCount;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }
}
