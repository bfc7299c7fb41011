/*
 * Implements Butter Knife's ViewBinder for MyWalletFragment: bind builds a
 * MyWalletFragment_ViewBinding from target, finder and source and returns it as the Unbinder.
 */
package com.user.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyWalletFragment_ViewBinder implements ViewBinder<MyWalletFragment> {
  @Override
  public Unbinder bind(Finder finder, MyWalletFragment target, Object source) {
    return new MyWalletFragment_ViewBinding<>(target, finder, source);
  }
}
