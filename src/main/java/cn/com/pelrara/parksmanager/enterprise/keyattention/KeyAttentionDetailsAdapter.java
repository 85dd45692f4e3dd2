/*
 * Supplies one list row per KeyAttentionDetailsItem and picks which detail rows to show from the
 * focus type set through setFocusType. getView inflates or reuses a row and gets its ViewHolder,
 * then hides every optional row. Next it fills the shared fields: plate, operator, exception tags
 * and car business type. It then re-shows and fills the rows for focus type 1, 2 or 3, and loads a
 * thumbnail with Picasso. getView reads the focus type and park ID each time it runs, so rows
 * already drawn keep the old values until they are rendered again.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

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
import cn.com.pelrara.parksmanager.bo.KeyAttentionDetailsItem;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

/**
 * 重点关注详情列表适配器
 */
public class KeyAttentionDetailsAdapter extends BaseAdapter {


    /**
     * Used for inflating rows, reading string resources and creating the Picasso request.
     */
    private Context mContext;

    /**
     * Kept as the same list object that was passed in. A null list is allowed and is treated as
     * empty.
     */
    private List<KeyAttentionDetailsItem> mKeyAttentionDetailsItemList;

    /**
     * Fetched once when the adapter is built. getView reads its "carbusniessTypeMap" entry as a
     * map from business type code to display label.
     */
    private Map<String, Object> map = ViewUtils.getCarBusniessValue();


    /**
     * Starts at 0, which matches no case in getView's switch, so every optional detail row stays
     * hidden until setFocusType is called with 1, 2 or 3.
     */
    private int mFocusType;

    /**
     * Starts at 0 until setParkID is called, and is joined with each record ID to build the
     * thumbnail URL.
     */
    private int parkID;

    public KeyAttentionDetailsAdapter(Context context, List<KeyAttentionDetailsItem> mKeyAttentionDetailsItemList) {
        mContext = context;
        this.mKeyAttentionDetailsItemList = mKeyAttentionDetailsItemList;
    }


    /**
     * 设置关注类型
     *
     * @param focusType 关注类型
     */
    public void setFocusType(int focusType) {
        mFocusType = focusType;
    }


    /**
     * One guard shared by getCount, getItem and getView, so a null list and an empty list behave
     * the same way.
     */
    private boolean isDataEmpty() {
        return mKeyAttentionDetailsItemList == null || mKeyAttentionDetailsItemList.isEmpty();
    }


    @Override
    public int getCount() {

        return isDataEmpty()
                ? 0 : mKeyAttentionDetailsItemList.size();
    }

    @Override
    public Object getItem(int position) {

        // position must lie between 0 and getCount() - 1. Past the empty check, List.get throws
        // for anything outside that range.
        return isDataEmpty() ? null : mKeyAttentionDetailsItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the ID, so an item's ID changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isDataEmpty()) {
            return null;
        }
        KeyAttentionDetailsItem keyAttentionDetailsItem = (KeyAttentionDetailsItem) getItem(position);
        ViewHolder viewHolder;
        // A newly inflated row gets a holder stored under the R.string.firstparm tag key. A
        // recycled row reads its holder back from that key, so the widget lookups run once per
        // inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).
                    inflate(R.layout.key_attention_details_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(R.string.firstparm, viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.string.firstparm);
        }
        // For a null element, the row's item tag is cleared and the row is returned without its
        // widgets being updated.
        if (keyAttentionDetailsItem == null) {
            convertView.setTag(R.string.secondparm, keyAttentionDetailsItem);
            return convertView;
        }
        if (RegularExpression.isNewEnergyPlate(keyAttentionDetailsItem.getPlate())) {
            viewHolder.ivNewEnergyLogo.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivNewEnergyLogo.setVisibility(View.GONE);
        }
        // A recycled row keeps the visibility set for its previous item. Hiding every optional row
        // here means each focus-type case below only has to show its own rows.
        viewHolder.llPay.setVisibility(View.GONE);
        viewHolder.llRegularFreeMoney.setVisibility(View.GONE);
        viewHolder.llInTime.setVisibility(View.GONE);
        viewHolder.llOutTime.setVisibility(View.GONE);
        viewHolder.llStayTime.setVisibility(View.GONE);
        viewHolder.llExpLetGoEntryExit.setVisibility(View.GONE);
        viewHolder.llExpLetGoTimeLetgo.setVisibility(View.GONE);
        viewHolder.llExpLetGoResultLetgo.setVisibility(View.GONE);
        //车牌号
        viewHolder.tvTitle.setText(StringUtil.isNull(keyAttentionDetailsItem.getPlate())
                ? mContext.getString(R.string.unKnown) : keyAttentionDetailsItem.getPlate());
        //标注操作人员姓名
        viewHolder.tvName.setText(StringUtil.isNull(keyAttentionDetailsItem.getOperatorName())
                ? mContext.getString(R.string.unKnown) : keyAttentionDetailsItem.getOperatorName());

        // ViewUtils reads the item's flags to decide how the two exception tag views are shown.
        ViewUtils.showExceptionTag(keyAttentionDetailsItem.getFlags(),
                viewHolder.tvExceptionMuanual, viewHolder.tvExceptionRemote);

        // Unchecked cast. The entry must exist and map String codes to String labels, or the
        // lookups below fail.
        Map<String, String> carBusniessTypeMap = (Map<String, String>) map.get("carbusniessTypeMap");

        // An empty business type falls back to the "OTHER" label and badge and hides the user name
        // row.
        if (StringUtil.isNull(keyAttentionDetailsItem.getCarBusinessType())) {
            viewHolder.tvCarType.setText(carBusniessTypeMap.get("OTHER"));
            viewHolder.llUserName.setVisibility(View.GONE);

            // The badge shows the first two characters of the label, so every label in the map
            // needs at least two characters.
            viewHolder.tvSimpleCarType.setText(carBusniessTypeMap.get("OTHER").substring(0, 2));
            viewHolder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag("OTHER"));
        } else {
            // The code must be a key in the map. Otherwise the label is null and the substring
            // call on the next line throws.
            viewHolder.tvCarType.setText(carBusniessTypeMap.get(keyAttentionDetailsItem.getCarBusinessType()));
            viewHolder.tvSimpleCarType.setText(carBusniessTypeMap.get(keyAttentionDetailsItem.getCarBusinessType()).substring(0, 2));
            viewHolder.tvSimpleCarType.setBackgroundResource(ViewUtils.getCarBusinessTag(keyAttentionDetailsItem.getCarBusinessType()));

            carBusniessTypeMap.get(carBusniessTypeMap.get(keyAttentionDetailsItem.getCarBusinessType()));

            //OWNER类型时显示用户名
            if (keyAttentionDetailsItem.getCarBusinessType().equals("OWNER")) {
                viewHolder.llUserName.setVisibility(View.VISIBLE);
                viewHolder.tvUserName.setText(StringUtil.isNull(keyAttentionDetailsItem.getUserName())
                        ? "未知" : keyAttentionDetailsItem.getUserName());
            } else {
                viewHolder.llUserName.setVisibility(View.GONE);
            }
        }
        //根据不同mFocusType,执行不同的显示逻辑
        switch (mFocusType) {
            // Type 1 shows the unpaid amount every time, together with entry, exit and stay times
            // and the release reason, then applies the owner rows.
            case 1:
                viewHolder.llPay.setVisibility(View.VISIBLE);
                viewHolder.llInTime.setVisibility(View.VISIBLE);
                viewHolder.llOutTime.setVisibility(View.VISIBLE);
                viewHolder.llStayTime.setVisibility(View.VISIBLE);
                viewHolder.llExpLetGoResultLetgo.setVisibility(View.VISIBLE);
                //未缴费

                StringUtil.changeUnit(keyAttentionDetailsItem.getUnPaid(), viewHolder.tvRealIncomeUnit);
                // The unit view gets the same amount as the value, which is formatted with two
                // decimal places.
                viewHolder.tvRealIncome.setText(StringUtil.formatNum(keyAttentionDetailsItem.getUnPaid(), 2));
                //进场时间
                viewHolder.tvTimeIn.setText(StringUtil.isNull(keyAttentionDetailsItem.getStartTime())
                        ? mContext.getString(R.string.unKnown) : keyAttentionDetailsItem.getStartTime());
                //出场时间
                viewHolder.tvTimeOut.setText(StringUtil.isNull(keyAttentionDetailsItem.getEndTime())
                        ? mContext.getString(R.string.unKnown) : keyAttentionDetailsItem.getEndTime());
                // 放行原因
                viewHolder.tvExceptionLetGoReasonLetgo.setText(StringUtil.isNull(keyAttentionDetailsItem.getReMark())
                        ? mContext.getString(R.string.unKnown) : keyAttentionDetailsItem.getReMark());

                //滞留时间
                if (keyAttentionDetailsItem.getStartTime() != null && keyAttentionDetailsItem.getEndTime() != null) {
                    // Stay time needs both timestamps. If either one is null, the row shows the
                    // unknown string instead of calling DateUtils.dataBetween.
                    viewHolder.tvStayTime.setText(DateUtils.dataBetween(
                            keyAttentionDetailsItem.getStartTime(), keyAttentionDetailsItem.getEndTime()));
                } else {
                    viewHolder.tvStayTime.setText(R.string.unKnown);
                }
                showByOwner(keyAttentionDetailsItem, viewHolder);
                break;
            case 2:

                viewHolder.llExpLetGoEntryExit.setVisibility(View.VISIBLE);
                viewHolder.llExpLetGoTimeLetgo.setVisibility(View.VISIBLE);
                viewHolder.llExpLetGoResultLetgo.setVisibility(View.VISIBLE);

                // The pay row appears only for a positive unpaid amount. An amount of 0 leaves it
                // hidden, unlike type 1, which always shows it.
                if (keyAttentionDetailsItem.getUnPaid() > 0) {
                    viewHolder.llPay.setVisibility(View.VISIBLE);
                    StringUtil.changeUnit(keyAttentionDetailsItem.getUnPaid(), viewHolder.tvRealIncomeUnit);
                    viewHolder.tvRealIncome.setText(StringUtil.formatNum(keyAttentionDetailsItem.getUnPaid(), 2));
                } else {
                    viewHolder.llPay.setVisibility(View.GONE);
                }

                //通道
                viewHolder.tvExceptionLetGoEntryExit.setText(StringUtil.isNull(keyAttentionDetailsItem.getDeviceName())
                        ? mContext.getString(R.string.unKnown) : keyAttentionDetailsItem.getDeviceName());
                //放行时间
                viewHolder.tvExceptionLetGoTimeLetgo.setText(StringUtil.isNull(keyAttentionDetailsItem.getRecordTime())
                        ? mContext.getString(R.string.unKnown) : keyAttentionDetailsItem.getRecordTime());
                // 放行原因
                viewHolder.tvExceptionLetGoReasonLetgo.setText(StringUtil.isNull(keyAttentionDetailsItem.getReMark())
                        ? mContext.getString(R.string.unKnown) : keyAttentionDetailsItem.getReMark());

                showByOwner(keyAttentionDetailsItem, viewHolder);
                break;
            case 3:
                // Type 3 hides both user rows whatever the business type is, and shows the
                // free-money row in place of the pay row.
                viewHolder.llUserName.setVisibility(View.GONE);
                viewHolder.llUserGroupName.setVisibility(View.GONE);
                viewHolder.llInTime.setVisibility(View.VISIBLE);
                viewHolder.llOutTime.setVisibility(View.VISIBLE);
                viewHolder.llStayTime.setVisibility(View.VISIBLE);
                viewHolder.llRegularFreeMoney.setVisibility(View.VISIBLE);

                //规定时间内免费
                viewHolder.tvRegularFreeMoney.setText(StringUtil.formatNum(keyAttentionDetailsItem.getRegularFreeMoney(), 2));
                //改变单位
                StringUtil.changeUnit(keyAttentionDetailsItem.getRegularFreeMoney(), viewHolder.tvRegularFreeMoneyUnit);
                //进场时间
                viewHolder.tvTimeIn.setText(StringUtil.isNull(keyAttentionDetailsItem.getStartTime())
                        ? mContext.getString(R.string.unKnown) : keyAttentionDetailsItem.getStartTime());
                //结束时间
                viewHolder.tvTimeOut.setText(StringUtil.isNull(keyAttentionDetailsItem.getEndTime())
                        ? mContext.getString(R.string.unKnown) : keyAttentionDetailsItem.getEndTime());
                //滞留时间
                if (keyAttentionDetailsItem.getStartTime() != null && keyAttentionDetailsItem.getEndTime() != null) {
                    viewHolder.tvStayTime.setText(DateUtils.dataBetween(
                            keyAttentionDetailsItem.getStartTime(), keyAttentionDetailsItem.getEndTime()));
                } else {
                    viewHolder.tvStayTime.setText(R.string.unKnown);
                }
                break;
        }
        // The thumbnail address comes from the record ID plus the current parkID, so the park ID
        // must be set before rows are drawn.
        String imgURL = StringUtil.getThumbnailLoadURL(keyAttentionDetailsItem.getRecordID(), parkID);
        // Picasso shows the placeholder while loading and the error drawable if loading fails.
        // into() replaces any earlier request for the same ImageView, so a recycled row does not
        // receive the previous item's image.
        Picasso.with(mContext)
                .load(imgURL)
                .placeholder(R.drawable.car_img_loading_anim)
                .error(R.drawable.load_error)
                .into(viewHolder.imgCarRecord);

        // The bound item is stored on the row under the second tag key, alongside the holder.
        convertView.setTag(R.string.secondparm, keyAttentionDetailsItem);
        return convertView;
    }

    /**
     * For OWNER, in any letter case, this shows the user name and user group rows and fills both
     * from the item. For every other type, including a null type, it hides them.
     */
    private void showByOwner(KeyAttentionDetailsItem keyAttentionDetailsItem, ViewHolder viewHolder) {
        if ("OWNER".equalsIgnoreCase(keyAttentionDetailsItem.getCarBusinessType())) {
            viewHolder.llUserName.setVisibility(View.VISIBLE);
            viewHolder.llUserGroupName.setVisibility(View.VISIBLE);
            viewHolder.tvUserName.setText(StringUtil.getStringValue(keyAttentionDetailsItem.getUserName()));
            viewHolder.tvUserGroupName.setText(StringUtil.getStringValue(keyAttentionDetailsItem.getUserGroupName()));
        } else {
            viewHolder.llUserName.setVisibility(View.GONE);
            viewHolder.llUserGroupName.setVisibility(View.GONE);
        }
    }

    /**
     * 设置停车场ID
     *
     * @param parkID 停车场ID
     */
    public void setParkID(int parkID) {
        this.parkID = parkID;
    }

    /**
     * Caches the row's widgets. The fields are package-private so the matching binder class in
     * this package can assign them.
     */
    static class ViewHolder {
        @Bind(R.id.img_car_record)
        ImageView imgCarRecord;
        @Bind(R.id.tv_car_type)
        TextView tvCarType;
        @Bind(R.id.ll_car_type)
        LinearLayout llCarType;

        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.ll_user_name)
        LinearLayout llUserName;

        @Bind(R.id.tv_user_group_name)
        TextView tvUserGroupName;
        @Bind(R.id.ll_user_group_name)
        LinearLayout llUserGroupName;

        @Bind(R.id.tv_real_income)
        TextView tvRealIncome;
        @Bind(R.id.tv_real_income_unit)
        TextView tvRealIncomeUnit;
        @Bind(R.id.ll_pay)
        LinearLayout llPay;
        @Bind(R.id.tv_regular_free_money)
        TextView tvRegularFreeMoney;
        @Bind(R.id.tv_regular_free_money_unit)
        TextView tvRegularFreeMoneyUnit;
        @Bind(R.id.ll_regular_free_money)
        LinearLayout llRegularFreeMoney;
        @Bind(R.id.tv_exception_let_go_time_letgo)
        TextView tvExceptionLetGoTimeLetgo;
        @Bind(R.id.ll_exp_let_go_time_letgo)
        LinearLayout llExpLetGoTimeLetgo;
        @Bind(R.id.tv_exception_let_go_reason_letgo)
        TextView tvExceptionLetGoReasonLetgo;
        @Bind(R.id.ll_exp_let_go_result_letgo)
        LinearLayout llExpLetGoResultLetgo;
        @Bind(R.id.tv_exception_muanual)
        TextView tvExceptionMuanual;
        @Bind(R.id.tv_exception_remote)
        TextView tvExceptionRemote;
        @Bind(R.id.tv_time_in)
        TextView tvTimeIn;
        @Bind(R.id.ll_in_time)
        LinearLayout llInTime;
        @Bind(R.id.tv_time_out)
        TextView tvTimeOut;
        @Bind(R.id.ll_out_time)
        LinearLayout llOutTime;
        @Bind(R.id.tv_stay_time)

        TextView tvStayTime;
        @Bind(R.id.ll_stay_time)
        LinearLayout llStayTime;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_simple_car_type)
        TextView tvSimpleCarType;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.fl_car_info)
        FrameLayout flCarInfo;
        @Bind(R.id.tv_exception_let_go_entry_exit)
        TextView tvExceptionLetGoEntryExit;
        @Bind(R.id.ll_exp_let_go_entry_exit)
        LinearLayout llExpLetGoEntryExit;
        @Bind(R.id.iv_new_energy_logo)
        ImageView ivNewEnergyLogo;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
