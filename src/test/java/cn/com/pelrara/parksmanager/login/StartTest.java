package cn.com.pelrara.parksmanager.login;

import android.app.Activity;

import org.junit.Test;

import cn.com.pelrara.parksmanager.JobTestBase;

import static org.junit.Assert.assertEquals;

/** J1: the launcher opens the guide on the first start and the login screen after it. */
public class StartTest extends JobTestBase {

    @Test
    public void firstStartOpensGuideThenLogin() {
        Activity first = startApp();
        assertEquals(GuidePageActivity.class, first.getClass());
        Activity second = startApp();
        assertEquals(LoginActivity.class, second.getClass());
    }
}
