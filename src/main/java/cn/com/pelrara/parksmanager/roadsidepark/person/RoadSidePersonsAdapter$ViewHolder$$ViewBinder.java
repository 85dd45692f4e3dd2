/*
 * Wires each row-holder field to its view in a roadside_person_item row by resource ID, and
 * releases every reference again on unbind. ButterKnife.bind in the ViewHolder constructor runs
 * this once per newly inflated row, so the lookups happen only when getView inflates a row, not
 * each time a row is recycled.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class RoadSidePersonsAdapter$ViewHolder$$ViewBinder<T extends RoadSidePersonsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first looks up the view, failing with the quoted field name if the row layout
    // lacks that ID. It then casts the view to the field's type, which fails if the layout uses an
    // incompatible widget class.
    view = finder.findRequiredView(source, R.id.tv_head_portraits_name, "field 'mTvHeadPortraitsName'");
    target.mTvHeadPortraitsName = finder.castView(view, R.id.tv_head_portraits_name, "field 'mTvHeadPortraitsName'");
    view = finder.findRequiredView(source, R.id.fl_head_portraits_bg, "field 'mFlHeadPortraitsBg'");
    target.mFlHeadPortraitsBg = finder.castView(view, R.id.fl_head_portraits_bg, "field 'mFlHeadPortraitsBg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_head_portraits_and_title, "field 'mLlHeadPortraitsAndTitle'");
    target.mLlHeadPortraitsAndTitle = finder.castView(view, R.id.ll_head_portraits_and_title, "field 'mLlHeadPortraitsAndTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.img_phone, "field 'mImgPhone'");
    target.mImgPhone = finder.castView(view, R.id.img_phone, "field 'mImgPhone'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone'");
    target.mLlPhone = finder.castView(view, R.id.ll_phone, "field 'mLlPhone'");
    view = finder.findRequiredView(source, R.id.workTime, "field 'mWorkTime'");
    target.mWorkTime = finder.castView(view, R.id.workTime, "field 'mWorkTime'");
    view = finder.findRequiredView(source, R.id.ll_work, "field 'mLlWork'");
    target.mLlWork = finder.castView(view, R.id.ll_work, "field 'mLlWork'");
    view = finder.findRequiredView(source, R.id.startTime, "field 'mStartTime'");
    target.mStartTime = finder.castView(view, R.id.startTime, "field 'mStartTime'");
    view = finder.findRequiredView(source, R.id.ll_start, "field 'mLlStart'");
    target.mLlStart = finder.castView(view, R.id.ll_start, "field 'mLlStart'");
    view = finder.findRequiredView(source, R.id.finishTime, "field 'mFinishTime'");
    target.mFinishTime = finder.castView(view, R.id.finishTime, "field 'mFinishTime'");
    view = finder.findRequiredView(source, R.id.ll_finish, "field 'mLlFinish'");
    target.mLlFinish = finder.castView(view, R.id.ll_finish, "field 'mLlFinish'");
  }

  /**
   * Nulling every field makes the holder drop its references to the row's views; the fields cannot
   * be used after this until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mTvHeadPortraitsName = null;
    target.mFlHeadPortraitsBg = null;
    target.mTvTitle = null;
    target.mLlHeadPortraitsAndTitle = null;
    target.mTvName = null;
    target.mImgPhone = null;
    target.mLlPhone = null;
    target.mWorkTime = null;
    target.mLlWork = null;
    target.mStartTime = null;
    target.mLlStart = null;
    target.mFinishTime = null;
    target.mLlFinish = null;
  }
}
