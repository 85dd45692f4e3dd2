/*
 * Binds the five text views of one log row into a LogAdapter.ViewHolder by resource id, and clears
 * them again on unbind. Each lookup is required, so a row layout missing any of these ids makes
 * bind throw instead of leaving a null field. Each found view is also cast to TextView, so a
 * mismatched widget type fails here.
 */
package cn.com.pelrara.parksmanager.park.equipment.log;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class LogAdapter$ViewHolder$$ViewBinder<T extends LogAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_name_label, "field 'tvNameLabel'");
    target.tvNameLabel = (TextView) finder.castView(view, R.id.tv_name_label, "field 'tvNameLabel'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_status_label, "field 'tvStatusLabel'");
    target.tvStatusLabel = (TextView) finder.castView(view, R.id.tv_status_label, "field 'tvStatusLabel'");
    view = (View) finder.findRequiredView(source, R.id.tv_exception, "field 'tvException'");
    target.tvException = (TextView) finder.castView(view, R.id.tv_exception, "field 'tvException'");
  }

  /**
   * Nulls exactly the fields that bind set, so the holder keeps no reference to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvNameLabel = null;
    target.tvName = null;
    target.tvStatusLabel = null;
    target.tvException = null;
  }
}
