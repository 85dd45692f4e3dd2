/*
 * Holds car-flow counts for one park on one record date, split by direction (entrance or outlet)
 * and by fixed or temporary vehicles, plus a total outbound flow. Values are stored and returned
 * exactly as set.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 车流量统计图类
 */
public class ParkFlow implements Serializable {

	private static final long serialVersionUID = -4793569896196194847L;

	private int parkID;//停车场ID

	private int outletFixedFlow;
	
	private int outletTempFlow;

	private int entranceFixedFlow;
	
	private int entranceTempFlow;

	/**
	 * The date is a plain string, so grouping or sorting rows by it relies on every writer using
	 * the same format.
	 */
	private String recordDate;
	
	/**
	 * The total is a separate field: setting outletFixedFlow to 3 and outletTempFlow to 5 leaves
	 * totalOutFlow unchanged rather than making it 8, so callers must set it themselves.
	 */
	private int totalOutFlow;//总的出场车流量

	public int getParkID() {
		return parkID;
	}

	public void setParkID(int parkID) {
		this.parkID = parkID;
	}

	public int getOutletFixedFlow() {
		return outletFixedFlow;
	}

	public void setOutletFixedFlow(int outletFixedFlow) {
		this.outletFixedFlow = outletFixedFlow;
	}

	public int getOutletTempFlow() {
		return outletTempFlow;
	}

	public void setOutletTempFlow(int outletTempFlow) {
		this.outletTempFlow = outletTempFlow;
	}

	public int getEntranceFixedFlow() {
		return entranceFixedFlow;
	}

	public void setEntranceFixedFlow(int entranceFixedFlow) {
		this.entranceFixedFlow = entranceFixedFlow;
	}

	public int getEntranceTempFlow() {
		return entranceTempFlow;
	}

	public void setEntranceTempFlow(int entranceTempFlow) {
		this.entranceTempFlow = entranceTempFlow;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}

	public int getTotalOutFlow() {
		return totalOutFlow;
	}

	public void setTotalOutFlow(int totalOutFlow) {
		this.totalOutFlow = totalOutFlow;
	}
}
