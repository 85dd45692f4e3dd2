package cn.com.pelrara.parksmanager.park.platemodifyreview;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.taptwo.android.widget.ViewFlow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.com.pelrara.common.util.DateUtils;
import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.bo.ConfirmPlateLog;
import cn.com.pelrara.parksmanager.park.platemodifyreview.detail.PlateModifyReviewDetailActivity;
import cn.com.pelrara.parksmanager.park.platemodifyreview.records.PlateModifyReviewListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The income tab's plate-correction count opens the list of those corrections; passing one in
 * its detail (or denying one from the list) is kept by the stand-in and shown. Each run reviews logs
 * still unreviewed; once none is left it checks that the list says so.
 */
public class PlateReviewTest extends JobTestBase {

    /** From the income tab's count of today's corrections: the list, checked against that count. */
    static PlateModifyReviewListActivity openList() {
        Activity home = logIn("parkuser");
        ViewFlow flow = home.findViewById(R.id.flow_income);
        waitFor("today's income page", () -> flow.getSelectedItemPosition() == 1);
        settle();
        View page = flow.getChildAt(0);
        int count = Integer.parseInt(((TextView) page.findViewById(R.id.tv_change_plate)).getText().toString());
        page.findViewById(R.id.ll_change_plate).performClick();
        PlateModifyReviewListActivity list = (PlateModifyReviewListActivity) follow(home);
        waitFor("today's corrections", () -> rows(list).size() == count && (count > 0 || list.findViewById(R.id.ll_xlist_no_data).isShown()));
        return list;
    }

    static List<ConfirmPlateLog> rows(Activity a) {
        return items((ListView) a.findViewById(R.id.xListView));
    }

    /** The first row as drawn, once the list has laid out its new rows (the long-press anchors a popup on it). */
    static View firstRow(ListView lv) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return lv.getChildAt(1 - lv.getFirstVisiblePosition());
    }

    /** The filter drawer: the last 30 days with a check state (-1 all, 0 unreviewed, 1 passed); waits for the stand-in's rows. */
    static void filter30Days(PlateModifyReviewListActivity list, int checkResult) {
        click(list, R.id.ll_img_operate);
        click(list, R.id.ll_user_defined);
        Calendar day = Calendar.getInstance();
        pickDate(list, R.id.tv_end_time, day);
        String end = DateUtils.sdfEnd.format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, -30);
        pickDate(list, R.id.tv_start_time, day);
        click(list, checkResult == 0 ? R.id.ll_check_result_unchecked : checkResult == 1 ? R.id.ll_by_passed : R.id.ll_by_all);
        click(list, R.id.tv_filter_ok);
        expectRows(list, DateUtils.sdfStart.format(day.getTime()), end, checkResult);
    }

    /** Waits until the list shows the stand-in's logs for that range and check state ("暂无数据" for none). */
    static void expectRows(Activity list, String start, String end, int checkResult) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement g : serverData("/app/park/log/confirmplatelog", "parkID", "1", "startTime", start, "endTime", end,
                "checkResult", "" + checkResult, "sortColumn", "operateTime", "order", "desc", "offset", "0", "rows", "15").getAsJsonArray()) {
            ids.add(g.getAsJsonObject().get("logID").getAsInt());
        }
        waitFor("corrections " + ids, () -> ids.isEmpty() ? list.findViewById(R.id.ll_xlist_no_data).isShown()
                : ids.equals(logIDs(list)) && list.findViewById(R.id.xListView).isShown());
    }

    /** The rows the user sees: none while "暂无数据" hides the list (which keeps its old rows). */
    static List<ConfirmPlateLog> shownRows(Activity a) {
        return a.findViewById(R.id.xListView).isShown() ? rows(a) : new ArrayList<ConfirmPlateLog>();
    }

    static List<Integer> logIDs(Activity a) {
        List<Integer> l = new ArrayList<>();
        for (ConfirmPlateLog g : rows(a)) {
            l.add(g.getLogID());
        }
        return l;
    }

    static int serverCheckResult(int logID) {
        return serverData("/app/park/log/confirmplatelogbyid", "parkID", "1", "logID", "" + logID)
                .getAsJsonObject().get("checkResult").getAsInt();
    }

    @Test
    public void countListPassInDetailAndListShowsIt() {
        PlateModifyReviewListActivity list = openList();
        filter30Days(list, 0);
        List<ConfirmPlateLog> open = shownRows(list);
        for (ConfirmPlateLog g : open) {
            assertEquals(0, g.getCheckResult());
        }
        if (open.isEmpty()) {
            assertTrue(list.findViewById(R.id.ll_xlist_no_data).isShown());
            return;
        }
        ConfirmPlateLog log = open.get(0);
        ListView lv = (ListView) list.findViewById(R.id.xListView);
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        Activity d = follow(list);
        assertEquals(PlateModifyReviewDetailActivity.class, d.getClass());
        settle();
        assertEquals("未审核", ((TextView) d.findViewById(R.id.tv_check_result)).getText().toString());
        assertEquals(log.getPlateNew(), ((TextView) d.findViewById(R.id.tv_plate_new)).getText().toString());
        assertTrue(d.findViewById(R.id.ll_check).isShown());

        click(d, R.id.ll_pass);
        waitFor("pass answered", () -> !d.findViewById(R.id.ll_check).isShown());
        assertToast("已审核通过！");
        assertEquals("已通过", ((TextView) d.findViewById(R.id.tv_check_result)).getText().toString());
        assertEquals("车场管理员", ((TextView) d.findViewById(R.id.tv_check_operator_name)).getText().toString());
        assertEquals(1, serverCheckResult(log.getLogID()));

        // Back in the list (which reloads on resume, every check state): the log shows as passed.
        click(d, R.id.tv_back);
        assertTrue(d.isFinishing());
        ReflectionHelpers.callInstanceMethod(list, "onResume");
        waitFor("list after the review", () -> {
            for (ConfirmPlateLog g : rows(list)) {
                if (g.getLogID() == log.getLogID()) {
                    return g.getCheckResult() == 1;
                }
            }
            return false;
        });
        assertTrue(texts(lv).contains("已通过"));
    }

    @Test
    public void denyFromTheListAndRefuseAReviewedOne() {
        PlateModifyReviewListActivity list = openList();
        ListView lv = (ListView) list.findViewById(R.id.xListView);
        AdapterView.OnItemLongClickListener longPress = lv.getOnItemLongClickListener();

        filter30Days(list, 0);
        List<ConfirmPlateLog> open = shownRows(list);
        if (!open.isEmpty()) {
            int logID = open.get(0).getLogID();
            longPress.onItemLongClick(lv, firstRow(lv), 1, 1);
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            popup.findViewById(R.id.tv_deny).performClick();
            waitFor("deny answered", () -> "已审核不通过！".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(2, serverCheckResult(logID));
            // The list reloads with its filter: the denied log has left the unreviewed ones.
            Calendar day = Calendar.getInstance();
            String end = DateUtils.sdfEnd.format(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, -30);
            expectRows(list, DateUtils.sdfStart.format(day.getTime()), end, 0);
        }

        // A log already reviewed cannot be reviewed again.
        filter30Days(list, 1);
        assertFalse(rows(list).isEmpty());
        longPress.onItemLongClick(lv, firstRow(lv), 1, 1);
        assertToast("该记录已审核过，不能再次审核");

        // The custom range's checks.
        click(list, R.id.ll_img_operate);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(list, R.id.tv_start_time, day);
        day.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(list, R.id.tv_end_time, day);
        click(list, R.id.tv_filter_ok);
        assertToast("开始时间大于结束时间");
        day.add(Calendar.DAY_OF_MONTH, 3);
        pickDate(list, R.id.tv_start_time, day);
        pickDate(list, R.id.tv_end_time, day);
        click(list, R.id.tv_filter_ok);
        assertToast("开始时间大于当前时间");
    }
}
