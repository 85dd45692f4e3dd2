/*
 * Looks up every widget of an out-park list row and stores it in the matching field of an
 * OutParkCarsAdapter.ViewHolder, and clears those fields again. bind walks a fixed list of view
 * ids, finding each view in the source and then casting it to the field's declared type, so it
 * must finish before any code reads a holder field. unbind sets the same fields to null, so each
 * field assigned in bind has a matching null assignment there. The holder's fields are
 * package-private, which lets this class in the same package assign them directly.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * The type parameter lets the same binder serve the holder class or any subclass of it, and it
 * plugs into ButterKnife's ViewBinder contract.
 */
public class OutParkCarsAdapter$ViewHolder$$ViewBinder<T extends OutParkCarsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused as scratch for every lookup; each field takes two steps, a
   * required find by id and then a typed cast, and the quoted field name is passed along to label
   * any failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing from the source, so
    // a row layout that lacks any of these ids fails here rather than later with a null field.
    view = (View) finder.findRequiredView(source, R.id.img_car_record, "field 'imgCarRecord'");
    // castView checks the found view against the field's type; for example, if img_car_record were
    // laid out as a TextView, this cast would fail with a message naming imgCarRecord.
    target.imgCarRecord = (ImageView) finder.castView(view, R.id.img_car_record, "field 'imgCarRecord'");
    view = (View) finder.findRequiredView(source, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
    target.tvSimpleCarType = (TextView) finder.castView(view, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.fl_car_info, "field 'flCarInfo'");
    target.flCarInfo = (FrameLayout) finder.castView(view, R.id.fl_car_info, "field 'flCarInfo'");
    view = (View) finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'");
    target.tvCarType = (TextView) finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
    view = (View) finder.findRequiredView(source, R.id.tv_exception_parkingspacemulticar, "field 'tvExceptionParkingspacemulticar'");
    target.tvExceptionParkingspacemulticar = (TextView) finder.castView(view, R.id.tv_exception_parkingspacemulticar, "field 'tvExceptionParkingspacemulticar'");
    view = (View) finder.findRequiredView(source, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
    target.tvExceptionMuanual = (TextView) finder.castView(view, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
    view = (View) finder.findRequiredView(source, R.id.tv_exception_remote, "field 'tvExceptionRemote'");
    target.tvExceptionRemote = (TextView) finder.castView(view, R.id.tv_exception_remote, "field 'tvExceptionRemote'");
    // Container layouts such as llCarType are bound alongside their child text views so the
    // adapter can show or hide a whole labelled group at once.
    view = (View) finder.findRequiredView(source, R.id.ll_car_type, "field 'llCarType'");
    target.llCarType = (LinearLayout) finder.castView(view, R.id.ll_car_type, "field 'llCarType'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = (View) finder.findRequiredView(source, R.id.ll_user_name, "field 'llUserName'");
    target.llUserName = (LinearLayout) finder.castView(view, R.id.ll_user_name, "field 'llUserName'");
    view = (View) finder.findRequiredView(source, R.id.tv_out_time, "field 'tvOutTime'");
    target.tvOutTime = (TextView) finder.castView(view, R.id.tv_out_time, "field 'tvOutTime'");
    view = (View) finder.findRequiredView(source, R.id.ll_out, "field 'llOut'");
    target.llOut = (LinearLayout) finder.castView(view, R.id.ll_out, "field 'llOut'");
    view = (View) finder.findRequiredView(source, R.id.tv_stay_time, "field 'tvStayTime'");
    target.tvStayTime = (TextView) finder.castView(view, R.id.tv_stay_time, "field 'tvStayTime'");
    view = (View) finder.findRequiredView(source, R.id.ll_stay_time, "field 'llStayTime'");
    target.llStayTime = (LinearLayout) finder.castView(view, R.id.ll_stay_time, "field 'llStayTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_real_pay, "field 'tvRealPay'");
    target.tvRealPay = (TextView) finder.castView(view, R.id.tv_real_pay, "field 'tvRealPay'");
    view = (View) finder.findRequiredView(source, R.id.tv_real_pay_unit, "field 'tvRealPayUnit'");
    target.tvRealPayUnit = (TextView) finder.castView(view, R.id.tv_real_pay_unit, "field 'tvRealPayUnit'");
    view = (View) finder.findRequiredView(source, R.id.ll_real_pay, "field 'llRealPay'");
    target.llRealPay = (LinearLayout) finder.castView(view, R.id.ll_real_pay, "field 'llRealPay'");
    view = (View) finder.findRequiredView(source, R.id.tv_operater, "field 'tvOperater'");
    target.tvOperater = (TextView) finder.castView(view, R.id.tv_operater, "field 'tvOperater'");
    view = (View) finder.findRequiredView(source, R.id.ll_operater, "field 'llOperater'");
    target.llOperater = (LinearLayout) finder.castView(view, R.id.ll_operater, "field 'llOperater'");
    view = (View) finder.findRequiredView(source, R.id.ll_out_info, "field 'llOutInfo'");
    target.llOutInfo = (LinearLayout) finder.castView(view, R.id.ll_out_info, "field 'llOutInfo'");
    // The new-energy logo is bound last; the adapter toggles its visibility per plate, so it must
    // exist in every row layout as well.
    view = (View) finder.findRequiredView(source, R.id.iv_new_energy_logo, "field 'ivNewEnergyLogo'");
    target.ivNewEnergyLogo = (ImageView) finder.castView(view, R.id.iv_new_energy_logo, "field 'ivNewEnergyLogo'");
  }

  /**
   * After unbind the holder no longer refers to its row's views, and any read of its fields would
   * throw a NullPointerException.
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
    target.tvUserName = null;
    target.llUserName = null;
    target.tvOutTime = null;
    target.llOut = null;
    target.tvStayTime = null;
    target.llStayTime = null;
    target.tvRealPay = null;
    target.tvRealPayUnit = null;
    target.llRealPay = null;
    target.tvOperater = null;
    target.llOperater = null;
    // Each field bound above is nulled here as well; a field added to bind without a matching line
    // here would keep its view referenced after unbind.
    target.llOutInfo = null;
    target.ivNewEnergyLogo = null;
  }
}
