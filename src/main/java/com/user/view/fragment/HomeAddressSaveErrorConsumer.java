/*
 * Stateless consumer that casts its input to Throwable and hands it to the static
 * HomeAddressFromFragment2.handleSaveError.
 */
package com.user.view.fragment;

final class HomeAddressSaveErrorConsumer implements rx.b.b {
  private static final HomeAddressSaveErrorConsumer INSTANCE = new HomeAddressSaveErrorConsumer();

  private HomeAddressSaveErrorConsumer() {
  }

  public static rx.b.b getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object ex) {
    HomeAddressFromFragment2.handleSaveError((java.lang.Throwable) ex);
  }
}
