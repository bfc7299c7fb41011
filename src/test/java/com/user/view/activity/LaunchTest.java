package com.user.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.user.view.Screens.nextIntent;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.base.support.utils.AtSharePreference;
import com.nuosheng.express.R;
import com.user.network.LocalServerRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * First run: the launcher waits out the splash, shows the guide pages, and the last page's button
 * opens the main screen with the home screen and the drawer.
 */
@RunWith(LocalServerRunner.class)
public class LaunchTest {

    @Test
    public void firstRunGoesThroughGuidePagesToMain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        AtSharePreference.getAtSharePreference().setBoolean("isToMain", false);

        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent guide = nextIntent();
        assertEquals(GuidePagesActivity.class.getName(), guide.getComponent().getClassName());

        GuidePagesActivity pages = Robolectric.buildActivity(GuidePagesActivity.class, guide).setup().get();
        pages.viewpager.setCurrentItem(3);
        pages.fly.performClick();
        Intent main = nextIntent();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(AtSharePreference.getAtSharePreference().getBoolean("isToMain", false));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        MainActivity activity = controller.get();
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.main_container));
        assertTrue(activity.drawerAdapter.getItemCount() > 6);
        controller.pause().stop().destroy(); // no home screen stays subscribed for later tests
    }
}
