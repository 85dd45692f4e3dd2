/*
 * Binds the adapter's row-holder fields. ButterKnife uses this class when the holder constructor
 * calls ButterKnife.bind, and bind looks up each of the ten ids in the row view and casts the
 * match to the field's declared type. Every lookup is required, so a layout that lacks one of
 * these ids fails at bind time with a message naming the field, instead of leaving a null field to
 * fail later in getView. unbind reverses bind by clearing the same ten fields.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class RoadSideDutyRecordListAdapter$ViewHolder$$ViewBinder<T extends RoadSideDutyRecordListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for each id. The string passed with each id is only the field
   * description used in the failure message, and castView narrows the found view to the TextView,
   * FrameLayout or LinearLayout that the field is declared as.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_head_portraits_name, "field 'tvHeadPortraitsName'");
    target.tvHeadPortraitsName = finder.castView(view, R.id.tv_head_portraits_name, "field 'tvHeadPortraitsName'");
    view = finder.findRequiredView(source, R.id.fl_head_portraits_bg, "field 'flHeadPortraitsBg'");
    target.flHeadPortraitsBg = finder.castView(view, R.id.fl_head_portraits_bg, "field 'flHeadPortraitsBg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_head_portraits_and_title, "field 'llHeadPortraitsAndTitle'");
    target.llHeadPortraitsAndTitle = finder.castView(view, R.id.ll_head_portraits_and_title, "field 'llHeadPortraitsAndTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    view = finder.findRequiredView(source, R.id.tv_responsibility_area, "field 'tvResponsibilityArea'");
    target.tvResponsibilityArea = finder.castView(view, R.id.tv_responsibility_area, "field 'tvResponsibilityArea'");
    view = finder.findRequiredView(source, R.id.tv_stat_time, "field 'tvStatTime'");
    target.tvStatTime = finder.castView(view, R.id.tv_stat_time, "field 'tvStatTime'");
    view = finder.findRequiredView(source, R.id.tv_should_pay, "field 'tvShouldPay'");
    target.tvShouldPay = finder.castView(view, R.id.tv_should_pay, "field 'tvShouldPay'");
    view = finder.findRequiredView(source, R.id.tv_real_pay, "field 'tvRealPay'");
    target.tvRealPay = finder.castView(view, R.id.tv_real_pay, "field 'tvRealPay'");
  }

  /**
   * Clears exactly the fields set in bind, so the holder stops referencing the row's views; after
   * this call any use of those fields sees null.
   */
  @Override public void unbind(T target) {
    target.tvHeadPortraitsName = null;
    target.flHeadPortraitsBg = null;
    target.tvTitle = null;
    target.llHeadPortraitsAndTitle = null;
    target.tvName = null;
    target.llPhone = null;
    target.tvResponsibilityArea = null;
    target.tvStatTime = null;
    target.tvShouldPay = null;
    target.tvRealPay = null;
  }
}
