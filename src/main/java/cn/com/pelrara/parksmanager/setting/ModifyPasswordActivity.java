/*
 * Lets a logged-in user change their password. They type the old password, the new one, and a
 * confirmation. verify checks the old password against the stored hash and then checks the new
 * password against the length, match and difference rules, filling oldPassword and newPassword
 * only as each check passes. changePassword then posts both values, hashed with the login name, to
 * the server while a progress dialog shows. On success it stores the new hash in UserConfig, saves
 * it and closes the screen. Lifecycle methods pair receiver registration, dialog cleanup, request
 * cancelling and analytics page tracking.
 */
package cn.com.pelrara.parksmanager.setting;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.MD5;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordActivity extends BaseFragmentActivity implements
		View.OnClickListener {
	@Bind(R.id.et_old_password)
	EditText etOldPassword;
	@Bind(R.id.home_title)
	TextView homeTitle;
	@Bind(R.id.et_new_password)
	EditText etPassword;
	@Bind(R.id.et_new_password_confirm)
	EditText etPasswordConfirm;
	@Bind(R.id.home_right_llt)
	LinearLayout homeRightLlt;
	@Bind(R.id.ll_submit)
	LinearLayout llSubmit;
	@Bind(R.id.iv_clear_oldpwd)
	ImageView ivClearOldpwd;
	@Bind(R.id.iv_clear_newpwd)
	ImageView ivClearNewpwd;
	@Bind(R.id.iv_clear_confirmpwd)
	ImageView ivClearConfirmpwd;

	/**
	 * Holds the plain text that verify accepted. The success callback hashes newPassword again to
	 * get the value it stores.
	 */
	private String oldPassword;
	private String newPassword;
	/**
	 * Shown while the request runs, hidden by both network callbacks, and dismissed in onDestroy.
	 */
	private ProgressDialog pd;
	/**
	 * Registered in onCreate and unregistered in onDestroy. Android throws if unregisterReceiver
	 * is given a receiver that is not registered, so these two calls must stay paired.
	 */
	private BroadcastReceiver receiver = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.password_update);
		// Binding must come after setContentView, because the views are looked up in the inflated
		// layout. It must come before initView, which dereferences the bound fields.
		ButterKnife.bind(this);
		initView();
		registerReceivers();
	}

	private void initView() {
		homeTitle.setText("修改密码");
		homeRightLlt.setVisibility(View.GONE);
		llSubmit.setOnClickListener(this);
		ivClearOldpwd.setOnClickListener(this);
		ivClearNewpwd.setOnClickListener(this);
		ivClearConfirmpwd.setOnClickListener(this);
		// Each of the three watchers shows its field's clear icon only while the field has text.
		// For example, typing "a" shows the icon. Tapping the icon sets the text to "", which
		// fires the watcher again and hides it.
		etOldPassword.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (etOldPassword.getText().toString().length() > 0) {
					ivClearOldpwd.setVisibility(View.VISIBLE);
				} else {
					ivClearOldpwd.setVisibility(View.GONE);
				}
			}
		});
		etPassword.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (etPassword.getText().toString().length() > 0) {
					ivClearNewpwd.setVisibility(View.VISIBLE);
				} else {
					ivClearNewpwd.setVisibility(View.GONE);
				}
			}
		});
		etPasswordConfirm.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (etPasswordConfirm.getText().toString().length() > 0) {
					ivClearConfirmpwd.setVisibility(View.VISIBLE);
				} else {
					ivClearConfirmpwd.setVisibility(View.GONE);
				}
			}
		});
		// Built once here and reused for every submit, so showing it again does not create a new
		// dialog.
		pd = new ProgressDialog(this);
		pd.setMessage("修改密码中...");
	}

	private void registerReceivers() {
		IntentFilter filterReportService = new IntentFilter();
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {

			}
		};
		registerReceiver(receiver, filterReportService);
	}

	private void unregisterReceivers() {
		unregisterReceiver(receiver);
	}

	@Override
	protected void onDestroy() {
		if (pd != null)
			pd.dismiss();
		unregisterReceivers();
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Runs on every stop. A request cut off here may not call back, so pd.hide would not run
		// from either callback.
		NetUtil.cancel(TAG);
	}

	@Override
	public void onBack(View view) {
		finish();
	}

	/**
	 * Does nothing unless verify returns true, since it relies on the fields that verify fills.
	 * Both passwords are sent as MD5.encrypt of the login name, the plain text and the configured
	 * style. A failure reply or a network error shows a toast and leaves the screen open, so the
	 * user can retry.
	 */
	public void changePassword(View view) {
		if (verify()) {
			Map<String, String> params = new HashMap<>();
			params.put("loginUserID", "" + UserConfig.getUserID());
			params.put(
					"password",
					MD5.encrypt(UserConfig.getUser().getLoginName(),
							oldPassword, SysConfig.getMD5Style()));
			params.put(
					"newPwd",
					MD5.encrypt(UserConfig.getUser().getLoginName(),
							newPassword, SysConfig.getMD5Style()));
			pd.show();
			NetUtil.requestPost(SysConfig.getServerURL()
					+ "/app/common/changepwd", params,
					new NetUtil.NetListener() {
						@Override
						public void onResponse(String response) {
							pd.hide();
							ResultInfo info = JsonParse
									.parseIsSuccessed(response);
							if (info.isSuccess()) {
								// The new hash is built with the same inputs as the newPwd
								// parameter, so it matches what verify will compare against the
								// next time.
								String pwd = MD5.encrypt(UserConfig.getUser()
										.getLoginName(), newPassword, SysConfig
										.getMD5Style());

								UserConfig.setPassword(pwd);
								UserConfig.getUser().setPassword(pwd);
								// save runs after both copies of the hash are set, so the
								// persisted config holds the new value.
								UserConfig.save(ModifyPasswordActivity.this);
								ToastUtil.showToast(ModifyPasswordActivity.this,
										"修改密码成功。");
								finish();
							} else {
								ToastUtil.showToast(ModifyPasswordActivity.this,
										"修改密码失败：" + info.getMessage());
							}
						}
					}, new NetUtil.NetListenerError() {

						@Override
						public void onErrorResponse(String error) {
							pd.hide();
							ToastUtil.showToast(ModifyPasswordActivity.this,
									"网络请求失败");
						}

						@Override
						public void onReLogin() {

						}

					});
		}
	}

	/**
	 * The checks run in a fixed order, and the first one that fails shows its toast and returns
	 * false. The order is: old password hash equals the stored hash, new password meets the
	 * minimum length, new password equals the confirmation, new password differs from the old one.
	 * For example, with a minimum of 6, the new password "abc12" has length 5 and fails at the
	 * length step.
	 */
	private boolean verify() {
		boolean result = false;
		String temp = etOldPassword.getText().toString();
		if (!UserConfig.getPassword().equals(
				MD5.encrypt(UserConfig.getUser().getLoginName(), temp,
						SysConfig.getMD5Style()))) {
			ToastUtil.showToast(this, "密码错误,请重新输入！");
			LogUtil.i(TAG, UserConfig.getUser().getLoginName());
		} else {
			// oldPassword is set once the old password matches, even if a later check fails. The
			// next call overwrites it.
			oldPassword = temp;
			temp = etPassword.getText().toString();
			if (temp.length() < SysConfig.getPasswordMinLength()) {
				ToastUtil.showToast(this,
						String.format("密码长度小于%d,请重新输入！",
								SysConfig.getPasswordMinLength()));
			} else if (!temp.equals(etPasswordConfirm.getText().toString())) {
				ToastUtil.showToast(this, "密码不同,请重新输入！");
			} else if (oldPassword.equals(temp)) {
				ToastUtil.showToast(this, "新旧密码相同,请重新输入！");
			} else {
				newPassword = temp;
				result = true;
			}
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		// Clearing a field through its icon fires that field's watcher, which hides the icon. The
		// submit row runs the same verify-then-post path as changePassword.
		switch (v.getId()) {
		case R.id.iv_clear_oldpwd:
			etOldPassword.setText("");
			break;
		case R.id.iv_clear_newpwd:
			etPassword.setText("");
			break;
		case R.id.iv_clear_confirmpwd:
			etPasswordConfirm.setText("");
			break;
		case R.id.ll_submit:
			changePassword(v);
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page end is reported under the same TAG as the page start in onResume, so each
		// visible period is recorded as one page view.
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}
}
