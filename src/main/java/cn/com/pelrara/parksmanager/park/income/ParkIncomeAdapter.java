/*
 * Supplies one row per ParkIncomeStat to a list widget: it fills each row's figures and unit
 * labels and reports clicks to an OnUserClickListener as numeric codes. getView inflates or reuses
 * a row and keeps its ViewHolder under the firstparm tag key and the item under secondparm. It
 * then sets unit labels and numbers through StringUtil and attaches the arrow, scroll and area
 * listeners. layoutExpand and layoutFold show or hide the row's lower lines. Both read and flip
 * the arrow's "up"/"down" tag, update the shared isExpanded flag and the single animationDrawable,
 * and call the listener, so setOnUserClickListener must be called before a row can be expanded or
 * folded.
 */
package cn.com.pelrara.parksmanager.park.income;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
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
import cn.com.pelrara.common.view.ObservableScrollView;
import cn.com.pelrara.common.view.ScrollViewListener;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkIncomeStat;
import cn.com.pelrara.parksmanager.park.OnUserClickListener;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class ParkIncomeAdapter extends BaseAdapter {
    /**
     * Loaded once in the constructor and applied to the twelve number TextViews of each newly
     * inflated row.
     */
    private Typeface fontFace;
    private Context context;
    private List<ParkIncomeStat> data;
    /**
     * Shared by all rows. layoutExpand and layoutFold write it, and getView reads it to decide how
     * each row it draws starts, so expanding one row makes rows drawn later start expanded too.
     */
    private boolean isExpanded = false;
    /**
     * Holds only the most recently started arrow animation. Each start first stops the previous
     * one, so switching rows stops the old arrow.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Replaced when a row is inflated and attached to the clickable areas of every row drawn after
     * that. Each instance reads userClickListener when clicked, so all instances behave the same.
     */
    private ItemClickListener itemClickListener;
    private OnUserClickListener userClickListener;

    /**
     * data may be null or empty; the count, item and view methods then treat the adapter as having
     * no rows.
     */
    public ParkIncomeAdapter(Context context, List<ParkIncomeStat> data){
        this.context = context;
        this.data = data;

        fontFace = PelraraApplication.getCustomFont(context);
    }

    /**
     * Only records the flag. Rows already on screen change only when getView draws them again.
     */
    public void setExpanded(boolean isExpanded){
        this.isExpanded = isExpanded;
    }

    public boolean isExpanded(){
        return this.isExpanded;
    }

    public void setOnUserClickListener(OnUserClickListener listener){
        this.userClickListener = listener;
    }

    private boolean isDataEmpty(){
        return data == null || data.isEmpty();
    }

    @Override
    public int getCount() {
        return isDataEmpty() ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for empty data. Otherwise i must be within the list, or List.get throws.
        return isDataEmpty() ?  null : data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids do not follow an item when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Stays null when data is empty; getCount returns 0 in that case.
        View result = null;
        if(!isDataEmpty()){
            ParkIncomeStat curItem = data.get(position);

            ViewHolder holder;
            if (convertView == null) {
                // Inflated with a null parent, so the layout_ attributes on the root of
                // income_fragment_item are not applied against the list.
                convertView = LayoutInflater.from(context).inflate(R.layout.income_fragment_item, null);
                convertView.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
                holder = new ViewHolder(convertView);
                // The holder is stored under a resource-id key, which leaves room to store the
                // item under a second key at the end of this method.
                convertView.setTag(R.string.firstparm, holder);

                // Typeface is set only on fresh rows; a reused row already carries it.
                holder.tvRealIncomeNum.setTypeface(fontFace);
                holder.tvShouldIncome.setTypeface(fontFace);
                holder.tvDiscount.setTypeface(fontFace);
                holder.tvExceptionMoney.setTypeface(fontFace);
                holder.tvExceptionNum.setTypeface(fontFace);
                holder.tvFreeCarNum.setTypeface(fontFace);
                holder.tvCarServiceFee.setTypeface(fontFace);
                holder.tvRentFee.setTypeface(fontFace);
                holder.tvRechargeNum.setTypeface(fontFace);
                holder.tvCarCouponSell.setTypeface(fontFace);
                holder.tvExpiredUser.setTypeface(fontFace);
                holder.tvChangePlate.setTypeface(fontFace);

                itemClickListener = new ItemClickListener();
            } else {
                // Reused rows must have come from this adapter, or the cast of the tag to
                // ViewHolder fails.
                holder = (ViewHolder) convertView.getTag(R.string.firstparm);
            }

            // A null entry skips all filling and listener setup, so the reused row keeps the
            // content and listeners from its previous use.
            if(curItem != null){
                holder.imgArrow.setTag("up");
                // holder is assigned in two branches and so is not effectively final; this copy
                // lets the anonymous listeners capture it.
                ViewHolder finalHolder = holder;
                holder.imgArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // "up" expands and any other tag folds. layoutFold itself acts only on
                        // "down", so an unexpected tag does nothing.
                        String tag = (String) view.getTag();
                        if(tag.equalsIgnoreCase("up")){
                            layoutExpand(tag, finalHolder);
                        } else {
                            layoutFold(tag, finalHolder);
                        }
                    }
                });

                // Stops whichever arrow last animated and makes this row's arrow the current one.
                // The cast requires up_tip to be an animation drawable.
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
                holder.imgArrow.setImageResource(R.drawable.up_tip);
                animationDrawable = (AnimationDrawable) holder.imgArrow.getDrawable();
                animationDrawable.start();

                changeUnit(curItem, holder);
                changeNum(curItem, holder);

                holder.svIncome.setScrollViewListener(new ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldax, int oldy) {
                        String tag = (String) finalHolder.imgArrow.getTag();
                        // A scroll of more than 5 pixels in either direction toggles the row: a
                        // drop such as 120 to 110 folds, and a rise such as 110 to 120 expands.
                        // Moves of 5 pixels or less are ignored. The tag check inside each method
                        // turns repeated events in the same direction into no-ops.
                        if(oldy > y && oldy - y > 5){
                            layoutFold(tag, finalHolder);
                        } else if(oldy < y && y - oldy > 5){
                            layoutExpand(tag, finalHolder);
                        }
                    }
                });

                // Re-applies the shared state on every draw, overriding the arrow drawable and tag
                // set above. fullScroll is posted so it runs after the new visibilities have been
                // laid out.
                if(isExpanded){
                    holder.llLine2.setVisibility(View.VISIBLE);
                    holder.viewLine2.setVisibility(View.VISIBLE);
                    holder.llLine3.setVisibility(View.VISIBLE);

                    holder.imgArrow.setImageResource(R.drawable.dowm_tip);
                    holder.imgArrow.setTag("down");

                    holder.svIncome.post(new Runnable() {
                        @Override
                        public void run() {
                            finalHolder.svIncome.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                } else {
                    holder.viewLine2.setVisibility(View.GONE);
                    holder.llLine2.setVisibility(View.GONE);
                    holder.llLine3.setVisibility(View.GONE);

                    holder.imgArrow.setImageResource(R.drawable.up_tip);
                    holder.imgArrow.setTag("up");

                    holder.svIncome.post(new Runnable() {
                        @Override
                        public void run() {
                            finalHolder.svIncome.fullScroll(View.FOCUS_UP);
                        }
                    });
                }

                // Each clickable area carries the item as its tag, so whoever receives the click
                // can read the stat from the view passed to onUserClick.
                holder.rlParkIncome.setTag(curItem);
                holder.rlParkIncome.setOnClickListener(itemClickListener);

                holder.llExceptionMoney.setTag(curItem);
                holder.llExceptionMoney.setOnClickListener(itemClickListener);
                holder.llExceptionNum.setTag(curItem);
                holder.llExceptionNum.setOnClickListener(itemClickListener);
                holder.llFreeCarNum.setTag(curItem);
                holder.llFreeCarNum.setOnClickListener(itemClickListener);
                holder.llCarServiceFee.setTag(curItem);
                holder.llCarServiceFee.setOnClickListener(itemClickListener);
                holder.llRentFee.setTag(curItem);
                holder.llRentFee.setOnClickListener(itemClickListener);
                holder.llRecharge.setTag(curItem);
                holder.llRecharge.setOnClickListener(itemClickListener);
                holder.llCarCouponSell.setTag(curItem);
                holder.llCarCouponSell.setOnClickListener(itemClickListener);
                holder.llExpiredUser.setTag(curItem);
                holder.llExpiredUser.setOnClickListener(itemClickListener);
                holder.llChangePlate.setTag(curItem);
                holder.llChangePlate.setOnClickListener(itemClickListener);
            }

            // Stored even when curItem is null, which replaces any item left from the row's
            // previous use.
            convertView.setTag(R.string.secondparm, curItem);
            result = convertView;
        }

        return result;
    }

    /**
     * Acts only when the tag is "up", so a second call on an expanded row does nothing. It shows
     * the lower lines, scrolls to the bottom once layout is done, restarts the arrow animation,
     * sets the tag to "down" and the shared flag to true, then notifies the listener.
     */
    private void layoutExpand(String tag,final ViewHolder holder){
        if(tag.equalsIgnoreCase("up")){
            holder.llLine2.setVisibility(View.VISIBLE);
            holder.viewLine2.setVisibility(View.VISIBLE);
            holder.llLine3.setVisibility(View.VISIBLE);

            holder.svIncome.post(new Runnable() {
                @Override
                public void run() {
                    holder.svIncome.fullScroll(View.FOCUS_DOWN);
                }
            });

            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            holder.imgArrow.setImageResource(R.drawable.up_tip);
            animationDrawable = (AnimationDrawable) holder.imgArrow.getDrawable();
            animationDrawable.start();
            holder.imgArrow.setTag("down");

            isExpanded = true;

            // Called with a null view and code 100, so the receiver gets no item tag for this
            // event.
            userClickListener.onUserClick(null, 100);
        }
    }

    /**
     * Acts only when the tag is "down", so it is the mirror of layoutExpand. It scrolls to the
     * top, switches the arrow to the dowm_tip animation, sets the tag to "up", hides the lower
     * lines, clears the shared flag and notifies the listener with code 100.
     */
    private void layoutFold(String tag, final ViewHolder holder){
        if(tag.equalsIgnoreCase("down")){
            holder.svIncome.post(new Runnable() {
                @Override
                public void run() {
                    holder.svIncome.fullScroll(View.FOCUS_UP);
                }
            });

            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            holder.imgArrow.setImageResource(R.drawable.dowm_tip);
            animationDrawable = (AnimationDrawable) holder.imgArrow.getDrawable();
            animationDrawable.start();
            holder.imgArrow.setTag("up");

            holder.viewLine2.setVisibility(View.GONE);
            holder.llLine2.setVisibility(View.GONE);
            holder.llLine3.setVisibility(View.GONE);

            isExpanded = false;
            userClickListener.onUserClick(null, 100);
        }
    }

    /**
     * The four count getters (exception number, free car number, expired users, change plate) are
     * formatted with second argument 0 and every other value with 1. Only the headline text gets a
     * fixed prefix character.
     */
    private void changeNum(ParkIncomeStat curItem, ViewHolder viewHolder){
        try {
            new String(StringUtil.hex2byte("C2A5"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        viewHolder.tvRealIncomeNum.setText("\uffe5" + StringUtil.formatNum(curItem.getTempPaid(), 1));
        viewHolder.tvShouldIncome.setText(StringUtil.formatNum(curItem.getTempShould(), 1));
        viewHolder.tvDiscount.setText(StringUtil.formatNum(curItem.getTempDisCountValue(), 1));
        viewHolder.tvExceptionMoney.setText(StringUtil.formatNum(curItem.getExceptionMoney(), 1));
        viewHolder.tvExceptionNum.setText(StringUtil.formatNum(curItem.getExceptionNum(), 0));
        viewHolder.tvFreeCarNum.setText(StringUtil.formatNum(curItem.getFreeCarNum(), 0));
        viewHolder.tvCarServiceFee.setText(StringUtil.formatNum(curItem.getServiceFeePaid(), 1));
        viewHolder.tvRentFee.setText(StringUtil.formatNum(curItem.getRentFeePaid(), 1));
        viewHolder.tvRechargeNum.setText(StringUtil.formatNum(curItem.getUserPaymentPaid(), 1));
        viewHolder.tvCarCouponSell.setText(StringUtil.formatNum(curItem.getDiscountValuePaid(), 1));
        viewHolder.tvExpiredUser.setText(StringUtil.formatNum(curItem.getExpireUserNum(), 0));
        viewHolder.tvChangePlate.setText(StringUtil.formatNum(curItem.getChangePlate(), 0));
    }

    /**
     * Only the headline value uses changeHundredMillionUnit, which is given two labels to update.
     * Every other value updates its single unit label through changeUnit, in the same order as
     * changeNum.
     */
    private void changeUnit(ParkIncomeStat curItem, ViewHolder viewHolder){
        StringUtil.changeHundredMillionUnit(curItem.getTempPaid(), viewHolder.tvIncomeUnit, viewHolder.tvIncomeHundredMillionUnit);

        StringUtil.changeUnit(curItem.getTempShould(), viewHolder.tvShouldIncomeUnit);
        StringUtil.changeUnit(curItem.getTempDisCountValue(), viewHolder.tvDiscountUnit);
        StringUtil.changeUnit(curItem.getExceptionMoney(), viewHolder.tvExceptionMoneyUnit);
        StringUtil.changeUnit(curItem.getExceptionNum(), viewHolder.tvExceptionNumUnit);
        StringUtil.changeUnit(curItem.getFreeCarNum(), viewHolder.tvFreeCarNumUnit);
        StringUtil.changeUnit(curItem.getServiceFeePaid(), viewHolder.tvCarServiceFeeUnit);
        StringUtil.changeUnit(curItem.getRentFeePaid(), viewHolder.tvRentFeeUnit);
        StringUtil.changeUnit(curItem.getUserPaymentPaid(), viewHolder.tvRechargeNumUnit);
        StringUtil.changeUnit(curItem.getDiscountValuePaid(), viewHolder.tvCarCouponSellUnit);
        StringUtil.changeUnit(curItem.getExpireUserNum(), viewHolder.tvExpiredUserUnit);
        StringUtil.changeUnit(curItem.getChangePlate(), viewHolder.tvChangePlateUnit);
    }

    /**
     * Maps the clicked view's id to a fixed code from 5 to 16 and passes the view and code to the
     * listener. Clicks are ignored while no listener is set, and ids not listed fall through to
     * default without a call.
     */
    class ItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if(userClickListener != null){
                switch (view.getId()){
                    case R.id.rl_park_income:
                        userClickListener.onUserClick(view, 5);
                        break;
                    case R.id.ll_should_income:
                        userClickListener.onUserClick(view, 6);
                        break;
                    case R.id.ll_discount:
                        userClickListener.onUserClick(view, 7);
                        break;
                    case R.id.ll_exception_money:
                        userClickListener.onUserClick(view, 8);
                        break;
                    case R.id.ll_exception_num:
                        userClickListener.onUserClick(view, 9);
                        break;
                    case R.id.ll_free_car_num:
                        userClickListener.onUserClick(view, 10);
                        break;
                    case R.id.ll_car_service_fee:
                        userClickListener.onUserClick(view, 11);
                        break;
                    case R.id.ll_rent_fee:
                        userClickListener.onUserClick(view, 12);
                        break;
                    case R.id.ll_recharge:
                        userClickListener.onUserClick(view, 13);
                        break;
                    case R.id.ll_car_coupon_sell:
                        userClickListener.onUserClick(view, 14);
                        break;
                    case R.id.ll_expired_user:
                        userClickListener.onUserClick(view, 15);
                        break;
                    case R.id.ll_change_plate:
                        userClickListener.onUserClick(view, 16);
                        break;
                    default:
                        break;
                }
            }
        }

    }

    static class ViewHolder {
        @Bind(R.id.tv_income_hundred_million_unit)
        TextView tvIncomeHundredMillionUnit;
        @Bind(R.id.tv_income_unit)
        TextView tvIncomeUnit;
        @Bind(R.id.tv_real_income_num)
        TextView tvRealIncomeNum;
        @Bind(R.id.ll_income)
        LinearLayout llIncome;
        @Bind(R.id.tv_should_income_unit)
        TextView tvShouldIncomeUnit;
        @Bind(R.id.tv_should_income)
        TextView tvShouldIncome;
        @Bind(R.id.ll_should_income)
        LinearLayout llShouldIncome;
        @Bind(R.id.tv_discount_unit)
        TextView tvDiscountUnit;
        @Bind(R.id.tv_discount)
        TextView tvDiscount;
        @Bind(R.id.ll_discount)
        LinearLayout llDiscount;
        @Bind(R.id.tv_exception_money)
        TextView tvExceptionMoney;
        @Bind(R.id.tv_exception_money_unit)
        TextView tvExceptionMoneyUnit;
        @Bind(R.id.ll_exception_money)
        LinearLayout llExceptionMoney;
        @Bind(R.id.tv_exception_num)
        TextView tvExceptionNum;
        @Bind(R.id.tv_exception_num_unit)
        TextView tvExceptionNumUnit;
        @Bind(R.id.ll_exception_num)
        LinearLayout llExceptionNum;
        @Bind(R.id.tv_free_car_num)
        TextView tvFreeCarNum;
        @Bind(R.id.tv_free_car_num_unit)
        TextView tvFreeCarNumUnit;
        @Bind(R.id.ll_free_car_num)
        LinearLayout llFreeCarNum;
        @Bind(R.id.ll_line1)
        LinearLayout llLine1;
        @Bind(R.id.view_2nd_line)
        View view2ndLine;
        @Bind(R.id.tv_car_service_fee)
        TextView tvCarServiceFee;
        @Bind(R.id.tv_car_service_fee_unit)
        TextView tvCarServiceFeeUnit;
        @Bind(R.id.ll_car_service_fee)
        LinearLayout llCarServiceFee;
        @Bind(R.id.tv_rent_fee)
        TextView tvRentFee;
        @Bind(R.id.tv_rent_fee_unit)
        TextView tvRentFeeUnit;
        @Bind(R.id.ll_rent_fee)
        LinearLayout llRentFee;
        @Bind(R.id.tv_recharge_num)
        TextView tvRechargeNum;
        @Bind(R.id.tv_recharge_num_unit)
        TextView tvRechargeNumUnit;
        @Bind(R.id.ll_recharge)
        LinearLayout llRecharge;
        @Bind(R.id.ll_line2)
        LinearLayout llLine2;
        @Bind(R.id.view_line2)
        View viewLine2;
        @Bind(R.id.tv_car_coupon_sell)
        TextView tvCarCouponSell;
        @Bind(R.id.tv_car_coupon_sell_unit)
        TextView tvCarCouponSellUnit;
        @Bind(R.id.ll_car_coupon_sell)
        LinearLayout llCarCouponSell;
        @Bind(R.id.tv_expired_user)
        TextView tvExpiredUser;
        @Bind(R.id.tv_expired_user_unit)
        TextView tvExpiredUserUnit;
        @Bind(R.id.ll_expired_user)
        LinearLayout llExpiredUser;
        @Bind(R.id.tv_change_plate)
        TextView tvChangePlate;
        @Bind(R.id.tv_change_plate_unit)
        TextView tvChangePlateUnit;
        @Bind(R.id.ll_change_plate)
        LinearLayout llChangePlate;
        @Bind(R.id.ll_line3)
        LinearLayout llLine3;
        @Bind(R.id.img_arrow)
        ImageView imgArrow;
        @Bind(R.id.view_bottom)
        View viewBottom;
        @Bind(R.id.rl_park_income)
        RelativeLayout rlParkIncome;
        @Bind(R.id.sv_income)
        ObservableScrollView svIncome;
        @Bind(R.id.income_high_layout)
        LinearLayout incomeHighLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
