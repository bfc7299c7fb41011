/*
 * An Action1 that casts each received value to ExpressIdentifyModel and passes it to
 * HomeFragment.onExpressIdentified, together with the fragment and trackingNumber.
 */
package com.user.view.fragment;

import rx.functions.Action1;

final class HomeExpressIdentifyAction implements Action1 {
  private final HomeFragment fragment;

  /**
   * Captured by create and reused unchanged, so the result is matched to the number it was
   * requested for.
   */
  private final String trackingNumber;

  private HomeExpressIdentifyAction(HomeFragment fragment, String trackingNumber) {
    this.fragment = fragment;
    this.trackingNumber = trackingNumber;
  }

  public static Action1 create(HomeFragment fragment, String trackingNumber) {
    return new HomeExpressIdentifyAction(fragment, trackingNumber);
  }

  @Override public void call(Object value) {
    HomeFragment.onExpressIdentified(fragment, trackingNumber, (com.user.model.network.ExpressIdentifyModel) value);
  }
}
