/*
 * Connects the twelve view fields of ParkAdapter.ViewHolderTongTong to views in the park_item row
 * layout and detaches them again. When the holder's constructor calls ButterKnife.bind, bind
 * receives the inflated row as source. It finds each id with findRequiredView and casts the result
 * to the field's type. unbind then sets the same twelve fields back to null.
 */
package cn.com.pelrara.parksmanager.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.AutoFitTextView;
import cn.com.pelrara.parksmanager.R;

public class ParkAdapter$ViewHolderTongTong$$ViewBinder<T extends ParkAdapter.ViewHolderTongTong> implements ButterKnife.ViewBinder<T> {
  /**
   * Ids are searched only inside the row view passed as source, so ids such as tv_park_flow can
   * also appear in the road-side layout without clashing. A missing id makes findRequiredView
   * fail, and the quoted text names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_idle_parkspace_num, "field 'tvIdleParkspaceNum'");
    target.tvIdleParkspaceNum = (TextView) finder.castView(view, R.id.tv_idle_parkspace_num, "field 'tvIdleParkspaceNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_total_parkspace_num, "field 'tvTotalParkspaceNum'");
    target.tvTotalParkspaceNum = (TextView) finder.castView(view, R.id.tv_total_parkspace_num, "field 'tvTotalParkspaceNum'");
    view = (View) finder.findRequiredView(source, R.id.ll_parkspace_info, "field 'llParkspaceInfo'");
    target.llParkspaceInfo = (LinearLayout) finder.castView(view, R.id.ll_parkspace_info, "field 'llParkspaceInfo'");
    view = (View) finder.findRequiredView(source, R.id.img_offline, "field 'imgOffline'");
    target.imgOffline = (ImageView) finder.castView(view, R.id.img_offline, "field 'imgOffline'");
    view = (View) finder.findRequiredView(source, R.id.park_item_park_name, "field 'parkItemParkName'");
    target.parkItemParkName = (TextView) finder.castView(view, R.id.park_item_park_name, "field 'parkItemParkName'");
    view = (View) finder.findRequiredView(source, R.id.ll_parkname, "field 'llParkname'");
    target.llParkname = (RelativeLayout) finder.castView(view, R.id.ll_parkname, "field 'llParkname'");
    // These six ids must be AutoFitTextView (or a subclass) in the layout, because the explicit
    // cast to AutoFitTextView fails on any other view class. The earlier TextView fields accept
    // any TextView.
    view = (View) finder.findRequiredView(source, R.id.tv_park_should_income_num, "field 'tvParkShouldIncomeNum'");
    target.tvParkShouldIncomeNum = (AutoFitTextView) finder.castView(view, R.id.tv_park_should_income_num, "field 'tvParkShouldIncomeNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_park_income, "field 'tvParkIncome'");
    target.tvParkIncome = (AutoFitTextView) finder.castView(view, R.id.tv_park_income, "field 'tvParkIncome'");
    view = (View) finder.findRequiredView(source, R.id.tv_park_flow, "field 'tvParkFlow'");
    target.tvParkFlow = (AutoFitTextView) finder.castView(view, R.id.tv_park_flow, "field 'tvParkFlow'");
    view = (View) finder.findRequiredView(source, R.id.tv_exception_money, "field 'tvExceptionMoney'");
    target.tvExceptionMoney = (AutoFitTextView) finder.castView(view, R.id.tv_exception_money, "field 'tvExceptionMoney'");
    view = (View) finder.findRequiredView(source, R.id.tv_exception_num, "field 'tvExceptionNum'");
    target.tvExceptionNum = (AutoFitTextView) finder.castView(view, R.id.tv_exception_num, "field 'tvExceptionNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_expired_num, "field 'tvExpiredNum'");
    target.tvExpiredNum = (AutoFitTextView) finder.castView(view, R.id.tv_expired_num, "field 'tvExpiredNum'");
  }

  /**
   * Clears the fields in the same order bind set them; any field added to bind needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
    target.tvIdleParkspaceNum = null;
    target.tvTotalParkspaceNum = null;
    target.llParkspaceInfo = null;
    target.imgOffline = null;
    target.parkItemParkName = null;
    target.llParkname = null;
    target.tvParkShouldIncomeNum = null;
    target.tvParkIncome = null;
    target.tvParkFlow = null;
    target.tvExceptionMoney = null;
    target.tvExceptionNum = null;
    target.tvExpiredNum = null;
  }
}
