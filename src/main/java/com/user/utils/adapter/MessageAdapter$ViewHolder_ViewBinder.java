/*
 * ButterKnife binding entry for MessageAdapter's ViewHolder: bind returns a new
 * MessageHolderUnbinder built from the target holder, finder and source.
 */
package com.user.utils.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageAdapter$ViewHolder_ViewBinder implements ViewBinder<MessageAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MessageAdapter.ViewHolder target, Object source) {
    return new MessageHolderUnbinder<>(target, finder, source);
  }
}
