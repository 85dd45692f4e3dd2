/*
 * Follows the income card into the park income chart and checks it against the incomestatlist
 * endpoint. The test checks today's figures, colours each day's bar by the holiday look-up for
 * this month, taps the first bar, switches to years and taps the year with the highest paid sum,
 * then opens that year's bills and pages through them. chart asks for one stat type at the current
 * time; assertFigures compares four figures of one row, the exception money being the sum of
 * manual and remote unpaid.
 */
package cn.com.pelrara.parksmanager.park.income;

import android.app.Activity;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.taptwo.android.widget.ViewFlow;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import cn.com.pelrara.common.util.ChartUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The income chart of the tab's day, its rest-day marks, a picked bar's figures, and the bills behind them. */
public class ParkIncomeActivityTest extends JobTestBase {

    /**
     * withNano(0) drops the fraction of a second and the ISO T becomes a space, giving a date and
     * time joined by a space; statType 1 is used for the day chart and 3 for the year chart.
     */
    static JsonArray chart(int statType) {
        return serverData("/app/park/finacial/incomestatlist", "parkID", "1", "incomeType", "1", "statType", "" + statType,
                "statTime", LocalDateTime.now().withNano(0).toString().replace('T', ' ')).getAsJsonArray();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void assertFigures(Activity a, JsonObject row) {
        assertEquals(StringUtil.formatNum(row.get("should").getAsDouble(), 1), text(a, R.id.tv_should_pay));
        assertEquals(StringUtil.formatNum(row.get("paid").getAsDouble(), 1), text(a, R.id.tv_income_real_pay));
        assertEquals(StringUtil.formatNum(row.get("free").getAsDouble(), 1), text(a, R.id.tv_free_pay));
        // Two fields add up to one figure: manualUnpaid 3.5 and remoteUnpaid 2 must show as
        // formatNum(5.5, 1).
        assertEquals(StringUtil.formatNum(row.get("manualUnpaid").getAsDouble() + row.get("remoteUnpaid").getAsDouble(), 1),
                text(a, R.id.tv_exception_money));
    }

    @Test
    public void dayChartMarksRestDaysAPickedBarChangesTheFiguresAndOpensItsBills() throws Exception {
        Activity home = logIn("parkuser");
        ViewFlow flow = home.findViewById(R.id.flow_income);
        waitFor("income page", () -> flow.getSelectedItemPosition() == 1);
        flow.getChildAt(0).findViewById(R.id.rl_park_income).performClick();
        Activity income = follow(home);
        BarChart bars = income.findViewById(R.id.chart_bar);
        // The chart is ready only with data, at least one data set and at least one bar, so the
        // figures read after this belong to loaded data.
        waitFor("day chart", () -> bars.getData() != null && !bars.getData().getDataSets().isEmpty()
                && ((BarDataSet) bars.getData().getDataSets().get(0)).getYVals().size() > 0);
        assertEquals("临停实收", text(income, R.id.tv_title_name));

        // today's bar is shown first, with the stand-in's figures
        JsonArray days = chart(1);
        LocalDate today = LocalDate.now();
        // The last row of the day series is today's bar, the one the screen picks first.
        assertFigures(income, days.get(days.size() - 1).getAsJsonObject());

        // weekends and holidays of the holiday look-up get their own colour
        String month = today.format(DateTimeFormatter.ofPattern("yyyyMM"));
        JsonObject marks;
        // The look-up is keyed by month as yyyyMM and its object for that month lists rest days as
        // MMdd keys; the try block closes the stream.
        try (InputStream in = new URL("http://www.easybots.cn/api/holiday.php?m=" + month).openStream()) {
            marks = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject(month);
        }
        BarDataSet set = (BarDataSet) bars.getData().getDataSets().get(0);
        assertEquals(days.size(), set.getYVals().size());
        for (int i = 0; i < days.size(); i++) {
            // substring(4) strips the year from statTime, leaving the MMdd key the holiday object
            // uses.
            String mmdd = days.get(i).getAsJsonObject().get("statTime").getAsString().substring(4);
            assertEquals("colour of " + mmdd, marks.has(mmdd) ? ChartUtil.getRestColor() : ChartUtil.getNormalColor(),
                    (int) set.getColors().get(2 * i));
        }

        // a tap on the first bar shows the first day of the month
        float slot = bars.getWidth() / (float) bars.getData().getXVals().size();
        drag(bars, slot / 2, bars.getHeight() / 2f, slot / 2, bars.getHeight() / 2f);
        assertEquals(today.withDayOfMonth(1).toString(), text(income, R.id.tv_income_date));
        assertFigures(income, days.get(0).getAsJsonObject());

        // the year view keeps the picked day's year; a tap on the best year shows that year
        click(income, R.id.ll_by_year);
        JsonArray years = chart(3);
        waitFor("year chart", () -> ((BarDataSet) bars.getData().getDataSets().get(0)).getYVals().size() == years.size());
        // Switching to years keeps the year of the picked day, today's year, and shows the last
        // year's row.
        assertEquals("" + today.getYear(), text(income, R.id.tv_income_date));
        assertFigures(income, years.get(years.size() - 1).getAsJsonObject());
        int best = 0;
        for (int i = 0; i < years.size(); i++) {
            // A strict greater-than keeps the earliest year when two paid sums are equal.
            if (years.get(i).getAsJsonObject().get("paid").getAsDouble() > years.get(best).getAsJsonObject().get("paid").getAsDouble()) {
                best = i;
            }
        }
        String year = years.get(best).getAsJsonObject().get("statTime").getAsString();
        // The centre of slot best lies at best + 0.5 slots, so with best 2 the tap lands 2.5 slots
        // from the left.
        drag(bars, slot * (best + 0.5f), bars.getHeight() / 2f, slot * (best + 0.5f), bars.getHeight() / 2f);
        assertEquals(year, text(income, R.id.tv_income_date));
        assertFigures(income, years.get(best).getAsJsonObject());

        // 实收 opens that year's bills, a page at a time
        click(income, R.id.ll_real_income);
        Activity bills = follow(income);
        XListView list = bills.findViewById(R.id.xListView);
        // The picked year's bills from Jan 1 to Dec 31, up to 100, descending.
        JsonArray expected = serverData("/app/park/finacial/billinfolist", "parkID", "1", "searchType", "0", "order", "desc",
                "startTime", year + "-01-01 00:00:00", "endTime", year + "-12-31 23:59:59", "offset", "0", "rows", "100").getAsJsonArray();
        // More than 15 bills guarantees a second page, since a page holds 15.
        assertTrue(expected.size() > 15);
        // 15 bills plus the header and footer rows.
        waitFor("first page of bills", () -> list.getCount() == 15 + 2);
        assertTrue(texts(list), texts(list).contains(expected.get(0).getAsJsonObject().get("plate").getAsString()));
        HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
        rows.getView(rows.getCount() - 1, null, list).performClick();
        // The footer adds up to 15 more bills, so the list holds the smaller of 30 and the total,
        // plus two.
        waitFor("second page of bills", () -> list.getCount() == Math.min(30, expected.size()) + 2);
        JsonElement last = expected.get(Math.min(30, expected.size()) - 1);
        // Position count minus 2 is the last bill, just before the footer; it must be the bill at
        // index min(30, size) - 1.
        assertEquals(last.getAsJsonObject().get("billID").getAsInt(),
                ((cn.com.pelrara.parksmanager.bo.ParkBill) rows.getItem(rows.getCount() - 2)).getBillID());
    }
}
