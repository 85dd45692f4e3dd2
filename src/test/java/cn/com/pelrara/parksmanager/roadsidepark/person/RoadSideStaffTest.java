/*
 * Drives the road-side staff screens as a logged-in road user and checks each list against the
 * same server endpoint queried directly through serverData: who is on duty now, a 32-day
 * attendance history, duty bills per operator and day (unfiltered and filtered), and one day's
 * bills. The helpers text, rows and dutyRows turn adapter rows and server JSON into the same
 * pipe-separated lines, so a whole list compares in one assertEquals. Each screen is reached by
 * clicking on the one before and following the activity it starts, so the steps must run in this
 * order.
 */
package cn.com.pelrara.parksmanager.roadsidepark.person;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.roadsidepark.person.roadsidedutyrecord.RoadSideDutyRecordDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A road-side park's staff: attendance, its history, duty bills by day and their bills. */
public class RoadSideStaffTest extends JobTestBase {

    /**
     * The cast fails with ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Joins, for each data row of the list, the texts of the given views. */
    private static String rows(ListView list, int... ids) {
        StringBuilder sb = new StringBuilder();
        // Adapter positions 0 and count-1 are skipped as non-data rows. Each field ends with '|'
        // and each row with a newline, so two ids on two rows give "a|b|\nc|d|\n".
        for (int i = 1; i < list.getAdapter().getCount() - 1; i++) {
            // A null convertView makes the adapter build a new row view instead of reusing one.
            View row = list.getAdapter().getView(i, null, list);
            for (int id : ids) {
                sb.append(text(row, id)).append('|');
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    private static String s(JsonObject o, String k) {
        // A missing key and a JSON null both become "", so they compare equal to an empty
        // TextView.
        return o.get(k) == null || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    /** The stand-in's duty bills by operator and day, as the list shows them. */
    private static String dutyRows(String... nameValues) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : serverData("/app/park/roadside/rsbillstatinfo", nameValues).getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            // statDay is cut by character positions 0-4, 4-6 and 6-8 into year, month and day; a
            // value shorter than eight characters throws StringIndexOutOfBoundsException.
            String day = s(d, "statDay");
            sb.append(s(d, "operatorName")).append('|').append(s(d, "responsibilityAreaName")).append('|')
                    .append(day, 0, 4).append('年').append(day, 4, 6).append('月').append(day, 6, 8).append("日|")
                    .append(StringUtil.formatNumWithUnit(d.get("should").getAsDouble(), 1)).append("元|")
                    .append(StringUtil.formatNumWithUnit(d.get("pay").getAsDouble(), 1)).append("元|\n");
        }
        return sb.toString();
    }

    /**
     * Same column order as dutyRows writes its fields; the two must stay aligned.
     */
    private static final int[] DUTY = {R.id.tv_name, R.id.tv_responsibility_area, R.id.tv_stat_time, R.id.tv_should_pay, R.id.tv_real_pay};

    @Test
    public void attendanceHistoryDutyBillsAndTheirBills() {
        Activity home = logIn("roaduser");
        click(home, R.id.ll_person);
        settle();
        // who is on duty now: name, state and the login (on duty) or logout time
        StringBuilder expected = new StringBuilder();
        for (JsonElement e : serverData("/app/park/roadside/operatorattendance", "parkID", "4").getAsJsonArray()) {
            JsonObject h = e.getAsJsonObject();
            // State 1 is shown as on duty with the login time; any other state is shown as off
            // duty with the logout time.
            boolean on = h.get("state").getAsInt() == 1;
            expected.append(s(h, "operatorName")).append('|').append(on ? "在岗" : "离岗").append('|')
                    .append(s(h, on ? "loginTime" : "logoutTime")).append("|\n");
        }
        ListView persons = home.findViewById(R.id.fPerson).findViewById(R.id.xListView);
        StringBuilder shown = new StringBuilder();
        for (int i = 1; i < persons.getAdapter().getCount() - 1; i++) {
            View row = persons.getAdapter().getView(i, null, persons);
            // Which time view is read depends on the row's state text, mirroring the rule used for
            // the expected lines.
            boolean on = text(row, R.id.tv_title).equals("在岗");
            shown.append(text(row, R.id.tv_name)).append('|').append(text(row, R.id.tv_title)).append('|')
                    .append(text(row, on ? R.id.startTime : R.id.finishTime)).append("|\n");
        }
        assertEquals(expected.toString(), shown.toString());
        // Guards against both sides being empty: the data must contain these two operators.
        assertTrue(shown.toString().contains("陈刚|") && shown.toString().contains("刘芳|"));

        // the history of the last 32 days, newest first, with each shift's paid and unpaid money
        chooseMore(home, "上岗历史");
        Activity history = follow(home);
        assertEquals(DutyHistoryActivity.class, history.getClass());
        settle();
        assertEquals("上岗历史记录", text(history.getWindow().getDecorView(), R.id.tv_title_name));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar from = Calendar.getInstance();
        // The history window runs from 32 days before now up to now, in the format the request
        // takes.
        from.add(Calendar.DATE, -32);
        expected.setLength(0);
        for (JsonElement e : serverData("/app/park/roadside/operatorattendancehistory", "parkID", "4", "startTime", f.format(from.getTime()),
                "endTime", f.format(new Date())).getAsJsonObject().getAsJsonArray("roadsideAttendanceHistory")) {
            JsonObject h = e.getAsJsonObject();
            // moneyInfo holds two comma-separated amounts: index 1 is shown as paid and index 0
            // minus index 1 as unpaid. For example, "30,20" gives paid 20 and unpaid 10.
            String[] money = s(h, "moneyInfo").split(",");
            expected.append(s(h, "operatorName")).append('|').append(s(h, "loginTime")).append('|').append(s(h, "logoutTime")).append('|')
                    .append(StringUtil.formatNum(Double.parseDouble(money[1]), 1)).append('|')
                    .append(StringUtil.formatNum(Double.parseDouble(money[0]) - Double.parseDouble(money[1]), 1)).append("|\n");
        }
        assertEquals(expected.toString(), rows((ListView) history.findViewById(R.id.xListView),
                R.id.tv_person_name, R.id.tv_duty_starttime, R.id.tv_duty_endtime, R.id.tv_already_paid, R.id.tv_not_pay));

        // duty bills by operator and day, newest day first
        click(home, R.id.ll_img_operate);
        Activity duty = follow(home);
        assertEquals(RoadSideDutyRecordListActivity.class, duty.getClass());
        settle();
        ListView records = duty.findViewById(R.id.xListView);
        // The list's default order is given to the server as statDay descending.
        assertEquals(dutyRows("parkID", "4", "sortName", "statDay", "orderType", "desc"), rows(records, DUTY));

        // 刘芳's of this month, by should, ascending
        click(duty, R.id.ll_img_operate);
        ((TextView) duty.findViewById(R.id.et_operator_name)).setText("刘芳");
        click(duty, R.id.ll_this_month);
        ViewGroup sorts = duty.findViewById(R.id.ll_sort_type_layout);
        ((ViewGroup) sorts.getChildAt(0)).getChildAt(1).findViewById(R.id.ll_type_item).performClick();
        click(duty, R.id.ll_by_asc);
        click(duty, R.id.tv_ok);
        settle();
        Calendar c = Calendar.getInstance();
        String month = new SimpleDateFormat("yyyyMM").format(c.getTime());
        // The range runs from day 01 to the month's real last day. For example, a 30-day month
        // ends at suffix "30".
        String mine = dutyRows("parkID", "4", "operatorName", "刘芳", "startTimeStr", month + "01",
                "endTimeStr", month + c.getActualMaximum(Calendar.DAY_OF_MONTH), "sortName", "should", "orderType", "asc");
        // Makes sure the filtered list is not empty and starts with the chosen operator.
        assertTrue(mine.startsWith("刘芳|"));
        assertEquals(mine, rows(records, DUTY));

        // a day's bills of that operator and area
        View first = records.getAdapter().getView(1, null, records);
        // Position 1 is the first data row, because position 0 is skipped as in rows.
        records.performItemClick(first, 1, 1);
        Activity details = follow(duty);
        assertEquals(RoadSideDutyRecordDetailsActivity.class, details.getClass());
        settle();
        // The direct query below uses operatorID 8 and area 2, which are taken to be this operator
        // and area.
        assertEquals("刘芳|人民路西段", text(details.getWindow().getDecorView(), R.id.tv_operater_name) + "|"
                + text(details.getWindow().getDecorView(), R.id.tv_area_name));
        // The day the list passed to the details screen serves as both start and end of the query.
        String day = details.getIntent().getStringExtra("statTime");
        expected.setLength(0);
        double should = 0;
        for (JsonElement e : serverData("/app/park/roadside/rsbillinfo", "parkID", "4", "operatorID", "8", "responsibilityAreaID", "2",
                "startTime", day, "endTime", day).getAsJsonArray()) {
            JsonObject b = e.getAsJsonObject();
            should += b.get("should").getAsDouble();
            expected.append(s(b, "plate")).append('|').append(s(b, "chargeTime")).append('|')
                    .append(StringUtil.formatNumWithUnit(b.get("should").getAsDouble(), 2)).append("元|")
                    .append(StringUtil.formatNumWithUnit(b.get("pay").getAsDouble(), 2)).append("元|\n");
        }
        assertEquals(expected.toString(), rows((ListView) details.findViewById(R.id.xListView),
                R.id.tv_plate, R.id.tv_charge_time, R.id.tv_should_income, R.id.tv_real_income));
        // The sum of every bill's should, rounded to one decimal, must equal the total that the
        // list row showed.
        assertEquals(text(first, R.id.tv_should_pay), StringUtil.formatNumWithUnit(should, 1) + "元");
    }

    /**
     * A start date after the end date, and then a start after today, are each refused with a
     * toast, and the list stays as it was.
     */
    @Test
    public void dutyFilterRefusesAStartAfterTheEndOrAfterToday() {
        Activity home = logIn("roaduser");
        click(home, R.id.ll_person);
        click(home, R.id.ll_img_operate);
        Activity duty = follow(home);
        settle();
        ListView records = duty.findViewById(R.id.xListView);
        String shown = rows(records, DUTY);
        click(duty, R.id.ll_img_operate);
        click(duty, R.id.ll_user_defined);
        Calendar day = Calendar.getInstance();
        // Start today, end yesterday: the start is after the end.
        pickDate(duty, R.id.tv_start_time, day);
        day.add(Calendar.DATE, -1);
        pickDate(duty, R.id.tv_end_time, day);
        click(duty, R.id.tv_ok);
        assertToast("开始时间应小于结束时间");
        // The day moves to tomorrow for the start and the day after for the end, so the order is
        // right but the start lies in the future.
        day.add(Calendar.DATE, 2);
        pickDate(duty, R.id.tv_start_time, day);
        day.add(Calendar.DATE, 1);
        pickDate(duty, R.id.tv_end_time, day);
        click(duty, R.id.tv_ok);
        assertToast("开始时间大于当前时间");
        settle();
        // Neither refused filter reloaded the list, so it still equals the rows read before
        // filtering.
        assertEquals(shown, rows(records, DUTY));
    }
}
