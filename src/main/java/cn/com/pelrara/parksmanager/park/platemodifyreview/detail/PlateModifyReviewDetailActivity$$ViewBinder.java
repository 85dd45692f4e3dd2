/*
 * Connects PlateModifyReviewDetailActivity to its inflated layout. bind looks up each required
 * view by resource ID and casts it into the matching field on the target. It also attaches click
 * listeners, and every one of them forwards to target.onViewClicked, which tells the sources apart
 * by view ID. unbind later clears the same twenty fields. bind must run after the layout is set on
 * the target, because every lookup is required and the activity's setData and click handling read
 * these fields.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.parksmanager.R;

/**
 * T is bounded to the activity so that bind and unbind can write its package-visible view fields
 * directly.
 */
public class PlateModifyReviewDetailActivity$$ViewBinder<T extends PlateModifyReviewDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder searches source, and one local view is reused for each lookup in turn.
   * findRequiredView fails with an error naming the quoted field or method when the ID is absent,
   * and castView fails with that text when the view is not of the field's type. A layout change
   * that drops or retypes one of these IDs therefore breaks at bind time instead of later as a
   * null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_new_energy_logo, "field 'mIvNewEnergyLogo'");
    target.mIvNewEnergyLogo = finder.castView(view, R.id.iv_new_energy_logo, "field 'mIvNewEnergyLogo'");
    view = finder.findRequiredView(source, R.id.tv_main_modify_pre, "field 'mTvMainModifyPre'");
    target.mTvMainModifyPre = finder.castView(view, R.id.tv_main_modify_pre, "field 'mTvMainModifyPre'");
    view = finder.findRequiredView(source, R.id.tv_plate_pre, "field 'mTvPlatePre'");
    target.mTvPlatePre = finder.castView(view, R.id.tv_plate_pre, "field 'mTvPlatePre'");
    view = finder.findRequiredView(source, R.id.tv_should_pre, "field 'mTvShouldPre'");
    target.mTvShouldPre = finder.castView(view, R.id.tv_should_pre, "field 'mTvShouldPre'");
    view = finder.findRequiredView(source, R.id.tv_main_modify_new, "field 'mTvMainModifyNew'");
    target.mTvMainModifyNew = finder.castView(view, R.id.tv_main_modify_new, "field 'mTvMainModifyNew'");
    view = finder.findRequiredView(source, R.id.tv_plate_new, "field 'mTvPlateNew'");
    target.mTvPlateNew = finder.castView(view, R.id.tv_plate_new, "field 'mTvPlateNew'");
    view = finder.findRequiredView(source, R.id.tv_should_new, "field 'mTvShouldNew'");
    target.mTvShouldNew = finder.castView(view, R.id.tv_should_new, "field 'mTvShouldNew'");
    view = finder.findRequiredView(source, R.id.tv_entrance_exit, "field 'mTvEntranceExit'");
    target.mTvEntranceExit = finder.castView(view, R.id.tv_entrance_exit, "field 'mTvEntranceExit'");
    view = finder.findRequiredView(source, R.id.tv_operator_modify, "field 'mTvOperatorModify'");
    target.mTvOperatorModify = finder.castView(view, R.id.tv_operator_modify, "field 'mTvOperatorModify'");
    view = finder.findRequiredView(source, R.id.tv_modify_time, "field 'mTvModifyTime'");
    target.mTvModifyTime = finder.castView(view, R.id.tv_modify_time, "field 'mTvModifyTime'");
    view = finder.findRequiredView(source, R.id.tv_check_result, "field 'mTvCheckResult'");
    target.mTvCheckResult = finder.castView(view, R.id.tv_check_result, "field 'mTvCheckResult'");
    view = finder.findRequiredView(source, R.id.tv_check_operator_name, "field 'mTvCheckOperatorName'");
    target.mTvCheckOperatorName = finder.castView(view, R.id.tv_check_operator_name, "field 'mTvCheckOperatorName'");
    view = finder.findRequiredView(source, R.id.tv_check_operator_time, "field 'mTvCheckOperatorTime'");
    target.mTvCheckOperatorTime = finder.castView(view, R.id.tv_check_operator_time, "field 'mTvCheckOperatorTime'");
    view = finder.findRequiredView(source, R.id.tv_check_operator_reason, "field 'mTvCheckOperatorReason'");
    target.mTvCheckOperatorReason = finder.castView(view, R.id.tv_check_operator_reason, "field 'mTvCheckOperatorReason'");
    // img_plate is both a bound field and a click source, so its description names both, and the
    // same view object then receives the listener below.
    view = finder.findRequiredView(source, R.id.img_plate, "field 'mImgPlate' and method 'onViewClicked'");
    target.mImgPlate = finder.castView(view, R.id.img_plate, "field 'mImgPlate'");
    // DebouncingOnClickListener ignores a click that follows the previous debounced click too
    // closely, so a quick double tap reaches onViewClicked once. p0 is the clicked view, and
    // onViewClicked switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_check, "field 'mLlCheck'");
    target.mLlCheck = finder.castView(view, R.id.ll_check, "field 'mLlCheck'");
    view = finder.findRequiredView(source, R.id.rl_main_modify_pre, "field 'mRlMainModifyPre'");
    target.mRlMainModifyPre = finder.castView(view, R.id.rl_main_modify_pre, "field 'mRlMainModifyPre'");
    view = finder.findRequiredView(source, R.id.rl_main_modify_new, "field 'mRlMainModifyNew'");
    target.mRlMainModifyNew = finder.castView(view, R.id.rl_main_modify_new, "field 'mRlMainModifyNew'");
    view = finder.findRequiredView(source, R.id.ll_check_operator_reason, "field 'mLlCheckOperatorReason'");
    target.mLlCheckOperatorReason = finder.castView(view, R.id.ll_check_operator_reason, "field 'mLlCheckOperatorReason'");
    // The views from here on are click sources only, with no field, so unbind has nothing to clear
    // for them. tv_back, img_setting, ll_img_operate, ll_img_more, ll_pass and ll_deny all route
    // to the same handler.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_setting, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_img_operate, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_img_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_pass and ll_deny each send a review request, so the debouncing here helps keep one tap
    // from sending two confirm calls.
    view = finder.findRequiredView(source, R.id.ll_pass, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_deny, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the twenty bound field references so the target no longer holds its views. The listeners
   * set in bind stay attached to the views, and the six click-only views never had a field to
   * clear.
   */
  @Override public void unbind(T target) {
    target.mTvTitleName = null;
    target.mIvNewEnergyLogo = null;
    target.mTvMainModifyPre = null;
    target.mTvPlatePre = null;
    target.mTvShouldPre = null;
    target.mTvMainModifyNew = null;
    target.mTvPlateNew = null;
    target.mTvShouldNew = null;
    target.mTvEntranceExit = null;
    target.mTvOperatorModify = null;
    target.mTvModifyTime = null;
    target.mTvCheckResult = null;
    target.mTvCheckOperatorName = null;
    target.mTvCheckOperatorTime = null;
    target.mTvCheckOperatorReason = null;
    target.mImgPlate = null;
    target.mLlCheck = null;
    target.mRlMainModifyPre = null;
    target.mRlMainModifyNew = null;
    target.mLlCheckOperatorReason = null;
  }
}
