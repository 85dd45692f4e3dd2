/*
 * Logs in as the road-side user and works the cars tab of park 4. The tab shows today's space
 * usage chart, the last ten minutes of flow, and the day and month in/out flows. Every figure is
 * checked against the server's statistics for the same range. From there the test follows the
 * history drawer, the exit and entry record lists, a record's picture gallery and the full picture
 * view, and the plate search. Screens are reached by click and follow, and settle lets each load
 * finish before its assertions.
 */
package cn.com.pelrara.parksmanager.roadsidepark;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;

import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.roadsidepark.car.RoadSideCarInOutRecordListActivity;
import cn.com.pelrara.parksmanager.roadsidepark.car.RoadSidePicturesActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A road-side park's cars tab: flow by day and month, space usage, the last ten minutes, records and their pictures, plate search. */
public class RoadSideCarsTest extends JobTestBase {

    /** The figure of the in (0) or out (1) row of the day or month flow. */
    private static String flow(View cars, int row) {
        // The flow chart holds one row per direction, entry first and exit second, each with its
        // current figure.
        ViewGroup rows = cars.findViewById(R.id.ll_in_out_chart);
        return ((TextView) rows.getChildAt(row).findViewById(R.id.tv_cur_flow)).getText().toString();
    }

    private static int usagePoints(View cars) throws Exception {
        // The usage chart keeps its data in a private field, so reflection reads it. The point
        // count of its first series is the number of hours plotted.
        View chart = ((ViewGroup) cars.findViewById(R.id.lly_saturability)).getChildAt(0);
        java.lang.reflect.Field f = chart.getClass().getDeclaredField("dataset");
        f.setAccessible(true);
        return ((org.achartengine.model.XYMultipleSeriesDataset) f.get(chart)).getSeries().get(0).getItemCount();
    }

    @Test
    public void flowHistoryRecordsPicturesAndPlateSearch() throws Exception {
        // The road-side user lands on the road-side manager screen, headed by its park name.
        Activity home = logIn("roaduser");
        assertEquals(RoadSideParkManagerActivity.class, home.getClass());
        assertTrue(texts(home).startsWith("人民路路边停车|"));
        click(home, R.id.ll_car);
        settle();
        View cars = home.findViewById(R.id.fCars);
        // Today's date builds the server query's range, from 00:00:00 to 23:59:59.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // space usage: one point an hour of today so far
        assertEquals(serverData("/app/park/roadside/parkingspaceusagestat", "parkID", "4", "statType", "0",
                "startTime", day + " 00:00:00", "endTime", day + " 23:59:59").getAsJsonArray().size(), usagePoints(cars));
        ViewGroup near = cars.findViewById(R.id.ll_near10m_flow);
        // One child for entries and one for exits in the last ten minutes, each a number followed
        // by its label.
        assertEquals(2, near.getChildCount());
        assertTrue(texts(near).matches("\\d+\\|进入\\|\\d+\\|离开\\|"));

        // today's flow, and the history drawer's first row (today's entries)
        click(home, R.id.img_car_flow);
        settle();
        // The day's totals are the sums of the per-interval in and out counts the server returns.
        int in = 0, out = 0;
        for (JsonElement e : serverData("/app/park/roadside/carflowstat", "parkID", "4", "statType", "0",
                "startTime", day + " 00:00:00", "endTime", day + " 23:59:59").getAsJsonArray()) {
            in += e.getAsJsonObject().get("inNum").getAsInt();
            out += e.getAsJsonObject().get("outNum").getAsInt();
        }
        assertEquals("" + in, flow(cars, 0));
        assertEquals("" + out, flow(cars, 1));
        // The history list sits in the right drawer; child 1 is its first data row, today's.
        ListView history = home.findViewById(R.id.right).findViewById(R.id.xListView);
        assertEquals(new SimpleDateFormat("MM月dd日").format(new Date()) + "|" + in + "|", texts(history.getChildAt(1)));
        // Tapping the menu title switches the history and the title from entries to exits.
        click(home, R.id.menu_title_layout);
        settle();
        assertEquals("离开车辆(辆)", ((TextView) home.findViewById(R.id.menu_title)).getText().toString());
        assertEquals(new SimpleDateFormat("MM月dd日").format(new Date()) + "|" + out + "|", texts(history.getChildAt(1)));

        // the drawer, opened from the menu: yesterday's row shows yesterday's exits, today's row today again
        chooseMore(home, "进出历史");
        // Without stepping, the drawer would never reach its open state under Robolectric.
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout_manager);
        for (int i = 0; i < 20; i++) { // Robolectric draws no frames: the drawer's slide is stepped here
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        // Child 2 is yesterday's row. Picking it should put yesterday's date and exit count on the
        // tab.
        String yesterday = texts(history.getChildAt(2));
        history.performItemClick(history.getChildAt(2), 2, 2);
        settle();
        assertEquals(yesterday, ((TextView) cars.findViewById(R.id.tv_date)).getText() + "|" + flow(cars, 1) + "|");
        // Picking today's row again restores today's flow before the record list is opened.
        history.performItemClick(history.getChildAt(1), 1, 1);
        settle();

        // the last ten minutes' 离开 row lists today's exits
        near.getChildAt(1).findViewById(R.id.ll_near10m_flow).performClick();
        // The exit row's list holds exactly the day's exits, two positions beyond the data.
        Activity list = follow(home);
        assertEquals(RoadSideCarInOutRecordListActivity.class, list.getClass());
        settle();
        assertEquals("离开车辆查询", ((TextView) list.findViewById(R.id.tv_title_name)).getText().toString());
        ListView records = list.findViewById(R.id.xListView);
        assertEquals(out, records.getAdapter().getCount() - 2);
        View row = records.getChildAt(1);
        // Plate, then the next two texts of the first record, reused by the plate search below.
        String[] shown = texts(row).split("\\|");
        // No exit record may show as still parked.
        assertFalse(texts(records).contains("未离场"));

        // a record with two pictures opens the gallery, served by the stand-in's rs path
        records.performItemClick(row, 1, 1);
        Activity pics = follow(list);
        assertEquals(RoadSidePicturesActivity.class, pics.getClass());
        // The record's picture paths travel in the intent; this record has two.
        ArrayList<String> paths = pics.getIntent().getStringArrayListExtra("picList");
        assertEquals(2, paths.size());
        Gallery gallery = pics.findViewById(R.id.gly_cars);
        settle();
        assertEquals(2, gallery.getChildCount());
        ImageView first = gallery.getChildAt(0).findViewById(R.id.div_roadside_car);
        // Picasso hands decoded pictures on in batches, 200 ms on by the (Robolectric) clock.
        for (int i = 0; i < 100 && first.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertNotNull("no picture from " + paths.get(0), first.getDrawable());
        // The loaded picture's intrinsic width, 480, shows it came from the server.
        assertEquals(480, first.getDrawable().getIntrinsicWidth());
        gallery.performItemClick(gallery.getChildAt(0), 0, 0);
        Activity view = follow(pics);
        assertEquals(CarViewActivity.class, view.getClass());
        // The full view gets the image host plus the record's path.
        assertEquals("http://img.server.example/rs" + paths.get(0), view.getIntent().getStringExtra("imageUrl1"));

        // plate search from the cars tab finds that record among today's records of its plate
        click(home, R.id.ll_img_operate);
        Activity search = follow(home);
        assertEquals(RoadSidePlateSearchActivity.class, search.getClass());
        EditText plate = search.findViewById(R.id.et_plate_search);
        plate.setText(shown[0]);
        plate.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        ListView found = search.findViewById(R.id.xListView);
        assertTrue(found.getAdapter().getCount() > 2);
        String all = "";
        // Positions 1 to count - 2 are the data rows.
        for (int i = 1; i < found.getAdapter().getCount() - 1; i++) {
            String r = texts(found.getAdapter().getView(i, null, found));
            assertTrue(r, r.startsWith(shown[0] + "|"));
            all += r;
        }
        assertTrue(all.contains(shown[0] + "|" + shown[1] + "|" + shown[2] + "|"));
        // then a plate that matches nothing: no rows, the no-data page
        plate.setText("无此车");
        plate.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_xlist_no_data).getVisibility());
        assertFalse(texts(search), texts(search).contains(shown[0] + "|"));

        // by month: this month's exits in the drawer and in the flow
        click(home, R.id.tv_curMonth);
        settle();
        String month = new SimpleDateFormat("yyyy年MM月").format(new Date());
        assertEquals(month, ((TextView) cars.findViewById(R.id.tv_date)).getText().toString());
        String monthOut = texts(history.getChildAt(1));
        assertTrue(monthOut, monthOut.startsWith(month + "|"));
        assertEquals(month + "|" + flow(cars, 1) + "|", monthOut);
    }

    /**
     * Opens the entry row of today's flow and checks that the entry list holds as many records as
     * the entry figure. It scrolls to the first car still parked and opens its single picture in
     * the full view. The list's search also searches entries.
     */
    @Test
    public void entryRowListsEntriesAndACarStillParkedOpensItsOnePicture() {
        Activity home = logIn("roaduser");
        click(home, R.id.ll_car);
        settle();
        click(home, R.id.img_car_flow);
        settle();
        View cars = home.findViewById(R.id.fCars);
        ((ViewGroup) cars.findViewById(R.id.ll_in_out_chart)).getChildAt(0).findViewById(R.id.ll_chart_item).performClick();
        Activity list = follow(home);
        settle();
        assertEquals("进入车辆查询", ((TextView) list.findViewById(R.id.tv_title_name)).getText().toString());
        ListView records = list.findViewById(R.id.xListView);
        assertEquals(Integer.parseInt(flow(cars, 0)), records.getAdapter().getCount() - 2);
        // The first record marked as still parked is sought from position 1; the loop relies on
        // one existing.
        int parked = 1;
        while (!texts(records.getAdapter().getView(parked, null, records)).endsWith("|未离场|")) {
            parked++;
        }
        // Selecting the row lays it out, so it can be fetched among the children by its offset
        // from the first visible position.
        records.setSelection(parked);
        settle();
        View row = records.getChildAt(parked - records.getFirstVisiblePosition());
        records.performItemClick(row, parked, parked);
        Activity view = follow(list);
        assertEquals(CarViewActivity.class, view.getClass());
        // A still-parked car has only its entry picture, whose name ends in _1.
        assertTrue(view.getIntent().getStringExtra("imageUrl1").matches("http://img\\.server\\.example/rs/pic/\\d+_1\\.jpg"));

        // the search of the entry list searches entries
        click(list, R.id.ll_img_operate);
        Activity search = follow(list);
        assertEquals("进入车辆查询", ((TextView) search.findViewById(R.id.tv_title_name)).getText().toString());
    }
}
