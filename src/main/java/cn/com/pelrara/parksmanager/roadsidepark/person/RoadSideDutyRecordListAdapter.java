/*
 * Turns a list of roadside duty records into list rows, one row per record. Each row shows an
 * avatar background and short name, the operator's full name, the responsibility area, the
 * statistics day, and the due and paid amounts, and a tap on the phone area opens the dialer.
 * getView reuses a recycled row when the list hands one back, storing the row holder under one
 * view tag and the bound record under another. A null or empty list gives a count of zero. The
 * constructor keeps the caller's list reference, so later getCount and getView calls read whatever
 * the caller has put in it.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.RoadSideDutyRecord;

import java.text.ParseException;
import java.util.ArrayList;

public class RoadSideDutyRecordListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<RoadSideDutyRecord> data;
    /**
     * Six avatar backgrounds, picked by operator id modulo 6, so the same operator id always maps
     * to the same background.
     */
    private int[] userbg = new int[]{
            R.drawable.bg_user0, R.drawable.bg_user1, R.drawable.bg_user2, R.drawable.bg_user3, R.drawable.bg_user4,
            R.drawable.bg_user5};

    public RoadSideDutyRecordListAdapter(Context context, ArrayList<RoadSideDutyRecord> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * True for a null or empty list; getCount and getView check it so that neither touches a null
     * list.
     */
    private boolean isDataEmpty(){
        return data == null || data.size() == 0;
    }

    @Override
    public int getCount() {
        return isDataEmpty() ? 0 : data.size();
    }


    @Override
    public Object getItem(int position) {
        // Reads the list directly without the empty check, so it expects a position below
        // getCount.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids follow positions rather than records when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Guards a null or emptied list; in that case the caller gets a null row back.
        if (isDataEmpty()) return null;
        RoadSideDutyRecord curItem = data.get(position);

        ViewHolder viewHolder;
        // A fresh row is inflated and its holder is built only once, then stored under the
        // firstparm id as tag key. A recycled row returns that same holder from the key, so views
        // are looked up only when a row is inflated.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.roadside_item_duty_record, null);
            viewHolder = new ViewHolder(view);
            view.setTag(R.string.firstparm, viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag(R.string.firstparm);
        }

        if (null != curItem) {
            // Example: operator id 14 gives 14 % 6 = 2 and the bg_user2 background.
            viewHolder.flHeadPortraitsBg.setBackgroundResource(userbg[curItem.getOperatorID() % 6]);

            // A null or empty statistics day shows the unKnown string resource instead of being
            // parsed.
            if (null == curItem.getStatDay() || "".equals(curItem.getStatDay())) {
                viewHolder.tvStatTime.setText(context.getString(R.string.unKnown));
            } else {
                String date;
                try {
                    // Parses the stored day with daySdf1 and reformats it with daySdf2. Text that
                    // daySdf1 cannot parse is logged and replaced by a fixed literal.
                    date = DateUtils.daySdf2.format(DateUtils.daySdf1.parse(curItem.getStatDay()));
                } catch (ParseException e) {
                    e.printStackTrace();
                    date = "未知";
                }
                viewHolder.tvStatTime.setText(date);
            }

            // Copied into a final local so the click listener captures this record's number. The
            // listener is set again on every bind, so a recycled row dials the number of the
            // record it now shows.
            final String phone = curItem.getTel();
            viewHolder.llPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    context.startActivity(intent);
                }
            });

            // The title is hidden on every bind, so a recycled row never shows it either.
            viewHolder.tvTitle.setVisibility(View.GONE);

            // The avatar shows StringUtil.getSimpleName of the operator name, while the name field
            // below shows the name in full; both fall back to unKnown when the name is null or
            // empty.
            viewHolder.tvHeadPortraitsName.setText(
                    (TextUtils.isEmpty(curItem.getOperatorName())? context.getString(R.string.unKnown) : StringUtil.getSimpleName(curItem.getOperatorName())));
            viewHolder.tvName.setText("" + (TextUtils.isEmpty(curItem.getOperatorName())? context.getString(R.string.unKnown) : curItem.getOperatorName()));
            viewHolder.tvResponsibilityArea.setText("" + (TextUtils.isEmpty(curItem.getResponsibilityAreaName())? context.getString(R.string.unKnown) : curItem.getResponsibilityAreaName()));
            changeNum(curItem,viewHolder);

        }
        // Stored even when the record is null, so any reader of the secondparm tag must handle
        // null.
        view.setTag(R.string.secondparm, curItem);

        return view;
    }

    /**
     * Both amounts go through StringUtil.formatNumWithUnit with 1 as its second argument, and each
     * gets the same fixed unit suffix appended.
     */
    private void changeNum(RoadSideDutyRecord curItem,ViewHolder viewHolder) {

        viewHolder.tvShouldPay.setText(StringUtil.formatNumWithUnit(curItem.getShould(),1)+"元");
        viewHolder.tvRealPay.setText(StringUtil.formatNumWithUnit(curItem.getPay(),1)+"元");
    }


    static class ViewHolder {
        @Bind(R.id.tv_head_portraits_name)
        TextView tvHeadPortraitsName;
        @Bind(R.id.fl_head_portraits_bg)
        FrameLayout flHeadPortraitsBg;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.ll_head_portraits_and_title)
        LinearLayout llHeadPortraitsAndTitle;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.ll_phone)
        LinearLayout llPhone;
        @Bind(R.id.tv_responsibility_area)
        TextView tvResponsibilityArea;
        @Bind(R.id.tv_stat_time)
        TextView tvStatTime;
        @Bind(R.id.tv_should_pay)
        TextView tvShouldPay;
        @Bind(R.id.tv_real_pay)
        TextView tvRealPay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
