/*
 * Holds one income detail row: a bill or record with plate, device, user and user group, operator,
 * times, receivable, paid and unpaid amounts, a bill type flag, and rental fields for start, end,
 * stock and rent counts. It is a serializable bean with direct accessors. Many fields, including
 * the user, device, operator, record time, remark and unpaid amount, have only getters, so they
 * can be filled only by code that writes fields directly, such as a field-based deserializer;
 * otherwise they keep null or 0.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 
 * @description: 停车收入查询总览实体类
 */
public class ParkOperatorInfoDetailsItem implements Serializable
{

    private static final long serialVersionUID = 4920361190325217950L;

    private String reMark;
    private String recordOperatorName;
    private String recordTime;
    private int devicetype;
    private String plate;
    /**
     * Receivable, paid and unpaid amounts are separate doubles; unpaid is not computed from the
     * other two here.
     */
    private double should;
    private double pay;
    private String userName;
    private int userID;
    private String userGroupName;
    private int deviceID;
    private int recordID;
    private double unPaid;
    private String carBusinessType;
    private String chargeTime;
    private int billID;
    private String deviceName;
    private int userGroupID;
    /**
     * Bill type stored as a raw int; the class gives no meaning to particular values.
     */
    private int flags; //账单类型

    // 表租车信息
    private String startTime;
    /**
     * The rental fields are set independently; nothing here ties them to the bill fields above or
     * requires either group to be filled.
     */
    private String endTime;
    private int stockCount;
    private int rentCount;

    /**
     * Static accessor that returns the serialization version constant; being static, it is not a
     * bean property of instances.
     */
    public static long getSerialVersionUID()
    {
        return serialVersionUID;
    }

    public int getBillID()
    {
        return billID;
    }

    public void setBillID(int billID)
    {
        this.billID = billID;
    }

    public String getDeviceName()
    {
        return deviceName;
    }

    public String getUserGroupName()
    {
        return userGroupName;
    }

    public String getUserName()
    {
        return userName;
    }

    public int getUserID()
    {
        return userID;
    }

    public int getUserGroupID()
    {
        return userGroupID;
    }

    public int getRecordID()
    {
        return recordID;
    }

    public void setRecordID(int recordID)
    {
        this.recordID = recordID;
    }

    /**
     * Getter with no setter; the value comes only from direct field writes and is otherwise 0.
     */
    public double getUnPaid()
    {
        return unPaid;
    }

    public String getRecordOperatorName()
    {
        return recordOperatorName;
    }

    public String getRecordTime()
    {
        return recordTime;
    }

    public int getDeviceID()
    {
        return deviceID;
    }

    public int getDevicetype()
    {
        return devicetype;
    }

    public String getReMark()
    {
        return reMark;
    }

    public String getPlate()
    {
        return plate;
    }

    public void setPlate(String plate)
    {
        this.plate = plate;
    }

    public String getCarBusinessType()
    {
        return carBusinessType;
    }

    public void setCarBusinessType(String carBusinessType)
    {
        this.carBusinessType = carBusinessType;
    }

    public String getChargeTime()
    {
        return chargeTime;
    }

    public void setChargeTime(String chargeTime)
    {
        this.chargeTime = chargeTime;
    }

    public double getShould()
    {
        return should;
    }

    public void setShould(double should)
    {
        this.should = should;
    }

    public double getPay()
    {
        return pay;
    }

    public void setPay(double pay)
    {
        this.pay = pay;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public int getStockCount()
    {
        return stockCount;
    }

    public void setStockCount(int stockCount)
    {
        this.stockCount = stockCount;
    }

    public int getRentCount()
    {
        return rentCount;
    }

    public void setRentCount(int rentCount)
    {
        this.rentCount = rentCount;
    }

    public int getFlags()
    {
        return flags;
    }

    public void setFlags(int flags)
    {
        this.flags = flags;
    }

}
