/*
 * Names one park area by ID and display name plus an area type code, as a serializable bean. The
 * setter stores any int, so values outside the two noted codes are not rejected.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 停车场区域
 */
public class Region implements Serializable {
    private static final long serialVersionUID = 1L;

    private int regionID;
    private String regionName;
    private int regionType;// 0 地上，1 地下

    public int getRegionID() {
        return regionID;
    }

    public void setRegionID(int regionID) {
        this.regionID = regionID;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getRegionType() {
        return regionType;
    }

    public void setRegionType(int regionType) {
        this.regionType = regionType;
    }
}
