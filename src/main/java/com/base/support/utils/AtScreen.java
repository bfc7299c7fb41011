/*
 * Reads display metrics from the application's resources and converts dp to whole pixels.
 */
package com.base.support.utils;

import android.util.DisplayMetrics;

import com.base.support.application.AtApplication;

/**
 * 屏幕尺寸与 dp 换算
 */
public class AtScreen {

    private AtScreen() {
    }

    public static DisplayMetrics getScreenSize() {
        return AtApplication.getAtApplication().getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds the value: 10 dp at density 2.75 is 27.5, which
        // gives 28.
        return (int) (dp * getScreenSize().density + 0.5f);
    }
}
