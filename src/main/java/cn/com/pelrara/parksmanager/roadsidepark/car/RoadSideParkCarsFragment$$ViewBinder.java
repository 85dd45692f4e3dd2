/*
 * Binds each view field of a RoadSideParkCarsFragment to the view with the matching resource id,
 * and clears those fields again on unbind. bind looks up fifteen ids in the source and casts each
 * view to its field's type. unbind sets the same fifteen fields to null. The fields must be
 * visible to a class in the same package, because this binder assigns them directly.
 */
package cn.com.pelrara.parksmanager.roadsidepark.car;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class RoadSideParkCarsFragment$$ViewBinder<T extends RoadSideParkCarsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds a view and then stores it in
    // its field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_curDay, "field 'tvCurDay'");
    target.tvCurDay = finder.castView(view, R.id.tv_curDay, "field 'tvCurDay'");
    view = finder.findRequiredView(source, R.id.tv_curMonth, "field 'tvCurMonth'");
    target.tvCurMonth = finder.castView(view, R.id.tv_curMonth, "field 'tvCurMonth'");
    view = finder.findRequiredView(source, R.id.lly_saturability, "field 'llySaturability'");
    target.llySaturability = finder.castView(view, R.id.lly_saturability, "field 'llySaturability'");
    view = finder.findRequiredView(source, R.id.ll_chart, "field 'llChart'");
    target.llChart = finder.castView(view, R.id.ll_chart, "field 'llChart'");
    view = finder.findRequiredView(source, R.id.ll_in_out_chart, "field 'llInOutChart'");
    target.llInOutChart = finder.castView(view, R.id.ll_in_out_chart, "field 'llInOutChart'");
    view = finder.findRequiredView(source, R.id.lly_inOut, "field 'llyInOut'");
    target.llyInOut = finder.castView(view, R.id.lly_inOut, "field 'llyInOut'");
    view = finder.findRequiredView(source, R.id.tv_flow_title, "field 'tvFlowTitle'");
    target.tvFlowTitle = finder.castView(view, R.id.tv_flow_title, "field 'tvFlowTitle'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork'");
    target.mLlNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    target.mLlXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    view = finder.findRequiredView(source, R.id.cars_pull_refresh_scrollview, "field 'carsPullRefreshScrollview'");
    target.carsPullRefreshScrollview = finder.castView(view, R.id.cars_pull_refresh_scrollview, "field 'carsPullRefreshScrollview'");
    view = finder.findRequiredView(source, R.id.img_near10m_flow, "field 'imgNear10mFlow'");
    target.imgNear10mFlow = finder.castView(view, R.id.img_near10m_flow, "field 'imgNear10mFlow'");
    view = finder.findRequiredView(source, R.id.img_car_flow, "field 'imgCarFlow'");
    target.imgCarFlow = finder.castView(view, R.id.img_car_flow, "field 'imgCarFlow'");
    view = finder.findRequiredView(source, R.id.ll_flow_change, "field 'llFlowChange'");
    target.llFlowChange = finder.castView(view, R.id.ll_flow_change, "field 'llFlowChange'");
    view = finder.findRequiredView(source, R.id.ll_near10m_flow, "field 'llNear10mFlow'");
    target.llNear10mFlow = finder.castView(view, R.id.ll_near10m_flow, "field 'llNear10mFlow'");
  }

  @Override
  public void unbind(T target) {
    target.tvDate = null;
    target.tvCurDay = null;
    target.tvCurMonth = null;
    target.llySaturability = null;
    target.llChart = null;
    target.llInOutChart = null;
    target.llyInOut = null;
    target.tvFlowTitle = null;
    target.mLlNoNetwork = null;
    target.mLlXlistNoData = null;
    target.carsPullRefreshScrollview = null;
    target.imgNear10mFlow = null;
    target.imgCarFlow = null;
    target.llFlowChange = null;
    target.llNear10mFlow = null;
  }
}
