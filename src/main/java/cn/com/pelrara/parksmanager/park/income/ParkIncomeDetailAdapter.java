/*
 * Turns a list of parking bills into list rows, one row per bill, showing plate, business type,
 * operator, due and paid amounts, exit time, stay time and a thumbnail. getView inflates
 * park_income_detail_item only when no recycled view is offered, keeps a ViewHolder under the
 * firstparm tag, and refills every field for each position. The business-type labels come from the
 * map installed by the constructor or by setMap. parkID and incomeType are read on each getView
 * call, so changing them affects only rows drawn afterwards.
 */
package cn.com.pelrara.parksmanager.park.income;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.RegularExpression;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkBill;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

/**
 * 停车场收入详情的适配器
 */
public class ParkIncomeDetailAdapter extends BaseAdapter
{

	/**
	 * May be null; getCount, getItem and getView treat null and empty alike through isDataEmpty.
	 */
	private List<ParkBill> data;
	private Context context;
	/**
	 * Combined with each bill's record id to build the thumbnail URL; stays 0 until setParkID is
	 * called.
	 */
	private int parkID;
	/**
	 * A value from 1 to 4 reveals one extra amount row in getView; the default 0, or any other
	 * value, changes no row.
	 */
	private int incomeType;
	/**
	 * Must contain a "carbusniessTypeMap" entry that maps business-type codes to labels, including
	 * an "OTHER" key used for bills without a type.
	 */
	private Map<String, Object> map;

	public void setParkID(int parkID)
	{
		this.parkID = parkID;
	}

	public void setMap(Map<String, Object> map)
	{
		this.map = map;
	}

	public ParkIncomeDetailAdapter(Context context, List<ParkBill> data)
	{
		this.context = context;
		this.data = data;
		// Starts with the shared map from ViewUtils; setMap can replace it later.
		map = ViewUtils.getCarBusniessValue();
	}

	private boolean isDataEmpty()
	{
		return data == null || data.isEmpty();
	}

	public void setIncomeType(int incomeType)
	{
		this.incomeType = incomeType;
	}

	@Override
	public int getCount()
	{
		// A null list counts as zero rows, so the list never asks getView for a position.
		return isDataEmpty() ? 0 : data.size();
	}

	@Override
	public Object getItem(int arg0)
	{
		// Outside the range 0 to size-1, the List itself throws IndexOutOfBoundsException.
		return isDataEmpty() ? null : data.get(arg0);
	}

	@Override
	public long getItemId(int position)
	{
		// Ids are plain positions, so they change whenever items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Reached only with an empty list, which getCount already reports as zero rows.
		if (isDataEmpty()) return null;
		ParkBill curItem = data.get(position);
		ViewHolder holder = null;
		if (null == convertView)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.park_income_detail_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(R.string.firstparm, holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag(R.string.firstparm);
		}
		if (curItem != null)
		{
			// The logo is set both ways on every call, so a recycled row never keeps the previous
			// bill's state.
			if (RegularExpression.isNewEnergyPlate(curItem.getPlate()))
			{
				holder.ivNewEnergyLogo.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.ivNewEnergyLogo.setVisibility(View.GONE);
			}
			// Unchecked cast; the entry is expected to map code strings to label strings.
			Map<String, String> carBusniessTypeMap = (Map<String, String>) map.get("carbusniessTypeMap");
			if (!StringUtil.isNull(curItem.getCarBusinessType()))
			{
				holder.tvCarType.setText(carBusniessTypeMap.get(curItem.getCarBusinessType()));
				// The short tag keeps the first two characters of the label; for example, a
				// four-character label shows only its first two characters.
				holder.tvSimpleCarType.setText(carBusniessTypeMap.get(curItem.getCarBusinessType()).toString().substring(0, 2));
				holder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag(curItem.getCarBusinessType()));
			}
			else
			{
				holder.tvCarType.setText(carBusniessTypeMap.get("OTHER"));
				holder.tvSimpleCarType.setText(carBusniessTypeMap.get("OTHER").toString().substring(0, 2));
				holder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag("OTHER"));
			}

			holder.tvTitle.setText(curItem.getPlate());
			holder.tvOperater.setText(curItem.getOperatorName());
			StringUtil.changeUnit(curItem.getPay(), holder.tvRealPayUnit);
			holder.tvRealPay.setText(StringUtil.formatNum(curItem.getPay(), 2));
			StringUtil.changeUnit(curItem.getShould(), holder.tvShouldPayUnit);
			holder.tvShouldPay.setText(StringUtil.formatNum(curItem.getShould(), 2));
			holder.tvDiscountMoney.setText(StringUtil.formatMoneyNum(curItem.getFreeMoney()));
			holder.tvMemberFreeMoney.setText(StringUtil.formatMoneyNum(curItem.getMemberFreeMoney()));
			holder.tvExceptionMoney.setText(StringUtil.formatMoneyNum(curItem.getExceptionMoney()));
			holder.tvFreeMoney.setText(StringUtil.formatMoneyNum(curItem.getAutoFreeMoney()));
			// Picasso shows the loading animation until the image arrives and load_error if
			// loading fails; a new request into a recycled ImageView replaces the one made for its
			// previous row.
			String imgURL = StringUtil.getThumbnailLoadURL(curItem.getRecordID(), parkID);
			Picasso.with(context).load(imgURL).placeholder(R.drawable.car_img_loading_anim).error(R.drawable.load_error)
					.into(holder.imgCarRecord);
			if (!StringUtil.isNull(curItem.getChargeTime()))
			{
				holder.tvOutTime.setText(curItem.getChargeTime());
			}
			else
			{
				holder.tvOutTime.setText(R.string.unKnown);
			}
			// Stay time needs both start and end; if either is missing, the row shows the unknown
			// text instead.
			if (!StringUtil.isNull(curItem.getStartTime()) && !StringUtil.isNull(curItem.getEndTime()))
			{
				holder.tvStayTime.setText(DateUtils.dataBetween(curItem.getStartTime(), curItem.getEndTime()));
			}
			else
			{
				holder.tvStayTime.setText(R.string.unKnown);
			}
			// Cases only reveal rows, and case 4 also hides the due/paid row; for example,
			// incomeType 4 shows the free amount without due and paid, while 1 adds the discount
			// row beside them.
			switch (incomeType)
			{
				case 1:
					//实收优免总计
					holder.llDiscountMoney.setVisibility(View.VISIBLE);
					break;
				case 2:
					//包月优惠金额
					holder.llMemberFreeMoney.setVisibility(View.VISIBLE);
					break;
				case 3:
					//异常出场金额
					holder.llExceptionMoney.setVisibility(View.VISIBLE);
					break;
				case 4:
					//免费金额
					holder.llFreeMoney.setVisibility(View.VISIBLE);
					//应收实收隐藏
					holder.llShouldRealPay.setVisibility(View.GONE);
					break;
			}
			showExceptionTag(curItem, holder);
		}
		// Stores the bill, or null, under a second key, so whoever holds the row view can read
		// back the bill it shows.
		convertView.setTag(R.string.secondparm, curItem);
		return convertView;
	}

	/**
	 * 显示异常标签
	 *
	 * @param item
	 *            车辆流水项
	 * @param holder
	 *            选项容器
	 */
	private void showExceptionTag(ParkBill item, ViewHolder holder)
	{
		// 默认隐藏
		holder.tvExceptionParkingspacemulticar.setVisibility(View.GONE);
		// All three tags are hidden first, so tags shown for an earlier bill in this recycled row
		// do not linger.
		holder.tvExceptionMuanual.setVisibility(View.GONE);
		holder.tvExceptionRemote.setVisibility(View.GONE);
		// The flags decide whether the manual and remote tags become visible; the multi-space tag
		// is only ever hidden here.
		ViewUtils.showExceptionTag(item.getFlags(), holder.tvExceptionMuanual, holder.tvExceptionRemote);
	}

	/**
	 * Static, and its fields are package-private, so the binder in the same package can assign
	 * them.
	 */
	static class ViewHolder
	{
		@Bind(R.id.img_car_record)
		ImageView imgCarRecord;
		@Bind(R.id.tv_simple_car_type)
		TextView tvSimpleCarType;
		@Bind(R.id.tv_title)
		TextView tvTitle;
		@Bind(R.id.fl_car_info)
		FrameLayout flCarInfo;
		@Bind(R.id.tv_car_type)
		TextView tvCarType;
		/** 多车位 */
		@Bind(R.id.tv_exception_parkingspacemulticar)
		TextView tvExceptionParkingspacemulticar;
		/** 人工 */
		@Bind(R.id.tv_exception_muanual)
		TextView tvExceptionMuanual;
		/** 远程 */
		@Bind(R.id.tv_exception_remote)
		TextView tvExceptionRemote;
		/** 第一行车辆信息容器 */
		@Bind(R.id.ll_car_type)
		LinearLayout llCarType;
		@Bind(R.id.tv_operater)
		TextView tvOperater;
		//操作人容器
		@Bind(R.id.ll_operater)
		LinearLayout llOperater;
		@Bind(R.id.tv_out_time)
		TextView tvOutTime;
		//出场容器
		@Bind(R.id.ll_out)
		LinearLayout llOut;
		@Bind(R.id.tv_stay_time)
		TextView tvStayTime;
		//停留时长容器
		@Bind(R.id.ll_stay_time)
		LinearLayout llStayTime;
		//应收实收
		@Bind(R.id.tv_should_pay)
		TextView tvShouldPay;
		@Bind(R.id.tv_should_pay_unit)
		TextView tvShouldPayUnit;
		@Bind(R.id.tv_real_pay)
		TextView tvRealPay;
		@Bind(R.id.tv_real_pay_unit)
		TextView tvRealPayUnit;
		//应收实收容器
		@Bind(R.id.ll_should_real_pay)
		LinearLayout llShouldRealPay;
		//优免总计
		@Bind(R.id.tv_discount_money)
		TextView tvDiscountMoney;
		@Bind(R.id.ll_discount_money)
		LinearLayout llDiscountMoney;
		//包月优免
		@Bind(R.id.tv_member_free_money)
		TextView tvMemberFreeMoney;
		@Bind(R.id.ll_member_free_money)
		LinearLayout llMemberFreeMoney;
		//异常出场金额
		@Bind(R.id.tv_exception_money)
		TextView tvExceptionMoney;
		@Bind(R.id.ll_exception_money)
		LinearLayout llExceptionMoney;
		//免费金额
		@Bind(R.id.tv_free_money)
		TextView tvFreeMoney;
		@Bind(R.id.ll_free_money)
		LinearLayout llFreeMoney;
		//新能源标识
		@Bind(R.id.iv_new_energy_logo)
		ImageView ivNewEnergyLogo;

		ViewHolder(View view)
		{
			// Fills every @Bind field from the row; a layout lacking any bound id fails here.
			ButterKnife.bind(this, view);
		}
	}
}
