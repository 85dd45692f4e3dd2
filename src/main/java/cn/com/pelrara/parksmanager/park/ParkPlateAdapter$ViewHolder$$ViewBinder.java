/*
 * Binds the plate row's text view into a ParkPlateAdapter view holder. bind looks up the required
 * view by id and casts it into the holder's field, and unbind clears that field so the holder no
 * longer refers to the view.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ParkPlateAdapter$ViewHolder$$ViewBinder<T extends ParkPlateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_plate, "field 'tvPlate'");
    target.tvPlate = finder.castView(view, R.id.tv_plate, "field 'tvPlate'");
  }

  @Override public void unbind(T target) {
    target.tvPlate = null;
  }
}
