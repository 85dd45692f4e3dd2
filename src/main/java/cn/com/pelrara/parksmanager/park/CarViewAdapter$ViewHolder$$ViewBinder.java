/*
 * ButterKnife binder for CarViewAdapter's row holder: bind looks up the required iv_item_car view
 * in the source and casts it into ivItemCar, and unbind sets that field back to null.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class CarViewAdapter$ViewHolder$$ViewBinder<T extends CarViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_car, "field 'ivItemCar'");
    target.ivItemCar = finder.castView(view, R.id.iv_item_car, "field 'ivItemCar'");
  }

  @Override public void unbind(T target) {
    target.ivItemCar = null;
  }
}
