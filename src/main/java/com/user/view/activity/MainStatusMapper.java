/*
 * Stateless RxJava function that casts each tick to Long and returns
 * MainActivity.canCheckMessage's result for it. One instance is shared.
 */
package com.user.view.activity;

final /* synthetic */ class MainStatusMapper implements rx.functions.Func1 {

    private static final MainStatusMapper INSTANCE = new MainStatusMapper();

    private MainStatusMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object tick) {
        return MainActivity.canCheckMessage(((Long) tick));
    }
}
