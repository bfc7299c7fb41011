/*
 * Forwards each value given to call, cast to Throwable, to handleError on the AddBankCardFragment2
 * captured by create.
 */
package com.user.view.fragment;

final class AddBankCardErrorConsumer implements rx.b.b {
  private final AddBankCardFragment2 fragment;

  private AddBankCardErrorConsumer(AddBankCardFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(AddBankCardFragment2 fragment) {
    return new AddBankCardErrorConsumer(fragment);
  }

  @Override
  public void call(Object result) {
      fragment.handleError((Throwable) result);
  }
}
