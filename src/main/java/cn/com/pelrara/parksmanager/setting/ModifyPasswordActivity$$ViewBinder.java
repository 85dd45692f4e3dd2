/*
 * Wires the nine views of the password-change screen into the activity's fields, and clears them
 * again. bind looks up each view by resource id in source through the Finder and casts it to the
 * field's declared type. The quoted field description is what the Finder is given to report when a
 * view is missing or has the wrong type. unbind sets the same nine fields back to null.
 */
package cn.com.pelrara.parksmanager.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the local view variable, and the fields are filled strictly in this order.
   * If one lookup or cast fails, the fields after it are never assigned. Every id here must exist
   * in the layout the activity inflates before binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_title, "field 'homeTitle'");
    target.homeTitle = (TextView) finder.castView(view, R.id.home_title, "field 'homeTitle'");
    view = finder.findRequiredView(source, R.id.et_old_password, "field 'etOldPassword'");
    target.etOldPassword = (EditText) finder.castView(view, R.id.et_old_password, "field 'etOldPassword'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'etPassword'");
    target.etPassword = (EditText) finder.castView(view, R.id.et_new_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_new_password_confirm, "field 'etPasswordConfirm'");
    target.etPasswordConfirm = (EditText) finder.castView(view, R.id.et_new_password_confirm, "field 'etPasswordConfirm'");
    view = finder.findRequiredView(source, R.id.home_right_llt, "field 'homeRightLlt'");
    target.homeRightLlt = (LinearLayout) finder.castView(view, R.id.home_right_llt, "field 'homeRightLlt'");
    view = finder.findRequiredView(source, R.id.ll_submit, "field 'llSubmit'");
    target.llSubmit = (LinearLayout) finder.castView(view, R.id.ll_submit, "field 'llSubmit'");
    view = finder.findRequiredView(source, R.id.iv_clear_oldpwd, "field 'ivClearOldpwd'");
    target.ivClearOldpwd = (ImageView) finder.castView(view, R.id.iv_clear_oldpwd, "field 'ivClearOldpwd'");
    view = finder.findRequiredView(source, R.id.iv_clear_newpwd, "field 'ivClearNewpwd'");
    target.ivClearNewpwd = (ImageView) finder.castView(view, R.id.iv_clear_newpwd, "field 'ivClearNewpwd'");
    view = finder.findRequiredView(source, R.id.iv_clear_confirmpwd, "field 'ivClearConfirmpwd'");
    target.ivClearConfirmpwd = (ImageView) finder.castView(view, R.id.iv_clear_confirmpwd, "field 'ivClearConfirmpwd'");
  }

  /**
   * This method must name exactly the fields that bind assigns. A field left out here would keep
   * its view referenced after the activity is unbound.
   */
  @Override public void unbind(T target) {
    target.homeTitle = null;
    target.etOldPassword = null;
    target.etPassword = null;
    target.etPasswordConfirm = null;
    target.homeRightLlt = null;
    target.llSubmit = null;
    target.ivClearOldpwd = null;
    target.ivClearNewpwd = null;
    target.ivClearConfirmpwd = null;
  }
}
