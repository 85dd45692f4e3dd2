/*
 * Drives the hand-over record screens through their UI and checks what they show against data read
 * straight from the server endpoints. openRecords logs in, opens the record list and waits for
 * rows, and every test starts from it. The first test applies a booth, a sort field and an
 * ascending order in the drawer, checks the filtered order, then opens the last record's details.
 * The second checks the drawer's two date-range refusals by their toasts. The third makes every
 * HTTP request fail and checks that a started refresh clears its progress text.
 */
package cn.com.pelrara.parksmanager.park.dutyrecords;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.URI;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.common.view.XListView;
import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.DutyRecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Hand-over records from the staff tab, their sort and filter drawer, and one record's details. */
public class DutyRecordsTest extends JobTestBase {

    /**
     * Returns only once at least one record is listed, so callers can read rows at once; the list
     * activity is the one started from the home screen after the two clicks.
     */
    static DutyRecordListActivity openRecords() {
        Activity home = logIn("parkuser");
        click(home, R.id.ll_person);
        click(home, R.id.ll_img_operate);
        DutyRecordListActivity list = (DutyRecordListActivity) follow(home);
        waitFor("hand-over records", () -> rows(list).size() > 0);
        return list;
    }

    /**
     * The records of the screen's xListView as the shared items helper reads them, without the
     * list's header and footer rows.
     */
    static List<DutyRecord> rows(Activity a) {
        return items((ListView) a.findViewById(R.id.xListView));
    }

    @Test
    public void sortFilterAndDetails() {
        DutyRecordListActivity list = openRecords();
        // The expected default page: park 1, no operator name, clientID -1, descending, first 15
        // rows; the list must match its size and its first handoverID.
        JsonArray all = serverData("/app/park/operator/operatorhandoverinfo", "parkID", "1", "operatorName", "", "clientID", "-1",
                "orderType", "desc", "offset", "0", "rows", "15").getAsJsonArray();
        assertEquals(all.size(), rows(list).size());
        assertEquals(all.get(0).getAsJsonObject().get("handoverID").getAsInt(), rows(list).get(0).getHandoverID());

        // The drawer: booth 西门岗亭, sorted by takings, ascending.
        click(list, R.id.ll_img_operate);
        tap(list.findViewById(R.id.right), "西门岗亭");
        tap(list.findViewById(R.id.right), "实收");
        click(list, R.id.ll_by_asc);
        click(list, R.id.tv_ok);
        // The same query with clientID 2, sortName paid and orderType asc, the parameters the
        // drawer's choices are expected to produce.
        JsonArray west = serverData("/app/park/operator/operatorhandoverinfo", "parkID", "1", "operatorName", "", "clientID", "2",
                "sortName", "paid", "orderType", "asc", "offset", "0", "rows", "15").getAsJsonArray();
        // Waiting on the size alone could pass on the old page, so the first handoverID must also
        // match before the rows are checked.
        waitFor("filtered records", () -> rows(list).size() == west.size()
                && rows(list).get(0).getHandoverID() == west.get(0).getAsJsonObject().get("handoverID").getAsInt());
        // Starting at -1 lets the first record pass with any takings of zero or more; for takings
        // 5, 8, 8 each check compares with the one before and passes.
        double paid = -1;
        for (DutyRecord r : rows(list)) {
            assertEquals("西门岗亭", r.getClientName());
            assertTrue(r.getPaid() >= paid);
            paid = r.getPaid();
        }

        // A record opens its header and its bills.
        DutyRecord last = rows(list).get(rows(list).size() - 1);
        ListView lv = (ListView) list.findViewById(R.id.xListView);
        // With a header row at position 0, position size is the last record, the same one kept in
        // last, whose ids the details query below uses.
        int pos = rows(list).size();
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        Activity d = follow(list);
        ListView bills = (ListView) d.findViewById(R.id.xListView);
        // More than two adapter rows means at least one bill besides the header and footer; a
        // shown no-data view covers a record without bills.
        waitFor("hand-over details", () -> bills.getAdapter().getCount() > 2 || d.findViewById(R.id.ll_xlist_no_data).isShown());
        JsonArray expected = serverData("/app/park/operator/operatorhandoverdetail", "parkID", "1", "operatorID", "" + last.getOperatorID(),
                "handoverID", "" + last.getHandoverID(), "type", "1", "offset", "0", "rows", "15").getAsJsonArray();
        assertEquals(last.getOperatorName(), ((TextView) d.findViewById(R.id.tv_operater_name)).getText().toString());
        assertEquals("西门岗亭", ((TextView) d.findViewById(R.id.tv_gate_name)).getText().toString());
        assertEquals(StringUtil.formatNum(last.getPaid(), 1), ((TextView) d.findViewById(R.id.tv_income_num)).getText().toString());
        // The adapter's count minus its header and footer is the number of bills, which must equal
        // the first page from the detail endpoint.
        assertEquals(expected.size(), bills.getAdapter().getCount() - 2);
    }

    @Test
    public void customDatesAreChecked() {
        DutyRecordListActivity list = openRecords();
        click(list, R.id.ll_img_operate);
        click(list, R.id.ll_user_defined);
        Calendar day = Calendar.getInstance();
        // Start today, end yesterday: the range runs backwards, so OK must be refused with the
        // start-before-end toast.
        pickDate(list, R.id.tv_start_time, day);
        day.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(list, R.id.tv_end_time, day);
        click(list, R.id.tv_ok);
        assertToast("开始时间应小于结束时间");
        // Yesterday plus 3 makes the end the day after tomorrow, then one day back makes the start
        // tomorrow; the end is set first so the range is forwards and only the start-after-now
        // rule fails.
        day.add(Calendar.DAY_OF_MONTH, 3);
        pickDate(list, R.id.tv_end_time, day);
        day.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(list, R.id.tv_start_time, day);
        click(list, R.id.tv_ok);
        assertToast("开始时间大于当前时间");
    }

    @Test
    public void aFailedRefreshStopsItsProgress() throws Exception {
        DutyRecordListActivity list = openRecords();
        XListView lv = (XListView) list.findViewById(R.id.xListView);
        // the network goes down: each request fails before it is sent
        CookieHandler cookies = CookieHandler.getDefault();
        // HttpURLConnection asks the default CookieHandler for cookies before sending, so throwing
        // from get fails each request with an IOException; put does nothing as no response ever
        // arrives.
        CookieHandler.setDefault(new CookieHandler() {
            public Map<String, List<String>> get(URI uri, Map<String, List<String>> headers) throws IOException {
                throw new IOException("network down");
            }

            public void put(URI uri, Map<String, List<String>> headers) {
            }
        });
        try {
            // what the list does when a pull is let go
            lv.startRefresh();
            // The refreshing text shows at once, before any request result, so the later check
            // proves the failure path removed it.
            assertTrue(texts(lv).contains("正在刷新"));
            // The network-error toast marks that the failed request has been handled; only after
            // it is the header expected to leave its refreshing state.
            waitFor("failed refresh", () -> "网络异常，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(texts(lv).contains("正在刷新"));
        } finally {
            CookieHandler.setDefault(cookies);
        }
    }
}
