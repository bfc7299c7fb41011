/*
 * Rx callback that passes each emitted list of strings to onListLoaded on one
 * AddressToDetailsFragment2.
 */
package com.user.view.fragment;

import java.util.List;

import rx.functions.Action1;

final class AddressToDetailsListAction implements Action1<List<String>> {
  private final AddressToDetailsFragment2 fragment;

  private AddressToDetailsListAction(AddressToDetailsFragment2 fragment) {
    this.fragment = fragment;
  }

  public static Action1<List<String>> create(AddressToDetailsFragment2 fragment) {
    return new AddressToDetailsListAction(fragment);
  }

  @Override
  public void call(List<String> arg) {
    // The raw List cast drops generic checking, so the list is accepted whatever element type the
    // method expects.
    fragment.onListLoaded((List) arg);
  }
}
