/*
 * Splash screen that opens at launch and hands off to the guide or login screen. It first restores
 * the server URL from the saved server type. It then starts a background auto-login with the
 * stored credentials, and two seconds later opens the guide screen on the first run or the login
 * screen otherwise. The login result only updates UserConfig, so the screen that opens next can
 * find the user already logged in. Requests under this activity's TAG are cancelled when it leaves
 * or stops, and the delayed jump is removed in onDestroy.
 */
package cn.com.pelrara.parksmanager.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import butterknife.ButterKnife;

import cn.com.pelrara.common.netutil.JsonParse;
import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.netutil.ResultInfo;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.BaseFragmentActivity;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.bo.UserInfo;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StartPageActivity extends BaseFragmentActivity {

    private final Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.start_page);
        ButterKnife.bind(this);

        // 判断是不是从桌面启动的程序
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // An instance started only to bring an existing task to the front closes at once, so
            // the screens already open stay as they are.
            finish();
        } else {
            // Order matters: loginRequest builds its URL from SysConfig.getServerURL(), so the
            // server has to be chosen first.
            initServer();
            loginRequest();
            initData();
        }
    }

    private void initServer() {
        int serverType = UserConfig.getServerType(this);
        SysConfig.setServerURLByType(serverType);
    }

    /**
     * Uses the private preference file "first_start" (mode 0). On the first launch the key is
     * missing and the default true leads to the guide page. That run writes false, so every later
     * launch goes to the login page.
     */
    private void initData() {
        // 判断程序与第几次运行，如果是第一次运行则跳转到引导界面，否则跳转到登录界面
        final SharedPreferences preferences = getSharedPreferences("first_start", 0);
        // 取得相应的值，如果没有该值，说明还未写入，用true作为默认值
        final boolean isFirstIn = preferences.getBoolean("isFirstIn", true);

        // 程序延时2秒后跳转
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFirstIn) {
                    // commit writes to disk at once, before the activity finishes, so the next
                    // launch already sees false.
                    preferences.edit().putBoolean("isFirstIn", false).commit();
                    // 跳转到引导页面GuidePageActivity
                    Intent intent = new Intent(StartPageActivity.this, GuidePageActivity.class);
                    startActivity(intent);
                    finish();
                    // Drops any request still pending under this activity's TAG, such as the
                    // auto-login, before leaving.
                    NetUtil.cancel(TAG);
                } else {
                    Intent intent = new Intent(StartPageActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    NetUtil.cancel(TAG);
                }
            }
        }, 2000);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stopping cancels the same tagged requests, so an auto-login may end without a response
        // when the screen goes to the background early.
        NetUtil.cancel(TAG);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending two-second jump, so a destroyed splash screen does not start another
        // activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }



    /**
     * Sets the login flag to false first, so it reads true only after the server confirms. Returns
     * without a request when there is no saved user or when the login name, park password or
     * password is empty by StringUtil.isNull.
     */
    public void loginRequest() {
        UserConfig.setLogin(false);
        User user = UserConfig.getUser();
        if (user == null) {
            return;
        }
        String username = user.getLoginName();
        String parkpass = UserConfig.getParkPassword();
        String password = UserConfig.getPassword();
        if (StringUtil.isNull(username) || StringUtil.isNull(parkpass) || StringUtil.isNull(password)) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("loginName", username);
        params.put("password", password);
        params.put("parkpass", parkpass);

        // Posts the three credentials to the "/app/login/login" path of the chosen server, and the
        // result arrives later in one of the two listeners.
        NetUtil.requestPost(SysConfig.getServerURL() + "/app/login/login", params,
                new NetUtil.NetListener() {
                    @Override
                    public void onResponse(String response) {
                        // A response that parses to null or is not a success leaves the login flag
                        // false and the stored user unchanged.
                        ResultInfo resultInfo = JsonParse.parseUserLoginInfo(response);
                        if (resultInfo != null) {
                            if (resultInfo != null && resultInfo.isSuccess()) {
                                UserConfig.setLogin(true);

                                // The user details are read from the result data map under the key
                                // "loginUserInfo".
                                UserInfo userInfo = (UserInfo) resultInfo.getData()
                                        .get("loginUserInfo");

                                // 将几种用到的数据封装在bo中
                                if (userInfo != null) {
                                    String resultUserName = userInfo.getUserName();
                                    int resultUserID = userInfo.getUserID();
                                    int userType = userInfo.getUserType();
                                    int parkID = userInfo.getParkID();
                                    int isRoadSide = userInfo.getIsRoadSide();
                                    int userGroupID = userInfo.getUserGroupID();// 用户组ID
                                    String parkName = userInfo.getParkName();
                                    List<String> sysRights = userInfo.getRightList();

                                    UserConfig.setUserID(resultUserID);
                                    UserConfig.setLogin(true);

                                    // Updates the saved User object in place instead of building a
                                    // new one, so fields not set below, such as the login name,
                                    // keep their values.
                                    User user = UserConfig.getUser();
                                    user.setUserID(resultUserID);
                                    user.setUserName(resultUserName);
                                    user.setUserType(userType);
                                    user.setParkID(parkID);
                                    user.setUserGroupID(userGroupID);
                                    user.setIsRoadSide(isRoadSide);
                                    // A missing park name is stored as "" so later readers never
                                    // get null.
                                    if (StringUtil.isNull(parkName))
                                        parkName = "";
                                    user.setParkName(parkName);

                                    // 持久化用户数据
                                    UserConfig.setUser(user);
                                    // Writes the updated user through the application context, so
                                    // the data outlives this short-lived activity.
                                    UserConfig.save(getApplication());

                                    // 保存系统权限不为空
                                    if (sysRights != null && sysRights.size() > 0) {
                                        UserConfig.setSysData(sysRights);
                                    }
                                }
                            }
                        }
                    }

                }, new NetUtil.NetListenerError() {

                    @Override
                    public void onErrorResponse(String error) {
                        // A network error only leaves the flag false and shows nothing, and the
                        // login screen that opens next handles login.
                        UserConfig.setLogin(false);
                    }

                    @Override
                    public void onReLogin() {

                    }
                });
    }
}
