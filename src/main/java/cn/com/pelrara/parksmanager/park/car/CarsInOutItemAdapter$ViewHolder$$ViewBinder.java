/*
 * Connects a CarsInOutItemAdapter.ViewHolder to its bar layout through Butter Knife. bind finds
 * five views by id with findRequiredView, which fails on a missing id. Only the two text views are
 * cast; the bar and both separators are stored as plain views. unbind sets all five fields back to
 * null.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

// Generated code from Butter Knife. Do not modify!
public class CarsInOutItemAdapter$ViewHolder$$ViewBinder<T extends CarsInOutItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_max_flow, "field 'tvMaxFlow'");
    target.tvMaxFlow = finder.castView(view, R.id.tv_max_flow, "field 'tvMaxFlow'");
    view = finder.findRequiredView(source, R.id.view_item, "field 'viewItem'");
    // No cast is needed because the field's type is View itself.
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
