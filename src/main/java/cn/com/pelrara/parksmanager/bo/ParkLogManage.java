/*
 * Holds one client log entry, with a log type, park, client, device and operator names, a remark,
 * an operation time and a paging field, through plain accessors. Unlike most beans in this package
 * it does not implement Serializable.
 */
package cn.com.pelrara.parksmanager.bo;

import java.util.Date;

/**
 * Description:客户端日志信息实体类<br>
 */

public class ParkLogManage {

    private int logtype;
    private String parkName;
    private String clientname;
    private String devicename;
    private String operatorname;
    private String name;
    private String remark;
    /**
     * The setter stores the given Date reference and the getter returns that same object, so later
     * changes to that Date object change this entry too.
     */
    private Date operatetime;
    /**
     * Starts at 0 when no paging value is set; the setter accepts any int.
     */
    private int param2 = 0;//分页使用

    public int getLogtype() {
        return logtype;
    }

    public void setLogtype(int logtype) {
        this.logtype = logtype;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getClientname() {
        return clientname;
    }

    public void setClientname(String clientname) {
        this.clientname = clientname;
    }

    public String getDevicename() {
        return devicename;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    public String getOperatorname() {
        return operatorname;
    }

    public void setOperatorname(String operatorname) {
        this.operatorname = operatorname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getOperatetime() {
        return operatetime;
    }

    public void setOperatetime(Date operatetime) {
        this.operatetime = operatetime;
    }

    public int getParam2() {
        return param2;
    }

    public void setParam2(int param2) {
        this.param2 = param2;
    }
}
