/*
 * Connects the duty record detail screen's widgets and click handlers to its activity through
 * ButterKnife's Finder. bind looks up each required view by resource id, casts it to the field's
 * type and stores it on the target. Seven of those views get debouncing click listeners that all
 * forward to the target's single onClick dispatcher. unbind later sets to null every field that
 * bind filled, but it leaves the listeners attached to the views.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords.dutyrecorddetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.pelrara.common.view.MarqueeTextView;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.R;

/**
 * T is bounded by the activity so its package-visible fields can be assigned directly; any
 * subclass of the activity can be bound by the same code.
 */
public class DutyRecordDetailsActivity$$ViewBinder<T extends cn.com.pelrara.parksmanager.park.dutyrecords.dutyrecorddetail.DutyRecordDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches, here the activity itself, so the layout must already be
   * set. findRequiredView fails with the quoted description when an id is absent from that layout,
   * so every id below must exist in it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each assignment replaces the previous view before it
    // is stored or given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName'");
    target.mTvTitleName = finder.castView(view, R.id.tv_title_name, "field 'mTvTitleName'");
    view = finder.findRequiredView(source, R.id.img_operate, "field 'mImgOperate'");
    target.mImgOperate = finder.castView(view, R.id.img_operate, "field 'mImgOperate'");
    view = finder.findRequiredView(source, R.id.ll_img_operate, "field 'mLlImgOperate'");
    target.mLlImgOperate = finder.castView(view, R.id.ll_img_operate, "field 'mLlImgOperate'");
    // The description names both the field and the method because this one view is stored and also
    // given a click listener.
    view = finder.findRequiredView(source, R.id.img_more, "field 'mImgMore' and method 'onClick'");
    target.mImgMore = finder.castView(view, R.id.img_more, "field 'mImgMore'");
    // The debouncing listener drops a second click that arrives before the first has been fully
    // dispatched, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_img_more, "field 'mLlImgMore'");
    target.mLlImgMore = finder.castView(view, R.id.ll_img_more, "field 'mLlImgMore'");
    view = finder.findRequiredView(source, R.id.tv_operater_simple_name, "field 'mTvOperaterSimpleName'");
    target.mTvOperaterSimpleName = finder.castView(view, R.id.tv_operater_simple_name, "field 'mTvOperaterSimpleName'");
    view = finder.findRequiredView(source, R.id.fl_user_bg, "field 'mFlUserBg'");
    target.mFlUserBg = finder.castView(view, R.id.fl_user_bg, "field 'mFlUserBg'");
    view = finder.findRequiredView(source, R.id.tv_operater_name, "field 'mTvOperaterName'");
    target.mTvOperaterName = finder.castView(view, R.id.tv_operater_name, "field 'mTvOperaterName'");
    view = finder.findRequiredView(source, R.id.tv_gate_name, "field 'mTvGateName'");
    target.mTvGateName = finder.castView(view, R.id.tv_gate_name, "field 'mTvGateName'");
    view = finder.findRequiredView(source, R.id.tv_income_num, "field 'mTvIncomeNum'");
    target.mTvIncomeNum = finder.castView(view, R.id.tv_income_num, "field 'mTvIncomeNum'");
    view = finder.findRequiredView(source, R.id.tv_income_num_unit, "field 'mTvIncomeNumUnit'");
    target.mTvIncomeNumUnit = finder.castView(view, R.id.tv_income_num_unit, "field 'mTvIncomeNumUnit'");
    view = finder.findRequiredView(source, R.id.view_pass, "field 'mViewPass'");
    // These three tab indicator views are plain View fields, so they are stored without a cast.
    target.mViewPass = view;
    view = finder.findRequiredView(source, R.id.tv_manual_up_stick_num, "field 'mTvManualUpStickNum'");
    target.mTvManualUpStickNum = finder.castView(view, R.id.tv_manual_up_stick_num, "field 'mTvManualUpStickNum'");
    view = finder.findRequiredView(source, R.id.tv_manual_up_stick_num_unit, "field 'mTvManualUpStickNumUnit'");
    target.mTvManualUpStickNumUnit = finder.castView(view, R.id.tv_manual_up_stick_num_unit, "field 'mTvManualUpStickNumUnit'");
    view = finder.findRequiredView(source, R.id.view_up_stick, "field 'mViewUpStick'");
    target.mViewUpStick = view;
    view = finder.findRequiredView(source, R.id.tv_remote_up_stick_num, "field 'mTvRemoteUpStickNum'");
    target.mTvRemoteUpStickNum = finder.castView(view, R.id.tv_remote_up_stick_num, "field 'mTvRemoteUpStickNum'");
    view = finder.findRequiredView(source, R.id.tv_remote_up_stick_num_unit, "field 'mTvRemoteUpStickNumUnit'");
    target.mTvRemoteUpStickNumUnit = finder.castView(view, R.id.tv_remote_up_stick_num_unit, "field 'mTvRemoteUpStickNumUnit'");
    view = finder.findRequiredView(source, R.id.view_remote_up_stick, "field 'mViewRemoteUpStick'");
    target.mViewRemoteUpStick = view;
    view = finder.findRequiredView(source, R.id.xListView, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.xListView, "field 'mXListView'");
    view = finder.findRequiredView(source, R.id.tv_no_net_notice_info, "field 'mTvNoNetNoticeInfo'");
    target.mTvNoNetNoticeInfo = finder.castView(view, R.id.tv_no_net_notice_info, "field 'mTvNoNetNoticeInfo'");
    view = finder.findRequiredView(source, R.id.tv_notice_info, "field 'mTvNoticeInfo'");
    target.mTvNoticeInfo = finder.castView(view, R.id.tv_notice_info, "field 'mTvNoticeInfo'");
    // Both the no-network and the no-data containers are stored and also clickable, so the
    // activity can toggle their visibility and react to taps on them.
    view = finder.findRequiredView(source, R.id.ll_no_network, "field 'mLlNoNetwork' and method 'onClick'");
    target.mLlNoNetwork = finder.castView(view, R.id.ll_no_network, "field 'mLlNoNetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_xlist_no_data, "field 'mLlXlistNoData' and method 'onClick'");
    target.mLlXlistNoData = finder.castView(view, R.id.ll_xlist_no_data, "field 'mLlXlistNoData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back label and the three tab containers are looked up only to attach listeners; no field
    // keeps them, which is why unbind never touches them.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_income_nums, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_manual_up_stick, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_remote_up_stick, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same 23 fields bind assigned so the target no longer holds views; the activity must
   * not touch them after this.
   */
  @Override public void unbind(T target) {
    target.mTvTitleName = null;
    target.mImgOperate = null;
    target.mLlImgOperate = null;
    target.mImgMore = null;
    target.mLlImgMore = null;
    target.mTvOperaterSimpleName = null;
    target.mFlUserBg = null;
    target.mTvOperaterName = null;
    target.mTvGateName = null;
    target.mTvIncomeNum = null;
    target.mTvIncomeNumUnit = null;
    target.mViewPass = null;
    target.mTvManualUpStickNum = null;
    target.mTvManualUpStickNumUnit = null;
    target.mViewUpStick = null;
    target.mTvRemoteUpStickNum = null;
    target.mTvRemoteUpStickNumUnit = null;
    target.mViewRemoteUpStick = null;
    target.mXListView = null;
    target.mTvNoNetNoticeInfo = null;
    target.mTvNoticeInfo = null;
    target.mLlNoNetwork = null;
    target.mLlXlistNoData = null;
  }
}
