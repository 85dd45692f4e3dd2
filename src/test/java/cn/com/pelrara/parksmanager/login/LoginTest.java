package cn.com.pelrara.parksmanager.login;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.security.MessageDigest;

import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.enterprise.EnterpriseMainActivity;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkManagerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Log in with name and password, or through the deep link. */
public class LoginTest extends JobTestBase {

    /**
     * The positive BigInteger with %032x pads to 32 hex digits, so a digest whose first byte is
     * 0x0a still begins "0a".
     */
    private static String md5(String s) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
    }

    @Test
    public void rightNameAndPasswordOpenTheHomeOfTheUsersType() throws Exception {
        // names, homes and ids are parallel: index i pairs a login name with its home screen class
        // and user ID.
        String[] names = {"enterprise", "parkuser", "roaduser"};
        Class<?>[] homes = {EnterpriseMainActivity.class, ParkManagerActivity.class, RoadSideParkManagerActivity.class};
        int[] ids = {1, 2, 3};
        for (int i = 0; i < names.length; i++) {
            Activity home = logIn(names[i]);
            assertEquals(homes[i], home.getClass());
            User user = UserConfig.getUser();
            assertTrue(UserConfig.isLogin());
            assertEquals(ids[i], UserConfig.getUserID());
            assertEquals(names[i], user.getLoginName());
            assertEquals(ids[i], user.getUserID());
            // All three test users share group 1.
            assertEquals(1, user.getUserGroupID());
            // the password goes out and is kept as md5(name + password), which the server accepted
            assertEquals(md5(names[i] + PASSWORD), UserConfig.getPassword());
            assertTrue(UserConfig.isHasRight("NAV_PUBLICV2_APP_DEVICE"));
            // the next user starts from a cleared login, as after clearing the enterprise code
            UserConfig.clearParkPass(home);
        }
    }

    private static void tryLogIn(Activity login, String name, String password, String message) {
        ((EditText) login.findViewById(R.id.etUserName)).setText(name);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        // Clearing old toasts keeps an earlier message equal to the awaited one from ending the
        // wait at once.
        ShadowToast.reset();
        click(login, R.id.btn_login);
        waitFor(message, () -> message.equals(ShadowToast.getTextOfLatestToast()));
        // A rejected attempt keeps the login screen open and leaves no login behind.
        assertFalse(login.isFinishing());
        assertFalse(UserConfig.isLogin());
    }

    @Test
    public void emptyOrIllegalNameEmptyOrWrongPasswordGetTheirMessages() {
        Activity login = launch(LoginActivity.class, new Intent());
        String badName = "用户名只能由汉字、数字、字母、下划线组成，且不能为空";
        tryLogIn(login, "", PASSWORD, badName);
        // The space makes the name illegal, so it gets the same message as an empty name.
        tryLogIn(login, "park user", PASSWORD, badName);
        tryLogIn(login, "parkuser", "", "密码长度小于1,请重新输入！");
        // This one passes the form's checks and reaches the password check.
        tryLogIn(login, "parkuser", "pass124", "密码错误");
    }

    private static Activity openLink(String query) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("parksmanager://login?" + query));
        // Resolving through the package manager checks that the link's scheme and host lead to
        // LoginActivity; if nothing resolved, target would be null and the next line would throw.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(LoginActivity.class.getName(), target.activityInfo.name);
        return launch(LoginActivity.class, link);
    }

    @Test
    public void deepLinkLogsInThroughUserExist() {
        // The name without a parkpass is refused at once, so assertToast can check it without
        // waiting.
        openLink("username=roaduser");
        assertToast("提供账号信息不全");
        openLink("username=nobody&parkpass=PARK_PASS_PLACEHOLDER");
        // The unknown-user message comes after an answer, so it is awaited.
        waitFor("unknown user", () -> "用户账号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserConfig.isLogin());

        Activity login = openLink("username=roaduser&parkpass=PARK_PASS_PLACEHOLDER");
        waitFor("link login", login::isFinishing);
        assertEquals(RoadSideParkManagerActivity.class, follow(login).getClass());
        User user = UserConfig.getUser();
        assertTrue(UserConfig.isLogin());
        assertEquals(3, UserConfig.getUserID());
        assertEquals("roaduser", user.getLoginName());
        // A link login marks the user with isThirdUser 2.
        assertEquals(2, user.getIsThirdUser());

        // a link without a user name, while roaduser is logged in, ends that login and asks for the rest
        openLink("parkpass=PARK_PASS_PLACEHOLDER");
        assertToast("提供账号信息不全");
        assertFalse(UserConfig.isLogin());
    }
}
