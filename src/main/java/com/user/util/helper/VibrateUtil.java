/*
 * Vibrates the device for the given number of milliseconds, using the system Vibrator obtained
 * from the application instance. It does nothing if that service is unavailable.
 */
package com.user.util.helper;

import android.content.Context;
import android.os.Vibrator;

import com.user.app.AtApp;

/**
 * 震动
 */
public class VibrateUtil {

    public static void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) AtApp.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }
}
