// Stand-in for the Timber-based fork of Logger (not served; the served 1.15 has another API): hands on to Timber.
package com.orhanobut.logger;

import android.util.Log;

import timber.log.Timber;

public final class Logger {

    private static Settings settings = Settings.getInstance();
    private static final Timber.Tree LOG = new Timber.DebugTree() {
        @Override
        protected boolean isLoggable(String tag, int priority) {
            return priority >= settings.logPriority;
        }
    };

    static {
        Timber.plant(LOG);
    }

    private Logger() {
    }

    public static void initialize(Settings newSettings) {
        settings = newSettings;
    }

    public static void plant(Timber.Tree tree) {
        Timber.plant(tree);
    }

    public static void uprootAll() {
        Timber.uprootAll();
    }

    public static void d(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void e(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void e(Throwable throwable, String message, Object... args) {
        Timber.e(throwable, message, args);
    }

    public static void i(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void v(String message, Object... args) {
        Timber.v(message, args);
    }

    public static void w(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void w(Throwable throwable, String message, Object... args) {
        Timber.w(throwable, message, args);
    }

    public static void json(String json) {
        Timber.d("%s", json);
    }

    public static void xml(String xml) {
        Timber.d("%s", xml);
    }

    public static void object(Object object) {
        Timber.d("%s", String.valueOf(object));
    }
}
