/*
 * Connects every view field of ParkIncomeActivity to its widget in the layout when the activity
 * binds, and clears those fields again when it unbinds. bind walks a fixed list of resource ids.
 * For each one it finds the view and casts it to the field's declared type, so BarChart,
 * ScrollView, LinearLayout and TextView fields each get their own type without any per-field code.
 * unbind sets the same fields back to null. ButterKnife.bind(this) in the activity's onCreate and
 * ButterKnife.unbind(this) in its onDestroy drive both methods.
 */
package cn.com.pelrara.parksmanager.park.income;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * The type parameter lets the binder write straight to the target's package-private fields. Those
 * fields must stay non-private and keep the names used here.
 */
public class ParkIncomeActivity$$ViewBinder<T extends ParkIncomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind, against the activity that source resolves to. The finder does the lookups,
   * and every id here must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup. Each view only needs to live long enough
    // to be cast and stored.
    View view;
    // findRequiredView fails instead of returning null when the id is absent. The quoted
    // description names the field in that error, so a missing widget is reported by field name.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    // castView converts the found view to the field's type. A layout widget whose class doesn't
    // match the field makes binding fail at this step, and no field declared later in the list is
    // set.
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'");
    target.imgOperate = finder.castView(view, R.id.img_operate, "field 'imgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.tv_chart_name, "field 'tvChartName'");
    target.tvChartName = finder.castView(view, R.id.tv_chart_name, "field 'tvChartName'");
    // The income_chart id is bound as a LinearLayout container. The actual bar chart is the
    // separate chart_bar view near the end of the list.
    view = finder.findRequiredView(source, R.id.income_chart, "field 'incomeChart'");
    target.incomeChart = finder.castView(view, R.id.income_chart, "field 'incomeChart'");
    view = finder.findRequiredView(source, R.id.tv_income_date, "field 'tvIncomeDate'");
    target.tvIncomeDate = finder.castView(view, R.id.tv_income_date, "field 'tvIncomeDate'");
    view = finder.findRequiredView(source, R.id.tv_should_pay, "field 'tvShouldPay'");
    target.tvShouldPay = finder.castView(view, R.id.tv_should_pay, "field 'tvShouldPay'");
    view = finder.findRequiredView(source, R.id.tv_should_pay_unit, "field 'tvShouldPayUnit'");
    target.tvShouldPayUnit = finder.castView(view, R.id.tv_should_pay_unit, "field 'tvShouldPayUnit'");
    view = finder.findRequiredView(source, R.id.ll_should_income, "field 'llShouldIncome'");
    target.llShouldIncome = finder.castView(view, R.id.ll_should_income, "field 'llShouldIncome'");
    view = finder.findRequiredView(source, R.id.tv_income_real_pay, "field 'tvIncomeRealPay'");
    target.tvIncomeRealPay = finder.castView(view, R.id.tv_income_real_pay, "field 'tvIncomeRealPay'");
    view = finder.findRequiredView(source, R.id.tv_income_real_pay_unit, "field 'tvIncomeRealPayUnit'");
    target.tvIncomeRealPayUnit = finder.castView(view, R.id.tv_income_real_pay_unit, "field 'tvIncomeRealPayUnit'");
    view = finder.findRequiredView(source, R.id.ll_real_income, "field 'llRealIncome'");
    target.llRealIncome = finder.castView(view, R.id.ll_real_income, "field 'llRealIncome'");
    // The three ll_part containers group the income rows. The activity hides ll_part2 and ll_part3
    // for every income type except 1, so they must exist in the layout even when not shown.
    view = finder.findRequiredView(source, R.id.ll_part1, "field 'llPart1'");
    target.llPart1 = finder.castView(view, R.id.ll_part1, "field 'llPart1'");
    view = finder.findRequiredView(source, R.id.tv_discount_pay, "field 'tvDiscountPay'");
    target.tvDiscountPay = finder.castView(view, R.id.tv_discount_pay, "field 'tvDiscountPay'");
    view = finder.findRequiredView(source, R.id.tv_discount_pay_unit, "field 'tvDiscountPayUnit'");
    target.tvDiscountPayUnit = finder.castView(view, R.id.tv_discount_pay_unit, "field 'tvDiscountPayUnit'");
    view = finder.findRequiredView(source, R.id.ll_discount_money, "field 'llDiscountMoney'");
    target.llDiscountMoney = finder.castView(view, R.id.ll_discount_money, "field 'llDiscountMoney'");
    view = finder.findRequiredView(source, R.id.tv_member_free_pay, "field 'tvMemberFreePay'");
    target.tvMemberFreePay = finder.castView(view, R.id.tv_member_free_pay, "field 'tvMemberFreePay'");
    view = finder.findRequiredView(source, R.id.tv_member_free_pay_unit, "field 'tvMemberFreePayUnit'");
    target.tvMemberFreePayUnit = finder.castView(view, R.id.tv_member_free_pay_unit, "field 'tvMemberFreePayUnit'");
    view = finder.findRequiredView(source, R.id.ll_member_free_money, "field 'llMemberFreeMoney'");
    target.llMemberFreeMoney = finder.castView(view, R.id.ll_member_free_money, "field 'llMemberFreeMoney'");
    view = finder.findRequiredView(source, R.id.ll_part2, "field 'llPart2'");
    target.llPart2 = finder.castView(view, R.id.ll_part2, "field 'llPart2'");
    view = finder.findRequiredView(source, R.id.tv_exception_money, "field 'tvExceptionMoney'");
    target.tvExceptionMoney = finder.castView(view, R.id.tv_exception_money, "field 'tvExceptionMoney'");
    view = finder.findRequiredView(source, R.id.tv_exception_money_unit, "field 'tvExceptionMoneyUnit'");
    target.tvExceptionMoneyUnit = finder.castView(view, R.id.tv_exception_money_unit, "field 'tvExceptionMoneyUnit'");
    view = finder.findRequiredView(source, R.id.ll_exception_money, "field 'llExceptionMoney'");
    target.llExceptionMoney = finder.castView(view, R.id.ll_exception_money, "field 'llExceptionMoney'");
    view = finder.findRequiredView(source, R.id.tv_free_pay, "field 'tvFreePay'");
    target.tvFreePay = finder.castView(view, R.id.tv_free_pay, "field 'tvFreePay'");
    view = finder.findRequiredView(source, R.id.tv_free_pay_unit, "field 'tvFreePayUnit'");
    target.tvFreePayUnit = finder.castView(view, R.id.tv_free_pay_unit, "field 'tvFreePayUnit'");
    view = finder.findRequiredView(source, R.id.ll_free_money, "field 'llFreeMoney'");
    target.llFreeMoney = finder.castView(view, R.id.ll_free_money, "field 'llFreeMoney'");
    view = finder.findRequiredView(source, R.id.ll_part3, "field 'llPart3'");
    target.llPart3 = finder.castView(view, R.id.ll_part3, "field 'llPart3'");
    // From here the list covers the hour, day, month and year tab buttons with their labels, and
    // then the bottom bar.
    view = finder.findRequiredView(source, R.id.lly_income_data, "field 'llyIncomeData'");
    target.llyIncomeData = finder.castView(view, R.id.lly_income_data, "field 'llyIncomeData'");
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
    // The scroll view and the two placeholder layouts for no network and no data are bound like
    // any other field. The activity treats a tap on either placeholder as a retry.
    view = finder.findRequiredView(source, R.id.sv_park_income, "field 'mSvParkIncome'");
    target.mSvParkIncome = finder.castView(view, R.id.sv_park_income, "field 'mSvParkIncome'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork'");
    target.mLlNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    target.mLlXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    // chart_bar must be a BarChart from the charting library, or the cast fails. The activity
    // configures, zooms and fills it through this field.
    view = finder.findRequiredView(source, R.id.chart_bar, "field 'chartBar'");
    target.chartBar = finder.castView(view, R.id.chart_bar, "field 'chartBar'");
    view = finder.findRequiredView(source, R.id.tv_simple_date, "field 'tvSimpleDate'");
    target.tvSimpleDate = finder.castView(view, R.id.tv_simple_date, "field 'tvSimpleDate'");
    // This is the last binding. A layout change that drops any earlier id stops binding before
    // this point.
    view = finder.findRequiredView(source, R.id.tv_should_income_label, "field 'tvShouldIncomeLabel'");
    target.tvShouldIncomeLabel = finder.castView(view, R.id.tv_should_income_label, "field 'tvShouldIncomeLabel'");
  }

  /**
   * Mirrors bind field for field. After this call every view reference on the target is null, so
   * no activity code may touch these fields once it has unbound.
   */
  @Override public void unbind(T target) {
    // Nulling the fields releases the activity's references to the views. The view tree can then
    // be collected even if the target object is still reachable.
    target.tvTitleName = null;
    target.imgOperate = null;
    target.llImgOperate = null;
    target.llImgMore = null;
    target.tvChartName = null;
    target.incomeChart = null;
    target.tvIncomeDate = null;
    target.tvShouldPay = null;
    target.tvShouldPayUnit = null;
    target.llShouldIncome = null;
    target.tvIncomeRealPay = null;
    target.tvIncomeRealPayUnit = null;
    target.llRealIncome = null;
    target.llPart1 = null;
    target.tvDiscountPay = null;
    target.tvDiscountPayUnit = null;
    target.llDiscountMoney = null;
    target.tvMemberFreePay = null;
    target.tvMemberFreePayUnit = null;
    target.llMemberFreeMoney = null;
    target.llPart2 = null;
    target.tvExceptionMoney = null;
    target.tvExceptionMoneyUnit = null;
    target.llExceptionMoney = null;
    target.tvFreePay = null;
    target.tvFreePayUnit = null;
    target.llFreeMoney = null;
    target.llPart3 = null;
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
    // A field added to bind must also be cleared here, or it keeps its view after unbind.
    target.mSvParkIncome = null;
    target.mLlNoNetwork = null;
    target.mLlXlistNoData = null;
    target.chartBar = null;
    target.tvSimpleDate = null;
    target.tvShouldIncomeLabel = null;
  }
}
