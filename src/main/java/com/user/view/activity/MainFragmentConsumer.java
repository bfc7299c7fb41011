package com.user.view.activity;

import android.support.v4.app.FragmentActivity;

/**
 * Keeps no activity, so one INSTANCE handles every element; each element is cast to FragmentActivity.
 */
final /* synthetic */ class MainFragmentConsumer implements rx.functions.Action1 {

    private static final MainFragmentConsumer INSTANCE = new MainFragmentConsumer();

    private MainFragmentConsumer() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object activity) {
        MainActivity.finishActivity(((FragmentActivity) activity));
    }

}
