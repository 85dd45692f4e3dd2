/*
 * Connects a ViewHolder of the parked-car detail list to the widgets of one inflated row. bind
 * looks up each view ID in the row, casts it to the type of the matching ViewHolder field and
 * stores it there. unbind clears those same fields again. The two methods must stay in step: any
 * field added to bind also needs a matching null assignment in unbind. ButterKnife finds this
 * class by appending "$$ViewBinder" to the holder's class name, so the class name must not change.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * T is bounded to ParkCarInfoDetailsAdapter.ViewHolder so the binder can assign the holder's
 * package-private fields directly. That only compiles because both classes live in the same
 * package; moving either class breaks the field access.
 */
public class ParkCarInfoDetailsAdapter$ViewHolder$$ViewBinder<T extends cn.com.pelrara.parksmanager.park.car.ParkCarInfoDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds one view and then assigns it, and the pairs do not depend on each
   * other's order. The shared local view only carries each found view from the lookup to the cast.
   * source is the row root that the ViewHolder constructor passes to ButterKnife.bind, so every ID
   * is searched inside that row only.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the row has no view with this ID, and the
    // quoted "field '...'" text names the holder field in that error. Every ID here must therefore
    // exist in car_pass_item, or binding any row fails.
    view = finder.findRequiredView(source, R.id.tv_head_portraits_name, "field 'tvHeadPortraitsName'");
    // castView infers the target type from the field, TextView here. A layout view of another
    // class makes it fail with the same field description instead of a bare ClassCastException.
    target.tvHeadPortraitsName = finder.castView(view, R.id.tv_head_portraits_name, "field 'tvHeadPortraitsName'");
    view = finder.findRequiredView(source, R.id.fl_head_portraits_bg, "field 'flHeadPortraitsBg'");
    // Here the inferred cast target is FrameLayout, so the view with ID fl_head_portraits_bg must
    // be a FrameLayout or a subclass of it.
    target.flHeadPortraitsBg = finder.castView(view, R.id.fl_head_portraits_bg, "field 'flHeadPortraitsBg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_head_portraits_and_title, "field 'llHeadPortraitsAndTitle'");
    // The ll_* views are cast to LinearLayout. The adapter toggles their visibility to show or
    // hide whole sections of a row.
    target.llHeadPortraitsAndTitle = finder.castView(view, R.id.ll_head_portraits_and_title, "field 'llHeadPortraitsAndTitle'");
    view = finder.findRequiredView(source, R.id.tv_operate_name, "field 'tvOperateName'");
    target.tvOperateName = finder.castView(view, R.id.tv_operate_name, "field 'tvOperateName'");
    view = finder.findRequiredView(source, R.id.tv_exception_parkingspacemulticar, "field 'tvExceptionParkingspacemulticar'");
    target.tvExceptionParkingspacemulticar = finder.castView(view, R.id.tv_exception_parkingspacemulticar, "field 'tvExceptionParkingspacemulticar'");
    view = finder.findRequiredView(source, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
    target.tvExceptionMuanual = finder.castView(view, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
    view = finder.findRequiredView(source, R.id.tv_exception_remote, "field 'tvExceptionRemote'");
    target.tvExceptionRemote = finder.castView(view, R.id.tv_exception_remote, "field 'tvExceptionRemote'");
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
    view = finder.findRequiredView(source, R.id.ll_income, "field 'llIncome'");
    target.llIncome = finder.castView(view, R.id.ll_income, "field 'llIncome'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.ll_user_name, "field 'llUserName'");
    target.llUserName = finder.castView(view, R.id.ll_user_name, "field 'llUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_group_name, "field 'tvUserGroupName'");
    target.tvUserGroupName = finder.castView(view, R.id.tv_user_group_name, "field 'tvUserGroupName'");
    view = finder.findRequiredView(source, R.id.ll_user_group_name, "field 'llUserGroupName'");
    target.llUserGroupName = finder.castView(view, R.id.ll_user_group_name, "field 'llUserGroupName'");
    view = finder.findRequiredView(source, R.id.tv_entry_exit, "field 'tvEntryExit'");
    target.tvEntryExit = finder.castView(view, R.id.tv_entry_exit, "field 'tvEntryExit'");
    view = finder.findRequiredView(source, R.id.ll_entry_exit, "field 'llEntryExit'");
    target.llEntryExit = finder.castView(view, R.id.ll_entry_exit, "field 'llEntryExit'");
    view = finder.findRequiredView(source, R.id.tv_time_lable, "field 'tvTimeLable'");
    target.tvTimeLable = finder.castView(view, R.id.tv_time_lable, "field 'tvTimeLable'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
    view = finder.findRequiredView(source, R.id.tv_exp_money, "field 'tvExpMoney'");
    target.tvExpMoney = finder.castView(view, R.id.tv_exp_money, "field 'tvExpMoney'");
    view = finder.findRequiredView(source, R.id.tv_exp_money_unit, "field 'tvExpMoneyUnit'");
    target.tvExpMoneyUnit = finder.castView(view, R.id.tv_exp_money_unit, "field 'tvExpMoneyUnit'");
    view = finder.findRequiredView(source, R.id.ll_exp_money, "field 'llExpMoney'");
    target.llExpMoney = finder.castView(view, R.id.ll_exp_money, "field 'llExpMoney'");
    view = finder.findRequiredView(source, R.id.tv_time_in, "field 'tvTimeIn'");
    target.tvTimeIn = finder.castView(view, R.id.tv_time_in, "field 'tvTimeIn'");
    view = finder.findRequiredView(source, R.id.ll_time_in, "field 'llTimeIn'");
    target.llTimeIn = finder.castView(view, R.id.ll_time_in, "field 'llTimeIn'");
    view = finder.findRequiredView(source, R.id.tv_time_out, "field 'tvTimeOut'");
    target.tvTimeOut = finder.castView(view, R.id.tv_time_out, "field 'tvTimeOut'");
    view = finder.findRequiredView(source, R.id.ll_time_out, "field 'llTimeOut'");
    target.llTimeOut = finder.castView(view, R.id.ll_time_out, "field 'llTimeOut'");
    view = finder.findRequiredView(source, R.id.tv_reason_letgo, "field 'tvReasonLetgo'");
    target.tvReasonLetgo = finder.castView(view, R.id.tv_reason_letgo, "field 'tvReasonLetgo'");
    view = finder.findRequiredView(source, R.id.ll_reason_letgo, "field 'llReasonLetgo'");
    target.llReasonLetgo = finder.castView(view, R.id.ll_reason_letgo, "field 'llReasonLetgo'");
    view = finder.findRequiredView(source, R.id.tv_stay_time, "field 'tvStayTime'");
    target.tvStayTime = finder.castView(view, R.id.tv_stay_time, "field 'tvStayTime'");
    view = finder.findRequiredView(source, R.id.ll_stay_time, "field 'llStayTime'");
    target.llStayTime = finder.castView(view, R.id.ll_stay_time, "field 'llStayTime'");
  }

  /**
   * Sets every field assigned in bind back to null so the holder no longer holds references to the
   * row's views. After this call, any access to the holder's views throws a NullPointerException
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvHeadPortraitsName = null;
    target.flHeadPortraitsBg = null;
    target.tvTitle = null;
    target.llHeadPortraitsAndTitle = null;
    target.tvOperateName = null;
    target.tvExceptionParkingspacemulticar = null;
    target.tvExceptionMuanual = null;
    target.tvExceptionRemote = null;
    target.tvSpLb = null;
    target.tvShouldPay = null;
    target.tvShouldPayUnit = null;
    target.tvRealPay = null;
    target.tvRealPayUnit = null;
    target.llIncome = null;
    target.tvUserName = null;
    target.llUserName = null;
    target.tvUserGroupName = null;
    target.llUserGroupName = null;
    target.tvEntryExit = null;
    target.llEntryExit = null;
    target.tvTimeLable = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvExpMoney = null;
    target.tvExpMoneyUnit = null;
    target.llExpMoney = null;
    target.tvTimeIn = null;
    target.llTimeIn = null;
    target.tvTimeOut = null;
    target.llTimeOut = null;
    target.tvReasonLetgo = null;
    target.llReasonLetgo = null;
    target.tvStayTime = null;
    target.llStayTime = null;
  }
}
