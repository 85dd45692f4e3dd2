/*
 * Binds the activity's ten annotated view fields to views looked up by id, and clears them again.
 * bind runs once per target: for each field it finds the required view in the source through the
 * finder, casts it to the field's type and stores it on the target. unbind sets every one of those
 * fields back to null so the target stops holding the views.
 */
package cn.com.pelrara.parksmanager.park.parkfixeduser;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ParkExpiredUserRecordActivity$$ViewBinder<T extends ParkExpiredUserRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and cast is given a description such as "field 'tvBack'". ButterKnife's finder
   * uses it in the exception it throws when a required id is missing from the inflated layout, so
   * a layout without one of these ids fails here at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = (View) finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'");
    target.imgOperate = finder.castView(view, R.id.img_operate, "field 'imgOperate'");
    view = (View) finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = (View) finder.findRequiredView(source, R.id.img_more, "field 'imgMore'");
    target.imgMore = finder.castView(view, R.id.img_more, "field 'imgMore'");
    view = (View) finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = (View) finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = (View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = (View) finder.findRequiredView(source, R.id.xListView, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.xListView, "field 'xListView'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = (View) finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
  }

  /**
   * Clears exactly the fields that bind set, so the two methods must be changed together when a
   * binding is added or removed.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.imgOperate = null;
    target.llImgOperate = null;
    target.imgMore = null;
    target.llImgMore = null;
    target.llRight = null;
    target.tvTitleName = null;
    target.xListView = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
  }
}
