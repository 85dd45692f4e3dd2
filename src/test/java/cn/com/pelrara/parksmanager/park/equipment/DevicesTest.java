/*
 * Checks the device tab against the server's device endpoints: the health ring's percent, the
 * client cards and their joined texts, and the system log a card opens. The log is checked in
 * pages of 15 with a footer that loads more, then switched to its manual-lift tab, whose first row
 * starts the picture viewer. logs fetches up to 100 entries of one log type for client 1 so the
 * whole list can be compared at once, and rows drops the list's header and footer from the adapter
 * count.
 */
package cn.com.pelrara.parksmanager.park.equipment;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import cn.com.pelrara.common.view.CustomCircleBar;
import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkLogManage;
import cn.com.pelrara.parksmanager.car.CarViewActivity;
import cn.com.pelrara.parksmanager.park.equipment.log.LogManagementActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device tab's health ring and client status cards; a card opens its system log, paged. */
public class DevicesTest extends JobTestBase {

    /**
     * Asks for up to 100 rows so a single call covers both pages the screen loads at 15 a time.
     */
    static JsonArray logs(int type) {
        return serverData("/app/park/device/getsysmanagelog", "parkID", "1", "clientID", "1", "type", "" + type,
                "offset", "0", "rows", "100").getAsJsonArray();
    }

    static int rows(ListView lv) {
        return lv.getAdapter().getCount() - 2;
    }

    @Test
    public void healthClientsAndPagedLog() {
        Activity home = logIn("parkuser");
        click(home, R.id.ll_equipment);
        ViewGroup clients = (ViewGroup) home.findViewById(R.id.equipment_low_layout);
        waitFor("client cards", () -> clients.getChildCount() > 0);
        CustomCircleBar ring = (CustomCircleBar) home.findViewById(R.id.circle_bar);
        // The endpoint gives a fraction; times 100 and truncated, 0.875 becomes 87, which must
        // equal the ring's private percent field read by reflection.
        int health = (int) (serverData("/app/park/device/getparkdevicehealth", "parkID", "1").getAsFloat() * 100);
        assertEquals(health, (int) ReflectionHelpers.getField(ring, "percent"));
        // A card and a spacer per booth; the east booth has its entry with a gate, its exit with a gate and fee display.
        assertEquals(4, clients.getChildCount());
        // texts joins each text of the card followed by a bar, so the card's booth, lanes and
        // devices appear in order.
        assertEquals("东门岗亭|东门入口|道闸|东门出口|道闸|费显|", texts(clients.getChildAt(0)));
        assertTrue(texts(clients.getChildAt(2)).startsWith("西门岗亭|西门入口|"));

        clients.getChildAt(0).performClick();
        Activity log = follow(home);
        assertEquals(LogManagementActivity.class, log.getClass());
        ListView lv = (ListView) log.findViewById(R.id.xListView);
        waitFor("device log", () -> rows(lv) > 0);
        JsonArray all = logs(6);
        // More than 15 entries guarantees a second page, since the first page holds 15.
        assertTrue(all.size() > 15);
        assertEquals(15, rows(lv));
        // The footer "查看更多" loads the next page.
        lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv).performClick();
        waitFor("second page", () -> rows(lv) == all.size());
        // With the header at position 0, the last entry sits at position all.size().
        ParkLogManage last = (ParkLogManage) lv.getAdapter().getItem(all.size());
        assertEquals(all.get(all.size() - 1).getAsJsonObject().get("name").getAsString(), last.getName());

        click(log, R.id.ll_manual_up_logs);
        JsonArray manual = logs(3);
        // The manual-lift tab reloads the list with type 3, so the row count must match that log.
        waitFor("manual lift log", () -> rows(lv) == manual.size());
        assertEquals("手动抬杆日志", ((TextView) log.findViewById(R.id.tv_title_name)).getText().toString());
        assertTrue(texts(lv).contains(manual.get(0).getAsJsonObject().get("operatorname").getAsString()));
        // A manual lift row opens its exit picture.
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        Intent pic = shadowOf(log).getNextStartedActivity();
        assertEquals(CarViewActivity.class.getName(), pic.getComponent().getClassName());
        assertTrue(pic.getStringExtra("imageUrl1").contains("" + manual.get(0).getAsJsonObject().get("param2").getAsInt()));
    }
}
