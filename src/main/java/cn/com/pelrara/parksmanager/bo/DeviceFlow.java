/*
 * Reports one gate device's recent traffic: its id, name, an entry or exit type code and a vehicle
 * count, held in plain fields behind unchecked accessors.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 设备近10分钟车流
 */
public class DeviceFlow implements Serializable {
    private static final long serialVersionUID = 1L;

    private int deviceID;
    private String deviceName;
    /**
     * A fresh instance reads as an entrance, since the int field starts at 0.
     */
    private int deviceType;// 0 入口，1 出口
    /**
     * The setter takes any int, negatives included.
     */
    private int carFlow;// 车流量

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

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getCarFlow() {
        return carFlow;
    }

    public void setCarFlow(int carFlow) {
        this.carFlow = carFlow;
    }
}
