/*
 * Holds one roadside parking statistics row for a responsible team: operator and responsibility
 * area ids and names, a statistics day, a telephone text, and receivable and paid amounts. The
 * accessors are plain, and toString renders all fields for logging. The class does not implement
 * Serializable.
 */
package cn.com.pelrara.parksmanager.bo;

/**
 * 路边停车 按责任车队统计出来的实体类
 */

public class RoadSideDutyRecord {

    private int operatorID;
    private String operatorName;
    private int responsibilityAreaID;
    private String responsibilityAreaName;
    /**
     * The statistics day is kept as text; nothing here parses or validates it.
     */
    private String statDay;
    private String tel;
    /**
     * Receivable and paid amounts are independent doubles, with no rounding and no check that paid
     * stays at or below receivable.
     */
    private double should;
    private double pay;

    /**
     * The text labels the pay field as paid and quotes the numeric area id but not the telephone
     * text, so log output does not mirror field names or types exactly.
     */
    @Override
    public String toString() {
        return "RoadSideDutyRecord{" +
                "operatorID=" + operatorID +
                ", operatorName='" + operatorName + '\'' +
                ", responsibilityAreaID='" + responsibilityAreaID + '\'' +
                ", responsibilityAreaName='" + responsibilityAreaName + '\'' +
                ", statDay='" + statDay + '\'' +
                ", tel=" + tel +
                ", should=" + should +
                ", paid=" + pay +
                '}';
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

    public String getStatDay() {
        return statDay;
    }

    public void setStatDay(String statDay) {
        this.statDay = statDay;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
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
