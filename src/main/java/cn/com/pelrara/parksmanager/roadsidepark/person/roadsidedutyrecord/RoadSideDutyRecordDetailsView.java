/*
 * Lists the screen calls the presenter needs beyond DutyRecordView. showPd, hidePd, showToast and
 * reLogin are called on this type but not declared here, so they come from DutyRecordView or its
 * supertypes.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person.roadsidedutyrecord;

import cn.com.pelrara.parksmanager.bo.RoadSideDutyRecordItem;
import cn.com.pelrara.parksmanager.park.dutyrecords.DutyRecordView;

import java.util.Date;
import java.util.List;

public interface RoadSideDutyRecordDetailsView extends DutyRecordView {
    void setPullLoadEnable(boolean enable);

    void setPullRefreshEnable(boolean enable);

    void setItems(List<RoadSideDutyRecordItem> operatorInfoDetailsItems);

    void setRefreshTime(Date valueOf);

    void stop();

    void showOnSuccess();

    void showDataException();

    void showNetEeception();

    void dataNotify();
}
