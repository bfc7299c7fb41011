/*
 * Stateless RxJava function that casts each tick to Long and returns
 * MainActivity.requestNewMessageCount's result for it. One instance is shared.
 */
package com.user.view.activity;

final /* synthetic */ class MainTimeMapper implements rx.functions.Func1 {

    private static final MainTimeMapper INSTANCE = new MainTimeMapper();

    private MainTimeMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object tick) {
        return MainActivity.requestNewMessageCount(((Long) tick));
    }
}
