/*
 * Copies views from an inflated layout into the package-private fields of CarsFragment, and clears
 * those fields again. bind looks up each view by resource id through the Finder, requiring it to
 * be present, and casts it to the type of the field it fills. unbind sets the same 23 fields back
 * to null so the fragment no longer holds views from a destroyed layout. CarsFragment calls
 * ButterKnife.bind in onCreateView, after inflating, and ButterKnife.unbind in onDestroyView, so
 * the fields are only usable between those two calls.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class CarsFragment$$ViewBinder<T extends CarsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view given to ButterKnife.bind(this, view). The quoted description names
   * the field in the error that findRequiredView reports when an id is missing, so a layout
   * without any one of these ids stops binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local variable is reused for every lookup. Each pair of lines finds the view by id and
    // then stores it in its field.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    // castView infers its return type from the field being assigned. A layout element of a
    // different class from the field's declared type fails here rather than later in the fragment.
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_curDay, "field 'tvCurDay'");
    target.tvCurDay = finder.castView(view, R.id.tv_curDay, "field 'tvCurDay'");
    view = finder.findRequiredView(source, R.id.tv_curMonth, "field 'tvCurMonth'");
    target.tvCurMonth = finder.castView(view, R.id.tv_curMonth, "field 'tvCurMonth'");
    view = finder.findRequiredView(source, R.id.lly_saturability, "field 'llySaturability'");
    target.llySaturability = finder.castView(view, R.id.lly_saturability, "field 'llySaturability'");
    view = finder.findRequiredView(source, R.id.ll_in_out_chart, "field 'llInOutChart'");
    target.llInOutChart = finder.castView(view, R.id.ll_in_out_chart, "field 'llInOutChart'");
    view = finder.findRequiredView(source, R.id.tv_flow_title, "field 'tvFlowTitle'");
    target.tvFlowTitle = finder.castView(view, R.id.tv_flow_title, "field 'tvFlowTitle'");
    view = finder.findRequiredView(source, R.id.ll_cur_day, "field 'llCurDay'");
    target.llCurDay = finder.castView(view, R.id.ll_cur_day, "field 'llCurDay'");
    view = finder.findRequiredView(source, R.id.ll_cur_month, "field 'llCurMonth'");
    target.llCurMonth = finder.castView(view, R.id.ll_cur_month, "field 'llCurMonth'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork'");
    target.mLlNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    target.mLlXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    view = finder.findRequiredView(source, R.id.cars_pull_refresh_scrollview, "field 'carsPullRefreshScrollview'");
    target.carsPullRefreshScrollview = finder.castView(view, R.id.cars_pull_refresh_scrollview, "field 'carsPullRefreshScrollview'");
    // viewByAll, viewByFixed and viewByTemp are declared as plain View in the fragment, so the
    // found view is assigned with no cast.
    view = finder.findRequiredView(source, R.id.view_by_all, "field 'viewByAll'");
    target.viewByAll = view;
    view = finder.findRequiredView(source, R.id.ll_by_all, "field 'llByAll'");
    target.llByAll = finder.castView(view, R.id.ll_by_all, "field 'llByAll'");
    view = finder.findRequiredView(source, R.id.view_by_fixed, "field 'viewByFixed'");
    target.viewByFixed = view;
    view = finder.findRequiredView(source, R.id.ll_by_fixed, "field 'llByFixed'");
    target.llByFixed = finder.castView(view, R.id.ll_by_fixed, "field 'llByFixed'");
    view = finder.findRequiredView(source, R.id.view_by_temp, "field 'viewByTemp'");
    target.viewByTemp = view;
    view = finder.findRequiredView(source, R.id.ll_by_temp, "field 'llByTemp'");
    target.llByTemp = finder.castView(view, R.id.ll_by_temp, "field 'llByTemp'");
    view = finder.findRequiredView(source, R.id.img_near10m_flow, "field 'imgNear10mFlow'");
    target.imgNear10mFlow = finder.castView(view, R.id.img_near10m_flow, "field 'imgNear10mFlow'");
    view = finder.findRequiredView(source, R.id.img_car_flow, "field 'imgCarFlow'");
    target.imgCarFlow = finder.castView(view, R.id.img_car_flow, "field 'imgCarFlow'");
    view = finder.findRequiredView(source, R.id.ll_near10m_flow, "field 'llNear10mFlow'");
    target.llNear10mFlow = finder.castView(view, R.id.ll_near10m_flow, "field 'llNear10mFlow'");
    view = finder.findRequiredView(source, R.id.ll_flow_change, "field 'llFlowChange'");
    target.llFlowChange = finder.castView(view, R.id.ll_flow_change, "field 'llFlowChange'");
    view = finder.findRequiredView(source, R.id.ll_10m_flow, "field 'll10mFlow'");
    target.ll10mFlow = finder.castView(view, R.id.ll_10m_flow, "field 'll10mFlow'");
    view = finder.findRequiredView(source, R.id.ll_car_flow, "field 'llCarFlow'");
    target.llCarFlow = finder.castView(view, R.id.ll_car_flow, "field 'llCarFlow'");
  }

  /**
   * Must list exactly the fields that bind fills. A field added to bind but not cleared here would
   * keep pointing at views from the old layout after onDestroyView.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvCurDay = null;
    target.tvCurMonth = null;
    target.llySaturability = null;
    target.llInOutChart = null;
    target.tvFlowTitle = null;
    target.llCurDay = null;
    target.llCurMonth = null;
    target.mLlNoNetwork = null;
    target.mLlXlistNoData = null;
    target.carsPullRefreshScrollview = null;
    target.viewByAll = null;
    target.llByAll = null;
    target.viewByFixed = null;
    target.llByFixed = null;
    target.viewByTemp = null;
    target.llByTemp = null;
    target.imgNear10mFlow = null;
    target.imgCarFlow = null;
    target.llNear10mFlow = null;
    target.llFlowChange = null;
    target.ll10mFlow = null;
    target.llCarFlow = null;
  }
}
