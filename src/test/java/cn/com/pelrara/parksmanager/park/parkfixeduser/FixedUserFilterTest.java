/*
 * Launches the fixed users screen by intent and checks the drawer's custom range rules: a start
 * after today is refused, then a start after the end is refused, each with its toast and its date
 * field turning item_red. Each case opens the picker from its field and confirms with the filter
 * button.
 */
package cn.com.pelrara.parksmanager.park.parkfixeduser;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import cn.com.pelrara.parksmanager.JobTestBase;
import cn.com.pelrara.parksmanager.R;
import cn.com.pelrara.parksmanager.constance.Constant;

import static org.junit.Assert.assertEquals;

/** The fixed users' filter refuses a custom range that starts after today or after its end, and marks the dates. */
public class FixedUserFilterTest extends JobTestBase {

    @Test
    public void customRangeStartingAfterTodayOrAfterItsEndIsRefused() {
        logIn("parkuser");
        LocalDate today = LocalDate.now();
        // The intent carries park, charge type, view type and today's whole day, so the screen
        // opens without the home screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParkFixedUserActivity.class)
                .putExtra("parkID", 1).putExtra("parkName", "阳光花园停车场").putExtra("chargeType", 12).putExtra("curViewType", 1)
                .putExtra("startTime", today + " 00:00:00").putExtra("endTime", today + " 23:59:59")
                .putExtra(Constant.KEY_CURRENT_VIEW_TYPE, 1);
        Activity users = launch(ParkFixedUserActivity.class, intent);
        settle();
        click(users, R.id.ll_img_operate);
        click(users, R.id.ll_user_defined);

        click(users, R.id.tv_start_time);
        // Tomorrow as start breaks the start-after-now rule whatever the end.
        pickDate(today.plusDays(1));
        click(users, R.id.tv_filter_ok);
        assertToast("开始时间大于当前时间");
        int red = users.getResources().getColor(R.color.item_red);
        assertEquals(red, ((TextView) users.findViewById(R.id.tv_start_time)).getCurrentTextColor());

        click(users, R.id.tv_start_time);
        // Start yesterday, end two days ago: the start is no longer in the future, so only the
        // start-after-end rule fails, and this screen's toast says 开始时间大于结束时间.
        pickDate(today.minusDays(1));
        click(users, R.id.tv_end_time);
        pickDate(today.minusDays(2));
        click(users, R.id.tv_filter_ok);
        assertToast("开始时间大于结束时间");
        // The field blamed here is the end date, not the start.
        assertEquals(red, ((TextView) users.findViewById(R.id.tv_end_time)).getCurrentTextColor());
    }
}
