/*
 * Connects the sixteen views of a car-record row to a FreeUserCarRecordAdapter.ViewHolder. bind,
 * reached through ButterKnife.bind in the holder's constructor, looks up each view by id in the
 * source row and casts it to the field's declared type, whether image, frame layout, text or
 * linear layout. unbind clears the same sixteen fields so the holder stops pointing at the row's
 * views.
 */
package cn.com.pelrara.parksmanager.enterprise.freeuser;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class FreeUserCarRecordAdapter$ViewHolder$$ViewBinder<T extends FreeUserCarRecordAdapter.ViewHolder>
    implements
        ButterKnife.ViewBinder<T>
{
    
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source)
    {
        // One local is reused for every lookup; each pair of statements finds a view, then stores
        // it cast in the target.
        View view;
        // findRequiredView throws with the quoted field text if the id is missing from the row
        // layout, so the layout must hold all sixteen ids.
        view = finder.findRequiredView(source, R.id.img_car_record, "field 'imgCarRecord'");
        // castView fails, naming the field, if the found view is not of the field's type, here an
        // ImageView for imgCarRecord.
        target.imgCarRecord = finder.castView(view, R.id.img_car_record, "field 'imgCarRecord'");
        view = finder
            .findRequiredView(source, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
        target.tvSimpleCarType = finder.castView(view, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.fl_car_info, "field 'flCarInfo'");
        target.flCarInfo = finder.castView(view, R.id.fl_car_info, "field 'flCarInfo'");
        view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'");
        target.tvCarType = finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
        view = finder
            .findRequiredView(source,
                R.id.tv_exception_parkingspacemulticar,
                "field 'tvExceptionParkingspacemulticar'");
        target.tvExceptionParkingspacemulticar = finder.castView(view,
            R.id.tv_exception_parkingspacemulticar,
            "field 'tvExceptionParkingspacemulticar'");
        view = finder
            .findRequiredView(source, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
        target.tvExceptionMuanual = finder.castView(view, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
        view = finder
            .findRequiredView(source, R.id.tv_exception_remote, "field 'tvExceptionRemote'");
        target.tvExceptionRemote = finder.castView(view, R.id.tv_exception_remote, "field 'tvExceptionRemote'");
        view = finder.findRequiredView(source, R.id.tv_operator_name, "field 'tvOperatorName'");
        target.tvOperatorName = finder.castView(view, R.id.tv_operator_name, "field 'tvOperatorName'");
        // Layout containers such as llOperater are bound exactly like the text views; only the
        // field type differs.
        view = finder.findRequiredView(source, R.id.ll_operater, "field 'llOperater'");
        target.llOperater = finder.castView(view, R.id.ll_operater, "field 'llOperater'");
        view = finder.findRequiredView(source, R.id.tv_in_time, "field 'tvInTime'");
        target.tvInTime = finder.castView(view, R.id.tv_in_time, "field 'tvInTime'");
        view = finder.findRequiredView(source, R.id.ll_in, "field 'llIn'");
        target.llIn = finder.castView(view, R.id.ll_in, "field 'llIn'");
        view = finder.findRequiredView(source, R.id.tv_out_time, "field 'tvOutTime'");
        target.tvOutTime = finder.castView(view, R.id.tv_out_time, "field 'tvOutTime'");
        view = finder.findRequiredView(source, R.id.ll_out, "field 'llOut'");
        target.llOut = finder.castView(view, R.id.ll_out, "field 'llOut'");
        view = finder.findRequiredView(source, R.id.tv_stay_time, "field 'tvStayTime'");
        target.tvStayTime = finder.castView(view, R.id.tv_stay_time, "field 'tvStayTime'");
        view = finder.findRequiredView(source, R.id.ll_stay_time, "field 'llStayTime'");
        target.llStayTime = finder.castView(view, R.id.ll_stay_time, "field 'llStayTime'");
    }
    
    @Override
    public void unbind(T target)
    {
        // Order matches bind; any field added there needs a matching null here so the holder
        // releases it.
        target.imgCarRecord = null;
        target.tvSimpleCarType = null;
        target.tvTitle = null;
        target.flCarInfo = null;
        target.tvCarType = null;
        target.tvExceptionParkingspacemulticar = null;
        target.tvExceptionMuanual = null;
        target.tvExceptionRemote = null;
        target.tvOperatorName = null;
        target.llOperater = null;
        target.tvInTime = null;
        target.llIn = null;
        target.tvOutTime = null;
        target.llOut = null;
        target.tvStayTime = null;
        target.llStayTime = null;
    }
}
