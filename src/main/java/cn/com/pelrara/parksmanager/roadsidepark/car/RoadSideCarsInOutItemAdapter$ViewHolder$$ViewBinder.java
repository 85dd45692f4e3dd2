/*
 * Binds the five widgets of one bar-chart row to the fields of
 * RoadSideCarsInOutItemAdapter.ViewHolder. bind looks each widget up by id in the source view,
 * stops with an error if any is absent, and casts the two text views to their field type. unbind
 * sets every one of those fields back to null, so the holder no longer references the row's views.
 */
package cn.com.pelrara.parksmanager.roadsidepark.car;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class RoadSideCarsInOutItemAdapter$ViewHolder$$ViewBinder<T extends RoadSideCarsInOutItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_max_flow, "field 'tvMaxFlow'");
    target.tvMaxFlow = finder.castView(view, R.id.tv_max_flow, "field 'tvMaxFlow'");
    // viewItem, viewSplit and viewHSplit are plain View fields, so the found view is assigned
    // without a cast.
    view = finder.findRequiredView(source, R.id.view_item, "field 'viewItem'");
    target.viewItem = view;
    view = finder.findRequiredView(source, R.id.view_split, "field 'viewSplit'");
    target.viewSplit = view;
    view = finder.findRequiredView(source, R.id.view_hsplit, "field 'viewHSplit'");
    target.viewHSplit = view;
    view = finder.findRequiredView(source, R.id.tv_flow_time, "field 'tvFlowTime'");
    target.tvFlowTime = finder.castView(view, R.id.tv_flow_time, "field 'tvFlowTime'");
  }

  @Override public void unbind(T target) {
    target.tvMaxFlow = null;
    target.viewItem = null;
    target.viewSplit = null;
    target.viewHSplit = null;
    target.tvFlowTime = null;
  }
}
