/*
 * Feeds a list of fixed-user bills into an AdapterView through BaseAdapter, one row per bill.
 * getCount and getItem treat a null or empty list as having no rows. getView reuses recycled rows
 * through a ViewHolder kept in the view's tag. It then fills the text fields and shows or hides
 * row sections according to the bill's charge type and use type. The list and context passed to
 * the constructor are stored as references.
 */
package cn.com.pelrara.parksmanager.park.parkfixeduser;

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

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FixedUserBill;
import cn.com.pelrara.parksmanager.constance.Constant;

import java.util.List;

public class FixedUserBillAdapter extends BaseAdapter {

	/**
	 * Holds the backing rows, shared with the caller. It may be null, which the accessors handle
	 * through isDataEmpty.
	 */
	private List<FixedUserBill> data;
	/**
	 * Used only to obtain a LayoutInflater when a new row has to be inflated.
	 */
	private Context mContext;
	
	public FixedUserBillAdapter(List<FixedUserBill> data, Context context) {
		super();
		this.data = data;
		this.mContext = context;
		
	}


	/**
	 * A single null-or-empty check used by getCount, getItem and getView, so none of them
	 * dereferences a null list.
	 */
	public boolean isDataEmpty(){
		return  data == null || data.isEmpty();
	}  

	@Override
	public int getCount() {
		return isDataEmpty()? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return isDataEmpty()? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (isDataEmpty())
			return null;

		final FixedUserBill curItem = (FixedUserBill) getItem(position);
		final ViewHolder viewHolder;
		// A null convertView means there is no recycled row. In that case one is inflated, its
		// views are bound once through ViewHolder, and the holder is stored under the
		// R.string.firstparm tag key. A recycled row reuses that holder and skips the view
		// lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.mContext).inflate(R.layout.fixed_user_bill_item, null);
			viewHolder =  new ViewHolder(convertView);
			convertView.setTag(R.string.firstparm, viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag(R.string.firstparm);
		}

		// Each section's visibility is set on every branch because rows are recycled. Otherwise a
		// section hidden for one bill would stay hidden for the next bill drawn in the same row.
		if(curItem  != null){
			ViewUtils.showCarBg(curItem.getChargeType(), viewHolder.flHeadPortraitsBg, Constant.FEEBG);
			viewHolder.tvHeadPortraitsName.setText(StringUtil.getFeeName(curItem.getChargeType(),true));
			viewHolder.tvTitle.setText(StringUtil.getFeeName(curItem.getChargeType(),false));
			viewHolder.tvUserName.setText(StringUtil.getStringValue(curItem.getUserName()));
			viewHolder.tvValidtimeFrom.setText(DateUtils.getSimpleDate(curItem.getStartTime()));
			viewHolder.tvValidtimeTo.setText(DateUtils.getSimpleDate(curItem.getEndTime()));
			// A nonzero duration is shown as a number with two decimals followed by a minutes
			// suffix. When the duration is 0, the credit is shown as a formatted money amount
			// instead.
			if(curItem.getDuration() != 0 ){
				viewHolder.tvRechargeNum.setText(StringUtil.formatNum(curItem.getDuration(), 2) + "分钟");
			}else {
				viewHolder.tvRechargeNum.setText(StringUtil.formatMoneyNum(curItem.getCredit()));
			}
			
			//退费显示
			viewHolder.tvRefund.setVisibility(View.GONE);
			//充值显示
			if(curItem.getChargeType() == 3){
				// Charge type 3 hides the validity dates and the charge target, shows the recharge
				// amount, and relabels the should-pay field.
				viewHolder.llValidDateFrom.setVisibility(View.GONE);
				viewHolder.llValidDateTo.setVisibility(View.GONE);
				viewHolder.llChargeTarget.setVisibility(View.GONE);
				viewHolder.llRechargeNum.setVisibility(View.VISIBLE);
				viewHolder.llReal.setVisibility(View.VISIBLE);
				viewHolder.tvShouldPayLabel.setText("充值金额：");
			}else {
				viewHolder.llValidDateFrom.setVisibility(View.VISIBLE);
				viewHolder.llValidDateTo.setVisibility(View.VISIBLE);
				viewHolder.llChargeTarget.setVisibility(View.VISIBLE);
				viewHolder.llRechargeNum.setVisibility(View.GONE);
				// Types 4 and 5 show the refund marker and make the paid row INVISIBLE rather than
				// GONE, so it keeps its space in the layout. Every other type shows the paid row
				// with the receivable label.
				if(curItem.getChargeType() == 4 || curItem.getChargeType() == 5){
					viewHolder.tvRefund.setVisibility(View.VISIBLE);
					viewHolder.llReal.setVisibility(View.INVISIBLE);
					viewHolder.tvShouldPayLabel.setText("退费金额：");
				}else {
					viewHolder.llReal.setVisibility(View.VISIBLE);
					viewHolder.tvShouldPayLabel.setText("应收：");
				}
			}
			
			//收费对象或停车区域
			if(curItem.getUseType() == 2){
				// Use type 2 overrides the charge-target visibility set above. For example, a
				// type-4 bill with use type 2 ends with the charge target hidden and the park area
				// shown. The area gets a fallback name when StringUtil.isNull reports its name
				// empty.
				viewHolder.llChargeTarget.setVisibility(View.GONE);
				viewHolder.llParkArea.setVisibility(View.VISIBLE);
				viewHolder.tvParkAreaName.setText(StringUtil.isNull(curItem.getParkAreaName()) ? "未知": curItem.getParkAreaName());
			}else {
				viewHolder.llParkArea.setVisibility(View.GONE);
				// This repeats the charge-type rule above, so use type 2 is the only case that
				// hides the target for bills of any type other than 3.
				viewHolder.llChargeTarget.setVisibility(curItem.getChargeType() == 3 ? View.GONE : View.VISIBLE);
				viewHolder.tvChargeTargetName.setText(StringUtil.getStringValue(curItem.getChargeTargetName()));
			}
			
			// Absolute values are shown, so an amount of -20 displays the same text as 20. The
			// sign shows only through the label and the refund marker.
			viewHolder.tvShouldPay.setText(StringUtil.formatMoneyNum(Math.abs(curItem.getShould())));
			viewHolder.tvRealPay.setText(StringUtil.formatMoneyNum(Math.abs(curItem.getPaid())));
			// An operator id of 0 is shown with a fixed payment-channel label instead of an
			// operator name.
			if(curItem.getOperatorID() == 0 ){
				viewHolder.tvOperatorName.setText("移动支付");
			}else {
				viewHolder.tvOperatorName.setText(StringUtil.getStringValue(curItem.getOperatorName()));
			}
			
			viewHolder.tvChargeTime.setText(StringUtil.getStringValue(curItem.getBillTime()));
			
		}
		
		// Stores the bill itself under a second tag key, so any code holding the row view can read
		// it back with getTag(R.string.secondparm). This also runs when the item is null, which
		// replaces a stale bill left on a recycled row.
		convertView.setTag(R.string.secondparm, curItem);
		
		return convertView;
	}

	

	/**
	 * Caches the row's child views. The fields are package-private because the binder class
	 * assigns them directly.
	 */
	static class ViewHolder{
		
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
		@Bind(R.id.tv_park_area_name)
		TextView tvParkAreaName;
		@Bind(R.id.ll_park_area)
		LinearLayout llParkArea;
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
		@Bind(R.id.tv_should_pay_label)
		TextView tvShouldPayLabel;
		@Bind(R.id.tv_should_pay)
		TextView tvShouldPay;
		@Bind(R.id.ll_should)
		LinearLayout llShould;
		@Bind(R.id.tv_real_pay_label)
		TextView tvRealPayLabel;
		@Bind(R.id.tv_real_pay)
		TextView tvRealPay;
		@Bind(R.id.ll_real)
		LinearLayout llReal;
		@Bind(R.id.tv_operator_name)
		TextView tvOperatorName;
		@Bind(R.id.tv_charge_time)
		TextView tvChargeTime;
		
		/**
		 * Binding happens once per inflated row, so later getView calls can read the fields
		 * without further lookups.
		 */
		ViewHolder(View view){
			ButterKnife.bind(this, view);
		}
	}
	
}
