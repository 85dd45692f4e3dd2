/*
 * Fills the eight view fields of a list row's KeyAttentionExpiredDetailsAdapter.ViewHolder by
 * looking up each id in source, the inflated row view, and casting the result to the field's type;
 * unbind sets every field back to null. The ViewHolder constructor calls ButterKnife.bind, which
 * runs bind once per inflated row.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class KeyAttentionExpiredDetailsAdapter$ViewHolder$$ViewBinder<T extends KeyAttentionExpiredDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so the row layout must contain all eight ids, and each view must
   * match its field's type, or binding fails at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_build_num, "field 'tvBuildNum'");
    target.tvBuildNum = (TextView) finder.castView(view, R.id.tv_build_num, "field 'tvBuildNum'");
    view = finder.findRequiredView(source, R.id.tv_room_num, "field 'tvRoomNum'");
    target.tvRoomNum = (TextView) finder.castView(view, R.id.tv_room_num, "field 'tvRoomNum'");
    view = finder.findRequiredView(source, R.id.tv_max_expired_days, "field 'tvMaxExpiredDays'");
    target.tvMaxExpiredDays = (TextView) finder.castView(view, R.id.tv_max_expired_days, "field 'tvMaxExpiredDays'");
    view = finder.findRequiredView(source, R.id.tv_max_expired_days_unit, "field 'tvMaxExpiredDaysUnit'");
    target.tvMaxExpiredDaysUnit = (TextView) finder.castView(view, R.id.tv_max_expired_days_unit, "field 'tvMaxExpiredDaysUnit'");
    view = finder.findRequiredView(source, R.id.ll_expired_days, "field 'llExpiredDays'");
    target.llExpiredDays = (LinearLayout) finder.castView(view, R.id.ll_expired_days, "field 'llExpiredDays'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = (TextView) finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_expired_carport, "field 'tvExpiredCarport'");
    target.tvExpiredCarport = (TextView) finder.castView(view, R.id.tv_expired_carport, "field 'tvExpiredCarport'");
  }

  /**
   * Only the holder's references are cleared; the row views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.tvUserName = null;
    target.tvBuildNum = null;
    target.tvRoomNum = null;
    target.tvMaxExpiredDays = null;
    target.tvMaxExpiredDaysUnit = null;
    target.llExpiredDays = null;
    target.tvContact = null;
    target.tvExpiredCarport = null;
  }
}
