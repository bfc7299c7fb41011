/*
 * Stateless Action1 that casts each received object to Throwable and forwards it to the static
 * MessageListFragment2.onTaskError; one shared INSTANCE serves all subscribers.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class MessageListTaskErrorConsumer implements Action1 {
    private static final MessageListTaskErrorConsumer INSTANCE = new MessageListTaskErrorConsumer();

    private MessageListTaskErrorConsumer() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        MessageListFragment2.onTaskError((Throwable) obj);
    }
}
