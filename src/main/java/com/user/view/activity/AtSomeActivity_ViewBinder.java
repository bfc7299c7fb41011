/*
 * ButterKnife binder for AtSomeActivity: bind returns a new AtSomeActivityBinding from target,
 * finder and source as its Unbinder.
 */
package com.user.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AtSomeActivity_ViewBinder implements ViewBinder<AtSomeActivity> {
  @Override public Unbinder bind(Finder finder, AtSomeActivity target, Object source) {
    return new AtSomeActivityBinding<>(target, finder, source);
  }
}
