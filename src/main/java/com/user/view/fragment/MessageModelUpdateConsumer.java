/*
 * Action1 bound to one MessageFragment2: each emitted item is cast to MessageModel and forwarded
 * with the fragment to MessageFragment2.updateMessage; a null item is passed through as null.
 */
package com.user.view.fragment;

import com.user.model.network.MessageModel;

import rx.functions.Action1;

final class MessageModelUpdateConsumer implements Action1 {
    private final MessageFragment2 fragment;

    private MessageModelUpdateConsumer(MessageFragment2 messageFragment2) {
        this.fragment = messageFragment2;
    }

    public static Action1 of(MessageFragment2 messageFragment2) {
        return new MessageModelUpdateConsumer(messageFragment2);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        MessageFragment2.updateMessage(this.fragment, (MessageModel) obj);
    }
}
