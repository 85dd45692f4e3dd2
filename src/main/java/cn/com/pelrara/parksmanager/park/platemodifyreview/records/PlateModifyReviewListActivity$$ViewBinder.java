/*
 * Connects the plate-modification review list layout to PlateModifyReviewListActivity. bind looks
 * up each view by resource id in the source, casts it, and stores it in the matching activity
 * field. It also attaches debounced click listeners, and every one of them calls one of the
 * activity's two onViewClicked overloads. unbind later sets the same fields back to null. Every
 * lookup is required, so bind fails when an id is missing from the current layout; the activity
 * therefore calls it right after setContentView. unbind drops only the field references and leaves
 * the listeners attached to the views.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.records;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.pelrara.parksmanager.R;

/**
 * Because of the T bound, the activity or any subclass of it can be bound. The activity's fields
 * are written directly, so they must not be private.
 */
public class PlateModifyReviewListActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.park.platemodifyreview.records.PlateModifyReviewListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Walks the ids in a fixed order. Each step finds the view and either stores it in a field,
   * attaches a click listener, or does both. The first missing or wrongly typed view stops the
   * whole bind with an exception, so fields bound before it stay set and the ones after it stay
   * null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. It only needs to live until that id's field
    // is set and its listener is attached.
    View view;
    // The quoted description is text for the error message only. It names the field or method that
    // needed this id when the layout lacks it.
    view = finder.findRequiredView(source, R.id.img_setting, "field 'mImgSetting'");
    // castView assigns the view to the field's declared type. If the layout declares a different
    // widget class for this id, it throws and the message names this field.
    target.mImgSetting = finder.castView(view, R.id.img_setting, "field 'mImgSetting'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'mImgOperate'");
    target.mImgOperate = finder.castView(view, R.id.img_operate, "field 'mImgOperate'");
    // This id is both a field and a click target, so one lookup serves both. The description names
    // both uses.
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'mLlImgOperate' and method 'onViewClicked'");
    target.mLlImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'mLlImgOperate'");
    // ButterKnife's debouncing listener blocks repeat clicks. Once one click has been dispatched,
    // further clicks on any debounced view are dropped until the re-enable step posted to the main
    // thread has run. This keeps a double tap from toggling the drawer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Passes the clicked view on, because the activity's onViewClicked switches on
        // view.getId() to decide what to do. For this id it opens or closes the right-hand filter
        // drawer.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_more, "field 'mImgMore'");
    target.mImgMore = finder.castView(view, R.id.img_more, "field 'mImgMore'");
    // The container around the share icon is the click target; the icon itself is only a field.
    // The activity handles this id with recommendToFriend.
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'mLlImgMore' and method 'onViewClicked'");
    target.mLlImgMore = finder.castView(view, R.id.ll_img_more, "field 'mLlImgMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // From here, the views are fields only and have no listener in this binder. The activity reads
    // or styles them in code.
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_new_energy_logo, "field 'mIvNewEnergyLogo'");
    target.mIvNewEnergyLogo = finder.castView(view, R.id.iv_new_energy_logo, "field 'mIvNewEnergyLogo'");
    // The activity sets the adapter, the list listeners and the pull settings on this list after
    // bind returns.
    view = finder.findRequiredView(source, R.id.xListView, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.xListView, "field 'mXListView'");
    view = finder.findRequiredView(source, R.id.tv_no_net_notice_info, "field 'mTvNoNetNoticeInfo'");
    target.mTvNoNetNoticeInfo = finder.castView(view, R.id.tv_no_net_notice_info, "field 'mTvNoNetNoticeInfo'");
    view = finder.findRequiredView(source, R.id.tv_notice_info, "field 'mTvNoticeInfo'");
    target.mTvNoticeInfo = finder.castView(view, R.id.tv_notice_info, "field 'mTvNoticeInfo'");
    view = finder.findRequiredView(source, R.id.right, "field 'mRight'");
    target.mRight = finder.castView(view, R.id.right, "field 'mRight'");
    // Holds the right-hand filter panel. The activity opens and closes it with Gravity.RIGHT.
    view = finder.findRequiredView(source, R.id.dl_layout, "field 'mDlLayout'");
    target.mDlLayout = finder.castView(view, R.id.dl_layout, "field 'mDlLayout'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork'");
    target.mLlNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    target.mLlXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    view = finder.findRequiredView(source, R.id.ll_start_end_time, "field 'mLlStartEndTime'");
    target.mLlStartEndTime = finder.castView(view, R.id.ll_start_end_time, "field 'mLlStartEndTime'");
    // The four check-result labels. initTextView stores them in tvCheckStatus in a fixed order:
    // all, passed, denied, unchecked. changeCheckResult depends on that index order.
    view = finder.findRequiredView(source, R.id.rb_check_result_all, "field 'mRbCheckResultAll'");
    target.mRbCheckResultAll = finder.castView(view, R.id.rb_check_result_all, "field 'mRbCheckResultAll'");
    view = finder.findRequiredView(source, R.id.rb_check_result_passed, "field 'mRbCheckResultPassed'");
    target.mRbCheckResultPassed = finder.castView(view, R.id.rb_check_result_passed, "field 'mRbCheckResultPassed'");
    view = finder.findRequiredView(source, R.id.rb_check_result_deny, "field 'mRbCheckResultDeny'");
    target.mRbCheckResultDeny = finder.castView(view, R.id.rb_check_result_deny, "field 'mRbCheckResultDeny'");
    view = finder.findRequiredView(source, R.id.rb_check_result_unchecked, "field 'mRbCheckResultUnchecked'");
    target.mRbCheckResultUnchecked = finder.castView(view, R.id.rb_check_result_unchecked, "field 'mRbCheckResultUnchecked'");
    // The six date-range labels. tvDateType stores them as index 0 today, 1 yesterday, 2 this
    // week, 3 last week, 4 this month and 5 user-defined, and changeView selects options by that
    // index.
    view = finder.findRequiredView(source, R.id.rb_today, "field 'mRbToday'");
    target.mRbToday = finder.castView(view, R.id.rb_today, "field 'mRbToday'");
    view = finder.findRequiredView(source, R.id.rb_yesterday, "field 'mRbYesterday'");
    target.mRbYesterday = finder.castView(view, R.id.rb_yesterday, "field 'mRbYesterday'");
    view = finder.findRequiredView(source, R.id.rb_this_week, "field 'mRbThisWeek'");
    target.mRbThisWeek = finder.castView(view, R.id.rb_this_week, "field 'mRbThisWeek'");
    view = finder.findRequiredView(source, R.id.rb_last_week, "field 'mRbLastWeek'");
    target.mRbLastWeek = finder.castView(view, R.id.rb_last_week, "field 'mRbLastWeek'");
    view = finder.findRequiredView(source, R.id.rb_this_month, "field 'mRbThisMonth'");
    target.mRbThisMonth = finder.castView(view, R.id.rb_this_month, "field 'mRbThisMonth'");
    view = finder.findRequiredView(source, R.id.rb_user_defined, "field 'mRbUserDefined'");
    target.mRbUserDefined = finder.castView(view, R.id.rb_user_defined, "field 'mRbUserDefined'");
    // The start and end time views get no listener here. The activity attaches one itself only
    // while the user-defined range is selected and removes it otherwise.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    // The modify-type labels go into tvUpdateType in the order all, plate, color, type. That lets
    // the values 1 to 3 of changeUpdateType be used as array indexes.
    view = finder.findRequiredView(source, R.id.rb_modify_type_all, "field 'mRbModifyTypeAll'");
    target.mRbModifyTypeAll = finder.castView(view, R.id.rb_modify_type_all, "field 'mRbModifyTypeAll'");
    view = finder.findRequiredView(source, R.id.rb_type_plate, "field 'mRbTypePlate'");
    target.mRbTypePlate = finder.castView(view, R.id.rb_type_plate, "field 'mRbTypePlate'");
    view = finder.findRequiredView(source, R.id.rb_type_plate_color, "field 'mRbTypePlateColor'");
    target.mRbTypePlateColor = finder.castView(view, R.id.rb_type_plate_color, "field 'mRbTypePlateColor'");
    view = finder.findRequiredView(source, R.id.rb_type_plate_type, "field 'mRbTypePlateType'");
    target.mRbTypePlateType = finder.castView(view, R.id.rb_type_plate_type, "field 'mRbTypePlateType'");
    // Sort-column labels: index 0 is the default, empty column and index 1 is operate time, as
    // changeOrderType uses them.
    view = finder.findRequiredView(source, R.id.rb_type_default, "field 'mRbTypeDefault'");
    target.mRbTypeDefault = finder.castView(view, R.id.rb_type_default, "field 'mRbTypeDefault'");
    view = finder.findRequiredView(source, R.id.rb_type_time, "field 'mRbTypeTime'");
    target.mRbTypeTime = finder.castView(view, R.id.rb_type_time, "field 'mRbTypeTime'");
    // Order labels: index 0 is descending and index 1 is ascending, matching the filterOrder
    // argument of changeFilterOrder.
    view = finder.findRequiredView(source, R.id.rb_filter_desc, "field 'mRbFilterDesc'");
    target.mRbFilterDesc = finder.castView(view, R.id.rb_filter_desc, "field 'mRbFilterDesc'");
    view = finder.findRequiredView(source, R.id.rb_filter_asc, "field 'mRbFilterAsc'");
    target.mRbFilterAsc = finder.castView(view, R.id.rb_filter_asc, "field 'mRbFilterAsc'");
    // The container for the device list. showParkGates clears it and refills it with rows built
    // from the device adapter.
    view = finder.findRequiredView(source, R.id.ll_gate_layout, "field 'llGateLayout'");
    target.llGateLayout = finder.castView(view, R.id.ll_gate_layout, "field 'llGateLayout'");
    view = finder.findRequiredView(source, R.id.ll_gate_layout_title, "field 'llGateLayoutTitle'");
    target.llGateLayoutTitle = finder.castView(view, R.id.ll_gate_layout_title, "field 'llGateLayoutTitle'");
    // The back button has no field, only a listener.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Calls the no-argument overload, which finishes the activity. Every other listener calls
        // the View overload.
        target.onViewClicked();
      }
    });
    // Filter reset and confirm buttons. Reset restores the default filter values, and confirm
    // closes the drawer and runs a new first-page query.
    view = finder.findRequiredView(source, R.id.tv_filter_reset, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filter_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The filter rows are bound as click targets instead of their labels, so tapping anywhere in a
    // row selects that option. The labels bound above only show the selected state.
    view = finder.findRequiredView(source, R.id.ll_by_all, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_by_passed, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_by_deny, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_check_result_unchecked, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Date-range rows. Except for user-defined, each one makes the activity both select the option
    // and compute startTime and endTime.
    view = finder.findRequiredView(source, R.id.ll_today, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_this_week, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_this_month, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yesterday, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_last_week, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Selecting user-defined only shows the start and end pickers. The range is set later by the
    // date picker.
    view = finder.findRequiredView(source, R.id.ll_user_defined, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Modify-type rows map to the update type values -1, 1, 2 and 3 in the activity's switch.
    view = finder.findRequiredView(source, R.id.ll_modify_all, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_by_plate, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_by_plate_color, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_by_plate_type, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_by_default, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_by_time, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Sort-order rows map to filterOrder 0 for descending and 1 for ascending.
    view = finder.findRequiredView(source, R.id.ll_by_desc, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_by_asc, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field set in bind so the activity does not keep references to its views. Click
   * listeners that are still attached are not removed.
   */
  @Override
  public void unbind(T target) {
    // Only fields are cleared. The ids that had just a listener, such as the back and filter rows,
    // have nothing to null here.
    target.mImgSetting = null;
    target.mImgOperate = null;
    target.mLlImgOperate = null;
    target.mImgMore = null;
    target.mLlImgMore = null;
    target.mLlRight = null;
    target.mTvTitleName = null;
    target.mIvNewEnergyLogo = null;
    target.mXListView = null;
    target.mTvNoNetNoticeInfo = null;
    target.mTvNoticeInfo = null;
    target.mRight = null;
    target.mDlLayout = null;
    target.mLlNoNetwork = null;
    target.mLlXlistNoData = null;
    target.mLlStartEndTime = null;
    target.mRbCheckResultAll = null;
    target.mRbCheckResultPassed = null;
    target.mRbCheckResultDeny = null;
    target.mRbCheckResultUnchecked = null;
    target.mRbToday = null;
    target.mRbYesterday = null;
    target.mRbThisWeek = null;
    target.mRbLastWeek = null;
    target.mRbThisMonth = null;
    target.mRbUserDefined = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mRbModifyTypeAll = null;
    target.mRbTypePlate = null;
    target.mRbTypePlateColor = null;
    target.mRbTypePlateType = null;
    target.mRbTypeDefault = null;
    target.mRbTypeTime = null;
    target.mRbFilterDesc = null;
    target.mRbFilterAsc = null;
    target.llGateLayout = null;
    target.llGateLayoutTitle = null;
  }
}
