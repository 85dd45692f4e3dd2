/*
 * Binds the three views of a region row into a ParkRegionAdapter view holder. The left image and
 * the text view are found and cast to their field types. unbind nulls all three fields so the
 * holder releases them.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ParkRegionAdapter$ViewHolder$$ViewBinder<T extends ParkRegionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.popu_listitem_left, "field 'popuListitemLeft'");
    target.popuListitemLeft = finder.castView(view, R.id.popu_listitem_left, "field 'popuListitemLeft'");
    view = finder.findRequiredView(source, R.id.popu_listitem_text, "field 'popuListitemText'");
    target.popuListitemText = finder.castView(view, R.id.popu_listitem_text, "field 'popuListitemText'");
    view = finder.findRequiredView(source, R.id.view_split, "field 'viewSplit'");
    // The divider is stored without a cast because its field is declared as a plain View.
    target.viewSplit = view;
  }

  @Override public void unbind(T target) {
    target.popuListitemLeft = null;
    target.popuListitemText = null;
    target.viewSplit = null;
  }
}
