/*
 * Adapts a list of park log records for a list view, filling one row layout per record. Depending
 * on the current type, the row's name label switches between the operator and the device. Rows are
 * recycled through a ViewHolder kept in the view's tag, and each row also carries its record under
 * a second tag key so a click handler can get the record back from the clicked view. The list is
 * held by reference, so a caller that changes the list returned by getData and then calls
 * notifyDataSetChanged updates the rows directly.
 */
package cn.com.pelrara.parksmanager.park.equipment.log;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.Format;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkLogManage;

import java.util.List;

public class LogAdapter extends BaseAdapter
{

    private Context context;

    private List<ParkLogManage> data;

    /**
     * Selects the name field: 3 shows the operator name, 6 the device name. It is read on every
     * getView call, so setType takes effect on the next redraw.
     */
    private int type;

    private boolean showParkName = false;

    public LogAdapter(Context context, List<ParkLogManage> data, int type)
    {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setShowParkName(boolean isShow)
    {
        showParkName = isShow;
    }

    // 判断data是否为空
    private boolean isDataEmpty()
    {
        return null == data || data.isEmpty();
    }

    @Override
    public int getCount()
    {
        // A null list counts as empty, so the list view asks for no rows and getView is not called
        // with nothing to show.
        return isDataEmpty() ? 0 : data.size();
    }

    @Override
    public Object getItem(int position)
    {
        return isDataEmpty() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = null;
        if (!isDataEmpty())
        {
            ViewHolder holder;
            // Inflates only when no recycled row is given. A recycled row must come from this
            // adapter, because its holder is read back from the tag set here.
            if (null == convertView)
            {
                convertView = LayoutInflater.from(context).inflate(R.layout.park_operator_log_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(R.string.firstparm, holder);
            } else
            {
                holder = (ViewHolder)convertView.getTag(R.string.firstparm);
            }

            ParkLogManage curItem = data.get(position);
            if (null != curItem)
            {
                if (type == 3)
                {
                    holder.tvNameLabel.setText("操作员:");
                    holder.tvName.setVisibility(View.VISIBLE);
                    holder.tvName.setText(curItem.getOperatorname());
                } else if (type == 6)
                {
                    holder.tvNameLabel.setText("设备:");
                    // For device logs, a blank device name hides the name view instead of showing
                    // an empty value.
                    if (StringUtil.isNull(curItem.getName()))
                    {
                        holder.tvName.setVisibility(View.GONE);
                    } else
                    {
                        holder.tvName.setVisibility(View.VISIBLE);
                        holder.tvName.setText(curItem.getName());
                    }
                }
                holder.tvException.setText(curItem.getRemark());
                holder.tvTime.setText(StringUtil.formatDate(curItem.getOperatetime(),
                    Format.DATA_FORMAT_YMDHMS_EN2.toString()));
            }
            // Stored even when the record is null. The activity's item click handler reads this
            // tag and does nothing when it is null.
            convertView.setTag(R.string.secondparm, curItem);
            view = convertView;
        }
        return view;
    }

    public List<ParkLogManage> getData()
    {
        return data;
    }

    public void setData(List<ParkLogManage> data)
    {
        this.data = data;
    }

    static class ViewHolder
    {
        @Bind(R.id.tv_time)
        TextView tvTime;

        @Bind(R.id.tv_name_label)
        TextView tvNameLabel;

        @Bind(R.id.tv_name)
        TextView tvName;

        @Bind(R.id.tv_status_label)
        TextView tvStatusLabel;

        @Bind(R.id.tv_exception)
        TextView tvException;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
