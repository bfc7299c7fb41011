/*
 * Click listener that forwards each click, with the clicked view, to onCancelClick on the
 * AddressToDetailsFragment2 given to create. Each create call returns a new listener bound to that
 * fragment.
 */
package com.user.view.fragment;

import android.view.View;

final class AddressToDetailsCancelClickListener implements View.OnClickListener {
  private final AddressToDetailsFragment2 fragment;

  private AddressToDetailsCancelClickListener(AddressToDetailsFragment2 fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AddressToDetailsFragment2 fragment) {
    return new AddressToDetailsCancelClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onCancelClick(view);
  }
}
