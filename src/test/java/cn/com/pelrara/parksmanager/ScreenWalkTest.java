package cn.com.pelrara.parksmanager;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.com.pelrara.parksmanager.park.ParkManagerActivity;
import cn.com.pelrara.parksmanager.park.person.PersonDetailActivity;
import cn.com.pelrara.parksmanager.setting.ModifyPasswordActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A park user's way in on a phone of 360 by 740 dp, by touch from the launcher: each control
 * that a screen on the way shows has a size, lies on the screen and takes the touch at its
 * middle.
 */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest extends JobTestBase {

    @Test
    public void eachControlOnTheWayInIsOnScreenAndTakesATouch() {
        Activity guide = startApp();
        checkControls(guide.getWindow().getDecorView());
        touch(guide.findViewById(R.id.btn_guide_start));
        Activity login = follow(guide);
        ((EditText) login.findViewById(R.id.etUserName)).setText("parkuser");
        ((EditText) login.findViewById(R.id.etPassword)).setText(PASSWORD);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        checkControls(login.getWindow().getDecorView());
        touch(login.findViewById(R.id.btn_login));
        waitFor("login", login::isFinishing);
        Activity home = follow(login);
        assertEquals(ParkManagerActivity.class, home.getClass());
        settle();
        // the tab bar's buttons, each around its icon (the income page has an ll_income of its own)
        for (int icon : new int[] {R.id.iv_car, R.id.iv_equipment, R.id.iv_person, R.id.iv_income}) {
            touch((View) home.findViewById(icon).getParent());
            settle();
            checkControls(home.getWindow().getDecorView());
        }
        touch(home.findViewById(R.id.ll_img_more));
        checkControls(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        touch(home.findViewById(R.id.tv_selected_date));
        Dialog picker = ShadowDialog.getLatestDialog();
        checkControls(picker.getWindow().getDecorView());
        picker.dismiss();

        touch((View) home.findViewById(R.id.iv_person).getParent());
        ListView staff = home.findViewById(R.id.fPerson).findViewById(R.id.xListView);
        waitFor("staff", () -> staff.getChildCount() > 2);
        // the row's middle holds its call button
        touch(staff.getChildAt(1), 0.1f);
        Activity person = follow(home);
        assertEquals(PersonDetailActivity.class, person.getClass());
        settle();
        checkControls(person.getWindow().getDecorView());

        touch(home.findViewById(R.id.img_setting));
        Activity setting = follow(home);
        checkControls(setting.getWindow().getDecorView());
        touch(setting.findViewById(R.id.setting_change_password));
        Activity password = follow(setting);
        assertEquals(ModifyPasswordActivity.class, password.getClass());
        checkControls(password.getWindow().getDecorView());
    }

    private static void touch(View v) {
        touch(v, 0.5f);
    }

    /** A tap in the middle of v's width, at the part of its height given, through its window, after v's checks. */
    private static void touch(View v, float down) {
        checkControl(v);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() * down;
        drag(v.getRootView(), x, y, x, y);
        // a drawer or a dialog has finished opening
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Checks each control shown in the window: in a list, only the rows on the screen are laid out. */
    private static void checkControls(View v) {
        if (!v.isShown()) {
            return;
        }
        if (v.hasOnClickListeners() || isRow(v)) {
            checkControl(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                // a closed drawer lies beside the screen
                if (i > 0 && v instanceof DrawerLayout && !((DrawerLayout) v).isDrawerOpen(g.getChildAt(i))) {
                    continue;
                }
                checkControls(g.getChildAt(i));
            }
        }
    }

    /** A row of a list that takes taps (not a header or a footer of the list). */
    private static boolean isRow(View v) {
        if (!(v.getParent() instanceof AbsListView)) {
            return false;
        }
        AbsListView list = (AbsListView) v.getParent();
        int position = list.getPositionForView(v);
        return list.getOnItemClickListener() != null && position >= 0 && list.getAdapter().getItem(position) != null;
    }

    /** v has a size; if it is not scrolled away, it lies in its window and is what a touch at its middle reaches. */
    private static void checkControl(View v) {
        String name = name(v);
        assertTrue(name + " is not shown", v.isShown());
        assertTrue(name + " is 0 px: " + v.getWidth() + "x" + v.getHeight(), v.getWidth() > 0 && v.getHeight() > 0);
        if (inScroller(v)) {
            return;
        }
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        assertTrue(name + " is off the screen at " + at[0] + "," + at[1], at[0] >= 0 && at[1] >= 0
                && at[0] + v.getWidth() <= root.getWidth() && at[1] + v.getHeight() <= root.getHeight());
        View reached = touched(root, at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2);
        assertSame(name + " is not reached by a touch, " + (reached == null ? "nothing" : name(reached)) + " is", v, reached);
    }

    private static boolean inScroller(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof AbsListView || p instanceof ScrollView || p.getClass().getSimpleName().equals("ViewFlow")) {
                return true;
            }
        }
        return false;
    }

    /** The view that takes a touch at (x, y): the topmost deepest one that is clickable there. */
    private static View touched(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View t = touched(g.getChildAt(i), x, y);
                if (t != null) {
                    return t;
                }
            }
        }
        return v.isClickable() ? v : null;
    }

    private static String name(View v) {
        return v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
    }
}
