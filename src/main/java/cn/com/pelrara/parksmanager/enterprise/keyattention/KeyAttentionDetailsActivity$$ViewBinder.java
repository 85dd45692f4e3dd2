/*
 * Binds twelve views from a layout onto the matching fields of a KeyAttentionDetailsActivity and
 * later clears them. bind looks up each view by its resource id in source, casts it to the field's
 * declared type and assigns it. unbind sets the same twelve fields back to null. The activity
 * calls ButterKnife.bind after setContentView and ButterKnife.unbind in onDestroy.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

/**
 * The bound type must be KeyAttentionDetailsActivity or a subclass, because the fields are
 * assigned directly; they therefore cannot be private in the activity.
 */
public class KeyAttentionDetailsActivity$$ViewBinder<T extends KeyAttentionDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids fails here. The
   * quoted field description is used in that failure message. Each cast is checked against the
   * target field's type, for example ListView for lvOperationReason and DrawerLayout for
   * drawerlayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xListView, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.xListView, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'");
    target.imgOperate = finder.castView(view, R.id.img_operate, "field 'imgOperate'");
    view = finder.findRequiredView(source, R.id.img_more, "field 'imgMore'");
    target.imgMore = finder.castView(view, R.id.img_more, "field 'imgMore'");
    view = finder.findRequiredView(source, R.id.lv_operation_reason, "field 'lvOperationReason'");
    target.lvOperationReason = finder.castView(view, R.id.lv_operation_reason, "field 'lvOperationReason'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.drawerlayout, "field 'drawerlayout'");
    target.drawerlayout = finder.castView(view, R.id.drawerlayout, "field 'drawerlayout'");
    view = finder.findRequiredView(source, R.id.cb_all, "field 'cbAll'");
    target.cbAll = finder.castView(view, R.id.cb_all, "field 'cbAll'");
  }

  /**
   * Clears exactly the fields that bind set, so views from a destroyed layout are not held through
   * the activity.
   */
  @Override public void unbind(T target) {
    target.xListView = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
    target.tvTitleName = null;
    target.llImgOperate = null;
    target.llImgMore = null;
    target.imgOperate = null;
    target.imgMore = null;
    target.lvOperationReason = null;
    target.right = null;
    target.drawerlayout = null;
    target.cbAll = null;
  }
}
