/*
 * Fills the rows of a list of parking exception records, one inflated row layout per item, and a
 * list type set before use decides which sections each row shows. Callers construct it with the
 * item list, then set the park id used to build thumbnail URLs, the list type, and a lookup map
 * that must hold a business-type label map under the key "carbusniessTypeMap". getView inflates or
 * recycles a row, hides its optional sections, and fills the shared header. It then turns on the
 * sections for the current type and hands owner details, exception tags and money text to small
 * helpers. The holder and the current item are stored on the row view under two resource-id tag
 * keys.
 */
package cn.com.pelrara.parksmanager.park.person;

import android.content.Context;
import android.text.TextUtils;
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
import cn.com.pelrara.parksmanager.bo.ParkOperatorInfoDetailsItem;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

/**
 * 计费/入场/放行异常详情列表Adapter
 *
 */
public class ParkOperatorInfoDetailsAdapter extends BaseAdapter {

    private Context mContext;
    private List<ParkOperatorInfoDetailsItem> mParkOperatorInfoDetailsItems;
    /**
     * Park id passed with each record id to build the thumbnail URL; it stays 0 until setParkID is
     * called.
     */
    private int parkID;
    /**
     * Selects the row variant in getView: -1 (the default) for billing, 1 for entry, and 2 for
     * release. Any other value fills only the common header and tags.
     */
    private int viewType = -1;
    /**
     * Lookup data supplied through setMap. getView reads it without a null check for every
     * non-null item, so it must be set before the list first draws.
     */
    private Map<String, Object> map;

    /**
     * Keeps the caller's list reference as passed, so later changes the caller makes to that list
     * appear after notifyDataSetChanged.
     */
    public ParkOperatorInfoDetailsAdapter(Context context, List<ParkOperatorInfoDetailsItem> parkOperatorInfoDetailsItems) {
        mContext = context;
        mParkOperatorInfoDetailsItems = parkOperatorInfoDetailsItems;
    }

    public void setParkID(int parkID) {
        this.parkID = parkID;
    }

    /**
     * Only stores the type; rows already on screen keep their old sections until getView runs for
     * them again.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }

    /**
     * Treats a null list the same as an empty one, so the adapter can be built before data
     * arrives.
     */
    private boolean isDataEmpty() {
        return mParkOperatorInfoDetailsItems == null || mParkOperatorInfoDetailsItems.isEmpty();
    }

    /**
     * Reports 0 for a null or empty list and the list size otherwise, so the list view only asks
     * getView for real positions.
     */
    @Override
    public int getCount() {
        return isDataEmpty() ? 0 : mParkOperatorInfoDetailsItems.size();
    }

    /**
     * Returns null for a null or empty list; otherwise each position maps straight to the same
     * list index.
     */
    @Override
    public Object getItem(int position) {
        return isDataEmpty() ? null : mParkOperatorInfoDetailsItems.get(position);
    }

    /**
     * Ids are plain positions, so they do not stay with an item when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isDataEmpty()) {
            return null;
        }
        ParkOperatorInfoDetailsItem curItem = (ParkOperatorInfoDetailsItem) getItem(position);
        ViewHolder viewHolder;
        // A new row is inflated and its holder built once. A recycled row gets its holder back
        // from the tag, which skips the view lookups.
        if (convertView == null) {
            // Inflated without a parent, so layout parameters on the XML root are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.park_operator_info_details_item, null);
            viewHolder = new ViewHolder(convertView);
            // Stored under a keyed tag instead of setTag(Object), so the item can sit on the same
            // view under a second key.
            convertView.setTag(R.string.firstparm, viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }

        if (curItem != null) {
            // Every optional section is hidden first, because a recycled row may still show
            // sections turned on for an earlier item. Each case below turns on only what it needs.
            viewHolder.llStayTime.setVisibility(View.GONE);

            viewHolder.llPay.setVisibility(View.GONE);

            viewHolder.llTimeIn.setVisibility(View.GONE);
            viewHolder.llTimeOut.setVisibility(View.GONE);

            viewHolder.llExpMoney.setVisibility(View.GONE);
            viewHolder.llTime.setVisibility(View.GONE);

            viewHolder.llExpLetGoTimeLetgo.setVisibility(View.GONE);
            viewHolder.llExpLetGoResultLetgo.setVisibility(View.GONE);

            // Maps business-type codes to display labels. The full label goes to tvCarType and its
            // first two characters go to the short badge, so every label used must be at least two
            // characters long.
            Map<String, String> carBusinessTypeMap = (Map<String, String>) map.get("carbusniessTypeMap");
            if (!StringUtil.isNull(curItem.getCarBusinessType())) {
                viewHolder.tvCarType.setText(carBusinessTypeMap.get(curItem.getCarBusinessType()));
                viewHolder.tvSimpleCarType.setText(carBusinessTypeMap.get(curItem.getCarBusinessType()).substring(0, 2));
                viewHolder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag(curItem.getCarBusinessType()));
            } else {
                viewHolder.tvCarType.setText(carBusinessTypeMap.get("OTHER"));
                viewHolder.tvSimpleCarType.setText(carBusinessTypeMap.get("OTHER").substring(0, 2));
                viewHolder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag("OTHER"));
            }
            // Shows the plate, or the "nothing" string when the plate is null or empty.
            viewHolder.tvTitle.setText(TextUtils.isEmpty(curItem.getPlate()) ? mContext.getString(R.string.nothing) : curItem.getPlate());

            String imgURL = StringUtil.getThumbnailLoadURL(curItem.getRecordID(), parkID);
            // Picasso cancels any earlier load aimed at the same ImageView, so a recycled row does
            // not end up showing the previous item's picture. The placeholder shows while loading
            // and load_error shows on failure.
            Picasso
                    .with(mContext)
                    .load(imgURL)
                    .placeholder(R.drawable.car_img_loading_anim)
                    .error(R.drawable.load_error)
                    .into(viewHolder.imgCarRecord);


            switch (viewType) {
                case -1:
                    //计费异常
                    viewHolder.llUserName.setVisibility(View.GONE);
                    viewHolder.llUserGroupName.setVisibility(View.GONE);

                    viewHolder.llPay.setVisibility(View.VISIBLE);
                    viewHolder.llTime.setVisibility(View.VISIBLE);
                    viewHolder.llStayTime.setVisibility(View.VISIBLE);

                    viewHolder.tvDeviceNameLable.setText(R.string.post_location);
                    viewHolder.tvDeviceName.setText(TextUtils.isEmpty(curItem.getDeviceName()) ? mContext.getString(R.string.unKnown) : curItem.getDeviceName());
                    viewHolder.tvTime.setText(TextUtils.isEmpty(curItem.getChargeTime()) ? mContext.getString(R.string.unKnown) : curItem.getChargeTime());
                    // changeNum writes the expected and actual amounts, and changeUnit writes
                    // their unit labels, both taken from getShould and getPay.
                    changeNum(curItem, viewHolder);
                    changeUnit(curItem, viewHolder);

                    viewHolder.tvTimeLable.setText(R.string.charge_time);
                    // Stay time needs both timestamps; if either is null it shows the unknown
                    // string instead of calling DateUtils.dataBetween.
                    if (curItem.getStartTime() == null || curItem.getEndTime() == null) {
                        viewHolder.tvStayTime.setText(R.string.unKnown);
                    } else {
                        viewHolder.tvStayTime.setText(DateUtils.dataBetween(curItem.getStartTime(), curItem.getEndTime()));
                    }

                    break;
                case 1:
                    //入场异常
                    viewHolder.llTimeIn.setVisibility(View.VISIBLE);
                    viewHolder.llTimeOut.setVisibility(View.VISIBLE);
                    viewHolder.llExpMoney.setVisibility(View.VISIBLE);
                    viewHolder.llStayTime.setVisibility(View.VISIBLE);

                    viewHolder.tvDeviceNameLable.setText(R.string.post_location);
                    viewHolder.tvDeviceName.setText(TextUtils.isEmpty(curItem.getDeviceName()) ? mContext.getString(R.string.unKnown) : curItem.getDeviceName());

                    // Entry rows always show the unpaid amount, even when it is zero, unlike
                    // release rows.
                    viewHolder.tvExpMoney.setText(StringUtil.formatNum(curItem.getUnPaid(), 2));
                    StringUtil.changeUnit(curItem.getUnPaid(), viewHolder.tvExpMoneyUnit);
                    viewHolder.tvTimeOut.setText(StringUtil.isNull(curItem.getEndTime()) ? mContext.getResources().getString(R.string.unKnown) : curItem.getEndTime());
                    viewHolder.tvTimeIn.setText(StringUtil.isNull(curItem.getStartTime()) ? mContext.getResources().getString(R.string.unKnown) : curItem.getStartTime());

                    if (curItem.getStartTime() != null && curItem.getEndTime() != null) {
                        viewHolder.tvStayTime.setText(DateUtils.dataBetween(curItem.getStartTime(), curItem.getEndTime()));
                    } else {
                        viewHolder.tvStayTime.setText(R.string.unKnown);
                    }
                    // Shows or hides the owner details for this item, replacing whatever a
                    // recycled row showed.
                    showByOwner(curItem, viewHolder);
                    break;
                case 2:
                    //放行异常
                    viewHolder.llExpLetGoTimeLetgo.setVisibility(View.VISIBLE);
                    viewHolder.llExpLetGoResultLetgo.setVisibility(View.VISIBLE);
                    // The unpaid amount appears only when it is positive. An item with unPaid 12.5
                    // shows the amount and unit, while one with 0 keeps the section hidden.
                    if (curItem.getUnPaid() > 0) {
                        viewHolder.llExpMoney.setVisibility(View.VISIBLE);
                        viewHolder.tvExpMoney.setText(StringUtil.formatNum(curItem.getUnPaid(), 2));
                        StringUtil.changeUnit(curItem.getUnPaid(), viewHolder.tvExpMoneyUnit);
                    } else {
                        viewHolder.llExpMoney.setVisibility(View.GONE);
                    }
                    viewHolder.tvDeviceNameLable.setText(R.string.entry_exit);
                    viewHolder.tvDeviceName.setText(TextUtils.isEmpty(curItem.getDeviceName()) ? mContext.getString(R.string.unKnown) : curItem.getDeviceName());
                    viewHolder.tvExceptionLetGoTimeLetgo.setText(StringUtil.isNull(curItem.getRecordTime()) ? mContext.getString(R.string.unKnown) : curItem.getRecordTime());
                    viewHolder.tvExceptionLetGoReasonLetgo.setText(StringUtil.isNull(curItem.getReMark()) ? mContext.getString(R.string.unKnown) : curItem.getReMark());

                    showByOwner(curItem, viewHolder);
                    break;
            }

            // Runs for every type, including values no case matches, so the tags always reflect
            // the current item.
            showExceptionTag(curItem, viewHolder);
        }

        // Tags the item on the row under a second key, even when it is null, so anything holding
        // only the row view can read its record back.
        convertView.setTag(R.string.secondparm, curItem);

        return convertView;
    }

    /**
     * Only the business type "OWNER", in any letter case, shows the user name and group rows; a
     * null type compares as not equal and hides them. Both values pass through
     * StringUtil.getStringValue before display.
     */
    private void showByOwner(ParkOperatorInfoDetailsItem parkOperatorInfoDetailsItem, ViewHolder viewHolder) {
        if ("OWNER".equalsIgnoreCase(parkOperatorInfoDetailsItem.getCarBusinessType())) {
            viewHolder.llUserName.setVisibility(View.VISIBLE);
            viewHolder.llUserGroupName.setVisibility(View.VISIBLE);
            viewHolder.tvUserName.setText(StringUtil.getStringValue(parkOperatorInfoDetailsItem.getUserName()));
            viewHolder.tvUserGroupName.setText(StringUtil.getStringValue(parkOperatorInfoDetailsItem.getUserGroupName()));
        } else {
            viewHolder.llUserName.setVisibility(View.GONE);
            viewHolder.llUserGroupName.setVisibility(View.GONE);
        }
    }

    /**
     * All three tags are hidden first so a recycled row starts clean. The space tag is then
     * decided here, and the other two are left to ViewUtils based on the item's flags.
     */
    private void showExceptionTag(ParkOperatorInfoDetailsItem parkOperatorInfoDetailsItem, ViewHolder viewHolder) {
        viewHolder.tvExceptionParkingspacemulticar.setVisibility(View.GONE);
        viewHolder.tvExceptionMuanual.setVisibility(View.GONE);
        viewHolder.tvExceptionRemote.setVisibility(View.GONE);
        // Shown only when rentCount is positive and stockCount reaches it. Rent 3 with stock 3 or
        // 4 shows the tag, rent 3 with stock 2 does not, and rent 0 never does.
        if (parkOperatorInfoDetailsItem.getRentCount() > 0 && parkOperatorInfoDetailsItem.getStockCount() >= parkOperatorInfoDetailsItem.getRentCount()) {
            viewHolder.tvExceptionParkingspacemulticar.setVisibility(View.VISIBLE);
        }
        ViewUtils.showExceptionTag(parkOperatorInfoDetailsItem.getFlags(), viewHolder.tvExceptionMuanual, viewHolder.tvExceptionRemote);
    }

    /**
     * Writes the expected (getShould) and actual (getPay) amounts through StringUtil.formatNum,
     * with 2 as its second argument; only the billing type calls it.
     */
    private void changeNum(ParkOperatorInfoDetailsItem curItem, ViewHolder viewHolder) {
        viewHolder.tvShouldIncome.setText(StringUtil.formatNum(curItem.getShould(), 2));
        viewHolder.tvRealIncome.setText(StringUtil.formatNum(curItem.getPay(), 2));
    }

    /**
     * StringUtil picks each unit label from the same amounts that changeNum formats, so each
     * number and its unit come from one value.
     */
    private void changeUnit(ParkOperatorInfoDetailsItem curItem, ViewHolder viewHolder) {
        StringUtil.changeUnit(curItem.getShould(), viewHolder.tvShouldIncomeUnit);
        StringUtil.changeUnit(curItem.getPay(), viewHolder.tvRealIncomeUnit);
    }

    /**
     * Holds a row's views. The fields are package-private because the binder in this package
     * assigns them directly.
     */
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
        @Bind(R.id.tv_device_name_lable)
        TextView tvDeviceNameLable;
        @Bind(R.id.tv_device_name)
        TextView tvDeviceName;
        @Bind(R.id.tv_exception_let_go_time_letgo)
        TextView tvExceptionLetGoTimeLetgo;
        @Bind(R.id.ll_exp_let_go_time_letgo)
        LinearLayout llExpLetGoTimeLetgo;
        @Bind(R.id.tv_exception_let_go_reason_letgo)
        TextView tvExceptionLetGoReasonLetgo;
        @Bind(R.id.ll_exp_let_go_result_letgo)
        LinearLayout llExpLetGoResultLetgo;
        @Bind(R.id.tv_time_lable)
        TextView tvTimeLable;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.ll_time)
        LinearLayout llTime;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.ll_user_name)
        LinearLayout llUserName;
        @Bind(R.id.tv_user_group_name)
        TextView tvUserGroupName;
        @Bind(R.id.ll_user_group_name)
        LinearLayout llUserGroupName;
        @Bind(R.id.tv_exp_money)
        TextView tvExpMoney;
        @Bind(R.id.tv_exp_money_unit)
        TextView tvExpMoneyUnit;
        @Bind(R.id.ll_exp_money)
        LinearLayout llExpMoney;
        @Bind(R.id.tv_time_in)
        TextView tvTimeIn;
        @Bind(R.id.ll_time_in)
        LinearLayout llTimeIn;
        @Bind(R.id.tv_time_out)
        TextView tvTimeOut;
        @Bind(R.id.ll_time_out)
        LinearLayout llTimeOut;
        @Bind(R.id.tv_stay_time)
        TextView tvStayTime;
        @Bind(R.id.ll_stay_time)
        LinearLayout llStayTime;
        @Bind(R.id.tv_should_income)
        TextView tvShouldIncome;
        @Bind(R.id.tv_should_income_unit)
        TextView tvShouldIncomeUnit;
        @Bind(R.id.tv_real_income)
        TextView tvRealIncome;
        @Bind(R.id.tv_real_income_unit)
        TextView tvRealIncomeUnit;
        @Bind(R.id.ll_pay)
        LinearLayout llPay;

        /**
         * Binds every annotated field when the holder is built, so a row layout missing any id
         * fails here, the first time a row is inflated.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
