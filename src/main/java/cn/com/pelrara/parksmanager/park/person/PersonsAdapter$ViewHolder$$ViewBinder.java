/*
 * Connects every view field of PersonsAdapter.ViewHolder to its view inside one inflated list row,
 * and disconnects them again. bind runs one lookup-and-cast pair per field: findRequiredView
 * searches the source for the resource id and fails when the row lacks it, then castView converts
 * the found view to the field's declared type. The quoted field name passed with each call only
 * labels the error. unbind drops every reference so the holder no longer points at the row's
 * views. PersonsAdapter.ViewHolder reaches bind through ButterKnife.bind in its constructor.
 */
package cn.com.pelrara.parksmanager.park.person;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * The bound T must be PersonsAdapter.ViewHolder or a subclass, so every field written below exists
 * on it; those fields are package-private, which is why this class sits in the same package.
 */
public class PersonsAdapter$ViewHolder$$ViewBinder<T extends PersonsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is assigned from its own lookup; the local view only carries the found view from
   * one call to the next. If an id is missing or has the wrong type, the method stops there and
   * the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_head_portraits_name, "field 'mTvHeadPortraitsName'");
    target.mTvHeadPortraitsName = finder.castView(view, R.id.tv_head_portraits_name, "field 'mTvHeadPortraitsName'");
    view = finder.findRequiredView(source, R.id.fl_head_portraits_bg, "field 'mFlHeadPortraitsBg'");
    target.mFlHeadPortraitsBg = finder.castView(view, R.id.fl_head_portraits_bg, "field 'mFlHeadPortraitsBg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_head_portraits_and_title, "field 'mLlHeadPortraitsAndTitle'");
    target.mLlHeadPortraitsAndTitle = finder.castView(view, R.id.ll_head_portraits_and_title, "field 'mLlHeadPortraitsAndTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone'");
    target.mLlPhone = finder.castView(view, R.id.ll_phone, "field 'mLlPhone'");
    view = finder.findRequiredView(source, R.id.tv_income, "field 'mTvIncome'");
    target.mTvIncome = finder.castView(view, R.id.tv_income, "field 'mTvIncome'");
    view = finder.findRequiredView(source, R.id.tv_income_unit, "field 'mTvIncomeUnit'");
    target.mTvIncomeUnit = finder.castView(view, R.id.tv_income_unit, "field 'mTvIncomeUnit'");
    view = finder.findRequiredView(source, R.id.tv_flow_num, "field 'mTvFlowNum'");
    target.mTvFlowNum = finder.castView(view, R.id.tv_flow_num, "field 'mTvFlowNum'");
    view = finder.findRequiredView(source, R.id.tv_flow_num_unit, "field 'mTvFlowNumUnit'");
    target.mTvFlowNumUnit = finder.castView(view, R.id.tv_flow_num_unit, "field 'mTvFlowNumUnit'");
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'mLlPay'");
    target.mLlPay = finder.castView(view, R.id.ll_pay, "field 'mLlPay'");
    view = finder.findRequiredView(source, R.id.tv_manual_num, "field 'mTvManualNum'");
    target.mTvManualNum = finder.castView(view, R.id.tv_manual_num, "field 'mTvManualNum'");
    view = finder.findRequiredView(source, R.id.tv_manual_num_unit, "field 'mTvManualNumUnit'");
    target.mTvManualNumUnit = finder.castView(view, R.id.tv_manual_num_unit, "field 'mTvManualNumUnit'");
    view = finder.findRequiredView(source, R.id.tv_remote_up_num, "field 'mTvRemoteUpNum'");
    target.mTvRemoteUpNum = finder.castView(view, R.id.tv_remote_up_num, "field 'mTvRemoteUpNum'");
    view = finder.findRequiredView(source, R.id.tv_remote_up_num_unit, "field 'mTvRemoteUpNumUnit'");
    target.mTvRemoteUpNumUnit = finder.castView(view, R.id.tv_remote_up_num_unit, "field 'mTvRemoteUpNumUnit'");
    view = finder.findRequiredView(source, R.id.tv_login_time, "field 'mTvLoginTime'");
    target.mTvLoginTime = finder.castView(view, R.id.tv_login_time, "field 'mTvLoginTime'");
    view = finder.findRequiredView(source, R.id.ll_login_time, "field 'mLlLoginTime'");
    target.mLlLoginTime = finder.castView(view, R.id.ll_login_time, "field 'mLlLoginTime'");
    // The text view tv_logput_time and its container ll_logout_time have separate ids; the adapter
    // shows or hides the container and writes the time into the text view.
    view = finder.findRequiredView(source, R.id.tv_logput_time, "field 'mTvLogputTime'");
    target.mTvLogputTime = finder.castView(view, R.id.tv_logput_time, "field 'mTvLogputTime'");
    view = finder.findRequiredView(source, R.id.ll_logout_time, "field 'mLlLogoutTime'");
    target.mLlLogoutTime = finder.castView(view, R.id.ll_logout_time, "field 'mLlLogoutTime'");
  }

  /**
   * Sets all nineteen fields bound above back to null; this list must change whenever a field is
   * added to or removed from bind.
   */
  @Override public void unbind(T target) {
    target.mTvHeadPortraitsName = null;
    target.mFlHeadPortraitsBg = null;
    target.mTvTitle = null;
    target.mLlHeadPortraitsAndTitle = null;
    target.mTvName = null;
    target.mLlPhone = null;
    target.mTvIncome = null;
    target.mTvIncomeUnit = null;
    target.mTvFlowNum = null;
    target.mTvFlowNumUnit = null;
    target.mLlPay = null;
    target.mTvManualNum = null;
    target.mTvManualNumUnit = null;
    target.mTvRemoteUpNum = null;
    target.mTvRemoteUpNumUnit = null;
    target.mTvLoginTime = null;
    target.mLlLoginTime = null;
    target.mTvLogputTime = null;
    target.mLlLogoutTime = null;
  }
}
