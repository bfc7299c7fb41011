/*
 * Func1 bound to one MessageListFragment2: each input is cast to Integer and passed with the
 * fragment to MessageListFragment2.mapStatus, whose return value becomes the mapped result
 * unchanged.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class MessageListStatusMapper implements Func1 {
    private final MessageListFragment2 fragment;

    private MessageListStatusMapper(MessageListFragment2 messageListFragment2) {
        this.fragment = messageListFragment2;
    }

    public static Func1 of(MessageListFragment2 messageListFragment2) {
        return new MessageListStatusMapper(messageListFragment2);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        return MessageListFragment2.mapStatus(this.fragment, (Integer) obj);
    }
}
