/*
 * Carries one fixed user's payment bill: who paid, the charge type and validity window, the
 * topped-up time and money, the area and target charged, the receivable and received amounts, who
 * operated it and when the bill was made. The accessors store and return values as given, with no
 * checks and no link from one field to another.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 固定用户缴费账单
 */
public class FixedUserBill implements Serializable {
    private static final long serialVersionUID = 1L;

    private int userID;
    private String userName;
    private int chargeType;// 收费类型
    /**
     * Validity start and end are kept as text, so ordering or date arithmetic on them first needs
     * parsing in whatever format the values were written in.
     */
    private String startTime;// 有效期起
    private String endTime;// 有效期止
    /**
     * The unit is minutes, so a 30-day top-up reads 43200 (30 × 24 × 60); the double also keeps
     * fractional minutes.
     */
    private double duration;// 充值时长(分钟)
    private double credit;// 充值金额
    private int useType;
    private String parkAreaName;// 停车区域
    private String chargeTargetName;
    /**
     * No field stores the gap between should and paid; a difference such as 100.0 − 80.0 = 20.0 is
     * computed by whoever needs it.
     */
    private double should;// 应收
    private double paid;// 实收
    /**
     * The operator appears twice, as an int id and a name; the setters update them independently,
     * so keeping them matched falls to whoever fills the bill.
     */
    private int operatorID;
    private String operatorName;
    private String billTime;

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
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

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public String getParkAreaName() {
        return parkAreaName;
    }

    public void setParkAreaName(String parkAreaName) {
        this.parkAreaName = parkAreaName;
    }

    public String getChargeTargetName() {
        return chargeTargetName;
    }

    public void setChargeTargetName(String chargeTargetName) {
        this.chargeTargetName = chargeTargetName;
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
