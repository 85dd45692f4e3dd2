/*
 * Renders one row per park in a list view. incomeType selects which paid field getPaid reads.
 * updateMaxNum scans the whole list with that same getter, and getView divides each row's amount
 * by the result to size its bar. The list is held by reference, so after the caller changes it, or
 * after setIncomeType, updateMaxNum must run before notifyDataSetChanged, or the bars keep the old
 * scale. Rows are recycled key_attention_item layouts whose child views are cached in a
 * ViewHolder.
 */
package cn.com.pelrara.parksmanager.enterprise.income;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelrara.common.util.ScreenUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.EnterpriseParkIncomeItem;

import java.util.List;

/**
 * 企业各停车场收入列表的适配器：每行显示排名、车场名、所选收入类型的实收金额，以及按最大实收比例的横条。
 * incomeType 1 = 临停, 2 = 固定用户, 3 = 停车券.
 */
public class EnterpriseParksIncomeAdapter extends BaseAdapter {
    private Context context;
    private List<EnterpriseParkIncomeItem> data;
    /**
     * Any value other than 2 or 3 falls to the default branch of getPaid.
     */
    private int incomeType = 1;
    /**
     * The largest paid amount of the list; it maps to the full bar width.
     */
    private double maxNum = 1;
    /**
     * Loaded once in the constructor and applied to the rank text of each newly inflated row.
     */
    private Typeface typeface;

    public EnterpriseParksIncomeAdapter(Context context, List<EnterpriseParkIncomeItem> list) {
        this.context = context;
        this.data = list;
        typeface = PelraraApplication.getCustomFont(context);
    }

    /**
     * Does not rescan the list. Call updateMaxNum afterwards so the bars use the new kind's
     * maximum.
     */
    public void setIncomeType(int incomeType) {
        this.incomeType = incomeType;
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

    /**
     * updateMaxNum and getView both go through this one switch, so the scale and each row's value
     * always come from the same field.
     */
    private double getPaid(EnterpriseParkIncomeItem item) {
        switch (incomeType) {
            case 2:
                return item.getFixedpaid();
            case 3:
                return item.getDiscountValuePaid();
            default:
                return item.getTempPaid();
        }
    }

    /**
     * Call after the list has changed, before notifyDataSetChanged.
     */
    public void updateMaxNum() {
        // Starting at 1 keeps the divisor in getView positive. With an empty list, or when no
        // amount exceeds 1, maxNum stays 1.
        maxNum = 1;
        if (isDataEmpty()) {
            return;
        }
        for (EnterpriseParkIncomeItem item : data) {
            if (item != null && getPaid(item) > maxNum) {
                maxNum = getPaid(item);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.key_attention_item, null);
            holder = new ViewHolder(convertView);
            // Font, hidden operator name and the fixed currency label are set only on fresh
            // inflation and carry over to recycled rows.
            holder.tvId.setTypeface(typeface);
            holder.tvOperateName.setVisibility(View.GONE);
            holder.tvNumUnitChange.setText(R.string.yuan);
            // The holder and the row item use two different tag keys, so both can live on the same
            // view.
            convertView.setTag(R.string.firstparm, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        EnterpriseParkIncomeItem curItem = data.get(position);
        if (curItem != null) {
            double paid = getPaid(curItem);
            // The rank is position plus one. The adapter does not sort, so order comes from the
            // list as given.
            holder.tvId.setText(Integer.toString(position + 1));
            holder.tvName.setText(StringUtil.isNull(curItem.getParkName())
                    ? context.getString(R.string.unKnown) : curItem.getParkName());
            holder.tvNum.setText(StringUtil.formatNum(paid, 1));
            StringUtil.changeUnit(paid, holder.tvNumUnit);
            // Negative amounts are clamped to width 0. Example: amounts 200 and 50 give maxNum
            // 200, so the 50 row gets 50 × 290 dp / 200, a quarter of the full width.
            int width = (int) (Math.max(paid, 0) * ScreenUtil.dip2px(290) / maxNum);
            holder.viewNum.setLayoutParams(new LinearLayout.LayoutParams(width, ScreenUtil.dip2px(15)));
        }
        // Set even when the item is null, so a click handler reading this tag can receive null.
        convertView.setTag(R.string.secondparm, curItem);
        return convertView;
    }

    static class ViewHolder {
        TextView tvId;
        View viewNum;
        TextView tvName;
        TextView tvNum;
        TextView tvOperateName;
        TextView tvNumUnit;
        TextView tvNumUnitChange;

        ViewHolder(View view) {
            tvId = (TextView) view.findViewById(R.id.tv_id);
            viewNum = view.findViewById(R.id.view_num);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvNum = (TextView) view.findViewById(R.id.tv_num);
            tvOperateName = (TextView) view.findViewById(R.id.tv_operate_name);
            tvNumUnit = (TextView) view.findViewById(R.id.tv_num_unit);
            tvNumUnitChange = (TextView) view.findViewById(R.id.tv_num_unit_change);
        }
    }
}
