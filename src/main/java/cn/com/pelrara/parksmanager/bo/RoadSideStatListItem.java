/*
 * Holds one statistics time slot as a serializable entry: the slot label as a string plus separate
 * entry and exit counts. It is the element type of RoadSideParkInOut's statList.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 路边停车车流统计项
 */
public class RoadSideStatListItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private String statTime;
    private int inNum;// 进入
    private int outNum;// 离开

    public String getStatTime() {
        return statTime;
    }

    public void setStatTime(String statTime) {
        this.statTime = statTime;
    }

    public int getInNum() {
        return inNum;
    }

    public void setInNum(int inNum) {
        this.inNum = inNum;
    }

    public int getOutNum() {
        return outNum;
    }

    public void setOutNum(int outNum) {
        this.outNum = outNum;
    }
}
