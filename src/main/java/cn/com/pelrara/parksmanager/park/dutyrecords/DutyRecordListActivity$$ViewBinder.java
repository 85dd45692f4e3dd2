/*
 * Looks up forty views by id in the given source and stores each in a field of the target
 * activity. The same thirteen views that get a field here also get a click listener that forwards
 * to the activity's single onClick handler. bind must run before the activity touches any of these
 * fields. unbind clears the same forty fields afterwards, so the two methods have to list the same
 * fields. Each lookup uses the shared view variable in turn, so a listener has to be attached
 * right after its own view is found and before the next lookup replaces that variable.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.pelrara.parksmanager.R;

/**
 * T is bounded by DutyRecordListActivity so the binder can assign the activity's package-private
 * view fields directly; both classes sit in the same package for this reason.
 */
public class DutyRecordListActivity$$ViewBinder<T extends DutyRecordListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled in the order below, and the first required id that is missing ends the
   * binding there. Any fields after it stay null, so a layout change that drops an id breaks every
   * later binding too.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field only for the error that findRequiredView raises when the id
    // is absent from the source's view tree.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack'");
    // castView converts the found View to the declared field type, here a TextView. If the layout
    // element has another type, binding fails at this point instead of later in the activity.
    target.mTvBack = finder.castView(view, R.id.tv_back, "field 'mTvBack'");
    view = finder.findRequiredView(source, R.id.img_setting, "field 'mImgSetting'");
    target.mImgSetting = finder.castView(view, R.id.img_setting, "field 'mImgSetting'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'mImgOperate'");
    target.mImgOperate = finder.castView(view, R.id.img_operate, "field 'mImgOperate'");
    view = finder.findRequiredView(source, R.id.img_more, "field 'mImgMore'");
    target.mImgMore = finder.castView(view, R.id.img_more, "field 'mImgMore'");
    // The list is stored as the custom XListView type, so the layout element with this id must be
    // that widget for the cast to succeed.
    view = finder.findRequiredView(source, R.id.xListView, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.xListView, "field 'mXListView'");
    view = finder.findRequiredView(source, R.id.tv_no_net_notice_info, "field 'mTvNoNetNoticeInfo'");
    target.mTvNoNetNoticeInfo = finder.castView(view, R.id.tv_no_net_notice_info, "field 'mTvNoNetNoticeInfo'");
    // This description also mentions the onClick method because the same view gets a click
    // listener just below.
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork' and method 'onClick'");
    target.mLlNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
    // The listener goes on the view found just above and must be attached before view is
    // reassigned by the next lookup. DebouncingOnClickListener drops a rapid repeat click, so a
    // double tap does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The clicked view is passed through unchanged, so the activity's onClick can switch on its
      // id to tell these thirteen views apart.
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_notice_info, "field 'mTvNoticeInfo'");
    target.mTvNoticeInfo = finder.castView(view, R.id.tv_notice_info, "field 'mTvNoticeInfo'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    target.mLlXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    view = finder.findRequiredView(source, R.id.right, "field 'mRight'");
    target.mRight = finder.castView(view, R.id.right, "field 'mRight'");
    view = finder.findRequiredView(source, R.id.dl_layout, "field 'mDlLayout'");
    target.mDlLayout = finder.castView(view, R.id.dl_layout, "field 'mDlLayout'");
    // The filter-drawer button and the share button below are forwarded to the same onClick as the
    // no-network panel; their behaviour is decided only by id in the activity.
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'mLlImgOperate' and method 'onClick'");
    target.mLlImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'mLlImgOperate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'mLlImgMore' and method 'onClick'");
    target.mLlImgMore = finder.castView(view, R.id.ll_img_more, "field 'mLlImgMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_operator_name, "field 'mEtOperatorName'");
    target.mEtOperatorName = finder.castView(view, R.id.et_operator_name, "field 'mEtOperatorName'");
    view = finder.findRequiredView(source, R.id.ll_client_layout, "field 'mLlClientLayout'");
    target.mLlClientLayout = finder.castView(view, R.id.ll_client_layout, "field 'mLlClientLayout'");
    view = finder.findRequiredView(source, R.id.ll_entrance_exit_layout_title, "field 'mLlEntranceExitLayoutTitle'");
    target.mLlEntranceExitLayoutTitle = finder.castView(view, R.id.ll_entrance_exit_layout_title, "field 'mLlEntranceExitLayoutTitle'");
    view = finder.findRequiredView(source, R.id.rb_today, "field 'mRbToday'");
    target.mRbToday = finder.castView(view, R.id.rb_today, "field 'mRbToday'");
    // Each date-range row is a clickable layout wrapping a plain TextView. Only the layout
    // receives clicks, while the TextView field is kept so its colour and check icon can be
    // changed.
    view = finder.findRequiredView(source, R.id.ll_today, "field 'mLlToday' and method 'onClick'");
    target.mLlToday = finder.castView(view, R.id.ll_today, "field 'mLlToday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_this_week, "field 'mRbThisWeek'");
    target.mRbThisWeek = finder.castView(view, R.id.rb_this_week, "field 'mRbThisWeek'");
    view = finder.findRequiredView(source, R.id.ll_this_week, "field 'mLlThisWeek' and method 'onClick'");
    target.mLlThisWeek = finder.castView(view, R.id.ll_this_week, "field 'mLlThisWeek'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_this_month, "field 'mRbThisMonth'");
    target.mRbThisMonth = finder.castView(view, R.id.rb_this_month, "field 'mRbThisMonth'");
    view = finder.findRequiredView(source, R.id.ll_this_month, "field 'mLlThisMonth' and method 'onClick'");
    target.mLlThisMonth = finder.castView(view, R.id.ll_this_month, "field 'mLlThisMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_season, "field 'mRbSeason'");
    target.mRbSeason = finder.castView(view, R.id.rb_season, "field 'mRbSeason'");
    view = finder.findRequiredView(source, R.id.ll_season, "field 'mLlSeason' and method 'onClick'");
    target.mLlSeason = finder.castView(view, R.id.ll_season, "field 'mLlSeason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_this_year, "field 'mRbThisYear'");
    target.mRbThisYear = finder.castView(view, R.id.rb_this_year, "field 'mRbThisYear'");
    view = finder.findRequiredView(source, R.id.ll_thisyear, "field 'mLlThisyear' and method 'onClick'");
    target.mLlThisyear = finder.castView(view, R.id.ll_thisyear, "field 'mLlThisyear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_user_defined, "field 'mRbUserDefined'");
    target.mRbUserDefined = finder.castView(view, R.id.rb_user_defined, "field 'mRbUserDefined'");
    view = finder.findRequiredView(source, R.id.ll_user_defined, "field 'mLlUserDefined' and method 'onClick'");
    target.mLlUserDefined = finder.castView(view, R.id.ll_user_defined, "field 'mLlUserDefined'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start and end time views get no listener here; the activity attaches and removes their
    // click handlers at run time, depending on whether the custom date range is selected.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.ll_start_end_time, "field 'mLlStartEndTime'");
    target.mLlStartEndTime = finder.castView(view, R.id.ll_start_end_time, "field 'mLlStartEndTime'");
    view = finder.findRequiredView(source, R.id.ll_date_type, "field 'mLlDateType'");
    target.mLlDateType = finder.castView(view, R.id.ll_date_type, "field 'mLlDateType'");
    // Reset and OK in the filter drawer are forwarded to onClick like the rest; validation and the
    // reload happen there, not in the binder.
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onClick'");
    target.mTvReset = finder.castView(view, R.id.tv_reset, "field 'mTvReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClick'");
    target.mTvOk = finder.castView(view, R.id.tv_ok, "field 'mTvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_filter_asc, "field 'rbFilterAsc'");
    target.rbFilterAsc = finder.castView(view, R.id.rb_filter_asc, "field 'rbFilterAsc'");
    // As with the date rows, the sort-order rows are the clickable layouts, and the TextViews
    // bound just above only carry the visual selection.
    view = finder.findRequiredView(source, R.id.ll_by_asc, "field 'llByAsc' and method 'onClick'");
    target.llByAsc = finder.castView(view, R.id.ll_by_asc, "field 'llByAsc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_filter_desc, "field 'rbFilterDesc'");
    target.rbFilterDesc = finder.castView(view, R.id.rb_filter_desc, "field 'rbFilterDesc'");
    view = finder.findRequiredView(source, R.id.ll_by_desc, "field 'llByDesc' and method 'onClick'");
    target.llByDesc = finder.castView(view, R.id.ll_by_desc, "field 'llByDesc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sort-type container is bound without a listener because its child views are added and
    // wired at run time by the activity.
    view = finder.findRequiredView(source, R.id.ll_sort_type_layout, "field 'mLlSortTypeLayout'");
    target.mLlSortTypeLayout = finder.castView(view, R.id.ll_sort_type_layout, "field 'mLlSortTypeLayout'");
  }

  /**
   * Clears every field that bind assigned, so the activity no longer holds references to the views
   * after unbinding. The listeners set on the views are not removed here.
   */
  @Override public void unbind(T target) {
    // The fields are set to null in the same order they were bound, which makes it easy to check
    // that none was missed.
    target.mTvBack = null;
    target.mImgSetting = null;
    target.mTvTitleName = null;
    target.mImgOperate = null;
    target.mImgMore = null;
    target.mXListView = null;
    target.mTvNoNetNoticeInfo = null;
    target.mLlNoNetwork = null;
    target.mTvNoticeInfo = null;
    target.mLlXlistNoData = null;
    target.mRight = null;
    target.mDlLayout = null;
    target.mLlImgOperate = null;
    target.mLlImgMore = null;
    target.mEtOperatorName = null;
    target.mLlClientLayout = null;
    target.mLlEntranceExitLayoutTitle = null;
    target.mRbToday = null;
    target.mLlToday = null;
    target.mRbThisWeek = null;
    target.mLlThisWeek = null;
    target.mRbThisMonth = null;
    target.mLlThisMonth = null;
    target.mRbSeason = null;
    target.mLlSeason = null;
    target.mRbThisYear = null;
    target.mLlThisyear = null;
    target.mRbUserDefined = null;
    target.mLlUserDefined = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mLlStartEndTime = null;
    target.mLlDateType = null;
    target.mTvReset = null;
    target.mTvOk = null;
    target.rbFilterAsc = null;
    target.llByAsc = null;
    target.rbFilterDesc = null;
    target.llByDesc = null;
    target.mLlSortTypeLayout = null;
  }
}
