/*
 * Binds the bill-list screen's views for Butter Knife. Each step looks up one view by id in
 * `source`, casts it to the type of the matching activity field and stores it there. Ten views
 * also get a debounced click listener, and every listener forwards to the activity's single
 * `onClick`. `unbind` then clears every field that `bind` set. The pairing of ids, fields and
 * listeners here must stay in step with the `@Bind` and `@OnClick` annotations in the activity.
 */
package cn.com.pelrara.parksmanager.enterprise.discountbilllist;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.pelrara.parksmanager.R;

/**
 * T is bounded by the activity type, so subclasses of the activity can reuse this binder and it
 * can write straight into their package-visible fields.
 */
public class DisCountBillListActivity$$ViewBinder<T extends DisCountBillListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind, in the order written. The first id missing from `source` stops it, leaving
   * the fields after that point unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each cast result goes into a field before `view` is
    // overwritten by the next lookup.
    View view;
    // `findRequiredView` fails if no view with this id exists. The quoted text is used only to
    // name the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack'");
    // `castView` converts the found view to the field's declared type, here `TextView`. If the
    // layout uses an incompatible widget for this id, binding fails at this point instead of
    // later.
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    view = finder.findRequiredView(source, R.id.img_setting, "field 'mImgSetting'");
    target.mImgSetting = finder.castView(view, R.id.img_setting, "field 'mImgSetting'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'mImgOperate'");
    target.mImgOperate = finder.castView(view, R.id.img_operate, "field 'mImgOperate'");
    // The description names both the field and the method because this view is stored and also
    // wired to `onClick`.
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'mLlImgOperate' and method 'onClick'");
    target.mLlImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'mLlImgOperate'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // `DebouncingOnClickListener` ignores a click that arrives while an earlier debounced click
      // is still being handled. Quick double taps on the filter or menu buttons therefore reach
      // `onClick` only once.
      @Override
      public void doClick(View p0) {
        // Every listener in this method calls the same `target.onClick`, which then dispatches on
        // the clicked view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_more, "field 'mImgMore'");
    target.mImgMore = finder.castView(view, R.id.img_more, "field 'mImgMore'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'mLlImgMore' and method 'onClick'");
    target.mLlImgMore = finder.castView(view, R.id.ll_img_more, "field 'mLlImgMore'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_new_energy_logo, "field 'mIvNewEnergyLogo'");
    target.mIvNewEnergyLogo = finder.castView(view, R.id.iv_new_energy_logo, "field 'mIvNewEnergyLogo'");
    // The list widget is bound like any other view. Its adapter and listeners are set later by the
    // activity's `initView`.
    view = finder.findRequiredView(source, R.id.xListView, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.xListView, "field 'mXListView'");
    view = finder.findRequiredView(source, R.id.tv_no_net_notice_info, "field 'mTvNoNetNoticeInfo'");
    target.mTvNoNetNoticeInfo = finder.castView(view, R.id.tv_no_net_notice_info, "field 'mTvNoNetNoticeInfo'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork'");
    target.mLlNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
    view = finder.findRequiredView(source, R.id.tv_notice_info, "field 'mTvNoticeInfo'");
    target.mTvNoticeInfo = finder.castView(view, R.id.tv_notice_info, "field 'mTvNoticeInfo'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    target.mLlXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    view = finder.findRequiredView(source, R.id.right, "field 'mRight'");
    target.mRight = finder.castView(view, R.id.right, "field 'mRight'");
    view = finder.findRequiredView(source, R.id.drawerlayout, "field 'mDrawerlayout'");
    target.mDrawerlayout = finder.castView(view, R.id.drawerlayout, "field 'mDrawerlayout'");
    // Date options come in pairs. The `rb_` text view shows the checked state and the `ll_` row
    // around it takes the click.
    view = finder.findRequiredView(source, R.id.rb_today, "field 'rbToday'");
    target.rbToday = finder.castView(view, R.id.rb_today, "field 'rbToday'");
    view = finder.findRequiredView(source, R.id.ll_today, "field 'llToday' and method 'onClick'");
    target.llToday = finder.castView(view, R.id.ll_today, "field 'llToday'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_this_week, "field 'rbThisWeek'");
    target.rbThisWeek = finder.castView(view, R.id.rb_this_week, "field 'rbThisWeek'");
    view = finder.findRequiredView(source, R.id.ll_this_week, "field 'llThisWeek' and method 'onClick'");
    target.llThisWeek = finder.castView(view, R.id.ll_this_week, "field 'llThisWeek'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_this_month, "field 'rbThisMonth'");
    target.rbThisMonth = finder.castView(view, R.id.rb_this_month, "field 'rbThisMonth'");
    view = finder.findRequiredView(source, R.id.ll_this_month, "field 'llThisMonth' and method 'onClick'");
    target.llThisMonth = finder.castView(view, R.id.ll_this_month, "field 'llThisMonth'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_season, "field 'rbSeason'");
    target.rbSeason = finder.castView(view, R.id.rb_season, "field 'rbSeason'");
    view = finder.findRequiredView(source, R.id.ll_season, "field 'llSeason' and method 'onClick'");
    target.llSeason = finder.castView(view, R.id.ll_season, "field 'llSeason'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_this_year, "field 'rbThisYear'");
    target.rbThisYear = finder.castView(view, R.id.rb_this_year, "field 'rbThisYear'");
    view = finder.findRequiredView(source, R.id.ll_thisyear, "field 'llThisyear' and method 'onClick'");
    target.llThisyear = finder.castView(view, R.id.ll_thisyear, "field 'llThisyear'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The user-defined option is the only one whose selection reveals the custom start and end
    // date row bound below.
    view = finder.findRequiredView(source, R.id.rb_user_defined, "field 'rbUserDefined'");
    target.rbUserDefined = finder.castView(view, R.id.rb_user_defined, "field 'rbUserDefined'");
    view = finder.findRequiredView(source, R.id.ll_user_defined, "field 'llUserDefined' and method 'onClick'");
    target.llUserDefined = finder.castView(view, R.id.ll_user_defined, "field 'llUserDefined'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start and end date text views get no listener here. The activity attaches and removes
    // their click handling itself, depending on whether the custom range is selected.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.ll_start_end_time, "field 'llStartEndTime'");
    target.llStartEndTime = finder.castView(view, R.id.ll_start_end_time, "field 'llStartEndTime'");
    // The reset and confirm buttons in the filter drawer have no field, only a listener. The
    // description therefore names just the method.
    view = finder.findRequiredView(source, R.id.tv_filter_reset, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filter_ok, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Called when the activity unbinds, so that views from a destroyed layout are not kept reachable
   * through the activity's fields.
   */
  @Override
  public void unbind(T target) {
    // Nulls each of the 31 fields that `bind` assigned, in the same order.
    target.mTvBack = null;
    target.mImgSetting = null;
    target.mImgOperate = null;
    target.mLlImgOperate = null;
    target.mImgMore = null;
    target.mLlImgMore = null;
    target.mLlRight = null;
    target.mTvTitleName = null;
    target.mIvNewEnergyLogo = null;
    target.mXListView = null;
    target.mTvNoNetNoticeInfo = null;
    target.mLlNoNetwork = null;
    target.mTvNoticeInfo = null;
    target.mLlXlistNoData = null;
    target.mRight = null;
    target.mDrawerlayout = null;
    target.rbToday = null;
    target.llToday = null;
    target.rbThisWeek = null;
    target.llThisWeek = null;
    target.rbThisMonth = null;
    target.llThisMonth = null;
    target.rbSeason = null;
    target.llSeason = null;
    target.rbThisYear = null;
    target.llThisyear = null;
    target.rbUserDefined = null;
    target.llUserDefined = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llStartEndTime = null;
  }
}
