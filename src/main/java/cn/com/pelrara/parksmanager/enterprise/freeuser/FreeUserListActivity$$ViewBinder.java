/*
 * Copies seven views out of a layout source into the matching fields of a FreeUserListActivity,
 * and clears them again. bind looks up each view by its resource id with finder.findRequiredView,
 * then casts it to the field's type with castView. unbind sets the same seven fields back to null,
 * so the activity may only use them between bind and unbind.
 */
package cn.com.pelrara.parksmanager.enterprise.freeuser;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

/**
 * The quoted text passed with each id names the target field and is the description the finder
 * uses when it reports a problem with that required view. The xListView id fills the field
 * xlvFreeUser.
 */
public class FreeUserListActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.enterprise.freeuser.FreeUserListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.xListView, "field 'xlvFreeUser'");
    target.xlvFreeUser = finder.castView(view, R.id.xListView, "field 'xlvFreeUser'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    view = finder.findRequiredView(source, R.id.tv_user_search, "field 'tvUserSearch'");
    target.tvUserSearch = finder.castView(view, R.id.tv_user_search, "field 'tvUserSearch'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same order, so a field added to bind needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    target.tvTitleName = null;
    target.llImgOperate = null;
    target.llImgMore = null;
    target.xlvFreeUser = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
    target.tvUserSearch = null;
  }
}
