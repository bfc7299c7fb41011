/*
 * Implements Butter Knife's ViewBinder for MyCouriersBaseFragment: bind builds a
 * MyCouriersBaseFragment_ViewBinding from target, finder and source and returns it as the
 * Unbinder.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCouriersBaseFragment_ViewBinder implements ViewBinder<MyCouriersBaseFragment> {
  @Override
  public Unbinder bind(Finder finder, MyCouriersBaseFragment target, Object source) {
    return new MyCouriersBaseFragment_ViewBinding<>(target, finder, source);
  }
}
