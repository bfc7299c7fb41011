/*
 * Stateless Action1 that casts each received object to Throwable and forwards it to the static
 * MessageListFragment2.onLogisticsError; one shared INSTANCE is reused since nothing is captured.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class MessageListErrorConsumer implements Action1 {
    private static final MessageListErrorConsumer INSTANCE = new MessageListErrorConsumer();

    private MessageListErrorConsumer() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        MessageListFragment2.onLogisticsError((Throwable) obj);
    }
}
