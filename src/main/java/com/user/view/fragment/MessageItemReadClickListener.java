/*
 * Click listener that carries a MessageFragment2 and one MessageModel.DatasBean, set once in of();
 * a click passes both plus the clicked view to MessageFragment2.onItemRead.
 */
package com.user.view.fragment;

import android.view.View;

import com.user.model.network.MessageModel;

final class MessageItemReadClickListener implements View.OnClickListener {
    private final MessageFragment2 fragment;
    /**
     * Captured once, so a view shown for a different item needs a fresh listener; otherwise the
     * read action keeps acting on the bean it was built with.
     */
    private final MessageModel.DatasBean bean;

    private MessageItemReadClickListener(MessageFragment2 messageFragment2, MessageModel.DatasBean datasBean) {
        this.fragment = messageFragment2;
        this.bean = datasBean;
    }

    public static View.OnClickListener of(MessageFragment2 messageFragment2, MessageModel.DatasBean datasBean) {
        return new MessageItemReadClickListener(messageFragment2, datasBean);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MessageFragment2.onItemRead(this.fragment, this.bean, view);
    }
}
