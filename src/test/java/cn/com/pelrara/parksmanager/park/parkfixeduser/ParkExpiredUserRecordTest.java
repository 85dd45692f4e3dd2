/*
 * Opens the park user's expired-user list from the first page of the income flow and taps its
 * first user row. It then checks that the pass list shows that user's plate and start times, in
 * the server's order. The expected rows come from the server's record list for park 1 and user
 * 204, over the month ending now. Both lists hold two positions beyond their data, and data starts
 * at position 1.
 */
package cn.com.pelrara.parksmanager.park.parkfixeduser;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.taptwo.android.widget.ViewFlow;

import java.time.LocalDateTime;

import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FixedUserPassRecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From the tab's expired users, one expired user's passes of the last month. */
public class ParkExpiredUserRecordTest extends JobTestBase {

    @Test
    public void expiredUserShowsHerLastMonthsPasses() {
        Activity home = logIn("parkuser");
        ViewFlow flow = home.findViewById(R.id.flow_income);
        waitFor("income page", () -> flow.getSelectedItemPosition() == 1);
        flow.getChildAt(0).findViewById(R.id.img_arrow).performClick();
        flow.getChildAt(0).findViewById(R.id.ll_expired_user).performClick();
        Activity expired = follow(home);
        ListView users = expired.findViewById(R.id.xListView);
        // Two user rows, the ones the wait message names, plus the list's two extra positions.
        waitFor("expired users 204 and 203", () -> users.getCount() == 2 + 2);
        // Position 1 is the first user row; the server query below assumes that row is user 204.
        users.performItemClick(users.getAdapter().getView(1, null, users), 1, 1);

        Activity passes = follow(expired);
        assertEquals("近期通行记录", ((TextView) passes.findViewById(R.id.tv_title_name)).getText().toString());
        // Nanoseconds are dropped so toString gives no fractional seconds; replacing 'T' with a
        // space gives the date-space-time form the server query takes.
        LocalDateTime now = LocalDateTime.now().withNano(0);
        JsonArray expected = serverData("/app/park/fixeduser/recordlist", "parkID", "1", "userID", "204",
                "startTime", now.minusMonths(1).toString().replace('T', ' '), "endTime", now.toString().replace('T', ' ')).getAsJsonArray();
        // Without at least one expected row, the loop below would check nothing.
        assertTrue(expected.size() > 0);
        ListView list = passes.findViewById(R.id.xListView);
        waitFor("her passes", () -> list.getCount() == expected.size() + 2);
        for (int i = 0; i < expected.size(); i++) {
            JsonObject row = expected.get(i).getAsJsonObject();
            // Offset by one because position 0 of the list is not a data row.
            FixedUserPassRecord shown = (FixedUserPassRecord) list.getItemAtPosition(i + 1);
            assertEquals("粤B8A004", shown.getPlate());
            assertEquals(row.get("startTime").getAsString(), shown.getStartTime());
        }
    }
}
