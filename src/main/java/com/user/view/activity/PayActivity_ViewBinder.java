/*
 * ButterKnife view binder for PayActivity that returns a PayActivityUnbinder built from the
 * target, finder and source.
 */
package com.user.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayActivity_ViewBinder implements ViewBinder<PayActivity> {
  @Override
  public Unbinder bind(Finder finder, PayActivity target, Object source) {
    return new PayActivityUnbinder<>(target, finder, source);
  }
}
