package com.user.view.activity;

import android.support.v4.b.r;

/**
 * Keeps no activity, so one INSTANCE handles every element; each element is cast to r.
 */
final /* synthetic */ class MainFragmentConsumer implements rx.b.b {

    private static final MainFragmentConsumer INSTANCE = new MainFragmentConsumer();

    private MainFragmentConsumer() {
    }

    public static rx.b.b getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        MainActivity.lambda$showCurrentFragment$3(((r) o));
    }

}
