/*
 * Binds the three row views of RoadSideCarsInOutAdapter, the gate name, the flow count and the
 * chart container, by resource ID, and clears them on unbind.
 */
package cn.com.pelrara.parksmanager.roadsidepark.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class RoadSideCarsInOutAdapter$ViewHolder$$ViewBinder<T extends RoadSideCarsInOutAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
   * Nulling the fields lets the holder drop its references to the row views.
   */
  @Override public void unbind(T target) {
    target.tvParkGateName = null;
    target.tvCurFlow = null;
    target.llChartItem = null;
  }
}
