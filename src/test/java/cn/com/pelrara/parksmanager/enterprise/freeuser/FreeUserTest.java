/*
 * Follows the home through a picked day to the free cars by park, the first park's free cars, and
 * that park's free users, checking each screen against serverData answers. freeUsers does this
 * shared walk and ends on the free-user screen, where both tests start. One test opens a user's
 * passage records for the day. The other searches users, then filters a user's records by custom
 * dates and by plate. The helpers list and empty are the waits used between a tap and reading
 * rows.
 */
package cn.com.pelrara.parksmanager.enterprise.freeuser;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.enterprise.EnterpriseTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A park's free users (reached from the free cars of a day), their search, and their cars in the range given. */
public class FreeUserTest extends EnterpriseTestBase {

    /** The day of the stand-in's latest free car (粤B0G001, 8 days ago). */
    static final int DAY = -8;

    /**
     * Returns one member of each array object, in array order, for comparison with listed rows.
     */
    static List<String> field(JsonElement list, String name) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            out.add(e.getAsJsonObject().get(name).getAsString());
        }
        return out;
    }

    static JsonElement records(int userID, String plate, String start, String end) {
        return serverData("/app/park/freecarrecord", "parkID", "1", "userID", "" + userID, "plate", plate,
                "startTime", start, "endTime", end, "offset", "0", "rows", "15");
    }

    static ListView list(Activity a) {
        ListView lv = a.findViewById(R.id.xListView);
        // The wait ends either on a visible list with more than header and footer or on the
        // no-data view, so an empty result also ends it.
        waitFor("the list", () -> lv.getVisibility() == View.VISIBLE && lv.getAdapter().getCount() > 2
                || a.findViewById(R.id.ll_xlist_no_data).getVisibility() == View.VISIBLE);
        settle();
        return lv;
    }

    static boolean empty(Activity a) {
        return a.findViewById(R.id.ll_xlist_no_data).getVisibility() == View.VISIBLE;
    }

    /** Home, the day DAY picked, its free cars by park, the first park's free cars, its free users. */
    static Activity freeUsers() {
        Activity home = home();
        // Tapping the date label opens the picker. The wait then needs both the label ending with
        // the picked MM-dd and the income page back.
        click(home, R.id.tv_selected_date);
        pickDate(daysFromToday(DAY));
        waitFor("the picked day", () -> ((TextView) home.findViewById(R.id.tv_selected_date)).getText().toString()
                .endsWith(DateUtils.dateToFormatStr(daysFromToday(DAY).getTime(), "MM-dd")) && texts(home).contains("¥"));
        settle();
        tapPage(home, R.id.ll_free_cars);
        Activity focus = follow(home);
        ListView parks = list(focus);
        // The first park by free cars that day must be the one named here. Row 1 is that park,
        // since row 0 is the header.
        assertEquals("阳光花园停车场", rows(parks, R.id.tv_name).get(0));
        tapRow(parks, 1);
        Activity details = follow(focus);
        assertEquals("免单车辆", ((TextView) details.findViewById(R.id.tv_title_name)).getText().toString());
        assertTrue(rows(list(details), R.id.tv_title).contains("粤B0G001"));
        // each car's free amount, as the park's free-car figure counts it
        double free = 0;
        for (String m : rows(list(details), R.id.tv_regular_free_money)) {
            free += Double.parseDouble(m);
        }
        Calendar day = daysFromToday(DAY);
        // The park compared is element 0 of the focusbypark array for focusType 3 within the day's
        // sdfStart and sdfEnd bounds. The 0.001 tolerance absorbs rounding from parsing and
        // summing doubles.
        assertEquals(serverData("/app/group/focusbypark", "focusType", "3", "userID", "1", "startTime", DateUtils.sdfStart.format(day.getTime()),
                "endTime", DateUtils.sdfEnd.format(day.getTime())).getAsJsonArray().get(0).getAsJsonObject().get("money").getAsDouble(), free, 0.001);
        // The operate button on the free-car screen opens the free-user list.
        click(details, R.id.ll_img_operate);
        Activity users = follow(details);
        assertEquals("免费用户", ((TextView) users.findViewById(R.id.tv_title_name)).getText().toString());
        return users;
    }

    @Test
    public void freeUsersAndTheirCarsOfTheDay() {
        Activity users = freeUsers();
        ListView lv = list(users);
        // The expected names come from getfreeuser for park 1, first 15 rows, in the order the
        // screen must list them.
        List<String> names = field(serverData("/app/park/getfreeuser", "parkID", "1", "queryValue", "", "offset", "0", "rows", "15"), "userName");
        assertEquals(names, rows(lv, R.id.tv_user_name));

        // Adding one skips the header. A missing name would give -1 + 1 = 0 and tap the header row
        // instead.
        tapRow(lv, names.indexOf("市政巡查车") + 1);
        Activity cars = follow(users);
        assertEquals("通行记录", ((TextView) cars.findViewById(R.id.tv_title_name)).getText().toString());
        Calendar day = daysFromToday(DAY);
        // User 301's records for the picked day must hold exactly one plate, and the screen must
        // show that same list.
        List<String> plates = field(records(301, "", DateUtils.sdfStart.format(day.getTime()), DateUtils.sdfEnd.format(day.getTime())), "plate");
        assertEquals(1, plates.size());
        assertEquals(plates, rows(list(cars), R.id.tv_title));
    }

    @Test
    public void searchAndFilterByPlateAndDates() {
        Activity users = freeUsers();
        // The search button opens a separate screen, whose box and list are read before any search
        // is made.
        click(users, R.id.tv_user_search);
        Activity search = follow(users);
        EditText box = search.findViewById(R.id.et_search);
        ListView found = search.findViewById(R.id.xListView);

        // an empty search lists every free user of the park
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        list(search);
        assertEquals(field(serverData("/app/park/getfreeuser", "parkID", "1", "queryValue", "", "offset", "0", "rows", "15"), "userName"),
                rows(found, R.id.tv_user_name));
        // A name with no match must bring up the no-data view. A partial name must then narrow the
        // list to the single user it matches.
        box.setText("无此用户");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("nothing found", () -> empty(search));
        box.setText("急救");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the user found", () -> found.getVisibility() == View.VISIBLE);
        settle();
        assertEquals(java.util.Collections.singletonList("急救中心"), rows(found, R.id.tv_user_name));

        // no car of 急救中心 on the day given; the drawer's checks, then the last 40 days
        tapRow(found, 1);
        Activity cars = follow(search);
        // The user's records for the day already given are loaded first and must be empty.
        list(cars);
        assertTrue(empty(cars));
        click(cars, R.id.ll_img_operate);
        // Choosing user-defined dates brings in the start and end pickers. A start of tomorrow is
        // refused with a toast, as is a start 3 days ago paired with an end 5 days ago.
        click(cars, R.id.ll_user_defined);
        click(cars, R.id.tv_start_time);
        pickDate(daysFromToday(1));
        click(cars, R.id.tv_filter_ok);
        assertToast("开始时间大于当前时间");
        click(cars, R.id.tv_start_time);
        pickDate(daysFromToday(-3));
        click(cars, R.id.tv_end_time);
        pickDate(daysFromToday(-5));
        click(cars, R.id.tv_filter_ok);
        assertToast("开始时间大于结束时间");
        click(cars, R.id.tv_start_time);
        pickDate(daysFromToday(-40));
        click(cars, R.id.tv_end_time);
        pickDate(daysFromToday(0));
        click(cars, R.id.tv_filter_ok);
        // The expected range runs from the start of 40 days ago to the end of today, formatted
        // with sdfStart and sdfEnd. User 302 must have more than one record here, so the plate
        // filter has something to take away.
        String start = DateUtils.sdfStart.format(daysFromToday(-40).getTime()), end = DateUtils.sdfEnd.format(daysFromToday(0).getTime());
        ListView lv = list(cars);
        List<String> all = field(records(302, "", start, end), "plate");
        assertTrue(all.size() > 1);
        assertEquals(all, rows(lv, R.id.tv_title));

        // the plate chips: 粤B0G121 had no car in the range; unticked again, all of them
        ((View) findText(cars.findViewById(R.id.ll_plate), "粤B0G121").getParent()).performClick();
        click(cars, R.id.tv_filter_ok);
        waitFor("no car of 粤B0G121", () -> empty(cars));
        // The empty screen is backed by the records for that plate alone, which must be an empty
        // array.
        assertEquals(0, records(302, "粤B0G121", start, end).getAsJsonArray().size());
        ((View) findText(cars.findViewById(R.id.ll_plate), "粤B0G121").getParent()).performClick();
        click(cars, R.id.tv_filter_ok);
        waitFor("the cars again", () -> lv.getVisibility() == View.VISIBLE);
        settle();
        // With the chip cleared, the list must again match the full range.
        assertEquals(all, rows(lv, R.id.tv_title));
    }
}
