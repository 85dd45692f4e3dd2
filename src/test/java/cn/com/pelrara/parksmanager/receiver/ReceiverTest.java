/*
 * Sends the app's manifest receivers three broadcasts: boot completed, connectivity change, and
 * the push service's MQTT-disconnected action. Each is delivered through the application, and the
 * main looper is then idled so the receivers run before the assertions. The tests check the side
 * effects: a started push service, the application's network-state field, a reload progress dialog
 * on the parks screen, and a forced logout. Login state comes from logIn and persists across the
 * broadcasts.
 */
package cn.com.pelrara.parksmanager.receiver;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.com.pelrara.mobilemessage.PushService;
import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.PelraraApplication;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.config.UserConfig;
import cn.com.pelrara.parksmanager.home.MainActivity;
import cn.com.pelrara.parksmanager.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The receivers of the manifest, each sent its broadcast as the system (or PushService) sends it. */
public class ReceiverTest extends JobTestBase {

    /**
     * Shared by every test: it sends the broadcasts, and its shadow records started services and
     * activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Receivers run on the main looper, so idling it is what makes their effects visible to the
     * next assertion.
     */
    private void send(Intent broadcast) {
        app.sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bootStartsThePushServiceOnlyForASavedLogin() {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // Clearing first means only a service started by this boot broadcast can be seen.
        shadowOf(app).clearStartedServices();
        send(boot);
        // With no saved login the boot receiver starts nothing.
        assertNull(shadowOf(app).getNextStartedService());

        logIn("parkuser");
        shadowOf(app).clearStartedServices();
        send(boot);
        assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void networkChangeIsNotedAndTheParkListReloadsWhenItIsBack() {
        Activity home = logIn("enterprise");
        waitFor("enterprise figures", () -> texts(home).contains("示例停车"));
        click(home, R.id.ll_parks_info);
        Activity parks = follow(home);
        assertEquals(MainActivity.class, parks.getClass());
        settle();

        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class));
        // Baseline count, so the later checks measure only dialogs shown after the network
        // changes.
        int shown = progressShown(parks);
        // A null active network is read as disconnected: the state becomes 0 and nothing reloads.
        network.setActiveNetworkInfo(null);
        send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(0, PelraraApplication.mNetWorkState);
        assertEquals(shown, progressShown(parks));

        // A connected Wi-Fi network sets the state to 1, and the park list reloads, which shows
        // exactly one more progress dialog.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(1, PelraraApplication.mNetWorkState);
        assertEquals(shown + 1, progressShown(parks));
        // The reload is over once the latest dialog is gone or hidden.
        waitFor("park list reloaded", () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** How often the screen's progress (its reload) has been shown. */
    private static int progressShown(Activity screen) {
        // Dialogs are counted by the activity they belong to. Their context wraps the activity, so
        // the base context is compared instead.
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (((ContextWrapper) d.getContext()).getBaseContext() == screen) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void threeMqttDisconnectsWithinTenSecondsLogTheUserOut() {
        // Setting the package makes the broadcast reach the app's own receiver.
        Intent lost = new Intent(PushService.ACTION_MQTT_DISCONNECTED).setPackage(app.getPackageName());
        // Sent before any login, so this disconnect must not count toward the three.
        send(lost); // logged out: not counted
        logIn("parkuser");
        shadowOf(app).clearNextStartedActivities();
        // Two disconnects after login stay below the threshold: still logged in, no screen
        // started.
        send(lost);
        send(lost);
        assertTrue(UserConfig.isLogin());
        assertNull(shadowOf(app).getNextStartedActivity());

        // The third disconnect within the time window logs out. It starts the login screen in a
        // new task, as a start from outside an activity needs.
        send(lost);
        assertFalse(UserConfig.isLogin());
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertToast("网络不稳定或用户在其它地方登录，您被迫下线");
    }
}
