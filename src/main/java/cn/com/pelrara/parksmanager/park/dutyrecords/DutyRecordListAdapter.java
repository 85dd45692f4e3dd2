/*
 * Feeds a list of duty records into a list widget, inflating one row per record and filling it
 * through a cached holder. getView reuses rows by keeping the holder under one tag key and the
 * current record under another. It then writes the login time, client name, operator name and
 * initials, a background chosen from the operator id, and three figures with their units through
 * StringUtil. A tap on the phone row opens the dialer with that record's number. The adapter keeps
 * the list it was given rather than a copy, so changes the caller makes show on the next redraw.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords;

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

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.DutyRecord;

import java.util.ArrayList;

public class DutyRecordListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<DutyRecord> data;
    /**
     * Six backgrounds indexed by operatorID % 6; for example, operator id 14 gives index 2 and so
     * bg_user2.
     */
    private int[] userbg = new int[]{R.drawable.bg_user0, R.drawable.bg_user1
            , R.drawable.bg_user2, R.drawable.bg_user3, R.drawable.bg_user4, R.drawable.bg_user5};

    public DutyRecordListAdapter(Context context, ArrayList<DutyRecord> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Null and empty lists are treated alike, so getCount returns 0 for both and no rows are
     * shown.
     */
    private boolean isDataEmpty() {
        return data == null || data.size() == 0;
    }

    @Override
    public int getCount() {
        return (isDataEmpty() ? 0 : data.size());
    }

    @Override
    public Object getItem(int position) {
        // Returns the same record object that getView stores in the row's second tag.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot in the list, not the record in
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!isDataEmpty()) {
            ViewHolder viewHolder;
            final DutyRecord curItem = data.get(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.item_duty_record, null);
                viewHolder = new ViewHolder(convertView);
                // The holder is stored under the R.string.firstparm key instead of the plain tag,
                // so that the record can sit under a second key on the same view.
                convertView.setTag(R.string.firstparm, viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag(R.string.firstparm);
            }
            if (curItem != null) {
                // Visibility is set on every bind because a recycled row keeps whatever state the
                // previous record left; the logout block is always hidden here.
                viewHolder.mLlLoginTime.setVisibility(View.VISIBLE);
                viewHolder.mLlLogoutTime.setVisibility(View.GONE);
                //登陆时⻓
                viewHolder.mTvLoginTime.setText(TextUtils.isEmpty(curItem.getLoginTime()) ?
                        context.getString(R.string.unKnown) : curItem.getLoginTime());
                viewHolder.mFlHeadPortraitsBg.setBackgroundResource(userbg[curItem.getOperatorID() % 6]);
                // The number is captured in a final local, so the listener dials this record's
                // phone even after the row is reused; each bind replaces the previous listener.
                final String phone = curItem.getPhone();
                viewHolder.mLlPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer with the number filled in, rather than
                        // placing the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        context.startActivity(intent);
                    }
                });
                //停⻋场名称
                viewHolder.mTvTitle.setText(TextUtils.isEmpty(curItem.getClientName()) ?
                        context.getString(R.string.nothing) : curItem.getClientName());
                // The round badge shows the short form from StringUtil.getSimpleName, while the
                // name line shows the full operator name; an empty name puts the unknown text in
                // both.
                viewHolder.mTvHeadPortraitsName.setText(TextUtils.isEmpty(curItem.getOperatorName()) ?
                        context.getString(R.string.unKnown) :
                        StringUtil.getSimpleName(curItem.getOperatorName()));
                viewHolder.mTvName.setText(TextUtils.isEmpty(curItem.getOperatorName()) ?
                        context.getString(R.string.unKnown) :
                        curItem.getOperatorName());

                // Both helpers read the same three values (paid, unPaid and exceptionNum), one
                // writing the unit labels and the other the figures.
                changeUnit(curItem, viewHolder);
                changeNum(curItem, viewHolder);
            }
            // The record is stored even when it is null, so code holding only the row view can
            // read its record back with getTag(R.string.secondparm).
            convertView.setTag(R.string.secondparm, curItem);
            return convertView;
        }
        // Reached only when the list is null or empty.
        return null;

    }

    /**
     * 限定数范围
     */
    private void changeNum(DutyRecord curItem, ViewHolder viewHolder) {
        // The two amounts pass 1 as formatNum's second argument and the exception count passes 0,
        // so the count is formatted differently from paid and unpaid.
        viewHolder.mTvIncome.setText(StringUtil.formatNum(curItem.getPaid(), 1));
        viewHolder.mTvManualNum.setText(StringUtil.formatNum(curItem.getUnPaid(), 1));
        viewHolder.mTvRemoteUpNum.setText(StringUtil.formatNum(curItem.getExceptionNum(), 0));
    }

    /**
     * 更换单位
     */
    private void changeUnit(DutyRecord curItem, ViewHolder viewHolder) {

        // StringUtil.changeUnit writes straight into each unit TextView, using the same value that
        // changeNum formats beside it.
        StringUtil.changeUnit(curItem.getPaid(), viewHolder.mTvIncomeUnit);
        StringUtil.changeUnit(curItem.getUnPaid(), viewHolder.mTvManualNumUnit);
        StringUtil.changeUnit(curItem.getExceptionNum(), viewHolder.mTvRemoteUpNumUnit);
    }

    /**
     * Static, so it holds no reference to the adapter; one instance is made per inflated row and
     * kept in that row's tag.
     */
    static class ViewHolder {
        @Bind(R.id.tv_head_portraits_name)
        TextView mTvHeadPortraitsName;
        @Bind(R.id.fl_head_portraits_bg)
        FrameLayout mFlHeadPortraitsBg;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.ll_head_portraits_and_title)
        LinearLayout mLlHeadPortraitsAndTitle;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.ll_phone)
        LinearLayout mLlPhone;
        @Bind(R.id.tv_login_time)
        TextView mTvLoginTime;
        @Bind(R.id.ll_login_time)
        LinearLayout mLlLoginTime;
        @Bind(R.id.tv_logput_time)
        TextView mTvLogputTime;
        @Bind(R.id.ll_logout_time)
        LinearLayout mLlLogoutTime;
        @Bind(R.id.tv_income)
        TextView mTvIncome;
        @Bind(R.id.tv_income_unit)
        TextView mTvIncomeUnit;
        @Bind(R.id.tv_manual_num)
        TextView mTvManualNum;
        @Bind(R.id.tv_manual_num_unit)
        TextView mTvManualNumUnit;
        @Bind(R.id.tv_remote_up_num)
        TextView mTvRemoteUpNum;
        @Bind(R.id.tv_remote_up_num_unit)
        TextView mTvRemoteUpNumUnit;
        @Bind(R.id.ll_pay)
        LinearLayout mLlPay;

        /**
         * Lookup happens once, when the row is first inflated; recycled rows reuse these fields
         * without searching the views again.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
