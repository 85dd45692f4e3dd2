/*
 * Opens the paid temporary bills screen directly by intent, as the enterprise user, and checks its
 * list against the parktempbilllist endpoint. assertRows fetches the first page for a plate and
 * range, waits until the list holds that many rows with the same first bill, then compares every
 * bill in order. The test checks the month given in the intent, then a plate over this year
 * through the drawer, then that a backward custom range is refused by toast.
 */
package cn.com.pelrara.parksmanager.park.income;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkTempBill;

import static org.junit.Assert.assertEquals;

/** A park's paid temporary bills as the enterprise's park income list opens them, filtered by plate and period. */
public class ParkTempPaidDetailTest extends JobTestBase {

    /**
     * Waiting on the count alone could pass on the old list, so the first billID must match too;
     * rows are compared from position 1 as position 0 is the header.
     */
    static void assertRows(ListView list, String plate, String start, String end) {
        JsonArray expected = serverData("/app/group/parktempbilllist", "parkID", "1", "plate", plate, "deviceID", "-1",
                "startTime", start, "endTime", end, "offset", "0", "rows", "15").getAsJsonArray();
        waitFor("bills of " + plate + " " + start, () -> list.getCount() == expected.size() + 2
                && ((ParkTempBill) list.getItemAtPosition(1)).getBillID() == expected.get(0).getAsJsonObject().get("billID").getAsInt());
        for (int i = 1; i <= expected.size(); i++) {
            assertEquals(expected.get(i - 1).getAsJsonObject().get("billID").getAsInt(), ((ParkTempBill) list.getItemAtPosition(i)).getBillID());
        }
    }

    @Test
    public void monthsBillsThenAPlatesBillsOfTheYearAndABackwardRangeIsRefused() {
        logIn("enterprise");
        LocalDate today = LocalDate.now();
        // The month runs from day 1 to its last day, 28 to 31 by month.
        String start = today.withDayOfMonth(1) + " 00:00:00", end = today.withDayOfMonth(today.lengthOfMonth()) + " 23:59:59";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParkTempPaidDetailActivity.class)
                .putExtra("parkID", 1).putExtra("startTime", start).putExtra("endTime", end).putExtra("parkName", "阳光花园停车场");
        Activity bills = launch(ParkTempPaidDetailActivity.class, intent);
        ListView list = bills.findViewById(R.id.xListView);
        // An empty plate is the unfiltered query the screen should load from the intent alone.
        assertRows(list, "", start, end);

        click(bills, R.id.ll_img_operate);
        ((EditText) bills.findViewById(R.id.et_plate)).setText("粤BV3786");
        click(bills, R.id.ll_thisyear);
        click(bills, R.id.tv_filter_ok);
        // ll_thisyear sets the range to Jan 1 to Dec 31 of today's year, and the typed plate
        // narrows it.
        assertRows(list, "粤BV3786", today.getYear() + "-01-01 00:00:00", today.getYear() + "-12-31 23:59:59");

        click(bills, R.id.ll_img_operate);
        click(bills, R.id.ll_user_defined);
        click(bills, R.id.tv_start_time);
        // Start today and end yesterday make a backward range.
        pickDate(today);
        click(bills, R.id.tv_end_time);
        pickDate(today.minusDays(1));
        click(bills, R.id.tv_filter_ok);
        assertToast("开始时间应小于结束时间");
    }
}
