/*
 * Lists park entrances as checkbox rows, keeping one selected entrance in a map from item value to
 * checked flag. The constructor fills the map with false for every item. changeEntranceChecked
 * clears all flags and marks one value, and getView copies the map into each checkbox. A tap on a
 * row's name layout goes to OnUserClickListener with op 1, with the ConditionItem as that layout's
 * tag, and does not change the map itself.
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

public class ParkEntranceAdapter extends BaseAdapter {
    private List<ConditionItem> data;
    private Context context;
    private OnUserClickListener onUserClickListener;
    /**
     * getView unboxes these entries, so each item's value needs a key. The constructor's updateMap
     * covers the first list, and it has to run again if items are added later.
     */
    private HashMap<String, Boolean> entranceMap = new HashMap<>();

    public ParkEntranceAdapter(Context context, List<ConditionItem> data) {
        this.context = context;
        this.data = data;
        updateMap();
    }

    public void updateMap() {
        if (data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            entranceMap.put(data.get(i).getValue(), false);
        }

    }

    /**
     * Empty ids are ignored. Example: with entrances A and B, passing B leaves A false and B true.
     * An id that is not in the list is added as true while every listed entrance ends unchecked.
     */
    public void changeEntranceChecked(String inDeviceID) {
        if (StringUtil.isNull(inDeviceID)) {
            return;
        }
        updateMap();
        entranceMap.put(inDeviceID, true);
    }
    public void setOnUserClickListener(OnUserClickListener onUserClickListener) {
        this.onUserClickListener = onUserClickListener;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isDataEmpty()) {
            return null;
        }
        final ConditionItem curItem = data.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.park_entrance_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(R.string.firstparm, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        // Rows whose item has no text are left as recycled, with no update to check state, label
        // or click listener.
        if (!StringUtil.isNull(curItem.getText())) {
            if (entranceMap.get(curItem.getValue())) {
                holder.cbEntrance.setChecked(true);
            } else {
                holder.cbEntrance.setChecked(false);
            }
            holder.cbEntrance.setText(curItem.getText());
            // Stored under the default tag key, so the view handed to the listener carries its
            // item.
            holder.llEntranceName.setTag(curItem);
            holder.llEntranceName.setOnClickListener(onClickListener);
        }

        convertView.setTag(R.string.secondparm, curItem);
        return convertView;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onUserClickListener != null) {
                // Always op 1; deciding whether to select is left to the listener.
                onUserClickListener.onUserClick(v, 1);
            }
        }
    };

    static class ViewHolder {
        @Bind(R.id.cb_entrance) CheckBox cbEntrance;
        @Bind(R.id.ll_entrance_name) LinearLayout llEntranceName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
