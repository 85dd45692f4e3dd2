/*
 * Holds one operator's duty shift as a plain bean. It records who was on duty, login and logout
 * times as strings, whether they are online, a handover id and a phone number, plus should, paid
 * and unPaid amounts and an exception count. Unlike the other classes shown in this package, it
 * implements neither Serializable nor Parcelable, so it cannot be put into an Intent extra as is.
 */
package cn.com.pelrara.parksmanager.bo;

public class DutyRecord {
    private int operatorID;
    private String operatorName;
    /**
     * Login and logout times are kept as strings, so ordering them or computing a duration
     * requires parsing them first.
     */
    private String loginTime;
    private String logoutTime;
    private String clientName;
    private boolean onLine;
    private int handoverID;
    private String phone;

    /**
     * The three amounts are stored independently. Nothing here keeps unPaid equal to should minus
     * paid, so whoever fills the record decides that.
     */
    private double should;
    private double paid;
    private double unPaid;
    private int exceptionNum;

    /**
     * Prints every field on one line for logs, quoting the strings; handoverID comes last even
     * though it is declared earlier.
     */
    @Override
    public String toString() {
        return "DutyRecord{" +
                "operatorID=" + operatorID +
                ", operatorName='" + operatorName + '\'' +
                ", loginTime='" + loginTime + '\'' +
                ", logoutTime='" + logoutTime + '\'' +
                ", clientName='" + clientName + '\'' +
                ", onLine=" + onLine +
                ", phone='" + phone + '\'' +
                ", should=" + should +
                ", paid=" + paid +
                ", unPaid=" + unPaid +
                ", exceptionNum=" + exceptionNum +
                ", handoverID=" + handoverID +
                '}';
    }

    public int getHandoverID() {
        return handoverID;
    }

    public void setHandoverID(int handoverID) {
        this.handoverID = handoverID;
    }

    public int getOperatorID() {
        return operatorID;
    }

    public void setOperatorID(int operatorID) {
        this.operatorID = operatorID;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getLogoutTime() {
        return logoutTime;
    }

    public void setLogoutTime(String logoutTime) {
        this.logoutTime = logoutTime;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public boolean isOnLine() {
        return onLine;
    }

    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public double getUnPaid() {
        return unPaid;
    }

    public void setUnPaid(double unPaid) {
        this.unPaid = unPaid;
    }

    public int getExceptionNum() {
        return exceptionNum;
    }

    public void setExceptionNum(int exceptionNum) {
        this.exceptionNum = exceptionNum;
    }
}
