/*
 * Tests the exit list reached by tapping the east exit in the cars tab's ten-minute flow, and the
 * bill an exit row opens. exitList logs in and navigates there, so each test starts from a fresh
 * list, and both compare the screen with serverData for matching parameters. The filter test moves
 * through the drawer's exit, period and exception choices, the date-range checks and reset, then
 * pages. The bill test checks the bill's fields, waits for pictures by advancing the main looper,
 * and follows links to the large picture and the car detail.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.park.CarOutDetailActivity;

import static cn.com.pelrara.parksmanager.park.car.CarsTest.assertRowsShow;
import static cn.com.pelrara.parksmanager.park.car.CarsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The exit list of a gate with its filters and paging, a bill with its pictures. */
public class OutParkCarsTest extends JobTestBase {

    /**
     * The day pattern used both for today's date and for the start of query bounds.
     */
    static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

    /** Opens the exit list of the east exit from the cars tab's last-10-minute flow. */
    static Activity exitList() {
        Activity home = logIn("parkuser");
        click(home, R.id.ll_car);
        View cars = home.findViewById(R.id.fCars);
        waitFor("10-minute flow", () -> texts(cars).contains("东门出口"));
        // The east exit is tapped by its label text within the ten-minute flow panel.
        tap(cars.findViewById(R.id.ll_near10m_flow), "东门出口");
        Activity out = follow(home);
        assertEquals(OutParkCarsActivity.class, out.getClass());
        return out;
    }

    @Test
    public void exitListFiltersAndPages() {
        Activity out = exitList();
        ListView list = out.findViewById(R.id.xListView);
        String today = DAY.format(new Date());
        // outDeviceID 2 with today's bounds is the query the opening list must match, and rows 15
        // is one page.
        JsonElement todays = serverData("/app/park/car/caroutlist", "parkID", "1", "outDeviceID", "2", "rows", "15",
                "startTime", today + " 00:00:00", "endTime", today + " 23:59:59");
        waitFor("today's exits", () -> rows(list).split("\n").length == todays.getAsJsonArray().size());
        assertRowsShow(list, todays);

        // this month, manual lifts at any exit
        click(out, R.id.ll_img_operate);
        settle();
        View drawer = out.findViewById(R.id.right);
        // The east exit is tapped twice so that no exit stays selected, matching the query below,
        // which sends no outDeviceID.
        tap(drawer.findViewById(R.id.ll_exit), "东门出口");
        tap(drawer.findViewById(R.id.ll_exit), "东门出口");
        click(out, R.id.ll_this_month);
        tap(drawer.findViewById(R.id.ll_exception_type), "手动抬杆");
        click(out, R.id.tv_filter_ok);
        Calendar c = Calendar.getInstance();
        String monthStart = new SimpleDateFormat("yyyy-MM-01 00:00:00").format(c.getTime());
        // The end bound moves to the last day of the current month.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        JsonElement manual = serverData("/app/park/car/caroutlist", "parkID", "1", "exceptionType", "1", "rows", "15",
                "startTime", monthStart, "endTime", DAY.format(c.getTime()) + " 23:59:59");
        assertTrue(manual.getAsJsonArray().size() > 0);
        waitFor("manual lifts", () -> rows(list).split("\n").length == manual.getAsJsonArray().size());
        assertRowsShow(list, manual);
        // Every row of this filter must carry the |手动| flag.
        for (String line : rows(list).split("\n")) {
            assertTrue(line, line.contains("|手动|"));
        }

        // a custom range: the end before the start, then a start after today
        click(out, R.id.ll_img_operate);
        click(out, R.id.ll_user_defined);
        Calendar d = Calendar.getInstance();
        // The start is two days ago and the end five days ago, so the end precedes the start and a
        // toast refuses the filter.
        d.add(Calendar.DAY_OF_MONTH, -2);
        pickDate(out, R.id.tv_start_time, d);
        d.add(Calendar.DAY_OF_MONTH, -3);
        pickDate(out, R.id.tv_end_time, d);
        click(out, R.id.tv_filter_ok);
        assertToast("开始时间应小于结束时间");
        // d moves from five days ago to five days ahead for the start, with the end six days
        // ahead, so the start now lies after today.
        d.add(Calendar.DAY_OF_MONTH, 10);
        pickDate(out, R.id.tv_start_time, d);
        d.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(out, R.id.tv_end_time, d);
        click(out, R.id.tv_filter_ok);
        assertToast("开始时间大于当前时间");

        // reset (any exit), this year: pages of 15
        click(out, R.id.tv_filter_reset);
        click(out, R.id.ll_thisyear);
        click(out, R.id.tv_filter_ok);
        String year = new SimpleDateFormat("yyyy").format(new Date());
        JsonElement all = serverData("/app/park/car/caroutlist", "parkID", "1", "rows", "30",
                "startTime", year + "-01-01 00:00:00", "endTime", year + "-12-31 23:59:59");
        waitFor("this year", () -> rows(list).split("\n").length == 15);
        // Clicking the footer loads the second page, and rows 30 covers both.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        waitFor("next page", () -> rows(list).split("\n").length > 15);
        assertRowsShow(list, all);
    }

    @Test
    public void billWithPictures() {
        Activity out = exitList();
        ListView list = out.findViewById(R.id.xListView);
        waitFor("exits", () -> !rows(list).isEmpty());
        View row = list.getAdapter().getView(1, null, list);
        list.performItemClick(row, 1, 1);
        Activity bill = follow(out);
        assertEquals(CarOutDetailActivity.class, bill.getClass());
        int billID = bill.getIntent().getIntExtra("billID", -1);
        // The bill is fetched by the billID the row put into the intent, so the row and the bill
        // always match.
        JsonObject b = serverData("/app/park/car/queryforcarbillinfo", "parkID", "1", "billID", "" + billID).getAsJsonObject();
        waitFor("bill", () -> texts(bill).contains(b.get("plate").getAsString()));
        // operatorName appears twice in a row in the screen text, between the park name and
        // clientName.
        assertTrue(texts(bill), texts(bill).contains("|" + b.get("plate").getAsString() + "|阳光花园停车场|"
                + b.get("operatorName").getAsString() + "|" + b.get("operatorName").getAsString() + "|" + b.get("clientName").getAsString()
                + "|" + b.get("startTime").getAsString() + "|" + b.get("endTime").getAsString() + "|"));
        assertTrue(texts(bill), texts(bill).contains(String.format("|%.2f|元|%.2f|元|", b.get("should").getAsDouble(), b.get("pay").getAsDouble())));

        // the entry picture, served by the stand-in's picture path, opens large
        ImageView pic = bill.findViewById(R.id.iv_item_car);
        // Each poll advances the Robolectric clock 100 ms on the main looper before checking. The
        // wait ends when the view's secondparm tag equals 3.
        waitFor("picture", () -> {
            // Picasso hands decoded pictures on in batches, 200 ms on by the (Robolectric) clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return Integer.valueOf(3).equals(pic.getTag(R.string.secondparm));
        });
        pic.performClick();
        Activity view = follow(bill);
        assertEquals(CarViewActivity.class, view.getClass());
        assertTrue(texts(view).startsWith("入场图|"));
        // The large picture's URL must carry the bill's recordID and park 1.
        assertTrue(view.getIntent().getStringExtra("imageUrl1").contains("recordID=" + b.get("recordID").getAsInt() + "&parkID=1&"));
        ImageView large = view.findViewById(R.id.carview);
        waitFor("large picture", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The large view needs the same looper advancing before its drawable is set.
            return large.getDrawable() != null;
        });

        // the car opens its detail
        click(bill, R.id.ll_car);
        Activity car = follow(bill);
        assertEquals(CarDetailActivity.class, car.getClass());
        assertEquals(b.get("plate").getAsString(), car.getIntent().getStringExtra("plate"));
    }
}
