/*
 * Wires the four text views of a free-user row into a FreeUserAdapter.ViewHolder: bind, reached
 * through ButterKnife.bind in the holder's constructor, finds each view by id and casts it to the
 * field's type, and unbind clears the same four fields.
 */
package cn.com.pelrara.parksmanager.enterprise.freeuser;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class FreeUserAdapter$ViewHolder$$ViewBinder<T extends FreeUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>{

  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws, quoting the field text, if the row layout lacks the id; castView
    // then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_dead_line, "field 'tvDeadLine'");
    target.tvDeadLine = finder.castView(view, R.id.tv_dead_line, "field 'tvDeadLine'");
    view = finder.findRequiredView(source, R.id.tv_last_record, "field 'tvLastRecord'");
    target.tvLastRecord = finder.castView(view, R.id.tv_last_record, "field 'tvLastRecord'");
    view = finder.findRequiredView(source, R.id.tv_plates, "field 'tvPlates'");
    target.tvPlates = finder.castView(view, R.id.tv_plates, "field 'tvPlates'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields lets the holder drop its references to the row's views.
    target.tvUserName = null;
    target.tvDeadLine = null;
    target.tvLastRecord = null;
    target.tvPlates = null;
  }
}
