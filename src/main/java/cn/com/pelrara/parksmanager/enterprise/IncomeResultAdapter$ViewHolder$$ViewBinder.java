/*
 * Binds each view that the income row holder needs: bind looks up the view in the row by resource
 * id and stores it in the matching package-visible field of the holder, and unbind sets the same
 * fields back to null. The holder constructor reaches bind through ButterKnife.bind. bind must
 * finish before the adapter reads any holder field. After unbind, the fields must be bound again
 * before the holder is used.
 */
package cn.com.pelrara.parksmanager.enterprise;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class IncomeResultAdapter$ViewHolder$$ViewBinder<T extends IncomeResultAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so binding fails as soon as a row layout lacks one of
   * these ids. No field is left silently null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the target field, so a missing id can be reported against the field it
    // was meant for.
    view = finder.findRequiredView(source, R.id.income_circle, "field 'incomeCircle'");
    // castView converts the found View to the declared type of the field, here the ImageView
    // incomeCircle. If the view with this id has another type in the layout, the cast fails at
    // bind time rather than at first use.
    target.incomeCircle = finder.castView(view, R.id.income_circle, "field 'incomeCircle'");
    view = finder.findRequiredView(source, R.id.tv_income_num, "field 'tvIncomeNum'");
    target.tvIncomeNum = finder.castView(view, R.id.tv_income_num, "field 'tvIncomeNum'");
    view = finder.findRequiredView(source, R.id.tv_income_unit, "field 'tvIncomeUnit'");
    target.tvIncomeUnit = finder.castView(view, R.id.tv_income_unit, "field 'tvIncomeUnit'");
    // The hundred-million unit label is bound separately from tvIncomeUnit, because the adapter
    // switches between these two labels for the total amount.
    view = finder.findRequiredView(source, R.id.tv_income_hundred_million_unit, "field 'tvIncomeHundredMillionUnit'");
    target.tvIncomeHundredMillionUnit = finder.castView(view, R.id.tv_income_hundred_million_unit, "field 'tvIncomeHundredMillionUnit'");
    // The ll_ containers are bound along with their text views because the adapter hangs the row's
    // record and click listeners on these containers.
    view = finder.findRequiredView(source, R.id.ll_income_num, "field 'llIncomeNum'");
    target.llIncomeNum = finder.castView(view, R.id.ll_income_num, "field 'llIncomeNum'");
    view = finder.findRequiredView(source, R.id.tv_flow_num, "field 'tvFlowNum'");
    target.tvFlowNum = finder.castView(view, R.id.tv_flow_num, "field 'tvFlowNum'");
    view = finder.findRequiredView(source, R.id.tv_flow_unit, "field 'tvFlowUnit'");
    target.tvFlowUnit = finder.castView(view, R.id.tv_flow_unit, "field 'tvFlowUnit'");
    view = finder.findRequiredView(source, R.id.ll_flow, "field 'llFlow'");
    target.llFlow = finder.castView(view, R.id.ll_flow, "field 'llFlow'");
    // Bound even though the adapter never reads or changes it, so it must still exist in the
    // layout.
    view = finder.findRequiredView(source, R.id.income_getshould_pay, "field 'incomeGetshouldPay'");
    target.incomeGetshouldPay = finder.castView(view, R.id.income_getshould_pay, "field 'incomeGetshouldPay'");
    view = finder.findRequiredView(source, R.id.tv_exception_money, "field 'tvExceptionMoney'");
    target.tvExceptionMoney = finder.castView(view, R.id.tv_exception_money, "field 'tvExceptionMoney'");
    view = finder.findRequiredView(source, R.id.tv_exception_money_unit, "field 'tvExceptionMoneyUnit'");
    target.tvExceptionMoneyUnit = finder.castView(view, R.id.tv_exception_money_unit, "field 'tvExceptionMoneyUnit'");
    view = finder.findRequiredView(source, R.id.ll_exception_money, "field 'llExceptionMoney'");
    target.llExceptionMoney = finder.castView(view, R.id.ll_exception_money, "field 'llExceptionMoney'");
    view = finder.findRequiredView(source, R.id.tv_exception_num, "field 'tvExceptionNum'");
    target.tvExceptionNum = finder.castView(view, R.id.tv_exception_num, "field 'tvExceptionNum'");
    view = finder.findRequiredView(source, R.id.tv_exception_num_unit, "field 'tvExceptionNumUnit'");
    target.tvExceptionNumUnit = finder.castView(view, R.id.tv_exception_num_unit, "field 'tvExceptionNumUnit'");
    view = finder.findRequiredView(source, R.id.ll_exception_num, "field 'llExceptionNum'");
    target.llExceptionNum = finder.castView(view, R.id.ll_exception_num, "field 'llExceptionNum'");
    view = finder.findRequiredView(source, R.id.tv_free_money, "field 'tvFreeMoney'");
    target.tvFreeMoney = finder.castView(view, R.id.tv_free_money, "field 'tvFreeMoney'");
    view = finder.findRequiredView(source, R.id.tv_free_money_unit, "field 'tvFreeMoneyUnit'");
    target.tvFreeMoneyUnit = finder.castView(view, R.id.tv_free_money_unit, "field 'tvFreeMoneyUnit'");
    view = finder.findRequiredView(source, R.id.ll_free_cars, "field 'llFreeCars'");
    target.llFreeCars = finder.castView(view, R.id.ll_free_cars, "field 'llFreeCars'");
    view = finder.findRequiredView(source, R.id.tv_expired_user_num, "field 'tvExpiredUserNum'");
    target.tvExpiredUserNum = finder.castView(view, R.id.tv_expired_user_num, "field 'tvExpiredUserNum'");
    view = finder.findRequiredView(source, R.id.tv_expired_user_num_unit, "field 'tvExpiredUserNumUnit'");
    target.tvExpiredUserNumUnit = finder.castView(view, R.id.tv_expired_user_num_unit, "field 'tvExpiredUserNumUnit'");
    view = finder.findRequiredView(source, R.id.ll_expired_user, "field 'llExpiredUser'");
    target.llExpiredUser = finder.castView(view, R.id.ll_expired_user, "field 'llExpiredUser'");
    // This is the last required view. The order of the steps carries no dependency, because each
    // pair only touches its own field.
    view = finder.findRequiredView(source, R.id.income_high_layout, "field 'incomeHighLayout'");
    target.incomeHighLayout = finder.castView(view, R.id.income_high_layout, "field 'incomeHighLayout'");
  }

  /**
   * Clears every field that bind set, so the holder stops referencing the row's views. This does
   * not detach tags or listeners that were already placed on those views.
   */
  @Override public void unbind(T target) {
    target.incomeCircle = null;
    target.tvIncomeNum = null;
    target.tvIncomeUnit = null;
    target.tvIncomeHundredMillionUnit = null;
    target.llIncomeNum = null;
    target.tvFlowNum = null;
    target.tvFlowUnit = null;
    target.llFlow = null;
    target.incomeGetshouldPay = null;
    target.tvExceptionMoney = null;
    target.tvExceptionMoneyUnit = null;
    target.llExceptionMoney = null;
    target.tvExceptionNum = null;
    target.tvExceptionNumUnit = null;
    target.llExceptionNum = null;
    target.tvFreeMoney = null;
    target.tvFreeMoneyUnit = null;
    target.llFreeCars = null;
    target.tvExpiredUserNum = null;
    target.tvExpiredUserNumUnit = null;
    target.llExpiredUser = null;
    target.incomeHighLayout = null;
  }
}
