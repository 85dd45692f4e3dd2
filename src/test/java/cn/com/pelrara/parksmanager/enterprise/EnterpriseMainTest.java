/*
 * Drives the enterprise home screen after login and compares its figures with what serverData
 * returns for the same request, then checks that each entry starts the right screen with the right
 * extras. The helpers stat, shown, assertPage and label turn a period and a date into the expected
 * request and read the matching text views from the ViewFlow's first child. Each comparison
 * therefore pairs one server answer with one page. The first test walks a fixed order: day page,
 * version offer, a second launch, a swipe to the day before, the month tab, then pull-to-refresh.
 * Each step relies on the page state the step before left.
 */
package cn.com.pelrara.parksmanager.enterprise;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.taptwo.android.widget.ViewFlow;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.VerticalSwipeRefreshLayout;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.enterprise.income.EnterpriseIncomeActivity;
import cn.com.pelrara.parksmanager.enterprise.keyattention.KeyAttentionActivity;
import cn.com.pelrara.parksmanager.home.MainActivity;
import cn.com.pelrara.parksmanager.msg.ParkDynamicActivity;
import cn.com.pelrara.parksmanager.setting.SettingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The enterprise home shows the group's figures by period, refreshes, and opens its screens. */
public class EnterpriseMainTest extends EnterpriseTestBase {

    /** The stand-in's figures for the day (1), month (2) or year (3) around d. */
    static JsonObject stat(int viewType, Date d) {
        // Start and end come from the same DateUtils call with true and false, so the expected
        // figures cover the bounds of the whole period. For example, viewType 2 with today gives
        // this month's first and last moments.
        return serverData("/app/group/home/stat", "loginUserID", "1",
                "startTime", DateUtils.getStartAndEndTime(viewType, d, true),
                "endTime", DateUtils.getStartAndEndTime(viewType, d, false)).getAsJsonObject();
    }

    static String shown(Activity home, int id) {
        // Only child 0 of the ViewFlow is read; the tests take it to hold the page being checked,
        // and the cast assumes the id names a TextView on that page.
        ViewFlow flow = home.findViewById(R.id.viewflow);
        return ((TextView) flow.getChildAt(0).findViewById(id)).getText().toString();
    }

    static void assertPage(Activity home, JsonObject s) {
        // Income is formatted with 1 decimal and a ¥ prefix, and car flow with 0 decimals and a
        // leading space. The two counts use 0 decimals and no prefix. Any change of prefix or
        // precision on the screen fails here.
        assertEquals("¥" + StringUtil.formatNum(s.get("totalPaid").getAsDouble(), 1), shown(home, R.id.tv_income_num));
        assertEquals(" " + StringUtil.formatNum(s.get("carFlowNum").getAsDouble(), 0), shown(home, R.id.tv_flow_num));
        assertEquals(StringUtil.formatNum(s.get("exceptionNum").getAsDouble(), 0), shown(home, R.id.tv_exception_num));
        assertEquals(StringUtil.formatNum(s.get("expireUserNum").getAsDouble(), 0), shown(home, R.id.tv_expired_user_num));
    }

    static String label(Activity home) {
        // In these tests the label reads MM-dd for a day, yyyy-MM for a month and four digits for
        // a year.
        return ((TextView) home.findViewById(R.id.tv_selected_date)).getText().toString();
    }

    @Test
    public void homeShowsFiguresByPeriodAndRefreshes() {
        // The ¥ wait makes sure the income page has content before any figure is read; settle runs
        // before the header and page are compared.
        Activity home = logIn("enterprise");
        assertEquals(EnterpriseMainActivity.class, home.getClass());
        waitFor("the income page", () -> texts(home).contains("¥"));
        settle();
        // The header's name, park count and space count are compared as plain strings with the
        // basicinfo answer for the same user group and login user.
        JsonObject info = serverData("/app/group/home/basicinfo", "userGroupID", "1", "loginUserID", "1").getAsJsonObject();
        assertEquals(info.get("abbreviation").getAsString(), ((TextView) home.findViewById(R.id.tv_enterprise_name)).getText().toString());
        assertEquals(info.get("parkNum").getAsString(), ((TextView) home.findViewById(R.id.tv_park_num)).getText().toString());
        assertEquals(info.get("parkingSpaceNum").getAsString(), ((TextView) home.findViewById(R.id.tv_parkspace_num)).getText().toString());
        Date today = DateUtils.getCurDate();
        // On first show the label is today's MM-dd and the page must hold the day figures,
        // viewType 1.
        assertEquals(DateUtils.dateToFormatStr(today, "MM-dd"), label(home));
        assertPage(home, stat(1, today));

        // the version check offers the stand-in's newer version
        waitFor("the version offer", () -> !versionOffers().isEmpty());
        List<AlertDialog> offers = versionOffers();
        // Exactly one offer is expected, and its message must start with the version text before
        // it is dismissed.
        assertEquals(1, offers.size());
        assertTrue(shadowOf(offers.get(0)).getMessage().toString().startsWith("版本号：2.0.0"));
        offers.get(0).dismiss();
        // checked once a day: a second home screen does not ask again
        launch(EnterpriseMainActivity.class, new Intent());
        // versionOffers looks through the dialogs recorded as shown, so a count still at 1 after a
        // second home screen is how the test tells that no further offer was made.
        settle();
        assertEquals(1, versionOffers().size());

        // a swipe to the right shows the day before
        ViewFlow flow = home.findViewById(R.id.viewflow);
        // The drag waits until the ViewFlow reports position 1, the day before being loaded.
        // Moving from x 40 to x 300 at y 100 is a rightward swipe.
        waitFor("the day before loaded", () -> flow.getSelectedItemPosition() == 1);
        drag(home.findViewById(R.id.viewflow), 40, 100, 300, 100);
        settle();
        Calendar c = Calendar.getInstance();
        c.setTime(today);
        c.add(Calendar.DATE, -1);
        Date yesterday = c.getTime();
        // The label switches to yyyy-MM-dd only when yesterday falls in an earlier year, which
        // happens on the first day of a year, and stays MM-dd otherwise.
        assertEquals(DateUtils.dateToFormatStr(yesterday, yesterday.getYear() < today.getYear() ? "yyyy-MM-dd" : "MM-dd"), label(home));
        assertPage(home, stat(1, yesterday));

        // the month tab shows this month's figures
        click(home, R.id.ll_by_month);
        // The month tab counts as ready once the label reads today's yyyy-MM; the page must then
        // match the viewType 2 figures.
        waitFor("the month page", () -> label(home).equals(DateUtils.dateToFormatStr(today, "yyyy-MM")));
        settle();
        assertPage(home, stat(2, today));

        // pulling the page down refreshes it
        VerticalSwipeRefreshLayout swipe = home.findViewById(R.id.main_swipe_refresh);
        // Dragging from y 5 down to y 600 pulls the layout from its top, which must leave it
        // refreshing.
        drag(swipe, 100, 5, 100, 600);
        assertTrue(swipe.isRefreshing());
        // the spinner's end (an animation Robolectric does not run) hands over to the screen's listener
        try {
            // mListener is a private field of the support library class, reached here by
            // reflection. If it is renamed or absent, getDeclaredField throws and the test fails
            // through the RuntimeException below.
            java.lang.reflect.Field f = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // Once the spinner stops, the month figures must still match the same request and the
        // refresh bar must be gone.
        waitFor("the refresh", () -> !swipe.isRefreshing());
        assertPage(home, stat(2, today));
        assertEquals(View.GONE, home.findViewById(R.id.ll_home_page_refresh).getVisibility());
    }

    @Test
    public void entriesOpenTheirScreens() {
        // home() logs in and dismisses the version offer before any entry is tapped.
        Activity home = home();

        click(home, R.id.ll_parks_info);
        // getNextStartedActivity takes the next queued intent, so each check reads the intent the
        // preceding click started. The parks entry must pass groupParkType 3.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("groupParkType", -1));

        ViewFlow flow = home.findViewById(R.id.viewflow);
        flow.getChildAt(0).findViewById(R.id.ll_income_num).performClick();
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(EnterpriseIncomeActivity.class.getName(), next.getComponent().getClassName());
        // The income block opens EnterpriseIncomeActivity with dateType 1, the day period the home
        // starts on.
        assertEquals(1, next.getIntExtra("dateType", -1));

        int[] blocks = {R.id.ll_exception_money, R.id.ll_exception_num, R.id.ll_free_cars, R.id.ll_expired_user};
        // Tabs 1 to 4 pair with the array in order through blocks[tab - 1]: tab 1 is
        // ll_exception_money and tab 4 is ll_expired_user. Each must carry today's day bounds as
        // startTime and endTime.
        for (int tab = 1; tab <= 4; tab++) {
            flow.getChildAt(0).findViewById(blocks[tab - 1]).performClick();
            next = shadowOf(home).getNextStartedActivity();
            assertEquals(KeyAttentionActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(tab, next.getIntExtra("tab", -1));
            assertEquals(DateUtils.getStartAndEndTime(1, DateUtils.getCurDate(), true), next.getStringExtra("startTime"));
            assertEquals(DateUtils.getStartAndEndTime(1, DateUtils.getCurDate(), false), next.getStringExtra("endTime"));
        }

        // The settings entry is found by its text rather than by an id.
        findText(home.getWindow().getDecorView(), "设置").performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        click(home, R.id.ll_img_more);
        // The menu is the latest popup window the application's shadow recorded after the tap on
        // ll_img_more.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = menu.getContentView().findViewById(R.id.popu_listview);
        // Row 1's view is built straight from the adapter and must show its text. It is then
        // clicked with position and id 1, which must open ParkDynamicActivity.
        View msg = items.getAdapter().getView(1, null, items);
        assertTrue(texts(msg).contains("消息动态"));
        items.performItemClick(msg, 1, 1);
        assertEquals(ParkDynamicActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
