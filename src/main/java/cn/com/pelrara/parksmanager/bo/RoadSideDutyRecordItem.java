/*
 * Holds one historical roadside charge under a responsible team: operator and area ids and names,
 * charge, start and end times as text, receivable and paid amounts and a plate. The accessors copy
 * values directly, and toString builds a log line from most fields. The class does not implement
 * Serializable.
 */
package cn.com.pelrara.parksmanager.bo;

/**
 * 路边停车 按责任车队统计历史实体类
 */

public class RoadSideDutyRecordItem {

    private int operatorID;
    private String operatorName;
    private int responsibilityAreaID;
    private String responsibilityAreaName;
    /**
     * Charge, start and end times are raw strings; no ordering between them is checked here.
     */
    private String chargeTime;
    private String startTime;
    private String endTime;
    /**
     * Both amounts are doubles with no rounding; any currency formatting happens outside this
     * class.
     */
    private double should;
    private double pay;
    /**
     * Declared last and read or written only by getPlate and setPlate.
     */
    private String plate;

    /**
     * The plate field is left out of this text, pay is printed under the label paid, and startTime
     * is the only time printed without quotes, so searching logs by plate or by field name will
     * not match.
     */
    @Override
    public String toString() {
        return "RoadSideDutyRecordItem{" +
                "operatorID=" + operatorID +
                ", operatorName='" + operatorName + '\'' +
                ", responsibilityAreaID='" + responsibilityAreaID + '\'' +
                ", responsibilityAreaName='" + responsibilityAreaName + '\'' +
                ", chargeTime='" + chargeTime + '\'' +
                ", startTime=" + startTime +
                ", endTime='" + endTime + '\'' +
                ", should=" + should +
                ", paid=" + pay +
                '}';
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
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

    public int getResponsibilityAreaID() {
        return responsibilityAreaID;
    }

    public void setResponsibilityAreaID(int responsibilityAreaID) {
        this.responsibilityAreaID = responsibilityAreaID;
    }

    public String getResponsibilityAreaName() {
        return responsibilityAreaName;
    }

    public void setResponsibilityAreaName(String responsibilityAreaName) {
        this.responsibilityAreaName = responsibilityAreaName;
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
}
