/*
 * Describes one detail row for a watched exit event. It holds the park, the exit device and the
 * operator, the last exit time and plate, the user and user group, the business type and time
 * span, and the bill with amounts due, paid and unpaid. It exposes only getters, and nothing in
 * the class assigns its fields, so they keep their Java defaults (0, 0.0, null) unless they are
 * set from outside its public methods.
 */
package cn.com.pelrara.parksmanager.bo;

/**
 * Unlike its sibling holders it does not implement Serializable, so it cannot go through Java
 * serialization as it stands.
 */
public class  KeyAttentionDetailsItem  {

    private int parkID; // 停车场ID
    private int deviceID; // 出口设备ID
    private int devicetype; //设备类型
    private String deviceName; // 出口设备名称
    private int operatorID; // 操作员ID
    private String operatorName; // 操作员名称
    private String recordTime; // 最后出场时间
    private String plate; // 出场车牌
    private int userID; // 用户ID
    private int userGroupID; // 用户组编号
    private String userName; // 用户名称
    private String userGroupName; // 用户组名称
    private String carBusinessType; // 车业务类型
    private String startTime; // 开始时间
    private String endTime; // 结束时间
    private int billID; // 账单ID
    private double should; // 应收
    private double pay; // 实收
    /**
     * unPaid is stored, not computed: the class never subtracts pay from should, so should 20 and
     * pay 15 give 5 only if 5 was put there.
     */
    private double unPaid; // 应收-实收
    private  int  flags;
    private double regularFreeMoney;
    private int recordID;
    private String reMark;

    public String getUserGroupName() {
        return userGroupName;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserID() {
        return userID;
    }

    public int getUserGroupID() {
        return userGroupID;
    }

    public int getParkID() {
        return parkID;
    }

    public int getDeviceID() {
        return deviceID;
    }

    public int getDevicetype() {
        return devicetype;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getOperatorID() {
        return operatorID;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public String getPlate() {
        return plate;
    }

    public String getCarBusinessType() {
        return carBusinessType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getBillID() {
        return billID;
    }

    public double getShould() {
        return should;
    }

    public double getPay() {
        return pay;
    }

    public double getUnPaid() {
        return unPaid;
    }

    public int getFlags() {
        return flags;
    }

    public double getRegularFreeMoney() {
        return regularFreeMoney;
    }

    public int getRecordID() {
        return recordID;
    }

    public String getReMark() {
        return reMark;
    }
    
}
