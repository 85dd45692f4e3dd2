/*
 * Copies the views of one income row into the fields of a ParkRegionIncomeAdapter.ViewHolder, and
 * clears those fields again. The ViewHolder constructor reaches bind through ButterKnife.bind. For
 * each of seven ids, bind asks the finder for the view in source and casts it to the field's
 * declared type. unbind sets the same seven fields back to null.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ParkRegionIncomeAdapter$ViewHolder$$ViewBinder<T extends ParkRegionIncomeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_real_income_num, "field 'tvRealIncomeNum'");
    target.tvRealIncomeNum = (TextView) finder.castView(view, R.id.tv_real_income_num, "field 'tvRealIncomeNum'");
    view = finder.findRequiredView(source, R.id.tv_income_hundred_million_unit, "field 'tvIncomeHundredMillionUnit'");
    target.tvIncomeHundredMillionUnit = (TextView) finder.castView(view, R.id.tv_income_hundred_million_unit, "field 'tvIncomeHundredMillionUnit'");
    view = finder.findRequiredView(source, R.id.tv_income_unit, "field 'tvIncomeUnit'");
    target.tvIncomeUnit = (TextView) finder.castView(view, R.id.tv_income_unit, "field 'tvIncomeUnit'");
    view = finder.findRequiredView(source, R.id.ll_income, "field 'llIncome'");
    target.llIncome = (LinearLayout) finder.castView(view, R.id.ll_income, "field 'llIncome'");
    view = finder.findRequiredView(source, R.id.rl_park_income, "field 'rlParkIncome'");
    target.rlParkIncome = (RelativeLayout) finder.castView(view, R.id.rl_park_income, "field 'rlParkIncome'");
    view = finder.findRequiredView(source, R.id.income_high_layout, "field 'incomeHighLayout'");
    target.incomeHighLayout = (LinearLayout) finder.castView(view, R.id.income_high_layout, "field 'incomeHighLayout'");
    view = finder.findRequiredView(source, R.id.sv_income, "field 'svIncome'");
    target.svIncome = (LinearLayout) finder.castView(view, R.id.sv_income, "field 'svIncome'");
  }

  /**
   * Undoes bind field by field so the holder no longer points at the row's views. Any field added
   * to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.tvRealIncomeNum = null;
    target.tvIncomeHundredMillionUnit = null;
    target.tvIncomeUnit = null;
    target.llIncome = null;
    target.rlParkIncome = null;
    target.incomeHighLayout = null;
    target.svIncome = null;
  }
}
