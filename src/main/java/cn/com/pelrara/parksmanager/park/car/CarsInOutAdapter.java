/*
 * Lists car entry and exit flow per gate: each ParkCarsInOut becomes a row with the gate name, its
 * total flow in a coloured badge and a small bar chart of its statistic list. getView totals the
 * flow with getCurFlow and picks the badge background from that total's band. It then builds a
 * CarsInOutItemAdapter for the row and adds one bar view per statistic into the chart container.
 * setStatType sets the band size and is passed on to each item adapter, so it takes effect only
 * for rows drawn after it is called. Clicks on the chart report a code chosen from the gate's
 * device type.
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

import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkCarsInOut;
import cn.com.pelrara.parksmanager.bo.StatListItem;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;

import java.util.List;

/**
 * 描述：出入场流量列表适配器
 */

public class CarsInOutAdapter extends BaseAdapter {
    //region 字段
    //适配器上下文
    private Context context;
    //数据列表
    private List<ParkCarsInOut> data;
    //用户点击事件
    private OnUserClickListener userClickListener;
    //统计类型 0表示按小时统计 1表示按天统计
    private int statType;
    //当前最大流量
    private int maxFlowValue = 0;
    //最大值
    private int maxNum = 360;
    //位数间隔
    private int numSpace = 60;

    //背景资源
    private int[] bgDraws = new int[]{R.drawable.bg_green, R.drawable.bg_cyan, R.drawable.bg_dark_yellow, R.drawable.bg_pink,
            R.drawable.bg_red, R.drawable.bg_purple};
    //背景颜色
    private int[] itemColors = new int[]{R.color.item_green, R.color.item_cyan, R.color.item_dark_yellow,
            R.color.item_pink, R.color.item_red, R.color.item_purple};
    //endregion

    //region 构造函数
    /***
     * 构造函数
     * @param context                       上下文
     * @param data                          数据列表
     */
    public CarsInOutAdapter(Context context, List<ParkCarsInOut> data) {
        this.context = context;
        this.data = data;
    }
    //endregion

    //region 公共函数
    /**
     * 方法描述:设置统计类型
     * @param statType      统计类型
     */
    public void setStatType(int statType) {
        this.statType = statType;

        // Type 0 gives bands of 600 and a maxNum of 3600; any other value gives 12000 and 72000.
        // Until this is called, numSpace stays 60.
        if (statType == 0) {
            maxNum = 3600;
            numSpace = 600;
        } else {
            maxNum = 72000;
            numSpace = 12000;
        }
    }

    /**
     * 设置用户点击事件
     *
     * @param userClickListener 用户点击事件
     */
    public void setUserClickListener(OnUserClickListener userClickListener) {
        this.userClickListener = userClickListener;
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
        // Returns null for a null or empty list instead of indexing into it.
        ParkCarsInOut item = isDataEmpty() ? null : data.get(position);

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
            final ParkCarsInOut curItem = data.get(position);
            // A new row is inflated and its holder stored under the R.string.firstparm tag key; a
            // recycled row reuses that holder.
            if (convertView == null) {
                v = LayoutInflater.from(context).inflate(R.layout.cars_in_out_item, null);
                holder = new ViewHolder(v);
                v.setTag(R.string.firstparm, holder);
            } else {
                v = convertView;
                holder = (ViewHolder) v.getTag(R.string.firstparm);
            }

            // A null item is not bound, so a recycled row keeps what its previous item set.
            if (curItem != null) {
                int curFlow = getCurFlow(curItem);
                // The total is split into bands of numSpace and capped at the last of the six
                // backgrounds. For example, hourly with 1500 cars gives 1500 / 600 = 2
                // (bg_dark_yellow), while 4000 gives 6, capped to 5 (bg_purple).
                int index = curFlow / numSpace;

                if (index >= 6) {
                    index = 5;
                }

                // Concatenating with an empty string turns the count into text; setText with a
                // plain int would be read as a string resource id.
                holder.tvCurFlow.setText("" + curFlow);
                holder.tvCurFlow.setBackgroundResource(bgDraws[index]);
                holder.tvParkGateName.setText(curItem.getDeviceName());

                // A new item adapter is made on each bind and used only to produce bar views. Its
                // constructor and the loop below both call size() on the statistic list, so that
                // list must be non-null here.
                final CarsInOutItemAdapter itemAdapter = new CarsInOutItemAdapter(context, curItem.getStatList());
                // Setting the type before any getView call gives the bars the matching height
                // scale and date format.
                itemAdapter.setStatType(statType);
                // Clearing first keeps a recycled row from stacking its previous item's bars
                // before the new ones.
                holder.llChartItem.removeAllViews();
                View itemView = null;
                for (int i = 0; i < curItem.getStatList().size(); i++) {
                    // A null convertView makes each bar a new view, because the bars go straight
                    // into a LinearLayout with no recycling.
                    itemView = itemAdapter.getView(i, null, null);
                    holder.llChartItem.addView(itemView);
                }
                // The item is tagged on the chart so the click receiver can reach it from the
                // clicked view.
                holder.llChartItem.setTag(curItem);
                holder.llChartItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userClickListener != null) {
                            // Device type 1 reports code 1, type 0 reports code 2, and every other
                            // type reports code 3.
                            if (curItem.getDeviceType() == 1) {
                                userClickListener.onUserClick(v, 1);
                            } else if (curItem.getDeviceType() == 0) {
                                userClickListener.onUserClick(v, 2);
                            }else{
                                userClickListener.onUserClick(v,3);
                            }
                        }
                    }
                });
            }

            // The item is also kept on the row under a second tag key, separate from the holder.
            v.setTag(R.string.secondparm, curItem);
        }
        return v;
    }
    //endregion

    //region 获取当前流量
    private int getCurFlow(ParkCarsInOut item) {
        // Sums carFlowNum over the statistic list and returns 0 when the list is null or empty;
        // for example, counts 3, 7 and 5 give 15.
        List<StatListItem> statListItems = item.getStatList();
        int allFlow = 0;
        if (statListItems != null && statListItems.size() != 0) {
            for (int i = 0; i < statListItems.size(); i++) {
                // As it goes, this raises the shared maxFlowValue, which nothing here ever lowers,
                // so it carries over between rows.
                if (statListItems.get(i).getCarFlowNum() > maxFlowValue) {
                    maxFlowValue = statListItems.get(i).getCarFlowNum();
                }

                allFlow += statListItems.get(i).getCarFlowNum();
            }
        }

        return allFlow;
    }
    //endregion

    //region ViewHolder
    static class ViewHolder {
        @Bind(R.id.tv_park_gate_name)
        TextView tvParkGateName;
        @Bind(R.id.tv_cur_flow)
        TextView tvCurFlow;
        @Bind(R.id.ll_chart_item)
        LinearLayout llChartItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    //endregion
}
