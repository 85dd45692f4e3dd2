/*
 * Starts a plate-modify confirmation with the given request fields.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.confirmplate;

import java.util.Map;

public interface PlateModifyConfirmPresenter {
	void confirm(Map<String, String> map);
}
