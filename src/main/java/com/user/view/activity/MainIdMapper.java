/*
 * Stateless mapper whose call casts each element to Long and returns
 * MainActivity.lambda$homeMessage$15's result. One instance is shared.
 */
package com.user.view.activity;

final /* synthetic */ class MainIdMapper implements rx.b.e {

    private static final MainIdMapper INSTANCE = new MainIdMapper();

    private MainIdMapper() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return MainActivity.lambda$homeMessage$15(((Long) obj));
    }
}
