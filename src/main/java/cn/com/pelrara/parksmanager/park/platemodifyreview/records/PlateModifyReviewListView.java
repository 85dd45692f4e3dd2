/*
 * List-screen view contract: items, refresh and load toggles, refresh time, success and exception
 * states, plus the query type and refresh count the presenter uses to pick how failures are shown.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.records;

import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;
import cn.com.pelrara.parksmanager.park.dutyrecords.DutyRecordView;

import java.util.Date;
import java.util.List;

public interface PlateModifyReviewListView extends DutyRecordView {

	public void setItems(List<ConfirmPlateLog> records);

	void dataNotify();

	void stop();

	void setRefreshTime(Date time);

	void showDataException();

	public void showOnSuccess();

	public void showNetException();
	
	public int getQueryType();

	public int getRefreshTimes();
	
	public void setPullRefreshEnable(boolean enable);
	
	public void setPullLoadEnable(boolean enable);

}
