/*
 * Action1 bound to one MessageListFragment2: each received object is cast to Throwable and passed
 * with the fragment to MessageListFragment2.onListError; the fragment remains reachable for as
 * long as this object is held.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class MessageListErrorHandler implements Action1 {
    private final MessageListFragment2 fragment;

    private MessageListErrorHandler(MessageListFragment2 messageListFragment2) {
        this.fragment = messageListFragment2;
    }

    public static Action1 of(MessageListFragment2 messageListFragment2) {
        return new MessageListErrorHandler(messageListFragment2);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        MessageListFragment2.onListError(this.fragment, (Throwable) obj);
    }
}
