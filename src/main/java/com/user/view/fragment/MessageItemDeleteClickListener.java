/*
 * Click listener that carries a MessageFragment2 and one MessageModel.DatasBean, set when of()
 * builds it; a click passes both plus the clicked view to MessageFragment2.onItemDelete.
 */
package com.user.view.fragment;

import android.view.View;

import com.user.model.network.MessageModel;

final class MessageItemDeleteClickListener implements View.OnClickListener {
    private final MessageFragment2 fragment;
    /**
     * Fixed at construction, so when a view is rebound to another item a new listener must be
     * made, or the delete would target the earlier bean.
     */
    private final MessageModel.DatasBean bean;

    private MessageItemDeleteClickListener(MessageFragment2 messageFragment2, MessageModel.DatasBean datasBean) {
        this.fragment = messageFragment2;
        this.bean = datasBean;
    }

    public static View.OnClickListener of(MessageFragment2 messageFragment2, MessageModel.DatasBean datasBean) {
        return new MessageItemDeleteClickListener(messageFragment2, datasBean);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MessageFragment2.onItemDelete(this.fragment, this.bean, view);
    }
}
