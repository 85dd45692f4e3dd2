/*
 * Connects each of LoginActivity's six bound view fields to its view. bind looks up each id in
 * source and casts the result into the field, passing the quoted field name to each lookup. unbind
 * nulls the same fields.
 */
package cn.com.pelrara.parksmanager.login;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.pelrara.parksmanager.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call gets the quoted field name, so a missing id is reported against the
   * field it was meant for; every lookup is followed at once by a cast into the matching field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etUserName, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.etUserName, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.iv_clear_username, "field 'ivClearUsername'");
    target.ivClearUsername = finder.castView(view, R.id.iv_clear_username, "field 'ivClearUsername'");
    view = finder.findRequiredView(source, R.id.iv_clear_pwd, "field 'ivClearPwd'");
    target.ivClearPwd = finder.castView(view, R.id.iv_clear_pwd, "field 'ivClearPwd'");
    view = finder.findRequiredView(source, R.id.ll_clear_parkpass, "field 'llClearParkPass'");
    target.llClearParkPass = finder.castView(view, R.id.ll_clear_parkpass, "field 'llClearParkPass'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
  }

  /**
   * Nulls exactly the fields bind assigned, so the activity no longer holds these views after
   * ButterKnife.unbind runs in onDestroy.
   */
  @Override public void unbind(T target) {
    target.etUserName = null;
    target.etPassword = null;
    target.ivClearUsername = null;
    target.ivClearPwd = null;
    target.llClearParkPass = null;
    target.btnLogin = null;
  }
}
