/*
 * Binds the five views of the pictures screen to RoadSidePicturesActivity fields. bind finds each
 * view by id in the source, stops with an error if one is missing, and casts it to the field's
 * type. unbind nulls the same five fields.
 */
package cn.com.pelrara.parksmanager.roadsidepark.car;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class RoadSidePicturesActivity$$ViewBinder<T extends RoadSidePicturesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    // The field is named imgGallery, but it is looked up by the gly_cars id and cast to Gallery.
    view = finder.findRequiredView(source, R.id.gly_cars, "field 'imgGallery'");
    target.imgGallery = finder.castView(view, R.id.gly_cars, "field 'imgGallery'");
  }

  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvTitleName = null;
    target.llImgOperate = null;
    target.llImgMore = null;
    target.imgGallery = null;
  }
}
