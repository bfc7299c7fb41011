/*
 * Action1 bound to one MessageFragment2: each received object is cast to Throwable and passed with
 * the fragment to MessageFragment2.onMessageError, keeping the fragment reachable while this
 * object is held.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class MessageErrorConsumer implements Action1 {
    private final MessageFragment2 fragment;

    private MessageErrorConsumer(MessageFragment2 messageFragment2) {
        this.fragment = messageFragment2;
    }

    public static Action1 of(MessageFragment2 messageFragment2) {
        return new MessageErrorConsumer(messageFragment2);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        MessageFragment2.onMessageError(this.fragment, (Throwable) obj);
    }
}
