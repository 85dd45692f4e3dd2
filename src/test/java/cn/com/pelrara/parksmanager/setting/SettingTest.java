/*
 * Exercises the settings screens as parkuser: the update offer and the DownloadComplete receiver,
 * password change with logout and login, message switches, and share, feedback, QR code, about and
 * cache clearing. Server replies arrive asynchronously, so the helpers wait on Robolectric shadows
 * until a dialog with a title, a toast text or a NetUtil callback appears. waitToast resets the
 * recorded toast so a later wait cannot match a stale one. The password test changes the shared
 * account's password; if the in-app step that sets it back is not reached, its finally block
 * restores it by calling the server directly.
 */
package cn.com.pelrara.parksmanager.setting;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.common.util.MD5;
import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.config.SysConfig;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.login.LoginActivity;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;
import cn.com.pelrara.parksmanager.receiver.DownloadComplete;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen and the screens it opens, and the DownloadComplete receiver. */
public class SettingTest extends JobTestBase {

    /**
     * Clicks a view, then returns the activity that the click started.
     */
    private static Activity open(Activity from, int id) {
        click(from, id);
        return follow(from);
    }

    private static AlertDialog waitDialog(String title) {
        // Waits until the latest alert dialog carries this title; an older or other dialog does
        // not satisfy it.
        waitFor(title, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The dialog's positive button. */
    private static void press(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the main looper lets work posted by the click, such as enqueuing the download,
        // finish before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitToast(String message) {
        waitFor(message, () -> message.equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the record means a later wait for the same text needs a new toast.
        ShadowToast.reset();
    }

    @Test
    public void newVersionIsOfferedAndDownloadCompleteOpensTheInstaller() {
        Activity settings = open(logIn("parkuser"), R.id.img_setting);
        click(settings, R.id.setting_checkupdate);
        AlertDialog offer = waitDialog("有新版本");
        assertEquals("版本号：2.0.0\n1.优化车场列表\n2.修复已知问题", shadowOf(offer).getMessage().toString());
        press(offer);

        Application app = RuntimeEnvironment.getApplication();
        ShadowDownloadManager dm = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // The download is looked up by the receiver's fixed id, so the app must enqueue the
        // package under that id.
        DownloadManager.Request request = dm.getRequest(DownloadComplete.APK_DOWNLOAD_ID);
        assertEquals("http://car.server.example/Core/download/ParksManager-2.0.0.apk", shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/ParksManager-2.0.0.apk"));

        // the system's broadcasts: another download's end and a failed download open nothing
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // A completed download with a different id must be ignored.
        app.sendBroadcast(new Intent(done).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, DownloadComplete.APK_DOWNLOAD_ID + 1));
        shadowOf(request).setStatus(DownloadManager.STATUS_FAILED);
        // The matching id with a failed status must open nothing either.
        app.sendBroadcast(new Intent(done).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, DownloadComplete.APK_DOWNLOAD_ID));
        settle();
        // Neither of the two broadcasts above started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(done).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, DownloadComplete.APK_DOWNLOAD_ID));
        settle();
        // Only the matching id with a successful status starts a VIEW intent carrying the
        // package-archive MIME type.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    private static void changePassword(Activity screen, String old, String new1, String new2, String message) {
        ((EditText) screen.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) screen.findViewById(R.id.et_new_password)).setText(new1);
        ((EditText) screen.findViewById(R.id.et_new_password_confirm)).setText(new2);
        click(screen, R.id.ll_submit);
        waitToast(message);
    }

    private static void logInAs(Activity login, String password, String message) {
        ((EditText) login.findViewById(R.id.etUserName)).setText("parkuser");
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        click(login, R.id.btn_login);
        // A null message skips the toast wait; the caller then waits on something else, such as
        // the screen finishing.
        if (message != null) {
            waitToast(message);
        }
    }

    /** Which listener NetUtil calls for a GET of url, as the screens call it. */
    private static String answer(String url) {
        // A one-element array lets the lambda and the anonymous class set the outcome; waitFor
        // returns once any of the three callbacks has written it.
        final String[] got = {null};
        Map<String, String> params = new HashMap<>();
        params.put("loginUserID", "2");
        // The value written tells which NetUtil path ran: success listener, error, or relogin.
        NetUtil.requestGet(url, params, response -> got[0] = "response", new NetUtil.NetListenerError() {
            public void onErrorResponse(String error) {
                got[0] = "error";
            }

            public void onReLogin() {
                got[0] = "relogin";
            }
        });
        waitFor("answer from " + url, () -> got[0] != null);
        return got[0];
    }

    @Test
    public void passwordChangesAtTheServerAndLogoutEndsTheSession() {
        Activity settings = open(logIn("parkuser"), R.id.img_setting);
        Activity modify = open(settings, R.id.setting_change_password);
        // These four refusals run first, so the server's password stays unchanged until the
        // successful change below.
        changePassword(modify, "pass000", "pass456", "pass456", "密码错误,请重新输入！");
        changePassword(modify, PASSWORD, "", "", "密码长度小于1,请重新输入！");
        changePassword(modify, PASSWORD, "pass456", "pass457", "密码不同,请重新输入！");
        changePassword(modify, PASSWORD, PASSWORD, PASSWORD, "新旧密码相同,请重新输入！");
        // True exactly while the server holds pass456; the finally block then restores the
        // original.
        boolean changed = false;
        try {
            changePassword(modify, PASSWORD, "pass456", "pass456", "修改密码成功。");
            changed = true;
            assertTrue(modify.isFinishing());
            // the old and new passwords go in the request's body, not in its logged address
            assertNotLogged("newPwd=");

            click(settings, R.id.setting_exit);
            press(waitDialog("退出登录"));
            Activity login = follow(settings);
            assertEquals(LoginActivity.class, login.getClass());
            assertFalse(UserConfig.isLogin());
            CookieManager cookies = (CookieManager) CookieHandler.getDefault();
            // The session cookie is removed asynchronously, so the test waits for it instead of
            // checking once.
            waitFor("session ended", () -> !cookies.getCookieStore().getCookies().toString().contains("JSESSIONID"));
            // without a session the server asks for a new login; an unreachable server is an error
            assertEquals("relogin", answer(SysConfig.getServerURL() + "/app/common/getmsgtype"));
            // Port 1 is expected to be unreachable, which NetUtil reports through onErrorResponse
            // rather than onReLogin.
            assertEquals("error", answer("http://car.server.example:1/PublicV2/app/common/getsystime"));
            // logged out, the settings screen (the login screen's "设置") has no logout
            ArrayList<View> found = new ArrayList<>();
            // The first view found with this text is the one clicked.
            login.getWindow().getDecorView().findViewsWithText(found, "设置", View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
            click(follow(login), R.id.setting_exit);
            assertToast("您尚未登录");

            // The old password is refused now, which proves the change reached the server.
            logInAs(login, PASSWORD, "密码错误");
            logInAs(login, "pass456", null);
            waitFor("login with the new password", login::isFinishing);
            Activity home = follow(login);
            assertEquals(ParkManagerActivity.class, home.getClass());
            changePassword(open(open(home, R.id.img_setting), R.id.setting_change_password),
                    "pass456", PASSWORD, PASSWORD, "修改密码成功。");
            // The in-app change back succeeded, so the finally block has nothing to restore.
            changed = false;
        } finally {
            if (changed) {
                // Logs in directly, then sets the password back; both are sent as MD5 of the login
                // name joined with the password.
                serverData("/app/login/login", "loginName", "parkuser", "password", MD5.encryptStr("parkuserpass456"),
                        "parkpass", "PARK_PASS_PLACEHOLDER");
                serverData("/app/common/changepwd", "loginUserID", "2", "password", MD5.encryptStr("parkuserpass456"),
                        "newPwd", MD5.encryptStr("parkuser" + PASSWORD));
            }
        }
    }

    /**
     * The array order fixes each switch's index in the boolean array returned by switches.
     */
    private static final int[] SWITCHES = {R.id.sb_park_online, R.id.sb_park_offline, R.id.sb_should_not_pay,
            R.id.sb_manual_up, R.id.sb_car_not_paid, R.id.sb_black_car, R.id.sb_device_exception};

    private static boolean[] switches(Activity screen) {
        boolean[] on = new boolean[SWITCHES.length];
        for (int i = 0; i < on.length; i++) {
            on[i] = ((CheckBox) screen.findViewById(SWITCHES[i])).isChecked();
        }
        return on;
    }

    /** The message settings, once the server's answer is shown (or submitted) and the progress closed. */
    private static Activity loaded(Activity screen) {
        // Returns the screen itself so a call can be chained, as in loaded(...).finish().
        waitFor("message settings", () -> !ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    @Test
    public void messageTypesAreSavedAndReadBack() {
        Activity settings = open(logIn("parkuser"), R.id.img_setting);
        Activity msg = loaded(open(settings, R.id.setting_msg_layout));
        // One switch is toggled and saved, reopened and compared, then toggled back and saved so
        // the server keeps its earlier state.
        click(msg, R.id.sb_black_car);
        boolean[] saved = switches(msg);
        click(msg, R.id.ll_submit);
        loaded(msg).finish();

        msg = loaded(open(settings, R.id.setting_msg_layout));
        assertArrayEquals(saved, switches(msg));
        click(msg, R.id.sb_black_car);
        click(msg, R.id.ll_submit);
        loaded(msg).finish();

        // without the server's settings nothing is sent
        ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
        msg = loaded(open(settings, R.id.setting_msg_layout));
        click(msg, R.id.ll_submit);
        assertToast("消息设置状态获取失败， 不能设置");
    }

    @Test
    public void shareFeedbackQrCodeAboutAndCache() {
        Activity home = logIn("parkuser");
        Application app = RuntimeEnvironment.getApplication();
        // share from the "more" menu: first the storage permission is asked, then the share tells its end
        for (int i = 0; i < 2; i++) {
            click(home, R.id.ll_img_more);
            ListView items = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popu_listview);
            // Position 0 of the popup list is the share item.
            items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
            if (i == 0) {
                assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
                shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        assertToast("没有安装微信");

        Activity settings = open(home, R.id.img_setting);
        Activity feedback = open(settings, R.id.setting_advice);
        click(feedback, R.id.bSubmit);
        assertToast("请填写意见或建议");
        ((EditText) feedback.findViewById(R.id.etContent)).setText("希望增加夜间模式");
        click(feedback, R.id.bSubmit);
        waitToast("提交成功。");
        // The submit button stays disabled after a successful submission.
        assertFalse(feedback.findViewById(R.id.bSubmit).isEnabled());

        Activity qr = open(settings, R.id.setting_qrcode);
        assertEquals(ImageActivity.class, qr.getClass());
        click(qr, R.id.fl_qrcode);
        // Tapping the QR image finishes its screen.
        assertTrue(qr.isFinishing());
        assertTrue(texts(open(settings, R.id.setting_about)).contains("关于我们|版本:1.0|"));

        click(settings, R.id.setting_cleancache);
        assertToast("缓存清除完毕");
        // Clearing the cache also ends the login.
        assertFalse(UserConfig.isLogin());
    }
}
