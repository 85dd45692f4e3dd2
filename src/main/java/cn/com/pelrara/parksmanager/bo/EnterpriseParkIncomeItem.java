/*
 * Holds one park's income figures for a report row: the park's ID, name and roadside flag, then a
 * pair of amounts for each charge category (temporary, service fee, rent, user payment, fixed,
 * discount), split into what was due ("Should") and what was collected ("Paid"), plus stored
 * totals. Every value is set and read through plain accessors, and nothing is computed inside the
 * class, so whoever fills it decides how the totals relate to the category figures.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

public class EnterpriseParkIncomeItem implements Serializable{
	/**
	 * A fixed serialVersionUID keeps Java serialization from deriving one from the class layout,
	 * so adding a field does not by itself make previously serialized items unreadable.
	 */
	private static final long serialVersionUID = -5585119275720566242L;
	private int parkID;
	private String parkName;
	/**
	 * Kept as an int rather than a boolean, and the class puts no limit on which values are
	 * stored.
	 */
	private int isRoadSide;
	private double tempShould;
    private double tempPaid;
    private double serviceFeeShould;
    private double serviceFeePaid;
    private double rentFeeShould;
    private double rentFeePaid;
    private double userPaymentShould;
    private double userPaymentPaid;
    /**
     * The lower-case spelling carries into the accessors (getFixedshould, setFixedshould), so
     * bean-style mapping by name sees the properties as "fixedshould" and "fixedpaid", not
     * "fixedShould" and "fixedPaid".
     */
    private double fixedshould;
    private double fixedpaid;
    /**
     * Totals are plain stored values, and setting a category amount never updates them: with
     * tempShould 10 and rentFeeShould 5, totalShould stays 0 until setTotalShould is called.
     */
    private double totalShould;
    private double totalPaid;
    private double discountValuePaid;
    private double discountValueShould;
	public int getParkID() {
		return parkID;
	}
	public void setParkID(int parkID) {
		this.parkID = parkID;
	}
	public String getParkName() {
		return parkName;
	}
	public void setParkName(String parkName) {
		this.parkName = parkName;
	}
	public int getIsRoadSide() {
		return isRoadSide;
	}
	public void setIsRoadSide(int isRoadSide) {
		this.isRoadSide = isRoadSide;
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
	public double getServiceFeeShould() {
		return serviceFeeShould;
	}
	public void setServiceFeeShould(double serviceFeeShould) {
		this.serviceFeeShould = serviceFeeShould;
	}
	public double getServiceFeePaid() {
		return serviceFeePaid;
	}
	public void setServiceFeePaid(double serviceFeePaid) {
		this.serviceFeePaid = serviceFeePaid;
	}
	public double getRentFeeShould() {
		return rentFeeShould;
	}
	public void setRentFeeShould(double rentFeeShould) {
		this.rentFeeShould = rentFeeShould;
	}
	public double getRentFeePaid() {
		return rentFeePaid;
	}
	public void setRentFeePaid(double rentFeePaid) {
		this.rentFeePaid = rentFeePaid;
	}
	public double getUserPaymentShould() {
		return userPaymentShould;
	}
	public void setUserPaymentShould(double userPaymentShould) {
		this.userPaymentShould = userPaymentShould;
	}
	public double getUserPaymentPaid() {
		return userPaymentPaid;
	}
	public void setUserPaymentPaid(double userPaymentPaid) {
		this.userPaymentPaid = userPaymentPaid;
	}
	public double getFixedshould() {
		return fixedshould;
	}
	public void setFixedshould(double fixedshould) {
		this.fixedshould = fixedshould;
	}
	public double getFixedpaid() {
		return fixedpaid;
	}
	public void setFixedpaid(double fixedpaid) {
		this.fixedpaid = fixedpaid;
	}
	public double getTotalShould() {
		return totalShould;
	}
	public void setTotalShould(double totalShould) {
		this.totalShould = totalShould;
	}
	public double getTotalPaid() {
		return totalPaid;
	}
	public void setTotalPaid(double totalPaid) {
		this.totalPaid = totalPaid;
	}
	public double getDiscountValuePaid() {
		return discountValuePaid;
	}
	public void setDiscountValuePaid(double discountValuePaid) {
		this.discountValuePaid = discountValuePaid;
	}
	public double getDiscountValueShould() {
		return discountValueShould;
	}
	public void setDiscountValueShould(double discountValueShould) {
		this.discountValueShould = discountValueShould;
	}
}
