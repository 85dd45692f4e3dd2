/*
 * Binds eight views from a layout to fields of an income fragment and clears them again. bind
 * looks up each id through ButterKnife's Finder and casts the result to the field's type. unbind
 * nulls the same fields, so the fragment keeps no view references once its layout is gone. The two
 * methods must cover the same fields.
 */
package cn.com.pelrara.parksmanager.park.income;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.VerticalSwipeRefreshLayout;
import cn.com.pelrara.parksmanager.R;

import org.taptwo.android.widget.ViewFlow;

public class IncomeFragment$$ViewBinder<T extends IncomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup searches source for the id. The quoted text only names the field when the view is
   * missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flow_income, "field 'flowIncome'");
    target.flowIncome = finder.castView(view, R.id.flow_income, "field 'flowIncome'");
    view = finder.findRequiredView(source, R.id.tv_selected_date, "field 'tvSelectedDate'");
    target.tvSelectedDate = finder.castView(view, R.id.tv_selected_date, "field 'tvSelectedDate'");
    view = finder.findRequiredView(source, R.id.tv_cur_day, "field 'tvCurDay'");
    target.tvCurDay = finder.castView(view, R.id.tv_cur_day, "field 'tvCurDay'");
    view = finder.findRequiredView(source, R.id.tv_cur_month, "field 'tvCurMonth'");
    target.tvCurMonth = finder.castView(view, R.id.tv_cur_month, "field 'tvCurMonth'");
    view = finder.findRequiredView(source, R.id.img_toleft, "field 'imgToleft'");
    target.imgToleft = finder.castView(view, R.id.img_toleft, "field 'imgToleft'");
    view = finder.findRequiredView(source, R.id.img_toRight, "field 'imgToRight'");
    target.imgToRight = finder.castView(view, R.id.img_toRight, "field 'imgToRight'");
    view = finder.findRequiredView(source, R.id.ll_home_page_refresh, "field 'mLlHomePageRefresh'");
    target.mLlHomePageRefresh = finder.castView(view, R.id.ll_home_page_refresh, "field 'mLlHomePageRefresh'");
    view = finder.findRequiredView(source, R.id.park_swipe_refresh, "field 'parkSwipeRefresh'");
    target.parkSwipeRefresh = finder.castView(view, R.id.park_swipe_refresh, "field 'parkSwipeRefresh'");
  }

  /**
   * Every field set in bind is reset here; a field added to bind needs a matching line.
   */
  @Override public void unbind(T target) {
    target.flowIncome = null;
    target.tvSelectedDate = null;
    target.tvCurDay = null;
    target.tvCurMonth = null;
    target.imgToleft = null;
    target.imgToRight = null;
    target.mLlHomePageRefresh = null;
    target.parkSwipeRefresh = null;
  }
}
