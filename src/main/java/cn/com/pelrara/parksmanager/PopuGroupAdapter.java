/*
 * Adapts a list of OperateItem entries to popup list rows, each showing an icon and a name above a
 * separator line. getView inflates popu_listitem only for rows that are not recycled, caches a
 * ButterKnife-bound ViewHolder in the row's tag, and colours text and separator by popuWindowType.
 * The separator of the final row is hidden.
 */
package cn.com.pelrara.parksmanager;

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
import cn.com.pelrara.parksmanager.bo.OperateItem;

import java.util.List;

public class PopuGroupAdapter extends BaseAdapter {

    private Context context;
    private List<OperateItem> data;
    /**
     * 0 gives white text with a dark grey separator; any other value gives dark grey text with a
     * light grey separator.
     */
    private int popuWindowType = 0;

    public PopuGroupAdapter(Context context, List<OperateItem> data) {
        this.context = context;
        this.data = data;
    }

    private boolean isDataEmpty() {
        return data == null || data.isEmpty();
    }

    public void setPopuWindowType(int popuWindowType) {
        this.popuWindowType = popuWindowType;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows.
        return isDataEmpty() ? 0 : data.size();
    }

    @Override
    public Object getItem(int index) {
        return isDataEmpty() ? null : data.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The position doubles as the id.
        return index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.popu_listitem, null);
            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(45f)));
            holder = new ViewHolder(convertView);
            // Keyed tags need resource ids as keys, so two string resources serve as distinct
            // keys: firstparm holds the holder, secondparm the item.
            convertView.setTag(R.string.firstparm, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        OperateItem curItem = data.get(position);
        if (curItem != null) {
            if (popuWindowType == 0) {
                holder.popuListitemText.setTextColor(Color.WHITE);
                holder.viewSplit.setBackgroundColor(Color.rgb(81, 81, 81));
            } else {
                holder.popuListitemText.setTextColor(Color.rgb(63, 63, 63));
                holder.viewSplit.setBackgroundColor(Color.rgb(229, 229, 229));
            }
            holder.popuListitemText.setText(curItem.getName());
            holder.popuListitemLeft.setImageResource(curItem.getPic());
            // With three items only position 2 hides the separator; the others set it visible
            // again because a recycled row may last have been the final row.
            if (position == data.size() - 1) {
                holder.viewSplit.setVisibility(View.GONE);
            } else {
                holder.viewSplit.setVisibility(View.VISIBLE);
            }
        }
        // The item, possibly null, is tagged onto the row so it can be read back from the view.
        convertView.setTag(R.string.secondparm, curItem);
        return convertView;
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
}
