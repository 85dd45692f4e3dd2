/*
 * Calls the presenter makes on the list screen: set or notify items, switch pull-to-refresh and
 * load-more on or off, show success or error states, stamp the refresh time, open a record and
 * stop loading.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords;

import cn.com.pelrara.parksmanager.bo.DutyRecord;

import java.util.Date;
import java.util.List;

public interface DutyRecordListView extends DutyRecordView {

    void setRefreshTime(Date date);


    void setPullLoadEnable(boolean enable);

    void setPullRefreshEnable(boolean enable);

    void setItems(List<DutyRecord> items);

    void dataNotify();

    void showNetEeception();

    void showDataException();

    void showOnSuccess();

    void gotoDutyDetail(DutyRecord dutyRecord);

    void stop();
}
