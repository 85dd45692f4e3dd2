/*
 * Shows ConditionItem choices, at most one of them marked, and tracks the marks in a map from item
 * value to checked flag. A row tap changes no state: it only reports to OnUserClickListener with
 * op 0 if the item is marked and 1 if not. The marks change through changeConditionItemChecked,
 * which can also fire OnReSetListener with this adapter's conType when a mark is removed.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ConditionItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseConditionItemAdapter extends BaseAdapter {
    /**
     * Keyed by ConditionItem value. The constructor leaves it empty, and getView and the click
     * handler unbox its entries, so updateMap has to run for the current items before rows are
     * shown.
     */
    private Map<String, Boolean> dataMap;
    private List<ConditionItem> data;
    private Context context;
    private OnUserClickListener userClickListener;
    private OnReSetListener mReSetListener;
    private Drawable draw_left;
    /**
     * Identifies the condition group this adapter serves; it is passed to reSet and stored on each
     * row, and it defaults to 1.
     */
    private int conType = 1;
    public ChooseConditionItemAdapter(Context context, List<ConditionItem> conditionItems) {
        this.context = context;
        this.data = conditionItems;
        dataMap = new HashMap<String, Boolean>();
    }


    /**
     * Sets every current item's flag to false and adds keys for new items; keys of items no longer
     * in the list stay in the map.
     */
    public void updateMap() {
        if (data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            dataMap.put(data.get(i).getValue(), false);
        }
    }

    /**
     * Toggle with single selection: a marked value becomes unmarked and reSet fires with conType,
     * and isChecked is ignored. An unmarked value first clears all marks, then takes isChecked.
     * The value must already be a key because its flag is unboxed. Example: with A marked, passing
     * B and true leaves only B marked, while passing A unmarks A and fires reSet.
     */
    public void changeConditionItemChecked(String conditionItemValue, Boolean isChecked) {
        if (StringUtil.isNull(conditionItemValue)) {
            return;
        }
        if (dataMap.get(conditionItemValue)) {
            dataMap.put(conditionItemValue, false);
            if (mReSetListener != null) {
                mReSetListener.reSet(conType);
            }
        } else {
            updateMap();
            dataMap.put(conditionItemValue, isChecked);
        }

    }
    public void setConType(int conType) {
        this.conType = conType;
    }

    public void setUserClickListener(OnUserClickListener userClickListener) {
        this.userClickListener = userClickListener;
    }

    public void setReSetListener(OnReSetListener listener) {
        mReSetListener = listener;
    }

    private boolean isDataEmpty() {
        return data == null || data.isEmpty();
    }

    @Override
    public int getCount() {
        return isDataEmpty() ? 0 : data.size();
    }

    @Override
    public Object getItem(int arg0) {
        return isDataEmpty() ? null : data.get(arg0);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("deprecation")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (isDataEmpty()) {
            // Not reached in practice, since getCount returns 0 for empty data and no row is
            // requested.
            return null;
        }
        final ConditionItem curItem = data.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.choose_condition_all_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(R.string.firstparm, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        if (curItem != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its minimum size first.
            draw_left = context.getResources().getDrawable(R.drawable.type_checked);
            draw_left.setBounds(0, 0, draw_left.getMinimumWidth(), draw_left.getMinimumHeight());
            holder.rbType.setText(curItem.getText());
            // A marked row gets the left check icon and rgb(113,67,118) text. An unmarked row gets
            // grey text and no icon, which also clears an icon left on a recycled row.
            if (dataMap.get(curItem.getValue())) {
                holder.rbType.setCompoundDrawables(draw_left, null, null, null);
                holder.rbType.setTextColor(Color.rgb(113, 67, 118));
            } else {
                holder.rbType.setTextColor(Color.rgb(92, 92, 92));
                holder.rbType.setCompoundDrawables(null, null, null, null);
            }
            holder.llTypeItem.setTag(R.string.firstparm, curItem);
            // conType is stored as a string, for example "1" for the default.
            holder.llTypeItem.setTag(R.string.secondparm, "" + conType);
            holder.llTypeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userClickListener != null) {
                        // The op reflects the state at tap time: 0 for a marked item and 1 for an
                        // unmarked one.
                        if (dataMap.get(curItem.getValue())) {
                            userClickListener.onUserClick(v, 0);
                        } else {
                            userClickListener.onUserClick(v, 1);
                        }
                    }
                }
            });

        }
        convertView.setTag(R.string.secondparm, curItem);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.rb_type) TextView rbType;
        @Bind(R.id.ll_type_item) LinearLayout llTypeItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
