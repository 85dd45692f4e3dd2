/*
 * Connects EnterpriseParksIncomeActivity's view fields to its inflated layout. bind looks up each
 * required view by its R.id, casts it to the field's declared type and assigns it. unbind sets the
 * same fields back to null, in the same order. bind must run after the activity's content view is
 * set, which its onCreate does through ButterKnife.bind, and the fields are null after unbind,
 * which its onDestroy triggers through ButterKnife.unbind. The quoted field description in each
 * call only names the field when a lookup or cast fails.
 */
package cn.com.pelrara.parksmanager.enterprise.income;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

/**
 * T is bounded by the activity type, so the same binder works for any subclass of it. Fields are
 * written directly on target, which is why the activity declares them package-visible rather than
 * private.
 */
public class EnterpriseParksIncomeActivity$$ViewBinder<T extends EnterpriseParksIncomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when the id is absent from source, so a
   * layout missing any of these ids stops binding at that view. castView likewise fails when the
   * view is not of the field's type, for example a plain TextView under an id bound to an EditText
   * field. The local view only holds the current lookup between the two calls.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // List, no-network panel and no-data panel; the activity hands all three to ViewUtils after
    // each response or error.
    view = finder.findRequiredView(source, R.id.xListView, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.xListView, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    // Title bar parts: the title text, which initData sets per income kind, then the filter button
    // container, the more-menu container and the filter icon.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'");
    target.imgOperate = finder.castView(view, R.id.img_operate, "field 'imgOperate'");
    // Park-type options, each a label (rb…) plus a clickable row (ll…). The activity puts the
    // labels into tvParkType as all, inner, roadside, even though rbTypeAll is bound near the end
    // of this method.
    view = finder.findRequiredView(source, R.id.ll_by_all, "field 'llByAll'");
    target.llByAll = finder.castView(view, R.id.ll_by_all, "field 'llByAll'");
    view = finder.findRequiredView(source, R.id.rb_type_tongtong, "field 'rbTypeTongtong'");
    target.rbTypeTongtong = finder.castView(view, R.id.rb_type_tongtong, "field 'rbTypeTongtong'");
    view = finder.findRequiredView(source, R.id.ll_by_tongtong, "field 'llByTongtong'");
    target.llByTongtong = finder.castView(view, R.id.ll_by_tongtong, "field 'llByTongtong'");
    view = finder.findRequiredView(source, R.id.rb_type_roadside, "field 'rbTypeRoadside'");
    target.rbTypeRoadside = finder.castView(view, R.id.rb_type_roadside, "field 'rbTypeRoadside'");
    view = finder.findRequiredView(source, R.id.ll_by_roadside, "field 'llByRoadside'");
    target.llByRoadside = finder.castView(view, R.id.ll_by_roadside, "field 'llByRoadside'");
    // Container of the park-type options; initData hides it when the user's group park type allows
    // only one kind.
    view = finder.findRequiredView(source, R.id.ll_group_park_type, "field 'llGroupParkType'");
    target.llGroupParkType = finder.castView(view, R.id.ll_group_park_type, "field 'llGroupParkType'");
    // Six date options, each as label then row: today, week, month, quarter, year, custom. The
    // labels fill tvDateType at indexes 0 to 5 in this order.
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
    // Custom range start and end labels and their container; they only accept clicks while the
    // custom option is selected.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.ll_start_end_time, "field 'llStartEndTime'");
    target.llStartEndTime = finder.castView(view, R.id.ll_start_end_time, "field 'llStartEndTime'");
    // Amount range inputs, bound as min, max, then container, for temporary should/paid and
    // fixed-user should/paid. filterPark parses them, and initData shows only the pairs for the
    // current income kind.
    view = finder.findRequiredView(source, R.id.et_temp_should_min, "field 'etTempShouldMin'");
    target.etTempShouldMin = finder.castView(view, R.id.et_temp_should_min, "field 'etTempShouldMin'");
    view = finder.findRequiredView(source, R.id.et_temp_should_max, "field 'etTempShouldMax'");
    target.etTempShouldMax = finder.castView(view, R.id.et_temp_should_max, "field 'etTempShouldMax'");
    view = finder.findRequiredView(source, R.id.ll_tmp_should, "field 'llTmpShould'");
    target.llTmpShould = finder.castView(view, R.id.ll_tmp_should, "field 'llTmpShould'");
    view = finder.findRequiredView(source, R.id.et_temp_paid_min, "field 'etTempPaidMin'");
    target.etTempPaidMin = finder.castView(view, R.id.et_temp_paid_min, "field 'etTempPaidMin'");
    view = finder.findRequiredView(source, R.id.et_temp_paid_max, "field 'etTempPaidMax'");
    target.etTempPaidMax = finder.castView(view, R.id.et_temp_paid_max, "field 'etTempPaidMax'");
    view = finder.findRequiredView(source, R.id.ll_tmp_paid, "field 'llTmpPaid'");
    target.llTmpPaid = finder.castView(view, R.id.ll_tmp_paid, "field 'llTmpPaid'");
    view = finder.findRequiredView(source, R.id.et_fixed_user_should_min, "field 'etFixedUserShouldMin'");
    target.etFixedUserShouldMin = finder.castView(view, R.id.et_fixed_user_should_min, "field 'etFixedUserShouldMin'");
    view = finder.findRequiredView(source, R.id.et_fixed_user_should_max, "field 'etFixedUserShouldMax'");
    target.etFixedUserShouldMax = finder.castView(view, R.id.et_fixed_user_should_max, "field 'etFixedUserShouldMax'");
    view = finder.findRequiredView(source, R.id.ll_fixed_user_should, "field 'llFixedUserShould'");
    target.llFixedUserShould = finder.castView(view, R.id.ll_fixed_user_should, "field 'llFixedUserShould'");
    view = finder.findRequiredView(source, R.id.et_fixed_user_paid_min, "field 'etFixedUserPaidMin'");
    target.etFixedUserPaidMin = finder.castView(view, R.id.et_fixed_user_paid_min, "field 'etFixedUserPaidMin'");
    view = finder.findRequiredView(source, R.id.et_fixed_user_paid_max, "field 'etFixedUserPaidMax'");
    target.etFixedUserPaidMax = finder.castView(view, R.id.et_fixed_user_paid_max, "field 'etFixedUserPaidMax'");
    view = finder.findRequiredView(source, R.id.ll_fixed_user_paid, "field 'llFixedUserPaid'");
    target.llFixedUserPaid = finder.castView(view, R.id.ll_fixed_user_paid, "field 'llFixedUserPaid'");
    // Sort options: the descending label and row, then the ascending label and row; the labels
    // land in tvOrderStyle at 0 and 1.
    view = finder.findRequiredView(source, R.id.rb_filter_desc, "field 'rbFilterDesc'");
    target.rbFilterDesc = finder.castView(view, R.id.rb_filter_desc, "field 'rbFilterDesc'");
    view = finder.findRequiredView(source, R.id.ll_by_desc, "field 'llByDesc'");
    target.llByDesc = finder.castView(view, R.id.ll_by_desc, "field 'llByDesc'");
    view = finder.findRequiredView(source, R.id.rb_filter_asc, "field 'rbFilterAsc'");
    target.rbFilterAsc = finder.castView(view, R.id.rb_filter_asc, "field 'rbFilterAsc'");
    view = finder.findRequiredView(source, R.id.ll_by_asc, "field 'llByAsc'");
    target.llByAsc = finder.castView(view, R.id.ll_by_asc, "field 'llByAsc'");
    // Drawer footer buttons: reset restores the default filter state, and confirm validates it and
    // reloads the list.
    view = finder.findRequiredView(source, R.id.tv_filter_reset, "field 'tvFilterReset'");
    target.tvFilterReset = finder.castView(view, R.id.tv_filter_reset, "field 'tvFilterReset'");
    view = finder.findRequiredView(source, R.id.tv_filter_ok, "field 'tvFilterOk'");
    target.tvFilterOk = finder.castView(view, R.id.tv_filter_ok, "field 'tvFilterOk'");
    // Drawer holding the filter panel, opened from the right by the filter button.
    view = finder.findRequiredView(source, R.id.drawerlayout, "field 'drawerlayout'");
    target.drawerlayout = finder.castView(view, R.id.drawerlayout, "field 'drawerlayout'");
    view = finder.findRequiredView(source, R.id.rb_type_all, "field 'rbTypeAll'");
    target.rbTypeAll = finder.castView(view, R.id.rb_type_all, "field 'rbTypeAll'");
    // Parking coupon amount ranges, with the same min/max/container pattern as above; initData
    // shows them only for income kind 3.
    view = finder.findRequiredView(source, R.id.et_discount_value_should_min, "field 'mEtDiscountValueShouldMin'");
    target.mEtDiscountValueShouldMin = finder.castView(view, R.id.et_discount_value_should_min, "field 'mEtDiscountValueShouldMin'");
    view = finder.findRequiredView(source, R.id.et_discount_value_should_max, "field 'mEtDiscountValueShouldMax'");
    target.mEtDiscountValueShouldMax = finder.castView(view, R.id.et_discount_value_should_max, "field 'mEtDiscountValueShouldMax'");
    view = finder.findRequiredView(source, R.id.ll_discount_value_should, "field 'mLlDiscountValueShould'");
    target.mLlDiscountValueShould = finder.castView(view, R.id.ll_discount_value_should, "field 'mLlDiscountValueShould'");
    view = finder.findRequiredView(source, R.id.et_discount_value_paid_min, "field 'mEtDiscountValuePaidMin'");
    target.mEtDiscountValuePaidMin = finder.castView(view, R.id.et_discount_value_paid_min, "field 'mEtDiscountValuePaidMin'");
    view = finder.findRequiredView(source, R.id.et_discount_value_paid_max, "field 'mEtDiscountValuePaidMax'");
    target.mEtDiscountValuePaidMax = finder.castView(view, R.id.et_discount_value_paid_max, "field 'mEtDiscountValuePaidMax'");
    view = finder.findRequiredView(source, R.id.ll_discount_value_paid, "field 'mLlDiscountValuePaid'");
    target.mLlDiscountValuePaid = finder.castView(view, R.id.ll_discount_value_paid, "field 'mLlDiscountValuePaid'");
  }

  /**
   * Clears every field that bind set, so the activity stops referencing the views. Listeners the
   * activity attached to those views are not touched here.
   */
  @Override public void unbind(T target) {
    target.xListView = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
    target.tvTitleName = null;
    target.llImgOperate = null;
    target.llImgMore = null;
    target.imgOperate = null;
    target.llByAll = null;
    target.rbTypeTongtong = null;
    target.llByTongtong = null;
    target.rbTypeRoadside = null;
    target.llByRoadside = null;
    target.llGroupParkType = null;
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
    target.etTempShouldMin = null;
    target.etTempShouldMax = null;
    target.llTmpShould = null;
    target.etTempPaidMin = null;
    target.etTempPaidMax = null;
    target.llTmpPaid = null;
    target.etFixedUserShouldMin = null;
    target.etFixedUserShouldMax = null;
    target.llFixedUserShould = null;
    target.etFixedUserPaidMin = null;
    target.etFixedUserPaidMax = null;
    target.llFixedUserPaid = null;
    target.rbFilterDesc = null;
    target.llByDesc = null;
    target.rbFilterAsc = null;
    target.llByAsc = null;
    target.tvFilterReset = null;
    target.tvFilterOk = null;
    target.drawerlayout = null;
    target.rbTypeAll = null;
    target.mEtDiscountValueShouldMin = null;
    target.mEtDiscountValueShouldMax = null;
    target.mLlDiscountValueShould = null;
    target.mEtDiscountValuePaidMin = null;
    target.mEtDiscountValuePaidMax = null;
    target.mLlDiscountValuePaid = null;
  }
}
