/*
 * Creates the SendCourierComFragment_ViewBinding that binds the fragment's annotated views and
 * returns it as the Unbinder that releases them.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendCourierComFragment_ViewBinder implements ViewBinder<SendCourierComFragment> {
  @Override
  public Unbinder bind(Finder finder, final SendCourierComFragment target, Object source) {
    return new SendCourierComFragment_ViewBinding<>(target, finder, source);
  }
}
