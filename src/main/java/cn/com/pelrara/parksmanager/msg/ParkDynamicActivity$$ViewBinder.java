/*
 * Connects ParkDynamicActivity's five view fields to the views of its layout and clears them
 * again. ButterKnife.bind(this) in the activity reaches bind, which uses the finder to look up
 * each id in the source. It requires the view to exist, casts it to the field's type and assigns
 * it. The quoted field name goes into the error text when a view is missing or has the wrong type.
 */
package cn.com.pelrara.parksmanager.msg;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class ParkDynamicActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.msg.ParkDynamicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xListView, "field 'listView'");
    target.listView = (XListView) finder.castView(view, R.id.xListView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = (LinearLayout) finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (MarqueeTextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = (LinearLayout) finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork'");
    target.mLlNoNetwork = (LinearLayout) finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
  }

  @Override public void unbind(T target) {
    // Nulling all five fields drops the activity's references to the views, which must not be used
    // afterwards.
    target.listView = null;
    target.llXlistNoData = null;
    target.tvTitleName = null;
    target.llImgMore = null;
    target.mLlNoNetwork = null;
  }
}
