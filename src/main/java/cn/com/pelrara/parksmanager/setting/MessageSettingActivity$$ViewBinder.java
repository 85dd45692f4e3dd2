/*
 * Connects MessageSettingActivity's layout to its annotated fields. bind looks up seventeen view
 * ids in source through the ButterKnife finder, casts each view to the type of its field and
 * stores it on target. unbind sets those same seventeen fields back to null.
 * ButterKnife.bind(this) in the activity's onCreate runs bind and ButterKnife.unbind(this) in its
 * onDestroy runs unbind, so the fields hold views only between those two calls.
 */
package cn.com.pelrara.parksmanager.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.SwitchButton;
import cn.com.pelrara.parksmanager.R;

/**
 * T is bounded by MessageSettingActivity so the fields can be assigned directly; they are
 * package-private there, and this class sits in the same package.
 */
public class MessageSettingActivity$$ViewBinder<T extends MessageSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only holds the raw view until castView gives it
        // the field's type.
        View view;
        // findRequiredView throws instead of returning null when the id is absent, and uses the
        // field description in its message, so the layout must contain every id bound below.
        view = (View) finder.findRequiredView(source, R.id.home_title, "field 'homeTitle'");
        // castView casts to the target field's type, here TextView, so a layout widget of another
        // type fails at this point with the same description.
        target.homeTitle = finder.castView(view, R.id.home_title, "field 'homeTitle'");
        view = (View) finder.findRequiredView(source, R.id.home_right_llt, "field 'homeRightLlt'");
        target.homeRightLlt = finder.castView(view, R.id.home_right_llt, "field 'homeRightLlt'");
        view = (View) finder.findRequiredView(source, R.id.sb_should_not_pay, "field 'sbShouldNotPay'");
        target.sbShouldNotPay = finder.castView(view, R.id.sb_should_not_pay, "field 'sbShouldNotPay'");
        view = (View) finder.findRequiredView(source, R.id.rl_should_not_pay, "field 'rlShouldNotPay'");
        target.rlShouldNotPay = finder.castView(view, R.id.rl_should_not_pay, "field 'rlShouldNotPay'");
        view = (View) finder.findRequiredView(source, R.id.sb_manual_up, "field 'sbManualUp'");
        target.sbManualUp = finder.castView(view, R.id.sb_manual_up, "field 'sbManualUp'");
        view = (View) finder.findRequiredView(source, R.id.rl_manual_up, "field 'rlManualUp'");
        target.rlManualUp = finder.castView(view, R.id.rl_manual_up, "field 'rlManualUp'");
        view = (View) finder.findRequiredView(source, R.id.sb_car_not_paid, "field 'sbCarNotPaid'");
        target.sbCarNotPaid = finder.castView(view, R.id.sb_car_not_paid, "field 'sbCarNotPaid'");
        view = (View) finder.findRequiredView(source, R.id.rl_car_not_paid, "field 'rlCarNotPaid'");
        target.rlCarNotPaid = finder.castView(view, R.id.rl_car_not_paid, "field 'rlCarNotPaid'");
        view = (View) finder.findRequiredView(source, R.id.sb_black_car, "field 'sbBlackCar'");
        target.sbBlackCar = finder.castView(view, R.id.sb_black_car, "field 'sbBlackCar'");
        view = (View) finder.findRequiredView(source, R.id.rl_black_car, "field 'rlBlackCar'");
        target.rlBlackCar = finder.castView(view, R.id.rl_black_car, "field 'rlBlackCar'");
        view = (View) finder.findRequiredView(source, R.id.sb_device_exception, "field 'sbDeviceException'");
        target.sbDeviceException = finder.castView(view, R.id.sb_device_exception, "field 'sbDeviceException'");
        view = (View) finder.findRequiredView(source, R.id.rl_device_exception, "field 'rlDeviceException'");
        target.rlDeviceException = finder.castView(view, R.id.rl_device_exception, "field 'rlDeviceException'");
        // ll_submit is the one view the activity gives a click listener, in its initView.
        view = (View) finder.findRequiredView(source, R.id.ll_submit, "field 'llSubmit'");
        target.llSubmit = finder.castView(view, R.id.ll_submit, "field 'llSubmit'");
        view = (View) finder.findRequiredView(source, R.id.sb_park_offline, "field 'sbParkOffline'");
        target.sbParkOffline = finder.castView(view, R.id.sb_park_offline, "field 'sbParkOffline'");
        view = (View) finder.findRequiredView(source, R.id.rl_park_offline, "field 'rlParkOffline'");
        target.rlParkOffline = finder.castView(view, R.id.rl_park_offline, "field 'rlParkOffline'");
        view = (View) finder.findRequiredView(source, R.id.sb_park_online, "field 'sbParkOnline'");
        target.sbParkOnline = finder.castView(view, R.id.sb_park_online, "field 'sbParkOnline'");
        // The switch id is sb_park_online but its row id is rl_park_reonline; both ids must exist
        // in the layout exactly as written.
        view = (View) finder.findRequiredView(source, R.id.rl_park_reonline, "field 'rlParkReonline'");
        target.rlParkReonline = finder.castView(view, R.id.rl_park_reonline, "field 'rlParkReonline'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field lets the destroyed activity drop its view references; any use of
        // these fields after unbind gets null.
        target.homeTitle = null;
        target.homeRightLlt = null;
        target.sbShouldNotPay = null;
        target.rlShouldNotPay = null;
        target.sbManualUp = null;
        target.rlManualUp = null;
        target.sbCarNotPaid = null;
        target.rlCarNotPaid = null;
        target.sbBlackCar = null;
        target.rlBlackCar = null;
        target.sbDeviceException = null;
        target.rlDeviceException = null;
        target.llSubmit = null;
        target.sbParkOffline = null;
        target.rlParkOffline = null;
        target.sbParkOnline = null;
        target.rlParkReonline = null;
    }
}
