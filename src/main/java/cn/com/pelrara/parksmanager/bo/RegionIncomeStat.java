/*
 * Holds one point of a region's income analysis, a time label with its paid and receivable
 * amounts, as a serializable bean whose accessors neither check nor derive values.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Description:区域收入分析的实体类<br>
 */

public class RegionIncomeStat implements Serializable {
    private static final long serialVersionUID = 1513439496186714804L;

    private double paid;
    /**
     * Stored apart from paid; no gap between the two is computed here.
     */
    private double should ;
    private String statTime;

    public double getPaid() {
        return paid;
    }

    public void setPaid(double paid) {
        this.paid = paid;
    }

    public String getStatTime() {
        return statTime;
    }

    public void setStatTime(String statTime) {
        this.statTime = statTime;
    }

    public double getShould() {
        return should;
    }

    public void setShould(double should) {
        this.should = should;
    }
}
