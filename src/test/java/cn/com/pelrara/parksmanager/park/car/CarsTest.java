/*
 * Tests the cars tab and the entry and pass lists it opens, comparing what is drawn with
 * serverData for the same parameters. rows and assertRowsShow are shared by the other car tests:
 * rows renders each XListView row between header and footer as one line, and assertRowsShow checks
 * count, plate and record time against a JSON array in order. chartValues reads the plotted series
 * out of the achartengine GraphicalView by reflection. The first test walks the tab from gate flow
 * to chart to entry list and its filter drawer; the second launches the list directly for another
 * device type and pages it.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.car.CarViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The cars tab (flow, space usage, gates) and the entry list with its filter drawer. */
public class CarsTest extends JobTestBase {

    /** What the rows of an XListView show, one line each. */
    public static String rows(ListView lv) {
        StringBuilder sb = new StringBuilder();
        // The header at 0 and the footer at count-1 are skipped. Each row's text ends with a
        // newline so callers can split on \n.
        for (int i = 1; i < lv.getAdapter().getCount() - 1; i++) {
            sb.append(texts(lv.getAdapter().getView(i, null, lv))).append('\n');
        }
        return sb.toString();
    }

    public static void assertRowsShow(ListView lv, JsonElement records) {
        String[] shown = rows(lv).split("\n");
        JsonArray a = records.getAsJsonArray();
        // Splitting an empty string yields one element, so an empty list is counted as 0
        // explicitly.
        assertEquals(a.size(), rows(lv).isEmpty() ? 0 : shown.length);
        for (int i = 0; i < a.size(); i++) {
            JsonObject r = a.get(i).getAsJsonObject();
            // Row i must match record i, so server order and list order must agree. The plate is
            // matched between pipes so a partial plate cannot match.
            assertTrue(shown[i], shown[i].contains("|" + r.get("plate").getAsString() + "|"));
            assertTrue(shown[i], shown[i].contains(r.get("recordTime").getAsString()));
        }
    }

    static double[] chartValues(View fragment) throws Exception {
        GraphicalView chart = (GraphicalView) ((ViewGroup) fragment.findViewById(R.id.lly_saturability)).getChildAt(0);
        // GraphicalView keeps its dataset in a private field, so it is read by reflection, and
        // only the first series is used.
        java.lang.reflect.Field f = GraphicalView.class.getDeclaredField("dataset");
        f.setAccessible(true);
        XYSeries s = ((XYMultipleSeriesDataset) f.get(chart)).getSeries().get(0);
        double[] v = new double[s.getItemCount()];
        for (int i = 0; i < v.length; i++) {
            v[i] = s.getY(i);
        }
        return v;
    }

    @Test
    public void flowUsageGatesAndEntryList() throws Exception {
        Activity home = logIn("parkuser");
        click(home, R.id.ll_car);
        View cars = home.findViewById(R.id.fCars);
        waitFor("10-minute flow", () -> texts(cars).contains("东门出口"));
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        // the last 10 minutes per gate
        StringBuilder gates = new StringBuilder();
        // The expected tail is count|name| for each device, in server order.
        for (JsonElement d : serverData("/app/park/device/carflow", "parkID", "1").getAsJsonArray()) {
            gates.append(d.getAsJsonObject().get("carFlow").getAsInt()).append('|')
                    .append(d.getAsJsonObject().get("deviceName").getAsString()).append('|');
        }
        // The gate figures must come directly after the tab labels, at the very end of the
        // fragment text.
        assertTrue(texts(cars), texts(cars).endsWith("|近10分钟车流量|全部|固定|临时|" + gates));

        // space usage by hour, all spaces and then the fixed ones
        JsonArray usage = serverData("/app/park/car/parkingspaceusagestat", "parkID", "1", "statType", "0",
                "startTime", day + " 00:00:00", "endTime", day + " 23:59:59").getAsJsonArray();
        double[] all = chartValues(cars);
        assertEquals(usage.size(), all.length);
        for (int i = 0; i < all.length; i++) {
            // Rates are fractions capped at 1 and plotted as percent: a totalRate of 1.2 plots as
            // 100, and 0.35 plots as 35.
            assertEquals(100 * Math.min(1, usage.get(i).getAsJsonObject().get("totalRate").getAsDouble()), all[i], 1e-6);
        }
        click(home, R.id.ll_by_fixed);
        double[] fixed = chartValues(cars);
        // The fixed chart is indexed like usage, so it relies on the same number of hours.
        for (int i = 0; i < fixed.length; i++) {
            assertEquals(100 * Math.min(1, usage.get(i).getAsJsonObject().get("fixedRate").getAsDouble()), fixed[i], 1e-6);
        }

        // today's flow per gate, then the entry list of a gate
        click(home, R.id.ll_car_flow);
        waitFor("gate bars", () -> findText(cars.findViewById(R.id.ll_in_out_chart), "东门入口") != null);
        ((View) findText(cars.findViewById(R.id.ll_in_out_chart), "东门入口").getParent()).findViewById(R.id.ll_chart_item).performClick();
        Activity in = follow(home);
        assertEquals(InParkCarsActivity.class, in.getClass());
        ListView list = in.findViewById(R.id.xListView);
        waitFor("entries", () -> !rows(list).isEmpty());
        assertTrue(texts(in).startsWith("入场列表|"));
        // The tapped entrance bar must open a list matching deviceID 1 for today, first page of
        // 15.
        assertRowsShow(list, serverData("/app/park/car/carinlist", "parkID", "1", "deviceID", "1",
                "startTime", day + " 00:00:00", "endTime", day + " 23:59:59", "rows", "15"));

        // filter: this year, the west entrance; then one more page
        click(in, R.id.ll_img_operate);
        click(in, R.id.ll_thisyear);
        tap(in.findViewById(R.id.ll_entrance_layout), "西门入口");
        click(in, R.id.tv_entrance_ok);
        String year = new SimpleDateFormat("yyyy").format(new Date());
        JsonElement west = serverData("/app/park/car/carinlist", "parkID", "1", "deviceID", "3",
                "startTime", year + "-01-01 00:00:00", "endTime", year + "-12-31 23:59:59", "rows", "30");
        // More than 15 records guarantees a second page, and rows 30 covers both loaded pages.
        assertTrue(west.getAsJsonArray().size() > 15);
        // Only the first page of 15 is shown until the footer is clicked.
        waitFor("west entrance", () -> rows(list).split("\n").length == 15);
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        waitFor("next page", () -> rows(list).split("\n").length > 15);
        assertRowsShow(list, west);
        // a hand-lifted exit's flag is on its exit record only
        assertFalse(rows(list).contains("|手动|"));

        // an entry opens its picture
        View row = list.getAdapter().getView(2, null, list);
        // Adapter position 2 is the second record, so the picture URL must carry the recordID of
        // west[1].
        list.performItemClick(row, 2, 2);
        Activity pic = follow(in);
        assertEquals(CarViewActivity.class, pic.getClass());
        assertTrue(texts(pic).startsWith("入场图|"));
        assertTrue(pic.getIntent().getStringExtra("imageUrl1").contains("recordID="
                + west.getAsJsonArray().get(1).getAsJsonObject().get("recordID").getAsInt() + "&parkID=1&"));
    }

    /** A gate of another type (CarsFragment passes its deviceType) lists passes both ways, on every page. */
    @Test
    public void passListPages() {
        logIn("parkuser");
        String year = new SimpleDateFormat("yyyy").format(new Date());
        // The intent is built by hand with the extras the list reads. deviceID -1 is sent
        // unchanged in the carlist query below.
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), InParkCarsActivity.class);
        intent.putExtra("parkID", 1);
        intent.putExtra("deviceID", -1);
        intent.putExtra("deviceType", 2);
        intent.putExtra("startTime", year + "-01-01 00:00:00");
        intent.putExtra("endTime", year + "-12-31 23:59:59");
        InParkCarsActivity in = launch(InParkCarsActivity.class, intent);
        ListView list = in.findViewById(R.id.xListView);
        waitFor("passes", () -> !rows(list).isEmpty());
        // This device type gives the title 通行列表 instead of 入场列表.
        assertTrue(texts(in).startsWith("通行列表|"));
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        waitFor("next page", () -> rows(list).split("\n").length > 15);
        // The expected data comes from carlist rather than carinlist, and rows 30 covers both
        // loaded pages.
        assertRowsShow(list, serverData("/app/park/car/carlist", "parkID", "1", "deviceID", "-1",
                "startTime", year + "-01-01 00:00:00", "endTime", year + "-12-31 23:59:59", "rows", "30"));
    }
}
