/*
 * Adapts an RxJava Func1 so each CouponCheckBus item goes to HomePresenter.checkCoupon together
 * with the presenter captured at creation.
 */
package com.user.courier;

import com.user.bus.CouponCheckBus;

final class CouponCheckForwarder implements rx.functions.Func1 {
  private final HomePresenter presenter;

  private CouponCheckForwarder(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Func1 create(HomePresenter presenter) {
    return new CouponCheckForwarder(presenter);
  }

  @Override
  public Object call(Object o) {
    // Whatever checkCoupon returns is handed back unchanged to the Rx operator that invoked this
    // function.
    return HomePresenter.checkCoupon(presenter, (CouponCheckBus) o);
  }
}
