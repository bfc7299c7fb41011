// Stand-in for the Timber-based fork of Logger (not served; the served 1.15 has another API): its settings.
package com.orhanobut.logger;

import android.util.Log;

public class Settings {

    private static final Settings INSTANCE = new Settings();
    int logPriority = Log.VERBOSE;

    public static Settings getInstance() {
        return INSTANCE;
    }

    public Settings isShowMethodLink(boolean show) {
        return this;
    }

    public Settings isShowThreadInfo(boolean show) {
        return this;
    }

    public Settings setMethodOffset(int offset) {
        return this;
    }

    public Settings setLogPriority(int priority) {
        logPriority = priority;
        return this;
    }
}
