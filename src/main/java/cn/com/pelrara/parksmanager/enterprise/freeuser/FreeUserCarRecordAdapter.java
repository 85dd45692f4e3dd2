/*
 * Feeds FreeUserCarRecord entries to an Android list view, one row per record. Before rows are
 * drawn, setMap must supply a map whose carbusniessTypeMap entry maps business-type codes to
 * labels, and setParkID sets the park used to build thumbnail URLs. getView reuses recycled rows
 * through a tagged ViewHolder, fills plate, operator, in, out and stay times with a placeholder
 * when a value is missing, picks the type label and tag background from the business type, and
 * starts a Picasso load of the thumbnail.
 */
package cn.com.pelrara.parksmanager.enterprise.freeuser;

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
import cn.com.pelrara.parksmanager.bo.FreeUserCarRecord;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

public class FreeUserCarRecordAdapter extends BaseAdapter
{
    
    /**
     * Stays 0 until set; it is read on every getView with a non-null record when building the
     * image URL.
     */
    public void setParkID(int parkID)
    {
        this.parkID = parkID;
    }
    
    /**
     * Read on every getView with a non-null record, so it must be set before the list binds rows.
     */
    public void setMap(Map<String, Object> map)
    {
        this.map = map;
    }
    
    /**
     * May be null; isDataEmpty turns null and empty alike into zero rows.
     */
    private List<FreeUserCarRecord> data;
    private Context context;
    private Map<String, Object> map;
    private int parkID;
    
    public FreeUserCarRecordAdapter(Context context, List<FreeUserCarRecord> data)
    {
        this.context = context;
        this.data = data;
    }
    
    private boolean isDataEmpty()
    {
        if (null == data || data.isEmpty())
        {
            return true;
        }
        return false;
    }
    
    @Override
    public int getCount()
    {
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
        // Positional ids do not follow a record when the list changes.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (!isDataEmpty())
        {
            FreeUserCarRecord curItem = data.get(position);
            ViewHolder holder;
            if (convertView == null)
            {
                // Inflated without a parent; a fresh holder is made only here, and recycled rows
                // reuse theirs.
                convertView = LayoutInflater.from(context).inflate(R.layout.free_user_car_record_item,
                    null);
                holder = new ViewHolder(convertView);
                // Keyed tags need an app resource id, hence the firstparm string id; the else
                // branch reads the holder back with it.
                convertView.setTag(R.string.firstparm, holder);
            }
            else
            {
                holder = (ViewHolder)convertView.getTag(R.string.firstparm);
            }
            if (curItem != null)
            {
                // The unchecked cast expects the value under carbusniessTypeMap to be a
                // String-to-String map of type code to label.
                Map<String, String> carBusniessTypeMap = (Map<String, String>)map
                    .get("carbusniessTypeMap");
                // A missing business type falls back to the OTHER entry for the label, the short
                // tag and its background.
                if (StringUtil.isNull(curItem.getCarBusinessType()))
                {
                    holder.tvCarType.setText(carBusniessTypeMap.get("OTHER"));
                    // The short tag shows the first two characters of the full label, so each
                    // label used here needs at least two; a four-character label shows only its
                    // first two.
                    holder.tvSimpleCarType.setText(carBusniessTypeMap.get("OTHER").substring(0, 2));
                    holder.tvSimpleCarType
                        .setBackgroundResource(ViewUtils.getCarBusinessTag("OTHER"));
                }
                else
                {
                    holder.tvCarType.setText(carBusniessTypeMap.get(curItem.getCarBusinessType()));
                    holder.tvSimpleCarType.setText(carBusniessTypeMap.get(curItem.getCarBusinessType())
                        .substring(0, 2));
                    holder.tvSimpleCarType.setBackgroundResource(ViewUtils
                        .getCarBusinessTag(curItem.getCarBusinessType()));
                }
                // Empty plate and operator fall back to the fixed placeholder text.
                holder.tvTitle.setText(TextUtils.isEmpty(curItem.getPlate()) ? "未知" : curItem
                    .getPlate());
                holder.tvOperatorName.setText(TextUtils.isEmpty(curItem.getOperatorName()) ? "未知"
                    : curItem.getOperatorName());
                holder.tvInTime.setText(!StringUtil.isNull(curItem.getStartTime()) ? curItem
                    .getStartTime() : "未知");
                holder.tvOutTime.setText(TextUtils.isEmpty(curItem.getEndTime()) ? "未知" : curItem
                    .getEndTime());
                // Stay time comes from DateUtils.dataBetween only when both times are present;
                // either one missing shows the unKnown string resource.
                if (!StringUtil.isNull(curItem.getStartTime())
                    && !StringUtil.isNull(curItem.getEndTime()))
                {
                    holder.tvStayTime.setText(DateUtils.dataBetween(curItem.getStartTime(),
                        curItem.getEndTime()));
                }
                else
                {
                    holder.tvStayTime.setText(R.string.unKnown);
                }
                // The thumbnail URL depends on the record id and parkID, so setParkID must run
                // before rows bind.
                String imgURL = StringUtil.getThumbnailLoadURL(curItem.getRecordID(), parkID);
                // Picasso shows the loading drawable until the image arrives and load_error if it
                // fails; loading into the holder's ImageView replaces any request still pending
                // for the recycled row.
                Picasso.with(context).load(imgURL).placeholder(R.drawable.car_img_loading_anim)
                    .error(R.drawable.load_error).into(holder.imgCarRecord);
            }
            // Stores the record under a second key, null included, so code holding only the row
            // can read it back.
            convertView.setTag(R.string.secondparm, curItem);
            return convertView;
        }
        // Reached only when the list is null or empty, where getCount reports zero rows.
        return null;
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
        @Bind(R.id.tv_operator_name)
        TextView tvOperatorName;
        @Bind(R.id.ll_operater)
        LinearLayout llOperater;
        @Bind(R.id.tv_in_time)
        TextView tvInTime;
        @Bind(R.id.ll_in)
        LinearLayout llIn;
        @Bind(R.id.tv_out_time)
        TextView tvOutTime;
        @Bind(R.id.ll_out)
        LinearLayout llOut;
        @Bind(R.id.tv_stay_time)
        TextView tvStayTime;
        @Bind(R.id.ll_stay_time)
        LinearLayout llStayTime;
        
        ViewHolder(View view)
        {
            // Uses FreeUserCarRecordAdapter$ViewHolder$$ViewBinder to fill the sixteen @Bind
            // fields from the row.
            ButterKnife.bind(this, view);
        }
    }
}
