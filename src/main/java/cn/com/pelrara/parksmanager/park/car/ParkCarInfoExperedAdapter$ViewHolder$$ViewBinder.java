/*
 * Copies the row views of the expired-record list item into the holder's fields and clears them
 * again. bind looks up each view by its resource id in source through the ButterKnife finder and
 * casts it to the field's type; unbind sets the same eighteen fields back to null. The holder
 * constructor in the adapter reaches bind through ButterKnife.bind, so the row layout must contain
 * every listed id.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ParkCarInfoExperedAdapter$ViewHolder$$ViewBinder<T extends cn.com.pelrara.parksmanager.park.car.ParkCarInfoExperedAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required: the finder throws when the view is missing from source, and the quoted
   * field text goes into that error message, so a broken layout names the field that failed.
   * castView then casts the found view to the field's declared type (TextView, FrameLayout or
   * LinearLayout) and fails with the same text on a mismatch.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds a view and then stores it in
    // the matching holder field.
    View view;
    // tvHeadPortraitsName and flHeadPortraitsBg are the avatar text and its background frame,
    // which the adapter fills from the record's charge type.
    view = finder.findRequiredView(source, R.id.tv_head_portraits_name, "field 'tvHeadPortraitsName'");
    target.tvHeadPortraitsName = finder.castView(view, R.id.tv_head_portraits_name, "field 'tvHeadPortraitsName'");
    view = finder.findRequiredView(source, R.id.fl_head_portraits_bg, "field 'flHeadPortraitsBg'");
    target.flHeadPortraitsBg = finder.castView(view, R.id. fl_head_portraits_bg, "field 'flHeadPortraitsBg'");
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
    view = finder.findRequiredView(source, R.id.tv_should_pay, "field 'tvShouldPay'");
    target.tvShouldPay = finder.castView(view, R.id.tv_should_pay, "field 'tvShouldPay'");
    view = finder.findRequiredView(source, R.id.tv_real_pay, "field 'tvRealPay'");
    target.tvRealPay = finder.castView(view, R.id.tv_real_pay, "field 'tvRealPay'");
    view = finder.findRequiredView(source, R.id.tv_operator_name, "field 'tvOperatorName'");
    target.tvOperatorName = finder.castView(view, R.id.tv_operator_name, "field 'tvOperatorName'");
    view = finder.findRequiredView(source, R.id.tv_charge_time, "field 'tvChargeTime'");
    target.tvChargeTime = finder.castView(view, R.id.tv_charge_time, "field 'tvChargeTime'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the holder keeps no reference to the
   * row views after unbinding; a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.tvHeadPortraitsName = null;
    target.flHeadPortraitsBg = null;
    target.tvTitle = null;
    target.llHeadPortraitsAndTitle = null;
    target.tvUserName = null;
    target.tvRefund = null;
    target.tvChargeTargetName = null;
    target.llChargeTarget = null;
    target.tvRechargeNum = null;
    target.llRechargeNum = null;
    target.tvValidtimeFrom = null;
    target.llValidDateFrom = null;
    target.tvValidtimeTo = null;
    target.llValidDateTo = null;
    target.tvShouldPay = null;
    target.tvRealPay = null;
    target.tvOperatorName = null;
    target.tvChargeTime = null;
  }
}
