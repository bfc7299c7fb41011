/*
 * Rx success callback tied to one AddressDetailsFragment2. It passes each emitted
 * SingleResultModel unchanged to that fragment's accept method, and create builds a fresh callback
 * for each fragment.
 */
package com.user.view.fragment;

import com.user.model.network.SingleResultModel;

import rx.functions.Action1;

final class AddressDetailsResultAction implements Action1<SingleResultModel> {
  private final AddressDetailsFragment2 fragment;

  private AddressDetailsResultAction(AddressDetailsFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1<SingleResultModel> create(AddressDetailsFragment2 fragment) {
    return new AddressDetailsResultAction(fragment);
  }

  @Override
  public void call(SingleResultModel arg) {
    fragment.accept(arg);
  }
}
