/*
 * Feeds a ListView with expired charge records, one row per ParkCarExpired. getCount and getItem
 * read the list handed to the constructor. getView inflates or reuses a fixed_user_bill_item row,
 * keeps its ViewHolder in a view tag and fills it from the record. Each record's charge type
 * decides the avatar, the titles and which detail rows show, so every branch sets visibility both
 * ways for recycled rows.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.content.Context;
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
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkCarExpired;
import cn.com.pelrara.parksmanager.constance.Constant;

import java.util.List;

/**
 * 过期记录列表Adapter
 */

public class ParkCarInfoExperedAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list, kept as given; it may be null, which isDataEmpty treats the same as an
     * empty list.
     */
    private List<ParkCarExpired> mParkCarExpiredList;

    public ParkCarInfoExperedAdapter(Context context, List<ParkCarExpired> parkCarExpiredList) {
        this.mContext= context;
        this.mParkCarExpiredList = parkCarExpiredList;
    }

    /**
     * Single guard used by getCount, getItem and getView, so a null list never reaches size or
     * get.
     */
    private boolean isDataEmpty() {
        return mParkCarExpiredList == null || mParkCarExpiredList.isEmpty();
    }

    @Override
    public int getCount() {
        return isDataEmpty() ? 0 : mParkCarExpiredList.size();
    }

    @Override
    public Object getItem(int position) {
        // On a non-empty list, a position outside 0..size-1 still goes to List.get and throws
        // IndexOutOfBoundsException.
        return isDataEmpty() ? null : mParkCarExpiredList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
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
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.tv_refund)
        TextView tvRefund;
        @Bind(R.id.tv_charge_target_name)
        TextView tvChargeTargetName;
        @Bind(R.id.ll_charge_target)
        LinearLayout llChargeTarget;
        @Bind(R.id.tv_recharge_num)
        TextView tvRechargeNum;
        @Bind(R.id.ll_recharge_num)
        LinearLayout llRechargeNum;
        @Bind(R.id.tv_validtime_from)
        TextView tvValidtimeFrom;
        @Bind(R.id.ll_valid_date_from)
        LinearLayout llValidDateFrom;
        @Bind(R.id.tv_validtime_to)
        TextView tvValidtimeTo;
        @Bind(R.id.ll_valid_date_to)
        LinearLayout llValidDateTo;
        @Bind(R.id.tv_should_pay)
        TextView tvShouldPay;
        @Bind(R.id.tv_real_pay)
        TextView tvRealPay;
        @Bind(R.id.tv_operator_name)
        TextView tvOperatorName;
        @Bind(R.id.tv_charge_time)
        TextView tvChargeTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With no data getCount is 0, so the list asks for no rows and the null return at the end
        // is not reached through normal scrolling.
        if (!isDataEmpty()) {
            ParkCarExpired curItem = (ParkCarExpired) getItem(position);
            ViewHolder viewHolder;
            // A fresh row is inflated without a parent and its holder is stored under the
            // R.string.firstparm tag key; a recycled row returns the holder stored the first time.
            if (null == convertView) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.fixed_user_bill_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(R.string.firstparm, viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag(R.string.firstparm);
            }
            if (curItem != null) {
                ViewUtils.showCarBg(curItem.getChargeType(), viewHolder.flHeadPortraitsBg, Constant.FEEBG );
                viewHolder.tvHeadPortraitsName.setText(StringUtil.getFeeName(curItem.getChargeType(), true));
                viewHolder.tvTitle.setText(StringUtil.getFeeName(curItem.getChargeType(), false));
                viewHolder.tvUserName.setText(StringUtil.getStringValue(curItem.getUserName()));
                viewHolder.tvChargeTargetName.setText(StringUtil.getStringValue(curItem.getPlate()));
                viewHolder.tvValidtimeFrom.setText(StringUtil.getStringValue(curItem.getValidStart()));
                viewHolder.tvValidtimeTo.setText(StringUtil.getStringValue(curItem.getValidEndDate()));
                viewHolder.tvRechargeNum.setText(StringUtil.formatMoneyNum(0.0));

                // chargeTYpe 3 充值卡
                if(curItem.getChargeType()== 3){
                    // Type 3 hides both validity dates and the charge target and shows the
                    // recharge row; any other type does the opposite. Both branches set all four
                    // rows because a recycled row keeps whatever visibility the previous record
                    // left.
                    viewHolder.llValidDateFrom.setVisibility(View.GONE);
                    viewHolder.llValidDateTo.setVisibility(View.GONE);
                    viewHolder.llChargeTarget.setVisibility(View.GONE);
                    viewHolder.llRechargeNum.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.llValidDateFrom.setVisibility(View.VISIBLE);
                    viewHolder.llValidDateTo.setVisibility(View.VISIBLE);
                    viewHolder.llChargeTarget.setVisibility(View.VISIBLE);
                    viewHolder.llRechargeNum.setVisibility(View.GONE);
                }

                if(curItem.getChargeType() == 4 || curItem.getChargeType() == 5) {
                    // Only types 4 and 5 show the refund label; a type 3 record, for example,
                    // shows the recharge row but no refund label.
                    viewHolder.tvRefund.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.tvRefund.setVisibility(View.GONE);
                }
                // Math.abs drops the sign, so a stored amount of -30.0 is shown the same as 30.0.
                viewHolder.tvShouldPay.setText(StringUtil.formatMoneyNum(Math.abs(curItem.getShould())));
                viewHolder.tvRealPay.setText(StringUtil.formatMoneyNum(Math.abs(curItem.getPaid())));
                // An operator id of 0 gets the fixed mobile-payment text instead of an operator
                // name.
                if (curItem.getOperatorID() != 0) {
                    viewHolder.tvOperatorName.setText(StringUtil.getStringValue(curItem.getOperatorName()));
                } else {
                    viewHolder.tvOperatorName.setText("移动支付");
                }
                viewHolder.tvChargeTime.setText(StringUtil.getStringValue(curItem.getBillTime()));
            }
            // The record, which may be null, goes under a second tag key so code holding the row
            // view can read back its record.
            convertView.setTag(R.string.secondparm, curItem);
            return convertView;
        }
        return null;
    }
}
