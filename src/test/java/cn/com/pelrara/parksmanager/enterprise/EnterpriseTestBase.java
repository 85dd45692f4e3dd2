package cn.com.pelrara.parksmanager.enterprise;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.taptwo.android.widget.ViewFlow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the enterprise screens' tests. */
public abstract class EnterpriseTestBase extends JobTestBase {

    /** Logs in as the enterprise user and waits for the home's first income page. */
    public static Activity home() {
        Activity home = logIn("enterprise");
        assertEquals(EnterpriseMainActivity.class, home.getClass());
        waitFor("the income page", () -> texts(home).contains("¥"));
        settle();
        waitFor("the version offer", () -> !versionOffers().isEmpty());
        versionOffers().get(0).dismiss();
        return home;
    }

    /** The new-version offers shown so far (the home checks once a day). */
    public static List<AlertDialog> versionOffers() {
        List<AlertDialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && "有新版本".equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) {
                out.add((AlertDialog) d);
            }
        }
        return out;
    }

    /** Taps a block of the home's income page (R.id.ll_income_num, ll_free_cars, ...). */
    public static void tapPage(Activity home, int block) {
        ViewFlow flow = home.findViewById(R.id.viewflow);
        flow.getChildAt(0).findViewById(block).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of view id in each row of a list, as the rows show it when scrolled to. */
    public static List<String> rows(ListView lv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            View v = row == null ? null : row.findViewById(id);
            if (v instanceof TextView) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /** Taps the list's row at position (the header is 0). */
    public static void tapRow(ListView lv, int position) {
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list's footer ("查看更多"). */
    public static void tapFooter(ListView lv) {
        lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Calendar daysFromToday(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return c;
    }
}
