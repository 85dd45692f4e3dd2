/*
 * Supplies list rows for plate-confirmation logs, one row per log in the caller's list. getView
 * reuses a recycled row and its holder when one is given, then fills the row. The record image is
 * loaded from a URL built from the record id and parkID. The operator, time and device are shown,
 * and the check-result code picks a label, background and text color. Then one inflated child row
 * is added for each field the log marks as modified. parkID stays 0 until setParkID is called.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.records;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.Base;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;
import cn.com.pelrara.parksmanager.bo.ModifyContent;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PlateModifyReviewListAdapter extends BaseAdapter {

	private static final String TAG = "PlateModifyReviewListAdapter";
	/**
	 * Scratch list shared by all rows: getView clears and refills it for each row, so it holds
	 * only the changes of the row drawn last.
	 */
	private List<ModifyContent> modifyList = new ArrayList<ModifyContent>();
	private OnUserLongClickListener mOnUserLongClickListener;
	private int parkID;
	private Context context;
	/**
	 * Kept by reference; getCount, getItem and getView read the caller's list directly.
	 */
	private List<ConfirmPlateLog> data;

	public PlateModifyReviewListAdapter(Context context, List<ConfirmPlateLog> data) {
		this.context = context;
		this.data = data;
	}

	private boolean isDataEmpty() {
		if (data == null || data.size() == 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint("ViewTag")
	public View getView(final int position, View convertView, final ViewGroup parent) {

		if (isDataEmpty()) {
			return null;
		}

		ViewHolder viewHolder;
		// The holder is stored under the firstparm resource id as a tag key, which leaves the
		// secondparm key free to carry the item. A recycled row gives its holder back from the
		// same key.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_plate_modify_review, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(R.string.firstparm, viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag(R.string.firstparm);
		}

		final ConfirmPlateLog curItem = data.get(position);
		if (curItem != null) {

			// Picasso shows the loading placeholder while the image is fetched and the error
			// drawable if the load fails.
			String imgURL = StringUtil.getPlateLoadURL(curItem.getRecordID(), parkID);
			Picasso.with(context).load(imgURL).placeholder(R.drawable.car_img_loading_anim)
					.error(R.drawable.load_error).into(viewHolder.mImgCarRecord);
			// Operator names that isNull2 treats as blank fall back to the unKnown string.
			viewHolder.mTvOperatorName.setText(StringUtil.isNull2(curItem.getOperatorName()) ? Base.getResources()
					.getString(R.string.unKnown) : curItem.getOperatorName());

			viewHolder.mTvOperatorTime.setText(DateUtils.dateTimeToStr(curItem.getOperateTime()));
			viewHolder.mTvEntranceExit.setText(curItem.getDeviceName());

			// 0未审核|1已通过|2未通过
			switch (curItem.getCheckResult()) {
			case 0:
				viewHolder.mTvCheckResult.setText("未审核");
				viewHolder.mTvCheckResult.setBackgroundResource(R.drawable.confirm_plate_uncheck);
				viewHolder.mTvCheckResult.setTextColor(Base.getResources().getColor(R.color.confirm_plate_uncheck));
				break;
			case 1:
				viewHolder.mTvCheckResult.setText("已通过");
				viewHolder.mTvCheckResult.setBackgroundResource(R.drawable.confirm_plate_checked_pass);
				viewHolder.mTvCheckResult.setTextColor(Base.getResources().getColor(R.color.confirm_plate_checked_pass));
				break;
			case 2:
				viewHolder.mTvCheckResult.setText("未通过");
				viewHolder.mTvCheckResult.setBackgroundResource(R.drawable.confirm_plate_checked_deny);
				viewHolder.mTvCheckResult.setTextColor(Base.getResources()
						.getColor(R.color.confirm_plate_checked_deny));
				break;

			// Any other code leaves the label's text, background and color as the recycled row
			// last had them.
			default:
				break;
			}

			// Clearing both the row's container and the shared list first keeps child rows from a
			// recycled row, or entries from the previous item, from piling up.
			viewHolder.mLayout.removeAllViews();
			modifyList.clear();

			View[] view = null;

			// 车牌
			if (curItem.isModifiedPlate()) {
				// Entries are added in a fixed order: plate, car type, plate color, amount due.
				// Only the item's set flags add an entry, so a log with just color and amount
				// modified gets two child rows.
				modifyList.add(new ModifyContent(Base.getResources().getString(R.string.plate), curItem.getPlatePre(),
						curItem.getPlateNew()));
			}
			// 车型

			if (curItem.isModifiedCarType()) {
				modifyList.add(new ModifyContent("车辆类型", curItem.getCarTypePreName(), curItem.getCarTypeNewName()));
			}
			// 车牌颜色

			if (curItem.isModifiedColor()) {
				modifyList.add(new ModifyContent("车牌颜色", curItem.getColorPreName(), curItem.getColorNewName()));
			}

			// 应收金额
			if (curItem.isModifiedShould()) {
				// Both amounts get the same prefix and suffix text around String.valueOf of the
				// value.
				modifyList.add(new ModifyContent("应收金额", "应收" + String.valueOf(curItem.getShouldPre()) + "元", "应收"
						+ String.valueOf(curItem.getShouldNew()) + "元"));
			}

			if (modifyList != null && modifyList.size() != 0) {
				view = new View[modifyList.size()];
				for (int i = 0; i < modifyList.size(); i++) {
					// Each child is inflated against parent for its layout params but not
					// attached, then added to mLayout explicitly.
					view[i] = LayoutInflater.from(context).inflate(R.layout.item_modified, parent, false);
					TextView contentPre = (TextView) view[i].findViewById(R.id.tv_content_pre);
					TextView modifyTo = (TextView) view[i].findViewById(R.id.tv_change_to);
					TextView contentNew = (TextView) view[i].findViewById(R.id.tv_content_new);

					// The connector text below is chosen by comparing this label with the literal
					// used for the amount entry, so the two strings must stay identical.
					final ModifyContent modifyContent = modifyList.get(i);
					contentPre.setText(modifyContent.getPreContent());
					contentNew.setText(modifyContent.getNewContent());
					// “应收金额”显示“变更为”，其余使用 modify_to 文案
					if ("应收金额".equals(modifyContent.getLabel())) {
						modifyTo.setText("变更为");
					} else {
						modifyTo.setText(Base.getResources().getString(R.string.modify_to));
					}

					// Each child carries its index in the change list as tag and the row's list
					// position as id.
					view[i].setTag(i);
					view[i].setId(position);
					viewHolder.mLayout.addView(view[i]);

				}
			}

		} else {
			// A null item still has its change rows cleared, but the other fields keep the
			// recycled row's values.
			viewHolder.mLayout.removeAllViews();
		}
		// The item, null or not, is stored under the secondparm key on every pass, so this tag
		// always matches the row's current position.
		convertView.setTag(R.string.secondparm, curItem);
		return convertView;
	}

	/**
	 * Only rows drawn after this call use the new id in their image URL.
	 */
	public void setParkID(int parkID) {
		this.parkID = parkID;
	}

	public OnUserLongClickListener getOnUserLongClickListener() {
		return mOnUserLongClickListener;
	}

	public void setOnUserLongClickListener(OnUserLongClickListener onUserLongClickListener) {
		mOnUserLongClickListener = onUserLongClickListener;
	}

	/**
	 * The binder fills these fields when the holder is constructed, so getView doesn't look the
	 * views up again on each reuse.
	 */
	static class ViewHolder {
		@Bind(R.id.layout)
		LinearLayout mLayout;
		@Bind(R.id.tv_operator_name)
		TextView mTvOperatorName;
		@Bind(R.id.tv_operator_time)
		TextView mTvOperatorTime;
		@Bind(R.id.tv_entrance_exit)
		TextView mTvEntranceExit;
		@Bind(R.id.img_car_record)
		ImageView mImgCarRecord;
		@Bind(R.id.tv_check_result)
		TextView mTvCheckResult;
		@Bind(R.id.ll_content)
		LinearLayout mLlContent;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Long-press callback type; the adapter only stores the listener and hands it back through the
	 * getter.
	 */
	public interface OnUserLongClickListener {
		void onLongClick(View v);
	}

}
