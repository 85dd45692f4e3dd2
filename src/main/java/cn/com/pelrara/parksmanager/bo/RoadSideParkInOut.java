/*
 * Groups one roadside device's in/out statistics as a serializable bean: device ID and name, a
 * direction code, and a list of per-time-slot RoadSideStatListItem entries.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 路边停车进出车流
 */
public class RoadSideParkInOut implements Serializable {
    private static final long serialVersionUID = 1L;

    private int deviceID;
    private String deviceName;
    private int deviceType;// 0 进入，1 离开
    /**
     * Held by reference as set. The getter returns this same list, so changes made through it show
     * in this object. It is null until set.
     */
    private List<RoadSideStatListItem> statList;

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

    public List<RoadSideStatListItem> getStatList() {
        return statList;
    }

    public void setStatList(List<RoadSideStatListItem> statList) {
        this.statList = statList;
    }
}
