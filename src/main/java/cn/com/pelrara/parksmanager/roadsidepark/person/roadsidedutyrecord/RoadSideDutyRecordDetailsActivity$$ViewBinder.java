/*
 * Binds the views of a duty-record details screen into its fields with Butter Knife, and routes
 * clicks on four of those views to the screen's single onClick handler. bind must run after the
 * layout is set, because each lookup needs its view to exist in source. unbind later clears the
 * same fields, so any read of them after unbind sees null.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person.roadsidedutyrecord;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.pelrara.parksmanager.R;

// Generated code from Butter Knife. Do not modify!
public class RoadSideDutyRecordDetailsActivity$$ViewBinder<T extends RoadSideDutyRecordDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id in source. findRequiredView throws when the id is absent, and the
   * quoted text names the field or method in that error. castView then casts the view to the
   * target field's declared type, so a layout whose view has the wrong type (for example
   * tv_title_name not being a MarqueeTextView) fails here rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only has to live until that view's click listener,
    // if any, is attached.
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // The debouncing listener drops rapid repeat taps, so a double tap on back or on a retry panel
    // reaches onClick once; the activity's switch on the view id decides what happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click binding are only assigned here; their state is set by the activity,
    // for example llImgOperate, which initView hides.
    view = finder.findRequiredView(source, R.id.img_setting, "field 'imgSetting'");
    target.imgSetting = finder.castView(view, R.id.img_setting, "field 'imgSetting'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'imgOperate'");
    target.imgOperate = finder.castView(view, R.id.img_operate, "field 'imgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'llImgOperate'");
    target.llImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'llImgOperate'");
    view = finder.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onClick'");
    target.imgMore = finder.castView(view, R.id.img_more, "field 'imgMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'llImgMore'");
    target.llImgMore = finder.castView(view, R.id.ll_img_more, "field 'llImgMore'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_operater_simple_name, "field 'tvOperaterSimpleName'");
    target.tvOperaterSimpleName = finder.castView(view, R.id.tv_operater_simple_name, "field 'tvOperaterSimpleName'");
    view = finder.findRequiredView(source, R.id.fl_user_bg, "field 'flUserBg'");
    target.flUserBg = finder.castView(view, R.id.fl_user_bg, "field 'flUserBg'");
    view = finder.findRequiredView(source, R.id.tv_operater_name, "field 'tvOperaterName'");
    target.tvOperaterName = finder.castView(view, R.id.tv_operater_name, "field 'tvOperaterName'");
    view = finder.findRequiredView(source, R.id.tv_area_name, "field 'tvAreaName'");
    target.tvAreaName = finder.castView(view, R.id.tv_area_name, "field 'tvAreaName'");
    // xListView is the paged list that the activity fills through its adapter; its refresh and
    // load-more listener is attached in the activity, not here.
    view = finder.findRequiredView(source, R.id.xListView, "field 'xListView'");
    target.xListView = finder.castView(view, R.id.xListView, "field 'xListView'");
    view = finder.findRequiredView(source, R.id.tv_no_net_notice_info, "field 'tvNoNetNoticeInfo'");
    target.tvNoNetNoticeInfo = finder.castView(view, R.id.tv_no_net_notice_info, "field 'tvNoNetNoticeInfo'");
    // The no-network and no-data panels are clickable, so taps on them reach the same onClick as
    // the header buttons.
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork' and method 'onClick'");
    target.llNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'llNoNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_notice_info, "field 'tvNoticeInfo'");
    target.tvNoticeInfo = finder.castView(view, R.id.tv_notice_info, "field 'tvNoticeInfo'");
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'llXlistNoData' and method 'onClick'");
    target.llXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'llXlistNoData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears all seventeen references set by bind so the target no longer holds the views; listeners
   * already attached to those views are not removed.
   */
  @Override public void unbind(T target) {
    target.tvBack = null;
    target.imgSetting = null;
    target.imgOperate = null;
    target.llImgOperate = null;
    target.imgMore = null;
    target.llImgMore = null;
    target.llRight = null;
    target.tvTitleName = null;
    target.tvOperaterSimpleName = null;
    target.flUserBg = null;
    target.tvOperaterName = null;
    target.tvAreaName = null;
    target.xListView = null;
    target.tvNoNetNoticeInfo = null;
    target.llNoNetwork = null;
    target.tvNoticeInfo = null;
    target.llXlistNoData = null;
  }
}
