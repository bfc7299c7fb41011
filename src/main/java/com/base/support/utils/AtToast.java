/*
 * Shows a short toast from any screen, with the application object as context; call it on a thread
 * that has a Looper.
 */
package com.base.support.utils;

import android.widget.Toast;

import com.base.support.application.AtApplication;

/**
 * 短提示
 */
public class AtToast {

    private AtToast() {
    }

    public static void ts(String message) {
        Toast.makeText(AtApplication.getAtApplication(), message, Toast.LENGTH_SHORT).show();
    }
}
