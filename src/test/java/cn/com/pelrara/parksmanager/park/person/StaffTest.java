/*
 * Opens the staff tab of a park user and checks its operator names against the server's first page
 * of 15 operators. It then taps operator 2's row and checks the person screen's name, gate,
 * income, exception count and bill count, first for today and then for this month. assertFigures
 * fetches the expected figures from the server for operator 2 over the same range the screen was
 * switched to. Every list compared has two positions beyond its data, with data starting at
 * position 1.
 */
package cn.com.pelrara.parksmanager.park.person;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkOperatorInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The staff tab lists the park's operators; a row opens the person's figures by day and by month. */
public class StaffTest extends JobTestBase {

    /**
     * Reads a TextView's current text by id, so assertions compare plain strings.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The person screen shows the stand-in's figures and bill count for the given range. */
    static void assertFigures(Activity d, java.util.Date from, java.util.Date to) {
        // Both ends use the same date-time format the server queries take.
        String a = DateUtils.dateTimeToStr(from), b = DateUtils.dateTimeToStr(to);
        JsonObject info = serverData("/app/park/operator/operatorinfo", "parkID", "1", "operatorID", "2",
                "startTime", a, "endTime", b).getAsJsonObject();
        JsonArray bills = serverData("/app/park/operator/operatorinfodetail", "parkID", "1", "operatorID", "2",
                "startTime", a, "endTime", b, "type", "-1", "offset", "0", "rows", "15").getAsJsonArray();
        // Income is compared at one decimal and the exception count at none, as the screen formats
        // them.
        assertEquals(StringUtil.formatNum(info.get("income").getAsDouble(), 1), text(d, R.id.tv_income_num));
        assertEquals(StringUtil.formatNum(info.get("exceptionNum").getAsInt(), 0), text(d, R.id.tv_remote_up_stick_num));
        ListView lv = (ListView) d.findViewById(R.id.xListView);
        // Only the first page of 15 bills is fetched, so this holds while the range has at most
        // one page.
        assertEquals(bills.size(), lv.getAdapter().getCount() - 2);
    }

    @Test
    public void staffListAndPersonFigures() {
        Activity home = logIn("parkuser");
        click(home, R.id.ll_person);
        ListView lv = (ListView) home.findViewById(R.id.fPerson).findViewById(R.id.xListView);
        // More than two means at least one operator row has loaded beyond the extra positions.
        waitFor("staff", () -> lv.getAdapter().getCount() > 2);
        JsonArray ops = serverData("/app/park/operator/operatorlist", "parkID", "1", "offset", "0", "rows", "15").getAsJsonArray();
        assertEquals(ops.size(), lv.getAdapter().getCount() - 2);
        int row = -1;
        // Adapter positions run from 1, so operator i pairs with server entry i - 1.
        for (int i = 1; i <= ops.size(); i++) {
            ParkOperatorInfo op = (ParkOperatorInfo) lv.getAdapter().getItem(i);
            assertEquals(ops.get(i - 1).getAsJsonObject().get("operatorName").getAsString(), op.getOperatorName());
            // Operator 2 is the one assertFigures queries, so its row is the one opened below.
            if (op.getOperatorID() == 2) {
                row = i;
            }
        }
        // texts joins the visible texts with '|'; this row shows the name twice, around the gate.
        assertTrue(texts(lv).contains("李华|东门岗亭|李华"));

        lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
        Activity d = follow(home);
        assertEquals(PersonDetailActivity.class, d.getClass());
        // The gate name fills in only after the person's data has loaded; settle then lets the
        // figures finish drawing.
        waitFor("person figures", () -> text(d, R.id.tv_gate_name).length() > 0);
        settle();
        assertEquals("李华", text(d, R.id.tv_operater_name));
        assertEquals("东门岗亭", text(d, R.id.tv_gate_name));
        java.util.Date now = DateUtils.getCurDate();
        // Day view first: the range runs from the start to the end of today.
        assertFigures(d, DateUtils.getCurrentDayStartTime(now), DateUtils.getCurrentDayEndTime(now));

        // Switching to the month view changes both the date label and the range of the figures.
        click(d, R.id.tv_by_month);
        settle();
        assertEquals(DateUtils.dateToFormatStr(now, "yyyy年MM月"), text(d, R.id.tv_date));
        assertFigures(d, DateUtils.getCurrentMonthStartTime(now), DateUtils.getCurrentMonthEndTime(now));
    }
}
