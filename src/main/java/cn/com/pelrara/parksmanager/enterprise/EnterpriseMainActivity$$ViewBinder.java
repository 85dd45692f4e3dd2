/*
 * Wires EnterpriseMainActivity's layout views into its fields. bind finds each view by resource id
 * and assigns it, cast to the field's type, and unbind sets the same eighteen fields back to null.
 * The activity reaches bind through ButterKnife.bind in onCreate and unbind through
 * ButterKnife.unbind in onDestroy, so the fields are only usable between those two calls.
 */
package cn.com.pelrara.parksmanager.enterprise;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * The type parameter lets one binder serve EnterpriseMainActivity and any subclass. The fields it
 * writes are package-private, which is why this class sits in the activity's package.
 */
public class EnterpriseMainActivity$$ViewBinder<T extends EnterpriseMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls. findRequiredView locates the view in source and fails with the
   * quoted field description when the id is absent. castView then converts it to the field's
   * declared type and fails with the same description on a type mismatch. A failure stops binding
   * of every field after it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'");
    target.tvEnterpriseName = finder.castView(view, R.id.tv_enterprise_name, "field 'tvEnterpriseName'");
    view = finder.findRequiredView(source, R.id.tv_parkspace_num, "field 'tvParkSpaceNum'");
    target.tvParkSpaceNum = finder.castView(view, R.id.tv_parkspace_num, "field 'tvParkSpaceNum'");
    view = finder.findRequiredView(source, R.id.tv_park_num, "field 'tvParkNum'");
    target.tvParkNum = finder.castView(view, R.id.tv_park_num, "field 'tvParkNum'");
    view = finder.findRequiredView(source, R.id.ll_parks_info, "field 'llParksInfo'");
    target.llParksInfo = finder.castView(view, R.id.ll_parks_info, "field 'llParksInfo'");
    view = finder.findRequiredView(source, R.id.viewflow, "field 'flow'");
    target.flow = finder.castView(view, R.id.viewflow, "field 'flow'");
    view = finder.findRequiredView(source, R.id.tv_day_view, "field 'tvDayView'");
    target.tvDayView = finder.castView(view, R.id.tv_day_view, "field 'tvDayView'");
    view = finder.findRequiredView(source, R.id.ll_by_day, "field 'llByDay'");
    target.llByDay = finder.castView(view, R.id.ll_by_day, "field 'llByDay'");
    view = finder.findRequiredView(source, R.id.tv_month_view, "field 'tvMonthView'");
    target.tvMonthView = finder.castView(view, R.id.tv_month_view, "field 'tvMonthView'");
    view = finder.findRequiredView(source, R.id.ll_by_month, "field 'llByMonth'");
    target.llByMonth = finder.castView(view, R.id.ll_by_month, "field 'llByMonth'");
    view = finder.findRequiredView(source, R.id.tv_year_view, "field 'tvYearView'");
    target.tvYearView = finder.castView(view, R.id.tv_year_view, "field 'tvYearView'");
    view = finder.findRequiredView(source, R.id.ll_by_year, "field 'llByYear'");
    target.llByYear = finder.castView(view, R.id.ll_by_year, "field 'llByYear'");
    view = finder.findRequiredView(source, R.id.tv_selected_date, "field 'tvSelectedDate'");
    target.tvSelectedDate = finder.castView(view, R.id.tv_selected_date, "field 'tvSelectedDate'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.img_toleft, "field 'imgToleft'");
    target.imgToleft = finder.castView(view, R.id.img_toleft, "field 'imgToleft'");
    view = finder.findRequiredView(source, R.id.img_toRight, "field 'imgToRight'");
    target.imgToRight = finder.castView(view, R.id.img_toRight, "field 'imgToRight'");
    view = finder.findRequiredView(source, R.id.ll_home_page_refresh, "field 'mLlHomePageRefresh'");
    target.mLlHomePageRefresh = finder.castView(view, R.id.ll_home_page_refresh, "field 'mLlHomePageRefresh'");
    // mainSwipeRefresh is declared as VerticalSwipeRefreshLayout, so the view under
    // main_swipe_refresh must be that class or a subclass for castView to succeed.
    view = finder.findRequiredView(source, R.id.main_swipe_refresh, "field 'mainSwipeRefresh'");
    target.mainSwipeRefresh = finder.castView(view, R.id.main_swipe_refresh, "field 'mainSwipeRefresh'");
  }

  /**
   * Nulling every field drops the activity's references to its views, so any code that runs after
   * this and touches them finds null.
   */
  @Override public void unbind(T target) {
    target.tvEnterpriseName = null;
    target.tvParkSpaceNum = null;
    target.tvParkNum = null;
    target.llParksInfo = null;
    target.flow = null;
    target.tvDayView = null;
    target.llByDay = null;
    target.tvMonthView = null;
    target.llByMonth = null;
    target.tvYearView = null;
    target.llByYear = null;
    target.tvSelectedDate = null;
    target.tvTitleName = null;
    target.llImgMore = null;
    target.imgToleft = null;
    target.imgToRight = null;
    target.mLlHomePageRefresh = null;
    target.mainSwipeRefresh = null;
  }
}
