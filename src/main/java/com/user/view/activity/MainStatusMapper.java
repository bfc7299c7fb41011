package com.user.view.activity;

/**
 * One shared INSTANCE, since nothing is stored; a non-Long input throws ClassCastException.
 */
final /* synthetic */ class MainStatusMapper implements rx.b.e {

    private static final MainStatusMapper INSTANCE = new MainStatusMapper();

    private MainStatusMapper() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return MainActivity.lambda$homeMessage$16(((Long) obj));
    }
}
