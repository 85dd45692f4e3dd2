/*
 * Connects each annotated view field of CarOutDetailActivity to the view with the matching id in
 * its layout, and later clears those fields again. ButterKnife.bind(this) in the activity's
 * onCreate runs bind after setContentView, with the activity as both target and source.
 * ButterKnife.unbind(this) in onDestroy runs unbind. bind looks up each view with findRequiredView
 * and casts it to the field's declared type with castView. unbind sets the same fields back to
 * null, so the destroyed activity no longer refers to its views.
 */
package cn.com.pelrara.parksmanager.park;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.MyScrollView;
import cn.com.pelrara.parksmanager.R;

import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

/**
 * The type bound T lets this binder fill the fields of CarOutDetailActivity or of any subclass.
 * The activity declares its bound fields without an access modifier, so this class, in the same
 * package, can assign them directly.
 */
public class CarOutDetailActivity$$ViewBinder<T extends CarOutDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView throws an exception quoting the description
   * string if the id is absent from source, and castView throws the same way if the view is not of
   * the field's type. The assignments run top to bottom, so a failure leaves the earlier fields
   * set and the later ones null. The description strings appear only in those messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Title bar views: the activity sets tvTitleName's text and attaches its click listener to
    // llImgMore, whose click opens the operate menu.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (MarqueeTextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'");
    target.imgOperate = (ImageView) finder.castView(view, R.id.img_operate, "field 'imgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = (LinearLayout) finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.img_more, "field 'imgMore'");
    target.imgMore = (ImageView) finder.castView(view, R.id.img_more, "field 'imgMore'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = (LinearLayout) finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    // viewCenter is declared as a plain View, so it is assigned without castView, and a view of
    // any type with this id is accepted.
    view = finder.findRequiredView(source, R.id.view_center, "field 'viewCenter'");
    target.viewCenter = view;
    // Car card: ViewUtils.showCarBg styles rlCar and tvCarType from the bill's business type. A
    // click on llCar opens the car detail screen once a bill has loaded.
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'");
    target.tvCarType = (TextView) finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
    view = finder.findRequiredView(source, R.id.rl_car, "field 'rlCar'");
    target.rlCar = (RelativeLayout) finder.castView(view, R.id.rl_car, "field 'rlCar'");
    view = finder.findRequiredView(source, R.id.tv_plate, "field 'tvPlate'");
    target.tvPlate = (TextView) finder.castView(view, R.id.tv_plate, "field 'tvPlate'");
    view = finder.findRequiredView(source, R.id.tv_park_name, "field 'tvParkName'");
    target.tvParkName = (TextView) finder.castView(view, R.id.tv_park_name, "field 'tvParkName'");
    view = finder.findRequiredView(source, R.id.ll_car, "field 'llCar'");
    target.llCar = (LinearLayout) finder.castView(view, R.id.ll_car, "field 'llCar'");
    // Operator card: the layout id is ll_operater while the field is llOperator. The activity's
    // onClick switches on R.id.ll_operater, so the id here and that switch case have to change
    // together.
    view = finder.findRequiredView(source, R.id.tv_operater_name, "field 'tvOperaterName'");
    target.tvOperaterName = (TextView) finder.castView(view, R.id.tv_operater_name, "field 'tvOperaterName'");
    view = finder.findRequiredView(source, R.id.rl_operator, "field 'rlOperator'");
    target.rlOperator = (RelativeLayout) finder.castView(view, R.id.rl_operator, "field 'rlOperator'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperator = (TextView) finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
    view = finder.findRequiredView(source, R.id.tv_exit_name, "field 'tvExitName'");
    target.tvExitName = (TextView) finder.castView(view, R.id.tv_exit_name, "field 'tvExitName'");
    view = finder.findRequiredView(source, R.id.ll_operater, "field 'llOperator'");
    target.llOperator = (LinearLayout) finder.castView(view, R.id.ll_operater, "field 'llOperator'");
    // Time rows: tvIntime and tvOuttime show the bill's start and end times, tvStaytime shows the
    // span computed between them, and tvDeviceName shows the device name.
    view = finder.findRequiredView(source, R.id.tv_intime, "field 'tvIntime'");
    target.tvIntime = (TextView) finder.castView(view, R.id.tv_intime, "field 'tvIntime'");
    view = finder.findRequiredView(source, R.id.tv_outtime, "field 'tvOuttime'");
    target.tvOuttime = (TextView) finder.castView(view, R.id.tv_outtime, "field 'tvOuttime'");
    view = finder.findRequiredView(source, R.id.tv_staytime, "field 'tvStaytime'");
    target.tvStaytime = (TextView) finder.castView(view, R.id.tv_staytime, "field 'tvStaytime'");
    view = finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'");
    target.tvDeviceName = (TextView) finder.castView(view, R.id.tv_device_name, "field 'tvDeviceName'");
    // Amount rows come in pairs of a value view and a unit view. StringUtil.formatNum writes the
    // value with two decimals, and StringUtil.changeUnit sets the unit view separately from the
    // same amount.
    view = finder.findRequiredView(source, R.id.tv_sp, "field 'tvSp'");
    target.tvSp = (TextView) finder.castView(view, R.id.tv_sp, "field 'tvSp'");
    view = finder.findRequiredView(source, R.id.tv_sp_num_unit, "field 'tvSpNumUnit'");
    target.tvSpNumUnit = (TextView) finder.castView(view, R.id.tv_sp_num_unit, "field 'tvSpNumUnit'");
    view = finder.findRequiredView(source, R.id.tv_rp, "field 'tvRp'");
    target.tvRp = (TextView) finder.castView(view, R.id.tv_rp, "field 'tvRp'");
    view = finder.findRequiredView(source, R.id.tv_rp_num_unit, "field 'tvRpNumUnit'");
    target.tvRpNumUnit = (TextView) finder.castView(view, R.id.tv_rp_num_unit, "field 'tvRpNumUnit'");
    view = finder.findRequiredView(source, R.id.tv_pre_paid, "field 'tvPrePaid'");
    target.tvPrePaid = (TextView) finder.castView(view, R.id.tv_pre_paid, "field 'tvPrePaid'");
    view = finder.findRequiredView(source, R.id.tv_pre_paid_unit, "field 'tvPrePaidUnit'");
    target.tvPrePaidUnit = (TextView) finder.castView(view, R.id.tv_pre_paid_unit, "field 'tvPrePaidUnit'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = (TextView) finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.tv_coupon_num_unit, "field 'tvCouponNumUnit'");
    target.tvCouponNumUnit = (TextView) finder.castView(view, R.id.tv_coupon_num_unit, "field 'tvCouponNumUnit'");
    view = finder.findRequiredView(source, R.id.tv_member_free_money, "field 'tvMemberFreeMoney'");
    target.tvMemberFreeMoney = (TextView) finder.castView(view, R.id.tv_member_free_money, "field 'tvMemberFreeMoney'");
    view = finder.findRequiredView(source, R.id.tv_member_free_money_unit, "field 'tvMemberFreeMoneyUnit'");
    target.tvMemberFreeMoneyUnit = (TextView) finder.castView(view, R.id.tv_member_free_money_unit, "field 'tvMemberFreeMoneyUnit'");
    view = finder.findRequiredView(source, R.id.tv_auto_free_money, "field 'tvAutoFreeMoney'");
    target.tvAutoFreeMoney = (TextView) finder.castView(view, R.id.tv_auto_free_money, "field 'tvAutoFreeMoney'");
    view = finder.findRequiredView(source, R.id.tv_auto_free_money_unit, "field 'tvAutoFreeMoneyUnit'");
    target.tvAutoFreeMoneyUnit = (TextView) finder.castView(view, R.id.tv_auto_free_money_unit, "field 'tvAutoFreeMoneyUnit'");
    view = finder.findRequiredView(source, R.id.tv_unpaid, "field 'tvUnpaid'");
    target.tvUnpaid = (TextView) finder.castView(view, R.id.tv_unpaid, "field 'tvUnpaid'");
    view = finder.findRequiredView(source, R.id.tv_unpaid_unit, "field 'tvUnpaidUnit'");
    target.tvUnpaidUnit = (TextView) finder.castView(view, R.id.tv_unpaid_unit, "field 'tvUnpaidUnit'");
    // Fixed unit labels that hideYuan toggles in the activity: all seven become visible once a
    // bill is shown and are hidden when the bill is null.
    view = finder.findRequiredView(source, R.id.tv_sp_num_unit_yuan, "field 'mTvSpNumUnitYuan'");
    target.mTvSpNumUnitYuan = (TextView) finder.castView(view, R.id.tv_sp_num_unit_yuan, "field 'mTvSpNumUnitYuan'");
    view = finder.findRequiredView(source, R.id.tv_rp_num_unit_yuan, "field 'mTvRpNumUnitYuan'");
    target.mTvRpNumUnitYuan = (TextView) finder.castView(view, R.id.tv_rp_num_unit_yuan, "field 'mTvRpNumUnitYuan'");
    view = finder.findRequiredView(source, R.id.tv_pre_paid_unit_yuan, "field 'mTvPrePaidUnitYuan'");
    target.mTvPrePaidUnitYuan = (TextView) finder.castView(view, R.id.tv_pre_paid_unit_yuan, "field 'mTvPrePaidUnitYuan'");
    view = finder.findRequiredView(source, R.id.tv_coupon_num_unit_yuan, "field 'mTvCouponNumUnitYuan'");
    target.mTvCouponNumUnitYuan = (TextView) finder.castView(view, R.id.tv_coupon_num_unit_yuan, "field 'mTvCouponNumUnitYuan'");
    view = finder.findRequiredView(source, R.id.tv_member_free_money_unit_yuan, "field 'mTvMemberFreeMoneyUnitYuan'");
    target.mTvMemberFreeMoneyUnitYuan = (TextView) finder.castView(view, R.id.tv_member_free_money_unit_yuan, "field 'mTvMemberFreeMoneyUnitYuan'");
    view = finder.findRequiredView(source, R.id.tv_auto_free_money_unit_yuan, "field 'mTvAutoFreeMoneyUnitYuan'");
    target.mTvAutoFreeMoneyUnitYuan = (TextView) finder.castView(view, R.id.tv_auto_free_money_unit_yuan, "field 'mTvAutoFreeMoneyUnitYuan'");
    view = finder.findRequiredView(source, R.id.tv_unpaid_unit_yuan, "field 'mTvUnpaidUnitYuan'");
    target.mTvUnpaidUnitYuan = (TextView) finder.castView(view, R.id.tv_unpaid_unit_yuan, "field 'mTvUnpaidUnitYuan'");
    // Content and empty-state containers. ViewUtils.showAndHideBlankView switches among the scroll
    // view, the no-network panel, the no-data panel and the blank panel. The no-network and
    // no-data panels also rerun the query when clicked.
    view = finder.findRequiredView(source, R.id.sv_car_out_detail, "field 'mSvCarOutDetail'");
    target.mSvCarOutDetail = (MyScrollView) finder.castView(view, R.id.sv_car_out_detail, "field 'mSvCarOutDetail'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork'");
    target.mLlNoNetwork = (LinearLayout) finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    target.mLlXlistNoData = (LinearLayout) finder.castView(view, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    view = finder.findRequiredView(source, R.id.ll_blank, "field 'mLlBlank'");
    target.mLlBlank = (LinearLayout) finder.castView(view, R.id.ll_blank, "field 'mLlBlank'");
    // Picture carousel: the activity gives picViewflow a CarViewAdapter over its image list and
    // uses viewflowindic as its page indicator.
    view = finder.findRequiredView(source, R.id.pic_viewflow, "field 'picViewflow'");
    target.picViewflow = (ViewFlow) finder.castView(view, R.id.pic_viewflow, "field 'picViewflow'");
    view = finder.findRequiredView(source, R.id.viewflowindic, "field 'viewflowindic'");
    target.viewflowindic = (CircleFlowIndicator) finder.castView(view, R.id.viewflowindic, "field 'viewflowindic'");
    // Optional rows: each one is shown only when its amount is above zero, so a zero prepaid,
    // coupon, member or auto discount hides the whole row.
    view = finder.findRequiredView(source, R.id.rl_pre_paid, "field 'rlPrePaid'");
    target.rlPrePaid = (RelativeLayout) finder.castView(view, R.id.rl_pre_paid, "field 'rlPrePaid'");
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon'");
    target.rlCoupon = (RelativeLayout) finder.castView(view, R.id.rl_coupon, "field 'rlCoupon'");
    view = finder.findRequiredView(source, R.id.rl_member_free, "field 'rlMemberFree'");
    target.rlMemberFree = (RelativeLayout) finder.castView(view, R.id.rl_member_free, "field 'rlMemberFree'");
    view = finder.findRequiredView(source, R.id.rl_auto_free, "field 'rlAutoFree'");
    target.rlAutoFree = (RelativeLayout) finder.castView(view, R.id.rl_auto_free, "field 'rlAutoFree'");
    // rlException and rlExceptionReason are shown together when the unpaid amount is above zero.
    // tvExceptionReason falls back to 未知 when the remark is empty.
    view = finder.findRequiredView(source, R.id.rl_exception, "field 'rlException'");
    target.rlException = (RelativeLayout) finder.castView(view, R.id.rl_exception, "field 'rlException'");
    view = finder.findRequiredView(source, R.id.tv_exception_reason, "field 'tvExceptionReason'");
    target.tvExceptionReason = (TextView) finder.castView(view, R.id.tv_exception_reason, "field 'tvExceptionReason'");
    view = finder.findRequiredView(source, R.id.rl_exception_reason, "field 'rlExceptionReason'");
    target.rlExceptionReason = (RelativeLayout) finder.castView(view, R.id.rl_exception_reason, "field 'rlExceptionReason'");
    // initView resizes rlPics by casting its layout params to LinearLayout.LayoutParams, so its
    // parent in the layout must be a LinearLayout or that cast fails.
    view = finder.findRequiredView(source, R.id.rl_pics, "field 'rlPics'");
    target.rlPics = (RelativeLayout) finder.castView(view, R.id.rl_pics, "field 'rlPics'");
  }

  /**
   * Clears the fields that bind assigned, in the same order. A field added to bind needs a
   * matching line here so the activity lets go of that view after onDestroy.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.tvTitleName = null;
    target.imgOperate = null;
    target.llImgOperate = null;
    target.imgMore = null;
    target.llImgMore = null;
    target.viewCenter = null;
    target.tvCarType = null;
    target.rlCar = null;
    target.tvPlate = null;
    target.tvParkName = null;
    target.llCar = null;
    target.tvOperaterName = null;
    target.rlOperator = null;
    target.tvOperator = null;
    target.tvExitName = null;
    target.llOperator = null;
    target.tvIntime = null;
    target.tvOuttime = null;
    target.tvStaytime = null;
    target.tvDeviceName = null;
    target.tvSp = null;
    target.tvSpNumUnit = null;
    target.tvRp = null;
    target.tvRpNumUnit = null;
    target.tvPrePaid = null;
    target.tvPrePaidUnit = null;
    target.tvCoupon = null;
    target.tvCouponNumUnit = null;
    target.tvMemberFreeMoney = null;
    target.tvMemberFreeMoneyUnit = null;
    target.tvAutoFreeMoney = null;
    target.tvAutoFreeMoneyUnit = null;
    target.tvUnpaid = null;
    target.tvUnpaidUnit = null;
    target.mTvSpNumUnitYuan = null;
    target.mTvRpNumUnitYuan = null;
    target.mTvPrePaidUnitYuan = null;
    target.mTvCouponNumUnitYuan = null;
    target.mTvMemberFreeMoneyUnitYuan = null;
    target.mTvAutoFreeMoneyUnitYuan = null;
    target.mTvUnpaidUnitYuan = null;
    target.mSvCarOutDetail = null;
    target.mLlNoNetwork = null;
    target.mLlXlistNoData = null;
    target.mLlBlank = null;
    target.picViewflow = null;
    target.viewflowindic = null;
    target.rlPrePaid = null;
    target.rlCoupon = null;
    target.rlMemberFree = null;
    target.rlAutoFree = null;
    target.rlException = null;
    target.tvExceptionReason = null;
    target.rlExceptionReason = null;
    target.rlPics = null;
  }
}
