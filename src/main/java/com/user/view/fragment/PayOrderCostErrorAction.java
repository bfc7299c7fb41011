/*
 * Stateless singleton with no fragment reference that forwards every Throwable to the static
 * PayOrderCostFragment2.access$3300.
 */
package com.user.view.fragment;

final class PayOrderCostErrorAction implements rx.b.b {
  private static final PayOrderCostErrorAction instance = new PayOrderCostErrorAction();

  private PayOrderCostErrorAction() {
  }

  public static rx.b.b getInstance() {
    return instance;
  }

  @Override
  public void call(Object arg) {
    PayOrderCostFragment2.access$3300((Throwable) arg);
  }
}
