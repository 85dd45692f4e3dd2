/*
 * Copies ten views from the detail screen's layout into the @Bind fields of
 * ParkRegionsIncomeDetailActivity, and clears them again. ButterKnife.bind(this) in the activity's
 * onCreate reaches bind. For each id, bind asks the finder for the view in source and casts it to
 * the field's declared type, including the custom MarqueeTextView and XListView. unbind nulls the
 * same ten fields, which must stay in step with bind.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class ParkRegionsIncomeDetailActivity$$ViewBinder<T extends ParkRegionsIncomeDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails as soon as any of the ten ids is missing from the layout, so the
   * activity's layout must contain every one of them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.img_setting, "field 'imgSetting'");
    target.imgSetting = (ImageView) finder.castView(view, R.id.img_setting, "field 'imgSetting'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (MarqueeTextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'");
    target.imgOperate = (ImageView) finder.castView(view, R.id.img_operate, "field 'imgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = (LinearLayout) finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.img_more, "field 'imgMore'");
    target.imgMore = (ImageView) finder.castView(view, R.id.img_more, "field 'imgMore'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = (LinearLayout) finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    // The cast to XListView requires the layout to use that custom list class under this id, not a
    // plain ListView.
    view = finder.findRequiredView(source, R.id.xListView, "field 'xListView'");
    target.xListView = (XListView) finder.castView(view, R.id.xListView, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = (LinearLayout) finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = (LinearLayout) finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
  }

  /**
   * Clears every field that bind set so the activity no longer points at its views. New bindings
   * need a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.imgSetting = null;
    target.tvTitleName = null;
    target.imgOperate = null;
    target.llImgOperate = null;
    target.imgMore = null;
    target.llImgMore = null;
    target.xListView = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
  }
}
