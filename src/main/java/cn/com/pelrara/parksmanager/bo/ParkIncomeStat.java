/*
 * Carries one park's income totals for a time window as a serializable bean: a park ID, start and
 * end time strings, money amounts as doubles and event counts as ints. Every accessor reads or
 * writes its field directly, with no checks, rounding or derived values, so whatever fills the
 * object decides the units and the time format. Unset strings stay null and unset numbers stay 0,
 * which a reader cannot tell apart from a real zero total.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Description:停车收入统计实体类<br>
 */

public class ParkIncomeStat implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 5683852289802552812L;

    private int parkID;
    /**
     * Start and end of the statistics window are kept as raw text; nothing here parses them or
     * checks that start comes before end.
     */
    private String startTime;
    private String endTime;
    /**
     * Receivable, paid and discount for temporary parking are stored independently; no method
     * keeps paid plus discount equal to receivable, so any such check belongs to the caller.
     */
    private double tempShould;//应收
    private double tempPaid;//实收
    private double tempDisCountValue;//优惠
    private double manualShould;//人工结算应收
    /**
     * Counts such as this one are ints, so they start at 0 and are not checked for negative
     * values.
     */
    private int remoteNum;//手动开闸
    private double exceptionMoney;//异常出场收费金额
    private int exceptionNum;//异常出场总数
    private double serviceFeePaid;//服务费收入实收
    private int freeCarNum; //优免车次
    private int changePlate; //修改车牌次数
    private double rentFeePaid;//租金收入
    private double userPaymentPaid;//签约用户缴费
    private double discountValuePaid;
    private double staggeredParkPaid;//错峰停车收费
    private int expireUserNum;//签约过期用户数

    public int getParkID() {
        return parkID;
    }

    public void setParkID(int parkID) {
        this.parkID = parkID;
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

    public double getTempShould() {
        return tempShould;
    }

    public void setTempShould(double tempShould) {
        this.tempShould = tempShould;
    }

    public double getTempPaid() {
        return tempPaid;
    }

    public void setTempPaid(double tempPaid) {
        this.tempPaid = tempPaid;
    }

    public double getTempDisCountValue() {
        return tempDisCountValue;
    }

    public void setTempDisCountValue(double tempDisCountValue) {
        this.tempDisCountValue = tempDisCountValue;
    }

    public double getManualShould() {
        return manualShould;
    }

    public void setManualShould(double manualShould) {
        this.manualShould = manualShould;
    }

    public int getRemoteNum() {
        return remoteNum;
    }

    public void setRemoteNum(int remoteNum) {
        this.remoteNum = remoteNum;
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

    public double getServiceFeePaid() {
        return serviceFeePaid;
    }

    public void setServiceFeePaid(double serviceFeePaid) {
        this.serviceFeePaid = serviceFeePaid;
    }

    public int getFreeCarNum() {
        return freeCarNum;
    }

    public void setFreeCarNum(int freeCarNum) {
        this.freeCarNum = freeCarNum;
    }

    public double getRentFeePaid() {
        return rentFeePaid;
    }

    public void setRentFeePaid(double rentFeePaid) {
        this.rentFeePaid = rentFeePaid;
    }

    public double getUserPaymentPaid() {
        return userPaymentPaid;
    }

    public void setUserPaymentPaid(double userPaymentPaid) {
        this.userPaymentPaid = userPaymentPaid;
    }

    public double getDiscountValuePaid() {
        return discountValuePaid;
    }

    public void setDiscountValuePaid(double discountValuePaid) {
        this.discountValuePaid = discountValuePaid;
    }


    public double getStaggeredParkPaid() {
        return staggeredParkPaid;
    }

    public void setStaggeredParkPaid(double staggeredParkPaid) {
        this.staggeredParkPaid = staggeredParkPaid;
    }

    public int getExpireUserNum() {
        return expireUserNum;
    }

    public void setExpireUserNum(int expireUserNum) {
        this.expireUserNum = expireUserNum;
    }

    public int getChangePlate() {
        return changePlate;
    }

    /**
     * The parameter is named changePlateNums but fills changePlate, and the getter reads the same
     * field, so the property name seen by bean tools is changePlate.
     */
    public void setChangePlate(int changePlateNums) {
        this.changePlate = changePlateNums;
    }
}
