/*
 * Binds the six views of DutyHistoryActivity's screen to its fields and clears them again. Each
 * field is found by its resource id in the source, then cast to the field's declared type.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class DutyHistoryActivity$$ViewBinder<T extends DutyHistoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception naming the quoted field if the id is absent, so every
   * one of these views must exist in the layout. castView returns the view as the target field's
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    // The list field is bound to the generic xListView id rather than an id named after the field.
    view = finder.findRequiredView(source, R.id.xListView, "field 'xlvDutyHistory'");
    target.xlvDutyHistory = finder.castView(view, R.id.xListView, "field 'xlvDutyHistory'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
  }

  /**
   * Sets every bound field back to null, so the target no longer holds references to its views.
   */
  @Override public void unbind(T target) {
    target.tvTitleName = null;
    target.llImgOperate = null;
    target.llImgMore = null;
    target.xlvDutyHistory = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
  }
}
