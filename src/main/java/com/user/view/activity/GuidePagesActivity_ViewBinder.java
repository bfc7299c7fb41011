/*
 * ButterKnife binder for GuidePagesActivity; bind builds a GuidePagesActivityBinding from target,
 * finder and source and returns it as the Unbinder.
 */
package com.user.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuidePagesActivity_ViewBinder implements ViewBinder<GuidePagesActivity> {
  @Override public Unbinder bind(Finder finder, GuidePagesActivity target, Object source) {
    return new GuidePagesActivityBinding<>(target, finder, source);
  }
}
