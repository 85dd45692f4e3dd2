/*
 * Requests one plate-modification log's details using the given parameter map.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.detail;

import java.util.Map;

/**
 * 车牌修改审核记录-详情
 *
 */

public interface PlateModifyReviewDetailPresenter {
    void getConfirmPlateLogByLogID(Map<String, String> map);
}
