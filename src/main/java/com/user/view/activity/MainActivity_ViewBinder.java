/*
 * ButterKnife binder for MainActivity: bind returns a new MainActivityBinding from target, finder
 * and source as its Unbinder.
 */
package com.user.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return new MainActivityBinding<>(target, finder, source);
  }
}
