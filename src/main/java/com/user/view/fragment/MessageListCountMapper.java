/*
 * Func1 bound to one MessageListFragment2: each input is cast to Integer and passed with the
 * fragment to MessageListFragment2.mapCount, whose return value is handed back unchanged as the
 * mapped result.
 */
package com.user.view.fragment;

import rx.functions.Func1;

final class MessageListCountMapper implements Func1 {
    private final MessageListFragment2 fragment;

    private MessageListCountMapper(MessageListFragment2 messageListFragment2) {
        this.fragment = messageListFragment2;
    }

    public static Func1 of(MessageListFragment2 messageListFragment2) {
        return new MessageListCountMapper(messageListFragment2);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        return MessageListFragment2.mapCount(this.fragment, (Integer) obj);
    }
}
