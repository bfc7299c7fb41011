/*
 * Action1 that carries a MessageListFragment2 and an int index fixed in of(), and passes them with
 * each MessageSystemListModel item to MessageListFragment2.bindSystemPage.
 */
package com.user.view.fragment;

import com.user.model.network.MessageSystemListModel;

import rx.functions.Action1;

final class MessageSystemListConsumer implements Action1 {
    private final MessageListFragment2 fragment;
    /**
     * Captured at creation rather than read from the item: of(fragment, 1) followed by a model m
     * calls bindSystemPage(fragment, 1, m).
     */
    private final int index;

    private MessageSystemListConsumer(MessageListFragment2 messageListFragment2, int i) {
        this.fragment = messageListFragment2;
        this.index = i;
    }

    public static Action1 of(MessageListFragment2 messageListFragment2, int i) {
        return new MessageSystemListConsumer(messageListFragment2, i);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        MessageListFragment2.bindSystemPage(this.fragment, this.index, (MessageSystemListModel) obj);
    }
}
