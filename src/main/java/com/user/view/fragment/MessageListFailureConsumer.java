/*
 * Action1 bound to one MessageListFragment2: each received object is cast to Throwable and
 * forwarded with the fragment to MessageListFragment2.onSystemLoadError; any other item type fails
 * the cast with ClassCastException.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class MessageListFailureConsumer implements Action1 {
    private final MessageListFragment2 fragment;

    private MessageListFailureConsumer(MessageListFragment2 messageListFragment2) {
        this.fragment = messageListFragment2;
    }

    public static Action1 of(MessageListFragment2 messageListFragment2) {
        return new MessageListFailureConsumer(messageListFragment2);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        MessageListFragment2.onSystemLoadError(this.fragment, (Throwable) obj);
    }
}
