/*
 * Checks under Robolectric that AlertDialogUtil.showMessage does not carry a choice from one
 * dialog into the next call: after the first dialog's positive button is pressed, a second call
 * returns false.
 */
package cn.com.pelrara.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The two-button message box: what it returns while the user has not chosen yet. */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogUtilTest {

    @Test
    public void anEarlierChoiceIsNotReturned() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialogUtil.showMessage(screen, "删除？", null, null);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the click's handlers finish before the second dialog is shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AlertDialogUtil.showMessage(screen, "再删除？", null, null));
    }
}
