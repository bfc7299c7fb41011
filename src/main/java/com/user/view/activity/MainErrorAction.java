/*
 * Stateless error action that casts each element to Throwable and hands it to
 * MainActivity.logError. One shared instance serves all callers.
 */
package com.user.view.activity;

final /* synthetic */ class MainErrorAction implements rx.functions.Action1 {

    private static final MainErrorAction INSTANCE = new MainErrorAction();

    private MainErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        MainActivity.logError((Throwable) throwable);
    }

}
