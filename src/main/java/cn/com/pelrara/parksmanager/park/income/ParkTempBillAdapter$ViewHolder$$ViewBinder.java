/*
 * Binds the row widgets of ParkTempBillAdapter.ViewHolder by pairing each holder field with its
 * layout id. bind finds each view in the source by id, casts it to the field's type and stores it
 * on the holder. unbind clears the same nineteen fields back to null. ButterKnife.bind in the
 * holder's constructor reaches this class through ButterKnife's naming convention, so a field
 * added to the holder needs a matching lookup here.
 */
package cn.com.pelrara.parksmanager.park.income;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * T is bounded by the holder type, so every field assignment below reaches the holder's
 * package-private widget fields directly.
 */
public class ParkTempBillAdapter$ViewHolder$$ViewBinder<T extends ParkTempBillAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fails with the quoted field description if the id
   * is absent from the source, and castView then converts the view to the field's declared type.
   * The source is the inflated row passed to the holder's constructor.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the error message, so a missing or mistyped view
    // names the holder field that needs it.
    view = finder.findRequiredView(source, R.id.img_car_record, "field 'imgCarRecord'");
    target.imgCarRecord = finder.castView(view, R.id.img_car_record, "field 'imgCarRecord'");
    view = finder.findRequiredView(source, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
    target.tvSimpleCarType = finder.castView(view, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // Layout containers are bound the same way as text views; castView infers FrameLayout or
    // LinearLayout from the target field.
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
  }

  /**
   * Clears exactly the fields that bind set, so the holder stops holding references into a
   * discarded row.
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
    target.tvOutTime = null;
    target.llOut = null;
    target.tvStayTime = null;
    target.llStayTime = null;
    target.tvShouldPay = null;
    target.tvShouldPayUnit = null;
    target.tvRealPay = null;
    target.tvRealPayUnit = null;
    target.llShouldRealPay = null;
  }
}
