/*
 * Supplies Region entries to a drop-down list, one row per region showing its name. A type set
 * through setPopuWindowType picks between two colour schemes for the text and divider. getView
 * reads that type on each call, so a change shows on rows drawn afterwards. Rows are recycled
 * through a holder under one tag key, and the row's Region is kept under a second key for click
 * handling.
 */
package cn.com.pelrara.parksmanager.park;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.Region;

import java.util.List;

/**
 * 选择区域列表适配器
 */
public class ParkRegionAdapter extends BaseAdapter {
    private Context context = null;
    private List<Region> data = null;
    /**
     * 0 selects white text with dark grey dividers; any other value selects dark grey text with
     * light grey dividers.
     */
    private int popuWindowType = 0;

    /**
     * Constructor
     */
    public ParkRegionAdapter(Context context, List<Region> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * 判断数据是否为空
     */
    private boolean isDataEmpty() {
        return null == data || data.isEmpty();
    }

    /** 设置下拉框样式 */
    public void setPopuWindowType(int type) {
        this.popuWindowType = type;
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
        @Bind(R.id.popu_listitem_left)
        ImageView popuListitemLeft;
        @Bind(R.id.popu_listitem_text)
        TextView popuListitemText;
        @Bind(R.id.view_split)
        View viewSplit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with no parent, so the layout root's own params are not applied; instead
            // the row is given full width and a height of 45dp converted to pixels.
            convertView = LayoutInflater.from(context).inflate(R.layout.popu_listitem, null);
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(45.0F));
            convertView.setLayoutParams(lp);
            holder = new ViewHolder(convertView);
            convertView.setTag(R.string.firstparm, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }

        // No empty check comes first here. A null Region skips every view update, yet null is
        // still stored under the second tag.
        Region curItem = data.get(position);
        if (null != curItem) {
            if (popuWindowType == 0) {
                holder.popuListitemText.setTextColor(Color.WHITE);
                holder.viewSplit.setBackgroundColor(Color.rgb(81, 81, 81));
            } else {
                holder.popuListitemText.setTextColor(Color.rgb(63, 63, 63));
                holder.viewSplit.setBackgroundColor(Color.rgb(229, 229, 229));
            }
            holder.popuListitemText.setText(curItem.getRegionName());
            // The left image is hidden on every row this adapter draws.
            holder.popuListitemLeft.setVisibility(View.GONE);

            // Only the last row hides its divider, so no line is drawn below the final entry; with
            // 3 regions only position 2 hides it. The else branch restores the divider on a
            // recycled row that was last before.
            if (position == data.size() - 1)
                holder.viewSplit.setVisibility(View.GONE);
            else
                holder.viewSplit.setVisibility(View.VISIBLE);
        }

        // 保存卡片数据，用于事件判断
        convertView.setTag(R.string.secondparm, curItem);

        return convertView;
    }
}
