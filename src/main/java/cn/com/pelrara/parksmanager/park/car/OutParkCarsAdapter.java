/*
 * Turns a list of park in/out records into list rows, one row per record, for an AdapterView.
 * getView inflates a row only when no recycled one is given, stores its ViewHolder as a tag under
 * firstparm, and reuses that holder on later calls. It then fills in the plate, operator, paid
 * amount, business-type label and short tag, owner name, out time, stay time and exception tags,
 * and loads a thumbnail with Picasso. Business labels come from the shared map, which setMap can
 * replace, and the parkID from setParkID becomes part of the thumbnail URL. Each row is also
 * tagged under secondparm with the record it shows.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.content.Context;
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
import cn.com.pelrara.common.util.RegularExpression;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkInOutRecord;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

public class OutParkCarsAdapter extends BaseAdapter {
    /**
     * This holds the caller's list reference itself, so later changes to that list are seen by the
     * next getCount or getView call.
     */
    private List<ParkInOutRecord> data;
    private Context context;
    /**
     * The map must hold the key carbusniessTypeMap, mapping business-type codes to display labels;
     * getView casts that entry without checking it.
     */
    private Map<String, Object> map = ViewUtils.getCarBusniessValue();
    /**
     * The park id stays 0 until setParkID is called, and that 0 would then go into every thumbnail
     * URL.
     */
    private int parkID;
    public OutParkCarsAdapter(Context context, List<ParkInOutRecord> data) {
        this.context=context;
        this.data =data;
    }
    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
    public void setParkID(int parkID) {
        this.parkID = parkID;
    }
    /**
     * A null list and an empty list are both treated as having no rows.
     */
    private boolean isDataEmpty(){
        return data==null || data.isEmpty();
    }
    @Override
    public int getCount() {
        return isDataEmpty()?0:data.size();
    }

    @Override
    public Object getItem(int position) {
        // With data present, a position outside the list makes List.get throw.
        return isDataEmpty()?null:data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This case is only reached if a view is requested while getCount reports 0 rows.
        if(isDataEmpty())return null;
        ParkInOutRecord curItem=data.get(position);
        ViewHolder holder=null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.out_park_item, null);
            holder=new ViewHolder(convertView);
            // Both tags are keyed by app resource ids, which setTag(int, Object) requires.
            convertView.setTag(R.string.firstparm,holder);
        }else{
            holder=(ViewHolder)convertView.getTag(R.string.firstparm);
        }

        // A null record skips all binding, and only the secondparm tag is set for it.
        if(curItem!=null){
            // Visibility is set in both branches because a recycled row may still show the
            // previous plate's logo.
            if (RegularExpression.isNewEnergyPlate(curItem.getPlate())){
                holder. ivNewEnergyLogo.setVisibility(View.VISIBLE);
            }else {
                holder. ivNewEnergyLogo.setVisibility(View.GONE);
            }
            holder.tvTitle.setText(curItem.getPlate());
            holder.tvOperater.setText(StringUtil.getStringValue(curItem.getOperatorName()));
            //todo 实缴保留2位小数本地此处做了格式化。
            StringUtil.changeUnit(curItem.getPaid(),holder.tvRealPayUnit);
            holder.tvRealPay.setText(StringUtil.formatNum(curItem.getPaid(),2));
            Map<String, String> carBusniessTypeMap = (Map<String, String>) map.get("carbusniessTypeMap");//业务map
            // A missing business type falls back to the OTHER label; substring(0,2) takes the
            // label's first two characters as the short tag, so each label needs at least two
            // characters.
            if (StringUtil.isNull(curItem.getCarBusinessType())) {
                holder.tvCarType.setText(carBusniessTypeMap.get("OTHER"));
                holder.tvSimpleCarType.setText(carBusniessTypeMap.get("OTHER").substring(0,2));
                holder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag("OTHER"));
                holder.llUserName.setVisibility(View.GONE);
            } else {
                holder.tvCarType.setText(carBusniessTypeMap.get(curItem.getCarBusinessType()));
                holder.tvSimpleCarType.setText(carBusniessTypeMap.get(curItem.getCarBusinessType()).substring(0,2));
                holder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag(curItem.getCarBusinessType()));
                // Only OWNER rows show the user name, and an empty name is shown as a fixed
                // placeholder.
                if(curItem.getCarBusinessType().equals("OWNER")){
                    holder.llUserName.setVisibility(View.VISIBLE);
                    holder.tvUserName.setText(StringUtil.isNull(curItem.getUserName())?"未知": curItem.getUserName());
                }else{
                    holder.llUserName.setVisibility(View.GONE);
                }
            }
            if(!StringUtil.isNull(curItem.getRecordTime())){
                holder.tvOutTime.setText(curItem.getRecordTime());
            } else {
                holder.tvOutTime.setText(R.string.unKnown);
            }
            // Stay time needs both a start time and an end time; if either one is missing, the
            // unknown text is shown.
            if(!StringUtil.isNull(curItem.getStartTime()) && !StringUtil.isNull(curItem.getEndTime())){
                holder.tvStayTime.setText(DateUtils.dataBetween(curItem.getStartTime(),curItem.getEndTime()));
            }else{
                 holder.tvStayTime.setText(R.string.unKnown);
            }
            // All three exception tags are hidden first so that a recycled row never keeps tags
            // from its previous record.
            holder.tvExceptionParkingspacemulticar.setVisibility(View.GONE);
            holder.tvExceptionMuanual.setVisibility(View.GONE);
            holder.tvExceptionRemote.setVisibility(View.GONE);
            // For example, rentCount 2 with stockCount 3 shows the multi-car tag, while rentCount
            // 0 never shows it.
            if(curItem.getRentCount()>0 && (curItem.getStockCount()>=curItem.getRentCount())) {
                holder.tvExceptionParkingspacemulticar.setVisibility(View.VISIBLE);
            }
            ViewUtils.showExceptionTag(curItem.getFlags(),holder.tvExceptionMuanual,holder.tvExceptionRemote);
            // When the row is reused, Picasso replaces any earlier request for the same ImageView;
            // it shows the loading animation while fetching and the error drawable if the load
            // fails.
            String imgURL= StringUtil.getThumbnailLoadURL(curItem.getRecordID(),parkID);
            Picasso.with(context)
                    .load(imgURL)
                    .placeholder(R.drawable.car_img_loading_anim)
                    .error(R.drawable.load_error)
                    .into(holder.imgCarRecord);

        }

        convertView.setTag(R.string.secondparm,curItem);
        return convertView;
    }
    /**
     * The fields are package-private so the ViewBinder class in this package can assign them.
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
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.ll_user_name)
        LinearLayout llUserName;
        @Bind(R.id.tv_out_time)
        TextView tvOutTime;
        @Bind(R.id.ll_out)
        LinearLayout llOut;
        @Bind(R.id.tv_stay_time)
        TextView tvStayTime;
        @Bind(R.id.ll_stay_time)
        LinearLayout llStayTime;
        @Bind(R.id.tv_real_pay)
        TextView tvRealPay;
        @Bind(R.id.tv_real_pay_unit)
        TextView tvRealPayUnit;
        @Bind(R.id.ll_real_pay)
        LinearLayout llRealPay;
        @Bind(R.id.tv_operater)
        TextView tvOperater;
        @Bind(R.id.ll_operater)
        LinearLayout llOperater;
        @Bind(R.id.ll_out_info)
        LinearLayout llOutInfo;
        @Bind(R.id.iv_new_energy_logo)
        ImageView ivNewEnergyLogo;
        /**
         * Binding happens once, when the row is inflated; recycled rows reuse this holder through
         * the firstparm tag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
