/*
 * Fills the five view fields of a ParkDynamicAdapter.ViewHolder from an inflated row view and
 * clears them again. ButterKnife.bind(this, view) in the ViewHolder constructor reaches bind, with
 * the row view as the source. Each id must be present in the row and castable to the field's type,
 * otherwise the finder fails and names the field in its message. unbind nulls the same five
 * fields.
 */
package cn.com.pelrara.parksmanager.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ParkDynamicAdapter$ViewHolder$$ViewBinder<T extends cn.com.pelrara.parksmanager.msg.ParkDynamicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.park_dynamic_item_image, "field 'leftImage'");
    target.leftImage = (ImageView) finder.castView(view, R.id.park_dynamic_item_image, "field 'leftImage'");
    view = finder.findRequiredView(source, R.id.park_dynamic_item_image_mark, "field 'markImage'");
    target.markImage = (ImageView) finder.castView(view, R.id.park_dynamic_item_image_mark, "field 'markImage'");
    view = finder.findRequiredView(source, R.id.park_dynamic_item_name, "field 'parkName'");
    target.parkName = (TextView) finder.castView(view, R.id.park_dynamic_item_name, "field 'parkName'");
    view = finder.findRequiredView(source, R.id.park_dynamic_item_msgTime, "field 'msgTimeTxt'");
    target.msgTimeTxt = (TextView) finder.castView(view, R.id.park_dynamic_item_msgTime, "field 'msgTimeTxt'");
    view = finder.findRequiredView(source, R.id.park_dynamic_item_content, "field 'parkContent'");
    target.parkContent = (TextView) finder.castView(view, R.id.park_dynamic_item_content, "field 'parkContent'");
  }

  @Override public void unbind(T target) {
    // Clears all five fields so that the holder no longer references the row's views.
    target.leftImage = null;
    target.markImage = null;
    target.parkName = null;
    target.msgTimeTxt = null;
    target.parkContent = null;
  }
}
