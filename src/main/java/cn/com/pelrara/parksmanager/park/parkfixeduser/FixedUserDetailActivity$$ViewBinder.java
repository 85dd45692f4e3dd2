/*
 * Connects the fixed-user detail screen to its layout. bind looks up each of the 39 widgets by
 * resource id in the given source, casts it to its field's type and stores it in the matching
 * field of the target activity. unbind sets those same 39 fields back to null. The two methods
 * list the fields in the same order, so a field added to one must also be added to the other.
 */
package cn.com.pelrara.parksmanager.park.parkfixeduser;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

/**
 * The binder is generic over the activity type and writes the fields directly, so those fields
 * must not be private in FixedUserDetailActivity.
 */
public class FixedUserDetailActivity$$ViewBinder<T extends FixedUserDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of steps first finds the view by id, then casts it. The description string passed to
   * both calls names the field in the finder's error message when the id is not in the layout or
   * the view has a different type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title uses the custom MarqueeTextView class, so the cast goes to that type rather than
    // to a plain TextView.
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = (MarqueeTextView) finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = (LinearLayout) finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = (LinearLayout) finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_by_day, "field 'tvByDay'");
    target.tvByDay = (TextView) finder.castView(view, R.id.tv_by_day, "field 'tvByDay'");
    view = finder.findRequiredView(source, R.id.tv_by_month, "field 'tvByMonth'");
    target.tvByMonth = (TextView) finder.castView(view, R.id.tv_by_month, "field 'tvByMonth'");
    view = finder.findRequiredView(source, R.id.tv_user_type, "field 'tvUserType'");
    target.tvUserType = (TextView) finder.castView(view, R.id.tv_user_type, "field 'tvUserType'");
    view = finder.findRequiredView(source, R.id.fl_user_type_bg, "field 'flUserTypeBg'");
    target.flUserTypeBg = (FrameLayout) finder.castView(view, R.id.fl_user_type_bg, "field 'flUserTypeBg'");
    view = finder.findRequiredView(source, R.id.tv_park_name, "field 'tvParkName'");
    target.tvParkName = (TextView) finder.castView(view, R.id.tv_park_name, "field 'tvParkName'");
    // The four tab marker views (viewBasicInfo, viewPass, viewPayNum and viewTempParkNum) are
    // plain View fields. They are assigned straight from findRequiredView with no cast.
    view = finder.findRequiredView(source, R.id.view_basic_info, "field 'viewBasicInfo'");
    target.viewBasicInfo = view;
    view = finder.findRequiredView(source, R.id.ll_basic_info, "field 'llBasicInfo'");
    target.llBasicInfo = (LinearLayout) finder.castView(view, R.id.ll_basic_info, "field 'llBasicInfo'");
    view = finder.findRequiredView(source, R.id.tv_pass_num, "field 'tvPassNum'");
    target.tvPassNum = (TextView) finder.castView(view, R.id.tv_pass_num, "field 'tvPassNum'");
    view = finder.findRequiredView(source, R.id.tv_pass_num_unit, "field 'tvPassNumUnit'");
    target.tvPassNumUnit = (TextView) finder.castView(view, R.id.tv_pass_num_unit, "field 'tvPassNumUnit'");
    view = finder.findRequiredView(source, R.id.view_pass, "field 'viewPass'");
    target.viewPass = view;
    view = finder.findRequiredView(source, R.id.ll_pass_nums, "field 'llPassNums'");
    target.llPassNums = (LinearLayout) finder.castView(view, R.id.ll_pass_nums, "field 'llPassNums'");
    view = finder.findRequiredView(source, R.id.tv_pay_num, "field 'tvPayNum'");
    target.tvPayNum = (TextView) finder.castView(view, R.id.tv_pay_num, "field 'tvPayNum'");
    view = finder.findRequiredView(source, R.id.tv_pay_num_unit, "field 'tvPayNumUnit'");
    target.tvPayNumUnit = (TextView) finder.castView(view, R.id.tv_pay_num_unit, "field 'tvPayNumUnit'");
    view = finder.findRequiredView(source, R.id.view_pay_num, "field 'viewPayNum'");
    target.viewPayNum = view;
    view = finder.findRequiredView(source, R.id.ll_pay_num, "field 'llPayNum'");
    target.llPayNum = (LinearLayout) finder.castView(view, R.id.ll_pay_num, "field 'llPayNum'");
    view = finder.findRequiredView(source, R.id.tv_temp_park_num, "field 'tvTempParkNum'");
    target.tvTempParkNum = (TextView) finder.castView(view, R.id.tv_temp_park_num, "field 'tvTempParkNum'");
    view = finder.findRequiredView(source, R.id.tv_temp_park_num_unit, "field 'tvTempParkNumUnit'");
    target.tvTempParkNumUnit = (TextView) finder.castView(view, R.id.tv_temp_park_num_unit, "field 'tvTempParkNumUnit'");
    view = finder.findRequiredView(source, R.id.view_temp_park_num, "field 'viewTempParkNum'");
    target.viewTempParkNum = view;
    view = finder.findRequiredView(source, R.id.ll_temp_park_num, "field 'llTempParkNum'");
    target.llTempParkNum = (LinearLayout) finder.castView(view, R.id.ll_temp_park_num, "field 'llTempParkNum'");
    // The three record lists are XListView instances. The activity pages them through refresh and
    // load-more listeners.
    view = finder.findRequiredView(source, R.id.xlv_pass_record, "field 'xlvPassRecord'");
    target.xlvPassRecord = (XListView) finder.castView(view, R.id.xlv_pass_record, "field 'xlvPassRecord'");
    view = finder.findRequiredView(source, R.id.xlv_pay_record, "field 'xlvPayRecord'");
    target.xlvPayRecord = (XListView) finder.castView(view, R.id.xlv_pay_record, "field 'xlvPayRecord'");
    view = finder.findRequiredView(source, R.id.xlv_temp_park_record, "field 'xlvTempParkRecord'");
    target.xlvTempParkRecord = (XListView) finder.castView(view, R.id.xlv_temp_park_record, "field 'xlvTempParkRecord'");
    // The no-network and no-data panels are bound once and shared. The activity passes them to
    // ViewUtils together with whichever list is showing.
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork'");
    target.llNoNetwork = (LinearLayout) finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    target.llXlistNoData = (LinearLayout) finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    view = finder.findRequiredView(source, R.id.ll_record, "field 'llRecord'");
    target.llRecord = (LinearLayout) finder.castView(view, R.id.ll_record, "field 'llRecord'");
    view = finder.findRequiredView(source, R.id.tv_user_group_name, "field 'tvUserGroupName'");
    target.tvUserGroupName = (TextView) finder.castView(view, R.id.tv_user_group_name, "field 'tvUserGroupName'");
    view = finder.findRequiredView(source, R.id.tv_user_tel_num, "field 'tvUserTelNum'");
    target.tvUserTelNum = (TextView) finder.castView(view, R.id.tv_user_tel_num, "field 'tvUserTelNum'");
    view = finder.findRequiredView(source, R.id.tv_building_num, "field 'tvBuildingNum'");
    target.tvBuildingNum = (TextView) finder.castView(view, R.id.tv_building_num, "field 'tvBuildingNum'");
    view = finder.findRequiredView(source, R.id.tv_room_num, "field 'tvRoomNum'");
    target.tvRoomNum = (TextView) finder.castView(view, R.id.tv_room_num, "field 'tvRoomNum'");
    view = finder.findRequiredView(source, R.id.tv_plates_num, "field 'tvPlatesNum'");
    target.tvPlatesNum = (TextView) finder.castView(view, R.id.tv_plates_num, "field 'tvPlatesNum'");
    view = finder.findRequiredView(source, R.id.tv_parking_space_num, "field 'tvParkingSpaceNum'");
    target.tvParkingSpaceNum = (TextView) finder.castView(view, R.id.tv_parking_space_num, "field 'tvParkingSpaceNum'");
    // ll_user_basic_info is the basic-info section. ll_parkspace and ll_park_area are its two
    // alternative parking rows, and the activity shows only one of them at a time.
    view = finder.findRequiredView(source, R.id.ll_user_basic_info, "field 'llUserBasicInfo'");
    target.llUserBasicInfo = (LinearLayout) finder.castView(view, R.id.ll_user_basic_info, "field 'llUserBasicInfo'");
    view = finder.findRequiredView(source, R.id.ll_parkspace, "field 'llParkspace'");
    target.llParkspace = (LinearLayout) finder.castView(view, R.id.ll_parkspace, "field 'llParkspace'");
    view = finder.findRequiredView(source, R.id.tv_park_area_name, "field 'tvParkAreaName'");
    target.tvParkAreaName = (TextView) finder.castView(view, R.id.tv_park_area_name, "field 'tvParkAreaName'");
    view = finder.findRequiredView(source, R.id.ll_park_area, "field 'llParkArea'");
    target.llParkArea = (LinearLayout) finder.castView(view, R.id.ll_park_area, "field 'llParkArea'");
  }

  /**
   * Drops every bound reference, matching bind field for field, so the activity no longer points
   * at its views once ButterKnife.unbind runs in onDestroy.
   */
  @Override public void unbind(T target) {
    target.tvTitleName = null;
    target.llImgOperate = null;
    target.llImgMore = null;
    target.tvDate = null;
    target.tvByDay = null;
    target.tvByMonth = null;
    target.tvUserType = null;
    target.flUserTypeBg = null;
    target.tvParkName = null;
    target.viewBasicInfo = null;
    target.llBasicInfo = null;
    target.tvPassNum = null;
    target.tvPassNumUnit = null;
    target.viewPass = null;
    target.llPassNums = null;
    target.tvPayNum = null;
    target.tvPayNumUnit = null;
    target.viewPayNum = null;
    target.llPayNum = null;
    target.tvTempParkNum = null;
    target.tvTempParkNumUnit = null;
    target.viewTempParkNum = null;
    target.llTempParkNum = null;
    target.xlvPassRecord = null;
    target.xlvPayRecord = null;
    target.xlvTempParkRecord = null;
    target.llNoNetwork = null;
    target.llXlistNoData = null;
    target.llRecord = null;
    target.tvUserGroupName = null;
    target.tvUserTelNum = null;
    target.tvBuildingNum = null;
    target.tvRoomNum = null;
    target.tvPlatesNum = null;
    target.tvParkingSpaceNum = null;
    target.llUserBasicInfo = null;
    target.llParkspace = null;
    target.tvParkAreaName = null;
    target.llParkArea = null;
  }
}
