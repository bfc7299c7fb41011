/*
 * Rx success callback that passes each SingleResultModel to AddressFragment2.handleSingleResult,
 * together with the list position captured at creation.
 */
package com.user.view.fragment;

import com.user.model.network.SingleResultModel;

import rx.functions.Action1;

final class AddressSingleResultAction implements Action1<SingleResultModel> {
  private final AddressFragment2 fragment;

  private final int position;

  /**
   * Each subscription needs its own instance because the position is stored here, not read at call
   * time.
   */
  private AddressSingleResultAction(AddressFragment2 fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  public static Action1<SingleResultModel> create(AddressFragment2 fragment, int position) {
    return new AddressSingleResultAction(fragment, position);
  }

  @Override
  public void call(SingleResultModel arg) {
    fragment.handleSingleResult(position, arg);
  }
}
