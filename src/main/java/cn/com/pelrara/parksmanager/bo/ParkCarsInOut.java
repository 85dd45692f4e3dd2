/*
 * Groups gate-level traffic: one device's id, name and entry or exit type plus a list of statistic
 * items for it.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 门岗进出车流
 */
public class ParkCarsInOut implements Serializable {
    private static final long serialVersionUID = 1L;

    private int deviceID;
    private String deviceName;
    /**
     * Defaults to 0, the entrance case, if never set.
     */
    private int deviceType;// 0 入口，1 出口
    private List<StatListItem> statList;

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

    public List<StatListItem> getStatList() {
        return statList;
    }

    /**
     * The list is kept by reference, not copied; Java serialization of this bean also needs the
     * list and its StatListItem elements to be serializable.
     */
    public void setStatList(List<StatListItem> statList) {
        this.statList = statList;
    }
}
