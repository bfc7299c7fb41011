package com.user.view.activity;

import android.support.v4.app.FragmentActivity;

/**
 * Stateless shared instance; each element is cast to FragmentActivity before it reaches the handler.
 */
final /* synthetic */ class MainFragmentMapper implements rx.functions.Func1 {

    private static final MainFragmentMapper INSTANCE = new MainFragmentMapper();

    private MainFragmentMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object activity) {
        return MainActivity.isOtherActivity(((FragmentActivity) activity));
    }
}
