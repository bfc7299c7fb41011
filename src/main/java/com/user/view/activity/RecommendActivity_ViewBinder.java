/*
 * Connects ButterKnife to RecommendActivity: bind creates a RecommendActivity_ViewBinding for the
 * target and source and returns it as the Unbinder.
 */
package com.user.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecommendActivity_ViewBinder implements ViewBinder<RecommendActivity> {
  @Override
  public Unbinder bind(Finder finder, RecommendActivity target, Object source) {
    return new RecommendActivity_ViewBinding<>(target, finder, source);
  }

}
