/*
 * Click listener that carries both a MessageFragment2 and one MessageModel.DatasBean, fixed when
 * of() builds it; a click passes both plus the clicked view to MessageFragment2.onItemClick.
 */
package com.user.view.fragment;

import android.view.View;

import com.user.model.network.MessageModel;

final class MessageItemClickListener implements View.OnClickListener {
    private final MessageFragment2 fragment;
    /**
     * The item is captured once, so pointing a view at a different item needs a new listener from
     * of(); otherwise clicks keep reporting the old bean.
     */
    private final MessageModel.DatasBean bean;

    private MessageItemClickListener(MessageFragment2 messageFragment2, MessageModel.DatasBean datasBean) {
        this.fragment = messageFragment2;
        this.bean = datasBean;
    }

    public static View.OnClickListener of(MessageFragment2 messageFragment2, MessageModel.DatasBean datasBean) {
        return new MessageItemClickListener(messageFragment2, datasBean);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MessageFragment2.onItemClick(this.fragment, this.bean, view);
    }
}
