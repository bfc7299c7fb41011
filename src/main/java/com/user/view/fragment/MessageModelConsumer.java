/*
 * Action1 bound to one MessageFragment2: each emitted item is cast to MessageModel and passed with
 * the fragment to MessageFragment2.bindMessages; an item of any other type fails the cast.
 */
package com.user.view.fragment;

import com.user.model.network.MessageModel;

import rx.functions.Action1;

final class MessageModelConsumer implements Action1 {
    private final MessageFragment2 fragment;

    private MessageModelConsumer(MessageFragment2 messageFragment2) {
        this.fragment = messageFragment2;
    }

    public static Action1 of(MessageFragment2 messageFragment2) {
        return new MessageModelConsumer(messageFragment2);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        MessageFragment2.bindMessages(this.fragment, (MessageModel) obj);
    }
}
