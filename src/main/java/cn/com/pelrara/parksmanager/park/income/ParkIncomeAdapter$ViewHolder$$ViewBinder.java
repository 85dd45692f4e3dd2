/*
 * Binds each widget field of the park income row holder to its view inside an inflated row, and
 * clears those fields again. bind looks up every id in the source through the ButterKnife finder.
 * The finder fails with the quoted field description when an id is absent, and otherwise the view
 * is cast to the type of the field it is stored in. unbind sets the same fields back to null.
 * ParkIncomeAdapter.ViewHolder reaches this code by calling ButterKnife.bind(this, view) in its
 * constructor, so the row layout it inflates must contain every id listed here.
 */
package cn.com.pelrara.parksmanager.park.income;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.ObservableScrollView;
import cn.com.pelrara.parksmanager.R;

/**
 * ButterKnife finds this binder at runtime by appending $$ViewBinder to the holder's class name,
 * so renaming either class or moving it to another package breaks the lookup. The bound type T
 * extends the holder, so the same binder also serves a subclass.
 */
public class ParkIncomeAdapter$ViewHolder$$ViewBinder<T extends ParkIncomeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed to ButterKnife.bind. Each pair of calls first finds the view,
   * failing with the field description if the id is missing, and then casts it to the field's
   * declared type, failing with the same description on a type mismatch. A single missing or
   * mistyped id stops binding partway and leaves the remaining fields null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fields are bound in this fixed order, not in their declaration order in ViewHolder. Every
    // lookup is independent, so the order only decides which missing id is reported first.
    view = finder.findRequiredView(source, R.id.tv_real_income_num, "field 'tvRealIncomeNum'");
    target.tvRealIncomeNum = finder.castView(view, R.id.tv_real_income_num, "field 'tvRealIncomeNum'");
    // The headline amount has two unit labels, this one and tvIncomeUnit, because the adapter
    // passes both to a single unit helper. Every other amount has one unit label.
    view = finder.findRequiredView(source, R.id.tv_income_hundred_million_unit, "field 'tvIncomeHundredMillionUnit'");
    target.tvIncomeHundredMillionUnit = finder.castView(view, R.id.tv_income_hundred_million_unit, "field 'tvIncomeHundredMillionUnit'");
    view = finder.findRequiredView(source, R.id.tv_income_unit, "field 'tvIncomeUnit'");
    target.tvIncomeUnit = finder.castView(view, R.id.tv_income_unit, "field 'tvIncomeUnit'");
    view = finder.findRequiredView(source, R.id.ll_income, "field 'llIncome'");
    target.llIncome = finder.castView(view, R.id.ll_income, "field 'llIncome'");
    // rlParkIncome is the RelativeLayout whose click the adapter reports with code 5, so this id
    // must name a RelativeLayout in the layout.
    view = finder.findRequiredView(source, R.id.rl_park_income, "field 'rlParkIncome'");
    target.rlParkIncome = finder.castView(view, R.id.rl_park_income, "field 'rlParkIncome'");
    // Each figure below follows the same triple of bindings: the number TextView, its unit
    // TextView, then the LinearLayout that wraps them and receives the click listener.
    view = finder.findRequiredView(source, R.id.tv_should_income, "field 'tvShouldIncome'");
    target.tvShouldIncome = finder.castView(view, R.id.tv_should_income, "field 'tvShouldIncome'");
    view = finder.findRequiredView(source, R.id.tv_should_income_unit, "field 'tvShouldIncomeUnit'");
    target.tvShouldIncomeUnit = finder.castView(view, R.id.tv_should_income_unit, "field 'tvShouldIncomeUnit'");
    view = finder.findRequiredView(source, R.id.ll_should_income, "field 'llShouldIncome'");
    target.llShouldIncome = finder.castView(view, R.id.ll_should_income, "field 'llShouldIncome'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.tv_discount_unit, "field 'tvDiscountUnit'");
    target.tvDiscountUnit = finder.castView(view, R.id.tv_discount_unit, "field 'tvDiscountUnit'");
    view = finder.findRequiredView(source, R.id.ll_discount, "field 'llDiscount'");
    target.llDiscount = finder.castView(view, R.id.ll_discount, "field 'llDiscount'");
    view = finder.findRequiredView(source, R.id.tv_exception_money, "field 'tvExceptionMoney'");
    target.tvExceptionMoney = finder.castView(view, R.id.tv_exception_money, "field 'tvExceptionMoney'");
    view = finder.findRequiredView(source, R.id.tv_exception_money_unit, "field 'tvExceptionMoneyUnit'");
    target.tvExceptionMoneyUnit = finder.castView(view, R.id.tv_exception_money_unit, "field 'tvExceptionMoneyUnit'");
    view = finder.findRequiredView(source, R.id.ll_exception_money, "field 'llExceptionMoney'");
    target.llExceptionMoney = finder.castView(view, R.id.ll_exception_money, "field 'llExceptionMoney'");
    view = finder.findRequiredView(source, R.id.tv_exception_num, "field 'tvExceptionNum'");
    target.tvExceptionNum = finder.castView(view, R.id.tv_exception_num, "field 'tvExceptionNum'");
    view = finder.findRequiredView(source, R.id.tv_exception_num_unit, "field 'tvExceptionNumUnit'");
    target.tvExceptionNumUnit = finder.castView(view, R.id.tv_exception_num_unit, "field 'tvExceptionNumUnit'");
    view = finder.findRequiredView(source, R.id.ll_exception_num, "field 'llExceptionNum'");
    target.llExceptionNum = finder.castView(view, R.id.ll_exception_num, "field 'llExceptionNum'");
    view = finder.findRequiredView(source, R.id.tv_free_car_num, "field 'tvFreeCarNum'");
    target.tvFreeCarNum = finder.castView(view, R.id.tv_free_car_num, "field 'tvFreeCarNum'");
    view = finder.findRequiredView(source, R.id.tv_free_car_num_unit, "field 'tvFreeCarNumUnit'");
    target.tvFreeCarNumUnit = finder.castView(view, R.id.tv_free_car_num_unit, "field 'tvFreeCarNumUnit'");
    view = finder.findRequiredView(source, R.id.ll_free_car_num, "field 'llFreeCarNum'");
    target.llFreeCarNum = finder.castView(view, R.id.ll_free_car_num, "field 'llFreeCarNum'");
    // llLine1 is bound but the adapter never changes its visibility, so this first row of figures
    // stays visible whether the row is expanded or folded.
    view = finder.findRequiredView(source, R.id.ll_line1, "field 'llLine1'");
    target.llLine1 = finder.castView(view, R.id.ll_line1, "field 'llLine1'");
    // view2ndLine is declared as a plain View, so no cast is needed and the found view is assigned
    // directly. viewLine2 and viewBottom are handled the same way.
    view = finder.findRequiredView(source, R.id.view_2nd_line, "field 'view2ndLine'");
    target.view2ndLine = view;
    view = finder.findRequiredView(source, R.id.tv_car_service_fee, "field 'tvCarServiceFee'");
    target.tvCarServiceFee = finder.castView(view, R.id.tv_car_service_fee, "field 'tvCarServiceFee'");
    view = finder.findRequiredView(source, R.id.tv_car_service_fee_unit, "field 'tvCarServiceFeeUnit'");
    target.tvCarServiceFeeUnit = finder.castView(view, R.id.tv_car_service_fee_unit, "field 'tvCarServiceFeeUnit'");
    view = finder.findRequiredView(source, R.id.ll_car_service_fee, "field 'llCarServiceFee'");
    target.llCarServiceFee = finder.castView(view, R.id.ll_car_service_fee, "field 'llCarServiceFee'");
    view = finder.findRequiredView(source, R.id.tv_rent_fee, "field 'tvRentFee'");
    target.tvRentFee = finder.castView(view, R.id.tv_rent_fee, "field 'tvRentFee'");
    view = finder.findRequiredView(source, R.id.tv_rent_fee_unit, "field 'tvRentFeeUnit'");
    target.tvRentFeeUnit = finder.castView(view, R.id.tv_rent_fee_unit, "field 'tvRentFeeUnit'");
    view = finder.findRequiredView(source, R.id.ll_rent_fee, "field 'llRentFee'");
    target.llRentFee = finder.castView(view, R.id.ll_rent_fee, "field 'llRentFee'");
    view = finder.findRequiredView(source, R.id.tv_recharge_num, "field 'tvRechargeNum'");
    target.tvRechargeNum = finder.castView(view, R.id.tv_recharge_num, "field 'tvRechargeNum'");
    view = finder.findRequiredView(source, R.id.tv_recharge_num_unit, "field 'tvRechargeNumUnit'");
    target.tvRechargeNumUnit = finder.castView(view, R.id.tv_recharge_num_unit, "field 'tvRechargeNumUnit'");
    view = finder.findRequiredView(source, R.id.ll_recharge, "field 'llRecharge'");
    target.llRecharge = finder.castView(view, R.id.ll_recharge, "field 'llRecharge'");
    // llLine2, viewLine2 and llLine3 are the parts the adapter shows when a row expands and hides
    // when it folds. Their ids must stay distinct from the others, because only these three are
    // toggled.
    view = finder.findRequiredView(source, R.id.ll_line2, "field 'llLine2'");
    target.llLine2 = finder.castView(view, R.id.ll_line2, "field 'llLine2'");
    // view_line2 and view_2nd_line are two different ids bound to two different fields. Only
    // viewLine2 has its visibility changed by the adapter.
    view = finder.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.viewLine2 = view;
    view = finder.findRequiredView(source, R.id.tv_car_coupon_sell, "field 'tvCarCouponSell'");
    target.tvCarCouponSell = finder.castView(view, R.id.tv_car_coupon_sell, "field 'tvCarCouponSell'");
    view = finder.findRequiredView(source, R.id.tv_car_coupon_sell_unit, "field 'tvCarCouponSellUnit'");
    target.tvCarCouponSellUnit = finder.castView(view, R.id.tv_car_coupon_sell_unit, "field 'tvCarCouponSellUnit'");
    view = finder.findRequiredView(source, R.id.ll_car_coupon_sell, "field 'llCarCouponSell'");
    target.llCarCouponSell = finder.castView(view, R.id.ll_car_coupon_sell, "field 'llCarCouponSell'");
    view = finder.findRequiredView(source, R.id.tv_expired_user, "field 'tvExpiredUser'");
    target.tvExpiredUser = finder.castView(view, R.id.tv_expired_user, "field 'tvExpiredUser'");
    view = finder.findRequiredView(source, R.id.tv_expired_user_unit, "field 'tvExpiredUserUnit'");
    target.tvExpiredUserUnit = finder.castView(view, R.id.tv_expired_user_unit, "field 'tvExpiredUserUnit'");
    view = finder.findRequiredView(source, R.id.ll_expired_user, "field 'llExpiredUser'");
    target.llExpiredUser = finder.castView(view, R.id.ll_expired_user, "field 'llExpiredUser'");
    view = finder.findRequiredView(source, R.id.tv_change_plate, "field 'tvChangePlate'");
    target.tvChangePlate = finder.castView(view, R.id.tv_change_plate, "field 'tvChangePlate'");
    view = finder.findRequiredView(source, R.id.tv_change_plate_unit, "field 'tvChangePlateUnit'");
    target.tvChangePlateUnit = finder.castView(view, R.id.tv_change_plate_unit, "field 'tvChangePlateUnit'");
    view = finder.findRequiredView(source, R.id.ll_change_plate, "field 'llChangePlate'");
    target.llChangePlate = finder.castView(view, R.id.ll_change_plate, "field 'llChangePlate'");
    view = finder.findRequiredView(source, R.id.ll_line3, "field 'llLine3'");
    target.llLine3 = finder.castView(view, R.id.ll_line3, "field 'llLine3'");
    // imgArrow must be an ImageView. The adapter swaps its drawable and casts the result to an
    // animation, and it also stores the "up"/"down" state in this view's tag.
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
    target.imgArrow = finder.castView(view, R.id.img_arrow, "field 'imgArrow'");
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.viewBottom = view;
    // incomeHighLayout is bound here but the adapter reads only svIncome, imgArrow and the line
    // containers for layout changes.
    view = finder.findRequiredView(source, R.id.income_high_layout, "field 'incomeHighLayout'");
    target.incomeHighLayout = finder.castView(view, R.id.income_high_layout, "field 'incomeHighLayout'");
    // svIncome must be the project's ObservableScrollView, not a plain ScrollView. The adapter
    // registers a scroll listener through it, and a plain ScrollView under this id would fail this
    // cast.
    view = finder.findRequiredView(source, R.id.sv_income, "field 'svIncome'");
    target.svIncome = finder.castView(view, R.id.sv_income, "field 'svIncome'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer references the row's views. The views
   * themselves are left untouched. Any later use of these fields through the holder throws
   * NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvRealIncomeNum = null;
    target.tvIncomeHundredMillionUnit = null;
    target.tvIncomeUnit = null;
    target.llIncome = null;
    target.rlParkIncome = null;
    target.tvShouldIncome = null;
    target.tvShouldIncomeUnit = null;
    target.llShouldIncome = null;
    target.tvDiscount = null;
    target.tvDiscountUnit = null;
    target.llDiscount = null;
    target.tvExceptionMoney = null;
    target.tvExceptionMoneyUnit = null;
    target.llExceptionMoney = null;
    target.tvExceptionNum = null;
    target.tvExceptionNumUnit = null;
    target.llExceptionNum = null;
    target.tvFreeCarNum = null;
    target.tvFreeCarNumUnit = null;
    target.llFreeCarNum = null;
    target.llLine1 = null;
    target.view2ndLine = null;
    target.tvCarServiceFee = null;
    target.tvCarServiceFeeUnit = null;
    target.llCarServiceFee = null;
    target.tvRentFee = null;
    target.tvRentFeeUnit = null;
    target.llRentFee = null;
    target.tvRechargeNum = null;
    target.tvRechargeNumUnit = null;
    target.llRecharge = null;
    target.llLine2 = null;
    target.viewLine2 = null;
    target.tvCarCouponSell = null;
    target.tvCarCouponSellUnit = null;
    target.llCarCouponSell = null;
    target.tvExpiredUser = null;
    target.tvExpiredUserUnit = null;
    target.llExpiredUser = null;
    target.tvChangePlate = null;
    target.tvChangePlateUnit = null;
    target.llChangePlate = null;
    target.llLine3 = null;
    target.imgArrow = null;
    target.viewBottom = null;
    target.incomeHighLayout = null;
    target.svIncome = null;
  }
}
