/*
 * Feeds a bar chart of roadside car flow to a list-style view, one narrow bar per
 * RoadSideStatListItem. setStatType picks the hourly or daily scale. setFlowType picks whether
 * bars show the in or out count and finds the largest count. getView then sizes each bar from its
 * count, colours it by count band, labels the bar or bars equal to the maximum, and writes the
 * hour or day of the stat time under every other bar. Until the setters are called, getView uses
 * the defaults: in flow, hourly scale and a maximum of 0.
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

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.RoadSideStatListItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RoadSideCarsInOutItemAdapter extends BaseAdapter
{
    /************************************** 属性部分 *******************************************/
    private Context context;

    /**
     * Held by reference as passed in, so getCount and getView read the list's current contents
     * each time.
     */
    private List<RoadSideStatListItem> data;

    /*
     * 流量类型，0：入 ，1：出
     */
    private int flowType = 0;

    /*
     * 统计类型，0：时，1：日
     */
    private int statType = 0;
    
    /*
     * 流量最大值
     */
    private int maxFlowValue = 0;

    /* 时 */
    private int maxValue = 360;
    /**
     * Width of each colour band: a count is divided by this to pick an index into itemColors, e.g.
     * hourly 150/60 = 2, the third colour; maxValue above is the count drawn at the full 50dp
     * height.
     */
    private int numSpace = 60;

    /**
     * Six band colours, lowest counts first; getView clamps the band index to 5, so counts at or
     * above 6*numSpace reuse the last colour.
     */
    private int[] itemColors = { R.color.item_green, R.color.item_cyan, R.color.item_dark_yellow
        ,R.color.item_pink,R.color.item_red, R.color.item_purple };

    /**
     * hourFormat and dayFormat parse the stat time string; hourFormat1 and dayFormat1 print only
     * the hour or the day of month under a bar.
     */
    private SimpleDateFormat hourFormat = new SimpleDateFormat("yyyyMMddHH");
    private SimpleDateFormat hourFormat1 = new SimpleDateFormat("HH");
    private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
    private SimpleDateFormat dayFormat1 = new SimpleDateFormat("dd");
    /************************************ 逻辑部分 **********************************************/
    public RoadSideCarsInOutItemAdapter(Context context, List<RoadSideStatListItem> data)
    {
        this.context = context;
        this.data = data;
    }

    public int getMaxFlowValue(){
        return maxFlowValue;
    }
    
    /**
     * Compares each count against the current maxFlowValue, so the value kept is the larger of
     * that and the list's maximum for the chosen direction.
     */
    public void setFlowType(int flowType)
    {
        this.flowType = flowType;
        if(flowType==0){
            for(int i =0;i<data.size();i++){
                if(maxFlowValue<data.get(i).getInNum())
                    maxFlowValue = data.get(i).getInNum();
            }
        }
        else{
            for(int i =0;i<data.size();i++){
                if(maxFlowValue<data.get(i).getOutNum())
                    maxFlowValue = data.get(i).getOutNum();
            }
        }
    }

    /**
     * 0 means hourly: 360 counts reach full height, in bands of 60; any other value is daily: 3600
     * counts, in bands of 600.
     */
    public void setStatType(int statType)
    {
        this.statType = statType;
        if (statType == 0)
        {
            maxValue = 360;
            numSpace = 60;
        }
        else
        {
            maxValue = 3600;
            numSpace = 600;
        }
    }

    /**
     * A null list counts as empty, so getCount returns 0 and getItem returns null instead of
     * failing.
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
        View view = null;
        // With no data, getView returns null rather than a row.
        if (!isDataEmpty())
        {
            RoadSideStatListItem curItem = data.get(position);
            ViewHolder holder;
            // A recycled row keeps its holder under the firstparm tag key; the data item is kept
            // separately under secondparm.
            if (convertView == null)
            {
                convertView = LayoutInflater.from(context).inflate(R.layout.cars_hour_in_out_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(R.string.firstparm, holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag(R.string.firstparm);
            }

            // The last bar gets no right-hand split line.
            if (position == data.size() - 1)
                holder.viewSplit.setVisibility(View.GONE);
            else
                holder.viewSplit.setVisibility(View.VISIBLE);
            int num;
            if (flowType == 0)
                num = curItem.getInNum();
            else
                num = curItem.getOutNum();
            // Band index and height both come from the count: hourly with num 150 gives index
            // 150/60 = 2 and height dip2px(150*50/360) = dip2px(20), because integer division
            // drops the fraction.
            int index = num / numSpace;
            int height = ScreenUtil.dip2px(num * 50 / maxValue);
            int width = ScreenUtil.getScreenWidth(context);
            // Each bar gets 1/48 of the screen width after subtracting dip2px(24); if that is 72px
            // on a 1080px-wide screen, width is (1080-72)/48 = 21px.
            width = (width - ScreenUtil.dip2px(24)) / 48;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            // The clamp keeps index inside the six-entry colour array.
            if (index >= 6)
                index = 5;
            // Only bars whose count equals the maximum show it, coloured like the bar; several
            // bars can match, and a maximum of 0 shows no label at all.
            if(maxFlowValue!=0&&num == maxFlowValue){
                holder.tvMaxFlow.setText(""+num);
                holder.tvMaxFlow.setVisibility(View.VISIBLE);
                holder.tvMaxFlow.setTextColor(context.getResources().getColor(itemColors[index]));
            }else{
                holder.tvMaxFlow.setVisibility(View.GONE);
            }
            Date tmpDate;
            // If the stat time does not parse, the current date is used, so the row still gets a
            // label instead of failing.
            try
            {
                if (statType == 0)
                    tmpDate = hourFormat.parse(curItem.getStatTime());
                else
                    tmpDate = dayFormat.parse(curItem.getStatTime());
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                tmpDate = DateUtils.getCurDate();
            }
            if (statType == 0)
                holder.tvFlowTime.setText(hourFormat1.format(tmpDate));
            else
                holder.tvFlowTime.setText(dayFormat1.format(tmpDate));

            // INVISIBLE rather than GONE keeps the label's space, so every bar stays aligned
            // whether or not it is labelled.
            if (position % 2 == 0)
                holder.tvFlowTime.setVisibility(View.VISIBLE);
            else
                holder.tvFlowTime.setVisibility(View.INVISIBLE);
            holder.viewItem.setBackgroundColor(context.getResources().getColor(itemColors[index]));
            holder.viewItem.setLayoutParams(params);
            // The split view is one bar wide and 50dp tall, the full chart height; the horizontal
            // split is two bars wide and 1px high.
            LinearLayout.LayoutParams parms2 = new LinearLayout.LayoutParams(width,ScreenUtil.dip2px(50));
            holder.viewSplit.setLayoutParams(parms2);
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(width * 2, 1);
            holder.viewHSplit.setLayoutParams(params3);
            convertView.setTag(R.string.secondparm, curItem);
            view = convertView;
        }
        return view;
    }

    /*********************************** 内部类定义 ****************************************/
    static class ViewHolder
    {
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
        
        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
