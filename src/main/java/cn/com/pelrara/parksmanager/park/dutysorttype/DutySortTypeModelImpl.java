/*
 * Builds one ConditionItem per DutySortType constant and hands the list to the listener
 * synchronously.
 */
package cn.com.pelrara.parksmanager.park.dutysorttype;

import cn.com.pelrara.parksmanager.bo.ConditionItem;
import cn.com.pelrara.parksmanager.listener.OnsuccessOrFailListener;

import java.util.ArrayList;
import java.util.List;

public class DutySortTypeModelImpl implements DutySortTypeModel {

    @Override
    public void getDutySortTypeList(OnsuccessOrFailListener onsuccessOrFailListener) {
        List<ConditionItem> datas = new ArrayList<>();
        // values() keeps declaration order, so the items come out as DEFAULT, LOGINTIME, PAID,
        // UNPAID, EXCEPTIONNUM. Each is built from its sort name, show name and id, in that
        // argument order.
        for(DutySortType type : DutySortType.values()){
            ConditionItem conditionItem = new ConditionItem(type.getSortName(), type.getShowName(), type.getId());
            datas.add(conditionItem);
        }
        if (datas.size() != 0) {
            onsuccessOrFailListener.onSuccess(datas);
        } else {
            onsuccessOrFailListener.onFail();
        }
    }
}
