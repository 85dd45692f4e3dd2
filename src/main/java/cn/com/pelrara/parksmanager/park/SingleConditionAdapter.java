/*
 * Backs a list of single-choice conditions: each ConditionItem becomes a row with a checkbox, and
 * conditionMap, keyed by the item's value, records which row is checked. updateMap resets every
 * value of the current list to false. changeConditionItemChecked calls it before marking one key
 * true, so at most one value of the current list is checked at a time. getView reads the map each
 * time it draws a row, so a changed selection shows only once rows are redrawn. Clicks on a row's
 * name area reach the OnUserClickListener with code 1 and the clicked view, whose tag holds that
 * row's item.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ConditionItem;

import java.util.HashMap;
import java.util.List;

/**
 * 描述：单选条件适配器
 */

public class SingleConditionAdapter extends BaseAdapter {
    //region 字段
    //适配器上下文
    private Context context;
    //选择条件列表
    private List<ConditionItem> data;
    //适配器条件列表的选中状态集合
    private HashMap<String, Boolean> conditionMap = new HashMap<String, Boolean>();
    //用户点击监听事件
    private OnUserClickListener onUserClickListener;
    //endregion

    //region 构造函数
    /**
     * 单选条件适配器构造函数
     *
     * @param context 适配器上下文
     * @param data    数据集合
     */
    public SingleConditionAdapter(Context context, List<ConditionItem> data) {
        this.context = context;
        this.data = data;
        // Filling the map here gives every value an entry before getView first reads it.
        updateMap();
    }
    //endregion

    //region 公共函数
    public void updateMap() {
        // Null or empty data leaves the map as it is. Keys left from an earlier list are never
        // removed; only values present in data are reset.
        if (data != null && data.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                conditionMap.put(data.get(i).getValue(), false);
            }
        }
    }

    /**
     * 方法描述：改变选择的条件项
     */
    public void changeConditionItemChecked(String key) {
        // When StringUtil.isNull flags the key, the current selection stays as it is. A key that
        // matches no item is still stored as true, which leaves every row of the current list
        // unchecked.
        if (!StringUtil.isNull(key)) {
            updateMap();
            conditionMap.put(key, true);
        }
    }
    //endregion

    //region 设置监听函数
    //用户点击回调
    public void setOnUserClickListener(OnUserClickListener onUserClickListener) {
        this.onUserClickListener = onUserClickListener;
    }
    //endregion

    //region 条件列表项点击事件
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The code is always 1; the item is reached through the clicked view's tag, set in
            // getView.
            if (onUserClickListener != null) {
                onUserClickListener.onUserClick(v, 1);
            }
        }
    };
    //endregion

    //region 判断数据列表是否为空
    private boolean isDataEmpty() {
        return data == null || data.isEmpty();
    }
    //endregion

    //region BaseAdapter实现
    @Override
    public int getCount() {
        int count = isDataEmpty() ? 0 : data.size();

        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list instead of indexing into it.
        ConditionItem item = isDataEmpty() ? null : data.get(position);

        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        if (!isDataEmpty()) {
            ViewHolder holder = null;
            final ConditionItem curItem = data.get(position);

            // A new row is inflated and its holder is stored under the R.string.firstparm tag key;
            // a recycled row reuses that holder instead of looking its views up again.
            if (convertView == null) {
                v = LayoutInflater.from(context).inflate(R.layout.choose_condition_item_default, null);
                holder = new ViewHolder(v);
                v.setTag(R.string.firstparm, holder);
            } else {
                v = convertView;
                holder = (ViewHolder) v.getTag(R.string.firstparm);
            }

            // Rows whose text StringUtil.isNull flags are not bound, so their checkbox, text and
            // click listener stay as the layout or a previous item left them.
            if (!StringUtil.isNull(curItem.getText())) {
                // The lookup uses the item's value, not its text: an item with value "2" is
                // checked only after changeConditionItemChecked("2").
                if (conditionMap.get(curItem.getValue())) {
                    holder.cbCondition.setChecked(true);
                } else {
                    holder.cbCondition.setChecked(false);
                }

                holder.cbCondition.setText(curItem.getText());
                // Tagging the name container lets the click receiver get the item from the clicked
                // view.
                holder.llConditionName.setTag(curItem);
                holder.llConditionName.setOnClickListener(onClickListener);
            }

            // The item is also stored on the row itself under a second tag key, separate from the
            // holder.
            v.setTag(R.string.secondparm, curItem);
        }

        return v;
    }
    //endregion

    //region ViewHolder
    static class ViewHolder {
        @Bind(R.id.cb_condition)
        CheckBox cbCondition;
        @Bind(R.id.ll_condition_name)
        LinearLayout llConditionName;

        ViewHolder(View view) {
            // Butter Knife fills both annotated fields from the row view here.
            ButterKnife.bind(this, view);
        }
    }
    //endregion
}
