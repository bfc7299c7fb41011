package com.user.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.user.util.helper.Navigator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Opens screens the way the program does (Navigator, then the activity it asked for) and waits
 * for replies of the server replacement.
 */
public final class Screens {

    private Screens() {
    }

    /** Opens the fragment tag through Navigator and starts the host it asks for. */
    public static Activity open(String tag, Bundle bundle) {
        Navigator.getInstance().startFragment(RuntimeEnvironment.getApplication(), tag, bundle);
        return next();
    }

    /** Starts the activity the program asked for last (the host is named by string, as Navigator does). */
    public static Activity next() {
        Intent intent = nextIntent();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
