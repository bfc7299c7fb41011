/*
 * Builds a PickCodeFragment_Unbinder from the target, finder and source, acting as ButterKnife's
 * binder for PickCodeFragment.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PickCodeFragment_ViewBinder
  implements ViewBinder<PickCodeFragment>
{
  @Override
  public Unbinder bind(Finder finder, PickCodeFragment target, Object source)
  {
    return new PickCodeFragment_Unbinder<>(target, finder, source);
  }
}
