/*
 * Binds the fragment's eight view fields to their layout views and clears them again. bind looks
 * up each view by resource id in the given source through the Finder, casts it to the field's type
 * and stores it on the target, so the fields are usable only after bind has run. unbind sets the
 * same fields back to null.
 */
package cn.com.pelrara.parksmanager.roadsidepark.income;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.VerticalSwipeRefreshLayout;
import cn.com.pelrara.parksmanager.R;

import org.taptwo.android.widget.ViewFlow;

public class RoadSideIncomeFragment$$ViewBinder<T extends RoadSideIncomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every id
    // here must exist in the inflated layout. castView then converts the view to the declared
    // field type.
    view = finder.findRequiredView(source, R.id.tv_selected_date, "field 'tvSelectedDate'");
    target.tvSelectedDate = finder.castView(view, R.id.tv_selected_date, "field 'tvSelectedDate'");
    view = finder.findRequiredView(source, R.id.tv_cur_day, "field 'tvCurDay'");
    target.tvCurDay = finder.castView(view, R.id.tv_cur_day, "field 'tvCurDay'");
    view = finder.findRequiredView(source, R.id.tv_cur_month, "field 'tvCurMonth'");
    target.tvCurMonth = finder.castView(view, R.id.tv_cur_month, "field 'tvCurMonth'");
    view = finder.findRequiredView(source, R.id.roadside_view_flow, "field 'flowIncome'");
    target.flowIncome = finder.castView(view, R.id.roadside_view_flow, "field 'flowIncome'");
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
   * Clears exactly the fields bind set. After this runs, fragment code that reaches these fields
   * finds null.
   */
  @Override public void unbind(T target) {
    target.tvSelectedDate = null;
    target.tvCurDay = null;
    target.tvCurMonth = null;
    target.flowIncome = null;
    target.imgToleft = null;
    target.imgToRight = null;
    target.mLlHomePageRefresh = null;
    target.parkSwipeRefresh = null;
  }
}
