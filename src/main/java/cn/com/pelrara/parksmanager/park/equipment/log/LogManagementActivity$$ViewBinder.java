/*
 * Binds the log screen's title, its header buttons, the two tab areas with their indicator views,
 * the pull-to-refresh list and the no-network and no-data panels into a LogManagementActivity by
 * resource id. Each lookup is required, so the layout must contain all ten ids or bind throws. The
 * two indicator views are assigned as plain View without a cast, while the rest are cast to their
 * declared widget types. unbind nulls the same ten fields, which the activity must not use
 * afterwards.
 */
package cn.com.pelrara.parksmanager.park.equipment.log;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class LogManagementActivity$$ViewBinder<T extends LogManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (MarqueeTextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = (View) finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = (LinearLayout) finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = (View) finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = (LinearLayout) finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = (View) finder.findRequiredView(source, R.id.view_device_logs, "field 'viewDeviceLogs'");
    target.viewDeviceLogs = view;
    view = (View) finder.findRequiredView(source, R.id.ll_device_logs, "field 'llDeviceLogs'");
    target.llDeviceLogs = (LinearLayout) finder.castView(view, R.id.ll_device_logs, "field 'llDeviceLogs'");
    view = (View) finder.findRequiredView(source, R.id.view_manual_up_logs, "field 'viewManualUpLogs'");
    target.viewManualUpLogs = view;
    view = (View) finder.findRequiredView(source, R.id.ll_manual_up_logs, "field 'llManualUpLogs'");
    target.llManualUpLogs = (LinearLayout) finder.castView(view, R.id.ll_manual_up_logs, "field 'llManualUpLogs'");
    view = (View) finder.findRequiredView(source, R.id.xListView, "field 'xListView'");
    // The field is the custom XListView type, so if the layout declares a different list class
    // under this id, the cast throws.
    target.xListView = (XListView) finder.castView(view, R.id.xListView, "field 'xListView'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = (LinearLayout) finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = (View) finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = (LinearLayout) finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
  }

  /**
   * Clears every field bind assigned, so no view reference outlives the layout.
   */
  @Override public void unbind(T target) {
    target.tvTitleName = null;
    target.llImgOperate = null;
    target.llImgMore = null;
    target.viewDeviceLogs = null;
    target.llDeviceLogs = null;
    target.viewManualUpLogs = null;
    target.llManualUpLogs = null;
    target.xListView = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
  }
}
