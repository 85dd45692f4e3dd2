/*
 * Declares loading the duty sort options, with the result reported to a success-or-fail listener.
 */
package cn.com.pelrara.parksmanager.park.dutysorttype;

import cn.com.pelrara.parksmanager.listener.OnsuccessOrFailListener;

public interface DutySortTypeModel {
    void getDutySortTypeList(OnsuccessOrFailListener onsuccessOrFailListener);
}
