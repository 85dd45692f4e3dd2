package cn.com.pelrara.parksmanager.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.time.Duration;

import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.bo.User;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher opens the guide on the first start and the login screen after it. */
public class StartTest extends JobTestBase {

    @Test
    public void firstStartOpensGuideThenLogin() {
        Activity first = startApp();
        assertEquals(GuidePageActivity.class, first.getClass());
        assertTrue(texts(first), texts(first).startsWith(SysConfig.getTitle() + "|"));
        // the application took the server's time at its start
        assertTrue(UserConfig.getSystime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        Activity second = startApp();
        assertEquals(LoginActivity.class, second.getClass());
    }

    /** The launcher 2 s on, once the saved login's renewal has answered. */
    private static Activity restart(boolean renewed) {
        StartPageActivity start = launch(StartPageActivity.class, new Intent(Intent.ACTION_MAIN));
        if (renewed) {
            waitFor("renewed login", UserConfig::isLogin);
        }
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return follow(start);
    }

    @Test
    public void savedLoginIsRenewed() {
        logIn("parkuser");
        // a later start: no session cookie is left, and the saved user is out of date
        CookieManager cookies = (CookieManager) CookieHandler.getDefault();
        cookies.getCookieStore().removeAll();
        User user = UserConfig.getUser();
        user.setParkName("旧车场");
        UserConfig.setUser(user);

        Activity login = restart(true);
        assertTrue(UserConfig.isLogin());
        assertEquals("阳光花园停车场", UserConfig.getUser().getParkName());
        assertTrue(cookies.getCookieStore().getCookies().toString().contains("JSESSIONID"));
        assertEquals(ParkManagerActivity.class, follow(login).getClass());
        // the login and its renewal send the password in the request's body, not in its logged address
        assertNotLogged("password=");

        // a saved password the server no longer takes is not renewed: the login form stays
        UserConfig.setPassword(UserConfig.getPassword() + "0");
        login = restart(false);
        assertFalse(UserConfig.isLogin());
        assertFalse(login.isFinishing());
    }
}
