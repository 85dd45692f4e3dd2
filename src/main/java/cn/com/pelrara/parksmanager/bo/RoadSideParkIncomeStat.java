/*
 * Holds roadside parking income for one period as a serializable bean, with start and end time
 * strings plus due, paid and arrears amounts. The three amounts are set independently. Nothing
 * here computes arrears from due minus paid or enforces any relation between them.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 路边停车收入统计
 */
public class RoadSideParkIncomeStat implements Serializable {
    private static final long serialVersionUID = 1L;

    private String startTime;
    private String endTime;
    private double should;// 应收
    private double paid;// 实收
    private double arrearage;// 欠费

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

    public double getShould() {
        return should;
    }

    public void setShould(double should) {
        this.should = should;
    }

    public double getPaid() {
        return paid;
    }

    public void setPaid(double paid) {
        this.paid = paid;
    }

    public double getArrearage() {
        return arrearage;
    }

    public void setArrearage(double arrearage) {
        this.arrearage = arrearage;
    }
}
