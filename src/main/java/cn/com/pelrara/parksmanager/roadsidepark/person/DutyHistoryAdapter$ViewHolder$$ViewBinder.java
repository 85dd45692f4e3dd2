/*
 * Binds the eleven views of one duty_history_item row to the fields of
 * DutyHistoryAdapter.ViewHolder and clears them again. Each view is found by resource id in the
 * row, cast to its field's type and stored. unbind nulls the same eleven fields.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class DutyHistoryAdapter$ViewHolder$$ViewBinder<T extends DutyHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the quoted field, if an id is missing from the inflated row.
   * So the row layout must contain all eleven ids, including tv_title and
   * ll_head_portraits_and_title, which the adapter does not set text on. The source passed in is
   * the row view that ButterKnife.bind(this, view) receives in the ViewHolder constructor.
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
    view = finder.findRequiredView(source, R.id.tv_person_name, "field 'mTvPersonName'");
    target.mTvPersonName = finder.castView(view, R.id.tv_person_name, "field 'mTvPersonName'");
    view = finder.findRequiredView(source, R.id.tv_duty_starttime, "field 'mTvDutyStarttime'");
    target.mTvDutyStarttime = finder.castView(view, R.id.tv_duty_starttime, "field 'mTvDutyStarttime'");
    view = finder.findRequiredView(source, R.id.tv_duty_endtime, "field 'mTvDutyEndtime'");
    target.mTvDutyEndtime = finder.castView(view, R.id.tv_duty_endtime, "field 'mTvDutyEndtime'");
    view = finder.findRequiredView(source, R.id.tv_already_paid, "field 'mTvAlreadyPaid'");
    target.mTvAlreadyPaid = finder.castView(view, R.id.tv_already_paid, "field 'mTvAlreadyPaid'");
    view = finder.findRequiredView(source, R.id.tv_already_paid_unit, "field 'mTvAlreadyPaidUnit'");
    target.mTvAlreadyPaidUnit = finder.castView(view, R.id.tv_already_paid_unit, "field 'mTvAlreadyPaidUnit'");
    view = finder.findRequiredView(source, R.id.tv_not_pay, "field 'mTvNotPay'");
    target.mTvNotPay = finder.castView(view, R.id.tv_not_pay, "field 'mTvNotPay'");
    view = finder.findRequiredView(source, R.id.tv_not_pay_unit, "field 'mTvNotPayUnit'");
    target.mTvNotPayUnit = finder.castView(view, R.id.tv_not_pay_unit, "field 'mTvNotPayUnit'");
  }

  /**
   * Drops the holder's references to the row's views. After this call, any use of the holder's
   * fields would hit null.
   */
  @Override public void unbind(T target) {
    target.mTvHeadPortraitsName = null;
    target.mFlHeadPortraitsBg = null;
    target.mTvTitle = null;
    target.mLlHeadPortraitsAndTitle = null;
    target.mTvPersonName = null;
    target.mTvDutyStarttime = null;
    target.mTvDutyEndtime = null;
    target.mTvAlreadyPaid = null;
    target.mTvAlreadyPaidUnit = null;
    target.mTvNotPay = null;
    target.mTvNotPayUnit = null;
  }
}
