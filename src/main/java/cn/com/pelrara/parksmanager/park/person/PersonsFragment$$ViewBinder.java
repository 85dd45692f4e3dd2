/*
 * Connects PersonsFragment's list, no-network panel and no-data panel to their views by resource
 * id and clears them in unbind; each lookup fails if the layout lacks the id.
 */
package cn.com.pelrara.parksmanager.park.person;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class PersonsFragment$$ViewBinder<T extends PersonsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list field is found under the xListView id of the xlist layout the fragment inflates.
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
