/*
 * Delivers each MessageSystemDetailsModel to access$3200 on the MessageSystemFragment2 held since
 * creation. A non-null argument of any other type throws ClassCastException at the cast.
 */
package com.user.view.fragment;

import com.user.model.network.MessageSystemDetailsModel;

final class MessageSystemDetailsAction implements rx.b.b {
  private final MessageSystemFragment2 fragment;

  private MessageSystemDetailsAction(MessageSystemFragment2 fragment) {
    this.fragment = fragment;
  }

  public static rx.b.b create(MessageSystemFragment2 fragment) {
    return new MessageSystemDetailsAction(fragment);
  }

  @Override
  public void call(Object arg) {
    MessageSystemFragment2.access$3200(fragment, (MessageSystemDetailsModel) arg);
  }
}
