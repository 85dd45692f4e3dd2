/*
 * Attaches RoadSidePlateSearchActivity's view fields to the views in its layout and detaches them
 * again, invoked through ButterKnife.bind(this) in the activity's onCreate. bind looks up each id
 * in source with findRequiredView and casts it to the field's declared type with castView. The
 * quoted field names appear only in the error raised when an id is missing or the view has the
 * wrong type. unbind sets the same nine fields to null so the activity no longer holds the views.
 * Because the fields are assigned directly, they must not be private in the activity.
 */
package cn.com.pelrara.parksmanager.roadsidepark;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class RoadSidePlateSearchActivity$$ViewBinder<T extends RoadSidePlateSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llyTitle, "field 'llyTitle'");
    target.llyTitle = finder.castView(view, R.id.llyTitle, "field 'llyTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.et_plate_search, "field 'etPlateSearch'");
    target.etPlateSearch = finder.castView(view, R.id.et_plate_search, "field 'etPlateSearch'");
    view = finder.findRequiredView(source, R.id.img_clear_search_text, "field 'imgClearSearchText'");
    target.imgClearSearchText = finder.castView(view, R.id.img_clear_search_text, "field 'imgClearSearchText'");
    view = finder.findRequiredView(source, R.id.rl_plate_search, "field 'rlPlateSearch'");
    target.rlPlateSearch = finder.castView(view, R.id.rl_plate_search, "field 'rlPlateSearch'");
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    // The id and the field name differ here: R.id.xListView fills xvRecord.
    view = finder.findRequiredView(source, R.id.xListView, "field 'xvRecord'");
    target.xvRecord = finder.castView(view, R.id.xListView, "field 'xvRecord'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
  }

  /**
   * Must null exactly the fields that bind sets; a field added to only one of the two methods
   * stays attached after unbind.
   */
  @Override public void unbind(T target) {
    target.llyTitle = null;
    target.tvTitleName = null;
    target.etPlateSearch = null;
    target.imgClearSearchText = null;
    target.rlPlateSearch = null;
    target.tvCancle = null;
    target.xvRecord = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
  }
}
