/*
 * Stateless consumer that casts its input to Throwable and hands it to the static
 * HomeAddressFromFragment2.handleError, so one instance is shared.
 */
package com.user.view.fragment;

final class HomeAddressErrorConsumer implements rx.b.b {
  private static final HomeAddressErrorConsumer INSTANCE = new HomeAddressErrorConsumer();

  private HomeAddressErrorConsumer() {
  }

  public static rx.b.b getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object addresses) {
    HomeAddressFromFragment2.handleError((java.lang.Throwable) addresses);
  }
}
