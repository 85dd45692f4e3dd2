/*
 * Screen callbacks for the confirmation result, reusing the progress-dialog methods inherited from
 * the duty-record view.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.confirmplate;

import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;
import cn.com.pelrara.parksmanager.park.dutyrecords.DutyRecordView;

public interface PlateModifyConfirmView extends DutyRecordView{
	void onCheckSuccess(ConfirmPlateLog confirmPlateLog);
	void onCheckFailed(String message);
}
