/*
 * Answers each ButterKnife bind request for AddressDetailsFragment with a new
 * AddressDetailsFragment_ViewBinding, which is the Unbinder the fragment releases in
 * onDestroyView.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressDetailsFragment_ViewBinder implements ViewBinder<AddressDetailsFragment> {
  @Override
  public Unbinder bind(Finder finder, AddressDetailsFragment target, Object source) {
    return new AddressDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
