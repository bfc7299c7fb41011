/*
 * Rx success callback bound to one AddressToDetailsFragment2. It forwards each emitted
 * SingleResultModel unchanged to that fragment's handleResponse, and create builds a new callback
 * for each fragment.
 */
package com.user.view.fragment;

import com.user.model.network.SingleResultModel;

import rx.functions.Action1;

final class AddressToDetailsResponseAction implements Action1<SingleResultModel> {
  private final AddressToDetailsFragment2 fragment;

  private AddressToDetailsResponseAction(AddressToDetailsFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1<SingleResultModel> create(AddressToDetailsFragment2 fragment) {
    return new AddressToDetailsResponseAction(fragment);
  }

  @Override
  public void call(SingleResultModel arg) {
    fragment.handleResponse(arg);
  }
}
