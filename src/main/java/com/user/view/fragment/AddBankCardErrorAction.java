/*
 * Routes an error from an RxJava stream to one AddBankCardFragment2: create captures the fragment,
 * and call casts the value to Throwable and passes both to the static handleError.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class AddBankCardErrorAction implements Action1 {
  private final AddBankCardFragment2 fragment;

  private AddBankCardErrorAction(AddBankCardFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(AddBankCardFragment2 fragment) {
    return new AddBankCardErrorAction(fragment);
  }

  @Override public void call(Object value) {
    // A value that is not a Throwable makes this cast throw ClassCastException before handleError
    // runs.
    AddBankCardFragment2.handleError(fragment, (java.lang.Throwable) value);
  }
}
