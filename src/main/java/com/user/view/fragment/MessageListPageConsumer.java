/*
 * Action1 bound to one MessageListFragment2: each emitted item is cast to Integer and passed with
 * the fragment to MessageListFragment2.loadSystemPage, leaving the value itself untouched.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class MessageListPageConsumer implements Action1 {
    private final MessageListFragment2 fragment;

    private MessageListPageConsumer(MessageListFragment2 messageListFragment2) {
        this.fragment = messageListFragment2;
    }

    public static Action1 of(MessageListFragment2 messageListFragment2) {
        return new MessageListPageConsumer(messageListFragment2);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        MessageListFragment2.loadSystemPage(this.fragment, (Integer) obj);
    }
}
