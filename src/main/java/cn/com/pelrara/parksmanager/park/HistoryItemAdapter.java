/*
 * Lists ParkCarFlow records, one row per period, each showing a period label and the car-flow
 * count. timeType decides how each record's statTime string is parsed and relabeled. Mode 1 reads
 * an eight-digit yyyyMMdd day and shows month and day with 月 and 日. Mode 2 reads a six-digit
 * yyyyMM month and shows year and month with 年 and 月. setTimeType switches the mode and redraws
 * every row.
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

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkCarFlow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryItemAdapter extends BaseAdapter {
    private Context context;
    private List<ParkCarFlow> data;
    /**
     * Values other than 1 and 2 leave the date text untouched, so a recycled row keeps its old
     * label.
     */
    private int timeType = 1;//默认为日
    /**
     * The formats work in pairs: dayFormat parses and dayFormat1 displays, and monthFormat parses
     * and monthFormat1 displays.
     */
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
    private SimpleDateFormat dayFormat1 = new SimpleDateFormat("MM月dd日");
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyyMM");
    private SimpleDateFormat monthFormat1 = new SimpleDateFormat("yyyy年MM月");

    public HistoryItemAdapter(Context context, List<ParkCarFlow> parkCarFlows) {
        this.context = context;
        this.data = parkCarFlows;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (data != null) {
            return data.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private boolean isDataEmpty() {
        // An empty non-null list does not count as empty here, but getCount then returns 0, so no
        // row is requested.
        return data == null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isDataEmpty()) {
            return null;
        }
        final ParkCarFlow curItem = data.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.history_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(R.string.firstparm, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        if (curItem != null) {
            try {
                if (timeType == 1) {
                    Date tempDate = dayFormat.parse(curItem.getStatTime());
                    holder.historyItemDate.setText(dayFormat1.format(tempDate));
                } else if (timeType == 2) {
                    Date tempDate = monthFormat.parse(curItem.getStatTime());
                    holder.historyItemDate.setText(monthFormat1.format(tempDate));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Concatenating with an empty string turns the count into its text.
            holder.historyItemContent.setText(curItem.getCarFlowNum() + "");

        }
        convertView.setTag(R.string.secondparm, curItem);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.history_item_date) TextView historyItemDate;
        @Bind(R.id.history_item_content) TextView historyItemContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
