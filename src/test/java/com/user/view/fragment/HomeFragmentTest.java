package com.user.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.Places;
import com.user.model.network.NearbyCouriersModel;
import com.user.network.LocalServerRunner;
import com.user.network.TestSession;
import com.user.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import server.CourierServer;

/**
 * The home screen and the order flow, hosted by MainActivity, against the server replacement.
 */
@RunWith(LocalServerRunner.class)
public class HomeFragmentTest {

    private final CourierServer server = LocalServerRunner.server();
    private String mobile;
    private HomeFragment home;

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    @Before
    public void openHome() throws Exception {
        mobile = "137" + String.valueOf(System.nanoTime()).substring(5, 13);
        TestSession.login(mobile);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = (HomeFragment) fragment;
            }
        }
        waitFor(() -> home.addressFromText.getText().length() > 0 && courierMarkers() > 0);
    }

    private int courierMarkers() {
        int n = 0;
        for (Marker marker : home.aMap.getMapScreenMarkers()) {
            if (marker.getObject() instanceof NearbyCouriersModel.DatasBean) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void homeLocatesReverseGeocodesSenderAndShowsNearbyCouriers() throws Exception {
        assertEquals(Places.fix.name, home.addressFromText.getText().toString());
        assertEquals(4, courierMarkers());
    }
}
