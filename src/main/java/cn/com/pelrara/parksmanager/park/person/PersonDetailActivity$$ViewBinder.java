/*
 * Connects PersonDetailActivity's view fields to the inflated layout and disconnects them again.
 * bind runs once per binding: for each field it finds the view with the matching resource ID in
 * source, casts it to the field's declared type and stores it on target. unbind later sets those
 * same fields to null. The activity calls ButterKnife.bind(this) after setContentView and
 * ButterKnife.unbind(this) in onDestroy, so the fields are usable only between those two calls.
 */
package cn.com.pelrara.parksmanager.park.person;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

public class PersonDetailActivity$$ViewBinder<T extends PersonDetailActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * A single view variable is reused for each lookup. Each quoted description such as "field
   * 'tvDate'" names the target field and only appears in the error raised when a view is absent or
   * has the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the ID is not in the layout, so a missing view shows up
    // when the screen opens rather than later as a null field.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    // castView converts the found View to the field's type (TextView here), so a layout that used
    // a different widget type for this ID fails during binding.
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_by_day, "field 'tvByDay'");
    target.tvByDay = finder.castView(view, R.id.tv_by_day, "field 'tvByDay'");
    view = finder.findRequiredView(source, R.id.tv_by_month, "field 'tvByMonth'");
    target.tvByMonth = finder.castView(view, R.id.tv_by_month, "field 'tvByMonth'");
    view = finder.findRequiredView(source, R.id.fl_user_bg, "field 'flUserBg'");
    target.flUserBg = finder.castView(view, R.id.fl_user_bg, "field 'flUserBg'");
    view = finder.findRequiredView(source, R.id.tv_operater_simple_name, "field 'tvOperaterSimpleName'");
    target.tvOperaterSimpleName = finder.castView(view, R.id.tv_operater_simple_name, "field 'tvOperaterSimpleName'");
    view = finder.findRequiredView(source, R.id.tv_operater_name, "field 'tvOperaterName'");
    target.tvOperaterName = finder.castView(view, R.id.tv_operater_name, "field 'tvOperaterName'");
    view = finder.findRequiredView(source, R.id.tv_gate_name, "field 'tvGateName'");
    target.tvGateName = finder.castView(view, R.id.tv_gate_name, "field 'tvGateName'");
    view = finder.findRequiredView(source, R.id.tv_income_num, "field 'tvIncomeNum'");
    target.tvIncomeNum = finder.castView(view, R.id.tv_income_num, "field 'tvIncomeNum'");
    // viewPass, viewUpStick and viewRemoteUpStick are declared as plain View, so these three are
    // assigned without a castView call.
    view = finder.findRequiredView(source, R.id.view_pass, "field 'viewPass'");
    target.viewPass = view;
    view = finder.findRequiredView(source, R.id.ll_income_nums, "field 'llIncomeNums'");
    target.llIncomeNums = finder.castView(view, R.id.ll_income_nums, "field 'llIncomeNums'");
    view = finder.findRequiredView(source, R.id.tv_manual_up_stick_num, "field 'tvManualUpStickNum'");
    target.tvManualUpStickNum = finder.castView(view, R.id.tv_manual_up_stick_num, "field 'tvManualUpStickNum'");
    view = finder.findRequiredView(source, R.id.view_up_stick, "field 'viewUpStick'");
    target.viewUpStick = view;
    view = finder.findRequiredView(source, R.id.ll_manual_up_stick, "field 'llManualUpStick'");
    target.llManualUpStick = finder.castView(view, R.id.ll_manual_up_stick, "field 'llManualUpStick'");
    view = finder.findRequiredView(source, R.id.tv_remote_up_stick_num, "field 'tvRemoteUpStickNum'");
    target.tvRemoteUpStickNum = finder.castView(view, R.id.tv_remote_up_stick_num, "field 'tvRemoteUpStickNum'");
    view = finder.findRequiredView(source, R.id.view_remote_up_stick, "field 'viewRemoteUpStick'");
    target.viewRemoteUpStick = view;
    view = finder.findRequiredView(source, R.id.ll_remote_up_stick, "field 'llRemoteUpStick'");
    target.llRemoteUpStick = finder.castView(view, R.id.ll_remote_up_stick, "field 'llRemoteUpStick'");
    // The list, the no-network panel and the no-data panel are bound as a group because the
    // activity always passes all three together to ViewUtils to switch which one is shown.
    view = finder.findRequiredView(source, R.id.xListView, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.xListView, "field 'mXListView'");
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork'");
    target.mLlNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    target.mLlXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    view = finder.findRequiredView(source, R.id.tv_income_num_unit, "field 'mTvIncomeNumUnit'");
    target.mTvIncomeNumUnit = finder.castView(view, R.id.tv_income_num_unit, "field 'mTvIncomeNumUnit'");
    view = finder.findRequiredView(source, R.id.tv_manual_up_stick_num_unit, "field 'mTvManualUpStickNumUnit'");
    target.mTvManualUpStickNumUnit = finder.castView(view, R.id.tv_manual_up_stick_num_unit, "field 'mTvManualUpStickNumUnit'");
    view = finder.findRequiredView(source, R.id.tv_remote_up_stick_num_unit, "field 'mTvRemoteUpStickNumUnit'");
    target.mTvRemoteUpStickNumUnit = finder.castView(view, R.id.tv_remote_up_stick_num_unit, "field 'mTvRemoteUpStickNumUnit'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the activity keeps no references to the
   * detached views after onDestroy. A field added to bind needs a matching line here as well.
   */
  @Override
  public void unbind(T target) {
    target.tvDate = null;
    target.tvByDay = null;
    target.tvByMonth = null;
    target.flUserBg = null;
    target.tvOperaterSimpleName = null;
    target.tvOperaterName = null;
    target.tvGateName = null;
    target.tvIncomeNum = null;
    target.viewPass = null;
    target.llIncomeNums = null;
    target.tvManualUpStickNum = null;
    target.viewUpStick = null;
    target.llManualUpStick = null;
    target.tvRemoteUpStickNum = null;
    target.viewRemoteUpStick = null;
    target.llRemoteUpStick = null;
    target.mXListView = null;
    target.mLlNoNetwork = null;
    target.mLlXlistNoData = null;
    target.mTvIncomeNumUnit = null;
    target.mTvManualUpStickNumUnit = null;
    target.mTvRemoteUpStickNumUnit = null;
    target.tvTitleName = null;
    target.llImgMore = null;
    target.llImgOperate = null;
  }
}
