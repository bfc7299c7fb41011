/*
 * Stateless RxJava action that casts each element to Long and hands it to
 * MainActivity.rememberMessageCount. One instance is shared.
 */
package com.user.view.activity;

final /* synthetic */ class MainLongConsumer implements rx.functions.Action1 {

    private static final MainLongConsumer INSTANCE = new MainLongConsumer();

    private MainLongConsumer() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object count) {
        MainActivity.rememberMessageCount(((Long) count));
    }

}
