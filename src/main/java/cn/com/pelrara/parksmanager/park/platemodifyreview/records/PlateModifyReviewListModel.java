/*
 * Contract for fetching plate-confirmation logs with request parameters, reporting each outcome to
 * a list listener.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.records;

import cn.com.pelrara.parksmanager.mvpbase.BaseListListener;

import java.util.Map;

public interface PlateModifyReviewListModel {

	public void getConfirmPlateLogs(Map<String, String> params,
			BaseListListener baseListListener);
	
}
