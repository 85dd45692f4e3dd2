/*
 * Binds a list row's child views to the holder's fields and releases them again. bind looks up
 * each of seven required views by resource id in the source and casts it to the field's type. The
 * quoted field description is passed along with each lookup. unbind sets the same seven fields
 * back to null.
 */
package cn.com.pelrara.parksmanager.park.platemodifyreview.records;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class PlateModifyReviewListAdapter$ViewHolder$$ViewBinder<T extends PlateModifyReviewListAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * A required lookup fails, naming the quoted field, if an id is absent from the source view, and
   * castView fails if the view's type doesn't match the field. So each id here must exist in the
   * row layout with a matching view type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.tv_operator_name, "field 'mTvOperatorName'");
    target.mTvOperatorName = finder.castView(view, R.id.tv_operator_name, "field 'mTvOperatorName'");
    view = finder.findRequiredView(source, R.id.tv_operator_time, "field 'mTvOperatorTime'");
    target.mTvOperatorTime = finder.castView(view, R.id.tv_operator_time, "field 'mTvOperatorTime'");
    view = finder.findRequiredView(source, R.id.tv_entrance_exit, "field 'mTvEntranceExit'");
    target.mTvEntranceExit = finder.castView(view, R.id.tv_entrance_exit, "field 'mTvEntranceExit'");
    view = finder.findRequiredView(source, R.id.img_car_record, "field 'mImgCarRecord'");
    target.mImgCarRecord = finder.castView(view, R.id.img_car_record, "field 'mImgCarRecord'");
    view = finder.findRequiredView(source, R.id.tv_check_result, "field 'mTvCheckResult'");
    target.mTvCheckResult = finder.castView(view, R.id.tv_check_result, "field 'mTvCheckResult'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.ll_content, "field 'mLlContent'");
  }

  /**
   * Clearing the references means the holder no longer keeps the row's child views reachable after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mLayout = null;
    target.mTvOperatorName = null;
    target.mTvOperatorTime = null;
    target.mTvEntranceExit = null;
    target.mImgCarRecord = null;
    target.mTvCheckResult = null;
    target.mLlContent = null;
  }
}
