/*
 * Checks the income screen's bar chart and its income-by-park list against serverData answers. The
 * chart test first reads this month's day view. It compares bar colours with a holiday calendar
 * fetched over HTTP and taps bars, then switches the home to its year view and repeats. The list
 * test opens the list behind ll_temp_paid and checks its default descending order, then runs the
 * drawer's input checks. It finally applies a road-side, date-range, minimum and ascending filter.
 * The helpers stats and parks build the expected requests, and parks appends extra name-value
 * pairs as bounds.
 */
package cn.com.pelrara.parksmanager.enterprise.income;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import cn.com.pelrara.common.util.ChartUtil;
import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.enterprise.EnterpriseTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Income of all parks by day and year on the bar chart, and income by park with its sort and filter. */
public class EnterpriseIncomeTest extends EnterpriseTestBase {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * statType 1 gives the days of a month and 3 gives years in the test below; statTime is d in
     * DateUtils.dateTimeToStr form.
     */
    static JsonArray stats(int statType, Date d) {
        return serverData("/app/group/incomestatlist", "loginUserID", "1", "statType", "" + statType,
                "statTime", DateUtils.dateTimeToStr(d)).getAsJsonArray();
    }

    /**
     * The test needs the network to reach this calendar. The yyyyMM key picks that month's object,
     * whose keys are compared with each day's MMdd.
     */
    static JsonObject holidays(String month) throws Exception {
        try (InputStream in = new URL("http://www.easybots.cn/api/holiday.php?m=" + month).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject(month);
        }
    }

    static BarDataSet bars(Activity a) {
        BarChart chart = a.findViewById(R.id.chart_bar);
        // The set is returned only once the chart has data and at least one y value in its first
        // set.
        waitFor("the chart", () -> chart.getData() != null && ((BarDataSet) chart.getData().getDataSets().get(0)).getYVals().size() > 0);
        return (BarDataSet) chart.getData().getDataSets().get(0);
    }

    /** Taps the chart's slot i (of the chart's x labels). */
    static void tapBar(Activity a, int i) {
        BarChart chart = a.findViewById(R.id.chart_bar);
        // The centre of slot i is (i + 0.5) times the width over the number of x labels. With 5
        // labels on a 500-pixel chart, slot 3 sits at x 350. A drag that starts and ends on one
        // point at mid-height serves as the tap.
        float x = (i + 0.5f) * chart.getWidth() / chart.getData().getXVals().size();
        drag(chart, x, chart.getHeight() / 2f, x, chart.getHeight() / 2f);
    }

    @Test
    public void chartShowsIncomeByDayWithHolidaysAndByYear() throws Exception {
        Activity home = home();
        tapPage(home, R.id.ll_income_num);
        Activity income = follow(home);
        assertEquals("停车收入", text(income, R.id.tv_title_name));
        // Today is taken at its day start, so stats and the date labels refer to the same day.
        Date today = DateUtils.getCurrentDayStartTime(DateUtils.getCurDate());
        BarDataSet set = bars(income);
        JsonArray days = stats(1, today);
        assertEquals(days.size(), set.getYVals().size());
        // Days are listed from the 1st, so today's entry sits at day of month minus one; on the
        // 15th the index is 14.
        int todayIndex = Integer.parseInt(DateUtils.dateToFormatStr(today, "dd")) - 1;
        assertEquals(StringUtil.formatNum(days.get(todayIndex).getAsJsonObject().get("tempPaid").getAsDouble(), 1), text(income, R.id.tv_temp_paid));
        assertEquals(DateUtils.dateToFormatStr(today, "yyyy-MM-dd"), text(income, R.id.tv_income_date));

        // weekends and holidays are marked in their own colour
        JsonObject marks = holidays(DateUtils.dateToFormatStr(today, "yyyyMM"));
        assertTrue(marks.size() > 0);
        for (int i = 0; i < days.size(); i++) {
            // Dropping statTime's first four characters leaves the MMdd key the calendar uses, so
            // statTime is taken to start with a four-digit year.
            String mmdd = days.get(i).getAsJsonObject().get("statTime").getAsString().substring(4);
            int colour = marks.has(mmdd) ? ChartUtil.getHolidayColor() : ChartUtil.getNormalColor();
            // For bar i the colour is read at index 2 * i of the data set's colour list.
            assertEquals("bar of " + mmdd, colour, (int) set.getColors().get(2 * i));
        }

        // picking the first bar shows the 1st of the month
        tapBar(income, 0);
        // Bar 0 is the 1st of the month, so the label must read yyyy-MM-01 and both paid figures
        // must come from element 0.
        assertEquals(DateUtils.dateToFormatStr(today, "yyyy-MM-01"), text(income, R.id.tv_income_date));
        JsonObject first = days.get(0).getAsJsonObject();
        assertEquals(StringUtil.formatNum(first.get("tempPaid").getAsDouble(), 1), text(income, R.id.tv_temp_paid));
        assertEquals(StringUtil.formatNum(first.get("fixedPaid").getAsDouble(), 1), text(income, R.id.tv_fixed_paid));

        // the year view: five years, this one picked
        click(home, R.id.ll_by_year);
        waitFor("the year page", () -> texts(home).contains("¥") && ((TextView) home.findViewById(R.id.tv_selected_date)).getText().length() == 4);
        settle();
        tapPage(home, R.id.ll_income_num);
        Activity byYear = follow(home);
        set = bars(byYear);
        JsonArray years = stats(3, today);
        // The year view must have five bars and opens on this year at index 4. Tapping slot 3 must
        // show the year before, labelled with its statTime.
        assertEquals(5, set.getYVals().size());
        assertEquals(DateUtils.dateToFormatStr(today, "yyyy"), text(byYear, R.id.tv_income_date));
        assertEquals(StringUtil.formatNum(years.get(4).getAsJsonObject().get("tempPaid").getAsDouble(), 1), text(byYear, R.id.tv_temp_paid));
        tapBar(byYear, 3);
        assertEquals(years.get(3).getAsJsonObject().get("statTime").getAsString(), text(byYear, R.id.tv_income_date));
        assertEquals(StringUtil.formatNum(years.get(3).getAsJsonObject().get("tempPaid").getAsDouble(), 1), text(byYear, R.id.tv_temp_paid));
    }

    static List<String> names(JsonElement list) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            out.add(e.getAsJsonObject().get("parkName").getAsString());
        }
        return out;
    }

    /**
     * Bounds are extra name-value pairs copied after the fixed ones. For example, passing
     * "minTempShould", "12.5" adds that single filter, and offset 0 with rows 15 asks for the
     * first page.
     */
    static JsonElement parks(String start, String end, String isRoadSide, String sort, String order, String... bounds) {
        String[] p = {"loginUserID", "1", "startTime", start, "endTime", end, "isRoadSide", isRoadSide,
                "sortColName", sort, "order", order, "offset", "0", "rows", "15"};
        String[] all = new String[p.length + bounds.length];
        System.arraycopy(p, 0, all, 0, p.length);
        System.arraycopy(bounds, 0, all, p.length, bounds.length);
        return serverData("/app/group/parkbilllist", all);
    }

    @Test
    public void parksIncomeSortsAndFilters() {
        Activity home = home();
        tapPage(home, R.id.ll_income_num);
        Activity income = follow(home);
        bars(income);
        click(income, R.id.ll_temp_paid);
        Activity parks = follow(income);
        assertEquals("临停收入", text(parks, R.id.tv_title_name));
        ListView list = parks.findViewById(R.id.xListView);
        waitFor("the parks", () -> list.getAdapter().getCount() > 2);
        Date now = DateUtils.getCurDate();
        String dayStart = DateUtils.getStartAndEndTime(1, now, true), dayEnd = DateUtils.getStartAndEndTime(1, now, false);
        // Unfiltered, the list covers today's bounds with isRoadSide -1, sorted by tempPaid
        // descending. The first row's amount must match the first park's, formatted to 1 decimal.
        JsonElement expected = parks(dayStart, dayEnd, "-1", "tempPaid", "desc");
        assertEquals(names(expected), rows(list, R.id.tv_name));
        assertEquals(StringUtil.formatNum(expected.getAsJsonArray().get(0).getAsJsonObject().get("tempPaid").getAsDouble(), 1),
                rows(list, R.id.tv_num).get(0));

        // the drawer's checks
        click(parks, R.id.ll_img_operate);
        ((EditText) parks.findViewById(R.id.et_temp_should_min)).setText("12.5");
        ((EditText) parks.findViewById(R.id.et_temp_should_max)).setText("3");
        // A minimum of 12.5 above a maximum of 3 is refused with a toast. The minimum stays at
        // 12.5 for the filter applied at the end.
        click(parks, R.id.tv_filter_ok);
        assertToast("临停应收最小值大于最大值");
        // a lone point is no amount: a message, and the screen stays
        ((EditText) parks.findViewById(R.id.et_temp_should_max)).setText(".");
        click(parks, R.id.tv_filter_ok);
        assertToast("金额格式不正确");
        assertFalse(parks.isFinishing());
        ((EditText) parks.findViewById(R.id.et_temp_should_max)).setText("");
        click(parks, R.id.ll_user_defined);
        click(parks, R.id.tv_start_time);
        pickDate(daysFromToday(1));
        // A start of tomorrow fails against the current time. A start 3 days ago with an end 5
        // days ago then fails against the end.
        click(parks, R.id.tv_filter_ok);
        assertToast("开始时间大于当前时间");
        click(parks, R.id.tv_start_time);
        pickDate(daysFromToday(-3));
        click(parks, R.id.tv_end_time);
        pickDate(daysFromToday(-5));
        click(parks, R.id.tv_filter_ok);
        assertToast("开始时间大于结束时间");

        // road-side parks of the last 30 days, at least 12.5 due, cheapest first
        click(parks, R.id.tv_end_time);
        // The end moves to today and the start to 30 days ago, and road-side and ascending are
        // chosen. The expected request mirrors these as isRoadSide 1 and order asc, with sdfStart
        // and sdfEnd bounds.
        pickDate(daysFromToday(0));
        click(parks, R.id.tv_start_time);
        pickDate(daysFromToday(-30));
        click(parks, R.id.ll_by_roadside);
        click(parks, R.id.ll_by_asc);
        click(parks, R.id.tv_filter_ok);
        settle();
        String start = DateUtils.sdfStart.format(daysFromToday(-30).getTime()), end = DateUtils.sdfEnd.format(daysFromToday(0).getTime());
        expected = parks(start, end, "1", "tempPaid", "asc", "minTempShould", "12.5");
        // The filtered answer must be non-empty, so the row comparison checks real rows.
        assertTrue(expected.getAsJsonArray().size() > 0);
        assertEquals(names(expected), rows(list, R.id.tv_name));
    }
}
