package com.user.view.activity;

/**
 * Needs no activity, so a single shared instance handles every error.
 */
final /* synthetic */ class MainErrorAction implements rx.b.b {

    private static final MainErrorAction INSTANCE = new MainErrorAction();

    private MainErrorAction() {
    }

    public static rx.b.b getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        MainActivity.lambda$switchEvent$7((Throwable) o);
    }

}
