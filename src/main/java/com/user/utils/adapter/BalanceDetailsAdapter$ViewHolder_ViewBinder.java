/*
 * Binder for BalanceDetailsAdapter.ViewHolder: bind passes target, finder and source to a new
 * BalanceDetailsAdapter$ViewHolder_ViewBinding and returns it as the Unbinder.
 */
package com.user.utils.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BalanceDetailsAdapter$ViewHolder_ViewBinder
  implements ViewBinder<BalanceDetailsAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, BalanceDetailsAdapter.ViewHolder target, Object source)
  {
    return new BalanceDetailsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
