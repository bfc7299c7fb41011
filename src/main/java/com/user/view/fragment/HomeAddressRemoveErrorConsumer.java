/*
 * Stateless consumer that casts its input to Throwable and hands it to the static
 * HomeAddressFromFragment2.handleRemoveError.
 */
package com.user.view.fragment;

final class HomeAddressRemoveErrorConsumer implements rx.b.b {
  private static final HomeAddressRemoveErrorConsumer INSTANCE = new HomeAddressRemoveErrorConsumer();

  private HomeAddressRemoveErrorConsumer() {
  }

  public static rx.b.b getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object ex) {
    HomeAddressFromFragment2.handleRemoveError((java.lang.Throwable) ex);
  }
}
