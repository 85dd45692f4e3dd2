/*
 * Binds the nine views of RoadSideParkTempBillAdapter.ViewHolder from a bill row. bind finds each
 * view by resource id with findRequiredView, so a missing id stops binding with an error naming
 * the field, and castView converts the view to the field's type. unbind nulls the same nine
 * fields, so a field added to the holder needs a matching line in both methods.
 */
package cn.com.pelrara.parksmanager.roadsidepark.income;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * The type parameter lets this binder fill the holder or any subclass of it.
 */
public class RoadSideParkTempBillAdapter$ViewHolder$$ViewBinder<T extends RoadSideParkTempBillAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_plate, "field 'tvPlate'");
    target.tvPlate = finder.castView(view, R.id.tv_plate, "field 'tvPlate'");
    view = finder.findRequiredView(source, R.id.tv_should_pay, "field 'tvShouldPay'");
    target.tvShouldPay = finder.castView(view, R.id.tv_should_pay, "field 'tvShouldPay'");
    view = finder.findRequiredView(source, R.id.tv_real_pay, "field 'tvRealPay'");
    target.tvRealPay = finder.castView(view, R.id.tv_real_pay, "field 'tvRealPay'");
    view = finder.findRequiredView(source, R.id.tv_pay_inback, "field 'tvPayInback'");
    target.tvPayInback = finder.castView(view, R.id.tv_pay_inback, "field 'tvPayInback'");
    view = finder.findRequiredView(source, R.id.ll_pay_inback, "field 'llPayInback'");
    target.llPayInback = finder.castView(view, R.id.ll_pay_inback, "field 'llPayInback'");
    view = finder.findRequiredView(source, R.id.tv_in_time, "field 'tvInTime'");
    target.tvInTime = finder.castView(view, R.id.tv_in_time, "field 'tvInTime'");
    view = finder.findRequiredView(source, R.id.ll_in_time, "field 'llInTime'");
    target.llInTime = finder.castView(view, R.id.ll_in_time, "field 'llInTime'");
    view = finder.findRequiredView(source, R.id.tv_out_time, "field 'tvOutTime'");
    target.tvOutTime = finder.castView(view, R.id.tv_out_time, "field 'tvOutTime'");
    view = finder.findRequiredView(source, R.id.tv_stay_time, "field 'tvStayTime'");
    target.tvStayTime = finder.castView(view, R.id.tv_stay_time, "field 'tvStayTime'");
  }

  /**
   * Clears the holder's view references so it no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.tvPlate = null;
    target.tvShouldPay = null;
    target.tvRealPay = null;
    target.tvPayInback = null;
    target.llPayInback = null;
    target.tvInTime = null;
    target.llInTime = null;
    target.tvOutTime = null;
    target.tvStayTime = null;
  }
}
