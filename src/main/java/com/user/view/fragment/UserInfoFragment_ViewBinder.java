/*
 * Creates the UserInfoFragment_ViewBinding that binds the fragment's annotated views and returns
 * it as the Unbinder that releases them.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserInfoFragment_ViewBinder implements ViewBinder<UserInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, final UserInfoFragment target, Object source) {
    return new UserInfoFragment_ViewBinding<>(target, finder, source);
  }
}
