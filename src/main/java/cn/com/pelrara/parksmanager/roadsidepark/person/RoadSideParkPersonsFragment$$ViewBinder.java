/*
 * Binds the fragment's list view, no-network panel and empty-data panel to its fields by resource
 * ID, and clears those fields again on unbind.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class RoadSideParkPersonsFragment$$ViewBinder<T extends RoadSideParkPersonsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the ID is absent from the
    // inflated layout; castView then converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.xListView, "field 'xvPerson'");
    target.xvPerson = finder.castView(view, R.id.xListView, "field 'xvPerson'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
  }

  @Override public void unbind(T target) {
    target.xvPerson = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
  }
}
