/*
 * Copies view references from an inflated list row into the fields of the adapter's row holder,
 * and clears them again. bind looks up each layout id in turn through the ButterKnife Finder,
 * casts the found view to the type of the field it fills and assigns it. A layout missing any of
 * these ids, or holding one with an incompatible view class, makes binding stop with an exception
 * at that field. unbind nulls the same fields in the same order. The field list here has to stay
 * in step with the @Bind annotations on the holder and with the row layout.
 */
package cn.com.pelrara.parksmanager.park.person;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

/**
 * Typed to the adapter's ViewHolder, so the assignments below write its package-private fields
 * directly; this is why the class has to live in the holder's package.
 */
public class ParkOperatorInfoDetailsAdapter$ViewHolder$$ViewBinder<T extends ParkOperatorInfoDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Source is the row view handed to the holder's constructor, and the Finder resolves every id
     * inside it. Every lookup here is required, so the first absent id ends binding with an
     * exception whose message carries the quoted field description, and later fields stay
     * unassigned.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Scratch variable reused for each lookup; it only carries a found view to the cast on the
        // following line.
        View view;
        // The quoted description is used only in error messages, so it should name the field being
        // filled. castView takes its target type from the field it is assigned to, an ImageView
        // here.
        view = finder.findRequiredView(source, R.id.img_car_record, "field 'imgCarRecord'");
        target.imgCarRecord = finder.castView(view, R.id.img_car_record, "field 'imgCarRecord'");
        view = finder.findRequiredView(source, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
        target.tvSimpleCarType = finder.castView(view, R.id.tv_simple_car_type, "field 'tvSimpleCarType'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // Container views are bound the same way as text views; a FrameLayout id whose view has a
        // different class would throw at bind time.
        view = finder.findRequiredView(source, R.id.fl_car_info, "field 'flCarInfo'");
        target.flCarInfo = finder.castView(view, R.id.fl_car_info, "field 'flCarInfo'");
        view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'");
        target.tvCarType = finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
        // These three tag views are the ones the adapter hides and then shows again per item,
        // based on its counts and flags.
        view = finder.findRequiredView(source, R.id.tv_exception_parkingspacemulticar, "field 'tvExceptionParkingspacemulticar'");
        target.tvExceptionParkingspacemulticar = finder.castView(view, R.id.tv_exception_parkingspacemulticar, "field 'tvExceptionParkingspacemulticar'");
        view = finder.findRequiredView(source, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
        target.tvExceptionMuanual = finder.castView(view, R.id.tv_exception_muanual, "field 'tvExceptionMuanual'");
        view = finder.findRequiredView(source, R.id.tv_exception_remote, "field 'tvExceptionRemote'");
        target.tvExceptionRemote = finder.castView(view, R.id.tv_exception_remote, "field 'tvExceptionRemote'");
        view = finder.findRequiredView(source, R.id.ll_car_type, "field 'llCarType'");
        target.llCarType = finder.castView(view, R.id.ll_car_type, "field 'llCarType'");
        // Label and value are bound separately because the adapter rewrites the label text per
        // list type, while the value holds the device name.
        view = finder.findRequiredView(source, R.id.tv_device_name_lable, "field 'tvDeviceNameLable'");
        target.tvDeviceNameLable = finder.castView(view, R.id.tv_device_name_lable, "field 'tvDeviceNameLable'");
        view = finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'");
        target.tvDeviceName = finder.castView(view, R.id.tv_device_name, "field 'tvDeviceName'");
        // Text and container pairs for the release rows. The adapter toggles the containers and
        // writes into the text views, so both halves of each pair must exist in the layout.
        view = finder.findRequiredView(source, R.id.tv_exception_let_go_time_letgo, "field 'tvExceptionLetGoTimeLetgo'");
        target.tvExceptionLetGoTimeLetgo = finder.castView(view, R.id.tv_exception_let_go_time_letgo, "field 'tvExceptionLetGoTimeLetgo'");
        view = finder.findRequiredView(source, R.id.ll_exp_let_go_time_letgo, "field 'llExpLetGoTimeLetgo'");
        target.llExpLetGoTimeLetgo = finder.castView(view, R.id.ll_exp_let_go_time_letgo, "field 'llExpLetGoTimeLetgo'");
        view = finder.findRequiredView(source, R.id.tv_exception_let_go_reason_letgo, "field 'tvExceptionLetGoReasonLetgo'");
        target.tvExceptionLetGoReasonLetgo = finder.castView(view, R.id.tv_exception_let_go_reason_letgo, "field 'tvExceptionLetGoReasonLetgo'");
        view = finder.findRequiredView(source, R.id.ll_exp_let_go_result_letgo, "field 'llExpLetGoResultLetgo'");
        target.llExpLetGoResultLetgo = finder.castView(view, R.id.ll_exp_let_go_result_letgo, "field 'llExpLetGoResultLetgo'");
        view = finder.findRequiredView(source, R.id.tv_time_lable, "field 'tvTimeLable'");
        target.tvTimeLable = finder.castView(view, R.id.tv_time_lable, "field 'tvTimeLable'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
        target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
        // User name and user group rows, which the adapter shows only for owner-type vehicles.
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.ll_user_name, "field 'llUserName'");
        target.llUserName = finder.castView(view, R.id.ll_user_name, "field 'llUserName'");
        view = finder.findRequiredView(source, R.id.tv_user_group_name, "field 'tvUserGroupName'");
        target.tvUserGroupName = finder.castView(view, R.id.tv_user_group_name, "field 'tvUserGroupName'");
        view = finder.findRequiredView(source, R.id.ll_user_group_name, "field 'llUserGroupName'");
        target.llUserGroupName = finder.castView(view, R.id.ll_user_group_name, "field 'llUserGroupName'");
        // The amount and its unit are separate views, so the adapter can set the unit text apart
        // from the formatted number.
        view = finder.findRequiredView(source, R.id.tv_exp_money, "field 'tvExpMoney'");
        target.tvExpMoney = finder.castView(view, R.id.tv_exp_money, "field 'tvExpMoney'");
        view = finder.findRequiredView(source, R.id.tv_exp_money_unit, "field 'tvExpMoneyUnit'");
        target.tvExpMoneyUnit = finder.castView(view, R.id.tv_exp_money_unit, "field 'tvExpMoneyUnit'");
        view = finder.findRequiredView(source, R.id.ll_exp_money, "field 'llExpMoney'");
        target.llExpMoney = finder.castView(view, R.id.ll_exp_money, "field 'llExpMoney'");
        // Entry and exit time pairs, followed by stay time; each text view sits with the container
        // the adapter toggles.
        view = finder.findRequiredView(source, R.id.tv_time_in, "field 'tvTimeIn'");
        target.tvTimeIn = finder.castView(view, R.id.tv_time_in, "field 'tvTimeIn'");
        view = finder.findRequiredView(source, R.id.ll_time_in, "field 'llTimeIn'");
        target.llTimeIn = finder.castView(view, R.id.ll_time_in, "field 'llTimeIn'");
        view = finder.findRequiredView(source, R.id.tv_time_out, "field 'tvTimeOut'");
        target.tvTimeOut = finder.castView(view, R.id.tv_time_out, "field 'tvTimeOut'");
        view = finder.findRequiredView(source, R.id.ll_time_out, "field 'llTimeOut'");
        target.llTimeOut = finder.castView(view, R.id.ll_time_out, "field 'llTimeOut'");
        view = finder.findRequiredView(source, R.id.tv_stay_time, "field 'tvStayTime'");
        target.tvStayTime = finder.castView(view, R.id.tv_stay_time, "field 'tvStayTime'");
        view = finder.findRequiredView(source, R.id.ll_stay_time, "field 'llStayTime'");
        target.llStayTime = finder.castView(view, R.id.ll_stay_time, "field 'llStayTime'");
        // Expected and actual income values with their units, filled by the adapter for the
        // billing list type.
        view = finder.findRequiredView(source, R.id.tv_should_income, "field 'tvShouldIncome'");
        target.tvShouldIncome = finder.castView(view, R.id.tv_should_income, "field 'tvShouldIncome'");
        view = finder.findRequiredView(source, R.id.tv_should_income_unit, "field 'tvShouldIncomeUnit'");
        target.tvShouldIncomeUnit = finder.castView(view, R.id.tv_should_income_unit, "field 'tvShouldIncomeUnit'");
        view = finder.findRequiredView(source, R.id.tv_real_income, "field 'tvRealIncome'");
        target.tvRealIncome = finder.castView(view, R.id.tv_real_income, "field 'tvRealIncome'");
        view = finder.findRequiredView(source, R.id.tv_real_income_unit, "field 'tvRealIncomeUnit'");
        target.tvRealIncomeUnit = finder.castView(view, R.id.tv_real_income_unit, "field 'tvRealIncomeUnit'");
        view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay'");
        target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'");
    }

    /**
     * Reverses bind by setting every field that bind assigned back to null, in the same order, so
     * the holder stops referencing the row's views. Any field added to bind needs a matching line
     * here.
     */
    @Override
    public void unbind(T target) {
        target.imgCarRecord = null;
        target.tvSimpleCarType = null;
        target.tvTitle = null;
        target.flCarInfo = null;
        target.tvCarType = null;
        target.tvExceptionParkingspacemulticar = null;
        target.tvExceptionMuanual = null;
        target.tvExceptionRemote = null;
        target.llCarType = null;
        target.tvDeviceNameLable = null;
        target.tvDeviceName = null;
        target.tvExceptionLetGoTimeLetgo = null;
        target.llExpLetGoTimeLetgo = null;
        target.tvExceptionLetGoReasonLetgo = null;
        target.llExpLetGoResultLetgo = null;
        target.tvTimeLable = null;
        target.tvTime = null;
        target.llTime = null;
        target.tvUserName = null;
        target.llUserName = null;
        target.tvUserGroupName = null;
        target.llUserGroupName = null;
        target.tvExpMoney = null;
        target.tvExpMoneyUnit = null;
        target.llExpMoney = null;
        target.tvTimeIn = null;
        target.llTimeIn = null;
        target.tvTimeOut = null;
        target.llTimeOut = null;
        target.tvStayTime = null;
        target.llStayTime = null;
        target.tvShouldIncome = null;
        target.tvShouldIncomeUnit = null;
        target.tvRealIncome = null;
        target.tvRealIncomeUnit = null;
        target.llPay = null;
    }
}
