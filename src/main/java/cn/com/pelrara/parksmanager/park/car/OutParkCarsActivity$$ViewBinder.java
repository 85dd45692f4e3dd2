/*
 * Connects an OutParkCarsActivity to its layout for the ButterKnife library. bind looks up each
 * required view by resource id in the given source and casts it into the matching field of the
 * target. It then attaches click handlers to the six date-range rows, and each handler forwards
 * the tap to the target's onClick. unbind sets the same thirty fields back to null. bind must run
 * after the layout exists, which is why the activity calls it right after setContentView, because
 * every listed id has to be found in the source.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.view.View;

import cn.com.pelrara.parksmanager.R;

/**
 * The bound T lets one binder serve OutParkCarsActivity or any subclass of it. The binder writes
 * straight into the activity's fields, so those fields must stay visible to this package and
 * cannot be made private.
 */
public class OutParkCarsActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.park.car.OutParkCarsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * finder hides how views are located inside source. The text passed with each lookup names the
   * field or method that needs the view, and the library uses it in its message when the id cannot
   * be found.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first requires that the view exists and then casts it to the field's declared
    // type. A layout that lacks the id, or holds a view of an incompatible type, makes bind fail
    // at this point rather than at the field's first use.
    view = finder.findRequiredView(source, R.id.xListView, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.xListView, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    view = finder.findRequiredView(source, R.id.ll_exit, "field 'llExit'");
    target.llExit = finder.castView(view, R.id.ll_exit, "field 'llExit'");
    view = finder.findRequiredView(source, R.id.ll_entrance, "field 'llEntrance'");
    target.llEntrance = finder.castView(view, R.id.ll_entrance, "field 'llEntrance'");
    view = finder.findRequiredView(source, R.id.ll_car_type, "field 'llCarType'");
    target.llCarType = finder.castView(view, R.id.ll_car_type, "field 'llCarType'");
    view = finder.findRequiredView(source, R.id.ll_exception_type, "field 'llExceptionType'");
    target.llExceptionType = finder.castView(view, R.id.ll_exception_type, "field 'llExceptionType'");
    view = finder.findRequiredView(source, R.id.tv_filter_reset, "field 'tvFilterReset'");
    target.tvFilterReset = finder.castView(view, R.id.tv_filter_reset, "field 'tvFilterReset'");
    view = finder.findRequiredView(source, R.id.tv_filter_ok, "field 'tvFilterOk'");
    target.tvFilterOk = finder.castView(view, R.id.tv_filter_ok, "field 'tvFilterOk'");
    view = finder.findRequiredView(source, R.id.ll_sildemenu_bottom, "field 'llSildemenuBottom'");
    target.llSildemenuBottom = finder.castView(view, R.id.ll_sildemenu_bottom, "field 'llSildemenuBottom'");
    view = finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    view = finder.findRequiredView(source, R.id.dl_layout, "field 'dlLayout'");
    target.dlLayout = finder.castView(view, R.id.dl_layout, "field 'dlLayout'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'");
    target.imgOperate = finder.castView(view, R.id.img_operate, "field 'imgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.et_plate, "field 'etPlate'");
    target.etPlate = finder.castView(view, R.id.et_plate, "field 'etPlate'");
    view = finder.findRequiredView(source, R.id.rb_today, "field 'mRbToday'");
    target.mRbToday = finder.castView(view, R.id.rb_today, "field 'mRbToday'");
    view = finder.findRequiredView(source, R.id.rb_this_week, "field 'mRbThisWeek'");
    target.mRbThisWeek = finder.castView(view, R.id.rb_this_week, "field 'mRbThisWeek'");
    view = finder.findRequiredView(source, R.id.rb_this_month, "field 'mRbThisMonth'");
    target.mRbThisMonth = finder.castView(view, R.id.rb_this_month, "field 'mRbThisMonth'");
    view = finder.findRequiredView(source, R.id.rb_season, "field 'mRbSeason'");
    target.mRbSeason = finder.castView(view, R.id.rb_season, "field 'mRbSeason'");
    view = finder.findRequiredView(source, R.id.rb_this_year, "field 'mRbThisYear'");
    target.mRbThisYear = finder.castView(view, R.id.rb_this_year, "field 'mRbThisYear'");
    view = finder.findRequiredView(source, R.id.rb_user_defined, "field 'mRbUserDefined'");
    target.mRbUserDefined = finder.castView(view, R.id.rb_user_defined, "field 'mRbUserDefined'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.ll_start_end_time, "field 'mLlStartEndTime'");
    target.mLlStartEndTime = finder.castView(view, R.id.ll_start_end_time, "field 'mLlStartEndTime'");
    view = finder.findRequiredView(source, R.id.ll_exit_title, "field 'mLlExitTitle'");
    target.mLlExitTitle = finder.castView(view, R.id.ll_exit_title, "field 'mLlExitTitle'");
    view = finder.findRequiredView(source, R.id.ll_entrance_title, "field 'mLlEntranceTitle'");
    target.mLlEntranceTitle = finder.castView(view, R.id.ll_entrance_title, "field 'mLlEntranceTitle'");
    view = finder.findRequiredView(source, R.id.ll_car_type_title, "field 'mLlCarTypeTitle'");
    target.mLlCarTypeTitle = finder.castView(view, R.id.ll_car_type_title, "field 'mLlCarTypeTitle'");
    view = finder.findRequiredView(source, R.id.ll_exception_type_title, "field 'mLlExceptionTypeTitle'");
    target.mLlExceptionTypeTitle = finder.castView(view, R.id.ll_exception_type_title, "field 'mLlExceptionTypeTitle'");
    // The method bindings follow all the field bindings. These six rows have no field of their
    // own, so the looked-up view is used only to receive the listener.
    view = finder.findRequiredView(source, R.id.ll_today, "method 'onClick'");
    // DebouncingOnClickListener is ButterKnife's click listener that ignores clicks arriving in
    // quick succession, so a fast double tap produces one doClick. The tapped view is passed to
    // target.onClick, which switches on its id to choose the date range.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_this_week, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_this_month, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_season, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // This id is ll_thisyear, while the field above uses rb_this_year. The activity's onClick
    // switches on R.id.ll_thisyear, so a rename must change both places together.
    view = finder.findRequiredView(source, R.id.ll_thisyear, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_user_defined, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears exactly the fields that bind filled, in the same order. The click listeners that bind
   * set on the six rows are not removed here.
   */
  @Override public void unbind(T target) {
    target.xListView = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
    target.llExit = null;
    target.llEntrance = null;
    target.llCarType = null;
    target.llExceptionType = null;
    target.tvFilterReset = null;
    target.tvFilterOk = null;
    target.llSildemenuBottom = null;
    target.right = null;
    target.dlLayout = null;
    target.tvTitleName = null;
    target.imgOperate = null;
    target.llImgOperate = null;
    target.llImgMore = null;
    target.etPlate = null;
    target.mRbToday = null;
    target.mRbThisWeek = null;
    target.mRbThisMonth = null;
    target.mRbSeason = null;
    target.mRbThisYear = null;
    target.mRbUserDefined = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mLlStartEndTime = null;
    target.mLlExitTitle = null;
    target.mLlEntranceTitle = null;
    target.mLlCarTypeTitle = null;
    target.mLlExceptionTypeTitle = null;
  }
}
