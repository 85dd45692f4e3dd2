/*
 * Adapter that shows one row per roadside device, with the device's total flow colored by band and
 * a chart built from its stat list. setStatType sets the band width, and the item adapter uses the
 * same stat type, so it is set before rows are drawn. getView sums the flow with getCurFlow, picks
 * a background from bgDraws, refills the chart container with one view per stat item and sends
 * taps to the listener with a code chosen by device type.
 */
package cn.com.pelrara.parksmanager.roadsidepark.car;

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
import cn.com.pelrara.parksmanager.bo.RoadSideParkInOut;
import cn.com.pelrara.parksmanager.bo.RoadSideStatListItem;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;

import java.util.List;

/**
 * 路边车辆进出适配器.
 */
public class RoadSideCarsInOutAdapter extends BaseAdapter {

    private Context context;
    private List<RoadSideParkInOut> data;
    private int maxNum = 360;
    /**
     * Flow width of one color band; it stays 60 until setStatType changes it.
     */
    private int numSpace = 60;
    /**
     * Largest single inNum or outNum seen across all getCurFlow calls; it is never reset.
     */
    private int maxFlowValue = 0;

    private int statType;
    /**
     * Six backgrounds for bands 0 to 5; flows beyond the last band use the last one.
     */
    private int[] bgDraws = { R.drawable.bg_green, R.drawable.bg_cyan, R.drawable.bg_dark_yellow, R.drawable.bg_pink,
            R.drawable.bg_red, R.drawable.bg_purple };
    private OnUserClickListener userClickListener;

    public RoadSideCarsInOutAdapter(Context context, List<RoadSideParkInOut> data) {
        this.context = context;
        this.data = data;
    }

    public void setStatType(int statType) {
        this.statType = statType;
        // statType 0 uses bands 600 wide; any other value uses bands 6000 wide.
        if (statType == 0) {
            maxNum = 3600;
            numSpace = 600;
        } else {
            maxNum = 3600 * 10;
            numSpace = 600 * 10;
        }
    }

    public void setUserClickListener(OnUserClickListener userClickListener) {
        this.userClickListener = userClickListener;
    }

    private boolean isDataEmpty() {
        return this.data == null || this.data.isEmpty();
    }

    @Override
    public int getCount() {
        return isDataEmpty() ? 0 : this.data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when there is no data; otherwise the position must be in range.
        return isDataEmpty() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View result = null;
        // Rows are built only when data is non-empty.
        if (!isDataEmpty()) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.cars_in_out_item, null);
                holder = new ViewHolder(convertView);
                // The holder is stored under firstparm and the record under secondparm, so a
                // reused view keeps both.
                convertView.setTag(R.string.firstparm, holder);
            } else {
                holder = (ViewHolder) convertView.getTag(R.string.firstparm);
            }
            final RoadSideParkInOut curItem = data.get(position);
            int curFlow = getCurFlow(curItem);
            // With statType 0 the band is 600, so a flow of 1500 gives index 2 (bg_dark_yellow)
            // and 4000 gives 6, which is cut to 5 (bg_purple).
            int index = curFlow / numSpace;
            if (index >= 6) {
                index = 5;
            }

            holder.tvCurFlow.setText("" + curFlow); // 显示当前进出流量
            holder.tvCurFlow.setBackgroundResource(bgDraws[index]);
            holder.tvParkGateName.setText(curItem.getDeviceName()); // 显示当前停车场门岗名称

            // A new item adapter is made for each row; flow type follows device type 0 or 1, and
            // other types keep the item adapter's default.
            RoadSideCarsInOutItemAdapter itemAdapter = new RoadSideCarsInOutItemAdapter(context, curItem.getStatList());
            itemAdapter.setStatType(statType);
            if (curItem.getDeviceType() == 0) {
                itemAdapter.setFlowType(0);
            } else if (curItem.getDeviceType() == 1) {
                itemAdapter.setFlowType(1);
            }
            // 复用的视图需先清除旧的图表项
            holder.llChartItem.removeAllViews();
            // Each stat item gets its own freshly inflated view, so nothing in the chart is
            // reused.
            for (int i = 0; i < curItem.getStatList().size(); i++) {
                View itemView = itemAdapter.getView(i, null, null);
                holder.llChartItem.addView(itemView);
            }
            // The container's tag carries the record to the click listener, which gets the tapped
            // container.
            holder.llChartItem.setTag(curItem);
            holder.llChartItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userClickListener != null) {
                        // Device type 1 sends code 1, type 0 sends code 2, and any other type
                        // sends 3.
                        if (curItem.getDeviceType() == 1) {
                            userClickListener.onUserClick(v, 1); // 进入
                        } else if (curItem.getDeviceType() == 0) {
                            userClickListener.onUserClick(v, 2); // 离开
                        } else {
                            userClickListener.onUserClick(v, 3); // 进入+离开
                        }
                    }
                }
            });
            convertView.setTag(R.string.secondparm, curItem);

            result = convertView;
        }
        return result;
    }

    /**
     * Sums inNum for device type 0 and outNum for type 1, so inNum values 3, 5 and 2 give 10;
     * other types or an empty or null list give 0. It also raises maxFlowValue as a side effect.
     */
    private int getCurFlow(RoadSideParkInOut item) {
        int curFlow = 0;
        List<RoadSideStatListItem> statListItems = item.getStatList();
        if (statListItems != null && statListItems.size() != 0) {
            if (item.getDeviceType() == 0) {
                for (int i = 0; i < statListItems.size(); i++) {
                    if (maxFlowValue < statListItems.get(i).getInNum()) {
                        maxFlowValue = statListItems.get(i).getInNum();
                    }
                    curFlow += statListItems.get(i).getInNum();
                }
            } else if (item.getDeviceType() == 1) {
                for (int i = 0; i < statListItems.size(); i++) {
                    if (maxFlowValue < statListItems.get(i).getOutNum()) {
                        maxFlowValue = statListItems.get(i).getOutNum();
                    }
                    curFlow += statListItems.get(i).getOutNum();
                }
            }
        }
        return curFlow;
    }

    /**
     * 停车场出入流量ViewHolder.
     */
    static class ViewHolder {

        @Bind(R.id.tv_park_gate_name)
        TextView tvParkGateName;

        @Bind(R.id.tv_cur_flow)
        TextView tvCurFlow;

        @Bind(R.id.ll_chart_item)
        LinearLayout llChartItem;

        /**
         * Fills the three fields from the inflated row view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
