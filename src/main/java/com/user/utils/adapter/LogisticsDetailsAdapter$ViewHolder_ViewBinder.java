/*
 * Butter Knife view binder for LogisticsDetailsAdapter.ViewHolder: bind passes the holder, finder
 * and source to LogisticsDetailsViewHolderUnbinder and returns that unbinder.
 */
package com.user.utils.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LogisticsDetailsAdapter$ViewHolder_ViewBinder
    implements ViewBinder<LogisticsDetailsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, LogisticsDetailsAdapter.ViewHolder target, Object source) {
    return new LogisticsDetailsViewHolderUnbinder<>(target, finder, source);
  }
}
