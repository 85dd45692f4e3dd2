/*
 * Connects a CarsInOutAdapter.ViewHolder to its row layout through Butter Knife. bind finds the
 * gate name text, the flow text and the chart container by id with findRequiredView, which fails
 * when an id is absent, and casts each into the holder. unbind sets all three fields back to null.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

// Generated code from Butter Knife. Do not modify!
public class CarsInOutAdapter$ViewHolder$$ViewBinder<T extends CarsInOutAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_park_gate_name, "field 'tvParkGateName'");
    target.tvParkGateName = finder.castView(view, R.id.tv_park_gate_name, "field 'tvParkGateName'");
    view = finder.findRequiredView(source, R.id.tv_cur_flow, "field 'tvCurFlow'");
    target.tvCurFlow = finder.castView(view, R.id.tv_cur_flow, "field 'tvCurFlow'");
    view = finder.findRequiredView(source, R.id.ll_chart_item, "field 'llChartItem'");
    target.llChartItem = finder.castView(view, R.id.ll_chart_item, "field 'llChartItem'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvParkGateName = null;
    target.tvCurFlow = null;
    target.llChartItem = null;
  }
}
