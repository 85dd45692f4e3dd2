/*
 * Contract for fetching one confirm-plate log by query map, reporting the outcome through
 * BaseNetListener.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.detail;

import cn.com.pelrara.parksmanager.mvpbase.BaseNetListener;

import java.util.Map;

/**
 * 车牌修改审核记录-详情
 *
 */

public interface PlateModifyReviewDetailModel {
    void getConfirmPlateLogByLogID(Map<String, String> map, BaseNetListener listener);
}
