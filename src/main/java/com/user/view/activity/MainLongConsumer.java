package com.user.view.activity;

/**
 * Stateless, so one INSTANCE is reused; a non-Long input throws ClassCastException at the cast.
 */
final /* synthetic */ class MainLongConsumer implements rx.b.b {

    private static final MainLongConsumer INSTANCE = new MainLongConsumer();

    private MainLongConsumer() {
    }

    public static rx.b.b getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        MainActivity.lambda$homeMessage$22(((Long) o));
    }

}
