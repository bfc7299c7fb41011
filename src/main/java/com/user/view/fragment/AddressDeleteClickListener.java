/*
 * Dialog button callback that forwards a click to AddressFragment2.onDeleteConfirmed. It passes
 * along the address bean and list position captured when create was called.
 */
package com.user.view.fragment;

import android.content.DialogInterface;

import com.user.model.network.AddressListModel.DatasBean;

final class AddressDeleteClickListener implements DialogInterface.OnClickListener {
  private final AddressFragment2 fragment;

  private final DatasBean bean;

  private final int position;

  /**
   * Bean and position are fixed here, at dialog build time, so every click on this dialog refers
   * to the same row.
   */
  private AddressDeleteClickListener(AddressFragment2 fragment, DatasBean bean, int position) {
    this.fragment = fragment;
    this.bean = bean;
    this.position = position;
  }

  public static DialogInterface.OnClickListener create(AddressFragment2 fragment, DatasBean bean, int position) {
    return new AddressDeleteClickListener(fragment, bean, position);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The dialog and button id are forwarded unchanged after the captured values.
    fragment.onDeleteConfirmed(bean, position, dialog, which);
  }
}
