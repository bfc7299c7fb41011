/*
 * Static facade over the Logger library. Each level method forwards its message and format
 * arguments unchanged, while plant and uprootAll manage Logger's Timber trees.
 */
package com.base.support.utils;

import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Settings;

import timber.log.Timber;

//对Logger 进行二次封装
public class AtLog {

    private AtLog() {
    }

    /**
     * A message is printed only if its level passes the priority set by AtApplication.initLog or
     * setLogSettings.
     */
    public static void d(String message, Object... args) {
        Logger.d(message, args);
    }

    public static void e(Throwable throwable, String message, Object... args) {
        Logger.e(throwable, message, args);
    }

    public static void e(String message, Object... args) {
        Logger.e(message, args);
    }

    public static void i(String message, Object... args) {
        Logger.i(message, args);
    }

    public static void json(String json) {
        Logger.json(json);
    }

    public static void object(Object object) {
        Logger.object(object);
    }

    public static void plant(Timber.Tree tree) {
        Logger.plant(tree);
    }

    public static void setLogSettings(Settings settings) {
        // Calling this replaces the settings installed by AtApplication.initLog.
        Logger.initialize(settings);
    }

    public static Timber.Tree t(String tag) {
        // Timber applies this tag only to the next log call made through the returned tree.
        return Timber.tag(tag);
    }

    public static void uprootAll() {
        Logger.uprootAll();
    }

    public static void v(String message, Object... args) {
        Logger.v(message, args);
    }

    public static void w(String message, Object... args) {
        Logger.w(message, args);
    }

    public static void w(Throwable throwable, String message, Object... args) {
        Logger.w(throwable, message, args);
    }

    public static void xml(String xml) {
        Logger.xml(xml);
    }
}
