/*
 * Contract for sending a plate-modify confirmation and reporting its outcome to a listener.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.confirmplate;

import cn.com.pelrara.parksmanager.mvpbase.BaseNetListener;

import java.util.Map;

public interface PlateModifyConfirmModel {
	void confirm(Map<String, String> map, BaseNetListener baseNetListener);
}
