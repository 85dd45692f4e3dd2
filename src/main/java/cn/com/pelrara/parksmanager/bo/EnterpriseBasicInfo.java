/*
 * Serializable summary of one user group: its short name, how many parks and parking spaces it
 * has, and a park-type code. All of these are set and read through accessors, and toString prints
 * them for logging.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

public class EnterpriseBasicInfo implements Serializable {
	private int userGroupID;
	private String abbreviation; // 单位简称
	private int parkNum; // 单位下停车场个数
	private int parkingSpaceNum; // 单位停车位个数
	private int groupParkType; // 集团停车场类型
	private static final long serialVersionUID = 5948362941421405888L;
	
	public int getUserGroupID() {
		return userGroupID;
	}

	public void setUserGroupID(int userGroupID) {
		this.userGroupID = userGroupID;
	}

	public String getAbbreviation() {
		return abbreviation;
	}

	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}

	public int getParkNum() {
		return parkNum;
	}

	public void setParkNum(int parkNum) {
		this.parkNum = parkNum;
	}

	public int getParkingSpaceNum() {
		return parkingSpaceNum;
	}

	public void setParkingSpaceNum(int parkingSpaceNum) {
		this.parkingSpaceNum = parkingSpaceNum;
	}
	
	/**
	 * Exposes the fixed serialVersionUID as a static value; changing that constant makes instances
	 * serialized under the old value unreadable.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
	public int getGroupParkType() {
		return groupParkType;
	}

	public void setGroupParkType(int groupParkType) {
		this.groupParkType = groupParkType;
	}

	/**
	 * Prints all instance fields; the abbreviation is quoted, so a null one prints as 'null'.
	 */
	@Override
	public String toString() {
		return "EnterpriseBasicInfo{" +
				"userGroupID=" + userGroupID +
				", abbreviation='" + abbreviation + '\'' +
				", parkNum=" + parkNum +
				", parkingSpaceNum=" + parkingSpaceNum +
				", groupParkType=" + groupParkType +
				'}';
	}
}
