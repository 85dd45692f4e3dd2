/*
 * Supplies one list row per RoadSideParkIncomeStat, showing paid, due and outstanding amounts with
 * unit labels in a font loaded from assets. getView reuses recycled rows through a ViewHolder kept
 * in the row's tag under R.string.firstparm, rebinds the text and click targets for the current
 * item, and stores the item itself under R.string.secondparm. Taps on the income image, the due
 * block and the arrearage block go through ItemClickListener, which forwards them to the
 * registered OnUserClickListener with codes 1, 2 and 3.
 */
package cn.com.pelrara.parksmanager.roadsidepark.income;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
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
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.RoadSideParkIncomeStat;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;

import java.util.List;

/**
 * 路边停车收入、应收、欠费的统计适配器.
 */
public class RoadSideParkIncomeAdapter extends BaseAdapter {
	private List<RoadSideParkIncomeStat> data;
	private Context context;
	/**
	 * Loaded once in the constructor and applied to the three number views only when a row is
	 * inflated; recycled rows keep the typeface they already have.
	 */
	private Typeface fontFace;
	
	private ItemClickListener itemClickListener;
	private OnUserClickListener userClickListener;
	
	public void setOnUserClickListener(OnUserClickListener listener) {
		userClickListener = listener;
	}
	
	public RoadSideParkIncomeAdapter(Context ctx, List<RoadSideParkIncomeStat> list) {
		context = ctx;
		data = list;
		fontFace = Typeface.createFromAsset(context.getAssets(),
				"fonts/BertholdAkzidenz.ttf");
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (isDataEmpty()) {
			return null;
		}
		RoadSideParkIncomeStat curItem = data.get(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.roadside_park_income_item, null);
			convertView.setBackgroundDrawable(new ColorDrawable(context
					.getResources().getColor(android.R.color.transparent)));
			holder = new ViewHolder(convertView);
			convertView.setTag(R.string.firstparm, holder);
			holder.tvIncomeNum.setTypeface(fontFace);
			holder.tvShouldIncome.setTypeface(fontFace);
			holder.tvArrearage.setTypeface(fontFace);
			// A new listener is made on each inflation and kept in the field, so every row bound
			// later, recycled ones included, gets whichever instance was made last. All instances
			// act alike because each reads userClickListener at click time.
			itemClickListener = new ItemClickListener();

		} else {
			holder = (ViewHolder) convertView.getTag(R.string.firstparm);
		}

		if (curItem != null) {
			holder.tvIncomeNum.setText("\uffe5"
					+ StringUtil.formatNum(curItem.getPaid(), 1));
			holder.tvShouldIncome.setText(StringUtil.formatNum(curItem.getShould(), 1));
			// The arrearage figure shown is due minus paid. For example, getShould 120.5 and
			// getPaid 100 pass 20.5 to formatNum. Its unit label below, however, is chosen from
			// getArrearage.
			holder.tvArrearage.setText(StringUtil.formatNum(curItem.getShould()
					- curItem.getPaid(), 1));
			StringUtil.changeHundredMillionUnit(curItem.getPaid(),
					holder.tvIncomeUnit, holder.tvIncomeHundredMillionUnit);
			StringUtil.changeUnit(curItem.getShould(),
					holder.tvShouldIncomeUnit);
			StringUtil.changeUnit(curItem.getArrearage(),
					holder.tvArrearageUnit);
			// Tags and listeners are set again on every bind, so a recycled row carries the
			// current item rather than the one it showed before. ItemClickListener reads only the
			// view id; the tag is left for the receiver to read.
			holder.imgIncome.setTag(curItem);
			holder.imgIncome.setOnClickListener(itemClickListener);
			holder.llShouldIncome.setTag(curItem);
			holder.llShouldIncome.setOnClickListener(itemClickListener);
			holder.llArrearage.setTag(curItem);
			holder.llArrearage.setOnClickListener(itemClickListener);
		}
		convertView.setTag(R.string.secondparm, curItem);
		return convertView;
	}

	
	class ItemClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (userClickListener != null) {
				// Any other view id is ignored, and clicks made before a listener is registered do
				// nothing.
				switch (v.getId()) {
				case R.id.img_income:
					userClickListener.onUserClick(v, 1);
					break;
				case R.id.ll_should_income:
					userClickListener.onUserClick(v, 2);
					break;
				case R.id.ll_arrearage:
					userClickListener.onUserClick(v, 3);
					break;
				}
			}
		}
		
	}
	
	static class ViewHolder {
		@Bind(R.id.img_income)
		ImageView imgIncome;
		@Bind(R.id.tv_income_num)
		TextView tvIncomeNum;
		@Bind(R.id.tv_income_unit)
		TextView tvIncomeUnit;
		@Bind(R.id.tv_income_hundred_million_unit)
		TextView tvIncomeHundredMillionUnit;
		@Bind(R.id.ll_income_num)
		LinearLayout llIncomeNum;
		@Bind(R.id.income_getshould_pay)
		RelativeLayout incomeGetshouldPay;
		@Bind(R.id.tv_should_income)
		TextView tvShouldIncome;
		@Bind(R.id.tv_should_income_unit)
		TextView tvShouldIncomeUnit;
		@Bind(R.id.ll_should_income)
		LinearLayout llShouldIncome;
		@Bind(R.id.tv_arrearage)
		TextView tvArrearage;
		@Bind(R.id.tv_arrearage_unit)
		TextView tvArrearageUnit;
		@Bind(R.id.ll_arrearage)
		LinearLayout llArrearage;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
	
}
