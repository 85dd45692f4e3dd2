/*
 * Records one vehicle entry or exit: bill and record ids, a direction code, plate, business type
 * and device name, record, start and end times as text, operator and user with group, received,
 * receivable and unpaid amounts, a remark, an anomaly flag word and two counts. The fields are
 * independent; no setter updates another field or checks its input.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 车辆进出记录
 */
public class ParkInOutRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    private int billID;
    private int recordID;
    /**
     * A record built without setDevicetype reads as an entry, since the int starts at 0; the
     * lower-case t stays in the accessors as getDevicetype and setDevicetype.
     */
    private int devicetype;// 0 入场，1 出场
    private String plate;
    private String carBusinessType;
    private String deviceName;
    private String recordTime;
    private String startTime;
    private String endTime;
    /**
     * The operator and the user group each come as an id plus a name set by separate calls, so the
     * bean does nothing to keep a pair consistent.
     */
    private int operatorID;
    private String operatorName;
    private String userName;
    private int userGroupID;
    private String userGroupName;
    /**
     * Paid, should and unPaid are stored separately with no computed link, so a record with should
     * 20.0 and paid 15.0 carries unPaid 5.0 only if the caller set it so.
     */
    private double paid;// 实收
    private double should;// 应收
    private double unPaid;// 欠费
    /**
     * The accessors keep the capital M of reMark as getReMark and setReMark, unlike the remark
     * spelling in ParkBill.
     */
    private String reMark;
    /**
     * Thirty-two anomaly bits fit in this int; one is tested with a mask, e.g. (flags & 8) != 0,
     * with 0 meaning no bit set.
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

    public int getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(int devicetype) {
        this.devicetype = devicetype;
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

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserGroupID() {
        return userGroupID;
    }

    public void setUserGroupID(int userGroupID) {
        this.userGroupID = userGroupID;
    }

    public String getUserGroupName() {
        return userGroupName;
    }

    public void setUserGroupName(String userGroupName) {
        this.userGroupName = userGroupName;
    }

    public double getPaid() {
        return paid;
    }

    public void setPaid(double paid) {
        this.paid = paid;
    }

    public double getShould() {
        return should;
    }

    public void setShould(double should) {
        this.should = should;
    }

    public double getUnPaid() {
        return unPaid;
    }

    public void setUnPaid(double unPaid) {
        this.unPaid = unPaid;
    }

    public String getReMark() {
        return reMark;
    }

    public void setReMark(String reMark) {
        this.reMark = reMark;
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
