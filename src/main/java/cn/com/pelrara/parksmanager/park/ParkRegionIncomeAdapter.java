/*
 * Feeds a list of RegionIncomeStat rows to a list view, each row showing a paid income amount and
 * its unit labels. getView inflates a row only when no recycled view is offered and keeps its
 * ViewHolder as a view tag, so later calls reuse the bound widgets. For each non-null item,
 * changeUnit and then changeNum fill the row from getPaid. Each item is also stored as a tag for
 * click handling. The custom typeface is loaded once in the constructor and applied only to
 * freshly inflated rows.
 */
package cn.com.pelrara.parksmanager.park;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.RegionIncomeStat;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class ParkRegionIncomeAdapter extends BaseAdapter
{
    /**
     * May be null; every accessor goes through isDataEmpty, so a null list behaves like an empty
     * one.
     */
    private List<RegionIncomeStat> data = null;

    private Context                context;

    private Typeface               fontFace;

    /**
     * Keeps the caller's list reference, not a copy, so rows reflect whatever that list holds when
     * the view refreshes.
     */
    public ParkRegionIncomeAdapter(Context context, List<RegionIncomeStat> list)
    {
        this.context = context;
        this.data = list;
        fontFace = PelraraApplication.getCustomFont(context);
    }

    private boolean isDataEmpty()
    {
        return (data == null || data.isEmpty());
    }

    public int getCount()
    {
        // A null or empty list reports 0 rows, which keeps getView's null return from being
        // reached through normal list use.
        return isDataEmpty() ? 0 : data.size();
    }

    public Object getItem(int position)
    {
        return isDataEmpty() ? null : data.get(position);
    }

    public long getItemId(int position)
    {
        // The position doubles as the id, so ids are not stable if the list order changes.
        return position;
    }

    // Reuses convertView when possible; the holder is kept under R.string.firstparm and the item under R.string.secondparm.
    @SuppressLint(
    { "InflateParams", "NewApi" })
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // This guard matches getCount: with no data there are no rows to build.
        if (isDataEmpty()) { return null; }
        ViewHolder viewHolder = null;
        RegionIncomeStat curItem = data.get(position);
        if (convertView == null)
        {
            // Inflated with a null parent, so layout params from the item's root are not applied
            // against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.region_income_fragment_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
            // Tag keys are resource ids, so the holder and the item can sit on the same view under
            // different keys.
            convertView.setTag(R.string.firstparm, viewHolder);
            // Set only at inflation; recycled rows keep the typeface they already have.
            viewHolder.tvRealIncomeNum.setTypeface(fontFace);

        }
        else
        {
            // A recycled view always carries the holder stored when it was first inflated.
            viewHolder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        // A null element skips filling, so the row's text and the rlParkIncome tag are left as
        // they were.
        if (curItem != null)
        {
            changeUnit(curItem, viewHolder);
            changeNum(curItem, viewHolder);
            // Puts the item on the inner layout so a handler given only that view can find its
            // data.
            viewHolder.rlParkIncome.setTag(curItem);
        }
        // Stored even when null, so a click handler reading this key must check for null.
        convertView.setTag(R.string.secondparm, curItem);
        return convertView;
    }

    private void changeNum(RegionIncomeStat curItem, ViewHolder viewHolder)
    {
        try
        {
            new String(StringUtil.hex2byte("C2A5"), "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        // Shows the paid amount formatted by StringUtil.formatNum with a second argument of 1,
        // prefixed with the currency sign written literally here.
        viewHolder.tvRealIncomeNum.setText("￥" + StringUtil.formatNum(curItem.getPaid(), 1));
    }

    private void changeUnit(RegionIncomeStat curItem, ViewHolder viewHolder)
    {
        // Hands the paid amount and both unit labels to StringUtil, which decides the unit text
        // shown beside the number.
        StringUtil.changeHundredMillionUnit(curItem.getPaid(), viewHolder.tvIncomeUnit, viewHolder.tvIncomeHundredMillionUnit);
    }

    /**
     * Holds the seven widgets of one row. They are filled by ButterKnife.bind through the
     * ViewBinder class, so each field type must match its cast there.
     */
    static class ViewHolder
    {
        @Bind(R.id.tv_real_income_num)
        TextView         tvRealIncomeNum;
        @Bind(R.id.tv_income_hundred_million_unit)
        TextView         tvIncomeHundredMillionUnit;
        @Bind(R.id.tv_income_unit)
        TextView         tvIncomeUnit;
        @Bind(R.id.ll_income)
        LinearLayout     llIncome;
        @Bind(R.id.rl_park_income)
        RelativeLayout   rlParkIncome;
        @Bind(R.id.income_high_layout)
        LinearLayout     incomeHighLayout;
        @Bind(R.id.sv_income)
        LinearLayout     svIncome;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }

    }

}
