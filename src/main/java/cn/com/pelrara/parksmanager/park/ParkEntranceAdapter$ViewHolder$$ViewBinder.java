/*
 * ButterKnife binder for ParkEntranceAdapter's row holder. bind looks up the required cb_entrance
 * checkbox and ll_entrance_name layout in the source and casts each into its field. unbind sets
 * both fields back to null so the holder drops its view references. If the row layout lacks either
 * id, the required lookup fails during bind.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ParkEntranceAdapter$ViewHolder$$ViewBinder<T extends ParkEntranceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_entrance, "field 'cbEntrance'");
    target.cbEntrance = finder.castView(view, R.id.cb_entrance, "field 'cbEntrance'");
    view = finder.findRequiredView(source, R.id.ll_entrance_name, "field 'llEntranceName'");
    target.llEntranceName = finder.castView(view, R.id.ll_entrance_name, "field 'llEntranceName'");
  }

  @Override public void unbind(T target) {
    target.cbEntrance = null;
    target.llEntranceName = null;
  }
}
