/*
 * Creates the ButterKnife binding for HomeSendFragment and returns its
 * HomeSendFragment_ViewBinding, built from target, finder and source, as the Unbinder.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeSendFragment_ViewBinder implements ViewBinder<HomeSendFragment> {
  @Override public Unbinder bind(Finder finder, HomeSendFragment target, Object source) {
    return new HomeSendFragment_ViewBinding<>(target, finder, source);
  }
}
