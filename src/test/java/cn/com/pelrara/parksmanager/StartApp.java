package cn.com.pelrara.parksmanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;

import java.time.Duration;

import cn.com.pelrara.parksmanager.login.StartPageActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host: Robolectric launches the manifest's launcher screen with
 * PelraraApplication against the running stand-ins, and prints each screen it reaches and what
 * that screen shows. Run by the README's start command (not one of the tests).
 */
public class StartApp extends JobTestBase {

    @Test
    public void run() {
        Activity start = launch(StartPageActivity.class, new Intent(Intent.ACTION_MAIN));
        show(start);
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        show(follow(start));
    }

    private static void show(Activity screen) {
        System.out.println("screen: " + screen.getClass().getName());
        System.out.println("shows:  " + texts(screen));
    }
}
