/*
 * Checks the income tab's ViewFlow pages against the incomestat endpoint for the same time range.
 * The test waits for the flow to settle, compares the shown page, swipes back one day and compares
 * again, checks which days the ACache holds, then switches to months and does the same for the
 * current month. assertPage reads the flow's first child and compares paid and should sums to one
 * decimal and the exception count to none.
 */
package cn.com.pelrara.parksmanager.park.income;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.taptwo.android.widget.ViewFlow;

import java.time.LocalDate;

import cn.com.pelrara.common.util.ACache;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The income tab shows the period's sums, pages back a period, caches past periods, switches to months. */
public class IncomeFragmentTest extends JobTestBase {

    /**
     * Queries park 1's income sums between two "yyyy-MM-dd HH:mm:ss" times, the format the test
     * builds from LocalDate plus a fixed time.
     */
    static JsonObject stat(String start, String end) {
        return serverData("/app/park/finacial/incomestat", "parkID", "1", "startTime", start, "endTime", end).getAsJsonObject();
    }

    /** The shown page's paid and should figures are the stand-in's sums. */
    static void assertPage(ViewFlow flow, JsonObject stat) {
        View page = flow.getChildAt(0);
        // The paid figure carries a currency sign before the number; the should figure does not.
        assertEquals("\uffe5" + StringUtil.formatNum(stat.get("tempPaid").getAsDouble(), 1),
                ((TextView) page.findViewById(R.id.tv_real_income_num)).getText().toString());
        assertEquals(StringUtil.formatNum(stat.get("tempShould").getAsDouble(), 1),
                ((TextView) page.findViewById(R.id.tv_should_income)).getText().toString());
        assertEquals(StringUtil.formatNum(stat.get("exceptionNum").getAsDouble(), 0),
                ((TextView) page.findViewById(R.id.tv_exception_num)).getText().toString());
    }

    @Test
    public void tabShowsTheDaySumsPagesBackCachesAndSwitchesToMonths() {
        Activity home = logIn("parkuser");
        ViewFlow flow = home.findViewById(R.id.flow_income);
        TextView label = home.findViewById(R.id.tv_selected_date);
        LocalDate today = LocalDate.now(), yesterday = today.minusDays(1);
        // Position 1 selected means the flow has built its pages and moved to the current period;
        // settle then lets the page's load finish before it is read.
        waitFor("today and yesterday", () -> flow.getSelectedItemPosition() == 1);
        settle();
        assertPage(flow, stat(today + " 00:00:00", today + " 23:59:59"));

        // a swipe to the right shows the day before
        drag(flow, 40, 200, 280, 200);
        settle();
        // substring(5) drops the "yyyy-" of the ISO date, so the label must end with yesterday's
        // month and day.
        assertTrue(label.getText().toString(), label.getText().toString().endsWith(yesterday.toString().substring(5)));
        assertPage(flow, stat(yesterday + " 00:00:00", yesterday + " 23:59:59"));
        // past days are kept in the cache, today (still changing) is not
        ACache cache = ACache.get(home);
        // Day keys use "1-1-1-" before the date; yesterday must be stored and today must not.
        assertNotNull(cache.getAsObject("1-1-1-" + yesterday));
        assertNull(cache.getAsObject("1-1-1-" + today));

        click(home, R.id.tv_cur_month);
        // A label of 7 characters is "yyyy-MM", so this waits for the month label as well as the
        // reselected page.
        waitFor("this month", () -> label.getText().length() == 7 && flow.getSelectedItemPosition() == 1);
        settle();
        assertEquals(today.toString().substring(0, 7), label.getText().toString());
        // The month range runs from day 1 to lengthOfMonth, for example the 1st to the 30th in a
        // 30-day month.
        assertPage(flow, stat(today.withDayOfMonth(1) + " 00:00:00", today.withDayOfMonth(today.lengthOfMonth()) + " 23:59:59"));
        // Month keys use "1-1-2-" and "yyyy-MM"; the last month, already over, must be cached once
        // months are shown.
        assertNotNull(cache.getAsObject("1-1-2-" + today.minusMonths(1).toString().substring(0, 7)));
    }
}
