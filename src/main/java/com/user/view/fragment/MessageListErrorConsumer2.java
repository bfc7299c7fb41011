/*
 * Action1 bound to one MessageListFragment2: each received object is cast to Throwable and passed
 * with the fragment to MessageListFragment2.onPageError, unlike the stateless error consumers that
 * call static handlers with no fragment.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class MessageListErrorConsumer2 implements Action1 {
    private final MessageListFragment2 fragment;

    private MessageListErrorConsumer2(MessageListFragment2 messageListFragment2) {
        this.fragment = messageListFragment2;
    }

    public static Action1 of(MessageListFragment2 messageListFragment2) {
        return new MessageListErrorConsumer2(messageListFragment2);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        MessageListFragment2.onPageError(this.fragment, (Throwable) obj);
    }
}
