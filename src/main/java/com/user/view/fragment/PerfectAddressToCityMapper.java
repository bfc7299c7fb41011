/*
 * Maps a CityModel by calling PerfectAddressToFragment.access$3200 with the held fragment, the
 * position fixed at creation and that model, then returns the call's result.
 */
package com.user.view.fragment;

import com.user.model.local.CityModel;

final class PerfectAddressToCityMapper implements rx.b.e {
  private final PerfectAddressToFragment fragment;

  /**
   * Bound at creation, so each new position needs its own mapper from create.
   */
  private final int position;

  private PerfectAddressToCityMapper(PerfectAddressToFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  public static rx.b.e create(PerfectAddressToFragment fragment, int position) {
    return new PerfectAddressToCityMapper(fragment, position);
  }

  @Override
  public Object call(Object arg) {
    return PerfectAddressToFragment.access$3200(fragment, position, (CityModel) arg);
  }
}
