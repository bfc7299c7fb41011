/*
 * Stateless dialog click listener that passes the dialog and the clicked button or item value
 * unchanged to MessageListFragment2.dismissDialog; because it holds no fields, instance() hands
 * out the same shared object every time.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

final class DialogCancelClickListener implements DialogInterface.OnClickListener {
    private static final DialogCancelClickListener INSTANCE = new DialogCancelClickListener();

    private DialogCancelClickListener() {
    }

    public static DialogInterface.OnClickListener instance() {
        return INSTANCE;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        MessageListFragment2.dismissDialog(dialogInterface, i);
    }
}
