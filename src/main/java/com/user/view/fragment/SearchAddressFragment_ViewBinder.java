/*
 * Creates the SearchAddressFragment_ViewBinding that binds the fragment's annotated views and
 * returns it as the Unbinder that releases them.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchAddressFragment_ViewBinder implements ViewBinder<SearchAddressFragment> {
  @Override
  public Unbinder bind(Finder finder, final SearchAddressFragment target, Object source) {
    return new SearchAddressFragment_ViewBinding<>(target, finder, source);
  }
}
