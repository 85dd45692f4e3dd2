/*
 * Holds one roadside parking stay as a serializable bean: plate, occupied space code, start and
 * end times, and a panorama image address. Values are only stored and returned. Times are not
 * parsed, and the address is neither validated nor fetched here.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 路边停车车辆记录
 */
public class RoadSideParkFlowRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    private String plate;
    private String parkingSpaceCode;// 车位号
    /**
     * Both times are free-form strings. An end time that was never set stays null.
     */
    private String startTime;
    private String endTime;
    private String panoramaURL;// 全景图片

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getParkingSpaceCode() {
        return parkingSpaceCode;
    }

    public void setParkingSpaceCode(String parkingSpaceCode) {
        this.parkingSpaceCode = parkingSpaceCode;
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

    public String getPanoramaURL() {
        return panoramaURL;
    }

    public void setPanoramaURL(String panoramaURL) {
        this.panoramaURL = panoramaURL;
    }
}
