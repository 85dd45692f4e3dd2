/*
 * Fills a list with temporary-charge bills, one row per ParkTempBill. getView either inflates a
 * row and creates a ViewHolder for it, or reuses a recycled row and reads its holder back from the
 * tag keyed R.string.firstparm. It then writes the plate, business type, thumbnail, operator,
 * amounts, charge time, stay time and exception tags into the row. The caller must supply, through
 * setMap, a map whose "carbusniessTypeMap" entry translates business-type codes into display names
 * before any non-null bill is drawn, and should set the park id used in thumbnail URLs.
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
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.ViewUtils;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkTempBill;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

/**
 *
 * 描述： 临时收费账单列表数据适配器类
 */
public class ParkTempBillAdapter extends BaseAdapter {

	private Context context;
	private List<ParkTempBill> data;
	/**
	 * Read only under the key "carbusniessTypeMap"; until setMap is called it is null, and drawing
	 * a non-null bill throws.
	 */
	private Map<String, Object> map;
	/**
	 * Combined with each bill's record id to build its thumbnail URL; it stays 0 until setParkID
	 * is called.
	 */
	private int parkID;

	public void setParkID(int parkID) {
		this.parkID = parkID;
	}

	public void setMap(Map<String, Object> map) {
		this.map = map;
	}

	public ParkTempBillAdapter(Context context, List<ParkTempBill> data) {
		this.context = context;
		this.data = data;
	}

	/**
	 * A null list and an empty list are treated alike, so the adapter reports no rows for either.
	 */
	private boolean isDataEmpty() {
		return null == data || data.isEmpty();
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Returning null is only reached if a row is requested while getCount reports 0.
		if (isDataEmpty()) {
			return null;
		}
		ParkTempBill curItem = data.get(position);
		ViewHolder holder;
		// A new row is inflated without a parent and given a holder, which is kept as a keyed tag
		// so a recycled row skips the id lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.park_temp_bill_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(R.string.firstparm, holder);
		} else {
			holder = (ViewHolder) convertView.getTag(R.string.firstparm);
		}
		if (curItem != null) {
			holder.tvTitle.setText(curItem.getPlate());
			Map<String, String> carBusniessTypeMap = (Map<String, String>) map
					.get("carbusniessTypeMap");
			// The short tag shows the first two characters of the type name, so every name in the
			// map, including the "OTHER" entry, must have at least two characters.
			if (!StringUtil.isNull(curItem.getCarBusinessType())) {
				holder.tvCarType.setText(carBusniessTypeMap.get(curItem
						.getCarBusinessType()));
				holder.tvSimpleCarType.setText(carBusniessTypeMap.get(
						curItem.getCarBusinessType()).toString().substring(0, 2));
				holder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag(curItem
						.getCarBusinessType()));
			} else {
				// A bill with no business type is displayed under the "OTHER" entry and its badge
				// background.
				holder.tvCarType
						.setText(carBusniessTypeMap.get("OTHER"));
				holder.tvSimpleCarType.setText(carBusniessTypeMap.get("OTHER").toString().substring(0, 2));
				holder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag("OTHER"));
			}
			String imgURL = StringUtil.getThumbnailLoadURL(
					curItem.getRecordID(), parkID);
			// Shows a loading animation until the image arrives, or an error drawable if loading
			// fails.
			Picasso.with(context).load(imgURL).placeholder(R.drawable.car_img_loading_anim).error(R.drawable.load_error).into(holder.imgCarRecord);
			holder.tvOperater.setText(curItem.getOperatorName());
			// The unit label and the number both come from the same amount, so the two stay
			// consistent for real pay and, below, for the amount due.
			StringUtil.changeUnit(curItem.getPay(),holder.tvRealPayUnit);
			holder.tvRealPay.setText(StringUtil.formatNum(curItem.getPay(), 1));
			StringUtil.changeUnit(curItem.getShould(),holder.tvShouldPayUnit);
			holder.tvShouldPay.setText(StringUtil.formatNum(curItem.getShould(), 1));
			if (!StringUtil.isNull(curItem.getChargeTime())) {
				holder.tvOutTime.setText(curItem.getChargeTime());
			} else {
				holder.tvOutTime.setText(R.string.unKnown);
			}
			// A stay time needs both a start and an end; if either is blank, the row shows the
			// unknown text.
			if (!StringUtil.isNull(curItem.getStartTime())
					&& !StringUtil.isNull(curItem.getEndTime())) {
				holder.tvStayTime.setText(DateUtils.dataBetween(
						curItem.getStartTime(), curItem.getEndTime()));
			} else {
				holder.tvStayTime.setText(R.string.unKnown);

			}
			showExceptionTag(curItem,holder);
		}
		// The bill is stored on the row, even when it is null, so other code can read it back from
		// the clicked view.
		convertView.setTag(R.string.secondparm, curItem);

		return convertView;
	}

	/**
	 * 描述：显示异常标签
	 * @param tempBill
	 * @param viewHolder
	 */
	private void showExceptionTag(ParkTempBill tempBill,ViewHolder viewHolder) {
		// All three tags are hidden first because rows are recycled; without this, a tag shown for
		// an earlier bill would remain visible.
		viewHolder.tvExceptionParkingspacemulticar.setVisibility(View.GONE);
		viewHolder.tvExceptionMuanual.setVisibility(View.GONE);
		viewHolder.tvExceptionRemote.setVisibility(View.GONE);
		// Example: 2 rented spaces and 3 in stock shows the multi-car tag, while a rent count of 0
		// never does.
		if(tempBill.getRentCount()>0&&tempBill.getStockCount()>=tempBill.getRentCount()){
			viewHolder.tvExceptionParkingspacemulticar.setVisibility(View.VISIBLE);
		}
		// The manual and remote tags are decided from the bill's flags by ViewUtils.
		ViewUtils.showExceptionTag(tempBill.getFlags(),viewHolder.tvExceptionMuanual,viewHolder.tvExceptionRemote);
	}

	static class ViewHolder {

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

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
