/*
 * Signs a user in and sends them to one of three home screens chosen from the stored user's type
 * and roadside flag. onCreate either jumps straight to gotoHomeActivity for a user who is already
 * logged in or builds the form. With a URI carrying username and parkpass, it runs
 * checkParkPassThirdParty, then thirdUserExist, then thirdPartylogin; the manual path runs
 * checkParkPass, then login. All these steps share tempUserName, tempPassword, tempParkPassword,
 * the single ProgressDialog pd and the UserConfig store. Each successful login fills in the stored
 * User, broadcasts success, starts push and calls gotoHomeActivity.
 */
package cn.com.pelrara.parksmanager.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.ACache;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.KeyBoardUtils;
import cn.com.pelrara.common.util.LogUtil;
import cn.com.pelrara.common.util.MD5;
import cn.com.pelrara.common.util.RegularExpression;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.util.ToastUtil;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.bo.UserInfo;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.enterprise.EnterpriseMainActivity;
import cn.com.pelrara.parksmanager.msg.NotificationMsgUtils;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkManagerActivity;
import cn.com.pelrara.parksmanager.setting.SettingActivity;

import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginActivity extends BaseFragmentActivity implements View.OnClickListener {
   
    /**
     * Created at the end of initView and reused by every request to show its progress message;
     * stays null when onCreate leaves early for the home screen.
     */
    private ProgressDialog                  pd;
    @Bind(R.id.etUserName)
    EditText                                etUserName;      // 用户名文本框
    @Bind(R.id.etPassword)
    EditText                                etPassword;      // 密码文本框

    @Bind(R.id.iv_clear_username)
    ImageView ivClearUsername;

    @Bind(R.id.iv_clear_pwd)
    ImageView ivClearPwd;

    @Bind(R.id.ll_clear_parkpass)
    LinearLayout llClearParkPass;

    @Bind(R.id.btn_login)
    Button btnLogin;

    /**
     * Six spaces put into etPassword in place of a stored password when the user has isThirdUser
     * 2; login treats this exact text as "reuse the stored hash" rather than hashing it.
     */
    private static final String             PASSWORD_SHOW    = "      ";
    /**
     * Set by login and thirdPartylogin for the current attempt; their response callbacks read
     * tempPassword back when saving, and initView fills both from the stored user.
     */
    private String                          tempPassword, tempUserName;
    /**
     * Park code that login sends as parkpass; set in initView, from UserConfig in onResume, from
     * the dialog's OK handler, or by checkParkPass when it strips a 0000 prefix.
     */
    private String                          tempParkPassword = "";

    /**
     * Time of the last back press that only showed the exit toast; being static, it carries over
     * between instances of this screen.
     */
    private static long backTime;

    /**
     * alert is built once by setParkPasswordDialog, and its being non-null stops a second dialog
     * on later resumes; alertDialog is the shown instance that checkParkPassThirdParty closes.
     */
    private AlertDialog.Builder alert;
    private AlertDialog alertDialog;

    /**
     * Stays null on the URI path, which never calls registerReceivers, so unregisterReceivers must
     * check it.
     */
    private BroadcastReceiver receiver = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注销原来的广播
        helper.unregisterCommonReceiver();
        // Both of the helper's receivers are unregistered before anything else, including on the
        // early-return paths below.
        helper.unregisterExitReceiver();
        // 获取启动这个应用的Intent对象
        Uri uri = getIntent().getData();
        // A URI means the screen was opened with credentials in its query. Without one, a
        // logged-in user goes home, and returning before setContentView means no views are bound
        // and initView never runs.
        if (uri == null) {
            if (UserConfig.isLogin()) {
                gotoHomeActivity();
                return;
            }
        } else {
            // 获取URL中的参数
            String username = uri.getQueryParameter("username");
            String parkPass = uri.getQueryParameter("parkpass");
            // A logged-in session is kept only when the URI username equals the stored user's
            // getUserName, which login sets from the server reply, not from the typed login name.
            // Example: stored name a, URI name b → clearParkPass, then the form is built for the
            // new account.
            if (UserConfig.isLogin()) {
                User user = UserConfig.getUser();
                if (user == null || username == null || !username.equals(user.getUserName())) {
                    UserConfig.clearParkPass(this);
                } else {
                    gotoHomeActivity();
                    return;
                }
            }
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login);
        // Binding must come before initView, which reads all six bound fields.
        ButterKnife.bind(this);

        MobclickAgent.setCatchUncaughtExceptions(true);
        initView();

        // 先自动检测数据是否存在
        if(uri != null){
            String username = uri.getQueryParameter("username");
            String parkPass = uri.getQueryParameter("parkpass");
            // Both query values are required; if either is missing, only a toast is shown and the
            // manual form stays usable.
            if(!StringUtil.isNull(parkPass) && !StringUtil.isNull(username)){
                checkParkPassThirdParty(parkPass,username);
            } else {
                Toast.makeText(LoginActivity.this, "提供账号信息不全", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Only the manual path listens for logout, tells open home screens to finish, stops
            // push and cancels project notifications.
            registerReceivers();
            // 发送广播让首页销毁
            Intent finishIntent = new Intent("cn.com.pelrara.parksmanager.finish");
            sendBroadcast(finishIntent);
            PelraraApplication.stopPushService();
            NotificationMsgUtils.cancelProjNotification();

        }


    }

    @Override
    protected void onResume() {
        // An empty stored park code brings up the code dialog; setParkPasswordDialog does nothing
        // once alert exists, so the dialog is built at most once per instance.
        tempParkPassword = UserConfig.getParkPassword();
        if (StringUtil.isNull(tempParkPassword)) {
            setParkPasswordDialog(this);
        }
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {

        super.onPause();

        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        NetUtil.cancel(TAG);
    }

    @Override
    protected void onDestroy() {
        // pd is null if onCreate went home early, because initView never ran.
        if (pd != null)
            pd.dismiss();
        unregisterReceivers();
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    private void initView() {
        // Each watcher shows its clear icon only while its field has text and hides it with GONE
        // when the field is empty.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etUserName.getText().toString().length() > 0) {
                    ivClearUsername.setVisibility(View.VISIBLE);
                } else {
                    ivClearUsername.setVisibility(View.GONE);
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etPassword.getText().toString().length() > 0) {
                    ivClearPwd.setVisibility(View.VISIBLE);
                } else {
                    ivClearPwd.setVisibility(View.GONE);
                }
            }
        });

        // The clear-park-code row starts hidden, though onClick still handles it.
        llClearParkPass.setVisibility(View.GONE);
        // This preset is also written to UserConfig; btn_login passes tempParkPassword to
        // checkParkPass, so this is the code that gets validated unless onResume or the dialog
        // replaces it later.
        tempParkPassword = "PARK_PASS_PLACEHOLDER";
        UserConfig.setParkPassword(tempParkPassword);

        ivClearUsername.setOnClickListener(this);
        ivClearPwd.setOnClickListener(this);
        llClearParkPass.setOnClickListener(this);
        btnLogin.setOnClickListener(this);

        // Prefills the login name from the stored user when one exists.
        if (UserConfig.getUser() != null) {
            tempUserName = UserConfig.getUser().getLoginName();
            if (tempUserName != null) {
                etUserName.setText(tempUserName);
            }
        }
        // Password prefill depends on isThirdUser. For 1, the stored raw password is shown only if
        // hashing it with the login name reproduces the hash kept in UserConfig. For 2, the
        // six-space mask is shown instead. Any other value leaves the field empty.
        tempPassword = UserConfig.getUser().getPassword();
        if(UserConfig.getUser().getIsThirdUser() == 1){
            String encrtyPwd = MD5.encrypt(tempUserName,tempPassword,SysConfig.getMD5Style());
            String userPwd = UserConfig.getPassword();
            if(!StringUtil.isNull(tempPassword) && encrtyPwd.equals(userPwd)){
                etPassword.setText(tempPassword);
            } else {
                etPassword.setText("");
            }
        } else if(UserConfig.getUser().getIsThirdUser() == 2){
            if(!StringUtil.isNull(tempPassword)) {
                etPassword.setText(PASSWORD_SHOW);
            } else {
                etPassword.setText("");
            }
        }

        pd = new ProgressDialog(this);
    }

    private void registerReceivers() {
        // On the logout broadcast, wipes the ACache store and the SP_USER_INFO preferences; commit
        // writes synchronously on the main thread.
        IntentFilter filterReportService = new IntentFilter("cn.com.pelrara.parksmanager.BROADCAST_LOGOUT");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("cn.com.pelrara.parksmanager.BROADCAST_LOGOUT")) {
                    ACache aCache = ACache.get(LoginActivity.this);
                    aCache.clear();
                    PelraraApplication.getInstance().getSharedPreferences("SP_USER_INFO", Context.MODE_PRIVATE).edit().clear().commit();
                }
            }
        };
        registerReceiver(receiver, filterReportService);
    }

    private void unregisterReceivers() {
        // 仅在已注册时注销
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Asks the server whether userName exists in the group returned by the park-code check. The
     * request is signed with the uppercased MD5 of a 14-digit yyyyMMddHHmmss timestamp, the name
     * and a fixed suffix. On success it saves the server's password and passes it on to
     * thirdPartylogin; on failure or network error it shows only a toast.
     */
    public void thirdUserExist(final String userName,final int userGroupID) {
        String ts = DateUtils.dateToFormatStr(new Date(),"yyyyMMddHHmmss");
        String token = MD5.encryptStr(ts+userName+"TOKEN_SALT_PLACEHOLDER");

        Map<String, String> params = new HashMap<String,String>();
        params.put("username",userName);
        params.put("userGroupID",userGroupID+"");
        params.put("ts",ts);
        params.put("token",token.toUpperCase());

        pd.setMessage("正在检查用户信息...");
        pd.show();
        String url = SysConfig.getServerURL() + "/app/login/userexist";
        NetUtil.requestGet(url, params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String s) {
                pd.hide();
                ResultInfo resultInfo = JsonParse.parseUserPwdInfo(s);
                if (null != resultInfo && resultInfo.isSuccess()) {
                    // The returned password is stored and used as it is, without the MD5 step that
                    // login applies to typed text.
                    String pwd = (String)resultInfo.getData().get("password");
                    UserConfig.setPassword(pwd);
                    UserConfig.save(LoginActivity.this);
                    thirdPartylogin(userName,pwd);
                } else {
                    ToastUtil.showToast(LoginActivity.this,"用户账号不存在");
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String s) {
                pd.hide();
                ToastUtil.showToast(LoginActivity.this,"网络请求失败");
            }

            @Override
            public void onReLogin() {

            }
        });
    }
    /**
     * Logs in with the server-supplied password and the park code saved by
     * checkParkPassThirdParty. It records the user as isThirdUser 2, so initView later shows the
     * six-space mask and login reuses the stored password.
     */
    public void thirdPartylogin(final String username,final String pwd) {
        final String password = pwd;
        tempUserName = username;
        tempPassword = pwd;
        Map<String, String> params = new HashMap<String,String>();
        params.put("loginName",tempUserName);
        params.put("password",tempPassword);
        // Reads the park code from UserConfig rather than tempParkPassword, since
        // checkParkPassThirdParty saves it there and never assigns the field.
        params.put("parkpass",UserConfig.getParkPassword());

        pd.setMessage("登录中...");
        pd.show();
        String url = SysConfig.getServerURL() + "/app/login/login";
        NetUtil.requestPost(url, params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String s) {
                pd.hide();
                ResultInfo resultInfo = JsonParse.parseUserLoginInfo(s);
                if (null != resultInfo && resultInfo.isSuccess()) {
                    UserConfig.setLogin(true);
                    UserConfig.setPassword(tempPassword);
                    // If loginUserInfo is absent, the login flag has already been set above, but
                    // no user fields are written and no navigation happens.
                    UserInfo userInfo = (UserInfo) resultInfo.getData().get("loginUserInfo");
                    if(userInfo != null){
                        String resultUserName = userInfo.getUserName();
                        int resultUserID = userInfo.getUserID();
                        int userType = userInfo.getUserType();
                        int parkID = userInfo.getParkID();
                        int isRoadSide = userInfo.getIsRoadSide();
                        int userGroupID = userInfo.getUserGroupID();
                        String parkName = userInfo.getParkName();
                        List<String> sysRights = userInfo.getRightList();
                        UserConfig.setUserID(resultUserID);
                        UserConfig.setLogin(true);
                        // Copies the reply onto the stored User but keeps the login name and
                        // password from this attempt; the group ID overwrites the one saved by the
                        // park-code check.
                        User user = UserConfig.getUser();
                        user.setUserID(resultUserID);
                        user.setUserName(resultUserName);
                        user.setLoginName(tempUserName);
                        user.setPassword(password);
                        user.setIsThirdUser(2);
                        user.setUserType(userType);
                        user.setParkID(parkID);
                        user.setIsRoadSide(isRoadSide);
                        user.setUserGroupID(userGroupID);
                        if (StringUtil.isNull(parkName)) {
                            parkName = "";
                        }
                        user.setParkName(parkName);
                        LogUtil.i(TAG,user.toString());
                        UserConfig.setUser(user);
                        // Rights are replaced only when the reply lists at least one; an empty or
                        // missing list keeps the previous set.
                        if (sysRights != null && sysRights.size() > 0) {
                            UserConfig.setSysData(sysRights);
                        }

                        // The success broadcast and push start happen before navigation, and
                        // gotoHomeActivity then finishes this screen.
                        sendBroadcast(new Intent("cn.com.pelrara.parksmanager.BROADCAST_LOGIN_SUCCESS"));
                        PelraraApplication.startPushService();

                        // 进入首页
                        gotoHomeActivity();
                    }

                } else {
                    if (null != resultInfo) {
                        ToastUtil.showToast(LoginActivity.this, resultInfo.getMessage());
                    } else {
                        ToastUtil.showToast(LoginActivity.this, "登陆失败");
                    }
                }
            }
        }, new NetUtil.NetListenerError() {
            // A network failure only hides the progress dialog; this path shows no message.
            @Override
            public void onErrorResponse(String s) {
                pd.hide();
            }

            @Override
            public void onReLogin() {

            }
        });

    }

    /**
     * Validates the form, hashes the password and posts it together with tempParkPassword. The
     * view argument is never read, which is why checkParkPass can call login(null) once the code
     * is accepted.
     */
    public void login(View view) {
        // 用户名验证
        tempUserName = etUserName.getText().toString();

        if (!RegularExpression.isUserName(tempUserName)) {
            ToastUtil.showToast(this, "用户名只能由汉字、数字、字母、下划线组成，且不能为空");
            return;
        }

        // 密码验证
        final String password = etPassword.getText().toString();
        // The length check runs before the mask test, so the six-space mask passes only while the
        // configured minimum is six or less.
        if(password.length() < SysConfig.getPasswordMinLength()){
            ToastUtil.showToast(this, String.format("密码长度小于%d,请重新输入！",SysConfig.getPasswordMinLength()));
            return;
        }
        // 当密码为不变化的时候，从UserConfig中获取
        if (!password.equals(PASSWORD_SHOW)) {
            // Typed text is hashed with the login name and the configured MD5 style. The exact
            // mask instead reuses the hash already in UserConfig. Example: the field holds the six
            // spaces → tempPassword = UserConfig.getPassword().
            tempPassword = MD5.encrypt(tempUserName, password,SysConfig.getMD5Style());
        } else {
            tempPassword = UserConfig.getPassword();
        }

        KeyBoardUtils.closeKeybord(etPassword, this);

        // 开始登录
        Map<String, String> params = new HashMap<String,String>();
        params.put("loginName",tempUserName);
        params.put("password",tempPassword);
        params.put("parkpass",tempParkPassword);



        pd.setMessage("登录中...");
        pd.show();
        String url = SysConfig.getServerURL() + "/app/login/login";
        NetUtil.requestPost(url, params, new NetUtil.NetListener() {
            @Override
            public void onResponse(String s) {
                pd.hide();
                ResultInfo resultInfo = JsonParse.parseUserLoginInfo(s);
                if (null != resultInfo && resultInfo.isSuccess()) {
                    UserConfig.setLogin(true);
                    // UserConfig keeps the hash, while the User below keeps the raw field text;
                    // initView's isThirdUser 1 check rehashes the latter to match the former.
                    UserConfig.setPassword(tempPassword);
                    UserInfo userInfo = (UserInfo) resultInfo.getData().get("loginUserInfo");
                    if(userInfo != null){
                        String resultUserName = userInfo.getUserName();
                        int resultUserID = userInfo.getUserID();
                        int userType = userInfo.getUserType();
                        int parkID = userInfo.getParkID();
                        int isRoadSide = userInfo.getIsRoadSide();
                        int userGroupID = userInfo.getUserGroupID();
                        String parkName = userInfo.getParkName();
                        List<String> sysRights = userInfo.getRightList();
                        UserConfig.setUserID(resultUserID);
                        UserConfig.setLogin(true);
                        User user = UserConfig.getUser();
                        user.setUserID(resultUserID);
                        user.setUserName(resultUserName);
                        user.setLoginName(tempUserName);
                        // Stores the field text as typed, which is the mask itself when the mask
                        // was submitted. isThirdUser is not touched here, so a user set to 2 by
                        // thirdPartylogin stays 2.
                        user.setPassword(password);
                        user.setUserType(userType);
                        user.setParkID(parkID);
                        user.setIsRoadSide(isRoadSide);
                        user.setUserGroupID(userGroupID);
                        if (StringUtil.isNull(parkName)) {
                            parkName = "";
                        }
                        user.setParkName(parkName);
                        LogUtil.i(TAG,user.toString());
                        UserConfig.setUser(user);
                        if (sysRights != null && sysRights.size() > 0) {
                            UserConfig.setSysData(sysRights);
                        }

					sendBroadcast(new Intent("cn.com.pelrara.parksmanager.BROADCAST_LOGIN_SUCCESS"));
					PelraraApplication.startPushService();

                    // 进入首页
                    gotoHomeActivity();
                }
                } else {
                    if (null != resultInfo) {
                        ToastUtil.showToast(LoginActivity.this, resultInfo.getMessage());
                    } else {
                        ToastUtil.showToast(LoginActivity.this, "登陆失败");
                    }
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String s) {
                pd.hide();
            }

            @Override
            public void onReLogin() {

            }
        });

    }

    /**
     * Routes by the stored user. userType 1 opens the enterprise screen; otherwise isRoadSide 0
     * opens the park screen and any other value opens the roadside screen, both with fromPage 0.
     * Each branch finishes this activity; with no stored user nothing starts and this screen
     * stays.
     */
    private void gotoHomeActivity()
    {
        User user = UserConfig.getUser();
        if(user != null) {
            if (user.getUserType() == 1)
            {
                Intent intent =new Intent(this, EnterpriseMainActivity.class);
                startActivity(intent);
                finish();
            }
            else
            {
                int isRoadSide = user.getIsRoadSide();
                if (isRoadSide == 0) {
                    Intent intent = new Intent(this, ParkManagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("fromPage", 0);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, RoadSideParkManagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("fromPage", 0);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                finish();
            }
        }
    }


    public void onSetting(View v){
        startActivity(new Intent(LoginActivity.this, SettingActivity.class));
    }

    /**
     * 第三方用户验证当前账号所在企业的标识码是否正确
     *
     * @param parkPass
     */
    private void checkParkPassThirdParty(String parkPass, final String username) {
        // A code starting with 0000 selects server type 1 and is sent without the prefix; any
        // other code selects type 0 and is sent whole. Example: 0000AB12 → type 1, pass AB12.
        // Success saves the group and code, closes the dialog and continues to thirdUserExist.
        if (StringUtil.isNull(parkPass)) {

            ToastUtil.showToast(this, "请输入企业标识码");
        } else {
            final int type;
            String pass;
            if(parkPass.startsWith("0000")) {
                pass = parkPass.substring(4);
                type = 1;
            } else {
                type = 0;
                pass = parkPass;
            }
            // The server type is saved and applied before getServerURL is read below, so the check
            // goes to the matching server.
            UserConfig.setServerType(this, type);
            SysConfig.setServerURLByType(type);

            Map<String, String> params = new HashMap<String, String>();
            params.put("parkpass", pass);
            final String finalPass = pass;

            pd.setMessage("正在验证企业标识码...");
            pd.show();

            String url = SysConfig.getServerURL() + "/app/login/parkpass";
            NetUtil.requestGet(url, params, new NetUtil.NetListener() {
                @Override
                public void onResponse(String s) {
                    pd.hide();
                    ResultInfo resultInfo = JsonParse.parseParkPassInfo(s);
                    if (null != resultInfo && resultInfo.isSuccess()) {
                        // userGroupID from the reply is cast to Integer and unboxed, then saved on
                        // the user and passed on to thirdUserExist.
                        int userGroupID = (Integer) resultInfo.getData().get("userGroupID");
                        User user = UserConfig.getUser();
                        user.setUserGroupID(userGroupID);
                        UserConfig.setUser(user);
                        UserConfig.setParkPassword(finalPass);
                        // Closes the code dialog if one was built, first writing its showing flag
                        // back to true.
                        if(alertDialog != null){
                            setAlertDialogStatus(alertDialog, true);
                            alertDialog.cancel();
                        }
                        thirdUserExist(username,userGroupID);
                    } else {
                        ToastUtil.showToast(LoginActivity.this, "企业标识码不正确！");
                    }
                }
            }, new NetUtil.NetListenerError() {
                @Override
                public void onErrorResponse(String s) {

                    pd.hide();
                    ToastUtil.showToast(LoginActivity.this,"网络请求失败");
                }

                @Override
                public void onReLogin() {

                }
            });
        }
    }

    /**
     * Manual counterpart that checks the code and then calls login(null). It assigns
     * tempParkPassword only when stripping the 0000 prefix, so for other codes the caller must
     * already have put the same value into tempParkPassword, as both callers do.
     */
    private void checkParkPass(String parkPass) {
        if (StringUtil.isNull(parkPass)) {

            ToastUtil.showToast(this, "请输入企业标识码");
        } else {
            int type;
            if(parkPass.startsWith("0000")) {
                tempParkPassword = parkPass.substring(4);
                type = 1;
            } else {
                type = 0;
            }
            UserConfig.setServerType(this,type);
            SysConfig.setServerURLByType(type);

            Map<String, String> params = new HashMap<String,String>();
            params.put("parkpass",tempParkPassword);

            pd.setMessage("正在验证企业标识码...");
            pd.show();
            String url = SysConfig.getServerURL() + "/app/login/parkpass";
            NetUtil.requestGet(url, params, new NetUtil.NetListener() {
                @Override
                public void onResponse(String s) {
                    pd.hide();
                    ResultInfo resultInfo = JsonParse.parseParkPassInfo(s);
                    if (null != resultInfo && resultInfo.isSuccess()) {
                        int userGroupID = (Integer) resultInfo.getData().get("userGroupID");
                        User user = UserConfig.getUser();
                        user.setUserGroupID(userGroupID);
                        UserConfig.setUser(user);
                        // The code and group are saved before login runs, and login reads
                        // tempParkPassword for its parkpass field.
                        UserConfig.setParkPassword(tempParkPassword);
                        UserConfig.save(LoginActivity.this);
                        login(null);
                    } else {
                        ToastUtil.showToast(LoginActivity.this,"企业标识码不正确,请重新输入！");
                    }
                }
            }, new NetUtil.NetListenerError() {
                @Override
                public void onErrorResponse(String s) {
                    pd.hide();
                    ToastUtil.showToast(LoginActivity.this,"网络请求失败");
                }

                @Override
                public void onReLogin() {

                }
            });
        }
    }

    private void hideKeyBoard(EditText editText) {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Writes the private mShowing field declared on the dialog's superclass, then calls dismiss.
     * The OK handler passes false before validating, and the third-party success path passes true
     * before cancel. Any reflection failure is printed and swallowed, and dismiss is then skipped.
     */
    private void setAlertDialogStatus(
            DialogInterface dialog, boolean bvalue) {

        try {
            Field field = dialog.getClass().getSuperclass()
                    .getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, bvalue);
            dialog.dismiss();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows the non-cancelable park-code dialog, prefilled with the stored code, only
     * while alert is still null.
     */
    private void setParkPasswordDialog(Context context) {
        if (alert == null) {
            alert = new AlertDialog.Builder(context);
            LayoutInflater layoutInflater = getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.parkpass_dialog, null);

            TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
            final EditText parkPassword = (EditText) view.findViewById(R.id.et_park_pass);
            parkPassword.setText(UserConfig.getParkPassword());

            alert.setView(view);
            alert.setCancelable(false);
            // OK trims the input, copies it to tempParkPassword and checks it; checkParkPass
            // depends on that copy for codes without the 0000 prefix.
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setAlertDialogStatus(alertDialog, false);
                    hideKeyBoard(parkPassword);
                    String strParkPass = parkPassword.getText().toString().trim();
                    tempParkPassword = strParkPass;
                    checkParkPass(strParkPass);
                }
            });
            alertDialog = alert.show();
            // Back hides the dialog and then goes through onKeyDown's double-press exit; returning
            // false leaves the key event unconsumed.
            alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (alertDialog.isShowing()) {
                            alertDialog.hide();
                        }
                        onKeyDown(keyCode, event);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * 监听Back键按下事件: 2秒内再按一次才退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnFlag = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Example: backTime 0, press at t=5000 → gap over 2000, so record 5000 and show
                // the toast; press at t=6200 → gap 1200 → finish. Back is always consumed here,
                // and other keys go to the superclass.
                if(System.currentTimeMillis() - backTime > 2000){
                    backTime = System.currentTimeMillis();
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
                }else{
                    finish();
                }
                break;
            default:
                returnFlag = super.onKeyDown(keyCode, event);
                break;
        }
        return returnFlag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Clearing the name also clears the password field, whether it held typed text, a
            // prefill or the mask.
            case R.id.iv_clear_username: {
                etUserName.setText("");
                etPassword.setText("");
                break;
            }
            case R.id.iv_clear_pwd: {
                etPassword.setText("");
                break;
            }
            case R.id.ll_clear_parkpass: {
                // Acts only when a code is stored: wipes the form, code, password and user, saves,
                // and restarts LoginActivity with CLEAR_TOP.
                if(!StringUtil.isNull(UserConfig.getParkPassword())){
                    etUserName.setText("");
                    etPassword.setText("");
                    UserConfig.setParkPassword("");
                    UserConfig.setPassword("");
                    UserConfig.clearParkPass(this);
                    UserConfig.setUser(null);
                    UserConfig.save(this);
                    ToastUtil.showToast(this,"企业标识码已清除!");
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                break;
            }
            case R.id.btn_login: {
                // Login always starts with the park-code check, which calls login only when the
                // code is accepted.
                checkParkPass(tempParkPassword);
                break;
            }
        }
    }
}
