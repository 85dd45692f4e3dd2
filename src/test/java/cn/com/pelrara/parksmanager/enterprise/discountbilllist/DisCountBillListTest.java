/*
 * Walks from the enterprise home through the income screen to coupon income by park, then into one
 * park's discount bills, checking each list against the serverData answer for the same parameters.
 * The helpers field and bills build those expected lists, and bills fixes payType and discountType
 * at 0 and pages 15 rows at a time. The steps depend on their order: the sort drawer, the empty
 * page, a reset with paging, then the this-month filter. Each acts on the filter state the step
 * before left.
 */
package cn.com.pelrara.parksmanager.enterprise.discountbilllist;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.enterprise.EnterpriseTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From the coupon income by park (sorted by coupon income) to a park's discount bills, filtered and paged. */
public class DisCountBillListTest extends EnterpriseTestBase {

    /**
     * Takes one member from each object of a JSON array and keeps array order, so the result can
     * be compared with rows as the screen lists them.
     */
    static List<String> field(JsonElement list, String name) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            out.add(e.getAsJsonObject().get(name).getAsString());
        }
        return out;
    }

    static JsonElement bills(int parkID, String start, String end, int offset) {
        return serverData("/app/park/discount/billlist", "parkID", "" + parkID, "startTime", start, "endTime", end,
                "payType", "0", "discountType", "0", "offset", "" + offset, "rows", "15");
    }

    @Test
    public void discountBillsByParkFilteredAndPaged() {
        Activity home = home();
        tapPage(home, R.id.ll_income_num);
        Activity income = follow(home);
        click(income, R.id.ll_discount_paid);
        Activity parks = follow(income);
        assertEquals("停车券收入", ((TextView) parks.findViewById(R.id.tv_title_name)).getText().toString());
        ListView parkList = parks.findViewById(R.id.xListView);
        // More than 2 adapter rows means at least one data row besides the header and the footer.
        waitFor("the parks", () -> parkList.getAdapter().getCount() > 2);

        // sorted by coupon income, smallest first
        click(parks, R.id.ll_img_operate);
        click(parks, R.id.ll_by_asc);
        click(parks, R.id.tv_filter_ok);
        settle();
        Date now = DateUtils.getCurDate();
        String dayStart = DateUtils.getStartAndEndTime(1, now, true), dayEnd = DateUtils.getStartAndEndTime(1, now, false);
        // The expected answer asks for discountValuePaid ascending within today's bounds, matching
        // the drawer's ascending choice.
        JsonElement expected = serverData("/app/group/parkbilllist", "loginUserID", "1", "startTime", dayStart, "endTime", dayEnd,
                "isRoadSide", "-1", "sortColName", "discountValuePaid", "order", "asc", "offset", "0", "rows", "15");
        List<String> names = field(expected, "parkName");
        assertEquals(names, rows(parkList, R.id.tv_name));

        // a park with no coupon sold today: the empty page
        int row = names.indexOf("科技园地下停车场");
        assertTrue(row >= 0);
        // Position 0 is the header, so the park at index row of the answer is tapped at row + 1.
        tapRow(parkList, row + 1);
        Activity bills = follow(parks);
        assertEquals("科技园地下停车场", ((TextView) bills.findViewById(R.id.tv_title_name)).getText().toString());
        ListView list = bills.findViewById(R.id.xListView);
        waitFor("the empty page", () -> bills.findViewById(R.id.ll_xlist_no_data).getVisibility() == View.VISIBLE);
        // Park 2's bills for today must come back empty, matching the empty page of the park just
        // opened.
        assertEquals(0, field(bills(2, dayStart, dayEnd, 0), "billID").size());

        // reset = every date: a first page of 15, then the rest through "查看更多"
        click(bills, R.id.ll_img_operate);
        click(bills, R.id.tv_filter_reset);
        click(bills, R.id.ll_img_operate);
        click(bills, R.id.tv_filter_ok);
        // The first page must show exactly 15 rows, the rows value the request sends.
        waitFor("the bills", () -> list.getVisibility() == View.VISIBLE && rows(list, R.id.tv_discount_name).size() == 15);
        List<String> all = field(bills(2, "", "", 0), "discountName");
        // Offset 15 asks for the second page. It must be non-empty, so the footer tap below has
        // something to add.
        List<String> more = field(bills(2, "", "", 15), "discountName");
        assertTrue(more.size() > 0);
        assertEquals(all, rows(list, R.id.tv_discount_name));
        assertEquals(field(bills(2, "", "", 0), "billTime"), rows(list, R.id.tv_pay_time));
        tapFooter(list);
        // After the footer tap the list must grow to 15 plus the second page's size, with the
        // second page appended after the first in order.
        waitFor("the next page", () -> rows(list, R.id.tv_discount_name).size() == 15 + more.size());
        all.addAll(more);
        assertEquals(all, rows(list, R.id.tv_discount_name));

        // this month only
        click(bills, R.id.ll_img_operate);
        click(bills, R.id.ll_this_month);
        click(bills, R.id.tv_filter_ok);
        settle();
        List<String> month = field(bills(2, DateUtils.getStartAndEndTime(2, now, true), DateUtils.getStartAndEndTime(2, now, false), 0), "discountName");
        // A month with no bills may leave the list hidden, so a hidden list is compared as an
        // empty row list.
        assertEquals(month, list.getVisibility() == View.VISIBLE ? rows(list, R.id.tv_discount_name) : new ArrayList<String>());
    }
}
