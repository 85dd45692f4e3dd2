package cn.com.pelrara.parksmanager.home;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkItem;
import cn.com.pelrara.parksmanager.park.ParkManagerActivity;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkManagerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The enterprise's park list, its filter drawer and sort, and a park opening its screen. */
public class ParkListTest extends JobTestBase {

    /** The enterprise home's park-count entry opens the park list. */
    static MainActivity openParkList() {
        Activity home = logIn("enterprise");
        waitFor("the park list to open", () -> {
            home.findViewById(R.id.ll_parks_info).performClick();
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        MainActivity list = (MainActivity) follow(home);
        waitFor("the parks", () -> !parks(list).isEmpty());
        return list;
    }

    /** The parks the list shows, in its order. */
    static List<ParkItem> parks(Activity a) {
        ListView lv = a.findViewById(R.id.xListView);
        List<ParkItem> l = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (lv.getAdapter().getItem(i) instanceof ParkItem) {
                l.add((ParkItem) lv.getAdapter().getItem(i));
            }
        }
        return l;
    }

    static List<String> names(Activity a) {
        List<String> l = new ArrayList<>();
        for (ParkItem p : parks(a)) {
            l.add(p.getParkName());
        }
        return l;
    }

    /** Taps the row of the park at index i (the list's header is row 0). */
    static Intent tapPark(Activity a, int i) {
        ListView lv = a.findViewById(R.id.xListView);
        lv.performItemClick(lv.getAdapter().getView(i + 1, null, lv), i + 1, i);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Taps the filter's OK and waits for the list it asks for. */
    static void applyFilter(MainActivity list) {
        click(list, R.id.tv_filter_ok);
        waitFor("the filtered list", () -> !parks(list).isEmpty());
        settle();
    }

    @Test
    public void listsFiltersSortsAndOpensParks() {
        MainActivity list = openParkList();
        assertEquals(Arrays.asList("阳光花园停车场", "科技园地下停车场", "火车站停车场", "人民路路边停车", "解放街路边停车"), names(list));

        click(list, R.id.ll_img_operate);
        click(list, R.id.ll_by_offline);
        applyFilter(list);
        assertEquals(Arrays.asList("火车站停车场"), names(list));
        Intent gated = tapPark(list, 0);
        assertEquals(ParkManagerActivity.class.getName(), gated.getComponent().getClassName());
        assertEquals(3, ((ParkItem) gated.getSerializableExtra("parkDetail")).getParkID());

        // road-side parks by today's arrears, highest first (解放街 owes 5, 人民路 nothing)
        click(list, R.id.ll_img_operate);
        click(list, R.id.tv_filter_reset);
        click(list, R.id.ll_by_roadside);
        assertEquals("欠费", ((TextView) list.findViewById(R.id.rb_other)).getText().toString());
        click(list, R.id.ll_other);
        applyFilter(list);
        assertEquals(Arrays.asList("解放街路边停车", "人民路路边停车"), names(list));
        assertEquals(5.0, parks(list).get(0).getTodayArrears(), 0.001);
        Intent road = tapPark(list, 0);
        assertEquals(RoadSideParkManagerActivity.class.getName(), road.getComponent().getClassName());
        assertEquals(5, ((ParkItem) road.getSerializableExtra("parkDetail")).getParkID());
    }

    @Test
    public void filterChecksItsRanges() {
        MainActivity list = openParkList();
        click(list, R.id.ll_img_operate);
        ((EditText) list.findViewById(R.id.et_flow_min)).setText("50");
        ((EditText) list.findViewById(R.id.et_flow_max)).setText("20");
        click(list, R.id.tv_filter_ok);
        assertToast("最小车流量大于最大车流量");

        // an empty max is no upper bound
        ((EditText) list.findViewById(R.id.et_flow_max)).setText("");
        ((EditText) list.findViewById(R.id.et_income_min)).setText("100");
        ((EditText) list.findViewById(R.id.et_income_max)).setText("10");
        click(list, R.id.tv_filter_ok);
        assertToast("最小收入值大于最大收入值");
        // the flow fields that the first check turned red are back to normal after the second
        int red = list.getResources().getColor(R.color.item_red);
        assertNotEquals(red, ((EditText) list.findViewById(R.id.et_flow_min)).getCurrentTextColor());
        // a count too big for a whole number gets a message, and the screen stays
        ((EditText) list.findViewById(R.id.et_flow_max)).setText("3000000000");
        click(list, R.id.tv_filter_ok);
        assertToast("输入的数值有误");
        ((EditText) list.findViewById(R.id.et_flow_max)).setText("");

        // a car count is a whole number: typing 0.7 gives 07
        EditText flow = list.findViewById(R.id.et_flow_min);
        flow.setText("");
        for (int key : new int[]{KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_7}) {
            flow.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            flow.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("07", flow.getText().toString());
        ((EditText) list.findViewById(R.id.et_income_min)).setText("");
        ((EditText) list.findViewById(R.id.et_income_max)).setText("");
        applyFilter(list);
        assertEquals(Arrays.asList("阳光花园停车场"), names(list));

        Calendar day = Calendar.getInstance();
        click(list, R.id.ll_user_defined);
        day.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(list, R.id.tv_end_time, day);
        click(list, R.id.tv_filter_ok);
        assertToast("开始时间大于结束时间");
        day.add(Calendar.DAY_OF_MONTH, 2);
        pickDate(list, R.id.tv_start_time, day);
        click(list, R.id.tv_filter_ok);
        assertToast("开始时间大于当前时间");
    }
}
