/*
 * Copies the view references of one income-detail list row into the adapter's ViewHolder, and
 * clears them again. bind looks up each of the twenty-five row views by resource id under the
 * given source, casts it to the type of the matching holder field and stores it. unbind sets the
 * same fields back to null. bind must run before any holder field is read, and the ViewHolder
 * constructor starts it through ButterKnife.bind.
 */
package cn.com.pelrara.parksmanager.park.person;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * The type bound T lets this binder fill any ViewHolder subtype, because it only touches fields
 * declared on ViewHolder.
 */
public class ParkRegionIncomeDetailAdapter$ViewHolder$$ViewBinder<T extends ParkRegionIncomeDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; it holds the found view only until the
    // following cast stores it in its field.
    View view;
    // findRequiredView throws an exception naming the quoted field when no view with this id
    // exists under source, so a missing id in the row layout shows up at bind time rather than
    // later as a null field.
    view = finder.findRequiredView(source, R.id.img_car_record, "field 'imgCarRecord'");
    // castView casts to the field's type. If the layout declares a different widget class for this
    // id, the cast fails and the error again names the field, so the layout and the holder field
    // types must be changed together.
    target.imgCarRecord = finder.castView(view, R.id.img_car_record, "field 'imgCarRecord'");
    view = finder.findRequiredView(source, R.id.iv_new_energy_logo, "field 'ivNewEnergyLogo'");
    target.ivNewEnergyLogo = finder.castView(view, R.id.iv_new_energy_logo, "field 'ivNewEnergyLogo'");
    view = finder.findRequiredView(source, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
    target.tvSimpleCarType = finder.castView(view, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fl_car_info, "field 'flCarInfo'");
    target.flCarInfo = finder.castView(view, R.id.fl_car_info, "field 'flCarInfo'");
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'");
    target.tvCarType = finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
    // Every binding is required, including the container layouts that the adapter only shows or
    // hides, so removing any of these ids from the layout makes bind fail for every row.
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
    view = finder.findRequiredView(source, R.id.tv_exception_money, "field 'tvExceptionMoney'");
    target.tvExceptionMoney = finder.castView(view, R.id.tv_exception_money, "field 'tvExceptionMoney'");
    view = finder.findRequiredView(source, R.id.ll_exception_money, "field 'llExceptionMoney'");
    target.llExceptionMoney = finder.castView(view, R.id.ll_exception_money, "field 'llExceptionMoney'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    // The id and the field name are both spelled ll_remak/llRemak; they must keep matching the
    // layout and the holder field exactly as written.
    view = finder.findRequiredView(source, R.id.ll_remak, "field 'llRemak'");
    target.llRemak = finder.castView(view, R.id.ll_remak, "field 'llRemak'");
  }

  /**
   * unbind mirrors bind field for field. A field added to bind without a matching null assignment
   * here stays referenced from the holder after unbinding.
   */
  @Override
  public void unbind(T target) {
    // After unbind every field is null, so the holder must not be used to update views until bind
    // runs again.
    target.imgCarRecord = null;
    target.ivNewEnergyLogo = null;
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
    target.tvExceptionMoney = null;
    target.llExceptionMoney = null;
    target.tvRemark = null;
    target.llRemak = null;
  }
}
