package com.user.view.activity;

/**
 * Stateless, so one shared INSTANCE serves all callers; the input must be a Long.
 */
final /* synthetic */ class MainTimeMapper implements rx.b.e {

    private static final MainTimeMapper INSTANCE = new MainTimeMapper();

    private MainTimeMapper() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return MainActivity.lambda$homeMessage$17(((Long) obj));
    }
}
