/*
 * Captures one pass record for a free user: the park, bill and record ids, plate, operator, start
 * and end times and a business-type label. Every field is set and read through a direct accessor
 * pair, so the bean enforces nothing about how the values combine.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 免费用户通行记录
 */
public class FreeUserCarRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Unlike FixedUserPassRecord, this record carries a parkID, so the park travels with the
     * record itself.
     */
    private int parkID;
    private int billID;
    private int recordID;
    private String plate;
    private String operatorName;
    /**
     * Start and end are plain strings; an end never set stays null, so any duration math has to
     * handle that case.
     */
    private String startTime;
    private String endTime;
    private String carBusinessType;

    public int getParkID() {
        return parkID;
    }

    public void setParkID(int parkID) {
        this.parkID = parkID;
    }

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

    public String getCarBusinessType() {
        return carBusinessType;
    }

    public void setCarBusinessType(String carBusinessType) {
        this.carBusinessType = carBusinessType;
    }
}
