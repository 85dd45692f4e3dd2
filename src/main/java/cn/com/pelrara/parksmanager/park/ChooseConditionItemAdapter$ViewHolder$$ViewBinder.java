/*
 * ButterKnife binder for ChooseConditionItemAdapter's row holder. bind looks up the required
 * rb_type text view and the ll_type_item layout in the source and casts each into its field.
 * unbind sets both fields back to null so the holder no longer keeps the row's views. The required
 * lookups fail the bind when the inflated layout lacks either id.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ChooseConditionItemAdapter$ViewHolder$$ViewBinder<T extends ChooseConditionItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_type, "field 'rbType'");
    target.rbType = finder.castView(view, R.id.rb_type, "field 'rbType'");
    view = finder.findRequiredView(source, R.id.ll_type_item, "field 'llTypeItem'");
    target.llTypeItem = finder.castView(view, R.id.ll_type_item, "field 'llTypeItem'");
  }

  @Override public void unbind(T target) {
    target.rbType = null;
    target.llTypeItem = null;
  }
}
