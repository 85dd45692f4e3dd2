/*
 * Pairs a park and an operator with a count and a money amount as one tallied line item. Besides
 * plain accessors it has a toString that lists every field.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

public class FocusItem implements Serializable {
	private static final long serialVersionUID = 1015562094669002542L;
	private int parkID; // 停车场ID
	private String parkName; // 停车场名
	private int operatorID; // 操作员ID
	private String operatorName; // 操作员名称
	private int num; // 数目
	private double money;// 金额

	public int getParkID() {
		return parkID;
	}

	public String getParkName() {
		return parkName;
	}

	public int getOperatorID() {
		return operatorID;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public int getNum() {
		return num;
	}

	public void setParkID(int parkID) {
		this.parkID = parkID;
	}

	public void setParkName(String parkName) {
		this.parkName = parkName;
	}

	public void setOperatorID(int operatorID) {
		this.operatorID = operatorID;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	@Override
	public String toString() {
		// String fields are wrapped in single quotes, so a null park name prints as 'null' rather
		// than throwing, and money prints in default double form, such as 12.5 or 12.0.
		return "FocusItem{" +
				"parkID=" + parkID +
				", parkName='" + parkName + '\'' +
				", operatorID=" + operatorID +
				", operatorName='" + operatorName + '\'' +
				", num=" + num +
				", money=" + money +
				'}';
	}
}
