/*
 * Connects RoadSideParkIncomeAdapter.ViewHolder to its row layout. bind looks up each of the
 * twelve views by resource id inside the source, casts it to the field's declared type and stores
 * it in the matching holder field. unbind sets the same twelve fields back to null. The holder's
 * constructor calls ButterKnife.bind, which finds this binder by the holder's class name, so bind
 * runs once for each inflated row.
 */
package cn.com.pelrara.parksmanager.roadsidepark.income;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class RoadSideParkIncomeAdapter$ViewHolder$$ViewBinder<T extends RoadSideParkIncomeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout lacking any of these ids makes binding
   * fail with an error that quotes the field description string, rather than leaving a null field.
   * castView then converts the found View to the field's type, and it fails if the layout declares
   * a different widget class there.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_income, "field 'imgIncome'");
    target.imgIncome = finder.castView(view, R.id.img_income, "field 'imgIncome'");
    view = finder.findRequiredView(source, R.id.tv_income_num, "field 'tvIncomeNum'");
    target.tvIncomeNum = finder.castView(view, R.id.tv_income_num, "field 'tvIncomeNum'");
    view = finder.findRequiredView(source, R.id.tv_income_unit, "field 'tvIncomeUnit'");
    target.tvIncomeUnit = finder.castView(view, R.id.tv_income_unit, "field 'tvIncomeUnit'");
    view = finder.findRequiredView(source, R.id.tv_income_hundred_million_unit, "field 'tvIncomeHundredMillionUnit'");
    target.tvIncomeHundredMillionUnit = finder.castView(view, R.id.tv_income_hundred_million_unit, "field 'tvIncomeHundredMillionUnit'");
    view = finder.findRequiredView(source, R.id.ll_income_num, "field 'llIncomeNum'");
    target.llIncomeNum = finder.castView(view, R.id.ll_income_num, "field 'llIncomeNum'");
    view = finder.findRequiredView(source, R.id.income_getshould_pay, "field 'incomeGetshouldPay'");
    target.incomeGetshouldPay = finder.castView(view, R.id.income_getshould_pay, "field 'incomeGetshouldPay'");
    view = finder.findRequiredView(source, R.id.tv_should_income, "field 'tvShouldIncome'");
    target.tvShouldIncome = finder.castView(view, R.id.tv_should_income, "field 'tvShouldIncome'");
    view = finder.findRequiredView(source, R.id.tv_should_income_unit, "field 'tvShouldIncomeUnit'");
    target.tvShouldIncomeUnit = finder.castView(view, R.id.tv_should_income_unit, "field 'tvShouldIncomeUnit'");
    view = finder.findRequiredView(source, R.id.ll_should_income, "field 'llShouldIncome'");
    target.llShouldIncome = finder.castView(view, R.id.ll_should_income, "field 'llShouldIncome'");
    view = finder.findRequiredView(source, R.id.tv_arrearage, "field 'tvArrearage'");
    target.tvArrearage = finder.castView(view, R.id.tv_arrearage, "field 'tvArrearage'");
    view = finder.findRequiredView(source, R.id.tv_arrearage_unit, "field 'tvArrearageUnit'");
    target.tvArrearageUnit = finder.castView(view, R.id.tv_arrearage_unit, "field 'tvArrearageUnit'");
    view = finder.findRequiredView(source, R.id.ll_arrearage, "field 'llArrearage'");
    target.llArrearage = finder.castView(view, R.id.ll_arrearage, "field 'llArrearage'");
  }

  @Override public void unbind(T target) {
    target.imgIncome = null;
    target.tvIncomeNum = null;
    target.tvIncomeUnit = null;
    target.tvIncomeHundredMillionUnit = null;
    target.llIncomeNum = null;
    target.incomeGetshouldPay = null;
    target.tvShouldIncome = null;
    target.tvShouldIncomeUnit = null;
    target.llShouldIncome = null;
    target.tvArrearage = null;
    target.tvArrearageUnit = null;
    target.llArrearage = null;
  }
}
