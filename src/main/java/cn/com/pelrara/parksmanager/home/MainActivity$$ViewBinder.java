/*
 * Looks up views from the finder's source by resource id, casts each one to the type of the
 * matching MainActivity field and stores it there. It then wires six date-range rows to
 * MainActivity.onClick through debouncing listeners. ButterKnife.bind(this) in
 * MainActivity.onCreate leads here after setContentView, because the lookups need the inflated
 * layout. ButterKnife.unbind in onDestroy leads to unbind, which drops the same field references.
 */
package cn.com.pelrara.parksmanager.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.pelrara.parksmanager.R;

/**
 * Typed on T so the field writes compile against MainActivity or a subclass of it. MainActivity
 * must keep each bound field non-private, because the fields are assigned directly from this class
 * in the same package.
 */
public class MainActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.home.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches for each id. Every lookup here is required, so an id
   * missing from the inflated layout stops binding with an exception instead of leaving a null
   * field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is needed only until it is
    // cast and stored on the target.
    View view;
    // findRequiredView fails with an exception that includes this description when the id is
    // absent. castView then casts to the field's declared type, here MarqueeTextView, and reports
    // the same description on a type mismatch.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'");
    target.imgOperate = finder.castView(view, R.id.img_operate, "field 'imgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    // These six labels become tvDateType[0] to tvDateType[5] in MainActivity.initView, in the
    // order that changeView indexes by sortDateType: 0 for today through 5 for user-defined.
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
    // The start and end labels show the picked dates. MainActivity attaches click handling to them
    // only while the user-defined date type is selected.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.ll_start_end_time, "field 'mLlStartEndTime'");
    target.mLlStartEndTime = finder.castView(view, R.id.ll_start_end_time, "field 'mLlStartEndTime'");
    // mRbSpaceCount, mRbTotalCount and mRbOther fill tvOrderType slots 4, 3 and 5. As a result,
    // changeOrderType marks them for sort codes 8, 7, and 5 or 6.
    view = finder.findRequiredView(source, R.id.rb_space_count, "field 'mRbSpaceCount'");
    target.mRbSpaceCount = finder.castView(view, R.id.rb_space_count, "field 'mRbSpaceCount'");
    view = finder.findRequiredView(source, R.id.rb_other, "field 'mRbOther'");
    target.mRbOther = finder.castView(view, R.id.rb_other, "field 'mRbOther'");
    view = finder.findRequiredView(source, R.id.ll_other, "field 'mLlOther'");
    target.mLlOther = finder.castView(view, R.id.ll_other, "field 'mLlOther'");
    // Scroll container of the filter panel. It is scrolled back to the top when the drawer closes,
    // and to a fixed offset when a filter box gains focus.
    view = finder.findRequiredView(source, R.id.sv_main, "field 'mSvMain'");
    target.mSvMain = finder.castView(view, R.id.sv_main, "field 'mSvMain'");
    // Online-status group: the rb labels become tvParkOnlineStatus[0..2], and the ll rows are the
    // tap targets that onClick maps to statuses -1, 0 and 1.
    view = finder.findRequiredView(source, R.id.rb_status_all, "field 'rbStatusAll'");
    target.rbStatusAll = finder.castView(view, R.id.rb_status_all, "field 'rbStatusAll'");
    view = finder.findRequiredView(source, R.id.ll_status_all, "field 'llStatusAll'");
    target.llStatusAll = finder.castView(view, R.id.ll_status_all, "field 'llStatusAll'");
    view = finder.findRequiredView(source, R.id.rb_type_online, "field 'rbTypeOnline'");
    target.rbTypeOnline = finder.castView(view, R.id.rb_type_online, "field 'rbTypeOnline'");
    view = finder.findRequiredView(source, R.id.ll_by_online, "field 'llByOnline'");
    target.llByOnline = finder.castView(view, R.id.ll_by_online, "field 'llByOnline'");
    view = finder.findRequiredView(source, R.id.rb_type_offline, "field 'rbTypeOffline'");
    target.rbTypeOffline = finder.castView(view, R.id.rb_type_offline, "field 'rbTypeOffline'");
    view = finder.findRequiredView(source, R.id.ll_by_offline, "field 'llByOffline'");
    target.llByOffline = finder.castView(view, R.id.ll_by_offline, "field 'llByOffline'");
    view = finder.findRequiredView(source, R.id.ll_park_online_status, "field 'llParkOnlineStatus'");
    target.llParkOnlineStatus = finder.castView(view, R.id.ll_park_online_status, "field 'llParkOnlineStatus'");
    // The list's id is xListView while the field is xvPark. Both the description string and the
    // assignment use the field name, so renaming the field means updating bind and unbind
    // together.
    view = finder.findRequiredView(source, R.id.xListView, "field 'xvPark'");
    target.xvPark = finder.castView(view, R.id.xListView, "field 'xvPark'");
    // These min/max boxes are parsed by MainActivity.filterPark. An empty box becomes 0 there, and
    // conditionVertify treats a 0 maximum as no upper bound.
    view = finder.findRequiredView(source, R.id.et_flow_min, "field 'etFlowMin'");
    target.etFlowMin = finder.castView(view, R.id.et_flow_min, "field 'etFlowMin'");
    view = finder.findRequiredView(source, R.id.et_flow_max, "field 'etFlowMax'");
    target.etFlowMax = finder.castView(view, R.id.et_flow_max, "field 'etFlowMax'");
    view = finder.findRequiredView(source, R.id.et_income_min, "field 'etIncomeMin'");
    target.etIncomeMin = finder.castView(view, R.id.et_income_min, "field 'etIncomeMin'");
    view = finder.findRequiredView(source, R.id.et_income_max, "field 'etIncomeMax'");
    target.etIncomeMax = finder.castView(view, R.id.et_income_max, "field 'etIncomeMax'");
    view = finder.findRequiredView(source, R.id.et_expired_min, "field 'etExpiredMin'");
    target.etExpiredMin = finder.castView(view, R.id.et_expired_min, "field 'etExpiredMin'");
    view = finder.findRequiredView(source, R.id.et_expired_max, "field 'etExpiredMax'");
    target.etExpiredMax = finder.castView(view, R.id.et_expired_max, "field 'etExpiredMax'");
    // Reset and confirm buttons of the filter panel. Before acting, both close the soft keyboard
    // if an EditText inside the drawer has focus.
    view = finder.findRequiredView(source, R.id.tv_filter_reset, "field 'tvFilterReset'");
    target.tvFilterReset = finder.castView(view, R.id.tv_filter_reset, "field 'tvFilterReset'");
    view = finder.findRequiredView(source, R.id.tv_filter_ok, "field 'tvFilterOk'");
    target.tvFilterOk = finder.castView(view, R.id.tv_filter_ok, "field 'tvFilterOk'");
    // The drawer holding the filter panel. The title-bar operate button opens and closes it from
    // the right edge.
    view = finder.findRequiredView(source, R.id.drawerlayout, "field 'drawerlayout'");
    target.drawerlayout = finder.castView(view, R.id.drawerlayout, "field 'drawerlayout'");
    // Sort-type and sort-direction pairs follow. In each pair the rb label is the one highlighted
    // and the ll row receives taps. Descending and ascending map to tvOrderStyle indexes 0 and 1.
    view = finder.findRequiredView(source, R.id.rb_type_default, "field 'rbTypeDefault'");
    target.rbTypeDefault = finder.castView(view, R.id.rb_type_default, "field 'rbTypeDefault'");
    view = finder.findRequiredView(source, R.id.ll_by_default, "field 'llByDefault'");
    target.llByDefault = finder.castView(view, R.id.ll_by_default, "field 'llByDefault'");
    view = finder.findRequiredView(source, R.id.rb_type_income, "field 'rbTypeIncome'");
    target.rbTypeIncome = finder.castView(view, R.id.rb_type_income, "field 'rbTypeIncome'");
    view = finder.findRequiredView(source, R.id.ll_by_income, "field 'llByIncome'");
    target.llByIncome = finder.castView(view, R.id.ll_by_income, "field 'llByIncome'");
    view = finder.findRequiredView(source, R.id.rb_type_flow, "field 'rbTypeFlow'");
    target.rbTypeFlow = finder.castView(view, R.id.rb_type_flow, "field 'rbTypeFlow'");
    view = finder.findRequiredView(source, R.id.ll_by_flow, "field 'llByFlow'");
    target.llByFlow = finder.castView(view, R.id.ll_by_flow, "field 'llByFlow'");
    view = finder.findRequiredView(source, R.id.rb_filter_asc, "field 'rbFilterAsc'");
    target.rbFilterAsc = finder.castView(view, R.id.rb_filter_asc, "field 'rbFilterAsc'");
    view = finder.findRequiredView(source, R.id.ll_by_asc, "field 'llByAsc'");
    target.llByAsc = finder.castView(view, R.id.ll_by_asc, "field 'llByAsc'");
    view = finder.findRequiredView(source, R.id.rb_filter_desc, "field 'rbFilterDesc'");
    target.rbFilterDesc = finder.castView(view, R.id.rb_filter_desc, "field 'rbFilterDesc'");
    view = finder.findRequiredView(source, R.id.ll_by_desc, "field 'llByDesc'");
    target.llByDesc = finder.castView(view, R.id.ll_by_desc, "field 'llByDesc'");
    // Tapping this opens ParkSearchActivity.
    view = finder.findRequiredView(source, R.id.tv_park_search, "field 'tvParkSearch'");
    target.tvParkSearch = finder.castView(view, R.id.tv_park_search, "field 'tvParkSearch'");
    // These empty-state views are passed to ViewUtils with each response or error, and tapping
    // either one reloads the list from offset 0.
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    // Park-type rows map to isRoadSide -1, 0 and 1, and their labels fill tvParkType[0..2].
    view = finder.findRequiredView(source, R.id.ll_by_all, "field 'llByAll'");
    target.llByAll = finder.castView(view, R.id.ll_by_all, "field 'llByAll'");
    view = finder.findRequiredView(source, R.id.rb_type_all, "field 'rbTypeAll'");
    target.rbTypeAll = finder.castView(view, R.id.rb_type_all, "field 'rbTypeAll'");
    view = finder.findRequiredView(source, R.id.ll_by_tongtong, "field 'llByTongTong'");
    target.llByTongTong = finder.castView(view, R.id.ll_by_tongtong, "field 'llByTongTong'");
    view = finder.findRequiredView(source, R.id.rb_type_tongtong, "field 'rbTypeTongTong'");
    target.rbTypeTongTong = finder.castView(view, R.id.rb_type_tongtong, "field 'rbTypeTongTong'");
    view = finder.findRequiredView(source, R.id.ll_by_roadside, "field 'llByRoadSide'");
    target.llByRoadSide = finder.castView(view, R.id.ll_by_roadside, "field 'llByRoadSide'");
    view = finder.findRequiredView(source, R.id.rb_type_roadside, "field 'rbTypeRoadSide'");
    target.rbTypeRoadSide = finder.castView(view, R.id.rb_type_roadside, "field 'rbTypeRoadSide'");
    // Row of expired-user inputs, made visible only by showTongTong.
    view = finder.findRequiredView(source, R.id.ll_expired, "field 'llExpired'");
    target.llExpired = finder.castView(view, R.id.ll_expired, "field 'llExpired'");
    // These section layouts are the views onFocus chooses between. mLlGroupParkType is also hidden
    // when the screen opens with a fixed park type.
    view = finder.findRequiredView(source, R.id.ll_group_park_type, "field 'mLlGroupParkType'");
    target.mLlGroupParkType = finder.castView(view, R.id.ll_group_park_type, "field 'mLlGroupParkType'");
    view = finder.findRequiredView(source, R.id.ll_date_type, "field 'mLlDateType'");
    target.mLlDateType = finder.castView(view, R.id.ll_date_type, "field 'mLlDateType'");
    view = finder.findRequiredView(source, R.id.ll_flow, "field 'mLlFlow'");
    target.mLlFlow = finder.castView(view, R.id.ll_flow, "field 'mLlFlow'");
    view = finder.findRequiredView(source, R.id.ll_income, "field 'mLlIncome'");
    target.mLlIncome = finder.castView(view, R.id.ll_income, "field 'mLlIncome'");
    view = finder.findRequiredView(source, R.id.ll_total_count_max_min, "field 'mLlToTalCountMaxMin'");
    target.mLlToTalCountMaxMin = finder.castView(view, R.id.ll_total_count_max_min, "field 'mLlToTalCountMaxMin'");
    // Today's arrears inputs and their row, made visible only by showRoadSide when isRoadSide is
    // 1.
    view = finder.findRequiredView(source, R.id.et_today_arrears_min, "field 'mEtTodayArrearsMin'");
    target.mEtTodayArrearsMin = finder.castView(view, R.id.et_today_arrears_min, "field 'mEtTodayArrearsMin'");
    view = finder.findRequiredView(source, R.id.et_today_arrears_max, "field 'mEtTodayArrearsMax'");
    target.mEtTodayArrearsMax = finder.castView(view, R.id.et_today_arrears_max, "field 'mEtTodayArrearsMax'");
    view = finder.findRequiredView(source, R.id.ll_today_arrears, "field 'mLlTodayArrears'");
    target.mLlTodayArrears = finder.castView(view, R.id.ll_today_arrears, "field 'mLlTodayArrears'");
    view = finder.findRequiredView(source, R.id.et_total_count_min, "field 'mEtTotalCountMin'");
    target.mEtTotalCountMin = finder.castView(view, R.id.et_total_count_min, "field 'mEtTotalCountMin'");
    view = finder.findRequiredView(source, R.id.et_total_count_max, "field 'mEtTotalCountMax'");
    target.mEtTotalCountMax = finder.castView(view, R.id.et_total_count_max, "field 'mEtTotalCountMax'");
    view = finder.findRequiredView(source, R.id.ll_total_count, "field 'mLlTotalCount'");
    target.mLlTotalCount = finder.castView(view, R.id.ll_total_count, "field 'mLlTotalCount'");
    view = finder.findRequiredView(source, R.id.et_space_count_min, "field 'mEtSpaceCountMin'");
    target.mEtSpaceCountMin = finder.castView(view, R.id.et_space_count_min, "field 'mEtSpaceCountMin'");
    view = finder.findRequiredView(source, R.id.et_space_count_max, "field 'mEtSpaceCountMax'");
    target.mEtSpaceCountMax = finder.castView(view, R.id.et_space_count_max, "field 'mEtSpaceCountMax'");
    view = finder.findRequiredView(source, R.id.ll_space_count, "field 'mLlSpaceCount'");
    target.mLlSpaceCount = finder.castView(view, R.id.ll_space_count, "field 'mLlSpaceCount'");
    // Last stored field. The lookups after it keep no reference and only attach click handling.
    view = finder.findRequiredView(source, R.id.rb_total_count, "field 'mRbTotalCount'");
    target.mRbTotalCount = finder.castView(view, R.id.rb_total_count, "field 'mRbTotalCount'");
    // Here the description names the method that the row calls instead of a field.
    view = finder.findRequiredView(source, R.id.ll_today, "method 'onClick'");
    // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick, so
    // quick double taps on a date row do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // target is final so the anonymous listener can capture it. MainActivity.onClick switches
        // on the view's id to choose the date range.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_this_week, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_this_month, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_season, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The id is ll_thisyear, without the underscore that its label rb_this_year has.
    view = finder.findRequiredView(source, R.id.ll_thisyear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // In MainActivity, the user-defined row only switches the date type and reveals the start/end
    // pickers; it does not compute a range.
    view = finder.findRequiredView(source, R.id.ll_user_defined, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Nulls the fields that bind set, in the same order, so the activity stops holding its views.
   * MainActivity.onDestroy reaches this through ButterKnife.unbind. The six click listeners set in
   * bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitleName = null;
    target.imgOperate = null;
    target.llImgOperate = null;
    target.llImgMore = null;
    target.mRbToday = null;
    target.mRbThisWeek = null;
    target.mRbThisMonth = null;
    target.mRbSeason = null;
    target.mRbThisYear = null;
    target.mRbUserDefined = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mLlStartEndTime = null;
    target.mRbSpaceCount = null;
    target.mRbOther = null;
    target.mLlOther = null;
    target.mSvMain = null;
    target.rbStatusAll = null;
    target.llStatusAll = null;
    target.rbTypeOnline = null;
    target.llByOnline = null;
    target.rbTypeOffline = null;
    target.llByOffline = null;
    target.llParkOnlineStatus = null;
    target.xvPark = null;
    target.etFlowMin = null;
    target.etFlowMax = null;
    target.etIncomeMin = null;
    target.etIncomeMax = null;
    target.etExpiredMin = null;
    target.etExpiredMax = null;
    target.tvFilterReset = null;
    target.tvFilterOk = null;
    target.drawerlayout = null;
    target.rbTypeDefault = null;
    target.llByDefault = null;
    target.rbTypeIncome = null;
    target.llByIncome = null;
    target.rbTypeFlow = null;
    target.llByFlow = null;
    target.rbFilterAsc = null;
    target.llByAsc = null;
    target.rbFilterDesc = null;
    target.llByDesc = null;
    target.tvParkSearch = null;
    target.llXlistNoData = null;
    target.llNoNetwork = null;
    target.llByAll = null;
    target.rbTypeAll = null;
    target.llByTongTong = null;
    target.rbTypeTongTong = null;
    target.llByRoadSide = null;
    target.rbTypeRoadSide = null;
    target.llExpired = null;
    target.mLlGroupParkType = null;
    target.mLlDateType = null;
    target.mLlFlow = null;
    target.mLlIncome = null;
    target.mLlToTalCountMaxMin = null;
    target.mEtTodayArrearsMin = null;
    target.mEtTodayArrearsMax = null;
    target.mLlTodayArrears = null;
    target.mEtTotalCountMin = null;
    target.mEtTotalCountMax = null;
    target.mLlTotalCount = null;
    target.mEtSpaceCountMin = null;
    target.mEtSpaceCountMax = null;
    target.mLlSpaceCount = null;
    target.mRbTotalCount = null;
  }
}
