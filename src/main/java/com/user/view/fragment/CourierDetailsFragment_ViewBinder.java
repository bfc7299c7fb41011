/*
 * Creates the ButterKnife binding for CourierDetailsFragment by returning a new
 * CourierDetailsFragment_ViewBinding built from the target, finder and source.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CourierDetailsFragment_ViewBinder implements ViewBinder<CourierDetailsFragment> {
  @Override public Unbinder bind(Finder finder, CourierDetailsFragment target, Object source) {
    return new CourierDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
