/*
 * Wires the income screen's sixteen view fields to their layout views and clears them again. bind
 * looks up each view by resource ID in the given source through the finder, casts it to the
 * field's declared type and assigns it to the target. unbind sets the same sixteen fields back to
 * null, dropping the target's references to its views. bind can only succeed after the target's
 * layout has been set, since every lookup is required.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ParkRegionIncomeActivity$$ViewBinder<T extends ParkRegionIncomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, here the activity itself. findRequiredView raises an
   * error naming the quoted field when an ID is absent, so binding stops at the first missing
   * view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair reuses the local view: find by ID, then castView converts it to the field's
    // declared type, failing with the same quoted description when the view's class does not
    // match.
    view = finder.findRequiredView(source, R.id.home_title, "field 'homeTitle'");
    target.homeTitle = finder.castView(view, R.id.home_title, "field 'homeTitle'");
    view = finder.findRequiredView(source, R.id.home_right_llt, "field 'homeRightLlt'");
    target.homeRightLlt = finder.castView(view, R.id.home_right_llt, "field 'homeRightLlt'");
    view = finder.findRequiredView(source, R.id.img_toleft, "field 'imgToleft'");
    target.imgToleft = finder.castView(view, R.id.img_toleft, "field 'imgToleft'");
    view = finder.findRequiredView(source, R.id.tv_selected_date, "field 'tvSelectedDate'");
    target.tvSelectedDate = finder.castView(view, R.id.tv_selected_date, "field 'tvSelectedDate'");
    view = finder.findRequiredView(source, R.id.img_toRight, "field 'imgToRight'");
    target.imgToRight = finder.castView(view, R.id.img_toRight, "field 'imgToRight'");
    view = finder.findRequiredView(source, R.id.tv_cur_day, "field 'tvCurDay'");
    target.tvCurDay = finder.castView(view, R.id.tv_cur_day, "field 'tvCurDay'");
    view = finder.findRequiredView(source, R.id.tv_cur_month, "field 'tvCurMonth'");
    target.tvCurMonth = finder.castView(view, R.id.tv_cur_month, "field 'tvCurMonth'");
    view = finder.findRequiredView(source, R.id.tv_real_income_num, "field 'tvRealIncomeNum'");
    target.tvRealIncomeNum = finder.castView(view, R.id.tv_real_income_num, "field 'tvRealIncomeNum'");
    view = finder.findRequiredView(source, R.id.tv_income_hundred_million_unit, "field 'tvIncomeHundredMillionUnit'");
    target.tvIncomeHundredMillionUnit = finder.castView(view, R.id.tv_income_hundred_million_unit, "field 'tvIncomeHundredMillionUnit'");
    view = finder.findRequiredView(source, R.id.tv_income_unit, "field 'tvIncomeUnit'");
    target.tvIncomeUnit = finder.castView(view, R.id.tv_income_unit, "field 'tvIncomeUnit'");
    view = finder.findRequiredView(source, R.id.ll_income, "field 'llIncome'");
    target.llIncome = finder.castView(view, R.id.ll_income, "field 'llIncome'");
    view = finder.findRequiredView(source, R.id.rl_park_income, "field 'rlParkIncome'");
    target.rlParkIncome = finder.castView(view, R.id.rl_park_income, "field 'rlParkIncome'");
    view = finder.findRequiredView(source, R.id.income_high_layout, "field 'incomeHighLayout'");
    target.incomeHighLayout = finder.castView(view, R.id.income_high_layout, "field 'incomeHighLayout'");
    view = finder.findRequiredView(source, R.id.ll_home_page_refresh, "field 'llHomePageRefresh'");
    target.llHomePageRefresh = finder.castView(view, R.id.ll_home_page_refresh, "field 'llHomePageRefresh'");
    // The field is declared as the custom vertical swipe layout, so the view under this ID must be
    // of that class or the cast fails.
    view = finder.findRequiredView(source, R.id.park_swipe_refresh, "field 'parkSwipeRefresh'");
    target.parkSwipeRefresh = finder.castView(view, R.id.park_swipe_refresh, "field 'parkSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.tv_should_income, "field 'tvShouldIncome'");
    target.tvShouldIncome = finder.castView(view, R.id.tv_should_income, "field 'tvShouldIncome'");
  }

  /**
   * Clears the same fields bind set, in the same order; the views themselves are untouched.
   */
  @Override public void unbind(T target) {
    target.homeTitle = null;
    target.homeRightLlt = null;
    target.imgToleft = null;
    target.tvSelectedDate = null;
    target.imgToRight = null;
    target.tvCurDay = null;
    target.tvCurMonth = null;
    target.tvRealIncomeNum = null;
    target.tvIncomeHundredMillionUnit = null;
    target.tvIncomeUnit = null;
    target.llIncome = null;
    target.rlParkIncome = null;
    target.incomeHighLayout = null;
    target.llHomePageRefresh = null;
    target.parkSwipeRefresh = null;
    target.tvShouldIncome = null;
  }
}
