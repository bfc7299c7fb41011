/*
 * ButterKnife binder for WithDrawDetailsFragment: bind passes the target, finder and source to a
 * new WithDrawDetailsFragmentUnbinder and returns it.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithDrawDetailsFragment_ViewBinder implements ViewBinder<WithDrawDetailsFragment> {
  @Override
  public Unbinder bind(Finder finder, WithDrawDetailsFragment target, Object source) {
    return new WithDrawDetailsFragmentUnbinder<>(target, finder, source);
  }
}
