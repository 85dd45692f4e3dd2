/*
 * Lists per-device car flow counts (DeviceFlow) as rows, each with the count, the device name and
 * a horizontal bar whose width is proportional to the count. All rows share one scale, maxNum,
 * which sets both bar widths and the count's font size. updateData recomputes maxNum from the
 * largest carFlow in the list, with a floor of 100. Until it is called, the scale is 300, so it
 * belongs after each list change and before rows redraw. Tapping a row calls the
 * OnUserClickListener with code 4, 5 or 6, chosen by device type.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.DeviceFlow;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;

import java.util.List;

public class Near10mCarsInOutAdapter extends BaseAdapter
{

    private Context               context;
    private List<DeviceFlow> data;
    private OnUserClickListener userClickListener;
    /**
     * Loaded once from assets in the constructor and applied to every row's count, avoiding a font
     * load per row.
     */
    private Typeface      typeface;
    private int mViewWidth;
    /**
     * Shared scale for bar width and font size; stays 300 until updateData first runs.
     */
    private int maxNum=300;
    public Near10mCarsInOutAdapter(Context context, List<DeviceFlow> data)
    {
        this.context = context;
        this.data = data;
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/BertholdAkzidenz.ttf");
    }

    public void setUserClickListener(OnUserClickListener userClickListener)
    {
        this.userClickListener = userClickListener;
    }

    private boolean isDataEmpty()
    {
        return data == null || data.isEmpty();
    }

    /**
     * 更新数据时调用
     */
    public void updateData()
    {
        // e.g. flows 40, 250 and 90 give maxNum 250, while all flows at or below 100 give 100. The
        // floor keeps small counts from filling the whole width and keeps maxNum nonzero for the
        // division in getView.
        if(getMaxNum()>100){
            maxNum = getMaxNum();
        }
        else {
            maxNum = 100;
        }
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
        if (isDataEmpty())
            return null;
        final DeviceFlow curItem = data.get(position);
        final ViewHolder holder;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.near10m_cars_in_out_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(R.string.firstparm, holder); // 存放ViewHolder
        }
        else
            holder = (ViewHolder) convertView.getTag(R.string.firstparm); // 获取ViewHolder
        // Font size depends on maxNum, not the row's own count, so every row uses the same size:
        // up to four digits uses 26, while six digits (e.g. 123456) gives 104 / 6 = 17 by integer
        // division.
        if(String.valueOf(maxNum).length() > 4){
            int fontSize = (int) (104/String.valueOf(maxNum).length());
            holder.tvFlowNum.setTextSize(fontSize);
        }else {
            holder.tvFlowNum.setTextSize(26);
        }

        holder.tvFlowNum.setTypeface(typeface);
        if (curItem != null)
        {
            holder.tvFlowNum.setText(curItem.getCarFlow()+"");
            holder.tvDeviceName.setText(curItem.getDeviceName());
            // The bar can use the screen width minus 82dp, leaving room for the rest of the row.
            int maxWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(82);
            // Multiplying before dividing keeps integer precision: with maxWidth 1000px, carFlow
            // 150 and maxNum 300 the bar is 1000 * 150 / 300 = 500px.
            mViewWidth =  maxWidth * (curItem.getCarFlow()) / maxNum;
            // The bar height is fixed at 15dp whatever the count.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mViewWidth,ScreenUtil.dip2px(15));
            holder.viewFlowNum.setLayoutParams(params);
            // Putting the record on the clickable layout lets the listener read it back from the
            // view it receives.
            holder.llNear10mFlow.setTag(curItem);
            // A fresh listener is set on every bind, replacing the one from the row's earlier
            // record and capturing the current curItem.
            holder.llNear10mFlow.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    if (userClickListener != null)
                    {
                        // Device type 1 maps to click code 4, type 0 to code 5, and any other type
                        // to code 6.
                        if (curItem.getDeviceType() == 1)
                            userClickListener.onUserClick(v, 4);
                        else if (curItem.getDeviceType() == 0)
                            userClickListener.onUserClick(v, 5);
                        else
                            userClickListener.onUserClick(v, 6);
                    }
                }
            });
        }
        // The record is stored even when it is null, next to the holder under a different key.
        convertView.setTag(R.string.secondparm, curItem); // 存放数据
        return convertView;
    }


    /*
     * 获取进出口中最大的数，统一进出口的柱状图大小
     */
    private int getMaxNum(){
        int maxFlowNum = 0;
        if(data == null || data.size() == 0){
            return maxFlowNum;
        }
        for(int i = 0; i < data.size(); i++){
            if(data.get(i).getCarFlow() > maxFlowNum){
                maxFlowNum = data.get(i).getCarFlow();
            }
        }
        return maxFlowNum;
    }
    /**
     * One per inflated row, filled by ButterKnife.bind in the constructor and kept on the row's
     * firstparm tag.
     */
    static class ViewHolder
    {

        @Bind(R.id.tv_flow_num) 
        TextView tvFlowNum;
        @Bind(R.id.view_flow_num) 
        View viewFlowNum;
        @Bind(R.id.ll_max_flow_num) 
        LinearLayout llMaxFlowNum;
        @Bind(R.id.tv_device_name) 
        TextView tvDeviceName;
        @Bind(R.id.ll_near10m_flow) 
        LinearLayout llNear10mFlow;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
