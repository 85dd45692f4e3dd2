/*
 * Walks from the income card to the rent income screen, then to its paid list and one user's
 * details, checking each against the parkfixedbilllist and fixeduser endpoints. A custom range of
 * the last 100 days is applied first with the rent filter, then switched to all payments, where
 * each row's charge target visibility is checked. The row of userID 204 is opened; its basic info,
 * one day's figures and three tabs are compared with the server, the tabs driven by a table of
 * ids, endpoints and parameter names.
 */
package cn.com.pelrara.parksmanager.park.parkfixeduser;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.taptwo.android.widget.ViewFlow;

import java.time.LocalDate;

import cn.com.pelrara.common.util.StringUtil;
import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.FixedUserBill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The park's rent payments and then all payments of a picked range; one user's info, figures, passes, payments and temporary bills. */
public class FixedUserTest extends JobTestBase {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The rows of the list (without its header and footer) once they number n. */
    static void waitRows(String what, ListView list, int n) {
        // Count n + 2 is n rows plus the header and footer.
        waitFor(what + " (" + n + ")", () -> list.getCount() == n + 2);
    }

    static JsonArray payments(String chargeType, LocalDate from) {
        // Payments from the given day to today, up to 100 rows; chargeType "1" gives rent only and
        // "-1" all types.
        return serverData("/app/group/parkfixedbilllist", "parkID", "1", "chargeType", chargeType, "beginTime", from + " 00:00:00",
                "endTime", LocalDate.now() + " 23:59:59", "userName", "", "chargeTargetName", "", "rows", "100").getAsJsonArray();
    }

    @Test
    public void rentThenAllPaymentsOfARangeThenOneUsersDetails() {
        Activity home = logIn("parkuser");
        ViewFlow flow = home.findViewById(R.id.flow_income);
        waitFor("income page", () -> flow.getSelectedItemPosition() == 1);
        // unfold the card, then open the rent income (车位租赁费) and its paid figure
        flow.getChildAt(0).findViewById(R.id.img_arrow).performClick();
        flow.getChildAt(0).findViewById(R.id.ll_rent_fee).performClick();
        Activity rent = follow(home);
        assertEquals("车位租赁费", text(rent, R.id.tv_title_name));
        click(rent, R.id.ll_real_income);
        Activity users = follow(rent);
        ListView list = users.findViewById(R.id.xListView);
        settle();

        // a range of 100 days keeps the rent filter; 全部 then shows every payment
        LocalDate from = LocalDate.now().minusDays(100);
        click(users, R.id.ll_img_operate);
        click(users, R.id.ll_user_defined);
        click(users, R.id.tv_start_time);
        pickDate(from);
        click(users, R.id.tv_end_time);
        pickDate(LocalDate.now());
        click(users, R.id.tv_filter_ok);
        JsonArray rents = payments("1", from);
        waitRows("rent payments", list, rents.size());
        for (int i = 1; i <= rents.size(); i++) {
            // Every row after the custom range must still be rent, chargeType 1, so the range did
            // not drop the rent filter.
            assertEquals(1, ((FixedUserBill) list.getItemAtPosition(i)).getChargeType());
        }
        click(users, R.id.ll_img_operate);
        click(users, R.id.ll_by_all);
        click(users, R.id.tv_filter_ok);
        JsonArray all = payments("-1", from);
        // More rows than rent alone proves the 全部 filter widened the list.
        assertTrue(all.size() > rents.size());
        waitRows("all payments", list, all.size());
        // a recharge has no charge target to show; the other payments show theirs
        int recharges = 0;
        for (int i = 1; i <= all.size(); i++) {
            FixedUserBill bill = (FixedUserBill) list.getItemAtPosition(i);
            recharges += bill.getChargeType() == 3 ? 1 : 0;
            // Rows with chargeType 3 or useType 2 hide the charge target; all others show it.
            assertEquals(bill.getChargeType() == 3 || bill.getUseType() == 2 ? View.GONE : View.VISIBLE,
                    list.getAdapter().getView(i, null, list).findViewById(R.id.ll_charge_target).getVisibility());
        }
        // At least one recharge ensures the hidden branch was checked, not only visible rows.
        assertTrue(recharges > 0);
        int row = 0;
        for (int i = 0; i < all.size(); i++) {
            // The last row of user 204 is kept, at position i + 1 past the header; if none is
            // found, row stays 0.
            if (all.get(i).getAsJsonObject().get("userID").getAsInt() == 204) {
                row = i + 1;
            }
        }
        View view = list.getAdapter().getView(row, null, list);
        list.performItemClick(view, row, row);

        // 赵丽's basic info, then her figures and lists for yesterday
        Activity user = follow(users);
        assertEquals("赵丽", text(user, R.id.tv_title_name));
        waitFor("basic info", () -> text(user, R.id.tv_user_tel_num).equals("13900000204"));
        assertEquals("粤B8A004", text(user, R.id.tv_plates_num));
        LocalDate day = LocalDate.now().minusDays(1);
        click(user, R.id.tv_date);
        pickDate(day);
        JsonObject stat = serverData("/app/park/fixeduser/statinfo", "parkID", "1", "userID", "204",
                "beginTime", day + " 00:00:00", "endTime", day + " 23:59:59").getAsJsonObject();
        // The temporary parking figure changing to the server's value marks the picked day's
        // figures as loaded.
        waitFor("yesterday's figures", () -> text(user, R.id.tv_temp_park_num).equals(StringUtil.formatNum(stat.get("tempMoney").getAsDouble(), 1)));
        assertEquals(StringUtil.formatNum(stat.get("recordNum").getAsDouble(), 0), text(user, R.id.tv_pass_num));
        assertEquals(StringUtil.formatNum(stat.get("paymentMoney").getAsDouble(), 1), text(user, R.id.tv_pay_num));

        // Each tab row holds its button id, its list id, its endpoint name and its start parameter
        // name, as strings; the pay list names its start beginTime, the others startTime.
        String[][] tabs = {{"" + R.id.ll_pass_nums, "" + R.id.xlv_pass_record, "recordlist", "startTime"},
                {"" + R.id.ll_pay_num, "" + R.id.xlv_pay_record, "paymentlist", "beginTime"},
                {"" + R.id.ll_temp_park_num, "" + R.id.xlv_temp_park_record, "tempbilllist", "startTime"}};
        for (String[] tab : tabs) {
            JsonArray rows = serverData("/app/park/fixeduser/" + tab[2], "parkID", "1", "userID", "204", "chargeType", "-1",
                    tab[3], day + " 00:00:00", "endTime", day + " 23:59:59").getAsJsonArray();
            click(user, Integer.parseInt(tab[0]));
            ListView tabList = user.findViewById(Integer.parseInt(tab[1]));
            // An empty server list must show the no-data view; otherwise the tab's row count must
            // match and the first plate appear.
            if (rows.size() == 0) {
                waitFor(tab[2] + " empty", () -> user.findViewById(R.id.ll_xlist_no_data).isShown());
            } else {
                waitRows(tab[2], tabList, rows.size());
                assertTrue(texts(tabList).contains(rows.get(0).getAsJsonObject().get("plate").getAsString()));
            }
        }
    }
}
