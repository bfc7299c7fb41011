/*
 * Creates the ButterKnife binding for LogisticsDetailsFragment and returns its
 * LogisticsDetailsFragment_ViewBinding, built from target, finder and source, as the Unbinder.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LogisticsDetailsFragment_ViewBinder implements ViewBinder<LogisticsDetailsFragment> {
  @Override public Unbinder bind(Finder finder, LogisticsDetailsFragment target, Object source) {
    return new LogisticsDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
