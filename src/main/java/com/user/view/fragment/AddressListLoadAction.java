package com.user.view.fragment;

import com.user.model.network.AddressListModel;

import rx.functions.Action1;

/**
 * Rx callback that delivers a loaded AddressListModel to AddressFragment2.onAddressListLoaded. It
 * passes the list position captured at creation along with the model.
 */
final class AddressListLoadAction implements Action1<AddressListModel> {
  private final AddressFragment2 fragment;

  private final int position;

  /**
   * Position is fixed when the subscription is set up, so the result is reported against that
   * position.
   */
  private AddressListLoadAction(AddressFragment2 fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  public static Action1<AddressListModel> create(AddressFragment2 fragment, int position) {
    return new AddressListLoadAction(fragment, position);
  }

  @Override
  public void call(AddressListModel arg) {
    fragment.onAddressListLoaded(position, arg);
  }
}
