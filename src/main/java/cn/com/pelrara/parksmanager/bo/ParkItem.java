/*
 * Describes one park for a park list: identity, online and roadside flags, car flow, money totals
 * and space counts for all, temporary and fixed spaces. The class is a serializable bean whose
 * accessors copy values in and out without checks or derivations, so the counts are not kept
 * consistent with each other here. Two fields, the exception amount and the exception count, have
 * getters but no setters, so they keep 0 unless something writes the fields directly.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 
 * @description:停车场明细实体类
 */
public class ParkItem implements Serializable
{

    private static final long serialVersionUID = -5232505456518160803L;

    private int parkID;
    private String parkName;
    /**
     * Flags stored as ints; this class gives no meaning to particular values and does not restrict
     * them to 0 or 1.
     */
    private int isRoadSide;
    private int online;
    private int carFlowNum;
    private double totalPaid;
    private double exceptionMoney;// 异常出场总额
    private int exceptionNum;// 异常出场总数
    private int expireUserNum;// 过期用户
    private double todayArrears;//今日欠费
    /**
     * The six space counters are independent ints; nothing checks that available counts stay at or
     * below their maximums or that the temporary and fixed parts add up to the totals.
     */
    private int totalCount;//停车场可用车位数量
    private int spaceCount;//停车场总车位数量
    private int tempTotalCount;//最大临时车位数量
    private int fixedTotalCount;//最大固定车位数量
    private int tempSpaceCount;//可用临时车位数量
    private int fixedSpaceCount;//可用固定车位数量
    /**
     * The receivable total is held beside totalPaid; the difference between them is not computed
     * here.
     */
    private double totalShould;//应收

    public int getOnline()
    {
        return online;
    }

    public void setOnline(int online)
    {
        this.online = online;
    }

    public int getParkID()
    {
        return parkID;
    }

    public void setParkID(int parkID)
    {
        this.parkID = parkID;
    }

    public String getParkName()
    {
        return parkName;
    }

    public void setParkName(String parkName)
    {
        this.parkName = parkName;
    }

    public int getIsRoadSide()
    {
        return isRoadSide;
    }

    public void setIsRoadSide(int isRoadSide)
    {
        this.isRoadSide = isRoadSide;
    }

    public int getCarFlowNum()
    {
        return carFlowNum;
    }

    public void setCarFlowNum(int carFlowNum)
    {
        this.carFlowNum = carFlowNum;
    }

    public double getTotalPaid()
    {
        return totalPaid;
    }

    public void setTotalPaid(double totalPaid)
    {
        this.totalPaid = totalPaid;
    }

    /**
     * Read-only here: with no matching setter, a bean-property mapper cannot fill this value,
     * while a field-based deserializer can.
     */
    public double getExceptionMoney()
    {
        return exceptionMoney;
    }

    /**
     * Like the exception amount, this count has only a getter.
     */
    public int getExceptionNum()
    {
        return exceptionNum;
    }

    public int getExpireUserNum()
    {
        return expireUserNum;
    }

    public void setExpireUserNum(int expireUserNum)
    {
        this.expireUserNum = expireUserNum;
    }

    public double getTodayArrears()
    {
        return todayArrears;
    }

    public void setTodayArrears(double todayArrears)
    {
        this.todayArrears = todayArrears;
    }

    public int getTotalCount()
    {
        return totalCount;
    }

    public void setTotalCount(int totalCount)
    {
        this.totalCount = totalCount;
    }

    public int getSpaceCount()
    {
        return spaceCount;
    }

    public void setSpaceCount(int spaceCount)
    {
        this.spaceCount = spaceCount;
    }

    public int getTempTotalCount()
    {
        return tempTotalCount;
    }

    public void setTempTotalCount(int tempTotalCount)
    {
        this.tempTotalCount = tempTotalCount;
    }

    public int getFixedTotalCount()
    {
        return fixedTotalCount;
    }

    public void setFixedTotalCount(int fixedTotalCount)
    {
        this.fixedTotalCount = fixedTotalCount;
    }

    public int getTempSpaceCount()
    {
        return tempSpaceCount;
    }

    public void setTempSpaceCount(int tempSpaceCount)
    {
        this.tempSpaceCount = tempSpaceCount;
    }

    public int getFixedSpaceCount()
    {
        return fixedSpaceCount;
    }

    public void setFixedSpaceCount(int fixedSpaceCount)
    {
        this.fixedSpaceCount = fixedSpaceCount;
    }

    public double getTotalShould()
    {
        return totalShould;
    }

    public void setTotalShould(double totalShould)
    {
        this.totalShould = totalShould;
    }

}
