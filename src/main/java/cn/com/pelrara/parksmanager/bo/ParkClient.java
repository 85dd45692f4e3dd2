/*
 * Describes one client of a park: its id and name, the park's id and name, and a status code, held
 * as plain fields with accessors.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 停车场客户端
 */
public class ParkClient implements Serializable {
    private static final long serialVersionUID = 1L;

    private int clientID;
    private String clientName;
    private int parkID;
    private String parkName;
    /**
     * Only the sign matters, so 3 and 1 both count as normal and -2 as abnormal; a client never
     * updated reads 0, the unknown case.
     */
    private int clientStatus;// 大于0 正常，小于0 异常，0 未知

    public int getClientID() {
        return clientID;
    }

    public void setClientID(int clientID) {
        this.clientID = clientID;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public int getParkID() {
        return parkID;
    }

    public void setParkID(int parkID) {
        this.parkID = parkID;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public int getClientStatus() {
        return clientStatus;
    }

    public void setClientStatus(int clientStatus) {
        this.clientStatus = clientStatus;
    }
}
