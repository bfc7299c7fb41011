package com.user.view.activity;

/**
 * Holds no state, so the one shared INSTANCE serves every caller; a non-Long input throws
 * ClassCastException.
 */
final /* synthetic */ class WelcomeLongMapper implements rx.b.e {

    private static final WelcomeLongMapper INSTANCE = new WelcomeLongMapper();

    private WelcomeLongMapper() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return WelcomeActivity.lambda$reCountCancel$1(((Long) obj));
    }

}
