package com.user.view.activity;

/**
 * Stateless and shared through INSTANCE; any input that is not a Long fails the cast.
 */
final /* synthetic */ class MainCountMapper implements rx.b.e {

    private static final MainCountMapper INSTANCE = new MainCountMapper();

    private MainCountMapper() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return MainActivity.lambda$homeMessage$14(((Long) obj));
    }

}
