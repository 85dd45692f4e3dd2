/*
 * Describes one device attached to a park. It holds the device's IDs, serial number, authorization
 * time, name, network address and port, an enable flag and a remark. It also holds a permit setup,
 * the serial port and the open and close commands for its I/O, a display port and display type,
 * and the type, client, model and status values for the device, its I/O and its display.
 * Everything sits in plain fields behind getters and setters and is serializable as a unit, with
 * no validation or derived values.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;
import java.util.Date;

public class ParkDevice implements Serializable {
	/**
	 * A fixed serialVersionUID keeps Java serialization from computing one from the field layout,
	 * so adding fields here does not by itself break reading earlier serialized devices.
	 */
	private static final long serialVersionUID = -2943651916622260471L;

	/**
	 * deviceID, parkID and parkDeviceID are set independently, and the class never checks one
	 * against another.
	 */
	private int deviceID;
	private int parkID;
	private int parkDeviceID;//存放停车场设备ID
	private String serialID;
	/**
	 * getAuthorizedtime returns the stored Date object itself, so changing that Date through the
	 * returned reference also changes this device's value.
	 */
	private Date authorizedtime;
	private String deviceName;
	private String deviceIP;
	/**
	 * Any int is stored as is, and nothing here limits it to the 0 to 65535 range that a network
	 * port uses.
	 */
	private int devicePort;
	private int enableFlag;
	private String remark;
	
	private int permitType;
	private int permitConfirmFlag;
	private int permitid;

	private String ioComName;
	/**
	 * The open and close commands are stored and returned exactly as given, and the class does not
	 * parse them.
	 */
	private String ioOpenCmd;
	private String ioCloseCmd;
	/** 显示设备串口名称  */
	private String displaycomname;
	private int showType; //设备显示类型
	
	private int deviceType;
	private int clientID;
	private int deviceModel;
	/**
	 * Device, I/O and display each have their own status field (deviceStatus, iostatus,
	 * displayStatus), so each can be set without touching the other two.
	 */
	private int deviceStatus;
	private int iostatus;
	private int displayStatus;
	
	public int getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(int deviceID) {
		this.deviceID = deviceID;
	}

	public int getParkID() {
		return parkID;
	}

	public void setParkID(int parkID) {
		this.parkID = parkID;
	}
	
	public int getParkDeviceID() {
		return parkDeviceID;
	}

	public void setParkDeviceID(int parkDeviceID) {
		this.parkDeviceID = parkDeviceID;
	}

	public String getSerialID() {
		return serialID;
	}

	public void setSerialID(String serialID) {
		this.serialID = serialID;
	}

	public Date getAuthorizedtime() {
		return authorizedtime;
	}

	public void setAuthorizedtime(Date authorizedtime) {
		this.authorizedtime = authorizedtime;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getDeviceIP() {
		return deviceIP;
	}

	public void setDeviceIP(String deviceIP) {
		this.deviceIP = deviceIP;
	}

	public int getDevicePort() {
		return devicePort;
	}

	public void setDevicePort(int devicePort) {
		this.devicePort = devicePort;
	}

	public int getEnableFlag() {
		return enableFlag;
	}

	public void setEnableFlag(int enableFlag) {
		this.enableFlag = enableFlag;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getPermitType() {
		return permitType;
	}

	public void setPermitType(int permitType) {
		this.permitType = permitType;
	}

	public int getPermitConfirmFlag() {
		return permitConfirmFlag;
	}

	public void setPermitConfirmFlag(int permitConfirmFlag) {
		this.permitConfirmFlag = permitConfirmFlag;
	}

	public int getPermitid() {
		return permitid;
	}

	public void setPermitid(int permitid) {
		this.permitid = permitid;
	}

	public String getIoComName() {
		return ioComName;
	}

	public void setIoComName(String ioComName) {
		this.ioComName = ioComName;
	}

	public String getIoOpenCmd() {
		return ioOpenCmd;
	}

	public void setIoOpenCmd(String ioOpenCmd) {
		this.ioOpenCmd = ioOpenCmd;
	}

	public String getIoCloseCmd() {
		return ioCloseCmd;
	}

	public void setIoCloseCmd(String ioCloseCmd) {
		this.ioCloseCmd = ioCloseCmd;
	}

	public String getDisplaycomname() {
		return displaycomname;
	}

	public void setDisplaycomname(String displaycomname) {
		this.displaycomname = displaycomname;
	}

	public int getShowType() {
		return showType;
	}

	public void setShowType(int showType) {
		this.showType = showType;
	}

	public int getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public int getClientID() {
		return clientID;
	}

	public void setClientID(int clientID) {
		this.clientID = clientID;
	}

	public int getDeviceModel() {
		return deviceModel;
	}

	public void setDeviceModel(int deviceModel) {
		this.deviceModel = deviceModel;
	}

	public int getDeviceStatus() {
		return deviceStatus;
	}

	public void setDeviceStatus(int deviceStatus) {
		this.deviceStatus = deviceStatus;
	}

	public int getIostatus() {
		return iostatus;
	}

	public void setIostatus(int iostatus) {
		this.iostatus = iostatus;
	}

	public int getDisplayStatus() {
		return displayStatus;
	}

	public void setDisplayStatus(int displayStatus) {
		this.displayStatus = displayStatus;
	}
	 
	
}
