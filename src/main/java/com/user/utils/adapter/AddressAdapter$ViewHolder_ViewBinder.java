/*
 * Binder for AddressAdapter.ViewHolder: bind passes target, finder and source to a new
 * AddressAdapter$ViewHolder_ViewBinding and returns it as the Unbinder.
 */
package com.user.utils.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressAdapter$ViewHolder_ViewBinder
  implements ViewBinder<AddressAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, AddressAdapter.ViewHolder target, Object source)
  {
    return new AddressAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
