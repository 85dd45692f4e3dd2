/*
 * Checks the road-side park's income (should, paid and arrears) on the income tab for today, for
 * this month and for a picked day 20 days back. It follows into the chart screen, where the bar
 * colours must match the holiday look-up's marks. A tapped bar, and the hour and month views, must
 * show the server's figures for their ranges. Further tests open the month chart from the 31st of
 * last October, and the temporary-bill list filtered by plate or by an inverted custom range.
 * Expected figures come from the server's statistics in the screen's own number formats.
 */
package cn.com.pelrara.parksmanager.roadsidepark.income;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import cn.com.pelrara.common.util.ChartUtil;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.R;

import static org.junit.Assert.assertEquals;

/** Income of the road-side park for the day or month chosen, its chart with holiday marks, a picked bar. */
public class RoadSideIncomeTest extends JobTestBase {
    /**
     * Dates in this form build the server queries' ranges and the expected labels.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

    /** The stand-in's income of park 4 from start to end: should, paid, arrearage. */
    private static JsonObject income(String start, String end) {
        // Every income check queries park 4 over an explicit start and end.
        return serverData("/app/park/roadside/incomestat", "parkID", "4", "startTime", start, "endTime", end).getAsJsonObject();
    }

    /**
     * One decimal, as the screens show money figures.
     */
    private static String money(JsonObject o, String k) {
        return StringUtil.formatNum(o.get(k).getAsDouble(), 1);
    }

    /** 欠费 as the app reckons it: 应收 - 实收. */
    private static String arrears(JsonObject o) {
        // Arrears are reckoned here from should minus paid, not read from a field, as the tab and
        // the picked-bar figures show them.
        return StringUtil.formatNum(o.get("should").getAsDouble() - o.get("paid").getAsDouble(), 1);
    }

    /** 应收|实收|欠费 as the chart screen shows them. */
    private static String figures(JsonObject o) {
        return money(o, "should") + "|" + money(o, "paid") + "|" + arrears(o);
    }

    /**
     * Reads a TextView's text by id as a plain string.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void dayPickedChartWithHolidaysBarAndMonth() throws Exception {
        Activity home = logIn("roaduser");
        View tab = home.findViewById(R.id.fShouRu);
        settle();
        String today = DAY.format(new Date());
        JsonObject t = income(today + " 00:00:00", today + " 23:59:59");
        // The tab shows paid first (with the currency sign), then should, then arrears.
        assertEquals("￥" + money(t, "paid") + "|" + money(t, "should") + "|" + arrears(t) + "|",
                texts(tab.findViewById(R.id.roadside_view_flow)));

        // this month
        click(home, R.id.tv_cur_month);
        settle();
        Calendar now = Calendar.getInstance();
        // today.substring(0, 8) is the year, month and dash, so the range runs from day 01 to the
        // month's last day, e.g. day 30 in a 30-day month.
        JsonObject mt = income(today.substring(0, 8) + "01 00:00:00", today.substring(0, 8) + now.getActualMaximum(Calendar.DAY_OF_MONTH) + " 23:59:59");
        assertEquals(today.substring(0, 7) + "|", texts(tab.findViewById(R.id.tv_selected_date)));
        assertEquals("￥" + money(mt, "paid") + "|" + money(mt, "should") + "|" + arrears(mt) + "|",
                texts(tab.findViewById(R.id.roadside_view_flow)));
        // Back to the day view before a day is picked.
        click(home, R.id.tv_cur_day);
        settle();

        // 20 days ago, picked from the date label
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -20);
        String day = DAY.format(c.getTime());
        int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        tab.findViewById(R.id.tv_selected_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), dayOfMonth);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        JsonObject d = income(day + " 00:00:00", day + " 23:59:59");
        // The label shows the full date only when the picked day falls in an earlier year, and
        // month and day otherwise.
        assertEquals((c.get(Calendar.YEAR) < Calendar.getInstance().get(Calendar.YEAR) ? day : day.substring(5)) + "|",
                texts(tab.findViewById(R.id.tv_selected_date)));
        String should = money(d, "should"), paid = money(d, "paid");
        // Only the first two figures are compared: the prefix length covers them, the currency
        // sign and two separators.
        assertEquals("￥" + paid + "|" + should + "|", texts(tab.findViewById(R.id.roadside_view_flow)).substring(0, paid.length() + should.length() + 3));

        // its chart: the days of that month up to today, weekends and holidays marked as the holiday look-up says
        tab.findViewById(R.id.roadside_view_flow).findViewById(R.id.img_income).performClick();
        Activity chart = follow(home);
        assertEquals(RoadSideParkIncomeActivity.class, chart.getClass());
        settle();
        assertEquals("临停实收", text(chart, R.id.tv_title_name));
        assertEquals(day, text(chart, R.id.tv_income_date));
        assertEquals(should, text(chart, R.id.tv_should_pay));
        assertEquals(paid, text(chart, R.id.tv_income_real_pay));
        // The look-up takes a year-month key without a dash, and its reply nests that month's
        // marks under the same key.
        String m = day.substring(0, 4) + day.substring(5, 7);
        JsonObject marks;
        try (InputStream in = new java.net.URL("http://www.easybots.cn/api/holiday.php?m=" + m).openStream()) {
            marks = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject(m);
        }
        BarChart bars = chart.findViewById(R.id.chart_bar);
        // The data set holds two colours per day: the day's own colour, then the background
        // colour.
        List<Integer> colors = ((BarDataSet) bars.getData().getDataSets().get(0)).getColors();
        // The chart runs up to today when the picked day is in the current month, and otherwise up
        // to the month's last day.
        int days = day.substring(0, 7).equals(today.substring(0, 7)) ? Integer.parseInt(today.substring(8)) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Integer> expected = new ArrayList<>();
        for (int i = 1; i <= days; i++) {
            // Each day's mark is keyed by month and two-digit day; a day with no key is a normal
            // day.
            String k = day.substring(5, 7) + String.format("%02d", i);
            String mark = marks.has(k) ? marks.get(k).getAsString() : "";
            // Mark "1" takes the rest colour, "2" the holiday colour, anything else the normal
            // colour.
            expected.add(mark.equals("1") ? ChartUtil.getRestColor() : mark.equals("2") ? ChartUtil.getHolidayColor() : ChartUtil.getNormalColor());
            expected.add(ChartUtil.getBackColor());
        }
        assertEquals(expected, colors);

        // picking the bar of the day before (after, on the 1st) shows that day
        int bar = dayOfMonth == 1 ? 2 : dayOfMonth - 1;
        // The width is split into 31 slots, and the tap lands in the middle of the bar's slot; bar
        // 14 sits at 13.5 slot widths.
        float x = bars.getWidth() / 31f * (bar - 0.5f);
        // A drag that starts and ends at one point acts as a tap on that bar.
        drag(bars, x, bars.getHeight() / 2f, x, bars.getHeight() / 2f);
        String other = day.substring(0, 8) + String.format("%02d", bar);
        assertEquals(other, text(chart, R.id.tv_income_date));
        assertEquals(figures(income(other + " 00:00:00", other + " 23:59:59")),
                text(chart, R.id.tv_should_pay) + "|" + text(chart, R.id.tv_income_real_pay) + "|" + text(chart, R.id.tv_not_paid));

        // by hour: that day's first hour
        click(chart, R.id.ll_by_hour);
        settle();
        assertEquals(other + " 00时", text(chart, R.id.tv_income_date));
        JsonObject h = income(other + " 00:00:00", other + " 00:59:59");
        assertEquals(figures(h), text(chart, R.id.tv_should_pay) + "|" + text(chart, R.id.tv_income_real_pay) + "|" + text(chart, R.id.tv_not_paid));

        // by month: the whole month's figures
        click(chart, R.id.ll_by_month);
        settle();
        // Moves c to the last day of its month, the end of the month query.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        JsonObject mo = income(day.substring(0, 8) + "01 00:00:00", DAY.format(c.getTime()) + " 23:59:59");
        assertEquals(day.substring(0, 7), text(chart, R.id.tv_income_date));
        assertEquals(money(mo, "should") + "|" + money(mo, "paid") + "|" + money(mo, "arrearage"),
                text(chart, R.id.tv_should_pay) + "|" + text(chart, R.id.tv_income_real_pay) + "|" + text(chart, R.id.tv_not_paid));
    }

    @Test
    public void aMonthBarPickedFromThe31stShowsThatMonth() {
        logIn("roaduser");
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR) - 1, Calendar.OCTOBER, 31, 12, 0, 0);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RoadSideParkIncomeActivity.class);
        intent.putExtra("parkID", 4);
        intent.putExtra("viewType", 2);
        intent.putExtra("incomeType", 1);
        intent.putExtra("curDate", c.getTime());
        Activity chart = launch(RoadSideParkIncomeActivity.class, intent);
        settle();
        assertEquals(c.get(Calendar.YEAR) + "-10", text(chart, R.id.tv_income_date));
        // November has 30 days
        BarChart bars = chart.findViewById(R.id.chart_bar);
        // 10.5 slot widths is the middle of the eleventh slot, November's.
        float x = bars.getWidth() / 31f * 10.5f;
        drag(bars, x, bars.getHeight() / 2f, x, bars.getHeight() / 2f);
        assertEquals(c.get(Calendar.YEAR) + "-11", text(chart, R.id.tv_income_date));
    }

    /** The bill screen as the enterprise's park income list opens it for park 4 and this month. */
    private static Activity tempBills() {
        // The enterprise user opens the bill list for park 4, named by its extras, over the whole
        // current month.
        logIn("enterprise");
        Calendar c = Calendar.getInstance();
        String month = new SimpleDateFormat("yyyy-MM-").format(c.getTime());
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RoadSideParkTempPaidDetailActivity.class);
        intent.putExtra("parkID", 4);
        intent.putExtra("startTime", month + "01 00:00:00");
        intent.putExtra("endTime", month + c.getActualMaximum(Calendar.DAY_OF_MONTH) + " 23:59:59");
        intent.putExtra("parkName", "人民路路边停车");
        Activity bills = launch(RoadSideParkTempPaidDetailActivity.class, intent);
        settle();
        return bills;
    }

    /** Plate, total and pay of each bill row shown. */
    private static String rows(Activity bills) {
        // Data rows are positions 1 to count - 2; each row gives plate, total and paid, one line
        // per row.
        android.widget.ListView list = bills.findViewById(R.id.xListView);
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < list.getAdapter().getCount() - 1; i++) {
            View row = list.getAdapter().getView(i, null, list);
            sb.append(((TextView) row.findViewById(R.id.tv_plate)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.tv_should_pay)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.tv_real_pay)).getText()).append('\n');
        }
        return sb.toString();
    }

    /** The same rows of the stand-in's bill list. */
    private static String serverRows(String plate) {
        // The same month range as the screen's. An empty plate is taken as no plate filter; the
        // amounts use the money format the rows use.
        Calendar c = Calendar.getInstance();
        String month = new SimpleDateFormat("yyyy-MM-").format(c.getTime());
        StringBuilder sb = new StringBuilder();
        for (com.google.gson.JsonElement e : serverData("/app/park/roadside/parktempbilllist", "parkID", "4", "plate", plate,
                "startTime", month + "01 00:00:00", "endTime", month + c.getActualMaximum(Calendar.DAY_OF_MONTH) + " 23:59:59").getAsJsonArray()) {
            JsonObject b = e.getAsJsonObject();
            sb.append(b.get("plate").getAsString()).append(' ').append(StringUtil.formatMoneyNum(b.get("total").getAsDouble())).append(' ')
                    .append(StringUtil.formatMoneyNum(b.get("pay").getAsDouble())).append('\n');
        }
        return sb.toString();
    }

    @Test
    public void billsOfTheMonthAndOfOnePlate() {
        // The unfiltered month must match the server's rows; the first row's plate then filters
        // the list.
        Activity bills = tempBills();
        assertEquals("人民路路边停车", text(bills, R.id.tv_title_name));
        String shown = rows(bills);
        assertEquals(serverRows(""), shown);
        String plate = shown.substring(0, shown.indexOf(' '));
        click(bills, R.id.ll_img_operate);
        ((TextView) bills.findViewById(R.id.et_plate)).setText(plate);
        click(bills, R.id.tv_filter_ok);
        settle();
        assertEquals(serverRows(plate), rows(bills));
    }

    @Test
    public void periodEndingBeforeItStartsIsRefused() {
        // The start is picked as today and the end as yesterday, because c steps back a day after
        // each pick.
        Activity bills = tempBills();
        String shown = rows(bills);
        click(bills, R.id.ll_img_operate);
        click(bills, R.id.ll_user_defined);
        Calendar c = Calendar.getInstance();
        for (int id : new int[]{R.id.tv_start_time, R.id.tv_end_time}) {
            click(bills, id);
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            c.add(Calendar.DATE, -1);
        }
        // The inverted period is refused with a toast, and the rows already shown stay as they
        // were.
        click(bills, R.id.tv_filter_ok);
        settle();
        assertToast("开始时间应小于结束时间");
        assertEquals(shown, rows(bills));
    }
}
