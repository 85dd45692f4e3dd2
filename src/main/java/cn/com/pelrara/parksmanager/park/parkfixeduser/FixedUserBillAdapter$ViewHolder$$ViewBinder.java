/*
 * Connects each field of the adapter's ViewHolder to its view in an inflated bill row, and
 * detaches the fields again. bind looks up every id under source through the Finder, casts the
 * match to the field's declared type and stores it on target. unbind nulls the same fields. The
 * ViewHolder constructor calls ButterKnife.bind, so every field is set before getView reads it.
 */
package cn.com.pelrara.parksmanager.park.parkfixeduser;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * The type is bounded to ViewHolder so the binder can write its fields. Those fields must stay
 * non-private because this class assigns them directly from the same package.
 */
public class FixedUserBillAdapter$ViewHolder$$ViewBinder<T extends FixedUserBillAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds one required view by id and then casts it. findRequiredView throws an
   * exception naming the quoted field when the layout lacks the id. castView throws likewise when
   * the found view is not of the field's type. So a layout change that drops or retypes any of
   * these ids breaks row creation instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text appears only in the error message, so it should be updated to match if the
    // field is renamed.
    view = finder.findRequiredView(source, R.id.tv_head_portraits_name, "field 'tvHeadPortraitsName'");
    target.tvHeadPortraitsName = finder.castView(view, R.id.tv_head_portraits_name, "field 'tvHeadPortraitsName'");
    view = finder.findRequiredView(source, R.id.fl_head_portraits_bg, "field 'flHeadPortraitsBg'");
    target.flHeadPortraitsBg = finder.castView(view, R.id.fl_head_portraits_bg, "field 'flHeadPortraitsBg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_head_portraits_and_title, "field 'llHeadPortraitsAndTitle'");
    target.llHeadPortraitsAndTitle = finder.castView(view, R.id.ll_head_portraits_and_title, "field 'llHeadPortraitsAndTitle'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_refund, "field 'tvRefund'");
    target.tvRefund = finder.castView(view, R.id.tv_refund, "field 'tvRefund'");
    view = finder.findRequiredView(source, R.id.tv_charge_target_name, "field 'tvChargeTargetName'");
    target.tvChargeTargetName = finder.castView(view, R.id.tv_charge_target_name, "field 'tvChargeTargetName'");
    view = finder.findRequiredView(source, R.id.ll_charge_target, "field 'llChargeTarget'");
    target.llChargeTarget = finder.castView(view, R.id.ll_charge_target, "field 'llChargeTarget'");
    view = finder.findRequiredView(source, R.id.tv_park_area_name, "field 'tvParkAreaName'");
    target.tvParkAreaName = finder.castView(view, R.id.tv_park_area_name, "field 'tvParkAreaName'");
    view = finder.findRequiredView(source, R.id.ll_park_area, "field 'llParkArea'");
    target.llParkArea = finder.castView(view, R.id.ll_park_area, "field 'llParkArea'");
    view = finder.findRequiredView(source, R.id.tv_recharge_num, "field 'tvRechargeNum'");
    target.tvRechargeNum = finder.castView(view, R.id.tv_recharge_num, "field 'tvRechargeNum'");
    view = finder.findRequiredView(source, R.id.ll_recharge_num, "field 'llRechargeNum'");
    target.llRechargeNum = finder.castView(view, R.id.ll_recharge_num, "field 'llRechargeNum'");
    view = finder.findRequiredView(source, R.id.tv_validtime_from, "field 'tvValidtimeFrom'");
    target.tvValidtimeFrom = finder.castView(view, R.id.tv_validtime_from, "field 'tvValidtimeFrom'");
    view = finder.findRequiredView(source, R.id.ll_valid_date_from, "field 'llValidDateFrom'");
    target.llValidDateFrom = finder.castView(view, R.id.ll_valid_date_from, "field 'llValidDateFrom'");
    view = finder.findRequiredView(source, R.id.tv_validtime_to, "field 'tvValidtimeTo'");
    target.tvValidtimeTo = finder.castView(view, R.id.tv_validtime_to, "field 'tvValidtimeTo'");
    view = finder.findRequiredView(source, R.id.ll_valid_date_to, "field 'llValidDateTo'");
    target.llValidDateTo = finder.castView(view, R.id.ll_valid_date_to, "field 'llValidDateTo'");
    view = finder.findRequiredView(source, R.id.tv_should_pay_label, "field 'tvShouldPayLabel'");
    target.tvShouldPayLabel = finder.castView(view, R.id.tv_should_pay_label, "field 'tvShouldPayLabel'");
    view = finder.findRequiredView(source, R.id.tv_should_pay, "field 'tvShouldPay'");
    target.tvShouldPay = finder.castView(view, R.id.tv_should_pay, "field 'tvShouldPay'");
    view = finder.findRequiredView(source, R.id.ll_should, "field 'llShould'");
    target.llShould = finder.castView(view, R.id.ll_should, "field 'llShould'");
    view = finder.findRequiredView(source, R.id.tv_real_pay_label, "field 'tvRealPayLabel'");
    target.tvRealPayLabel = finder.castView(view, R.id.tv_real_pay_label, "field 'tvRealPayLabel'");
    view = finder.findRequiredView(source, R.id.tv_real_pay, "field 'tvRealPay'");
    target.tvRealPay = finder.castView(view, R.id.tv_real_pay, "field 'tvRealPay'");
    view = finder.findRequiredView(source, R.id.ll_real, "field 'llReal'");
    target.llReal = finder.castView(view, R.id.ll_real, "field 'llReal'");
    view = finder.findRequiredView(source, R.id.tv_operator_name, "field 'tvOperatorName'");
    target.tvOperatorName = finder.castView(view, R.id.tv_operator_name, "field 'tvOperatorName'");
    // This is the last binding. The order of the lookups does not affect the result, because each
    // one reads the layout on its own.
    view = finder.findRequiredView(source, R.id.tv_charge_time, "field 'tvChargeTime'");
    target.tvChargeTime = finder.castView(view, R.id.tv_charge_time, "field 'tvChargeTime'");
  }

  /**
   * Clears all 24 references bound above so the holder no longer points at the row's views. Any
   * field added to bind needs a matching null assignment here.
   */
  @Override public void unbind(T target) {
    target.tvHeadPortraitsName = null;
    target.flHeadPortraitsBg = null;
    target.tvTitle = null;
    target.llHeadPortraitsAndTitle = null;
    target.tvUserName = null;
    target.tvRefund = null;
    target.tvChargeTargetName = null;
    target.llChargeTarget = null;
    target.tvParkAreaName = null;
    target.llParkArea = null;
    target.tvRechargeNum = null;
    target.llRechargeNum = null;
    target.tvValidtimeFrom = null;
    target.llValidDateFrom = null;
    target.tvValidtimeTo = null;
    target.llValidDateTo = null;
    target.tvShouldPayLabel = null;
    target.tvShouldPay = null;
    target.llShould = null;
    target.tvRealPayLabel = null;
    target.tvRealPay = null;
    target.llReal = null;
    target.tvOperatorName = null;
    target.tvChargeTime = null;
  }
}
