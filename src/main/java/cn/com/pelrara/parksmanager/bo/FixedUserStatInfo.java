/*
 * Holds statistics for one user: the user ID, a record count, and payment and temporary money
 * amounts. The amounts are ints, so they hold whole units only, unlike the double and BigDecimal
 * amounts in the sibling classes.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

public class FixedUserStatInfo implements Serializable{
	private static final long serialVersionUID = 7444193141414315912L;
	private int userID;
	private int recordNum;
	private int paymentMoney;
	private int tempMoney;
	
	public int getUserID() {
		return userID;
	}
	public void setUserID(int userID) {
		this.userID = userID;
	}
	public int getRecordNum() {
		return recordNum;
	}
	public void setRecordNum(int recordNum) {
		this.recordNum = recordNum;
	}
	public int getPaymentMoney() {
		return paymentMoney;
	}
	public void setPaymentMoney(int paymentMoney) {
		this.paymentMoney = paymentMoney;
	}
	public int getTempMoney() {
		return tempMoney;
	}
	public void setTempMoney(int tempMoney) {
		this.tempMoney = tempMoney;
	}

}
