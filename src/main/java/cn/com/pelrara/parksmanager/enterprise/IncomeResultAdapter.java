/*
 * Builds list rows that each show one IncomeData record: total paid, car flow, free cars,
 * exception money, exception count and expired users, each number with its own unit label. getView
 * inflates or reuses a row, keeping its ViewHolder under one tag key and the record under another;
 * changeUint then fills the unit labels and changeNum the formatted numbers. Five tappable regions
 * carry the record as their tag and send clicks through two inner listeners to the
 * OnUserClickListener. An integer code tells the listener which region was tapped. Clicks made
 * before a listener is set are dropped.
 */
package cn.com.pelrara.parksmanager.enterprise;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.IncomeData;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class IncomeResultAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Held as given and never copied. isDataEmpty treats a null list the same as an empty one.
	 */
	private List<IncomeData> data;
	private OnUserClickListener userClickListener;
	/**
	 * Loaded once, and applied only to the number text views of rows inflated fresh.
	 */
	private Typeface fontFace;
	public void setOnUserClickListener(OnUserClickListener userClickListener) {
		this.userClickListener = userClickListener;
	}

	public IncomeResultAdapter(Context context, List<IncomeData> data) {
		this.context = context;
		this.data = data;
		fontFace = PelraraApplication.getCustomFont(context);
	}

	/**
	 * Checks for null before calling isEmpty, so getCount returns 0 and getItem returns null
	 * instead of throwing.
	 */
	private boolean isDataEmpty() {
		return data == null || data.isEmpty();
	}

	@Override
	public int getCount() {
		return isDataEmpty() ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		// The position is not range-checked beyond the empty case, so an index outside the list
		// makes get throw.
		return isDataEmpty() ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so it follows the row's place in the list, not the
		// record.
		return position;
	}

	/**
	 * Shared by every row and replaced each time getView inflates a new row. This is harmless
	 * because both listener classes keep no fields and read the record from the clicked view's
	 * tag.
	 */
	private ExceptionDetailListener expLis;

	private IncomeFlowListener incomeFlowListener;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Returns null when there is no data
		View view = null;
		if (!isDataEmpty()) {
			IncomeData curItem = data.get(position);
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.enterprise_income_item, null);
				holder = new ViewHolder(convertView);
				// The holder is stored under a resource-id key, so getTag on the reuse branch must
				// use the same key. The typeface is set only here because it stays on the views
				// across reuse.
				convertView.setTag(R.string.firstparm, holder);
				setTypeface(holder);
				expLis = new ExceptionDetailListener();
				incomeFlowListener = new IncomeFlowListener();
			} else {
				holder = (ViewHolder) convertView.getTag(R.string.firstparm);
			}
			// For a null record the reused row keeps its previous numbers and tags, while the
			// row's secondparm tag is still overwritten with null below.
			if (curItem != null) {
				changeUint(curItem, holder);
				changeNum(curItem, holder);
				
				//当前流程
				holder.llIncomeNum.setTag(curItem);
				holder.llIncomeNum.setOnClickListener(incomeFlowListener);
				//免费车数
				holder.llFreeCars.setTag(curItem);
				holder.llFreeCars.setOnClickListener(expLis);
				//临时车违规补费
				holder.llExceptionMoney.setTag(curItem);
				holder.llExceptionMoney.setOnClickListener(expLis);
				//欠费车
				holder.llExceptionNum.setTag(curItem);
				holder.llExceptionNum.setOnClickListener(expLis);
				//过期用户
				holder.llExpiredUser.setTag(curItem);
				holder.llExpiredUser.setOnClickListener(expLis);
				
			}
			// The record is also kept on the row itself, under a second key, separate from the
			// tags on the tappable regions.
			convertView.setTag(R.string.secondparm, curItem);
			view = convertView;
		}
		return view;
	}

	/**
	 * Only the six number views get the custom font; the unit labels keep the layout's typeface.
	 */
	private void setTypeface(ViewHolder holder) {
		holder.tvIncomeNum.setTypeface(fontFace);
		holder.tvFreeMoney.setTypeface(fontFace);
		holder.tvExceptionMoney.setTypeface(fontFace);
		holder.tvExceptionNum.setTypeface(fontFace);
		holder.tvExpiredUserNum.setTypeface(fontFace);
		holder.tvFlowNum.setTypeface(fontFace);
		
	}

	/**
	 * The fields are package-visible so the binder class in this package can assign them. The
	 * constructor binds all of them in one call.
	 */
	static class ViewHolder {
		@Bind(R.id.income_circle)
		ImageView incomeCircle;// 收入的外层圆圈
		@Bind(R.id.tv_income_num)
		TextView tvIncomeNum;// 金额
		@Bind(R.id.tv_income_unit)
		TextView tvIncomeUnit;// 金额单位
		@Bind(R.id.tv_income_hundred_million_unit)
		TextView tvIncomeHundredMillionUnit;// 金额亿单位

		@Bind(R.id.ll_income_num)
		LinearLayout llIncomeNum;

		@Bind(R.id.tv_flow_num)
		TextView tvFlowNum;// 流量
		@Bind(R.id.tv_flow_unit)
		TextView tvFlowUnit;// 流量单位
		@Bind(R.id.ll_flow)
		LinearLayout llFlow;// 流量的Layout

		@Bind(R.id.income_getshould_pay)
		RelativeLayout incomeGetshouldPay;// 日应收靠左的layout

		@Bind(R.id.tv_exception_money)
		TextView tvExceptionMoney;// 例外
		@Bind(R.id.tv_exception_money_unit)
		TextView tvExceptionMoneyUnit;// 例外单位
		@Bind(R.id.ll_exception_money)
		LinearLayout llExceptionMoney;// 例外布局

		@Bind(R.id.tv_exception_num)
		TextView tvExceptionNum;// 异常.欠费车
		@Bind(R.id.tv_exception_num_unit)
		TextView tvExceptionNumUnit;// 异常单位.辆
		@Bind(R.id.ll_exception_num)
		LinearLayout llExceptionNum;// 异常布局

		@Bind(R.id.tv_free_money)
		TextView tvFreeMoney;// 减免
		@Bind(R.id.tv_free_money_unit)
		TextView tvFreeMoneyUnit;// 减免单位
		@Bind(R.id.ll_free_cars)
		LinearLayout llFreeCars;// 减免

		@Bind(R.id.tv_expired_user_num)
		TextView tvExpiredUserNum;// 过期用户数
		@Bind(R.id.tv_expired_user_num_unit)
		TextView tvExpiredUserNumUnit;// 过期用户数单位
		@Bind(R.id.ll_expired_user)
		LinearLayout llExpiredUser;// 过期用户

		@Bind(R.id.income_high_layout)
		LinearLayout incomeHighLayout;// 收入的布局

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

	private void changeNum(IncomeData curItem, ViewHolder holder) {
		String currency = "￥";
		try {
			// The hex string is turned into bytes and decoded as UTF-8 to form the currency
			// prefix. Every Java platform must support UTF-8, and the literal above only remains
			// if decoding throws.
			currency = new String(StringUtil.hex2byte("C2A5"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The money values, total paid and exception money, pass 1 as formatNum's second argument,
		// while the count values pass 0.
		holder.tvIncomeNum.setText(currency + StringUtil.formatNum(curItem.getTotalPaid(), 1));
		// The flow number alone gets a leading space ahead of the formatted count.
		holder.tvFlowNum.setText(" " + StringUtil.formatNum(curItem.getCarFlowNum(), 0));
		holder.tvFreeMoney.setText(StringUtil.formatNum(curItem.getFreeCarNum(), 0));
		holder.tvExceptionMoney.setText(StringUtil.formatNum(curItem.getExceptionMoney(), 1));
		
		holder.tvExceptionNum.setText(StringUtil.formatNum(curItem.getExceptionNum(), 0));
		holder.tvExpiredUserNum.setText(StringUtil.formatNum(curItem.getExpireUserNum(), 0));
	}

	private void changeUint(IncomeData curItem, ViewHolder holder) {
		// Total paid uses the hundred-million variant, which is handed both income unit labels.
		// Each other value updates a single unit label through changeUnit.
		StringUtil.changeHundredMillionUnit(curItem.getTotalPaid(), holder.tvIncomeUnit, holder.tvIncomeHundredMillionUnit);
		StringUtil.changeUnit(curItem.getCarFlowNum(), holder.tvFlowUnit);
		StringUtil.changeUnit(curItem.getFreeCarNum(), holder.tvFreeMoneyUnit);
		StringUtil.changeUnit(curItem.getExceptionMoney(), holder.tvExceptionMoneyUnit);
		StringUtil.changeUnit(curItem.getExceptionNum(), holder.tvExceptionNumUnit);
		StringUtil.changeUnit(curItem.getExpireUserNum(), holder.tvExpiredUserNumUnit);
	}

	/**
	 * Reacts only to ll_income_num, passing code 10; a view with any other id is ignored.
	 */
	class IncomeFlowListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.ll_income_num:
					if (userClickListener != null) {
						userClickListener.onUserClick(v,10);
					}
					break;
			}
		}
		
	}
	
	/**
	 * A single instance serves four regions, told apart by view id, and each region passes its own
	 * code from 1 to 4.
	 */
	class ExceptionDetailListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// getView set this tag to the row's IncomeData. Each case puts the same object back
			// before calling the listener, so the listener finds the record on the view.
			IncomeData income = (IncomeData) v.getTag();
			switch (v.getId()) {
				//例外
				case R.id.ll_exception_money:
					if (userClickListener != null) {
						v.setTag(income);
						userClickListener.onUserClick(v,1);
					}
					break;
				//欠费
				case R.id.ll_exception_num:
					if (userClickListener != null) {
						v.setTag(income);
						userClickListener.onUserClick(v,2);
					}
					break;
				//减免车
				case R.id.ll_free_cars:
					if (userClickListener != null) {
						v.setTag(income);
						userClickListener.onUserClick(v,3);
					}
					break;
				//过期用户
				case R.id.ll_expired_user:
					if (userClickListener != null) {
						v.setTag(income);
						userClickListener.onUserClick(v,4);
					}
					break;
			}
		}
	}
}
