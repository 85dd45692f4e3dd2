/*
 * Connects each field of ParkAdapter.ViewHolderRoadSide to its view in a road-side row and
 * detaches them again. ButterKnife.bind, called from the holder's constructor, reaches bind with
 * the row view as source. Each id is looked up with findRequiredView and then cast to the field's
 * declared type by castView. unbind clears the same ten fields, so the holder stops referring to
 * the row's views.
 */
package cn.com.pelrara.parksmanager.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ParkAdapter$ViewHolderRoadSide$$ViewBinder<T extends ParkAdapter.ViewHolderRoadSide> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If the source view lacks one of these ids, findRequiredView fails,
   * and a view of the wrong class makes the cast fail. The quoted description names the field in
   * that error. Fields are filled in the order listed, so a failure leaves the later ones unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.park_item_park_name, "field 'parkItemParkName'");
    target.parkItemParkName = (TextView) finder.castView(view, R.id.park_item_park_name, "field 'parkItemParkName'");
    view = (View) finder.findRequiredView(source, R.id.tv_roadsode_sign, "field 'tvRoadsodeSign'");
    target.tvRoadsodeSign = (TextView) finder.castView(view, R.id.tv_roadsode_sign, "field 'tvRoadsodeSign'");
    view = (View) finder.findRequiredView(source, R.id.tv_idle_parkspace_num, "field 'tvIdleParkspaceNum'");
    target.tvIdleParkspaceNum = (TextView) finder.castView(view, R.id.tv_idle_parkspace_num, "field 'tvIdleParkspaceNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_total_parkspace_num, "field 'tvTotalParkspaceNum'");
    target.tvTotalParkspaceNum = (TextView) finder.castView(view, R.id.tv_total_parkspace_num, "field 'tvTotalParkspaceNum'");
    view = (View) finder.findRequiredView(source, R.id.ll_parkname, "field 'llParkname'");
    target.llParkname = (RelativeLayout) finder.castView(view, R.id.ll_parkname, "field 'llParkname'");
    view = (View) finder.findRequiredView(source, R.id.tv_park_should_income_num, "field 'tvParkShouldIncomeNum'");
    target.tvParkShouldIncomeNum = (TextView) finder.castView(view, R.id.tv_park_should_income_num, "field 'tvParkShouldIncomeNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_park_income, "field 'tvParkIncome'");
    target.tvParkIncome = (TextView) finder.castView(view, R.id.tv_park_income, "field 'tvParkIncome'");
    view = (View) finder.findRequiredView(source, R.id.tv_park_flow, "field 'tvParkFlow'");
    target.tvParkFlow = (TextView) finder.castView(view, R.id.tv_park_flow, "field 'tvParkFlow'");
    view = (View) finder.findRequiredView(source, R.id.tv_today_arrears, "field 'tvTodayArrears'");
    target.tvTodayArrears = (TextView) finder.castView(view, R.id.tv_today_arrears, "field 'tvTodayArrears'");
    view = (View) finder.findRequiredView(source, R.id.img_offline, "field 'img_offline'");
    target.img_offline = (ImageView) finder.castView(view, R.id.img_offline, "field 'img_offline'");
  }

  /**
   * Must null exactly the fields that bind assigns; a field added to bind but not here keeps its
   * view referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.parkItemParkName = null;
    target.tvRoadsodeSign = null;
    target.tvIdleParkspaceNum = null;
    target.tvTotalParkspaceNum = null;
    target.llParkname = null;
    target.tvParkShouldIncomeNum = null;
    target.tvParkIncome = null;
    target.tvParkFlow = null;
    target.tvTodayArrears = null;
    target.img_offline = null;
  }
}
