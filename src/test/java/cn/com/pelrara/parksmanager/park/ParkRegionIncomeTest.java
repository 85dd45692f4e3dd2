/*
 * Opens the above-ground region income screen from the home screen and checks its paid and should
 * figures against serverData three times: for today, for a day 35 days back, and for today again
 * after the 当天 button. It then opens the bill list and compares it with the first page of detail
 * data. assertFigures fetches the statistics for a day and waits until the screen shows them, so
 * each check also waits out the reload the previous action started.
 */
package cn.com.pelrara.parksmanager.park;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDate;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.R;

import static org.junit.Assert.assertEquals;

/** Income of the park's above-ground regions for a picked day and for today, and today's bills behind it. */
public class ParkRegionIncomeTest extends JobTestBase {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void assertFigures(Activity a, LocalDate day) {
        // statDate is the day followed by a noon time, and regionIDs 1,2 matches the two regions
        // listed above ground.
        JsonObject stat = serverData("/app/park/finacial/getparkregionincomestat", "parkID", "1", "regionIDs", "1,2",
                "statType", "1", "statDate", day + " 12:00:00").getAsJsonObject();
        waitFor("figures of " + day, () -> text(a, R.id.tv_real_income_num).equals("\uffe5" + StringUtil.formatNum(stat.get("paid").getAsDouble(), 1)));
        assertEquals("\uffe5" + StringUtil.formatNum(stat.get("should").getAsDouble(), 1), text(a, R.id.tv_should_income));
    }

    @Test
    public void upgroundRegionsShowAPickedDayThenTodayAndTodaysBills() {
        Activity home = logIn("parkuser");
        waitFor("regions", () -> home.findViewById(R.id.ll_img_operate).isShown());
        click(home, R.id.ll_img_operate);
        click(home, R.id.tv_upground);
        Activity regions = follow(home);
        assertEquals("地上区域", text(regions, R.id.home_title));
        LocalDate today = LocalDate.now(), before = today.minusDays(35);
        assertFigures(regions, today);

        click(regions, R.id.tv_selected_date);
        pickDate(before);
        assertFigures(regions, before);
        // The date label drops the year when the picked day falls in the current year, since
        // substring(5) turns yyyy-MM-dd into MM-dd. A day in an earlier year keeps the full
        // string.
        assertEquals(before.toString().substring(before.getYear() < today.getYear() ? 0 : 5), text(regions, R.id.tv_selected_date));

        // 当天 goes back to today's figures
        click(regions, R.id.tv_cur_day);
        assertFigures(regions, today);

        click(regions, R.id.rl_park_income);
        Activity bills = follow(regions);
        JsonArray expected = serverData("/app/park/finacial/getparkregionincomedetail", "parkID", "1", "regionIDs", "1,2",
                "statType", "1", "statDate", today + " 12:00:00", "offset", "0", "rows", "15").getAsJsonArray();
        XListView list = bills.findViewById(R.id.xListView);
        // An empty first page shows the no-data panel. Otherwise the list holds the bills plus
        // header and footer, and the first bill sits at position 1.
        if (expected.size() == 0) {
            waitFor("no bills", () -> bills.findViewById(R.id.ll_xlist_no_data).isShown());
        } else {
            waitFor("today's bills", () -> list.getCount() == expected.size() + 2);
            assertEquals(expected.get(0).getAsJsonObject().get("billID").getAsInt(),
                    ((cn.com.pelrara.parksmanager.bo.ParkBill) list.getItemAtPosition(1)).getBillID());
        }
    }
}
