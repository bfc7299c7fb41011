/*
 * Forwards each click on the view it is attached to, together with that view, to chosePhoto on the
 * AddressToDetailsFragment2 given to create.
 */
package com.user.view.fragment;

import android.view.View;

/**
 * 点击事件监听
 */
final class AddressToDetailsClickListener implements View.OnClickListener {
  private final AddressToDetailsFragment2 fragment;

  private AddressToDetailsClickListener(AddressToDetailsFragment2 fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AddressToDetailsFragment2 fragment) {
    return new AddressToDetailsClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.chosePhoto(view);
  }
}
