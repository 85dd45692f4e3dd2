/*
 * Supplies a list view with one row per fixed-user pass record. getView inflates a row once and
 * keeps its ViewHolder as a view tag so that recycled rows skip the lookups. It then fills in the
 * business type text and badge, plate, operator, stay time, an entry-or-charge time block and
 * device name, the due and paid amounts with units, and exception tags. It also starts a Picasso
 * thumbnail load whose URL is built from the record id and parkID. parkID stays 0 until setParkID
 * is called, so it should be set before rows are drawn. A null or empty list yields zero rows.
 */
package cn.com.pelrara.parksmanager.park.parkfixeduser;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FixedUserPassRecord;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

public class FixedUserPassRecordAdapter extends BaseAdapter {
    /**
     * The caller's list is kept by reference, not copied, so each call reads whatever the list
     * holds at that moment.
     */
    private List<FixedUserPassRecord> data;

    private Context context;
    private int[] userbg = {
            R.drawable.bg_user0,
            R.drawable.bg_user1,
            R.drawable.bg_user2,
            R.drawable.bg_user3,
            R.drawable.bg_user4,
            R.drawable.bg_user5,
    };
    /**
     * Read once when the adapter is built. getView takes its "carbusniessTypeMap" entry and casts
     * it unchecked to a map from business type code to display text.
     */
    private Map<String, Object> map = ViewUtils.getCarBusniessValue();
    private int parkID;

    public FixedUserPassRecordAdapter(Context context, List<FixedUserPassRecord> data) {
        this.context = context;
        this.data = data;
    }

    public void setParkID(int parkID) {
        this.parkID = parkID;
    }

    /**
     * A null list and an empty list are treated the same everywhere below.
     */
    private boolean isDataEmpty() {
        return data == null || data.isEmpty();
    }

    @Override
    public int getCount() {
        return isDataEmpty() ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions are not range-checked here. An out-of-range index on a non-empty list fails
        // inside List.get.
        return isDataEmpty() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow a record when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getCount reports 0 in this case, so the list does not normally ask for a view.
        if (isDataEmpty()) {
            return null;
        }
        ViewHolder holder;
        // The holder is stored under the R.string.firstparm key. Recycled rows read it back with
        // that same key, so the two keys must stay identical.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fixeduser_pass_record_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(R.string.firstparm, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        FixedUserPassRecord curItem = data.get(position);
        // A null record sets the record tag to null and returns the row without filling in any
        // fields.
        if (curItem == null) {
            convertView.setTag(R.string.secondparm, curItem);
            return convertView;
        }
        Map<String, String> carBusniessTypeMap = (Map<String, String>) map.get("carbusniessTypeMap");
        // A missing business type falls back to the "OTHER" entry for both the text and the badge.
        // The badge shows the first two characters of the mapped text, so every mapped text needs
        // at least two characters or substring fails.
        if (StringUtil.isNull(curItem.getCarBusinessType())) {
            holder.tvCarType.setText(carBusniessTypeMap.get("OTHER"));
            holder.tvSimpleCarType.setText(carBusniessTypeMap.get("OTHER").substring(0, 2));
            holder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag("OTHER"));
        } else {
            holder.tvCarType.setText(carBusniessTypeMap.get(curItem.getCarBusinessType()));
            holder.tvSimpleCarType.setText(carBusniessTypeMap.get(curItem.getCarBusinessType()).substring(0, 2));
            holder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag(curItem.getCarBusinessType()));
        }
        holder.tvOperateName.setText(TextUtils.isEmpty(curItem.getOperatorName()) ? context.getString(R.string.unKnown)
                : curItem.getOperatorName());
        // The stay time is computed only when both the start and the end time are present;
        // otherwise it shows the unknown string.
        if (StringUtil.isNull(curItem.getStartTime()) || StringUtil.isNull(curItem.getEndTime())) {
            holder.tvStayTime.setText(R.string.unKnown);
        } else {
            holder.tvStayTime.setText(DateUtils.dataBetween(curItem.getStartTime(), curItem.getEndTime()));
        }
        holder.tvTitle.setText(curItem.getPlate());
        // Device type 0 is treated as an entry pass: it shows the start time and hides stay time
        // and income. Any other value, for example 1, shows the charge time and makes both blocks
        // visible. Because rows are recycled, both branches must set visibility explicitly.
        if (curItem.getDeviceType() == 0) {
            holder.tvTimeLable.setText("入场时间：");
            holder.tvDeviceLabel.setText("入口：");
            holder.tvTime.setText(StringUtil.isNull(curItem.getStartTime()) ? "未知" : curItem.getStartTime());
            holder.llStayTime.setVisibility(View.GONE);
            holder.llIncome.setVisibility(View.GONE);
        } else {
            holder.tvTimeLable.setText("收费时间：");
            holder.tvDeviceLabel.setText("出口：");
            holder.tvTime.setText(StringUtil.isNull(curItem.getChargeTime()) ? "未知" : curItem.getChargeTime());
            holder.llStayTime.setVisibility(View.VISIBLE);
            //实收应收 显示单位
            holder.llIncome.setVisibility(View.VISIBLE);
        }

        holder.tvDeviceName.setText(StringUtil.isNull(curItem.getDevicename()) ? "未知" : curItem.getDevicename());
        changeNum(curItem, holder);
        changeUnit(curItem, holder);
        showExceptionTag(curItem, holder);
        // The URL comes from the record id plus parkID. The placeholder animation shows while
        // loading and load_error on failure. Loading into a reused ImageView makes Picasso drop
        // that view's earlier request.
        String imgURL = StringUtil.getThumbnailLoadURL(curItem.getRecordID(), parkID);
        Picasso.with(context).load(imgURL).placeholder(R.drawable.car_img_loading_anim)
                .error(R.drawable.load_error).into(holder.imgCarRecord);
        // The record is stored under R.string.secondparm so that code holding only the row view
        // can read it back.
        convertView.setTag(R.string.secondparm, curItem);
        return convertView;
    }

    /**
     * Both amounts go through StringUtil.formatNum with the same second argument, so due and paid
     * display alike.
     */
    private void changeNum(FixedUserPassRecord curItem, ViewHolder viewHolder) {
        viewHolder.tvShouldPay.setText(StringUtil.formatNum(curItem.getShould(), 1));
        viewHolder.tvRealPay.setText(StringUtil.formatNum(curItem.getPay(), 1));
    }

    /**
     * Each unit label is set from its own amount: pay drives the paid unit and should drives the
     * due unit, so the two can differ.
     */
    private void changeUnit(FixedUserPassRecord curItem, ViewHolder viewHolder) {
        StringUtil.changeUnit(curItem.getPay(), viewHolder.tvRealPayUnit);
        StringUtil.changeUnit(curItem.getShould(), viewHolder.tvShouldPayUnit);
    }

    private void showExceptionTag(FixedUserPassRecord record, ViewHolder viewHolder) {
        // All three tags are hidden first. Without this, a recycled row would keep a tag from the
        // previous record.
        viewHolder.tvExceptionParkingspacemulticar.setVisibility(View.GONE);
        viewHolder.tvExceptionMuanual.setVisibility(View.GONE);
        viewHolder.tvExceptionRemote.setVisibility(View.GONE);
        // The multi-car tag needs at least one rental and a stock count no smaller than it. For
        // example, rent 2 with stock 2 shows the tag, rent 2 with stock 1 hides it, and rent 0
        // never shows it.
        if (record.getRentCount() > 0 && record.getStockCount() >= record.getRentCount()) {
            viewHolder.tvExceptionParkingspacemulticar.setVisibility(View.VISIBLE);
        }
        // The manual and remote tags are decided by ViewUtils from the record's flags.
        ViewUtils.showExceptionTag(record.getFlags(), viewHolder.tvExceptionMuanual, viewHolder.tvExceptionRemote);
    }

    /**
     * The fields are package-visible so that the ViewBinder in this package can assign them when
     * the constructor calls ButterKnife.bind.
     */
    static class ViewHolder {
        @Bind(R.id.img_car_record)
        ImageView imgCarRecord;
        @Bind(R.id.tv_simple_car_type)
        TextView tvSimpleCarType;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.fl_car_info)
        FrameLayout flCarInfo;
        @Bind(R.id.tv_car_type)
        TextView tvCarType;
        @Bind(R.id.tv_exception_parkingspacemulticar)
        TextView tvExceptionParkingspacemulticar;
        @Bind(R.id.tv_exception_muanual)
        TextView tvExceptionMuanual;
        @Bind(R.id.tv_exception_remote)
        TextView tvExceptionRemote;
        @Bind(R.id.ll_car_type)
        LinearLayout llCarType;
        @Bind(R.id.tv_operate_name)
        TextView tvOperateName;
        @Bind(R.id.tv_device_label)
        TextView tvDeviceLabel;
        @Bind(R.id.tv_device_name)
        TextView tvDeviceName;
        @Bind(R.id.tv_time_lable)
        TextView tvTimeLable;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.ll_time)
        LinearLayout llTime;
        @Bind(R.id.tv_stay_time)
        TextView tvStayTime;
        @Bind(R.id.ll_stay_time)
        LinearLayout llStayTime;
        @Bind(R.id.tv_sp_lb)
        TextView tvSpLb;
        @Bind(R.id.tv_should_pay)
        TextView tvShouldPay;
        @Bind(R.id.tv_should_pay_unit)
        TextView tvShouldPayUnit;
        @Bind(R.id.tv_real_pay)
        TextView tvRealPay;
        @Bind(R.id.tv_real_pay_unit)
        TextView tvRealPayUnit;
        @Bind(R.id.ll_income)
        LinearLayout llIncome;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
