/*
 * Stateless RxJava function that casts each element to Long and returns
 * MainActivity.isMessageCountChanged's result for it. One instance is shared by all callers.
 */
package com.user.view.activity;

final /* synthetic */ class MainCountMapper implements rx.functions.Func1 {

    private static final MainCountMapper INSTANCE = new MainCountMapper();

    private MainCountMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object count) {
        return MainActivity.isMessageCountChanged(((Long) count));
    }

}
