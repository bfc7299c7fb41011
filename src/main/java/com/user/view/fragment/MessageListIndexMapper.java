/*
 * Func1 bound to one MessageListFragment2: each input is cast to Integer and passed with the
 * fragment to MessageListFragment2.mapIndex, whose result is returned unchanged as the mapped
 * value.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class MessageListIndexMapper implements Func1 {
    private final MessageListFragment2 fragment;

    private MessageListIndexMapper(MessageListFragment2 messageListFragment2) {
        this.fragment = messageListFragment2;
    }

    public static Func1 of(MessageListFragment2 messageListFragment2) {
        return new MessageListIndexMapper(messageListFragment2);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        return MessageListFragment2.mapIndex(this.fragment, (Integer) obj);
    }
}
