/*
 * Screen operations the presenter drives: setting items, toggling pull-refresh and load-more,
 * stamping the refresh time, showing success, data-error and network-error states, stopping, and
 * notifying the list. Progress, toast and re-login calls come through DutyRecordView.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import cn.com.pelrara.parksmanager.bo.RoadSideDutyRecord;
import cn.com.pelrara.parksmanager.park.dutyrecords.DutyRecordView;

import java.util.Date;
import java.util.List;

public interface RoadSideDutyRecordListView extends DutyRecordView{
    void setItems(List<RoadSideDutyRecord> items);
    void setPullRefreshEnable(boolean enable);
    void setPullLoadEnable(boolean enable);
    void setRefreshTime(Date time);
    void gotoDutyDetail(RoadSideDutyRecord record);
    void showOnSuccess();
    void showDataException();
    void showNetEeception();
    void stop();
    void dataNotify();
}
