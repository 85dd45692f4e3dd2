/*
 * Records one operator's shift session at a park. It holds the login and logout log entries with
 * their times, the client the session ran on, and a state, a phone number and a money description.
 * Every field is read and written through plain accessors with no checks or conversion.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

public class HandOver implements Serializable {
	private static final long serialVersionUID = -1683271593147212107L;
	private int parkID;
	private int operatorID;
	private String operatorName;
	/**
	 * Login and logout each carry their own log ID and time, and nothing requires the logout side
	 * to be filled in, so its ID stays 0 and its time stays null until they are set.
	 */
	private int loginlogID;
	/**
	 * Times are kept as strings, not dates, so any format passes through unchanged, and comparing
	 * two times compares text rather than moments.
	 */
	private String loginTime;
	private int logoutlogID;
	private String logoutTime;
	private int clientID;
	private int clientType;
	
	private int state; //状态
	private String phone; //电话
	private String moneyInfo;//金额解析

	public int getParkID() {
		return parkID;
	}

	public void setParkID(int parkID) {
		this.parkID = parkID;
	}

	public int getOperatorID() {
		return operatorID;
	}

	public void setOperatorID(int operatorID) {
		this.operatorID = operatorID;
	}

	public int getLoginlogID() {
		return loginlogID;
	}

	public void setLoginlogID(int loginlogID) {
		this.loginlogID = loginlogID;
	}

	public String getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(String loginTime) {
		this.loginTime = loginTime;
	}

	public int getLogoutlogID() {
		return logoutlogID;
	}

	public void setLogoutlogID(int logoutlogID) {
		this.logoutlogID = logoutlogID;
	}

	public String getLogoutTime() {
		return logoutTime;
	}

	public void setLogoutTime(String logoutTime) {
		this.logoutTime = logoutTime;
	}

	public int getClientID() {
		return clientID;
	}

	public void setClientID(int clientID) {
		this.clientID = clientID;
	}

	public int getClientType() {
		return clientType;
	}

	public void setClientType(int clientType) {
		this.clientType = clientType;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMoneyInfo() {
		return moneyInfo;
	}

	public void setMoneyInfo(String moneyInfo) {
		this.moneyInfo = moneyInfo;
	}

}
