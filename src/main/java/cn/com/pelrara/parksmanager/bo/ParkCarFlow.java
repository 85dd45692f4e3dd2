/*
 * Holds one point of a park's traffic history: a time label kept as text and the vehicle count for
 * it, both plain fields with accessors.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 停车场车流历史
 */
public class ParkCarFlow implements Serializable {
    private static final long serialVersionUID = 1L;

    private String statTime;
    private int carFlowNum;

    public String getStatTime() {
        return statTime;
    }

    public void setStatTime(String statTime) {
        this.statTime = statTime;
    }

    public int getCarFlowNum() {
        return carFlowNum;
    }

    public void setCarFlowNum(int carFlowNum) {
        this.carFlowNum = carFlowNum;
    }
}
