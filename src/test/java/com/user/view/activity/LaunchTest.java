/*
 * Two launch paths of WelcomeActivity, chosen by stored preferences. On a first run, with isToMain
 * false, it must lead to GuidePagesActivity, whose button opens MainActivity and sets isToMain. On
 * a later run with the ad due, it must request permissions and start nothing while they are
 * refused. Once they are granted, it must show the ad, and a click must open MainActivity exactly
 * once. The helpers grant the permissions and advance the looper together with real time.
 */
package com.user.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.user.view.Screens.nextIntent;
import static com.user.view.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.base.support.utils.AtSharePreference;
import com.nuosheng.express.R;
import com.user.network.LocalServerRunner;
import com.user.network.config.UserSessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * First run: the launcher waits out the splash, shows the guide pages, and the last page's button
 * opens the main screen with the home screen and the drawer.
 */
@RunWith(LocalServerRunner.class)
public class LaunchTest {

    /**
     * Grants the same nine permissions as the Start walk.
     */
    private static void grantPermissions(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Runs the main looper and the Rx timers for about the given time. */
    private static void runFor(int millis) throws InterruptedException {
        // For example, 3600 ms gives 180 steps of 20 ms on both the looper clock and the wall
        // clock, so the paused looper and Rx timers move together; any remainder below 20 ms is
        // dropped.
        for (int i = 0; i < millis / 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    @Test
    public void firstRunGoesThroughGuidePagesToMain() {
        Application app = RuntimeEnvironment.getApplication();
        grantPermissions(app);
        // Marks the guide as not yet seen, which must send WelcomeActivity to the guide pages.
        AtSharePreference.getAtSharePreference().setBoolean("isToMain", false);

        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent guide = nextIntent();
        assertEquals(GuidePagesActivity.class.getName(), guide.getComponent().getClassName());

        GuidePagesActivity pages = Robolectric.buildActivity(GuidePagesActivity.class, guide).setup().get();
        // Jumps to item 3 without swiping, and the button is clicked on that page.
        pages.viewpager.setCurrentItem(3);
        pages.fly.performClick();
        Intent main = nextIntent();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The button must also store isToMain as true, which is the flag that takes later launches
        // down the non-guide path.
        assertTrue(AtSharePreference.getAtSharePreference().getBoolean("isToMain", false));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        MainActivity activity = controller.get();
        // The main container must already hold a fragment right after setup.
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.main_container));
        // More than six rows: the six menu rows checked in DrawerTest come before the ad row,
        // which is last.
        assertTrue(activity.drawerAdapter.getItemCount() > 6);
        controller.pause().stop().destroy(); // no home screen stays subscribed for later tests
    }

    /**
     * A later run with the ad due: refused permissions open nothing; once they are granted the ad
     * shows, and a tap on it opens the main screen once.
     */
    @Test
    public void laterRunShowsAdOnlyWithPermissionsAndOpensMainOnce() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AtSharePreference.getAtSharePreference().setBoolean("isToMain", true);
        // Resets the stored ad time to 0, so this launch counts as one with the ad due.
        AtSharePreference.getAtSharePreference().setLong("welcomeIsShowAd", 0L);
        // Waits for the server config before any welcome screen is built.
        waitFor(() -> UserSessionManager.getInstance().getConfigModel() != null);

        ActivityController<WelcomeActivity> refused = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // No permissions are granted yet in this test, so the first start recorded must be the
        // system permission request.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        runFor(3600);
        // After 3.6 seconds of looper and real time, nothing more may have been started.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Destroying the refused screen keeps it from starting anything during the rest of the
        // test.
        refused.pause().stop().destroy();

        grantPermissions(app);
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity welcome = controller.get();
        // The ad appears only after the permissions are granted and the config has arrived.
        waitFor(() -> welcome.viewWelcomeAd.getVisibility() == View.VISIBLE);
        welcome.imageWelcomeAd.performClick();
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
        controller.pause().stop().destroy();
        // After destruction, three more seconds must pass with no second start, so the ad click
        // opens MainActivity only once.
        runFor(3000);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
