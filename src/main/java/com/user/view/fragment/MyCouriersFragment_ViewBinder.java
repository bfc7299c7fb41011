/*
 * Implements Butter Knife's ViewBinder for MyCouriersFragment: bind builds a
 * MyCouriersFragment_ViewBinding from target, finder and source and returns it as the Unbinder.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCouriersFragment_ViewBinder implements ViewBinder<MyCouriersFragment> {
  @Override
  public Unbinder bind(Finder finder, MyCouriersFragment target, Object source) {
    return new MyCouriersFragment_ViewBinding<>(target, finder, source);
  }
}
