/*
 * Feeds park dynamic messages to a ListView. Each row shows an unread dot, an icon chosen by
 * message type, the park name in fake bold, the message text and its time. Rows are recycled
 * through convertView: a ViewHolder is cached under the tag key R.string.firstparm, and the row's
 * AppMsg is stored under R.string.secondparm, where the activity's item click handler reads it
 * back. The list is held by reference, so rows that the caller adds to it appear once
 * notifyDataSetChanged is called.
 */
package cn.com.pelrara.parksmanager.msg;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.AppMsg;

import java.util.List;

public class ParkDynamicAdapter extends BaseAdapter {
    private List<AppMsg> data;
    private Context context;

    public ParkDynamicAdapter(Context context, List<AppMsg> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * A null list and an empty list are both treated as empty, so neither getCount nor getItem
     * touches a null list.
     */
    private boolean isDataEmpty() {
        boolean result = false;

        if (data == null || data.isEmpty()) {
            result = true;
        }

        return result;
    }

    /**
     * Only swaps the reference and does not notify; callers must call notifyDataSetChanged
     * themselves.
     */
    public void setData(List<AppMsg> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return isDataEmpty() ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // For a non-empty list, position must be within range, or List.get throws.
        return isDataEmpty() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        if (!isDataEmpty()) {
            ViewHolder viewHolder;
            // 加载显示的图层
            if (convertView == null) {
                // Inflated without a parent, so the root's layout_width and layout_height from the
                // row layout are not applied.
                convertView = LayoutInflater.from(context).inflate(R.layout.park_dynamic_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(R.string.firstparm, viewHolder);
            } else {
                // A recycled view already carries its holder from an earlier getView call.
                viewHolder = (ViewHolder) convertView.getTag(R.string.firstparm);
            }

            AppMsg curItem = data.get(position);
            if (curItem != null) {

                //是否已读
                if (curItem.getIsRead() == 0) {
                    viewHolder.markImage.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.markImage.setVisibility(View.GONE);
                }

                /* 车场动态消息类型：1-7 对应不同的左侧图标 */
                if (curItem.getMsgType() == 1) {
                    viewHolder.leftImage.setImageResource(R.drawable.park_should_cash);
                } else if (curItem.getMsgType() == 2) {
                    viewHolder.leftImage.setImageResource(R.drawable.park_taigan);
                } else if (curItem.getMsgType() == 3) {
                    viewHolder.leftImage.setImageResource(R.drawable.park_free_go);
                } else if (curItem.getMsgType() == 4) {
                    //车辆驶入
                    viewHolder.leftImage.setImageResource(R.drawable.park_cars_come);
                } else if (curItem.getMsgType() == 5) {
                    //设备异常
                    viewHolder.leftImage.setImageResource(R.drawable.park_device_unnormal);
                } else if (curItem.getMsgType() == 6) {
                    //车场下线
                    viewHolder.leftImage.setImageResource(R.drawable.park_offline);
                } else if (curItem.getMsgType() == 7) {
                    //车场上线
                    viewHolder.leftImage.setImageResource(R.drawable.park_online);
                }

                //车场名称
                viewHolder.parkName.setText(curItem.getParkName());
                TextPaint paint = viewHolder.parkName.getPaint();
                // This changes the paint of this TextView itself, so a recycled row keeps the bold
                // setting.
                paint.setFakeBoldText(true);

                //车场动态消息
                viewHolder.parkContent.setText(curItem.getMsg());

                //消息时间
                viewHolder.msgTimeTxt.setText(DateUtils.dateToFormatStr(curItem.getMsgTime(), "yyyy-MM-dd HH:mm:ss"));
            }
            // Set even when curItem is null, so the click handler receives null for that row and
            // ignores it.
            convertView.setTag(R.string.secondparm, curItem);
            view = convertView;
        }

        return view;
    }

    /**
     * Holds a row's five child views so that a recycled row skips findViewById.
     */
    static class ViewHolder {
        //设置是否已读红点
        @Bind(R.id.park_dynamic_item_image_mark)
        ImageView markImage;
        //车场动态左边图标
        @Bind(R.id.park_dynamic_item_image)
        ImageView leftImage;
        //车场名称
        @Bind(R.id.park_dynamic_item_name)
        TextView parkName;
        //消息发送时间
        @Bind(R.id.park_dynamic_item_msgTime)
        TextView msgTimeTxt;
        //车场动态消息
        @Bind(R.id.park_dynamic_item_content)
        TextView parkContent;

        ViewHolder(View view) {
            // Fills the fields through ParkDynamicAdapter$ViewHolder$$ViewBinder; any missing id
            // makes the constructor fail.
            ButterKnife.bind(this, view);
        }
    }

}
