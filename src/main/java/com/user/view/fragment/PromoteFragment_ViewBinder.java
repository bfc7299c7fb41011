/*
 * Builds a PromoteFragment_Unbinder from the target, finder and source, acting as ButterKnife's
 * binder for PromoteFragment.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PromoteFragment_ViewBinder
  implements ViewBinder<PromoteFragment>
{
  @Override
  public Unbinder bind(Finder finder, PromoteFragment target, Object source)
  {
    return new PromoteFragment_Unbinder<>(target, finder, source);
  }
}
