/*
 * ButterKnife binding entry for SendCourierComAdapter's ViewHolder: bind returns a new
 * SendCourierComHolderUnbinder built from the target holder, finder and source.
 */
package com.user.utils.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendCourierComAdapter$ViewHolder_ViewBinder implements ViewBinder<SendCourierComAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SendCourierComAdapter.ViewHolder target, Object source) {
    return new SendCourierComHolderUnbinder<>(target, finder, source);
  }
}
