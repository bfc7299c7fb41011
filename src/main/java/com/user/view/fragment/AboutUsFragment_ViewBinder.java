/*
 * Butter Knife view binder that binds an AboutUsFragment by returning a new
 * AboutUsFragmentUnbinder built from the given target, finder and source.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutUsFragment_ViewBinder implements ViewBinder<AboutUsFragment> {
  @Override
  public Unbinder bind(Finder finder, AboutUsFragment target, Object source) {
    return new AboutUsFragmentUnbinder<>(target, finder, source);
  }
}
