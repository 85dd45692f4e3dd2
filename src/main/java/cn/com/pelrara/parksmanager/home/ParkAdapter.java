/*
 * Supplies rows for a list of parks, choosing one of two row layouts per item (park_item or
 * park_item_roadside) from the item's getIsRoadSide value. getView inflates a layout only when no
 * recycled view is passed. It then builds the matching view holder, sets the custom typeface on
 * its number fields once, and keeps the holder as a keyed tag on the row. Each call fills the
 * holder from the ParkItem through changeNumTongTong or changeNumRoadSide and tags the row with
 * that item. A null or empty list yields zero rows.
 */
package cn.com.pelrara.parksmanager.home;

import android.annotation.TargetApi;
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
import cn.com.pelrara.common.view.AutoFitTextView;
import cn.com.pelrara.parksmanager.Base;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkItem;

import java.util.List;

/**
 * 加载不同item布局的适配器
 */
public class ParkAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list passed in is kept as is. Null is allowed and is treated as empty by getCount,
     * getItem, getItemViewType and getView.
     */
    private List<ParkItem> data;
    private Typeface fontFace;
    /**
     * Must stay equal to the number of distinct values getItemViewType returns for real rows, 0
     * and 1 here, since the list keeps one recycle pool per type.
     */
    public final static int TYPE_COUNT = 2;// item布局类型的个数
    public final static int VALUE_TONGTONG = 0;// 同通停车
    public final static int VALUE_ROADSIDE = 1;// 路内停车

    public ParkAdapter(Context context, List<ParkItem> data) {
        this.context = context;
        this.data = data;
        // Loaded once here and reused for every row this adapter inflates.
        fontFace = PelraraApplication.getCustomFont(context);// 自定义字体
    }

    // 判断数据是否为空
    private boolean isDataEmpty() {
        return data == null || data.isEmpty();
    }

    @Override
    public int getCount() {
        return isDataEmpty() ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null rather than throwing when the list is null or empty; for a non-empty list
        // an out-of-range position still throws from List.get.
        return isDataEmpty() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    /**
     * 无数据时返回 -1
     */
    @Override
    public int getItemViewType(int position) {
        if (isDataEmpty()) {
            return -1;
        } else {
            // The item's getIsRoadSide value is used directly as the view type. It must be 0
            // (VALUE_TONGTONG) or 1 (VALUE_ROADSIDE) to fall within getViewTypeCount and to match
            // a case in getView.
            return data.get(position).getIsRoadSide();
        }
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Mirrors getCount: with no data there are no rows, so this branch is reached only if a
        // caller asks for a view anyway.
        if (isDataEmpty()) {
            return null;
        }
        ParkItem curItem = data.get(position);
        ViewHolderTongTong holderTongTong = null;
        ViewHolderRoadSide holderRoadSide = null;
        int viewType = getItemViewType(position);
        // A recycled convertView comes from the pool for the same view type, which is why the else
        // branch can cast its tag to this type's holder without checking.
        if (convertView == null) {
            switch (viewType) {
                case VALUE_TONGTONG:
                    convertView = LayoutInflater.from(context).inflate(R.layout.park_item, null);
                    holderTongTong = new ViewHolderTongTong(convertView);
                    // The typeface is set only when a row is first built; recycled rows keep it,
                    // so later calls need not repeat this. The park name field keeps the layout's
                    // own font.
                    holderTongTong.tvExpiredNum.setTypeface(fontFace);
                    holderTongTong.tvTotalParkspaceNum.setTypeface(fontFace);
                    holderTongTong.tvParkFlow.setTypeface(fontFace);
                    holderTongTong.tvParkIncome.setTypeface(fontFace);
                    holderTongTong.tvIdleParkspaceNum.setTypeface(fontFace);
                    holderTongTong.tvParkShouldIncomeNum.setTypeface(fontFace);
                    holderTongTong.tvExceptionMoney.setTypeface(fontFace);
                    holderTongTong.tvExceptionNum.setTypeface(fontFace);
                    // The holder is stored under the key R.string.firstparm rather than with
                    // setTag(Object), leaving R.string.secondparm free for the item set at the
                    // end.
                    convertView.setTag(R.string.firstparm, holderTongTong);
                    break;
                case VALUE_ROADSIDE:
                    convertView = LayoutInflater.from(context).inflate(R.layout.park_item_roadside, null);
                    holderRoadSide = new ViewHolderRoadSide(convertView);
                    holderRoadSide.tvParkFlow.setTypeface(fontFace);
                    holderRoadSide.tvParkIncome.setTypeface(fontFace);
                    holderRoadSide.tvParkShouldIncomeNum.setTypeface(fontFace);
                    holderRoadSide.tvIdleParkspaceNum.setTypeface(fontFace);
                    holderRoadSide.tvTotalParkspaceNum.setTypeface(fontFace);
                    holderRoadSide.tvTodayArrears.setTypeface(fontFace);
                    convertView.setTag(R.string.firstparm, holderRoadSide);
                    break;
            }
        } else {
            switch (viewType) {
                case VALUE_TONGTONG:
                    holderTongTong = (ViewHolderTongTong) convertView.getTag(R.string.firstparm);
                    break;
                case VALUE_ROADSIDE:
                    holderRoadSide = (ViewHolderRoadSide) convertView.getTag(R.string.firstparm);
                    break;
            }
        }
        /**
         * 根据不同类型进行数据更新
         */
        if (curItem != null) {
            switch (viewType) {
                case VALUE_TONGTONG: // 同通停车
                    holderTongTong.parkItemParkName.setText(curItem.getParkName());
                    changeNumTongTong(curItem, holderTongTong);
                    break;
                case VALUE_ROADSIDE: // 路内停车
                    holderRoadSide.parkItemParkName.setText(curItem.getParkName());
                    changeNumRoadSide(curItem, holderRoadSide);
                    break;
            }
        }
        // Done on every call, for new and recycled rows alike, so the tag names the item currently
        // shown; it can be read back with getTag(R.string.secondparm).
        convertView.setTag(R.string.secondparm, curItem);
        return convertView;
    }

    /**
     * setBackground(Drawable) exists from API level 16; the annotation only quiets the lint check
     * for these calls.
     */
    @TargetApi(16)
    private void changeNumRoadSide(ParkItem curItem, ViewHolderRoadSide holderRoadSide) {
        // Money fields get a ￥ prefix and pass 1 as the second argument to formatNumWithUnit,
        // while counts pass 0.
        holderRoadSide.tvParkFlow.setText(StringUtil.formatNumWithUnit(curItem.getCarFlowNum(), 0));
        holderRoadSide.tvParkShouldIncomeNum.setText("￥" + StringUtil.formatNumWithUnit(curItem.getTotalShould(), 1));
        holderRoadSide.tvParkIncome.setText("￥" + StringUtil.formatNumWithUnit(curItem.getTotalPaid(), 1));
        // Total spaces is the sum of temporary and fixed spaces, e.g. 30 temporary + 20 fixed is
        // formatted from 50.
        holderRoadSide.tvTotalParkspaceNum.setText(StringUtil.formatNumWithUnit(curItem.getTempTotalCount() + curItem.getFixedTotalCount(), 0));
        holderRoadSide.tvTodayArrears.setText("￥" + StringUtil.formatNumWithUnit(curItem.getTodayArrears(), 1));
        //根据停车场的在线状态设置背景和离线标识
        if (curItem.getOnline() == 0) {
            holderRoadSide.llParkname.setBackground(Base.getResources().getDrawable(R.drawable.bg_park_color_offline));
            holderRoadSide.img_offline.setVisibility(View.VISIBLE);
        } else if (curItem.getOnline() == 1) {
            holderRoadSide.llParkname.setBackground(Base.getResources().getDrawable(R.drawable.bg_roadside_park));
            holderRoadSide.img_offline.setVisibility(View.GONE);
        }
        // A negative space count is shown as 0, e.g. -3 becomes 0; other values pass through
        // unchanged.
        int idleCount = curItem.getSpaceCount();
        if (idleCount < 0) {
            idleCount = 0;
        }
        holderRoadSide.tvIdleParkspaceNum.setText(StringUtil.formatNumWithUnit(idleCount, 0));
    }

    @TargetApi(16)
    private void changeNumTongTong(ParkItem curItem, ViewHolderTongTong holderTongtong) {
        holderTongtong.tvParkFlow.setText(StringUtil.formatNumWithUnit(curItem.getCarFlowNum(), 0));
        holderTongtong.tvParkShouldIncomeNum.setText("￥" + StringUtil.formatNumWithUnit(curItem.getTotalShould(), 1));
        holderTongtong.tvParkIncome.setText("￥" + StringUtil.formatNumWithUnit(curItem.getTotalPaid(), 1));
        holderTongtong.tvTotalParkspaceNum.setText(StringUtil.formatNumWithUnit(curItem.getTempTotalCount() + curItem.getFixedTotalCount(), 0));
        holderTongtong.tvExceptionMoney.setText("￥" + StringUtil.formatNumWithUnit(curItem.getExceptionMoney(), 1));
        holderTongtong.tvExceptionNum.setText(StringUtil.formatNumWithUnit(curItem.getExceptionNum(), 0));
        int idleCount = curItem.getSpaceCount();
        if (idleCount < 0) {
            idleCount = 0;
        }
        if (curItem.getOnline() == 0) {
            holderTongtong.llParkname.setBackground(Base.getResources().getDrawable(R.drawable.bg_park_color_offline));
            holderTongtong.imgOffline.setVisibility(View.VISIBLE);
        } else if (curItem.getOnline() == 1) {
            holderTongtong.llParkname.setBackground(Base.getResources().getDrawable(R.drawable.bg_park_color));
            holderTongtong.imgOffline.setVisibility(View.GONE);
        }
        holderTongtong.tvIdleParkspaceNum.setText(StringUtil.formatNumWithUnit(idleCount, 0));
        holderTongtong.tvExpiredNum.setText(StringUtil.formatNumWithUnit(curItem.getExpireUserNum(), 0));
    }


    /**
     * Holds the park_item row's views. Its fields are assigned by
     * ParkAdapter$ViewHolderTongTong$$ViewBinder through ButterKnife.bind in the constructor.
     */
    static class ViewHolderTongTong {
        @Bind(R.id.park_item_park_name)
        TextView parkItemParkName;
        @Bind(R.id.tv_total_parkspace_num)
        TextView tvTotalParkspaceNum;
        @Bind(R.id.tv_idle_parkspace_num)
        TextView tvIdleParkspaceNum;
        @Bind(R.id.tv_expired_num)
        AutoFitTextView tvExpiredNum;
        @Bind(R.id.tv_park_flow)
        AutoFitTextView tvParkFlow;
        @Bind(R.id.tv_park_income)
        AutoFitTextView tvParkIncome;
        @Bind(R.id.tv_exception_num)
        AutoFitTextView tvExceptionNum;
        @Bind(R.id.tv_exception_money)
        AutoFitTextView tvExceptionMoney;
        @Bind(R.id.ll_parkname)
        RelativeLayout llParkname;
        @Bind(R.id.ll_parkspace_info)
        LinearLayout llParkspaceInfo;
        @Bind(R.id.img_offline)
        ImageView imgOffline;
        @Bind(R.id.tv_park_should_income_num)
        AutoFitTextView tvParkShouldIncomeNum;

        ViewHolderTongTong(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderRoadSide {
        @Bind(R.id.park_item_park_name)
        TextView parkItemParkName; // 停车场名称
        @Bind(R.id.tv_total_parkspace_num)
        TextView tvTotalParkspaceNum; // 总车位
        @Bind(R.id.tv_idle_parkspace_num)
        TextView tvIdleParkspaceNum; // 空闲车位
        @Bind(R.id.tv_park_flow)
        TextView tvParkFlow; // 停车流量
        @Bind(R.id.tv_park_income)
        TextView tvParkIncome; // 实收
        @Bind(R.id.tv_roadsode_sign)
        TextView tvRoadsodeSign;
        @Bind(R.id.ll_parkname)
        RelativeLayout llParkname;
        @Bind(R.id.tv_park_should_income_num)
        TextView tvParkShouldIncomeNum; // 应收
        @Bind(R.id.tv_today_arrears)
        TextView tvTodayArrears; // 今日欠费
        @Bind(R.id.img_offline)
        ImageView img_offline; // 离线标识

        ViewHolderRoadSide(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
