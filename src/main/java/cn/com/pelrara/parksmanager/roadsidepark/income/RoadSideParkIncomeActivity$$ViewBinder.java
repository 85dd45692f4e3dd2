/*
 * Copies each view of the income screen's layout into the matching field of a
 * RoadSideParkIncomeActivity, and clears those fields again. bind looks up each id through
 * ButterKnife's Finder in the source it is given, then casts the view to the field's declared
 * type. A missing id or a view of the wrong class therefore fails during binding rather than at
 * first use. unbind sets the same 35 fields back to null so the activity drops its view
 * references. The field list in both methods must match the @Bind annotations on the activity, so
 * a new bound field needs an entry in each method.
 */
package cn.com.pelrara.parksmanager.roadsidepark.income;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * Generic over T so one binder serves the activity or any subclass of it; every write goes
 * straight to the activity's package-private fields, which is why the binder sits in the same
 * package.
 */
public class RoadSideParkIncomeActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.roadsidepark.income.RoadSideParkIncomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup: each pair of lines requires the view by id and
    // then casts it, and the quoted field name only serves the error message.
    View view;
    // findRequiredView throws when the id is absent from source, so every id below, including the
    // no-network and no-data panels, must exist in the layout for bind to complete.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'");
    target.imgOperate = finder.castView(view, R.id.img_operate, "field 'imgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.img_more, "field 'imgMore'");
    target.imgMore = finder.castView(view, R.id.img_more, "field 'imgMore'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.tv_chart_name, "field 'tvChartName'");
    target.tvChartName = finder.castView(view, R.id.tv_chart_name, "field 'tvChartName'");
    // income_chart is kept only as a plain LinearLayout container; the chart the activity draws on
    // is chart_bar, bound further down.
    view = finder.findRequiredView(source, R.id.income_chart, "field 'incomeChart'");
    target.incomeChart = finder.castView(view, R.id.income_chart, "field 'incomeChart'");
    view = finder.findRequiredView(source, R.id.tv_income_date, "field 'tvIncomeDate'");
    target.tvIncomeDate = finder.castView(view, R.id.tv_income_date, "field 'tvIncomeDate'");
    view = finder.findRequiredView(source, R.id.tv_should_pay, "field 'tvShouldPay'");
    target.tvShouldPay = finder.castView(view, R.id.tv_should_pay, "field 'tvShouldPay'");
    view = finder.findRequiredView(source, R.id.ll_should_income, "field 'llShouldIncome'");
    target.llShouldIncome = finder.castView(view, R.id.ll_should_income, "field 'llShouldIncome'");
    view = finder.findRequiredView(source, R.id.tv_income_real_pay, "field 'tvIncomeRealPay'");
    target.tvIncomeRealPay = finder.castView(view, R.id.tv_income_real_pay, "field 'tvIncomeRealPay'");
    view = finder.findRequiredView(source, R.id.ll_real_income, "field 'llRealIncome'");
    target.llRealIncome = finder.castView(view, R.id.ll_real_income, "field 'llRealIncome'");
    view = finder.findRequiredView(source, R.id.ll_part1, "field 'llPart1'");
    target.llPart1 = finder.castView(view, R.id.ll_part1, "field 'llPart1'");
    view = finder.findRequiredView(source, R.id.tv_not_paid, "field 'tvNotPaid'");
    target.tvNotPaid = finder.castView(view, R.id.tv_not_paid, "field 'tvNotPaid'");
    view = finder.findRequiredView(source, R.id.ll_free_money, "field 'llFreeMoney'");
    target.llFreeMoney = finder.castView(view, R.id.ll_free_money, "field 'llFreeMoney'");
    view = finder.findRequiredView(source, R.id.ll_part2, "field 'llPart2'");
    target.llPart2 = finder.castView(view, R.id.ll_part2, "field 'llPart2'");
    view = finder.findRequiredView(source, R.id.lly_income_data, "field 'llyIncomeData'");
    target.llyIncomeData = finder.castView(view, R.id.lly_income_data, "field 'llyIncomeData'");
    // Each period tab is bound twice, as a container and as its text: the activity listens for
    // clicks on the container but restyles the text.
    view = finder.findRequiredView(source, R.id.tv_hour_view, "field 'tvHourView'");
    target.tvHourView = finder.castView(view, R.id.tv_hour_view, "field 'tvHourView'");
    view = finder.findRequiredView(source, R.id.ll_by_hour, "field 'llByHour'");
    target.llByHour = finder.castView(view, R.id.ll_by_hour, "field 'llByHour'");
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
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tv_should_pay_unit, "field 'mTvShouldPayUnit'");
    target.mTvShouldPayUnit = finder.castView(view, R.id.tv_should_pay_unit, "field 'mTvShouldPayUnit'");
    view = finder.findRequiredView(source, R.id.tv_income_real_pay_unit, "field 'mTvIncomeRealPayUnit'");
    target.mTvIncomeRealPayUnit = finder.castView(view, R.id.tv_income_real_pay_unit, "field 'mTvIncomeRealPayUnit'");
    view = finder.findRequiredView(source, R.id.tv_not_paid_unit, "field 'mTvNotPaidUnit'");
    target.mTvNotPaidUnit = finder.castView(view, R.id.tv_not_paid_unit, "field 'mTvNotPaidUnit'");
    // The normal content panel and the two state panels after it are bound together because the
    // activity switches among these three after each load.
    view = finder.findRequiredView(source, R.id.ll_roadside_park_income_activity, "field 'mLlRoadsideParkIncomeActivity'");
    target.mLlRoadsideParkIncomeActivity = finder.castView(view, R.id.ll_roadside_park_income_activity, "field 'mLlRoadsideParkIncomeActivity'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork'");
    target.mLlNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    target.mLlXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    // castView produces the field's BarChart type, so chart_bar in the layout must be a BarChart
    // or a subclass, or binding stops with a cast error.
    view = finder.findRequiredView(source, R.id.chart_bar, "field 'chartBar'");
    target.chartBar = finder.castView(view, R.id.chart_bar, "field 'chartBar'");
    view = finder.findRequiredView(source, R.id.tv_simple_date, "field 'tvSimpleDate'");
    target.tvSimpleDate = finder.castView(view, R.id.tv_simple_date, "field 'tvSimpleDate'");
  }

  /**
   * Nulls every field that bind set, in the same order; it only drops the references held by
   * target and changes nothing on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvTitleName = null;
    target.imgOperate = null;
    target.llImgOperate = null;
    target.imgMore = null;
    target.llImgMore = null;
    target.tvChartName = null;
    target.incomeChart = null;
    target.tvIncomeDate = null;
    target.tvShouldPay = null;
    target.llShouldIncome = null;
    target.tvIncomeRealPay = null;
    target.llRealIncome = null;
    target.llPart1 = null;
    target.tvNotPaid = null;
    target.llFreeMoney = null;
    target.llPart2 = null;
    target.llyIncomeData = null;
    target.tvHourView = null;
    target.llByHour = null;
    target.tvDayView = null;
    target.llByDay = null;
    target.tvMonthView = null;
    target.llByMonth = null;
    target.tvYearView = null;
    target.llByYear = null;
    target.llBottom = null;
    target.mTvShouldPayUnit = null;
    target.mTvIncomeRealPayUnit = null;
    target.mTvNotPaidUnit = null;
    target.mLlRoadsideParkIncomeActivity = null;
    target.mLlNoNetwork = null;
    target.mLlXlistNoData = null;
    target.chartBar = null;
    target.tvSimpleDate = null;
  }
}
