/*
 * Summarizes income over a time window given as start and end strings. It holds the total paid,
 * the car flow, the free car and expired user counts, and exception money and count, all tagged
 * with a user group ID. Values are stored as given, and the class does not check that the end
 * follows the start.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

public class IncomeData implements Serializable {
	private static final long serialVersionUID = 7169594413778715097L;
	/**
	 * Because the times are text, sorting by them orders moments correctly only if every writer
	 * uses the same sortable format.
	 */
	private String startTime;
	private String endTime;
	private double totalPaid;
	private int carFlowNum;
	private int freeCarNum;
	private int expireUserNum;
	private double exceptionMoney;
	private int exceptionNum;
	private int userGroupID;//用户组ID

	public int getUserGroupID() {
		return userGroupID;
	}

	public void setUserGroupID(int userGroupID) {
		this.userGroupID = userGroupID;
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

	public double getTotalPaid() {
		return totalPaid;
	}

	public void setTotalPaid(double totalPaid) {
		this.totalPaid = totalPaid;
	}

	public int getCarFlowNum() {
		return carFlowNum;
	}

	public void setCarFlowNum(int carFlowNum) {
		this.carFlowNum = carFlowNum;
	}

	public int getFreeCarNum() {
		return freeCarNum;
	}

	public void setFreeCarNum(int freeCarNum) {
		this.freeCarNum = freeCarNum;
	}

	public int getExpireUserNum() {
		return expireUserNum;
	}

	public void setExpireUserNum(int expireUserNum) {
		this.expireUserNum = expireUserNum;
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
	
	@Override
	public String toString() {
		// Only the start time is returned, so two items with the same start print alike, and a
		// null start time makes toString itself return null.
		return startTime;
	}
}
