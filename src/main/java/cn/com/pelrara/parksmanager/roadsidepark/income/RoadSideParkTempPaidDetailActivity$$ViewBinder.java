/*
 * Connects the activity's layout to its view fields. bind looks up each of 34 views by resource id
 * in the source, casts it to the type of the matching field on the target, and assigns it. unbind
 * sets the same 34 fields back to null. Both methods must be kept in step with the @Bind fields of
 * RoadSideParkTempPaidDetailActivity. bind must run after the layout is set, because every lookup
 * is required.
 */
package cn.com.pelrara.parksmanager.roadsidepark.income;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

/**
 * The type bound lets T be the activity or any subclass of it. The binder writes the fields
 * directly because they are package-private and this class is in the same package.
 */
public class RoadSideParkTempPaidDetailActivity$$ViewBinder<T extends RoadSideParkTempPaidDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object passed to ButterKnife.bind. The activity calls ButterKnife.bind(this)
   * after setContentView, so the finder searches that layout. One local view is reused for each
   * lookup, and each pair of lines is independent of the others.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that quotes the description string when the id is
    // missing from the layout. A missing tv_back therefore stops the activity at bind time instead
    // of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    // castView converts the view to the field's declared type, here TextView. If the layout holds
    // a view of another class for this id, castView throws with the same description.
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.img_setting, "field 'imgSetting'");
    target.imgSetting = finder.castView(view, R.id.img_setting, "field 'imgSetting'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    // tvTitleName is declared as MarqueeTextView, so the layout must use that class for
    // tv_title_name or the cast fails.
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'");
    target.imgOperate = finder.castView(view, R.id.img_operate, "field 'imgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.img_more, "field 'imgMore'");
    target.imgMore = finder.castView(view, R.id.img_more, "field 'imgMore'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.xListView, "field 'xListView'");
    // xListView is the custom list whose adapter and refresh listener the activity installs in
    // initView.
    target.xListView = finder.castView(view, R.id.xListView, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.tv_no_net_notice_info, "field 'tvNoNetNoticeInfo'");
    target.tvNoNetNoticeInfo = finder.castView(view, R.id.tv_no_net_notice_info, "field 'tvNoNetNoticeInfo'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.tv_notice_info, "field 'tvNoticeInfo'");
    target.tvNoticeInfo = finder.castView(view, R.id.tv_notice_info, "field 'tvNoticeInfo'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    view = finder.findRequiredView(source, R.id.et_plate, "field 'etPlate'");
    // etPlate holds the plate filter text that the activity reads when the filter OK button is
    // pressed.
    target.etPlate = finder.castView(view, R.id.et_plate, "field 'etPlate'");
    view = finder.findRequiredView(source, R.id.ll_group_plate, "field 'llGroupPlate'");
    target.llGroupPlate = finder.castView(view, R.id.ll_group_plate, "field 'llGroupPlate'");
    // Each date option comes as a text view plus its row container. The activity listens for
    // clicks on the row and recolours the text view.
    view = finder.findRequiredView(source, R.id.rb_today, "field 'rbToday'");
    target.rbToday = finder.castView(view, R.id.rb_today, "field 'rbToday'");
    view = finder.findRequiredView(source, R.id.ll_today, "field 'llToday'");
    target.llToday = finder.castView(view, R.id.ll_today, "field 'llToday'");
    view = finder.findRequiredView(source, R.id.rb_this_week, "field 'rbThisWeek'");
    target.rbThisWeek = finder.castView(view, R.id.rb_this_week, "field 'rbThisWeek'");
    view = finder.findRequiredView(source, R.id.ll_this_week, "field 'llThisWeek'");
    target.llThisWeek = finder.castView(view, R.id.ll_this_week, "field 'llThisWeek'");
    view = finder.findRequiredView(source, R.id.rb_this_month, "field 'rbThisMonth'");
    target.rbThisMonth = finder.castView(view, R.id.rb_this_month, "field 'rbThisMonth'");
    view = finder.findRequiredView(source, R.id.ll_this_month, "field 'llThisMonth'");
    target.llThisMonth = finder.castView(view, R.id.ll_this_month, "field 'llThisMonth'");
    view = finder.findRequiredView(source, R.id.rb_season, "field 'rbSeason'");
    target.rbSeason = finder.castView(view, R.id.rb_season, "field 'rbSeason'");
    view = finder.findRequiredView(source, R.id.ll_season, "field 'llSeason'");
    target.llSeason = finder.castView(view, R.id.ll_season, "field 'llSeason'");
    view = finder.findRequiredView(source, R.id.rb_this_year, "field 'rbThisYear'");
    target.rbThisYear = finder.castView(view, R.id.rb_this_year, "field 'rbThisYear'");
    view = finder.findRequiredView(source, R.id.ll_thisyear, "field 'llThisyear'");
    target.llThisyear = finder.castView(view, R.id.ll_thisyear, "field 'llThisyear'");
    view = finder.findRequiredView(source, R.id.rb_user_defined, "field 'rbUserDefined'");
    target.rbUserDefined = finder.castView(view, R.id.rb_user_defined, "field 'rbUserDefined'");
    view = finder.findRequiredView(source, R.id.ll_user_defined, "field 'llUserDefined'");
    target.llUserDefined = finder.castView(view, R.id.ll_user_defined, "field 'llUserDefined'");
    // The start and end labels only take clicks while the custom range option is selected, because
    // the activity switches their listeners on and off.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.ll_start_end_time, "field 'llStartEndTime'");
    target.llStartEndTime = finder.castView(view, R.id.ll_start_end_time, "field 'llStartEndTime'");
    view = finder.findRequiredView(source, R.id.tv_filter_reset, "field 'tvFilterReset'");
    target.tvFilterReset = finder.castView(view, R.id.tv_filter_reset, "field 'tvFilterReset'");
    view = finder.findRequiredView(source, R.id.tv_filter_ok, "field 'tvFilterOk'");
    target.tvFilterOk = finder.castView(view, R.id.tv_filter_ok, "field 'tvFilterOk'");
    view = finder.findRequiredView(source, R.id.ll_sildemenu_bottom, "field 'llSildemenuBottom'");
    target.llSildemenuBottom = finder.castView(view, R.id.ll_sildemenu_bottom, "field 'llSildemenuBottom'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    // right is the panel held by the drawer. The activity opens and closes it through drawerlayout
    // with Gravity.RIGHT.
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.drawerlayout, "field 'drawerlayout'");
    target.drawerlayout = finder.castView(view, R.id.drawerlayout, "field 'drawerlayout'");
  }

  /**
   * unbind drops every reference that bind set, in the same order. Activity code that touches
   * these fields afterwards sees null, so any field added to bind must also be cleared here.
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
    target.tvNoNetNoticeInfo = null;
    target.llNoNetwork = null;
    target.tvNoticeInfo = null;
    target.llXlistNoData = null;
    target.etPlate = null;
    target.llGroupPlate = null;
    target.rbToday = null;
    target.llToday = null;
    target.rbThisWeek = null;
    target.llThisWeek = null;
    target.rbThisMonth = null;
    target.llThisMonth = null;
    target.rbSeason = null;
    target.llSeason = null;
    target.rbThisYear = null;
    target.llThisyear = null;
    target.rbUserDefined = null;
    target.llUserDefined = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llStartEndTime = null;
    target.tvFilterReset = null;
    target.tvFilterOk = null;
    target.llSildemenuBottom = null;
    target.right = null;
    target.drawerlayout = null;
  }
}
