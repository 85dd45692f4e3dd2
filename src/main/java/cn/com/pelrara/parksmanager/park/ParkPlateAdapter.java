/*
 * Supplies plate strings to a list view, one row per string. Count and item lookups treat a null
 * or empty list as zero rows. getView reuses a recycled row through a holder stored under one tag
 * key. It stores the row's plate under a second tag key so click handling can read it back from
 * the view.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;

import java.util.List;

/**
 * 停车车牌选择列表适配器
 */
public class ParkPlateAdapter extends BaseAdapter {
    private Context context = null;
    /**
     * Null is allowed, and every lookup checks for it through isDataEmpty first.
     */
    private List<String> data = null;

    /**
     * Constructor
     */
    public ParkPlateAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * 判断数据是否为空
     */
    private boolean isDataEmpty() {
        return null == data || data.isEmpty();
    }

    @Override
    public int getCount() {
        return isDataEmpty() ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when there is no data; otherwise position must lie in 0..size-1.
        return isDataEmpty() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        @Bind(R.id.tv_plate)
        TextView tvPlate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isDataEmpty())
            return null;

        String curItem = data.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            // The row is inflated against parent without attaching it, so it keeps the layout's
            // params while the list adds it itself; the holder is built once per inflated row.
            convertView = LayoutInflater.from(context).inflate(R.layout.park_plate_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(R.string.firstparm, holder);
        } else {
            // Recycled rows come from the branch above, so the firstparm tag holds the ViewHolder
            // set there.
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }

        // An empty plate clears the row's current text.
        if (!StringUtil.isNull(curItem)) {
            holder.tvPlate.setText(curItem);
        } else {
            // Without this, a recycled row would keep showing the plate of the row it displayed
            // before.
            holder.tvPlate.setText("");
        }

        // 保存卡片数据，用于事件判断
        convertView.setTag(R.string.secondparm, curItem);

        return convertView;
    }
}
