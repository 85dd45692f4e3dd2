/*
 * Detail-screen view contract: the inherited DutyRecordView calls plus setData, which receives the
 * log or null.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.detail;

import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;
import cn.com.pelrara.parksmanager.park.dutyrecords.DutyRecordView;

public interface PlateModifyReviewDetailView  extends DutyRecordView {

	public void setData(ConfirmPlateLog confirmPlateLog);
	
}
