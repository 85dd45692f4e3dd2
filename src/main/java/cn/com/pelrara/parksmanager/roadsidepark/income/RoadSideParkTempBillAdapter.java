/*
 * Supplies one list row per RoadSideParkTempBill, showing the plate, entry and exit times, time
 * parked, amount due, amount paid and, only when it is positive, the pay-in-back amount. Rows are
 * reused the same way as in the income adapter: a ViewHolder is kept under the R.string.firstparm
 * tag and the bound bill under R.string.secondparm.
 */
package cn.com.pelrara.parksmanager.roadsidepark.income;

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
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.RoadSideParkTempBill;

import java.util.List;
import java.util.Map;

public class RoadSideParkTempBillAdapter extends BaseAdapter {
    private Context context;
    private List<RoadSideParkTempBill> data;
    private int parkID;

    public void setParkID(int parkID) {
        this.parkID = parkID;
    }

    private Map<String,Object>map;
    public void setMap(Map<String, Object> map) {
        this.map = map;
    }

    public RoadSideParkTempBillAdapter(Context ctx, List<RoadSideParkTempBill> list) {
        context = ctx;
        data = list;
    }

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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isDataEmpty()) {
            return null;
        }
        // position must lie within the list; getCount keeps the widget inside that range.
        RoadSideParkTempBill curItem = data.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.roadside_park_temppark_bill_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(R.string.firstparm, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        if (curItem != null) {

            // A plate or time that StringUtil.isNull rejects falls back to the literal 未知
            // placeholder.
            holder.tvPlate.setText(StringUtil.isNull(curItem.getPlate()) ? "未知" : curItem.getPlate());

            holder.tvInTime.setText(StringUtil.isNull(curItem.getStartTime()) ? "未知" : curItem.getStartTime());
            if(StringUtil.isNull(curItem.getEndTime())){
                holder.tvOutTime.setText("未知");
            }else{
                holder.tvOutTime.setText(curItem.getEndTime());
            }


            // The duration needs both timestamps, so if either is missing the row shows the
            // R.string.unKnown text instead of calling DateUtils.dataBetween on the raw strings.
            if (StringUtil.isNull(curItem.getStartTime()) || StringUtil.isNull(curItem.getEndTime())) {
                holder.tvStayTime.setText(R.string.unKnown);
            } else {
                holder.tvStayTime.setText(DateUtils.dataBetween(curItem.getStartTime(), curItem.getEndTime()));
            }
            holder.tvShouldPay.setText(StringUtil.formatMoneyNum(curItem.getTotal()));
            holder.tvRealPay.setText(StringUtil.formatMoneyNum(curItem.getPay()));
            // Both branches set visibility because rows are recycled. Without the GONE branch, a
            // row reused from a bill with 5.00 paid back would keep showing that block for a bill
            // with 0.
            if (curItem.getPayInBackMoney() > 0) {
                holder.llPayInback.setVisibility(View.VISIBLE);
                holder.tvPayInback.setText(StringUtil.formatMoneyNum(curItem.getPayInBackMoney()));
            }else{
                holder.llPayInback.setVisibility(View.GONE);
            }


        }
        // Stored even when curItem is null, so the tag always reflects this position rather than a
        // previous bill.
        convertView.setTag(R.string.secondparm, curItem);
        return convertView;
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor, and each id must exist in
     * roadside_park_temppark_bill_item.
     */
    static class ViewHolder {
        @Bind(R.id.tv_plate)
        TextView tvPlate;
        @Bind(R.id.tv_should_pay)
        TextView tvShouldPay;
        @Bind(R.id.tv_real_pay)
        TextView tvRealPay;
        @Bind(R.id.tv_pay_inback)
        TextView tvPayInback;
        @Bind(R.id.ll_pay_inback)
        LinearLayout llPayInback;
        @Bind(R.id.tv_in_time)
        TextView tvInTime;
        @Bind(R.id.ll_in_time)
        LinearLayout llInTime;
        @Bind(R.id.tv_out_time)
        TextView tvOutTime;
        @Bind(R.id.tv_stay_time)
        TextView tvStayTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
