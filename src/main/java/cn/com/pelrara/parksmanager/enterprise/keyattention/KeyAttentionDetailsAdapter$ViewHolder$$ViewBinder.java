/*
 * Fills every widget field of a KeyAttentionDetailsAdapter.ViewHolder from an inflated list row,
 * and clears those fields again. ButterKnife.bind(holder, view) is called from the ViewHolder
 * constructor. It finds this binder for the holder's class and runs bind, which pairs each layout
 * id with one field. unbind undoes that by nulling the same fields. The fields here must match the
 * holder's @Bind fields one for one, so adding or renaming a bound widget means editing the
 * holder, the layout and both methods together.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * T is ViewHolder or a subclass, so bind can assign the holder's package-private fields directly,
 * without reflection.
 */
public class KeyAttentionDetailsAdapter$ViewHolder$$ViewBinder<T extends KeyAttentionDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view given to ButterKnife.bind, and the finder searches it for each id in
   * turn.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One variable is reused for every lookup, because each found view is stored in its field
    // before the next search starts.
    View view;
    // If this id is missing from the row layout, findRequiredView throws an exception whose
    // message names the quoted field. A layout that drops any of these ids therefore breaks
    // binding for the whole row instead of leaving one field null.
    view = finder.findRequiredView(source, R.id.img_car_record, "field 'imgCarRecord'");
    // castView hands back the found view as the field's declared type, here ImageView. If the
    // layout puts another widget class under this id, the assignment fails and the message again
    // names the field.
    target.imgCarRecord = finder.castView(view, R.id.img_car_record, "field 'imgCarRecord'");
    view = finder.findRequiredView(source, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
    target.tvSimpleCarType = finder.castView(view, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fl_car_info, "field 'flCarInfo'");
    target.flCarInfo = finder.castView(view, R.id.fl_car_info, "field 'flCarInfo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
    target.tvExceptionMuanual = finder.castView(view, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
    view = finder.findRequiredView(source, R.id.tv_exception_remote, "field 'tvExceptionRemote'");
    target.tvExceptionRemote = finder.castView(view, R.id.tv_exception_remote, "field 'tvExceptionRemote'");
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'");
    target.tvCarType = finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
    view = finder.findRequiredView(source, R.id.ll_car_type, "field 'llCarType'");
    target.llCarType = finder.castView(view, R.id.ll_car_type, "field 'llCarType'");
    view = finder.findRequiredView(source, R.id.tv_exception_let_go_entry_exit, "field 'tvExceptionLetGoEntryExit'");
    target.tvExceptionLetGoEntryExit = finder.castView(view, R.id.tv_exception_let_go_entry_exit, "field 'tvExceptionLetGoEntryExit'");
    view = finder.findRequiredView(source, R.id.ll_exp_let_go_entry_exit, "field 'llExpLetGoEntryExit'");
    target.llExpLetGoEntryExit = finder.castView(view, R.id.ll_exp_let_go_entry_exit, "field 'llExpLetGoEntryExit'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.ll_user_name, "field 'llUserName'");
    target.llUserName = finder.castView(view, R.id.ll_user_name, "field 'llUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_group_name, "field 'tvUserGroupName'");
    target.tvUserGroupName = finder.castView(view, R.id.tv_user_group_name, "field 'tvUserGroupName'");
    view = finder.findRequiredView(source, R.id.ll_user_group_name, "field 'llUserGroupName'");
    target.llUserGroupName = finder.castView(view, R.id.ll_user_group_name, "field 'llUserGroupName'");
    view = finder.findRequiredView(source, R.id.tv_real_income, "field 'tvRealIncome'");
    target.tvRealIncome = finder.castView(view, R.id.tv_real_income, "field 'tvRealIncome'");
    view = finder.findRequiredView(source, R.id.tv_real_income_unit, "field 'tvRealIncomeUnit'");
    target.tvRealIncomeUnit = finder.castView(view, R.id.tv_real_income_unit, "field 'tvRealIncomeUnit'");
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay'");
    target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'");
    view = finder.findRequiredView(source, R.id.tv_regular_free_money, "field 'tvRegularFreeMoney'");
    target.tvRegularFreeMoney = finder.castView(view, R.id.tv_regular_free_money, "field 'tvRegularFreeMoney'");
    view = finder.findRequiredView(source, R.id.tv_regular_free_money_unit, "field 'tvRegularFreeMoneyUnit'");
    target.tvRegularFreeMoneyUnit = finder.castView(view, R.id.tv_regular_free_money_unit, "field 'tvRegularFreeMoneyUnit'");
    view = finder.findRequiredView(source, R.id.ll_regular_free_money, "field 'llRegularFreeMoney'");
    target.llRegularFreeMoney = finder.castView(view, R.id.ll_regular_free_money, "field 'llRegularFreeMoney'");
    view = finder.findRequiredView(source, R.id.tv_exception_let_go_time_letgo, "field 'tvExceptionLetGoTimeLetgo'");
    target.tvExceptionLetGoTimeLetgo = finder.castView(view, R.id.tv_exception_let_go_time_letgo, "field 'tvExceptionLetGoTimeLetgo'");
    view = finder.findRequiredView(source, R.id.ll_exp_let_go_time_letgo, "field 'llExpLetGoTimeLetgo'");
    target.llExpLetGoTimeLetgo = finder.castView(view, R.id.ll_exp_let_go_time_letgo, "field 'llExpLetGoTimeLetgo'");
    view = finder.findRequiredView(source, R.id.tv_exception_let_go_reason_letgo, "field 'tvExceptionLetGoReasonLetgo'");
    target.tvExceptionLetGoReasonLetgo = finder.castView(view, R.id.tv_exception_let_go_reason_letgo, "field 'tvExceptionLetGoReasonLetgo'");
    view = finder.findRequiredView(source, R.id.ll_exp_let_go_result_letgo, "field 'llExpLetGoResultLetgo'");
    target.llExpLetGoResultLetgo = finder.castView(view, R.id.ll_exp_let_go_result_letgo, "field 'llExpLetGoResultLetgo'");
    view = finder.findRequiredView(source, R.id.tv_time_in, "field 'tvTimeIn'");
    target.tvTimeIn = finder.castView(view, R.id.tv_time_in, "field 'tvTimeIn'");
    view = finder.findRequiredView(source, R.id.ll_in_time, "field 'llInTime'");
    target.llInTime = finder.castView(view, R.id.ll_in_time, "field 'llInTime'");
    view = finder.findRequiredView(source, R.id.tv_time_out, "field 'tvTimeOut'");
    target.tvTimeOut = finder.castView(view, R.id.tv_time_out, "field 'tvTimeOut'");
    view = finder.findRequiredView(source, R.id.ll_out_time, "field 'llOutTime'");
    target.llOutTime = finder.castView(view, R.id.ll_out_time, "field 'llOutTime'");
    view = finder.findRequiredView(source, R.id.tv_stay_time, "field 'tvStayTime'");
    target.tvStayTime = finder.castView(view, R.id.tv_stay_time, "field 'tvStayTime'");
    view = finder.findRequiredView(source, R.id.ll_stay_time, "field 'llStayTime'");
    target.llStayTime = finder.castView(view, R.id.ll_stay_time, "field 'llStayTime'");
    // No lookup depends on another, so these pairs can be reordered freely as long as each id
    // stays with its own field.
    view = finder.findRequiredView(source, R.id.iv_new_energy_logo, "field 'ivNewEnergyLogo'");
    target.ivNewEnergyLogo = finder.castView(view, R.id.iv_new_energy_logo, "field 'ivNewEnergyLogo'");
  }

  /**
   * Nulls each field that bind set, so the holder no longer refers to the row's widgets. Ids play
   * no part here; only the list of fields matters.
   */
  @Override
  public void unbind(T target) {
    target.imgCarRecord = null;
    target.tvSimpleCarType = null;
    target.tvTitle = null;
    target.flCarInfo = null;
    target.tvName = null;
    target.tvExceptionMuanual = null;
    target.tvExceptionRemote = null;
    target.tvCarType = null;
    target.llCarType = null;
    target.tvExceptionLetGoEntryExit = null;
    target.llExpLetGoEntryExit = null;
    target.tvUserName = null;
    target.llUserName = null;
    target.tvUserGroupName = null;
    target.llUserGroupName = null;
    target.tvRealIncome = null;
    target.tvRealIncomeUnit = null;
    target.llPay = null;
    target.tvRegularFreeMoney = null;
    target.tvRegularFreeMoneyUnit = null;
    target.llRegularFreeMoney = null;
    target.tvExceptionLetGoTimeLetgo = null;
    target.llExpLetGoTimeLetgo = null;
    target.tvExceptionLetGoReasonLetgo = null;
    target.llExpLetGoResultLetgo = null;
    target.tvTimeIn = null;
    target.llInTime = null;
    target.tvTimeOut = null;
    target.llOutTime = null;
    target.tvStayTime = null;
    target.llStayTime = null;
    // After this call, any use of the holder's widget fields hits null, so a holder must be bound
    // again before it is reused.
    target.ivNewEnergyLogo = null;
  }
}
