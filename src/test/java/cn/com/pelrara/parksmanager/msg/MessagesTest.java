/*
 * Checks the message list and pushed alerts. tapMenu opens the "more" popup and taps an entry by
 * its text. openMessages logs in the enterprise user and waits for its four messages. messages
 * keeps only the AppMsg items of the adapter, and unread counts those with isRead 0. The push test
 * starts PushService from the intent the login recorded and records the message-list requests that
 * enter the Volley queue. It publishes alerts through mosquitto_pub to a local broker. The user's
 * own alert must raise the notification and trigger a new request for the list; another user's
 * alert must do neither.
 */
package cn.com.pelrara.parksmanager.msg;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import cn.com.pelrara.common.netutil.NetUtil;
import cn.com.pelrara.mobilemessage.PushService;
import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.AppMsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message list, marking read, and a pushed alert. */
public class MessagesTest extends JobTestBase {

    /** Taps the "more" menu's entry of that name. */
    static void tapMenu(Activity a, String name) {
        click(a, R.id.ll_img_more);
        // The popup is the latest one the application showed, which the click just opened.
        ListView lv = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popu_listview);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            // Takes the first entry whose text contains the name, so a name that is part of
            // another entry's text matches that entry too.
            if (texts(row).contains(name)) {
                lv.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no menu entry " + name);
    }

    /** The enterprise home's menu opens the messages of all parks. */
    static ParkDynamicActivity openMessages() {
        Activity home = logIn("enterprise");
        tapMenu(home, "消息动态");
        ParkDynamicActivity msgs = (ParkDynamicActivity) follow(home);
        // The enterprise user sees four messages across all parks.
        waitFor("the messages", () -> messages(msgs).size() == 4);
        return msgs;
    }

    static List<AppMsg> messages(Activity a) {
        ListView lv = a.findViewById(R.id.xListView);
        List<AppMsg> l = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Items that are not AppMsg are skipped, so list positions and message indexes can
            // differ by the header.
            if (lv.getAdapter().getItem(i) instanceof AppMsg) {
                l.add((AppMsg) lv.getAdapter().getItem(i));
            }
        }
        return l;
    }

    static int unread(Activity a) {
        // The stream's long count fits an int for a list this small.
        return (int) messages(a).stream().filter(m -> m.getIsRead() == 0).count();
    }

    @Test
    public void listsMessagesAndMarksThemRead() {
        ParkDynamicActivity msgs = openMessages();
        String shown = texts(msgs);
        assertTrue(shown, shown.contains("车场动态") && shown.contains("阳光花园停车场") && shown.contains("粤B8A004 应收未收 12 元"));

        int i = 0;
        // Finds message 2's index; if it is absent, get runs past the end and throws.
        while (messages(msgs).get(i).getMsgID() != 2) {
            i++;
        }
        ListView lv = msgs.findViewById(R.id.xListView);
        // Message i sits at adapter position i + 1, one past the header.
        lv.performItemClick(lv.getAdapter().getView(i + 1, null, lv), i + 1, i);
        final int row = i;
        waitFor("message 2 read", () -> messages(msgs).get(row).getIsRead() == 1);
        // A read message's row hides its unread mark.
        assertEquals(View.GONE, lv.getAdapter().getView(i + 1, null, lv).findViewById(R.id.park_dynamic_item_image_mark).getVisibility());

        tapMenu(msgs, "全部设置已读");
        waitFor("all read", () -> unread(msgs) == 0);
        // Marking all read keeps all four messages in the list.
        assertEquals(4, messages(msgs).size());
    }

    @Test
    public void parkScreenMarksItsParkRead() {
        Activity park = logIn("parkuser");
        tapMenu(park, "消息动态");
        ParkDynamicActivity msgs = (ParkDynamicActivity) follow(park);
        // The park user sees only its own park's three messages.
        waitFor("the park's messages", () -> messages(msgs).size() == 3);
        assertTrue(texts(msgs).contains("黑名单车辆 粤B66666 入场"));
        tapMenu(msgs, "全部设置已读");
        waitFor("all read", () -> unread(msgs) == 0);
        assertEquals(3, messages(msgs).size());
    }

    @Test
    public void pushedAlertShowsItsNotificationAndRefreshesTheList() throws Exception {
        ParkDynamicActivity msgs = openMessages();
        // the login started the push service (a phone runs it; Robolectric only records the start)
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PushService.class.getName(), start.getComponent().getClassName());
        // The service is created and given one start command (flags 0, start ID 1) by hand, since
        // it was only recorded as started.
        ServiceController<PushService> service = Robolectric.buildService(PushService.class, start).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> asked = new ArrayList<>();
        // Recording only queued getmsginfo requests shows whether an alert made the list ask the
        // server again.
        RequestQueue.RequestEventListener counter = (Request<?> r, int event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && r.getUrl().contains("/app/common/getmsginfo")) {
                asked.add(r.getUrl());
            }
        };
        NetUtil.queue.addRequestEventListener(counter);
        try {
            String alert = "{\"msgID\":99,\"msgType\":1,\"isRead\":0,\"parkName\":\"阳光花园停车场\",\"msg\":\"粤B12345 应收未收 8 元\",\"msgTime\":\"2020-01-01 08:00:00\"}";
            // published until the service has subscribed
            long end = System.currentTimeMillis() + 20000;
            while (shadowOf(nm).getNotification(AppMsgNotification.NOTIFICATION_ID) == null && System.currentTimeMillis() < end) {
                publish("client/core/1/unPaidMoney", alert);
                for (int k = 0; k < 10 && shadowOf(nm).getNotification(AppMsgNotification.NOTIFICATION_ID) == null; k++) {
                    Thread.sleep(100);
                }
            }
            Notification n = shadowOf(nm).getNotification(AppMsgNotification.NOTIFICATION_ID);
            assertEquals("您有一条新的车场动态消息:粤B12345 应收未收 8 元.请点击查看.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            waitFor("the list asked again", () -> !asked.isEmpty());
            settle();
            // After the refetch the list still has four messages, so the alert's own message 99 is
            // not added to it.
            assertEquals(4, messages(msgs).size());

            // another user's alert reaches neither the notifications nor the list
            nm.cancelAll();
            asked.clear();
            publish("client/core/2/unPaidMoney", alert);
            // A fixed pause gives a stray delivery time to show up before its absence is checked.
            Thread.sleep(1500);
            settle();
            assertNull(shadowOf(nm).getNotification(AppMsgNotification.NOTIFICATION_ID));
            assertTrue(asked.isEmpty());
        } finally {
            // The listener and the service are removed even on failure so they cannot reach later
            // tests.
            NetUtil.queue.removeRequestEventListener(counter);
            service.destroy();
        }
    }

    private static void publish(String topic, String msg) throws Exception {
        Process p = new ProcessBuilder("mosquitto_pub", "-h", "127.0.0.1", "-p", "1883", "-t", topic, "-m", msg).inheritIO().start();
        assertEquals(0, p.waitFor());
    }
}
