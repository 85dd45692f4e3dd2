/*
 * Wires the car detail layout to CarDetailActivity. bind looks up each view by resource id, casts
 * it to the field's declared type and stores it on the activity. It attaches click handlers that
 * forward to the activity's single onClick(View), plus a row handler that forwards to
 * onItemClick(View). ButterKnife.bind(this) in the activity's onCreate reaches this binder with
 * the activity as both target and source, so the layout must already be set by then. unbind, run
 * from onDestroy, nulls every field that bind set. Every lookup is required, so one missing id or
 * mismatched type stops binding with an error that names the field.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.pelrara.parksmanager.R;

/**
 * Typed on T so the same binder serves CarDetailActivity or a subclass. Every field it writes must
 * be reachable from this package, so none of the activity's bound fields can be private.
 */
public class CarDetailActivity$$ViewBinder<T extends CarDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs each lookup in a fixed order and reuses one local view variable. Each description string
   * passed to findRequiredView is the text of the error raised if the id is absent, so a required
   * view is never stored as null. Each clickable view is stored in its field before its listener
   * is attached.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The date label opens a date picker through onClick. DebouncingOnClickListener ignores clicks
    // on any debounced view until a task it posts to the main thread re-enables them, so a fast
    // double tap opens only one dialog.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onClick'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The day and month toggles both route to onClick, which tells them apart by view id and
    // switches the query range between one day and one month.
    view = finder.findRequiredView(source, R.id.tv_by_day, "field 'mTvByDay' and method 'onClick'");
    target.mTvByDay = finder.castView(view, R.id.tv_by_day, "field 'mTvByDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_by_month, "field 'mTvByMonth' and method 'onClick'");
    target.mTvByMonth = finder.castView(view, R.id.tv_by_month, "field 'mTvByMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here to the next listener are display-only and get no handler; the activity
    // fills them from the server's car summary.
    view = finder.findRequiredView(source, R.id.tv_car_simple_name, "field 'mTvCarSimpleName'");
    target.mTvCarSimpleName = finder.castView(view, R.id.tv_car_simple_name, "field 'mTvCarSimpleName'");
    view = finder.findRequiredView(source, R.id.fl_user_bg, "field 'mFlUserBg'");
    target.mFlUserBg = finder.castView(view, R.id.fl_user_bg, "field 'mFlUserBg'");
    view = finder.findRequiredView(source, R.id.tv_build_room_num, "field 'mTvBuildRoomNum'");
    target.mTvBuildRoomNum = finder.castView(view, R.id.tv_build_room_num, "field 'mTvBuildRoomNum'");
    view = finder.findRequiredView(source, R.id.tv_gate_name, "field 'mTvGateName'");
    target.mTvGateName = finder.castView(view, R.id.tv_gate_name, "field 'mTvGateName'");
    view = finder.findRequiredView(source, R.id.tv_pass_num, "field 'mTvPassNum'");
    target.mTvPassNum = finder.castView(view, R.id.tv_pass_num, "field 'mTvPassNum'");
    // The count panels are all clickable: passes, expired, exception money, exception count and
    // their Other twins. Each forwards to onClick, which selects the matching list tab.
    view = finder.findRequiredView(source, R.id.ll_pass_nums, "field 'mLlPassNums' and method 'onClick'");
    target.mLlPassNums = finder.castView(view, R.id.ll_pass_nums, "field 'mLlPassNums'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_expired_user_num, "field 'mTvExpiredUserNum'");
    target.mTvExpiredUserNum = finder.castView(view, R.id.tv_expired_user_num, "field 'mTvExpiredUserNum'");
    view = finder.findRequiredView(source, R.id.ll_expired_user, "field 'mLlExpiredUser' and method 'onClick'");
    target.mLlExpiredUser = finder.castView(view, R.id.ll_expired_user, "field 'mLlExpiredUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Underline markers are declared as plain View, so the found view is stored without a cast.
    // changeView and changeViewOther switch them between VISIBLE and INVISIBLE.
    view = finder.findRequiredView(source, R.id.view_pass, "field 'mViewPass'");
    target.mViewPass = view;
    view = finder.findRequiredView(source, R.id.view_expired_user, "field 'mViewExpiredUser'");
    target.mViewExpiredUser = view;
    // The record list gets an item listener rather than a click listener, so the raw view is cast
    // to AdapterView to attach it.
    view = finder.findRequiredView(source, R.id.xListView, "field 'mXListView' and method 'onItemClick'");
    target.mXListView = finder.castView(view, R.id.xListView, "field 'mXListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      // Only the row view p1 is forwarded; the position p2 and id p3 are dropped, so onItemClick
      // has to read the record from the row's tag. initView in the activity later sets its own
      // item listener on the same list.
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p1);
      }
    });
    // These are the no-network and no-data panels. initView registers the activity as their click
    // listener, so tapping either one retries the request.
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork'");
    target.mLlNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    target.mLlXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    view = finder.findRequiredView(source, R.id.tv_no_net_notice_info, "field 'mTvNoNetNoticeInfo'");
    target.mTvNoNetNoticeInfo = finder.castView(view, R.id.tv_no_net_notice_info, "field 'mTvNoNetNoticeInfo'");
    view = finder.findRequiredView(source, R.id.tv_notice_info, "field 'mTvNoticeInfo'");
    target.mTvNoticeInfo = finder.castView(view, R.id.tv_notice_info, "field 'mTvNoticeInfo'");
    view = finder.findRequiredView(source, R.id.tv_pass_num_other, "field 'mTvPassNumOther'");
    target.mTvPassNumOther = finder.castView(view, R.id.tv_pass_num_other, "field 'mTvPassNumOther'");
    view = finder.findRequiredView(source, R.id.ll_pass_nums_other, "field 'mLlPassNumsOther' and method 'onClick'");
    target.mLlPassNumsOther = finder.castView(view, R.id.ll_pass_nums_other, "field 'mLlPassNumsOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_pass_other, "field 'mViewPassOther'");
    target.mViewPassOther = view;
    // These are two alternative summary blocks; initViewByCarBusinessType shows exactly one of
    // them according to the car's business type.
    view = finder.findRequiredView(source, R.id.ll_owner_lessee, "field 'mLlOwnerLessee'");
    target.mLlOwnerLessee = finder.castView(view, R.id.ll_owner_lessee, "field 'mLlOwnerLessee'");
    view = finder.findRequiredView(source, R.id.ll_car_details_other, "field 'mLlCarDetailsOther'");
    target.mLlCarDetailsOther = finder.castView(view, R.id.ll_car_details_other, "field 'mLlCarDetailsOther'");
    // Each unit label sits beside its number and is set by StringUtil.changeUnit from the same
    // value as that number.
    view = finder.findRequiredView(source, R.id.tv_pass_num_unit, "field 'mTvPassNumUnit'");
    target.mTvPassNumUnit = finder.castView(view, R.id.tv_pass_num_unit, "field 'mTvPassNumUnit'");
    view = finder.findRequiredView(source, R.id.tv_expired_user_num_unit, "field 'mTvExpiredUserNumUnit'");
    target.mTvExpiredUserNumUnit = finder.castView(view, R.id.tv_expired_user_num_unit, "field 'mTvExpiredUserNumUnit'");
    view = finder.findRequiredView(source, R.id.tv_pass_num_other_unit, "field 'mTvPassNumOtherUnit'");
    target.mTvPassNumOtherUnit = finder.castView(view, R.id.tv_pass_num_other_unit, "field 'mTvPassNumOtherUnit'");
    // The exception money and exception count groups each have a number, a unit label, an
    // underline marker and a clickable container. The groups repeat below with an Other suffix for
    // the non-owner layout.
    view = finder.findRequiredView(source, R.id.tv_exception_money, "field 'mTvExceptionMoney'");
    target.mTvExceptionMoney = finder.castView(view, R.id.tv_exception_money, "field 'mTvExceptionMoney'");
    view = finder.findRequiredView(source, R.id.tv_exception_money_unit, "field 'mTvExceptionMoneyUnit'");
    target.mTvExceptionMoneyUnit = finder.castView(view, R.id.tv_exception_money_unit, "field 'mTvExceptionMoneyUnit'");
    view = finder.findRequiredView(source, R.id.view_exception_money, "field 'mViewExceptionMoney'");
    target.mViewExceptionMoney = view;
    view = finder.findRequiredView(source, R.id.ll_exception_money, "field 'mLlExceptionMoney' and method 'onClick'");
    target.mLlExceptionMoney = finder.castView(view, R.id.ll_exception_money, "field 'mLlExceptionMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exception_num, "field 'mTvExceptionNum'");
    target.mTvExceptionNum = finder.castView(view, R.id.tv_exception_num, "field 'mTvExceptionNum'");
    view = finder.findRequiredView(source, R.id.tv_exception_num_unit, "field 'mTvExceptionNumUnit'");
    target.mTvExceptionNumUnit = finder.castView(view, R.id.tv_exception_num_unit, "field 'mTvExceptionNumUnit'");
    view = finder.findRequiredView(source, R.id.view_exception_num, "field 'mViewExceptionNum'");
    target.mViewExceptionNum = view;
    view = finder.findRequiredView(source, R.id.ll_exception_num, "field 'mLlExceptionNum' and method 'onClick'");
    target.mLlExceptionNum = finder.castView(view, R.id.ll_exception_num, "field 'mLlExceptionNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exception_money_other, "field 'mTvExceptionMoneyOther'");
    target.mTvExceptionMoneyOther = finder.castView(view, R.id.tv_exception_money_other, "field 'mTvExceptionMoneyOther'");
    view = finder.findRequiredView(source, R.id.tv_exception_money_unit_other, "field 'mTvExceptionMoneyUnitOther'");
    target.mTvExceptionMoneyUnitOther = finder.castView(view, R.id.tv_exception_money_unit_other, "field 'mTvExceptionMoneyUnitOther'");
    view = finder.findRequiredView(source, R.id.view_exception_money_other, "field 'mViewExceptionMoneyOther'");
    target.mViewExceptionMoneyOther = view;
    view = finder.findRequiredView(source, R.id.ll_exception_money_other, "field 'mLlExceptionMoneyOther' and method 'onClick'");
    target.mLlExceptionMoneyOther = finder.castView(view, R.id.ll_exception_money_other, "field 'mLlExceptionMoneyOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exception_num_other, "field 'mTvExceptionNumOther'");
    target.mTvExceptionNumOther = finder.castView(view, R.id.tv_exception_num_other, "field 'mTvExceptionNumOther'");
    view = finder.findRequiredView(source, R.id.tv_exception_num_unit_other, "field 'mTvExceptionNumUnitOther'");
    target.mTvExceptionNumUnitOther = finder.castView(view, R.id.tv_exception_num_unit_other, "field 'mTvExceptionNumUnitOther'");
    view = finder.findRequiredView(source, R.id.view_exception_num_other, "field 'mViewExceptionNumOther'");
    target.mViewExceptionNumOther = view;
    view = finder.findRequiredView(source, R.id.ll_exception_num_other, "field 'mLlExceptionNumOther' and method 'onClick'");
    target.mLlExceptionNumOther = finder.castView(view, R.id.ll_exception_num_other, "field 'mLlExceptionNumOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The header views are bound here without listeners. initView hides ll_img_operate and
    // registers the activity as click listener on ll_img_more and ll_user_info, so their taps
    // reach the same onClick.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.iv_new_energy_logo, "field 'ivNewEnergyLogo'");
    target.ivNewEnergyLogo = finder.castView(view, R.id.iv_new_energy_logo, "field 'ivNewEnergyLogo'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.ll_user_info, "field 'llUserInfo'");
    target.llUserInfo = finder.castView(view, R.id.ll_user_info, "field 'llUserInfo'");
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the activity keeps no view
   * references after onDestroy.
   */
  @Override public void unbind(T target) {
    target.mTvDate = null;
    target.mTvByDay = null;
    target.mTvByMonth = null;
    target.mTvCarSimpleName = null;
    target.mFlUserBg = null;
    target.mTvBuildRoomNum = null;
    target.mTvGateName = null;
    target.mTvPassNum = null;
    target.mLlPassNums = null;
    target.mTvExpiredUserNum = null;
    target.mLlExpiredUser = null;
    target.mViewPass = null;
    target.mViewExpiredUser = null;
    target.mXListView = null;
    target.mLlNoNetwork = null;
    target.mLlXlistNoData = null;
    target.mTvNoNetNoticeInfo = null;
    target.mTvNoticeInfo = null;
    target.mTvPassNumOther = null;
    target.mLlPassNumsOther = null;
    target.mViewPassOther = null;
    target.mLlOwnerLessee = null;
    target.mLlCarDetailsOther = null;
    target.mTvPassNumUnit = null;
    target.mTvExpiredUserNumUnit = null;
    target.mTvPassNumOtherUnit = null;
    target.mTvExceptionMoney = null;
    target.mTvExceptionMoneyUnit = null;
    target.mViewExceptionMoney = null;
    target.mLlExceptionMoney = null;
    target.mTvExceptionNum = null;
    target.mTvExceptionNumUnit = null;
    target.mViewExceptionNum = null;
    target.mLlExceptionNum = null;
    target.mTvExceptionMoneyOther = null;
    target.mTvExceptionMoneyUnitOther = null;
    target.mViewExceptionMoneyOther = null;
    target.mLlExceptionMoneyOther = null;
    target.mTvExceptionNumOther = null;
    target.mTvExceptionNumUnitOther = null;
    target.mViewExceptionNumOther = null;
    target.mLlExceptionNumOther = null;
    target.tvTitleName = null;
    target.llImgOperate = null;
    target.llImgMore = null;
    target.ivNewEnergyLogo = null;
    target.tvPhone = null;
    target.llUserInfo = null;
  }
}
