/*
 * Tests the plate search screen reached from the cars tab, comparing each shown list with
 * serverData. search sets the text, fires the IME search action and lets pending work settle.
 * lines renders expected JSON the same way CarsTest.rows renders the list, one pipe-terminated
 * line per item. The test covers a partial plate, an empty query that pages, a query with no
 * match, and a switch to fixed-user search by name; each ends at the detail screen a tap opens.
 */
package cn.com.pelrara.parksmanager.park;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.park.car.CarDetailActivity;
import cn.com.pelrara.parksmanager.park.parkfixeduser.FixedUserDetailActivity;

import static cn.com.pelrara.parksmanager.park.car.CarsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Plate search from the cars tab: cars and fixed users matching what is typed. */
public class PlateSearchTest extends JobTestBase {

    static void search(EditText box, String text) {
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    static String lines(JsonElement list, String field) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : list.getAsJsonArray()) {
            // A null field means each element is a bare string, such as a plate; otherwise the
            // named field of each object is used. Each item ends with |\n so the result compares
            // directly with rows.
            sb.append(field == null ? e.getAsString() : e.getAsJsonObject().get(field).getAsString()).append("|\n");
        }
        return sb.toString();
    }

    @Test
    public void carsAndFixedUsers() {
        Activity home = logIn("parkuser");
        click(home, R.id.ll_car);
        click(home, R.id.ll_img_operate);
        Activity search = follow(home);
        assertEquals(PlateSearchActivity.class, search.getClass());
        EditText box = search.findViewById(R.id.et_search_text);
        ListView cars = search.findViewById(R.id.xlv_plate);

        // part of a plate: the park's cars whose plate holds it
        search(box, "8A0");
        JsonElement found = serverData("/app/park/car/queryforcar", "parkID", "1", "plate", "8A0");
        // More than one match is required so that the list comparison covers several rows.
        assertTrue(found.getAsJsonArray().size() > 1);
        assertEquals(lines(found, null), rows(cars));
        View first = cars.getAdapter().getView(1, null, cars);
        // Position 1 is the first match because position 0 is the header.
        cars.performItemClick(first, 1, 1);
        Activity car = follow(search);
        assertEquals(CarDetailActivity.class, car.getClass());
        assertEquals(found.getAsJsonArray().get(0).getAsString(), car.getIntent().getStringExtra("plate"));
        assertEquals(1, car.getIntent().getIntExtra("parkID", -1));

        // an empty plate is sent as it is: every car of the park, a page at a time
        search(box, "");
        // rows 30 covers the first two pages of 15, which is what the list holds after one
        // load-more.
        JsonElement every = serverData("/app/park/car/queryforcar", "parkID", "1", "plate", "", "rows", "30");
        // Before load-more, only one page of 15 rows is shown.
        assertEquals(15, rows(cars).split("\n").length);
        // The last adapter item is the footer, and clicking it loads the next page.
        cars.getAdapter().getView(cars.getAdapter().getCount() - 1, null, cars).performClick();
        settle();
        assertEquals(lines(every, null), rows(cars));

        // a plate nobody has: the no-data panel
        search(box, "粤Z");
        // With no match, the list itself is gone and the no-data panel takes its place.
        assertEquals(View.GONE, cars.getVisibility());
        assertEquals("暂无数据|", texts(search.findViewById(R.id.ll_xlist_no_data)));

        // fixed users by name
        click(search, R.id.ll_search_type);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = menu.getContentView().findViewById(R.id.popu_listview);
        // Item 1 of the search-type popup switches the screen to user search.
        View users = items.getAdapter().getView(1, null, items);
        assertEquals("用户查询|", texts(users));
        items.performItemClick(users, 1, 1);
        assertTrue(texts(search).startsWith("固定用户查询|用户查询|"));
        search(box, "王");
        ListView fixed = search.findViewById(R.id.xlv_fixed_user);
        JsonElement named = serverData("/app/park/fixeduser/queryfixeduser", "parkID", "1", "queryType", "1", "value", "王");
        assertTrue(named.getAsJsonArray().size() > 0);
        assertEquals(named.getAsJsonArray().size(), rows(fixed).split("\n").length);
        // The first row must begin with the userName of the first result, so order is checked as
        // well as count.
        assertTrue(rows(fixed), rows(fixed).startsWith(named.getAsJsonArray().get(0).getAsJsonObject().get("userName").getAsString() + "|"));
        View user = fixed.getAdapter().getView(1, null, fixed);
        fixed.performItemClick(user, 1, 1);
        Activity detail = follow(search);
        assertEquals(FixedUserDetailActivity.class, detail.getClass());
        // The detail screen is opened with the userID of the first result, not with its name.
        assertEquals(named.getAsJsonArray().get(0).getAsJsonObject().get("userID").getAsInt(), detail.getIntent().getIntExtra("userID", -1));
    }
}
