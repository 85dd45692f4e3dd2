/*
 * Binds a list of fixed-user records to rows of park_fixed_user_item, one row per record. A null
 * or empty list counts as zero rows, and getView reuses recycled rows through a ViewHolder kept in
 * the row's tags. A missing name, plate, building or room shows the app's unknown string, while a
 * missing phone shows blank.
 */
package cn.com.pelrara.parksmanager.park.parkfixeduser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FixedUserInfo;

import java.util.List;

/**
 * 固定用户查询结果的适配器：用户名、电话、车牌、楼栋房号
 */
public class ParkFixedUserAdapter extends BaseAdapter {
    private Context context;
    private List<FixedUserInfo> data;

    public ParkFixedUserAdapter(Context context, List<FixedUserInfo> list) {
        this.context = context;
        this.data = list;
    }

    /**
     * Null and empty lists are treated alike, so a caller may pass null and get an empty list
     * view.
     */
    private boolean isDataEmpty() {
        return data == null || data.isEmpty();
    }

    @Override
    public int getCount() {
        return isDataEmpty() ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return isDataEmpty() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private String orUnknown(String s) {
        return StringUtil.isNull(s) ? context.getString(R.string.unKnown) : s;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.park_fixed_user_item, null);
            holder = new ViewHolder(convertView);
            // Tags are keyed by resource ids, so the holder and the record set below share one row
            // view without overwriting each other.
            convertView.setTag(R.string.firstparm, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        // The list view only asks for positions below getCount, so here data is non-null and the
        // index is in range.
        FixedUserInfo curItem = data.get(position);
        if (curItem != null) {
            holder.tvName.setText(orUnknown(curItem.getUserName()));
            holder.tvPhone.setText(StringUtil.isNull(curItem.getPhone()) ? "" : curItem.getPhone());
            holder.tvPlates.setText("车牌：" + orUnknown(curItem.getPlates()));
            // For building 3 and no room number this reads 楼栋房号：3 followed by a space and the
            // unknown string.
            holder.tvRoom.setText("楼栋房号：" + orUnknown(curItem.getBuilding()) + " " + orUnknown(curItem.getRoomNum()));
        }
        // Set even when the record is null, so a recycled row's tag never keeps the record of the
        // row it showed before.
        convertView.setTag(R.string.secondparm, curItem);
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvPlates;
        TextView tvRoom;

        ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_fixed_user_name);
            tvPhone = (TextView) view.findViewById(R.id.tv_fixed_user_phone);
            tvPlates = (TextView) view.findViewById(R.id.tv_fixed_user_plates);
            tvRoom = (TextView) view.findViewById(R.id.tv_fixed_user_room);
        }
    }
}
