/*
 * Copies six views from the carview layout into CarViewActivity's package-visible fields, and
 * later clears them. bind runs after the layout is set. It looks up each view by resource id and
 * casts it to the field's declared type, and the quoted field description goes into the error if
 * either step fails. unbind must come after bind and sets the same six fields back to null.
 */
package cn.com.pelrara.parksmanager.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.DragImageView;
import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.parksmanager.R;

public class CarViewActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.car.CarViewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws instead of returning null when an id is absent from source, so a
   * layout missing any of these ids fails here rather than later on a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (MarqueeTextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = (LinearLayout) finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.carview, "field 'dragImageView'");
    target.dragImageView = (DragImageView) finder.castView(view, R.id.carview, "field 'dragImageView'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = (LinearLayout) finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = (LinearLayout) finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    view = finder.findRequiredView(source, R.id.tv_notice_info, "field 'tvNoticeInfo'");
    target.tvNoticeInfo = (TextView) finder.castView(view, R.id.tv_notice_info, "field 'tvNoticeInfo'");
  }

  /**
   * Only the fields are nulled; the views themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.tvTitleName = null;
    target.llImgMore = null;
    target.dragImageView = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
    target.tvNoticeInfo = null;
  }
}
