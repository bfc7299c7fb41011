/*
 * Rx success callback bound to one AddressToDetailsFragment2. It hands each SingleResultModel from
 * the subscribed stream to that fragment's handleResult, with nothing checked or altered here.
 */
package com.user.view.fragment;

import com.user.model.network.SingleResultModel;

import rx.functions.Action1;

final class AddressToDetailsResultAction implements Action1<SingleResultModel> {
  private final AddressToDetailsFragment2 fragment;

  private AddressToDetailsResultAction(AddressToDetailsFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1<SingleResultModel> create(AddressToDetailsFragment2 fragment) {
    return new AddressToDetailsResultAction(fragment);
  }

  @Override
  public void call(SingleResultModel arg) {
    fragment.handleResult(arg);
  }
}
