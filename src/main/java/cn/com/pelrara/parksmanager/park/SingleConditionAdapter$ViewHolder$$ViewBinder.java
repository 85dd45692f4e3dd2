/*
 * Connects a SingleConditionAdapter.ViewHolder to its row layout through Butter Knife. bind finds
 * the checkbox and the name container by id with findRequiredView, which fails when an id is
 * absent, and casts each into the holder's field. unbind sets both fields back to null.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

// Generated code from Butter Knife. Do not modify!
public class SingleConditionAdapter$ViewHolder$$ViewBinder<T extends SingleConditionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field text is used only in the error message when the id cannot be found.
    view = finder.findRequiredView(source, R.id.cb_condition, "field 'cbCondition'");
    target.cbCondition = finder.castView(view, R.id.cb_condition, "field 'cbCondition'");
    view = finder.findRequiredView(source, R.id.ll_condition_name, "field 'llConditionName'");
    target.llConditionName = finder.castView(view, R.id.ll_condition_name, "field 'llConditionName'");
  }

  @Override public void unbind(T target) {
    target.cbCondition = null;
    target.llConditionName = null;
  }
}
