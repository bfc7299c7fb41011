/*
 * Creates the ButterKnife binding for CourierHomeFragment and returns its
 * CourierHomeFragment_ViewBinding, built from target, finder and source, as the Unbinder.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CourierHomeFragment_ViewBinder implements ViewBinder<CourierHomeFragment> {
  @Override public Unbinder bind(Finder finder, CourierHomeFragment target, Object source) {
    return new CourierHomeFragment_ViewBinding<>(target, finder, source);
  }
}
