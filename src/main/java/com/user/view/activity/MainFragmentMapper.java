package com.user.view.activity;

import android.support.v4.b.r;

/**
 * Stateless shared instance; each element is cast to r before it reaches the handler.
 */
final /* synthetic */ class MainFragmentMapper implements rx.b.e {

    private static final MainFragmentMapper INSTANCE = new MainFragmentMapper();

    private MainFragmentMapper() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return MainActivity.lambda$showCurrentFragment$2(((r) obj));
    }
}
