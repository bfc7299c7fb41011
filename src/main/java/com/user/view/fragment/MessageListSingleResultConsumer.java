/*
 * Action1 that carries a MessageListFragment2 and an int index fixed in of(), and forwards both
 * with each SingleResultModel item to MessageListFragment2.onDeleteResult.
 */
package com.user.view.fragment;

import com.user.model.network.SingleResultModel;

import rx.functions.Action1;

final class MessageListSingleResultConsumer implements Action1 {
    private final MessageListFragment2 fragment;
    /**
     * Fixed before the result arrives: of(fragment, 4) followed by result r calls
     * onDeleteResult(fragment, 4, r), whatever has happened to the list in between.
     */
    private final int index;

    private MessageListSingleResultConsumer(MessageListFragment2 messageListFragment2, int i) {
        this.fragment = messageListFragment2;
        this.index = i;
    }

    public static Action1 of(MessageListFragment2 messageListFragment2, int i) {
        return new MessageListSingleResultConsumer(messageListFragment2, i);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        MessageListFragment2.onDeleteResult(this.fragment, this.index, (SingleResultModel) obj);
    }
}
