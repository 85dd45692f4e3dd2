/*
 * Shows parking flow records as list rows: plate, parking space code, entry time and exit time.
 * When StringUtil reports the exit time as null, a fixed label replaces it. getView inflates a row
 * only when none is recycled, finds the four text views by id on each call, and tags the row with
 * its record.
 */
package cn.com.pelrara.parksmanager.roadsidepark.car;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.RoadSideParkFlowRecord;

import java.util.List;

public class RoadSideParkFlowRecordAdapter extends BaseAdapter
{
    /************************************** 属性部分 *******************************************/
    private Context context;

    private List<RoadSideParkFlowRecord> data;

    /**
     * Created on the first getView call and reused after that.
     */
    private LayoutInflater inflater;
    
    private int type;
    
    private boolean isShowParkName = false;

    /************************************ 逻辑部分 **********************************************/
    public RoadSideParkFlowRecordAdapter(Context context, List<RoadSideParkFlowRecord> data,int type)
    {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    /**
     * A null list counts as empty, so getCount returns 0 and getView returns null.
     */
    private boolean isDataEmpty()
    {
        return data == null || data.isEmpty();
    }

    public void setShowParkName(boolean isShow)
    {
        this.isShowParkName = isShow;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View curView = null;
        if (!isDataEmpty())
        {
            RoadSideParkFlowRecord curItem = data.get(position);

            if (inflater == null)
                inflater = LayoutInflater.from(context);
            // A recycled row is reused as is; all four fields are overwritten below, so no old
            // text survives.
            if (convertView != null)
                curView = convertView;
            else
            {
                curView = inflater.inflate(R.layout.roadside_park_flow_record_item, null);
            }
            // No holder is kept, so each bind does four findViewById lookups on the row.
            TextView tvPlate = (TextView) curView.findViewById(R.id.tv_plate);
            TextView tvCarportNum = (TextView) curView.findViewById(R.id.tv_carport_num);
            TextView tvInTime = (TextView) curView.findViewById(R.id.tv_in_time);
            TextView tvOutTime = (TextView) curView.findViewById(R.id.tv_out_time);

            tvPlate.setText(curItem.getPlate());
            tvCarportNum.setText(curItem.getParkingSpaceCode());
            tvInTime.setText(curItem.getStartTime());
            // A record without an end time gets the fixed not-yet-left label instead of an empty
            // cell.
            if(StringUtil.isNull(curItem.getEndTime()))
            	tvOutTime.setText("未离场");
            else
            	tvOutTime.setText(curItem.getEndTime());
            // The record is stored under the plain tag, replacing whatever record the recycled row
            // carried.
            curView.setTag(curItem);
        }
        return curView;
    }
}
