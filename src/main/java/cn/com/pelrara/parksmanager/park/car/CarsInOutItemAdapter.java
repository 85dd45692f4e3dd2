/*
 * Draws one gate's flow statistics as a row of vertical bars, one view per StatListItem, with a
 * time label under every other bar and the count shown above each bar that equals the list's peak.
 * The constructor finds that peak. setStatType chooses the height scale, the colour band size and
 * whether times are read as hours or days, and getView combines these for each item. A bar reaches
 * 50 dp at maxValue, and each bar takes a 48th of the screen width less 6 dp. CarsInOutAdapter
 * uses it to produce bar views that it adds straight into its own layout.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.StatListItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 描述：单个出入口出入场适配器
 */

public class CarsInOutItemAdapter extends BaseAdapter {
    //region 字段
    //适配器上下文
    private Context context;
    //数据列表
    private List<StatListItem> data;
    //统计类型 0表示按小时统计 1表示按天统计
    private int statType;
    //当前最大流量
    private int maxFlowValue = 0;
    //最大值
    private int maxValue = 360;
    //位数间隔
    private int numSpace = 60;

    //背景颜色
    private int[] itemColors = new int[]{R.color.item_green, R.color.item_cyan, R.color.item_dark_yellow,
            R.color.item_pink, R.color.item_red, R.color.item_purple};
    //小时格式
    private SimpleDateFormat hourFormat = new SimpleDateFormat("yyyyMMddHH");
    //小时格式1
    private SimpleDateFormat hourFormat1 = new SimpleDateFormat("HH");
    //日期格式
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
    //日期格式1
    private SimpleDateFormat dayFormat1 = new SimpleDateFormat("dd");
    //endregion

    //region 构造函数
    /**
     * 构造函数
     *
     * @param context 适配器上下文
     * @param data    资源列表
     */
    public CarsInOutItemAdapter(Context context, List<StatListItem> data) {
        this.context = context;
        this.data = data;

        // data must be non-null because size() is called at once. The peak stays 0 for an empty
        // list or when no count is above 0.
        for (int i = 0; i < data.size(); i++) {
            if (maxFlowValue < data.get(i).getCarFlowNum()) {
                maxFlowValue = data.get(i).getCarFlowNum();
            }
        }
    }
    //endregion

    //region 公共函数
    /**
     * 方法描述:设置统计类型
     * @param statType      统计类型
     */
    public void setStatType(int statType) {
        this.statType = statType;

        // Type 0 scales bars so that 360 cars reach 50 dp, with colour bands of 60; any other type
        // uses 3600 and 600.
        if (statType == 0) {
            maxValue = 360;
            numSpace = 60;
        } else {
            maxValue = 3600;
            numSpace = 600;
        }
    }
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
        StatListItem item = isDataEmpty() ? null : data.get(position);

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
            final StatListItem curItem = data.get(position);
            if (convertView == null) {
                v = LayoutInflater.from(context).inflate(R.layout.cars_hour_in_out_item, null);
                holder = new ViewHolder(v);
                v.setTag(R.string.firstparm, holder);
            } else {
                v = convertView;
                holder = (ViewHolder) v.getTag(R.string.firstparm);
            }

            //去除分割线
            if (position == data.size() - 1) {
                holder.viewSplit.setVisibility(View.GONE);
            } else {
                holder.viewSplit.setVisibility(View.VISIBLE);
            }

            int num = curItem.getCarFlowNum();
            // Bands of numSpace choose the colour; for example, hourly with 130 cars gives 130 /
            // 60 = 2, item_dark_yellow, and any band from 6 up is capped at 5 below.
            int index = num / numSpace;
            // The integer maths runs before the dp conversion: hourly with 180 cars gives 180 * 50
            // / 360 = 25 dp. A count above maxValue makes the bar taller than 50 dp.
            int height = ScreenUtil.dip2px(num * 50 / maxValue);
            int width = ScreenUtil.getScreenWidth(context);
            // The screen width less 6 dp is split into 48 equal slots, so a bar's width depends
            // only on the screen, not on how many items there are.
            width = (width - ScreenUtil.dip2px(6.0F)) / 48;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);

            if (index >= 6) {
                index = 5;
            }

            Date tmpDate = null;
            // The stat time is parsed as yyyyMMddHH for hourly data and as yyyyMMdd otherwise. Any
            // failure prints the trace, and the bar is labelled from DateUtils.getCurDate()
            // instead.
            try {
                if (statType == 0) {
                    tmpDate = hourFormat.parse(curItem.getStatTime());
                } else {
                    tmpDate = dayFormat.parse(curItem.getStatTime());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                tmpDate = DateUtils.getCurDate();
            }

            // Every bar whose count equals the peak shows it, so ties label several bars; a zero
            // peak labels none. The text takes the bar's band colour.
            if (maxFlowValue != 0 && maxFlowValue == curItem.getCarFlowNum()) {
                holder.tvMaxFlow.setText("" + maxFlowValue);
                holder.tvMaxFlow.setVisibility(View.VISIBLE);
                holder.tvMaxFlow.setTextColor(context.getResources().getColor(itemColors[index]));
            } else {
                holder.tvMaxFlow.setVisibility(View.GONE);
            }

            if (statType == 0) {
                holder.tvFlowTime.setText(hourFormat1.format(tmpDate));
            } else {
                holder.tvFlowTime.setText(dayFormat1.format(tmpDate));
            }

            // Only even positions show their time; INVISIBLE, unlike GONE, keeps the label's space
            // on the odd bars.
            if (position % 2 == 0) {
                holder.tvFlowTime.setVisibility(View.VISIBLE);
            } else {
                holder.tvFlowTime.setVisibility(View.INVISIBLE);
            }

            holder.viewItem.setBackgroundColor(context.getResources().getColor(itemColors[index]));
            holder.viewItem.setLayoutParams(params);

            // The separator gets the full 50 dp height, the same as a bar at maxValue. The
            // horizontal line spans two slots and is 1 px tall.
            LinearLayout.LayoutParams parms2 = new LinearLayout.LayoutParams(width, ScreenUtil.dip2px(50.0F));
            holder.viewSplit.setLayoutParams(parms2);
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(width * 2, 1);
            holder.viewHSplit.setLayoutParams(params3);
            // The item is also kept on the bar view under a second tag key, separate from the
            // holder.
            v.setTag(R.string.secondparm, curItem);
        }
        return v;
    }
    //endregion

    //region ViewHolder
    static class ViewHolder {
        @Bind(R.id.tv_max_flow)
        TextView tvMaxFlow;
        @Bind(R.id.view_item)
        View viewItem;
        @Bind(R.id.view_split)
        View viewSplit;
        @Bind(R.id.view_hsplit)
        View viewHSplit;
        @Bind(R.id.tv_flow_time)
        TextView tvFlowTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    //endregion
}
