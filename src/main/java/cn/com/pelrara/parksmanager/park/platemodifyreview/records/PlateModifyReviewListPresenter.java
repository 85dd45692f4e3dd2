/*
 * Contract for requesting the plate-confirmation log list with query parameters.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.records;

import java.util.Map;

public interface PlateModifyReviewListPresenter {
	
	public void getConfirmPlateLogs(Map<String, String> params);
	
}
