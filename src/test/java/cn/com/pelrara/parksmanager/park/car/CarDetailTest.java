/*
 * Finds the car 粤B8A004 through plate search and checks its detail screen against serverData: the
 * header figures for a day and then a month, the pass records, the bill an exit opens, and the
 * expired tab's rent payments. count gives list rows without header and footer. assertHeader
 * builds the pipe-joined figure sequence from /app/park/car/info and waits until the screen text
 * contains it. The calendar c is shared: it first moves to yesterday and then to the last day of
 * yesterday's month, so the month bounds depend on the earlier step.
 */
package cn.com.pelrara.parksmanager.park.car;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.park.CarOutDetailActivity;

import static cn.com.pelrara.parksmanager.park.car.CarsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A car's detail (a lessee's car, found by plate): its figures, its records by tab and period, its bills. */
public class CarDetailTest extends JobTestBase {
    static final String PLATE = "粤B8A004";

    static int count(ListView lv) {
        // Subtracts the header and the footer from the adapter count.
        return lv.getAdapter().getCount() - 2;
    }

    static void assertHeader(Activity car, JsonObject info) {
        // The figures run in screen order: recordNum, exceptionMoney to one place via formatNum,
        // exceptionNum and expireDays, then the 租户车 type label. The leading pipe keeps the match
        // from starting in the middle of a field.
        String header = "|" + info.get("recordNum").getAsInt() + "|" + StringUtil.formatNum(info.get("exceptionMoney").getAsDouble(), 1)
                + "|" + info.get("exceptionNum").getAsInt() + "|" + info.get("expireDays").getAsInt() + "|租户车|";
        waitFor("figures " + header, () -> texts(car).contains(header));
    }

    @Test
    public void figuresRecordsAndBills() {
        Activity home = logIn("parkuser");
        click(home, R.id.ll_car);
        click(home, R.id.ll_img_operate);
        Activity search = follow(home);
        EditText box = search.findViewById(R.id.et_search_text);
        box.setText("8A004");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        ListView cars = search.findViewById(R.id.xlv_plate);
        cars.performItemClick(cars.getAdapter().getView(1, null, cars), 1, 1);
        Activity car = follow(search);
        assertEquals(CarDetailActivity.class, car.getClass());
        ListView list = car.findViewById(R.id.xListView);

        // none today; yesterday's figures and passes (an entry and an exit), then that month's
        waitFor("today", () -> texts(car).contains("|暂无数据|"));
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(car, R.id.tv_date, c);
        // The day bounds cover the whole of yesterday, from 00:00:00 to 23:59:59.
        String a = new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(c.getTime());
        String b = new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(c.getTime());
        // Yesterday holds exactly two passes, an entry and an exit.
        waitFor("yesterday", () -> count(list) == 2);
        assertTrue(texts(car), texts(car).contains("|" + new SimpleDateFormat("MM月dd日").format(c.getTime()) + "|"));
        assertHeader(car, serverData("/app/park/car/info", "parkID", "1", "plate", PLATE, "startTime", a, "endTime", b).getAsJsonObject());
        click(car, R.id.tv_by_month);
        // The month start uses a literal 01 day in the pattern. The end moves c to the month's
        // last day, so a 30-day month ends at day 30 23:59:59. If yesterday fell in the previous
        // month, that month is the one checked.
        a = new SimpleDateFormat("yyyy-MM-01 00:00:00").format(c.getTime());
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        b = new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(c.getTime());
        JsonObject info = serverData("/app/park/car/info", "parkID", "1", "plate", PLATE, "startTime", a, "endTime", b).getAsJsonObject();
        JsonArray passes = serverData("/app/park/car/infodetail", "parkID", "1", "plate", PLATE, "startTime", a, "endTime", b,
                "type", "-1", "rows", "15").getAsJsonArray();
        // type -1 in the query asks for both directions, matching the unfiltered month list; rows
        // 15 is one page.
        waitFor("that month", () -> count(list) == passes.size());
        assertHeader(car, info);
        assertTrue(texts(car), texts(car).startsWith(PLATE + "|"));
        assertTrue(texts(car), texts(car).contains("|13900000204|"));
        // no shared space, so no 一位多车; amounts on the exits alone
        for (int k = 0; k < passes.size(); k++) {
            String r = texts(list.getAdapter().getView(k + 1, null, list));
            assertFalse(r, r.contains("一位多车"));
            // An amount (|应收|) appears exactly when devicetype is 1, the exit records. Entries
            // must show none.
            assertEquals(r, passes.get(k).getAsJsonObject().get("devicetype").getAsInt() == 1, r.contains("|应收|"));
        }

        // an exit with its bill
        int i = 0;
        // The search ends because the month contains yesterday, which had an exit.
        while (passes.get(i).getAsJsonObject().get("devicetype").getAsInt() != 1) {
            i++;
        }
        // Position i+1 skips the header.
        list.performItemClick(list.getAdapter().getView(i + 1, null, list), i + 1, i + 1);
        Activity exit = follow(car);
        assertEquals(CarOutDetailActivity.class, exit.getClass());
        assertEquals(passes.get(i).getAsJsonObject().get("billID").getAsInt(), exit.getIntent().getIntExtra("billID", -1));

        // the expired tab: the lessee's rent payments, each opening its bill
        click(car, R.id.ll_expired_user);
        // userID comes from the month's info response, not from the screen.
        JsonArray paid = serverData("/app/park/car/userexpiredetail", "parkID", "1", "userID", info.get("userID").getAsString(),
                "rows", "15").getAsJsonArray();
        assertTrue(paid.size() > 0);
        // The wait ends once rows show the plate between pipes, which is when the payment rows
        // have loaded.
        waitFor("payments", () -> rows(list).contains("|" + PLATE + "|"));
        assertEquals(paid.size(), count(list));
        View row = list.getAdapter().getView(1, null, list);
        list.performItemClick(row, 1, 1);
        Activity bill = follow(car);
        assertEquals(CarOutDetailActivity.class, bill.getClass());
        JsonObject p = paid.get(0).getAsJsonObject();
        assertEquals(p.get("billID").getAsInt(), bill.getIntent().getIntExtra("billID", -1));
        waitFor("payment bill", () -> texts(bill).contains("|" + PLATE + "|"));
        // Amounts are shown with two decimals, each followed by 元: should first, then paid.
        assertTrue(texts(bill), texts(bill).contains(String.format("|%.2f|元|%.2f|元|", p.get("should").getAsDouble(), p.get("paid").getAsDouble())));
    }
}
