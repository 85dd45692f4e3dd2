/*
 * View callbacks for the confirm request; the showPd and hidePd calls that the presenter uses come
 * through DutyRecordView.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.recordscount;

import cn.com.pelrara.parksmanager.park.dutyrecords.DutyRecordView;

public interface PlateModifyConfirmCountView extends DutyRecordView {

    void onCheckSuccess();

    void onCheckFailed(String msg);
}
