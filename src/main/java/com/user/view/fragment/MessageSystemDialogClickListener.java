/*
 * Dialog click listener that captures a MessageListFragment2, one MessageSystemListModel.DatasBean
 * and an int index in of(), then hands them, with the dialog and the clicked value, to
 * MessageListFragment2.onSystemDialogClick.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

import com.user.model.network.MessageSystemListModel;

final class MessageSystemDialogClickListener implements DialogInterface.OnClickListener {
    private final MessageListFragment2 fragment;
    private final MessageSystemListModel.DatasBean bean;
    private final int index;

    private MessageSystemDialogClickListener(MessageListFragment2 messageListFragment2,
            MessageSystemListModel.DatasBean datasBean, int i) {
        this.fragment = messageListFragment2;
        this.bean = datasBean;
        this.index = i;
    }

    public static DialogInterface.OnClickListener of(MessageListFragment2 messageListFragment2,
            MessageSystemListModel.DatasBean datasBean, int i) {
        return new MessageSystemDialogClickListener(messageListFragment2, datasBean, i);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // Two ints reach the handler: this.index is fixed at creation, while i is the button or
        // item value the dialog reports. Built with index 3, a click that reports -1 calls
        // onSystemDialogClick(fragment, bean, 3, dialog, -1).
        MessageListFragment2.onSystemDialogClick(this.fragment, this.bean, this.index, dialogInterface, i);
    }
}
