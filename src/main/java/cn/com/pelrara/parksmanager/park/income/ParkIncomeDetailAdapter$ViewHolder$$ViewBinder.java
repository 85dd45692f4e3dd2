/*
 * Finds the view behind each field of the income list's ViewHolder inside one row, and clears
 * those fields again. bind looks up each id in the source view through the Finder, casts the
 * result to the field's declared type and stores it in the target. unbind sets the same 29 fields
 * back to null. ButterKnife reaches this binder from ButterKnife.bind in the ViewHolder
 * constructor, so every field is filled before the adapter first writes to it.
 */
package cn.com.pelrara.parksmanager.park.income;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * The type parameter accepts ViewHolder or any subclass, so one binder serves them all; it assigns
 * the holder's package-private fields directly, which only works because it sits in the same
 * package as the adapter.
 */
public class ParkIncomeDetailAdapter$ViewHolder$$ViewBinder<T extends ParkIncomeDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row view; each id is looked up separately, and the pairs could run in
   * any order because none depends on another.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the field when the id is absent from the
    // row, so a layout missing any of these ids fails as soon as a holder is built rather than
    // later at a setText call.
    view = finder.findRequiredView(source, R.id.img_car_record, "field 'imgCarRecord'");
    // castView takes its target type from the field being assigned, here ImageView; a view of
    // another class fails at this point with the same field description.
    target.imgCarRecord = finder.castView(view, R.id.img_car_record, "field 'imgCarRecord'");
    view = finder.findRequiredView(source, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
    target.tvSimpleCarType = finder.castView(view, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The three-argument pattern repeats for every field: the id, then a description that appears
    // only in the failure message.
    view = finder.findRequiredView(source, R.id.fl_car_info, "field 'flCarInfo'");
    target.flCarInfo = finder.castView(view, R.id.fl_car_info, "field 'flCarInfo'");
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'");
    target.tvCarType = finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
    view = finder.findRequiredView(source, R.id.tv_exception_parkingspacemulticar, "field 'tvExceptionParkingspacemulticar'");
    target.tvExceptionParkingspacemulticar = finder.castView(view, R.id.tv_exception_parkingspacemulticar, "field 'tvExceptionParkingspacemulticar'");
    view = finder.findRequiredView(source, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
    target.tvExceptionMuanual = finder.castView(view, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
    view = finder.findRequiredView(source, R.id.tv_exception_remote, "field 'tvExceptionRemote'");
    target.tvExceptionRemote = finder.castView(view, R.id.tv_exception_remote, "field 'tvExceptionRemote'");
    view = finder.findRequiredView(source, R.id.ll_car_type, "field 'llCarType'");
    target.llCarType = finder.castView(view, R.id.ll_car_type, "field 'llCarType'");
    view = finder.findRequiredView(source, R.id.tv_operater, "field 'tvOperater'");
    target.tvOperater = finder.castView(view, R.id.tv_operater, "field 'tvOperater'");
    view = finder.findRequiredView(source, R.id.ll_operater, "field 'llOperater'");
    target.llOperater = finder.castView(view, R.id.ll_operater, "field 'llOperater'");
    view = finder.findRequiredView(source, R.id.tv_out_time, "field 'tvOutTime'");
    target.tvOutTime = finder.castView(view, R.id.tv_out_time, "field 'tvOutTime'");
    view = finder.findRequiredView(source, R.id.ll_out, "field 'llOut'");
    target.llOut = finder.castView(view, R.id.ll_out, "field 'llOut'");
    view = finder.findRequiredView(source, R.id.tv_stay_time, "field 'tvStayTime'");
    target.tvStayTime = finder.castView(view, R.id.tv_stay_time, "field 'tvStayTime'");
    view = finder.findRequiredView(source, R.id.ll_stay_time, "field 'llStayTime'");
    target.llStayTime = finder.castView(view, R.id.ll_stay_time, "field 'llStayTime'");
    view = finder.findRequiredView(source, R.id.tv_should_pay, "field 'tvShouldPay'");
    target.tvShouldPay = finder.castView(view, R.id.tv_should_pay, "field 'tvShouldPay'");
    view = finder.findRequiredView(source, R.id.tv_should_pay_unit, "field 'tvShouldPayUnit'");
    target.tvShouldPayUnit = finder.castView(view, R.id.tv_should_pay_unit, "field 'tvShouldPayUnit'");
    view = finder.findRequiredView(source, R.id.tv_real_pay, "field 'tvRealPay'");
    target.tvRealPay = finder.castView(view, R.id.tv_real_pay, "field 'tvRealPay'");
    view = finder.findRequiredView(source, R.id.tv_real_pay_unit, "field 'tvRealPayUnit'");
    target.tvRealPayUnit = finder.castView(view, R.id.tv_real_pay_unit, "field 'tvRealPayUnit'");
    view = finder.findRequiredView(source, R.id.ll_should_real_pay, "field 'llShouldRealPay'");
    target.llShouldRealPay = finder.castView(view, R.id.ll_should_real_pay, "field 'llShouldRealPay'");
    view = finder.findRequiredView(source, R.id.tv_discount_money, "field 'tvDiscountMoney'");
    target.tvDiscountMoney = finder.castView(view, R.id.tv_discount_money, "field 'tvDiscountMoney'");
    view = finder.findRequiredView(source, R.id.ll_discount_money, "field 'llDiscountMoney'");
    target.llDiscountMoney = finder.castView(view, R.id.ll_discount_money, "field 'llDiscountMoney'");
    view = finder.findRequiredView(source, R.id.tv_member_free_money, "field 'tvMemberFreeMoney'");
    target.tvMemberFreeMoney = finder.castView(view, R.id.tv_member_free_money, "field 'tvMemberFreeMoney'");
    view = finder.findRequiredView(source, R.id.ll_member_free_money, "field 'llMemberFreeMoney'");
    target.llMemberFreeMoney = finder.castView(view, R.id.ll_member_free_money, "field 'llMemberFreeMoney'");
    view = finder.findRequiredView(source, R.id.tv_exception_money, "field 'tvExceptionMoney'");
    target.tvExceptionMoney = finder.castView(view, R.id.tv_exception_money, "field 'tvExceptionMoney'");
    view = finder.findRequiredView(source, R.id.ll_exception_money, "field 'llExceptionMoney'");
    target.llExceptionMoney = finder.castView(view, R.id.ll_exception_money, "field 'llExceptionMoney'");
    view = finder.findRequiredView(source, R.id.tv_free_money, "field 'tvFreeMoney'");
    target.tvFreeMoney = finder.castView(view, R.id.tv_free_money, "field 'tvFreeMoney'");
    view = finder.findRequiredView(source, R.id.ll_free_money, "field 'llFreeMoney'");
    target.llFreeMoney = finder.castView(view, R.id.ll_free_money, "field 'llFreeMoney'");
    // The local variable view is reused for every lookup; it holds nothing once the cast result is
    // stored in the target.
    view = finder.findRequiredView(source, R.id.iv_new_energy_logo, "field 'ivNewEnergyLogo'");
    target.ivNewEnergyLogo = finder.castView(view, R.id.iv_new_energy_logo, "field 'ivNewEnergyLogo'");
  }

  /**
   * Clearing all 29 references stops the holder from keeping views of a discarded row alive; after
   * this, any adapter access to these fields throws NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.imgCarRecord = null;
    target.tvSimpleCarType = null;
    target.tvTitle = null;
    target.flCarInfo = null;
    target.tvCarType = null;
    target.tvExceptionParkingspacemulticar = null;
    target.tvExceptionMuanual = null;
    target.tvExceptionRemote = null;
    target.llCarType = null;
    target.tvOperater = null;
    target.llOperater = null;
    target.tvOutTime = null;
    target.llOut = null;
    target.tvStayTime = null;
    target.llStayTime = null;
    target.tvShouldPay = null;
    target.tvShouldPayUnit = null;
    target.tvRealPay = null;
    target.tvRealPayUnit = null;
    target.llShouldRealPay = null;
    target.tvDiscountMoney = null;
    target.llDiscountMoney = null;
    target.tvMemberFreeMoney = null;
    target.llMemberFreeMoney = null;
    target.tvExceptionMoney = null;
    target.llExceptionMoney = null;
    target.tvFreeMoney = null;
    target.llFreeMoney = null;
    target.ivNewEnergyLogo = null;
  }
}
