/*
 * Presenter contract: confirmCount sends the given parameter map for confirmation.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.recordscount;

import java.util.Map;

public interface PlateModifyConfirmCountPresenter {

    void confirmCount(Map<String, String> map);

}
