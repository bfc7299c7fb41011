/*
 * Creates AddressFragment's ButterKnife binding by constructing AddressFragment_ViewBinding from
 * the target, finder and source.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressFragment_ViewBinder implements ViewBinder<AddressFragment> {
  @Override
  public Unbinder bind(Finder finder, AddressFragment target, Object source) {
    return new AddressFragment_ViewBinding<>(target, finder, source);
  }
}
