/*
 * Hands each value this Rx Action1 receives to AddBankCardFragment2.access$4700, cast to List,
 * along with the fragment captured by create.
 */
package com.user.view.fragment;

import java.util.List;

import rx.functions.Action1;

final class AddBankCardListForwarder4700 implements Action1 {
  private final AddBankCardFragment2 fragment;

  private AddBankCardListForwarder4700(AddBankCardFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(AddBankCardFragment2 fragment) {
    return new AddBankCardListForwarder4700(fragment);
  }

  @Override
  public void call(Object value) {
    // A value that is not a List fails the cast with ClassCastException before the fragment is
    // reached, while null passes through as null.
    AddBankCardFragment2.access$4700(this.fragment, (List)value);
  }
}
