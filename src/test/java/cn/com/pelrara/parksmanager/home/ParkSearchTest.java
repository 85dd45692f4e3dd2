/*
 * Checks searching parks by name and the search history. search types the text and sends the
 * keyboard's search action, then waits until the list holds parks and each name contains the text.
 * history returns the history list's texts, or "" when its container is hidden. The test searches
 * twice and sees both terms kept in order. Typing narrows the history, tapping an entry runs that
 * search, and clearing it leaves nothing on the next open.
 */
package cn.com.pelrara.parksmanager.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;

import java.util.Arrays;

import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ParkItem;
import cn.com.pelrara.parksmanager.roadsidepark.RoadSideParkManagerActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Searching parks by name from the park list, with the search history. */
public class ParkSearchTest extends JobTestBase {

    private static void search(Activity s, String text) {
        EditText et = s.findViewById(R.id.et_park_search);
        et.setText(text);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // allMatch is true on an empty list, so the isEmpty check keeps the wait from ending
        // before any result arrives.
        waitFor("the parks named " + text, () -> ParkListTest.names(s).stream().allMatch(n -> n.contains(text))
                && !ParkListTest.parks(s).isEmpty());
    }

    private static String history(Activity s) {
        // A hidden history container counts as no history, so an empty or cleared history compares
        // equal to "".
        return s.findViewById(R.id.ll_search_history).getVisibility() == View.VISIBLE
                ? texts(s.findViewById(R.id.lv_search_history)) : "";
    }

    @Test
    public void findsParksByNameAndKeepsHistory() {
        MainActivity list = ParkListTest.openParkList();
        click(list, R.id.tv_park_search);
        Activity s = follow(list);
        search(s, "路边");
        assertEquals(Arrays.asList("人民路路边停车", "解放街路边停车"), ParkListTest.names(s));
        // Index 1 is 解放街路边停车, which carries park ID 5.
        Intent road = ParkListTest.tapPark(s, 1);
        assertEquals(RoadSideParkManagerActivity.class.getName(), road.getComponent().getClassName());
        assertEquals(5, ((ParkItem) road.getSerializableExtra("parkDetail")).getParkID());
        search(s, "阳光");
        assertEquals(Arrays.asList("阳光花园停车场"), ParkListTest.names(s));

        // the next search starts from the history; typing filters it, a tap searches it
        click(list, R.id.tv_park_search);
        Activity again = follow(list);
        // Each kept term is followed by "|", oldest search first.
        assertEquals("路边|阳光|", history(again));
        ((EditText) again.findViewById(R.id.et_park_search)).setText("阳");
        settle();
        assertEquals("阳光|", history(again));
        ListView lv = again.findViewById(R.id.lv_search_history);
        // Position 0 is the first history entry; this list is tapped without the header offset
        // that tapPark uses.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        waitFor("the history's search", () -> !ParkListTest.parks(again).isEmpty());
        assertEquals(Arrays.asList("阳光花园停车场"), ParkListTest.names(again));

        click(again, R.id.tv_clear_history);
        assertToast("搜索历史已清除");
        click(list, R.id.tv_park_search);
        assertEquals("", history(follow(list)));
    }
}
