/*
 * Holds one bill's details as a Serializable bean: the plate, the operator and device that handled
 * it, start and end times kept as strings, and a set of double amounts (prepaid, should, pay,
 * free, auto-free, member-free and unpaid). Each field is read and written only through its getter
 * and setter. Nothing here computes or checks a value, so any relation between the amounts must be
 * kept by the code that fills the bean.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

public class BillDetail implements Serializable {

	/**
	 * 订单信息
	 */
	private static final long serialVersionUID = -21664755934794833L;
	/**
	 * Java serialization matches fields by name. While serialVersionUID stays fixed, renaming a
	 * field or changing its type stops objects written with the current layout from being read
	 * back correctly.
	 */
	private int billID;
	private String plate;
	private int operatorID;
	private String operatorName;
	/**
	 * Times are plain strings, so this bean neither parses nor validates them; their format is
	 * whatever the caller stores.
	 */
	private String startTime;
	private String endTime;
	private int recordID;
	private int deviceID;
	private String deviceName;
	private String carBusinessType;
	private String clientName;
	/**
	 * The amounts are doubles, so a sum such as 0.1 + 0.2 comes out as 0.30000000000000004; round
	 * them or compare them with a tolerance before showing or matching them.
	 */
	private double prepaid;
	private double should;
	private double pay;
	private double freeMoney;
	private double autoFreeMoney;
	private double memberFreeMoney;
    /**
     * unPaid is stored, not derived from should and pay, so callers must set it themselves.
     */
    private double unPaid;
    private String reMark;
	
    private String parkName;
    private int recordOutID;
    
    private String billRemark;
    

	public String getBillRemark() {
		return billRemark;
	}

	public String getParkName() {
		return parkName;
	}

	public void setParkName(String parkName) {
		this.parkName = parkName;
	}

	public int getRecordOutID() {
		return recordOutID;
	}

	public void setRecordOutID(int recordOutID) {
		this.recordOutID = recordOutID;
	}

	public int getBillID() {
		return billID;
	}

	public void setBillID(int billID) {
		this.billID = billID;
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

	public int getRecordID() {
		return recordID;
	}

	public void setRecordID(int recordID) {
		this.recordID = recordID;
	}

	public int getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(int deviceID) {
		this.deviceID = deviceID;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getCarBusinessType() {
		return carBusinessType;
	}

	public void setCarBusinessType(String carBusinessType) {
		this.carBusinessType = carBusinessType;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public double getPrepaid() {
		return prepaid;
	}

	public void setPrepaid(double prepaid) {
		this.prepaid = prepaid;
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

	public double getFreeMoney() {
		return freeMoney;
	}

	public void setFreeMoney(double freeMoney) {
		this.freeMoney = freeMoney;
	}

	public double getAutoFreeMoney() {
		return autoFreeMoney;
	}

	public void setAutoFreeMoney(double autoFreeMoney) {
		this.autoFreeMoney = autoFreeMoney;
	}

	public double getMemberFreeMoney() {
		return memberFreeMoney;
	}

	public void setMemberFreeMoney(double memberFreeMoney) {
		this.memberFreeMoney = memberFreeMoney;
	}

	public double getUnPaid() {
		return unPaid;
	}

	public void setUnPaid(double unPaid) {
		this.unPaid = unPaid;
	}

	public String getReMark() {
		return reMark;
	}

	public void setReMark(String reMark) {
		this.reMark = reMark;
	}
}
