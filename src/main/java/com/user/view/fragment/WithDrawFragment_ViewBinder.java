/*
 * ButterKnife binder for WithDrawFragment: bind passes the target, finder and source to a new
 * WithDrawFragmentUnbinder and returns it.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithDrawFragment_ViewBinder implements ViewBinder<WithDrawFragment> {
  @Override
  public Unbinder bind(Finder finder, WithDrawFragment target, Object source) {
    return new WithDrawFragmentUnbinder<>(target, finder, source);
  }
}
