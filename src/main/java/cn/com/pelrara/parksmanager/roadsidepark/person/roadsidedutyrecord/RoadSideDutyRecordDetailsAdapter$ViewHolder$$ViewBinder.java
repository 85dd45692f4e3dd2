/*
 * Wires the eight TextView fields of the duty-record row holder to views in an inflated row, and
 * clears them again. bind pairs each field with one layout ID: findRequiredView looks the view up
 * in source and fails when it is absent, and castView fails when the view is not a TextView. The
 * quoted field name appears in either error. unbind sets the same eight fields back to null. Field
 * names and IDs must match the @Bind annotations on the holder exactly, so adding or renaming a
 * holder field needs a matching pair in both methods.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person.roadsidedutyrecord;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class RoadSideDutyRecordDetailsAdapter$ViewHolder$$ViewBinder<T extends RoadSideDutyRecordDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Reached through ButterKnife.bind in the holder's constructor, once per newly inflated row;
     * source is that row view.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_operator_name, "field 'tvOperatorName'");
        target.tvOperatorName = (TextView) finder.castView(view, R.id.tv_operator_name, "field 'tvOperatorName'");
        view = finder.findRequiredView(source, R.id.tv_plate, "field 'tvPlate'");
        target.tvPlate = (TextView) finder.castView(view, R.id.tv_plate, "field 'tvPlate'");
        view = finder.findRequiredView(source, R.id.tv_charge_time, "field 'tvChargeTime'");
        target.tvChargeTime = (TextView) finder.castView(view, R.id.tv_charge_time, "field 'tvChargeTime'");
        view = finder.findRequiredView(source, R.id.tv_in_time, "field 'tvInTime'");
        target.tvInTime = (TextView) finder.castView(view, R.id.tv_in_time, "field 'tvInTime'");
        view = finder.findRequiredView(source, R.id.tv_out_time, "field 'tvOutTime'");
        target.tvOutTime = (TextView) finder.castView(view, R.id.tv_out_time, "field 'tvOutTime'");
        view = finder.findRequiredView(source, R.id.tv_stay_time, "field 'tvStayTime'");
        target.tvStayTime = (TextView) finder.castView(view, R.id.tv_stay_time, "field 'tvStayTime'");
        view = finder.findRequiredView(source, R.id.tv_should_income, "field 'tvShouldIncome'");
        target.tvShouldIncome = (TextView) finder.castView(view, R.id.tv_should_income, "field 'tvShouldIncome'");
        view = finder.findRequiredView(source, R.id.tv_real_income, "field 'tvRealIncome'");
        target.tvRealIncome = (TextView) finder.castView(view, R.id.tv_real_income, "field 'tvRealIncome'");
    }

    @Override public void unbind(T target) {
        target.tvOperatorName = null;
        target.tvPlate = null;
        target.tvChargeTime = null;
        target.tvInTime = null;
        target.tvOutTime = null;
        target.tvStayTime = null;
        target.tvShouldIncome = null;
        target.tvRealIncome = null;
    }
}
