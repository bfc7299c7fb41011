/*
 * Action1 that carries a MessageListFragment2 and an int index, both fixed in of(), and passes
 * them with each MessageLogisticsListModel item to MessageListFragment2.bindLogisticsPage.
 */
package com.user.view.fragment;

import com.user.model.network.MessageLogisticsListModel;

import rx.functions.Action1;

final class MessageListLogisticsConsumer implements Action1 {
    private final MessageListFragment2 fragment;
    /**
     * Taken at creation, not from the item: of(fragment, 2) followed by a model m calls
     * bindLogisticsPage(fragment, 2, m) even if the list has changed since.
     */
    private final int index;

    private MessageListLogisticsConsumer(MessageListFragment2 messageListFragment2, int i) {
        this.fragment = messageListFragment2;
        this.index = i;
    }

    public static Action1 of(MessageListFragment2 messageListFragment2, int i) {
        return new MessageListLogisticsConsumer(messageListFragment2, i);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        MessageListFragment2.bindLogisticsPage(this.fragment, this.index, (MessageLogisticsListModel) obj);
    }
}
