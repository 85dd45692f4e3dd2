/*
 * Fills the activity's five view fields by looking up each layout id in source and casting the
 * result to the field's type, and clears them again on unbind. ButterKnife.bind in the activity's
 * onCreate runs bind, and ButterKnife.unbind in onDestroy runs unbind.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class KeyAttentionExpiredDetailsActivity$$ViewBinder<T extends KeyAttentionExpiredDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: findRequiredView fails when the id is absent from source, so a layout
   * missing any of these five ids stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xListView, "field 'xListView'");
    target.xListView = (XListView) finder.castView(view, R.id.xListView, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = (LinearLayout) finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = (LinearLayout) finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (MarqueeTextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = (LinearLayout) finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
  }

  /**
   * Nulling the fields releases the views, so the activity must not read these fields after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.xListView = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
    target.tvTitleName = null;
    target.llImgMore = null;
  }
}
