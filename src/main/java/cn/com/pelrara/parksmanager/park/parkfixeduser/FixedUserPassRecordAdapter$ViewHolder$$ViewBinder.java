/*
 * Binds the views of one pass-record list row to the fields of a
 * FixedUserPassRecordAdapter.ViewHolder, and releases them again. The ViewHolder constructor calls
 * ButterKnife.bind, which ends up in bind here. For each field, bind looks up the view by its
 * layout id in the source row and casts it to the field's declared type. unbind sets the same
 * fields back to null. Both methods list the same fields in the same order, so a field added to
 * one needs a matching line in the other.
 */
package cn.com.pelrara.parksmanager.park.parkfixeduser;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * T is bounded by the adapter's ViewHolder so that both methods can assign its package-visible
 * fields directly from this same package.
 */
public class FixedUserPassRecordAdapter$ViewHolder$$ViewBinder<T extends FixedUserPassRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so if the inflated layout lacks any of these ids,
   * binding fails with an error. That error names the field given in the quoted description
   * string; the field is never silently left null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup. castView then converts it to the target field's
    // type, for example ImageView for imgCarRecord and LinearLayout for llCarType.
    View view;
    view = finder.findRequiredView(source, R.id.img_car_record, "field 'imgCarRecord'");
    target.imgCarRecord = finder.castView(view, R.id.img_car_record, "field 'imgCarRecord'");
    view = finder.findRequiredView(source, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
    target.tvSimpleCarType = finder.castView(view, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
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
    view = finder.findRequiredView(source, R.id.tv_operate_name, "field 'tvOperateName'");
    target.tvOperateName = finder.castView(view, R.id.tv_operate_name, "field 'tvOperateName'");
    view = finder.findRequiredView(source, R.id.tv_device_label, "field 'tvDeviceLabel'");
    target.tvDeviceLabel = finder.castView(view, R.id.tv_device_label, "field 'tvDeviceLabel'");
    view = finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'");
    target.tvDeviceName = finder.castView(view, R.id.tv_device_name, "field 'tvDeviceName'");
    view = finder.findRequiredView(source, R.id.tv_time_lable, "field 'tvTimeLable'");
    target.tvTimeLable = finder.castView(view, R.id.tv_time_lable, "field 'tvTimeLable'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
    view = finder.findRequiredView(source, R.id.tv_stay_time, "field 'tvStayTime'");
    target.tvStayTime = finder.castView(view, R.id.tv_stay_time, "field 'tvStayTime'");
    view = finder.findRequiredView(source, R.id.ll_stay_time, "field 'llStayTime'");
    target.llStayTime = finder.castView(view, R.id.ll_stay_time, "field 'llStayTime'");
    view = finder.findRequiredView(source, R.id.tv_sp_lb, "field 'tvSpLb'");
    target.tvSpLb = finder.castView(view, R.id.tv_sp_lb, "field 'tvSpLb'");
    view = finder.findRequiredView(source, R.id.tv_should_pay, "field 'tvShouldPay'");
    target.tvShouldPay = finder.castView(view, R.id.tv_should_pay, "field 'tvShouldPay'");
    view = finder.findRequiredView(source, R.id.tv_should_pay_unit, "field 'tvShouldPayUnit'");
    target.tvShouldPayUnit = finder.castView(view, R.id.tv_should_pay_unit, "field 'tvShouldPayUnit'");
    view = finder.findRequiredView(source, R.id.tv_real_pay, "field 'tvRealPay'");
    target.tvRealPay = finder.castView(view, R.id.tv_real_pay, "field 'tvRealPay'");
    view = finder.findRequiredView(source, R.id.tv_real_pay_unit, "field 'tvRealPayUnit'");
    target.tvRealPayUnit = finder.castView(view, R.id.tv_real_pay_unit, "field 'tvRealPayUnit'");
    // llIncome is bound last. The adapter shows or hides it together with llStayTime, depending on
    // the record's device type.
    view = finder.findRequiredView(source, R.id.ll_income, "field 'llIncome'");
    target.llIncome = finder.castView(view, R.id.ll_income, "field 'llIncome'");
  }

  /**
   * Clears every field that bind set, so the holder no longer references the row's views. The
   * views themselves are left untouched.
   */
  @Override
  public void unbind(T target) {
    target.imgCarRecord = null;
    target.tvSimpleCarType = null;
    target.tvTitle = null;
    target.flCarInfo = null;
    target.tvCarType = null;
    target.tvExceptionParkingspacemulticar = null;
    target.tvExceptionMuanual = null;
    target.tvExceptionRemote = null;
    target.llCarType = null;
    target.tvOperateName = null;
    target.tvDeviceLabel = null;
    target.tvDeviceName = null;
    target.tvTimeLable = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvStayTime = null;
    target.llStayTime = null;
    target.tvSpLb = null;
    target.tvShouldPay = null;
    target.tvShouldPayUnit = null;
    target.tvRealPay = null;
    target.tvRealPayUnit = null;
    target.llIncome = null;
  }
}
