/*
 * Looks up each view that the roadside record list activity needs by its resource ID and stores it
 * in the matching field; unbind later clears those fields.
 */
package cn.com.pelrara.parksmanager.roadsidepark.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class RoadSideCarInOutRecordListActivity$$ViewBinder<T extends RoadSideCarInOutRecordListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the ID, and the quoted field text goes into
    // that error, so a missing view stops binding here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    // The field xvRecord is filled from the view with ID xListView, so the ID and the field name
    // differ.
    view = finder.findRequiredView(source, R.id.xListView, "field 'xvRecord'");
    target.xvRecord = finder.castView(view, R.id.xListView, "field 'xvRecord'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
  }

  /**
   * Setting every bound field to null drops the activity's hold on its views once they are
   * unbound.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvTitleName = null;
    target.llImgOperate = null;
    target.llImgMore = null;
    target.xvRecord = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
  }
}
