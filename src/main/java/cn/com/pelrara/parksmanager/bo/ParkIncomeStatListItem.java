/*
 * Holds one row of an income statistics list as a serializable bean: a time label with its
 * receivable, paid, free, discount, member-free, manual unpaid, remote unpaid and arrearage
 * amounts, all set and read through plain accessors with no derived values.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * Description:停车收入统计实体类<br>
 */

public class ParkIncomeStatListItem implements Serializable {

    private static final long serialVersionUID = 3161618265489041779L;

    /**
     * The row's time label is kept as text and is not parsed here, so any ordering by it is
     * string-based unless the caller converts it.
     */
    private String statTime;
    private double should;
    private double paid;
    private double free;
    private double discount;
    private double memberFreeMoney;
    private double manualUnpaid;
    private double remoteUnpaid;
    private double arrearage;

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

    public double getPaid() {
        return paid;
    }

    public void setPaid(double paid) {
        this.paid = paid;
    }

    public double getFree() {
        return free;
    }

    public void setFree(double free) {
        this.free = free;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    /**
     * The accessor pair spells the property memberfreemoney in lower case while the field is
     * memberFreeMoney, so a bean-property mapper and a field-based mapper see different names for
     * the same value.
     */
    public double getMemberfreemoney() {
        return memberFreeMoney;
    }

    public void setMemberfreemoney(double memberfreemoney) {
        memberFreeMoney = memberfreemoney;
    }

    public double getManualUnpaid() {
        return manualUnpaid;
    }

    public void setManualUnpaid(double manualUnpaid) {
        this.manualUnpaid = manualUnpaid;
    }

    public double getRemoteUnpaid() {
        return remoteUnpaid;
    }

    public void setRemoteUnpaid(double remoteUnpaid) {
        this.remoteUnpaid = remoteUnpaid;
    }

    public double getArrearage() {
        return arrearage;
    }

    public void setArrearage(double arrearage) {
        this.arrearage = arrearage;
    }

}
