/*
 * Forwards event ids to Umeng's MobclickAgent, using the application instance as the context so
 * callers need not hold one.
 */
package com.user.util.helper;

import com.umeng.analytics.MobclickAgent;
import com.user.app.AtApp;

/**
 * 埋点：交给友盟统计
 */
public class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void onEvent(String eventId) {
        MobclickAgent.onEvent(AtApp.getInstance(), eventId);
    }
}
