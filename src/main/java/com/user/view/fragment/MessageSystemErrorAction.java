/*
 * Holds no fragment, so a single shared instance passes every Throwable to the static
 * MessageSystemFragment2.access$3300.
 */
package com.user.view.fragment;

final class MessageSystemErrorAction implements rx.b.b {
  private static final MessageSystemErrorAction instance = new MessageSystemErrorAction();

  private MessageSystemErrorAction() {
  }

  public static rx.b.b getInstance() {
    return instance;
  }

  @Override
  public void call(Object arg) {
    MessageSystemFragment2.access$3300((Throwable) arg);
  }
}
