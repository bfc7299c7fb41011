/*
 * ButterKnife binder for ManagerFragmentActivity: bind returns a new
 * ManagerFragmentActivityBinding from target, finder and source as its Unbinder.
 */
package com.user.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ManagerFragmentActivity_ViewBinder implements ViewBinder<ManagerFragmentActivity> {
  @Override public Unbinder bind(Finder finder, ManagerFragmentActivity target, Object source) {
    return new ManagerFragmentActivityBinding<>(target, finder, source);
  }
}
