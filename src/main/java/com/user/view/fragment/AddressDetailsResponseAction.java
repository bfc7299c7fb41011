/*
 * Rx success callback tied to one AddressDetailsFragment2. Each SingleResultModel emitted by the
 * subscribed stream goes straight to that fragment's handleActionResult, with no checks or changes
 * made here.
 */
package com.user.view.fragment;

import com.user.model.network.SingleResultModel;

import rx.functions.Action1;

final class AddressDetailsResponseAction implements Action1<SingleResultModel> {
  private final AddressDetailsFragment2 fragment;

  private AddressDetailsResponseAction(AddressDetailsFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1<SingleResultModel> create(AddressDetailsFragment2 fragment) {
    return new AddressDetailsResponseAction(fragment);
  }

  @Override
  public void call(SingleResultModel arg) {
    fragment.handleActionResult(arg);
  }
}
