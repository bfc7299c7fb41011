/*
 * ButterKnife binding entry for WithDrawAdapter's ViewHolder: bind returns a new
 * WithDrawHolderUnbinder built from the target holder, finder and source.
 */
package com.user.utils.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithDrawAdapter$ViewHolder_ViewBinder implements ViewBinder<WithDrawAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WithDrawAdapter.ViewHolder target, Object source) {
    return new WithDrawHolderUnbinder<>(target, finder, source);
  }
}
