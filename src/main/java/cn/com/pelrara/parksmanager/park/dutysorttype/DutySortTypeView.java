/*
 * Declares how the sort options and their title are shown or hidden.
 */
package cn.com.pelrara.parksmanager.park.dutysorttype;

import cn.com.pelrara.parksmanager.bo.ConditionItem;

import java.util.List;

public interface DutySortTypeView {
    void showDutySortTypeTitle();
    void showDutySortTypeList(List<ConditionItem> datas);
    void hideDutySortTypeTitle();
}
