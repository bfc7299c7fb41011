/*
 * Shares one stateless Func1 that passes each MyCouriersHomeCheck item to the static
 * HomePresenter.checkMyCouriersHome.
 */
package com.user.courier;

final class CouponCheckFunction implements rx.functions.Func1 {
  /**
   * This is created once at class load, and getInstance always returns this same object.
   */
  private static final CouponCheckFunction instance = new CouponCheckFunction();

  private CouponCheckFunction() {
  }

  public static rx.functions.Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object o) {
    return HomePresenter.checkMyCouriersHome((com.user.bus.MyCouriersHomeCheck) o);
  }
}
