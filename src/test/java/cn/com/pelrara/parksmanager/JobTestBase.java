package cn.com.pelrara.parksmanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import cn.com.pelrara.parksmanager.login.StartPageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as its user does, under Robolectric, against the stand-ins of stubs/ (started by
 * stubs/start.sh; reached through the hosts file given to the JVM).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    public static final String PASSWORD = "pass123";

    /** A phone reports the app's own task to PelraraApplication.isRunning; Robolectric reports none. */
    @Before
    public void reportOwnTask() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.baseActivity = new android.content.ComponentName(app, StartPageActivity.class);
        shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    /** Runs the main looper until cond holds: answers come from Volley's threads. */
    public static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the requests in flight to be answered and handled. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the screen that the given one started last. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        try {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return launch(cls, next);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The launcher screen, 2 s on: returns the screen it opens. */
    public static Activity startApp() {
        StartPageActivity start = launch(StartPageActivity.class, new Intent(Intent.ACTION_MAIN));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return follow(start);
    }

    /** From the launcher through the guide and the login screen: returns the user's home screen. */
    public static Activity logIn(String name) {
        Activity screen = startApp();
        if (screen.getClass().getSimpleName().equals("GuidePageActivity")) {
            screen.findViewById(R.id.btn_guide_start).performClick();
            screen = follow(screen);
        }
        ((EditText) screen.findViewById(R.id.etUserName)).setText(name);
        ((EditText) screen.findViewById(R.id.etPassword)).setText(PASSWORD);
        screen.findViewById(R.id.btn_login).performClick();
        final Activity login = screen;
        waitFor("login of " + name, () -> login.isFinishing());
        Activity home = follow(login);
        // each home screen looks up the car types, which the screens it opens read from the cache
        waitFor("car types", () -> cn.com.pelrara.common.util.ACache.get(home).getAsObject("carBusinessType") != null);
        return home;
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** All the text a screen shows, for asserting on what the user sees. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    public static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                sb.append(t).append('|');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

    public static void assertToast(String expected) {
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /** No line of the log holds text: the app logs the address of each request it sends. */
    public static void assertNotLogged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains(text));
        }
    }

    /** The view showing text, or null. */
    public static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Taps the text as a user does: the nearest view around it that takes taps. */
    public static void tap(View root, String text) {
        waitFor(text, () -> findText(root, text) != null);
        View v = findText(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    /** The items of an XListView's rows, between its header and its footer. */
    @SuppressWarnings("unchecked")
    public static <T> java.util.List<T> items(android.widget.ListView lv) {
        java.util.List<T> l = new java.util.ArrayList<>();
        for (int i = 1; i < lv.getAdapter().getCount() - 1; i++) {
            l.add((T) lv.getAdapter().getItem(i));
        }
        return l;
    }

    /** Picks the day in the date picker opened last and presses its OK. */
    public static void pickDate(java.util.Calendar day) {
        android.app.DatePickerDialog d = null;
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (shown instanceof android.app.DatePickerDialog) {
                d = (android.app.DatePickerDialog) shown;
            }
        }
        d.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    public static void pickDate(java.time.LocalDate day) {
        pickDate(java.util.GregorianCalendar.from(day.atStartOfDay(java.time.ZoneId.systemDefault())));
    }

    /** Taps the label that opens a date picker and picks the day. */
    public static void pickDate(Activity a, int label, java.util.Calendar day) {
        click(a, label);
        pickDate(day);
    }

    /** Opens the screen's "more" menu (ll_img_more) and taps its item of that name. */
    public static void chooseMore(Activity a, String name) {
        click(a, R.id.ll_img_more);
        android.widget.ListView menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popu_listview);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View item = menu.getAdapter().getView(i, null, menu);
            if (texts(item).contains(name)) {
                menu.performItemClick(item, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no menu item " + name);
    }

    /** A finger put on v at (x0, y0), moved in 10 steps to (x1, y1) and lifted (equal points: a tap). */
    public static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, android.view.MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 220, android.view.MotionEvent.ACTION_UP, x1, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The "data" of the stand-in's answer to a GET of /PublicV2 + path with the given name/value
     * pairs, in the session of the last log-in (NetUtil's cookies are the JVM's): the figures a
     * screen should show.
     */
    public static com.google.gson.JsonElement serverData(String path, String... nameValues) {
        StringBuilder url = new StringBuilder("http://car.server.example/PublicV2").append(path).append('?');
        try {
            for (int i = 0; i < nameValues.length; i += 2) {
                url.append(nameValues[i]).append('=').append(java.net.URLEncoder.encode(nameValues[i + 1], "UTF-8")).append('&');
            }
            try (java.io.InputStream in = new java.net.URL(url.toString()).openStream()) {
                String s = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                return com.google.gson.JsonParser.parseString(s).getAsJsonObject().get("data");
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
