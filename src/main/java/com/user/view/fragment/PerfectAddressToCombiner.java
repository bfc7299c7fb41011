/*
 * Combines two values: both are cast to SingleResultModel and handed to fragment.bothNotNull,
 * whose result is returned as the combined value. Another non-null type in either slot throws
 * ClassCastException.
 */
package com.user.view.fragment;

import com.user.model.network.SingleResultModel;

final class PerfectAddressToCombiner implements rx.b.f {
  private final PerfectAddressToFragment fragment;

  private PerfectAddressToCombiner(PerfectAddressToFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.b.f create(PerfectAddressToFragment fragment) {
    return new PerfectAddressToCombiner(fragment);
  }

  @Override
  public Object b(Object arg0, Object arg1) {
    return fragment.bothNotNull((SingleResultModel) arg0, (SingleResultModel) arg1);
  }
}
