/*
 * Connects each view field of the duty-record row holder to its widget in the row layout.
 * ButterKnife.bind finds this class by its name. bind looks up every id in source and casts it to
 * the field's declared type. unbind sets the same seventeen fields back to null. bind therefore
 * has to run before the adapter reads any holder field, and after unbind every field access finds
 * null.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

// Generated code from Butter Knife. Do not modify!
public class DutyRecordListAdapter$ViewHolder$$ViewBinder<T extends cn.com.pelrara.parksmanager.park.dutyrecords.DutyRecordListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when source has no view with that id, and the quoted text names the
   * field in that error. castView then converts the found View to the field's type, so a layout
   * whose widget type differs from the field fails here, at bind time, and not later when the row
   * is drawn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The shared view local only carries each lookup into its cast, so the order of these pairs
    // does not change the result.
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
    view = finder.findRequiredView(source, R.id.tv_login_time, "field 'mTvLoginTime'");
    target.mTvLoginTime = finder.castView(view, R.id.tv_login_time, "field 'mTvLoginTime'");
    view = finder.findRequiredView(source, R.id.ll_login_time, "field 'mLlLoginTime'");
    target.mLlLoginTime = finder.castView(view, R.id.ll_login_time, "field 'mLlLoginTime'");
    // Ids and field names here must match the holder's @Bind declarations and the layout exactly
    // as spelled; renaming one side alone breaks binding.
    view = finder.findRequiredView(source, R.id.tv_logput_time, "field 'mTvLogputTime'");
    target.mTvLogputTime = finder.castView(view, R.id.tv_logput_time, "field 'mTvLogputTime'");
    view = finder.findRequiredView(source, R.id.ll_logout_time, "field 'mLlLogoutTime'");
    target.mLlLogoutTime = finder.castView(view, R.id.ll_logout_time, "field 'mLlLogoutTime'");
    view = finder.findRequiredView(source, R.id.tv_income, "field 'mTvIncome'");
    target.mTvIncome = finder.castView(view, R.id.tv_income, "field 'mTvIncome'");
    view = finder.findRequiredView(source, R.id.tv_income_unit, "field 'mTvIncomeUnit'");
    target.mTvIncomeUnit = finder.castView(view, R.id.tv_income_unit, "field 'mTvIncomeUnit'");
    view = finder.findRequiredView(source, R.id.tv_manual_num, "field 'mTvManualNum'");
    target.mTvManualNum = finder.castView(view, R.id.tv_manual_num, "field 'mTvManualNum'");
    view = finder.findRequiredView(source, R.id.tv_manual_num_unit, "field 'mTvManualNumUnit'");
    target.mTvManualNumUnit = finder.castView(view, R.id.tv_manual_num_unit, "field 'mTvManualNumUnit'");
    view = finder.findRequiredView(source, R.id.tv_remote_up_num, "field 'mTvRemoteUpNum'");
    target.mTvRemoteUpNum = finder.castView(view, R.id.tv_remote_up_num, "field 'mTvRemoteUpNum'");
    view = finder.findRequiredView(source, R.id.tv_remote_up_num_unit, "field 'mTvRemoteUpNumUnit'");
    target.mTvRemoteUpNumUnit = finder.castView(view, R.id.tv_remote_up_num_unit, "field 'mTvRemoteUpNumUnit'");
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'mLlPay'");
    target.mLlPay = finder.castView(view, R.id.ll_pay, "field 'mLlPay'");
  }

  /**
   * Only the holder's references are cleared and the views themselves are untouched, so a holder
   * kept after unbind throws as soon as one of its fields is used.
   */
  @Override public void unbind(T target) {
    target.mTvHeadPortraitsName = null;
    target.mFlHeadPortraitsBg = null;
    target.mTvTitle = null;
    target.mLlHeadPortraitsAndTitle = null;
    target.mTvName = null;
    target.mLlPhone = null;
    target.mTvLoginTime = null;
    target.mLlLoginTime = null;
    target.mTvLogputTime = null;
    target.mLlLogoutTime = null;
    target.mTvIncome = null;
    target.mTvIncomeUnit = null;
    target.mTvManualNum = null;
    target.mTvManualNumUnit = null;
    target.mTvRemoteUpNum = null;
    target.mTvRemoteUpNumUnit = null;
    target.mLlPay = null;
  }
}
