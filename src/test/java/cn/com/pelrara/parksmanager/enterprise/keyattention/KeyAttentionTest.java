/*
 * Checks the key-attention screens against the server's data. Each test taps from the enterprise
 * home into a screen. It asks serverData for the same path with today's start and end times, then
 * compares the rows the screen shows with fields of that JSON. focus and details build the
 * expected answers, field pulls one column out of them, and list waits until enough rows are
 * drawn. The first test runs from exceptions by park to by person, then a person's released cars
 * and their reason filter; the second runs from expired users by park to one park's users and a
 * user's record.
 */
package cn.com.pelrara.parksmanager.enterprise.keyattention;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.enterprise.EnterpriseTestBase;
import cn.com.pelrara.parksmanager.park.CarOutDetailActivity;
import cn.com.pelrara.parksmanager.park.parkfixeduser.ParkExpiredUserRecordActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Today's exceptions by park and by person, their details with the operation reasons, and the expired users. */
public class KeyAttentionTest extends EnterpriseTestBase {

    /**
     * Collects the named member of each object in the JSON array as strings, in array order; an
     * element without that member makes getAsString fail with a NullPointerException.
     */
    static List<String> field(JsonElement list, String name) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            out.add(e.getAsJsonObject().get(name).getAsString());
        }
        return out;
    }

    /**
     * start and end differ only in the last flag, so both bound the same range around today; each
     * reads the clock again, so the two could disagree if a run crosses midnight.
     */
    static String start() {
        return DateUtils.getStartAndEndTime(1, new Date(), true);
    }

    static String end() {
        return DateUtils.getStartAndEndTime(1, new Date(), false);
    }

    /**
     * byWhat completes the path ("park" or "operator"), type goes out as focusType, and userID 1
     * with offset 0 and 15 rows asks for the first page only.
     */
    static JsonElement focus(String byWhat, int type) {
        return serverData("/app/group/focusby" + byWhat, "focusType", "" + type, "startTime", start(), "endTime", end(),
                "userID", "1", "offset", "0", "rows", "15");
    }

    /**
     * The test passes an empty reason for the unfiltered list, which it later compares with the
     * list shown after checking all reasons.
     */
    static JsonElement details(int parkID, int operatorID, int type, String reason) {
        return serverData("/app/group/focusdetail", "parkID", "" + parkID, "operatorID", "" + operatorID, "focusType", "" + type,
                "operationReason", reason, "startTime", start(), "endTime", end(), "offset", "0", "rows", "15");
    }

    /**
     * Sums the rows carrying any of three text ids, so one helper serves the park, car and user
     * layouts; it waits for the adapter and for at least rowsAtLeast rows, then settles before the
     * caller compares.
     */
    static ListView list(Activity a, int rowsAtLeast) {
        ListView lv = a.findViewById(R.id.xListView);
        waitFor("the rows", () -> lv.getAdapter() != null && rows(lv, R.id.tv_name).size() + rows(lv, R.id.tv_title).size()
                + rows(lv, R.id.tv_user_name).size() >= rowsAtLeast);
        settle();
        return lv;
    }

    @Test
    public void exceptionsByParkAndByPersonWithReasons() {
        Activity home = home();
        tapPage(home, R.id.ll_exception_money);
        Activity focus = follow(home);
        assertEquals("重点关注", ((TextView) focus.findViewById(R.id.tv_title_name)).getText().toString());

        // by park: unpaid money, then the count of cars let go
        JsonElement byPark = focus("park", 1);
        assertTrue(byPark.getAsJsonArray().size() > 0);
        // At least as many rows as the first page's objects, at most 15 by the query's rows
        // parameter.
        ListView lv = list(focus, byPark.getAsJsonArray().size());
        assertEquals(field(byPark, "parkName"), rows(lv, R.id.tv_name));
        // Only the first row's money is checked, formatted by StringUtil.formatNum with 1 as its
        // second argument.
        assertEquals(StringUtil.formatNum(byPark.getAsJsonArray().get(0).getAsJsonObject().get("money").getAsDouble(), 1), rows(lv, R.id.tv_num).get(0));
        click(focus, R.id.rl_exception_num_by_operator);
        settle();
        // The by-operator sub-tab reuses the same ListView, so lv now holds the type-2 rows.
        assertEquals(field(focus("park", 2), "parkName"), rows(lv, R.id.tv_name));

        // by person, on the same sub-tab
        click(focus, R.id.tv_by_person);
        settle();
        JsonElement byPerson = focus("operator", 2);
        ListView people = list(focus, byPerson.getAsJsonArray().size());
        List<String> names = new ArrayList<>();
        for (String n : field(byPerson, "operatorName")) {
            // The person rows show each name followed by a hyphen, so the expected names get "-"
            // appended.
            names.add(n + "-");
        }
        assertEquals(names, rows(people, R.id.tv_operate_name));

        // the first person's cars let go, then those let go for one reason
        tapRow(people, 1);
        Activity details = follow(focus);
        assertEquals("异常放行", ((TextView) details.findViewById(R.id.tv_title_name)).getText().toString());
        // Row 1 is taken as the first person, so the detail query uses the first JSON object's
        // park and operator IDs.
        int parkID = byPerson.getAsJsonArray().get(0).getAsJsonObject().get("parkID").getAsInt();
        int operatorID = byPerson.getAsJsonArray().get(0).getAsJsonObject().get("operatorID").getAsInt();
        JsonElement all = details(parkID, operatorID, 2, "");
        ListView cars = list(details, all.getAsJsonArray().size());
        assertEquals(field(all, "plate"), rows(cars, R.id.tv_title));

        click(details, R.id.ll_img_operate);
        ListView reasons = details.findViewById(R.id.lv_operation_reason);
        List<String> shown = new ArrayList<>();
        // Skips the adapter's first and last items and keeps the ones in between, removing the "|"
        // separators that texts puts between the texts of a row; shown index k is adapter item k +
        // 1, hence the + 1 when tapping below.
        for (int i = 1; i < reasons.getAdapter().getCount() - 1; i++) {
            shown.add(texts(reasons.getAdapter().getView(i, null, reasons)).replace("|", ""));
        }
        assertEquals(field(serverData("/app/park/operator/getparkoperationreasonlist", "parkID", "" + parkID), "text"), shown);
        String reason = all.getAsJsonArray().get(0).getAsJsonObject().get("reMark").getAsString();
        // Picks some reason other than the first car's: shown [A, B, C] with reason A gives B,
        // with reason C gives A; fewer than two reasons would throw IndexOutOfBoundsException.
        String other = shown.get(shown.indexOf(reason) == 0 ? 1 : 0);
        tapRow(reasons, shown.indexOf(other) + 1);
        waitFor("no car let go for " + other, () -> details.findViewById(R.id.ll_xlist_no_data).getVisibility() == View.VISIBLE);
        // The empty view and the server's empty answer confirm each other for the other reason.
        assertEquals(0, details(parkID, operatorID, 2, other).getAsJsonArray().size());
        tapRow(reasons, shown.indexOf(reason) + 1);
        // Choosing the car's own reason brings the list back, so the wait is on its visibility.
        waitFor("the cars let go for " + reason, () -> cars.getVisibility() == View.VISIBLE);
        settle();
        assertEquals(field(details(parkID, operatorID, 2, reason), "plate"), rows(cars, R.id.tv_title));
        assertEquals(reason, rows(cars, R.id.tv_exception_let_go_reason_letgo).get(0));
        ((CheckBox) details.findViewById(R.id.cb_all)).setChecked(true);
        settle();
        assertEquals(field(all, "plate"), rows(cars, R.id.tv_title));

        // a car let go opens its bill
        tapRow(cars, 1);
        // getNextStartedActivity takes the intent that the tap started.
        assertEquals(CarOutDetailActivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredUsersOfAPark() {
        Activity home = home();
        tapPage(home, R.id.ll_expired_user);
        Activity focus = follow(home);
        // focusType 4 asks for the expired users by park.
        JsonElement byPark = focus("park", 4);
        assertTrue(byPark.getAsJsonArray().size() > 0);
        ListView lv = list(focus, byPark.getAsJsonArray().size());
        assertEquals(field(byPark, "parkName"), rows(lv, R.id.tv_name));
        // num is compared as the server's string, without formatting.
        assertEquals(field(byPark, "num"), rows(lv, R.id.tv_num));

        tapRow(lv, 1);
        Activity expired = follow(focus);
        assertEquals("超期用户", ((TextView) expired.findViewById(R.id.tv_title_name)).getText().toString());
        // The park comes from the first park row, read as a string, and statDate is the start of
        // today's range.
        JsonElement users = serverData("/app/group/expireuserdetail", "parkID", byPark.getAsJsonArray().get(0).getAsJsonObject().get("parkID").getAsString(),
                "statDate", start(), "offset", "0", "rows", "15");
        assertTrue(users.getAsJsonArray().size() > 0);
        ListView list = list(expired, users.getAsJsonArray().size());
        assertEquals(field(users, "userName"), rows(list, R.id.tv_user_name));
        assertEquals(field(users, "expireParkingSpace"), rows(list, R.id.tv_expired_carport));

        tapRow(list, 1);
        assertEquals(ParkExpiredUserRecordActivity.class.getName(),
                shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
    }
}
