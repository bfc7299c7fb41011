/*
 * Stateless consumer that casts its input to Throwable and hands it to the static
 * HomeAddressFromFragment2.handleLoadError.
 */
package com.user.view.fragment;

final class HomeAddressLoadErrorConsumer implements rx.b.b {
  private static final HomeAddressLoadErrorConsumer INSTANCE = new HomeAddressLoadErrorConsumer();

  private HomeAddressLoadErrorConsumer() {
  }

  public static rx.b.b getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object addresses) {
    HomeAddressFromFragment2.handleLoadError((java.lang.Throwable) addresses);
  }
}
