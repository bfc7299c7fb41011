/*
 * Passes each value given to call, cast to SingleResultModel, to showResult on the
 * AddBankCardFragment2 that create captured.
 */
package com.user.view.fragment;

import com.user.model.network.SingleResultModel;

final class AddBankCardResultConsumer implements rx.b.b {
  private final AddBankCardFragment2 fragment;

  private AddBankCardResultConsumer(AddBankCardFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(AddBankCardFragment2 fragment) {
    return new AddBankCardResultConsumer(fragment);
  }

  @Override
  public void call(Object result) {
      // A value of another type fails the cast with ClassCastException.
      fragment.showResult((SingleResultModel) result);
  }
}
