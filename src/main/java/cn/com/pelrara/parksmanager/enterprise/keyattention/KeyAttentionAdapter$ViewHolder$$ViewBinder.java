/*
 * Binds the eight views of one key attention list row to the matching fields of a
 * KeyAttentionAdapter.ViewHolder, and can clear them again. bind looks up each id in the source
 * view and casts it to the field's type. unbind nulls the same fields, so both methods must stay
 * in step with the holder's fields.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class KeyAttentionAdapter$ViewHolder$$ViewBinder<T extends KeyAttentionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id makes bind fail, and the quoted field name appears
   * in the message. viewNum is kept as a plain View and needs no cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
    target.tvId = (TextView) finder.castView(view, R.id.tv_id, "field 'tvId'");
    view = finder.findRequiredView(source, R.id.view_num, "field 'viewNum'");
    target.viewNum = view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.ll_max_num, "field 'llMaxNum'");
    target.llMaxNum = (LinearLayout) finder.castView(view, R.id.ll_max_num, "field 'llMaxNum'");
    view = finder.findRequiredView(source, R.id.tv_operate_name, "field 'tvOperateName'");
    target.tvOperateName = (TextView) finder.castView(view, R.id.tv_operate_name, "field 'tvOperateName'");
    view = finder.findRequiredView(source, R.id.tv_num_unit, "field 'mTvNumUnit'");
    target.mTvNumUnit = (TextView) finder.castView(view, R.id.tv_num_unit, "field 'mTvNumUnit'");
    view = finder.findRequiredView(source, R.id.tv_num_unit_change, "field 'mTvNumUnitChange'");
    target.mTvNumUnitChange = (TextView) finder.castView(view, R.id.tv_num_unit_change, "field 'mTvNumUnitChange'");
  }

  /**
   * Sets each field that bind filled back to null, so the holder no longer keeps the row views.
   */
  @Override public void unbind(T target) {
    target.tvId = null;
    target.viewNum = null;
    target.tvName = null;
    target.tvNum = null;
    target.llMaxNum = null;
    target.tvOperateName = null;
    target.mTvNumUnit = null;
    target.mTvNumUnitChange = null;
  }
}
