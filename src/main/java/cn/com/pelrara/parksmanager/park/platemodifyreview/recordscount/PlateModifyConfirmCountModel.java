/*
 * Contract for sending a confirm request whose outcome is reported through the given
 * BaseNetListener.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.recordscount;

import cn.com.pelrara.parksmanager.mvpbase.BaseNetListener;

import java.util.Map;

public interface PlateModifyConfirmCountModel {

    void confirmCount(Map<String, String> map, final BaseNetListener baseNetListener);
}
