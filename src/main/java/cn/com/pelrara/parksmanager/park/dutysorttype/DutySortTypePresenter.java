/*
 * Declares loading the sort option list and releasing the view.
 */
package cn.com.pelrara.parksmanager.park.dutysorttype;

public interface DutySortTypePresenter {
    void getDutySortTypeList();
    void onDestory();
}
