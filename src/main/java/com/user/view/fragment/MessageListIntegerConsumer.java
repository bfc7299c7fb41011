/*
 * Action1 bound to one MessageListFragment2: each emitted item is cast to Integer and passed with
 * the fragment to MessageListFragment2.loadLogisticsPage, so the value itself arrives at that
 * method unchanged.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class MessageListIntegerConsumer implements Action1 {
    private final MessageListFragment2 fragment;

    private MessageListIntegerConsumer(MessageListFragment2 messageListFragment2) {
        this.fragment = messageListFragment2;
    }

    public static Action1 of(MessageListFragment2 messageListFragment2) {
        return new MessageListIntegerConsumer(messageListFragment2);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        MessageListFragment2.loadLogisticsPage(this.fragment, (Integer) obj);
    }
}
