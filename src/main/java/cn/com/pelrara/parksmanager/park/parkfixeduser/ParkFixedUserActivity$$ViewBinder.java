/*
 * Connects the activity's view fields to the views in its layout, and later disconnects them. bind
 * looks up each view by resource id through the Finder, casts it to the field's type and stores it
 * on the target. unbind sets those same fields back to null. bind can only succeed after the
 * layout has been set, so the activity calls ButterKnife.bind right after setContentView. A
 * missing id makes findRequiredView fail, and the error names the field given in the description
 * string.
 */
package cn.com.pelrara.parksmanager.park.parkfixeduser;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

/**
 * T is bounded by ParkFixedUserActivity so the fields can be written directly. Those fields are
 * package-private, and this class sits in the same package as the activity.
 */
public class ParkFixedUserActivity$$ViewBinder<T extends ParkFixedUserActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for views in. When the activity binds itself, source
   * is the activity, and the views come from its content view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each id is resolved once by findRequiredView and then
    // cast by castView, which infers the target type from the field it is assigned to.
    View view;
    // The list and its two empty-state views: no network and no data.
    view = finder.findRequiredView(source, R.id.xListView, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.xListView, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    // Title bar views: title text, back, settings, and the filter and more buttons with their
    // containers.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.img_setting, "field 'imgSetting'");
    target.imgSetting = finder.castView(view, R.id.img_setting, "field 'imgSetting'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'");
    target.imgOperate = finder.castView(view, R.id.img_operate, "field 'imgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.img_more, "field 'imgMore'");
    target.imgMore = finder.castView(view, R.id.img_more, "field 'imgMore'");
    // Side-menu date options, each a TextView label paired with the LinearLayout that takes the
    // click. The activity puts the labels in an array in this same order, from today through
    // custom.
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
    // Start and end text views of the custom date range, plus the row that holds them. Only the
    // custom option makes that row visible.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.ll_start_end_time, "field 'llStartEndTime'");
    target.llStartEndTime = finder.castView(view, R.id.ll_start_end_time, "field 'llStartEndTime'");
    // Charge-type options: all, parking-space rent, service fee and user recharge, again each a
    // label paired with its clickable container.
    view = finder.findRequiredView(source, R.id.tv_by_all, "field 'tvByAll'");
    target.tvByAll = finder.castView(view, R.id.tv_by_all, "field 'tvByAll'");
    view = finder.findRequiredView(source, R.id.ll_by_all, "field 'llByAll'");
    target.llByAll = finder.castView(view, R.id.ll_by_all, "field 'llByAll'");
    view = finder.findRequiredView(source, R.id.tv_by_parkspace_rent, "field 'tvByParkspaceRent'");
    target.tvByParkspaceRent = finder.castView(view, R.id.tv_by_parkspace_rent, "field 'tvByParkspaceRent'");
    view = finder.findRequiredView(source, R.id.ll_by_parkspace_rent, "field 'llByParkspaceRent'");
    target.llByParkspaceRent = finder.castView(view, R.id.ll_by_parkspace_rent, "field 'llByParkspaceRent'");
    view = finder.findRequiredView(source, R.id.tv_by_parkspace_service_fee, "field 'tvByParkspaceServiceFee'");
    target.tvByParkspaceServiceFee = finder.castView(view, R.id.tv_by_parkspace_service_fee, "field 'tvByParkspaceServiceFee'");
    view = finder.findRequiredView(source, R.id.ll_by_parkspace_service_fee, "field 'llByParkspaceServiceFee'");
    target.llByParkspaceServiceFee = finder.castView(view, R.id.ll_by_parkspace_service_fee, "field 'llByParkspaceServiceFee'");
    view = finder.findRequiredView(source, R.id.tv_by_user_recharge, "field 'tvByUserRecharge'");
    target.tvByUserRecharge = finder.castView(view, R.id.tv_by_user_recharge, "field 'tvByUserRecharge'");
    view = finder.findRequiredView(source, R.id.ll_by_user_recharge, "field 'llByUserRecharge'");
    target.llByUserRecharge = finder.castView(view, R.id.ll_by_user_recharge, "field 'llByUserRecharge'");
    // Reset and OK buttons at the foot of the filter drawer.
    view = finder.findRequiredView(source, R.id.tv_filter_reset, "field 'tvFilterReset'");
    target.tvFilterReset = finder.castView(view, R.id.tv_filter_reset, "field 'tvFilterReset'");
    view = finder.findRequiredView(source, R.id.tv_filter_ok, "field 'tvFilterOk'");
    target.tvFilterOk = finder.castView(view, R.id.tv_filter_ok, "field 'tvFilterOk'");
    view = finder.findRequiredView(source, R.id.ll_sildemenu_bottom, "field 'llSildemenuBottom'");
    target.llSildemenuBottom = finder.castView(view, R.id.ll_sildemenu_bottom, "field 'llSildemenuBottom'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    // The DrawerLayout itself. The activity opens and closes its right-hand drawer from the filter
    // button.
    view = finder.findRequiredView(source, R.id.drawerlayout, "field 'drawerlayout'");
    target.drawerlayout = finder.castView(view, R.id.drawerlayout, "field 'drawerlayout'");
  }

  /**
   * Nulls every field that bind assigned, in the same order. The activity calls this through
   * ButterKnife.unbind in onDestroy. Any field added to bind needs a matching line here, or the
   * activity keeps holding that view.
   */
  @Override public void unbind(T target) {
    target.xListView = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
    target.tvTitleName = null;
    target.llImgMore = null;
    target.tvBack = null;
    target.imgSetting = null;
    target.imgOperate = null;
    target.llImgOperate = null;
    target.imgMore = null;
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
    target.tvByAll = null;
    target.llByAll = null;
    target.tvByParkspaceRent = null;
    target.llByParkspaceRent = null;
    target.tvByParkspaceServiceFee = null;
    target.llByParkspaceServiceFee = null;
    target.tvByUserRecharge = null;
    target.llByUserRecharge = null;
    target.tvFilterReset = null;
    target.tvFilterOk = null;
    target.llSildemenuBottom = null;
    target.right = null;
    target.drawerlayout = null;
  }
}
