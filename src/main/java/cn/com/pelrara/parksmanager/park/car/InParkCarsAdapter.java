/*
 * Supplies the rows of a list of car entry records (ParkInOutRecord), one in_park_item view per
 * record. Before any non-null record is drawn, setMap must supply a map with a
 * "carbusniessTypeMap" entry. setParkID sets the park used for thumbnail URLs. getView reuses a
 * recycled convertView and finds its ViewHolder under the R.string.firstparm tag. It then fills
 * the row's texts, tags and visibility from the record, starts a Picasso thumbnail load, and
 * stores the record under R.string.secondparm.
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

import cn.com.pelrara.common.util.RegularExpression;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkInOutRecord;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

public class InParkCarsAdapter extends BaseAdapter
{

    private Context               context;
    private List<ParkInOutRecord> data;
    /**
     * Stays 0 until setParkID is called; combined with the record id to build each thumbnail URL.
     */
    private int parkID;
    /**
     * getView reads only the "carbusniessTypeMap" entry, an unchecked Map<String, String> from
     * business-type code to display label; the map must be set before rows with records are drawn.
     */
    private Map<String, Object>   map;

    public void setMap(Map<String, Object> map)
    {
        this.map = map;
    }

    public InParkCarsAdapter(Context context, List<ParkInOutRecord> data)
    {
        this.context = context;
        this.data = data;
    }

    /**
     * A null list and an empty list are treated the same, so getCount returns 0 and getItem
     * returns null instead of throwing.
     */
    private boolean isDataEmpty()
    {
        return data == null || data.isEmpty();
    }

    @Override
    public int getCount()
    {
        return isDataEmpty() ? 0 : data.size();
    }

    @Override
    public Object getItem(int position)
    {
        // On a non-empty list the position still goes straight to List.get, so an out-of-range
        // position throws.
        return isDataEmpty() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is the position, not a record id, so ids move when the list is reordered or
        // shrinks.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (isDataEmpty())
            return null;
        final ParkInOutRecord curItem = data.get(position);
        final ViewHolder holder;
        // A row is inflated only when the list offers no recycled view; otherwise the holder saved
        // on that view is reused.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.in_park_item, null);
            holder = new ViewHolder(convertView);
            // The tag is keyed by a resource id so the holder and the record (secondparm) can sit
            // side by side on the same view.
            convertView.setTag(R.string.firstparm, holder); // 存放ViewHolder
        }
        else
            holder = (ViewHolder) convertView.getTag(R.string.firstparm); // 获取ViewHolder

        if (curItem != null)
        {
            // Reset to GONE first because a recycled row keeps the previous record's visibility;
            // it shows only when rentCount > 0 and stockCount >= rentCount, e.g. rent 2 and stock
            // 3 shows it, while rent 0 never does.
            holder.tvExceptionParkingspacemulticar.setVisibility(View.GONE);
            if(curItem.getRentCount()>0&&curItem.getStockCount()>=curItem.getRentCount()){
                holder.tvExceptionParkingspacemulticar.setVisibility(View.VISIBLE);
            }
            Map<String, String> carBusniessTypeMap = (Map<String, String>) map.get("carbusniessTypeMap");
            ViewUtils.showExceptionTag(curItem.getFlags(), holder.tvExceptionMuanual, holder.tvExceptionRemote);
            // A blank business type falls back to the "OTHER" label and badge background.
            if (StringUtil.isNull(curItem.getCarBusinessType()))
            {
                holder.tvCarType.setText(carBusniessTypeMap.get("OTHER"));
                // The short badge is the first two characters of the label, so every label in the
                // map, "OTHER" included, must have at least two characters.
                holder.tvSimpleCarType.setText(carBusniessTypeMap.get("OTHER").substring(0, 2));
                holder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag("OTHER"));
            }
            else
            {
                holder.tvCarType.setText(carBusniessTypeMap.get(curItem.getCarBusinessType()));
                holder.tvSimpleCarType.setText(carBusniessTypeMap.get(curItem.getCarBusinessType()).substring(0, 2));
                holder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag(curItem.getCarBusinessType()));
            }
            // Both branches set visibility so a recycled row never keeps the logo from an earlier
            // plate.
            if (RegularExpression.isNewEnergyPlate(curItem.getPlate())){
                holder.ivNewEnergyLogo.setVisibility(View.VISIBLE);
            }else{
                holder.ivNewEnergyLogo.setVisibility(View.GONE);
            }
            // Plate, entrance device name and entry time each fall back to the unKnown string when
            // StringUtil.isNull reports them empty.
            holder.tvTitle.setText(StringUtil.isNull(curItem.getPlate()) ? context.getString(R.string.unKnown) : curItem.getPlate());
            holder.tvEntranceName.setText(StringUtil.isNull(curItem.getDeviceName()) ? context.getString(R.string.unKnown) : curItem.getDeviceName());
            holder.tvInTime.setText(StringUtil.isNull(curItem.getRecordTime()) ? context.getString(R.string.unKnown) : curItem.getRecordTime());
            String imgURL = StringUtil.getThumbnailLoadURL(curItem.getRecordID(), parkID);
            // Picasso shows the loading animation until the image arrives and load_error if the
            // load fails; targeting the holder's ImageView lets Picasso replace the earlier
            // request when the row is recycled.
            Picasso.with(context).load(imgURL).placeholder(R.drawable.car_img_loading_anim).error(R.drawable.load_error).into(holder.imgCarRecord);
        }
        // The record is stored even when it is null, so readers of this tag must handle null.
        convertView.setTag(R.string.secondparm, curItem); // 存放数据
        return convertView;
    }

    public void setParkID(int parkID)
    {
        this.parkID = parkID;
    }

    static class ViewHolder
    {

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
        @Bind(R.id.tv_entrance_name) 
        TextView tvEntranceName;
        @Bind(R.id.ll_entrance) 
        LinearLayout llEntrance;
        @Bind(R.id.tv_in_time) 
        TextView tvInTime;
        @Bind(R.id.ll_in) 
        LinearLayout llIn;
        @Bind(R.id.iv_new_energy_logo)
        ImageView ivNewEnergyLogo;
        

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
