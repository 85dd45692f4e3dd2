/*
 * Screen side of the client list: it receives the parsed items from the presenter through
 * showClientList, and it also declares title toggling and an adapter refresh.
 */
package cn.com.pelrara.parksmanager.park.clientlist;

import cn.com.pelrara.parksmanager.bo.ConditionItem;

import java.util.List;

public interface ClientListView {

    /**
     * 显示客户端列表
     *
     * @param businessList
     */
    void showClientList(List<ConditionItem> businessList);

    /**
     * 显示客户端标题
     */
    void showClientListTitle();


    /**
     * 隐藏客户端标题
     */
    void hideClientListTitle();

    /**
     * 这是adapter刷新数据
     */
    void notifyClientList();

}
