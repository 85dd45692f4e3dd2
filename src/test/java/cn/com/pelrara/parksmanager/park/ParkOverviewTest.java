/*
 * Drives the park manager home screen under Robolectric after a park-user login, and checks it
 * against data read directly with serverData. On the income tab, the region drawer is checked for
 * its above-ground and underground lists and for what the upground button sends. On the cars tab,
 * the history drawer is checked for ten-day pages, load-more, the entry/exit switch, picking a day
 * and the month view. rows strips the XListView header and footer, flow counts the records of one
 * day or month, and assertHistory walks the rows backwards in time, comparing each with flow. All
 * steps run in one test, and each relies on the screen state the step before left.
 */
package cn.com.pelrara.parksmanager.park;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.Region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The park manager screen, its tabs, its car-flow history drawer and its region drawer. */
public class ParkOverviewTest extends JobTestBase {

    /** The rows an XListView shows (without its header and footer). */
    static List<View> rows(ListView lv) {
        List<View> r = new ArrayList<>();
        // Index 0 is the header and the last index is the footer, so with an adapter count of 12
        // this collects positions 1 to 10. Each view is built fresh from the adapter rather than
        // read from the screen.
        for (int i = 1; i < lv.getAdapter().getCount() - 1; i++) {
            r.add(lv.getAdapter().getView(i, null, lv));
        }
        return r;
    }

    /** Entries (or exits) of park 1 within one day or month, counted from the stand-in's record lists. */
    static int flow(boolean exits, Calendar c, boolean month) {
        SimpleDateFormat f = new SimpleDateFormat(month ? "yyyy-MM" : "yyyy-MM-dd");
        // Start and end are the same formatted string, so the query spans exactly that one day or
        // that one month.
        String a = f.format(c.getTime()), b = a;
        // rows 9999 asks for every record in a single page, so the array size is the full count
        // for the period.
        return exits
                ? serverData("/app/park/car/caroutlist", "parkID", "1", "startTime", a, "endTime", b, "rows", "9999").getAsJsonArray().size()
                : serverData("/app/park/car/carinlist", "parkID", "1", "startTime", a, "endTime", b, "rows", "9999").getAsJsonArray().size();
    }

    /**
     * Checks rows from index from to from+n-1, but rows must hold exactly from+n entries, so pages
     * loaded earlier count toward the size. Row i stands for today minus i days (or months), and
     * each row must read label|count| with the count taken from flow.
     */
    static void assertHistory(ListView history, int from, int n, boolean exits, boolean month) {
        List<View> rows = rows(history);
        assertEquals(from + n, rows.size());
        Calendar c = Calendar.getInstance();
        // The calendar starts from steps back: with from 10 in day mode, the first checked row is
        // ten days before today. It then moves one more step back per row.
        c.add(month ? Calendar.MONTH : Calendar.DAY_OF_MONTH, -from);
        SimpleDateFormat f = new SimpleDateFormat(month ? "yyyy年MM月" : "MM月dd日");
        for (int i = from; i < from + n; i++) {
            assertEquals(f.format(c.getTime()) + "|" + flow(exits, c, month) + "|", texts(rows.get(i)));
            c.add(month ? Calendar.MONTH : Calendar.DAY_OF_MONTH, -1);
        }
    }

    @Test
    public void tabsHistoryAndRegions() {
        Activity home = logIn("parkuser");
        assertEquals(ParkManagerActivity.class, home.getClass());
        assertTrue(texts(home).startsWith("阳光花园停车场|"));
        assertTrue(texts(home).endsWith("|收入|车辆|人员|设备|"));

        // income tab: the region button opens the regions of the park, above ground first
        waitFor("regions", () -> home.findViewById(R.id.ll_img_operate).getVisibility() == View.VISIBLE);
        // The operate button is clicked only after the wait sees it visible.
        click(home, R.id.ll_img_operate);
        ListView regions = home.findViewById(R.id.xlv_park_region);
        assertEquals("A区|", texts(rows(regions).get(0)));
        assertEquals("B区|", texts(rows(regions).get(1)));
        click(home, R.id.rb_underground);
        // After the switch to underground, the same list is read again and now holds a single row.
        assertEquals(1, rows(regions).size());
        View under = rows(regions).get(0);
        assertEquals("负一层|", texts(under));
        // Position 1 is used because position 0 is the list header.
        regions.performItemClick(under, 1, 1);
        Activity income = follow(home);
        assertEquals(ParkRegionIncomeActivity.class, income.getClass());
        assertTrue(texts(income).contains("负一层(地下)"));
        click(home, R.id.tv_upground);
        // The intent started by the upground click is read from Robolectric's shadow instead of
        // followed, so its extras can be checked: both above-ground regions, countType 0 and
        // parkID 1.
        Intent up = shadowOf(home).getNextStartedActivity();
        List<Region> sent = (List<Region>) up.getSerializableExtra("regions");
        assertEquals(2, sent.size());
        assertEquals(0, up.getIntExtra("countType", -1));
        assertEquals(1, up.getIntExtra("parkID", -1));

        // cars tab: the history drawer, from the "more" menu, lists the entries of the last ten days
        click(home, R.id.ll_car);
        click(home, R.id.ll_img_more);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = menu.getContentView().findViewById(R.id.popu_listview);
        // Item 2 of the "more" popup is the history entry.
        View historyItem = items.getAdapter().getView(2, null, items);
        assertEquals("进出历史|", texts(historyItem));
        items.performItemClick(historyItem, 2, 2);
        ListView history = home.findViewById(R.id.right).findViewById(R.id.xListView);
        TextView title = home.findViewById(R.id.menu_title);
        // 12 is ten day rows plus the header and the footer.
        waitFor("history", () -> history.getAdapter().getCount() == 12);
        assertEquals("入口历史车辆(辆)", title.getText().toString());
        assertHistory(history, 0, 10, false, false);

        // load-more brings the ten days before
        View footer = history.getAdapter().getView(11, null, history);
        footer.performClick();
        // 22 is twenty rows plus header and footer. The first ten stay in place, so the new page
        // is checked from index 10.
        waitFor("more history", () -> history.getAdapter().getCount() == 22);
        assertHistory(history, 10, 10, false, false);

        // a tap on the title turns to the exits
        click(home, R.id.menu_title_layout);
        // Switching to exits reloads from the first page, so the count drops back to 12.
        waitFor("exits", () -> history.getAdapter().getCount() == 12);
        assertEquals("出口历史车辆(辆)", title.getText().toString());
        assertHistory(history, 0, 10, true, false);

        // a day of the history shows that day in the cars tab
        View day = rows(history).get(3);
        // The adapter position is the row index plus one because of the header: row 3 is position
        // 4.
        history.performItemClick(day, 4, 4);
        // The first six characters of the row are its MM月dd日 label, which the cars tab then shows
        // followed by 车流量.
        String date = texts(day).substring(0, 6);
        waitFor("that day", () -> texts(home).contains("|" + date + "车流量|"));

        // the month view lists months
        click(home, R.id.ll_cur_month);
        String thisMonth = new SimpleDateFormat("yyyy年MM月").format(new java.util.Date());
        // The list still shows exits after the switch to months, so assertHistory is called with
        // exits and month both true.
        waitFor("months", () -> texts(rows(history).get(0)).startsWith(thisMonth));
        assertHistory(history, 0, 10, true, true);
    }
}
