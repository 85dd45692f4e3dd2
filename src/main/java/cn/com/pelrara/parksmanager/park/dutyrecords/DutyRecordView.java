/*
 * Basic screen calls: progress dialog, toast, dialog message and relogin.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords;

public interface DutyRecordView {
    void showPd();

    void hidePd();

    void showToast(String msg);

    void pdSetMsg(String msg);


    void reLogin();
}
