/*
 * Declares the callbacks the detail presenter uses to drive the screen: replacing list items,
 * toggling pull-to-refresh and pull-to-load, stamping the refresh time, showing a single record,
 * and switching between success, data-exception and network-exception states.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords.dutyrecorddetail;

import cn.com.pelrara.parksmanager.bo.DutyRecord;
import cn.com.pelrara.parksmanager.bo.ParkOperatorInfoDetailsItem;
import cn.com.pelrara.parksmanager.park.dutyrecords.DutyRecordView;

import java.util.Date;
import java.util.List;

public interface DutyRecordDetailsView extends DutyRecordView {
    void setItems(List<ParkOperatorInfoDetailsItem> dutyRecordListItems);
    void dataNotify();
    void setPullRefreshEnable(boolean enable);
    void setPullLoadEnable(boolean enable);
    void stop();
    void setRefreshTime(Date date);
    void showDataException();
    void showNetEeception();
    void showDetailInfo(DutyRecord dutyRecord);
    void showOnSuccess();
}
