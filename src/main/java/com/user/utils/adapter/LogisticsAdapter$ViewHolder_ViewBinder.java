/*
 * Butter Knife view binder for LogisticsAdapter.ViewHolder: bind passes the holder, finder and
 * source to LogisticsViewHolderUnbinder and returns it.
 */
package com.user.utils.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LogisticsAdapter$ViewHolder_ViewBinder
    implements ViewBinder<LogisticsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LogisticsAdapter.ViewHolder target, Object source) {
    return new LogisticsViewHolderUnbinder<>(target, finder, source);
  }
}
