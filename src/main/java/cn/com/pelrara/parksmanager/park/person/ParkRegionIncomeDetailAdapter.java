/*
 * Feeds a list of parking bills into an Android list view as rows. Each row shows the plate, a
 * vehicle-type badge, the operator, charge time, parking duration, due and paid amounts, the
 * exception amount, exception tags, a remark and a record photo. The list framework calls getCount
 * and getView; getView reuses or inflates a row, keeps its ViewHolder in a row tag, then fills
 * every widget from the bill at that position. Vehicle-type names come from a lookup map that
 * setMap can replace, and the photo URL depends on parkID, so setParkID should be called before
 * rows are drawn.
 */
package cn.com.pelrara.parksmanager.park.person;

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
 * projectName parksmanager
 * description 停车区域收入明细列表适配器
 */

public class ParkRegionIncomeDetailAdapter extends BaseAdapter {
	/**
	 * Bills shown in list order. The caller's list reference is kept as passed, so the caller's
	 * later changes to it show once the list view redraws.
	 */
	private List<ParkBill> data;
	private Context context;
	/**
	 * Lookup tables for vehicle business types. getView reads its carbusniessTypeMap entry, which
	 * must map type codes to display names and must contain OTHER.
	 */
	private Map<String, Object> map;
	private int incomeType;
	/**
	 * Park id used to build thumbnail URLs; it stays 0 until setParkID is called.
	 */
	private int parkID;

	public void setParkID(int parkID) {
		this.parkID = parkID;
	}
	public void setMap(Map<String, Object> map) {
		this.map = map;
	}
	public ParkRegionIncomeDetailAdapter(Context context, List<ParkBill> data) {
		this.context = context;
		this.data = data;
		// Starts with the shared type tables, so rows can be drawn even if setMap is never called.
		map = ViewUtils.getCarBusniessValue();
	}

	/**
	 * 数据如果为空，则相关属性为默认值
	 */
	private boolean isDataEmpty() {
		// Treats a null list the same as an empty one, so getCount, getItem and getView never
		// dereference a null list.
		return (data == null || data.isEmpty()) ? true : false;
	}

	@Override
	public int getCount() {
		return isDataEmpty() ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		// position is not range-checked here; a value outside 0 to size-1 makes the list throw
		// IndexOutOfBoundsException.
		return isDataEmpty() ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they are not stable across data changes.
		return position;
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With no data, getCount returns 0, so the list has no positions to request here.
        if(isDataEmpty()){
            return null;
        }
        final ParkBill curItem = data.get(position);
        ViewHolder holder;
		// A new row is inflated only when no recycled row is given. Its holder is stored under a
		// resource-id tag key, so a recycled row returns its existing holder instead of looking up
		// its views again.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.park_region_income_detail_item,null);
			holder = new ViewHolder(convertView);
			convertView.setTag(R.string.firstparm, holder);
		}else{
			holder = (ViewHolder) convertView.getTag(R.string.firstparm);
		}

        if(curItem != null){
            //显示新能源车标记
            if (RegularExpression.isNewEnergyPlate(curItem.getPlate())) {
                // Visibility is set in both branches because a recycled row still carries the
                // state set for its previous bill.
                holder.ivNewEnergyLogo.setVisibility(View.VISIBLE);
            } else {
                holder.ivNewEnergyLogo.setVisibility(View.GONE);
            }
			//车辆类型设置文字和背景色
            Map<String, String> carBusniessTypeMap = (Map<String, String>) map.get("carbusniessTypeMap");
            // A bill with an empty business type falls back to the OTHER entry for its text, its
            // badge and its badge background.
            if(! StringUtil.isNull(curItem.getCarBusinessType())){
                holder.tvCarType.setText(carBusniessTypeMap.get(curItem.getCarBusinessType()));
                // The short badge shows the first two characters of the type's display name; its
                // background comes from ViewUtils.getCarBusinessTag for the same code.
                holder.tvSimpleCarType.setText(carBusniessTypeMap.get(curItem.getCarBusinessType()).toString().substring(0, 2));
                holder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag(curItem.getCarBusinessType()));
            }else{
                holder.tvCarType.setText(carBusniessTypeMap.get("OTHER"));
                holder.tvSimpleCarType.setText(carBusniessTypeMap.get("OTHER").toString().substring(0, 2));
                holder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag("OTHER"));
            }

			holder.tvTitle.setText(curItem.getPlate());
			holder.tvOperater.setText(curItem.getOperatorName());
			// changeUnit receives the paid amount and its unit view, and formatNum then renders
			// the amount with two decimals; the due amount below follows the same pattern.
			StringUtil.changeUnit(curItem.getPay(),holder.tvRealPayUnit);
			holder.tvRealPay.setText(StringUtil.formatNum(curItem.getPay(),2));
			StringUtil.changeUnit(curItem.getShould(),holder.tvShouldPayUnit);
			holder.tvShouldPay.setText(StringUtil.formatNum(curItem.getShould(),2));
			holder.tvExceptionMoney.setText(StringUtil.formatMoneyNum(curItem.getExceptionMoney()));

			//备注信息
			if(! StringUtil.isNull(curItem.getRemark())){
				holder.tvRemark.setText(curItem.getRemark());
				holder.llRemak.setVisibility(View.VISIBLE);
			}else{
				holder.llRemak.setVisibility(View.GONE);
			}

			//显示拍照图片
			String imgURL = StringUtil.getThumbnailLoadURL(curItem.getRecordID(), parkID);
			// The thumbnail URL combines the bill's record id with parkID. Picasso shows the
			// loading drawable until the image arrives and load_error if loading fails. Loading
			// into a recycled ImageView replaces any request still pending for that view's
			// previous bill.
			Picasso.with(context).load(imgURL)
					.placeholder(R.drawable.car_img_loading_anim)
					.error(R.drawable.load_error)
					.into(holder.imgCarRecord);

			// A missing charge time shows the unKnown string instead of leaving the previous row's
			// text in place.
			if(! StringUtil.isNull(curItem.getChargeTime())){
				holder.tvOutTime.setText(curItem.getChargeTime());
			}else{
				holder.tvOutTime.setText(R.string.unKnown);
			}

			//计算停车时长
			if(! StringUtil.isNull(curItem.getStartTime()) && ! StringUtil.isNull(curItem.getEndTime())){
				// Duration is computed only when both start and end are present; otherwise unKnown
				// is shown.
				holder.tvStayTime.setText(DateUtils.dataBetween(curItem.getStartTime()
						,curItem.getEndTime()));
			}else{
				holder.tvStayTime.setText(R.string.unKnown);
			}

			//显示异常信息标签
			showExceptionTag(curItem,holder);
        }

		// The bill is stored on the row under a second key on every call, so anything reading the
		// row afterwards gets the current bill and not the bill from a recycled row. When curItem
		// is null, this tag is null and the widgets keep their earlier contents.
		convertView.setTag(R.string.secondparm, curItem);
        return convertView;
    }

	/**
	 * 设置异常标签
	 */
	private void showExceptionTag(ParkBill record, ViewHolder viewHolder) {
		// All three tags are hidden first, so a recycled row shows no leftover tag.
		// ViewUtils.showExceptionTag then gets the bill's flags with only the manual and remote
		// views, so the parking-space tag stays hidden in this list.
		viewHolder.tvExceptionParkingspacemulticar.setVisibility(View.GONE);
		viewHolder.tvExceptionMuanual.setVisibility(View.GONE);
		viewHolder.tvExceptionRemote.setVisibility(View.GONE);
		ViewUtils.showExceptionTag(record.getFlags(),viewHolder.tvExceptionMuanual,viewHolder.tvExceptionRemote);
	}

	/**
	 * Holds the row's widgets, fetched once per inflated row, so scrolling reuses them without new
	 * view lookups.
	 */
	static class ViewHolder{
		@Bind(R.id.img_car_record)
		ImageView imgCarRecord;
		@Bind(R.id.iv_new_energy_logo)
		ImageView ivNewEnergyLogo;
		@Bind(R.id.tv_simple_car_type)
		TextView tvSimpleCarType;
		@Bind(R.id.tv_title)
		TextView tvTitle;
		@Bind(R.id.fl_car_info)
		FrameLayout flCarInfo;
		@Bind(R.id.tv_car_type)
		TextView tvCarType;
		@Bind(R.id.tv_exception_parkingspacemulticar)
		TextView tvExceptionParkingspacemulticar;
		@Bind(R.id.tv_exception_muanual)
		TextView tvExceptionMuanual;
		@Bind(R.id.tv_exception_remote)
		TextView tvExceptionRemote;
		@Bind(R.id.ll_car_type)
		LinearLayout llCarType;
		@Bind(R.id.tv_operater)
		TextView tvOperater;
		@Bind(R.id.ll_operater)
		LinearLayout llOperater;
		@Bind(R.id.tv_out_time)
		TextView tvOutTime;
		@Bind(R.id.ll_out)
		LinearLayout llOut;
		@Bind(R.id.tv_stay_time)
		TextView tvStayTime;
		@Bind(R.id.ll_stay_time)
		LinearLayout llStayTime;
		@Bind(R.id.tv_should_pay)
		TextView tvShouldPay;
		@Bind(R.id.tv_should_pay_unit)
		TextView tvShouldPayUnit;
		@Bind(R.id.tv_real_pay)
		TextView tvRealPay;
		@Bind(R.id.tv_real_pay_unit)
		TextView tvRealPayUnit;
		@Bind(R.id.ll_should_real_pay)
		LinearLayout llShouldRealPay;
		@Bind(R.id.tv_exception_money)
		TextView tvExceptionMoney;
		@Bind(R.id.ll_exception_money)
		LinearLayout llExceptionMoney;
		@Bind(R.id.tv_remark)
		TextView tvRemark;
		@Bind(R.id.ll_remak)
		LinearLayout llRemak;

		ViewHolder(View view){
			// ButterKnife.bind fills the annotated fields through the binder for this class, and
			// it fails if the row view lacks any bound id.
			ButterKnife.bind(this,view);
		}
	}
}
