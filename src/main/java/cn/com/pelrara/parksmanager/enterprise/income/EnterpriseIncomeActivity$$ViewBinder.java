/*
 * Looks up each view the income screen needs from a layout source, stores it in the matching field
 * of the activity, and clears those same fields on unbind. ButterKnife.bind(this) in the activity
 * drives bind, passing a Finder and the activity as target. Every lookup pairs a required find
 * with a typed cast. unbind must null the same nineteen fields that bind sets, so no view
 * reference outlives the layout.
 */
package cn.com.pelrara.parksmanager.enterprise.income;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.parksmanager.R;

import com.github.mikephil.charting.charts.BarChart;

/**
 * T is bounded by EnterpriseIncomeActivity, so the same binder serves that class and any subclass.
 * Every field written below must be reachable from this package.
 */
public class EnterpriseIncomeActivity$$ViewBinder<T extends EnterpriseIncomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found on its own by id, so the order of the lookups below does not change the
   * result.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view only until it is cast and stored, so it is reused for all
    // nineteen lookups.
    View view;
    // findRequiredView fails when the id is absent from the source instead of returning null. The
    // quoted text names the field, so that failure says which one was missing.
    view = finder.findRequiredView(source, R.id.tv_income_date, "field 'tvIncomeDate'");
    // castView converts to the field's declared type, inferred from the assignment, here a
    // TextView. A view of another type fails with the same field description.
    target.tvIncomeDate = finder.castView(view, R.id.tv_income_date, "field 'tvIncomeDate'");
    view = finder.findRequiredView(source, R.id.tv_temp_paid, "field 'tvTempPaid'");
    target.tvTempPaid = finder.castView(view, R.id.tv_temp_paid, "field 'tvTempPaid'");
    view = finder.findRequiredView(source, R.id.ll_temp_paid, "field 'llTempPaid'");
    target.llTempPaid = finder.castView(view, R.id.ll_temp_paid, "field 'llTempPaid'");
    view = finder.findRequiredView(source, R.id.tv_discount_paid, "field 'tvDiscountPaid'");
    target.tvDiscountPaid = finder.castView(view, R.id.tv_discount_paid, "field 'tvDiscountPaid'");
    view = finder.findRequiredView(source, R.id.ll_discount_paid, "field 'llDiscountPaid'");
    target.llDiscountPaid = finder.castView(view, R.id.ll_discount_paid, "field 'llDiscountPaid'");
    view = finder.findRequiredView(source, R.id.tv_fixed_paid, "field 'tvFixedPaid'");
    target.tvFixedPaid = finder.castView(view, R.id.tv_fixed_paid, "field 'tvFixedPaid'");
    view = finder.findRequiredView(source, R.id.ll_fixed_paid, "field 'llFixedPaid'");
    target.llFixedPaid = finder.castView(view, R.id.ll_fixed_paid, "field 'llFixedPaid'");
    view = finder.findRequiredView(source, R.id.tv_staggered_park_paid, "field 'tvStaggeredParkPaid'");
    target.tvStaggeredParkPaid = finder.castView(view, R.id.tv_staggered_park_paid, "field 'tvStaggeredParkPaid'");
    view = finder.findRequiredView(source, R.id.ll_staggered_park_paid, "field 'llStaggeredParkPaid'");
    target.llStaggeredParkPaid = finder.castView(view, R.id.ll_staggered_park_paid, "field 'llStaggeredParkPaid'");
    view = finder.findRequiredView(source, R.id.tv_temp_paid_unit, "field 'mTvTempPaidUnit'");
    target.mTvTempPaidUnit = finder.castView(view, R.id.tv_temp_paid_unit, "field 'mTvTempPaidUnit'");
    view = finder.findRequiredView(source, R.id.tv_discount_paid_unit, "field 'mTvDiscountPaidUnit'");
    target.mTvDiscountPaidUnit = finder.castView(view, R.id.tv_discount_paid_unit, "field 'mTvDiscountPaidUnit'");
    view = finder.findRequiredView(source, R.id.tv_fixed_paid_unit, "field 'mTvFixedPaidUnit'");
    target.mTvFixedPaidUnit = finder.castView(view, R.id.tv_fixed_paid_unit, "field 'mTvFixedPaidUnit'");
    view = finder.findRequiredView(source, R.id.tv_staggered_park_paid_unit, "field 'mTvStaggeredParkPaidUnit'");
    target.mTvStaggeredParkPaidUnit = finder.castView(view, R.id.tv_staggered_park_paid_unit, "field 'mTvStaggeredParkPaidUnit'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    // tvTitleName is declared as MarqueeTextView, so the cast targets that subclass rather than a
    // plain TextView.
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork'");
    target.mLlNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    target.mLlXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    view = finder.findRequiredView(source, R.id.chart_bar, "field 'chartBar'");
    // The cast target here is BarChart, the chart the activity configures in initView.
    target.chartBar = finder.castView(view, R.id.chart_bar, "field 'chartBar'");
    view = finder.findRequiredView(source, R.id.tv_simple_date, "field 'tvSimpleDate'");
    target.tvSimpleDate = finder.castView(view, R.id.tv_simple_date, "field 'tvSimpleDate'");
  }

  /**
   * Must clear exactly the fields bind sets; a field left out here would keep its view after the
   * layout is released.
   */
  @Override
  public void unbind(T target) {
    target.tvIncomeDate = null;
    target.tvTempPaid = null;
    target.llTempPaid = null;
    target.tvDiscountPaid = null;
    target.llDiscountPaid = null;
    target.tvFixedPaid = null;
    target.llFixedPaid = null;
    target.tvStaggeredParkPaid = null;
    target.llStaggeredParkPaid = null;
    target.mTvTempPaidUnit = null;
    target.mTvDiscountPaidUnit = null;
    target.mTvFixedPaidUnit = null;
    target.mTvStaggeredParkPaidUnit = null;
    target.tvTitleName = null;
    target.llImgMore = null;
    target.mLlNoNetwork = null;
    target.mLlXlistNoData = null;
    target.chartBar = null;
    target.tvSimpleDate = null;
  }
}
